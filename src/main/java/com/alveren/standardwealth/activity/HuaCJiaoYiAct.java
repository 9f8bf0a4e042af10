/*
 * Shows a paged list of trade records between a start and an end date. initView sets the default
 * range from one month before today through today, wires the XListView and its adapter over lists,
 * and runs the first query. chaXun sends the current page, page size and dates, and the reply is
 * posted to mHandler as a code; on LOAD_DATA, fillData turns each trade into a HashMap row.
 * Refresh, load-more and the query button set isHeadRefesh and currentPage before calling chaXun,
 * and isRefresh holds off pull gestures while a request is pending. The date views open a
 * DatePickerDialog, and mark records which end of the range is being edited.
 */
package com.alveren.standardwealth.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.HuaCJiaoYiListAdapter;
import com.alveren.standardwealth.bean.HuaCJiaoYiRequestBean;
import com.alveren.standardwealth.bean.HuaCJiaoYiRequestModel;
import com.alveren.standardwealth.bean.HuaCJiaoYiResponse;
import com.alveren.standardwealth.bean.HuaCJiaoYiResponseBean;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import com.alveren.standardwealth.common.Constants;

// 交易明细
public class HuaCJiaoYiAct extends CenterBaseActivity implements View.OnClickListener, XListView.IXListViewListener {

	private Button back, btn1;
	private TextView mshowText;
	private XListView listview;
	private TextView txt1, txt2;
	private HuaCJiaoYiListAdapter adapter;
	/**
	 * This is the same instance handed to the adapter. It is only ever cleared or appended to,
	 * never replaced.
	 */
	private List<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>();
	/**
	 * Holds the rows of one page. It is rebuilt on every fillData call and then appended to lists.
	 */
	private List<HashMap<String, Object>> orders = new ArrayList<HashMap<String, Object>>();
	private HashMap<String, Object> map;
	/**
	 * Dates are sent as yyyy-MM-dd strings. They are set in initView and replaced by the date
	 * picker.
	 */
	private String startDate = "";
	private String endDate = "";
	private HuaCJiaoYiResponse response;
	private Context context;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
  
	protected void initBody() {
		context = this;

		inflateLaout(this, R.layout.act_huachuang_jiaoyi, "HuaCJiaoYiAct");
		initView();
	}

	@SuppressLint("SimpleDateFormat")
	private void initView() {
		Utility.setTitle(this, "交易明细");
		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		btn1 = (Button) findViewById(R.id.btn1);
		listview = (XListView) findViewById(R.id.listview);

		// If the previous month is shorter than the current day of the month, the calendar clamps
		// the day to that month's last day.
		Date date = new Date();// 取时间
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		calendar.add(calendar.MONTH, -1);// 把日期往前减少一个月
		date = calendar.getTime(); // 一个月前的日期
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		startDate = formatter.format(date);

		Date date1 = new Date();// 取时间
		endDate = formatter.format(date1);
		txt1.setText(startDate);
		txt2.setText(endDate);

		// Load-more starts off and is switched on only when fillData sees more than one page.
		listview.setXListViewListener(this);
		listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(false);
		listview.setIsHideHead(true);
		adapter = new HuaCJiaoYiListAdapter(context, lists);
		listview.setAdapter(adapter);
		listview.changeHeaderViewByState();

		btn1.setOnClickListener(this);
		txt1.setOnClickListener(this);
		txt2.setOnClickListener(this);

		chaXun();
	}

	private void chaXun() {
		if (CheckNetWork.isNetWork(context)) {
			// Set before sending and cleared by mHandler on every reply, so onRefresh and
			// onLoadMore ignore gestures in between.
			isRefresh = true;
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, HuaCJiaoYiResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else { // 请求成功，有数据返回
							if ("1".equals(response.getResultCode())) {// 有数据返回
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);

							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

				@Override
				protected void onPreExecute() {
				}

			};
			// 封装的传值方法和地址
			task.execute(new String[] { "http://app.service.example/api/queryTradeRecord?param=" + getProductInfoJsonString() });
		} else {
			// Posting NET_ERROR here still clears isRefresh and stops the list's loading state.
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}

	/**
	 * Page number and page size are sent as decimal strings, e.g. currentPage 2 becomes "2".
	 */
	private String getProductInfoJsonString() {
		HuaCJiaoYiRequestModel request = new HuaCJiaoYiRequestModel();
		request.setTerminalType("3");
		HuaCJiaoYiRequestBean bean = new HuaCJiaoYiRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setCurrentPage(currentPage + "");
		bean.setPageSize(pageNum + "");
		bean.setStartDate(startDate);
		bean.setEndDate(endDate);

		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	/**
	 * A head refresh clears lists first, so page 1 replaces the old rows, while a load-more
	 * appends. totalPages goes through Integer.parseInt, which throws NumberFormatException on a
	 * null or non-numeric value.
	 */
	private void fillData() {

		if (isHeadRefesh) {
			lists.clear();
		}

		totPage = Integer.parseInt(response.getResponseObject().getTotalPages());
		datas = response.getResponseObject().getTrades();

		orders = new ArrayList<HashMap<String, Object>>();
		if (datas != null && datas.size() > 0) {
			for (int i = 0; i < datas.size(); i++) {
				map = new HashMap<String, Object>();
				map.put("id", "");
				map.put("name", datas.get(i).getCodesimpleName());
				// formatTime splits an 8-character value as 4-2-2, e.g. "12345678" becomes
				// "1234-56-78". Shares are stored as received; a null balance becomes "".
				map.put("time", formatTime(datas.get(i).getCurrDate()));
				map.put("type", getType(datas.get(i).getBusinessFlag()));
				map.put("state", getState(datas.get(i).getMEntrustStatus()));	
				map.put("fasheng", datas.get(i).getShares());
				map.put("zong", nullToEmpty(datas.get(i).getCBalance()));
				orders.add(map);
			}
			lists.addAll(orders);
			adapter.notifyDataSetChanged();

			// The selection is reset only for the first page, so appending later pages does not
			// move the scroll position.
			if (lists.size() > 0 && currentPage == 1) {
				listview.setSelection(1);
			}
			listview.onLoadFinish();
			isRefresh = false;
			// Load-more is enabled only when the server reports more than one page. onLoadMore
			// disables it again once currentPage passes totPage.
			if (totPage > 1) {
				listview.setPullLoadEnable(true);
			}

		} else {
			// An empty first page clears the list and disables load-more. An empty later page
			// keeps the existing rows and only shows the toast.
			if (currentPage == 1) {
				lists.clear();
				adapter.notifyDataSetChanged();
				listview.setPullLoadEnable(false);
			}
			listview.onLoadFinish();
			Toast.makeText(context, "暂无记录", Toast.LENGTH_LONG).show();
		}
	}

	public String nullToEmpty(Object obj) {
		return obj == null ? "" : (String) obj;
	}

	/**
	 * Flags outside the three listed values give "". A null flag throws NullPointerException,
	 * because equals is called on it.
	 */
	public String getType(String lx) {
		String str = "";
		if (lx.equals("20"))
			str = "认购";
		else if (lx.equals("222"))
			str = "金汇宝充值";
		else if (lx.equals("224"))
			str = "金汇宝提现";
		return str;
	}

	/**
	 * Matching uses equals, so only String values such as "0" map to a label. A null, or a
	 * non-String such as Integer 0, gives "".
	 */
	public String getState(Object obj) {
		String str = "";
		if (obj == (null)) {
			str = "";
		} else if (obj.equals("0"))
			str = "待确认";
		else if (obj.equals("2"))
			str = "确认中";
		else if (obj.equals("6"))
			str = "已撤销";
		else if (obj.equals("8"))
			str = "确认成功";
		else if (obj.equals("9"))
			str = "确认失败";
		return str;
	}
	/**
	 * Any length other than 8 returns the wrong-format text instead of a date. A null input throws
	 * NullPointerException.
	 */
	public String formatTime(String time) {
		String str = "";
		if (time.length() == 8) {
			str = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8);
		} else {
			str = "日期格式不对";
		}
		return str;
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			isRefresh = false;
			// For any code except 201, a reply to a load-more (isHeadRefesh false, page above 1)
			// steps currentPage back by one. For example, if page 3 fails it drops to 2, and the
			// next onLoadMore asks for page 3 again.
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
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};

	private List<HuaCJiaoYiResponseBean> datas = new ArrayList<HuaCJiaoYiResponseBean>();
	private boolean isRefresh = false;
	private boolean isHeadRefesh;
	private int currentPage = 1;
	private int pageNum = F.pageNum10;
	private int totPage = 0;

	@Override
	public void onRefresh() {
		if (!isRefresh) {
			isHeadRefesh = true;
			currentPage = 1;
			chaXun();
		}
	}

	@Override
	public void onLoadMore() {
		if (!isRefresh) {
			isHeadRefesh = false;
			// The page is incremented before the check. For example, with totPage 3 and
			// currentPage 3 it becomes 4, so the last-page toast is shown and no request is sent.
			currentPage++;
			if (currentPage <= totPage) {
				chaXun();
			} else {
				listview.onLoadFinish();
				listview.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}
		}
	}

	private int mark = 0;

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			this.finish();

		} else if (v.equals(btn1)) {
			// The query button resets to page 1 as a head refresh, so the rows for the newly
			// chosen range replace the old ones.
			isHeadRefesh = true;
			currentPage = 1;
			chaXun();
		} else if (v.equals(txt1)) {
			// mark tells Datelistener which field to update. The dialog always opens on today's
			// date, whatever the field currently shows.
			mark = 1;
			mycalendar = Calendar.getInstance(Locale.CHINA);
			mydate = new Date();
			mycalendar.setTime(mydate);
			nowYear = mycalendar.get(Calendar.YEAR);
			year = mycalendar.get(Calendar.YEAR);
			month = mycalendar.get(Calendar.MONTH);
			day = mycalendar.get(Calendar.DAY_OF_MONTH);
			DatePickerDialog dpd = new DatePickerDialog(context, Datelistener, year, month, day);
			dpd.show();
		} else if (v.equals(txt2)) {
			mark = 2;
			mycalendar = Calendar.getInstance(Locale.CHINA);
			mydate = new Date();
			mycalendar.setTime(mydate);
			nowYear = mycalendar.get(Calendar.YEAR);
			year = mycalendar.get(Calendar.YEAR);
			month = mycalendar.get(Calendar.MONTH);
			day = mycalendar.get(Calendar.DAY_OF_MONTH);
			DatePickerDialog dpd = new DatePickerDialog(context, Datelistener, year, month, day);
			dpd.show();
		}
	}

	private Calendar mycalendar; // 用来装载日期的
	private Date mydate = null;// 用来装载时间的
	private int nowYear, year, month, day;
	private String dateTime;// 时间选择后显示用

	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker dp, int myyear, int monthOfYear, int dayOfMonth) {
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			// Month and day are zero-padded to match yyyy-MM-dd. monthOfYear is zero-based, so 0
			// with day 5 gives "-01-05".
			if (month + 1 < 10) {
				dateTime = year + "-" + "0" + (month + 1) + "-" + (day < 10 ? "0" + day : "" + day);
			} else {
				dateTime = year + "-" + (month + 1) + "-" + (day < 10 ? "0" + day : "" + day);
			}
			// Picking a date only updates the text and the stored bound. Nothing is queried until
			// the button is pressed or the list is refreshed.
			if (mark == 1) {
				txt1.setText(dateTime);
				startDate = dateTime;
			}
			if (mark == 2) {
				txt2.setText(dateTime);
				endDate = dateTime;
			}
		}
	};

}
