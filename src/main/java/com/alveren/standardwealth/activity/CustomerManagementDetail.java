/*
 * Shows one customer's name and phone number, read from the static fields on TaskInfo, and lets
 * the user dial that number. The title uses the stored store_ower value when one is present. The
 * base activity's initBody drives setup: the layout is inflated first, then views are bound and
 * filled, and only after that does the base initBody run. Dialing first checks the number with
 * Utility.isMobileNum; a number that fails the check gets a toast instead of a call.
 */
package com.alveren.standardwealth.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;

public class CustomerManagementDetail extends CenterBaseActivity implements OnClickListener {

	private static final String TAG = "CustomerManagementDetail";
	private TextView nameRight;// 客户姓名
	private TextView cellPhoneRight;// 客户电话
	private Button dial;// 拨打电话

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// The layout must be inflated before initView, because every findViewById below looks up
		// views in it and returns null without it.
		inflateLaout(CustomerManagementDetail.this, R.layout.customermanagementdetail, TAG);
		initView();
		initData();
		super.initBody();
	}

	private void initView() {
		SharedPreferencesOper.getString(CustomerManagementDetail.this, "store_ower");
		// An empty store_ower gives the plain title; otherwise the stored owner name is put in
		// front of the same words.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(CustomerManagementDetail.this, "store_ower"))) {
			Utility.setTitle(CustomerManagementDetail.this, "金融门店");
		} else {

			Utility.setTitle(CustomerManagementDetail.this, SharedPreferencesOper.getString(CustomerManagementDetail.this, "store_ower") + "的金融门店");
		}
		// 客户姓名
		nameRight = (TextView) findViewById(R.id.nameRight);
		// 客户电话
		cellPhoneRight = (TextView) findViewById(R.id.cellPhoneRight);

		dial = (Button) findViewById(R.id.dial);

		dial.setOnClickListener(this);
	}

	private void initData() {
		// 客户姓名
		nameRight.setText(TaskInfo.customerName);
		// 客户电话
		cellPhoneRight.setText(TaskInfo.customerPhone);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.dial:
			// The check reads TaskInfo.customerPhone but the dialled number comes from the text
			// view; both hold the same string because initData copied it there.
			if (Utility.isMobileNum(TaskInfo.customerPhone)) {

				String phone = cellPhoneRight.getText().toString();
				Uri telephoneUri = Uri.parse("tel:" + phone);
				// ACTION_CALL places the call directly instead of opening the dialer, so the app
				// needs the call-phone permission granted.
				Intent intent = new Intent(Intent.ACTION_CALL, telephoneUri);
				startActivity(intent);
			} else {
				ShowMessage.displayToast(CustomerManagementDetail.this, "无效的电话号码");
			}
			break;

		default:
			break;
		}
	}
}
