/*
 * Lets the user pick a new profile picture from the gallery and send it to the server. Tapping the
 * image view opens the picker. onActivityResult reads the chosen image fully into memory, stores
 * it Base64-encoded in image, and calls uploadPicture, whose request carries that string with the
 * stored uid. Both request methods report through mHandler by message code, and failure text is
 * passed in the static HttpConstants.errorInfo. A second request path posts an SMS validation
 * request with an empty parameter object and, on result code "1", opens ModifiedMobileAty.
 */
package com.alveren.standardwealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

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
import com.calrato.standardwealth.vo.request.UpdateUserInfoRequest;
import com.calrato.standardwealth.vo.request.ValidSmsMessageRequest;
import com.calrato.standardwealth.vo.request.domain.UpdateUserInfoRequestParam;
import com.calrato.standardwealth.vo.request.domain.ValidSmsMessageRequestParam;
import com.calrato.standardwealth.vo.response.UpdateUserInfoResponse;
import com.calrato.standardwealth.vo.response.ValidSmsMessageResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import com.alveren.standardwealth.common.Constants;

public class Modify_PictureAty extends CenterBaseActivity implements View.OnClickListener{

	// 新头像（图片字节的 Base64）
	private String image = "";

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
		// The listener is this activity, and onClick does not check which view was clicked.
		findViewById(R.id.touxiangiv).setOnClickListener(this);
	}
	
	private void modifyPicture(){
		if(CheckNetWork.isNetWork(Modify_PictureAty.this)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(Modify_PictureAty.this){
				@Override
				protected void doPostExecute(String result) {
					// An empty result means a network error and unparsable JSON means a data
					// error; result code "1" sends message 100.
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						ValidSmsMessageResponse validResponse = JsonUtil
								.readValue(result, ValidSmsMessageResponse.class);
						if(validResponse == null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							if("1".equals(validResponse.getResultCode())){
								validResponse.getResponseObject();
								mHandler.sendEmptyMessage(100);
							}else{
								HttpConstants.errorInfo= validResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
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
		// The parameter object is sent with no fields set.
		ValidSmsMessageRequestParam requestParam = new ValidSmsMessageRequestParam();
		cMRequest.setRequestObject(requestParam);
		return JsonUtil.getJson(cMRequest);
	}	
	
	private void uploadPicture(){
		if(CheckNetWork.isNetWork(Modify_PictureAty.this)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(Modify_PictureAty.this){
				@Override
				protected void doPostExecute(String result) {
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						UpdateUserInfoResponse UpdateUserInforesponse = JsonUtil
								.readValue(result, UpdateUserInfoResponse.class);
						if(UpdateUserInforesponse == null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							// Only a result code other than "1" produces a message here; a
							// successful upload sends nothing, so no toast appears and the screen
							// stays open.
							if(!"1".equals(UpdateUserInforesponse.getResultCode())){
								HttpConstants.errorInfo= UpdateUserInforesponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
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
		updateUserInfoParam.setUid(SharedPreferencesOper.getString(this, "uid"));
		// image holds the Base64 text set in onActivityResult; the username is sent blank.
		updateUserInfoParam.setImage(image);
		updateUserInfoParam.setUsername("");
		request.setRequestObject(updateUserInfoParam);
		return JsonUtil.getJson(request);
	}
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(Modify_PictureAty.this, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(Modify_PictureAty.this, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(Modify_PictureAty.this, "提示：" + HttpConstants.errorInfo);
				break;
			case 100:
				// Message 100 is sent only from modifyPicture's success branch.
				ActivityUtils.to(Modify_PictureAty.this, ModifiedMobileAty.class);
				break;
			default:
				break;
			}
		}
	};


	/**
	 * Request code 1 is passed with the pick intent, but onActivityResult does not check it.
	 */
	@Override
	public void onClick(View v) {
		// 从相册选新头像
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or a result without a content URI, leaves image unchanged and sends
		// nothing.
		if (resultCode != RESULT_OK || data == null || data.getData() == null)
			return;
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The stream is copied in 4096-byte chunks until read returns -1, so the whole image
			// is in memory before encoding.
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;)
				out.write(buf, 0, n);
			in.close();
			// NO_WRAP keeps the Base64 text on one line; every 3 bytes become 4 characters, so a
			// 3000-byte image yields 4000 characters.
			image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
			// The upload starts only after image is set, because getJsonString reads that field.
			uploadPicture();
		} catch (IOException e) {
			// A read failure shows a toast and skips the upload; image keeps its earlier value.
			ShowMessage.displayToast(this, "图片读取失败");
		}
	}

}
