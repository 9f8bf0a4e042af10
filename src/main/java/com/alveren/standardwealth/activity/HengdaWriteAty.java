/*
 * Shows an insurance order form, checks the applicant's entries, and passes them to HengdaHeDuiAty
 * as a ZhengDeInfo. initBody reads the product extras, builds the views, and calls initData2,
 * which asks the server for provinces. Each successful reply goes through mHandler: the first one
 * fills the province spinner and sets isLoadProvince. After that, each province selection calls
 * initData2 again, and its reply refills the city spinner. Typing an 18-character ID number fills
 * in the birthday and gender. On submit, every check must pass in order before the next screen
 * opens.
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
 * 订单填写
 */
public class HengdaWriteAty extends CenterBaseActivity implements
		View.OnClickListener {
	private Context context;
	private EditText name_edit;// 姓名
	private EditText shenfenz_edit;// 身份证
	private EditText phone_edit;// 手机号
	private EditText email_edit;// 电子邮箱
	private EditText address_edit;// 家庭地址
	private EditText bianma_edit;// 编码
	private TextView birthday_edit;// 出生日期
	private TextView guanxi1;
	private RadioButton man;// 男女
	private Button btn_chongzhi, submit;
	private RadioGroup group;
	private Spinner chooseprovice, choosecity;// 省市
	/**
	 * Holds the last parsed server reply; doPostExecute sets it before posting LOADCITY, and the
	 * handler reads provinces or cities from it.
	 */
	private HCBandCardResponseModel bandCardResponse;
	String dateTime = "";
	private ImageView imgv1, imgv2, imgv3;
	RadioButton woman;
	int currYear;
	/**
	 * Open flags of the three collapsible sections; section one starts open. Opening one section
	 * clears the other two flags.
	 */
	boolean isOpen1 = true, isOpen2, isOpen3;
	LinearLayout linear1, linear2, linear3, linear3_txt;
	TextView linear1_txt, linear2_txt, baoxianname, baoxianqj, jiaofeifs,
			jiaofeinx, guanxi2, mshowText, shengxiaotv, baofeitv, jbbxje, njnl;
	private String provinceName = "";
	private final int LOADCITY = 0x3e9;
	/**
	 * Replaced wholesale by each province or city reply; the spinner listeners index into these
	 * lists by position.
	 */
	private List<HCBandCardProvinceBean> bandCardProvinceBeans = new ArrayList<HCBandCardProvinceBean>();
	private List<HCBandCardCityBean> bandCardCityceBeans = new ArrayList<HCBandCardCityBean>();
	/**
	 * maps2 only grows on province loads, while maps3 is cleared before each city load.
	 */
	List<Map<String, Object>> maps2 = new ArrayList<Map<String, Object>>();
	List<Map<String, Object>> maps3 = new ArrayList<Map<String, Object>>();
	String provinceNo = "";
	String cityName = "";
	String cityNo = "";
	private String dateString;
	/**
	 * False until the first successful reply has been handled. It decides both the query type sent
	 * and whether the handler treats a reply as provinces or as cities.
	 */
	private boolean isLoadProvince;
	MySimpleAdapter adapter2, adapter3;
	String buymoney, productSource, productCode, productName, insPeriod,
			amount, premium, productId, applyNum, skuCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Order matters: the layout must be inflated before initView looks up views, and the extras
	 * must be read before initView shows productName and buymoney.
	 */
	@Override
	protected void initBody() {
		inflateLaout(HengdaWriteAty.this, R.layout.act_hengda_write,
				"HengdaWriteAty");

		context = HengdaWriteAty.this;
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
		initData2();
	}

	/**
	 * Returns "" when the extra is missing or empty, so the later string joins and setters never
	 * get null.
	 */
	public String getStringExtraOrEmpty(String key) {
		return !TextUtils.isEmpty(getIntent().getStringExtra(key)) ? getIntent()
				.getStringExtra(key) : "";
	}

	/**
	 * Looks up the views, fills the summary texts from the extras and SharedPreferences, and
	 * attaches the listeners. It then pre-fills the ID number, phone and name from saved values.
	 */
	private void initView() {
		Utility.setTitle(HengdaWriteAty.this, "填写订单");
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

		baoxianname = (TextView) findViewById(R.id.baoxianname);
		baoxianqj = (TextView) findViewById(R.id.baoxianqj);
		jiaofeifs = (TextView) findViewById(R.id.jiaofeifs);
		jiaofeinx = (TextView) findViewById(R.id.jiaofeinx);

		baoxianname.setText("保险名称：" + productName);
		baoxianqj.setText("保险期间："
				+ SharedPreferencesOper.getString(context, "textP_timelimit"));
		jiaofeifs.setText("交费方式："
				+ SharedPreferencesOper.getString(context, "payWay"));
		jiaofeinx.setText("交费年限："
				+ SharedPreferencesOper.getString(context, "payWays"));
		shengxiaotv.setText("保障金额：" + buymoney);
		imgv1 = (ImageView) findViewById(R.id.imgv1);
		imgv2 = (ImageView) findViewById(R.id.imgv2);
		imgv3 = (ImageView) findViewById(R.id.imgv3);

		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);

		// Keeps sex in step with the radio buttons, where "1" is male and "0" is female. sex1 is
		// left alone, so the submit check can compare the two.
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.man) {
					sex = "1";
				} else if (checkedId == R.id.woman) {
					sex = "0";
				}
			}
		});
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(this);
		// mydate is the moment the form was built; each date picker later opens on that day.
		mycalendar = Calendar.getInstance(Locale.CHINA);
		mydate = new Date(); // 获取当前日期Date对象
		mycalendar.setTime(mydate);
		// Tomorrow's date, formatted as yyyy-MM-dd into dateString.
		Date date = new Date();
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		calendar.add(calendar.DATE, 1);// 把日期往后增加一天.整数往后推,负数往前移动
		date = calendar.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		dateString = formatter.format(date);
		// currYear is the year of today.
		currYear = mycalendar.get(Calendar.YEAR);// 今年的年份

		// Attached before the ID field is pre-filled at the end of initView, so the saved value
		// also runs through this watcher.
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
				// Only a full 18-character entry is read; shorter input leaves gender and birthday
				// as they were.
				if (shenfenz_edit.getText().length() == 18) {
					String value = shenfenz_edit.getText().toString();
					// The character at index 16 sets the gender. An odd digit gives "1" (male) and
					// anything else gives "0", so a trailing non-digit also counts as female.
					String sexCode = shenfenz_edit.getText().charAt(16) + "";
					if (sexCode.equals("1") | sexCode.equals("3")
							| sexCode.equals("5") | sexCode.equals("7")
							| sexCode.equals("9")) {
						sex1 = "1";
						sex = "1";
						man.setChecked(true);
					} else {
						sex1 = "0";
						sex = "0";
						woman.setChecked(true);
					}
					// Characters 6–13 become the birthday. For example, a middle segment
					// "19900115" gives "1990-01-15".
					birthday_edit.setText(value.substring(6, 10) + "-"
							+ value.substring(10, 12) + "-"
							+ value.substring(12, 14));
				}
			}
		});
		baofeitv.setText(buymoney);
		chooseprovice
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// Stores the chosen province, then reloads. Because isLoadProvince is true
						// by then, initData2 asks for the cities of provinceNo.
						provinceNo = bandCardProvinceBeans.get(position)
								.getProvince_no();
						provinceName = bandCardProvinceBeans.get(position)
								.getProvince_name();
						initData2();
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		choosecity
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// Ignores positions outside the current city list, which the adapter and
						// the list can briefly disagree on while cities are reloading.
						if (bandCardCityceBeans == null
								|| position >= bandCardCityceBeans.size()) {
							return;
						}
						cityNo = bandCardCityceBeans.get(position).getCity_no();
						cityName = bandCardCityceBeans.get(position).getCity_name();
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		shenfenz_edit.setText(SharedPreferencesOper.getString(context, "idNo"));
		phone_edit.setText(SharedPreferencesOper.getString(context, "mobile"));
		// Repeats the watcher's work for the saved ID, but only when Utility.isIdNo accepts it.
		if (shenfenz_edit.getText().toString().length() == 18) {

			if (Utility.isIdNo(context, shenfenz_edit.getText().toString())) {
				String value = shenfenz_edit.getText().toString();
				String sexCode = shenfenz_edit.getText().charAt(16) + "";
				if (sexCode.equals("1") | sexCode.equals("3")
						| sexCode.equals("5") | sexCode.equals("7")
						| sexCode.equals("9")) {
					sex1 = "1";
					sex = "1";
					man.setChecked(true);
				} else {
					sex1 = "0";
					sex = "0";
					woman.setChecked(true);
				}
				birthday_edit.setText(value.substring(6, 10) + "-"
						+ value.substring(10, 12) + "-"
						+ value.substring(12, 14));
			}
		}
		name_edit.setText(SharedPreferencesOper.getString(context, "names"));
	}

	/**
	 * Shows the first view and hides the other two; onClick uses it so that only one detail
	 * section is open at a time.
	 */
	private void setVisibleView(View first, View second, View third) {
		first.setVisibility(View.VISIBLE);
		second.setVisibility(View.GONE);
		third.setVisibility(View.GONE);
	}

	/**
	 * The inverse layout: hides the first view and shows the other two.
	 */
	private void setVisibleView1(View first, View second, View third) {
		first.setVisibility(View.GONE);
		second.setVisibility(View.VISIBLE);
		third.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		// Tapping an open section only collapses it. Tapping a closed one opens it and collapses
		// the other two.
		case R.id.linear1:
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
			// Resets the calendar to the form's creation day, so the picker always starts there.
			// mark = 1 tells Datelistener to write into birthday_edit.
			mycalendar.setTime(mydate);
			nowYear = mycalendar.get(Calendar.YEAR);
			year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
			month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
			day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取Calendar对象中的日
			mark = 1;
			DatePickerDialog dpd = new DatePickerDialog(context, Datelistener,
					year, month, day);// 创建DatePickerDialog对象
			dpd.show();// 显示DatePickerDialog组件
			break;
		// Same as the birthday picker, but with mark = 2; Datelistener then only stores the chosen
		// fields and shows nothing.
		case R.id.data_edit:
			mycalendar.setTime(mydate);
			nowYear = mycalendar.get(Calendar.YEAR);
			year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
			month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
			day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取Calendar对象中的日
			mark = 2;
			DatePickerDialog dpd1 = new DatePickerDialog(context, Datelistener,
					year, month, day);// 创建DatePickerDialog对象
			dpd1.show();// 显示DatePickerDialog组件
			break;
		// Each check shows a message and breaks out on the first failure. Only when all of them
		// pass is the order built and the next screen started.
		case R.id.submit:
			if (TextUtils.isEmpty(name_edit.getText().toString())) {
				Toast.makeText(context, "请输入姓名", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
				break;
			}
			// A one-character name is caught here with its own message, after trimming. The next
			// check measures the untrimmed length.
			if (name_edit.getText().toString().trim().length() == 1) {
				Toast.makeText(context, "姓名的长度要大于1哦", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
				break;
			}
			if (name_edit.getText().toString().length() < 2
					|| name_edit.getText().toString().length() > 32) {
				Toast.makeText(context, "请输入2-32位姓名", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
				break;
			}
			if (TextUtils.isEmpty(shenfenz_edit.getText().toString())) {
				Toast.makeText(context, "请输入身份证", Toast.LENGTH_LONG).show();
				shenfenz_edit.requestFocus();
				break;
			}
			// From here on, substring calls rely on the length being exactly 18.
			if (shenfenz_edit.getText().toString().length() != 18) {
				Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
				shenfenz_edit.requestFocus();
				break;
			}
			// Next come the region prefix and date digits, then month and day ranges, impossible
			// day-31 months, and finally Utility.isIDCard.
			String shenfenzheng = shenfenz_edit.getText().toString();
			// The first six digits, read as a number, must lie between 110000 and 700000
			// inclusive.
			if (!shenfenzheng.substring(0, 6).matches("[0-9]{6}")
					|| !shenfenzheng.substring(10, 14).matches("[0-9]{4}")
					|| Double.parseDouble(shenfenzheng.substring(0, 6)) < 110000
					|| Double.parseDouble(shenfenzheng.substring(0, 6)) > 700000) {
				Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
				break;
			}
			// Removes a leading zero before the range test: "07" becomes "7", and "00" becomes
			// "0", which fails the 1–12 range.
			String mounth = shenfenzheng.substring(10, 12);
			if (shenfenzheng.substring(10, 12).equals("00")) {
				mounth = "0";
			} else if (mounth.startsWith("0")) {
				mounth = mounth.substring(1);
			} else {
				mounth = shenfenzheng.substring(10, 12);
			}
			if (Double.parseDouble(mounth) < 1
					|| Double.parseDouble(mounth) > 12) {
				Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
				break;
			}
			// This local shadows the field day, so the date picker's fields are left alone.
			String day = "";
			if (shenfenzheng.substring(12, 14).equals("00")) {
				day = "0";
			} else if (mounth.startsWith("0")) {
				day = mounth.substring(1);
			} else {
				day = shenfenzheng.substring(12, 14);
			}
			if (Double.parseDouble(day) < 1 || Double.parseDouble(day) > 31) {
				Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
				break;
			}
			// 月日组合不存在的日期
			if (shenfenzheng.substring(10, 14).equals("0231")
					| shenfenzheng.substring(10, 14).equals("0431")
					| shenfenzheng.substring(10, 14).equals("0631")
					| shenfenzheng.substring(10, 14).equals("0931")
					| shenfenzheng.substring(10, 14).equals("1131")) {
				Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
				break;
			}
			// The full format check runs only after the cheaper checks above have passed.
			if (!Utility.isIDCard(shenfenz_edit.getText().toString())) {
				Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
				break;
			}

			if (TextUtils.isEmpty(phone_edit.getText().toString())) {
				Toast.makeText(context, "请输入手机号", Toast.LENGTH_LONG).show();
				phone_edit.requestFocus();
				break;
			}
			// Length is checked first so that Utility.isMobile only sees 11-character input.
			if (phone_edit.getText().toString().length() != 11) {
				Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_LONG).show();
				phone_edit.requestFocus();
				break;
			}
			if (!Utility.isMobile(phone_edit.getText().toString())) {
				Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_LONG).show();
				break;
			}
			// 校验生日
			String bir = shenfenzheng.substring(6, 10) + "-"
					+ shenfenzheng.substring(10, 12) + "-"
					+ shenfenzheng.substring(12, 14);
			// The birthday field can be edited by the date picker, so it must still match the
			// ID-derived date. Likewise sex, set by the radio group, must equal sex1, which comes
			// only from the ID.
			if (!bir.equals(birthday_edit.getText().toString())) {
				Toast.makeText(context, "你填写的身份证信息和出生日期不符合", Toast.LENGTH_LONG)
						.show();
				break;
			}
			// 校验性别
			if (!sex1.equals(sex)) {
				Toast.makeText(context, "你填写的身份证信息和性别不符合", Toast.LENGTH_LONG)
						.show();
				break;
			}
			if ("".equals(email_edit.getText().toString())) {
				ShowMessage.displayToast(context, "电子邮箱不能为空");
				break;
			}
			if (!Utility.checkEmail(email_edit.getText().toString())) {
				ShowMessage.displayToast(context, "请输入正确的电子邮箱");
				break;
			}
			if ("".equals(address_edit.getText().toString())) {
				address_edit.requestFocus();
				ShowMessage.displayToast(context, "住址不能为空");
				break;
			}
			// Counts Chinese characters with Utility.checkHanziNum; the whole text, not just the
			// Hanzi, is then limited to 70 characters.
			if (Utility.checkHanziNum(address_edit.getText().toString()) < 6) {
				address_edit.requestFocus();
				ShowMessage.displayToast(context, "常住地址不可少于6个汉字");
				break;
			}
			// 校验地址
			if (address_edit.getText().toString().length() > 70) {
				address_edit.requestFocus();
				ShowMessage.displayToast(context, "常住地址不能大于70位");
				break;
			}
			if ("".equals(bianma_edit.getText().toString())) {
				ShowMessage.displayToast(context, "邮政编码不能为空");
				break;
			}
			int age = 0;
			int birth_year = Integer.parseInt(shenfenz_edit.getText()
					.toString().substring(6, 10));
			// Age is the difference of years only, ignoring month and day. Someone born in year
			// Y−18 counts as 18 all through year Y, even before the birthday.
			age = currYear - birth_year;
			Log.i("TAG", "birth_year" + birth_year + "---currYear:" + currYear);
			if (age < 18 || age > 65) {
				ShowMessage.displayToast(context, "对不起，投保年龄不符合标准");
				break;
			}
			// Any sex other than "0" is sent as "1".
			ZhengDeInfo zhengDeInfo = new ZhengDeInfo();
			zhengDeInfo.setName(name_edit.getText().toString());
			zhengDeInfo.setIdnum(shenfenz_edit.getText().toString());
			zhengDeInfo.setBirthday(birthday_edit.getText().toString());
			if ("0".equals(sex)) {
				zhengDeInfo.setSex("0");
			} else {
				zhengDeInfo.setSex("1");
			}
			Log.e("TAG", sex + "sex");
			zhengDeInfo.setPhone(phone_edit.getText().toString());
			zhengDeInfo.setEmial(email_edit.getText().toString());
			// The stored address puts the chosen province and city names in front of the typed
			// address. The typed address alone is also passed as "daddres".
			zhengDeInfo.setAddress(provinceName + cityName
					+ address_edit.getText().toString());
			zhengDeInfo.setBianma(bianma_edit.getText().toString());
			zhengDeInfo.setProvince(provinceNo);
			zhengDeInfo.setCity(cityNo);

			zhengDeInfo.setProductSource(productSource);
			zhengDeInfo.setProductCode(productCode);
			zhengDeInfo.setProductName(productName);
			zhengDeInfo.setInsPeriod(insPeriod);
			zhengDeInfo.setAmount(amount);
			zhengDeInfo.setPremium(premium);
			zhengDeInfo.setProductId(productId);
			zhengDeInfo.setApplyNum(applyNum);
			zhengDeInfo.setSkuCode(skuCode);
			Intent intent = new Intent(context, HengdaHeDuiAty.class);
			intent.putExtra("buymoney", buymoney);
			intent.putExtra("productName", productName);
			intent.putExtra("zhengDeInfo", zhengDeInfo);
			intent.putExtra("daddres", address_edit.getText().toString());
			startActivity(intent);
			break;
		}
	}

	/**
	 * Returns -1 when DATE1 is later than DATE2, 1 when it is earlier, and 0 when they are equal
	 * or when either string fails to parse as yyyy-MM-dd. For example, a DATE1 one day after DATE2
	 * gives -1.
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
	 * Created on the thread that builds the activity, so replies posted from doPostExecute are
	 * handled there, where the spinners and toasts can be touched.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				// errorInfo is the shared static that doPostExecute sets just before sending FAIL.
				ShowMessage.displayToast(context, "提示" + HttpConstants.errorInfo);
				break;
			// 省或市加载成功
			case LOADCITY:
				// The first successful reply is taken as the province list. The flag flips before
				// anything else, so a later reply is read as cities even when this one has no
				// provinces.
				if (!isLoadProvince) {
					isLoadProvince = true;
					bandCardProvinceBeans = bandCardResponse.getResponseObject()
							.getProvinces();
					if (bandCardProvinceBeans != null
							&& bandCardProvinceBeans.size() > 0) {
						String[] strs = new String[bandCardProvinceBeans.size()];
						for (int i = 0; i < bandCardProvinceBeans.size(); i++) {
							Map<String, Object> proviceMap = new HashMap<String, Object>();
							proviceMap.put("provicename", bandCardProvinceBeans
									.get(i).getProvince_name());
							maps2.add(proviceMap);
							strs[i] = bandCardProvinceBeans.get(i)
									.getProvince_name();
						}

						MySpinnerAdapter aaspinner = new MySpinnerAdapter(context,
								R.layout.my_spinner_item, strs);
						chooseprovice.setPrompt("请选择省份");
						aaspinner
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						chooseprovice.setAdapter(aaspinner);
					}
				} else {
					// Later replies replace the city list and the spinner adapter; a null or empty
					// list leaves the previous cities showing.
					bandCardCityceBeans = bandCardResponse.getResponseObject()
							.getCitys();
					if (bandCardCityceBeans != null
							&& bandCardCityceBeans.size() > 0) {
						String[] strs = new String[bandCardCityceBeans.size()];
						maps3.clear();
						for (int i = 0; i < bandCardCityceBeans.size(); i++) {
							Map<String, Object> cityMap = new HashMap<String, Object>();
							cityMap.put("cityname", bandCardCityceBeans.get(i)
									.getCity_name());
							maps3.add(cityMap);
							strs[i] = bandCardCityceBeans.get(i).getCity_name();
						}

						MySpinnerAdapter aaspinner = new MySpinnerAdapter(context,
								R.layout.my_spinner_item, strs);
						choosecity.setPrompt("请选择城市");
						aaspinner
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						choosecity.setAdapter(aaspinner);
					}
				}
				break;
			}
		}
	};

	private Date mydate = null;// 当前日期
	private Calendar mycalendar = null;// 日历
	/**
	 * mark records which date field opened the picker; 1 is the birthday and 2 is the other date.
	 */
	int year, month, day, mark = 0, nowYear;// 年、月、日，判别标识
	/**
	 * sex follows the radio group and sex1 follows the ID number; both start as "0".
	 */
	String sex = "0";
	String sex1 = "0";

	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			// The month is zero-padded but the day is not. Picking month index 0, day 5 of 1990
			// gives "1990-01-5".
			if (month + 1 < 10) {
				dateTime = new StringBuilder().append(year).append("-0")
						.append((month + 1)).append("-").append(day)
						.toString();
			} else {
				dateTime = new StringBuilder().append(year).append("-")
						.append((month + 1)).append("-").append(day)
						.toString();
			}
			if (mark == 1) {// 判别后显示指定控件
				birthday_edit.setText(dateTime);
			}
		}
	};

	/**
	 * Does nothing without a network. Otherwise it requests provinces or cities, depending on
	 * isLoadProvince, and reports the outcome through mHandler.
	 */
	private void initData2() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result" + result);
					// An empty result counts as a network error. Unparseable JSON becomes
					// DATA_ERROR, a result code other than "1" becomes FAIL, and only "1" loads
					// the list.
					if (!"".equals(result)) {
						bandCardResponse = JsonUtil.readValue(result,
								HCBandCardResponseModel.class);
						if (null != bandCardResponse) {
							if ("1".equals(bandCardResponse.getResultCode())) {
								mHandler.sendEmptyMessage(LOADCITY);
							} else {
								HttpConstants.errorInfo = bandCardResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						} else {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}
					} else {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}
				}
			};
			// The request JSON is appended as is as the value of param.
			task.execute("http://api.example/api/getZDProvinceOrCity?param="
					+ getChooseCityJsonString());
		}
	}

	/**
	 * Builds the request with the current provinceNo, which is still "" on the first call, and
	 * productSource as the source.
	 */
	private String getChooseCityJsonString() {
		HCChooseCityRequest request = new HCChooseCityRequest();
		HCChooseCityRequestBean bean = new HCChooseCityRequestBean();
		bean.setProvince_no(provinceNo);
		request.setSource(productSource);
		request.setRequestObject(bean);
		// Query type "1" asks for provinces and "2" for cities. If the first load fails, the flag
		// stays false, so the next call asks for provinces again.
		if (!isLoadProvince)
			request.setQueryType("1");
		else
			request.setQueryType("2");
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
}
