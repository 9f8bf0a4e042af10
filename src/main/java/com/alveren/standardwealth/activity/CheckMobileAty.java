/*
 * Checks that the user controls the stored mobile number before opening ModifiedMobileAty. The
 * number comes from the "mobile" preference and is shown in textOldMobile; both requests read it
 * back from that view. The send button asks the server to text a code to that number, and the next
 * button posts the number together with the typed code for validation. A reply with resultCode "1"
 * makes mHandler open ModifiedMobileAty, and other outcomes show toasts.
 */
package com.alveren.standardwealth.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.SendMessageRequest;
import com.calrato.standardwealth.vo.request.ValidSmsMessageRequest;
import com.calrato.standardwealth.vo.request.domain.SendMessageRequestParam;
import com.calrato.standardwealth.vo.request.domain.ValidSmsMessageRequestParam;
import com.calrato.standardwealth.vo.response.SendMessageResponse;
import com.calrato.standardwealth.vo.response.ValidSmsMessageResponse;
import com.calrato.standardwealth.vo.response.domain.SendMessageResponseParam;
import com.alveren.standardwealth.common.Constants;

/**
 * 手机号码修改验证界面
 * **/
public class CheckMobileAty extends CenterBaseActivity implements
		View.OnClickListener {

	private EditText editVCode;
	private Button butNext;
	private TextView textOldMobile, butSendVCode;
	/**
	 * Filled only from the send-code callback, with the code returned in a successful reply.
	 */
	private String verificationCode = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// Views are looked up only after the layout is inflated, and super.initBody runs after
		// initView.
		super.inflateLaout(this, R.layout.checkmobile_layout,
				"CheckMobileAty");
		initView();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "更改手机号码");
		textOldMobile = (TextView) findViewById(R.id.textOldMobile);
		textOldMobile.setText(SharedPreferencesOper.getString(this, "mobile"));
		editVCode = (EditText) findViewById(R.id.editVerificationCode);
		butSendVCode = (TextView) findViewById(R.id.butSendVerificationCode);
		butNext = (Button) findViewById(R.id.butNext);
		butSendVCode.setOnClickListener(this);
		butNext.setOnClickListener(this);
	}

	/** 验证手机验证码是否匹配 */
	private void checkVCode() {
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {

				@Override
				protected void doPostExecute(String result) {
					// As in the send-code request, an empty result is reported as a network error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						ValidSmsMessageResponse validResponse = JsonUtil
								.readValue(result,
										ValidSmsMessageResponse.class);
						if (validResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(validResponse.getResultCode())) {
								validResponse.getResponseObject();
								// Code 100 is the only path to ModifiedMobileAty, so a reply whose
								// resultCode is not "1" never moves on.
								mHandler.sendEmptyMessage(100);
							} else {
								HttpConstants.errorInfo = validResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] {
					"http://wx.wealth-api.example/api/validSmsMessage",
					getCMJsonString() });
		}
	}

	/**
	 * Terminal type "3" is sent with both requests; the mobile comes from the displayed text, not
	 * straight from preferences.
	 */
	private String getCMJsonString() {
		ValidSmsMessageRequest request = new ValidSmsMessageRequest();
		request.setTerminalType("3");
		ValidSmsMessageRequestParam param = new ValidSmsMessageRequestParam();
		param.setMobile(textOldMobile.getText().toString());
		param.setCode(editVCode.getText().toString());
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}

	private void getVerificationCode() {
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						SendMessageResponse response = JsonUtil.readValue(
								result, SendMessageResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// On success the returned code is stored and no handler message is
							// posted, so no toast appears.
							if ("1".equals(response.getResultCode())) {
								SendMessageResponseParam sendMessageParam = response
										.getResponseObject();
								verificationCode = sendMessageParam
										.getCode();
							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] {
					"http://wx.wealth-api.example/api/sendSmsMessage",
					getVCJsonString() });
		}
	}

	private String getVCJsonString() {
		SendMessageRequest request = new SendMessageRequest();
		request.setTerminalType("3");
		SendMessageRequestParam param = new SendMessageRequestParam();
		param.setMobile(textOldMobile.getText().toString());
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:// 网络错误
				ShowMessage.displayToast(CheckMobileAty.this,
						"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(CheckMobileAty.this,
						"数据解析出错!");
				break;
			case 100:// 验证码匹配正确
				ActivityUtils.to(CheckMobileAty.this, ModifiedMobileAty.class);
				break;
			case Constants.FAIL:
				// errorInfo is shown after the prefix exactly as the last failing request left it,
				// even when it is empty.
				ShowMessage.displayToast(CheckMobileAty.this, "提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		// Clicks are routed by view id, so this listener serves both the send button and the next
		// button.
		switch (v.getId()) {
		case R.id.butSendVerificationCode:// 获取验证码
			getVerificationCode();
			break;
		case R.id.butNext:
			String inputVCode = editVCode.getText().toString();
			// Only a non-empty code is checked here; whether it matches is decided by the server
			// in checkVCode.
			if (inputVCode.length() > 0) {
				checkVCode();
			} else {
				ShowMessage.displayToast(this, "验证码错误");
			}
			break;
		default:
			break;
		}
	}
}
