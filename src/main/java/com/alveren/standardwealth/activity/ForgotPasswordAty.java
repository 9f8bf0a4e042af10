/*
 * Resets a password in two steps: an SMS code request, then a password change request. Tapping
 * send checks the phone number, starts a 60-second countdown on a background Timer and asks the
 * server for a code. A successful response stores the returned code and the number it was sent to.
 * Tapping commit compares the typed code and phone with those stored values and checks that both
 * passwords match before posting the change. Network callbacks and timer ticks report only by
 * posting message codes to mHandler, which shows toasts, updates the countdown label, re-enables
 * the send button or closes the screen.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.ChangPwdRequest;
import com.alveren.standardwealth.bean.ChangePasswordBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.SendMessageRequest;
import com.calrato.standardwealth.vo.request.domain.SendMessageRequestParam;
import com.calrato.standardwealth.vo.response.RegisterResponse;
import com.calrato.standardwealth.vo.response.SendMessageResponse;
import com.calrato.standardwealth.vo.response.domain.SendMessageResponseParam;

import java.util.Timer;
import java.util.TimerTask;
import com.alveren.standardwealth.common.Constants;

public class ForgotPasswordAty extends CenterBaseActivity implements
		View.OnClickListener {

	private EditText editYourPhoneNum;
	private EditText editVerificationCode;
	private EditText editLoginPwd;
	private EditText editComfirePwd;
	private Context context;

	private TextView sendToPhoneNum;
	private TextView changeTextTimer;
	private LinearLayout sendToPhoneNumLayout;

	private Button btnSendVerificationCode;
	private Button btnCommit;

	/**
	 * Seconds left in the countdown; calcuteTime resets it to seconds and the timer task
	 * decrements it once per tick.
	 */
	private int currentTimer;
	/**
	 * A new Timer is made on each send; it is cancelled when the count reaches zero, when no
	 * network is found, and in onDestroy.
	 */
	private Timer timer;

	/**
	 * Written on the timer thread and read by mHandler's case 101 to set the countdown label.
	 */
	private String codeMessage;

	/**
	 * Stays empty until an SMS response with result code "1" arrives; commit first rejects an
	 * empty typed code, so this initial value can never match.
	 */
	private String verificationCode = "";
	private String codeMobile = "";// 验证码发往的手机号
	/**
	 * Countdown length; with 60 the button is re-enabled on the 60th one-second tick.
	 */
	private int seconds = 60;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		// The layout must be inflated before initView, whose findViewById lookups depend on it.
		inflateLaout(this, R.layout.forgotpassword_layut, "ForgotPasswordAty");
		initView();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "忘记密码");

		editYourPhoneNum = (EditText) findViewById(R.id.editYourPhoneNum);
		editVerificationCode = (EditText) findViewById(R.id.editVerificationCode);
		btnSendVerificationCode = (Button) findViewById(R.id.btnSendVerificationCode);
		editLoginPwd = (EditText) findViewById(R.id.editLoginPwd);
		editComfirePwd = (EditText) findViewById(R.id.editComfirePwd);
		sendToPhoneNum = (TextView) findViewById(R.id.sendToPhoneNum);
		changeTextTimer = (TextView) findViewById(R.id.changeTextTimer);
		sendToPhoneNumLayout = (LinearLayout) findViewById(R.id.sendToPhoneNumLayout);
		btnCommit = (Button) findViewById(R.id.btnCommit);

		btnSendVerificationCode.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
	}

	/**
	 * Checks phone, code, password and confirmation in that order and returns the message for the
	 * first empty one, or "" when all are filled, which forgotPassword treats as passing.
	 */
	private String checkTextEmpty() {
		String result = "";
		if (TextUtils.isEmpty(editYourPhoneNum.getText())) {
			result = "手机号码为空";
		} else if (TextUtils.isEmpty(editVerificationCode.getText())) {
			result = "验证码为空";
		} else if (TextUtils.isEmpty(editLoginPwd.getText())) {
			result = "登录密码为空";
		} else if (TextUtils.isEmpty(editComfirePwd.getText())) {
			result = "确认密码为空";
		}

		return result;
	}

	private void forgotPassword() {
		String resultCheck = checkTextEmpty();
		if (!"".equals(resultCheck)) {
			ShowMessage.displayToast(this, resultCheck);
		} else {
			// The request goes ahead if either connectivity check reports a network.
			if (CheckNetWork.isNetworkAvailable(this)
					|| CheckNetWork.isWiFiActive(this)) {
				HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
					@Override
					protected void doPostExecute(String result) {
						Log.i("TAG", "result:"+result);
						// An empty result is treated as a failed request.
						if ("".equals(result)) {
							mHandler.sendEmptyMessage(Constants.NET_ERROR);
						} else {
							// 此处应进行JSON处理

							RegisterResponse response = JsonUtil.readValue(
									result, RegisterResponse.class);
							if (response == null) {
								mHandler.sendEmptyMessage(Constants.DATA_ERROR);
							} else {
								// Result code "1" means success; message 100 makes mHandler show a
								// success toast and finish the activity.
								if ("1".equals(response.getResultCode())) {
									mHandler.sendEmptyMessage(100);
								} else {
									// The server's error text is kept in the static
									// HttpConstants.errorInfo, and mHandler's FAIL case reads it
									// back.
									HttpConstants.errorInfo = response
											.getErrorMessage();
									mHandler.sendEmptyMessage(Constants.FAIL);
								}
							}
						}
					}
				};
				// The task receives the endpoint and the JSON body as two separate arguments.
				task.execute(new String[] { "https://api.service.example/api/updateMobilePwd",
						getJsonString() });
			} else {
				ShowMessage.displayToast(this, "无可用网络，请检查网络");
			}
		}
	}

	/**
	 * The new password is taken from the confirmation field, which onClick has already checked
	 * equals the login password field; the old password comes from the "password"
	 * shared-preferences entry.
	 */
	private String getJsonString() {
		ChangPwdRequest  request = new ChangPwdRequest();
		request.setTerminalType("3");
		
		ChangePasswordBean  param = new ChangePasswordBean();
		param.setType("2");
		param.setOldpsw(SharedPreferencesOper.getString(context, "password"));
		param.setMobile(editYourPhoneNum.getText().toString());
		param.setNewpsw(editComfirePwd.getText().toString());
		
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}

	private void sendVerificationCode() {
		getVerificationCode();
	}

	/**
	 * 获取验证码
	 */
	private void getVerificationCode() {
		if (CheckNetWork.isNetWork(this)) {
			// The number is captured when the request starts, so codeMobile records the number the
			// code was actually sent to even if the field is edited before the reply.
			final String mobile = editYourPhoneNum.getText().toString();
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:"+result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						// 此处应进行JSON处理
						SendMessageResponse response = JsonUtil.readValue(
								result, SendMessageResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								SendMessageResponseParam param = response
										.getResponseObject();
								// No message is posted on success; the code and mobile are simply
								// kept for the comparison in onClick.
								verificationCode = param.getCode();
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
			task.execute(new String[] { "http://api.service.example/api/sendSmsMessage",
					getVCJsonString() });
		} else {
			// onClick has already started the countdown, so without a network it is undone: the
			// timer is stopped, the button is clickable again and the label is hidden.
			if (timer != null) {
				timer.cancel();
			}
			btnSendVerificationCode.setClickable(true);
			changeTextTimer.setVisibility(View.GONE);
			ShowMessage.displayToast(this, "无可用网络，请检查网络");
		}
	}

	private String getVCJsonString() {
		SendMessageRequest request = new SendMessageRequest();
		request.setTerminalType("3");
		SendMessageRequestParam param = new SendMessageRequestParam();
		param.setMobile(editYourPhoneNum.getText().toString());
		param.setIp(Utility.getIp(context));
		param.setType("2");
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}

	/**
	 * 计算时间
	 */
	private void calcuteTime() {
		// The task runs on the Timer's own thread, so it only changes fields and posts messages.
		// For example, with seconds at 60 the first tick after one second sets 59; the 60th tick
		// reaches 0, cancels the timer, resets the label text and posts 102 and then 101.
		timer = new Timer();
		final TimerTask task = new TimerTask() {
			@Override
			public void run() {
				currentTimer--;
				if (currentTimer == 0) {
					timer.cancel();
					codeMessage = "发送验证码";
					mHandler.sendEmptyMessage(102);
				} else {
					codeMessage = currentTimer + "秒后重新发送";
				}
				// Message 101 is posted on every tick, including the last one, so the label always
				// shows the latest codeMessage.
				mHandler.sendEmptyMessage(101);
			}
		};
		currentTimer = seconds;
		// The button stays unclickable until message 102 arrives or the no-network path restores
		// it.
		btnSendVerificationCode.setClickable(false);
		// The first tick comes after 1000 ms, and each later tick follows 1000 ms after the one
		// before.
		timer.schedule(task, 1000, 1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSendVerificationCode:
			// 发送验证码
			if (TextUtils.isEmpty(editYourPhoneNum.getText().toString())) {
				ShowMessage.displayToast(ForgotPasswordAty.this, "手机号码为空");
			} else {
				// Only a number accepted by Utility.isMobileNum shows the target number, starts
				// the countdown and sends the request.
				if (Utility.isMobileNum(editYourPhoneNum.getText().toString())) {
					sendToPhoneNumLayout.setVisibility(View.VISIBLE);
					sendToPhoneNum.setText("“"
							+ editYourPhoneNum.getText().toString().trim()
							+ "”");
					changeTextTimer.setVisibility(View.VISIBLE);
					// The countdown starts before the request so that getVerificationCode's
					// no-network branch has a timer to cancel.
					calcuteTime();
					sendVerificationCode();
				} else {
					ShowMessage.displayToast(ForgotPasswordAty.this, "手机号码不正确");
				}
			}
			break;
		case R.id.btnCommit:
			// 提交方法
			if (TextUtils.isEmpty(editVerificationCode.getText().toString())) {
				ShowMessage.displayToast(ForgotPasswordAty.this, "验证码为空");
			} else {
				// Both the code and the phone number must equal the values stored from the last
				// successful SMS reply, so changing the number after sending makes the check fail.
				if (verificationCode.equals(editVerificationCode.getText()
						.toString()) && codeMobile.equals(editYourPhoneNum.getText().toString())) {
					if (editLoginPwd.getText().toString()
							.equals(editComfirePwd.getText().toString())) {
						// forgotPassword runs checkTextEmpty again, so an empty password field is
						// still caught there.
						forgotPassword();
					} else {
						ShowMessage.displayToast(ForgotPasswordAty.this,
								"两次输入密码不一致！");
					}
				} else {
					ShowMessage.displayToast(ForgotPasswordAty.this, "验证码不正确");
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Created during construction on the main thread, so handleMessage runs there and is able to
	 * update the views.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.FAIL:
				ShowMessage.displayToast(ForgotPasswordAty.this, "提示："
						+ HttpConstants.errorInfo);
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(ForgotPasswordAty.this, "数据解析出错!");
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(ForgotPasswordAty.this, "网络异常请检测网络!");
				break;
			case 100:
				ShowMessage.displayToast(ForgotPasswordAty.this, "密码修改成功!");
				finish();
				break;
			case 101:
				changeTextTimer.setText(codeMessage);
				break;
			case 102:
				btnSendVerificationCode.setClickable(true);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Stopping the timer here ends the ticks that would otherwise keep posting to mHandler
		// after the screen is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

}
