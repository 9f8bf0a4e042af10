package com.alveren.standardwealth.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.UpdateUserInfoRequest;
import com.calrato.standardwealth.vo.request.ValidSmsMessageRequest;
import com.calrato.standardwealth.vo.request.domain.UpdateUserInfoRequestParam;
import com.calrato.standardwealth.vo.request.domain.ValidSmsMessageRequestParam;
import com.calrato.standardwealth.vo.response.UpdateUserInfoResponse;
import com.calrato.standardwealth.vo.response.ValidSmsMessageResponse;

public class Modify_PictureAty extends CenterBaseActivity implements View.OnClickListener{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.modify_picture_layout, "Modify_PictureAty");
		initView();
		super.initBody();
	}
	
	private void initView(){
		Utility.setTitle(this, "更改头像");
	}
	
	private void modifyPicture(){
		if(CheckNetWork.isNetWork(Modify_PictureAty.this)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(Modify_PictureAty.this){
				@Override
				protected void doPostExecute(String result) {
					if("".equals(result)){
						mHandler.sendEmptyMessage(401);
					}else{
						ValidSmsMessageResponse validResponse = JsonUtil
								.readValue(result, ValidSmsMessageResponse.class);
						if(validResponse == null){
							mHandler.sendEmptyMessage(402);
						}else{
							if("1".equals(validResponse.getResultCode())){
								validResponse.getResponseObject();
								mHandler.sendEmptyMessage(100);
							}else{
								HttpConstants.errorInfo= validResponse.getErrorMessage();
								mHandler.sendEmptyMessage(500);
							}
						}
					}
				}
			};
			task.execute("http://service.example/api/validSmsMessage",
					getCMJsonString());
		}
	}
	
	private String getCMJsonString(){
		ValidSmsMessageRequest cMRequest = new ValidSmsMessageRequest();
		cMRequest.setTerminalType("3");
		ValidSmsMessageRequestParam requestParam = new ValidSmsMessageRequestParam();
		cMRequest.setRequestObject(requestParam);
		return JsonUtil.getJson(cMRequest);
	}	
	
	private void getVerificationCode(){
		if(CheckNetWork.isNetWork(Modify_PictureAty.this)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(Modify_PictureAty.this){
				@Override
				protected void doPostExecute(String result) {
					if("".equals(result)){
						mHandler.sendEmptyMessage(401);
					}else{
						UpdateUserInfoResponse UpdateUserInforesponse = JsonUtil
								.readValue(result, UpdateUserInfoResponse.class);
						if(UpdateUserInforesponse == null){
							mHandler.sendEmptyMessage(402);
						}else{
							if(!"1".equals(UpdateUserInforesponse.getResultCode())){
								HttpConstants.errorInfo= UpdateUserInforesponse.getErrorMessage();
								mHandler.sendEmptyMessage(500);
							}
						}
					}
				}
			};
			task.execute("http://service.example/api/updateUserInfo",
					getJsonString());
		}
	}
	
	private String getJsonString(){
		UpdateUserInfoRequest request = new UpdateUserInfoRequest();
		request.setTerminalType("3");
		UpdateUserInfoRequestParam updateUserInfoParam = new UpdateUserInfoRequestParam();
		updateUserInfoParam.setUid("");
		updateUserInfoParam.setImage("");
		updateUserInfoParam.setUsername("");
		request.setRequestObject(updateUserInfoParam);
		return JsonUtil.getJson(request);
	}
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 401:
				ShowMessage.displayToast(Modify_PictureAty.this, "网络异常请检测网络!");
				break;
			case 402:
				ShowMessage.displayToast(Modify_PictureAty.this, "数据解析出错!");
				break;
			case 500:
				ShowMessage.displayToast(Modify_PictureAty.this, "提示：" + HttpConstants.errorInfo);
				break;
			case 100:
				ActivityUtils.to(Modify_PictureAty.this, ModifiedMobileAty.class);
				break;
			default:
				break;
			}
		}
	};


	@Override
	public void onClick(View v) {
		
	}

}
