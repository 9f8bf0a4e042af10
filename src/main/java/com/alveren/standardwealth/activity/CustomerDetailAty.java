/*
 * Shows one customer's name and mobile number taken from the "customerBean" intent extra, under a
 * title built from the "store_ower" preference. Tapping the contact view asks for confirmation and
 * then places a phone call to that number.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.CustomerBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;

public class CustomerDetailAty extends CenterBaseActivity implements View.OnClickListener {
	private Context mContext;
	private TextView mshowText;
	private TextView customerdetailname;
	private TextView customerdetailphone;
	private TextView customerdetailcontact;
	private Button mBtn_back;
	private CustomerBean customerBean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The customer bean is read before super.onCreate, so it is already set if the base
		// activity calls initBody from there.
		SysAppLication.getInstance().addActivity(this, "CustomerDetailAty");
		customerBean=(CustomerBean) getIntent().getSerializableExtra("customerBean");
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void initBody() {
		mContext = this;
		inflateLaout(CustomerDetailAty.this, R.layout.activity_customerdetail, "CustomerDetailAty");
		mContext = this;
		initView();
		initData();
		super.initBody();
	}
	private void initView() {
		// An empty or missing "store_ower" preference gives the plain title; otherwise the owner's
		// name is put in front of it.
		if(TextUtils.isEmpty(SharedPreferencesOper.getString(mContext, "store_ower"))){
			Utility.setTitle(CustomerDetailAty.this, "金融门店");
		}else{
			Utility.setTitle(CustomerDetailAty.this, SharedPreferencesOper.getString(mContext, "store_ower")+"的金融门店");
		}
		customerdetailname=(TextView)findViewById(R.id.customerdetailname);
		customerdetailphone=(TextView)findViewById(R.id.customerdetailphone);
		customerdetailcontact=(TextView)findViewById(R.id.customerdetailcontact);
		customerdetailcontact.setOnClickListener(this);
	}
	private void initData(){
		customerdetailname.setText(customerBean.getCustName());
		customerdetailphone.setText(customerBean.getMobile());
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.customerdetailcontact:
			// The dialog cannot be cancelled by back or outside taps, so only its two buttons
			// close it.
			Dialog alertDialog =new AlertDialog.Builder(this)
			.setTitle("提示")
			.setMessage("确定联系他吗?")
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(final DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(final DialogInterface dialog, int which) {
					dialog.dismiss();
					// ACTION_CALL starts the call directly instead of opening the dialer, which
					// requires the app to hold the call-phone permission.
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+customerBean.getMobile()));
					mContext.startActivity(intent);
				}
			}).create();
			alertDialog.setCancelable(false);
			alertDialog.show();
			break;
		// Handled here, but this class registers this listener only on the contact view.
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}
}
