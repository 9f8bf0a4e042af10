/*
 * Takes a phone number typed by the user, checks it, and hands it to SendMessage.showTipDialog; a
 * second row opens NewContactsAty. When a result with request code 100 arrives and the stored user
 * type allows it, the number is wrapped with the stored pid into a JSON batch request and posted
 * to the invite endpoint. The async callback turns the reply into a message code, and mHandler
 * shows the matching toast. errorInfo is the shared state between the callback, which writes the
 * server's error text, and the handler, which shows it.
 */
package com.alveren.standardwealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SendMessage;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.BatchValidUserRequest;
import com.calrato.standardwealth.vo.request.domain.BatchValidUserRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.UserInfo;
import com.calrato.standardwealth.vo.response.BatchValidUserResponse;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 邀请会员
 */
public class InviteAty extends CenterBaseActivity implements View.OnClickListener {
	private TextView tv_invite;
	private LinearLayout Li_invite;
	private EditText type_number;
	/**
	 * Last trimmed input that passed through the invite button; the request builder re-reads the
	 * EditText instead of using this value.
	 */
	private String newNumber = "";
	private BatchValidUserRequest batchValidUserRequest;
	private BatchValidUserRequestParam batchValidUserRequestParam;
	private BatchValidUserResponse batchValidUserResponse;
	/**
	 * Written in doPostExecute just before the FAIL message is sent, so the handler always reads
	 * the text from the current reply.
	 */
	private String errorInfo = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	}		
	@Override
	protected void initBody() {
	    // Must come before initView, because the findViewById calls there only succeed once this
	    // layout is inflated.
	    inflateLaout(this, R.layout.activity_invite_aty, "InviteAty");
		initView();
	}
	
	private void initView() {			
		Utility.setTitle(this, "邀请会员");
		 tv_invite = (TextView) findViewById(R.id.tv_invite);
		 Li_invite = (LinearLayout) findViewById(R.id.ll_address_book);
		 type_number = (EditText) findViewById(R.id.ed_invite);
		 tv_invite.setOnClickListener(this);
		 Li_invite.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_invite:			
			newNumber=type_number.getText().toString().trim();
			// Empty input or text rejected by Utility.isMobileNum shows a toast; only a number
			// that passes both checks reaches the tip dialog.
			if(TextUtils.isEmpty(newNumber)||!Utility.isMobileNum(newNumber)){	
				ShowMessage.displayToast(InviteAty.this,"请输入正确的手机号");
				}else{
					SendMessage.showTipDialog(InviteAty.this,newNumber);
				}
			break;
		case R.id.ll_address_book:
			Intent intent=new Intent();
			// Started with plain startActivity, so this screen returns no result to
			// onActivityResult.
			intent.setClass(InviteAty.this, NewContactsAty.class); 
			startActivity(intent);				
	     break;	
		}	
	}	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {	
		// Only the request code is checked; any resultCode paired with 100 goes on to the submit
		// path.
		if (100 == requestCode) {
			String userType = SharedPreferencesOper.getString(this,"userType");
			// User types other than "1" and "2" skip the submit with no message.
			if ("1".equals(userType)|| "2".equals(userType)) {
			   // A toast appears only when both checks report no network; either one being true is
			   // enough to send.
			   if (!CheckNetWork.isNetworkAvailable(InviteAty.this) && !CheckNetWork.isWiFiActive(InviteAty.this)) {
					ShowMessage.displayToast(InviteAty.this,"无可用网络，请检查网络");
			   } else {	
			     getValidUserResponseData();
			   }
	       }		
        }
		super.onActivityResult(requestCode, resultCode, data);
    }	
	//组装联系人请求数据
	private String getJsonSendMessageString() {
		// The list always holds one entry, built from the current EditText text: the same trimmed
		// number fills both mobile and username, and position and sort key are empty strings.
		List<UserInfo> builderContactList = new ArrayList<UserInfo>();		
		UserInfo userInfo = new UserInfo();
		userInfo.setMobile(type_number.getText().toString().trim());
		userInfo.setPostion("");
		userInfo.setSortKey("");
		userInfo.setUsername(type_number.getText().toString().trim());
		builderContactList.add(userInfo);
		batchValidUserRequest = new BatchValidUserRequest();
		batchValidUserRequest.setTerminalType("3");
		batchValidUserRequestParam = new BatchValidUserRequestParam();
		// pid comes from shared preferences, so it is whatever the preferences hold when the
		// request is built.
		batchValidUserRequestParam.setPid(SharedPreferencesOper.getString(this,"pid"));
		batchValidUserRequestParam.setUserList(builderContactList);
		batchValidUserRequest.setRequestObject(batchValidUserRequestParam);
		return JSON.toJSONString(batchValidUserRequest);
	}
	// 提交邀请请求
	private void getValidUserResponseData() {
		HttpRequestAsynTask task = new HttpRequestAsynTask(InviteAty.this) {
			@Override
			protected void doPostExecute(String result) {
				// An empty result string is read as a network failure, before any parsing is
				// tried.
				if ("".equals(result)) {
					mHandler.sendEmptyMessage(Constants.NET_ERROR);
				} else {
					batchValidUserResponse = JsonUtil.readValue(result,
							BatchValidUserResponse.class);
					// Result code "1" maps to message 100 (success) and "0" maps to FAIL; a reply
					// that fails to parse or has any other code maps to DATA_ERROR.
					if (batchValidUserResponse != null
							&& "1".equals(batchValidUserResponse
									.getResultCode())) {
						mHandler.sendEmptyMessage(100);
					} else if (batchValidUserResponse != null
							&& "0".equals(batchValidUserResponse.getResultCode())) {
						errorInfo = batchValidUserResponse.getErrorMessage();
						mHandler.sendEmptyMessage(Constants.FAIL);
					} else {
						mHandler.sendEmptyMessage(Constants.DATA_ERROR);
					}
				}
			}
		};
		// The URL and the serialized JSON body are the two arguments to execute.
		task.execute("https://wx.service.example/api/batchInviteUser", getJsonSendMessageString());
	}
	
	/**
	 * Created while the activity is constructed, so its messages run on the main thread, where the
	 * toasts are shown.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(InviteAty.this,"网络异常请检测网络!");
				break;			
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(InviteAty.this,"数据解析出错!");
				break;			
			// Same literal 100 that doPostExecute sends on a "1" result code.
			case 100:
				ShowMessage.displayToast(InviteAty.this,"上传联系人数据成功!");
				break;			
			case Constants.FAIL:
				ShowMessage.displayToast(InviteAty.this,"提示："+errorInfo);
				break;			
			}
		}
	};
}
