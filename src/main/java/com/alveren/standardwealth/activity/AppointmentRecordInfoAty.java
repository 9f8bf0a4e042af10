/*
 * Shows the details of one appointment picked in the appointment list. Every value comes from the
 * static fields of TaskInfo, which the list screen fills before starting this activity, so the
 * screen shows whatever was stored last. initBody sets the title, inflates the layout, binds the
 * views and fills them, in that order, because loadDataToView writes into the views that initView
 * finds. The call button checks the stored mobile number and only dials when it passes.
 */
package com.alveren.standardwealth.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.calrato.standardwealth.vo.response.AppointmentInfoResponse;

public class AppointmentRecordInfoAty extends CenterBaseActivity implements
		View.OnClickListener {
	// 发表时间
	private TextView textSendTime;
	// 预约内容
	private TextView textAppointContent;
	// 预约额度
	private TextView textAppointCash;
	// 预约期限
	private TextView textAppointLimitTime;
	// 预约人
	private TextView textAppointmenter;
	// 电话
	private TextView textContact_number;
	// 拨打电话按钮
	private Button btnCall;
	// 预约时间
	private TextView textAppointTime;
	private AppointmentInfoResponse appointmentInfoResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		SharedPreferencesOper.getString(this, "store_ower");
			// With no saved "store_ower" value the title is the generic store name; otherwise the
			// saved value is prefixed, so "A" gives "A的金融门店".
			if(TextUtils.isEmpty(SharedPreferencesOper.getString(this, "store_ower"))){
				Utility.setTitle(this, "金融门店");
			}else{
				Utility.setTitle(
						this,
						SharedPreferencesOper.getString(this, "store_ower") + "的金融门店");
			}
		
		// Inflation must come before initView, since findViewById only finds views in the inflated
		// content.
		inflateLaout(this, R.layout.appointment_record_info,
				"AppointmentRecordInfoAty");
		initView();
		loadDataToView();
		super.initBody();
	}

	private void initView() {
		textSendTime = (TextView) findViewById(R.id.textSendTime);
		textAppointContent = (TextView) findViewById(R.id.textAppointContent);
		textAppointCash = (TextView) findViewById(R.id.textAppointCash);
		textAppointLimitTime = (TextView) findViewById(R.id.textAppointLimitTime);
		textAppointmenter = (TextView) findViewById(R.id.textAppointmenter);
		textContact_number = (TextView) findViewById(R.id.textContact_number);
		btnCall = (Button) findViewById(R.id.btnCall);
		textAppointTime = (TextView) findViewById(R.id.textAppointTime);
		btnCall.setOnClickListener(this);
	}

	private void loadDataToView() {
		// 申请时间
		textSendTime.setText(TaskInfo.applyDate);
		// 预约内容
		textAppointContent.setText(TaskInfo.productShortName);
		// 预约额度
		textAppointCash.setText(TaskInfo.appointShare + "万元");
		// 预约人
		
		if(TaskInfo.custName != null && !TaskInfo.custName.equals("")){
			textAppointmenter.setText(TaskInfo.custName);
		}else{
			textAppointmenter.setText(TaskInfo.customerPhone);
		}
		
		// 预约期限
		if (TaskInfo.productTimelimit.indexOf("个月") >= 0) {
			textAppointLimitTime.setText(TaskInfo.productTimelimit);
		} else {
			textAppointLimitTime.setText(TaskInfo.productTimelimit + "个月");
		}
		// 联系电话
		textContact_number.setText(TaskInfo.appointmentmobile);
		// 预约时间
		textAppointTime.setText(TaskInfo.appointDate);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btnCall:
			// A number rejected by Utility.isMobileNum only shows a toast, and no call is
			// attempted.
			if(!Utility.isMobileNum(TaskInfo.appointmentmobile)){
				ShowMessage.displayToast(this, "无效的电话号码");
			}
		else{
			Uri uri = Uri.parse("tel:"
					+ TaskInfo.appointmentmobile);
			// ACTION_CALL places the call directly rather than opening the dialer, which requires
			// the platform's phone-call permission.
			Intent intent = new Intent(Intent.ACTION_CALL, uri);
			startActivity(intent);
		}
			break;
		default:
			break;
		}
	}
}
