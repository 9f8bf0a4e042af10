/*
 * Shows the appointment form with name, sex, phone, amount and message fields and a submit button.
 * It registers itself with SysAppLication under the name "AppointmentAty", and button clicks reach
 * onClick, which switches on the view id.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.SysAppLication;

public class AppointmentAty extends Activity implements View.OnClickListener {
	private EditText editName;// 姓名
	private EditText editSex;// 性别
	private EditText editPhone;// 手机号码
	private EditText editInvestMoney;// 投资金额
	private EditText editAppointMessage;// 预约信息

	private Button btnCommit;// 提交

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.appointment);
		// The activity is registered under the same name as its class, the way the other screens
		// pass their own names to inflateLaout.
		SysAppLication.getInstance().addActivity(this, "AppointmentAty");

		initView();
	}

	private void initView() {
		editName = (EditText) findViewById(R.id.editName);
		editSex = (EditText) findViewById(R.id.editSex);
		editPhone = (EditText) findViewById(R.id.editPhone);
		editInvestMoney = (EditText) findViewById(R.id.editInvestMoney);
		editAppointMessage = (EditText) findViewById(R.id.editAppointMessage);
		btnCommit = (Button) findViewById(R.id.btnCommit);
		btnCommit.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view id, so each further button needs its own case here.
		switch (v.getId()) {

		// 提交
		case R.id.btnCommit:

			break;

		default:
			break;
		}

	}

}
