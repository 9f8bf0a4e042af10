/*
 * Resets the user's password in two steps: it requests a verification code, then sends the new
 * password. Clicking btn1 requests a code for the mobile number stored in shared preferences,
 * makes btn1 unclickable and starts a one-second countdown that `run` drives on `handler`. A
 * successful reply stores the returned code in verificationCode. Clicking btn2 checks the three
 * fields in order and calls zhaoHuiPsw only when the entered code equals that stored code. Both
 * network tasks report back by posting result codes to mHandler, which shows a toast and closes
 * the activity once the reset succeeds.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.ForgetPswRequestBean;
import com.alveren.standardwealth.bean.ForgetPswRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.request.RegisterRequest;
import com.calrato.standardwealth.vo.request.domain.RegisterRequestParam;
import com.calrato.standardwealth.vo.response.SendMessageResponse;
import com.calrato.standardwealth.vo.response.domain.SendMessageResponseParam;
import com.alveren.standardwealth.common.Constants;

public class HuaChuangForgetPswAct extends CenterBaseActivity implements View.OnClickListener {
	private Button back,btn1,btn2;
	private TextView  mshowText;
	private Context context;
	private int count = 0;
	private EditText edit1, edit2,edit3;
	private ResponseCommonHead response;
	private String verificationCode;//获取验证码返回的验证码

	/**
	 * Maps the result codes posted from the network callbacks to user feedback. It is created as a
	 * field while the activity is built, so its messages are handled on the thread that built the
	 * activity. Only LOAD_DATA, the reset success, finishes the activity.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:// 服务返回错误信息
				// HttpConstants.errorInfo is a shared static that the callback fills just before
				// it sends FAIL, so the text shown is whatever was stored last.
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			case Constants.LOAD_DATA:
				Toast.makeText(context, "重置密码成功", Toast.LENGTH_LONG).show();
				finish();
				break;
			default:
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onDestroy() {
		// Removing the pending tick stops the countdown from changing btn1 after the activity is
		// gone.
		handler.removeCallbacks(run);
		super.onDestroy();
	}

	@Override
	protected void initBody() {
		// The context is stored before the layout is inflated, because the views, the toasts and
		// the network callbacks all use it.
		context = this;
		inflateLaout(this, R.layout.act_huachuang_forget, "HuaChuangForgetPswAct");
		initView();
	}

	private void initView() {
		Utility.setTitle(this, "找回密码");
		edit1 = (EditText) findViewById(R.id.edit1);
		edit2 = (EditText) findViewById(R.id.edit2);
		edit3 = (EditText) findViewById(R.id.edit3);
		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);


		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
	}

	private void zhaoHuiPsw() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					// An empty result string is treated as a network failure rather than as a
					// reply to parse.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {

						// Only the common head is read here, because the reset reply is checked
						// for its result code and error message alone. A null from the parser
						// means the body could not be parsed.
						response = JsonUtil.readValue(result, ResponseCommonHead.class);
						if (null == response) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// The result code "1" means success. Any other code sends the server's
							// error message to the FAIL toast.
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}

				}

			};
			// The request JSON is appended as the value of the param query argument, while the
			// code request passes its JSON as a second execute argument.
			task.execute("https://api.example/api/resetPassword?param=" + getProductInfoJsonString());
		}
	}

	/**
	 * Builds the reset body from terminal type "3", the user id from the "uid" preference and the
	 * new password from edit1. edit2 is used only for the match check in onClick.
	 */
	private String getProductInfoJsonString() {
		ForgetPswRequestModel request=new ForgetPswRequestModel();
		ForgetPswRequestBean bean=new ForgetPswRequestBean();
		request.setTerminalType("3");
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setPassword(edit1.getText().toString());
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		} else if (v.equals(btn1)) {
			// second equals 60 only while no countdown is running. Together with
			// setClickable(false), this keeps a second code request from starting mid-countdown.
			if (second == 60 && CheckNetWork.isNetWork(context)) {
				getVerificationCode();
				btn1.setClickable(false);
				// The first tick runs one second later and changes the label to 59.
				handler.postDelayed(run, 1000);
			}
		} else if (v.equals(btn2)) {
			// The checks run in order, and the first one that fails shows its toast and stops. The
			// reset request is sent only after all of them pass.
			if (TextUtils.isEmpty(edit1.getText().toString())) {
				Toast.makeText(context, "请输入新密码", Toast.LENGTH_LONG).show();
				edit1.requestFocus();
			} else if (TextUtils.isEmpty(edit2.getText().toString())) {
				Toast.makeText(context, "请再次输入密码", Toast.LENGTH_LONG).show();
				edit2.requestFocus();
			} else if (!edit1.getText().toString().equals(edit2.getText().toString())) {
				Toast.makeText(context, "两次输入密码不一致", Toast.LENGTH_LONG).show();
			} else if (TextUtils.isEmpty(edit3.getText().toString())) {
				Toast.makeText(context, "请输入效验码", Toast.LENGTH_LONG).show();
				edit3.requestFocus();
			} else if (!edit3.getText().toString().equals(verificationCode)) {
				Toast.makeText(context, "效验码不正确", Toast.LENGTH_LONG).show();
			} else {
				//服务器做重置密码
				zhaoHuiPsw();
			}

		}

	}

	/**
	 * Countdown state shared by onClick and run. The value 60 means idle.
	 */
	private int second = 60;
	private Handler handler = new Handler();
	private Runnable run = new Runnable() {

		@Override
		public void run() {
			// Trace: each tick lowers second from 60 to 59, then 58, and so on, and reposts itself
			// while second is non-zero. When it reaches 0, the value is reset to 60 and btn1
			// becomes clickable again, about 60 seconds after the click.
			second--;
			if (second != 0) {
				btn1.setText(second + "秒后可以再次请求");
				handler.postDelayed(run, 1000);
			} else {
				second = 60;
				btn1.setText("获取效验码");
				btn1.setClickable(true);
			}

		}
	};

	//获取验证码
	private void getVerificationCode() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						SendMessageResponse response = JsonUtil.readValue(result, SendMessageResponse.class);
						if (null == response) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {

								SendMessageResponseParam sendMessageParam = response.getResponseObject();
								// The code is kept in a field so that onClick can compare edit3
								// against it before the reset request is sent.
								verificationCode = sendMessageParam.getCode();

								mHandler.sendEmptyMessage(Constants.SUCCESS);
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

			};
			task.execute("http://api.example/api/sendSmsMessage", getVCJsonString());
		}
	}

	/**
	 * Builds the code-request body from terminal type "3" and the mobile number in the "mobile"
	 * preference.
	 */
	private String getVCJsonString() {
		RegisterRequest request = new RegisterRequest();
		request.setTerminalType("3");
		RegisterRequestParam registerParam = new RegisterRequestParam();
		registerParam.setMobile(SharedPreferencesOper.getString(context,
				"mobile"));

		request.setRequestObject(registerParam);
		return JsonUtil.getJson(request);
	}

}
