/*
 * Lets a user replace the stored mobile number in two round trips. The send button posts the new
 * number to the SMS endpoint; on success, the code the server returns and the number it went to
 * are kept in verificationCode and codeMobile. The modify button compares the typed code and the
 * current new-number field with those two fields, and only on a match posts the old and new
 * numbers to the update endpoint. Both async callbacks report through mHandler, which shows a
 * toast for errors and closes the screen on success code 100.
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
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.SendMessageRequest;
import com.calrato.standardwealth.vo.request.UpdateMobilePwdRequest;
import com.calrato.standardwealth.vo.request.domain.SendMessageRequestParam;
import com.calrato.standardwealth.vo.request.domain.UpdateMobilePwdRequestParam;
import com.calrato.standardwealth.vo.response.SendMessageResponse;
import com.calrato.standardwealth.vo.response.UpdateMobilePwdResponse;
import com.calrato.standardwealth.vo.response.domain.SendMessageResponseParam;
import com.alveren.standardwealth.common.Constants;

/**
 * 
 * 更改手机号码
 * 
 */

public class ModifiedMobileAty extends CenterBaseActivity implements
		View.OnClickListener {

	private TextView textOldMobile;
	private EditText editNewMobile;
	private EditText editVCode;
	private TextView butSendVCode;
	private Button butModified;
	/**
	 * Stays empty until a send-code request succeeds; onClick treats empty as no code requested
	 * and rejects any input.
	 */
	private String verificationCode = "";
	/**
	 * Checked against the field at submit time, so a code fetched for one number is refused once
	 * the number has been edited.
	 */
	private String codeMobile = "";// 验证码发往的手机号

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.modifiedmobile_layout, "ModifiedMobileAty");

		initView();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(ModifiedMobileAty.this, "输入新机号码");
		textOldMobile = (TextView) findViewById(R.id.textOldMobile);
		// Read from the "mobile" preference and later sent unchanged as beforeInfo, so the old
		// number is never typed by the user.
		textOldMobile.setText(SharedPreferencesOper.getString(this, "mobile"));
		editNewMobile = (EditText) findViewById(R.id.editNewMobile);
		editVCode = (EditText) findViewById(R.id.editVerificationCode);
		butSendVCode = (TextView) findViewById(R.id.butSendVerificationCode);
		butModified = (Button) findViewById(R.id.butModified);

		butSendVCode.setOnClickListener(this);
		butModified.setOnClickListener(this);
	}

	/**
	 * Receives the status codes posted by both doPostExecute callbacks; for FAIL it reads the
	 * static HttpConstants.errorInfo, which each callback sets just before posting FAIL.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(ModifiedMobileAty.this,
						"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(ModifiedMobileAty.this,
						"数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(ModifiedMobileAty.this,
						"提示：" + HttpConstants.errorInfo);
				break;
			case 100: // 更改手机号码成功
				ShowMessage.displayToast(ModifiedMobileAty.this,
						"电话号码修改成功!");
				finish();
				break;
			default:
				break;
			}
		}
	};

	// 提交新手机号码
	private void checkVCode() {
		// The update request is sent only when CheckNetWork.isNetWork returns true; otherwise this
		// method does nothing further.
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(
					ModifiedMobileAty.this) {

				@Override
				protected void doPostExecute(String result) {
					// An empty result is treated as a network failure; non-empty text that
					// JsonUtil cannot map gives null and becomes DATA_ERROR.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						UpdateMobilePwdResponse updateMobileResponse = JsonUtil
								.readValue(result,
										UpdateMobilePwdResponse.class);
						if (updateMobileResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Result code "1" means success and posts 100; any other code first
							// stores the server message in errorInfo so the handler shows that
							// text.
							if ("1".equals(updateMobileResponse.getResultCode())) {
								mHandler.sendEmptyMessage(100);
							} else {
								HttpConstants.errorInfo = updateMobileResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("http://wx.server.example/api/updateMobilePwd",
					getCMJsonString());
		}
	}

	// 组装json
	private String getCMJsonString() {
		UpdateMobilePwdRequest request = new UpdateMobilePwdRequest();
		request.setTerminalType("3");
		UpdateMobilePwdRequestParam param = new UpdateMobilePwdRequestParam();

		param.setUid(SharedPreferencesOper.getString(this, "uid"));

		param.setType("1");
		param.setAfterInfo(editNewMobile.getText().toString());
		param.setBeforeInfo(textOldMobile.getText().toString());

		request.setRequestObject(param);

		return JsonUtil.getJson(request);
	}

	// 获取验证码
	private void getVerificationCode() {
		if (CheckNetWork.isNetWork(this)) {
			// Captured when the request starts, so codeMobile records the number the SMS was
			// actually sent to even if the field changes while the request is pending.
			final String mobile = editNewMobile.getText().toString();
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
							if ("1".equals(response.getResultCode())) {
								SendMessageResponseParam p = response
										.getResponseObject();
								// The server returns the code itself, and it is compared on the
								// device in onClick. A failed request leaves any earlier code and
								// number in place.
								verificationCode = p.getCode();
								codeMobile = mobile;
							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("http://wx.server.example/api/sendSmsMessage", getVCJsonString());
		}
	}

	// 组装知json
	private String getVCJsonString() {
		SendMessageRequest request = new SendMessageRequest();
		request.setTerminalType("3");
		SendMessageRequestParam param = new SendMessageRequestParam();
		// Reads the same field in the same call as the captured mobile, so the request and
		// codeMobile always name one number.
		param.setMobile(editNewMobile.getText().toString());
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.butSendVerificationCode: // 发送验证码
			getVerificationCode();

			break;
		case R.id.butModified:

			String inputVCode = editVCode.getText().toString();
			// All three checks must pass. Example: a code fetched for number A with the field now
			// holding B fails the third check and shows 验证码错误 even when the code matches; with no
			// code requested yet, the first check fails.
			if (!"".equals(verificationCode)
					&& verificationCode.equals(inputVCode)
					&& codeMobile.equals(editNewMobile.getText().toString())) {
				checkVCode();
			} else {
				ShowMessage.displayToast(ModifiedMobileAty.this,
						"验证码错误");
			}

			break;

		default:
			break;
		}
	}
}
