/*
 * Shows a dialog-sized window where the user enters a name and an 11-character phone number, sends
 * them as a one-entry batch invite request, and on success texts an invitation link to that
 * number. onClick checks the input and then calls getValidUserResponseData, which builds the JSON
 * body with getJsonSendMessageString and runs an async HTTP task. The task's doPostExecute turns
 * the outcome into a message code for mHandler, which reacts on the main thread. On success,
 * faSongSMS runs and then the window closes. The callback and mHandler share errorInfo, which the
 * callback writes before it posts FAIL.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SendMessage;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.BatchValidUserRequest;
import com.calrato.standardwealth.vo.request.domain.BatchValidUserRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.UserInfo;
import com.calrato.standardwealth.vo.response.BatchValidUserResponse;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class DialogPersonAddKehuAct extends Activity implements OnClickListener {
    private Button btn;
    private EditText edit1;
    private EditText edit2;
    /**
     * Static, so every instance shares it; it is only read inside init to size the window.
     */
    private static int screenHeight;
    private ImageView img_close;
    private BatchValidUserRequest batchValidUserRequest;
    private BatchValidUserRequestParam batchValidUserRequestParam;
    private BatchValidUserResponse batchValidUserResponse;
    private String url = "";
    private String errorInfo="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_dialog_add_kehu);
        init();
    }

    private void init() {
        DisplayMetrics metri = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metri);
        // Sizes the window from the screen: on a 1080x1920 display the width is 1080*6/7 = 925
        // (integer division) and the height is 1920*2/5 = 768. Multiplying before dividing keeps
        // the rounding loss to the last step.
        screenHeight = metri.heightPixels;
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = (metri.widthPixels) * 6 / 7;
        lp.gravity = Gravity.CENTER;
        lp.height = screenHeight * 2 / 5;
        this.getWindow().setAttributes(lp);
        edit1 = (EditText) findViewById(R.id.edit1);
        edit2 = (EditText) findViewById(R.id.edit2);
        btn = (Button) findViewById(R.id.btn);
        img_close = (ImageView) findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;

            case R.id.btn:
                // The checks run in a fixed order: name, then phone present, then phone length.
                // The first one that fails focuses its field, shows a toast and stops before any
                // request is made.
                if (TextUtils.isEmpty(edit1.getText())) {
                    edit1.requestFocus();
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(edit2.getText())) {
                    edit2.requestFocus();
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_LONG).show();
                    return;
                }
                // Counts characters of any kind, so only the length must be exactly 11.
                if (11 != edit2.getText().toString().length()) {
                    edit2.requestFocus();
                    Toast.makeText(this, "手机号长度不对", Toast.LENGTH_LONG).show();
                    return;
                }
                getValidUserResponseData();
                break;
            default:
                break;
        }
    }

    private void faSongSMS(){
    	// The invite link carries the "pid" value stored in preferences and is appended to the SMS
    	// text sent to the entered number.
    	url = "http://wx.service.example/accredit?redirectUri=skipRegister?pid=" + SharedPreferencesOper.getString(this, "pid");
    	SendMessage.sendMessage(this, edit2.getText().toString(), "亲，快快加入到我的门店吧！让我们一起人脉变钱脉，资源齐分享！点击下方链接快速注册。" + url);
    }
    
    // 获取有效用户信息
    private void getValidUserResponseData() {
        HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
            @Override
            protected void doPostExecute(String result) {
                Log.i("TAG", "result" + result);
                // An empty result from the task is treated as a network failure.
                if ("".equals(result)) {
                    mHandler.sendEmptyMessage(Constants.NET_ERROR);
                } else {
                    batchValidUserResponse = JsonUtil.readValue(result, BatchValidUserResponse.class);
                    // Result code "1" posts 100 (success), "0" posts FAIL with the server's
                    // message, and any other code or an unparsable body posts DATA_ERROR.
                    if (batchValidUserResponse != null && "1".equals(batchValidUserResponse.getResultCode())) {
                        mHandler.sendEmptyMessage(100);
                    } else if (batchValidUserResponse != null && "0".equals(batchValidUserResponse.getResultCode())) {

                    	// errorInfo must be set before the message is sent, because the handler
                    	// reads it when it shows the toast.
                    	errorInfo = batchValidUserResponse.getErrorMessage();
                        mHandler.sendEmptyMessage(Constants.FAIL);
                    } else {
                        mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                    }

                }
            }
        };
        // The task gets two strings: the endpoint and the JSON payload built from the current
        // field contents.
        task.execute(new String[]{"https://wx.service.example/api/batchInviteUser", getJsonSendMessageString()});
    }

    // 生成批量邀请用户的json数据
    private String getJsonSendMessageString() {
        // The batch list always holds exactly one user; position and sort key are sent as empty
        // strings.
        List<UserInfo> builderContactList = new ArrayList<>();
        UserInfo userInfo = new UserInfo();
        userInfo.setMobile(edit2.getText().toString());
        userInfo.setPostion("");
        userInfo.setSortKey("");
        userInfo.setUsername(edit1.getText().toString());
        builderContactList.add(userInfo);
        
        batchValidUserRequest = new BatchValidUserRequest();
        batchValidUserRequest.setTerminalType("3");
        batchValidUserRequestParam = new BatchValidUserRequestParam();
        batchValidUserRequestParam.setPid(SharedPreferencesOper.getString(this, "pid"));
        batchValidUserRequestParam.setUserList(builderContactList);
        batchValidUserRequest.setRequestObject(batchValidUserRequestParam);
        // fastjson serializes the request object, including the nested param and user list.
        return JSON.toJSONString(batchValidUserRequest);
    }

    /**
     * Created during field initialization on the main thread, so handleMessage runs on the UI
     * thread even though doPostExecute posts to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // On success the SMS goes out before finish while edit2 still holds the number.
                // FAIL also closes the dialog, but data and network errors leave it open so the
                // user can retry.
                case 100:
                    Log.i("XHao", "添加数据成功!");
                    faSongSMS();
                    finish();
                    break;
                case Constants.FAIL:
                    ShowMessage.displayToast(DialogPersonAddKehuAct.this, "提示：" + errorInfo);
                    finish();
                    break;
                case Constants.DATA_ERROR:
                    ShowMessage.displayToast(DialogPersonAddKehuAct.this, "数据解析出错!");
                    break;
                case Constants.NET_ERROR:
                    ShowMessage.displayToast(DialogPersonAddKehuAct.this, "网络异常请检测网络!");
                    break;
            }
        }
    };
}
