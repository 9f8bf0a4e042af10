/*
 * Shows a read-only partner profile. initBody copies seven string extras from the launching intent
 * into fields, and initView writes them into seven labels, adding unit suffixes to the amount and
 * the three counts. Nothing is fetched or edited here; the only action finishes the screen.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.Utility;

public class RecommentDianPuAct extends CenterBaseActivity implements
		View.OnClickListener {
	private TextView txt1;//用户名name
	private TextView txt2;//手机号码
	private TextView txt3;//注册时间
	private TextView txt4;//业绩总金额
	private TextView txt5;//客户总人数
	private TextView txt6;//注册人数
	private TextView txt7;//浏览人数

	private Button back;
	private TextView mshowText;

	private Context context;

	/**
	 * Each defaults to "", so a label shows blank text, or only its suffix, when the extra is
	 * absent.
	 */
	private String name="";
	private String phone="";
	private String zhuceTime="";
	private String yejiNumber="";
	private String kehuNumber="";
	private String zhuceNumber="";
	private String liulanNumber="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		// The layout is inflated before initView looks up the labels, because findViewById needs
		// it in place.
		inflateLaout(this, R.layout.act_recomment_dianpu, "RecommentDianPuAct");
		// Each value is read by key through F.getStringExtraOrEmpty before initView uses it.
		name=F.getStringExtraOrEmpty(this, "name");
		phone=F.getStringExtraOrEmpty(this, "phone");
		zhuceTime=F.getStringExtraOrEmpty(this, "zhuceTime");
		yejiNumber=F.getStringExtraOrEmpty(this, "yejiNumber");
		kehuNumber=F.getStringExtraOrEmpty(this, "kehuNumber");
		zhuceNumber=F.getStringExtraOrEmpty(this, "zhuceNumber");
		liulanNumber=F.getStringExtraOrEmpty(this, "liulanNumber");
		
		initView();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(RecommentDianPuAct.this, "伙伴信息");
		this.txt1=(TextView) this.findViewById(R.id.txt1);
		this.txt2=(TextView) this.findViewById(R.id.txt2);
		this.txt3=(TextView) this.findViewById(R.id.txt3);
		this.txt4=(TextView) this.findViewById(R.id.txt4);
		this.txt5=(TextView) this.findViewById(R.id.txt5);
		this.txt6=(TextView) this.findViewById(R.id.txt6);
		this.txt7=(TextView) this.findViewById(R.id.txt7);
		
		txt1.setText(name);
		txt2.setText(phone);
		txt3.setText(zhuceTime);
		// The suffix is appended to the raw text, so "2000" shows as "2000元" and an empty value as
		// just "元".
		txt4.setText(yejiNumber+"元");
		txt5.setText(kehuNumber+"个");
		txt6.setText(zhuceNumber+"个");
		txt7.setText(liulanNumber+"个");
	}

	@Override
	public void onClick(View v) {
		// Finishes only when the clicked view is the object held in back; any other view is
		// ignored.
		if (v.equals(back)) {
			this.finish();
		}

	}
}
