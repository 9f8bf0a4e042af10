/*
 * First step of buying a product: the screen shows the start amount, step and name passed in by
 * intent and checks the typed amount. The amount is tested in order against the available balance,
 * the product's remaining financing amount (sumMoney), the start amount and the step. If the
 * balance is too low, a dialog offers a top-up through BiaoZChongZhiAct. Otherwise a valid amount
 * opens BiaoCaiBuyStep2Aty with the product and the amount.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;

public class BiaoCaiBuyStep1Aty extends CenterBaseActivity implements View.OnClickListener {
	private Button submit;
	private TextView touziqidiantv;
	private TextView dizengtv;
	private TextView titletv;
	private TextView xieyitv;
	private TextView mshowText;
	private EditText goumaiet;
	private CheckBox checkbox;
	private Context context;
	private String avlbal;// 剩余资金
	/**
	 * productStartbuy and dizeng arrive with a 元 suffix, and avlbal may contain thousands commas;
	 * onClick strips both before parsing.
	 */
	private String productStartbuy;
	private String productName;
	private String dizeng;
	private String productCode;
	private String sumMoney;
	private Button back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		inflateLaout(this, R.layout.activity_biaocaibuystep1, "BiaoCaiBuyStep1Aty");
		// All six extras are read before initView, which writes the start amount, step and name
		// into their text views.
		productStartbuy = getIntent().getStringExtra("productStartbuy");
		productName = getIntent().getStringExtra("productName");
		dizeng = getIntent().getStringExtra("dizeng");
		avlbal = getIntent().getStringExtra("avlbal");
		productCode = getIntent().getStringExtra("productCode");
		sumMoney = getIntent().getStringExtra("sumMoney");
		initView();
	}

	private void initView() {		
		// The title names the store owner saved under "store_ower", or falls back to a generic
		// title when that value is empty.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))) {
			Utility.setTitle(BiaoCaiBuyStep1Aty.this,"金融门店");
		}else {
			Utility.setTitle(BiaoCaiBuyStep1Aty.this,SharedPreferencesOper.getString(context, "store_ower")+"的金融门店");
		}
		submit = (Button) findViewById(R.id.submit);
		touziqidiantv = (TextView) findViewById(R.id.touziqidiantv);
		dizengtv = (TextView) findViewById(R.id.dizengtv);
		titletv = (TextView) findViewById(R.id.titletv);
		xieyitv = (TextView) findViewById(R.id.xieyitv);
		goumaiet = (EditText) findViewById(R.id.goumaiet);
		checkbox = (CheckBox) findViewById(R.id.checkbox);
		back = (Button) findViewById(R.id.btn_back);
		
		
		//后退按钮
		back.setOnClickListener(this);
		submit.setOnClickListener(this);
		xieyitv.setOnClickListener(this);
		touziqidiantv.setText(productStartbuy);
		dizengtv.setText(dizeng);
		titletv.setText(productName);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			// 比较
			String avlbalStr = avlbal.replace(",", "").trim();

			// Strips the unit so that "1000元" parses as 1000.
			String productStartbuyStr = productStartbuy.replace("元", "").trim();
			String dizengStr = dizeng.replace("元", "").trim();
			boolean zeroStep = false;
			// A zero step skips the multiple-of-step test, because a float remainder by zero is
			// NaN, which never equals 0 and would reject every amount.
			if (Float.valueOf(dizengStr).floatValue() == 0.0f) {
				zeroStep = true;
			}

			if (TextUtils.isEmpty(goumaiet.getText().toString())) {
				ShowMessage.displayToast(context, "请输入购买金额");
			} else if (Float.parseFloat(avlbalStr) < Float.parseFloat(goumaiet
					.getText().toString())) {
				// An amount above the balance offers a top-up and passes the stripped balance as
				// "keyong".
				Dialog dialog2 = new AlertDialog.Builder(this)
						.setTitle("提示")
						.setMessage("余额不足,去充值吗")
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								})
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
										// 圈存
										Intent intent = new Intent(context,
												BiaoZChongZhiAct.class);
										intent.putExtra("keyong", avlbalStr);
										intent.putExtra("dongjie", "");
										context.startActivity(intent);
									}
								}).create();
				// Not cancelable, so the user must pick one of the two buttons.
				dialog2.setCancelable(false);
				dialog2.show();
			} 
			else if (Float.parseFloat(goumaiet.getText().toString()) > Float
					.parseFloat(sumMoney)) // 购买金额是否大于产品的剩余
			{
				// The amount may not exceed what the product still has left to raise.
				ShowMessage.displayToast(context, "该产品融资余额是" + sumMoney + "元！");
			} else if (!TextUtils.isEmpty(sumMoney)
					&& !TextUtils.isEmpty(productStartbuyStr)) {
				// When less than the start amount remains, only the exact remainder is accepted:
				// with start 1000 and 600 remaining, 500 is rejected and 600 passes.
				if (Float.valueOf(sumMoney).floatValue() < Float.valueOf(
						productStartbuyStr).floatValue()
						&& Float.valueOf(goumaiet.getText().toString())
								.floatValue() != Float.valueOf(sumMoney)
								.floatValue()) {
					ShowMessage.displayToast(context, "该产品融资金额为" + sumMoney
							+ "必须一次性购买!");
					break;
				} else if (Float.valueOf(sumMoney).floatValue() > Float
						.valueOf(productStartbuyStr).floatValue() && !zeroStep) {
					// 判断投资金额是否等于起点+递增的N次
					Float shengyu = (Float.valueOf(goumaiet.getText()
							.toString()) - Float.valueOf(productStartbuyStr))
							% Float.valueOf(dizengStr);
					if (Float.parseFloat(goumaiet.getText().toString()) < Float
							.parseFloat(productStartbuyStr)) {
						ShowMessage.displayToast(context, "购买金额不能小于投资起点");
						break;
					} else if (shengyu.floatValue() != 0.0f) {
						ShowMessage.displayToast(context, "请按递增金额递增！");
						break;
					}
				}
				// Rejects amounts below the start amount whenever more than the start amount
				// remains; with a zero step, this is the only lower bound.
				if (Float.valueOf(sumMoney).floatValue() > Float.valueOf(
						productStartbuyStr).floatValue()
						&& Float.parseFloat(goumaiet.getText().toString()) < Float
								.parseFloat(productStartbuyStr)) {
					ShowMessage.displayToast(context, "投资金额必须大于投资起点");
				} else {
					Intent intent = new Intent(context,
							BiaoCaiBuyStep2Aty.class);
					intent.putExtra("productName", productName);
					intent.putExtra("avlbal", avlbalStr);
					intent.putExtra("productCode", productCode);
					// Forwards the stripped balance and the amount exactly as typed.
					intent.putExtra("totalmoney", goumaiet.getText().toString());
					context.startActivity(intent);
				}
			}
			break;
		case R.id.btn_back:
			finish();
			break;
		}
	}
}
