/*
 * Shows an insurance application for review, built from data passed in the launching Intent, and
 * then submits it to get an order number. initBody reads the extras and calls initView. initView
 * fills in the holder's details and, depending on the product code, adds a health-declaration
 * panel of radio groups, which isJump checks on submit. When the answers pass and the agreement
 * box is ticked, getOrderId posts the JSON from getOrderIdJsonString on a background task. The
 * outcome reaches mHandler as a message code, which either shows a success dialog or opens the
 * payment screen. The section headers linear0 to linear3 act as an accordion driven by the isOPen
 * flags.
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
import com.alveren.standardwealth.common.Constants;

/**
 * 核对保单类
 */
public class FxbHeDuiAty extends CenterBaseActivity implements View.OnClickListener {
	private Button btn_back, submit,btn_chongzhi,bankbtn;
	private LinearLayout linear0, linear1, linear2, linear3, linear4, linear6;
	private TextView linear1_txt,linear2_txt,linear4_txt,linear6_txt,jkggtv,zysmtv;
	private ImageView img1, img2, img3, img4, img5, img6;
	private TextView baofeitv, shengxiaojetv,nametv,idnumtv,emialtv,addresstv,sextv,birthdaytv,phonetv,bianmatv;
	private TextView text7,teset_01;
	private CheckBox checkbox;//同意投保条件的确认的check框
	private LinearLayout gaozhill,linear0_txt,linear3_txt;
	private Button mBtn_back;
	private TextView mshowText;
	private String buymoney;//保费的金额
	private LayoutInflater inflater;
	private Context context;
	
	/**
	 * Expanded state of sections linear0 to linear3. isOPen1 starts true, so the first tap on
	 * linear0 collapses it rather than opening it.
	 */
	private boolean isOPen1 = true;
	private boolean isOPen2;
	private boolean isOPen3;
	private boolean isOPen4;

	/**
	 * The answer groups are assigned only when a declaration panel is inflated. For product code
	 * "ENDAB" they stay null, which is why isJump returns before reading them in that case.
	 */
	RadioGroup group;
	private RadioButton button1,button2,button3,button4;
	RadioGroup group2;
	RadioGroup group3;
	RadioGroup group4;
	
	private ZhengDeInfo zhengDeInfo;//跳转过来的所有数据
	private String daddres;
	private OrderIdResponse orderIdResponse;
	private String orderId;//获取后台统一订单号
	private String proposalNo;//投保号
	/**
	 * Gate for the panel check-box listener; nothing in this class sets it to false, so the
	 * listener always acts.
	 */
	private boolean istag = true;
	/**
	 * Set to 2 for the three-question "ENTML" panel and 3 for the four-question default panel; for
	 * "ENDAB" it keeps its default of 0, so the check-box listener changes nothing.
	 */
	private int tag;//做一个标记，区分是健康告知单还是高防精灵的告知单
	
	/**
	 * Each of these holds an Intent extra, or an empty string when the extra is absent or empty
	 * (see getStringExtraOrEmpty).
	 */
	private String productSource, productCode, productName, insPeriod, amount, premium;

	// 日期
	private String chargeYear, coverageYearFlag, chargeYearFlag, getYear, planFreq, isGiftInsurance;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initBody() {
		// The content layout must be set before initView runs, because every findViewById there
		// looks up views in this layout.
		inflateLaout(this, R.layout.act_fxb_hedui, "FxbHeDuiAty");

		context = this;
		inflater = LayoutInflater.from(context);

		buymoney = getIntent().getStringExtra("buymoney");
		// zhengDeInfo is a required extra: initView and getOrderIdJsonString dereference it
		// without a null check.
		zhengDeInfo = (ZhengDeInfo) getIntent().getSerializableExtra("zhengDeInfo");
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
		initView();
	}
	
	/**
	 * Returns "" instead of null for a missing or empty extra, so the request fields built later
	 * never carry null for these values. For example, a launch without "planFreq" stores "".
	 */
	public String getStringExtraOrEmpty(String str){
		String tmpstr = "";
		if (!TextUtils.isEmpty(getIntent().getStringExtra(str))) {
			tmpstr = getIntent().getStringExtra(str);
		}
		return tmpstr;
	}

	/**
	 * Binds the views, registers this activity as click listener, shows the holder's data and
	 * picks the declaration panel by product code.
	 */
	private void initView() {
		// title
		Utility.setTitle(this, "核对保单");

		linear0 = (LinearLayout) findViewById(R.id.linear0);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		
		gaozhill=(LinearLayout) findViewById(R.id.gaozhill);
		linear0_txt=(LinearLayout) findViewById(R.id.linear0_txt);
		linear3_txt=(LinearLayout) findViewById(R.id.linear3_txt);
		linear1_txt = (TextView) findViewById(R.id.linear1_txt);
		linear2_txt = (TextView) findViewById(R.id.linear2_txt);
		linear6_txt = (TextView) findViewById(R.id.linear6_txt);
		baofeitv= (TextView) findViewById(R.id.baofeitv);
		shengxiaojetv= (TextView) findViewById(R.id.shengxiaojetv);
		linear4_txt = (TextView) findViewById(R.id.linear4_txt);
		nametv= (TextView) findViewById(R.id.name);
		emialtv= (TextView) findViewById(R.id.email);
		idnumtv= (TextView) findViewById(R.id.idnum);
		text7= (TextView) findViewById(R.id.text7);
		teset_01= (TextView) findViewById(R.id.teset_01);
		addresstv= (TextView) findViewById(R.id.address);
		sextv= (TextView) findViewById(R.id.sex);
		birthdaytv= (TextView) findViewById(R.id.birthday);
		phonetv= (TextView) findViewById(R.id.phonetv);
		bianmatv= (TextView) findViewById(R.id.bianmatv);
		jkggtv= (TextView) findViewById(R.id.jkggtv);
		zysmtv= (TextView) findViewById(R.id.zysmtv);
		zysmtv.setOnClickListener(this);
		jkggtv.setOnClickListener(this);

		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		img6 = (ImageView) findViewById(R.id.img6);

		submit = (Button) findViewById(R.id.submit);
		bankbtn= (Button) findViewById(R.id.bankbtn);
		checkbox= (CheckBox) findViewById(R.id.checkbox);
		
		// Fixed notice text shown in the linear4 section, whatever the product.
		linear4_txt.setText("1、本保险保障期间为15年，自您成功购买保险的次日零时开始生效；\n2、请您确认您已阅读产品条款，产品说明书并特别就条款中有关责任免除和投保人、被保险人义务的内容进行了详细了解，确认投保人接受条款的全部内容；\n3、请您仔细确认您填写的信息是否正确；\n4、本保险实时承保并发送电子保单，请务必正确填写电子邮箱，并注意查收；\n5、自您投保成功之日起，有15日的犹豫期。在此期间如果您认为本合同与您的需求不符，您可以在此期间提出解除本合同，我们将退还您所交保费，互联网销售的产品不收取工本费。");
		linear0.setOnClickListener(this);
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		linear4.setOnClickListener(this);
		linear6.setOnClickListener(this);
		submit.setOnClickListener(this);
		bankbtn.setOnClickListener(this);
		
		// The same buymoney string fills both this field and shengxiaojetv below.
		baofeitv.setText(buymoney);
		nametv.setText(zhengDeInfo.getName());
		idnumtv.setText(zhengDeInfo.getIdnum());
		emialtv.setText(zhengDeInfo.getEmial());
		addresstv.setText(zhengDeInfo.getAddress());
		// A sex code of "1" shows the male label; any other value, null included, shows the female
		// label. The request builder applies the same "1"-or-else rule.
		if("1".equals(zhengDeInfo.getSex())){
			sextv.setText("男");
		}else{
			sextv.setText("女");
		}
		birthdaytv.setText(zhengDeInfo.getBirthday());
		phonetv.setText(zhengDeInfo.getPhone());
		bianmatv.setText(zhengDeInfo.getBianma());
		shengxiaojetv.setText(buymoney);
		// "ENDAB" has no declaration: the health link, its labels and the panel container are
		// hidden.
		if("ENDAB".equals(zhengDeInfo.getProductCode())){
			jkggtv.setVisibility(View.GONE);
			text7.setVisibility(View.GONE);
			gaozhill.setVisibility(View.GONE);
			teset_01.setVisibility(View.GONE);
		}else if("ENTML".equals(zhengDeInfo.getProductCode())){
			
			tag = 2;
			// The panel is inflated without a parent and then added to gaozhill, so its views are
			// found through lay rather than through the activity.
			LinearLayout lay = (LinearLayout) inflater.inflate(R.layout.fxb_gaozhi1, null);
			group = (RadioGroup) lay.findViewById(R.id.radiogroup);
			button1 = (RadioButton) group.findViewById(R.id.radio1);
			group2 = (RadioGroup) lay.findViewById(R.id.radiogroup2);
			button2 = (RadioButton) group2.findViewById(R.id.radio2);
			group3 = (RadioGroup) lay.findViewById(R.id.radiogroup3);
			button3 = (RadioButton) group3.findViewById(R.id.radio3);
			CheckBox box = (CheckBox) lay.findViewById(R.id.checkbox);
			// The panel's own check box answers all of its groups at once through changeListener.
			box.setOnCheckedChangeListener(changeListener);
			
			gaozhill.addView(lay);
		}else{
			// Default products also get the beneficiary text, built from the relation string in
			// zhengDeInfo, and a four-question panel.
			linear2_txt.setText("受益人："+zhengDeInfo.getInsuredRelationStr()+"\n如需更改,请您携带书面申请（需有被保险人亲笔签字）、投保人及被保人身份证原件到营业机构申请办理");
			tag = 3;
			LinearLayout lay = (LinearLayout) inflater.inflate(R.layout.jk_gaozhi, null);
			group = (RadioGroup) lay.findViewById(R.id.radiogroup);
			button1 = (RadioButton) group.findViewById(R.id.radio1);
			group2 = (RadioGroup) lay.findViewById(R.id.radiogroup2);
			button2 = (RadioButton) group2.findViewById(R.id.radio2);
			group3 = (RadioGroup) lay.findViewById(R.id.radiogroup3);
			button3 = (RadioButton) group3.findViewById(R.id.radio3);
			group4 = (RadioGroup) lay.findViewById(R.id.radiogroup4);
			button4 = (RadioButton) group4.findViewById(R.id.radio4);
			CheckBox box = (CheckBox) lay.findViewById(R.id.checkbox);
			box.setOnCheckedChangeListener(changeListener);
			
			gaozhill.addView(lay);
		}
		
	}

	/**
	 * Passes only when each group has its specific radio selected: radio1, radio2 and radio3, plus
	 * radio4 in the default panel. For example, an "ENTML" applicant whose second group sits on
	 * another button gets false, and submit shows the refusal dialog. "ENDAB" always passes.
	 */
	private boolean isJump() {
		boolean flag = false;

		if ("ENTML".equals(zhengDeInfo.getProductCode())) {
			if (group.getCheckedRadioButtonId() == R.id.radio1 && group2.getCheckedRadioButtonId() == R.id.radio2
					&& group3.getCheckedRadioButtonId() == R.id.radio3) {
				flag = true;
			}
		} else if ("ENDAB".equals(zhengDeInfo.getProductCode())) {
			flag = true;
		} else {
			if (group.getCheckedRadioButtonId() == R.id.radio1 && group2.getCheckedRadioButtonId() == R.id.radio2
					&& group3.getCheckedRadioButtonId() == R.id.radio3 && group4.getCheckedRadioButtonId() == R.id.radio4) {
				flag = true;
			}
		}

		return flag;
	}

	/**
	 * When the panel check box is ticked, this selects the button at child index 1 in every group
	 * and clears index 0; unticking does the reverse. It depends on the panel layout placing the
	 * two answer buttons at child indexes 0 and 1.
	 */
	class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (istag) {
				if (tag==2) {
					if (isChecked) {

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
				} else if(tag==3){
					// The default panel repeats the same toggling with a fourth group.
					if (isChecked) {

						((RadioButton) group.getChildAt(1)).setChecked(true);
						((RadioButton) group2.getChildAt(1)).setChecked(true);
						((RadioButton) group3.getChildAt(1)).setChecked(true);
						((RadioButton) group4.getChildAt(1)).setChecked(true);
						((RadioButton) group.getChildAt(0)).setChecked(false);
						((RadioButton) group2.getChildAt(0)).setChecked(false);
						((RadioButton) group3.getChildAt(0)).setChecked(false);
						((RadioButton) group4.getChildAt(0)).setChecked(false);
					} else {
						((RadioButton) group.getChildAt(0)).setChecked(true);
						((RadioButton) group2.getChildAt(0)).setChecked(true);
						((RadioButton) group3.getChildAt(0)).setChecked(true);
						((RadioButton) group4.getChildAt(0)).setChecked(true);
						((RadioButton) group.getChildAt(1)).setChecked(false);
						((RadioButton) group2.getChildAt(1)).setChecked(false);
						((RadioButton) group3.getChildAt(1)).setChecked(false);
						((RadioButton) group4.getChildAt(1)).setChecked(false);
					}
				}
			}
		}

	}

	/**
	 * Created as a field initialiser, which runs when the activity is constructed, so it already
	 * exists when initView registers it on the panel check box.
	 */
	MyOnCheckedChangeListener changeListener = new MyOnCheckedChangeListener();

	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the activity, the
	 * main thread, so the request callback can post outcome codes here and the UI changes run on
	 * that thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(final android.os.Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				
				// For a gift policy, no payment is taken: the earlier purchase screens are removed
				// by name from the application's registry, and confirming the dialog closes this
				// screen too.
				if ("1".equals(isGiftInsurance)) {// 赠险
					SysAppLication.getInstance().removeactivity("FxbWriteAty");
					SysAppLication.getInstance().removeactivity("FxbBaoXianAty2");
					SysAppLication.getInstance().removeactivity("FxbBaoXianAty");
					
					Dialog dialog1 = new AlertDialog.Builder(FxbHeDuiAty.this)
					.setMessage("承保成功，请前往“账户-保单记录”查看！").setPositiveButton("确 定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dlg, int sumth) {
							FxbHeDuiAty.this.finish();
						}
					}).create();
					dialog1.show();
				} else {
					// Otherwise the payment screen opens with proposalNo and orderId, which
					// getOrderId stores before it sends LOAD_DATA.
					Intent intent = new Intent(context, FxbZhiFuAty.class);
					intent.putExtra("zhengDeInfo", zhengDeInfo);
					intent.putExtra("buymoney", buymoney);
					intent.putExtra("daddres", daddres);
					intent.putExtra("proposalNo", proposalNo);// 投保号
					intent.putExtra("orderId", orderId);// 统一订单号
					startActivity(intent);
				}
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				// errorInfo is a static field that getOrderId sets from the response just before
				// it sends FAIL.
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		}
	};
	
	/**
	 * 获取正德人寿服务订单号
	 */
	private void getOrderId() {

		// Without a network connection, no request is sent and no message is shown.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask httpRequestAsynTask = new HttpRequestAsynTask(context) {
				protected void doPostExecute(String result) {
					Log.i("TAG", "result" + result);
					// An empty result is treated as a network failure. A null parse result counts
					// as a data error, and resultCode "1" is the only success.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						orderIdResponse = JsonUtil.readValue(result, OrderIdResponse.class);
						if (orderIdResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(orderIdResponse.getResultCode())) {
							// Both numbers are stored before LOAD_DATA is sent, so the handler
							// reads them when it builds the payment Intent.
							proposalNo = orderIdResponse.getResponseObject().getProposalNo();
							orderId = orderIdResponse.getResponseObject().getOrderId();
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo=orderIdResponse.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				};
			};
			String url = "https://wx.example/api/operateZhengDe";
			// The JSON body from getOrderIdJsonString goes to the task as its second argument,
			// after the endpoint.
			httpRequestAsynTask.execute(url, getOrderIdJsonString());
		}
	}

	/**
	 *String json字符串
	 */
	private String getOrderIdJsonString() {
		ZhengDeOrderIdRequest zhengDeOrderIdRequest = new ZhengDeOrderIdRequest();
		// The operate type "0" is sent as is.
		zhengDeOrderIdRequest.setOperateType("0");

		ZhengDeOrderIdRequestBean zhengDeOrderIdRequestBean = new ZhengDeOrderIdRequestBean();

		// 用户ID
		zhengDeOrderIdRequestBean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		// 产品来源
		zhengDeOrderIdRequestBean.setSource(zhengDeInfo.getProductSource());
		// 产品编码
		zhengDeOrderIdRequestBean.setProductCode(zhengDeInfo.getProductCode());
		// 产品名称
		zhengDeOrderIdRequestBean.setProductName(zhengDeInfo.getProductName());
		// 总保费
		String allbuymoneyfee = buymoney;
		// Strips the currency character so only the number is sent; for example "100元" becomes
		// "100". buymoney must be present, because replace on a null string throws.
		allbuymoneyfee = allbuymoneyfee.replace("元", "").trim();
		zhengDeOrderIdRequestBean.setTotalPremium(allbuymoneyfee);
		// 投保份数
		zhengDeOrderIdRequestBean.setApplyNum("1");
		// 产品编码
		zhengDeOrderIdRequestBean.setSkuCode(zhengDeInfo.getProductCode());
		// 保险期限
		zhengDeOrderIdRequestBean.setInsPeriod(zhengDeInfo.getInsPeriod());
		// 份额
		zhengDeOrderIdRequestBean.setAmount(zhengDeInfo.getAmount());
		// 保险费
		zhengDeOrderIdRequestBean.setPremium(zhengDeInfo.getPremium());

		// 投保人姓名
		zhengDeOrderIdRequestBean.setHolderName(zhengDeInfo.getName());
		// 投保人E-mail
		zhengDeOrderIdRequestBean.setHolderEmail(zhengDeInfo.getEmial());
		// 保险期间(年)
		zhengDeOrderIdRequestBean.setCoverageYearFlag(coverageYearFlag);
		// 投保人证件类型
		zhengDeOrderIdRequestBean.setHolderCardType("0");
		// 投保人证件号码
		zhengDeOrderIdRequestBean.setHolderCardNo(zhengDeInfo.getIdnum());
		// 出生年月
		zhengDeOrderIdRequestBean.setHolderBirthday(zhengDeInfo.getBirthday());
		// 投保人性别
		if ("1".equals(zhengDeInfo.getSex())) {
			// Sex "1" is passed through unchanged, and every other value is sent as "0".
			zhengDeOrderIdRequestBean.setHolderSex("1");
		} else {
			zhengDeOrderIdRequestBean.setHolderSex("0");
		}
		// 投保人移动电话
		zhengDeOrderIdRequestBean.setHolderMobile(zhengDeInfo.getPhone());
		// 投保人省份
		zhengDeOrderIdRequestBean.setHolderResidentProvince(zhengDeInfo.getProvince());
		// 投保人城市
		zhengDeOrderIdRequestBean.setHolderResidentCity(zhengDeInfo.getCity());

		// 地址
		zhengDeOrderIdRequestBean.setHolderAddress(daddres);
		// 邮编
		zhengDeOrderIdRequestBean.setHolderZip(zhengDeInfo.getBianma());
		zhengDeOrderIdRequestBean.setIsGiftInsurance(isGiftInsurance);// 是否赠险 1:赠险 0:非赠险

		// 日期信息
		zhengDeOrderIdRequestBean.setChargeYear(chargeYear);
		zhengDeOrderIdRequestBean.setChargeYearFlag(chargeYearFlag);
		zhengDeOrderIdRequestBean.setGetYear(getYear);
		zhengDeOrderIdRequestBean.setPlanFreq(planFreq);

		zhengDeOrderIdRequest.setRequestObject(zhengDeOrderIdRequestBean);
		// Serialises the request wrapper, with the filled bean nested as its request object.
		String json = JsonUtil.getJson(zhengDeOrderIdRequest);
		Log.i("TAG", "order request built");
		return json;
	}

	/**
	 * Shows the first view and hides the other four, so the argument order decides which section
	 * opens.
	 */
	private void setVisibleView(View txt1,View txt2,View txt3,View txt4,View txt5){
		txt1.setVisibility(View.VISIBLE);
		txt2.setVisibility(View.GONE);
		txt3.setVisibility(View.GONE);
		txt4.setVisibility(View.GONE);
		txt5.setVisibility(View.GONE);
	}
	/**
	 * Takes the arrow images in the same order as setVisibleView; its body is empty, so calls to
	 * it leave the images as they are.
	 */
	private void setVisibleView1(View img1,View img2,View img3,View img4,View img5){
	}
	
	@Override
	public void onClick(View view) {

		if (view.equals(linear0)) {
			// Collapsing hides only this section's text and leaves the other flags as they are.
			if (isOPen1) {
				isOPen1 = false;// 让他处于关闭状态
				linear0_txt.setVisibility(View.GONE);// 让他隐藏
			} else {
				// Opening shows this section, hides the others and the linear6 text, and leaves
				// only this flag true. For example, with linear1 open (isOPen2 true), tapping
				// linear0 hides linear1_txt and clears isOPen2, so the next tap on linear1 reopens
				// it instead of collapsing it.
				setVisibleView(linear0_txt, linear1_txt, linear2_txt, linear3_txt, linear4_txt);
				setVisibleView1(img1, img2, img3, img4, img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);// 设置箭头向下

				isOPen1 = true;
				isOPen2 = false;
				isOPen3 = false;
				isOPen4 = false;
			}
		} else if (view.equals(linear1)) {
			if (isOPen2) {
				isOPen2 = false;// 让他处于关闭状态
				linear1_txt.setVisibility(View.GONE);// 让他隐藏
			} else {
				setVisibleView(linear1_txt, linear0_txt, linear2_txt, linear3_txt, linear4_txt);
				setVisibleView1(img2, img1, img3, img4, img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);// 设置箭头向下

				isOPen2 = true;
				isOPen1 = false;
				isOPen3 = false;
				isOPen4 = false;
			}
		} else if (view.equals(linear2)) {
			if (isOPen3) {
				isOPen3 = false;// 让他处于关闭状态
				linear2_txt.setVisibility(View.GONE);// 让他隐藏
			} else {
				setVisibleView(linear2_txt, linear1_txt, linear0_txt, linear3_txt, linear4_txt);
				setVisibleView1(img3, img1, img2, img4, img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);// 设置箭头向下

				isOPen3 = true;
				isOPen4 = false;
				isOPen1 = false;
				isOPen2 = false;
			}
		} else if (view.equals(linear3)) {
			if (isOPen4) {
				isOPen4 = false;// 让他处于关闭状态
				linear3_txt.setVisibility(View.GONE);// 让他隐藏
			} else {
				setVisibleView(linear3_txt, linear1_txt, linear2_txt, linear0_txt, linear4_txt);
				setVisibleView1(img4, img1, img3, img2, img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);// 设置箭头向下

				isOPen4 = true;
				isOPen3 = false;
				isOPen2 = false;
				isOPen1 = false;
			}
		} else if (view.equals(linear4)) {
			// linear4 has no open flag, so each tap opens it and hides the other sections; it
			// never collapses.
			setVisibleView(linear4_txt, linear1_txt, linear2_txt, linear3_txt, linear0_txt);
			setVisibleView1(img5, img1, img3, img4, img2);
			linear6_txt.setVisibility(View.GONE);
			img6.setVisibility(View.VISIBLE);// 设置箭头向下
		} else if (view.equals(linear6)) {
			// linear6 hides all five other texts, shows its own, and swaps which arrow image is
			// visible.
			setVisibleView(linear3_txt, linear1_txt, linear2_txt, linear0_txt, linear4_txt);
			setVisibleView1(img1, img1, img3, img2, img5);
			linear3_txt.setVisibility(View.GONE);
			linear6_txt.setVisibility(View.VISIBLE);
			img6.setVisibility(View.GONE);
			img4.setVisibility(View.VISIBLE);// 设置箭头向上
		} else if(view.equals(submit)){
				// The order matters: the declaration answers are checked first, then the agreement
				// box, and only then is the order request sent.
				if(!isJump()){
					Dialog dialog1 = new AlertDialog.Builder(FxbHeDuiAty.this)
					.setMessage("您不满足投保条件！请确认所有健康告知健康告知提醒内容!").setPositiveButton("确 定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dlg, int sumth) {
						}
					}).create();
					dialog1.show();
				}else{
						if (checkbox.isChecked()) {
							getOrderId();
						}else{
							ShowMessage.displayToast(context, "请同意以上告知和声明");
						}
				}
		} else if(view.equals(mBtn_back)){
			finish();
		} else if(view.equals(bankbtn)){
			finish();
		} else if(view.equals(jkggtv)){//健康告知按钮
			// Derives the server root by cutting before "api" and dropping one more character, the
			// slash. The file name is then built from the product code; for "ENTML" the name is
			// "pflife_ENTML_health_items.pdf".
			String baseUrl = "http://wx.example/api/";
			// 去掉末尾的 "/api/"，得到服务器根地址
			String sUrl = baseUrl.substring(0,baseUrl.indexOf("api")-1)+"/upload/resource/insure/pflife"+"_"+zhengDeInfo.getProductCode()+"_"+"health_items.pdf";
			// If no app can open the link, the exception is dropped and nothing is shown.
			try {
				Intent in = new Intent("android.intent.action.VIEW",Uri.parse(sUrl));
				context.startActivity(in);
			} catch (Exception e) {

			}
		} else if(view.equals(zysmtv)){//注意事项说明
			
			String baseUrl = "http://wx.example/api/";
			// Built from the same root as the health link, with the product code as a query
			// parameter and an empty city code.
			String sUrl = baseUrl.substring(0,baseUrl.indexOf("api")-1)+"/announce?source=zdlife"+"&productCode="+zhengDeInfo.getProductCode()+"&cityCode="+"";
			Log.e("TAG",sUrl);
			try {
				Intent in = new Intent("android.intent.action.VIEW",Uri.parse(sUrl));
				context.startActivity(in);
			} catch (Exception e) {

			}
		}
	}

}
