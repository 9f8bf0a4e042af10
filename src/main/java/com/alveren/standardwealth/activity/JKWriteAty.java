/*
 * Collects policyholder and insured details for an insurance order, checks them, and passes them
 * with the product data to JKHeDuiAty. initBody reads the product extras, binds the views, fills
 * the policyholder fields from stored values and starts a two-step region lookup: the first
 * response fills the province spinner, and each province choice asks for that province's cities,
 * which mHandler applies. Watchers on the two 18-character ID fields derive sex and check birth
 * data. The relation spinner decides whether insured entries are copied into the policyholder
 * fields. On submit, the code runs a chain of checks before it forwards anything.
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

public class JKWriteAty extends CenterBaseActivity implements View.OnClickListener {
	private Context context;
	private Calendar mycalendar;
	private Date mydate;
	private Button submit;
	private Button mBtn_back;// 返回按钮
	private TextView mshowText;
	private EditText name_edit;
	private EditText shenfenz_edit;
	private EditText email_edit;
	private EditText address_edit;
	private EditText bianma_edit;
	private EditText phone_edit;
	private EditText bank_huobaoIv;
	private EditText b_phone;
	private EditText bank_huobao;
	private TextView guanxi1,guanxi2;//与受保人关系，与投保人关系
	private TextView name,shengxiaotv;//标题，基本保额
	private TextView baoxianqj,jiaofeifangshitv,baofeitv;//保险期间，缴费期隔(交费方式)，保费
	private int mark = 0;// 标记日期控件是哪个
	private LinearLayout Videos_layout,linear2,linear3,linear3_txt;//linear2为受益人
	private TextView linear2_txt;
	private ImageView imgv1,imgv2,imgv3;
	private String dateString;
	private int currYear,nowYear;
	private Spinner spinnper5,chooseprovice,choosecity;//被保人投保地区
	private String beibaoPlace;//被保人投保地区
	private String beibaoPlaceStr;//被保人投保地区
	private Spinner search;
	/**
	 * Labels for the relation spinner. Its listener maps positions 1–4 to relation codes, and
	 * position 0 is the empty choice that submit rejects.
	 */
	private String[] ganx={"请选择","本人","子女","父母","配偶	"};
	private int year,age;
	private int month;
	private int day;
	private DatePickerDialog.OnDateSetListener Datelistener;
	private String dateTime = "";
	/**
	 * False until the first successful region response. It picks the query type in
	 * getChooseCityJsonString and the branch mHandler takes for LOADCITY, so provinces load once
	 * and every later response is read as a city list.
	 */
	private boolean isLoadProvince;
	/**
	 * Message code for a successful region response. It is a case in the same switch as the
	 * Constants codes, so its value has to differ from theirs.
	 */
	private final int LOADCITY=1001;
	/**
	 * Set by the network callback just before LOADCITY is sent, and read by mHandler when that
	 * message is handled.
	 */
	private HCBandCardResponseModel bandCardResponse;
	private List<HCBandCardProvinceBean> bandCardProvinceBeans = new ArrayList<HCBandCardProvinceBean>();
	private List<HCBandCardCityBean> bandCardCityceBeans = new ArrayList<HCBandCardCityBean>();
	private List<Map<String, Object>> maps2=new ArrayList<Map<String, Object>>();
	private MySimpleAdapter adapter2;
	private List<Map<String, Object>> maps3=new ArrayList<Map<String, Object>>();
	private MySimpleAdapter adapter3;
	private String provinceNo = "";// 省份编号
	private String provinceName = ""; //省份名称
	private String cityName = "";// 城市名称
	private String cityNo = "";// 城市编号
	private String buymoney;
	private String productSource;//接口用
	private String productCode;
	private String insPeriod;//保险期间
	private String amount;//基本保额
	private String premium;//保费合计
	private String productName;
	private String productId ;
	private String applyNum ;
	private String skuCode;//接口用
	private String isGiftInsurance;//是否赠险产品标识
	private String sexCode;
	private String holderSex;
	private String nowyear, birthDay;						//nowyear:当前日期，birthDay:生日
	private String chargeYear;
	private String coverageYearFlag;//保险期间单位
	private String chargeYearFlag;//缴费期间标识
	private String getYear;//领取年龄
	private String planFreq;
	/**
	 * True at start and while the relation is self. While it is true, the watchers on the insured
	 * name and ID fields copy their text into the policyholder fields.
	 */
	private boolean isBenren=true;
	/**
	 * Sent with the order. It is "1", "2", "10" or "3" for relation positions 1 to 4, and empty
	 * for position 0, which fails the first submit check.
	 */
	private String insuredRelation;//与被保人关系
	private String insuredRelationStr;//与被保人关系
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// Extras are read before initView because initView shows productName, amount and premium.
		// getStringExtraOrEmpty makes a missing extra "", so those labels read "元" rather than
		// "null元".
		this.inflateLaout(this, R.layout.act_jk_write, "JKWriteAty");
		context = this;
		// Defaults to 0 when the extra is absent. That is under 18, so initView then locks the
		// relation spinner on position 2.
		age = getIntent().getIntExtra("age", 0);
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
		nowyear = getStringExtraOrEmpty("nowyear");
		chargeYear = getStringExtraOrEmpty("chargeYear");
		chargeYearFlag= getStringExtraOrEmpty("chargeYearFlag");//缴费期间
		coverageYearFlag= getStringExtraOrEmpty("coverageYearFlag");//保险期间单位
		getYear =  getStringExtraOrEmpty("getYear");
		planFreq =  getStringExtraOrEmpty("planFreq");
		isGiftInsurance= getStringExtraOrEmpty("isGiftInsurance");
		initView();
		// linear2_txt is bound in initView, so this text can only be set after that call.
		linear2_txt.setText("受益人：法定受益人\n如需更改,请您携带书面申请（需有被保险人亲笔签字）、投保人及被保人身份证原件到营业机构申请办理");
		// First region request. isLoadProvince is still false, so provinces are asked for; the
		// result arrives later through mHandler.
		initData2();
		String[] strs1={"请选择","北京","上海","南京","苏州","杭州"};
		MySpinnerAdapter adapter5=new MySpinnerAdapter(context, R.layout.my_spinner_item, strs1);
		spinnper5.setPrompt("温馨提示：被保险人须在投保地区生活/工作/学习半年以上");
		adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnper5.setAdapter(adapter5);
		// Each position maps to a fixed code and display name, which submit forwards as
		// insuredResidentCity and insuredResidentCityStr. Position 0 clears both, so the
		// empty-place check in submit stops the order.
		spinnper5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Log.e("TAG", "position"+position);
				if(position==0){
					beibaoPlace = "";
					beibaoPlaceStr = "";
				}else if(position==1){
					beibaoPlace = "110000";
					beibaoPlaceStr = "北京";
				}else if(position==2){
					beibaoPlace = "310000";
					beibaoPlaceStr = "上海";
				}else if(position==3){
					beibaoPlace = "320100";
					beibaoPlaceStr = "南京";
				}else if(position==4){
					beibaoPlace = "320500";
					beibaoPlaceStr = "苏州";
				}else if(position==5){
					beibaoPlace = "330100";
					beibaoPlaceStr = "杭州";
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
	}
	
	/**
	 * Returns "" for a missing or empty extra, so callers can concatenate or compare the value
	 * without null checks.
	 */
	public String getStringExtraOrEmpty(String parm){
		if(!TextUtils.isEmpty(getIntent().getStringExtra(parm))){
			return getIntent().getStringExtra(parm);
		}else{
			return "";
		}
	}

	/**
	 * Binds views, wires listeners and fills the form. Order matters here: the fill calls run the
	 * watchers registered before them, and the age-based relation choice comes last.
	 */
	private void initView() {
		Utility.setTitle(this,"填写订单");
		name_edit = (EditText) findViewById(R.id.name_edit);
		shenfenz_edit = (EditText) findViewById(R.id.shenfenz_edit);
		email_edit = (EditText) findViewById(R.id.email_edit);
		address_edit = (EditText) findViewById(R.id.address_edit);
		bianma_edit = (EditText) findViewById(R.id.bianma_edit);
		phone_edit = (EditText) findViewById(R.id.phone_edit);
		bank_huobaoIv = (EditText) findViewById(R.id.bank_huobaoIv);//被保人身份证
		b_phone = (EditText) findViewById(R.id.b_phone);
		bank_huobao = (EditText) findViewById(R.id.bank_huobao);
		guanxi1 = (TextView) findViewById(R.id.guanxi1);
		baoxianqj = (TextView) findViewById(R.id.baoxianqj);
		jiaofeifangshitv= (TextView) findViewById(R.id.jiaofeifangshitv);
		name= (TextView) findViewById(R.id.name);
		chooseprovice = (Spinner) findViewById(R.id.chooseprovice);
		choosecity = (Spinner) findViewById(R.id.choosecity);
		spinnper5 = (Spinner) findViewById(R.id.spinnper5);
		search = (Spinner) findViewById(R.id.search);
		
		guanxi2 = (TextView) findViewById(R.id.guanxi2);
		shengxiaotv = (TextView) findViewById(R.id.shengxiaotv);
		baofeitv = (TextView) findViewById(R.id.baofeitv);
		linear2= (LinearLayout) findViewById(R.id.linear2);
		linear3= (LinearLayout) findViewById(R.id.linear3);
		Videos_layout = (LinearLayout) findViewById(R.id.Videos_layout);
		linear3_txt= (LinearLayout) findViewById(R.id.linear3_txt);
		linear2_txt= (TextView) findViewById(R.id.linear2_txt);
		imgv1= (ImageView) findViewById(R.id.imgv1);
		imgv2= (ImageView) findViewById(R.id.imgv2);
		imgv3= (ImageView) findViewById(R.id.imgv3);
		// Both section headers toggle their detail panels through onClick.
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		baoxianqj.setText(getIntent().getStringExtra("spinnerStr3__"));
		jiaofeifangshitv.setText(getIntent().getStringExtra("spinnerStr5_"));
		name.setText(productName);
		shengxiaotv.setText(amount+"元");
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(this);
		mycalendar = Calendar.getInstance(Locale.CHINA);//Calendar类是一个抽象类，它为特定瞬间与一组诸如YEAR、MONTH、DAY_OF_MONTH、HOUR等 日历字段之间的转换提供了一些方法，并为操作日历字段（例如获得下星期的日期）提供了一些方法
		mydate = new Date();
		mycalendar.setTime(mydate);
		// currYear comes from tomorrow's date and is used at submit as the year the cover starts.
		// On the last day of a year it is already the next year.
		Date date = new Date();   
        Calendar calendar = new GregorianCalendar();   
        calendar.setTime(date);   
        calendar.add(calendar.DATE,1);//把日期往后增加一天.整数往后推,负数往前移动   
        date=calendar.getTime();   //这个时间就是日期往后推一天的结果   
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");   
        dateString = formatter.format(date);   
        currYear = Integer.parseInt(dateString.substring(0, 4));//保险起始日期的年份
        
        shenfenz_edit.addTextChangedListener(new TextWatcher(){
  			@Override
  			public void onTextChanged(CharSequence s, int start, int before, int count) {
  			}
  			@Override
  			public void beforeTextChanged(CharSequence s, int start, int before,
  					int count) {
  			}
  			@Override
  			public void afterTextChanged(Editable s) {	
  				// Works only at exactly 18 characters. The parity of the digit at index 16 gives
  				// holderSex (even "0", odd "1", e.g. '7' gives "1"), and characters 6–9 give the
  				// birth year.
  				if(shenfenz_edit.getText().length()==18){
  					try {
  					String sbpc=shenfenz_edit.getText().charAt(16)+"";
  					if(Integer.parseInt(sbpc)%2==0){
  						holderSex = "0";
  					}else{
  						holderSex = "1";
  					}
  					int i= Integer.parseInt(shenfenz_edit.getText().toString().substring(6,10));
  					Calendar cal = Calendar.getInstance();
  					Date date = new Date();
  					cal.setTime(date);
  					int year = cal.get(Calendar.YEAR);
  					// Age is whole calendar years only. Clearing the field runs this watcher again
  					// with length 0, which does nothing further.
  					if(year-i<18){
  						ShowMessage.displayToast(context, "投保人年龄必须大于18周岁");
  						shenfenz_edit.setText("");
  						shenfenz_edit.requestFocus();
  					}
  					} catch (NumberFormatException e) {
  					}
  				}
  			}
  		});
        baofeitv.setText(premium+"元");
		chooseprovice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions index straight into bandCardProvinceBeans, so the labels must come
				// from the same list in the same order, as mHandler builds them. Each selection
				// calls initData2, which now asks for the cities of provinceNo because
				// isLoadProvince is true.
				provinceNo = bandCardProvinceBeans.get(position)
						.getProvince_no();
				provinceName = bandCardProvinceBeans.get(position)
						.getProvince_name();
				initData2();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		choosecity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Same index coupling with bandCardCityceBeans. The chosen city's number and name
				// go into the order's city code and address at submit.
				cityNo = bandCardCityceBeans.get(position)
						.getCity_no();
				cityName = bandCardCityceBeans.get(position)
						.getCity_name();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
      if(shenfenz_edit.getText().toString().length() == 18){
			if(Utility.isIdNo(context,shenfenz_edit.getText().toString())){
				String idnew = shenfenz_edit.getText().toString();
				String sbpc=shenfenz_edit.getText().charAt(16)+"";
			}
		}
		// Fills in stored profile values. Setting the ID text runs the policyholder watcher, so a
		// stored ID showing under 18 years is cleared at once.
		name_edit.setText(SharedPreferencesOper.getString(context, "names"));
		shenfenz_edit.setText(SharedPreferencesOper.getString(context, "idNo"));
		phone_edit.setText(SharedPreferencesOper.getString(context, "mobile"));
	    MySpinnerAdapter adapter=new MySpinnerAdapter(context, R.layout.my_spinner_item, ganx);
		search.setPrompt("请选择");
	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		search.setAdapter(adapter);
		// Position 0 clears the insured fields and restores the stored holder values. Position 1
		// copies the stored profile into both sets of fields and locks the holder name and ID.
		// Positions 2–4 clear the insured fields, unlock the holder fields and set the relation
		// code.
		search.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position==0){
					insuredRelation = "";
					bank_huobao.setText("");
					bank_huobaoIv.setText("");
					b_phone.setText("");
					name_edit.setText(SharedPreferencesOper.getString(context, "names"));
					shenfenz_edit.setText(SharedPreferencesOper.getString(context, "idNo"));
					phone_edit.setText(SharedPreferencesOper.getString(context, "mobile"));
				}else{
					if(position==1){
						// isBenren must be true before the insured fields are set, so their
						// watchers also copy the values into the holder name and ID.
						isBenren = true;
						name_edit.setFocusable(false);
						shenfenz_edit.setFocusable(false);
						name_edit.setFocusableInTouchMode(false);
						shenfenz_edit.setFocusableInTouchMode(false);
						insuredRelation = "1";
						insuredRelationStr = "本人";
						bank_huobao.setText(SharedPreferencesOper.getString(context, "names"));
						bank_huobaoIv.setText(SharedPreferencesOper.getString(context, "idNo"));
						b_phone.setText(SharedPreferencesOper.getString(context, "mobile"));
						name_edit.setText(SharedPreferencesOper.getString(context, "names"));
						shenfenz_edit.setText(SharedPreferencesOper.getString(context, "idNo"));
						phone_edit.setText(SharedPreferencesOper.getString(context, "mobile"));
					}else{
						// The insured fields are cleared while isBenren may still be true, which
						// also empties the holder name and ID. That is why the holder fields are
						// refilled from storage right after.
						bank_huobao.setText("");
						bank_huobaoIv.setText("");
						b_phone.setText("");
						name_edit.setText(SharedPreferencesOper.getString(context, "names"));
						shenfenz_edit.setText(SharedPreferencesOper.getString(context, "idNo"));
						phone_edit.setText(SharedPreferencesOper.getString(context, "mobile"));
						isBenren = false;
						name_edit.setFocusable(true);
						shenfenz_edit.setFocusable(true);
						name_edit.setFocusableInTouchMode(true);
						shenfenz_edit.setFocusableInTouchMode(true);
						if(position==2){
							insuredRelation= "2";
							insuredRelationStr = "子女";
						}else if(position==3){
							insuredRelation= "10";
							insuredRelationStr = "父母";
						}else if(position==4){
							insuredRelation= "3";
							insuredRelationStr = "配偶";
						}
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		bank_huobaoIv.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				String str =  s.toString();
				// At 18 characters, characters 6–13 must equal birthDay with '-' removed, and the
				// parity of the digit at index 16 must match sexCode passed in.
				if(str.length()== 18){
					String b=str.substring(6, 14);
					if(!birthDay.replace("-", "").trim().equals(b)){
						// A mismatch cuts the text back to 16 characters. That re-enters this
						// watcher with a length that skips these checks, and the user must retype
						// the last two characters.
						bank_huobaoIv.setText(str.substring(0,16));
						ShowMessage.displayToast(context, "输入的被保人出生日期与测算页面不一致");
						bank_huobaoIv.requestFocus();
					}
					String sbpc=str.charAt(16)+"";
					// Stays empty if the digit can't be parsed, which counts as a mismatch unless
					// sexCode is also empty.
					String sexCode2 = "";
					try {
						if(Integer.parseInt(sbpc)%2==0){
							sexCode2 = "0";
						}else{
							sexCode2 = "1";
						}
					} catch (NumberFormatException e) {
					}
					if(!sexCode2.equals(sexCode)){
						ShowMessage.displayToast(context, "输入的被保人性别与测算页面不一致");
						bank_huobaoIv.setText(str.substring(0,16));
						bank_huobaoIv.requestFocus();
					}
				}
				// Copying into the holder ID also runs the holder watcher, so for a self-insured
				// person under 18 the holder field is cleared.
				if(isBenren){
					shenfenz_edit.setText(s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {				
			}

			@Override
			public void afterTextChanged(Editable s) {				
			}
		});

		bank_huobao.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				if(isBenren){
					name_edit.setText(s.toString());
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {			
			}
			@Override
			public void afterTextChanged(Editable s) {				
			}
		});
		// A minor can only be insured at relation position 2. The spinner's listener records code
		// "2", and the spinner is then made non-clickable.
		if(age < 18){
			search.setSelection(2);
			search.setFocusable(false);
			search.setClickable(false);
		}
	}

	/**
	 * Shows the first view and hides the second, so opening one panel closes the other.
	 */
	private void setVisibleView(View view1, View view2) {
		view1.setVisibility(View.VISIBLE);
		view2.setVisibility(View.GONE);
	}
	
	private void setVisibleView1(View view1, View view2, View view3) {
		view1.setVisibility(View.GONE);
		view2.setVisibility(View.VISIBLE);
		view3.setVisibility(View.VISIBLE);
	}
	
	/**
	 * isOpen2 and isOpen3 start false, so the first tap on either header expands its panel and a
	 * second tap on the same header collapses it.
	 */
	private boolean isOpen1=true,isOpen2,isOpen3;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear2:
			if (isOpen2) {
				isOpen2 = false;
				linear2_txt.setVisibility(View.GONE);
			} else {
				setVisibleView(linear2_txt, linear3_txt);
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
				setVisibleView(linear3_txt, linear2_txt);
				isOpen3 = true;
				isOpen1 = false;
				isOpen2 = false;
			}
			break;
		// Checks run in a fixed order: insured fields first, then the policyholder's, then the
		// relation rules. Each failure shows a message and leaves the switch with break, so
		// nothing is sent until all of them pass.
		case R.id.submit: {
			if(TextUtils.isEmpty(insuredRelation)){
				ShowMessage.displayToast(context, "请选择与被保人关系");
				break;
			}
			if(TextUtils.isEmpty(beibaoPlace)){
				ShowMessage.displayToast(context, "请选择被保人投保地区");
				break;
			}
			if(TextUtils.isEmpty(bank_huobao.getText().toString())){
				Toast.makeText(context, "请输入被保人姓名", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
				break;
			}
			if(TextUtils.isEmpty(bank_huobaoIv.getText().toString())){
				Toast.makeText(context, "请输入被保人身份证", Toast.LENGTH_LONG).show();
				bank_huobaoIv.requestFocus();
				break;
			} else {
				if(!Utility.isIDCard(bank_huobaoIv.getText().toString())){
					Toast.makeText(context, "请输入正确的被保人身份证号", Toast.LENGTH_LONG).show();
					break;
				}
			}
			// The insured phone is optional. Only a non-blank value is checked, and a blank one is
			// later replaced by the holder's phone.
			if(!TextUtils.isEmpty(b_phone.getText().toString().trim()) && (!Utility.isMobile(b_phone.getText().toString()))){
				Toast.makeText(context, "请输入正确的被保人手机号", Toast.LENGTH_LONG).show();
				break;
			}			
			if(TextUtils.isEmpty(name_edit.getText().toString())){
				Toast.makeText(context, "请输入投保人姓名", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
				break;
			}
			// A trimmed single character gets its own message before the general 2–32 test, which
			// counts untrimmed characters.
			if(name_edit.getText().toString().trim().length()==1){
				Toast.makeText(context, "投保人姓名长度要大于1哦", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
				break;
			}
			if(name_edit.getText().toString().length()>=2&&name_edit.getText().toString().length()<=32)	{	

			}else{
				Toast.makeText(context, "请输入2-32位投保人姓名", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
				break;
			}
			if(TextUtils.isEmpty(shenfenz_edit.getText().toString())){
				Toast.makeText(context, "请输入投保人身份证", Toast.LENGTH_LONG).show();
				shenfenz_edit.requestFocus();
				break;
			}
			if(shenfenz_edit.getText().toString().length()!=18){
				Toast.makeText(context, "请输入正确的投保人身份证号", Toast.LENGTH_LONG).show();
				shenfenz_edit.requestFocus();
				break;
			}
			String shenfenzheng = shenfenz_edit.getText().toString();		
			// The first six characters must be digits from 110000 to 700000 inclusive, and
			// characters 10–13 must be digits, so the parsing below can't throw. For example, a
			// prefix of 800000 fails, as does "1a05" in the month-day part.
			if (!shenfenzheng.substring(0,6).matches("[0-9]{6}") || !shenfenzheng.substring(10,14).matches("[0-9]{4}") || Double.parseDouble(shenfenzheng.substring(0,6)) < 110000 || Double.parseDouble(shenfenzheng.substring(0,6)) > 700000) {
				Toast.makeText(context, "请输入正确的投保人身份证号", Toast.LENGTH_LONG).show();
				break;
			}
			// A leading zero is dropped before the range test. For example, "07" becomes "7",
			// while "00" becomes "0" and fails the 1–12 check.
			String mounth =  shenfenzheng.substring(10,12);
			if (shenfenzheng.substring(10,12).equals("00")) {
				mounth = "0";
			} else {
				if (mounth.startsWith("0")) {
					mounth = mounth.substring(1); 
				} else {
					mounth =  shenfenzheng.substring(10,12);
				}
			}
			if (Double.parseDouble(mounth) < 1 || Double.parseDouble(mounth) > 12) {
				Toast.makeText(context, "请输入正确的投保人身份证号", Toast.LENGTH_LONG).show();
				break;
			}
			String day;
			if (shenfenzheng.substring(12,14).equals("00")) {
				day = "0";
			} else {
				if (mounth.startsWith("0")) {
					day = mounth.substring(1); 
				} else {
					day =  shenfenzheng.substring(12,14);
				}
			}
			if (Double.parseDouble(day) < 1 || Double.parseDouble(day) > 31) {
				Toast.makeText(context, "请输入正确的投保人身份证号", Toast.LENGTH_LONG).show();
				break;
			}
			// 月份与日期组合（MMdd）不存在的日期
			if(shenfenzheng.substring(10,14).equals("0231") |shenfenzheng.substring(10,14).equals("0431") |shenfenzheng.substring(10,14).equals("0631") | shenfenzheng.substring(10,14).equals("0931") |shenfenzheng.substring(10,14).equals("1131") ){
				Toast.makeText(context, "请输入正确的投保人身份证号", Toast.LENGTH_LONG).show();
				break;
			}
			// After these hand-written checks, the whole number must also pass Utility.isIDCard.
			if(!Utility.isIDCard(shenfenz_edit.getText().toString())){
				Toast.makeText(context, "请输入正确的投保人身份证号", Toast.LENGTH_LONG).show();
				break;
			}
			if(TextUtils.isEmpty(phone_edit.getText().toString())){
				Toast.makeText(context, "请输入投保人手机号", Toast.LENGTH_LONG).show();
				phone_edit.requestFocus();
				break;
			}
			// The number must have exactly 11 characters before Utility.isMobile is asked.
			if(phone_edit.getText().toString().length()!=11){
				Toast.makeText(context, "请输入正确的投保人手机号", Toast.LENGTH_LONG).show();
				phone_edit.requestFocus();
				break;
			}
			if(Utility.isMobile(phone_edit.getText().toString()) !=true){
				Toast.makeText(context, "请输入正确的投保人手机号", Toast.LENGTH_LONG).show();
				break;
			}
			if("".equals(email_edit.getText().toString())){
				ShowMessage.displayToast(context, "电子邮箱不能为空");
				break;
			}
			if(!Utility.checkEmail(email_edit.getText().toString())){
				ShowMessage.displayToast(context, "请输入正确的电子邮箱");
				break;
			}
			if("".equals(address_edit.getText().toString())){
				address_edit.requestFocus();
				ShowMessage.displayToast(context, "住址不能为空");
				break;
			}
			// At least six Chinese characters are required, as counted by Utility.checkHanziNum,
			// and at most 70 characters in all. The province and city names added later don't
			// count here.
			if(Utility.checkHanziNum(address_edit.getText().toString())<6){
				address_edit.requestFocus();
				ShowMessage.displayToast(context, "常住地址不可少于6个汉字");
				break;
			}
			if(address_edit.getText().toString().length()>70){
				address_edit.requestFocus();
				ShowMessage.displayToast(context, "常住地址不能大于70位");
				break;
			}
			// Only years are subtracted, so month and day are ignored. For example, a birth year
			// exactly 18 below currYear passes.
			int birth_year = Integer.parseInt(shenfenz_edit.getText().toString().substring(6,10));
			int userAge = currYear - birth_year;
			Log.i("TAG", "birth_year"+birth_year+"---currYear:"+currYear);
			if(userAge<18){
				ShowMessage.displayToast(context, "对不起，投保年龄不符合标准");
				break;
			}
			String s = shenfenz_edit.getText().toString();
			// For relation "2" the holder must be at least 18 years older than the insured: holder
			// 45 and insured 20 pass with a gap of 25, while 30 and 15 fail. Relation "10" needs
			// the reverse.
			if("2".equals(insuredRelation)){
				int t_age = Utility.getAgeByIdNum(s);
				int b_age = Utility.getAgeByIdNum(bank_huobaoIv.getText().toString());
				if(b_age>t_age || t_age-b_age<18){
					ShowMessage.displayToast(context, "错误提示：父母与子女年龄不匹配（年龄差值至少为18）！");
					break;
				}
			}
			if("10".equals(insuredRelation)){
				int t_age = Utility.getAgeByIdNum(s);
				int b_age = Utility.getAgeByIdNum(bank_huobaoIv.getText().toString());
				if(b_age<t_age || b_age-t_age<18){
					ShowMessage.displayToast(context, "错误提示：父母与子女年龄不匹配（年龄差值至少为18）！");
					break;
				}
			}
			// For spouses, the digits at index 16 must differ in parity. If either digit can't be
			// parsed, submit stops without a message.
			if("3".equals(insuredRelation)){
				String b_sex = bank_huobaoIv.getText().toString().charAt(16)+"";
				String t_sex = shenfenz_edit.getText().toString().charAt(16)+"";
				try {
					int b = Integer.parseInt(b_sex);
					int t = Integer.parseInt(t_sex);
					if(b%2==0 && t%2==0){
						ShowMessage.displayToast(context, "错误提示：投保人与被保人关系为配偶，需互为异性。");
						break;
					}
					if(b%2==1 && t%2==1){
						ShowMessage.displayToast(context, "错误提示：投保人与被保人关系为配偶，需互为异性。");
						break;
					}
				} catch (Exception e) {
					break;
				}
			}
			String bstr = bank_huobaoIv.getText().toString();
			ZhengDeInfo zhengDeInfo = new ZhengDeInfo();
			zhengDeInfo.setName(name_edit.getText().toString());
			zhengDeInfo.setIdnum(shenfenz_edit.getText().toString());
			zhengDeInfo.setB_idnum(bank_huobaoIv.getText().toString());
			// An empty insured phone falls back to the holder's phone.
			if(TextUtils.isEmpty(b_phone.getText().toString().trim())){
				zhengDeInfo.setInsuredMobile(phone_edit.getText().toString());
			}else{
				zhengDeInfo.setInsuredMobile(b_phone.getText().toString());
			}
			zhengDeInfo.setB_name(bank_huobao.getText().toString());
			// Birthdays are rebuilt from ID characters 6–13 as yyyy-MM-dd. Sex codes use the same
			// parity rule as the watchers: even "0", odd "1".
			zhengDeInfo.setInsuredBirthday(bstr.substring(6,10)+"-"+bstr.substring(10,12)+"-"+bstr.substring(12,14));
			zhengDeInfo.setInsuredRelation(insuredRelation);
			zhengDeInfo.setInsuredRelationStr(insuredRelationStr);
			if(Integer.parseInt(bstr.charAt(16)+"")%2==0){
				zhengDeInfo.setInsuredSex("0");
			}else{
				zhengDeInfo.setInsuredSex("1");
			}
			zhengDeInfo.setBirthday(s.substring(6,10)+"-"+s.substring(10,12)+"-"+s.substring(12,14));
			if(Integer.parseInt(s.charAt(16)+"")%2==0){
				zhengDeInfo.setSex("0");
			}else{
				zhengDeInfo.setSex("1");
			}
			zhengDeInfo.setPhone(phone_edit.getText().toString());
			zhengDeInfo.setEmial(email_edit.getText().toString());
			// Sends provinceName, cityName and the typed address joined with no separator. The
			// daddres extra below carries the typed text alone.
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
			// JKHeDuiAty receives the ZhengDeInfo, the payment terms read in initBody, and the
			// display strings taken again from this screen's own intent.
			Intent intent = new Intent(context, JKHeDuiAty.class);
			intent.putExtra("buymoney", premium);
			intent.putExtra("insuredResidentCity", beibaoPlace);
			intent.putExtra("insuredResidentCityStr", beibaoPlaceStr);
			intent.putExtra("isGiftInsurance", isGiftInsurance);
			intent.putExtra("chargeYear", chargeYear);
			intent.putExtra("chargeYearFlag", chargeYearFlag);
			intent.putExtra("coverageYearFlag", coverageYearFlag);
			intent.putExtra("getYear", getYear);
			intent.putExtra("planFreq", planFreq);
			intent.putExtra("isGiftInsurance", isGiftInsurance);
			intent.putExtra("zhengDeInfo", zhengDeInfo);
			intent.putExtra("daddres", address_edit.getText().toString());
			intent.putExtra("spinnerStr3__", getIntent().getStringExtra("spinnerStr3__"));
			intent.putExtra("spinnerStr5_", getIntent().getStringExtra("spinnerStr5_"));
			intent.putExtra("productName", getIntent().getStringExtra("productName"));
			startActivity(intent);
			break;
		}
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.birthday_edit:
			// mycalendar is reset to mydate each time, so both pickers open at the date captured
			// in initView rather than the last pick. mark records which field opened the dialog.
			mycalendar.setTime(mydate);
			nowYear = mycalendar.get(Calendar.YEAR);
			year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
			month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
			day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天
			mark = 1;
			DatePickerDialog dpd = new DatePickerDialog(context, Datelistener,
					year, month, day);
			dpd.show();
			break;

		case R.id.data_edit:
			mycalendar.setTime(mydate);
			nowYear = mycalendar.get(Calendar.YEAR);
			year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
			month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
			day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天
			mark = 2;
			DatePickerDialog dp = new DatePickerDialog(context, Datelistener,
					year, month, day);
			dp.show();
			break;
		}
	}

	/**
	 * 日期控件的事件
	 */
	{
		// Stores the pick in year, month and day and builds dateTime. monthOfYear is zero-based,
		// hence month + 1, and only the month is zero-padded: index 2 with day 5 gives "-03-5"
		// after the year.
		Datelistener = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker dp, int myyear, int monthOfYear,
					int dayOfMonth) {
				year = myyear;
				month = monthOfYear;
				day = dayOfMonth;
					if (month + 1 < 10) {
						dateTime = new StringBuilder().append(year).append(
								"-0").append((month + 1)).append("-").
								append(day)
								.toString();
					} else {
						dateTime = new StringBuilder().append(year).append(
								"-").append((month + 1)).append("-").append(day)
								.toString();
					}
				}
		};
	}
	
	/**
	 * Parses both as yyyy-MM-dd. It returns 1 when DATE1 is earlier, -1 when it is later and 0
	 * when they are equal. A parse failure also returns 0, the same as equal dates.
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
	 * Does nothing without a network, and the spinners keep their state. An empty result is a
	 * network error, unparsable JSON is a data error and resultCode "1" is success. Any other code
	 * stores the server message in HttpConstants.errorInfo for mHandler before FAIL is sent.
	 */
	private void initData2() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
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

			// The request JSON from getChooseCityJsonString is appended as the param query value.
			String url = "http://wx.server.example/api/getZDProvinceOrCity?param="
					+ getChooseCityJsonString();
			task.execute(url);
		}
	}

	/**
	 * Builds the request with the current provinceNo. queryType is "1" until the first success
	 * sets isLoadProvince, then "2", which mHandler reads as the city list of provinceNo.
	 */
	private String getChooseCityJsonString() {
		HCChooseCityRequest request = new HCChooseCityRequest();
		HCChooseCityRequestBean bean = new HCChooseCityRequestBean();
		bean.setProvince_no(provinceNo);
		request.setRequestObject(bean);
		if (!isLoadProvince) {
			request.setQueryType("1");
		} else {
			request.setQueryType("2");
		}
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	
	/**
	 * Created while the activity is built, so messages sent from the network callback are handled
	 * on that thread and can update the spinners.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示" + HttpConstants.errorInfo);
				break;
			case LOADCITY:
				// isLoadProvince is set first, so this branch runs only once; maps2 is appended to
				// here and never cleared.
				if (!isLoadProvince) {
					isLoadProvince = true;
					bandCardProvinceBeans = bandCardResponse.getResponseObject()
							.getProvinces();
					// An empty or null province list leaves the spinner with no adapter. With no
					// adapter there is no selection, so cities are never requested.
					if (bandCardProvinceBeans != null && bandCardProvinceBeans.size() > 0) {
						String[] strs1=new String[bandCardProvinceBeans.size()];
						for (int i = 0; i < bandCardProvinceBeans.size(); i++) {
							Map<String, Object> map1 = new HashMap<String, Object>();
							map1.put("provicename", bandCardProvinceBeans.get(i)
									.getProvince_name());
							maps2.add(map1);
							strs1[i]=bandCardProvinceBeans.get(i).getProvince_name();
						}
						MySpinnerAdapter adapter=new MySpinnerAdapter(context, R.layout.my_spinner_item, strs1);
						chooseprovice.setPrompt("请选择省份");
					    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						chooseprovice.setAdapter(adapter);
					}
				} else {
					// Every later success is read as a city list and replaces the city spinner's
					// adapter. Its selection listener then sets cityNo and cityName from the
					// selected entry.
					bandCardCityceBeans = bandCardResponse.getResponseObject().getCitys();
					if (bandCardCityceBeans == null) {
						bandCardCityceBeans = new ArrayList<HCBandCardCityBean>();
					}
					// An empty or missing city list empties the city spinner and clears cityNo.
					if (bandCardCityceBeans.size() > 0) {
						String[] strs1=new String[bandCardCityceBeans.size()];
						maps3.clear();
						for (int i = 0; i < bandCardCityceBeans.size(); i++) {
							Map<String, Object> map1 = new HashMap<String, Object>();
							map1.put("cityname", bandCardCityceBeans.get(i)
									.getCity_name());
							maps3.add(map1);
							strs1[i]=bandCardCityceBeans.get(i).getCity_name();
						}
						MySpinnerAdapter adapter=new MySpinnerAdapter(context, R.layout.my_spinner_item, strs1);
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
			default:
				break;
			}
		}

	};

}
