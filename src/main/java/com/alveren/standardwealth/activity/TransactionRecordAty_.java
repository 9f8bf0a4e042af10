/*
 * Shows a paged list of the user's trade records, filtered by one of three tabs, and opens a
 * search screen from the title bar. initBody reads the user type, builds the views and calls
 * initData, which sends page currentPage for the current productState. The async callback stores
 * the parsed reply in mTranResponse and posts a status code to mOrderHandler, which updates the
 * shared lists on the main thread and ends the list's loading state. onRefresh, onLoadMore and the
 * tab clicks each set currentPage, isHeadRefesh or productState before calling initData, because
 * getJsonString reads these fields when the request is built.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.TransationRecordAdapter_;
import com.alveren.standardwealth.bean.TradeRequestBean;
import com.alveren.standardwealth.bean.TradeRequestModel;
import com.alveren.standardwealth.bean.TransactionResponse;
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
import com.alveren.standardwealth.model.TransactionResponseModel2;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class TransactionRecordAty_ extends CenterBaseActivity implements
		XListView.IXListViewListener, View.OnClickListener {
	private XListView list_transaction_record;
	// 适配器
	private TransationRecordAdapter_ adapter;
	// 上下文参数
	private Context mContext;
	// 返回数据实体类
	private TransactionResponse mTranResponse;

	/**
	 * lists is the list the adapter holds and it collects every loaded page, while lists2 only
	 * points at the page that arrived last.
	 */
	private List<TransactionResponseModel2> lists = new ArrayList<TransactionResponseModel2>();
	private List<TransactionResponseModel2> lists2 = new ArrayList<TransactionResponseModel2>();


	/**
	 * Sent as productState in each request; it starts at ONSTATE, the same value the text2 tab
	 * sets.
	 */
	private String productState = ONSTATE;
	
	private  String userType;
	private static final String ONSTATE = "10";
	private static final String TOMORROWSTATE = "11";
	/**
	 * Runs on the main thread and reads mTranResponse, which the request callback sets just before
	 * it posts LOAD_DATA.
	 */
	private Handler mOrderHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != 201 && !isHeadRefesh && currentPage > 1) currentPage--;
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// A head refresh or tab switch replaces the rows, while a load-more appends to
				// them.
				if (isHeadRefesh) {
					lists.clear();
				}
				lists2 = mTranResponse.getResponseObject().getData();
				// The total page count comes from the server as a string; a value that is not a
				// number makes parseInt throw here.
				totPage = Integer.parseInt(mTranResponse.getResponseObject()
						.getTotalPages());
				lists.addAll(lists2);
				adapter.notifyDataSetChanged();
				list_transaction_record.onLoadFinish();
				isRefresh = false;
				// Load-more is switched on only when more than one page exists; onLoadMore
				// switches it off once the pages run out.
				if (totPage > 1) {
					list_transaction_record.setPullLoadEnable(true);
				}
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(mContext, "网络异常请检测网络!");
				list_transaction_record.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(mContext, "提示：您的店铺暂无交易记录！");
				list_transaction_record.onLoadFinish();
				isRefresh = false;
				break;
			// FAIL shows the same fixed text as DATA_ERROR, and the server message in
			// HttpConstants.errorInfo is not shown on this screen.
			case Constants.FAIL:
				ShowMessage.displayToast(mContext, "提示：您的店铺暂无交易记录！");
				list_transaction_record.onLoadFinish();
				isRefresh = false;
				break;
			default:
				break;
			}
		}
	};

	// 刷新标识符
	private boolean isRefresh = false;
	// 是否是头刷新标识符
	private boolean isHeadRefesh;
	// 请求参数currentPage（当前页）
	private int currentPage = 1;
	// 请求参数pageNum（每页请求个数）
	private int pageNum = F.pageNum;
	// 总页数
	private int totPage = 0;


	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView txt_right;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// userType has to be read before initData, since getJsonString uses it to pick the id it
		// sends, and initView has to run first so that the handler has a list view and adapter.
		mContext = this;
		userType=SharedPreferencesOper.getString(mContext, "userType");
		inflateLaout(this, R.layout.activity_transaction_record_aty,
				"TransactionRecordAty_");
		initView();
		list_transaction_record.changeHeaderViewByState();
		initData();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "投资记录");
		list_transaction_record = (XListView) findViewById(R.id.list_transaction_record);
		text1 = (TextView) findViewById(R.id.text1);
		text2 = (TextView) findViewById(R.id.text2);
		text3 = (TextView) findViewById(R.id.text3);
		txt_right = (TextView)findViewById(R.id.txt_right);
		txt_right.setVisibility(View.VISIBLE);
		txt_right.setOnClickListener(this);
		txt_right.setText("查询");
		txt_right.setTextColor(Color.GRAY);
		text1.setOnClickListener(this);
		text2.setOnClickListener(this);
		text3.setOnClickListener(this);
		list_transaction_record.setXListViewListener(this);
		list_transaction_record.setPullRefreshEnable(true);
		list_transaction_record.setPullLoadEnable(false);
		list_transaction_record.setIsHideHead(false);
		// The adapter is given lists itself, so the clear and addAll calls in the handler only
		// need notifyDataSetChanged to show up.
		adapter = new TransationRecordAdapter_(mContext, lists);
		list_transaction_record.setAdapter(adapter);
	}

	/**
	 * 获取数据
	 */
	private void initData() {
		// Stays true until the handler takes a result, so onRefresh and onLoadMore do nothing
		// while a request is still open.
		isRefresh = true;
		if (CheckNetWork.isNetWork(mContext)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {

				@Override
				protected void onPreExecute() {

				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result is taken as a network failure, a reply that cannot be parsed
					// gives DATA_ERROR, and only a resultCode of "1" leads to LOAD_DATA.
					if ("".equals(result)) {
						mOrderHandler
								.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						mTranResponse = JsonUtil.readValue(result,
								TransactionResponse.class);

						if (mTranResponse == null) {
							mOrderHandler
									.sendEmptyMessage(Constants.DATA_ERROR);
						} else {

							if ("1".equals(mTranResponse
									.getResultCode())) {
								mOrderHandler
										.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								// The server message goes into a static field that other screens
								// also read.
								HttpConstants.errorInfo = mTranResponse
										.getErrorMessage();
								mOrderHandler
										.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("http://wx.records.example/api/getTradeRecord?param=" + getJsonString());
		} else {
			// With no network the handler is still told, so the list's loading state ends and
			// isRefresh is reset.
			mOrderHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}

	private String getJsonString() {
		TradeRequestModel request = new TradeRequestModel();
		request.setOperateType("0");
		TradeRequestBean requestBean = new TradeRequestBean();
		// User types 1 and 2 send the stored pid as custIds, and types 3 and 4 send the stored
		// custId; any other value leaves both pid and custIds unset.
		if ("1".equals(userType) || "2".equals(userType)) {
			requestBean.setPid("");
			requestBean.setCustIds("'"+SharedPreferencesOper.getString(mContext, "pid")+"'");
		} else if ("4".equals(userType) || "3".equals(userType)) {
			requestBean.setCustIds("'"+SharedPreferencesOper.getString(mContext, "custId")+"'");
			requestBean.setPid("");
		}

		// Page number and page size travel as strings, so currentPage 2 is sent as "2".
		requestBean.setCurrentPage(new StringBuilder(String.valueOf(currentPage)).toString());
		requestBean.setPageSize(new StringBuilder(String.valueOf(pageNum)).toString());
		requestBean.setProductState(productState);
		request.setRequestObject(requestBean);
		Log.i("TAG", JsonUtil.getJson(request));

		return (JsonUtil.getJson(request));
	}

	@Override
	public void onRefresh() {
		// Pull-down always starts again from page 1, and the handler then clears the old rows.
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
			// With totPage 3 and page 3 shown, currentPage becomes 4, which is more than 3, so no
			// request is sent and load-more is switched off.
			currentPage++;
			if (currentPage <= totPage) {
				initData();
			} else {
				list_transaction_record.onLoadFinish();
				list_transaction_record.setPullLoadEnable(false);
				ShowMessage.displayToast(mContext, "当前是最后一页了！");
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text1:
			text1.setTextColor(Color.parseColor("#ffffff"));
			text1.setBackgroundResource(R.drawable.search_bg1);

			text2.setTextColor(Color.parseColor("#000000"));
			text2.setBackgroundResource(R.drawable.search_bg2);

			text3.setTextColor(Color.parseColor("#000000"));
			text3.setBackgroundResource(R.drawable.search_bg2);

			// An empty productState is sent as it is; each tab also resets paging and clears the
			// rows before it loads.
			productState = "";
			currentPage = 1;
			isHeadRefesh = true;
			lists.clear();
			adapter.notifyDataSetChanged();
			list_transaction_record.changeHeaderViewByState();
			initData();
			break;
		case R.id.text2:
			text2.setTextColor(Color.parseColor("#ffffff"));
			text2.setBackgroundResource(R.drawable.search_bg1);

			text1.setTextColor(Color.parseColor("#000000"));
			text1.setBackgroundResource(R.drawable.search_bg2);

			text3.setTextColor(Color.parseColor("#000000"));
			text3.setBackgroundResource(R.drawable.search_bg2);

			productState = ONSTATE;
			currentPage = 1;
			lists.clear();
			adapter.notifyDataSetChanged();
			isHeadRefesh = true;
			list_transaction_record.changeHeaderViewByState();
			initData();
			break;
		case R.id.text3:
			text3.setTextColor(Color.parseColor("#ffffff"));
			text3.setBackgroundResource(R.drawable.search_bg1);

			text2.setTextColor(Color.parseColor("#000000"));
			text2.setBackgroundResource(R.drawable.search_bg2);

			text1.setTextColor(Color.parseColor("#000000"));
			text1.setBackgroundResource(R.drawable.search_bg2);

			productState = TOMORROWSTATE;
			currentPage = 1;
			lists.clear();
			adapter.notifyDataSetChanged();
			isHeadRefesh = true;
			list_transaction_record.changeHeaderViewByState();
			initData();
			break;
			case R.id.txt_right:
				// Opens the search screen with no extras; the search filters are entered there.
				Intent intent = new Intent(mContext,TransactionRecordSeachAty_.class);
				mContext.startActivity(intent);
				break;
		}
	}
}
