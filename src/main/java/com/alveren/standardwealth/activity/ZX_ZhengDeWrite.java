/*
 * Collects a policyholder's name, ID number, email, mobile number and a texted code, checks them,
 * and submits a policy-claim request to the server. initView wires the widgets, prefills ID,
 * mobile and name from SharedPreferences, and derives sex and birthday from an 18-character ID
 * number. onClick runs the submit checks in a fixed order, and each failure shows a toast and
 * stops. The code button starts a 60-second Timer whose ticks reach the UI through mHandler, and
 * getVerificationCode keeps the server's code and the number it went to, which submit compares
 * against. getZXBaoXian posts the JSON built by getzhendezxString and returns to the main screen
 * on success.
 */
package com.alveren.standardwealth.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.bean.HCBandCardResponseModel;
import com.alveren.standardwealth.bean.ZhengDe_ZX_Request;
import com.alveren.standardwealth.bean.ZhengDe_ZX_RequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.request.RegisterRequest;
import com.calrato.standardwealth.vo.request.domain.RegisterRequestParam;
import com.calrato.standardwealth.vo.response.SendMessageResponse;
import com.calrato.standardwealth.vo.response.domain.SendMessageResponseParam;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import com.alveren.standardwealth.common.Constants;

/**
 * 短险-正德人寿-输入信息页面
 * 
 */

public class ZX_ZhengDeWrite extends CenterBaseActivity implements View.OnClickListener {

	private EditText name_edit;// 姓名
	private EditText shenfenz_edit;// 身份证
	private EditText email_edit;// 邮箱
	private TextView birthday_edit;// 出生日期
	private EditText phone_edit;// 手机号码
	private EditText yanzhengma_edit;// 验证码
	private TextView guanxi1;// 被保险人与投保人的关系
	private TextView guanxi2;
	private Button submit;// 提交
	private RadioGroup group;// 性别
	private TextView linear1_txt;
	private TextView linear2_txt;
	private ImageView imgv1;
	private ImageView imgv2;
	private ImageView imgv3;
	/**
	 * Which date dialog is open: 1 for the birthday picker, 2 for the data_edit picker;
	 * Datelistener writes into a view only when it is 1.
	 */
	private int mark = 0;
	private CheckBox checkbox;
	private Context context;

	private TextView tishitv;// 投保提示
	private TextView chanpintiaokuantv;// 产品条款

	private RadioButton woman;
	private RadioButton man;
	/**
	 * Sex sent with the request, set by the radio group or from the ID number; sex1 changes only
	 * when an ID number is read, so submit can reject a radio choice that differs from it.
	 */
	private String sex = "0";
	// 0：男；
	// 1：女；
	private String sex1 = "0";// 用来记录和身份证上是否相符
	private Button mBtn_back; // 返回按钮
	private HCBandCardResponseModel bandCardResponse;
	private TextView mshowText;// 显示时间
	private MySimpleAdapter adapter2;
	private List<Map<String, Object>> maps2 = new ArrayList<Map<String, Object>>();
	private MySimpleAdapter adapter3;
	private List<Map<String, Object>> maps3 = new ArrayList<Map<String, Object>>();

	private boolean isLoadProvince;

	private Calendar mycalendar;// 定义日历类
	/**
	 * Captured once in initView; every date dialog opens on this day, not on the date picked last.
	 */
	private Date mydate;// 定义日期类型的日期对象
	private int year;
	private int nowYear;
	private int month;
	private int day;
	private String dateTime = "";
	private String dateString;// 系统当前时间
	private int currYear;// 当前年份

	private Button sendyanzhengma;// 发送验证码
	private Timer timer;// 验证码发送
	/**
	 * Countdown start value; currentTimer counts down from it, and a currentTimer above zero
	 * blocks another send.
	 */
	private int seconds = 60;// 验证码发送
	private int currentTimer;// 验证码发送
	private String codeMessage;// 验证码发送
	/**
	 * Both stay empty until a send succeeds, so submit fails the code check until a code has
	 * arrived.
	 */
	private String verificationCode = "";// 服务器下发的验证码
	private String codeMobile = "";// 验证码发往的手机号

	private Button btn_chongzhi;// 保存修改

	private TextView shengxiao_tv;// 保单生效日期
	private TextView shengxiaotv;
	private TextView baofeitv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Stopping the countdown and dropping queued messages keeps timer ticks from updating a
		// destroyed screen.
		if (timer != null) {
			timer.cancel();
		}
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.act_zx_zhengde_write, "ZX_ZhengDeWrite");// 加载自己的布局
		context = this;// 获取上下文

		initView(); // 加载控件
	}

	private void initView() {// 加载控件
		Utility.setTitle(this, "保单领取");// 设置标题

		name_edit = (EditText) findViewById(R.id.name_edit);// 姓名
		shenfenz_edit = (EditText) findViewById(R.id.shenfenz_edit);// 身份证
		email_edit = (EditText) findViewById(R.id.email_edit);// 邮箱
		birthday_edit = (TextView) findViewById(R.id.birthday_edit);// 出生日期
		phone_edit = (EditText) findViewById(R.id.phone_edit);// 手机号码
		yanzhengma_edit = (EditText) findViewById(R.id.yanzhengma_edit);// 验证码
		guanxi1 = (TextView) findViewById(R.id.guanxi1);// 被保险人与投保人的关系
		guanxi2 = (TextView) findViewById(R.id.guanxi2);
		shengxiao_tv = (TextView) findViewById(R.id.shengxiao_tv);// 保单生效日期
		chanpintiaokuantv = (TextView) findViewById(R.id.chanpintiaokuantv);// 产品条款
		tishitv = (TextView) findViewById(R.id.tishitv);// 投保提示
		chanpintiaokuantv.setOnClickListener(this);
		tishitv.setOnClickListener(this);
		shengxiaotv = (TextView) findViewById(R.id.shengxiaotv);
		baofeitv = (TextView) findViewById(R.id.baofeitv);

		group = (RadioGroup) findViewById(R.id.group);// 性别
		checkbox = (CheckBox) findViewById(R.id.checkbox);// 同意产品条款及投保提示
		woman = (RadioButton) findViewById(R.id.woman);
		man = (RadioButton) findViewById(R.id.man);

		linear1_txt = (TextView) findViewById(R.id.linear1_txt);
		linear2_txt = (TextView) findViewById(R.id.linear2_txt);
		// 图片
		imgv1 = (ImageView) findViewById(R.id.imgv1);
		imgv2 = (ImageView) findViewById(R.id.imgv2);
		imgv3 = (ImageView) findViewById(R.id.imgv3);
		// Tracks the user's radio choice in sex only; sex1 keeps the ID-derived value for the
		// submit comparison.
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.man) {
					// 选中的是男性
					sex = "0";
				} else if (checkedId == R.id.woman) {
					// 选中的是女性
					sex = "1";
				}
			}
		});

		submit = (Button) findViewById(R.id.submit);// 提交
		sendyanzhengma = (Button) findViewById(R.id.sendyanzhengma);
		sendyanzhengma.setOnClickListener(this);
		submit.setOnClickListener(this);

		// mydate is fixed here, so every picker later reopens on this day.
		mycalendar = Calendar.getInstance(Locale.CHINA);// 获取当前日期
		mydate = new Date();// 获取当前日期
		mycalendar.setTime(mydate);// 将mytime设置为当前系统时间
		// 获取系统时间
		Date date = new Date();
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		// The default effective date is tomorrow; adding one day rolls the month and year over as
		// needed.
		calendar.add(calendar.DATE, 1);// 把日期往后增加一天.整数往后推,负数往前移动
		date = calendar.getTime();

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		dateString = formatter.format(date);
		shengxiao_tv.setText(dateString);
		// currYear is the first four characters of that date, which is tomorrow's year.
		String year = dateString.substring(0, 4);
		currYear = Integer.parseInt(year);

		// 监听身份证号的输入匹配出生年月日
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
				// 输入完成后赋值
				if (shenfenz_edit.getText().length() == 18) {
					String idcard = shenfenz_edit.getText().toString();
					// Character index 16 decides sex: an odd digit gives "0", and anything else,
					// including a letter, gives "1".
					String str = shenfenz_edit.getText().charAt(16) + "";
					if (str.equals("1") || str.equals("3") || str.equals("5")
							|| str.equals("7") || str.equals("9")) {
						sex1 = "0";
						sex = "0";
						man.setChecked(true);
					} else {
						sex1 = "1";
						sex = "1";
						woman.setChecked(true);
					}
					// Birthday is built from characters 6 to 13: four year digits, two month
					// digits and two day digits joined by hyphens, keeping leading zeros.
					birthday_edit.setText(idcard.substring(6, 10) + "-"
							+ idcard.substring(10, 12) + "-"
							+ idcard.substring(12, 14));
				}
			}
		});
		// The watcher is already attached, so setting the stored ID number here triggers it.
		shenfenz_edit.setText(SharedPreferencesOper.getString(context, "idNo"));// 身份证号
		phone_edit.setText(SharedPreferencesOper.getString(context, "mobile"));// 手机号
		// 进页面直接运行
		if (shenfenz_edit.getText().toString().length() == 18) {
			if (Utility.isIdNo(context, shenfenz_edit.getText().toString())) {
				String idcard = shenfenz_edit.getText().toString();
				String str = shenfenz_edit.getText().charAt(16) + "";
				if (str.equals("1") || str.equals("3") || str.equals("5")
						|| str.equals("7") || str.equals("9")) {
					sex1 = "0";
					sex = "0";
					man.setChecked(true);
				} else {
					sex1 = "1";
					sex = "1";
					woman.setChecked(true);
				}
				birthday_edit.setText(idcard.substring(6, 10) + "-"
						+ idcard.substring(10, 12) + "-"
						+ idcard.substring(12, 14));
			}
		}
		name_edit.setText(SharedPreferencesOper.getString(context, "names"));// 姓名
	}

	@Override
	public void onClick(View arg0) {// 点击事件
		Intent intent = null;// 意图
		String sUrl = "";// 地址
		// Each check below shows a toast and breaks out of the switch on failure, so getZXBaoXian
		// runs only when all of them pass.
		switch (arg0.getId()) {

		case R.id.btn_back:// 返回
			finish();
			break;
		case R.id.submit:// 提交
			if (TextUtils.isEmpty(name_edit.getText().toString())) {// 姓名
				Toast.makeText(context, "请输入姓名", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
				break;
			}
			// The one-character test uses the trimmed name, while the 2 to 32 range below measures
			// the untrimmed text.
			if (name_edit.getText().toString().trim().length() == 1) {
				// 如果输入的姓名只有一位
				Toast.makeText(context, "姓名的长度要大于1哦", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
				break;
			}
			if (name_edit.getText().toString().length() < 2
					|| name_edit.getText().toString().length() > 32) {
				// 客户姓名要输入两到32位
				Toast.makeText(context, "请输入2-32位姓名", Toast.LENGTH_LONG).show();
				name_edit.requestFocus();
				break;
			}

			if (TextUtils.isEmpty(shenfenz_edit.getText().toString())) {// 身份证号
				Toast.makeText(context, "请输入身份证", Toast.LENGTH_LONG).show();
				shenfenz_edit.requestFocus();
				break;
			}
			if (shenfenz_edit.getText().toString().length() != 18) {// 身份证长度正确
				Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG)
						.show();
				shenfenz_edit.requestFocus();
				break;
			} else {// 身份证长度满足
				String shenfenzheng = shenfenz_edit.getText().toString();
				// The first six characters must be digits and lie between 110000 and 700000
				// inclusive; for example, 000123 fails.
				if (!TextUtils.isDigitsOnly(shenfenzheng.substring(0, 6))
						|| Double.parseDouble(shenfenzheng.substring(0, 6)) < 110000
						|| Double.parseDouble(shenfenzheng.substring(0, 6)) > 700000) {
					Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG)
							.show();
					break;
				}
				// A leading zero is stripped from the month digits before parsing, so 07 becomes 7
				// and passes, while 00 and 13 fail the 1 to 12 range.
				String mouth2 = shenfenzheng.substring(10, 12);
				if (shenfenzheng.substring(10, 12).equals("00")) {
					mouth2 = "0";
				} else if (mouth2.startsWith("0")) {
					mouth2 = mouth2.substring(1);
				} else {
					mouth2 = shenfenzheng.substring(10, 12);
				}

				if (Double.parseDouble(mouth2) < 1
						|| Double.parseDouble(mouth2) > 12) {
					Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG)
							.show();
					break;
				}
				String day2 = shenfenzheng.substring(12, 14);
				if (shenfenzheng.substring(12, 14).equals("00")) {
					day2 = "0";
				} else if (mouth2.startsWith("0")) {
					day2 = mouth2.substring(1);
				} else {
					day2 = shenfenzheng.substring(12, 14);
				}

				if (Double.parseDouble(day2) < 1
						|| Double.parseDouble(day2) > 31) {
					Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG)
							.show();
					break;
				}

				// 排除不存在的31日
				if (shenfenzheng.substring(10, 14).equals("0231")
						| shenfenzheng.substring(10, 14).equals("0431")
						| shenfenzheng.substring(10, 14).equals("0631")
						| shenfenzheng.substring(10, 14).equals("0931")
						| shenfenzheng.substring(10, 14).equals("1131")) {
					Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG)
							.show();
					break;
				}

				// Utility.isIDCard runs last; after it passes, the birthday text and the chosen
				// sex must still match what the number implies.
				if (!Utility.isIDCard(shenfenz_edit.getText().toString())) {
					Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_LONG)
							.show();
					break;
				} else {
					String birthday = shenfenzheng.substring(6, 10) + "-"
							+ shenfenzheng.substring(10, 12) + "-"
							+ shenfenzheng.substring(12, 14);
					// The birthday field is compared as text, so it must be in the same
					// zero-padded year-month-day form built here.
					if (!birthday.equals(birthday_edit.getText().toString())) {
						// 如果计算出来的生日和手动填写的不一致
						Toast.makeText(context, "你填写的身份证信息和出生日期不符合",
								Toast.LENGTH_LONG).show();
						break;
					}
					if (!sex1.equals(sex)) {
						// 如果选择的性别和身份证上不一致
						Toast.makeText(context, "你填写的身份证信息和性别不符合",
								Toast.LENGTH_LONG).show();
						break;
					}
				}
			}
			if ("".equals(email_edit.getText().toString())) {
				ShowMessage.displayToast(context, "电子邮箱不能为空");
				break;
			}
			if (!Utility.checkEmail(email_edit.getText().toString())) {
				ShowMessage.displayToast(context, "请输入正确的电子邮箱");
				break;
			}
			// 手机号
			if (TextUtils.isEmpty(phone_edit.getText().toString())) {
				Toast.makeText(context, "请输入手机号", Toast.LENGTH_LONG).show();
				phone_edit.requestFocus();
				break;
			}
			// The phone number must be exactly 11 characters and must also pass Utility.isMobile.
			if (phone_edit.getText().toString().length() != 11) {
				Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_LONG).show();
				phone_edit.requestFocus();
				break;
			} else {
				if (!Utility.isMobile(phone_edit.getText().toString())) {
					Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_LONG)
							.show();
					break;
				}
			}

			// 验证码
			if (TextUtils.isEmpty(yanzhengma_edit.getText().toString())) {
				ShowMessage.displayToast(context, "请输入验证码");
				break;
			} else {
				// The entered code must equal the one the server returned, and the phone field
				// must still hold the number it was sent to; changing the number after sending
				// makes this fail.
				if (!verificationCode.equals(yanzhengma_edit.getText()
						.toString()) || !codeMobile.equals(phone_edit.getText().toString())) {
					ShowMessage.displayToast(context, "请输入正确的验证码");
					break;
				}
			}
			// This can be empty only after the effective-date dialog is cancelled, since initView
			// fills it with tomorrow's date.
			if (TextUtils.isEmpty(shengxiao_tv.getText().toString())) {// 保单生效日期
				ShowMessage.displayToast(context, "请填写保单生效日期");
				break;
			}
			if (!checkbox.isChecked()) {// 同意投保提示
				ShowMessage.displayToast(context, "请勾选同意产品条款及投保提示");
				break;
			}
			getZXBaoXian();

			break;
		case R.id.data_edit:// 日期
			// mark 2 routes the pick to the shared listener, which then writes nothing to the
			// form.
			mycalendar.setTime(mydate);// 将时间赋值
			nowYear = mycalendar.get(Calendar.YEAR);
			year = mycalendar.get(Calendar.YEAR);
			month = mycalendar.get(Calendar.MONTH);// 从0开始
			day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取日

			mark = 2;
			DatePickerDialog data = new DatePickerDialog(context, Datelistener,
					year, month, day);// 参数：context,
			// dlistener,
			// 年，月，日
			data.show();
			break;
		case R.id.birthday_edit:// 出生日期
			mycalendar.setTime(mydate);// 将时间赋值
			nowYear = mycalendar.get(Calendar.YEAR);
			year = mycalendar.get(Calendar.YEAR);
			month = mycalendar.get(Calendar.MONTH);// 从0开始
			day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取日

			// mark 1 lets Datelistener write the picked date into birthday_edit.
			mark = 1;
			DatePickerDialog dpd = new DatePickerDialog(context, Datelistener,
					year, month, day);// 参数：context,listener,年，月，日
			dpd.show();
			break;
		case R.id.sendyanzhengma:// 发送验证码
			String mobile = phone_edit.getText().toString();
			// Checks run in this order: phone format, a running countdown, then the network; only
			// then does the countdown start and the request go out.
			if (!Utility.isMobile(mobile)) {
				ShowMessage.displayToast(context, "手机格式不正确!");
				return;
			}
			if (currentTimer > 0) {// 倒计时中，不重复发送
				return;
			}
			if (!CheckNetWork.isNetWork(context)) {
				mHandler.sendEmptyMessage(Constants.NET_ERROR);
				return;
			}
			// The countdown starts before the request, so the button locks even if sending then
			// fails.
			calcuteTime();// 计算验证码发送间隔
			getVerificationCode();
			break;
		case R.id.shengxiao_tv:// 保单生效日期
			mycalendar.setTime(mydate);// 将时间赋值
			nowYear = mycalendar.get(Calendar.YEAR);
			year = mycalendar.get(Calendar.YEAR);
			month = mycalendar.get(Calendar.MONTH);// 从0开始
			day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取日

			// This dialog has no date-set listener; its own Done button reads the picker, and
			// Cancel clears the field.
			final DatePickerDialog dpd1 = new DatePickerDialog(context, null,
					year, month, day);// 参数：context,listener,年，月，日
			dpd1.setButton(DatePickerDialog.BUTTON_POSITIVE, "完成",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							DatePicker datePicker = dpd1.getDatePicker();
							int year = datePicker.getYear();
							int month = datePicker.getMonth();
							int day = datePicker.getDayOfMonth();
							// The month is shown 1-based and unpadded; for example, picker month 4
							// and day 3 give year-5-3.
							dateTime = year + "-" + (month + 1) + "-" + day;

							shengxiao_tv.setText(dateTime);
						}
					});

			dpd1.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Clearing the text makes submit refuse with the effective-date
							// prompt.
							shengxiao_tv.setText("");
						}
					});
			dpd1.show();
			break;
		case R.id.chanpintiaokuantv:// 产品条款
			intent = new Intent(context, WebViewAty.class);
			intent.putExtra("title", "产品条款");
			sUrl = "http://service.example/api/";
			// 去掉接口路径，取站点根地址
			sUrl = sUrl.substring(0, sUrl.indexOf("api") - 1);
			intent.putExtra("url", sUrl
					+ "/upload/resource/insure/zdlife_9999_items.pdf");
			context.startActivity(intent);// 跳转
			break;

		case R.id.tishitv:// 投保提示
			intent = new Intent(context, WebViewAty.class);
			intent.putExtra("title", "投保提示");
			sUrl = "http://service.example/api/";
			// 去掉接口路径，取站点根地址
			sUrl = sUrl.substring(0, sUrl.indexOf("api") - 1);
			intent.putExtra("url", sUrl
					+ "/skipPageInsurance?source=zdlife&productName=正德交通工具意外伤害保险C款产品");
			context.startActivity(intent);// 跳转
			break;
		default:
			break;
		}
	}

	// 日期控件监听
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		// 参数：view：DatePicker，年，月，日
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
			// 所选的日期显示在控件上即可

			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			// Only the month gets a leading zero: monthOfYear 4 and day 3 give year-05-3.
			if (month + 1 < 10) {
				dateTime = year + "-0" + (month + 1) + "-" + day;

			} else {
				dateTime = year + "-" + (month + 1) + "-" + day;
			}

			// Only the birthday picker (mark 1) writes into a view; other pickers only update the
			// year, month, day and dateTime fields.
			if (mark == 1) {
				birthday_edit.setText(dateTime);
			}

		}
	};

	/**
	 * Created on the main thread, so the timer thread and the network callbacks post message codes
	 * here instead of touching views directly.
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
			// Countdown running: the button is disabled and shows the seconds left.
			case 101:
				sendyanzhengma.setBackgroundResource(R.drawable.loan_btnbgoff);// 倒计时中，按钮不可用
				sendyanzhengma.setFocusable(false);
				sendyanzhengma.setClickable(false);
				sendyanzhengma.setText(codeMessage);
				break;
			// Countdown over: the button is re-enabled and shows the resend text.
			case 102:
				sendyanzhengma.setBackgroundResource(R.drawable.loan_btnbgon);// 倒计时结束，按钮可用
				sendyanzhengma.setFocusable(true);
				sendyanzhengma.setClickable(true);
				sendyanzhengma.setText(codeMessage);
				sendyanzhengma.requestLayout();
				break;
			// Shows the server message that the caller stored in HttpConstants.errorInfo.
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};

	// 验证码发送计时器
	private void calcuteTime() {
		// Each call creates a new Timer; the currentTimer guard in onClick keeps a second one from
		// starting while one is running.
		timer = new Timer();
		currentTimer = seconds;
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// Ticks once a second after a one-second delay: with seconds at 60, the first tick
				// shows 59, and the sixtieth reaches 0, cancels the timer and posts 102.
				currentTimer--;
				if (currentTimer == 0) {
					timer.cancel();
					codeMessage = "重新发送验证码";// 验证码发送
					mHandler.sendEmptyMessage(102);// 验证码发送
					return;
				}
				codeMessage = currentTimer + "秒后重新发送";// 验证码发送
				mHandler.sendEmptyMessage(101);// 验证码发送
			}
		};
		timer.schedule(task, 1000, 1000);// 验证码发送
	}

	// 获取验证码
	private void getVerificationCode() {
		if (CheckNetWork.isNetWork(context)) {
			final String mobile = phone_edit.getText().toString();
			HttpRequestAsynTask smsTask = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					// An empty result is treated as a network failure.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						SendMessageResponse response = JsonUtil
								.readValue(result, SendMessageResponse.class);
						if (response != null) {
							// Result code "1" means the message was sent; the returned code and
							// the number captured before the request are kept for the submit
							// check.
							if ("1".equals(response.getResultCode())) {
								SendMessageResponseParam sendMessageParam = response
										.getResponseObject();
								verificationCode = sendMessageParam.getCode();
								codeMobile = mobile;
								ShowMessage.displayToast(context, "短信已成功发送，请注意查收");
							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						} else {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}
					}
				}
			};
			String httpUrl = "http://service.example/api/sendSmsMessage";
			String jsonString = getVCJsonString();
			smsTask.execute(httpUrl, jsonString);
		}
	}

	private String getVCJsonString() {
		RegisterRequest request = new RegisterRequest();
		// Uses the registration request type, carrying only the mobile number and terminal type
		// "3".
		request.setTerminalType("3");
		RegisterRequestParam registerParam = new RegisterRequestParam();
		registerParam.setMobile(phone_edit.getText().toString());
		request.setRequestObject(registerParam);
		return JsonUtil.getJson(request);
	}

	// 保险提交保存
	private void getZXBaoXian() {
		// When no network is reported, nothing is sent and no message is shown.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask HttpRequestAsynTask = new HttpRequestAsynTask(
					context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						ResponseCommonHead response = JsonUtil
								.readValue(result, ResponseCommonHead.class);
						if (response != null) {
							// On success, the main screen opens with the fromSimu extra and this
							// screen finishes.
							if ("1".equals(response.getResultCode())) {// 操作成功
								ShowMessage.displayToast(
										ZX_ZhengDeWrite.this,
										"您本次保单领取成功！");
								Intent intent = new Intent(context,
										MainNewActivity.class);
								intent.putExtra("fromSimu", "fromSimu");
								context.startActivity(intent);// 跳转
								ZX_ZhengDeWrite.this.finish();

							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						} else {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}
					}
				}
			};
			String httpUrl = "http://service.example/api/operateZhengDe";
			String jsonString = getzhendezxString();
			HttpRequestAsynTask.execute(httpUrl, jsonString);
		}
	}

	// 正德取保单录入
	private String getzhendezxString() {
		ZhengDe_ZX_Request request = new ZhengDe_ZX_Request();
		// Fixed values: operation type "8", terminal type "3", one policy, and zero premium and
		// sum insured.
		request.setOperateType("8");
		request.setTerminalType("3");
		ZhengDe_ZX_RequestBean zhengde_zx_requestbean = new ZhengDe_ZX_RequestBean();
		// The user id and user name come from stored preferences, not from the form.
		zhengde_zx_requestbean.setUserId(SharedPreferencesOper.getString(
				context, "uid"));// 客户号

		zhengde_zx_requestbean
				.setUserName(SharedPreferencesOper.getString(context, "names"));// 客户姓名
		// The product fields come from the Intent that started this screen; a missing extra yields
		// null.
		zhengde_zx_requestbean.setSource(getIntent()
				.getStringExtra("source"));// 产品渠道
		zhengde_zx_requestbean.setProductCode(getIntent().getStringExtra(
				"productCode"));// 产品号
		zhengde_zx_requestbean.setProductName(getIntent().getStringExtra(
				"productName"));// 产品名称
		zhengde_zx_requestbean.setTotalPremium("0");// 保费总额

		zhengde_zx_requestbean.setApplyNum("1");// 保单份数
		zhengde_zx_requestbean.setSkuCode(getIntent().getStringExtra("skuCode"));// SKU编码
		zhengde_zx_requestbean.setInsPeriod(getIntent().getStringExtra(
				"insPeriod"));// 保险期间

		zhengde_zx_requestbean.setAmount("0");// 基本保额
		zhengde_zx_requestbean.setPremium("0");// 保费

		// The holder fields come from the form, and card type "0" accompanies the ID number.
		zhengde_zx_requestbean.setHolderName(name_edit.getText().toString());// 投保人姓名
		zhengde_zx_requestbean.setHolderEmail(email_edit.getText().toString());// 投保人-邮箱
		zhengde_zx_requestbean.setHolderCardType("0");// 投保人-证件类型
		zhengde_zx_requestbean.setHolderCardNo(shenfenz_edit.getText()
				.toString());// 投保人-证件号码

		zhengde_zx_requestbean.setHolderBirthday(birthday_edit.getText()
				.toString());// 投保人-出生日期
		zhengde_zx_requestbean.setHolderSex(sex);// 投保人-性别

		zhengde_zx_requestbean.setHolderMobile(phone_edit.getText().toString());// 投保人-手机号

		// The address fields are sent as empty strings.
		zhengde_zx_requestbean.setHolderResidentProvince("");// 投保人-居住省份
		zhengde_zx_requestbean.setHolderResidentCity("");// 投保人-居住城市
		zhengde_zx_requestbean.setHolderAddress("");// 投保人-居住地址
		zhengde_zx_requestbean.setHolderZip("");// 投保人-居住邮编
		// Sends the server-issued code kept by getVerificationCode, which submit has already
		// matched against the typed code.
		zhengde_zx_requestbean.setValidateCode(verificationCode);
		zhengde_zx_requestbean.setProductType(SharedPreferencesOper.getString(
				context, "productType"));
		request.setRequestObject(zhengde_zx_requestbean);
		return JsonUtil.getJson(request);

	}

}
