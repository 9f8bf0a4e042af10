/*
 * Lists recent financing records for the user whose id and name arrive as the WtId and WtName
 * intent extras. initBody reads the extras, finds the list view and starts one request. Its
 * background callback parses the reply and, on resultCode "1", stores the record list before
 * posting LOAD_DATA, so mAccountHandler only builds the adapter from accountBeanLists. Failures
 * reach the same handler as NET_ERROR, DATA_ERROR or FAIL and are shown as toasts.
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
import com.alveren.standardwealth.adapter.HxRongZiListAdapter;
import com.alveren.standardwealth.bean.HeXinTouZiListModel;
import com.alveren.standardwealth.bean.HeXinTouZiListRequestModel;
import com.alveren.standardwealth.bean.HxRongZiListBean;
import com.alveren.standardwealth.bean.HxRongZiListRespose;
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

public class HxRongZiListAct extends CenterBaseActivity implements
		android.view.View.OnClickListener {
	// 标题
	private TextView mshowText;
	private Button mBtn_back;
	private Context mContext;

	private String WtId = "", WtName = "";

	private ListView mAccountList;

	private List<HxRongZiListBean> accountBeanLists;
	private HxRongZiListRespose accountRespose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers this activity with SysAppLication.getInstance() under the key
		// "HxRongZiListAct" before the base onCreate runs.
		SysAppLication.getInstance().addActivity(HxRongZiListAct.this,
				"HxRongZiListAct");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.activity_account, "HxRongZiListAct");
		mContext = HxRongZiListAct.this;
		// A missing or empty extra keeps the "" default, so the request then carries an empty
		// string rather than null.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("WtId"))) {
			WtId = getIntent().getStringExtra("WtId");
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("WtName"))) {
			WtName = getIntent().getStringExtra("WtName");
		}
		initView();
		initData();
		// The base initBody runs last, after the list view is found and the request has been
		// started.
		super.initBody();
	}

	// 初始化控件，设置标题
	private void initView() {
		Utility.setTitle(this, "近期融资");
		mAccountList = (ListView) findViewById(R.id.accountlistview);
	}

	/**
	 * 获取近期融资列表
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(mContext)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {
				@Override
				protected void doPostExecute(String result) {
					// The raw reply is logged under tag "TAG" before any parsing, including an
					// empty reply.
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose = JsonUtil.readValue(result,
								HxRongZiListRespose.class);
						if (accountRespose == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1"
								.equals(accountRespose.getResultCode())) {
							// The list is taken out here in the callback, so the handler's
							// LOAD_DATA case only has to check it for null or empty.
							accountBeanLists = accountRespose.getResponseObject()
									.getLoanTenderList();
							mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo = accountRespose
									.getErrorMessage();
							mAccountHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			// The JSON goes through Uri.encode so its quotes and braces survive as a query
			// parameter; without a network nothing is sent and no message appears.
			task.execute(new String[] { "http://wx.wealthapp.example/api/getHeXinFinancing?param="
					+ Uri.encode(getJsonString()) });
		}
	}

	private Handler mAccountHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// A null or empty list gives a toast instead of an adapter, so whatever the list
				// view already showed stays unchanged.
				if (accountBeanLists != null && accountBeanLists.size() > 0) {
					HxRongZiListAdapter adapter = new HxRongZiListAdapter(mContext,
							accountBeanLists);
					mAccountList.setAdapter(adapter);
				} else {
					Toast.makeText(mContext, "近期没有融资", Toast.LENGTH_LONG).show();
				}
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(mContext, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(mContext, "数据解析出错!");
				break;
			case Constants.FAIL:
				// FAIL shows the server message that the callback stored in
				// HttpConstants.errorInfo.
				ShowMessage.displayToast(mContext, "提示："
						+ HttpConstants.errorInfo);
				break;
			}
		}
	};

	/**
	 * 组建近期融资请求参数
	 */
	private String getJsonString() {
		HeXinTouZiListRequestModel request = new HeXinTouZiListRequestModel();
		HeXinTouZiListModel userIdModel = new HeXinTouZiListModel();
		// The request carries the id and name taken from the intent extras, not from stored login
		// data.
		userIdModel.setUserId(WtId);
		userIdModel.setUserName(WtName);
		request.setRequestObject(userIdModel);
		return JsonUtil.getJson(request);
	}


	@Override
	public void onClick(View view) {
		// Only a view with id btn_back is handled, and it closes the screen; clicks from any other
		// view do nothing.
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}
}
