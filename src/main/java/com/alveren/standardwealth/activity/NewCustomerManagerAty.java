/*
 * Shows a paged list of customers loaded from a server, with three filter tabs: a status picked
 * from a popup (mid), a name search (left) and a date range covering the last two days (right).
 * Every reload goes the same way: the current filter fields and page number are turned into JSON
 * by getJsonString, initData sends them in an async HTTP task, and the task turns the reply into a
 * message code for mHandler, which then updates datas and the adapter. A broadcast with action
 * "PopKuHuManager" carries a new status and restarts the list at page 1. Tapping a row sends a
 * mark-read request and opens the customer detail screen.
 */
package com.alveren.standardwealth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.NewCustomerAdapter;
import com.alveren.standardwealth.bean.CustomerRequestBean;
import com.alveren.standardwealth.bean.CustomerRequestModel;
import com.alveren.standardwealth.bean.NewCustomerBean;
import com.alveren.standardwealth.bean.NewCustomerResponse;
import com.alveren.standardwealth.bean.updateUserReadRequest;
import com.alveren.standardwealth.bean.updateUserReadRequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.tools.PopKuHuManager;
import com.alveren.standardwealth.tools.PopKuHuManager1;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 客户管理---------新添加的客户
 */
public class NewCustomerManagerAty extends CenterBaseActivity implements View.OnClickListener,
		XListView.IXListViewListener {

	private ImageView right;
	private RelativeLayout rel_mid, rel_right;
	private LinearLayout linear_search;
	private TextView txt_mid, txt_right, txt_left;
	private Button btn_cancel;
	private EditText edit_search;

	private PopKuHuManager pop;
	private PopKuHuManager1 pop1;
	private Context context;
	private XListView listView;
	/**
	 * The backing list shared with the adapter; it is cleared or added to in place so that the
	 * adapter keeps the same list object.
	 */
	private List<NewCustomerBean> datas = new ArrayList<NewCustomerBean>();
	/**
	 * Holds the customers from the latest page only; it is swapped for the server's list on each
	 * successful load.
	 */
	private List<NewCustomerBean> data2 = new ArrayList<NewCustomerBean>();
	private NewCustomerAdapter adapter;
	/**
	 * True when the next successful load should replace the list rather than append to it.
	 */
	private boolean isHeadRefesh;
	private NewCustomerResponse response;
	private ResponseCommonHead response1;
	/**
	 * The last status chosen in the popup, kept so that going back to the mid tab can restore that
	 * filter.
	 */
	private String cunParam = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		super.initBody();
		context = this;
		inflateLaout(this, R.layout.act_kehu_manage, "NewCustomerManagerAty");
		initView();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped position is reduced by one before indexing datas, so list position 1
				// maps to datas[0]; the same offset is used for all three extras.
				Read(datas.get(position-1).getMobile());
				Intent intent = new Intent(context, CustomerInfoAty.class);
				Bundle bundle = new Bundle();
				intent.putExtra("mobile", datas.get(position-1).getMobile());
				intent.putExtra("custName", datas.get(position-1).getCustName());
				intent.putExtra("regdate", datas.get(position-1).getRegDate());
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		// This registration is paired with the unregisterReceiver call in onDestroy.
		registerReceiver(reloadReceiver, new IntentFilter("PopKuHuManager"));
	}

	private BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String brodecastTitle = intent.getAction();
			if (brodecastTitle.equals("PopKuHuManager")) {
				cunParam = intent.getStringExtra("param");
				// A popup choice replaces every other filter: the name and dates are cleared and
				// paging restarts at 1 with a full replace.
				status = cunParam;
				isHeadRefesh = true;
				userName = "";
				startDate = "";
				endDate = "";
				currentPage = 1;
				datas.clear();
				initData();
			}
		}
	};

	private void initView() {
		Utility.setTitle(this,"好友管理");
		right = (ImageView) ((LinearLayout) mActivity.findViewById(R.id.include_titlebar))
				.findViewById(R.id.shezhitv);
		right.setImageResource(R.drawable.tianjia);
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(this);

		txt_left = (TextView) findViewById(R.id.txt_left);
		rel_mid = (RelativeLayout) findViewById(R.id.rel_mid);
		rel_right = (RelativeLayout) findViewById(R.id.rel_right);

		txt_mid = (TextView) findViewById(R.id.txt_mid);
		txt_right = (TextView) findViewById(R.id.txt_right11);
		linear_search = (LinearLayout) findViewById(R.id.rel_search);

		edit_search = (EditText) findViewById(R.id.edit_search);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		listView = (XListView) findViewById(R.id.listView);

		// The mid popup gets txt_mid, and the right popup gets only its anchor.
		pop = new PopKuHuManager(this, rel_mid,txt_mid);
		pop1 = new PopKuHuManager1(this, rel_right);
		txt_mid.setSelected(true);
		// isCheck stays true while the mid tab is active, so a second tap on it opens the status
		// popup instead of reloading.
		isCheck = true;
		linear_search.setVisibility(View.GONE);
		txt_left.setOnClickListener(this);
		rel_mid.setOnClickListener(this);
		rel_right.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);

		// The listener, pull settings and adapter below apply to the view found by
		// list_financing_manage.
		listView = (XListView) findViewById(R.id.list_financing_manage);
		listView.setXListViewListener(this);
		// 允许下拉刷新，暂不允许上拉加载更多
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		// 隐藏头部
		listView.setIsHideHead(true);
		listView.changeHeaderViewByState();
		adapter = new NewCustomerAdapter(context, datas);
		listView.setAdapter(adapter);
		// The first load runs with all filters empty and page 1.
		initData();
	}

	private String status = "";
	private String userName = "";
	private String cusType = "";
	private String startDate = "";
	private String endDate = "";

	/**
	 * 请求后台数据
	 */
	private void initData() {
		// This flag marks a request in flight; onRefresh and onLoadMore ignore pulls while it is
		// set, and every handler branch except SUCCESS clears it.
		isRefresh = true;
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();

				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result counts as a network failure and goes to the same branch as
					// having no connection.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR); // 发handler
					} else {
						Log.i("Xhao", result + "XHAO");
						response = JsonUtil.readValue(result, NewCustomerResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR); // 发handler
						} else {
							// A result code of "1" counts as success; any other code goes to FAIL
							// with the server's message.
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA); // 发handler
							} else {
								// errorInfo is a shared static field, and the FAIL branch of the
								// handler reads it from there.
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL); // 发handler
							}
						}
					}
				}
			};
			// The endpoint prefix and the query JSON are passed as two separate strings, while
			// Read joins its JSON onto the URL as one string.
			task.execute(new String[] { "https://api.wealth-platform.example/api/getCustInfoListByPID?param=",
					getJsonString() });
		} else {
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}

	/**
	 * 获取查询条件的Json字段
	 * 
	 * @return
	 */
	private String getJsonString() {
		// The query is built from the activity's filter fields, so they must be set before
		// initData is called; filters that are not in use go out as empty strings.
		CustomerRequestModel request = new CustomerRequestModel();
		request.setTerminalType("3");
		CustomerRequestBean financing = new CustomerRequestBean();
		financing.setCurrentPage(currentPage + "");
		financing.setPageNum(pageNum + "");
		// The pid is read from shared preferences on every request.
		financing.setPid(SharedPreferencesOper.getString(context, "pid"));
		financing.setStatus(status);
		financing.setUserName(userName);
		financing.setStartDate(startDate);
		financing.setEndDate(endDate);
		request.setRequestObject(financing);
		System.out.println(JsonUtil.getJson(request));
		Log.e("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	/**
	 * 标记消息试为已读的接口
	 */
	private void Read(String mobile) {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR); // 发handler
					} else {
						response1 = JsonUtil.readValue(result,
								ResponseCommonHead.class);
						if (response1 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR); // 发handler
						} else {
							if ("1".equals(response1.getResultCode())) {
								// Only a success result sends a message; on a server error the
								// message is just logged and the user sees nothing.
								mHandler.sendEmptyMessage(Constants.SUCCESS); // 发handler
							} else {// 有错误错误代码则给用户提示
								HttpConstants.errorInfo = response1
										.getErrorMessage();
								Log.i("CustomerAty", HttpConstants.errorInfo);
							}
						}
					}
				}
			};
			task.execute(new String[] { "https://api.wealth-platform.example/api/updateUserRead?param="
					+ getJsonString(mobile) });
		}
	}
	/**
	 * 标记消息试为已读的接口所需数据
	 */
	private String getJsonString(String mobile) {
		updateUserReadRequest request = new updateUserReadRequest();
		updateUserReadRequestBean requestObject = new updateUserReadRequestBean();
		requestObject.setMobile(mobile);
		request.setRequestObject(requestObject);
		return JsonUtil.getJson(request);
	}

	/**
	 * currentPage counts from 1, pageNum is the page size sent to the server, and totPage is
	 * updated from each successful reply.
	 */
	private boolean isRefresh = false;
	private int currentPage = 1;
	private int pageNum = 10;
	private int totPage = 0;

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.SUCCESS:
				if (response1.getResultCode().equals("1")) {
					Log.i("XHao", "成功");
				}
				break;
			case Constants.LOAD_DATA:
				data2.clear();
				// A pull-down or filter change replaces the list, while a load-more appends the
				// new page to what is already shown.
				if (isHeadRefesh) {
					datas.clear();
				}
				if (response != null && response.getResponseObject().getTotalPages() != null) {
					// For example, totalPages "3" with currentPage 1 makes totPage 3, so pulling
					// up to load more gets switched on.
					totPage = Integer.parseInt(response.getResponseObject().getTotalPages());
				}
				if (totPage > currentPage) {
					listView.setPullLoadEnable(true);
				}
				data2 = response.getResponseObject().getCustomerList();
				// addAll copies the page into datas, so the adapter's list object stays the same.
				datas.addAll(data2);
				adapter.notifyDataSetChanged();
				listView.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				listView.onLoadFinish();
				// A failed load-more moves the page number back so the next pull asks for the same
				// page again; for example, a failed request for page 3 sets currentPage back to 2.
				if (isRefresh && !isHeadRefesh && currentPage > 1) currentPage--;
				isRefresh = false;
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				listView.onLoadFinish();
				if (isRefresh && !isHeadRefesh && currentPage > 1) currentPage--;
				isRefresh = false;
				break;
			case Constants.FAIL:
				if (TextUtils.isEmpty(HttpConstants.errorInfo)) {
					ShowMessage.displayToast(context, "没符合的条件的客户");
				} else {
					ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				}
				// When the server reports failure, the list is emptied and paging is turned off
				// instead of the old rows being kept.
				datas.clear();
				adapter.notifyDataSetChanged();
				listView.setPullLoadEnable(false);
				listView.onLoadFinish();
				isRefresh = false;
				break;
			}
		}
	};

	@Override
	public void onRefresh() {
		if (!isRefresh) {
			isHeadRefesh = true;
			// A pull-down always asks for page 1 with the filters already in place.
			currentPage = 1;
			initData();
		}
	}

	@Override
	public void onLoadMore() {
		if (!isRefresh) {
			isHeadRefesh = false;
			// The page is advanced before it is checked against the total: with totPage 2 and
			// currentPage 2, it becomes 3, no request is sent, and loading more is turned off.
			currentPage = currentPage + 1;
			if (currentPage <= totPage) {
				initData();
			} else {
				listView.onLoadFinish();
				listView.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}

		}
	}

	private Boolean isCheck = true;

	@Override
	public void onClick(View view) {
		if (view.equals(right)) {
			// The add icon in the title bar opens the second popup, anchored on rel_right.
			pop1.showTargerDown();
		} else if (view.equals(btn_cancel)) {
			// The search button runs a name-only search: the typed text becomes userName, the
			// other filters are cleared, and paging restarts at page 1.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edit_search.getWindowToken(), 0);
			userName = edit_search.getText().toString();
			status = "";// 设置为空
			startDate = "";
			endDate = "";
			currentPage = 1;
			datas.clear();
			initData();
		} else if (view.equals(txt_left)) {
			// Choosing the search tab only shows the search box and empties the list; nothing is
			// loaded until the search button is pressed.
			txt_left.setSelected(true);
			txt_mid.setSelected(false);
			txt_right.setSelected(false);
			isCheck = false;
			linear_search.setVisibility(View.VISIBLE);
			datas.clear();
			adapter.notifyDataSetInvalidated();
			listView.setPullLoadEnable(false);
		} else if (view.equals(rel_mid)) {
			if (isCheck) {
				pop.showTargerDown();
			} else {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edit_search.getWindowToken(), 0);
				txt_mid.setSelected(true);
				txt_left.setSelected(false);
				txt_right.setSelected(false);
				isCheck = true;
				linear_search.setVisibility(View.GONE);
				// Going back to the mid tab restores the last popup status and reloads from page 1
				// with a full replace.
				status = cunParam;
				isHeadRefesh = true;// 下拉刷新
				userName = "";
				startDate = "";
				endDate = "";
				currentPage = 1;
				datas.clear();
				initData();
			}
		} else if (view.equals(rel_right)) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edit_search.getWindowToken(), 0);
			txt_right.setSelected(true);
			txt_left.setSelected(false);
			txt_mid.setSelected(false);
			isCheck = false;
			linear_search.setVisibility(View.GONE);
			// 设置日期格式
			Calendar cal = Calendar.getInstance();
			// startDate is two days before today and endDate is today, both in yyyy-MM-dd form, so
			// the range covers three calendar days including today.
			cal.add(Calendar.DATE, -2);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			startDate = df.format(cal.getTime());
			Date dt = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
			String endDate1 = sdf.format(dt);
			endDate = endDate1;
			datas.clear();
			adapter.notifyDataSetInvalidated();
			listView.setPullLoadEnable(false);
			currentPage = 1;
			// The date tab clears the status and name filters, so only the date range applies.
			status = "";
			userName = "";
			initData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This runs after the base class cleanup and undoes the registration made in initBody.
		unregisterReceiver(reloadReceiver);
	}

}
