/*
 * Lets the user change a password. onClick checks the old, new and confirm fields in order,
 * requires the new value to equal the confirmation and to differ from the old one, and only then
 * calls initData. initData sends the JSON built by getProductInfoJsonString through an
 * HttpRequestAsynTask. Its doPostExecute sorts the reply into one of four Constants codes and
 * posts it to mHandler, which shows the matching toast. initBody sets context, which the handler,
 * the request builder and the toasts all read.
 */
package com.alveren.standardwealth.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.HcUpdatePswRequestBean;
import com.alveren.standardwealth.bean.HcUpdatePswRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.alveren.standardwealth.common.Constants;

// 修改密码
public class HuaCChangeMiMaAct extends CenterBaseActivity implements View.OnClickListener {
	
	private Button back, btn1;
	private TextView mshowText;
	private LinearLayout wutong_attinfo;
	private String loanId;

	private String textP_seflcollectscale;// 自筹比例
	private String product_code;
	private EditText edit1, edit2, edit3;

	/**
	 * Last parsed reply, written inside the task callback before the result code is posted to
	 * mHandler.
	 */
	private ResponseCommonHead response;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * The layout is inflated before initView runs, so the findViewById lookups there can find
	 * submit and the three edit fields.
	 */
	protected void initBody() {
		context = this;

		inflateLaout(this, R.layout.act_huac_changemima,"HuaCChangeMiMaAct");
		product_code = SharedPreferencesOper.getString(context, "product_code");
		textP_seflcollectscale = SharedPreferencesOper.getString(context, "textP_seflcollectscale");
		inflater = LayoutInflater.from(context);

		initView();
	}

	private Context context;
	private LayoutInflater inflater;
	private void initView() {
		Utility.setTitle(this, "修改密码");
		btn1 = (Button) findViewById(R.id.submit);
		edit1 = (EditText)findViewById(R.id.edit1);
		edit2 = (EditText)findViewById(R.id.edit2);
		edit3 = (EditText)findViewById(R.id.edit3);

		
		btn1.setOnClickListener(this);

	}
	

	private int count = 0;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				Toast.makeText(context, "修改密码成功", Toast.LENGTH_LONG).show();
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
			default:
				break;
			}
		}
	};

	/**
	 * A request starts only when CheckNetWork reports a network. Otherwise the method returns
	 * without posting any message.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					// An empty string is reported as a network error. A null from readValue is
					// reported as a parse error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, ResponseCommonHead.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else { // 请求成功，有数据返回
							// Only result code "1" counts as success. Any other code, null
							// included, stores the server's error message and posts FAIL.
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

			// 封装的传值方法和地址
			task.execute(new String[] { "https://app.service.example/api/updateTradePass?param=" + getProductInfoJsonString() });
		}
	}

	/**
	 * Builds the request with terminal type "3", the user id from the "uid" preference, the old
	 * password from edit1 and the new one from edit2. edit3 is never sent; it is only compared in
	 * onClick.
	 */
	private String getProductInfoJsonString() {
		HcUpdatePswRequestModel request = new HcUpdatePswRequestModel();
		request.setTerminalType("3");
		HcUpdatePswRequestBean bean = new HcUpdatePswRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setPassword(edit1.getText().toString());
		bean.setNewPassword(edit2.getText().toString());
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			this.finish();

		} else if (v.equals(btn1)) {
			// The checks stop at the first empty field, so only that field takes focus. For
			// example, with old filled and new and confirm empty, edit2 is focused with the
			// new-password prompt.
			if(edit1.getText().toString().equals("")){
				edit1.requestFocus();
				Toast.makeText(context, "请输入旧密码", Toast.LENGTH_LONG).show();
			}else if(edit2.getText().toString().equals("")){
				edit2.requestFocus();
				Toast.makeText(context, "请输入新密码", Toast.LENGTH_LONG).show();
			}else if(edit3.getText().toString().equals("")){
				edit3.requestFocus();
				Toast.makeText(context, "请确认密码", Toast.LENGTH_LONG).show();
			}else{
				// Example: new "abc" with confirm "abc" and old "abc" is refused as unchanged. The
				// same new value with old "xyz" goes on to initData.
				if(edit2.getText().toString().equals(edit3.getText().toString())){
					if(edit1.getText().toString().equals(edit2.getText().toString())){
						Toast.makeText(context, "旧密码不能与新密码一致", Toast.LENGTH_LONG).show();
					}else{
						initData();
					}
				}else{
					Toast.makeText(context, "两次输入新密码不一致", Toast.LENGTH_LONG).show();
				}
				
			}
			
		}

	}

}
