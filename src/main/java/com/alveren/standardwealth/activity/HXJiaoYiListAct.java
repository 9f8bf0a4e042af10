/*
 * Fetches one user's transaction records and shows them in a list, or shows a notice text when
 * there are none. initBody reads the optional WtId and WtName extras, looks up the views, then
 * starts the request. The request callback stores the parsed list in accountBeanLists and posts a
 * message code to mAccountHandler. The handler then shows a toast for an error or binds a new
 * adapter to the list.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.HxJiaoYiListAdapter;
import com.alveren.standardwealth.bean.HeXinTouZiListModel;
import com.alveren.standardwealth.bean.HeXinTouZiListRequestModel;
import com.alveren.standardwealth.bean.HxJiaoYoListBean;
import com.alveren.standardwealth.bean.HxJiaoYoListRespose;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class HXJiaoYiListAct extends CenterBaseActivity implements View.OnClickListener {
	
	private Button mBtn_back;
	private Context mContext;
	private ListView mAccountList;
	private TextView mshowText;
	private HxJiaoYoListRespose accountRespose;
	private List<HxJiaoYoListBean>accountBeanLists;
	private TextView  shuoming;
	/**
	 * Stays "" unless a non-empty extra is supplied; it is sent as the request's userId, and
	 * WtName is sent as userName.
	 */
	private String WtId = "";
	private String WtName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SysAppLication.getInstance().addActivity(this, "HXJiaoYiListAct");
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.act_hexin_jiaoyi_list, "HXJiaoYiListAct");
		mContext = this;
		// Each extra is read only when it is non-empty, so a missing or empty extra keeps the ""
		// default.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("WtId"))) {
			WtId = getIntent().getStringExtra("WtId");
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("WtName"))) {
			WtName = getIntent().getStringExtra("WtName");
		}
		initView();
		// initView runs first so that shuoming and mAccountList are already found when the handler
		// fills them.
		initData();
		super.initBody();
	}
	private void initView() {
		Utility.setTitle(this, "交易记录");
		shuoming = (TextView) findViewById(R.id.shuoming);
		mAccountList = (ListView)findViewById(R.id.accountlistview);
	}
	
	private Handler mAccountHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.FAIL:
				ShowMessage.displayToast(mContext, "提示："
						+ HttpConstants.errorInfo);
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(mContext, "数据解析出错!");
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(mContext, "网络异常请检测网络!");
				break;
			case Constants.LOAD_DATA:
				// A null list and an empty list both show the notice text in place of the list.
				if (accountBeanLists != null&&accountBeanLists.size()>0) {
					shuoming.setVisibility(View.GONE);
					// A fresh adapter is built each time data loads.
					HxJiaoYiListAdapter accountListAdapter = new HxJiaoYiListAdapter(mContext, accountBeanLists);
					mAccountList.setAdapter(accountListAdapter);
				} else {
					shuoming.setVisibility(View.VISIBLE);
					shuoming.setText("没有交易记录");
				}
				break;
			
			}
		};
	};
	
	private void initData(){
		// When this check fails, the method sends no request and posts no message, so the list
		// stays empty.
		if (CheckNetWork.isNetWork(mContext)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose = JsonUtil.readValue(
								result, HxJiaoYoListRespose.class);
						if (accountRespose == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Result code "1" means success; any other code stores the server's
							// error text for the FAIL toast.
							if ("1".equals(accountRespose.getResultCode())) {
								accountBeanLists = accountRespose.getResponseObject().getTransactionRecordList();
								mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = accountRespose
										.getErrorMessage();
								mAccountHandler
										.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// Unlike the tasks that take a separate body, the request JSON goes into the URL's
			// param query value and the task gets a single argument.
			task.execute(new String[] { "http://api.service.example/api/getHeXinTrade" + "?param="+ getJsonString()});
		}
	}
	
	private String getJsonString() {
		HeXinTouZiListRequestModel mRequstModel = new HeXinTouZiListRequestModel();
		HeXinTouZiListModel  userIdModel = new HeXinTouZiListModel();
		userIdModel.setUserId(WtId);
		userIdModel.setUserName(WtName);
		mRequstModel.setRequestObject(userIdModel);
		return JsonUtil.getJson(mRequstModel);
	}
	
	@Override
	public void onClick(View arg0) {
		// A click on the btn_back view closes the screen; any other id is ignored.
		switch (arg0.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
		
	}
}
