/*
 * Lets a user book an appointment for the product held in the static TaskInfo fields, and sends
 * that booking to the server as JSON. initBody reads the term extras, builds the views and term
 * spinner, sets a default signing date, and fills in the product figures. The commit click checks
 * the amount, the date and the risk checkbox, then reserveProduct runs its own field checks and
 * posts the request built by getJsonString. The async result is turned into a message code that
 * mHandler shows as a dialog or toast, with server error text passed through
 * HttpConstants.errorInfo.
 */
package com.alveren.standardwealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

public class ProductAppointmentAty extends CenterBaseActivity implements View.OnClickListener {

	private ArrayAdapter<String> adapter;
	private Spinner spinnerChooseMonth;
	private TextView textTitle, textProduct_yield, textLimitDate, textStartBuy,
			textChooseDate, textSignDate, hegetouz;
	private EditText editReserveMoney;
	private DatePickWheelDialog datePickWheelDialog;
	private Button btnCommit;
	private String    reserveMoneyString, reserveSignDateString,
			reserveSignValidString, interval_str, currentDate, product_timelimit,
			product_timelimit_desc;
	private TextView cpfxtsstv;
	/**
	 * Backs the spinner adapter, so it must be filled by initMonthList before the adapter is
	 * created.
	 */
	private List<String> months = new ArrayList<String>();
	/**
	 * Stays null until the spinner reports a selection; checkText treats null or empty as no term
	 * chosen.
	 */
	private String chooseMonth; // 當前選中的產品預定投資期限
	private TextWatcher watcher;
	private CheckBox mCheckBox;
	/**
	 * Mirrors the risk-notice checkbox; the commit click refuses to submit while it is false.
	 */
	private boolean mIsChecked=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		SharedPreferencesOper.getTaskInfo(this);
	}

	@Override
	protected void initBody() {
		Utility.setTitle(this, "产品预约"); //统一设置标题
		inflateLaout(this, R.layout.customerreserve, "ProductAppointmentAty");
		// The extras are read before initView because initMonthList appends product_timelimit_desc
		// to every spinner entry.
		product_timelimit = getIntent().getStringExtra("product_timelimit");
		product_timelimit_desc = getIntent().getStringExtra(
				"product_timelimit_desc");
		
		initView();
		initData();
		super.initBody();
	}

	private void initView() {
		textTitle = (TextView) findViewById(R.id.textTitle);
		editReserveMoney = (EditText) findViewById(R.id.editReserveMoney);
		textProduct_yield = (TextView) findViewById(R.id.textProduct_yield);
		spinnerChooseMonth = (Spinner) findViewById(R.id.spinnerChooseMonth);
		textLimitDate = (TextView) findViewById(R.id.textLimitDate);
		textStartBuy = (TextView) findViewById(R.id.textStartBuy);
		textChooseDate = (TextView) findViewById(R.id.textChooseDate);
		textSignDate = (TextView) findViewById(R.id.textSignDate);
		hegetouz=(TextView) findViewById(R.id.hegetouz);
		btnCommit = (Button) findViewById(R.id.btnCommit);
		mCheckBox = (CheckBox)findViewById(R.id.res_checkbox);
		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mIsChecked = isChecked;
			}
		});
		
		cpfxtsstv = (TextView) findViewById(R.id.cpfxtsstv);
		cpfxtsstv.setOnClickListener(this);
		hegetouz.setOnClickListener(this);
		textChooseDate.setOnClickListener(this);
		btnCommit.setOnClickListener(this);

		// spinner选择投资期限
		initMonthList();
		adapter = new ArrayAdapter<String>(this,
				R.layout.my_spinner_item3, months);
		spinnerChooseMonth.setAdapter(adapter);

		spinnerChooseMonth
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						chooseMonth = months.get(arg2);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// Sets currentDate, which the commit click later compares against, and makes the default
		// signing date three days ahead.
		getDefaultDay(3);
		textChooseDate.setText(reserveSignValidString);
		
	}

	// 日期数据
	private void initMonthList() {
		// Adds one spinner entry per distinct term: rates with limits 12, 12 and 24 give two
		// entries, each with the description suffix added. If rates is null the list stays empty
		// and chooseMonth is never set.
		if(TaskInfo.rates!=null){
			for(Rate rate : TaskInfo.rates){
				if(!months.contains(rate.getInvestment_timelimit()+product_timelimit_desc)){
					months.add(rate.getInvestment_timelimit()+product_timelimit_desc);
				}
			}
		}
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
				// Float.parseFloat throws NumberFormatException on text that is not a number,
				// including an empty field.
				String value = s.toString();
				float afterValue = Float.parseFloat(value);
				float originValue = Float
						.parseFloat(TaskInfo.product_startbuy);
				if (afterValue < originValue) {
					ShowMessage.displayToast(ProductAppointmentAty.this,
							"不能小于起购价");
					// get edittext 值恢复为默认值
					editReserveMoney.setText(TaskInfo.product_startbuy);
				}

			}
		};
		return watcher;
	}

	private void initData() {
		textTitle.setText(TaskInfo.productName);
		// Shows a single rate when both bounds match, e.g. "5.5%", otherwise a range such as
		// "5.5~7%".
		if (TaskInfo.min_customers_revenuesrate.equals(TaskInfo.max_customers_revenuesrate)) {
			textProduct_yield.setText(TaskInfo.min_customers_revenuesrate + "%");
		} else {
			textProduct_yield.setText(TaskInfo.min_customers_revenuesrate + "~"
					+ TaskInfo.max_customers_revenuesrate + "%");
		}
		textStartBuy.setText(TaskInfo.product_startbuy + "万元");
		// A null or empty start-buy amount pre-fills the amount field with "0" instead of leaving
		// it blank.
		if (TaskInfo.product_startbuy == null
				|| "".equals(TaskInfo.product_startbuy)) {
			editReserveMoney.setText("0");
		} else {
			editReserveMoney.setText(TaskInfo.product_startbuy);
		}
		// 投资期限
		textLimitDate.setText(product_timelimit);
	}

	private void showWheelView() {
		// Only builds a new dialog when none is showing, so repeated taps do not stack dialogs.
		if (datePickWheelDialog == null || !datePickWheelDialog.isShowing()) {
			// 日期控件
			datePickWheelDialog = new DatePickWheelDialog.Builder(this)
					.setPositiveButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The picked date is written into textChooseDate, which is the value
							// checkText, the commit click and getJsonString all read.
							Calendar c = datePickWheelDialog.getSetCalendar();
							reserveSignDateString = Utility.getFormatTime(c);
							textChooseDate.setText(reserveSignDateString);
							datePickWheelDialog.dismiss();
						}
					}).setTitle("请选择日期").setNegativeButton("取消", null).create();
			datePickWheelDialog.getWindow().setGravity(Gravity.BOTTOM);
			datePickWheelDialog.show();
		}
	}

	// 输入限制
	private String checkText() {
		// Checks run in order and the first failure wins: with an amount entered but no date, the
		// date message is returned. An empty string means all fields are present.
		return TextUtils.isEmpty(editReserveMoney.getText()) ? "请输入预约金额"
				: TextUtils.isEmpty(textChooseDate.getText()) ? "请选择预约时间"
						: (chooseMonth == null || "".equals(chooseMonth)) ? "请选择投资期限"
								: "";
	}

	// 产品预约
	private void reserveProduct() {

		String message = checkText();
		if (!"".equals(message)) {
			ShowMessage.displayToast(this, message);
		} else {
			// The request is only sent when CheckNetWork reports a connection.
			if (CheckNetWork.isNetWork(this)) {
				HttpRequestAsynTask mHttpRequestAsynTask = new HttpRequestAsynTask(
						this) {

					@Override
					protected void doPostExecute(String result) {
						// Each outcome becomes a message code: an empty body gives NET_ERROR, an
						// unparsable body gives DATA_ERROR, resultCode "1" gives 100, and anything
						// else stores the server message for the FAIL toast.
						if ("".equals(result)) {
							mHandler.sendEmptyMessage(Constants.NET_ERROR);
						} else {
							AppointmentResponse appointmentResponse = JsonUtil
									.readValue(result,
											AppointmentResponse.class);
							if (appointmentResponse == null) {
								mHandler.sendEmptyMessage(Constants.DATA_ERROR);
							} else {
								if ("1".equals(appointmentResponse
										.getResultCode())) {
									mHandler.sendEmptyMessage(100);
								} else {
									HttpConstants.errorInfo = appointmentResponse
											.getErrorMessage();
									mHandler.sendEmptyMessage(Constants.FAIL);
								}
							}
						}
					}

				};
				mHttpRequestAsynTask.execute("https://wx.wealth-service.example/api/appointment", // url
						getJsonString()
				// json
				);
			}
		}

	}

	private String getJsonString() {
		// Both values are read again from the views here, so a typed amount and the date shown on
		// screen are what get sent.
		reserveMoneyString = editReserveMoney.getText().toString(); // 预约金额
		reserveSignDateString = textChooseDate.getText().toString(); // 预约签约日期
		AppointmentRequest mAppointmentRequest = new AppointmentRequest();
		mAppointmentRequest
				.setTerminalType("3");

		AppointmentRequestParam mAppointmentRequestParam = new AppointmentRequestParam();
		
		mAppointmentRequestParam.setUid(SharedPreferencesOper.getString(this, "uid"));
		mAppointmentRequestParam.setUsername(SharedPreferencesOper.getString(this, "names"));
		mAppointmentRequestParam.setMobile(SharedPreferencesOper.getString(this, "mobile"));

		String userType = SharedPreferencesOper.getString(this, "userType");
		// User types 1 and 2 send pid with an empty custId, types 3 and 4 send custId with an
		// empty pid, and any other type sends both empty.
		if ("1".equals(userType)
				|| "2".equals(userType)) {
			mAppointmentRequestParam.setPid(SharedPreferencesOper.getString(this, "pid"));
			mAppointmentRequestParam.setCustId("");
		} else if ("3".equals(userType) 
				|| "4".equals(userType)) {
			mAppointmentRequestParam.setPid("");
			mAppointmentRequestParam.setCustId(SharedPreferencesOper.getString(this, "custId"));
		} else {
			mAppointmentRequestParam.setPid("");
			mAppointmentRequestParam.setCustId("");
		}

		// Strips the unit suffixes so only the number is sent, e.g. "12个月" becomes "12".
		// product_timelimit must have been passed as an intent extra or this line throws.
		mAppointmentRequestParam.setProductTimelimit(product_timelimit.replace("个月", "").replace("年", "").replace("天", "").trim()); //预约产品的时间
		mAppointmentRequestParam.setSid(TaskInfo.sid);// 产品sid
		mAppointmentRequestParam.setProductName(TaskInfo.productName);
		// chooseMonth is non-null here because reserveProduct only calls this method after
		// checkText has passed.
		mAppointmentRequestParam.setProducttimelimit(chooseMonth
				.replace("个月", "").replace("年", "").replace("天", "").trim()); // 投资期限
		mAppointmentRequestParam.setAmount(reserveMoneyString);
		mAppointmentRequestParam
				.setSigningDate(reserveSignDateString);

		mAppointmentRequest
				.setRequestObject(mAppointmentRequestParam);
		Log.i("TAG", JsonUtil.getJson(mAppointmentRequest));
		return JsonUtil.getJson(mAppointmentRequest);

	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 100 is the success code sent only by the appointment request above.
			case 100:
				CommonFunction.showAlertDialog(ProductAppointmentAty.this,
						"预约成功");
				break;
			case Constants.NET_ERROR: // 网络异常
				ShowMessage.displayToast(ProductAppointmentAty.this,
						"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR: // 解析失败
				ShowMessage.displayToast(ProductAppointmentAty.this,
						"数据解析出错!");
				break;
			case Constants.FAIL: // 后台返回错误信息
				ShowMessage.displayToast(ProductAppointmentAty.this,
						"提示：" + HttpConstants.errorInfo);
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
			float originValue = 0;
			float afterValue = 0;
			// An empty amount leaves afterValue at 0, so it fails the start-buy check whenever the
			// start-buy amount is positive.
			if (!"".equals(editReserveMoney.getText().toString())) {
				try {
					afterValue = Float.parseFloat(editReserveMoney.getText()
							.toString());
				} catch (NumberFormatException e) {
					ShowMessage.displayToast(this, "预约金额输入有误");
					return;
				}
			}

			if (TaskInfo.product_startbuy != null && !"".equals(TaskInfo.product_startbuy)) {
				originValue = Float.parseFloat(TaskInfo.product_startbuy);
			}

			long data = Utility.getData(textChooseDate.getText().toString(), currentDate);

			// With a start-buy of "100" and an entry of "50", the toast shows and the field is
			// reset to "100.0", because a float is concatenated into the text.
			if (afterValue < originValue) {
				ShowMessage.displayToast(ProductAppointmentAty.this,
						"不能小于起购价");
				editReserveMoney.setText(originValue + "");
			} else if (data < 0) {
				ShowMessage.displayToast(ProductAppointmentAty.this,
						"请选择正确的预定签约日期");
			}
			else if (!mIsChecked) {
				ShowMessage.displayToast(ProductAppointmentAty.this, "请同意产品风险提示书");
			}
			else {
				// Passing all three checks here still leaves reserveProduct to run checkText
				// before anything is sent.
				reserveProduct();
			}
			break;
		case R.id.textChooseDate:
			showWheelView(); // 选择时间

			break;
		case R.id.cpfxtsstv:
			// 产品风险提示书
			Intent intent = new Intent(ProductAppointmentAty.this,WebViewAty.class);
			intent.putExtra("url", "https://wx.wealth-service.example/api/productRiskInstruction");
			intent.putExtra("title", "产品风险提示书");
			startActivity(intent);
			break;
		case R.id.hegetouz:
			Intent intent2 = new Intent(ProductAppointmentAty.this,WebViewAty.class);
			intent2.putExtra("url", "https://wx.wealth-service.example/api/productCommitLetter");
			intent2.putExtra("title", "合格投资者认定书");
			startActivity(intent2);
			break;
		default:
			break;
		}

	}

	/**
	 * With days = 3, currentDate becomes today and reserveSignValidString three days later, both
	 * as yyyy-MM-dd. Both are built from one Calendar instance, which is formatted before it is
	 * shifted.
	 */
	public void getDefaultDay(int days) {

		// 获取系统当前时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar lastDate = Calendar.getInstance();

		currentDate = sdf.format(lastDate.getTime());
		// 在日期上加上几天或减去几天
		lastDate.add(Calendar.DATE, days);
		// 通过格式化输出日期
		reserveSignValidString = sdf.format(lastDate.getTime());

		interval_str = currentDate + " 至 " + reserveSignValidString;
	}

}
