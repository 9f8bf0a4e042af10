/*
 * Shows a user's account activity on a month calendar. Paging months or tapping days sends
 * requests, and the selected day's detail is filled in below the calendar. Each request goes
 * through initData, which posts the JSON built by getJsonString from the current startDate and a
 * tag, and each reply comes back through mHandler carrying that tag. Tag 2 replies become a
 * day-to-types map that fillData2 hands to the calendar as markers. Tag 3 replies are drawn by
 * fillData, which also reads that map to decide on the commission line, so it depends on a month
 * reply having been handled.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.AmountListBean2;
import com.alveren.standardwealth.bean.TradeListBean2;
import com.alveren.standardwealth.bean.TradesBean;
import com.alveren.standardwealth.bean.ZhangdanBean;
import com.alveren.standardwealth.bean.ZhangdanRequest;
import com.alveren.standardwealth.bean.ZhangdanResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.CalendarView;
import com.alveren.standardwealth.custlistview.CalendarView.OnItemClickListener;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

/**
 * 日历账单
 * 
 */
public class ZhangDanAty extends CenterBaseActivity implements OnClickListener{
	private CalendarView calendar;
	 private TextView calendarLeft, calendarCenter, calendarRight;
	 private LayoutInflater inflater;
	 private Context context;
	 private SimpleDateFormat format;
	 private TextView text1,text2,text3,text4;
	 private LinearLayout detail;
	 private ImageView help;
	 private String startDate = "",endDate = "";
	 /**
	  * Maps a day of the month with no leading zero, such as "5", to the comma-joined trade types
	  * of that day, such as "3,1". fillData2 rebuilds it for each month reply.
	  */
	 private  Map<String,String> data = new HashMap<String,String>();  
	 private TextView txt_right,nodata;
	 private LinearLayout layout;
	 /**
	  * Holds the last reply. It is set when a reply is parsed and again when the handler receives
	  * it, so fillData and fillData2 read this field rather than the message.
	  */
	 private ZhangdanResponse response;
	 private String day;
	 private View line1;
	 /**
	  * Reply dispatcher run on the main thread. A 201 carries its reply in obj and the request tag
	  * in arg1: 3 fills the selected day's detail, 2 rebuilds the month's day markers, and 1 does
	  * nothing.
	  */
	 private Handler mHandler = new Handler(){
			public void handleMessage(android.os.Message msg){
				switch (msg.what) {
				case Constants.LOAD_DATA:
					response = (ZhangdanResponse) msg.obj;
					// The int tag from initData is turned back into text so it can be compared
					// with the tag strings.
					String str = msg.arg1 + "";
						if("3".equals(str)){
							fillData();
						}else if("2".equals(str)){
							fillData2();
						}else if("1".equals(str)){
							
							
						}
					break;
				case Constants.NET_ERROR:
					ShowMessage.displayToast(context, "网络异常请检测网络!");
					break;
				case Constants.DATA_ERROR:
					ShowMessage.displayToast(context, "数据解析出错!");
					break; 
				case Constants.FAIL:
					ShowMessage.displayToast(context, "提示："+HttpConstants.errorInfo);
					break; 
				}
			};
		};
	 /**
	  * Records whether any detail line shows for the selected day. fillData recomputes it on every
	  * call and uses it to choose between line1 and the nodata text.
	  */
	 boolean isShow =  false;
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	 
	@Override
	protected void initBody() {
		context = this;
		inflater = LayoutInflater.from(context);
		// The layout has to be inflated first, because every findViewById call below looks inside
		// it.
		inflateLaout(this, R.layout.act_zhangdan, "ZhangDanAty");
		Utility.setTitle(this, "日历账单");
		format = new SimpleDateFormat("yyyy-MM-dd");
		calendar = (CalendarView) findViewById(R.id.calendar);
		// With single selection, OnItemClick always takes its else branch, which loads one day.
		calendar.setSelectMore(false); // 单选
		calendarLeft = (TextView) findViewById(R.id.calendarLeft);
		calendarCenter = (TextView) findViewById(R.id.calendarCenter);
		calendarRight = (TextView) findViewById(R.id.calendarRight);
		txt_right = (TextView) findViewById(R.id.txt_right);
		text1 = (TextView) findViewById(R.id.text1);
		text2 = (TextView) findViewById(R.id.text2);
		text3 = (TextView) findViewById(R.id.text3);
		text4 = (TextView) findViewById(R.id.text4);
		nodata = (TextView) findViewById(R.id.nodata);
		layout = (LinearLayout) findViewById(R.id.layout);
		detail = (LinearLayout) findViewById(R.id.detail);
		help = (ImageView) findViewById(R.id.help);
		help.setOnClickListener(this);
		line1 = (View) findViewById(R.id.line1);
		txt_right.setText("月账单");
		txt_right.setTextColor(Color.parseColor("#999999"));
		txt_right.setOnClickListener(this);
		txt_right.setVisibility(View.VISIBLE);

		calendarLeft.setText("<<");
		calendarRight.setText(">>");
		try
		{
			Date date = null;
			// The calendar's data is set from a fixed parsed date. A ParseException only prints a
			// trace and leaves the calendar as it was.
			date = format.parse("2015-01-01");
			calendar.setCalendarData(date);
		} catch (ParseException e1)
		{
			e1.printStackTrace();
		}

		// getYearAndmonth gives year and month joined by a dash; the title puts 年 and 月 after the
		// two parts.
		String[] ya = calendar.getYearAndmonth().split("-");

		day = calendar.selectDay;
		calendarCenter.setText(ya[0] + "年" + ya[1] + "月");

		calendarLeft.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String leftYearAndmonth = calendar.clickLeftMonth();
				String[] ya = leftYearAndmonth.split("-");
				calendarCenter.setText(ya[0] + "年" + ya[1] + "月");
				// After paging, startDate takes the calendar's curDate, so the tag 2 request
				// covers the month now shown.
				startDate = format.format(calendar.curDate);
				initData("2");
			}
		});

		calendarRight.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String rightYearAndmonth = calendar.clickRightMonth();
				String[] ya = rightYearAndmonth.split("-");
				calendarCenter.setText(ya[0] + "年" + ya[1] + "月");
				startDate = format.format(calendar.curDate);
				initData("2");
			}
		});

		calendar.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void OnItemClick(Date selectedStartDate, Date selectedEndDate, Date downDate)
			{

				if (calendar.isSelectMore())
				{
					Toast.makeText(
							getApplicationContext(),
							format.format(selectedStartDate) + "到" + format.format(selectedEndDate),
							Toast.LENGTH_SHORT).show();
				} else
				{
	
					// Calendar.MONTH is 0-based, so both months get +1 before they are compared.
					// For example, with March 2015 shown and 28 February 2015 tapped, cy=2015,
					// cm=3, y1=2015 and m1=2, so clickLeftMonth pages back once.
					Calendar c = Calendar.getInstance();  
					c.setTime(calendar.curDate);  
					int cy = c.get(Calendar.YEAR);  
					int cm = c.get(Calendar.MONTH);  
					cm+=1;
					  
					Calendar c1 = Calendar.getInstance();  
		            c1.setTime(downDate);  
		            int y1 = c1.get(Calendar.YEAR);
		            int m1 = c1.get(Calendar.MONTH);  
		            m1+=1;
		            
					// 点击了其他月份的日期时，先翻到该月
					if(y1 < cy){
						String rightYearAndmonth = calendar.clickLeftMonth();
						String[] ya = rightYearAndmonth.split("-");
						calendarCenter.setText(ya[0] + "年" + ya[1] + "月");
					}
					if(y1 > cy){
						String rightYearAndmonth = calendar.clickRightMonth();
						String[] ya = rightYearAndmonth.split("-");
						calendarCenter.setText(ya[0] + "年" + ya[1] + "月");
					}
					if(y1 == cy){
						if(m1 < cm)
						{
							String leftYearAndmonth = calendar.clickLeftMonth();
							String[] ya = leftYearAndmonth.split("-");
							calendarCenter.setText(ya[0] + "年" + ya[1] + "月");
						
						}
						if(m1 > cm)
						{
							String rightYearAndmonth = calendar.clickRightMonth();
							String[] ya = rightYearAndmonth.split("-");
							calendarCenter.setText(ya[0] + "年" + ya[1] + "月");
						}
					}
					
					// A date of another month pages there, so that month's markers ("2") are
					// reloaded as the arrows do; then the day detail ("3") is.
					if (y1 != cy || m1 != cm) {
						startDate = format.format(calendar.curDate);
						initData("2");
					}
					// The day request uses the tapped date itself, not curDate.
					startDate = format.format(downDate);
					day = calendar.selectDay;
					initData("3");
					
				}
			}
		});
		// The first load asks for the month markers and then for the detail of the calendar's
		// current date. Both requests are asynchronous.
		startDate = format.format(calendar.curDate);
		initData("2");
		initData("3");
	}
	private void initData(final String tags) {
		// Without a network connection nothing is sent and no toast appears.
		if(CheckNetWork.isNetWork(context)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result"+result);
					// An empty result counts as a network failure. A reply that cannot be parsed
					// gives null and a data-error toast. Only resultCode "1" reaches LOAD_DATA.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, ZhangdanResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							Message message  = Message.obtain();
							message.obj = response;
							// The tag travels as an int in arg1, so "3" becomes 3.
							message.arg1 = Integer.parseInt(tags);
							message.what = Constants.LOAD_DATA;
							mHandler.sendMessage(message);
						} else {
							// The error text is stored before FAIL is sent, because the handler
							// reads it from HttpConstants.errorInfo and not from the message.
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute("https://api.wealth.example/api/getMyAccountDetail?param=" + getJsonString(tags));
		}

	}
	
	/**
	 * Builds the request from the user id under the "uid" preference, the startDate and endDate
	 * fields, terminal type "3" and the tag as operateType. The fields are read at call time, so
	 * startDate must be set before initData is called.
	 */
	private String getJsonString(String tag) {
		ZhangdanRequest request = new ZhangdanRequest();
		ZhangdanBean bean = new ZhangdanBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setStartDate(startDate);
		bean.setEndDate(endDate);
		request.setTerminalType("3");
		request.setRequestObject(bean);
		request.setOperateType(tag);
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	private void fillData() {
		isShow = false;
		List<TradeListBean2> tradeList2 = response.getResponseObject().getTradeList2();
		List<AmountListBean2> amountList2 = response.getResponseObject().getAmountList2();
		 // Looks for the selected day in the marker map and checks whether its type list contains
		 // "3". contains is a substring test, so "1,3" matches.
		 Iterator iter = data.entrySet().iterator();  
		 while (iter.hasNext()) {  
			 Map.Entry entry = (Map.Entry) iter.next();  
		     Object key = entry.getKey();  
		     if(calendar.selectDay.equals(key.toString()) && data.get(key.toString()).contains("3")){
		    	 isShow = true;
		    	 break;
		     }
		 };
		    if(isShow){
		    	text1.setVisibility(View.VISIBLE);
		    	text2.setVisibility(View.GONE);
		    
		    	text1.setText("实发佣金(元)："+response.getResponseObject().getHasactualCost()+"元");
		    }else{
		    	text1.setVisibility(View.GONE);
		    	text2.setVisibility(View.GONE);
		    }
		   
					// Trades show the day's invested total in text4 and expected repayments show
					// in text3. Either one marks the day as having data.
					if(tradeList2 != null && tradeList2.size() > 0){

					     	text4.setText("当日投资总额(元)："+response.getResponseObject().getTradeMount()+"元");
					     	text4.setVisibility(View.VISIBLE);
					     	isShow = true;
					}else{
						text4.setVisibility(View.GONE);
					}
					
					if(amountList2 != null && amountList2.size() > 0){
				         text3.setText("预期本息总额(元)："+response.getResponseObject().getEarningsAmount());
				         text3.setVisibility(View.VISIBLE);
				         isShow = true;
					}else{
						text3.setVisibility(View.GONE);
					}
			
		if(isShow){
			line1.setVisibility(View.VISIBLE);
			nodata.setVisibility(View.GONE);
		}else{
			line1.setVisibility(View.GONE);
			nodata.setVisibility(View.VISIBLE);
		}			
		// The rows are cleared so that rows from the previously selected day do not pile up.
		if(layout.getChildCount() > 0){
			layout.removeAllViews();
		}
		View view;
		if(tradeList2 != null && tradeList2.size() > 0){
			for(int i = 0 ;i < tradeList2.size();i++){
				// Each trade row shows the product name, the annual rate followed by % and the
				// invested amount.
				view = inflater.inflate(R.layout.zhangdan_item, null);
				TextView name = (TextView) view.findViewById(R.id.name);
				TextView shouyitv = (TextView) view.findViewById(R.id.shouyitv);
				TextView daishoutv = (TextView) view.findViewById(R.id.daishoutv);
				name.setText(tradeList2.get(i).getProduct_name());
				shouyitv.setText("年化收益率："+tradeList2.get(i).getProduct_rate()+"%");
				daishoutv.setText("投资金额："+tradeList2.get(i).getTrade_amount());
				layout.addView(view);
			}
		}
		if(amountList2 != null && amountList2.size() > 0){
			for(int i = 0 ;i < amountList2.size();i++){
				// Repayment rows also show interest, and lixitv is made visible only here.
				view = inflater.inflate(R.layout.zhangdan_item, null);
				TextView name = (TextView) view.findViewById(R.id.name);
				TextView shouyitv = (TextView) view.findViewById(R.id.shouyitv);
				TextView daishoutv = (TextView) view.findViewById(R.id.daishoutv);
				TextView lixitv = (TextView) view.findViewById(R.id.lixitv);
				name.setText(amountList2.get(i).getProjectname());
				shouyitv.setText("年化收益率："+amountList2.get(i).getAnnualized_rate()+"%");
				daishoutv.setText("预期本金(元):"+amountList2.get(i).getCorpus());
				lixitv.setText("预期利息(元)："+amountList2.get(i).getInterest());
				lixitv.setVisibility(View.VISIBLE);
				layout.addView(view);
			}
		}
	}
	private void fillData2() {
		data.clear();
		List<TradesBean> trades = response.getResponseObject().getTrades();
		if(trades != null && trades.size() > 0){
			for(int i = 0 ;i < trades.size();i++){
				// For example, "2015-01-05" splits to "05" and becomes "5", which matches the key
				// form used by the map. The date string needs at least two dashes.
				String date = trades.get(i).getTransmey_date().split("-")[2];
				String type = trades.get(i).getType();
				if(date.startsWith("0")){
					date = date.substring(1, date.length());
				}
				// A repeated type on the same day is kept once. A day that gets "3" and then "1"
				// stores "3,1". The check is a substring test on the joined list.
				if(data.get(date) == null){
					data.put(date, type);
				}else{
					if(!data.get(date).contains(type)){
						type = data.get(date)+","+type;
						data.put(date, type);
					}
				}
			}
		}
		
		
		// Hands the calendar the rebuilt map so it can mark days that have trades.
		calendar.setData(data);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help:
			// The help icon opens DialogActivity6.
			Intent intent = new Intent(context, DialogActivity6.class);
			context.startActivity(intent);
			break;
		case R.id.txt_right:
			Intent  intent2 = new Intent(context, MonthZhangdanAty.class);
			String[] strs = calendar.getYearAndmonth().split("-");
			// Months other than 10 to 12 get a "0" before them. For example, "2015-3" becomes
			// "2015-03". The two-digit months pass as they are.
			if(!(strs[1].equals("11") || strs[1].equals("12")|| strs[1].equals("10")))
			 {
				 intent2.putExtra("endDate", strs[0]+"-0"+strs[1]);
			 }else{
				 intent2.putExtra("endDate", calendar.getYearAndmonth());
			 }
			context.startActivity(intent2);
			break;
		default:
			break;
		}
	}
}
