/*
 * Lists the store's customers with status "1" page by page in a pull-to-refresh list, where the
 * adapter tracks checked rows and reports the checked count back through show(int). The sure
 * button passes the checked ids to DialogActivity5. A "send DialogActivity5" broadcast then
 * triggers an empowerOpenStore request for those ids, and on success the screen toasts and
 * finishes. Paging state is shared: currentPage, totPage, the isRefresh in-flight guard, and
 * isHeadRefesh, which picks between replacing and appending rows. The receiver is registered in
 * initBody and unregistered in onDestroy.
 */
package com.alveren.standardwealth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.CustomerAuthAdapter;
import com.alveren.standardwealth.bean.CustomerRequestBean;
import com.alveren.standardwealth.bean.CustomerRequestModel;
import com.alveren.standardwealth.bean.EmpowerOpenStoreBean;
import com.alveren.standardwealth.bean.EmpowerOpenStoreReuest;
import com.alveren.standardwealth.bean.NewCustomerBean;
import com.alveren.standardwealth.bean.NewCustomerResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class CustomerAuthAty extends CenterBaseActivity implements
		View.OnClickListener, XListView.IXListViewListener,CustomerAuthAdapter.showNum {
	private Context                         context;
	private Button                          sure;
	private XListView                       listView;
	private CustomerAuthAdapter             adapter;
	private NewCustomerResponse             response;
	private ResponseCommonHead              response2;
	/**
	 * True from the moment a page request starts until the handler clears it. Refresh and
	 * load-more do nothing while it is set.
	 */
	private boolean                         isRefresh;
	/**
	 * True for a pull-down refresh, where the handler clears the list before adding page 1. False
	 * for load-more, where rows are appended and a failed page is rolled back.
	 */
	private boolean                         isHeadRefesh;
	/**
	 * The same instance is given to the adapter, so it is changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	private List<NewCustomerBean>           datas = new ArrayList<NewCustomerBean>();
	private List<NewCustomerBean>           data2 = new ArrayList<NewCustomerBean>();
	/**
	 * Handler code sent when the empowerOpenStore request returns resultCode "1".
	 */
	private final int                       upgradeMsg = 1113;
	private TextView						showtips;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		inflateLaout(this, R.layout.activity_customerauth,"CustomerAuthAty");
		Utility.setTitle(this, "好友升级");
		// 注册广播
		registerBoradcastReceiver();
		initView();
	}

	private void initView() {
		listView = (XListView) findViewById(R.id.listview);
		showtips = (TextView) findViewById(R.id.showtips);
		sure     = (Button) findViewById(R.id.sure);
		sure.setOnClickListener(this);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		// Load-more stays off until a response reports more than one page.
		listView.setPullLoadEnable(false);
		listView.setIsHideHead(true);
		listView.changeHeaderViewByState();
		
		adapter = new CustomerAuthAdapter(context, datas);
		adapter.setNum(this);
		listView.setAdapter(adapter);
		// The count starts at zero and is rewritten by show(int) as rows are checked.
		showtips.setText(Html.fromHtml("共<font color=\"#ff0000\">0</font>人"));
		initData();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 关闭广播
		context.unregisterReceiver(mBroadcastReceiver);
	}
	/**
	 * 初始触发加载数据
	 */
	private int currentPage = 1;
	private int pageNum = F.pageNum;
	private int totPage = 0;

	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			isRefresh = true;
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				protected void onPreExecute() {
					super.onPreExecute();
				}

				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
						return;
					}
					response = JsonUtil.readValue(result,
							NewCustomerResponse.class);
					if (response == null) {
						// On load-more the page number is taken back so the next pull retries it.
						// For example, if page 2 fails, currentPage returns to 1 and the next
						// pull-up asks for 2 again.
						if (!isHeadRefesh && currentPage > 1) currentPage--;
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
			};
			task.execute(new String[] {
					"https://wx.app.example/api/getCustInfoListByPID?param=", getJsonString2() });
		} else {
			if (!isHeadRefesh && currentPage > 1) currentPage--;
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}

	/**
	 * Requests one page of customers with status "1" for the stored pid, with the name, type and
	 * date filters left empty.
	 */
	private String getJsonString2() {
		CustomerRequestModel request = new CustomerRequestModel();
		request.setTerminalType("3");
		CustomerRequestBean requestbean = new CustomerRequestBean();
		requestbean.setCurrentPage(currentPage + "");
		requestbean.setPageNum(pageNum + "");
		requestbean.setPid(SharedPreferencesOper.getString(context, "pid"));
		requestbean.setStatus("1");
		requestbean.setUserName("");
		requestbean.setCusType("");
		requestbean.setStartDate("");
		requestbean.setEndDate("");
		request.setRequestObject(requestbean);
		Log.e("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure:
			// At least one row must be checked. This also guarantees getJsonString later has an id
			// to join.
			if(adapter.getCheckedlist().size() == 0){
				ShowMessage.displayToast(context, "请选择好友");
				break;
			}
			Intent intent = new Intent(context,DialogActivity5.class);
			intent.putStringArrayListExtra("list", adapter.checkedlist);
			context.startActivity(intent);
			break;
		default:
			break;
		}
	}
	/**
	 * 下拉刷新 上拉加载
	 */
	@Override
	public void onRefresh() {
		// A pull-down during a request is ignored. Otherwise the list resets to page 1 and is
		// flagged for replacement.
		if (isRefresh)
			return;

		isHeadRefesh = true;
		currentPage = 1;
		initData();
	}

	@Override
	public void onLoadMore() {
		if (isRefresh) {
			return;
		} else {
			isHeadRefesh = false;
			// The page is incremented before the check. With totPage 3 and currentPage 3, it
			// becomes 4, which is greater than 3, so load-more is switched off with a last-page
			// toast and no request is sent.
			currentPage++;
			if(currentPage <= totPage){
			initData();
			}else{
				listView.onLoadFinish();
				listView.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}
		}
	}

	/**
	 * 加载数据的handler
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示："
						+ HttpConstants.errorInfo);
				// Page loads send FAIL with arg1 0, which empties the list and ends the in-flight
				// state. The upgrade request sends arg1 1, which keeps the rows.
				if (msg.arg1 == 0) {
					datas.clear();
					adapter.notifyDataSetChanged();
					listView.setPullLoadEnable(false);
					isRefresh = false;
				}
				listView.onLoadFinish();
				break;
			case Constants.LOAD_DATA:
				data2.clear();
				if (isHeadRefesh) {
					datas.clear();
				}
				// The total page count arrives as a string; more than one page turns load-more on.
				totPage = Integer.parseInt(response.getResponseObject().getTotalPages());
				// 多于一页时允许上拉加载
				if(totPage > 1)listView.setPullLoadEnable(true);
				// This local list shadows the data2 field; its rows are appended to datas.
				List<NewCustomerBean> data2 = response.getResponseObject()
						.getCustomerList();
				datas.addAll(data2);
				adapter.notifyDataSetChanged();
				listView.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				listView.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				listView.onLoadFinish();
				isRefresh = false;
				break;
			// After the success toast the activity finishes, then control falls into default,
			// which only breaks.
			case upgradeMsg:
				ShowMessage.displayToast(context, "升级成功");
				finish();
			default:
				break;
			}
		}

	};

	@Override
	public void show(int num) {
		showtips.setText(Html.fromHtml("共<font color=\"#ff0000\">" + num  + "</font>人"));	
	}

	/**
	 * 注册动态广播接受者
	 */
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		// The action string must match the one DialogActivity5's sender uses, or initData2 never
		// runs.
		myIntentFilter.addAction("send DialogActivity5");
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	/**
	 * 动态广播
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context paramContext, Intent paramIntent) {
			String action = paramIntent.getAction();
			if (action.equals("send DialogActivity5")) {
				initData2();
			}
		}
	};
	/**
	 * Posts the checked ids to empowerOpenStore. Success sends upgradeMsg, and failure sends FAIL
	 * with arg1 1 so the loaded list is kept.
	 */
	private void initData2() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {

				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
						return;
					}
					response2 = JsonUtil.readValue(result,
							ResponseCommonHead.class);
					if (response2 == null) {
						mHandler.sendEmptyMessage(Constants.DATA_ERROR);
					} else {
						if ("1".equals(response2.getResultCode())) {
							mHandler.sendEmptyMessage(upgradeMsg);
						} else {
							HttpConstants.errorInfo = response2
									.getErrorMessage();
							mHandler.obtainMessage(Constants.FAIL, 1, 0).sendToTarget();
						}
					}
				};
			};
			task.execute(new String[] {
					"http://wx.app.example/api/empowerOpenStore?param=" + getJsonString() });
		}
	}
	
	private String getJsonString() {
		StringBuffer s = new StringBuffer();
		EmpowerOpenStoreReuest request = new EmpowerOpenStoreReuest();
		EmpowerOpenStoreBean requestBean = new EmpowerOpenStoreBean();
		// Joins the checked ids with a trailing comma, then cuts off the last character. For
		// example, "12" and "34" become "12,34," and then "12,34". With no checked ids the cut
		// would throw.
		for (int i = 0; i < adapter.getCheckedlist().size(); i++) {
			s.append(adapter.getCheckedlist().get(i) + ",");
		}
		requestBean.setCustId(s.toString()
				.substring(0, s.toString().length() - 1).toString());
		requestBean.setPid(SharedPreferencesOper.getString(context, "pid"));
		request.setTerminalType("3");
		request.setRequestObject(requestBean);
		Log.e("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
}
