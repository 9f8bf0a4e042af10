/*
 * Shows the review-before-purchase screen for an insurance order and, once the user passes the
 * health declaration, submits the order to the server. initBody reads the buyer, insured and
 * product data from the launching Intent; initView fills the summary views and picks a
 * health-questionnaire layout by product code, which also sets the tag and type values. On submit,
 * isJump checks the questionnaire answers and the declaration checkbox gates getOrderId.
 * getOrderId builds the JSON request in getOrderIdJsonString and posts the outcome to mHandler.
 * mHandler then either shows a success dialog or opens the payment screen with the returned order
 * and proposal numbers.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.OrderIdResponse;
import com.alveren.standardwealth.bean.ZhengDeInfo;
import com.alveren.standardwealth.bean.ZhengDeOrderIdRequest;
import com.alveren.standardwealth.bean.ZhengDeOrderIdRequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.domain.second.Suitable_croudBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import com.alveren.standardwealth.common.Constants;

/**
 * 核对保单
 */
public class JKHeDuiAty extends CenterBaseActivity implements View.OnClickListener {
	private Context context;
	private LinearLayout linear0, linear1, linear2, linear3, linear4,
			linear6, gaozhill, linear0_txt, linear3_txt;
	private ImageView img1, img2, img3, img4, img5, img6;
	private TextView name, shengxiaotv, baoxianqj, baofeitv, txt10, teset_01,
			zysmtv, jkggtv;
	private TextView nametv, idnumtv, emialtv, addresstv, sextv, birthdaytv,
			jiaofeifangshitv, phonetv, bianmatv, text7, textAct;
	/**
	 * Used both to format today and to parse birthdays, so each date compared in isSuitableCroud
	 * loses its time of day and falls at midnight.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private Calendar mycalendar;
	private Calendar mycalendar2;
	private Calendar mycalendar3;
	/**
	 * Questionnaire variant for the generic layout: 0 by default, 1 when the insured is female,
	 * and 2 when the insured's age falls in the suitable range, which shows a seventh question;
	 * isJump reads it.
	 */
	private int type;
	private Button btn_back, submit, btn_chongzhi, bankbtn;
	/**
	 * Layout choice made in initView: 0 means no questionnaire (product code ENDAB), 2 the
	 * three-question layout (ENTML), 3 the generic layout; isJump and the bulk-answer listener
	 * both switch on it.
	 */
	private int tag;
	private RadioButton button1, button11, button2, button22, button3, button33,
			button4, button44, button5, button55, button6, button66, button7,
			button77;
	RadioGroup group, group2, group3, group4, group5, group6, group7;
	private LayoutInflater inflater;
	/**
	 * Gate for the bulk-answer listener; it starts true.
	 */
	private boolean istag = true;
	private CheckBox checkbox;
	MyOnCheckedChangeListener changeListener = new MyOnCheckedChangeListener();
	private Button mBtn_back;
	private String buymoney;
	/**
	 * Text of health question 6, shown in txt10; initView may append an extra item before showing
	 * it.
	 */
	private String buffer;
	/* 是否展开 */
	private boolean isOPen1 = true;
	private boolean isOPen2;
	private boolean isOPen3;
	private boolean isOPen4;
	private TextView mshowText, linear1_txt, linear2_txt, linear4_txt,
			linear6_txt;
	private String productSource;// 来源
	private String productCode;// 产品编号
	private String productName;// 产品名称
	private String insPeriod; // 保障期限
	private String amount; // 保险金额
	private String premium; // 应付保费
	private String daddres;// 保险联系地址
	private String chargeYear; // 交费年期
	private String chargeYearFlag; // 交费期间单位
	private String coverageYearFlag; // 保险期间单位
	private String getYear; // 领取年龄
	private String planFreq;
	private String isGiftInsurance;
	/**
	 * orderId and proposalNo are filled from a successful order response just before LOAD_DATA is
	 * posted, so the handler forwards their new values.
	 */
	private String orderId; // 订单
	private String proposalNo; // 提案
	/**
	 * Age window for the extra question, filled with fixed values in initBody and read by
	 * isSuitableCroud.
	 */
	Suitable_croudBean suitableCroud;
	private OrderIdResponse orderIdResponse;
	private ZhengDeInfo zhengDeInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// The Intent must carry a Serializable zhengDeInfo, because initView reads it without a
		// null check.
		inflateLaout(JKHeDuiAty.this, R.layout.act_jk_hedui, "JKHeDuiAty");
		context = this;
		inflater = LayoutInflater.from(context);
		buymoney = getIntent().getStringExtra("buymoney");
		zhengDeInfo = (ZhengDeInfo) getIntent().getSerializableExtra(
				"zhengDeInfo");

		/* 保单信息 */
		productSource = getStringExtraOrEmpty("productSource");
		productCode = getStringExtraOrEmpty("productCode");
		productName = getStringExtraOrEmpty("productName");
		insPeriod = getStringExtraOrEmpty("insPeriod");
		amount = getStringExtraOrEmpty("amount");
		premium = getStringExtraOrEmpty("premium");
		daddres = getStringExtraOrEmpty("daddres");
		chargeYear = getStringExtraOrEmpty("chargeYear");
		chargeYearFlag = getStringExtraOrEmpty("chargeYearFlag");
		coverageYearFlag = getStringExtraOrEmpty("coverageYearFlag");
		getYear = getStringExtraOrEmpty("getYear");
		planFreq = getStringExtraOrEmpty("planFreq");
		isGiftInsurance = getStringExtraOrEmpty("isGiftInsurance");

		// Base list of illnesses for question 6; when the insured is female, initView adds an item
		// J before the text is shown.
		buffer = "6、您是否曾患或正患以下疾病？或因下列疾病而检查、治疗或住院？\nA． 恶性肿瘤、或良/恶性尚不明确的肿物、癌前病变、原位癌、类癌、恶性葡萄胎、艾滋病或携带艾滋病病毒（HIV呈阳性）；\nB． 白血病、淋巴瘤、再生障碍性贫血、血友病、骨髓增生异常综合症、何杰金氏病、非何杰金氏淋巴瘤等其他血液系统或淋巴系统疾病；\nC． 慢性支气管炎、肺结节疾病、胸膜粘连、哮喘、肺结核、肺栓塞、支气管扩张、肺纤维化等其他呼吸系统疾病；\nD． 糖尿病、甲状腺疾病、原发性醛固酮增多症、嗜铬细胞瘤、系统性红斑狼疮、肌营养不良、强直性脊柱炎、风湿或类风湿关节炎，其他内分泌或免疫系统疾病；\nE．  高血压二级或以上（收缩压大于160mmHg，舒张压大于100mmHg）、心肌梗塞、脑中风、冠心病以及其他心脑血管疾病；\nF．  肝硬化、慢性乙型肝炎、丙肝、酒精性肝病、胃或十二指肠溃疡、慢性萎缩性胃炎、慢性肠炎、肠息肉及其他消化系统疾病；\nG． 慢性肾脏疾病、肾病综合症、肾功能不全、肾动脉狭窄、多囊肾及其他泌尿系统疾病；\nH． 各种精神疾患或多发性硬化、阿尔茨海默病、帕金森氏综合症精神等神经系统疾病；\nI．智能障碍、肢体机能丧失、肢体缺失、失聪、失明、失语、或其它残疾、高度近视800度以上或先天性疾病；";

		// Unit codes as isSuitableCroud reads them: 1 is days, 2 is months, 3 is years. The window
		// is therefore at least 28 days old and younger than 2 years.
		suitableCroud = new Suitable_croudBean();
		suitableCroud.setStartUnitCode("1");
		suitableCroud.setStartAge("28");
		suitableCroud.setEndUnitCode("3");
		suitableCroud.setEndAge("2");
		initView();

	}

	// 获取传过来的值
	public String getStringExtraOrEmpty(String str) {
		// Returns "" when the extra is absent or empty, otherwise the extra's value; it reads the
		// Intent twice to do so.
		return TextUtils.isEmpty(getIntent().getStringExtra(str)) ? "" : getIntent().getStringExtra(
				str);
	}

	private void initView() {
		Utility.setTitle(this, "核对保单");
		linear0 = (LinearLayout) findViewById(R.id.linear0);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		gaozhill = (LinearLayout) findViewById(R.id.gaozhill);
		linear0_txt = (LinearLayout) findViewById(R.id.linear0_txt);
		linear3_txt = (LinearLayout) findViewById(R.id.linear3_txt);
		linear1_txt = (TextView) findViewById(R.id.linear1_txt);
		linear2_txt = (TextView) findViewById(R.id.linear2_txt);
		linear6_txt = (TextView) findViewById(R.id.linear6_txt);
		shengxiaotv = (TextView) findViewById(R.id.shengxiaotv);
		txt10 = (TextView) findViewById(R.id.txt10);
		baofeitv = (TextView) findViewById(R.id.baofeitv);
		linear4_txt = (TextView) findViewById(R.id.linear4_txt);
		// 下面是数据
		nametv = (TextView) findViewById(R.id.name);
		emialtv = (TextView) findViewById(R.id.email);
		baoxianqj = (TextView) findViewById(R.id.baoxianqj);
		jiaofeifangshitv = (TextView) findViewById(R.id.jiaofeifangshitv);
		name = (TextView) findViewById(R.id.pname);
		idnumtv = (TextView) findViewById(R.id.idnum);
		text7 = (TextView) findViewById(R.id.text7);
		teset_01 = (TextView) findViewById(R.id.teset_01);
		addresstv = (TextView) findViewById(R.id.address);
		sextv = (TextView) findViewById(R.id.sex);
		birthdaytv = (TextView) findViewById(R.id.birthday);
		phonetv = (TextView) findViewById(R.id.phonetv);
		bianmatv = (TextView) findViewById(R.id.bianmatv);
		jkggtv = (TextView) findViewById(R.id.jkggtv);
		jkggtv.setOnClickListener(this);
		zysmtv = (TextView) findViewById(R.id.zysmtv);
		zysmtv.setOnClickListener(this);

		// 底下图片
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		img6 = (ImageView) findViewById(R.id.img6);
		submit = (Button) findViewById(R.id.submit);
		bankbtn = (Button) findViewById(R.id.bankbtn);
		checkbox = (CheckBox) findViewById(R.id.checkbox);
		linear4_txt
				.setText("1、本保险保障期间为15年，自您成功购买保险的次日零时开始生效；\n2、请您确认您已阅读产品条款，产品说明书并特别就条款中有关责任免除和投保人、被保险人义务的内容进行了详细了解，确认投保人接受条款的全部内容；\n3、请您仔细确认您填写的信息是否正确；\n4、本保险实时承保并发送电子保单，请务必正确填写电子邮箱，并注意查收；\n5、自您投保成功之日起，有15日的犹豫期。在此期间如果您认为本合同与您的需求不符，您可以在此期间提出解除本合同，我们将退还您所交保费，互联网销售的产品不收取工本费。");

		linear0.setOnClickListener(this);
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		submit.setOnClickListener(this);
		bankbtn.setOnClickListener(this);

		/* 设置数据 */
		baofeitv.setText(buymoney + "元");
		nametv.setText(zhengDeInfo.getName());
		idnumtv.setText(zhengDeInfo.getIdnum());
		emialtv.setText(zhengDeInfo.getEmial());
		addresstv.setText(zhengDeInfo.getAddress());
		// Only the sex code "0" shows female; any other value, null included, shows male.
		if ("0".equals(zhengDeInfo.getSex())) {
			sextv.setText("女");
		} else {
			sextv.setText("男");
		}

		birthdaytv.setText(zhengDeInfo.getBirthday());
		phonetv.setText(zhengDeInfo.getPhone());
		bianmatv.setText(zhengDeInfo.getBianma());
		/* 显示健康告知 */
		if ("ENDAB".equals(zhengDeInfo.getProductCode())) {
			jkggtv.setVisibility(View.GONE);
			text7.setVisibility(View.GONE);
			gaozhill.setVisibility(View.GONE);
			teset_01.setVisibility(View.GONE);
		} else if ("ENTML".equals(zhengDeInfo.getProductCode())) {
			// With tag 2, isJump checks only button1 to button3, and the listener works on group
			// to group3.
			tag = 2;
			LinearLayout lay = (LinearLayout) inflater.inflate(
					R.layout.fxb_gaozhi1, null);
			group = (RadioGroup) lay.findViewById(R.id.radiogroup);
			button1 = (RadioButton) group.findViewById(R.id.radio1);
			group2 = (RadioGroup) lay.findViewById(R.id.radiogroup2);
			button2 = (RadioButton) group2.findViewById(R.id.radio2);
			group3 = (RadioGroup) lay.findViewById(R.id.radiogroup3);
			button3 = (RadioButton) group3.findViewById(R.id.radio3);
			CheckBox checkBox = (CheckBox) lay.findViewById(R.id.checkbox);
			// This checkbox belongs to the inflated layout. It answers every question at once
			// through changeListener, and is separate from the declaration checkbox checked on
			// submit.
			checkBox.setOnCheckedChangeListener(changeListener);
			gaozhill.addView(lay);
		} else {
			// Then overwritten for this branch only; the other branches keep linear2_txt's layout
			// text.
			linear2_txt.setText("与被保人关系：" + zhengDeInfo.getInsuredRelationStr());
			tag = 3;
			LinearLayout lay = (LinearLayout) inflater.inflate(
					R.layout.jk_gaozhi, null);
			group = (RadioGroup) lay.findViewById(R.id.radiogroup);
			button1 = (RadioButton) group.findViewById(R.id.radio1);
			group2 = (RadioGroup) lay.findViewById(R.id.radiogroup2);
			button2 = (RadioButton) group2.findViewById(R.id.radio2);
			group3 = (RadioGroup) lay.findViewById(R.id.radiogroup3);
			group4 = (RadioGroup) lay.findViewById(R.id.radiogroup4);
			group5 = (RadioGroup) lay.findViewById(R.id.radiogroup5);
			group6 = (RadioGroup) lay.findViewById(R.id.radiogroup6);
			group7 = (RadioGroup) lay.findViewById(R.id.radiogroup7);
			button3 = (RadioButton) group3.findViewById(R.id.radio3);
			button4 = (RadioButton) group4.findViewById(R.id.radio4);
			button5 = (RadioButton) group5.findViewById(R.id.radio5);
			button6 = (RadioButton) group6.findViewById(R.id.radio6);
			button7 = (RadioButton) group7.findViewById(R.id.radio7);
			group4 = (RadioGroup) lay.findViewById(R.id.radiogroup4);
			group5 = (RadioGroup) lay.findViewById(R.id.radiogroup5);
			group6 = (RadioGroup) lay.findViewById(R.id.radiogroup6);
			group7 = (RadioGroup) lay.findViewById(R.id.radiogroup7);
			button4 = (RadioButton) group4.findViewById(R.id.radio4);
			textAct = (TextView) lay.findViewById(R.id.textAct);
			// txt10 now refers to the view inside the inflated questionnaire, so question 6 is
			// written there rather than to the activity layout's view.
			txt10 = (TextView) lay.findViewById(R.id.txt10);
			CheckBox checkBox = (CheckBox) lay.findViewById(R.id.checkbox);
			// The seventh question and its label stay hidden unless the insured's birthday falls
			// inside the suitable age window.
			group7.setVisibility(View.GONE);
			textAct.setVisibility(View.GONE);
			// Insured sex "0" sets type 1 and adds the female-specific item J to question 6.
			if ("0".equals(zhengDeInfo.getInsuredSex())) {
				type = 1;
				buffer = buffer + "\nJ.（如被保险人为女性），乳房肿物或包块、子宫异常增大、慢性宫颈炎、宫颈糜烂和宫颈上皮内瘤变（CIN）、HPV阳性、不规则的阴道流血或排液、乳房皮肤及乳头有不明原因的凹陷、脱屑、变形、乳头溢液。";
			}
			// 被保人年龄在适用人群范围内时显示附加告知
			if (isSuitableCroud(zhengDeInfo.getInsuredBirthday())) {
				group7.setVisibility(View.VISIBLE);
				textAct.setVisibility(View.VISIBLE);
				type = 2;
			}
			txt10.setText(buffer);
			checkBox.setOnCheckedChangeListener(changeListener);
			gaozhill.addView(lay);
		}
		// 被保人信息
		linear1_txt.setText("与被保人关系：" + zhengDeInfo.getInsuredRelationStr()
				+ "\n被保人姓名：" + zhengDeInfo.getB_name() + "\n被保人身份证："
				+ zhengDeInfo.getB_idnum() + "\n被保人手机号："
				+ zhengDeInfo.getInsuredMobile() + "\n被保人地区："
				+ getIntent().getStringExtra("insuredResidentCityStr"));
		// 产品信息
		name.setText(getIntent().getStringExtra("productName"));
		baoxianqj.setText(getIntent().getStringExtra("spinnerStr3__"));
		jiaofeifangshitv.setText(getIntent().getStringExtra("spinnerStr5_"));
		name.setText(getIntent().getStringExtra("productName"));

		// 保额
		shengxiaotv.setText(zhengDeInfo.getAmount()+"元");
	}

	// 判断出生日期是否在适用人群的开始和结束日期之间
	private boolean isSuitableCroud(String brithDay) {
		// Returns true only when the birthday falls strictly between the two limits built from
		// suitableCroud; a birthday after today returns false at once.
		boolean iscroud = false;
		mycalendar = Calendar.getInstance(Locale.CHINA);
		mycalendar2 = Calendar.getInstance(Locale.CHINA);
		mycalendar3 = Calendar.getInstance(Locale.CHINA);

		Date brithDate = null;
		Date nowDate = null;
		// Today is formatted and parsed back so both dates sit at midnight and only whole days are
		// compared.
		String nowDateStr = dateFormat.format(new Date());
		try {
			brithDate = dateFormat.parse(brithDay);
			nowDate = dateFormat.parse(nowDateStr);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		// 出生日期晚于今天，不符合
		if (brithDate.after(nowDate)) {
			return iscroud;
		}

		// A null window shows a toast and returns false.
		if (suitableCroud == null) {

			ShowMessage.displayToast(context, "后台返回信息有错,请重新选择产品");
			return iscroud;
		}

		// If a unit code is not 1, 2 or 3, that limit stays at today.
		Date startDate = nowDate;
		Date endDate = nowDate;

		mycalendar.setTime(nowDate);
		mycalendar2.setTime(nowDate);
		// 计算开始日期
		mycalendar.add(Calendar.DAY_OF_MONTH, 1);
		if (suitableCroud.getStartUnitCode().equals("1")) {
				int day = Integer.parseInt(suitableCroud.getStartAge());
				mycalendar.add(Calendar.DAY_OF_MONTH, -day);
				startDate = mycalendar.getTime();
			
		} else if (suitableCroud.getStartUnitCode().equals("2")) {
			int month = Integer.parseInt(suitableCroud.getStartAge());
			mycalendar.add(Calendar.MONTH, -month);
			startDate = mycalendar.getTime();
		} else if (suitableCroud.getStartUnitCode().equals("3")) {
			int year = Integer.parseInt(suitableCroud.getStartAge());
			mycalendar.add(Calendar.YEAR, -year);
			startDate = mycalendar.getTime();
		}
		// 计算结束日期
		mycalendar2.add(Calendar.DAY_OF_MONTH, 1);
		if (suitableCroud.getEndUnitCode().equals("1")) {
			int day = Integer.parseInt(suitableCroud.getEndAge());
			mycalendar2.add(Calendar.DAY_OF_MONTH, -day);
			endDate = mycalendar2.getTime();
		} else if (suitableCroud.getEndUnitCode().equals("2")) {
			int month = Integer.parseInt(suitableCroud.getEndAge());
			mycalendar2.add(Calendar.MONTH, -month);
			endDate = mycalendar2.getTime();
		} else if (suitableCroud.getEndUnitCode().equals("3")) {
			int year = Integer.parseInt(suitableCroud.getEndAge());
			mycalendar2.add(Calendar.YEAR, -year);
			endDate = mycalendar2.getTime();
		}
		Log.e("TAG", startDate.toLocaleString() + "--" + endDate.toLocaleString());
		
		// 出生日期早于开始日期且晚于结束日期
		if (startDate.after(brithDate) && endDate.before(brithDate)) {
			iscroud = true;

		}

		return iscroud;
	}

	/**
	 * 判断是否满足投保条件
	 */
	private boolean isJump() {
		// tag 0 (no questionnaire) always passes. tag 2 needs radio1 to radio3 checked. tag 3
		// needs radio1 to radio6, plus radio7 when type is 2. Which answer each radioN stands for
		// is set by the layout.
		if (tag == 0) {
			return true;
		} else if (tag == 2) {
			return button1.isChecked() && button2.isChecked()
					&& button3.isChecked();
		}
		// type 0 and type 1 check the same six buttons; they differ only in question 6's text.
		if (type == 0) {
			if (button1.isChecked() && button2.isChecked()
					&& button3.isChecked() && button4.isChecked()
					&& button5.isChecked() && button6.isChecked()) {
				return true;
			}
		} else if (type == 1) {
			if (button1.isChecked() && button2.isChecked()
					&& button3.isChecked() && button4.isChecked()
					&& button5.isChecked() && button6.isChecked()) {
				return true;
			}
		} else if (type == 2) {
			if (button1.isChecked() && button2.isChecked()
					&& button3.isChecked() && button4.isChecked()
					&& button5.isChecked() && button6.isChecked()
					&& button7.isChecked()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Bulk answer: checking the box selects the second child of every group and unchecks the
	 * first; unchecking does the reverse. For tag 3 this includes group7 even while it is hidden.
	 */
	class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			if (istag) {
				if (tag == 2) {
					if (isChecked == true) {
						((RadioButton) group.getChildAt(1)).setChecked(true);
						((RadioButton) group2.getChildAt(1)).setChecked(true);
						((RadioButton) group3.getChildAt(1)).setChecked(true);
						((RadioButton) group.getChildAt(0)).setChecked(false);
						((RadioButton) group2.getChildAt(0)).setChecked(false);
						((RadioButton) group3.getChildAt(0)).setChecked(false);
					} else {
						((RadioButton) group.getChildAt(0)).setChecked(true);
						((RadioButton) group2.getChildAt(0)).setChecked(true);
						((RadioButton) group3.getChildAt(0)).setChecked(true);
						((RadioButton) group.getChildAt(1)).setChecked(false);
						((RadioButton) group2.getChildAt(1)).setChecked(false);
						((RadioButton) group3.getChildAt(1)).setChecked(false);
					}

				} else if (tag == 3) {
					if (isChecked == true) {
						((RadioButton) group.getChildAt(1)).setChecked(true);
						((RadioButton) group2.getChildAt(1)).setChecked(true);
						((RadioButton) group3.getChildAt(1)).setChecked(true);
						((RadioButton) group4.getChildAt(1)).setChecked(true);
						((RadioButton) group5.getChildAt(1)).setChecked(true);
						((RadioButton) group6.getChildAt(1)).setChecked(true);
						((RadioButton) group7.getChildAt(1)).setChecked(true);

						((RadioButton) group.getChildAt(0)).setChecked(false);
						((RadioButton) group2.getChildAt(0)).setChecked(false);
						((RadioButton) group3.getChildAt(0)).setChecked(false);
						((RadioButton) group4.getChildAt(0)).setChecked(false);
						((RadioButton) group5.getChildAt(0)).setChecked(false);
						((RadioButton) group6.getChildAt(0)).setChecked(false);
						((RadioButton) group7.getChildAt(0)).setChecked(false);
					} else {
						((RadioButton) group.getChildAt(0)).setChecked(true);
						((RadioButton) group2.getChildAt(0)).setChecked(true);
						((RadioButton) group3.getChildAt(0)).setChecked(true);
						((RadioButton) group4.getChildAt(0)).setChecked(true);
						((RadioButton) group5.getChildAt(0)).setChecked(true);
						((RadioButton) group6.getChildAt(0)).setChecked(true);
						((RadioButton) group7.getChildAt(0)).setChecked(true);

						((RadioButton) group.getChildAt(1)).setChecked(false);
						((RadioButton) group2.getChildAt(1)).setChecked(false);
						((RadioButton) group3.getChildAt(1)).setChecked(false);
						((RadioButton) group4.getChildAt(1)).setChecked(false);
						((RadioButton) group5.getChildAt(1)).setChecked(false);
						((RadioButton) group6.getChildAt(1)).setChecked(false);
						((RadioButton) group7.getChildAt(1)).setChecked(false);
					}
				}

			}

		}

	}

	/**
	 * 处理下单请求的结果
	 */
	private Handler mHandler = new Handler() {
		// Runs on the thread that created the activity, so the network callback posts message
		// codes here instead of touching views itself.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// A gift policy ("1") needs no payment: the earlier steps are closed by name, and
				// the dialog's button finishes this screen. Any other value goes on to the payment
				// screen.
				if ("1".equals(isGiftInsurance)) {
					// 关闭投保流程中的前序界面
					SysAppLication.getInstance().removeactivity("FxbWriteAty");
					SysAppLication.getInstance().removeactivity("JKWriteAty");
					SysAppLication.getInstance().removeactivity(
							"FxbBaoXianAty2");
					SysAppLication.getInstance().removeactivity("FxbBaoXianAty");
					Dialog dialog = new AlertDialog.Builder(JKHeDuiAty.this)
							.setMessage("承保成功，请前往“账户-保单记录”查看！")
							.setPositiveButton("确 定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											finish();
										}

									}).create();
					dialog.show();
				} else {
					// The payment screen gets the same zhengDeInfo and premium, plus the order and
					// proposal numbers stored by the network callback.
					Intent in = new Intent(context, JKZhiFuAty.class);
					in.putExtra("zhengDeInfo", zhengDeInfo);
					in.putExtra("buymoney", buymoney);
					in.putExtra("daddres", daddres);
					in.putExtra("proposalNo", proposalNo);
					in.putExtra("orderId", orderId);
					startActivity(in);
				}
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				// errorInfo is a static field set by the network callback just before FAIL is
				// posted.
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;

			}
		}
	};

	/**
	 * Returns without a request when CheckNetWork reports no connection. Otherwise it sends the
	 * order JSON and maps the reply to one of four handler messages.
	 */
	private void getOrderId() {
		// 判断网络是否连通
		if (!CheckNetWork.isNetWork(context)) {
			return;
		}
		HttpRequestAsynTask orderidHttp = new HttpRequestAsynTask(context) {

			@Override
			protected void doPostExecute(String result) {
				Log.i("TAG", "result" + result);
				// 如果请求网络失败，返回提示
				if ("".equals(result)) {
					mHandler.sendEmptyMessage(Constants.NET_ERROR);
					return;
				}
				// A reply that cannot be parsed into OrderIdResponse gives DATA_ERROR.
				orderIdResponse = JsonUtil.readValue(result, OrderIdResponse.class);
				if (orderIdResponse == null) {
					mHandler.sendEmptyMessage(Constants.DATA_ERROR);
					return;
				}
				// resultCode "1" is success. The numbers must be stored before LOAD_DATA is sent,
				// because the handler reads them from the fields.
				if ("1".equals(orderIdResponse.getResultCode())) {
					proposalNo = orderIdResponse.getResponseObject().getProposalNo();
					orderId = orderIdResponse.getResponseObject().getOrderId();
					mHandler.sendEmptyMessage(Constants.LOAD_DATA);
				} else {
					HttpConstants.errorInfo = orderIdResponse.getErrorMessage();
					mHandler.sendEmptyMessage(Constants.FAIL);
					return;
				}
			}

		};
		// The first element is the endpoint and the second is the request body built by
		// getOrderIdJsonString.
		orderidHttp.execute(new String[] { "https://wx.insure-demo.example/api/operateZhengDe",
				getOrderIdJsonString() });
	}

	// 请求订单所需要的的JsonString
	private String getOrderIdJsonString() {
		// Buyer and insured details come from zhengDeInfo, while address, payment terms and gift
		// flag come from the fields read in initBody.
		ZhengDeOrderIdRequest orderIdRequest = new ZhengDeOrderIdRequest();
		// operateType "0" with one application (applyNum "1"), the product code reused as the SKU,
		// and card type and insured type fixed at "0".
		orderIdRequest.setOperateType("0");
		ZhengDeOrderIdRequestBean orderIdRequestBean = new ZhengDeOrderIdRequestBean();
		orderIdRequestBean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		orderIdRequestBean.setSource(zhengDeInfo.getProductSource());
		orderIdRequestBean.setProductCode(zhengDeInfo.getProductCode());
		orderIdRequestBean.setProductName(zhengDeInfo.getProductName());
		// The premium unit is stripped for the request, so "100元" becomes "100".
		String baofei = buymoney.replace("元", "").trim();
		orderIdRequestBean.setTotalPremium(baofei);
		orderIdRequestBean.setApplyNum("1");
		orderIdRequestBean.setSkuCode(zhengDeInfo.getProductCode());
		orderIdRequestBean.setInsPeriod(zhengDeInfo.getInsPeriod());
		orderIdRequestBean.setAmount(zhengDeInfo.getAmount());
		orderIdRequestBean.setPremium(zhengDeInfo.getPremium());
		orderIdRequestBean.setHolderName(zhengDeInfo.getName());
		orderIdRequestBean.setInsuredResidentCity(getIntent().getStringExtra("insuredResidentCity"));
		orderIdRequestBean.setHolderEmail(zhengDeInfo.getEmial());
		orderIdRequestBean.setCoverageYearFlag(coverageYearFlag);
		orderIdRequestBean.setHolderCardType("0");
		orderIdRequestBean.setHolderCardNo(zhengDeInfo.getIdnum());
		orderIdRequestBean.setHolderBirthday(zhengDeInfo.getBirthday());
		orderIdRequestBean.setHolderSex(zhengDeInfo.getSex());
		orderIdRequestBean.setHolderMobile(zhengDeInfo.getPhone());
		orderIdRequestBean.setHolderResidentProvince(zhengDeInfo.getProvince());
		orderIdRequestBean.setHolderResidentCity(zhengDeInfo.getCity());
		orderIdRequestBean.setHolderAddress(daddres);
		orderIdRequestBean.setHolderZip(zhengDeInfo.getBianma());
		orderIdRequestBean.setIsGiftInsurance(isGiftInsurance);
		orderIdRequestBean.setChargeYear(chargeYear);
		orderIdRequestBean.setChargeYearFlag(chargeYearFlag);
		orderIdRequestBean.setGetYear(getYear);
		orderIdRequestBean.setPlanFreq(planFreq);
		orderIdRequestBean.setInsuredRelation(zhengDeInfo.getInsuredRelation());
		orderIdRequestBean.setInsuredName(zhengDeInfo.getB_name());
		orderIdRequestBean.setInsuredCardNo(zhengDeInfo.getB_idnum());
		orderIdRequestBean.setInsuredSex(zhengDeInfo.getInsuredSex());
		orderIdRequestBean.setInsuredBirthday(zhengDeInfo.getInsuredBirthday());
		orderIdRequestBean.setInsuredMobile(zhengDeInfo.getInsuredMobile());
		orderIdRequestBean.setInsuredType("0");
		orderIdRequest.setRequestObject(orderIdRequestBean);
		String json = JsonUtil.getJson(orderIdRequest);
		Log.i("TAG", "order request built");
		return json;
	}

	/**
	 * 显示第一个视图，隐藏其余视图
	 */
	private void setVisibleView(View view1, View view2, View view3, View view4, View view5) {
		// Callers pass the section to open first and the four others after it, giving accordion
		// behaviour.
		view1.setVisibility(View.VISIBLE);
		view2.setVisibility(View.GONE);
		view3.setVisibility(View.GONE);
		view4.setVisibility(View.GONE);
		view5.setVisibility(View.GONE);

	}

	private void setVisibleView1(View view1, View view2, View view3, View view4, View view5) {
	}

	@Override
	public void onClick(View v) {
		// linear0 to linear3 act as an accordion. Tapping the open section collapses it; tapping a
		// closed one shows its text, hides the others and resets every other isOPen flag.
		// linear6_txt is hidden and img6 shown on each open.
		if (v.equals(linear0)) {
			if (isOPen1) {
				isOPen1 = false;
				linear0_txt.setVisibility(View.GONE);
			} else {
				setVisibleView(linear0_txt, linear1_txt, linear2_txt,
						linear3_txt, linear4_txt);
				setVisibleView1(img1, img2, img3, img4, img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);
				isOPen1 = true;
				isOPen2 = false;
				isOPen3 = false;
				isOPen4 = false;
			}

		} else if (v.equals(linear1)) {
			if (isOPen2) {
				isOPen2 = false;
				linear1_txt.setVisibility(View.GONE);
			} else {
				setVisibleView(linear1_txt, linear0_txt, linear2_txt,
						linear3_txt, linear4_txt);
				setVisibleView1(img2, img1, img3, img4, img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);
				isOPen2 = true;
				isOPen1 = false;
				isOPen3 = false;
				isOPen4 = false;
			}
		} else if (v.equals(linear2)) {
			if (isOPen3) {
				isOPen3 = false;
				linear2_txt.setVisibility(View.GONE);
			} else {
				setVisibleView(linear2_txt, linear1_txt, linear0_txt,
						linear3_txt, linear4_txt);
				setVisibleView1(img3, img1, img2, img4, img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);
				isOPen3 = true;
				isOPen4 = false;
				isOPen1 = false;
				isOPen2 = false;
			}
		} else if (v.equals(linear3)) {
			if (isOPen4) {
				isOPen4 = false;
				linear3_txt.setVisibility(View.GONE);
			} else {
				setVisibleView(linear3_txt, linear1_txt, linear2_txt,
						linear0_txt, linear4_txt);
				setVisibleView1(img4, img1, img3, img2, img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);
				isOPen4 = true;
				isOPen3 = false;
				isOPen2 = false;
				isOPen1 = false;
			}

		} else if (v.equals(linear4)) {
			setVisibleView(linear4_txt, linear1_txt, linear2_txt, linear3_txt,
					linear0_txt);
			setVisibleView1(img5, img1, img3, img4, img2);
			linear6_txt.setVisibility(View.GONE);
			img6.setVisibility(View.VISIBLE);

		} else if (v.equals(linear6)) {
			setVisibleView(linear3_txt, linear1_txt, linear2_txt, linear0_txt,
					linear4_txt);
			setVisibleView1(img1, img1, img3, img2, img5);
			linear3_txt.setVisibility(View.GONE);
			linear6_txt.setVisibility(View.VISIBLE);
			img6.setVisibility(View.GONE);
			img4.setVisibility(View.VISIBLE);

		} else if (v.equals(submit)) {
			// Submit order: the questionnaire must pass isJump, then the declaration checkbox must
			// be ticked; only then is the order request sent.
			if (!isJump()) {
				Dialog dialog = new AlertDialog.Builder(JKHeDuiAty.this)
						.setMessage("您不满足投保条件！请确认所有健康告知健康告知提醒内容!")
						.setPositiveButton("确 定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {

									}

								}).create();
				dialog.show();
			} else {
				if (!checkbox.isChecked()) {
					ShowMessage.displayToast(context, "请同意以上告知和声明");
				} else {
					getOrderId();
				}
			}
		} else if (v.equals(mBtn_back)) {
			finish();
		} else if(v.equals(bankbtn)){
			finish();
		} else if (v.equals(jkggtv)) {
			// Keeps the part of the base address before "/api" and appends a PDF path that
			// includes the product code. The link is opened with ACTION_VIEW, and any exception,
			// such as no app able to open it, is ignored.
			String ss = "http://wx.insure-demo.example/api/";
			String sUrl = ss.substring(0, ss.indexOf("/api"))
					+ "/upload/resource/insure/zdlife_"
					+ zhengDeInfo.getProductCode() + "_health_items.pdf";
			try {
				Intent intent = new Intent(
						"android.intent.action.VIEW", Uri.parse(sUrl));
				context.startActivity(intent);
			} catch (Exception e) {
			}
		} else if (v.equals(zysmtv)) {
			// Same base trimming as above, building a notice page address with the product code as
			// a query parameter and an empty city code.
			String ss = "http://wx.insure-demo.example/api/";
			String sUrl = ss.substring(0, ss.indexOf("/api"))
					+ "/announce?source=zdlife&productCode="
					+ zhengDeInfo.getProductCode() + "&cityCode=";
			Log.e("TAG", sUrl);
			try {
				Intent intent = new Intent(
						"android.intent.action.VIEW", Uri.parse(sUrl));
				context.startActivity(intent);
			} catch (Exception e) {
			}
		}
	}

}
