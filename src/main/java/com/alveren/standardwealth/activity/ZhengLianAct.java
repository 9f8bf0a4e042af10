/*
 * Presents a menu of five account actions and opens the matching screen when a row is tapped.
 * initBody inflates the layout before initView looks up the rows and sets their listeners.
 * initBody also reads keyong, which is passed on only to the recharge and withdrawal screens. The
 * other three screens are started with no extras.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.Utility;

/**
 * 证联余额界面
 */
public class ZhengLianAct extends CenterBaseActivity implements View.OnClickListener{

	private LinearLayout wutong_attinfo;
	private Context context;
	private LinearLayout linear1,linear2,linear3,linear4,linear5;//充值,提现，修改交易密码，管理卡，交易明细
	private Button btn1;
	private Button back;
	private LayoutInflater inflater;
	private TextView mshowText;
	private int count=0;
	private String keyong="";//传值
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void initBody() {
		context = this;
		inflateLaout(this, R.layout.act_zhenglian, "ZhengLianAct");
		// Read before any row is wired, so every click forwards the value that came with this
		// screen's launch.
		keyong=F.getStringExtraOrEmpty(ZhengLianAct.this, "keyong");
		inflater = LayoutInflater.from(context);
		
		initView();
		// The base initBody runs only after this screen's views are set up.
		super.initBody();
	}
	private void initView(){
	
		Utility.setTitle(this, "证联余额");
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		linear4.setOnClickListener(this);
		linear5.setOnClickListener(this);

	}
	@Override
	public void onClick(View v) {
		// Views are matched with Object.equals, that is by identity, so each branch depends on the
		// field that initView assigned.
		if(v.equals(back)){
			finish();
		}
		else if(v.equals(linear1)){
			// Recharge screen; like the withdrawal screen it receives keyong under the same key.
			Intent in = new Intent();
			in.setClass(context, HuaChuangChongZhiAct.class);
			in.putExtra("keyong", keyong);
			startActivity(in);		
		}
		else if(v.equals(linear2)){
			Intent in = new Intent();
			in.setClass(context, HuaChuangTiXianAct.class);//华创提现
			in.putExtra("keyong", keyong);
			startActivity(in);		
		}
		else if(v.equals(linear3)){
			Intent in = new Intent();
			in.setClass(context, HuaCChangeMiMaAct.class);//华创修改密码
			startActivity(in);		
		}
		else if(v.equals(linear4)){
			Intent in = new Intent();
			in.setClass(context, HuaCManageBankAct.class);//华创管理银行卡
			startActivity(in);		
		}
		else if(v.equals(linear5)){
			Intent in = new Intent();
			// The transaction-detail list, like the password and bank card screens, is started
			// without extras.
			in.setClass(context, HuaCMingXiListsAct.class);
			startActivity(in);	
		}
	}
	
}
