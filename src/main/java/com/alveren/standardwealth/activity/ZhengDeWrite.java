/*
 * Collects an applicant's details for a product order, checks them, and passes them on to
 * ZhengDeHeDui. initBody reads the product extras, wires the views in initView, then calls
 * initData2, which fetches the province list. The async result is stored in bandCardResponse, and
 * a LOADCITY message to mHandler fills the province spinner; selecting a province then triggers a
 * second request for that province's cities. An 18-character number typed or prefilled into
 * shenfenz_edit sets the sex radio buttons and the birthday text, and the submit click runs a
 * chain of checks that stops at the first failure with a toast. isLoadProvince switches both the
 * request and the handler between the province stage and the city stage.
 */
package com.alveren.standardwealth.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.adapter.MySpinnerAdapter;
import com.alveren.standardwealth.bean.HCBandCardCityBean;
import com.alveren.standardwealth.bean.HCBandCardProvinceBean;
import com.alveren.standardwealth.bean.HCBandCardResponseModel;
import com.alveren.standardwealth.bean.HCChooseCityRequest;
import com.alveren.standardwealth.bean.HCChooseCityRequestBean;
import com.alveren.standardwealth.bean.ZhengDeInfo;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

/**
 * Form screen that handles clicks itself: the three collapsible sections and the submit button are
 * wired to onClick.
 */
public class ZhengDeWrite extends CenterBaseActivity implements View.OnClickListener {

	private Button mBtn_back;

	private EditText name_edit, shenfenz_edit, email_edit, address_edit,
			bianma_edit;
	private TextView birthday_edit;
	private EditText phone_edit;
	private TextView guanxi1, guanxi2;

	private Spinner chooseprovice;
	private Spinner choosecity;

	private TextView shengxiaotv;
	private TextView baofeitv;
	private RadioGroup group;
	private RadioButton woman, man;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private Button submit;

	private TextView linear1_txt;
	private TextView linear2_txt;
	private LinearLayout linear3_txt;
	private ImageView imgv1, imgv2, imgv3;
	/**
	 * Last date built by Datelistener, in the form year-0M-d, for example "1990-05-3".
	 */
	private String dateTime = "";
	/**
	 * Tomorrow's date as yyyy-MM-dd, set in initView; only its first four characters are used, to
	 * fill currYear.
	 */
	private String dateString;
	private int year;
	private int month;
	/**
	 * currYear is the year of tomorrow's date; the age check subtracts the birth year from it.
	 */
	private int day, currYear;
	/**
	 * 1 means the birthday picker and 2 the data_edit picker; Datelistener writes to a field only
	 * when mark is 1.
	 */
	private int mark = 0;// 记录当前选择的是哪个日期框
	/**
	 * sex follows both the radio group and the ID number ("0" with man checked, "1" with woman);
	 * sex1 is set only from the ID number, and submit requires the two to match.
	 */
	private String sex = "0";
	private String sex1 = "0";
	/** 初始化日期的对象 **/
	private Calendar mycalendar;
	/**
	 * Captured once in initView, so every date picker opens at the moment the form was built, not
	 * at the current time.
	 */
	private Date mydate;
	private Context context;
	/**
	 * Assigned in the instance initializer at the bottom, so it already exists before initBody
	 * starts the first request.
	 */
	private Handler mHandler;
	/**
	 * Sent to mHandler when a province or city response has resultCode "1".
	 */
	private final int LOADCITY = 1001;
	/**
	 * Both lists are replaced by each response; a spinner position indexes straight into the
	 * matching list.
	 */
	private List<HCBandCardProvinceBean> bandCardProvinceBeans = new ArrayList<HCBandCardProvinceBean>();
	private List<HCBandCardCityBean> bandCardCityceBeans = new ArrayList<HCBandCardCityBean>();
	/**
	 * Written on completion of the request in doPostExecute and read by the handler on LOADCITY,
	 * so it always holds the most recent response.
	 */
	private HCBandCardResponseModel bandCardResponse;
	/**
	 * maps2 gets one entry per province name and maps3 one per city name; maps3 is cleared before
	 * each city list, while maps2 is filled only once.
	 */
	private List<Map<String, Object>> maps2 = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> maps3 = new ArrayList<Map<String, Object>>();
	/**
	 * provinceNo stays empty until a province is selected, so the first request sends an empty
	 * province number.
	 */
	private String provinceNo = "";
	private String cityName = "";
	private String cityNo = "";
	/**
	 * When false, requests use queryType "1" and LOADCITY is read as the province list; it is set
	 * true on the first province load and stays true.
	 */
	private boolean isLoadProvince;
	/**
	 * The first section starts expanded; after any section click, at most one of the three flags
	 * is true.
	 */
	private boolean isOpen1 = true;
	private boolean isOpen2;
	private boolean isOpen3;

	private MySimpleAdapter adapter2;

	private MySimpleAdapter adapter3;

	/**
	 * All but provinceName come from intent extras; provinceName is set only by the province
	 * spinner.
	 */
	private String buymoney,provinceName,productSource,productCode,productName,insPeriod,amount,productId,applyNum,skuCode;
	private String premium;

	private TextView mshowText;
	private Button btn_chongzhi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity with the application object under the key "ZhengDeWrite".
		SysAppLication.getInstance().addActivity(this, "ZhengDeWrite");
	}

	@Override
	protected void initBody() {
		// The layout must be inflated first, because every findViewById in initView depends on it.
		inflateLaout(this, R.layout.act_zhengde_write, "ZhengDeWrite");
		context = this;
		// The extras are read before initView, because initView writes buymoney into two text
		// views.
		buymoney = getStringExtraOrEmpty("buymoney");
		productSource = getStringExtraOrEmpty("productSource");
		productCode = getStringExtraOrEmpty("productCode");
		productName = getStringExtraOrEmpty("productName");
		insPeriod = getStringExtraOrEmpty("insPeriod");
		amount = getStringExtraOrEmpty("amount");
		premium = getStringExtraOrEmpty("premium");
		productId = getStringExtraOrEmpty("productId");
		applyNum = getStringExtraOrEmpty("applyNum");
		skuCode = getStringExtraOrEmpty("skuCode");
		initView();
		// With isLoadProvince still false, this first call asks for the province list.
		initData2();
	}
	
	/**
	 * Returns the named string extra, or "" when it is absent or empty, so the order fields never
	 * hold null.
	 */
	public String getStringExtraOrEmpty(String str) {
		if (!TextUtils.isEmpty(getIntent().getStringExtra(str))) {
			return getIntent().getStringExtra(str);
		} else {
			return "";
		}
	}

	private void initView() {
		Utility.setTitle(this, "填写订单");
		name_edit = (EditText) findViewById(R.id.name_edit);
		shenfenz_edit = (EditText) findViewById(R.id.shenfenz_edit);
		email_edit = (EditText) findViewById(R.id.email_edit);
		address_edit = (EditText) findViewById(R.id.address_edit);
		bianma_edit = (EditText) findViewById(R.id.bianma_edit);
		birthday_edit = (TextView) findViewById(R.id.birthday_edit);
		phone_edit = (EditText) findViewById(R.id.phone_edit);
		guanxi1 = (TextView) findViewById(R.id.guanxi1);
		chooseprovice = (Spinner) findViewById(R.id.chooseprovice);
		choosecity = (Spinner) findViewById(R.id.choosecity);

		guanxi2 = (TextView) findViewById(R.id.guanxi2);
		shengxiaotv = (TextView) findViewById(R.id.shengxiaotv);
		baofeitv = (TextView) findViewById(R.id.baofeitv);
		group = (RadioGroup) findViewById(R.id.group);
		woman = (RadioButton) findViewById(R.id.woman);
		man = (RadioButton) findViewById(R.id.man);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear3_txt = (LinearLayout) findViewById(R.id.linear3_txt);
		linear1_txt = (TextView) findViewById(R.id.linear1_txt);
		linear2_txt = (TextView) findViewById(R.id.linear2_txt);
		imgv1 = (ImageView) findViewById(R.id.imgv1);
		imgv2 = (ImageView) findViewById(R.id.imgv2);
		imgv3 = (ImageView) findViewById(R.id.imgv3);
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		// Keeps sex in step with the user's choice; sex1 is left alone, so a choice that
		// contradicts the ID number fails the sex check on submit.
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.man) {// 男生
					sex = "0";
				} else if (checkedId == R.id.woman) {// 女生
					sex = "1";
				}

			}
		});
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(this);
		/** 初始化日期的对象 **/
		mycalendar = Calendar.getInstance(Locale.CHINA);
		mydate = new Date(); // 获取当前日期Date对象
		mycalendar.setTime(mydate);// 为Calendar对象设置时间为当前日期
		Date date = new Date();// 取时间
		// Moves one day ahead before taking the year, so a form opened on the last day of a year
		// treats currYear as the next year.
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		calendar.add(calendar.DATE, 1);// 把日期往后推一天
		date = calendar.getTime(); // 这个时间就是日期往后推一天的结果
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		dateString = formatter.format(date);
		// The yyyy-MM-dd pattern puts the four-digit year at characters 0–3.
		currYear = Integer.parseInt(dateString.substring(0, 4));
		shenfenz_edit.addTextChangedListener(new TextWatcher() {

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
				// Acts only at exactly 18 characters; shorter or longer input leaves sex and
				// birthday as they were.
				if (shenfenz_edit.getText().length() == 18) {
					String value = shenfenz_edit.getText().toString();
					// The character at index 16 decides the sex: an odd digit gives "0" and checks
					// man, and anything else (an even digit or a letter) gives "1" and checks
					// woman.
					String a = shenfenz_edit.getText().charAt(16) + "";
					if (a.equals("1") || a.equals("3") || a.equals("5")
							|| a.equals("7") || a.equals("9")) {
						sex1 = "0";
						sex = "0";
						man.setChecked(true);
					} else {
						sex1 = "1";
						sex = "1";
						woman.setChecked(true);
					}
					// Characters 6–13 hold the birth date: if they are "19900512", the birthday
					// text becomes "1990-05-12".
					birthday_edit.setText(value.substring(6, 10) + "-"
							+ value.substring(10, 12) + "-"
							+ value.substring(12, 14));
				}

			}
		});
		shengxiaotv.setText(buymoney);
		baofeitv.setText(buymoney);

		// On selection, stores the province number and name, then calls initData2, which now asks
		// for that province's cities; the spinner also reports its initial selection after an
		// adapter is set, and that is how the first city list gets loaded.
		chooseprovice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				provinceNo = bandCardProvinceBeans.get(position)
						.getProvince_no();
				provinceName = bandCardProvinceBeans.get(position)
						.getProvince_name();
				initData2();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Records the city number and name used at submit; both are reset to "" when a province
		// has no cities.
		choosecity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				cityNo = bandCardCityceBeans.get(position).getCity_no();
				cityName = bandCardCityceBeans.get(position).getCity_name();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Prefills the number, mobile and name from SharedPreferencesOper under the keys "idNo",
		// "mobile" and "names".
		shenfenz_edit.setText(SharedPreferencesOper.getString(context, "idNo"));
		phone_edit.setText(SharedPreferencesOper.getString(context, "mobile"));
		// Sex and birthday are derived from a prefilled number only when Utility.isIdNo also
		// accepts it, using the same rules as the text watcher.
		if (shenfenz_edit.getText().toString().length() == 18&& Utility.isIdNo(context, shenfenz_edit.getText().toString())) {
			String value = shenfenz_edit.getText().toString();
			String a = shenfenz_edit.getText().charAt(16) + "";
			if (a.equals("1") || a.equals("3") || a.equals("5")
					|| a.equals("7") || a.equals("9")) {
				sex1 = "0";
				sex = "0";
				man.setChecked(true);
			} else {
				sex1 = "1";
				sex = "1";
				woman.setChecked(true);
			}
			birthday_edit.setText(value.substring(6, 10) + "-"
					+ value.substring(10, 12) + "-" + value.substring(12, 14));
		}
		name_edit.setText(SharedPreferencesOper.getString(context, "names"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.linear1:

			// Clicking an open section hides its content; clicking a closed one shows it, hides
			// the other two and clears their flags, so the sections behave as an accordion.
			if (isOpen1) {
				isOpen1 = false;
				linear1_txt.setVisibility(View.GONE);
			} else {
				isOpen1 = true;
				isOpen2 = false;
				isOpen3 = false;
				setVisibleView(linear1_txt, linear2_txt, linear3_txt);
			}

			break;
		case R.id.linear2:
			if (isOpen2) {
				isOpen2 = false;
				linear2_txt.setVisibility(View.GONE);
			} else {
				setVisibleView(linear2_txt, linear1_txt, linear3_txt);

				isOpen2 = true;
				isOpen1 = false;
				isOpen3 = false;
			}
			break;
		case R.id.linear3:
			if (isOpen3) {
				isOpen3 = false;
				linear3_txt.setVisibility(View.GONE);
			} else {
				setVisibleView(linear3_txt, linear2_txt, linear1_txt);

				isOpen3 = true;
				isOpen1 = false;
				isOpen2 = false;
			}
			break;

		case R.id.birthday_edit:
			// The picker starts at mydate, and mark tells Datelistener which field the picked date
			// belongs to.
			mycalendar.setTime(mydate);// 为Calendar对象设置时间为当前日期
			nowYear = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
			year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
			month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
			day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天
			mark = 1;
			DatePickerDialog dpd = new DatePickerDialog(context,
					Datelistener, year, month, day);
			dpd.show();
			break;
		case R.id.data_edit:
			mycalendar.setTime(mydate);// 为Calendar对象设置时间为当前日期
			nowYear = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
			year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
			month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
			day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天
			mark = 2;
			DatePickerDialog dpd2 = new DatePickerDialog(context,
					Datelistener, year, month, day);
			dpd2.show();
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.submit:
			// Submit runs the checks in a fixed order; each failure shows a toast (sometimes
			// moving focus) and stops there, and an order is built only when every check passes.
			if (TextUtils.isEmpty(name_edit.getText().toString())) {
				Toast.makeText(context, "请输入姓名", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
			} else if (name_edit.getText().toString().trim().length() == 1) {
				Toast.makeText(context, "姓名的长度要大于1哦", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
			} else if (name_edit.getText().toString().length() >= 2
					&& name_edit.getText().toString().length() <= 32) {
				if (TextUtils.isEmpty(shenfenz_edit.getText().toString())) {
					Toast.makeText(context, "请输入身份证", Toast.LENGTH_LONG).show();
					shenfenz_edit.requestFocus();
				} else if (shenfenz_edit.getText().toString().length() != 18) {
					Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG)
							.show();
					shenfenz_edit.requestFocus();
				} else {
					// isDigitsOnly is tested first, so a prefix containing non-digits is rejected
					// by || before parseDouble is reached.
					String shenfenzheng = shenfenz_edit.getText().toString();
					// The first six digits are read as a number and must lie between 110000 and
					// 700000 inclusive.
					if (!TextUtils.isDigitsOnly(shenfenzheng.substring(0, 6))
							|| (Double.parseDouble(shenfenzheng.substring(0, 6)) < 110000)
							| (Double.parseDouble(shenfenzheng.substring(0, 6)) > 700000)) {
						Toast.makeText(context, "请输入正确的身份证号",
								Toast.LENGTH_LONG).show();

					} else {
						// The month comes from characters 10–11: "05" becomes "5", and "00"
						// becomes "0", which fails the lower bound, as does "13" the upper.
						String mounth = shenfenzheng.substring(10, 12);
						if (shenfenzheng.substring(10, 12).equals("00")) {
							mounth = "0";
						} else if (mounth.startsWith("0")) {
							mounth = mounth.substring(1);
						} else {
							mounth = shenfenzheng.substring(10, 12);
						}
						if ((Double.parseDouble(mounth) < 1)
								| (Double.parseDouble(mounth) > 12)) {
							Toast.makeText(context, "请输入正确的身份证号",
									Toast.LENGTH_LONG).show();
						} else {

							// The day is read from characters 12–13 and must lie in 1–31; "00"
							// becomes "0" and is rejected.
							String day;
							if (shenfenzheng.substring(12, 14).equals("00")) {
								day = "0";
							} else if (mounth.startsWith("0")) {
								day = mounth.substring(1);
							} else {
								day = shenfenzheng.substring(12, 14);
							}
							if ((Double.parseDouble(day) < 1)
									| (Double.parseDouble(day) > 31)) {
								Toast.makeText(context, "请输入正确的身份证号",
										Toast.LENGTH_LONG).show();
							} else {

								// Rejects day 31 in months of fewer days by matching month and day
								// characters 10–13, for example "0431"; a value such as "0230" is
								// not caught by this test.
								if ((shenfenzheng.substring(10, 14)
										.equals("0231")
										| shenfenzheng.substring(10, 14)
												.equals("0431")
										| shenfenzheng.substring(10, 14)
												.equals("0631")
										| shenfenzheng.substring(10, 14)
												.equals("0931") | shenfenzheng
										.substring(10, 14).equals("1131"))) {
									Toast.makeText(context, "请输入正确的身份证号",
											Toast.LENGTH_LONG).show();
								} else {
									if (!Utility.isIDCard(shenfenz_edit
											.getText().toString())) {
										Toast.makeText(context, "请输入正确的身份证号",
												Toast.LENGTH_LONG).show();
									} else {
										// The phone must be non-empty, exactly 11 characters, and
										// then accepted by Utility.isMobile.
										if (TextUtils.isEmpty(phone_edit
												.getText().toString())) {
											Toast.makeText(context, "请输入手机号",
													Toast.LENGTH_LONG).show();
											phone_edit.requestFocus();
										} else if (phone_edit.getText()
												.toString().length() != 11) {
											Toast.makeText(context, "请输入正确的手机号",
													Toast.LENGTH_LONG).show();
											phone_edit.requestFocus();
										} else {
											if (!Utility.isMobile(phone_edit
													.getText().toString())) {
												Toast.makeText(context,
														"请输入正确的手机号",
														Toast.LENGTH_LONG)
														.show();
											} else {
												// Rebuilds yyyy-MM-dd from the number and requires
												// an exact string match with the birthday text; text
												// filled by the watcher or prefill has this form.
												String ss = shenfenzheng
														.substring(6, 10)
														+ "-"
														+ shenfenzheng
																.substring(10,
																		12)
														+ "-"
														+ shenfenzheng
																.substring(12,
																		14);
												if (!ss.equals(birthday_edit
														.getText().toString())) {
													Toast.makeText(
															context,
															"你填写的身份证信息和出生日期不符合",
															Toast.LENGTH_LONG)
															.show();
												} else {
													// sex1 comes from the number and sex from the radio
													// group, so this fails after the user picks the
													// other button.
													if (!sex1.equals(sex)) {
														Toast.makeText(
																context,
																"你填写的身份证信息和性别不符合",
																Toast.LENGTH_LONG)
																.show();
													} else {
														// The email must be non-empty and then accepted by
														// Utility.checkEmail.
														if ("".equals(email_edit
																.getText()
																.toString())) {
															ShowMessage
																	.displayToast(
																			context,
																			"电子邮箱不能为空");
														} else if (!Utility
																.checkEmail(email_edit
																		.getText()
																		.toString())) {
															ShowMessage
																	.displayToast(
																			context,
																			"请输入正确的电子邮箱");

														} else {
															if ("".equals(address_edit
																	.getText()
																	.toString())) {
																address_edit
																		.requestFocus();
																ShowMessage
																		.displayToast(
																				context,
																				"住址不能为空");
															} else {

																// The address needs at least 6 characters as counted
																// by Utility.checkHanziNum and at most 70 characters
																// overall.
																if (Utility.checkHanziNum(address_edit
																		.getText()
																		.toString()) < 6) {
																	address_edit
																			.requestFocus();
																	ShowMessage
																			.displayToast(
																					context,
																					"常住地址不可少于6个汉字");
																} else if (address_edit
																		.getText()
																		.toString()
																		.length() > 70) {// 不能大于70位
																	address_edit
																			.requestFocus();
																	ShowMessage
																			.displayToast(
																					context,
																					"常住地址不能大于70位");
																} else {

																	// The postal code is only checked for being
																	// non-empty.
																	if ("".equals(bianma_edit
																			.getText()
																			.toString())) {
																		ShowMessage
																				.displayToast(
																						context,
																						"邮政编码不能为空");
																	} else {
																		// Age is currYear minus the birth year from
																		// characters 6–9, and 18 to 65 inclusive passes: a
																		// gap of 18 is accepted and 17 is rejected, whatever
																		// the birth month and day.
																		String birthYearStr = shenfenz_edit
																				.getText()
																				.toString()
																				.substring(
																						6,
																						10);
																		int birth_year = Integer
																				.parseInt(birthYearStr);
																		int userAge = (currYear - birth_year);
																		Log.i("TAG",
																				"birth_year"
																						+ birth_year
																						+ "---currYear:"
																						+ currYear);
																		if (userAge < 18
																				|| userAge > 65) {
																			ShowMessage
																					.displayToast(
																							context,
																							"对不起，投保年龄不符合标准");
																		} else {
																			// The address sent combines province name, city name
																			// and typed text, while the province and city
																			// numbers go in separate fields.
																			ZhengDeInfo zhengDeInfo = new ZhengDeInfo();
																			zhengDeInfo.setName(name_edit
																					.getText()
																					.toString());
																			zhengDeInfo
																					.setIdnum(shenfenz_edit
																							.getText()
																							.toString());
																			zhengDeInfo
																					.setBirthday(birthday_edit
																							.getText()
																							.toString());
																			// Any sex value other than "0" is sent as "1".
																			if ("0"
																					.equals(sex)) {
																				zhengDeInfo
																						.setSex("0");
																			} else {
																				zhengDeInfo
																						.setSex("1");
																			}
																			zhengDeInfo
																					.setPhone(phone_edit
																							.getText()
																							.toString());
																			zhengDeInfo
																					.setEmial(email_edit
																							.getText()
																							.toString());
																			zhengDeInfo
																					.setAddress(provinceName
																							+ cityName
																							+ address_edit
																									.getText()
																									.toString());
																			zhengDeInfo
																					.setBianma(bianma_edit
																							.getText()
																							.toString());
																			zhengDeInfo
																					.setProvince(provinceNo);
																			zhengDeInfo
																					.setCity(cityNo);
																			zhengDeInfo
																					.setProductSource(productSource);
																			zhengDeInfo
																					.setProductCode(productCode);
																			zhengDeInfo
																					.setProductName(productName);
																			zhengDeInfo
																					.setInsPeriod(insPeriod);
																			zhengDeInfo
																					.setAmount(amount);
																			zhengDeInfo
																					.setPremium(premium);
																			zhengDeInfo
																					.setProductId(productId);
																			zhengDeInfo
																					.setApplyNum(applyNum);
																			zhengDeInfo
																					.setSkuCode(skuCode);
																			// Opens ZhengDeHeDui with buymoney, the filled
																			// ZhengDeInfo, and the typed address alone under
																			// "daddres"; this activity is not finished, so back
																			// returns to the filled form.
																			Intent intent = new Intent(
																					context,
																					ZhengDeHeDui.class);
																			intent.putExtra(
																					"buymoney",
																					buymoney);
																			intent.putExtra(
																					"zhengDeInfo",
																					zhengDeInfo);
																			intent.putExtra(
																					"daddres",
																					address_edit
																							.getText()
																							.toString());
																			startActivity(intent);
																		}
																	}
																}
															}

														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}

			} else {
				// Reached when the name length is 0 after the earlier checks or falls outside
				// 2–32.
				Toast.makeText(context, "请输入2-32位姓名", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the first view and hides the other two.
	 */
	private void setVisibleView(View src1, View src2, View src3) {
		src1.setVisibility(View.VISIBLE);
		src2.setVisibility(View.GONE);
		src3.setVisibility(View.GONE);
	}

	/**
	 * The inverse of setVisibleView: hides the first view and shows the other two.
	 */
	private void setVisibleView1(View src1, View src2, View src3) {
		src1.setVisibility(View.GONE);
		src2.setVisibility(View.VISIBLE);
		src3.setVisibility(View.VISIBLE);
	}

	/**
	 * 响应时间选择事件
	 */
	private int nowYear;
	/**
	 * Stores the picked values; the month arrives 0-based, so 1 is added, and only the month is
	 * zero-padded: month index 4 and day 3 in 1990 give "1990-05-3"; the text is written to
	 * birthday_edit only when mark is 1.
	 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;

			if ((month) + 1 < 10) {
				dateTime = year + "-0" + (month + 1) + "-" + day;
			} else {
				dateTime = year + "-" + (month + 1) + "-" + day;
			}

			if (mark == 1) {
				birthday_edit.setText(dateTime);
			}
		}

	};

	/**
	 * Parses both dates as yyyy-MM-dd and returns -1 when the first is later, 1 when it is
	 * earlier, and 0 when they are equal or either fails to parse (the stack trace is printed).
	 */
	public int compare_date(String DATE1, String DATE2) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			if (dt1.getTime() > dt2.getTime()) {
				return -1;
			} else if (dt1.getTime() < dt2.getTime()) {
				return 1;
			} else {
				return 0;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return 0;
	}

	/**
	 * Does nothing when CheckNetWork reports no network, so no handler message is sent; otherwise
	 * the result maps to NET_ERROR when empty, DATA_ERROR when unparseable, LOADCITY when
	 * resultCode is "1", and FAIL with HttpConstants.errorInfo set otherwise.
	 */
	private void initData2() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask ht = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						bandCardResponse = JsonUtil.readValue(result,
								HCBandCardResponseModel.class);
						if (bandCardResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(bandCardResponse.getResultCode())) {
								mHandler.sendEmptyMessage(LOADCITY);
							} else {
								HttpConstants.errorInfo = bandCardResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);

							}
						}
					}

				}
			};
			// The query parameter is built at call time, so it reflects the current provinceNo and
			// isLoadProvince.
			ht.execute("http://api.example/api/getZDProvinceOrCity?param="+getChooseCityJsonString());
		}

	}

	/**
	 * Wraps provinceNo in a request object and sets queryType to "1" before the province list has
	 * loaded and to "2" after, then serialises it to JSON once for the log and again for the
	 * return value.
	 */
	private String getChooseCityJsonString() {
		HCChooseCityRequest hCChooseCityRequest = new HCChooseCityRequest();
		HCChooseCityRequestBean hCChooseCityRequestBean = new HCChooseCityRequestBean();
		hCChooseCityRequestBean.setProvince_no(provinceNo);
		hCChooseCityRequest.setRequestObject(hCChooseCityRequestBean);
		if (!isLoadProvince) {
			hCChooseCityRequest.setQueryType("1");
		} else {
			hCChooseCityRequest.setQueryType("2");
		}
		Log.i("TAG", JsonUtil.getJson(hCChooseCityRequest));
		return JsonUtil.getJson(hCChooseCityRequest);
	}

	{
		// Created with the no-argument Handler constructor while the activity is being
		// constructed, so messages are handled on that thread and the spinner updates run there.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case Constants.FAIL:
					ShowMessage.displayToast(context, "提示"
							+ HttpConstants.errorInfo);
					break;
				case Constants.NET_ERROR:
					ShowMessage.displayToast(context, "网络异常请检测网络!");
					break;
				case Constants.DATA_ERROR:
					ShowMessage.displayToast(context, "数据解析出错!");
					break;
				case LOADCITY:
					// isLoadProvince is set before the spinner is filled, so the selection
					// callback fired after setAdapter already requests cities; it is set even when
					// the province list is null or empty, in which case the spinner gets no
					// adapter.
					if (!isLoadProvince) {
						isLoadProvince = true;
						bandCardProvinceBeans = bandCardResponse
								.getResponseObject().getProvinces();
						if (bandCardProvinceBeans != null
								&& bandCardProvinceBeans.size() > 0) {
							Map<String, Object> proviceMap;
							String[] strs1 = new String[bandCardProvinceBeans
									.size()];
							for (int i = 0; i < bandCardProvinceBeans.size(); i++) {
								proviceMap = new HashMap<String, Object>();
								proviceMap.put("provicename",
										bandCardProvinceBeans.get(i)
												.getProvince_name());
								maps2.add(proviceMap);
								strs1[i] = bandCardProvinceBeans.get(i)
										.getProvince_name();
							}

							MySpinnerAdapter adapter = new MySpinnerAdapter(context,
									R.layout.my_spinner_item, strs1);
							chooseprovice.setPrompt("请选择省份");
							adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							chooseprovice.setAdapter(adapter);
						}
					} else {
						// A null city list is treated as empty; an empty list clears the city
						// number and name and gives the spinner an empty adapter, so the previous
						// province's cities are no longer shown.
						bandCardCityceBeans = bandCardResponse
								.getResponseObject().getCitys();
						if (bandCardCityceBeans == null) {
							bandCardCityceBeans = new ArrayList<HCBandCardCityBean>();
						}
						if (bandCardCityceBeans.size() > 0) {
							Map<String, Object> cityMap;
							String[] strs1 = new String[bandCardCityceBeans
									.size()];
							// Cleared on each city response, so maps3 holds only the cities of the
							// current province.
							maps3.clear();
							for (int i = 0; i < bandCardCityceBeans.size(); i++) {
								cityMap = new HashMap<String, Object>();
								cityMap.put("cityname", bandCardCityceBeans
										.get(i).getCity_name());
								maps3.add(cityMap);
								strs1[i] = bandCardCityceBeans.get(i)
										.getCity_name();
							}
							
							MySpinnerAdapter adapter = new MySpinnerAdapter(context,
									R.layout.my_spinner_item, strs1);
							choosecity.setPrompt("请选择城市");
							adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							choosecity.setAdapter(adapter);
						} else {
							maps3.clear();
							cityNo = "";
							cityName = "";
							choosecity.setAdapter(new MySpinnerAdapter(context,
									R.layout.my_spinner_item, new String[0]));
						}
					}
					break;
				}
			}
		};
	}

}
