/*
 * Runs a phone-number sign-up screen: it asks the server to text a verification code, locks the
 * resend button for a countdown, checks the form locally, and then chains two server checks before
 * passing the number and password to RegisterNextAty. Each request runs in an HttpRequestAsynTask
 * whose doPostExecute callback mostly reports by posting a message code to mHandler, which shows
 * toasts, updates views and navigates on the main thread. Callbacks and the handler share state
 * through fields (verificationCode, verifyMobileServletResponse, loginParam, codeMessage) and the
 * static HttpConstants.errorInfo. A second path exists: a signup success (message 100) calls
 * login, whose success (105) saves the credentials and picks the next screen by pid.
 */
package com.alveren.standardwealth.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.calrato.standardwealth.vo.request.SendMessageRequest;
import com.calrato.standardwealth.vo.request.VerifyMobileServletRequest;
import com.calrato.standardwealth.vo.request.domain.LoginRequestParam;
import com.calrato.standardwealth.vo.request.domain.RegisterRequestParam;
import com.calrato.standardwealth.vo.request.domain.SendMessageRequestParam;
import com.calrato.standardwealth.vo.request.domain.VerifyMobileServletRequestParam;
import com.calrato.standardwealth.vo.response.LoginResponse;
import com.calrato.standardwealth.vo.response.RegisterResponse;
import com.calrato.standardwealth.vo.response.SendMessageResponse;
import com.calrato.standardwealth.vo.response.VerifyMobileServletResponse;
import com.calrato.standardwealth.vo.response.domain.LoginResponseParam;
import com.calrato.standardwealth.vo.response.domain.SendMessageResponseParam;

import java.util.Timer;
import java.util.TimerTask;
import com.alveren.standardwealth.common.Constants;

/**
 * 注册
 */
public class RegisterAty extends CenterBaseActivity implements View.OnClickListener {

    private EditText editYourPhoneNum; //我的手机号
    private EditText editVerificationCode;//验证码
    private Button btnSendVerificationCode;//发送验证码
    private EditText editLoginPwd; // 登录密码
    private TextWatcher watcher;
    private Button btnCommit;//注册按钮
    private TextView codeSentTo; // 输入"123456"发送到手机
    private TextView sendToPhoneNum; // "400xxxxxxx"
    private LinearLayout sendToPhoneNumLayout;
    private TextView changeTextTimer; // 变化的文字

    /**
     * Stays empty until a sendSmsMessage call succeeds and stores the server's code here;
     * checkTextEmpty compares the typed code with it, so before any code arrives every non-empty
     * entry fails with "验证码不正确".
     */
    private String verificationCode = "";//验证码
    private String invitationCode;
    private Timer timer;
    /**
     * Remaining seconds of the resend lock; reset to seconds by calcuteTime and decremented on the
     * Timer thread.
     */
    private int currentTimer;
    /**
     * Written by the timer task and shown by handler message 101, so the text crosses from the
     * Timer thread to the main thread through this field.
     */
    private String codeMessage;
    /**
     * With the one-second timer period, 300 keeps the send button locked for about five minutes.
     */
    private int seconds = 300 ; // 秒数
    
    /**
     * Filled by the login callback before it posts 105; the 105 branch reads it, so the field must
     * be set before that message is sent.
     */
    private LoginResponseParam loginParam;
    
    /**
     * Shared by VerifyMobile and VerifyMobile2; each callback overwrites it with the latest parsed
     * response.
     */
    private VerifyMobileServletResponse verifyMobileServletResponse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
    }

    @Override
    protected void onResume() {

        super.onResume();
        
    }

    @Override
    protected void initBody() {

        // The layout must be inflated before initView, because every findViewById there resolves
        // against it.
        inflateLaout(this, R.layout.register, "RegisterAty");
        initView();
        super.initBody();
    }

    private void initView() {

        Utility.setTitle(this, "注册");

        editYourPhoneNum = (EditText) findViewById(R.id.editYourPhoneNum);
        editVerificationCode = (EditText) findViewById(R.id.editVerificationCode);
        btnSendVerificationCode = (Button) findViewById(R.id.btnSendVerificationCode);
        editLoginPwd = (EditText) findViewById(R.id.editLoginPwd);
        sendToPhoneNum = (TextView) findViewById(R.id.sendToPhoneNum);
        changeTextTimer = (TextView) findViewById(R.id.changeTextTimer);
        codeSentTo = (TextView) findViewById(R.id.code_sent_to);

        sendToPhoneNumLayout = (LinearLayout) findViewById(R.id.sendToPhoneNumLayout);

        btnCommit = (Button) findViewById(R.id.btnCommit);

        // Both buttons share this activity as listener; onClick tells them apart by view id.
        btnSendVerificationCode.setOnClickListener(this);

        btnCommit.setOnClickListener(this);
    }
    /**
     * Second step of the commit chain: posts the mobile number and typed code to validSmsMessage,
     * and a result code of "1" posts 202, which opens RegisterNextAty.
     */
    private void VerifyMobile(){
    	if (TextUtils.isEmpty(editYourPhoneNum.getText()
                .toString())) {
            ShowMessage.displayToast(this,
                    "请输入手机号码!");
        } else if (!CheckNetWork.isNetworkAvailable(RegisterAty.this)
                && !CheckNetWork.isWiFiActive(RegisterAty.this)) {
            ShowMessage.displayToast(this, "无可用网络，请检查网络");
        }else{
        	HttpRequestAsynTask httpRequestAsynTask=new HttpRequestAsynTask(RegisterAty.this) {
				
				@Override
				protected void doPostExecute(String result) {
					// An empty result string is treated as a network failure; a body that cannot
					// be parsed into the response class yields null and becomes DATA_ERROR.
					if ("".equals(result)) {
                        mHandler
                                .sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        verifyMobileServletResponse = JsonUtil
                                .readValue(
                                        result,
                                        VerifyMobileServletResponse.class);
                    	
                        if (verifyMobileServletResponse == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else {
                            if ("1".equals(verifyMobileServletResponse
                                    .getResultCode())) {
                            	
                            	// The callback only posts 202; the handler reads the input fields
                            	// and starts the next screen on the main thread.
                            	mHandler.sendEmptyMessage(202); 
                                
                            } else {
                                // The server's message is stored in the static field before FAIL
                                // is posted, so the handler's toast shows this error.
                                HttpConstants.errorInfo = verifyMobileServletResponse
                                        .getErrorMessage();
                                mHandler.sendEmptyMessage(Constants.FAIL);
                            }
                        }
                    }
				}
			};
			// The task takes the URL as the first argument and the JSON body as the second.
			httpRequestAsynTask
			.execute(new String[] { "http://service.example/"
					+ "api/validSmsMessage",
					getVerifyMobileJson() });

        }
    }
    // 先校验手机号，成功后再校验验证码
    private void VerifyMobile2(){
    	// First step of the commit chain: posts only the mobile number to verifyMobile, and its
    	// success message 897 is what starts VerifyMobile.
    	if (TextUtils.isEmpty(editYourPhoneNum.getText()
                .toString())) {
            ShowMessage.displayToast(this,
                    "请输入手机号码!");
        } else if (!CheckNetWork.isNetworkAvailable(RegisterAty.this)
                && !CheckNetWork.isWiFiActive(RegisterAty.this)) {
            ShowMessage.displayToast(this, "无可用网络，请检查网络");
        }else{
        	HttpRequestAsynTask httpRequestAsynTask=new HttpRequestAsynTask(RegisterAty.this) {
				
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
                        mHandler
                                .sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        verifyMobileServletResponse = JsonUtil
                                .readValue(
                                        result,
                                        VerifyMobileServletResponse.class);
                    	
                        if (verifyMobileServletResponse == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else {
                            if ("1".equals(verifyMobileServletResponse
                                    .getResultCode())) {
                            	
                            	// Posting 897 makes the handler call VerifyMobile, so the code
                            	// check begins only after the number check returns "1".
                            	mHandler.sendEmptyMessage(897); 
                                
                            } else {
                                HttpConstants.errorInfo = verifyMobileServletResponse
                                        .getErrorMessage();
                                mHandler.sendEmptyMessage(Constants.FAIL);
                            }
                        }
                    }
				}
			};
			httpRequestAsynTask
			.execute(new String[] { "http://service.example/"
					+ "api/verifyMobile",
					getVerifyMobileJson2() });

        }
    }
    /**
     * Returns the first failing rule's message, in order: empty number, bad number format, empty
     * password, empty code, code mismatch; returns "" when all pass. Example: a valid number and
     * password with code "1234" typed while verificationCode is still "" yields "验证码不正确".
     */
    private String checkTextEmpty() {

        if (TextUtils.isEmpty(editYourPhoneNum.getText())) {
            return "手机号码为空";
        } else if (!Utility.isMobileNum(editYourPhoneNum.getText().toString())) {
            return "手机号码格式错误";
        } else if (TextUtils.isEmpty(editLoginPwd.getText())) {
            return "登录密码为空";
        } else if (TextUtils.isEmpty(editVerificationCode.getText())) {
            return "验证码为空";
        } else if (!verificationCode.equals(editVerificationCode.getText()
                .toString())) {
            return "验证码不正确";
        }
        return "";
    }

    /**
     * Sends the sign-up request with Pid as the invitation code; success posts 100, which toasts
     * and then logs in with the same number and password.
     */
    private void register(final String Pid) {

        String message = checkTextEmpty();
        if (!"".equals(message)) {
            ShowMessage.displayToast(this, message);
        } else if (!CheckNetWork.isNetworkAvailable(RegisterAty.this)
                && !CheckNetWork.isWiFiActive(RegisterAty.this)) {
            ShowMessage.displayToast(this, "无可用网络，请检查网络");
        } else {

            HttpRequestAsynTask httpRequestAsynTask = new HttpRequestAsynTask(
                    RegisterAty.this) {

                @Override
                protected void doPostExecute(String result) {

                    if ("".equals(result)) {
                        mHandler
                                .sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        RegisterResponse  response = JsonUtil
                                .readValue(
                                        result,
                                        RegisterResponse.class);

                        if (response == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else {
                            if ("1".equals(response
                                    .getResultCode())) {
                                // Handler case 100 calls login, which runs checkTextEmpty again
                                // before sending.
                                mHandler.sendEmptyMessage(100);
                                

                            } else {
                                HttpConstants.errorInfo = response
                                        .getErrorMessage();
                                mHandler.sendEmptyMessage(Constants.FAIL);
                            }
                        }
                    }
                }
            };

            httpRequestAsynTask
                    .execute(new String[] {
                            "https://service.example/"
                                    + "api/signup",
                            getJsonString(Pid) });
        }
    }
    
    /**
     * Uses CheckNetWork.isNetWork rather than the two-check test above; when it reports no
     * network, the method ends without a toast.
     */
    private void login() {

        String message = checkTextEmpty();
        if (!"".equals(message)) {
            ShowMessage.displayToast(this, message);
        } else if (CheckNetWork.isNetWork(this)) {
            HttpRequestAsynTask httpRequestAsynTask = new HttpRequestAsynTask(
                    this) {

                @Override
                protected void doPostExecute(String result) {

                    if ("".equals(result)) {
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        LoginResponse response = JsonUtil
                                .readValue(result,
                                        LoginResponse.class);

                        if (response == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else {
                            if ("1".equals(response.getResultCode())) {
                                // Stored before 105 is posted, so the handler saves and inspects
                                // this response's data.
                                loginParam = response
                                        .getResponseObject();
                                mHandler.sendEmptyMessage(105);

                            } else {
                                HttpConstants.errorInfo = response
                                        .getErrorMessage();
                                mHandler.sendEmptyMessage(Constants.FAIL);
                            }
                        }
                    }
                }
            };
            httpRequestAsynTask
                    .execute(new String[] {
                            "https://service.example/"
                                    + "api/login",
                            getLoginJsonString() });
        }
    }
    
    private String getLoginJsonString(){
    	
    	LoginRequest request=new LoginRequest();
    	// Every request builder in this class sets terminal type "3" before attaching its
    	// parameter object.
    	request.setTerminalType("3");
    	LoginRequestParam param=new LoginRequestParam();
    	param.setUsername(editYourPhoneNum.getText().toString());
    	param.setPassword(editLoginPwd.getText().toString());
    	
    	request.setRequestObject(param);
    	return JsonUtil.getJson(request);
    }
    
    // 注册接口
    private String getJsonString(String Pid) {

    	RegisterRequest  request=new RegisterRequest ();
    	request.setTerminalType("3");
    	RegisterRequestParam param=new RegisterRequestParam();
    	
    	// The invitation code comes from the caller, and the area id is always sent empty.
    	param.setInvitationCode(Pid);
    	param.setMobile(editYourPhoneNum.getText().toString());
    	param.setPassword(editLoginPwd.getText().toString());
    	param.setCode(editVerificationCode.getText().toString());
    	param.setAreaid("");
    	request.setRequestObject(param);
    	
    	return JsonUtil.getJson(request );
    	
    }
    // 手机号验证接口
    private String getVerifyMobileJson2(){
    	VerifyMobileServletRequest request=new VerifyMobileServletRequest();
    	request.setTerminalType("3");
    	VerifyMobileServletRequestParam param=new VerifyMobileServletRequestParam();
    	param.setMobile(editYourPhoneNum.getText().toString());
    	request.setRequestObject(param);
    	return JsonUtil.getJson(request);
    }
    // 验证码验证接口
    private String getVerifyMobileJson(){
    	// Reuses the sign-up request classes but fills in only the mobile number and the code for
    	// the code-check call.
    	RegisterRequest request=new RegisterRequest();
    	request.setTerminalType("3");
    	RegisterRequestParam param=new RegisterRequestParam();
    	param.setMobile(editYourPhoneNum.getText().toString());
    	param.setCode(editVerificationCode.getText().toString());
    	request.setRequestObject(param);
    	return JsonUtil.getJson(request);
    }

    // 点击发送验证码
    private void sendVerificationCode() {

        getVerificationCode();

    }

    // 根据手机号获取验证码

    private void getVerificationCode() {

        // When no network is reported, nothing is sent; the button handler has already posted
        // NET_ERROR in that case.
        if (CheckNetWork.isNetWork(this)) {
            HttpRequestAsynTask httpRequestAsynTask = new HttpRequestAsynTask(
                    this) {

                @Override
                protected void doPostExecute(String result) {

                    if ("".equals(result)) {
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        SendMessageResponse   response = JsonUtil
                                .readValue(result,
                                		SendMessageResponse .class);

                        if (response == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else {
                            if ("1".equals(response
                                    .getResultCode())) {
                            	SendMessageResponseParam  param= response
                                        .getResponseObject();
                                // On success the code is kept only in this field and no message is
                                // posted, so the screen does not change; the countdown started
                                // earlier is the only visible feedback.
                                verificationCode = param.getCode();

                            } else {
                                HttpConstants.errorInfo = response
                                        .getErrorMessage();
                                mHandler.sendEmptyMessage(Constants.FAIL);
                            }
                        }
                    }
                }
            };
            httpRequestAsynTask
                    .execute(new String[] {
                            "http://service.example/"
                                    + "api/sendSmsMessage",
                            getVCJsonString() });
        }
    }
    private String getVCJsonString() {

    	// The body carries only the mobile number; the server's reply supplies the code that
    	// checkTextEmpty later compares against.
    	SendMessageRequest request=new SendMessageRequest();
    	request.setTerminalType("3");
    	SendMessageRequestParam param =new SendMessageRequestParam();
    	param.setMobile(editYourPhoneNum.getText().toString());    	
    	request.setRequestObject(param);
    	return JsonUtil.getJson(request);
    }

    // 发送验证码后倒计时，倒计时结束前不能重新发送
    private void calcuteTime() {

        // A fresh Timer is created on each call; the button is made unclickable here and stays so
        // until message 102, so a second countdown cannot start while one runs.
        timer = new Timer();
        currentTimer = seconds;
        btnSendVerificationCode.setClickable(false);
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer's background thread, so it only updates fields and posts
                // messages; views change in mHandler.
                currentTimer -= 1;
                if (currentTimer == 0) {
                    timer.cancel();
                    codeMessage = "请重新发送验证码";
                    // 102 re-enables the send button; 101 is still posted below, so the final
                    // "请重新发送验证码" text is shown too.
                    mHandler.sendEmptyMessage(102);
                } else {
                    codeMessage = currentTimer + "秒后重新发送";
                }
                mHandler.sendEmptyMessage(101);
            }

        };

        // First tick after one second, then every second. Example: starting at 300, the label
        // reads "299秒后重新发送" after 1 s, and after the 300th tick currentTimer reaches 0 and the
        // timer is cancelled.
        timer.schedule(task, 1000L, 1000L);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        case R.id.btnSendVerificationCode:
            // The send branch checks in order: non-empty number, network, then number format; only
            // the last check decides whether the code is requested.
            if (TextUtils.isEmpty(editYourPhoneNum.getText().toString())) {
                ShowMessage.displayToast(this, "手机号码为空");
            } else if (!CheckNetWork.isNetWork(this)) {
                mHandler.sendEmptyMessage(Constants.NET_ERROR);
            } else {

                if (Utility.isMobileNum(editYourPhoneNum.getText().toString())) {
                    sendToPhoneNumLayout.setVisibility(View.VISIBLE);
                    // Shows the trimmed number in quotes, though isMobileNum above receives the
                    // untrimmed text.
                    sendToPhoneNum.setText("“"
                            + editYourPhoneNum.getText().toString().trim()
                            + "”");
                    changeTextTimer.setVisibility(View.VISIBLE);
                    // The countdown starts before the request is sent and runs whatever the
                    // request's outcome.
                    calcuteTime(); // 发送后倒计时
                    sendVerificationCode();
                } else {
                    ShowMessage.displayToast(this,
                            "手机号码不正确");
                }
            }

            break;
        case R.id.btnCommit:
            //点击注册时先验证输入是否有误。
            
            String message = checkTextEmpty();
            // Commit runs the same local checks as register, so a mismatched or missing code is
            // rejected before any server call.
            if (!"".equals(message)) {
                ShowMessage.displayToast(this, message);
            } else {
            	// Starts the number check; its success triggers the code check, and that success
            	// opens RegisterNextAty.
            	VerifyMobile2();
            }
            
            break;
        default:
            break;
        }
    }

    @Override
    protected void onDestroy() {

        // Clears the static TaskInfo values when this screen is destroyed.
        TaskInfo.cityString = "";
        TaskInfo.pid = "";
        // Cancelling stops the timer task, which would otherwise keep posting 101 and 102 to the
        // handler after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            
            case Constants.NET_ERROR:
                ShowMessage.displayToast(RegisterAty.this,
                        "网络异常请检测网络!");
                break;
            case Constants.DATA_ERROR:
                ShowMessage.displayToast(RegisterAty.this,
                        "数据解析出错!");
                break;
            case Constants.FAIL:

                // Shows whichever error text the last failing callback wrote to the static field.
                ShowMessage.displayToast(RegisterAty.this,
                        "提示：" + HttpConstants.errorInfo);

                break;
            case 100:
                ShowMessage.displayToast(RegisterAty.this, "注册成功!");
                // After a successful sign-up, logs in with the same form values.
                login();

                break;
            case 101:
                changeTextTimer.setText(codeMessage);
                break;
            case 102:
                btnSendVerificationCode.setClickable(true);
                break;
            case 105:
                // Saves the login response and the raw mobile and password as shared-preference
                // strings.
                SharedPreferencesOper.saveLoginDataTo(RegisterAty.this, loginParam);
                SharedPreferencesOper.setString(RegisterAty.this,
                		"mobile", editYourPhoneNum.getText().toString());
                SharedPreferencesOper.setString(RegisterAty.this,
                		"password", editLoginPwd.getText().toString());

                // A non-empty pid goes to MainNewActivity, an empty one to ChooseShopAty; in both
                // cases finish removes this screen from the back stack.
                if (!loginParam.getPid().equals("")) {
                    ActivityUtils.to(RegisterAty.this,
                            com.alveren.standardwealth.activity.MainNewActivity.class);
                } else {
                    ActivityUtils.to(RegisterAty.this,
                            com.alveren.standardwealth.activity.ChooseShopAty.class);
                }
               finish();
                break;
            case 202:
            	// Passes the number and password under the keys "mobile" and "loginpwd" for
            	// RegisterNextAty to read.
            	Bundle b = new Bundle();
                b.putString("mobile", editYourPhoneNum
                        .getText().toString());
                b.putString("loginpwd", editLoginPwd
                        .getText().toString());
                ActivityUtils.to(RegisterAty.this,
                		RegisterNextAty.class, b);
                   
                finish();
                break;
            case 897:
                // Runs the code check only after the number check has succeeded.
                VerifyMobile();
            	break;
            default:
                break;
            }
        }
    };
}
