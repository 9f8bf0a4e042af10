/*
 * Shows one fund holding from intent extras and links to three screens: buy, withdraw and earnings
 * list. initBody saves the context, inflates the layout, reads the six extras into fields, and
 * then fills the views. onClick reuses those same fields when it starts the next screen. keyong,
 * weifu and leiji are shown through F.getDoubleNumber, while name and chiyou are shown as
 * received.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.Utility;

/**
 * 金汇活宝
 */
public class JinHuiAct extends CenterBaseActivity implements View.OnClickListener{
private TextView txt1,txt2,txt3,txt4,txt5;
private LinearLayout linear1,linear2,linear3;
private TextView mshowText;
private Button back;
private int counter=0;
/**
 * Filled once in initBody from the matching extras, then shared by initView for display and by
 * onClick for the outgoing intents.
 */
private String name="",keyong="",chiyou="",weifu="",leiji="",fundCode="";
private Context context;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
}	



	@Override
	protected void initBody() {
		// Set first, because onClick uses it when it builds intents.
		context = this;
	 // Inflated before initView, whose findViewById calls depend on it.
	 inflateLaout(this, R.layout.act_jinhui, "JinHuiAct");
		name = F.getStringExtraOrEmpty(this, "name");
		fundCode = F.getStringExtraOrEmpty(this, "fundCode");
		keyong = F.getStringExtraOrEmpty(this, "keyong");
		chiyou = F.getStringExtraOrEmpty(this, "chiyou");
		weifu = F.getStringExtraOrEmpty(this, "weifu");
		leiji = F.getStringExtraOrEmpty(this, "leiji");
		initView();
		super.initBody();
	}
	   private void initView() {
               Utility.setTitle(this, "金汇活宝");		
               txt1 = (TextView) findViewById(R.id.txt1);
               txt2 = (TextView) findViewById(R.id.txt2);
               txt3 = (TextView) findViewById(R.id.txt3);
               txt4 = (TextView) findViewById(R.id.txt4);
               txt5 = (TextView) findViewById(R.id.txt5);
               linear1 = (LinearLayout) findViewById(R.id.linear1);
               linear2 = (LinearLayout) findViewById(R.id.linear2);
               linear3 = (LinearLayout) findViewById(R.id.linear3);
               
               txt1.setText(name);
               txt2.setText(F.getDoubleNumber(keyong));
               txt3.setText(chiyou);
               txt4.setText(F.getDoubleNumber(weifu));
               txt5.setText(F.getDoubleNumber(leiji));
               // The three rows are the only views given this listener here, and each one leads to
               // a different screen in onClick.
               linear1.setOnClickListener(this);
               linear2.setOnClickListener(this);
               linear3.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		}else if(v.equals(linear1)){//购买
			Intent in = new Intent();
			in.setClass(context, JinHuiGoMaitAct.class);
			in.putExtra("keyong", keyong);
			in.putExtra("fundCode", fundCode);
			in.putExtra("fundName", name);
			startActivity(in);
		}else if(v.equals(linear2)){
		Intent in = new Intent();
		in.setClass(context, JinHuiTiXiantAct.class);
		in.putExtra("keyong", keyong);
		startActivity(in);
		}else if(v.equals(linear3)){
		Intent in = new Intent();
		in.setClass(context, JinHuiShouYiListAct.class);
		startActivity(in);
		}
	}
}
