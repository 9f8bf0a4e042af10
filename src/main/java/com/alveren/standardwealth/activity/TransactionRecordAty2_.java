/*
 * Lists trade records page by page for the filters passed in the launching Intent, with pull-down
 * refresh and pull-up paging. initBody reads the extras and stored user type, binds the XListView
 * to an adapter over lists, and starts the first request through initData. initData serializes a
 * query from getJsonString and runs HttpRequestAsynTask, whose callback stores the parsed reply in
 * mTranResponse and posts a status to mOrderHandler. The handler merges the returned page into
 * lists or reports an error, and clears isRefresh so the next pull may proceed.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 交易记录界面
 */
public class TransactionRecordAty2_ extends CenterBaseActivity implements XListView.IXListViewListener,View.OnClickListener {

	private XListView list_transaction_record;
	private LinearLayout layout;
	private Context mContext;
	private TextView text1,text2,text3;
	/**
	 * The adapter reads this list in place, so it is only cleared or appended to, followed by
	 * notifyDataSetChanged.
	 */
	private List<TransactionResponseModel2> lists = new ArrayList<TransactionResponseModel2>();
	/**
	 * Reassigned to each reply's page of rows before they are appended to lists.
	 */
	private List<TransactionResponseModel2> lists2 = new ArrayList<TransactionResponseModel2>();
	private TransationRecordAdapter_ adapter;
	/**
	 * Filled on the callback and read by the handler after LOAD_DATA is posted.
	 */
	private TransactionResponse mTranResponse;
	private TextView txt_right;
	private String userType;
	private String custName,effectDateStart,effectDateEnd,productState,productName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void initBody() {
		mContext = this;
		userType = SharedPreferencesOper.getString(mContext, "userType");
		// Inflation has to come before initView, which finds views in this layout.
		inflateLaout(this, R.layout.activity_transaction_record_aty,"TransactionRecordAty2_");
		// These filters must be read before initData, since getJsonString puts them into the
		// request.
		productName = getIntent().getStringExtra("productName");
		custName = getIntent().getStringExtra("custName");
		effectDateStart = getIntent().getStringExtra("effectDateStart");
		effectDateEnd = getIntent().getStringExtra("effectDateEnd");
		productState = getIntent().getStringExtra("productState");
		initView();
		list_transaction_record.changeHeaderViewByState();
		// The initial request is page 1 with isHeadRefesh false, which appends to the still-empty
		// list.
		initData();
		super.initBody();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		Utility.setTitle(this, "查询结果");

		list_transaction_record = (XListView)findViewById(R.id.list_transaction_record);
		layout = (LinearLayout)findViewById(R.id.layout);
		layout.setVisibility(View.GONE);
		text1 = (TextView)findViewById(R.id.text1);
		text2 = (TextView)findViewById(R.id.text2);
		text3 = (TextView)findViewById(R.id.text3);
		text1.setOnClickListener(this);
		text2.setOnClickListener(this);
		text3.setOnClickListener(this);
		list_transaction_record.setXListViewListener(this);
		list_transaction_record.setPullRefreshEnable(true);
		// Paging is enabled by the handler only after a reply shows more than one page.
		list_transaction_record.setPullLoadEnable(false);
		list_transaction_record.setIsHideHead(false);//显示头部
		adapter = new TransationRecordAdapter_(mContext,lists);
		list_transaction_record.setAdapter(adapter);
	}
	/**
	 * Built on the main thread, so messages are handled there and can update the list view.
	 */
	private Handler mOrderHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			// During a load-more past page 1, a message with any what other than 201 moves
			// currentPage back one; for example, after asking for page 3 and getting FAIL,
			// currentPage is 2 again.
			if(msg.what!=201&&!isHeadRefesh&&currentPage>1)currentPage--;
			switch(msg.what) {
			case Constants.LOAD_DATA:
				// Only a refresh discards the rows already shown.
				if(isHeadRefesh){
					lists.clear();
				}
				lists2 = mTranResponse.getResponseObject().getData();
				
				// parseInt throws NumberFormatException when totalPages is missing or not numeric.
				totPage = Integer.parseInt(mTranResponse.getResponseObject().getTotalPages());
				lists.addAll(lists2);
				adapter.notifyDataSetChanged();
				list_transaction_record.onLoadFinish();
				// Clearing the flag re-enables onRefresh and onLoadMore.
				isRefresh = false;
				// A reply with totalPages "1" leaves pull-up off; "2" or more turns it on.
				if(totPage>1){
					list_transaction_record.setPullLoadEnable(true);
				}
				
				break;
			case Constants.NET_ERROR:// 网络异常
				ShowMessage.displayToast(mContext, "网络异常请检测网络!");
				list_transaction_record.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(mContext, "提示：暂无符合条件的交易记录！");
				list_transaction_record.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.FAIL:
				// The same toast as an empty result; the server's error text goes only to
				// HttpConstants.errorInfo.
				ShowMessage.displayToast(mContext, "提示：暂无符合条件的交易记录！");
				list_transaction_record.onLoadFinish();
				isRefresh = false;
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Set for the life of one request; while true, pulls are ignored.
	 */
	private boolean isRefresh = false;
	/**
	 * True for refresh, false for load-more; read by the handler to clear or append and to decide
	 * the page rollback.
	 */
	private boolean isHeadRefesh;
	private int currentPage = 1;
	private int pageNum = F.pageNum;
	/**
	 * Zero until the first successful reply.
	 */
	private int totPage = 0;
	/**
	 * 获取网络数据
	 */
	private void initData() {
		// Set before checking the network, because the no-network branch also reaches the handler,
		// which resets it.
		isRefresh = true;
		if(CheckNetWork.isNetWork(mContext)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {
				@Override
				protected void onPreExecute() {

				}
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG","result:"+result);
					// An empty result is reported as a network error.
					if ("".equals(result)) {
						mOrderHandler.sendEmptyMessage(Constants.NET_ERROR);	// 网络异常
					} else {
						mTranResponse = JsonUtil.readValue(result,TransactionResponse.class);
						// Unparseable replies give DATA_ERROR; resultCode "1" gives LOAD_DATA;
						// every other code gives FAIL.
						if(mTranResponse == null){
							mOrderHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							if("1".equals(mTranResponse.getResultCode())){
								mOrderHandler.sendEmptyMessage(Constants.LOAD_DATA);
							}else{
								HttpConstants.errorInfo = mTranResponse.getErrorMessage();
								mOrderHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The serialized JSON goes into the query string unencoded; custName and productName
			// were URL-encoded before serialization.
			task.execute("http://trade.example/api/getTradeRecord?param="+getJsonString());
		}else{
			mOrderHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}
	private String getJsonString() {
		TradeRequestModel mModel = new TradeRequestModel();
		mModel.setOperateType("0");
		TradeRequestBean mBean = new TradeRequestBean();
		// Types 4 and 3 send their stored custId in single quotes; types 1 and 2 send their stored
		// pid, also quoted, in custIds with an empty pid; other types set neither.
		if("4".equals(userType) || "3".equals(userType)){
			mBean.setCustIds("'"+SharedPreferencesOper.getString(mContext, "custId")+"'");
			mBean.setPid("");
		}else if("1".equals(userType) || "2".equals(userType)){// 合伙人和员工传pid
			mBean.setPid("");
			mBean.setCustIds("'"+SharedPreferencesOper.getString(mContext, "pid")+"'");
			
		}
		mBean.setCurrentPage(currentPage+"");
		mBean.setPageSize(pageNum+"");
		mBean.setProductState(productState);
		try {
			// A missing custName or productName extra makes URLEncoder.encode throw
			// NullPointerException; UTF-8 is always available, so the catch should not run.
			mBean.setCustName(URLEncoder.encode(custName, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		mBean.setEffectDateEnd(effectDateEnd);
		mBean.setEffectDateStart(effectDateStart);
		try {
			mBean.setProductName(URLEncoder.encode(productName, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		mModel.setRequestObject(mBean);
		Log.i("TAG",JsonUtil.getJson(mModel));
		// getJson runs twice, once for the log line and once for the return value.
		return JsonUtil.getJson(mModel);
	}
	@Override
	public void onRefresh() {
		if(!isRefresh){
			isHeadRefesh = true;
			// A refresh resets to the first page.
			currentPage = 1;
			initData();
		}
	}

	@Override
	public void onLoadMore() {
		if(!isRefresh){
			isHeadRefesh = false;
			// For example, with totPage 2 and currentPage 2, the increment gives 3, so the
			// last-page toast shows and paging is disabled until a refresh.
			currentPage ++;
			if(currentPage<=totPage){
				initData();
			}else{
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
			
			break;
		case R.id.text2:
			
			break;
		case R.id.text3:
			
			break;

		default:
			break;
		}
	}
}
