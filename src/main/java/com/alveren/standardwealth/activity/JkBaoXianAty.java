/*
 * Shows one health-insurance product, lets the user pick sex, birth date, sum insured, coverage
 * period, payment years and payment method, and fetches a premium quote before handing the choices
 * to the application screen. initBody loads the product through initData, and every network call
 * parses its reply into the shared response field and posts a message code to mHandler, which
 * refills views on the UI thread. Spinner listeners and the date dialogs record selections and
 * send a premium request once isRequest passes. The same screen also offers sharing, listing or
 * delisting the product, and tabbed rich-text sections with attachment downloads.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySpinnerAdapter;
import com.alveren.standardwealth.bean.AttachmentBean;
import com.alveren.standardwealth.bean.BaoXianInfoRequestBean;
import com.alveren.standardwealth.bean.BaoXianInfoRequestModel;
import com.alveren.standardwealth.bean.ProductBean;
import com.alveren.standardwealth.bean.ProductRequest;
import com.alveren.standardwealth.bean.ProductRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.OpenfileFunction;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.model.BaoXianInfoResponse2;
import com.alveren.standardwealth.model.BaoXianInfoResponse3;
import com.alveren.standardwealth.model.InsuranceOperationRequest3;
import com.alveren.standardwealth.model.InsuranceOperationRequest3Bean;
import com.alveren.standardwealth.model.InsuranceOperationRequest4;
import com.alveren.standardwealth.model.InsuranceOperationRequest4Bean;
import com.alveren.standardwealth.model.InsurancePeriodBean;
import com.alveren.standardwealth.model.NameBean;
import com.alveren.standardwealth.model.PayWayBean;
import com.alveren.standardwealth.model.PayYearsBean;
import com.alveren.standardwealth.wheelview.DatePickWheelDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.request.domain.second.Suitable_croudBean;
import com.calrato.standardwealth.vo.response.domain.Safeguard_contentBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.alveren.standardwealth.common.Constants;

/**
 * 健康险
 */
public class JkBaoXianAty extends CenterBaseActivity implements View.OnClickListener {
	private Context context;
	private DisplayImageOptions options;
	private View view1, view2, view3, view4;
	private TextView text5, text6, text7, text8, text1;
	private LinearLayout detail_1, detail_2;
	private ScrollView scrollview;
	private RelativeLayout rel1, rel3, rel4;
	private LinearLayout layout;
	private Button product_datailjiabun, btnCallFinancial;
	private Spinner spinner2, spinner3, spinner4, spinner5;
	private ImageLoader imageLoader;
	private RadioGroup radiogroup, radiogroup2;
	private LayoutInflater inflater;
	private RadioButton gerenrb, jigourb, gerenrb2, jigourb2;
	private TextView zhongzhi_edit; // 输入的出生日期
	private String coverimgpath, sid;
	private String zhongzhi_editStr, sexStr, styleStr;// sexStr: 男还是女
	/**
	 * Selected values from the spinners; a trailing underscore marks a code or unit and a double
	 * underscore a display description of the same selection, and each is reset to empty when its
	 * spinner returns to the placeholder row.
	 */
	private String spinnerStr1, spinnerStr2, spinnerStr3, spinnerStr3_, spinnerStr3__;
	private String spinnerStr5;// 交费方式
	private String product_type;
	private Suitable_croudBean suitableCroud;// 年龄范围
	private List<Safeguard_contentBean> safeguard_content;
	private String isShowNone;
	private String productClause, productFeature, productReview, forInstance, insuredLiability;
	private List<AttachmentBean> attchmentBeans;
	private String spinnerStr5_, spinnerStr4,spinnerStr4_;
	private String surrenderDesc;
	private String claimsDescriptio;
	private String radiogroup2Str;
	private String isGiftInsurance;
	private String product_name;
	private String product_code;
	private FrameLayout diburl;
	private ImageView right;
	private String url;
	private String productSource;
	private TextView feiyong;
	private TextView productnametv;
	/**
	 * age is filled by isSuitableCroud and later sent to the application screen; the rest are
	 * scratch date parts.
	 */
	private int nowYear,age,y,day,month,year;
	private Calendar mycalendar,mycalendar2,mycalendar3;
	private Date mydate;
	
	/**
	 * Private message codes for mHandler, kept apart from the shared Constants codes: delist/list
	 * result, premium result, and the two spinner refills.
	 */
	private final int SXJIA = 2302;

	private final int FEIYONG = 2112;

	private final int FillSPINER = 2122;

	private final int FillSPINER2 = 2222;

	private String dateTime = "";

	/**
	 * Option lists backing the spinners; each spinner shows a placeholder at row 0, so row n maps
	 * to list index n - 1.
	 */
	private List<NameBean> annuityAge = new ArrayList<NameBean>();

	private List<InsurancePeriodBean> payYears = new ArrayList<InsurancePeriodBean>();

	private List<PayYearsBean> payWay_ = new ArrayList<PayYearsBean>();

	private List<PayWayBean> payWay = new ArrayList<PayWayBean>();

	private List<NameBean> insurancePeriod = new ArrayList<NameBean>();

	/**
	 * Whole pay-years entry picked on spinner4; getfxbJsonString sends this object rather than a
	 * single code.
	 */
	private PayYearsBean payYearsBean = new PayYearsBean();

	/**
	 * Shared by every request: each successful parse overwrites it, so handlers must read it
	 * before the next reply arrives.
	 */
	private BaoXianInfoResponse3 response;
	
	private ResponseCommonHead responseCommonHead;
	
	private MySpinnerAdapter adapater1,adapater2,adapater3,adapater4,adapater5;
	
	/**
	 * True once the matching spinner holds a real row (not the placeholder); isRequest needs all
	 * four.
	 */
	private boolean isSpin2,isSpin3,isSpin4,isSpin5;
	
	/**
	 * Only delegates; the screen is built in initBody, which the base activity invokes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void initBody() {
		// Reads the listing state, display flag and safeguard list from the launching intent, and
		// the product code and source from preferences, before initView uses them.
		context = this;
		product_type = getIntent().getStringExtra("product_type");
		isShowNone = getIntent().getStringExtra("isShowNone");
		safeguard_content = (List<Safeguard_contentBean>) getIntent()
				.getSerializableExtra("safeguard_content");
		// Layout must be inflated before initView looks up any view by id.
		inflateLaout(this, R.layout.jk_baoxian_layout, "FxbBaoXianAty");
		product_code = SharedPreferencesOper.getString(context, "product_code");
		productSource = SharedPreferencesOper.getString(context, "product_source");
		inflater = LayoutInflater.from(context);
		initView();
	}

	
	/**
	 * Passes the share SDK's login result to the handler registered for this request code; results
	 * with no such handler are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**根据requestCode获取对应的SsoHandler*/
		UMSsoHandler ssoHandler = ShareUtils.mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Wires views and listeners, sets the bottom margin of the scroll area by listing state, then
	 * starts the product load before the spinner listeners are attached; the reply arrives
	 * asynchronously, and the listeners ignore events until response is set.
	 */
	private void initView() {
		// Title includes the store owner's name only when one is stored.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))) {
			Utility.setTitle(JkBaoXianAty.this, "金融门店");
		} else {
			Utility.setTitle(JkBaoXianAty.this, SharedPreferencesOper.getString(context, "store_ower") + "的金融门店");
		}
		
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory(true).cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(5)).build();
		imageLoader = ImageLoader.getInstance();
		// Global image loader is initialized with default settings here before addtese displays
		// the cover image.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		LinearLayout include_titlebar = (LinearLayout) mActivity.findViewById(R.id.include_titlebar);
		right = (ImageView) include_titlebar.findViewById(R.id.shezhitv);
		right.setVisibility(View.VISIBLE);
		right.setImageResource(R.drawable.share_button_selector);
		right.setOnClickListener(this);
		this.zhongzhi_edit = (TextView) findViewById(R.id.zhongzhi_edit);
		zhongzhi_edit.setOnClickListener(this);
		feiyong = (TextView) findViewById(R.id.feiyong);
		productnametv = (TextView) findViewById(R.id.productnametv);
		// 富文本中显示的简介,特色,保障等
		text5 = (TextView) findViewById(R.id.text5);
		text6 = (TextView) findViewById(R.id.text6);
		text7 = (TextView) findViewById(R.id.text7);
		text8 = (TextView) findViewById(R.id.text8);
		text1 = (TextView) findViewById(R.id.text1);
		btnCallFinancial = (Button) findViewById(R.id.btnCallFinancial);// 立即投保按钮
		btnCallFinancial.setOnClickListener(this);
		view1 = (View) findViewById(R.id.view1);
		view2 = (View) findViewById(R.id.view2);
		view3 = (View) findViewById(R.id.view3);
		view4 = (View) findViewById(R.id.view4);

		rel1 = (RelativeLayout) findViewById(R.id.rel1);
		rel3 = (RelativeLayout) findViewById(R.id.rel3);
		rel4 = (RelativeLayout) findViewById(R.id.rel4);
		view1.setOnClickListener(this);
		view2.setOnClickListener(this);
		view3.setOnClickListener(this);
		view4.setOnClickListener(this);
		text5.setOnClickListener(this);
		text6.setOnClickListener(this);
		text7.setOnClickListener(this);
		text8.setOnClickListener(this);
		radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
		radiogroup2 = (RadioGroup) findViewById(R.id.radiogroup2);
		gerenrb = (RadioButton) findViewById(R.id.gerenrb);
		gerenrb2 = (RadioButton) findViewById(R.id.gerenrb2);
		jigourb = (RadioButton) findViewById(R.id.jigourb);
		jigourb2 = (RadioButton) findViewById(R.id.jigourb2);
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		spinner3 = (Spinner) findViewById(R.id.spinner3);
		spinner4 = (Spinner) findViewById(R.id.spinner4);
		spinner5 = (Spinner) findViewById(R.id.spinner5);
		scrollview = (ScrollView) findViewById(R.id.scrollview);
		detail_1 = (LinearLayout) findViewById(R.id.detail_1);
		layout = (LinearLayout) findViewById(R.id.layout);
		product_datailjiabun = (Button) findViewById(R.id.product_datailjiabun);
		product_datailjiabun.setOnClickListener(this);
		detail_2 = (LinearLayout) findViewById(R.id.zctzll);
		diburl = (FrameLayout) findViewById(R.id.diburl);
		mycalendar = Calendar.getInstance(Locale.CHINA);
		mycalendar2 = Calendar.getInstance(Locale.CHINA);
		mycalendar3 = Calendar.getInstance(Locale.CHINA);
		mydate = new Date();
		// Listed and unlisted products show the shelf button with the opposite action; any other
		// type hides detail_1 instead, and all three leave 65dp under the scroll area for the
		// bottom bar.
		if ("已上架商品".equals(product_type)) {
			product_datailjiabun.setText("下架");
			detail_2.setVisibility(View.GONE);
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params1.bottomMargin = Utility.dp2px(JkBaoXianAty.this, 65);
			scrollview.setLayoutParams(params1);
		} else if ("未上架商品".equals(product_type)) {
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params1.bottomMargin = Utility.dp2px(JkBaoXianAty.this, 65);
			scrollview.setLayoutParams(params1);
		} else {
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params1.bottomMargin = Utility.dp2px(JkBaoXianAty.this, 65);
			scrollview.setLayoutParams(params1);
			detail_1.setVisibility(View.GONE);
		}
		// When the bottom bar is hidden the margin is dropped to 0 so content fills the space.
		if ("yes".equals(isShowNone)) {
			diburl.setVisibility(View.GONE);
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params1.bottomMargin = Utility.dp2px(JkBaoXianAty.this, 0);
			scrollview.setLayoutParams(params1);
		}
		initShare();

		// 初始化
		this.initData();
		// 性别
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Sex codes sent to the server are "1" for gerenrb and "0" for jigourb.
				if (checkedId == R.id.gerenrb) {
					sexStr = "1";
				} else if (checkedId == R.id.jigourb) {
					sexStr = "0";
				}
			}
		});
		// 被保人
		radiogroup2Str = "4";
		radiogroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.gerenrb2) {
					radiogroup2Str = "4";
				} else if (checkedId == R.id.jigourb2) {
					radiogroup2Str = "1";
				}
			}
		});
		// 保额
		spinner2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Events before the product reply, such as those fired when adapters are attached,
				// are ignored; row 0 is the placeholder and clears the choice.
				if (response != null ) {
					if(position != 0){
						isSpin2 = true;
						if (insurancePeriod != null
							&& insurancePeriod.size() > 0) {
							spinnerStr2 = insurancePeriod.get(position - 1).getName();
						}
						// Re-quotes only when all four spinners are set, a birth date was chosen
						// and the product is not a gift.
						if (isRequest()) {
							initData2();
						}
					}else {
						isSpin2 = false;
						spinnerStr2 = "";
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		// 保障年限
		spinner3.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				if (response != null) {
					if(position != 0){
						isSpin3 = true;
						if (payYears != null && payYears.size() > 0) {
							spinnerStr3 = payYears.get(position - 1).getName();
							spinnerStr3_ = payYears.get(position - 1).getCode();
							spinnerStr3__ = payYears.get(position - 1).getCode_desc();
						}
						// For product ENTML, changing the coverage period with a birth date
						// present clears the payment-years spinner and premium, then initData4
						// fetches pay-year options valid for that period.
						if (!TextUtils.isEmpty(zhongzhi_edit.getText().toString().trim()) && "ENTML".equals(product_code)) {// 健康险选与否都请求
							
							clearSpinner4();
							feiyong.setText("");
							initData4();
						}
						
					}else {
						spinnerStr3 = "";
						isSpin3 = false;
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		// 缴费年限
		spinner4.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (response != null ) {
					if(position != 0){
						isSpin4 = true;
						if (payWay_ != null && payWay_.size() > 0) {
							// Keeps the whole entry for the quote request, and its unit code and
							// name for the application screen.
							payYearsBean = payWay_.get(position - 1);//健康险需要
							spinnerStr4 = payWay_.get(position - 1).getUnit_code();
							spinnerStr4_ = payWay_.get(position - 1).getName();
						}
						if (isRequest()) {
							initData2();
						}
					}else {
						spinnerStr4 = "";
						isSpin4 = false;
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		// 交费方式
		spinner5.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (response != null ) {
					if(position != 0){
						isSpin5 = true;
						if (payWay != null && payWay.size() > 0) {
							spinnerStr5 = payWay.get(position - 1).getCode();
							spinnerStr5_ = payWay.get(position - 1).getName();
						}
						if (isRequest()) {
							initData2();
						}
					}else {
						spinnerStr5 = "";
						isSpin5 = false;
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
	}

	/**
	 * Gate for a premium quote: not a gift product, all four spinners on real rows, and the
	 * birth-date text differs from zhongzhi_editStr, the age-range description shown by default,
	 * so no quote is sent until a date is chosen.
	 */
	private boolean isRequest() {
		return !("1".equals(isGiftInsurance)) 
				&& isSpin2 && isSpin3 && isSpin4 && isSpin5
				&& !zhongzhi_edit.getText().toString().equals(zhongzhi_editStr);
	}
	/**
	 * Same as isRequest without the gift check.
	 */
	private boolean isRequest2() {
		return isSpin2 && isSpin3 && isSpin4 && isSpin5
				&& !zhongzhi_edit.getText().toString().equals(zhongzhi_editStr);
	}
	
	/**
	 * Builds the share link from the stored sid, the URI-encoded store owner, the store mobile
	 * number and a fixed sub-type, and registers it with ShareUtils under the product name.
	 */
	private void initShare() {
		 product_name = SharedPreferencesOper.getString(context, "productName");
		String sid = SharedPreferencesOper.getString(context, "sid");
		String ower = SharedPreferencesOper.getString(context, "store_ower");
		String mobile_number = SharedPreferencesOper.getString(context, "store_mobile");
		String product_type_sub = "I5";
		url = "http://store.example/productDetial?id=" + sid
				+ "&ower=" + Uri.encode(ower) + "&mobile_number="
				+ mobile_number + "&product_type_sub=" + product_type_sub;
		ShareUtils.addShare(JkBaoXianAty.this, product_name, "", url);
	}

	/**
	 * Fills the screen from the product reply: caches tab texts, shows the age-range description
	 * as the birth-date placeholder, and marks gift products with a fixed zero premium before
	 * building the spinners and showing the features tab.
	 */
	private void fillData() {// 从服务器返回数据
		
		getShowText();

		coverimgpath = response.getResponseObject().getProduct().getCoverimgpath(); // 图片路径
		
		// Also kept as the sentinel isRequest compares against, and as the text restored when a
		// chosen date is out of range.
		zhongzhi_editStr = response.getResponseObject().getProduct().getSuitableCroudDesc(); // 投保时间
		zhongzhi_edit.setText(response.getResponseObject().getProduct().getSuitableCroudDesc());
		suitableCroud = response.getResponseObject().getProduct().getSuitableCroud(); // 年龄范围
		sid = response.getResponseObject().getProduct().getSid();
		isGiftInsurance = response.getResponseObject().getProduct().getIsGiftInsurance(); // 是否免费领取
		productnametv.setText(response.getResponseObject().getProduct().getProductName()); // 名称
		if("1".equals(isGiftInsurance)){
			btnCallFinancial.setText("免费领取");
			feiyong.setText("¥ 0");
		}
		List<NameBean> sex = response.getResponseObject().getProduct().getSex();
		// With one allowed sex, that button is pre-checked and the other hidden; with several,
		// male ("1") is the default; an empty or null list leaves sexStr unset.
		if (sex != null && sex.size() > 0) {
			if (sex.size() == 1) {
				NameBean namebean = sex.get(0);
				if ("女".equals(namebean.getName())) {
					jigourb.setChecked(true);
					gerenrb.setVisibility(View.GONE);
					
					sexStr = "0";
				} else if ("男".equals(namebean.getName())) {
					gerenrb.setChecked(true);
					jigourb.setVisibility(View.GONE);
					sexStr = "1";
				}
			} else {
				sexStr = "1";
			}
		}
		fillData2();
		addtese();
	}
	/**
	 * Builds the four spinners from the product reply, each as a placeholder plus one row per
	 * option; when a list has exactly one option it is auto-selected, which fires the listener and
	 * sets the matching flag once response is present.
	 */
	private void fillData2(){
		insurancePeriod = response.getResponseObject().getProduct().getInsuranceAmount();// 保额
		if (insurancePeriod != null && insurancePeriod.size() > 0) {
			String[] str = new String[insurancePeriod.size() + 1];
			str[0] = "请选择";
			for (int i = 0; i < insurancePeriod.size(); i++) {
				str[i + 1] = insurancePeriod.get(i).getName();
			}
			adapater2 = new MySpinnerAdapter(context,R.layout.my_spinner_item2, str);
			spinner2.setPrompt("请选择");
			adapater2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner2.setAdapter(adapater2);
			if(insurancePeriod.size() == 1){
				spinner2.setSelection(1);
			}
		}
		//保障期限
		payYears = response.getResponseObject().getProduct().getInsurancePeriod();
		if (payYears != null && payYears.size() > 0) {
			String[] str = new String[payYears.size() + 1];
			str[0] = "请选择";
			for (int i = 0; i < payYears.size(); i++) {
				// Coverage period rows show the code description, while the listener stores name,
				// code and description separately.
				str[i + 1] = payYears.get(i).getCode_desc();
			}
			adapater3 = new MySpinnerAdapter(context,R.layout.my_spinner_item2, str);
			spinner3.setPrompt("请选择");
			adapater3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner3.setAdapter(adapater3);
			if(payYears.size() == 1){
				spinner3.setSelection(1);
			}
		}
		payWay_ = response.getResponseObject().getProduct().getPayYears();
		if (payWay_ != null && payWay_.size() > 0) {
			String[] str = new String[payWay_.size() + 1];
			str[0] = "请选择";
			for (int i = 0; i < payWay_.size(); i++) {
				// Initial pay-years rows show the unit description; fillData3 and fillData4 show
				// the name instead.
				str[i + 1] = payWay_.get(i).getUnit_desc();
			}
			adapater4 = new MySpinnerAdapter(context,R.layout.my_spinner_item2, str);
			spinner4.setPrompt("请选择");
			adapater4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner4.setAdapter(adapater4);
			if(payWay_.size() == 1){
				spinner4.setSelection(1);
			}
			
		}
		payWay = response.getResponseObject().getProduct().getPayWay();
		if (payWay != null && payWay.size() > 0) {
			String[] str = new String[payWay.size() + 1];
			str[0] = "请选择";
			for (int i = 0; i < payWay.size(); i++) {
				str[i + 1] = payWay.get(i).getName();
			}
			adapater5 = new MySpinnerAdapter(context,R.layout.my_spinner_item2, str);
			spinner5.setPrompt("请选择");
			adapater5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner5.setAdapter(adapater5);
			if(payWay.size() == 1){
				spinner5.setSelection(1);
			}
		}
	}
	/**
	 * Rebuilds spinners from the datas block of a type-4 reply after a birth date is chosen from
	 * Datelistener; unlike fillData2 it does not auto-select a single sum-insured option and
	 * leaves the payment-method spinner as it was.
	 */
	private void fillData3(){//重新填充
		if(response.getResponseObject().getDatas() == null){
			ShowMessage.displayToast(context, "返回有错误");
			return;
		}
		insurancePeriod = response.getResponseObject().getDatas().getInsuranceAmountList();// 保额
		if (insurancePeriod != null && insurancePeriod.size() > 0) {
			String[] str = new String[insurancePeriod.size() + 1];
			str[0] = "请选择";
			for (int i = 0; i < insurancePeriod.size(); i++) {
				str[i + 1] = insurancePeriod.get(i).getName();
			}
			adapater2 = new MySpinnerAdapter(context,R.layout.my_spinner_item2, str);
			spinner2.setPrompt("请选择");
			adapater2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner2.setAdapter(adapater2);
		}
		
		payYears = response.getResponseObject().getDatas().getInsurancePeriodList();// 保障期限
		if (payYears != null && payYears.size() > 0) {
			String[] str = new String[payYears.size() + 1];
			str[0] = "请选择";
			for (int i = 0; i < payYears.size(); i++) {
				str[i + 1] = payYears.get(i).getCode_desc();
			}
			adapater3 = new MySpinnerAdapter(context,R.layout.my_spinner_item2, str);
			spinner3.setPrompt("请选择");
			adapater3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner3.setAdapter(adapater3);
			if(payYears.size() == 1){
				spinner3.setSelection(1);
			}
		}
		payWay_ = response.getResponseObject().getDatas().getPayYearList();
		if (payWay_ != null && payWay_.size() > 0) {
			String[] str = new String[payWay_.size() + 1];
			str[0] = "请选择";
			for (int i = 0; i < payWay_.size(); i++) {
				str[i + 1] = payWay_.get(i).getName();
			}
			adapater4 = new MySpinnerAdapter(context,R.layout.my_spinner_item2, str);
			spinner4.setPrompt("请选择");
			adapater4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner4.setAdapter(adapater4);
			if(payWay_.size() == 1){
				spinner4.setSelection(1);
			}
		}
	}
	/**
	 * Rebuilds only the payment-years spinner from a type-4 reply, used after the coverage period
	 * changes for ENTML.
	 */
	private void fillData4(){//重新填充
		if(response.getResponseObject().getDatas() == null){
			ShowMessage.displayToast(context, "返回有错误");
			return;
		}
		payWay_ = response.getResponseObject().getDatas().getPayYearList();
		if (payWay_ != null && payWay_.size() > 0) {
			String[] str = new String[payWay_.size() + 1];
			str[0] = "请选择";
			for (int i = 0; i < payWay_.size(); i++) {
				str[i + 1] = payWay_.get(i).getName();
			}
			adapater4 = new MySpinnerAdapter(context,R.layout.my_spinner_item2, str);
			spinner4.setPrompt("请选择");
			adapater4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner4.setAdapter(adapater4);
			if(payWay_.size() == 1){
				spinner4.setSelection(1);
			}
		}
	}
	/**
	 * Requests spinner options for the chosen birth date (operate type 4); success posts
	 * FillSPINER so fillData3 runs on the UI thread.
	 */
	private void initData3() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// Every request here follows one pattern: empty body means network error,
					// unparsable body means data error, resultCode "1" means success, and any
					// other code stores the server message in HttpConstants.errorInfo for the FAIL
					// toast. With no network the call is skipped silently.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, BaoXianInfoResponse3.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(FillSPINER);
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("http://store.example/api/insuranceOperation", getSpinnerJsonString());
		}
	}
	/**
	 * Like initData3 but sends the coverage period too and posts FillSPINER2, so only spinner4 is
	 * refilled.
	 */
	private void initData4() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, BaoXianInfoResponse3.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(FillSPINER2);
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("http://store.example/api/insuranceOperation", getSpinnerJsonString2());
		}
	}
	
	/**
	 * Loads the product detail; success posts LOAD_DATA and fillData builds the screen.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, BaoXianInfoResponse3.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("http://store.example/api/insuranceOperation", getProductInfoJsonString());
		}
	}
	/**
	 * Operate type 2 request with product, store and user ids from preferences; a missing uid is
	 * sent as an empty string.
	 */
	private String getProductInfoJsonString() {
		BaoXianInfoRequestModel jsonModel = new BaoXianInfoRequestModel();
		jsonModel.setOperateType("2");
		jsonModel.setTerminalType("3");

		BaoXianInfoRequestBean param = new BaoXianInfoRequestBean();

		param.setPid(SharedPreferencesOper.getString(context, "pid")); // 产品编码
		param.setProductId(SharedPreferencesOper.getString(context, "sid"));
		param.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "uid"))) {
			param.setUserId("");
		} else {
			param.setUserId(SharedPreferencesOper.getString(context, "uid"));
		}
		jsonModel.setRequestObject(param);
		Log.i("TAG", JsonUtil.getJson(jsonModel));
		return JsonUtil.getJson(jsonModel);
	}
	
	/**
	 * Requests a premium quote (operate type 3) for the current selections; FEIYONG shows the
	 * result.
	 */
	private void initData2() { // 保费计算
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, BaoXianInfoResponse3.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(FEIYONG);
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("http://store.example/api/insuranceOperation", getfxbJsonString());
		}
	}

	/**
	 * Collects sex, birth date, sum insured, coverage period and unit, payment method and the
	 * whole pay-years entry; spinnerStr1 is never assigned here, so receive age goes out as
	 * whatever it holds.
	 */
	private String getfxbJsonString() {
		InsuranceOperationRequest3 jsonModel = new InsuranceOperationRequest3();
		InsuranceOperationRequest3Bean param = new InsuranceOperationRequest3Bean();
		param.setProductCode(product_code); // 商品属性
		param.setSex(sexStr); // 性别
		param.setReceiveAge(spinnerStr1); // 领取年龄
		param.setAge(zhongzhi_edit.getText().toString().trim()); // 出生日期
		param.setPayYear(payYearsBean); // 缴费年限 spinnerStr4
		param.setPayWay(spinnerStr5);//缴费方式
		param.setInsuranceMoney(spinnerStr2); // 保额 spinnerStr2
		param.setInsurancePeriod(spinnerStr3); // 保障期限 spinnerStr3
		param.setInsurancePeriodUnit(spinnerStr3_);//期限类型
		param.setSourceCode(SharedPreferencesOper.getString(context, "product_source")); //产品跟据这个调用不同的参考

		jsonModel.setOperateType("3");
		jsonModel.setRequestObject(param);
		Log.i("TAG", JsonUtil.getJson(jsonModel));
		return JsonUtil.getJson(jsonModel);
	}
	
	/**
	 * Returns an empty body before the product reply exists; otherwise asks for options by birth
	 * date, product sid and source.
	 */
	private String getSpinnerJsonString() {
		if (response == null) {
			return "";
		}
		InsuranceOperationRequest4 jsonModel = new InsuranceOperationRequest4();
		InsuranceOperationRequest4Bean param = new InsuranceOperationRequest4Bean();
		param.setProductCode(product_code); // 商品属性
		param.setAge(zhongzhi_edit.getText().toString().trim()); // 出生日期
		param.setProductSid(sid);
		param.setSourceCode(SharedPreferencesOper.getString(context, "product_source"));
		
		jsonModel.setOperateType("4");
		jsonModel.setRequestObject(param);
		Log.i("TAG", JsonUtil.getJson(jsonModel));
		return JsonUtil.getJson(jsonModel);
	}
	

	/**
	 * Same as getSpinnerJsonString plus the chosen coverage period and unit, without the source
	 * code.
	 */
	private String getSpinnerJsonString2() {
		if (response == null) {
			return "";
		}
		InsuranceOperationRequest4 jsonModel = new InsuranceOperationRequest4();
		InsuranceOperationRequest4Bean param = new InsuranceOperationRequest4Bean();
		param.setProductCode(product_code); // 商品属性
		param.setAge(zhongzhi_edit.getText().toString().trim()); // 出生日期
		param.setProductSid(sid);
		param.setInsurancePeriod(spinnerStr3); // 保障期限 spinnerStr3
		param.setInsurancePeriodUnit(spinnerStr3_);//期限类型
		jsonModel.setOperateType("4");
		jsonModel.setRequestObject(param);
		Log.i("TAG", JsonUtil.getJson(jsonModel));
		return JsonUtil.getJson(jsonModel);
	}

	/**
	 * Sends the list/delist request with the JSON in the query string; success posts SXJIA, which
	 * toasts and closes the screen.
	 */
	private void initXSData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						responseCommonHead = JsonUtil.readValue(result, BaoXianInfoResponse2.class);
						if (responseCommonHead == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(responseCommonHead.getResultCode())) {
								mHandler.sendEmptyMessage(SXJIA);
							} else {
								HttpConstants.errorInfo = responseCommonHead.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("https://store.example/api/productUpOrDown" + "?param="+ getSXJsonString());
		}
	}

	private String getSXJsonString() {
		List<ProductBean> productIds = new ArrayList<ProductBean>();
		ProductRequest jsonModel = new ProductRequest();
		jsonModel.setTerminalType("3");
		ProductRequestModel param = new ProductRequestModel();
		// Operate type "2" takes a listed product down and "1" puts an unlisted one up; any other
		// type sends an empty type.
		if ("已上架商品".equals(product_type)) {
			param.setOperateType("2");
		} else if ("未上架商品".equals(product_type)) {
			param.setOperateType("1");
		}else{
			param.setOperateType("");
		}
		param.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		ProductBean productIds2 = new ProductBean();
		productIds2.setProductId(SharedPreferencesOper.getString(context, "sid"));
		productIds2.setProductName( "" );
		productIds2.setProductShortName("");
		productIds.add(productIds2);
		param.setProductIds(productIds);

		jsonModel.setRequestObject(param);
		return JsonUtil.getJson(jsonModel);
	}

	/**
	 * Empty adapter removes stale pay-year rows while initData4 fetches the new ones.
	 */
	private void clearSpinner4() {
		adapater4 = new MySpinnerAdapter(context,R.layout.my_spinner_item2, new String[]{});
		spinner4.setPrompt("请选择");
		adapater4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner4.setAdapter(adapater4);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCallFinancial:// 马上投保

			// No stored user type means not logged in, so the login screen opens instead.
			if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "userType"))) {
				Intent intent = new Intent(context, LoginAty.class);
				intent.putExtra("isFromFirst", true);
				intent.putExtra("isLoginFinish", true);
				context.startActivity(intent);
			}else {
				// Empty premium text means no quote yet; gift products pass because fillData set
				// "¥ 0".
				if (TextUtils.isEmpty(feiyong.getText().toString())) {
					ShowMessage.displayToast(context, "请选择");
					return;
				}
				Intent intent = new Intent(context, JKWriteAty.class);
				// Premium is passed as the bare number, with the "¥ " prefix removed.
				intent.putExtra("premium", feiyong.getText().toString().replace("¥ ", "").trim());
				intent.putExtra("productName", product_name);
				intent.putExtra("productCode", product_code);
				intent.putExtra("productSource", productSource);
				intent.putExtra("productId", sid);
				intent.putExtra("amount", spinnerStr2);
				intent.putExtra("insPeriod", spinnerStr3);
				intent.putExtra("applyNum", "1");
				intent.putExtra("nowyear", "" + Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR));
				intent.putExtra("age", age);

				
				intent.putExtra("birthday", zhongzhi_edit.getText().toString());
				intent.putExtra("sexCode", sexStr);
				
				intent.putExtra("spinnerStr5_", spinnerStr5_);// 用于显示的
				intent.putExtra("spinnerStr3__", spinnerStr3__);
				
				
				intent.putExtra("isGiftInsurance", isGiftInsurance);
				
				intent.putExtra("chargeYear", spinnerStr4_);//此为缴费年限
				intent.putExtra("chargeYearFlag", spinnerStr4);//此为标志
				intent.putExtra("coverageYearFlag", spinnerStr3_);//此为标志
				intent.putExtra("getYear", "");
				intent.putExtra("planFreq", "");
				
				
				context.startActivity(intent);
			}
			
			break;
		case R.id.shezhitv:
			// Drops several platforms from the share panel before opening it.
			ShareUtils.mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.FACEBOOK,
					SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT);
			ShareUtils.mController.openShare((Activity) context, false);
			break;
		case R.id.product_datailjiabun:
			// Dialog wording follows the listing state; only the confirm button calls initXSData,
			// and the dialog cannot be dismissed by back or an outside tap.
			String sts = "";
			if ("已上架商品".equals(product_type)) {
				sts = "下架";
			} else if ("未上架商品".equals(product_type)) {
				sts = "上架";
			}
			Dialog dg = new AlertDialog.Builder(JkBaoXianAty.this)
					.setTitle("提示").setMessage("确定" + sts + "吗?")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							initXSData();
						}
					}).create();
			dg.setCancelable(false);
			dg.show();
			break;
		// Each of the four tabs shows its own underline view, turns its label orange and the
		// others black, then rebuilds the shared content area.
		case R.id.text5:
			view1.setVisibility(View.VISIBLE);
			view2.setVisibility(View.INVISIBLE);
			view3.setVisibility(View.INVISIBLE);
			view4.setVisibility(View.INVISIBLE);
			text5.setTextColor(Color.parseColor("#ff6600"));
			text6.setTextColor(Color.BLACK);
			text7.setTextColor(Color.BLACK);
			text8.setTextColor(Color.BLACK);
			addtese();// 特色
			break;
		case R.id.text6:
			view1.setVisibility(View.INVISIBLE);
			view2.setVisibility(View.VISIBLE);
			view3.setVisibility(View.INVISIBLE);
			view4.setVisibility(View.INVISIBLE);
			text6.setTextColor(Color.parseColor("#ff6600"));
			text5.setTextColor(Color.BLACK);
			text7.setTextColor(Color.BLACK);
			text8.setTextColor(Color.BLACK);
			addxuzhi();// 续致
			break;
		case R.id.text7:
			view1.setVisibility(View.INVISIBLE);
			view2.setVisibility(View.INVISIBLE);
			view3.setVisibility(View.VISIBLE);
			view4.setVisibility(View.INVISIBLE);
			text7.setTextColor(Color.parseColor("#ff6600"));
			text6.setTextColor(Color.BLACK);
			text5.setTextColor(Color.BLACK);
			text8.setTextColor(Color.BLACK);
			addshuoming();// 说明
			break;
		case R.id.text8:
			view1.setVisibility(View.INVISIBLE);
			view2.setVisibility(View.INVISIBLE);
			view3.setVisibility(View.INVISIBLE);
			view4.setVisibility(View.VISIBLE);
			text8.setTextColor(Color.parseColor("#ff6600"));
			text6.setTextColor(Color.BLACK);
			text7.setTextColor(Color.BLACK);
			text5.setTextColor(Color.BLACK);
			addliucheng();// 流程
			break;
		// Birth date is picked from the wheel dialog, not typed.
		case R.id.zhongzhi_edit:
			showWheelView();
			break;
		default:
			break;
		}
	}

	/**
	 * Features tab; each section heading is hidden along with its text when the text is empty.
	 */
	private void addtese() {// 特色

		// All tab builders clear layout first so only one tab's content is shown.
		if (layout.getChildCount() > 0) {
			layout.removeAllViews();
		}
		LinearLayout lltese = (LinearLayout) inflater.inflate(R.layout.fxb_chanpintese, null);
		if (!TextUtils.isEmpty(coverimgpath)) {
			ImageView imag = (ImageView) lltese.findViewById(R.id.imag);
			imageLoader.displayImage(coverimgpath, imag, options);
		}
		TextView tesetext = (TextView) lltese.findViewById(R.id.text1);
		TextView teseword1 = (TextView) lltese.findViewById(R.id.text2);
		TextView teseword2 = (TextView) lltese.findViewById(R.id.text3);
		TextView teseword3 = (TextView) lltese.findViewById(R.id.text4);
		TextView test_01 = (TextView) lltese.findViewById(R.id.text5);
		TextView test_02 = (TextView) lltese.findViewById(R.id.text6);
		TextView test_03 = (TextView) lltese.findViewById(R.id.text7);
		TextView test_04 = (TextView) lltese.findViewById(R.id.text8);

		if (!TextUtils.isEmpty(productFeature)) {
			tesetext.setText(productFeature);
		} else {
			tesetext.setVisibility(View.GONE);
			test_01.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(productReview)) {
			teseword1.setText(productReview);
		} else {
			teseword1.setVisibility(View.GONE);
			test_02.setVisibility(View.GONE);
		}

		// Joins safeguard entries as name plus amount, one per line, with no trailing newline:
		// entries ("A","10") and ("B","20") give "A10\nB20".
		if (safeguard_content != null && safeguard_content.size() > 0) {
			String str = "";
			// 特色中需要在最后去掉"\n";
			for (int i = 0; i < safeguard_content.size(); i++) {
				if (i != safeguard_content.size() - 1) {
					str = str + safeguard_content.get(i).getName() + safeguard_content.get(i).getAmount() + "\n";
				} else {
					str = str + safeguard_content.get(i).getName() + safeguard_content.get(i).getAmount();
				}
			}
			teseword2.setText(str);
		} else {
			teseword2.setVisibility(View.GONE);
			test_03.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(insuredLiability)) {
			teseword3.setText(insuredLiability);
		} else {
			teseword3.setVisibility(View.GONE);
			test_04.setVisibility(View.GONE);
		}
		layout.addView(lltese);
	}

	/**
	 * Tab with the sample and clause texts, each hidden with its heading when empty.
	 */
	private void addxuzhi() {// 续致
		if (layout.getChildCount() > 0) {
			layout.removeAllViews();
		}
		LinearLayout layou = (LinearLayout) inflater.inflate(R.layout.fxb_xuzhi, null);
		TextView proces = (TextView) layou.findViewById(R.id.text1);// 模板说明
		TextView pro = (TextView) layou.findViewById(R.id.text2);// 条款
		TextView test_01 = (TextView) layou.findViewById(R.id.text5);
		TextView test_02 = (TextView) layou.findViewById(R.id.text6);
		if (!TextUtils.isEmpty(forInstance)) {
			proces.setText(forInstance);
		} else {
			proces.setVisibility(View.GONE);
			test_01.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(productClause)) {
			pro.setText(productClause);
		} else {
			pro.setVisibility(View.GONE);
			test_02.setVisibility(View.GONE);
		}
		layout.addView(layou);
	}

	/**
	 * Copies the tab texts and attachments out of response while it still holds the product reply,
	 * since later quote replies overwrite response.
	 */
	private void getShowText() {// 不能在handle里赋值，因为切换太快的话，显示不出来
		claimsDescriptio = response.getResponseObject().getProduct().getClaimsDescription();// 说明
		surrenderDesc = response.getResponseObject().getProduct().getSurrenderDesc();// 流程
		productClause = response.getResponseObject().getProduct().getProductClause();// 条款
		forInstance = response.getResponseObject().getProduct().getForInstance();// 模板
		insuredLiability = response.getResponseObject().getProduct().getInsuredLiability();// 保障
		productFeature = response.getResponseObject().getProduct().getProductFeature();// 特色
		productReview = response.getResponseObject().getProduct().getProductReview();// 点评
		attchmentBeans = response.getResponseObject().getAttachment();
	}

	/**
	 * Claims tab; the heading is hidden when there is no claims text.
	 */
	private void addshuoming() {// 说明
		if (layout.getChildCount() > 0) {
			layout.removeAllViews();
		}
		LinearLayout layou = (LinearLayout) inflater.inflate(R.layout.fxb_shuoming, null);
		TextView proces = (TextView) layou.findViewById(R.id.text1);// 理赔说明
		TextView tese_linear1 = (TextView) layou.findViewById(R.id.tese_linear1);

		if (!TextUtils.isEmpty(claimsDescriptio)) {
			proces.setText(claimsDescriptio);
		} else {
			proces.setVisibility(View.GONE);
			tese_linear1.setVisibility(View.GONE);
		}
		layout.addView(layou);
	}

	/**
	 * Process tab plus one row per attachment; the attachment heading is hidden when the list is
	 * null or empty.
	 */
	private void addliucheng() {// 流程 + 附件信息
		if (layout.getChildCount() > 0) {
			layout.removeAllViews();
		}
		LinearLayout layou = (LinearLayout) inflater.inflate(R.layout.fxb_tuibaoliucheng, null);
		TextView proces = (TextView) layou.findViewById(R.id.text1);// 流程
		TextView test_01 = (TextView) layou.findViewById(R.id.test_01);
		TextView tese_linear1 = (TextView) layou.findViewById(R.id.tese_linear1);
		if (!TextUtils.isEmpty(surrenderDesc)) {
			proces.setText(surrenderDesc);
		} else {
			tese_linear1.setVisibility(View.GONE);
			proces.setVisibility(View.GONE);
		}
		final LinearLayout fujianll = (LinearLayout) layou.findViewById(R.id.fujianxinxill);// 附件
		if (fujianll.getChildCount() > 0) {
			fujianll.removeAllViews();
		}
		if (attchmentBeans != null && attchmentBeans.size() > 0) {
			for (int i = 0; i < attchmentBeans.size(); i++) {
				final AttachmentBean attchmentBean = attchmentBeans.get(i);
				View attchView = inflater.inflate(R.layout.wutong_attachment_item, null); // 获取到对应的布局样式
				TextView titleView = (TextView) attchView.findViewById(R.id.wutongatt_name);
				final TextView wutongatt_savepath = (TextView) attchView.findViewById(R.id.wutongatt_savepath);
				final Button downloadBtn = (Button) attchView.findViewById(R.id.wutongatt_download);// 文件下载按钮
				// Button tag tracks download state: "" idle, "loading" in progress, "open" once a
				// file path is saved.
				downloadBtn.setTag("");
				downloadBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// Taps on a download in progress are ignored.
						if (downloadBtn.getText().equals("下载") && downloadBtn.getTag().equals("loading")) {

						} else if (downloadBtn.getText().equals("打开") && downloadBtn.getTag().equals("open")) {
							startActivity(OpenfileFunction.openFile(wutongatt_savepath.getText().toString()));

						} else {
							// Marked loading before starting so repeat taps do nothing; a failed
							// download resets the tag so the user can retry.
							downloadBtn.setTag("loading");
							DownLoadAttachmentUtil util = new DownLoadAttachmentUtil(context, attchmentBean.getAttachname(), new DownLoadAttachmentUtil.DownLoadAttachmentListener() {

								@Override
								public void downloadlistener(boolean isfinshed, String filePath) {
									if (isfinshed) {
										ShowMessage.displayToast(context, "下载完成，请点击打开");
										downloadBtn.setText("打开");
										downloadBtn.setTag("open");
										wutongatt_savepath.setText(filePath);
									} else {
										ShowMessage.displayToast(context, "下载失败！");
										downloadBtn.setTag("");
									}
								}

								@Override
								public void downloadProgresslistener(Integer progress) {

								}
							});
							util.execute(attchmentBean.getAttachpath());
						}
					}
				});

				titleView.setText(attchmentBean.getAttachname());
				LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				fujianll.addView(attchView, linearParams);
			}
		} else {
			test_01.setVisibility(View.GONE);
			
		}

		layout.addView(layou);
	}

	
	//输入日期的正确性验证
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Checks a yyyy-MM-dd birth date against the product's age range and stores the age on the
	 * way; false for a future date or a missing range.
	 */
	private boolean isSuitableCroud(String birthDate) {  
		Date b_date = null; // 出生日期  
		Date n_date = null; // 当前日期  
		// Today is formatted and parsed back so it carries no time of day and compares by date
		// only.
		String n_dateStr = dateFormat.format(new Date());
		try {
			b_date = dateFormat.parse(birthDate);
			n_date = dateFormat.parse(n_dateStr); 
		} catch (ParseException e) {
			e.printStackTrace();

		}
		if (b_date.after(n_date)) { // 判断用户输入的出生日期是否大于当前时间  
			return false;
		}
		if (suitableCroud == null) {
			ShowMessage.displayToast(context, "后台返回信息有错,请重新选择产品");
			return false;
		}
		// 年龄为当前年份减去出生年份，当年未过生日再减一
		age = n_date.getYear() - b_date.getYear();
		if (n_date.getMonth() < b_date.getMonth()
				|| (n_date.getMonth() == b_date.getMonth() && n_date.getDate() < b_date.getDate())) {
			age--;
		}
		Log.e("TAG", age+"----");
		mycalendar.setTime(n_date);
		mycalendar2.setTime(n_date);
		Date date2 = n_date;
		Date date3 = n_date;
		// Each bound is tomorrow minus the start or end age in days ("1"), months ("2") or years
		// ("3"); any other unit code leaves the bound at today.
		mycalendar.add(Calendar.DATE, 1);// 加一天
		if (suitableCroud.getStartUnitCode().equals("1")) {// 天
			int v = Integer.parseInt(suitableCroud.getStartAge());
			mycalendar.add(Calendar.DATE, -v);// 减去天数
			date2 = mycalendar.getTime();

		} else if (suitableCroud.getStartUnitCode().equals("2")) {// 月
			int v = Integer.parseInt(suitableCroud.getStartAge());
			mycalendar.add(Calendar.MONTH, -v);
			date2 = mycalendar.getTime();
		} else if (suitableCroud.getStartUnitCode().equals("3")) {// 年
			int v = Integer.parseInt(suitableCroud.getStartAge());
			mycalendar.add(Calendar.YEAR, -v);
			date2 = mycalendar.getTime();
		}
		mycalendar2.add(Calendar.DATE, 1);// 加一天
		if (suitableCroud.getEndUnitCode().equals("1")) {// 天
			int v = Integer.parseInt(suitableCroud.getEndAge());
			mycalendar2.add(Calendar.DATE, -v);
			date3 = mycalendar2.getTime();
		} else if (suitableCroud.getEndUnitCode().equals("2")) {// 月
			int v = Integer.parseInt(suitableCroud.getEndAge());
			mycalendar2.add(Calendar.MONTH, -v);
			date3 = mycalendar2.getTime();
		} else if (suitableCroud.getEndUnitCode().equals("3")) {// 年
			int v = Integer.parseInt(suitableCroud.getEndAge());
			mycalendar2.add(Calendar.YEAR, -v);
			date3 = mycalendar2.getTime();
		}
		Log.e("TAG", date2.toLocaleString()+"--"+date3.toLocaleString());
		
		// Birth must be strictly before the start bound and strictly after the end bound: with a
		// start of 18 years, date2 is tomorrow minus 18 years, so someone turning 18 today passes
		// and someone turning 18 tomorrow does not.
		return (date2.after(b_date) && date3.before(b_date)) ;
	}
	
	private DatePickWheelDialog datePickWheelDialog;

	private void showWheelView() {

		// Opens a new dialog only when none is showing, so repeat taps do not stack dialogs.
		if (datePickWheelDialog == null || !datePickWheelDialog.isShowing()) {
			datePickWheelDialog = new DatePickWheelDialog.Builder(this)
					.setPositiveButton("确定", new android.view.View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Calendar c = datePickWheelDialog.getSetCalendar();
							// Calendar is turned into a date string by Utility.getFormatTime;
							// isSuitableCroud parses it as yyyy-MM-dd.
							String reserveSignDateString = Utility.getFormatTime(c);//医生预约的时间字符串
							if (isSuitableCroud(reserveSignDateString)) {
								Date date = new Date();
								mycalendar3.setTime(date);
								mycalendar3.get(Calendar.YEAR);
								int nowMonth = mycalendar3.get(Calendar.MONTH);
								int nowDay = mycalendar3.get(Calendar.DAY_OF_MONTH);
								int monthDiff = nowMonth - month;
								int dayDiff = nowDay - day;
								
								zhongzhi_edit.setText(reserveSignDateString);
								// A new date clears the old quote; gift products keep the zero
								// premium.
								feiyong.setText("1".equals(isGiftInsurance) ? "¥ 0" : "");// 赠险不算保费，仍是¥ 0
								if (isRequest()) {
									initData2();
								}
								
							} else {

								// Out of range: the placeholder is restored, so isRequest stays
								// false until a valid date is chosen.
								zhongzhi_edit.setText(zhongzhi_editStr);
								ShowMessage.displayToast(context, "输入的出生日期不在承保范围内");
							}
							datePickWheelDialog.dismiss();
						}
					}).setTitle("请选择日期").setNegativeButton("取消", null).create();
			
			datePickWheelDialog.getWindow().setGravity(Gravity.BOTTOM);
			datePickWheelDialog.show();
		}

	}

	/**
	 * Created on the thread that builds the activity, so every reply handled here updates views on
	 * that thread.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case SXJIA:
				if ("已上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "下架成功!");
				} else if ("未上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "上架成功!");
				}
				finish();
				break;
			case FEIYONG:// 保费
				if(response != null){
					// Shows the quoted premium with a "¥ " prefix.
					feiyong.setText("¥ "+response.getResponseObject().getPremium().getInsurancePremium());
				}
				if ("ENTML".equals(product_code)) {
					//不满足下限(如果满足下限，计算本来就是正确的)
					if (Float.parseFloat(feiyong.getText().toString().replace("¥", "").trim()) < Float.parseFloat("660")) {
						ShowMessage.displayToast(context, "最低保费为660元，请重新选择！");
					}
				}
				
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			case Constants.LOAD_DATA:
				// Product reply: build the whole screen.
				fillData();
				break;
				
			case FillSPINER:
				fillData3();
				break;
				
			case FillSPINER2:
				fillData4();
				break;
			default:
				break;
			}
		}
	};

	private DatePickerDialog dpd2 = null;

	/**
	 * Alternative date picker: formats the picked date with zero padding, validates it and, if in
	 * range, refreshes spinner options through initData3 rather than requesting a quote.
	 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
			DatePicker datePicker = dpd2.getDatePicker();
			year = datePicker.getYear();
			int month = datePicker.getMonth();
			int day = datePicker.getDayOfMonth();
			// 月、日补零
			dateTime = year + "-" + (month + 1) + "-" + day;
			if (month <= 9 && day <= 9) {
				dateTime = year + "-0" + (month + 1) + "-0" + day;
			}
			if (month <= 9 && day > 9) {
				dateTime = year + "-0" + (month + 1) + "-" + day;
			}
			if (month >= 9 && day <= 9) {
				dateTime = year + "-" + (month + 1) + "-0" + day;
			}
			if (isSuitableCroud(dateTime)) {
				Date date = new Date();
				mycalendar3.setTime(date);
				mycalendar3.get(Calendar.YEAR);
				int nowMonth = mycalendar3.get(Calendar.MONTH);
				int nowDay = mycalendar3.get(Calendar.DAY_OF_MONTH);
				int monthDiff = nowMonth - month;
				int dayDiff = nowDay - day;
				zhongzhi_edit.setText(dateTime);
				// Premium is cleared because the options will be rebuilt for the new date.
				feiyong.setText("");
				initData3();
			} else {
				zhongzhi_edit.setText(zhongzhi_editStr);
				ShowMessage.displayToast(context, "输入的出生日期不在承保范围内");
			}
		}
	};

}
