/*
 * Second step of sign-up, where the user picks a city and a store; after a successful registration
 * it logs in with the same credentials and leaves the screen. The mobile number and password come
 * from the launching intent. The city and store come from the static TaskInfo fields, which are
 * re-read on every resume. Tapping commit validates both fields and posts the register request.
 * Each HTTP callback reports its outcome to mHandler as a message code: code 100 starts the login,
 * and code 105 saves the login data and navigates away. onDestroy clears the city and store fields
 * in TaskInfo.
 */
package com.alveren.standardwealth.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.LoginRequest;
import com.calrato.standardwealth.vo.request.RegisterRequest;
import com.calrato.standardwealth.vo.request.domain.LoginRequestParam;
import com.calrato.standardwealth.vo.request.domain.RegisterRequestParam;
import com.calrato.standardwealth.vo.response.LoginResponse;
import com.calrato.standardwealth.vo.response.RegisterResponse;
import com.calrato.standardwealth.vo.response.domain.LoginResponseParam;
import com.alveren.standardwealth.common.Constants;

/**
 * 注册补充资料页面
 */
public class RegisterNextAty extends CenterBaseActivity implements View.OnClickListener{

	private TextView textcity;
	private EditText editInputStore;
	private Button btnCommit;

	/**
	 * Credentials handed over by the previous step; the same pair is sent in both the register and
	 * the login requests and is written to preferences after login succeeds.
	 */
	private String mobile = "",
						loginpwd = "";
	/**
	 * Filled by the login callback just before it sends message 105, and read by the handler for
	 * that message; it stays null on every other path.
	 */
	private LoginResponseParam loginParam;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras returns null when the intent carries no extras, so the caller must always
		// supply the "mobile" and "loginpwd" keys.
		Bundle bundle = getIntent().getExtras();
		mobile = bundle.getString("mobile");
		loginpwd = bundle.getString("loginpwd");
	}
	
	@Override
	protected void onResume() {
		// Re-read on each resume, so any city or store written to TaskInfo while this screen was
		// in the background shows up here.
		textcity.setText(TaskInfo.cityString);
		editInputStore.setText(TaskInfo.storeName);
		super.onResume();
	}

	@Override
	protected void initBody() {
		// The layout must be inflated before initView looks up the views.
		inflateLaout(this, R.layout.registernext, "RegisterNextAty");
		initView();
		super.initBody();
	}
	

	private void initView() {
		Utility.setTitle(this, "注册");
		textcity = (TextView) findViewById(R.id.textcity);
		editInputStore = (EditText) findViewById(R.id.editInputStore);
		btnCommit = (Button) findViewById(R.id.btnCommit);

		btnCommit.setOnClickListener(this);
		
		// Focus is turned off so these fields can't be typed into; a tap reaches onClick, which
		// opens a chooser screen instead.
		textcity.setFocusable(false);
		textcity.setFocusableInTouchMode(false);
		textcity.setOnClickListener(this);
		
		editInputStore.setFocusable(false);
		editInputStore.setFocusableInTouchMode(false);
		editInputStore.setOnClickListener(this);
		
	}

	// 判断非空
	private String checkTextEmpty() {
		// Returns the prompt for the first empty field, or "" when both are filled; callers treat
		// "" as valid.
		if (TextUtils.isEmpty(textcity.getText())) {
			return "请选择城市";
		} else if (TextUtils.isEmpty(editInputStore.getText()) && TextUtils.isEmpty(editInputStore.getText())) {
			return "请选择店铺";
		}

		return "";
	}

	// 提交注册信息
	private void register() {
		String checkInfo = checkTextEmpty(); // 判断必填项是否输入
		if (!"".equals(checkInfo)) {
			ShowMessage.displayToast(this, checkInfo);

		} else {
				
				// The request goes ahead if either connectivity check passes.
				if (CheckNetWork.isNetworkAvailable(this) || CheckNetWork.isWiFiActive(this)) { // 判断当前网络
					// 发起注册请求
					HttpRequestAsynTask task = new HttpRequestAsynTask(RegisterNextAty.this) {
						@Override
						protected void doPostExecute(String response) {
							// An empty response maps to NET_ERROR and an unparseable one to
							// DATA_ERROR; resultCode "1" is success, and any other code stores the
							// server message in the shared HttpConstants.errorInfo for the FAIL
							// toast.
							if ("".equals(response)) {
								mHandler.sendEmptyMessage(Constants.NET_ERROR);
							} else {
								RegisterResponse registerResponse = JsonUtil.readValue(response, RegisterResponse.class);
								if (registerResponse == null) {
									mHandler.sendEmptyMessage(Constants.DATA_ERROR);
								} else {
									if ("1".equals(registerResponse.getResultCode())) { // 注册成功
										// 100 is a local code whose handler branch goes on to
										// login().
										mHandler.sendEmptyMessage(100);
									} else {
										HttpConstants.errorInfo = registerResponse.getErrorMessage();
										mHandler.sendEmptyMessage(Constants.FAIL);
									}
								}
							}
						}
					};

					task.execute("https://api.wealth.example/api/signup", getJsonString());
				} else { // 网络不可用时，做相应提示
					ShowMessage.displayToast(this, "无可用网络，请检查网络");
				}

		}
	}
	
	/**
	 * 账号密码登陆
	 */
	private void login() {
		// Called only from the handler after a successful registration, so this check repeats the
		// one register already passed.
		String checkInfo = checkTextEmpty(); // 判断必填项是否输入
		if (!"".equals(checkInfo)) {
			ShowMessage.displayToast(this, checkInfo);

		} else if (CheckNetWork.isNetWork(this)) {
				 
				// 发起登录请求
				HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
					@Override
					protected void doPostExecute(String result) {
						if ("".equals(result)) {
							mHandler.sendEmptyMessage(Constants.NET_ERROR);
						} else {
							LoginResponse response = JsonUtil.readValue(result, LoginResponse.class);
							if (response == null) {
								mHandler.sendEmptyMessage(Constants.DATA_ERROR);
							} else {
								if ("1".equals(response.getResultCode())) { // 登陆成功
									// Must be stored before sending 105, because the handler
									// dereferences loginParam for that code.
									loginParam = response.getResponseObject();
									mHandler.sendEmptyMessage(105);
								} else {
									HttpConstants.errorInfo = response.getErrorMessage();
									mHandler.sendEmptyMessage(Constants.FAIL);
								}
							}
						}
					}
				};
				task.execute("https://api.wealth.example/api/login", getLoginJsonString());
			} 
		
	}

	/**
	 * 登陆请求json
	 * @return
	 */
	private String getLoginJsonString() {
		LoginRequest loginRequest = new LoginRequest();
		loginRequest.setTerminalType("3");
		LoginRequestParam param = new LoginRequestParam();
		param.setUsername(mobile);
		param.setPassword(loginpwd);
		loginRequest.setRequestObject(param);
		return JsonUtil.getJson(loginRequest);
	}
	
	/**
	 * request 请求
	 * 
	 * @return 请求的json
	 */
	private String getJsonString() {
		RegisterRequest request = new RegisterRequest();
		request.setTerminalType("3");
		RegisterRequestParam param = new RegisterRequestParam();
		// The invitation code and area id come from the static TaskInfo, and the verification code
		// is sent as an empty string.
		param.setInvitationCode(TaskInfo.pid);
		param.setMobile(mobile);
		param.setPassword(loginpwd);
		param.setCode("");
		param.setAreaid(TaskInfo.cityID);
		request.setRequestObject(param);
		
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCommit:

			register();
			
			break;
		case R.id.textcity:
			// Opens the city chooser; the chosen value is shown through onResume.
			ActivityUtils.to(RegisterNextAty.this, ChooseCityAty.class);
			break;
		case R.id.editInputStore:
			if("".equals(textcity.getText())){
				
				ShowMessage.displayToast(RegisterNextAty.this, "请先选择城市");
			
			}else{
				
				// The store chooser opens only after a city is shown.
				ActivityUtils.to(RegisterNextAty.this, ChooseShopAty.class);
				
			}
			break;
		}
	}

		private Handler mHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case Constants.NET_ERROR: // 网络异常获取数据失败
					ShowMessage.displayToast(RegisterNextAty.this, "网络异常请检测网络!");
					break;
				case Constants.DATA_ERROR:// 反序列化错误
					ShowMessage.displayToast(RegisterNextAty.this, "数据解析出错!");
					break;
				case Constants.FAIL: // 请求错误信息
					ShowMessage.displayToast(RegisterNextAty.this, "提示：" + HttpConstants.errorInfo);
					break;
					
				// After a successful registration, the same mobile and password are used to sign
				// in at once.
				case 100: // 注册成功提示并登陆
					ShowMessage.displayToast(RegisterNextAty.this, "注册成功!");
					//注册后登陆、跳转主页
					login();
					break;

				case 105: 
					
					// Saves the login response, then the raw mobile and password, under the
					// "mobile" and "password" keys.
					SharedPreferencesOper.saveLoginDataTo(RegisterNextAty.this, loginParam);
					// 把登录的用户名，密码保存到SharedPreferences
					SharedPreferencesOper.setString(RegisterNextAty.this, "mobile", mobile); // 登录所用账号
					SharedPreferencesOper.setString(RegisterNextAty.this, "password", loginpwd); // 登陆所用密码
					// If the pid is non-empty the user goes to the main screen; if it is "" they
					// are sent to the store chooser. getPid() returning null would throw here.
					if(!loginParam.getPid().equals("")){
						
						ActivityUtils.to(RegisterNextAty.this, MainNewActivity.class);
					}else{
						ActivityUtils.to(RegisterNextAty.this, ChooseShopAty.class);//跳转选择店铺
					}
					// Finishing removes this screen, so Back does not return to the sign-up form.
					finish();
					break;
				}
			}

		};

		@Override
		protected void onDestroy() {
			// Clears the chosen city and store so the next visit starts empty; TaskInfo.pid is
			// left unchanged.
			TaskInfo.cityString = "";
			TaskInfo.cityID = "";
			TaskInfo.storeName = "";
			super.onDestroy();
		}

}
