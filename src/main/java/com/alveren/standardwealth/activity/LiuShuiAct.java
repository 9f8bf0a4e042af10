/*
 * Shows a paged list of insurance transaction records in a pull-to-refresh XListView and lets the
 * user filter it through a PopLiuShui popup. Every load goes through initData, which builds the
 * query from the filter fields and currentPage and posts the outcome to mAccountHandler; the
 * handler appends the returned orders to list, which the adapter shows. Pull-down (onRefresh) and
 * the filter broadcast both restart at page 1 with isHeadRefesh set, so the list is replaced.
 * Pull-up (onLoadMore) advances the page until totPage is reached. The isRefresh flag keeps a
 * second load from starting while one is running.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.LiuShuiAdapter;
import com.alveren.standardwealth.adapter.MySpinnerAdapter;
import com.alveren.standardwealth.bean.ChaXunBean;
import com.alveren.standardwealth.bean.ChaXunRequestBean;
import com.alveren.standardwealth.bean.ChaXunRequestModel;
import com.alveren.standardwealth.bean.ChaXunResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.widget.PopLiuShui;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 流水账户相关
 */
public class LiuShuiAct extends CenterBaseActivity implements View.OnClickListener,XListView.IXListViewListener {
	/**
	 * adapater1, adapater2, spinner1_adapter and spinner2_adapter are declared but not assigned
	 * anywhere in this class.
	 */
	private Button mBtn_back, btn_submit, btn_chongzhi;
	private ChaXunResponse accountRespose;
	private MySpinnerAdapter adapater1, adapater2;
	private XListView mAccountList;
	private EditText toubao_edit, name_edit;
	private Spinner spinner1, spinner2;
	private Context context;
	private Calendar mycalendar;
	private Date mydate;
	private LinearLayout headlayout;
	private TextView zhongzhi_edit,mshowText,qishi_edit;
	/**
	 * productSource, productName and status are sent with every query; the first two start from
	 * intent extras, and the filter broadcast overwrites productSource and status.
	 */
	private String productSource = "";
	private String holderName = "";
	private String status = "";
	private String productName = "";
	private PopLiuShui pop;
	private String insPeriod;
	private String amount;
	private String premium;
	private LiuShuiAdapter adapter;

	private ArrayAdapter<CharSequence> spinner1_adapter;
	private ArrayAdapter<CharSequence> spinner2_adapter;
	private String zhanghu = "";
	private String leixing = "";
	private String startQueryDate = "";
	private String endQueryDate = "";
	/**
	 * True when the next reply should replace the list instead of being appended to it.
	 */
	private boolean isHeadRefesh;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with the application object under the name "LiuShuiAct".
		SysAppLication.getInstance().addActivity(this, "LiuShuiAct");
	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.act_liushui, "LiuShuiAct");
		context = this;
		productSource = getStringExtraOrEmpty("productSource");
		productName = getStringExtraOrEmpty("productName");
		insPeriod = getStringExtraOrEmpty("insPeriod");
		amount = getStringExtraOrEmpty("amount");
		premium = getStringExtraOrEmpty("premium");
		initView();
		// The receiver is registered before the first load and unregistered in onDestroy, so it
		// listens only while this screen exists.
		registerReceiver(filterReceiver, new IntentFilter(
				"PopLiuShui.LiuShuiAct"));
		initData();
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(filterReceiver);
	}

	LinearLayout include;

	/**
	 * Returns the extra's value, or "" when it is missing or empty, so the query fields never hold
	 * null.
	 */
	public String getStringExtraOrEmpty(String str) {
		if (!TextUtils.isEmpty(getIntent().getStringExtra(str))) {
			return getIntent().getStringExtra(str);
		} else {
			return "";
		}
	}

	private BroadcastReceiver filterReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The action string here must match the one used at registration and by the popup's
			// broadcast.
			if (intent.getAction().equals("PopLiuShui.LiuShuiAct")) {
				// Reads the filter values straight from pop, which is created in onClick; a
				// broadcast therefore assumes the popup was opened first.
				zhanghu = pop.getZhanghu();
				leixing = pop.getLeixing();
				startQueryDate = pop.getStartQueryDate();
				endQueryDate = pop.getEndQueryDate();
				// 来源和状态按所选名称换成查询用的编号
				productSource = "珠江人寿".equals(zhanghu) ? "prilife" : "利安人寿".equals(zhanghu) ? "lianlife" : "正德人寿".equals(zhanghu) ? "zdlife" : "";
				// indexOf gives 0 for the first label and -1 for a label not in the list.
				int i = java.util.Arrays.asList("不限", "核保通过", "核保失败", "支付处理中", "承保成功", "承保失败", "退保成功").indexOf(leixing);
				// A label at index 1 to 6 is sent as that number, so the second label gives "1";
				// the two labels handled after the list give "10" and "11"; the first label or any
				// unknown label gives "".
				status = i > 0 ? i + "" : "交易处理中".equals(leixing) ? "10" : "退保处理中".equals(leixing) ? "11" : "";
				isHeadRefesh = true;
				// A filter change restarts at page 1 and empties the list before loading.
				currentPage = 1;
				list.clear();
				initData();
			}
		}
	};

	/**
	 * 初始化视图
	 */

	private void initView() {
		Utility.setTitle(this, "交易流水");		
		include = (LinearLayout) findViewById(R.id.include_titlebar);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);
		mAccountList = (XListView) findViewById(R.id.accountlistview);
		mAccountList.setXListViewListener(this);
		mAccountList.setPullRefreshEnable(true);
		// Load-more stays off until a reply reports more than one page.
		mAccountList.setPullLoadEnable(false);
		mAccountList.setIsHideHead(false);
		adapter = new LiuShuiAdapter(context, list);
		mAccountList.setAdapter(adapter);
		mAccountList.changeHeaderViewByState();
		mAccountList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		mAccountList.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
	}
	private int mark=0;

	/**
	 * list is the adapter's backing list and is modified in place; orders holds the latest page
	 * only.
	 */
	private List<ChaXunBean> list = new ArrayList<ChaXunBean>();
	private List<ChaXunBean> orders = new ArrayList<ChaXunBean>();
	private boolean isRefresh = false;
	/** 当前默认是第一页 */
	private int currentPage = 1;
	/**
	 * Rows per page, taken from F.pageNum10 and sent as pageNum.
	 */
	private int pageNum = F.pageNum10;
	/**
	 * Total page count from the last reply; onLoadMore compares currentPage with it.
	 */
	private int totPage = 0;

	/**
	 * Loads the page given by currentPage with the current filters. isRefresh is set before the
	 * request and cleared when its outcome message arrives.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			isRefresh = true;
			HttpRequestAsynTask mHttpRequestAsynTask = new HttpRequestAsynTask(
					context) {
				@Override
				protected void onPreExecute() {
				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:"+result);
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose = JsonUtil.readValue(result,
								ChaXunResponse.class);
						if (accountRespose == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(accountRespose.getResultCode())) {
							mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo = accountRespose
									.getErrorMessage();
							mAccountHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			mHttpRequestAsynTask.execute("http://shop.example/api/getInsuranceList?param=", getJsonString());
		} else {
			// Without network the NET_ERROR message is posted anyway, so the toast shows and the
			// list's loading state ends.
			mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
		}

	}
	
	private String getJsonString() {
		ChaXunRequestModel requestModel = new ChaXunRequestModel();
		ChaXunRequestBean request = new ChaXunRequestBean();
		request.setUserId(SharedPreferencesOper.getString(context,"uid"));
		request.setUserType(SharedPreferencesOper.getString(context,"userType"));
		// User type "4" sends an empty pid; any other type sends the stored pid.
		if (SharedPreferencesOper.getString(context,"userType").equals("4")) {
			request.setPid("");
		}else{
			request.setPid(SharedPreferencesOper.getString(context,"pid"));
		}
		request.setProductSource(productSource);
		request.setProductName(productName);
		request.setHolderName(holderName);
		request.setStatus(status);
		request.setStartQueryDate(startQueryDate);
		request.setEndQueryDate(endQueryDate);
		requestModel.setRequestObject(request);
		// Paging values go on the outer request model, not on the filter bean.
		requestModel.setCurrentPage(currentPage + "");
		requestModel.setPageNum(pageNum + "");
		return JsonUtil.getJson(requestModel);
	}

	private Handler mAccountHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every outcome clears isRefresh, so a new refresh or load-more can start even after
			// an error.
			isRefresh = false;
			// For any code other than 201, when not on a head refresh and past page 1, the counter
			// that onLoadMore advanced is moved back by one.
			if (msg.what != 201 && !isHeadRefesh && currentPage > 1) currentPage--;
			switch (msg.what) {
			case Constants.LOAD_DATA:
				if (isHeadRefesh) {
					// A head refresh replaces the list; otherwise the new page is added after the
					// rows already shown.
					list.clear();
				}
				orders = accountRespose.getResponseObject().getOrders();
				// Integer.parseInt throws if totalPages is missing or not a number.
				totPage = Integer.parseInt(accountRespose.getResponseObject()
						.getTotalPages());
				list.addAll(orders);
				adapter.notifyDataSetChanged();
				if (isHeadRefesh) {
					mAccountList.setSelection(1);
					
				}
				
					mAccountList.onLoadFinish();
				
				isRefresh = false;
				// Load-more is only turned on here, never off; onLoadMore turns it off once the
				// last page is passed.
				if (totPage > 1) {
					mAccountList.setPullLoadEnable(true);
				}
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context,
						"网络异常请检测网络!");
				mAccountList.onLoadFinish();
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				mAccountList.onLoadFinish();
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context,
						"提示：" + HttpConstants.errorInfo);
				mAccountList.onLoadFinish();
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			pop = new PopLiuShui(this, include, btn_submit);
			pop.showDownRightToLeft();
			break;
		// Back goes to MainNewActivity with isFromBaodan set, then closes this screen.
		case R.id.btn_back:
			Intent intent = new Intent(this, MainNewActivity.class);
			intent.putExtra("isFromBaodan", true);
			startActivity(intent);
			finish();
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Ignored while a load is running; otherwise restarts from page 1, and the handler clears
		// the list when the reply arrives.
		if (!isRefresh) {
			isHeadRefesh = true;
			currentPage = 1;
			initData();
		}
	}

	@Override
	public void onLoadMore() {
		if (!isRefresh) {
			isHeadRefesh = false;
			// Example: with totPage 3 and currentPage 3, the increment gives 4 > 3, so no request
			// is sent, load-more is turned off and the last-page toast shows; currentPage stays at
			// 4 until the next refresh resets it.
			currentPage++;
			if (currentPage <= totPage) {
				initData();
			} else {
				mAccountList.onLoadFinish();
				mAccountList.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}
		}
	}
}
