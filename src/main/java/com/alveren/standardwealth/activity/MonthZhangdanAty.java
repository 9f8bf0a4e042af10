/*
 * Shows a paged monthly statement in a pull-to-refresh list, six months per page, newest first.
 * The starting month comes from the "endDate" intent extra. initDate turns it into a six-month
 * window and a month list, getJsonString sends the window's start and end with the stored uid, and
 * fillData merges the reply's pay, trade and amount lists into one row per month. Loading more
 * moves the window back six months and appends rows, while refreshing clears the list and rebuilds
 * it from the original month. The isRefresh flag is set when a request starts and cleared by
 * mHandler, which blocks overlapping requests.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MonthZhangdanAdapter;
import com.alveren.standardwealth.bean.AmountListBean;
import com.alveren.standardwealth.bean.MonthZhangdanBean;
import com.alveren.standardwealth.bean.PayListBean;
import com.alveren.standardwealth.bean.TradeListBean;
import com.alveren.standardwealth.bean.ZhangdanBean;
import com.alveren.standardwealth.bean.ZhangdanRequest;
import com.alveren.standardwealth.bean.ZhangdanResponse;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class MonthZhangdanAty extends CenterBaseActivity implements XListView.IXListViewListener{
	private Context context;
	private XListView listview;
	private MonthZhangdanAdapter adapter;
	/**
	 * data is the adapter's list; data2 collects one page of rows in fillData before they are
	 * appended.
	 */
	private List<MonthZhangdanBean> data=new ArrayList<MonthZhangdanBean>();
	private List<MonthZhangdanBean> data2=new ArrayList<MonthZhangdanBean>();
	private String startDate;
	private String endDate;
	/**
	 * endDate2 keeps the month from the intent so a refresh can return to it, while endDate and
	 * startDate move back with each page.
	 */
	private String endDate2;
	private String lastStartDate;
	private SimpleDateFormat format;
	private Date date;
	private Calendar calendar,calendar2;
	private ZhangdanResponse response;
	private List<String> dateList=new ArrayList<String>();
	private boolean isRefresh = false;
	private boolean isHeadRefesh;
	private int currentPage = 1;
	private int pageNum = F.pageNum10;
	private int totPage = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context=MonthZhangdanAty.this;
		inflateLaout(MonthZhangdanAty.this, R.layout.activity_listview,
				"MonthZhangdanAty");
		Utility.setTitle(MonthZhangdanAty.this, "月账单");
		// Months are handled as year-month text, and both parse and format use this pattern, so
		// comparing two strings compares months.
		format=new SimpleDateFormat("yyyy-MM");
		endDate=getIntent().getStringExtra("endDate");
		endDate2=endDate;
		initDate();
		listview=(XListView) findViewById(R.id.listview);
		listview.setXListViewListener(this);
		listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(true);
		listview.setIsHideHead(true);
		adapter=new MonthZhangdanAdapter(context, data);
		listview.setAdapter(adapter);
		listview.changeHeaderViewByState();
		initData();
	}
	// Builds the six months ending at endDate2, newest first
	private void initDate(){
		 dateList.clear();
		 
		 calendar=Calendar.getInstance();
		 
		 try {
			date=format.parse(endDate2);
			calendar.setTime(date);
			// Going back five months gives a six-month window that includes endDate2; from January
			// the window starts in August of the previous year.
			calendar.add(Calendar.MONTH, -5);
			startDate=format.format(calendar.getTime());
			Log.e("TAG", "startDate"+startDate);
			calendar2=Calendar.getInstance();
			calendar2.setTime(date);
			dateList.add(endDate2);
			for (int i = 1; i < 6; i++) {
				calendar2.add(Calendar.MONTH, -1);
				dateList.add(format.format(calendar2.getTime()));
				 
			}
			Log.e("TAG", dateList.toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		
		// Resets the moving endDate so the next request covers the window just built.
		endDate=endDate2;
	}
	private void initData(){
		if (CheckNetWork.isNetWork(MonthZhangdanAty.this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void onPreExecute() {

				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result"+result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								ZhangdanResponse.class);

						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode()) ) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}

				}
			};

			// Set before the request goes out; mHandler clears it on every message, including the
			// no-network case below.
			isRefresh = true;
			// The request JSON is appended directly as the param query value.
			task.execute("http://service.example/api/getMyAccountDetail?param="+getJsonString()
					);

		}else{
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}
	private void fillData(){
		data2.clear();
		// Each list is searched separately, and a month with no matching entry keeps that field
		// unset on its row.
		List<PayListBean> payListBeans=response.getResponseObject().getPayList();
		List<TradeListBean> tradeListBeans=response.getResponseObject().getTradeList();
		List<AmountListBean> amountListBeans=response.getResponseObject().getAmountList();
		// Walks the six months in dateList order, so rows come out newest first.
		for (int m = 0; m < 6; m++) {
			String dateStr=dateList.get(m);
		MonthZhangdanBean bean=new MonthZhangdanBean();
			bean.setDate(dateStr);

			if (payListBeans!=null&&payListBeans.size()>0) {
				for (int i = 0; i < payListBeans.size(); i++) {
					String add_time=payListBeans.get(i).getAdd_time();
					String grant_money=payListBeans.get(i).getGrant_money();
					String d="";
					
					try {
						// Parsing with the year-month pattern reads only the leading year and
						// month, so a timestamp that also has a day and time still reduces to its
						// month; text that fails to parse leaves d empty, and it never matches.
						d=format.format(format.parse(add_time));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					// Only the first entry in a month is used; later entries for the same month
					// are skipped.
					if (dateStr.equals(d)) {
						bean.setGrant_money(grant_money);
						break;
					}
				}




			}
			if (tradeListBeans!=null&&tradeListBeans.size()>0) {
				for (int i = 0; i < tradeListBeans.size(); i++) {
					String add_time=tradeListBeans.get(i).getTransmey_date();
					String trade_amount=tradeListBeans.get(i).getTrade_amount();
					String d="";
					
					try {
						d=format.format(format.parse(add_time));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					if (dateStr.equals(d)) {
						bean.setTrade_amount(trade_amount);
						break;
					}
				}




			}
			if (amountListBeans!=null&&amountListBeans.size()>0) {
				for (int i = 0; i < amountListBeans.size(); i++) {
					String add_time=amountListBeans.get(i).getAdd_time();
					String stimated_earnings_amount=amountListBeans.get(i).getEstimated_earnings_amount();
					String d="";
					
					try {
						d=format.format(format.parse(add_time));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					if (dateStr.equals(d)) {
						bean.setEstimated_earnings_amount(stimated_earnings_amount);
						break;
					}
				}




			}
			
		data2.add(bean);
	}
	
		
		// Rows are appended, so after a load more the older months follow those already shown.
		data.addAll(data2);
		adapter.notifyDataSetChanged();
	}
	
	private String getJsonString() {
		ZhangdanRequest request=new ZhangdanRequest();
		ZhangdanBean bean=new ZhangdanBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setStartDate(startDate);
		bean.setEndDate(endDate);
		request.setTerminalType("3");
		request.setRequestObject(bean);
		request.setOperateType("1");
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	@Override
	public void onRefresh() {
		// Ignored while a request is in flight; otherwise the list is emptied and the window is
		// rebuilt from endDate2, so a refresh always returns to the first page.
		if (!isRefresh) {
			isHeadRefesh = true;
			currentPage = 1;
			data.clear();
			initDate();
			initData();
		}
	}

	@Override
	public void onLoadMore() {
		if (!isRefresh) {
			isHeadRefesh = false;
			currentPage++;
			// Saved so mHandler can put startDate back when it rolls back this page.
			lastStartDate=startDate;
			dateList.clear();
			try {
				
				Log.e("TAG", "endDate"+endDate);
			date=format.parse(startDate);
			 calendar.setTime(date);
			// The new page ends one month before the current start and reaches five months further
			// back; with a start of March, the next page covers September of the previous year
			// through February.
			calendar.add(Calendar.MONTH, -1);
			endDate=format.format(calendar.getTime());
			date=format.parse(endDate);
			calendar.setTime(date);
				calendar.add(Calendar.MONTH, -5);
				startDate=format.format(calendar.getTime());
				Log.e("TAG", "startDate"+startDate);
				calendar2=Calendar.getInstance();
				calendar2.setTime(date);
				dateList.add(endDate);
				for (int i = 1; i < 6; i++) {
					calendar2.add(Calendar.MONTH, -1);
					dateList.add(format.format(calendar2.getTime()));
					 
				}
				Log.e("TAG", dateList.toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			
			initData();
		}
	}
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			isRefresh = false;
			// 加载更多失败时退回原来的月份段，下次仍从这里加载
			if (msg.what!=201&&!isHeadRefesh&&currentPage>1) {
				currentPage--;
				startDate=lastStartDate;
			}
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				listview.onLoadFinish();
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				listview.onLoadFinish();
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				listview.onLoadFinish();
				break;
			case Constants.LOAD_DATA:
				// fillData reads the response field stored by the request callback, so it runs
				// only after a reply with result code "1".
				fillData();
				listview.onLoadFinish();
				break;

			default:
				break;
			}
		}
	};

}
