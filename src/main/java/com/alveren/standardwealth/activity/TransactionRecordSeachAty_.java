/*
 * Builds a transaction-record search form. On setup it asks the server for the product-state
 * dictionary and fills a spinner from it. text1 and text2 serve as both date buttons and date
 * displays, and their placeholder texts mean "no date". On search, every criterion goes to
 * TransactionRecordAty2_ as intent extras and the form closes. The request callback parses the
 * reply into the response field and posts only a message code to mOrderHandler, which then builds
 * the spinner or shows a toast.
 */
package com.alveren.standardwealth.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySpinnerAdapter;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.model.GetDicByColumnCodeBean;
import com.alveren.standardwealth.model.GetDicByColumnCodeRequest;
import com.alveren.standardwealth.model.GetDicByColumnCodeResponse2;
import com.alveren.standardwealth.model.GetDicByColumnCodeResponseBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.alveren.standardwealth.common.Constants;

public class TransactionRecordSeachAty_ extends CenterBaseActivity implements View.OnClickListener  {
	private Context mContext;
	private EditText edit1;
	private EditText edit2;
	private Spinner spinner1;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private LinearLayout LinearLayout1;
	/**
	 * Code id of the chosen dictionary entry: set by the spinner listener, empty when the
	 * placeholder row is picked, and null until a selection event fires; TextUtils.isEmpty treats
	 * both as no filter.
	 */
	private String productState;
	
	private Calendar mycalendar;
	private Date mydate;
	private int nowYear;
	private int year;
	private int month;
	private int day;

	private MySpinnerAdapter adapater;
	
	/**
	 * Last date confirmed in either dialog, in unpadded year-month-day form; each positive button
	 * writes it before copying it to its own text view.
	 */
	private String dateTime = "";
	
	private GetDicByColumnCodeResponse2 response;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void initBody() {
		mContext = this;
		Utility.setTitle(this, "查询");
		inflateLaout(this,R.layout.transactionsecrh_aty,"TransactionRecordSeachAty_");
		initView();
	}
	private void initView() {
		edit1 = (EditText)findViewById(R.id.edit1);
		edit2 = (EditText)findViewById(R.id.edit2);
		spinner1 = (Spinner)findViewById(R.id.spinner3);
		text1 = (TextView)findViewById(R.id.text1);
		LinearLayout1 = (LinearLayout)findViewById(R.id.LinearLayout1);
		LinearLayout1.setVisibility(View.GONE);
		text2 = (TextView)findViewById(R.id.text2);
		text3 = (TextView)findViewById(R.id.text3);
		text4 = (TextView)findViewById(R.id.text4);
		
		text1.setOnClickListener(this);
		text2.setOnClickListener(this);
		text3.setOnClickListener(this);
		text4.setOnClickListener(this);
		
		mycalendar = Calendar.getInstance(Locale.CHINA);
		mydate = new Date();
		initData();
	}
	
	private void initData() {
		// With no network the request is skipped and no message is posted, so the spinner gets no
		// adapter and no state filter can be chosen.
		if (CheckNetWork.isNetWork(mContext)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:"+result);
					// An empty result is treated as a network failure; a body JsonUtil cannot map
					// gives null and counts as a data error.
					if ("".equals(result)) {
						mOrderHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, GetDicByColumnCodeResponse2.class);
						if (response == null) {
							mOrderHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							String code = response.getResultCode();
							// Only result code "1" counts as success; any other code stores the
							// server message in the shared HttpConstants.errorInfo, which the FAIL
							// case reads back for its toast.
							if ("1".equals(code)) {
								mOrderHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mOrderHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("http://wx.app.example/api/getDicByColumnCode?param="+getJsonString());
		}
	}
	
	/**
	 * Handles the codes posted by the request callback on the thread whose Looper this Handler
	 * bound to when the activity was constructed; unknown codes are ignored.
	 */
	private Handler mOrderHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:// 链接服务器正确返回,且程序正确返回数据
				setSpinner();
				break;
			case Constants.NET_ERROR:// 网络异常
				ShowMessage.displayToast(mContext, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(mContext, "数据解析错误");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(mContext, HttpConstants.errorInfo);
				break;
			}
		}
	};
	private void setSpinner() {
		List<GetDicByColumnCodeResponseBean> data = response.getResponseObject().getData();
		if (data != null && data.size()>0) {
			// Row 0 is the placeholder, so the array is one longer than the data and row i+1 shows
			// entry i; with two entries there are three rows and row 2 maps to data.get(1).
			String[] payWays = new String[data.size()+1];
			payWays[0] = "请选择";
			for (int i = 0; i < data.size(); i++) {
				payWays[i+1] = data.get(i).getCodeDesc();
			}
				adapater = new MySpinnerAdapter(mContext, R.layout.my_spinner_item, 
						payWays);
				spinner1.setPrompt("请选择");
				adapater.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner1.setAdapter(adapater);
				spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Undoes the one-row shift; choosing the placeholder clears the filter to
						// an empty string.
						if (position != 0) {
							productState = data.get(position-1).getCodeId();
						} else {
							productState = "";
						}
					}
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		}
	}
	private String getJsonString() {
		GetDicByColumnCodeRequest request = new GetDicByColumnCodeRequest();
		GetDicByColumnCodeBean bean = new GetDicByColumnCodeBean();
		bean.setColumnCode("PRODUCT_SHOW_STATE");
		request.setTerminalType("3");
		request.setRequestObject(bean);
		// The key is renamed by plain text replacement, so every occurrence of columnCode in the
		// JSON becomes ColumnCode and the server receives the capitalized key.
		Log.i("TAG", JsonUtil.getJson(request).replace("columnCode", "ColumnCode"));
		return JsonUtil.getJson(request).replace("columnCode", "ColumnCode");
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.text1:
			// Resetting to mydate, the moment the view was set up, makes each dialog open on that
			// day, not on an earlier pick.
			mycalendar.setTime(mydate);
			nowYear = mycalendar.get(Calendar.YEAR);// 获取当前年
			year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
			month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
			day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天

			final DatePickerDialog dpd2 = new DatePickerDialog(mContext,
					Datelistener, year, month, day);
			// The positive button is replaced so the date is read straight from the picker;
			// Datelistener plays no part.
			dpd2.setButton(DialogInterface.BUTTON_POSITIVE, "完成",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							DatePicker datePicker = dpd2.getDatePicker();
							int year = datePicker.getYear();
							int month = datePicker.getMonth();
							int day = datePicker.getDayOfMonth();
							
							// DatePicker months are zero-based, hence +1, and no field is
							// zero-padded, so month index 2 and day 5 give Y-3-5, which the
							// yyyy-MM-dd parse in the search step still reads.
							dateTime = year+"-"+(month+1)+"-"+day;
							text1.setText(dateTime);
						}
					});
			dpd2.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Cancel puts back the placeholder, which the search step reads as no
							// start date, dropping any earlier pick.
							text1.setText("开始日期");
						}
					});
			dpd2.show();
			break;
		case R.id.text2:
			mycalendar.setTime(mydate);
			nowYear = mycalendar.get(Calendar.YEAR);// 获取当前年
			year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
			month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
			day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天

			final DatePickerDialog dpd3 = new DatePickerDialog(mContext,
					Datelistener, year, month, day);
			dpd3.setButton(DialogInterface.BUTTON_POSITIVE, "完成",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							DatePicker datePicker = dpd3.getDatePicker();
							int year = datePicker.getYear();
							int month = datePicker.getMonth();
							int day = datePicker.getDayOfMonth();
							
							dateTime = year+"-"+(month+1)+"-"+day;
							text2.setText(dateTime);
						}
					});
			dpd3.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							text2.setText("结束日期");
						}
					});
			dpd3.show();
			break;
		case R.id.text3:
			// b stays true only while no criterion is given; product name, state, start date or
			// end date each clear it. The customer name in edit1 is not checked, so it is sent but
			// cannot start a search alone.
			boolean b = true;
			if (!TextUtils.isEmpty(edit2.getText().toString().trim())) {
				b = false;
			}
			if (!TextUtils.isEmpty(productState)) {
				b = false;
			}
			if (!"开始日期".equals(text1.getText().toString().trim())) {
				b = false;
			}
			if (!"结束日期".equals(text2.getText().toString().trim())) {
				b = false;
			}
			// The order check runs only when both dates are set. Equal dates are allowed, and
			// break leaves the switch without searching when s is after e.
			if (!"开始日期".equals(text1.getText().toString().trim()) && !"结束日期".equals(text2.getText().toString().trim())) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date s;
				try {
					s = format.parse(text1.getText().toString().trim());
					Date e = format.parse(text2.getText().toString().trim());
					if (s.after(e)) {
						ShowMessage.displayToast(mContext, "开始日期不能大于结束日期");
						break;
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			}
			if (!b) {
				Intent intent = new Intent(mContext, TransactionRecordAty2_.class);
				intent.putExtra("productName", edit2.getText().toString());
				intent.putExtra("custName", edit1.getText().toString());
				intent.putExtra("productState", productState);
				// Each date placeholder is sent as an empty string so the result screen gets no
				// bound on that side.
				if ("结束日期".equals(text2.getText().toString())) {
					intent.putExtra("effectDateEnd", "");
				} else {
					intent.putExtra("effectDateEnd", text2.getText().toString());
				}
				if ("开始日期".equals(text1.getText().toString())) {
					intent.putExtra("effectDateStart", "");
				} else {
					intent.putExtra("effectDateStart", text1.getText().toString());
				}
				mContext.startActivity(intent);
				finish();
			} else {
				ShowMessage.displayToast(mContext, "请输入查询条件");
			}
			break;
		case R.id.text4:
			finish();
			break;
		}
	}
	/**
	 * Passed to both dialogs only because the constructor takes a listener; it does nothing.
	 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
		}
	};
}
