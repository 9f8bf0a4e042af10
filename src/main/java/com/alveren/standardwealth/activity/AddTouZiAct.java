/*
 * Lets the user enter a new investment product and send it to the server. initBody runs initView,
 * which binds the widgets and the date picker and then calls initData; initData fetches the option
 * lists for the five spinners. Each network callback stores its parsed reply in a field and posts
 * a message to mHandler, which fills the spinners or reports the result. A button press validates
 * every field and spinner, records in productInvestmentstate which button was used, and calls
 * tiJiao. On success the handler shows a message chosen by that state and closes the screen.
 */
package com.alveren.standardwealth.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MyArrayAdapter;
import com.alveren.standardwealth.bean.InvestRequestBean;
import com.alveren.standardwealth.bean.InvestRequestModel;
import com.alveren.standardwealth.bean.PullDataRequestBean;
import com.alveren.standardwealth.bean.PullDataRequestModel;
import com.alveren.standardwealth.bean.PullDataResponse;
import com.alveren.standardwealth.bean.TypeBeanlists;
import com.alveren.standardwealth.bean.productBean1;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.alveren.standardwealth.common.Constants;

/**
 * The activity is the click listener for both buttons, and onClick tells them apart by the view
 * passed in.
 */
public class AddTouZiAct extends CenterBaseActivity implements View.OnClickListener {
	private EditText edit_name;// 产品名称
	private EditText edit_jianc;// 产品简称
	private EditText edit_jig;// 发行机构
	private EditText edit_qix;// 产品期限
	private TextView edit_riq;// 推荐开始时间
	private EditText edit_guim;//产品规模
	private EditText edit_qid;// 认购金额起点
	private EditText edit_jies;// 产品介绍
	private EditText edit_dianp;//产品点评
	private Context context;
	private Spinner spinner1;
	private Spinner spinner2;
	private Spinner spinner3;
	private Spinner spinner4;
	private Spinner spinner5;
	private Button btn1, btn2;
	/**
	 * Written by the initData callback and read later by the LOAD_DATA case of mHandler, so the
	 * spinner lists pass between the two through this field.
	 */
	private PullDataResponse response;// 通用响应对象
	/**
	 * Holds the reply to the submit request; only its result code and error message are read.
	 */
	private ResponseCommonHead response1;// 通用响应对象

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initBody() {
		// Set before initView because the date dialog, the network tasks and the spinner adapters
		// all use this context.
		context = this;
		inflateLaout(this, R.layout.act_add_touzi, "AddTouZiAct");
		Utility.setTitle(this, "新增");
		initView();
	}

	private void initView() {
		edit_name = (EditText) findViewById(R.id.edit_name);
		edit_jianc = (EditText) findViewById(R.id.edit_jianc);
		edit_jig = (EditText) findViewById(R.id.edit_jig);
		edit_qix = (EditText) findViewById(R.id.edit_qix);
		edit_riq = (TextView) findViewById(R.id.edit_riq);
		edit_guim = (EditText) findViewById(R.id.edit_guim);
		edit_qid = (EditText) findViewById(R.id.edit_qid);
		edit_jies = (EditText) findViewById(R.id.edit_jies);
		edit_dianp = (EditText) findViewById(R.id.edit_dianp);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		spinner3 = (Spinner) findViewById(R.id.spinner3);
		spinner4 = (Spinner) findViewById(R.id.spinner4);
		spinner5 = (Spinner) findViewById(R.id.spinner5);
		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);

		//时间选择器
		mycalendar = Calendar.getInstance(Locale.CHINA);
		// mydate is assigned only here, so every opening of the picker starts at the date this
		// screen was built, not at the last date picked.
		mydate = new Date();
		edit_riq.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mycalendar.setTime(mydate);
				// month is zero-based, as DatePickerDialog expects, so it is passed through
				// unchanged.
				nowYear = mycalendar.get(Calendar.YEAR);
				year = mycalendar.get(Calendar.YEAR);
				month = mycalendar.get(Calendar.MONTH);
				day = mycalendar.get(Calendar.DAY_OF_MONTH);
				// Datelistener is empty; the chosen date is read in the positive button handler
				// instead.
				final DatePickerDialog dpd2 = new DatePickerDialog(context,
						Datelistener, year, month, day);
				// 设置确定按钮
				dpd2.setButton(DatePickerDialog.BUTTON_POSITIVE, "完成",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The date is read straight from the picker widget. Month index 2
								// and day 5 give the text "year-3-5", with one added to the month
								// and no zero padding.
								DatePicker datePicker = dpd2.getDatePicker();
								int year = datePicker.getYear();
								int month = datePicker.getMonth(); // 这里返回的Month比实际的小1
								int day = datePicker.getDayOfMonth();
								dateTime = year + "-" + (month + 1) + "-" + day;
								edit_riq.setText(dateTime);
							}
						});
				// 设置取消按钮，点击取消时清空已选日期
				dpd2.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// An empty date makes the check in onClick stop any later save or
								// submit until a date is picked again.
								edit_riq.setText("");
							}
						});
				// 让选择框显示
				dpd2.show();
			}
		});

		// Called last so that the spinners are bound before their data can arrive.
		initData();
	}

	// 声明选择时间对象
	private Calendar mycalendar;
	private int year, month, day;
	private Date mydate;
	private int nowYear;
	private String dateTime = "";

	// 日期由对话框的"完成"按钮处理，这里不做处理
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(android.widget.DatePicker view, int myyear,
							  int monthOfYear, int dayOfMonth) {

		}
	};

	/**
	 * The Handler is built while the activity is constructed, so it uses that thread's looper;
	 * messages from the task callbacks are handled there and may touch views.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
				case Constants.LOAD_DATA:
					// The five lists go to spinner1 through spinner5 in the same order as the
					// codes requested in getJsonString.
					List<TypeBeanlists> list1 = response.getResponseObject().getPRODUCT_INVESTMENTTYPE_SUB();
					List<TypeBeanlists> list2 = response.getResponseObject().getMoneyType();
					List<TypeBeanlists> list3 = response.getResponseObject().getPRODUCT_INVEST();
					List<TypeBeanlists> list4 = response.getResponseObject().getPRODUCT_RECEIPTSTYPE();
					List<TypeBeanlists> list5 = response.getResponseObject().getPRODUCT_RECEIPTALLOCATIONTYPE();
					setSpinnerData(list1, spinner1);//设置spinner的值
					setSpinnerData(list2, spinner2);//设置spinner的值
					setSpinnerData(list3, spinner3);//设置spinner的值
					setSpinnerData(list4, spinner4);//设置spinner的值
					setSpinnerData(list5, spinner5);//设置spinner的值
					break;
				case Constants.SUCCESS:
					// productInvestmentstate is set by onClick just before tiJiao: "1" for btn1
					// (save) and "2" for btn2 (submit). The screen closes after either.
					if(productInvestmentstate.equals("1")){
						Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
					}else if(productInvestmentstate.equals("2")){
						Toast.makeText(context, "提交成功", Toast.LENGTH_LONG).show();
					}
					finish();
					break;
				case Constants.NET_ERROR://网络异常请检测网络!
					ShowMessage.displayToast(context, "网络异常请检测网络!");
					break;
				case Constants.DATA_ERROR://数据解析异常!
					ShowMessage.displayToast(context, "数据解析出错!");
					break;
				case Constants.FAIL://接口返回的异常
					// errorInfo is a shared static that a network callback writes just before it
					// sends FAIL. When it is empty, a fixed message is shown instead.
					if (TextUtils.isEmpty(HttpConstants.errorInfo)) {
						ShowMessage.displayToast(context, "没符合的条件的客户");
					} else {
						ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
					}
					break;
				default:
					break;
			}
		};
	};

	/**
	 * 初始化数据
	 */
	private void initData(){
		// With no network nothing is sent and no message is posted, so the spinners stay without
		// adapters.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				protected void onPreExecute() {
					super.onPreExecute();

				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result string is treated as a network failure, not as a parse
					// error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Xhao", result + "XHAO");

						response = JsonUtil.readValue(result,
								PullDataResponse.class);
						// If readValue returns null, the reply could not be parsed into
						// PullDataResponse.
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Only a result code of "1" counts as success; any other code sends
							// the server's error message through errorInfo.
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
			};
			// The request JSON is appended to the URL as the param query value.
			task.execute(
					"http://wealth.example/api/getPullData?param="
							+ getJsonString());

		}
	}

	private String getJsonString() {
		PullDataRequestModel request = new PullDataRequestModel();

		PullDataRequestBean financing = new PullDataRequestBean();
		// The codes are sent as one comma-separated string; the handler reads back one list per
		// code.
		financing.setCodes("PRODUCT_INVESTMENTTYPE_SUB,moneyType,PRODUCT_INVEST,PRODUCT_RECEIPTSTYPE,PRODUCT_RECEIPTALLOCATIONTYPE");
		request.setRequestObject(financing);

		System.out.println(JsonUtil.getJson(request));

		// The same JSON is built twice, once to print it and once to return it.
		return JsonUtil.getJson(request);
	}
	/**
	 * 提交数据
	 */
	private void tiJiao(){
		// Handles network and parse results the same way as initData, but parses into
		// ResponseCommonHead and sends SUCCESS instead of LOAD_DATA.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				protected void onPreExecute() {
					super.onPreExecute();

				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Xhao", result + "XHAO");

						response1 = JsonUtil.readValue(result,
								ResponseCommonHead.class);
						if (response1 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response1.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.SUCCESS);
							} else {
								HttpConstants.errorInfo = response1
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}

				}
			};
			// The URL and the JSON go to execute as separate arguments, while initData puts its
			// JSON in the query string.
			task.execute(
					"http://wealth.example/api/investOperation",
					getJsonString1());

		}
	}

	private String getJsonString1() {
		InvestRequestModel request = new InvestRequestModel();
		// The operate type is fixed at "0" for this screen.
		request.setOperateType("0");

		InvestRequestBean bean = new InvestRequestBean();
		productBean1 financing = new productBean1();
		// The applicant id comes from the value stored in SharedPreferences under "pid".
		financing.setApplyPid(SharedPreferencesOper.getString(context, "pid"));
		// Carries "1" or "2", depending on the button that started this request.
		financing.setProductInvestmentstate(productInvestmentstate);
		financing.setProductName(edit_name.getText().toString());
		financing.setProductShortname(edit_jianc.getText().toString());
		financing.setIssuer(edit_jig.getText().toString());
		financing.setProductTimelimit(edit_qix.getText().toString());
		financing.setProductPromotionstartdate(edit_riq.getText().toString());
		financing.setProductScale(edit_guim.getText().toString());
		financing.setProductStartbuy(edit_qid.getText().toString());
		financing.setProductReview(edit_dianp.getText().toString());
		financing.setProductIntroduction(edit_jies.getText().toString());
		// The casts rely on the adapters holding TypeBeanlists items; onClick returns before
		// reaching tiJiao if any selection is null.
		financing.setProductInvestmenttype(((TypeBeanlists)spinner1.getSelectedItem()).getCodeId());
		financing.setMoneyType(((TypeBeanlists)spinner2.getSelectedItem()).getCodeId());
		financing.setProductInvest(((TypeBeanlists)spinner3.getSelectedItem()).getCodeId());
		financing.setProductReceiptstype(((TypeBeanlists)spinner4.getSelectedItem()).getCodeId());
		financing.setProductReceiptallocationtype(((TypeBeanlists)spinner5.getSelectedItem()).getCodeId());
		bean.setProduct(financing);
		request.setRequestObject(bean);
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	private void setSpinnerData(List<TypeBeanlists> list, Spinner spinner) {
		// The prompt is set even when the list is null. Such a spinner then has no adapter and no
		// selected item, so onClick blocks sending.
		spinner.setPrompt("请选择");
		if(list != null)
		{
			MyArrayAdapter adapter = new MyArrayAdapter(context, list);
			spinner.setAdapter(adapter);
		}
	}

	/**
	 * Stays empty until a button passes validation; the SUCCESS case reads it to choose its
	 * message.
	 */
	private String productInvestmentstate = "";
	@Override
	public void onClick(View v) {
		// The checks run in a fixed order. The first empty field gets focus and a prompt, and the
		// method returns, so only one problem is reported per press.
		if (TextUtils.isEmpty(edit_name.getText().toString().trim())) {
			edit_name.requestFocus();
			Toast.makeText(context, "请输入产品名称", Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(edit_jianc.getText().toString().trim())) {
			edit_jianc.requestFocus();
			Toast.makeText(context, "请输入产品简称", Toast.LENGTH_LONG).show();
			return;
		}

		if (TextUtils.isEmpty(edit_jig.getText().toString().trim())) {
			edit_jig.requestFocus();
			Toast.makeText(context, "请输入发行机构", Toast.LENGTH_LONG).show();
			return;
		}

		if (TextUtils.isEmpty(edit_qix.getText().toString().trim())) {
			edit_qix.requestFocus();
			Toast.makeText(context, "请输入产品期限", Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(edit_riq.getText().toString().trim())) {
			edit_riq.requestFocus();
			Toast.makeText(context, "请输入推荐开始日期", Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(edit_guim.getText().toString().trim())) {
			edit_guim.requestFocus();
			Toast.makeText(context, "请输入产品规模", Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(edit_qid.getText().toString().trim())) {
			edit_qid.requestFocus();
			Toast.makeText(context, "请输入认购金额起点", Toast.LENGTH_LONG).show();
			return;
		}

		if (TextUtils.isEmpty(edit_jies.getText().toString().trim())) {
			edit_jies.requestFocus();
			Toast.makeText(context, "请输入产品介绍", Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(edit_dianp.getText().toString().trim())) {
			edit_dianp.requestFocus();
			Toast.makeText(context, "请输入产品点评", Toast.LENGTH_LONG).show();
			return;
		}
		// An item counts as unselected when it is missing or its codeDesc equals "请选择".
		if(spinner1.getSelectedItem() == null || ((TypeBeanlists)spinner1.getSelectedItem()).getCodeDesc().equals("请选择"))
		{
			Toast.makeText(context, "请选择产品类型", Toast.LENGTH_LONG).show();
			return;
		}
		if(spinner2.getSelectedItem() == null || ((TypeBeanlists)spinner2.getSelectedItem()).getCodeDesc().equals("请选择"))
		{
			Toast.makeText(context, "请选择理财币种", Toast.LENGTH_LONG).show();
			return;
		}
		if(spinner3.getSelectedItem() == null || ((TypeBeanlists)spinner3.getSelectedItem()).getCodeDesc().equals("请选择"))
		{
			Toast.makeText(context, "请选择产品投向", Toast.LENGTH_LONG).show();
			return;
		}
		if(spinner4.getSelectedItem() == null || ((TypeBeanlists)spinner4.getSelectedItem()).getCodeDesc().equals("请选择"))
		{
			Toast.makeText(context, "请选择收益类型", Toast.LENGTH_LONG).show();
			return;
		}
		if(spinner5.getSelectedItem() == null || ((TypeBeanlists)spinner5.getSelectedItem()).getCodeDesc().equals("请选择"))
		{
			Toast.makeText(context, "请选收益分配方式", Toast.LENGTH_LONG).show();
			return;
		}
		// Both buttons share the validation above. Only the state value differs, and a view can
		// match just one of the two checks.
		if(v.equals(btn1)){
			productInvestmentstate = "1";
			tiJiao();
		}
		if(v.equals(btn2)){
			productInvestmentstate = "2";
			tiJiao();
		}
	}
}
