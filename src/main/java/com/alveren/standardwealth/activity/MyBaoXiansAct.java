/*
 * Search form for insurance policies: it collects a product name, a source, a status, a policy
 * holder name and a start and end date, then opens MyBaoXianListAct with those values as extras.
 * getResouce and getState map the spinner labels to the codes the list screen sends to the server.
 * Both date fields open a DatePickerDialog, and the shared Datelistener writes the picked date
 * into the field selected by mark.
 */
package com.alveren.standardwealth.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySpinnerAdapter;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 保单搜索页面
 * 
 *
 */

public class MyBaoXiansAct extends CenterBaseActivity implements View.OnClickListener 
{
	private Context context;
	private Button 	mBtn_back;
	private Button btn_chongzhi;
	private TextView mshowText;
	private Button submit;

	private TextView qishi_edit;
	private TextView zhongzhi_edit;
	private EditText name_edit;
	private EditText toubao_edit;
	private Spinner spinner1;
	private Spinner spinner2;
	private MySpinnerAdapter adapater1;
	private MySpinnerAdapter adapater2;
	private ArrayAdapter<CharSequence> spinner1_adapter;
	private ArrayAdapter<CharSequence> spinner2_adapter;

	/**
	 * Which date field the next picked date goes to: 1 is the start field and 2 is the end field.
	 * onClick sets it before showing the dialog.
	 */
	private int mark=0;
	private String productName,productSource,holderName,startQueryDate,endQueryDate,status,amount,premium,insPeriod;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysAppLication.getInstance().addActivity(this,"MyBaoXiansAct");
	}
	@Override
	protected void initBody() {
		inflateLaout(this,R.layout.activity_mybaodan,"MyBaoXiansAct");
		context	=	this;
		productSource =getStringExtraOrEmpty("productSource");
		productName =getStringExtraOrEmpty("productName");
		insPeriod =getStringExtraOrEmpty("insPeriod");
		amount =getStringExtraOrEmpty("amount");
		premium =getStringExtraOrEmpty("premium");
		initView();
		super.initBody();
	}
	public String getStringExtraOrEmpty(String content){
		String rtn = "";
		if (!TextUtils.isEmpty(getIntent().getStringExtra(content))) {
			rtn = getIntent().getStringExtra(content);
		}
		return rtn ;
	}
	private void initView(){
		Utility.setTitle(this, "我的保单");

		qishi_edit		=	(TextView) findViewById(R.id.qishi_edit);

		zhongzhi_edit		=	(TextView) findViewById(R.id.zhongzhi_edit);

		name_edit		=	(EditText) findViewById(R.id.name_edit);

		toubao_edit		=	(EditText) findViewById(R.id.toubao_edit);

		spinner1		=	(Spinner) findViewById(R.id.spinner1);

		spinner2		=	(Spinner) findViewById(R.id.spinner2);

		submit			=	(Button) findViewById(R.id.submit);

		qishi_edit		.	setOnClickListener(this);
		zhongzhi_edit		.	setOnClickListener(this);
		submit			.	setOnClickListener(this);

		// mydate is fixed when the view is built, so every date dialog opens on that moment, not
		// on the time of the click.
		mycalendar		=	Calendar.getInstance(Locale.CHINA);

		mydate			=	new Date(); 

		// These labels must match the strings compared in getResouce exactly, or the source is
		// sent as "".
		String[] strs1={"不限","珠江人寿","利安人寿"};

		adapater1=new MySpinnerAdapter(context, R.layout.my_spinner_item, strs1);

		spinner1.setPrompt("请选择来源");

		adapater1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner1.setAdapter(adapater1);

		// These labels must match the strings compared in getState exactly, or the status is sent
		// as "".
		String[] strs2={"不限","核保通过","核保失败","支付处理中","承保成功","承保失败","退保成功","交易处理中","退保处理中"};

		spinner2.setPrompt("请选择状态");

		adapater2=new MySpinnerAdapter(context, R.layout.my_spinner_item, strs2);

		adapater2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner2.setAdapter(adapater2);

	}

	private int year;
	private int month;
	private int day;
	private String dateTime = "";
	private Calendar mycalendar;
	private Date mydate;
	private int nowYear;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:

			productName=name_edit.getText().toString();
			productSource=getResouce(spinner1.getSelectedItem().toString());
			startQueryDate=qishi_edit.getText().toString();
			endQueryDate=zhongzhi_edit.getText().toString();
			status=getState(spinner2.getSelectedItem().toString());
			holderName=toubao_edit.getText().toString();

			// The extra keys must match those that MyBaoXianListAct.initBody reads with
			// getStringExtraOrEmpty.
			Intent in = new Intent();
			in.setClass(context, MyBaoXianListAct.class);
			in.putExtra( "productName" , productName);
			in.putExtra( "productSource" , productSource);
			in.putExtra( "startQueryDate" , startQueryDate);
			in.putExtra( "endQueryDate" , endQueryDate);
			in.putExtra( "status" , status);
			in.putExtra( "holderName" , holderName);
			startActivity(in);

			break;
		case R.id.qishi_edit:
			// Resets the calendar to mydate so the dialog opens on the same initial date each
			// time, whatever was picked before.
			mycalendar.setTime(mydate);
			nowYear		=	mycalendar.get(Calendar.YEAR);
			year		=	mycalendar.get(Calendar.YEAR);
			month		=	mycalendar.get(Calendar.MONTH);
			day			=	mycalendar.get(Calendar.DATE);
			mark=1;
			DatePickerDialog dpd = new DatePickerDialog(context,
					this.Datelistener, year, month, day);
			dpd.show();
			break;
		case R.id.zhongzhi_edit:
			mycalendar.setTime(mydate);
			nowYear		=	mycalendar.get(Calendar.YEAR);
			year		=	mycalendar.get(Calendar.YEAR);
			month		=	mycalendar.get(Calendar.MONTH);
			day			=	mycalendar.get(Calendar.DATE);
			mark=2;
			DatePickerDialog dpd2 = new DatePickerDialog(context,
					this.Datelistener, year, month, day);
			dpd2.show();
			break;
		case R.id.btn_back:
			// Back goes to MainNewActivity with the isFromBaodan flag set and closes this screen.
			Intent intent = new Intent(this,MainNewActivity.class);
			intent.putExtra("isFromBaodan", true);
			startActivity(intent);
			finish();
			break;		

		default:
			break;
		}

	}
	/**
	 * Maps a source label to its server code; "不限" and any label not listed give "", which the
	 * list request sends as an empty source.
	 */
	public String getResouce(String item){
		String rtn = "";
		if(item.equals("不限")) {
			rtn ="";
		}
		else if(item.equals("珠江人寿")) {
			rtn ="prilife";
		}
		else if(item.equals("利安人寿")) {
			rtn ="lianlife";
		}
		
		return rtn;
	}
	
	/**
	 * Maps a status label to its server code, for example "核保通过" to "1" and "交易处理中" to "10". "不限"
	 * and any label not listed give "".
	 */
	public String getState(String item){
		String rtn = "";
		
		if(item.equals("不限")) {
			rtn ="";
		}
		else if(item.equals("核保通过")) {
			rtn ="1";
		}
		else if(item.equals("核保失败")) {
			rtn ="2";
		}
		else if(item.equals("支付处理中")) {
			rtn ="3";
		}
		else if(item.equals("承保成功")) {
			rtn ="4";
		}
		else if(item.equals("承保失败")) {
			rtn ="5";
		}
		else if(item.equals("退保成功")) {
			rtn ="6";
		}
		else if(item.equals("交易处理中")) {
			rtn ="10";
		}
		else if(item.equals("退保处理中")) {
			rtn ="11";
		}
		
		return rtn;
	}
	
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
			year = myyear;

			month = monthOfYear;

			day = dayOfMonth;

			// DatePicker months are 0-based, so 1 is added; parts are not zero-padded, so year Y,
			// monthOfYear 2 and day 5 give "Y-3-5".
			dateTime = year + "-" + (month+1) + "-" + day;
			
			// With mark still 0, no dialog has been opened from a field and neither field is
			// written.
			if(mark==1){
				qishi_edit.setText(dateTime);
			}
			if(mark==2){
				zhongzhi_edit.setText(dateTime);
			}
		}
	};
	/**
	 * Shows a toast and moves focus back to the field when the name is empty or its length is
	 * outside 2 to 32 characters; it returns nothing, so callers cannot tell whether the check
	 * passed.
	 */
	public void checkName(EditText editText) {

		if (TextUtils.isEmpty(editText.getText().toString())) {
			Toast.makeText(context, "请输入姓名", Toast.LENGTH_LONG).show();
			editText.requestFocus();

		} else if (editText.getText().toString().length() < 2 || editText.getText().toString().length() > 32) {
			Toast.makeText(context, "请输入2-32位姓名", Toast.LENGTH_LONG).show();
			editText.requestFocus();
		}
	}

}
