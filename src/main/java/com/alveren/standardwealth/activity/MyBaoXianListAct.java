/*
 * Shows a paged list of insurance policies fetched from the server, filtered by values passed in
 * the launching intent. initBody reads those extras, sets up the pull-to-refresh list and calls
 * initData, which sends the JSON built by getJsonString through an async HTTP task. The task's
 * callback parses the reply and posts a result code to mAccountHandler, which updates the shared
 * list and the paging state. onRefresh and onLoadMore set currentPage and isHeadRefesh before
 * calling initData, and isRefresh blocks a second request while one is still in flight.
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
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MyBaoDaoListAdapter;
import com.alveren.standardwealth.bean.ChaXunBean;
import com.alveren.standardwealth.bean.ChaXunRequestBean;
import com.alveren.standardwealth.bean.ChaXunRequestModel;
import com.alveren.standardwealth.bean.ChaXunResponse;
import com.alveren.standardwealth.bean.ZiChanListBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 我的保单列表
 * 
 * 
 */
public class MyBaoXianListAct extends CenterBaseActivity implements
		View.OnClickListener, XListView.IXListViewListener {
	private XListView mAccountList;// 保单列表
	private List<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
	private Button mBtn_back;

	private TextView mshowText;
	private Context context;

	private String WtId = "";

	private MyBaoDaoListAdapter adapter;
	private ChaXunResponse accountRespose;
	private List<ZiChanListBean> accountBeanLists;
	/**
	 * Backing list handed to the adapter in initView; the handler appends each page's orders to it
	 * in place, so the adapter only needs notifyDataSetChanged.
	 */
	private List<ChaXunBean> list = new ArrayList<ChaXunBean>();
	private List<ChaXunBean> orders = new ArrayList<ChaXunBean>();
	private String productName, productSource, status, holderName,
			startQueryDate, endQueryDate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SysAppLication.getInstance().addActivity(this, "MyBaoXianListAct");
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.act_all_account, "MyBaoXianListAct");
		context = this;

		// WtId keeps its default of "" unless the extra is present and non-empty.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("WtId"))) {
			WtId = getIntent().getStringExtra("WtId");
		}
		productName = getStringExtraOrEmpty("productName");
		productSource = getStringExtraOrEmpty("productSource");
		status = getStringExtraOrEmpty("status");
		startQueryDate = getStringExtraOrEmpty("startQueryDate");
		endQueryDate = getStringExtraOrEmpty("endQueryDate");
		holderName = getStringExtraOrEmpty("holderName");
		initView();
		initData();
		super.initBody();
	}

	/**
	 * Returns the named intent extra, or "" when it is missing or empty, so the query fields
	 * copied into the request are never null.
	 */
	public String getStringExtraOrEmpty(String content){
		String rtn = "";
		if (!TextUtils.isEmpty(getIntent().getStringExtra(content))) {
			rtn = getIntent().getStringExtra(content);
		}
		return rtn ;
	}


	private void initView() {
		Utility.setTitle(this, "我的保单");
		mAccountList = (XListView) findViewById(R.id.accountlistview);
		mAccountList.setXListViewListener(this);
		mAccountList.setPullRefreshEnable(true);
		// Load-more stays off until the first successful response reports more than one page.
		mAccountList.setPullLoadEnable(false);
		mAccountList.setIsHideHead(false);
		adapter = new MyBaoDaoListAdapter(context, list);
		mAccountList.setAdapter(adapter);
		mAccountList.changeHeaderViewByState();

	}

	/**
	 * Created as a field initializer with no Looper argument, so it binds to the thread that
	 * constructs the activity, and its messages run there rather than on the HTTP task's thread.
	 */
	private Handler mAccountHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {

			case Constants.LOAD_DATA:// 获取数据成功
				
				// A pull-down refresh replaces the list; a load-more appends to it.
				if (isHeadRefesh) {
					list.clear();
				}
				
				orders = accountRespose.getResponseObject().getOrders();
				
				// The server's page count decides whether load-more is offered: totalPages "3"
				// enables it, and "1" leaves it off.
				totPage = Integer.parseInt(accountRespose.getResponseObject().getTotalPages());
				
				list.addAll(orders);
				adapter.notifyDataSetChanged();
				mAccountList.onLoadFinish();
				isRefresh = false;
				if ( totPage > 1) {
					mAccountList.setPullLoadEnable(true);
				}
				break;

			case Constants.NET_ERROR:// 网络异常
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				// A failed load-more undoes the page increment from onLoadMore, so a retry asks
				// for the same page again: a failure on page 3 sets currentPage back to 2, and the
				// next onLoadMore requests 3 again.
				if (!isHeadRefesh && currentPage > 1) {
					currentPage = currentPage - 1;
				}
				mAccountList.onLoadFinish();
				isRefresh = false;
				break;

			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				if (!isHeadRefesh && currentPage > 1) {
					currentPage = currentPage - 1;
				}
				mAccountList.onLoadFinish();
				isRefresh = false;
				break;

			case Constants.DATA_ERROR:// 数据解析出错
				ShowMessage.displayToast(context, "数据解析出错!");
				if (!isHeadRefesh && currentPage > 1) {
					currentPage = currentPage - 1;
				}
				mAccountList.onLoadFinish();
				isRefresh = false;
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}
	private boolean isRefresh = false;
	private int currentPage = 1;
	private int pageNum = F.pageNum10;
	private int totPage = 0;
	private boolean isHeadRefesh = false;
	
	@Override
	public void onRefresh() {
		// Ignored while a request is running; otherwise it restarts from page 1 and marks the
		// result to replace the list.
		if (isRefresh) { // 如果正在刷新中，则return
			return;
		}
		isHeadRefesh = true;
		currentPage = 1;
		
		initData();

	}

	@Override
	public void onLoadMore() {
		if (isRefresh) { // 如果正在刷新中，则return
			return;
		}
		isHeadRefesh = false;
		
		// The page is advanced before the check. With totPage 2 and currentPage 2, the value
		// becomes 3, which is greater than 2, so no request is sent and load-more is switched off.
		currentPage = currentPage + 1;
		
		if(currentPage <= totPage){
			initData();
		}
		else{
			mAccountList.onLoadFinish();
			mAccountList.setPullLoadEnable(false);
			ShowMessage.displayToast(context, "当前是最后一页了！");
		}
		
		
	}

	/**
	 * Builds the request JSON from the stored user id and type, the filter fields read in
	 * initBody, and the current page and page size.
	 */
	private String getJsonString()
	{
		ChaXunRequestModel request = new ChaXunRequestModel();
		//requestobj
			ChaXunRequestBean bean = new ChaXunRequestBean();
			
			bean.setUserId(SharedPreferencesOper.getString(
					context, "uid"));
			bean.setUserType(SharedPreferencesOper.getString(
					context, "userType"));
			// For user type "4" the pid is sent empty; any other type sends the stored pid.
			if(SharedPreferencesOper.getString(context, "userType").equals("4"))
			{
				bean.setPid("");
			}
			else
			{
				bean.setPid(SharedPreferencesOper.getString(context, "pid"));
			}
			bean.setProductSource(productSource);
			bean.setProductName(productName);
			bean.setHolderName(holderName);
			bean.setStatus(status);
			bean.setStartQueryDate(startQueryDate);
			bean.setEndQueryDate(endQueryDate);
		request.setRequestObject(bean);
		
		request.setCurrentPage(currentPage + "");
		request.setPageNum(pageNum + "");
		
		return JsonUtil.getJson(request);
	}
	
	private void initData() {
		// Set before the network check so that onRefresh and onLoadMore reject overlapping calls;
		// every handler branch clears it.
		isRefresh = true;
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result counts as a network error, an unparseable one as a data
					// error, and result code "1" as success. Any other code stores the server's
					// message in HttpConstants.errorInfo, which the FAIL case then shows.
					if ("".equals(result)) {
						mAccountHandler
								.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose = JsonUtil.readValue(result,
								ChaXunResponse.class);

						if (accountRespose == null) {
							mAccountHandler
									.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(accountRespose.getResultCode())) {
							mAccountHandler
									.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo =accountRespose.getErrorMessage();

							mAccountHandler
									.sendEmptyMessage(Constants.FAIL);
						}
					}

				}

				@Override
				protected void onPreExecute() {

				}

			};
			// The endpoint prefix and the JSON query are passed as the task's two arguments.
			task.execute(new String[] {
					"http://api.example/api/getInsuranceList?param=", getJsonString() });
		} else {
			// Without a network, no request is sent; the busy flag is cleared and a 401 is reported.
			isRefresh = false;
			mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}
}
