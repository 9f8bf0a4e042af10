/*
 * Opens an account by collecting a name, an ID number and a password, checking them and posting an
 * open-account request built from these fields and stored preferences. The "custType" preference
 * shapes both the form and the request. For "2", the name and ID fields and their labels are
 * hidden and their checks are skipped. Name, ID kind and ID number go into the request only when
 * the type is "1". The network result reaches mHandler, which shows a toast and finishes the
 * activity when the account is opened.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.HCOpenAccountResponse;
import com.alveren.standardwealth.bean.HCOpenRequestAccount;
import com.alveren.standardwealth.bean.HCOpenRequestAccountBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.common.Constants;

/**
 * 华创开户
 */
public class HuaChuangKaiHuAct extends CenterBaseActivity implements View.OnClickListener{

	/**
	 * btn1 is bound to the layout's submit button in initView.
	 */
	private Button back,btn1;
	private TextView  mshowText,nametv,styletv,idnotv;
	private Context context;
	private EditText edit1,edit2,edit3,edit4,edit5;
	private HCOpenAccountResponse response;
	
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
				// errorInfo is the shared static that the callback sets just before it sends FAIL.
				ShowMessage.displayToast(context, "提示" +HttpConstants.errorInfo);
				break;
			case Constants.LOAD_DATA://开户成功
				ShowMessage.displayToast(context, "华创开户成功!");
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
	protected void initBody() {
		// The context is stored first, because initView reads preferences through it and the
		// toasts and callbacks use it later.
		context=this;
		inflateLaout(this, R.layout.act_huachuang_kaihu,"HuaChuangKaiHuAct");
		initView();
	}

	private void initView() {
		Utility.setTitle(this, "开户");
		edit1 = (EditText) findViewById(R.id.edit1);
		edit2 = (EditText) findViewById(R.id.edit2);
		edit3 = (EditText) findViewById(R.id.edit3);
		edit4 = (EditText) findViewById(R.id.edit4);
		edit5 = (EditText) findViewById(R.id.edit5);
		nametv = (TextView) findViewById(R.id.nametv);
		styletv = (TextView) findViewById(R.id.styletv);
		idnotv = (TextView) findViewById(R.id.idnotv);
		btn1 = (Button) findViewById(R.id.submit);
		btn1.setOnClickListener(this);

		String custType = SharedPreferencesOper.getString(context,
				"custType");

		// For custType "2", edit3 is prefilled from the "idNo" preference and then hidden. edit1,
		// edit2 and the three labels are hidden as well, leaving only the password fields.
		if("2".equals(custType)) {
			edit3.setText(SharedPreferencesOper.getString(context,
					"idNo"));
			edit1.setVisibility(View.GONE);
			edit2.setVisibility(View.GONE);
			edit3.setVisibility(View.GONE);
			nametv.setVisibility(View.GONE);
			styletv.setVisibility(View.GONE);
			idnotv.setVisibility(View.GONE);
		}

	}
	
	private void openAccountData(){
		if(CheckNetWork.isNetWork(context)){
			
			HttpRequestAsynTask task=new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					// Logs the raw reply before parsing, including the empty string that signals a
					// network failure.
					Log.i("TAG","result:"+result);
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						// The parsed reply is stored in the response field. A null result means
						// the body could not be parsed, and the code "1" means success.
						response= JsonUtil.readValue(result, HCOpenAccountResponse.class);
						if(null==response){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							if("1".equals(response.getResultCode())){
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							}else{
								HttpConstants.errorInfo=response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
								
							}
						}
					}
					
				}
			};
			// The request JSON is passed as a second argument to execute, not appended to the URL.
			task.execute("https://api.example/api/openAccountInHC", getOpenAccountJsonString());
		}
	}
	
	private String getOpenAccountJsonString() {
		String custType = SharedPreferencesOper.getString(context,
				"custType");
		// The user id, customer type and mobile number come from preferences. Only the password
		// comes from the form for every customer type.
		HCOpenRequestAccount request=new	HCOpenRequestAccount();
		HCOpenRequestAccountBean openRequest=new HCOpenRequestAccountBean();
		openRequest.setUserId(SharedPreferencesOper.getString(context,
				"uid"));
		// Name, ID kind "0" and ID number are added only when custType is "1"; for any other value
		// they are left unset in the request.
		if("1".equals(custType)) {
			openRequest.setClientName(edit1.getText().toString());
			openRequest.setIdKind("0");
			openRequest.setIdNo(edit3.getText().toString());
		}
        openRequest.setCustomerType(SharedPreferencesOper.getString(context,
        		"custType"));
        openRequest.setMobile(SharedPreferencesOper.getString(context,
        		"mobile"));
        // edit4 carries the password. edit5 is used only for the confirmation check in onClick.
        openRequest.setPassword(edit4.getText().toString());
		request.setTerminalType("3");
		request.setRequestObject(openRequest);
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View v) {
	if(v.equals(back)){
		finish();
	}else if(v.equals(btn1)){
		String custType = SharedPreferencesOper.getString(context,
				"custType");
		// For every custType except "2", the name must be non-empty and the ID must pass
		// Utility.isIdNo. A failed check returns early so that the password checks are not
		// reached.
		if(!"2".equals(custType)) {
			if("".equals(edit1.getText().toString())){
				ShowMessage.displayToast(context, "姓名不能为空！");
				return;
			}
			if(!Utility.isIdNo(context, edit3.getText().toString())){
				ShowMessage.displayToast(context, "请输入正确的身份证号！");
				return;
			}
		}
		// The password checks run in order: empty password, empty confirmation, then mismatch.
		// Only when all three pass is the request sent.
		if("".equals(edit4.getText().toString())){
			ShowMessage.displayToast(context, "密码不能为空！");
		}else if("".equals(edit5.getText().toString())){
			ShowMessage.displayToast(context, "确认密码不能为空！");
		}else if(!edit4.getText().toString().equals(edit5.getText().toString())){
			ShowMessage.displayToast(context, "两次密码输入不一致！");
		}else{
			//掉开户接口
			openAccountData();
		}
	}
}

}
