/*
 * Shows a reservation form for one product and posts the reservation as JSON. The product's rates,
 * yield range, minimum purchase and term come from static TaskInfo fields. initBody inflates the
 * layout and reads the term passed in the intent. initView then wires the widgets, fills the term
 * spinner and sets a default date, and initData fills the labels and the amount field. On commit,
 * onClick runs local checks, reserveProduct checks for empty fields and sends the body built by
 * getJsonString asynchronously, and mHandler shows the outcome. The date field opens a bottom
 * wheel dialog, and the risk-notice link opens a web view.
 */
package com.alveren.standardwealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.CommonFunction;
import com.alveren.standardwealth.common.CompareList;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.wheelview.DatePickWheelDialog;
import com.calrato.standardwealth.vo.request.AppointmentRequest;
import com.calrato.standardwealth.vo.request.domain.AppointmentRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.Rate;
import com.calrato.standardwealth.vo.response.AppointmentResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class OtherBaoxianAppointmentAty extends CenterBaseActivity implements View.OnClickListener{
	/** 产品名 */
	private TextView textTitle;
	/** 输入预约金额 */
	private EditText editReserveMoney;
	/** 参考年化收益率 */
	private TextView textProduct_yield;
	/**选择期限*/
	private Spinner spinnerChooseMonth;
	/** 产品期限 */
	private TextView textLimitDate;
	/** 起购金额限制 */
	private TextView textStartBuy;
	/** 签约有效日 */
	private TextView textChooseDate;
	/** 预约有效日期*/
	private TextView textSignDate;
	/** 预约按钮 */
	private Button btnCommit;
	/**保险条款*/
	private CheckBox mCheckBox;
	
	//产品风险提示书
	private TextView cpfxtsstv;
	
	/**
	 * 
	 * 获取产品传来期限
	 */
	private String product_timelimit;
	
	
	/**
	 * Kept so showWheelView can tell whether a dialog is already on screen.
	 */
	private DatePickWheelDialog datePickWheelDialog;
	// 用户输入的预约金额
	private String reserveMoneyString;
	// 用户选择的预约签约日期
	private String reserveSignDateString;
	//预约有效日期
	private String reserveSignValidString;
	/**
	 * Today's date as yyyy-MM-dd, set by getDefaultDay; onClick compares the chosen signing date
	 * against it.
	 */
	private String currentDate;
	private String interval_str;
	
	/**已经选择的月份*/
	private String chooseMonth;
	/**月份适配器*/
	private ArrayAdapter<String> adapter;
	/**显示月份*/
	private List<String> months = new ArrayList<String>();
	
	private TextWatcher watcher;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferencesOper.getTaskInfo(this);
	}
	@Override
	protected void initBody() {
		Utility.setTitle(this, "产品预约");
		inflateLaout(this, R.layout.other_baoxian_customerreserve,
				"OtherBaoxianAppointmentAty");
		// May be null if the launcher gave no such extra; it is sent unchanged as
		// productTimelimit, separate from the spinner's choice.
		product_timelimit = getIntent().getStringExtra("product_timelimit");
		// initView must run before initData, because initData writes into the views that initView
		// looks up.
		initView();
		initData();
		super.initBody();
	}

	private void initView() {
		textTitle=(TextView)findViewById(R.id.textTitle);
		editReserveMoney = (EditText)findViewById(R.id.editReserveMoney);
		textProduct_yield = (TextView)findViewById(R.id.textProduct_yield);
		spinnerChooseMonth = (Spinner)findViewById(R.id.spinnerChooseMonth);
		textLimitDate = (TextView)findViewById(R.id.textLimitDate);
		textStartBuy = (TextView)findViewById(R.id.textStartBuy);
		textChooseDate = (TextView)findViewById(R.id.textChooseDate);
		textSignDate = (TextView)findViewById(R.id.textSignDate);
		btnCommit = (Button) findViewById(R.id.btnCommit);
		
		mCheckBox = (CheckBox) findViewById(R.id.res_checkbox);
		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// mIsChecked starts true at its declaration, so the agreement check in onClick
				// passes until the user unticks the box.
				mIsChecked = isChecked;
				
			}
		});
		cpfxtsstv = (TextView) findViewById(R.id.cpfxtsstv);
		
		cpfxtsstv.setOnClickListener(this);
		textChooseDate.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
		// months must be filled before the adapter is built, since the adapter is handed this
		// list.
		initMonthList();
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, months);
		spinnerChooseMonth.setAdapter(adapter);
		spinnerChooseMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Until this fires, chooseMonth is null and getJsonString sends it as is.
				chooseMonth = months.get(position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		
		
		// Sets currentDate to today and the default signing date to three days later; Calendar.add
		// rolls over months, so the 29th of a 30-day month gives the 2nd of the next.
		getDefaultDay(3);
		textChooseDate.setText(reserveSignValidString);
	}

	private void initMonthList() {
		// A null rates array leaves months empty, so the spinner has no items; duplicate terms are
		// skipped with contains.
		if (TaskInfo.rates != null) {
			for (Rate rate : TaskInfo.rates) {
				if (!months.contains(rate.getInvestment_timelimit())) {
					months.add(rate.getInvestment_timelimit());
				}
			}
		}
		CompareList.compareInt(months, "", "");
	}

	/**金额不能小于起购价的输入监听*/
	private TextWatcher getTextWatcher() {
		watcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String value = s.toString();
				float afterValue = Float.parseFloat(value);
				float originValue = Float.parseFloat(TaskInfo.product_startbuy);
				// With a minimum of 100 and input 50, this shows the toast and writes 100 back
				// into the field.
				if (afterValue < originValue) {
					ShowMessage.displayToast(OtherBaoxianAppointmentAty.this, "不能小于起购价");
					editReserveMoney.setText(TaskInfo.product_startbuy);
				}
			}
		};
		return watcher;
	}

	private void initData() {
		textTitle.setText(SharedPreferencesOper.getString(this, "productName"));
		
		// Equal min and max show one value such as 5%, otherwise a range such as 4~6%.
		if (TaskInfo.min_customers_revenuesrate.equals(TaskInfo.max_customers_revenuesrate)) {
			textProduct_yield.setText(TaskInfo.min_customers_revenuesrate + "%");
		} else {
			textProduct_yield.setText(TaskInfo.min_customers_revenuesrate + "~" + TaskInfo.max_customers_revenuesrate + "%");
		}
		
		// Amounts are in units of 万元, for both the minimum shown here and the amount typed.
		textStartBuy.setText(TaskInfo.product_startbuy + "万元");
		
		// Prefills the minimum purchase, or "0" when none is set; onClick rejects a literal "0".
		if (TaskInfo.product_startbuy != null && !"".equals(TaskInfo.product_startbuy)) {
			editReserveMoney.setText(TaskInfo.product_startbuy);
		} else {
			editReserveMoney.setText("0");
		}
		
		textLimitDate.setText(TaskInfo.limitDate + "");
	}

	
	private void showWheelView() {
		// A new dialog is built only when none exists or the last one is hidden, so a second tap
		// while it is open does nothing.
		if(datePickWheelDialog == null || !datePickWheelDialog.isShowing()) {
			datePickWheelDialog = new DatePickWheelDialog.Builder(OtherBaoxianAppointmentAty.this)
			.setPositiveButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 确定按钮
					Calendar c = datePickWheelDialog.getSetCalendar();
					// This text is read back from textChooseDate by getJsonString and by the date
					// check in onClick.
					reserveSignDateString = Utility.getFormatTime(c);
					textChooseDate.setText(reserveSignDateString);
					datePickWheelDialog.dismiss();
				}
				}).setTitle("请选择日期")
				.setNegativeButton("取消", null).create();
			datePickWheelDialog.getWindow().setGravity(Gravity.BOTTOM);
			datePickWheelDialog.show();
		}
	}
	
	
	
	/**判断是否为空*/
	private String checkText() {
		// Returns the first missing-field message, or an empty string when both fields have text;
		// reserveProduct treats the empty string as passing.
		if(TextUtils.isEmpty(editReserveMoney.getText())){
			return "请输入预约金额";
		}
		if(TextUtils.isEmpty(textChooseDate.getText())){
			return "请选择预约时间";
		}
		return ""; 
	}
	
	private boolean mIsChecked = true;
	
	/**提交预约*/
	private void reserveProduct() {
		String message = checkText();
		if(!"".equals(message)){
			ShowMessage.displayToast(this, message);
			return;
		}
		// With no network detected, the method ends without a request and without any message.
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
				@Override
				protected void doPostExecute(String result) {
					// An empty result maps to NET_ERROR, an unparseable one to DATA_ERROR,
					// resultCode "1" to 100, and anything else to FAIL after storing the server
					// message in the static HttpConstants.errorInfo, which mHandler reads for its
					// toast.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						AppointmentResponse appointmentResponse = JsonUtil.readValue(result, AppointmentResponse.class);
						if(appointmentResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if("1".equals(appointmentResponse.getResultCode())){
							mHandler.sendEmptyMessage(100);
						} else {
							HttpConstants.errorInfo = appointmentResponse.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			// The body is built when execute is called, so it reflects the form as it was at the
			// moment of the tap.
			task.execute(
					"https://wealth.example/api/appointment", 
					getJsonString()
				);
		}
		
	}
	
	private String getJsonString(){
		reserveMoneyString = editReserveMoney.getText().toString();
		// This reads the displayed text rather than the dialog's result, so the default date set
		// in initView is sent if the user never opens the dialog.
		reserveSignDateString = textChooseDate.getText().toString();
		AppointmentRequest request = new AppointmentRequest();
		request.setTerminalType("3");
		AppointmentRequestParam reqobj = new AppointmentRequestParam();
		reqobj.setUid(SharedPreferencesOper.getString(this, "uid"));
		reqobj.setUsername(SharedPreferencesOper.getString(this, "names"));
		reqobj.setMobile(SharedPreferencesOper.getString(this, "mobile"));
		
		String userType = SharedPreferencesOper.getString(this, "userType");
		// userType decides the identifier: 1 or 2 send pid with an empty custId, 3 or 4 send
		// custId with an empty pid, and any other or missing value sends both empty.
		if("1".equals(userType) || "2".equals(userType)) {
			reqobj.setPid( SharedPreferencesOper.getString(this, "pid"));
			reqobj.setCustId("");
		} else if ("3".equals(userType) || "4".equals(userType)) {
			reqobj.setPid("");
			reqobj.setCustId(SharedPreferencesOper.getString(this, "custId"));
		} else {
			reqobj.setPid("");
			reqobj.setCustId("");
		}
		
		reqobj.setProductTimelimit(product_timelimit);
		reqobj.setSid(SharedPreferencesOper.getString(this, "sid"));
		reqobj.setProductName(SharedPreferencesOper.getString(this, "productName"));
		reqobj.setProducttimelimit(chooseMonth);
		reqobj.setAmount(reserveMoneyString);
		reqobj.setSigningDate(reserveSignDateString);
		request.setRequestObject(reqobj);
		return JsonUtil.getJson(request);
	}
	
	/**
	 * Turns the codes sent from doPostExecute into a dialog or toast; unknown codes are ignored.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				CommonFunction.showAlertDialog(OtherBaoxianAppointmentAty.this, "预约成功");
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(OtherBaoxianAppointmentAty.this, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(OtherBaoxianAppointmentAty.this, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(OtherBaoxianAppointmentAty.this, "提示："+HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
		
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCommit:
			// Checks run in order, and the first failure shows a toast and stops: leading zero,
			// literal 0, unparseable text, below minimum, signing date before today, then the
			// unticked risk agreement.
			float nowValue = 0;
			float originValue = 0;
			String rm = editReserveMoney.getText().toString();
			// Rejects any amount of two or more characters starting with 0, so "05" and also "0.5"
			// fail here.
			if(rm.length()>=2&&rm.startsWith("0")){
				ShowMessage.displayToast(this, "预约金额输入有误");
				return;
			}
			
			if("0".equals(editReserveMoney.getText().toString())) {
				ShowMessage.displayToast(this, "预约金额不能是0万元");
				return;
			}
			
			// An empty field leaves nowValue at 0, which fails the minimum check when a minimum is
			// set; otherwise checkText in reserveProduct reports the missing amount.
			if(!"".equals(editReserveMoney.getText().toString())) {
				try {
					nowValue = Float.parseFloat(editReserveMoney.getText().toString());
				} catch (NumberFormatException e) {
					ShowMessage.displayToast(this, "预约金额输入有误");
					return;
				}
			}
			
			if(TaskInfo.product_startbuy != null && !"".equals(TaskInfo.product_startbuy)) {
				originValue = Float.parseFloat(TaskInfo.product_startbuy);
			}
			
			// A negative result from Utility.getData for the chosen date against currentDate is
			// rejected with the date toast below.
			long data = Utility.getData(textChooseDate.getText().toString(), currentDate);
			if(nowValue < originValue) {
				ShowMessage.displayToast(this, "不能小于起购价");
				// Writes the float form back, so a minimum of "100" appears as "100.0".
				editReserveMoney.setText(originValue + "");
				return;
			}
			
			if(data < 0) {
				ShowMessage.displayToast(this, "请选择正确的预定签约日期");
				return;
			}
			if(!mIsChecked) {
				ShowMessage.displayToast(this, "请同意产品风险提示书");
				return;
			}
			reserveProduct();
			break;
		
		case R.id.cpfxtsstv:
			Intent mIntent = new Intent(this, WebViewAty.class);
			mIntent.putExtra("url", "https://wealth.example/api/productRiskInstruction");
			mIntent.putExtra("title", "产品风险提示书");
			startActivity(mIntent);
			break;
		case R.id.textChooseDate:
			showWheelView();
			break;
		}
	}
	/**
	 * delay is in days; interval_str becomes "today 至 end", e.g. delay 3 spans today through three
	 * days later.
	 */
	public void getDefaultDay(int delay){
	      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	      Calendar lastDate = Calendar.getInstance();
	      currentDate = sdf.format(lastDate.getTime());
	      lastDate.add(Calendar.DATE,delay);
	      reserveSignValidString =sdf.format(lastDate.getTime());
	      interval_str = currentDate + " 至 "+reserveSignValidString;
	}
}
