/*
 * Collects search filters for trade records and opens TransactionRecordAty2 with them. On start it
 * asks the server for the PRODUCT_SHOW_STATE dictionary, and the handler fills the spinner from
 * the reply that is held in response. text1 and text2 open date pickers whose chosen dates are
 * written back into those same labels. text3 checks that at least one filter is set and that the
 * dates are in order, then passes every filter as an Intent extra and closes this screen, while
 * text4 closes it with no search.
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

public class TransactionRecordSeachAty extends CenterBaseActivity implements View.OnClickListener{
		private EditText edit1;
		private EditText edit2;
		private TextView text1;
		private TextView text2;
		private TextView text3;
		private TextView text4;
		private Spinner spinner1;
		/**
		 * Stays null until the spinner has a selection; TextUtils.isEmpty treats null as empty, so
		 * no choice counts as no state filter.
		 */
		private String productState;
		/**
		 * Both pickers write here, so it only holds the date that was confirmed last; the labels
		 * keep each date on its own.
		 */
		private String dateTime="";
		private Context mContext;
		
		private MySpinnerAdapter adapater;
		private GetDicByColumnCodeResponse2 response;
		/**
		 * Only LOAD_DATA uses response, which the request callback assigns before it posts that
		 * code.
		 */
		private Handler mOrderHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case Constants.LOAD_DATA:
					setSpinner();
					break;
				case Constants.NET_ERROR:
					ShowMessage.displayToast(mContext, "网络异常请检测网络!");
					break;
				case Constants.DATA_ERROR:
					ShowMessage.displayToast(mContext, "数据解析错误");
					break;
				case Constants.FAIL:
					// Shows the message that the callback copied from the reply into the static
					// errorInfo.
					ShowMessage.displayToast(mContext, HttpConstants.errorInfo);
					break;
				}
			}
		};
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}
		
		@Override
		protected void initBody() {
			mContext = this;
			Utility.setTitle(this, "查询");
			inflateLaout(this, R.layout.transactionsecrh_aty,"TransactionRecordSeachAty");
			initView();
		}
		
		private void initView(){
			edit1 = (EditText)findViewById(R.id.edit1);
			edit2 = (EditText)findViewById(R.id.edit2);
			spinner1 = (Spinner)findViewById(R.id.spinner3);
			text1 = (TextView)findViewById(R.id.text1);
			text2 = (TextView)findViewById(R.id.text2);
			text3 = (TextView)findViewById(R.id.text3);
			text4 = (TextView)findViewById(R.id.text4);
			text1.setOnClickListener(this);
			text2.setOnClickListener(this);
			text3.setOnClickListener(this);
			text4.setOnClickListener(this);
			//获取当前时间
			mycalendar = Calendar.getInstance(Locale.CHINA);
			mydate = new Date();
			initData();
		}
		
		private void initData(){
			// With no network no message is posted, so the spinner stays empty and no toast
			// appears.
			if (CheckNetWork.isNetWork(mContext)) {
				HttpRequestAsynTask requstTsak = new HttpRequestAsynTask(mContext) {

					@Override
					protected void doPostExecute(String result) {
						Log.i("TAG", "result:" + result);
						if ("".equals(result)) {
							mOrderHandler
									.sendEmptyMessage(Constants.NET_ERROR);
						} else {
							response = JsonUtil.readValue(result,
									GetDicByColumnCodeResponse2.class);
							if (response == null) {
								mOrderHandler
										.sendEmptyMessage(Constants.DATA_ERROR);

							} else {
								if ("1".equals(response
										.getResultCode())) {
									mOrderHandler
											.sendEmptyMessage(Constants.LOAD_DATA);
								} else {
									HttpConstants.errorInfo = response
											.getErrorMessage();
									mOrderHandler
											.sendEmptyMessage(Constants.FAIL);
								}
							}
						}
					}
				};
				requstTsak.execute("http://wx.records.example/api/getDicByColumnCode?param=" + getJsonString());
			}
		}
		
		//设置下拉框
		private void setSpinner(){
			final List<GetDicByColumnCodeResponseBean> data = response.getResponseObject().getData();
			// An empty or null list leaves the spinner without an adapter, so productState stays
			// null.
			if (data!=null && data.size() > 0) {
				// The array is one longer than data because index 0 holds the prompt item.
				String[] payWays = new String[data.size() + 1];
				payWays[0] = "请选择";
				for (int i = 0; i < data.size(); i++) {
					payWays[i + 1] = data.get(i).getCodeDesc();
				}
				adapater  = new MySpinnerAdapter(mContext,R.layout.my_spinner_item,payWays);
				spinner1.setPrompt("请选择");
				adapater.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner1.setAdapter(adapater);
				spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Spinner positions are shifted by one from data, so position 3 maps to
						// data.get(2); position 0 clears the filter.
						if (position!=0) {
							//根据选择的下拉框的数据，取得的相应的codeid
							productState = data.get(position-1).getCodeId();
						}else{
							productState = "";
						}
					} 

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						//不选中任何一个item时的操作，不操作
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
			// The replace acts on every occurrence of the text in the whole JSON string, field
			// names and values alike.
			Log.i("TAG", JsonUtil.getJson(request).replace("columnCode", "ColumnCode"));
			//将字段名columnCode替换为ColumnCode
			return (JsonUtil.getJson(request).replace("columnCode", "ColumnCode"));	
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.text1:
				// The year, month and day fields only give the dialog its first date; the date
				// that is kept comes from the positive button.
				mycalendar.setTime(mydate);
				nowYear = mycalendar.get(Calendar.YEAR);
				year = mycalendar.get(Calendar.YEAR);
				month = mycalendar.get(Calendar.MONTH);
				day = mycalendar.get(Calendar.DAY_OF_MONTH);
				
			    final DatePickerDialog dpd2 = new DatePickerDialog(mContext, Datelistener, year,
						month, day);
				dpd2.setButton(DialogInterface.BUTTON_POSITIVE, "完成",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								DatePicker datePicker = dpd2.getDatePicker();
								int year = datePicker.getYear();
								int month = datePicker.getMonth();
								int day = datePicker.getDayOfMonth();
								// Month is zero-based in DatePicker and is not zero-padded here,
								// so a month index of 2 and day 5 give the text year-3-5.
								dateTime = new StringBuilder(String.valueOf(year)).append("-")
										.append(month + 1).append("-").append(day)
										.toString();
								text1.setText(dateTime);
							}
						});
				dpd2.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Cancel puts the default label back, and text3 then treats the
								// start date as unset.
								text1.setText("开始日期");
							}
						});
				dpd2.show();
				break;
			case R.id.text2:
				mycalendar.setTime(mydate);
				nowYear = mycalendar.get(Calendar.YEAR);
				year = mycalendar.get(Calendar.YEAR);
				month = mycalendar.get(Calendar.MONTH);
				day = mycalendar.get(Calendar.DAY_OF_MONTH);
				
			   final DatePickerDialog dpd3 = new DatePickerDialog(mContext, Datelistener, year,
						month, day);
				dpd3.setButton(DialogInterface.BUTTON_POSITIVE, "完成",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								DatePicker datePicker = dpd3.getDatePicker();
								int year = datePicker.getYear();
								int month = datePicker.getMonth();
								int day = datePicker.getDayOfMonth();
								dateTime = new StringBuilder(String.valueOf(year)).append("-")
										.append(month + 1).append("-").append(day)
										.toString();
								text2.setText(dateTime);
							}
						});
				dpd3.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								text2.setText("结束日期");
							}
						});
				dpd3.show();
				break;
			case R.id.text3:
				// A filter counts as set if either text field has non-blank text, a state is
				// chosen, or either date label no longer shows its default text.
				boolean isEmpty = true;
				if (!TextUtils.isEmpty(edit1.getText().toString().trim())) {
					isEmpty = false;
				}
				if (!TextUtils.isEmpty(edit2.getText().toString().trim())) {
					isEmpty = false;
				}
				if (!TextUtils.isEmpty(productState)) {
					isEmpty = false;
				}
				//已选择的开始日期或结束日期也算作查询条件
				if (!"开始日期".equals(text1.getText().toString().trim())) {
					isEmpty = false;
				}
				if (!"结束日期".equals(text2.getText().toString().trim())) {
					isEmpty = false;
				}
				
				
				//开始时间和结束时间不再默认值，判断开始时间是否小于结束时间，否则禁止查询
				if (!"开始日期".equals(text1.getText().toString().trim())
						&& !"结束日期".equals(text2.getText().toString().trim())) {
					SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
					Date s,e ;
					try {
						// SimpleDateFormat is lenient by default, so the unpadded text such as
						// year-3-5 still parses with this pattern.
						s = f.parse(text1.getText().toString().trim());
						e = f
								.parse(text2.getText().toString().trim());
						if (s.after(e)) {
							ShowMessage.displayToast(mContext, "开始日期不能大于结束日期");
							return;
						}
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
				}

				if (!isEmpty) {
					Intent intent = new Intent(mContext,TransactionRecordAty2.class);
					intent.putExtra("productName", edit2.getText().toString());
					intent.putExtra("custName", edit1.getText().toString());
					intent.putExtra("productState", productState);
					// A date label that still shows its default text is sent as an empty string,
					// so the result screen always gets all five extras.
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
					// This screen is closed after the search starts, so going back from the
					// results skips it.
					finish();
				}else{
					ShowMessage.displayToast(mContext, "请输入查询条件");
				}
				break;
			case R.id.text4:
				finish();
				break;
			}
		}
		

		private Calendar mycalendar;
		private Date mydate;
		private int year;
		private int month;
		private int day;
		private int nowYear;
		
		/**
		 * Does nothing because each dialog reads its date in its own positive button handler.
		 */
		private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int myyear, int monthOfYear,
					int dayOfMonth) {
			}
		};
}
