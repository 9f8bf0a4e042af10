/*
 * Lets the user change their username. A button click checks that the text field is not empty and,
 * when a network is available, posts a JSON update request built from the stored uid and the typed
 * name. The task's result callback sorts the reply into a message code for mHandler, which shows a
 * toast for each outcome and closes the screen on success. Failure text travels through the static
 * HttpConstants.errorInfo, which is written just before the FAIL message is sent.
 */
package com.alveren.standardwealth.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.UpdateUserInfoRequest;
import com.calrato.standardwealth.vo.request.domain.UpdateUserInfoRequestParam;
import com.calrato.standardwealth.vo.response.UpdateUserInfoResponse;
import com.alveren.standardwealth.common.Constants;

public class ModifiedUseNameAty extends CenterBaseActivity implements View.OnClickListener{
	
	private EditText editNewUseName;
	private Button butModified;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initBody() {
		// The layout must be inflated before initView, since initView looks up its views in it.
		inflateLaout(this, R.layout.modifiedusename_layout, "ModifiedUseNameAty");
		initView();
		super.initBody();
	}
	
	private void initView(){
		Utility.setTitle(this, "更改用户名");
		editNewUseName = (EditText)findViewById(R.id.editNewUseName);
		butModified = (Button)findViewById(R.id.butModified);
		butModified.setOnClickListener(this);
	}
	
	private void modifeUseName(){
		// With no network nothing is sent and no message is shown.
		if(CheckNetWork.isNetWork(ModifiedUseNameAty.this)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(ModifiedUseNameAty.this){
				@Override
				protected void doPostExecute(String result) {
					// An empty result string counts as a network failure, and JSON that does not
					// parse into a response gives DATA_ERROR; a parsed reply takes the success
					// path only for result code "1".
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						UpdateUserInfoResponse updateUserInfoResponse = JsonUtil
								.readValue(result, UpdateUserInfoResponse.class);
						if(updateUserInfoResponse == null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							if("1".equals(updateUserInfoResponse.getResultCode())){
								mHandler.sendEmptyMessage(100);
							}else{
								HttpConstants.errorInfo= updateUserInfoResponse.getErrorMessage();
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
		// The image field is left blank; only the username field carries new data.
		updateUserInfoParam.setImage("");
		updateUserInfoParam.setUsername(editNewUseName.getText().toString());
		request.setRequestObject(updateUserInfoParam);
		return JsonUtil.getJson(request);
	}
	
	/**
	 * Created on the main thread while the activity is constructed, so its messages, toasts and
	 * finish() run on the UI thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(ModifiedUseNameAty.this, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(ModifiedUseNameAty.this, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(ModifiedUseNameAty.this, "提示：" + HttpConstants.errorInfo);
				break;
			case 100:
				ShowMessage.displayToast(ModifiedUseNameAty.this, "用户名修改成功!");
				finish();
				break;
			default:
				break;
			}
		}
	};
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.butModified:
			// Only the exact empty string is rejected; a name made only of spaces is still sent.
			if(!editNewUseName.getText().toString().equals("")){
				modifeUseName();
			}else{
				ShowMessage.displayToast(ModifiedUseNameAty.this, "新用户名不能为空");
			}
			break;
		}
	}
}
