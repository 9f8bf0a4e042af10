/*
 * Shows a list of recent investments for a user whose id and name arrive as intent extras.
 * initBody reads the extras, finds the list view and starts a request in initData; the request
 * callback parses the JSON reply, stores the list in a field and posts a Constants code to
 * mAccountHandler, which binds an adapter or shows a toast. The list field is written in the
 * callback and read in the handler, so it is set before LOAD_DATA is sent.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.HeXinTouZiListAdapter;
import com.alveren.standardwealth.bean.HeXinTouZiListModel;
import com.alveren.standardwealth.bean.HeXinTouZiListRequestModel;
import com.alveren.standardwealth.bean.HeXinTouZiListRespose;
import com.alveren.standardwealth.bean.HeXinTouZiListResposeBean;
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

public class HxTouZiListAct extends CenterBaseActivity implements View.OnClickListener {
	private Context mContext;
	private Button mBtn_back;
	private TextView mshowText;
	private HeXinTouZiListRespose accountRespose;
	private ListView mAccountList;
	/**
	 * Filled by the request callback and read by the handler; null or empty leads to the
	 * no-investments toast.
	 */
	private List<HeXinTouZiListResposeBean> accountBeanLists;
	/**
	 * Default to empty strings so the request still carries a value when an extra is missing.
	 */
	private String WtId = "";
	private String WtName = "";
	private Handler mAccountHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// Null and empty lists are both reported as no recent investments rather than
				// binding an empty adapter.
				if (accountBeanLists != null && accountBeanLists.size() > 0) {
					HeXinTouZiListAdapter accountAdapter = new HeXinTouZiListAdapter(mContext, accountBeanLists);
					mAccountList.setAdapter(accountAdapter);
				} else {
					Toast.makeText(mContext, "近期没有投资", Toast.LENGTH_LONG).show();
				}
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(mContext, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(mContext, "数据解析出错!");
				break;
			case Constants.FAIL:
				// HttpConstants.errorInfo holds the server's message, set just before FAIL is
				// posted.
				ShowMessage.displayToast(mContext, "提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered with the application under this name before the base class onCreate runs.
		SysAppLication.getInstance().addActivity(this, "HxTouZiListAct");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.activity_account, "HxTouZiListAct");
		mContext = this;
		// getStringExtra returns null for a missing extra; TextUtils.isEmpty covers both null and
		// "", so WtId keeps its default.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("WtId"))) {
			WtId = getIntent().getStringExtra("WtId");
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("WtName"))) {
			WtName = getIntent().getStringExtra("WtName");
		}
		initView();
		// Runs after mContext and mAccountList are set, since the request uses the context and the
		// handler later fills the list view.
		initData();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "近期投资");
		mAccountList = (ListView) findViewById(R.id.accountlistview);
	}

	/**
	 * 
	 * @description 获取近期投资数据
	 * 
	 */
	private void initData() {
		// Without a network nothing is requested and no message is shown, so the list stays empty.
		if (CheckNetWork.isNetWork(mContext)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result string is treated as a network failure.
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose = JsonUtil.readValue(result, HeXinTouZiListRespose.class);
						if (accountRespose == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Result code "1" means success; any other code, including null, goes
							// to FAIL.
							if ("1".equals(accountRespose.getResultCode())) {
								accountBeanLists = accountRespose.getResponseObject().getInvestTenderList();
								mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								// errorInfo is a static field on HttpConstants, shared with other
								// screens, and is read by the handler on FAIL.
								HttpConstants.errorInfo = accountRespose.getErrorMessage();
								mAccountHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

			};
			// Uri.encode escapes the JSON, such as braces and quotes, so it fits in the param
			// query value.
			task.execute("http://wx.service.example/api/getHeXinInvest?param=" + Uri.encode(getJsonString()));
		}
	}

	/**
	 * Wraps the user id and name from the intent in a request model and serializes it with
	 * JsonUtil.
	 */
	private String getJsonString() {
		HeXinTouZiListRequestModel request = new HeXinTouZiListRequestModel();
		HeXinTouZiListModel userIdModel = new HeXinTouZiListModel();
		userIdModel.setUserId(WtId);
		userIdModel.setUserName(WtName);
		request.setRequestObject(userIdModel);
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View arg0) {
		// Only the back button id closes the screen; other views are ignored.
		switch (arg0.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}
}
