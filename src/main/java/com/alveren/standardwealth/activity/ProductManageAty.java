/*
 * Shows a product management menu with six rows, and each row opens another screen when tapped.
 * The first three rows all open ShoperAty with different extras: a title, plus an "upstore" value
 * of "" or "0", or an isUnderLineProduct flag of "yes" in place of the upstore value. The other
 * three rows each open their own manager screen with no extras.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.Utility;

/**
 * 产品管理
 */
public class ProductManageAty extends CenterBaseActivity implements View.OnClickListener {
	
	private Context context;
	private RelativeLayout rl1,rl2,rl3,rl5,rl4, rl6;
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);  
    }

	@Override
	protected void initBody() {
		// context is set before initView wires the listeners, and onClick uses it to build and
		// start every intent.
		context=this;
		inflateLaout(this, R.layout.act_product_manage, "ProductManageAty");
		Utility.setTitle(this, "产品管理");
		
		initView();
	}
	
	private void initView() {
		rl1=(RelativeLayout)findViewById(R.id.rl1);
		rl2=(RelativeLayout)findViewById(R.id.rl2);
		rl3=(RelativeLayout)findViewById(R.id.rl3);
		rl4=(RelativeLayout)findViewById(R.id.rl4);
		rl5=(RelativeLayout)findViewById(R.id.rl5);
		rl6=(RelativeLayout)findViewById(R.id.rl6);
		rl1.setOnClickListener(this);
		rl2.setOnClickListener(this);
		rl3.setOnClickListener(this);
		rl4.setOnClickListener(this);
		rl5.setOnClickListener(this);
		rl6.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// A new Intent is made on each click, so extras from one row never carry over to another.
		Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.rl1:
			intent.setClass(context, ShoperAty.class);
			intent.putExtra("title", "已上架商品");
			intent.putExtra("upstore", "");
			context.startActivity(intent);
			break;
		case R.id.rl2:
			intent.setClass(context, ShoperAty.class);
			intent.putExtra("title", "未上架商品");
			intent.putExtra("upstore", "0");
			context.startActivity(intent);
			break;
		case R.id.rl3:
			intent.setClass(context, ShoperAty.class);
			intent.putExtra("isUnderLineProduct", "yes");
			intent.putExtra("title", "下线产品");
			context.startActivity(intent);
			break;
		case R.id.rl4:
		    intent.setClass(context, NewProductManagerAty.class);
			context.startActivity(intent);
			break;
		case R.id.rl5:
			intent.setClass(context, BaoXianProductManagerAty.class);
			context.startActivity(intent);
			break;
		case R.id.rl6:
			intent.setClass(context, QiTaProductManagerAty.class);
			context.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
