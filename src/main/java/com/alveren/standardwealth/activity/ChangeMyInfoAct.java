/*
 * Edits one personal-info field, chosen by the "key" extra and pre-filled with the "value" extra,
 * then posts the whole info record back with only that field changed. initBody reads the extras
 * and the original record, and initView wires up the save label and the clear icon. A save click
 * checks that the field is not empty and calls updateUserInfo, which sends the JSON built by
 * getJsonString. The async callback turns the server reply into a message code for mHandler, which
 * shows a toast and closes the screen on success.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.PersonalInfoResponseBean;
import com.alveren.standardwealth.bean.UpdatePersonalInfoRequest;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.alveren.standardwealth.common.Constants;

public class ChangeMyInfoAct extends CenterBaseActivity implements View.OnClickListener {
	private Context context;
	private TextView txt1,txt_right;
	private EditText edit1;
	private ImageView img1;
	/**
	 * Serves as the label and title shown to the user, and also selects which field getJsonString
	 * overwrites and which empty-field toast onClick shows, so it must match one of the five
	 * labels compared there exactly.
	 */
	private String key="";
	private String value="";
	/**
	 * The current record passed in by the caller; getJsonString copies every untouched field from
	 * it so the update does not send those fields blank.
	 */
	private PersonalInfoResponseBean bean;
	
	
	private ResponseCommonHead response;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void initBody() {
		context=this;
		inflateLaout(this, R.layout.act_change_myinfo,
				"ChangeMyInfoAct");
		// Both extras fall back to an empty string when absent, so a missing key matches none of
		// the five branches below.
		key=F.getStringExtraOrEmpty(this, "key");
		value=F.getStringExtraOrEmpty(this, "value");
		bean=(PersonalInfoResponseBean) this.getIntent().getSerializableExtra("bean");
		Utility.setTitle(this, key);
		initView();
	}
	private void initView() {
		LinearLayout include_titlebar=(LinearLayout) this.findViewById(R.id.include_titlebar);
		txt_right=(TextView) include_titlebar.findViewById(R.id.txt_right);
		txt_right.setVisibility(View.VISIBLE);
		
		txt1=(TextView) this.findViewById(R.id.txt1);
		edit1=(EditText) this.findViewById(R.id.edit1);
		img1=(ImageView) this.findViewById(R.id.img1);
		
		txt1.setText(key);
		edit1.setText(value);
		
		txt_right.setOnClickListener(this);
		txt_right.setText("保存");
		img1.setOnClickListener(this);
		edit1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				String editTextStrig=arg0.toString();
			 	// The clear icon is only made visible here, once the text has at least one
			 	// character.
			 	if(editTextStrig.length()>0){
			 		img1.setVisibility(View.VISIBLE);
			 	}
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
	}
	private void updateUserInfo() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask asynTask = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty reply is treated as a network failure rather than a parse failure.
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
						return;
					}
					response = JsonUtil.readValue(result, ResponseCommonHead.class);
					if(response==null){
						mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						return;
					}
					// "1" is the success code; any other code stores the server's message in the
					// static HttpConstants.errorInfo, which the FAIL case of mHandler reads.
					if("1".equals(response.getResultCode())){
						mHandler.sendEmptyMessage(Constants.LOAD_DATA);
					}else{
						HttpConstants.errorInfo=response.getErrorMessage();
						mHandler.sendEmptyMessage(Constants.FAIL);
					}
				}
			};
			// The request is only sent when CheckNetWork reports a connection; otherwise a save
			// click silently does nothing.
			asynTask.execute("http://app.example/api/updatePersonalInfo", getJsonString());
		}
	}
	/**
	 * Builds a fresh record in which the field named by key comes from the edit box and the other
	 * four come from bean. For example, with key "E-mail" the email is the typed text and qq,
	 * address, linkMobile and linkName are copied. A key matching no branch leaves only userId
	 * set.
	 */
	private String getJsonString(){
		UpdatePersonalInfoRequest request=new UpdatePersonalInfoRequest();
		PersonalInfoResponseBean beans=new PersonalInfoResponseBean();
		if("QQ".equals(key)){
			//qq
			beans.setQq(edit1.getText().toString());
			beans.setAddress(bean.getAddress());
			beans.setEmail(bean.getEmail());
			beans.setLinkMobile(bean.getLinkMobile());
			beans.setLinkName(bean.getLinkName());
		}else if("E-mail".equals(key)){
			//email
			beans.setEmail(edit1.getText().toString());
			beans.setQq(bean.getQq());
			beans.setAddress(bean.getAddress());
			beans.setLinkMobile(bean.getLinkMobile());
			beans.setLinkName(bean.getLinkName());
		}else if("联系地址".equals(key)){
			//address
			beans.setAddress(edit1.getText().toString());
			beans.setEmail(bean.getEmail());
			beans.setQq(bean.getQq());
			beans.setLinkMobile(bean.getLinkMobile());
			beans.setLinkName(bean.getLinkName());
		}else if("紧急联系人姓名".equals(key)){
			//link name
			beans.setLinkName(edit1.getText().toString());
			beans.setAddress(bean.getAddress());
			beans.setEmail(bean.getEmail());
			beans.setQq(bean.getQq());
			beans.setLinkMobile(bean.getLinkMobile());
		}else if("紧急联系人电话".equals(key)){
			//mobile
			beans.setLinkMobile(edit1.getText().toString());
			beans.setLinkName(bean.getLinkName());
			beans.setAddress(bean.getAddress());
			beans.setEmail(bean.getEmail());
			beans.setQq(bean.getQq());
		}
		// The user id is read from the "uid" preference on every save, not taken from bean.
		beans.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(beans);
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	@Override
	public void onClick(View v) {
		if(v.equals(txt_right)){
			// An empty field blocks the request and shows a toast specific to the field being
			// edited.
			if(TextUtils.isEmpty(edit1.getText().toString())){
				if("QQ".equals(key)){
					ShowMessage.displayToast(context,"QQ不能为空");
				}else if("E-mail".equals(key)){
					ShowMessage.displayToast(context,"邮箱不能为空");
				}else if("联系地址".equals(key)){
					ShowMessage.displayToast(context,"联系地址不能为空");
				}else if("紧急联系人姓名".equals(key)){
					ShowMessage.displayToast(context,"紧急联系人姓名不能为空");
				}else if("紧急联系人电话".equals(key)){
					ShowMessage.displayToast(context,"紧急联系人电话不能为空");
				}
			}else{
				updateUserInfo();
			}
		}else if(v.equals(img1)){
			edit1.setText("");
		}
	}
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				ShowMessage.displayToast(context, "修改成功！");
				// The screen closes only after the server has confirmed the update.
				finish();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		}
	};
		   
}
