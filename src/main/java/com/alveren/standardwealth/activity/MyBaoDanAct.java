/*
 * Shows a paged, pull-to-refresh list of the signed-in user's insurance orders, with a filter
 * header that can be hidden. initBody reads the filter extras, binds the views and receivers, and
 * sends the first query through initData. initData builds the JSON request in getJsonString and
 * runs it asynchronously, and doPostExecute posts a message code to mAccountHandler. The handler
 * reads the shared accountRespose field and fills or appends to list, which backs the adapter.
 * currentPage, isHeadRefesh and isRefresh are shared between the gesture callbacks, the submit
 * button, the broadcast receivers and the handler, and together they decide whether a result
 * replaces the list or is appended to it.
 */
package com.alveren.standardwealth.activity;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MyBaoDaoListAdapter;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.alveren.standardwealth.common.Constants;

/**
 * Acts as the click listener for every button and field it binds, and as the XListView pull
 * listener that drives paging.
 */
public class MyBaoDanAct extends CenterBaseActivity implements View.OnClickListener,XListView.IXListViewListener{

	private TextView txt_right;
	private Calendar mycalendar;
	// 日期在对话框按钮的回调中读取
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
		}
	};
	/**
	 * Written when a date dialog opens (1 for start, 2 for end).
	 */
	private int mark=0;
	private Date mydate;
	private EditText name_edit,toubao_edit;
	private TextView qishi_edit,zhongzhi_edit;
	private Button submit;
	/**
	 * Tells the header toggle to show the header on the next tap when true; both the toggle and
	 * submit flip it.
	 */
	private boolean isVi=true;
	private Context context;
	private int nowYear;
	private Button btn_chongzhi;
	private LinearLayout headlayout;
	private ArrayAdapter<CharSequence>  spinner1_adapter,spinner2_adapter; 
	private Spinner spinner1,spinner2;
	private String dateTime="";
	private int year; 
    private int month; 
    private int day; 
    private MySpinnerAdapter adapater1,adapater2;
    /**
     * Filter values sent in every request; productSource and productName start from the launching
     * intent and are overwritten on submit.
     */
    private String productSource="",productName="",insPeriod,amount,premium;
    private String holderName="",status="",startQueryDate="",endQueryDate="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysAppLication.getInstance().addActivity(this,"MyBaoDanAct");
	}
	
	@Override
	protected void initBody() {
		// Must run before any findViewById in initView, which looks up views from this layout.
		inflateLaout(this, R.layout.act_mybaodan,"MyBaoDanAct");
		context=this;
		productSource=getStringExtraOrEmpty("productSource");
		productName=getStringExtraOrEmpty("productName");
		insPeriod=getStringExtraOrEmpty("insPeriod");
		amount=getStringExtraOrEmpty("amount");
		premium=getStringExtraOrEmpty("premium");

		initView();	
		// The same receiver handles two actions; one unregisterReceiver call in onDestroy removes
		// both filters.
		registerReceiver(listReceiver, new IntentFilter("ZhengDeTuiBao1.close"));
		registerReceiver(listReceiver, new IntentFilter("setisVisitZero"));
		registerReceiver(hideSoftReceiver, new IntentFilter("Baodan.hidesoft"));
		// Runs last so the first query goes out with the extras read above as filters and with the
		// receivers already listening.
		initData();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(listReceiver);	
		unregisterReceiver(hideSoftReceiver);
	}
	/**
	 * Returns "" for both a missing extra and an empty one, so the request fields are never null
	 * from this source.
	 */
	public String getStringExtraOrEmpty(String key){
		if(!TextUtils.isEmpty(getIntent().getStringExtra(key))){
			return getIntent().getStringExtra(key);
		}else{
			return "";
		}
		
	}
 
	@Override
	protected void onResume() {
		super.onResume();	
		hideSoftInputFromWindow();

	}

	private void initView(){
		Utility.setTitle(this, "我的保单");
		qishi_edit=(TextView)findViewById(R.id.qishi_edit);
		zhongzhi_edit=(TextView)findViewById(R.id.zhongzhi_edit);
		name_edit=(EditText)findViewById(R.id.name_edit);
		toubao_edit=(EditText)findViewById(R.id.toubao_edit);
		spinner1=(Spinner)findViewById(R.id.spinner1);
		spinner2=(Spinner)findViewById(R.id.spinner2);
		submit=(Button)findViewById(R.id.submit);					
		txt_right=(TextView)findViewById(R.id.txt_right);	
		txt_right.setVisibility(View.VISIBLE);	
		txt_right.setText("查询");	
		txt_right.setTextColor(Color.parseColor("#333333"));
		txt_right.setOnClickListener(this);
		headlayout=(LinearLayout)findViewById(R.id.headlayout);
		qishi_edit.setOnClickListener(this);	
		zhongzhi_edit.setOnClickListener(this);
		submit.setOnClickListener(this);	
		// The date dialogs reset this calendar to mydate, the moment initView ran, so each dialog
		// opens at that date, not at the last one picked.
		mycalendar=Calendar.getInstance(Locale.CHINA); 
		mydate=new Date();
		
		
		String[] strs1={"不限","珠江人寿","利安人寿","君康人寿","复星保德信","恒大人寿"};
		adapater1 = new MySpinnerAdapter(context,R.layout.my_spinner_item,strs1);;
		spinner1.setPrompt("请选择来源");
		adapater1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(adapater1);
		
		// Each label's position matches the status code getState returns for it: position 5 is
		// "承保失败", which maps to "5".
		String[] strs2={"不限","核保通过","核保失败","支付处理中","承保成功","承保失败","退保成功",
				"退保失败","发送成功","发送失败","交易处理中","退保处理中","退保请求失败","支付成功","支付失败"};
		spinner2.setPrompt("请选择状态");
		adapater2 = new MySpinnerAdapter(context,R.layout.my_spinner_item,strs2);;
		adapater2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(adapater2);
		mAccountList = (XListView)findViewById(R.id.accountlistview);
		mAccountList.setXListViewListener(this);
		mAccountList.setPullRefreshEnable(true);
		// Pull-up paging stays off until the handler sees more than one page.
		mAccountList.setPullLoadEnable(false);
		mAccountList.setIsHideHead(false);
		adapter = new MyBaoDaoListAdapter(context,list);
		mAccountList.setAdapter(adapter);
		mAccountList.changeHeaderViewByState();
		mAccountList.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideSoftInputFromWindow();
				return false;
			}
		});
		mAccountList.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				hideSoftInputFromWindow();
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}

		});
	}
    /**
     * Uses submit's window token, so it only works after initView has bound submit.
     */
    private void hideSoftInputFromWindow(){
		InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(submit.getWindowToken(), 0); 
	}
	private ChaXunResponse accountRespose;
	private List<ChaXunBean> list=new ArrayList<ChaXunBean>();
	private List<ChaXunBean> orders=new ArrayList<ChaXunBean>();
	private XListView mAccountList;
	private MyBaoDaoListAdapter adapter;
	/**
	 * Runs on the main thread and reacts to the codes posted by the async task in initData.
	 */
	private Handler mAccountHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			isRefresh = false;
			// When a load-more fails (any code other than 201, not a head refresh, page above 1),
			// this rolls back the page counter that onLoadMore advanced. For example, page 2
			// fails, so currentPage returns to 1 and the next pull asks for page 2 again.
			if (msg.what != 201 && !isHeadRefesh && currentPage > 1) currentPage--;
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// A head refresh replaces the list; a load-more appends to it.
				if (isHeadRefesh) {
					list.clear();
				}
				// accountRespose was stored by doPostExecute just before this message was sent.
				orders = accountRespose.getResponseObject().getOrders();
				// Integer.parseInt throws if the server sends a page count that is not a number.
				totPage = Integer.parseInt(accountRespose.getResponseObject().getTotalPages());
				
				list.addAll(orders);
				adapter.notifyDataSetChanged();
				// 设置选中的项
				if (isHeadRefesh) {
					mAccountList.setSelection(1);
				}
				mAccountList.onLoadFinish();
				isRefresh = false;
				// This only enables paging; onLoadMore turns it off once past the last page.
				if (totPage>1) {
					mAccountList.setPullLoadEnable(true);
				}
				break;
			case Constants.NET_ERROR://网络异常处理
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				mAccountList.onLoadFinish();
				break;
			case Constants.DATA_ERROR://数据异常处理
				ShowMessage.displayToast(context, "数据解析出错!");
				mAccountList.onLoadFinish();
				break;
			case Constants.FAIL://错误消息
				ShowMessage.displayToast(context, "提示："+HttpConstants.errorInfo);
				mAccountList.onLoadFinish();
				break;
			}					
		}
	};
	private BroadcastReceiver listReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			// Reloads from page 1 as a head refresh, so the handler starts from an empty list.
			if (action.equals("ZhengDeTuiBao1.close")) {
				isHeadRefesh =true;
				currentPage = 1;
				list.clear();
				initData();
			}else if(action.equals("setisVisitZero")){
				String orderId = intent.getStringExtra("orderId");
				// Marks only the first order whose id matches; with no match the list is unchanged
				// but still redrawn.
				for(int i = 0;i<list.size();i++){
					if(orderId.equals(list.get(i).getOrderId())){
						list.get(i).setIsVisit("1");
						break;
					}
				}
				adapter.notifyDataSetChanged();
				
			}
		}
	};
	private BroadcastReceiver hideSoftReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action=intent.getAction();
			if(action.equals("Baodan.hidesoft")){
				hideSoftInputFromWindow();			
			}
		}
	};
	private TextView mshowText;
	private Button mBtn_back;
	private boolean isRefresh = false ;  // 是否在刷新
	private boolean isHeadRefesh = false ;  // 当前是下拉还是上拉，如果是下拉，需要将列表清空
	private int currentPage = 1 ;  // 当前页面
	/**
	 * Page size sent with every request.
	 */
	private int pageNum = F.pageNum10 ;  // 每页大小
	/**
	 * Stays 0 until a successful load, so onLoadMore before then always takes the last-page
	 * branch.
	 */
	private int totPage = 0;
	private void initData(){
		// Set before the request so onRefresh and onLoadMore ignore gestures while a query is in
		// flight. The handler clears it when any result arrives.
		hideSoftInputFromWindow();
		// Without a network no request is made; the 401 message reports it.
		if(CheckNetWork.isNetWork(context)){
			isRefresh = true;
			HttpRequestAsynTask chaxunTask = new HttpRequestAsynTask(context) {
				
				@Override
				protected void onPreExecute() {
				
				}
				
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG","result:"+ result);
					// An empty result is treated as a network failure; a body that JsonUtil cannot
					// map is treated as a data error.
					if("".equals(result)){		
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
						}else{
							accountRespose =JsonUtil.readValue(result,ChaXunResponse.class);
							if(accountRespose ==null){
								mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);		
							}else{
								// Only a result code of "1" counts as success; any other code
								// stores the server's message in HttpConstants.errorInfo for the
								// FAIL toast.
								if("1".equals(accountRespose.getResultCode())){
									mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
								}else{
									HttpConstants.errorInfo = accountRespose.getErrorMessage();
									mAccountHandler.sendEmptyMessage(Constants.FAIL);
								}
							}
						}	
				}
			};				
			chaxunTask.execute("https://wx.app.example/api/getInsuranceList?param=",getJsonString());					
		}else{
			mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}
	private String getJsonString(){
		ChaXunRequestModel request = new ChaXunRequestModel();
		ChaXunRequestBean rb=new ChaXunRequestBean();
		rb.setUserId(SharedPreferencesOper.getString(context, "uid"));
		rb.setUserType(SharedPreferencesOper.getString(context, "userType"));
		// User type "4" sends an empty pid; every other type sends the stored pid.
		if(SharedPreferencesOper.getString(context, "userType").equals("4")){
			rb.setPid("");
		}else{
			rb.setPid(SharedPreferencesOper.getString(context, "pid"));
		}
		
		rb.setProductSource(productSource);
		rb.setProductName(productName);
		rb.setHolderName(holderName);
		rb.setStatus(status);
		rb.setStartQueryDate(startQueryDate);
		rb.setEndQueryDate(endQueryDate);
		request.setRequestObject(rb);
		// Paging values go out as strings, taken from currentPage at the moment the request is
		// built.
		request.setCurrentPage(currentPage+"");
		request.setPageNum(pageNum+"");
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {		
		
		case R.id.submit:
			productName=name_edit.getText().toString();
			// Spinner labels are turned into request codes; "不限" becomes "", which leaves that
			// filter empty.
			productSource=getResouce(spinner1.getSelectedItem().toString());
			startQueryDate=qishi_edit.getText().toString();
			endQueryDate=zhongzhi_edit.getText().toString();
			status=getState(spinner2.getSelectedItem().toString());
			holderName=toubao_edit.getText().toString();
			isHeadRefesh = true ;  // 当前是下拉还是上拉，如果是下拉，需要将列表清空		
			currentPage = 1 ;
			// Clearing here empties the list on screen at once, before the new query returns.
			list.clear();
			adapter.notifyDataSetChanged();
			// Dates come from the picker as year, month and day joined by hyphens with no zero
			// padding. SimpleDateFormat's default lenient parsing accepts single-digit month and
			// day fields.
			if(!TextUtils.isEmpty(startQueryDate)&&!TextUtils.isEmpty(endQueryDate)){
   			 DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
   			    Date dt1;
				try {
					dt1 = df.parse(startQueryDate);
					Date dt2 = df.parse(endQueryDate);
	   			
	   			    // If the start is after the end, no query is sent, but the header is still
	   			    // hidden and isVi still flips below.
	   			    if (dt1.getTime() > dt2.getTime()) {
	   			      ShowMessage.displayToast(context, "开始时间要小于结束时间");
	   			    } else {
	   			    	mAccountList.changeHeaderViewByState();
		   				mAccountList.setPullLoadEnable(false);
	   			        initData();	
	   			    }
				} catch (ParseException e) {
					e.printStackTrace();
					// A date that cannot be parsed leaves the switch before the header is hidden
					// and before isVi flips.
					break;
				}
	   			
		   		   				
   			}else if(TextUtils.isEmpty(startQueryDate)&&TextUtils.isEmpty(endQueryDate)){
   				mAccountList.changeHeaderViewByState();
   				mAccountList.setPullLoadEnable(false);
   				initData();	
   			}else{
   				mAccountList.changeHeaderViewByState();
   				mAccountList.setPullLoadEnable(false);
   				initData();	
   			}
			headlayout.setVisibility(View.GONE);		
			// After the header is opened through txt_right, isVi is false; flipping it here makes
			// the next tap on txt_right open the header again.
			isVi=isVi?false:true;
			break;
		case R.id.qishi_edit:	
			mycalendar.setTime(mydate);
			nowYear=mycalendar.get(Calendar.YEAR);
			year=mycalendar.get(Calendar.YEAR);
			month=mycalendar.get(Calendar.MONTH);
			day=mycalendar.get(Calendar.DAY_OF_MONTH);		
			mark=1;
			final DatePickerDialog dpd1 = new DatePickerDialog(context, Datelistener, year, month, day);
			dpd1.setButton(DialogInterface.BUTTON_POSITIVE, "完成", new DatePickerDialog.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {	
					DatePicker  datePicker = dpd1.getDatePicker();//获得对话框上的DatePicker  
					//得到设置的日期  
					int year = datePicker.getYear();  
					int month = datePicker.getMonth();  
					int day = datePicker.getDayOfMonth();  
					// DatePicker months are zero-based, so index 2 is written as month 3.
					dateTime=year + "-" + (month+1) + "-" + day;
					qishi_edit.setText(dateTime);	
					
				}
			});
			dpd1.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DatePickerDialog.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {	
					// Cancel clears the date rather than keeping the previous one, which removes
					// that bound from the next submit.
					qishi_edit.setText("");
					
				}
			});
			dpd1.show();					
			
			break;
		case R.id.zhongzhi_edit:
			mycalendar.setTime(mydate);
			nowYear=mycalendar.get(Calendar.YEAR);
			year=mycalendar.get(Calendar.YEAR);
			month=mycalendar.get(Calendar.MONTH);
			day=mycalendar.get(Calendar.DAY_OF_MONTH);
			mark=2;
			final DatePickerDialog dpd2 = new DatePickerDialog(context, Datelistener, year, month, day);
			dpd2.setButton(DialogInterface.BUTTON_POSITIVE, "完成", new DatePickerDialog.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {	
					DatePicker  datePicker = dpd2.getDatePicker();//获得对话框上的DatePicker  
					//得到设置的日期  
					int year = datePicker.getYear();  
					int month = datePicker.getMonth();  
					int day = datePicker.getDayOfMonth(); 
					dateTime=year + "-" + (month+1) + "-" + day;
					zhongzhi_edit.setText(dateTime);	
					
				}
			});
			dpd2.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DatePickerDialog.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {	
					zhongzhi_edit.setText("");
					
				}
			});
			dpd2.show();	
			
			break;
		case R.id.btn_back:
			// Returns to MainNewActivity with a flag marking where the user came from, then closes
			// this screen.
			Intent intent = new Intent(this, MainNewActivity.class);
	    	intent.putExtra("isFromBaodan", true);
	    	startActivity(intent);
			finish();
			break;
		case R.id.txt_right:
			if(isVi){
				headlayout.setVisibility(View.VISIBLE);
			}else{
				headlayout.setVisibility(View.GONE);
			}
			isVi=isVi?false:true;
		
			break;
		
		}
	
	}
	/**
	 * Maps a source label from spinner1 to the code the server expects; any label not listed here
	 * yields "", the same as "不限".
	 */
	public String getResouce(String yy){
		if(yy.equals("不限")){
			return "";
		}else if(yy.equals("珠江人寿")){
			return "prilife";
		}else if(yy.equals("利安人寿")){
			return "lianlife";
		}else if(yy.equals("君康人寿")){
			return "zdlife";
		}else if(yy.equals("复星保德信")){
			return "pflife";
		}else if(yy.equals("恒大人寿")){
			return "evergrandelife";
		}	
		return "";
	}
	/**
	 * Returns the spinner position of the label as a string, from "1" to "14"; "不限" and unknown
	 * labels give "".
	 */
	public String getState(String str){
		if(str.equals("不限")){
			return "";
		}else if(str.equals("核保通过")){
			return "1";
		}else if(str.equals("核保失败")){
			return "2";
		}else if(str.equals("支付处理中")){
			return "3";
		}else if(str.equals("承保成功")){
			return "4";
		}else if(str.equals("承保失败")){
			return "5";
		}else if(str.equals("退保成功")){
			return "6";
		}else if(str.equals("退保失败")){
			return "7";
		}else if(str.equals("发送成功")){
			return "8";
		}else if(str.equals("发送失败")){
			return "9";
		}else if(str.equals("交易处理中")){
			return "10";
		}else if(str.equals("退保处理中")){
			return "11";
		}else if(str.equals("退保请求失败")){
			return "12";
		}else if(str.equals("支付成功")){
			return "13";
		}else if(str.equals("支付失败")){
			return "14";
		}	
		return "";
	}
	/**
	 * Only shows a toast and moves focus; it returns nothing, so a caller cannot tell whether the
	 * name passed. A one-character name fails the 2 to 32 length check.
	 */
	public void checkName (EditText mEdit_name){
		// 客户姓名输入校验
		if(TextUtils.isEmpty(mEdit_name.getText().toString())){
			Toast.makeText(context, "请输入姓名", Toast.LENGTH_LONG).show();
			mEdit_name.requestFocus();
			return;
		}else if(mEdit_name.getText().toString().length() < 2 || mEdit_name.getText().toString().length() > 32){
			Toast.makeText(context, "请输入2-32位姓名", Toast.LENGTH_LONG).show();
			mEdit_name.requestFocus();
			return;
		}
	}
	@Override
	public void onRefresh() {
		// Ignored while a query is in flight, so two requests cannot both reset the list.
		if (!isRefresh) {
			isHeadRefesh =true;
			currentPage = 1;
			initData();
		}
	}

	@Override
	public void onLoadMore() {
		if (!isRefresh) {
			isHeadRefesh =false;
			// The counter is advanced before the bound check. With totPage 3 and currentPage 3, it
			// becomes 4, nothing is fetched, and paging is switched off.
			currentPage ++;
			if(currentPage <= totPage){
				initData();
			}else{
				mAccountList.onLoadFinish();
				mAccountList.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}
		}
	}
}
