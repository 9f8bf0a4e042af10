/*
 * Loads and lists the customer accounts registered under the current user's pid. initBody inflates
 * the layout, wires up the list and starts the request. The request JSON, built from the pid
 * stored in preferences, travels as the "param" query value of the URL. The callback keeps the
 * parsed reply in the response field and signals mHandler. On LOAD_DATA, mHandler reads the list
 * from that field and binds it to an adapter. Item clicks are received but do nothing.
 */
package com.alveren.standardwealth.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.RegistrationRecordsAdapter;
import com.alveren.standardwealth.bean.ResgistrationRequest;
import com.alveren.standardwealth.bean.ResgistrationResponse;
import com.alveren.standardwealth.bean.ResgistrationResponseBean;
import com.alveren.standardwealth.bean.ResgistrstionRequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * contain registration detail
 */

public class RegistrationRecordsAty extends CenterBaseActivity implements AdapterView.OnItemClickListener {

	private ListView lv_registration_records;
	private List<ResgistrationResponseBean> registList;
	/**
	 * Written by the request callback before LOAD_DATA is sent; the handler reads the record list
	 * from it.
	 */
	private ResgistrationResponse response;
	private Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initBody() {
		// Must be assigned before initData, since both the network check and getJsonString use
		// context.
		context = this;
		inflateLaout(this, R.layout.activity_registration_records_aty, "RegisgtrationRecordsAty");
		initView();
		initData();
		super.initBody();
	}	

	private void initView() {
		Utility.setTitle(this, "客户账户");
		lv_registration_records = (ListView) findViewById(R.id.list_registration_records);
		lv_registration_records.setOnItemClickListener(this);
	}

	private void initData() {
		// When there is no network, no request is made and this method shows nothing.
		if (CheckNetWork.isNetWork(context)) {
			// 发送获取注册信息请求
			HttpRequestAsynTask task = new HttpRequestAsynTask(context,true) {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					// A non-cancelable progress dialog blocks input while the records load.
					progressDialog = new ProgressDialog(RegistrationRecordsAty.this);
					progressDialog.setCancelable(false);
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.setTitle("提示");
					progressDialog.setMessage("正在加载数据，请稍候...");
					progressDialog.show();
				}

				@Override
				protected void doPostExecute(String result) {
					// Same mapping as elsewhere: empty result gives NET_ERROR, an unparseable one
					// DATA_ERROR, "1" success, and anything else FAIL with the server message.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, ResgistrationResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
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
			// The JSON from getJsonString is appended straight after "?param=" and sent as part of
			// the URL.
			String registrtionInfo = "http://api.wealth.example/api/getRegisterInfo" + "?param=" + getJsonString();
			task.execute(registrtionInfo);
		}

	}

	/**
	 * Tapping an item currently has no effect.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
	}
	
	/**
	 * 生成request请求的json串
	 * @return
	 */
	private String getJsonString(){
		ResgistrationRequest request = new ResgistrationRequest();
		request.setTerminalType("3");
		ResgistrstionRequestBean requestBean = new ResgistrstionRequestBean();
		// The pid is the value saved in preferences under the "pid" key; it identifies whose
		// registrations are fetched.
		requestBean.setPid(SharedPreferencesOper.getString(context, "pid"));
		request.setRequestObject(requestBean);
		return JsonUtil.getJson(request);
	}
	
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR: // 网络异常获取数据失败
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:// 反序列化错误
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL: // 请求错误信息
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
				
			case Constants.LOAD_DATA: // 获取注册成功
				// Relies on the response field set by the callback; a null response object or list
				// would throw here.
				registList = response.getResponseObject().getRegistList();
				RegistrationRecordsAdapter adapter = new RegistrationRecordsAdapter(mActivity, registList);
				lv_registration_records.setAdapter(adapter);
				break;
				
			}
		}
	};
}
