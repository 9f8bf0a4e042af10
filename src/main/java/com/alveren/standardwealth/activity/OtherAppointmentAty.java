/*
 * Runs the product appointment screen. It fills labels from the static TaskInfo fields and from
 * preferences, offers investment terms in a spinner, takes an amount, a signing date from a wheel
 * dialog and agreement to the risk statement, then posts the appointment as JSON. initBody calls
 * initView before initData, and initView calls getDefaultDay, which sets currentDate for the later
 * date check in onClick. A commit tap runs onClick's checks, then reserveProduct, whose async
 * callback turns the server reply into a message code. mHandler turns that code into a toast or
 * dialog.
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

public class OtherAppointmentAty extends CenterBaseActivity implements
		View.OnClickListener {
	private TextView textChooseDate, textTitle, textProduct_yield,
			textSignDate, textLimitDate, textStartBuy, riqi;
	private EditText editReserveMoney;
	private Button btnCommit;
	/**
	 * reserveSignDateString is set by the wheel dialog but is read again from textChooseDate when
	 * the request is built. currentDate is set once by getDefaultDay and compared against the
	 * chosen date on commit.
	 */
	private String reserveSignDateString, reserveMoneyString,
			reserveSignValidString, currentDate, product_timelimit, interval_str;
	private TextWatcher watcher;
	private ArrayAdapter<String> adapter;
	private List<String> months = new ArrayList<String>();
	private Spinner spinnerChooseMonth;
	private CheckBox mCheckBox;
	/**
	 * Stays null until the spinner reports a selection; commit refuses an empty value with a term
	 * prompt.
	 */
	private String chooseMonth;
	/**
	 * Starts true and then follows the checkbox, so the agreement check passes unless the user
	 * unchecks the box.
	 */
	private boolean mIsChecked = true;
	private TextView cpfxtsstv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferencesOper.getTaskInfo(this);

	}

	@Override
	protected void initBody() {
		Utility.setTitle(this, "产品预约");
		inflateLaout(this, R.layout.other_customerreserve,
				"OtherAppointmentAty");
		product_timelimit = getIntent().getStringExtra("product_timelimit");
		// Must run before initData, which writes into the views looked up here.
		initView();
		initData();
		super.initBody();
	}

	private void initView() {
		textTitle = (TextView) this.findViewById(R.id.textTitle);
		editReserveMoney = (EditText) this.findViewById(R.id.editReserveMoney);
		textProduct_yield = (TextView) this
				.findViewById(R.id.textProduct_yield);
		spinnerChooseMonth = (Spinner) this
				.findViewById(R.id.spinnerChooseMonth);
		textLimitDate = (TextView) this.findViewById(R.id.textLimitDate);
		textStartBuy = (TextView) this.findViewById(R.id.textStartBuy);
		riqi = (TextView) this.findViewById(R.id.riqi);
		textChooseDate = (TextView) this.findViewById(R.id.textChooseDate);
		textSignDate = (TextView) this.findViewById(R.id.textSignDate);
		btnCommit = (Button) this.findViewById(R.id.btnCommit);
		mCheckBox = (CheckBox) findViewById(R.id.res_checkbox);
		mCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						mIsChecked = isChecked;
					}
				});

		cpfxtsstv = (TextView) findViewById(R.id.cpfxtsstv);
		cpfxtsstv.setOnClickListener(this);

		textChooseDate.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
		// The month list has to be filled before the adapter is built because the adapter wraps
		// this same list object.
		initMonthList();
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, months);
		spinnerChooseMonth.setAdapter(adapter);
		spinnerChooseMonth
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// arg2 is the selected position in the list that backs the adapter, so it
						// indexes months directly.
						chooseMonth = months.get(arg2);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		// Sets currentDate to today and reserveSignValidString to today plus three days; that
		// later date is the default shown in the date field.
		getDefaultDay(3);
		textChooseDate.setText(reserveSignValidString);
	}

	private void initMonthList() {
		// With null rates the list stays empty, no term can be chosen and every commit stops at
		// the term prompt.
		if (TaskInfo.rates != null) {
			for (Rate rate : TaskInfo.rates) {
				// 去重
				if (!months.contains(rate.getInvestment_timelimit()))
					months.add(rate.getInvestment_timelimit());
			}
		}
		CompareList.compareInt(months, "", "");
	}

	private TextWatcher getTextWatcher() {
		watcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String value = s.toString();
				float afterValue = Float.parseFloat(value);
				float originValue = Float.parseFloat(TaskInfo.product_startbuy);
				if (afterValue < originValue) {
					ShowMessage.displayToast(OtherAppointmentAty.this,
							"不能小于起购价");
					editReserveMoney.setText(TaskInfo.product_startbuy);
				}
			}
		};
		return watcher;
	}

	private void initData() {

		textTitle.setText(SharedPreferencesOper.getString(this, "productName"));
		// Shows a single rate such as "5%" when min and max are equal, otherwise a range such as
		// "5~7%". A null min shows the max alone.
		if (TaskInfo.min_customers_revenuesrate == null || TaskInfo.min_customers_revenuesrate
				.equals(TaskInfo.max_customers_revenuesrate)) {
			textProduct_yield.setText(TaskInfo.max_customers_revenuesrate + "%");
		} else {
			textProduct_yield.setText(TaskInfo.min_customers_revenuesrate + "~"
					+ TaskInfo.max_customers_revenuesrate + "%");
		}
		textStartBuy.setText(TaskInfo.product_startbuy + "万元");
		// A missing start-buy value leaves "0" in the amount field, which commit rejects, so the
		// user must type an amount.
		if (TaskInfo.product_startbuy == null
				|| "".equals(TaskInfo.product_startbuy)) {
			editReserveMoney.setText("0");
		} else {
			editReserveMoney.setText(TaskInfo.product_startbuy);

		}

		textLimitDate.setText(TaskInfo.limitDate + "");
	}

	private DatePickWheelDialog datePickWheelDialog;

	private void showWheelView() {
		// A new dialog is built only when none is currently showing, so repeated taps do not stack
		// dialogs.
		if (datePickWheelDialog == null || !datePickWheelDialog.isShowing()) {
			datePickWheelDialog = new DatePickWheelDialog.Builder(this)
					.setPositiveButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 确定按钮
							Calendar c = datePickWheelDialog.getSetCalendar();
							// The formatted text in textChooseDate is what getJsonString sends and
							// what onClick compares with currentDate.
							reserveSignDateString = Utility.getFormatTime(c);
							textChooseDate.setText(reserveSignDateString);
							datePickWheelDialog.dismiss();
						}
					}).setTitle("请选择日期").setNegativeButton("取消", null).create();
			datePickWheelDialog.getWindow().setGravity(Gravity.BOTTOM);
			datePickWheelDialog.show();
		}
	}

	/**
	 * Returns an empty string when both fields have text; otherwise only the first gap found is
	 * reported, with the amount checked before the date.
	 */
	private String checkText() {
		String errorMessage = "";
		if (TextUtils.isEmpty(editReserveMoney.getText())) {
			errorMessage = "请输入预约金额";
		} else if (TextUtils.isEmpty(textChooseDate.getText())) {
			errorMessage = "请选择预约时间";
		}
		return errorMessage;
	}

	/**
	 * The async callback only sends codes here; 100 means success. For FAIL, the text shown is the
	 * static HttpConstants.errorInfo, which the callback sets just before sending.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(OtherAppointmentAty.this, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(OtherAppointmentAty.this, "数据解析出错!");
				break;
			case 100:
				CommonFunction.showAlertDialog(OtherAppointmentAty.this,
						"预约成功");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(OtherAppointmentAty.this, "提示："
						+ HttpConstants.errorInfo);
				break;

			}
		};
	};

	// 预约
	private void reserveProduct() {
		String message = checkText();
		if (!"".equals(message)) {
			ShowMessage.displayToast(this, message);
			return;
		}
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask loader = new HttpRequestAsynTask(this) {

				@Override
				protected void doPostExecute(String result) {
					// An empty response body is treated as a network failure, not a parse failure.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						AppointmentResponse appointmentResponse = JsonUtil
								.readValue(result, AppointmentResponse.class);
						// A null result from JsonUtil.readValue is reported as a data error.
						if (appointmentResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Only a result code of exactly "1" counts as success; any other code
							// shows the server's error message.
							if ("1".equals(appointmentResponse.getResultCode())) {
								mHandler.sendEmptyMessage(100);

							} else {
								// This must be assigned before the FAIL message goes out, because
								// the handler reads the static field when it runs.
								HttpConstants.errorInfo = appointmentResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}

						}
					}
				}
			};
			// getJsonString runs at this point, so the request reflects the field values at the
			// moment of submission.
			loader.execute("https://wealth.example/api/appointment", getJsonString());

		}

	}

	private String getJsonString() {
		reserveMoneyString = editReserveMoney.getText().toString();
		reserveSignDateString = textChooseDate.getText().toString();

		AppointmentRequest request = new AppointmentRequest();
		request.setTerminalType("3");

		AppointmentRequestParam param = new AppointmentRequestParam();
		param.setUid(SharedPreferencesOper.getString(this, "uid"));
		param.setUsername(SharedPreferencesOper.getString(this, "names"));
		param.setMobile(SharedPreferencesOper.getString(this, "mobile"));

		String userType = SharedPreferencesOper.getString(this, "userType");
		// User types "1" and "2" send pid with an empty custId; "3" and "4" send custId with an
		// empty pid; any other value, including null, sends both empty.
		if("1".equals(userType)||"2".equals(userType)){
			param.setPid(SharedPreferencesOper.getString(this, "pid"));
			param.setCustId("");
		}else if("3".equals(userType)||"4".equals(userType)){
			param.setPid("");
			param.setCustId(SharedPreferencesOper.getString(this, "custId"));
		}else{
			param.setPid("");
			param.setCustId("");
		}
		param.setProductTimelimit("");
		param.setSid(SharedPreferencesOper.getString(this, "sid"));
		param.setProductName(SharedPreferencesOper.getString(this,
				"productName"));

		// The spinner choice goes through setProducttimelimit, while setProductTimelimit above
		// always gets an empty string.
		param.setProducttimelimit(chooseMonth);
		param.setAmount(reserveMoneyString);
		param.setSigningDate(reserveSignDateString);

		request.setRequestObject(param);

		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btnCommit:
			// Both values stay 0 when their sources are empty, so with no start-buy value any
			// positive amount passes the minimum check.
			float afterValue = 0;
			float originValue = 0;
			// 预约金额不能以0开头
			String rm = editReserveMoney.getText().toString();
			// Rejects a leading zero on any input of two or more characters, for example "05" and
			// also "0.5".
			if (rm.length() >= 2 && rm.startsWith("0")) {
				ShowMessage.displayToast(this, "预约金额输入有误");
				return;
			}
			// 预约金额不能为0
			if ("0".equals(editReserveMoney.getText().toString())) {
				ShowMessage.displayToast(this, "预约金额不能是0万元");
				return;
			}
			// An empty amount keeps afterValue at 0; checkText in reserveProduct then catches it
			// if the minimum check lets it through.
			if (!"".equals(editReserveMoney.getText().toString())) {
				try {
					afterValue = Float.parseFloat(editReserveMoney.getText()
							.toString());
				} catch (NumberFormatException e) {
					ShowMessage.displayToast(this, "预约金额输入有误");
					return;
				}
			}
			if (TaskInfo.product_startbuy != null
					&& !"".equals(TaskInfo.product_startbuy))
				originValue = Float.parseFloat(TaskInfo.product_startbuy);

			// A negative result from Utility.getData is taken to mean the chosen date is invalid
			// against today.
			long data = Utility.getData(textChooseDate.getText().toString(),
					currentDate);
			// Checks run in a fixed order: minimum amount, term, date, then agreement; only the
			// first failure is shown. The reset writes the float form, so a start-buy of "100"
			// comes back as "100.0".
			if (afterValue < originValue) {
				ShowMessage.displayToast(this, "不能小于起购价");
				editReserveMoney.setText(originValue + "");
			} else if (TextUtils.isEmpty(chooseMonth)) {
				ShowMessage.displayToast(this, "请选择投资期限");
			} else if (data < 0) {
				ShowMessage.displayToast(this, "请选择正确的预定签约日期");
			} else if (!mIsChecked) {
				ShowMessage.displayToast(this, "请同意产品风险提示书");
			} else {
				reserveProduct();
			}
			break;
		case R.id.cpfxtsstv:
			// Opens the risk statement in WebViewAty, passing the page address and title as
			// extras.
			Intent intent = new Intent(OtherAppointmentAty.this,
					WebViewAty.class);
			intent.putExtra("url", "https://wealth.example/api/productRiskInstruction");
			intent.putExtra("title", "产品风险提示书");
			startActivity(intent);
			break;
		case R.id.textChooseDate:
			showWheelView();
			break;

		}
	}

	// 默认签约日期为今天之后 delay 天
	public void getDefaultDay(int delay) {
		// Formats as year-month-day. currentDate is taken before the offset is added, so it is
		// always today.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar lastDate = Calendar.getInstance();
		currentDate = sdf.format(lastDate.getTime());
		// Calendar.add rolls over month and year ends, so adding three days to the 30th of a
		// 31-day month gives the 2nd of the next month.
		lastDate.add(Calendar.DATE, delay);
		reserveSignValidString = sdf.format(lastDate.getTime());
		interval_str = currentDate + " 至 " + reserveSignValidString;
	}
}
