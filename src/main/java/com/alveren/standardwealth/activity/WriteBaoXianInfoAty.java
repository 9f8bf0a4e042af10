/*
 * Collects the policy holder's name, ID number, birthday, sex, phone and effective date for one
 * insurance product whose details arrive as intent extras. On submit it checks the fields and
 * sends them as a JSON request. Typing a 15- or 18-character ID number fills in the birthday and
 * sex from its digits, and the submit check later requires the shown birthday and sex to still
 * match the ID. Both date fields share one DatePickerDialog listener, and the mark field tells it
 * which field to write. The request runs in an HttpRequestAsynTask whose result becomes a message
 * for chongzhiHXHandler, which shows the outcome and, on success, opens MyBaoXiansAct.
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
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.GoMaiRequestBean;
import com.alveren.standardwealth.bean.GoMaiRequestModel;
import com.alveren.standardwealth.bean.GouMaiResponse;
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
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import com.alveren.standardwealth.common.Constants;

public class WriteBaoXianInfoAty extends CenterBaseActivity implements View.OnClickListener{
	private EditText name_edit,shenfenz_edit,phone_edit;
	private Context context;
	private TextView birthday_edit,data_edit;
	private Button btn_chongzhi;
	private TextView guanxi1,guanxi2,mshowText;
	private RadioGroup group;
	private RadioButton woman,man;                                    //声明单选按钮
	/**
	 * Tomorrow's date as yyyy-MM-dd, computed once in initView. It is the default effective date
	 * and the earliest one submit accepts.
	 */
	private String dateString;
	private Button submit;
	private Calendar mycalendar;
	private Date mydate;
	/**
	 * Which field the shared date picker writes: 1 is the birthday and 2 the effective date, set
	 * just before each dialog is shown. While it is 0, onDateSet writes to neither field.
	 */
	private int mark=0;
	private int year;
	private int month;
	private int day;
	private int nowYear;
	/**
	 * Sex sent in the request, "0" for male and "1" for female. Both the radio group and the ID
	 * watcher set it.
	 */
	private String sex = "0";
	/**
	 * Sex derived from the ID number alone. Submit rejects the form when the radio value in sex
	 * differs from it.
	 */
	private String sex1 = "0";
	private Button mBtn_back;

	private GouMaiResponse gouMaiResponse;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysAppLication.getInstance().addActivity(this, "WriteBaoXianInfoAty");
	}

	/**
	 * Product fields copied from the launching intent in initBody and passed unchanged into the
	 * request. Each is "" when its extra is missing.
	 */
	private String productSource,productCode,productName,insPeriod,
				   amount,premium;
	@Override
	protected void initBody() {
		// The layout must be inflated before initView looks up its views, and super.initBody()
		// runs last.
		inflateLaout(WriteBaoXianInfoAty.this, R.layout.activity_writebaoxianinfo, "WriteBaoXianInfoAty");
		context=this;
		productSource =getStringExtraOrEmpty("productSource");
		productCode		=getStringExtraOrEmpty("productCode");
		productName	=getStringExtraOrEmpty("productName");
		insPeriod		=getStringExtraOrEmpty("insPeriod");
		amount			=getStringExtraOrEmpty("amount");		
		premium 		=getStringExtraOrEmpty("premium");
		initView();
		super.initBody();
	}
	/**
	 * Returns the named string extra, or "" when it is absent or empty, so this method never
	 * returns null.
	 */
	public String getStringExtraOrEmpty(String key) {
		String value="";
		if (!TextUtils.isEmpty((getIntent().getStringExtra(key)))) {
			value=getIntent().getStringExtra(key);
		}
		return value;
	}
	private void initView() {
		Utility.setTitle(WriteBaoXianInfoAty.this, "保单录入");
		name_edit=(EditText)findViewById(R.id.name_edit);    				
		shenfenz_edit=(EditText)findViewById(R.id.shenfenz_edit);				
		birthday_edit=(TextView)findViewById(R.id.birthday_edit);				
		phone_edit=(EditText)findViewById(R.id.phone_edit);					
		data_edit=(TextView)findViewById(R.id.data_edit);
		guanxi1=(TextView) findViewById(R.id.guanxi1);
		guanxi2=(TextView) findViewById(R.id.guanxi2);
		group=(RadioGroup) findViewById(R.id.group);
		woman=(RadioButton) findViewById(R.id.woman);
		man=(RadioButton) findViewById(R.id.man);
		//注册监听
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The ID watcher also checks these buttons, which runs this listener again with
				// the value it just set.
				if (checkedId==R.id.man) {
					sex="0";
				}else if (checkedId==R.id.woman) {
					sex="1";
				}
			}

		});
		submit=(Button)findViewById(R.id.submit);
		submit.setOnClickListener(this);               //注册监听

		birthday_edit.setOnClickListener(this);
		data_edit.setOnClickListener(this);

		// mydate is fixed when the screen is built, and both pickers open on that day.
		mycalendar = Calendar.getInstance(Locale.CHINA);	
		mydate = new Date();                   //获取系统时间
		mycalendar.setTime(mydate);                                        //设置当前时间
		Date date = new Date();
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
		date = calendar.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		dateString = formatter.format(date);
		
		// The effective date starts as tomorrow, and compare_date on submit refuses anything
		// earlier.
		data_edit.setText(dateString);
		shenfenz_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
				
				// idNo18 pads a 15-character ID to 18, so this runs for IDs of 15 or 18
				// characters. Any other length leaves birthday and sex untouched.
				if (idNo18().length()==18) {
					String birthday=idNo18();
					// Index 16 of the padded ID is the sex digit, and an odd digit means male. For
					// a 15-character ID this is the original last character, moved two places by
					// the inserted "19". This local sex shadows the field, hence the qualified
					// assignments below.
					String sex=birthday.charAt(16)+"";
					if (sex.equals("1")||sex.equals("3")||sex.equals("5")||sex.equals("7")||sex.equals("9")) {
						sex1="0";
						WriteBaoXianInfoAty.this.sex="0";
						man.setChecked(true);
					}else {
						sex1="1";
						WriteBaoXianInfoAty.this.sex="1";
						woman.setChecked(true);
					}
					// Positions 6 to 13 of the padded ID hold YYYYMMDD, which is shown as
					// YYYY-MM-DD.
					birthday_edit.setText(birthday.substring(6, 10)+"-"+birthday.substring(10, 12)+"-"+birthday.substring(12, 14));
				}
			}
		});
	}

	/**
	 * Turns the outcome codes sent from gouMai into feedback. Only LOAD_DATA leaves this screen.
	 */
	private Handler chongzhiHXHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            	case Constants.LOAD_DATA :        
            		Toast.makeText(context, "领取成功",Toast.LENGTH_LONG).show();
            		Intent intent = new Intent(WriteBaoXianInfoAty.this,MyBaoXiansAct.class);
            		startActivity(intent);
            		WriteBaoXianInfoAty.this.finish();
                    break;
            	case Constants.NET_ERROR :					// 网络异常
					ShowMessage.displayToast(context, "网络异常请检测网络!");		
					break;
				case Constants.DATA_ERROR :					// 返回数据错误
					ShowMessage.displayToast(context, "数据解析出错!");
					break;
				case Constants.FAIL :					//服务器出错 
					// gouMai fills errorInfo just before it sends FAIL.
					ShowMessage.displayToast(context,"提示："+HttpConstants.errorInfo);
					break;
                default :
                    break;
            }
         }
    };
    private String dateTime = "";
  	//日期监听器
  	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
  		@Override
  		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
  				int dayOfMonth) {
  			year = myyear;
  			month = monthOfYear;
  			day = dayOfMonth;
  			// monthOfYear is zero-based, hence +1. Month and day are zero-padded: monthOfYear 2
  			// and day 5 give "-03-05".
  			if((month +1)<10){
  				dateTime = year+"-0"+(month+1)+"-"+(day<10?"0"+day:""+day);
  			}else{
  				dateTime = year+"-"+(month+1)+"-"+(day<10?"0"+day:""+day);
  			}
  			// The listener instance is shared by both pickers, so mark alone decides which field
  			// is written.
  			if(mark == 1){
  				birthday_edit.setText(dateTime);
  			}
  			if(mark == 2){
  				data_edit.setText(dateTime);
  			}
  		}

  	};
  	/**
  	 * Sends the form only when CheckNetWork reports a connection. Otherwise it returns without
  	 * showing any message.
  	 */
  	private void gouMai() {

		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {

				protected void doPostExecute(String result) {
					// An empty result counts as a network failure, and a null parse result gives
					// DATA_ERROR. A resultCode of "1" means success, and any other code gives FAIL
					// with the server's message.
					if ("".equals(result)) {
						chongzhiHXHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						gouMaiResponse = JsonUtil.readValue(
								result,
								com.alveren.standardwealth.bean.GouMaiResponse.class);
						if (gouMaiResponse == null) {
							chongzhiHXHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(gouMaiResponse.getResultCode())) {
								chongzhiHXHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = gouMaiResponse
										.getErrorMessage();
								chongzhiHXHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The task receives the endpoint and the JSON body built from the current form as its
			// two arguments.
			String[] urls = {"https://api.wealth.example/api/getLianInsurance",
					goMainJsonString() };
			task.execute(urls);

		}

	}
  	/**
  	 * Builds the request from the intent extras and the current view contents, wraps it in a
  	 * GoMaiRequestModel and serializes it with JsonUtil. The apply count is fixed at "1" and the
  	 * card type at "0".
  	 */
  	private String goMainJsonString() {
  		GoMaiRequestModel goMaiRequestModel = new GoMaiRequestModel();
  		GoMaiRequestBean requestBean = new GoMaiRequestBean();
  		requestBean.setUserId(SharedPreferencesOper.getString(context, "uid"));
  		requestBean.setProductSource(productSource);	
  		requestBean.setProductCode(productCode);		
  		requestBean.setProductName(productName);	
  		requestBean.setInsPeriod(insPeriod);		
  		requestBean.setApplyNum("1");		
  		requestBean.setAmount(amount);		
  		requestBean.setPremium(premium);		
  		requestBean.setHolderName(name_edit.getText().toString());			
  		requestBean.setHolderCardType("0");   
  		requestBean.setHolderCardNo(shenfenz_edit.getText().toString());
  		requestBean.setHolderBirthday(birthday_edit.getText().toString());
  		// This is the radio-group value, which submit has already compared with the sex derived
  		// from the ID.
  		requestBean.setHolderSex(sex);		
  		requestBean.setHolderMobile(phone_edit.getText().toString());
  		requestBean.setEffectDate(data_edit.getText().toString());


  		goMaiRequestModel.setRequestObject(requestBean);
  		String requestString = JsonUtil.getJson(goMaiRequestModel);

  		return requestString;
  	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {	
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.birthday_edit:              //生日
			// Each picker opens on mydate, the moment the screen was built, not on the date chosen
			// before.
			mycalendar.setTime(mydate);///设置当前日期
			nowYear = mycalendar.get(Calendar.YEAR);
			year = mycalendar.get(Calendar.YEAR);
			month = mycalendar.get(Calendar.MONTH);//获取当前月份
			day = mycalendar.get(Calendar.DAY_OF_MONTH);//获取日
			mark =1;
			DatePickerDialog dpd = new DatePickerDialog(context, Datelistener,year, month, day);
			dpd.show();
			break;
		case R.id.data_edit:              //生效日期
			mycalendar.setTime(mydate);///设置当前日期
			nowYear = mycalendar.get(Calendar.YEAR);
			year = mycalendar.get(Calendar.YEAR);
			month = mycalendar.get(Calendar.MONTH);//获取当前月份
			day = mycalendar.get(Calendar.DAY_OF_MONTH);//获取日
			mark =2;
			DatePickerDialog dpd1 = new DatePickerDialog(context, Datelistener,year, month, day);
			dpd1.show();
			break;
		case R.id.submit:
			// Checks run in order and stop at the first failure with a toast: name, ID, phone,
			// birthday against the ID, sex against the ID, then the effective date. Only a form
			// that passes all of them reaches gouMai.
			if(TextUtils.isEmpty(name_edit.getText().toString())){
				Toast.makeText(context, "请输入姓名", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
				return;
			}
			if (name_edit.getText().toString().length()<2||name_edit.getText().toString().length()>32) {
				Toast.makeText(context, "请输入2-32位姓名", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
				return;
			}
			if (TextUtils.isEmpty(shenfenz_edit.getText().toString())) {
				Toast.makeText(context, "请输入身份证", Toast.LENGTH_LONG).show();
				shenfenz_edit.requestFocus();
				return;
			}
			if(shenfenz_edit.getText().toString().length()!=15&&shenfenz_edit.getText().toString().length()!=18){
				Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
				shenfenz_edit.requestFocus();
				return;
			}else{
				// From here the ID has 15 or 18 characters, so idNo18 yields 18 and every
				// substring range below is in bounds.
				String shenfenzheng = idNo18();
				double shengfenzhengyue = 0;
				double shenfenzhengyue2 = 0;
				double shenfenzhengtian = 0;
				// The first six digits must lie between 110000 and 700000 inclusive.
				if(shenfenzheng.substring(0, 6).matches("\\d{6}") && shenfenzheng.substring(10, 14).matches("\\d{4}") && Double.parseDouble(shenfenzheng.substring(0, 6)) >= 110000 && Double.parseDouble(shenfenzheng.substring(0, 6)) <= 700000){
					// Positions 10-11 hold the birth month. "05" becomes 5 and "00" becomes 0,
					// which the 1-12 range then rejects.
					String str = shenfenzheng.substring(10,12);
					if(shenfenzheng.substring(10,12).equals("00")){
						str = "0";
						shengfenzhengyue = Double.parseDouble(str);
					}else{
						if(str.startsWith("0")){
							str = str.substring(1);
							shengfenzhengyue = Double.parseDouble(str);
						}else{
							shengfenzhengyue = Double.parseDouble(shenfenzheng.substring(10,12));
						}
					}
					if(shengfenzhengyue >= 1 && shengfenzhengyue <= 12){
						String str2 = shenfenzheng.substring(12,14);
						if(shenfenzheng.substring(12,14).equals("00")){
							str2 = "0";
							shenfenzhengtian = Double.parseDouble(str2);
						}
						else{
							if(str.startsWith("0")){
								str2 = str2.substring(1);
								shenfenzhengtian = Double.parseDouble(str2);
							}else{
								shenfenzhengtian = Double.parseDouble(shenfenzheng.substring(12,14));
							}
						}
						// This step checks only that the day lies in 1-31. The next test rejects
						// day 31 for the listed months, for example "0431".
						if(shenfenzhengtian >= 1 && shenfenzhengtian <= 31){
						}else{
							Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
							return;
						}
						if(shenfenzheng.substring(10,14).equals("0231")|shenfenzheng.substring(10,14).equals("0431")|shenfenzheng.substring(10,14).equals("0631")|shenfenzheng.substring(10,14).equals("0931")|shenfenzheng.substring(10,14).equals("1131")){
							Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
							return;
						}
					}
					else{
						Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
						return;
					}
				}
				else{
					Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
					return;
				}

			}
			if (TextUtils.isEmpty(phone_edit.getText().toString())) {
				Toast.makeText(context, "请输入手机号", Toast.LENGTH_LONG).show();
				phone_edit.requestFocus();
				return;
			}
			// After the length check, Utility.isMobile decides the format. That failure shows a
			// toast but does not move focus.
			if (phone_edit.getText().toString().length() != 11) {
				Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_LONG).show();
				phone_edit.requestFocus();
				return;
			}
			if (!Utility.isMobile(phone_edit.getText().toString())) {
				Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_LONG).show();
				return;
			}
			// The birthday field must equal the date spelled by the ID, so a date picked by hand
			// that differs is refused.
			String birthday=idNo18().substring(6, 10)+"-"+idNo18().substring(10, 12)+"-"+idNo18().substring(12, 14);
			if (!birthday.equals(birthday_edit.getText().toString())) {
				Toast.makeText(context, "你填写的身份证信息和出生日期不符合", Toast.LENGTH_LONG).show();
				return;
			}
			// sex1 stays "0" until a full-length ID is typed, so changing the radio after that
			// makes the two values differ.
			if (!sex1.equals(sex)) {
				Toast.makeText(context, "你填写的身份证信息和性别不符合", Toast.LENGTH_LONG).show();
				return;
			}
			// compare_date returns 1 when its first date is earlier, so an effective date before
			// tomorrow is refused while tomorrow or later passes.
			if (compare_date(data_edit.getText().toString(), dateString)==1) {
				Toast.makeText(context, "最早生效日期是明天", Toast.LENGTH_LONG).show();
				return;
			}
			gouMai();
			break;
		}
	}
	/** 身份证号按18位的位置读：15位的补上"19"年份和末位 */
	private String idNo18() {
		// A 15-character ID gains two characters after the sixth and a trailing "0", so its old
		// positions 6-14 move to 8-16. IDs of any other length are returned unchanged.
		String id = shenfenz_edit.getText().toString();
		return id.length() == 15 ? id.substring(0, 6) + "19" + id.substring(6) + "0" : id;
	}

	/**
	 * Parses both yyyy-MM-dd strings and returns 1 if DATE1 is earlier, -1 if it is later and 0 if
	 * they are equal. A parse failure is printed and also yields 0.
	 */
	public int compare_date(String DATE1, String DATE2) {
		int result=0;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			if (dt1.getTime() > dt2.getTime()) {
				result=-1;
			} else if (dt1.getTime() < dt2.getTime()) {
				result=1;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}
	
}
