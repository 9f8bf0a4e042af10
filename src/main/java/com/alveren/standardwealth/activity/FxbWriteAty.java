/*
 * Collects an applicant's details for an insurance order and passes them to a confirmation screen.
 * initBody reads product and quote values from the launching Intent and wires the views through
 * initView. For products other than ENTML it fills the province spinner with two fixed entries;
 * for ENTML it asks the server for provinces through initData2. Choosing a province starts a city
 * request, and mHandler handles the reply on the main thread, where isLoadProvince decides whether
 * a LOADCITY reply fills the province list or the city list. On submit, onClick checks the name,
 * ID number, phone, email, address, postcode and age in a fixed order, then packs the values into
 * a ZhengDeInfo and starts FxbHeDuiAty.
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
 * 
 * 《信息填写》
 *
 */
 
public class FxbWriteAty extends CenterBaseActivity implements View.OnClickListener {
	private EditText name_edit, phone_edit,shenfenz_edit,
			 bianma_edit,email_edit;
//	地址下拉查询，其中 queryType 传 1 代表 省，传 2 代表市 
	private String dateTime = "";
	private RadioGroup group;
	private RadioButton woman, man;
	private LinearLayout linear1, linear2, linear3,
			linear3_txt;
	private TextView linear1_txt,
			linear2_txt, mshowText, shengxiaotv, baofeitv;
	

	private String productName;
	private String productSource;
	private String productCode;

	private Calendar mycalendar;
	private int nowYear;
	/**
	 * The year taken from tomorrow's date, set in initView. The age check on submit measures
	 * against it.
	 */
	private int currYear;

	/**
	 * The moment initView ran. Both date pickers open on this day.
	 */
	private Date mydate;

	private int year, month, day;// 日期选择器中的年月日
	private Button submit, mBtn_back;
	private Button btn_chongzhi;
	private Context context;
	private String getYear;
	/**
	 * Records which field opened the date picker: 1 for birthday_edit and 2 for data_edit. Only 1
	 * leads Datelistener to change a view.
	 */
	private int mark = 0;
	private TextView birthday_edit;
	/**
	 * The birthday from the quote step. Any ID number typed must yield exactly this date, or the
	 * ID field is cleared.
	 */
	private String birthDay;
	private String insPeriod, amount, premium, productId, applyNum, skuCode, buymoney;
	/**
	 * The sex from the quote step: "1" is male and "0" is female. Any other value leaves both
	 * radio buttons visible and unchecked.
	 */
	private String sexCode;
	/**
	 * sex follows the radio buttons. sex1 is the sex read from the ID number, and submission
	 * requires the two to match. Both start as "0".
	 */
	private String sex = "0";
	private String sex1 = "0";
	private ImageView imgv1, imgv2, imgv3;
	private EditText address_edit;
	private String dateString;
	private String chargeYear, chargeYearFlag, coverageYearFlag, planFreq,isGiftInsurance;
	
	/**
	 * The message code for a successful province or city reply. It is handled in mHandler.
	 */
	private final int LOADCITY = 1001;
	/**
	 * Index-aligned with the province spinner items, so a selected position looks up the code and
	 * name directly.
	 */
	private List<HCBandCardProvinceBean> bandCardProvinceBeans = new ArrayList<HCBandCardProvinceBean>();
	private List<HCBandCardCityBean> bandCardCityceBeans = new ArrayList<HCBandCardCityBean>();
	private Spinner chooseprovice,choosecity;
	/**
	 * Filled in step with the spinner string arrays. The spinner adapters themselves are built
	 * from those arrays.
	 */
	private List<Map<String, Object>> maps2 = new ArrayList<Map<String,Object>>();
	private List<Map<String, Object>> maps3 = new ArrayList<Map<String,Object>>();
	private MySimpleAdapter adapter2,adapter3;
	private HCBandCardResponseModel bandCardResponse;
	/**
	 * Province and city names go in front of the typed address. The codes are sent separately in
	 * ZhengDeInfo.
	 */
	private String provinceName = "";
	private String provinceNo = "",cityName = "",cityNo = "";
	private TextView guanxi1,guanxi2;
	/**
	 * These flags track which of the three collapsible text sections is open. At most one is true,
	 * and the first starts open.
	 */
	private boolean isOpen1 = true;
	private boolean isOpen2 = false;
	private boolean isOpen3 = false;
	/**
	 * While false, the next request asks for provinces (queryType "1") and a LOADCITY reply fills
	 * the province spinner. Once true, requests ask for the cities of provinceNo.
	 */
	private boolean isLoadProvince;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initBody() {
		// The layout must be inflated before initView calls findViewById.
		inflateLaout(FxbWriteAty.this, R.layout.act_fxb_write, "FxbWriteAty");
		context = FxbWriteAty.this;

		// Each extra becomes "" when it is missing or empty. Later equals calls on birthDay and
		// sexCode therefore never see null.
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
		sexCode = getStringExtraOrEmpty("sexCode");
		birthDay = getStringExtraOrEmpty("birthday");
		chargeYear = getStringExtraOrEmpty("chargeYear");
		chargeYearFlag = getStringExtraOrEmpty("chargeYearFlag");
		coverageYearFlag = getStringExtraOrEmpty("coverageYearFlag");
		getYear = getStringExtraOrEmpty("getYear");
		planFreq = getStringExtraOrEmpty("planFreq");
		isGiftInsurance = getStringExtraOrEmpty("isGiftInsurance");
		// Must run before the beneficiary text is set, because linear2_txt is bound there.
		initView();	
		// ENTML and ENDAB name the statutory beneficiaries. All other products name the insured
		// person.
		if("ENTML".equals(productCode)||"ENDAB".equals(productCode)){
			linear2_txt.setText("受益人：法定受益人\n如需更改,请您携带书面申请（需有被保险人亲笔签字）、投保人及被保人身份证原件到营业机构申请办理");
		}else{
			linear2_txt.setText("受益人：本人\n如需更改,请您携带书面申请（需有被保险人亲笔签字）、投保人及被保人身份证原件到营业机构申请办理");
		}
		
		// For every product except ENTML, the province list is built locally and isLoadProvince is
		// set to true first. So the fetch triggered by the spinner's selection listener asks for
		// cities, not provinces.
		if(!"ENTML".equals(productCode)){
			isLoadProvince = true;
			String[] strs1 = new String[2];
			HCBandCardProvinceBean bean1 = new HCBandCardProvinceBean();
			bean1.setProvince_name("上海");
			bean1.setProvince_no("310000");
			
			HCBandCardProvinceBean bean2 = new HCBandCardProvinceBean();
			bean2.setProvince_name("北京");
			bean2.setProvince_no("110000");
			
			// Beijing is added before Shanghai, so spinner position 0 is Beijing. strs1 has room
			// for exactly these two names.
			bandCardProvinceBeans.add(bean2);
			bandCardProvinceBeans.add(bean1);
			
			for (int i = 0; i < bandCardProvinceBeans.size(); i++) {
				Map<String, Object> proviceMap = new HashMap<String, Object>();
				proviceMap.put("provicename", bandCardProvinceBeans.get(i).getProvince_name());
				maps2.add(proviceMap);
				strs1[i] = bandCardProvinceBeans.get(i).getProvince_name();
			}
			
			// The spinner shows the names in strs1, so each position matches the same index in
			// bandCardProvinceBeans.
			MySpinnerAdapter adapter = new MySpinnerAdapter(context, R.layout.my_spinner_item,strs1);
			chooseprovice.setPrompt("请选择省份");
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			chooseprovice.setAdapter(adapter);
			
			
		}else{
			initData2();
		}
		
		
	}

	

	/**
	 * Returns the named string extra, or "" when it is absent or empty. It never returns null.
	 */
	public String getStringExtraOrEmpty(String str) {

		if (!TextUtils.isEmpty(this.getIntent().getStringExtra(str))) {
			return this.getIntent().getStringExtra(str);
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
		// Keeps sex in step with the radio buttons. This includes checks made in code by the ID
		// watcher.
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
		// When the quote fixed a sex, that option is preselected and the other one is hidden.
		if ("1".equals(sexCode)) {
			man.setChecked(true);
			woman.setVisibility(View.GONE);
		} else if("0".equals(sexCode)){
			woman.setChecked(true);
			man.setVisibility(View.GONE);
		}
		birthday_edit.setText(birthDay);
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(this);
		// mycalendar is set to the current moment. The pickers later reset it from mydate before
		// reading year, month and day.
		mycalendar = Calendar.getInstance(Locale.CHINA);
		mydate = new Date();
		mycalendar.setTime(mydate);
		Date date = new Date();
		// currYear comes from tomorrow: the date is formatted as yyyy-MM-dd and its first four
		// characters are parsed. On the last day of a year, the reference year is already the next
		// one.
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, 1);// 把日期往后增加一天.整数往后推,负数往前移动
		date = calendar.getTime(); // 这个时间就是日期往后推一天的结果
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		dateString = formatter.format(date);
		currYear = Integer.parseInt(dateString.substring(0, 4));
		// Runs once the ID number reaches 18 characters. An odd digit at index 16 means male,
		// anything else female. Characters 6 to 13 become the birthday, as in 20010315 becoming
		// 2001-03-15.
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
				if (shenfenz_edit.getText().length() == 18) {
					String value = shenfenz_edit.getText().toString();
					String genderDigit = shenfenz_edit.getText().charAt(16)
							+ "";
					if (genderDigit.equals("1") || genderDigit.equals("3")
							|| genderDigit.equals("5")
							|| genderDigit.equals("7")
							|| genderDigit.equals("9")) {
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
					// A mismatch with the quote's birthday or sex clears the field. Clearing calls
					// this watcher again with length 0, so nothing more runs.
					if (!birthDay.equals(birthday_edit.getText().toString())) {
						Toast.makeText(FxbWriteAty.this, "身份证生日与试算生日不符，请返回试算页面修改！",
								Toast.LENGTH_LONG).show();
						shenfenz_edit.setText("");
						shenfenz_edit.requestFocus();
					}else if(!sexCode.equals(sex)){
						Toast.makeText(FxbWriteAty.this, "身份证性别与试算性别不符，请返回试算页面修改！",
								Toast.LENGTH_LONG).show();
						shenfenz_edit.setText("");
						shenfenz_edit.requestFocus();
					}
				}

			}
		});

		// Both labels show the premium, with the currency unit added.
		shengxiaotv.setText(premium + "元");
		baofeitv.setText(premium + "元");
		
		// Picking a province stores its code and name, then requests that province's cities. The
		// city list is replaced when the reply arrives.
		chooseprovice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				provinceNo = bandCardProvinceBeans.get(position).getProvince_no();
				provinceName = bandCardProvinceBeans.get(position).getProvince_name();
				initData2();
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		// Reads from bandCardCityceBeans by position, so the city adapter must be built from that
		// same list, as the LOADCITY handler does.
		choosecity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				cityNo = bandCardCityceBeans.get(position).getCity_no();
				cityName = bandCardCityceBeans.get(position).getCity_name();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}
		});

		//身份证自填的 如果有证号的话，就自动出现
		phone_edit.setText(SharedPreferencesOper.getString(context, "mobile"));
		// Prefills sex and birthday from an ID number already in the field, using the same rules
		// as the watcher. It does not compare them against the quote.
		if (shenfenz_edit.getText().toString().length() == 18 && Utility.isIdNo(context, shenfenz_edit.getText().toString())==true) {
			String value = shenfenz_edit.getText().toString();
			String genderDigit = shenfenz_edit.getText().charAt(16)
					+ "";
			if (genderDigit.equals("1") || genderDigit.equals("3")
					|| genderDigit.equals("5")
					|| genderDigit.equals("7")
					|| genderDigit.equals("9")) {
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
		// The phone number and name are prefilled from stored preferences under "mobile" and
		// "names".
		name_edit.setText(SharedPreferencesOper.getString(context, "names"));
	}
	
	/**
	 * Shows the first view and hides the other two, giving accordion behaviour.
	 */
	private void setVisibleView(View v1, View v2, View v3){
		v1.setVisibility(View.VISIBLE);
		v2.setVisibility(View.GONE);
		v3.setVisibility(View.GONE);
	}
	
	/**
	 * The reverse of setVisibleView: hides the first view and shows the other two.
	 */
	private void setVisibleView1(View v1, View v2, View v3){
		v1.setVisibility(View.GONE);
		v2.setVisibility(View.VISIBLE);
		v3.setVisibility(View.VISIBLE);
	}

	/**
	 * Clicking an open section header collapses only that section. Clicking a closed one opens it,
	 * closes the other two and updates the flags.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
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
		// Checks run in order and stop at the first failure with a toast. The next screen starts
		// only when every check passes.
		case R.id.submit:
			if (TextUtils.isEmpty(name_edit.getText().toString())) {
				Toast.makeText(context, "请输入姓名", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
			} else if (name_edit.getText().toString().trim().length() == 1) {
				Toast.makeText(context, "姓名的长度要大于1哦", Toast.LENGTH_LONG)
						.show();
				name_edit.requestFocus();
			} else if (name_edit.getText().toString().length() < 2
					|| name_edit.getText().toString().length() > 32) {
				Toast.makeText(context, "请输入2-32位姓名", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
			} else if (TextUtils.isEmpty(shenfenz_edit.getText().toString())) {
				Toast.makeText(context, "请输入身份证", Toast.LENGTH_LONG).show();
				shenfenz_edit.requestFocus();
			} else if(shenfenz_edit.getText().toString().length() != 18){
				Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
				shenfenz_edit.requestFocus();
			}else {
				String shenfenzheng = shenfenz_edit.getText().toString();
				// The first six characters, read as a number, must fall between 110000 and 700000
				// inclusive.
				if ((!shenfenzheng.substring(0, 6).matches("[0-9]{6}")
						|| !shenfenzheng.substring(10, 14).matches("[0-9]{4}")
						|| Double.parseDouble(shenfenzheng.substring(0, 6)) < 110000
						|| Double.parseDouble(shenfenzheng.substring(0, 6)) > 700000)) {
					// Also rejects ID numbers whose characters 10 to 13, the month and day, are
					// not digits.
					Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG)
							.show();
				} else {
					// 判断出生日期合法性
					String mounth = shenfenzheng.substring(10, 12);
					// Month characters 10 to 11 lose a leading zero, so "07" becomes "7". "00"
					// becomes "0", which then fails the 1 to 12 range.
					if (shenfenzheng.substring(10, 12).equals("00")) {
						mounth = "0";
					} else if (mounth.startsWith("0")) {
						mounth = mounth.substring(1);
					} else {
						mounth = shenfenzheng.substring(10, 12);
					}
					if (Double.parseDouble(mounth) < 1 || Double.parseDouble(mounth) > 12) {
						Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
					} else {
						// Day characters 12 to 13 must fall between 1 and 31.
						String day;
						if (shenfenzheng.substring(12, 14).equals("00")) {
							day = "0";
						} else if (mounth.startsWith("0")) {
							day = mounth.substring(1);
						} else {
							day = shenfenzheng.substring(12, 14);
						}
						if (Double.parseDouble(day) < 1
								|| Double.parseDouble(day) > 31) {
							Toast.makeText(context, "请输入正确的身份证号",
									Toast.LENGTH_LONG).show();
						} else { // 判断月份与日期是否匹配
							// This check rejects only the 31st of February, April, June, September
							// and November.
							if (shenfenzheng.substring(10, 14).equals("0231")
									| shenfenzheng.substring(10, 14).equals(
											"0431")
									| shenfenzheng.substring(10, 14).equals(
											"0631")
									| shenfenzheng.substring(10, 14).equals(
											"0931")
									| shenfenzheng.substring(10, 14).equals(
											"1131")) {
								Toast.makeText(context, "请输入正确的身份证号",
										Toast.LENGTH_LONG).show();
							} else {
								// A final whole-number check by Utility.isIDCard, run before the
								// phone checks.
								if (Utility.isIDCard(shenfenz_edit.getText().toString()) == false) {
									Toast.makeText(context, "请输入正确的身份证号",
											Toast.LENGTH_LONG).show();
								} else {
									// The phone must be non-empty, exactly 11 characters long, and
									// pass Utility.isMobile. If Utility.isMobile fails, the final
									// else shows the toast.
									if (TextUtils.isEmpty(phone_edit.getText()
											.toString())) {
										Toast.makeText(context, "请输入手机号",
												Toast.LENGTH_LONG).show();
										phone_edit.requestFocus();
									} else if (phone_edit.getText().toString()
											.length() != 11) {
										Toast.makeText(context, "请输入正确的手机号",
												Toast.LENGTH_LONG).show();
										phone_edit.requestFocus();
									} else if (Utility.isMobile(phone_edit
											.getText().toString()) == true) {
										// The birthday text must equal the date built from
										// characters 6 to 13 of the ID, formatted with dashes.
										if (!(shenfenzheng.substring(6, 10)
												+ "-"
												+ shenfenzheng.substring(10, 12)
												+ "-"
												+ shenfenzheng.substring(12, 14))
												.equals(birthday_edit.getText()
														.toString())) {
											Toast.makeText(context, "你填写的身份证信息和出生日期不符合",
													Toast.LENGTH_LONG).show();
										} else {
											// sex1 changes only when an ID number is read. sex
											// also changes with the radio buttons, so the two must
											// still agree here.
											if (sex1.equals(sex) == false) {
												Toast.makeText(context, "你填写的身份证信息和性别不符合",
														Toast.LENGTH_LONG)
														.show();
											} else {
												
													
												
												// The email must be non-empty and pass
												// Utility.checkEmail.
												if ("".equals(email_edit
														.getText().toString())) {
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
												} else if ("".equals(address_edit
														.getText().toString())) {
													address_edit.requestFocus();
													ShowMessage.displayToast(
															context, "住址不能为空");
												} else if (Utility.checkHanziNum(address_edit.getText().toString())<6) {
													address_edit.requestFocus();
													ShowMessage.displayToast(
															context,
															"常住地址不可少于6个汉字");
												} else if (address_edit
														.getText().toString()
														.length() > 70) {
													address_edit.requestFocus();
													ShowMessage.displayToast(
															context,
															"常住地址不能大于70位");
												} else if ("".equals(bianma_edit
														.getText().toString())) {
													// Only emptiness is checked for the postcode.
													ShowMessage.displayToast(
															context, "邮政编码不能为空");
												} else {
													// Age counts whole years only: currYear minus the
													// birth year. For example, 2030 minus 1964 gives 66,
													// which is rejected; ages 18 to 65 inclusive pass.
													// break leaves the switch without starting the next
													// screen.
													int birth_year = Integer.parseInt(shenfenz_edit.getText().toString().substring(6, 10));
													int userAge = currYear - birth_year;
													Log.i("TAG", "birth_year" + birth_year + "---currYear:" +currYear);
													if(userAge < 18 || userAge > 65){
														ShowMessage.displayToast(context, "对不起，投保年龄不符合标准");
														break;
													}
													
														// The stored address is province name plus city name
														// plus the typed text. The province and city codes
														// go in separate fields.
														ZhengDeInfo  zhengDeInfo = new ZhengDeInfo();
														zhengDeInfo.setName(name_edit.getText().toString());
														zhengDeInfo.setIdnum(shenfenz_edit.getText().toString());
														zhengDeInfo.setBirthday(birthday_edit.getText().toString());
														if("0".equals(sex)){
															zhengDeInfo.setSex("0");
														}else{
															zhengDeInfo.setSex("1");
														}
														zhengDeInfo.setPhone(phone_edit.getText().toString());
														zhengDeInfo.setEmial(email_edit.getText().toString());
														zhengDeInfo.setAddress(provinceName+cityName+address_edit.getText().toString());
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
														
														// The "buymoney" extra is filled from premium. The
														// typed address alone is also sent as "daddres".
														Intent intent = new Intent(FxbWriteAty.this,
																FxbHeDuiAty.class);
														intent.putExtra("buymoney", premium);
														intent.putExtra("isGiftInsurance", isGiftInsurance);
														intent.putExtra("chargeYear", chargeYear);
														intent.putExtra("chargeYearFlag", chargeYearFlag);
														intent.putExtra("coverageYearFlag", coverageYearFlag);
														intent.putExtra("getYear", getYear);
														intent.putExtra("planFreq", planFreq);
														intent.putExtra("isGiftInsurance", isGiftInsurance);
														intent.putExtra("zhengDeInfo", zhengDeInfo);
														intent.putExtra("daddres", address_edit.getText().toString());
														startActivity(intent);
													
													
													
												}
											}
										}

									} else {
										Toast.makeText(context, "请输入正确的手机号",
												Toast.LENGTH_LONG).show();
									}
								}
							}
						}
					}

				}
			}
			break;
		
		// Opens the picker on the day stored in mydate. mark 1 lets the chosen date replace the
		// birthday text.
		case R.id.birthday_edit:
			mycalendar.setTime(mydate);
			nowYear = mycalendar.get(Calendar.YEAR);
			year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
			month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
			day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天

			mark = 1;
			DatePickerDialog dpd = new DatePickerDialog(context, Datelistener, year, month, day);// 时间选择器
			dpd.show();// 显示DatePickerDialog组件
			break;

		case R.id.btn_back:
			finish();

			break;

		

		

		// Opens the same picker with mark 2. Datelistener then stores dateTime without showing it.
		case R.id.data_edit:
			mycalendar.setTime(mydate);
			nowYear = mycalendar.get(Calendar.YEAR);
			year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
			month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
			day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天

			mark = 2;
			DatePickerDialog dpd2 = new DatePickerDialog(context, Datelistener, year, month, day);// 时间选择器
			dpd2.show();// 显示DatePickerDialog组件

			break;

		}

	}

	/**
	 * The picker's month is zero-based, so 1 is added and the result is padded below 10. The day
	 * is not padded: for example, year, month index 2 and day 5 give "year-03-5".
	 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {

			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;

			if ((month + 1) < 10) {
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
	 * 比较两个时间的大小
	 * 
	 * @param DATE1
	 * @param DATE2
	 * @return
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
	 * Handles the outcomes posted by initData2's task on the main thread, where spinners and
	 * toasts may be changed.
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
				// HttpConstants.errorInfo is a shared static field, filled by initData2 just
				// before it posts FAIL.
				ShowMessage.displayToast(context, "提示" + HttpConstants.errorInfo);
				break;
			case LOADCITY:
				// The first province reply fills the province spinner and sets the flag. From then
				// on, replies are read as city lists.
				if(!isLoadProvince){
					isLoadProvince = true;
					bandCardProvinceBeans = bandCardResponse.getResponseObject().getProvinces();
					
					if (bandCardProvinceBeans != null
							&& bandCardProvinceBeans.size() > 0) {
						
						String[] strs1 = new String[bandCardProvinceBeans.size()];
						
						for (int i = 0; i < bandCardProvinceBeans.size(); i++) {
							Map<String, Object> proviceMap = new HashMap<String, Object>();
							proviceMap.put("provicename", bandCardProvinceBeans.get(i).getProvince_name());
							// maps2 is added to here without first being cleared.
							maps2.add(proviceMap);
							strs1[i] = bandCardProvinceBeans.get(i).getProvince_name();
						}
						
						MySpinnerAdapter adapter = new MySpinnerAdapter(context, R.layout.my_spinner_item,strs1);
						chooseprovice.setPrompt("请选择省份");
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						chooseprovice.setAdapter(adapter);
					}
				}else{
					// A null city list counts as empty.
					bandCardCityceBeans = bandCardResponse.getResponseObject().getCitys();
					if (bandCardCityceBeans == null) {
						bandCardCityceBeans = new ArrayList<HCBandCardCityBean>();
					}
					
					if (bandCardCityceBeans != null
							&& bandCardCityceBeans.size() > 0) {
						
						String[] strs1 = new String[bandCardCityceBeans.size()];
						
						maps3.clear();
						
						for (int i = 0; i < bandCardCityceBeans.size(); i++) {
							Map<String, Object> cityMap = new HashMap<String, Object>();
							cityMap.put("cityname", bandCardCityceBeans.get(i).getCity_name());
							maps3.add(cityMap);
							strs1[i] = bandCardCityceBeans.get(i).getCity_name();
						}
						
						MySpinnerAdapter adapter = new MySpinnerAdapter(context, R.layout.my_spinner_item,strs1);
						choosecity.setPrompt("请选择城市");
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						choosecity.setAdapter(adapter);
					} else {
						maps3.clear();
						choosecity.setAdapter(new MySpinnerAdapter(context, R.layout.my_spinner_item, new String[0]));
						cityNo = "";
						cityName = "";
					}
				}
				
				break;
			
			}
		}
	};
	
	/**
	 * Does nothing when there is no network connection, and no message is posted. The reply is
	 * stored in bandCardResponse before mHandler is notified, and the handler reads it from there.
	 */
	private void initData2(){
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result" + result);
					// An empty result counts as a network error, an unparseable one as a data
					// error, and resultCode "1" as success. Any other code posts FAIL with the
					// server's error message.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
						return;
					}
					bandCardResponse = JsonUtil.readValue(result,
							HCBandCardResponseModel.class);
					if (bandCardResponse == null) {
						mHandler.sendEmptyMessage(Constants.DATA_ERROR);
					} else {
						if ("1".equals(bandCardResponse.getResultCode())) {
							mHandler.sendEmptyMessage(LOADCITY);
						} else {
							HttpConstants.errorInfo = bandCardResponse.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			// The request JSON from getChooseCityJsonString is appended directly as the param
			// query value.
			task.execute("http://wx.wealth.example/api/getZDProvinceOrCity?param="
					+ getChooseCityJsonString());
		}
	}
	
	/**
	 * Sends the current provinceNo with queryType "1" while isLoadProvince is false, and "2" once
	 * it is true. For example, choosing Beijing on a product other than ENTML sends province_no
	 * 110000 with queryType "2".
	 */
	private String getChooseCityJsonString() {
		HCChooseCityRequest request = new HCChooseCityRequest();
		HCChooseCityRequestBean bean = new HCChooseCityRequestBean();
		bean.setProvince_no(provinceNo);
		request.setRequestObject(bean);
		if(!isLoadProvince){
			request.setQueryType("1");
		}else{
			request.setQueryType("2");
		}
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

}
