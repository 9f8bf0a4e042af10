/*
 * Lists the user's recent investments grouped by month in a pull-to-refresh XListView, paging
 * through server results with load-more. chaXun sends the uid, the page number, a page size of "6"
 * and an optional date range taken from DateSelectAct's result. Its callback stores the parsed
 * reply in response and posts a Constants code to mHandler. fillData flattens each month into a
 * header row followed by one row per trade and appends them to lists, the list given to the
 * adapter. isRefresh blocks a second request while one is pending, isHeadRefesh tells fillData
 * whether to clear lists, and lastMonth carries the last month seen, so a month split across two
 * pages gets no second header.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.BiaoZTouZiListAdapter;
import com.alveren.standardwealth.bean.BiaoZJiaoYiRequestBean;
import com.alveren.standardwealth.bean.BiaoZJiaoYiRequestModel;
import com.alveren.standardwealth.bean.BiaoZTouZiResponse;
import com.alveren.standardwealth.bean.DataBean;
import com.alveren.standardwealth.bean.MouthDatas;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 标准证券 - 近期投资
 * */
public class BiaoZTouZhiListAct extends CenterBaseActivity implements
		View.OnClickListener, XListView.IXListViewListener {

	private Context context;
	private TextView mshowText, date_txt;
	private Button back, btn_submit;
	private XListView listview;
	private BiaoZTouZiListAdapter adapter;
	private LinearLayout linear_no_data;
	/**
	 * Rows shown by the adapter, which receives this same list in initView; fillData changes it in
	 * place and then notifies the adapter.
	 */
	private List<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>();
	private BiaoZTouZiResponse response;
	private HashMap<String, Object> map;
	/**
	 * Rows built from a single reply; they are appended to lists at the end of fillData.
	 */
	private List<HashMap<String, Object>> orders = new ArrayList<HashMap<String, Object>>();
	/**
	 * Query range sent with each request; both are empty until DateSelectAct returns a range.
	 */
	private String startDate = "", endDate = "";
	/**
	 * True for a pull-down or a new date range, where fillData clears lists first; false for
	 * load-more, which appends.
	 */
	private boolean isHeadRefesh;	

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
	}

	@Override
	protected void initBody() {
		context = this;
		inflateLaout(this, R.layout.act_biaozhun_touzi,"BiaoZTouZhiListAct");
		initView();
	}

	private void initView() {
		Utility.setTitle(this, "近期投资");
		date_txt = (TextView) findViewById(R.id.date);
		date_txt.setVisibility(View.GONE);
		linear_no_data = (LinearLayout) findViewById(R.id.linear_no_data);
		listview = (XListView) findViewById(R.id.listview);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);
		listview.setXListViewListener(this);
		listview.setPullRefreshEnable(true);
		// Load-more stays off until fillData sees more than one total page.
		listview.setPullLoadEnable(false);
		listview.setIsHideHead(true);
		adapter = new BiaoZTouZiListAdapter(context, lists);
		listview.setAdapter(adapter);
		listview.changeHeaderViewByState();
		// The first page loads at once with isHeadRefesh still false, so it appends to lists,
		// which starts empty.
		chaXun();
	}

	private void chaXun() {
		if (CheckNetWork.isNetWork(context)) {
			// Set before sending, so onRefresh and onLoadMore ignore gestures until mHandler
			// clears it.
			isRefresh = true;
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil
								.readValue(result, BiaoZTouZiResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

				// Overridden with an empty body, so the base class's onPreExecute body is skipped
				// for this request.
				@Override
				protected void onPreExecute() {
				}

			};
			String url = "http://wx.fundsite.example/api/getBzzqInvestmentList";
			task.execute(new String[] { url + "?param="
					+ getProductInfoJsonString() });
		} else {
			// When offline, NET_ERROR is posted directly, so the handler still clears isRefresh
			// and ends the list's loading state.
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}

	private String getProductInfoJsonString() {
		BiaoZJiaoYiRequestModel request = new BiaoZJiaoYiRequestModel();
		// 赋值
		request.setTerminalType("3");
		BiaoZJiaoYiRequestBean bean = new BiaoZJiaoYiRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		// currentPage starts at 1 and is changed by onRefresh, onLoadMore and onActivityResult.
		bean.setCurrentPage(currentPage + "");
		bean.setPageNum("6");
		bean.setStartDate(startDate);
		bean.setEndDate(endDate);
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	/**
	 * Month of the last entry of the previous page; it is reset to empty whenever paging restarts
	 * at page 1.
	 */
	private String lastMonth = "";

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Any reply ends the pending state, which re-enables refresh and load-more.
			isRefresh = false;
			// This runs before dispatch. For a load-more past page 1, currentPage is stepped back
			// by one unless msg.what is 201; e.g. page 3 becomes 2, so the next onLoadMore asks
			// for page 3 again.
			if (msg.what != 201 && !isHeadRefesh && currentPage > 1) currentPage--;
			switch (msg.what) {
			case Constants.LOAD_DATA:
				fillData();
				break;
			case Constants.NET_ERROR:
				listview.onLoadFinish();
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				listview.onLoadFinish();
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				listview.onLoadFinish();
				// 数据交互异常
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		};
	};
	private List<MouthDatas> datas = new ArrayList<MouthDatas>();

	private void fillData() {
		if (isHeadRefesh) {
			lists.clear();
		}
		// totPage is parsed from the reply's total-pages string; a non-numeric value throws
		// NumberFormatException here.
		totPage = Integer.parseInt(response.getResponseObject().getTotalPages());
		datas = response.getResponseObject().getData();
		orders = new ArrayList<HashMap<String, Object>>();
		if (datas != null && datas.size() > 0) {
			for (int i = 0; i < datas.size(); i++) {
				// A month different from lastMonth gets a header row that holds only "mounth";
				// every other key is set to "" for the adapter.
				if (!lastMonth.equals(datas.get(i).getMonth())) {
					map = new HashMap<String, Object>();
					map.put("mounth", datas.get(i).getMonth());
					map.put("time", "");
					map.put("state", "");
					map.put("name", "");
					map.put("state1", "");
					map.put("time1", "");
					map.put("tzje", "");
					map.put("gmzt", "");
					map.put("cpzt", "");
					map.put("dqsj", "");
					map.put("tzsj", "");
					map.put("TradAddtimes", "");
					map.put("productId", "");
					map.put("last_one", "");
					orders.add(map);

				} else if (lastMonth.equals(datas.get(0).getMonth())) {
					// 是同一个月
					if (lists != null && lists.size() > 0) {
						int all = lists.size();
						map = new HashMap<String, Object>();
						map.put("mounth", "");
						map.put("time", lists.get(all - 1).get("time"));
						map.put("state", lists.get(all - 1).get("state"));
						map.put("name", lists.get(all - 1).get("name"));
						map.put("state1", lists.get(all - 1).get("state1"));
						map.put("time1", lists.get(all - 1).get("time1"));
						map.put("tzje", lists.get(all - 1).get("tzje"));
						map.put("gmzt", lists.get(all - 1).get("gmzt"));
						map.put("cpzt", lists.get(all - 1).get("cpzt"));
						map.put("dqsj", lists.get(all - 1).get("dqsj"));
						map.put("tzsj", lists.get(all - 1).get("tzsj"));
						map.put("TradAddtimes", lists.get(all - 1).get("TradAddtimes"));
						map.put("productId", lists.get(all - 1).get("productId"));
						map.put("last_one", "0");
						lists.remove(all - 1);
						lists.add(map);
					}

				}
				// Each trade becomes one row. Several values are stored under two keys, and
				// last_one is "1" only on the month's final trade.
				if (datas.get(i).getTrade() != null
						&& datas.get(i).getTrade().size() > 0) {
					List<DataBean> data = datas.get(i).getTrade();
					for (int k = 0; k < data.size(); k++) {
						map = new HashMap<String, Object>();
						map.put("mounth", "");
						map.put("time", data.get(k).getAddtimes());
						map.put("state", data.get(k).getProductStatus());
						map.put("name", data.get(k).getProductName());
						map.put("state1", data.get(k).getStatus());
						map.put("time1", data.get(k).getEndDate());
						map.put("tzje", data.get(k).getProductTotalMoney());
						map.put("gmzt", data.get(k).getProductStatus());
						map.put("cpzt", data.get(k).getStatus());
						map.put("dqsj", data.get(k).getEndDate());
						map.put("tzsj", data.get(k).getTradAddtimes());
						map.put("TradAddtimes", data.get(k).getTradAddtimes());
						map.put("productId", data.get(k).getProductId());
						if (k == data.size() - 1) {
							map.put("last_one", "1");
						} else {
							map.put("last_one", "0");
						}
						orders.add(map);
					}
				}
			}
			// Kept for the next page's comparison at the month-header check.
			lastMonth = datas.get(datas.size()-1).getMonth();
			lists.addAll(orders);
			adapter.notifyDataSetChanged();
			if(lists.size()>0 && currentPage==1){
				listview.setSelection(1);
			}
			listview.onLoadFinish();
			isRefresh = false;
			// Load-more turns on once more than one page exists. onLoadMore past totPage, or an
			// empty first page, turns it off again.
			if (totPage > 1) {
				listview.setPullLoadEnable(true);
			}
		} else {
			// An empty reply on page 1 clears the old rows; on later pages the existing rows stay
			// and only the toast shows.
			if (currentPage == 1) {
				lists.clear();
				adapter.notifyDataSetChanged();
				listview.setPullLoadEnable(false);
			}
			listview.onLoadFinish();
			Toast.makeText(context, "暂无记录", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Casts any non-null value to String, so a value of another type throws ClassCastException.
	 */
	public String nullToEmpty(Object str){
		if(str==null){
			return "";
		}else{
			return (String)str;
		}
	}

	/**
	 * Maps the codes "20", "222" and "224" to labels; other codes give "", and a null type throws.
	 */
	public String getType(String type) {
		return type.equals("20") ? "认购" : type.equals("222") ? "金汇宝充值"
				: type.equals("224") ? "金汇宝提现" : "";
	}
	
	/**
	 * Null-safe. Object.equals matches only the String codes "0", "2", "6", "8" and "9"; anything
	 * else gives "".
	 */
	public String getState(Object state) {
		return state == null ? "" : state.equals("0") ? "待确认"
				: state.equals("2") ? "确认中"
						: state.equals("6") ? "已撤销"
								: state.equals("8") ? "确认成功"
										: state.equals("9") ? "确认失败" : "";
	}

	/**
	 * Inserts dashes after the 4th and 6th characters of an 8-character string, e.g. "abcdefgh"
	 * becomes "abcd-ef-gh"; any other length returns a fixed error text.
	 */
	public String formatTime(String time) {
		return time.length() == 8 ? new StringBuilder().append(time.substring(0, 4)).append("-").append(time.substring(4, 6)).append("-").append(time.substring(6, 8)).toString() : "日期格式不对";
	}

	/**
	 * True while a chaXun request is pending.
	 */
	private boolean isRefresh=false;
	private int currentPage=1;
	private int pageNum=F.pageNum10;
	private int totPage=0;//总页数
	/**
	 * Resets paging, so fillData clears lists and the first month gets a fresh header.
	 */
	@Override
	public void onRefresh() {
		// 头部刷新
		if(!isRefresh){
			isHeadRefesh = true;
			lastMonth = "";
			currentPage = 1;
			chaXun();
		}
	}

	/**
	 * currentPage is incremented before the check. Past totPage the request is skipped and
	 * load-more is turned off, which leaves currentPage one beyond totPage: with totPage 2 and
	 * page 2 shown, it becomes 3.
	 */
	@Override
	public void onLoadMore() {
		// 尾部加载更多
		if(!isRefresh){
			isHeadRefesh = false;
			currentPage++;
			if(currentPage<=totPage){
				chaXun();
			}else{
				listview.onLoadFinish();
				listview.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		} else if (v.equals(btn_submit)) {
			Intent in = new Intent(this, DateSelectAct.class);
			startActivityForResult(in, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// DateSelectAct 交回的查询期间
		if (resultCode == RESULT_OK) {
			// These extras become the query range for this request and every later one until the
			// next selection.
			startDate = data.getStringExtra("startDate");
			endDate = data.getStringExtra("endDate");
			// Same reset as onRefresh, so the new range starts from page 1 with an empty list.
			isHeadRefesh = true;
			lastMonth = "";
			currentPage = 1;
			chaXun();
		}
	}

}
