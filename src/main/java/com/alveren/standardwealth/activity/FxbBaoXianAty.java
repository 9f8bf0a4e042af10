/*
 * Shows one insurance product's detail page. From it the user picks options and a birth date, gets
 * a premium quote and moves on to a write-up screen; a store owner can also list or delist the
 * product, and anyone can share it. initBody reads the intent and preferences, then initView wires
 * the views and calls initData, which requests product info (operate type "2"). Each network reply
 * is parsed into the shared `response` field and posted to mHandler as a message code, and the
 * handler then runs fillData, fillData3, fillData4 or the premium update on the main thread.
 * Spinner choices set the isSpin flags and spinnerStr fields. Once all are set and a birth date is
 * picked, initData2 asks for a premium (type "3"). A birth-date change calls initData3 (type "4")
 * to reload the options. Every reply overwrites `response`, so later code reads whichever reply
 * arrived last.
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
 * 赋兴保的保险界面
 */
public class FxbBaoXianAty extends CenterBaseActivity implements View.OnClickListener {
	/**
	 * Product sid from the loaded product. It goes into the type-4 option requests and is passed
	 * on as productId.
	 */
	private String sid;
	private Button btnCallFinancial, product_datailjiabun;
	private LinearLayout layout, detail_1,detail_2;
	private FrameLayout diburl;
	private ImageView right;
	private LayoutInflater inflater;
	private View view1, view2, view3,view4;
	private Context context;
	private TextView text1, text5, text6, text7,text8,productnametv,feiyong;
	/**
	 * product_type comes from the intent and picks listed, unlisted or plain-detail mode.
	 * product_code is read from shared preferences in initBody and compared against "ENTML" for
	 * the special pay-year and minimum-premium rules.
	 */
	private String product_code, product_name, product_type;// 传递过来的
	private String url;// 用于分享的url
	private Spinner spinner2, spinner3, spinner4, spinner5;
	private String coverimgpath;// 产品图片
	private String claimsDescriptio, surrenderDesc, productClause, forInstance, insuredLiability, productFeature,
			productReview;// 产品说明,注意事项,流程需要用到的参数
	private String isShowNone;// 为yes时隐藏底部栏
	private ScrollView scrollview;
	private RelativeLayout rel1, rel3, rel4;
	/**
	 * spinnerStr2 holds the amount name, spinnerStr3/spinnerStr3_ the period name/code,
	 * spinnerStr4/spinnerStr4_ the pay-year unit code/name, and spinnerStr5 the pay-way code. An
	 * empty string means the placeholder row is selected.
	 */
	private String spinnerStr1, spinnerStr2, spinnerStr3, spinnerStr3_, spinnerStr4, spinnerStr4_, spinnerStr5,
			styleStr, sexStr, radiogroup2Str;// 用于查询-------------------------传到选择产品
	/**
	 * "1" marks a gift product. It gets no premium query, shows "¥ 0" and uses a free-claim button
	 * label.
	 */
	private String isGiftInsurance;
	private String productSource;// 产品来源
	/**
	 * Private message codes for mHandler, one per kind of async reply: list/delist, premium,
	 * option reload and pay-year reload.
	 */
	final private int SXJIA = 2302, FEIYONG = 2112, FillSPINER = 2122,FillSPINER2=2222;

	private MySpinnerAdapter adapater1, adapater2, adapater3, adapater4, adapater5;
	/**
	 * Each flag is true while its spinner is on a real option (position > 0). All four must be
	 * true before isRequest allows a premium query.
	 */
	private boolean isSpin2 = false, isSpin3 = false, isSpin4 = false, isSpin5 = false;
	/**
	 * zhongzhi_editStr keeps the server's suitable-crowd description, which the birth-date field
	 * shows until a date is picked. isRequest treats "field text equals this" as "no birth date
	 * chosen yet".
	 */
	private String dateTime = "", zhongzhi_editStr;
	private Date mydate;
	// 时间控件
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private ResponseCommonHead responseCommonHead;
	/**
	 * Shared by all four product requests. Each callback replaces it, so fillData3, fillData4 and
	 * the premium handler read the reply that triggered them.
	 */
	private BaoXianInfoResponse3 response;
	// spiner选项
	private List<NameBean> annuityAge = new ArrayList<NameBean>();
	private List<InsurancePeriodBean> payYears = new ArrayList<InsurancePeriodBean>();
	private List<PayYearsBean> payWay_ = new ArrayList<PayYearsBean>();
	private List<PayWayBean> payWay = new ArrayList<PayWayBean>();
	private List<NameBean> insurancePeriod = new ArrayList<NameBean>();
	/**
	 * The selected pay-year bean, sent whole in the premium request rather than as separate codes.
	 */
	private PayYearsBean payYearsBean = new PayYearsBean();
	private TextView zhongzhi_edit;
	/**
	 * Age bounds (start/end age plus unit codes) from the product, checked by isSuitableCroud.
	 */
	private Suitable_croudBean suitableCroud;
	private RadioGroup radiogroup, radiogroup2;
	private RadioButton gerenrb, gerenrb2, jigourb, jigourb2;
	private List<AttachmentBean> attchmentBeans;
	/**
	 * mycalendar works out the lower-age bound, mycalendar2 the upper bound and mycalendar3
	 * today's date. Each is reset with setTime before use.
	 */
	private Calendar mycalendar, mycalendar2, mycalendar3;// 原始 第二个 日历操作对象
	private int year, month, day, nowYear;
	private DisplayImageOptions options; // DisplayImageOptions是用于设置图片显示的类
	private ImageLoader imageLoader;
	private DatePickWheelDialog datePickWheelDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All setup lives in the initBody override, not here.
		super.onCreate(savedInstanceState);
	}

	/**
	 * Order matters here. product_type and isShowNone must be read before initView branches on
	 * them, and inflateLaout must run before initView looks up its views.
	 */
	@Override
	protected void initBody() {
		context = this;
		product_type = getIntent().getStringExtra("product_type");
		isShowNone = getIntent().getStringExtra("isShowNone");
		// The coverage lines come from the launching intent, not from the server reply. addtese
		// renders them.
		safeguard_content = (List<Safeguard_contentBean>) getIntent().getSerializableExtra("safeguard_content");// 取到服务器下发的保障范围的内容;
		inflateLaout(this, R.layout.fxb_baoxian_layout, "FxbBaoXianAty");
		// product_code and product_source are read from shared preferences, so they reflect
		// whatever product was stored last.
		product_code = SharedPreferencesOper.getString(context, "product_code");
		productSource = SharedPreferencesOper.getString(context, "product_source");
		inflater = LayoutInflater.from(context);
		initView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = ShareUtils.mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	private void initView() {
		// The title includes the store owner's name when one is stored, otherwise it falls back to
		// a generic label.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))) {
			Utility.setTitle(this, "金融门店");
		} else {
			Utility.setTitle(this, SharedPreferencesOper.getString(context, "store_ower") + "的金融门店");
		}
		// 图片
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(5)).build();
		// imageLoader
		imageLoader = ImageLoader.getInstance();
		// Sets up the image loader with the library's default configuration before addtese calls
		// displayImage.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));

		// The share icon lives in the shared title bar. Its clicks arrive in onClick under
		// R.id.shezhitv.
		right = (ImageView) ((LinearLayout) mActivity.findViewById(R.id.include_titlebar)).findViewById(R.id.shezhitv);
		right.setVisibility(View.VISIBLE);
		right.setImageResource(R.drawable.share_button_selector);
		right.setOnClickListener(this);
		// 以下控件是在主布局中的控件
		zhongzhi_edit = (TextView) findViewById(R.id.zhongzhi_edit);
		zhongzhi_edit.setOnClickListener(this);
		feiyong = (TextView) findViewById(R.id.feiyong);
		productnametv = (TextView) findViewById(R.id.productnametv);
		text5 = (TextView) findViewById(R.id.text5);
		text6 = (TextView) findViewById(R.id.text6);
		text7 = (TextView) findViewById(R.id.text7);
		text8 = (TextView) findViewById(R.id.text8);
		text1 = (TextView) findViewById(R.id.text1);
		btnCallFinancial = (Button) findViewById(R.id.btnCallFinancial);
		btnCallFinancial.setOnClickListener(this);
		view1 = findViewById(R.id.view1);
		view2 = findViewById(R.id.view2);
		view3 = findViewById(R.id.view3);
		view4 = findViewById(R.id.view4);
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
		// 下拉列表
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		spinner3 = (Spinner) findViewById(R.id.spinner3);
		spinner4 = (Spinner) findViewById(R.id.spinner4);
		spinner5 = (Spinner) findViewById(R.id.spinner5);

		scrollview = (ScrollView) findViewById(R.id.scrollview);

		detail_1 = (LinearLayout) findViewById(R.id.detail_1);

		/* add layout */
		layout = (LinearLayout) findViewById(R.id.layout);

		/* product buy _dettail */
		product_datailjiabun = (Button) findViewById(R.id.product_datailjiabun);
		product_datailjiabun.setOnClickListener(this);

		detail_2 = (LinearLayout) findViewById(R.id.zctzll);
		diburl = (FrameLayout) findViewById(R.id.diburl);

		mycalendar = Calendar.getInstance(Locale.CHINA);
		mycalendar2 = Calendar.getInstance(Locale.CHINA);
		mycalendar3 = Calendar.getInstance(Locale.CHINA);
		mydate = new Date();// 获取系统的当前时间
		// Listed and unlisted modes relabel the action button as "下架" or "上架" and hide the panel
		// with id zctzll. Plain-detail mode hides detail_1 instead. All three reserve a 65dp
		// bottom margin for the bottom bar.
		if ("已上架商品".equals(product_type)) {
			product_datailjiabun.setText("下架");
			detail_2.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams2.bottomMargin = Utility.dp2px(this, 65);// px;
			scrollview.setLayoutParams(layoutParams2);
		} else if ("未上架商品".equals(product_type)) {
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");
			RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams2.bottomMargin = Utility.dp2px(this, 65);// px;
			scrollview.setLayoutParams(layoutParams2);
		} else {// 产品详情
			RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams2.bottomMargin = Utility.dp2px(this, 65);// px;
			scrollview.setLayoutParams(layoutParams2);
			detail_1.setVisibility(View.GONE);
		}
		// isShowNone "yes" hides the bottom bar and replaces the earlier layout params with a zero
		// bottom margin.
		if ("yes".equals(isShowNone)) {
			diburl.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams2.bottomMargin = Utility.dp2px(this, 0);// px;
			scrollview.setLayoutParams(layoutParams2);
		}
		initShare();// 分享按钮
		// The reply to initData reaches fillData through mHandler's queue, so it is handled only
		// after this method returns and the spinner listeners below are already in place.
		initData();// 接口信息
		// 性别
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.gerenrb) {
					sexStr = "1";
				} else if (checkedId == R.id.jigourb) {
					sexStr = "0";
				}
			}
		});
		// Defaults to "4" for gerenrb2; jigourb2 switches it to "1".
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

		spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// Position 0 is the placeholder, so it clears the amount and flag. Any other position
			// maps to list index position - 1. Events before the first reply are ignored because
			// response is still null.
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (response != null) {
					if (position != 0) {
						isSpin2 = true;
						if (insurancePeriod != null && insurancePeriod.size() > 0) {
							// Example: with amounts [a, b], position 2 stores b's name.
							spinnerStr2 = insurancePeriod.get(position - 1).getName();
						}
						// A premium query fires only once all four spinners and a birth date are
						// set, so this may be the last choice that completes the form.
						if (isRequest()) {
							/** 发起选择产品的http响应 */
							initData2();
						}
					} else {
						isSpin2 = false;
						spinnerStr2 = "";
					}
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// 保险期间
		spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// Stores both the period name and its code. Unlike the other spinners, this one never
			// starts a premium query directly.
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (response != null) {
					if (position != 0) {

						isSpin3 = true;
						if (payYears != null && payYears.size() > 0) {
							spinnerStr3 = payYears.get(position - 1).getName();
							spinnerStr3_ = payYears.get(position - 1).getCode();
						}
						// The field starts out holding the server's crowd description, so this
						// check is also true before a date is picked unless that description is
						// empty.
						if (TextUtils.isEmpty(zhongzhi_edit.getText().toString().trim())) {

						} else {
							// For the "ENTML" product the pay-year options depend on the period.
							// The code empties the pay-year spinner and the shown premium, then
							// asks the server for new pay years (initData4 → fillData4).
							if ("ENTML".equals(product_code)) {
								// 按保险期间重新获取交费年期
								clearSpinner4();
								feiyong.setText("");
								initData4();
							}
						}
					} else {
						spinnerStr3 = "";
						isSpin3 = false;
					}
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// 交费年期
		spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// Keeps the whole pay-year bean for the premium request, plus its unit code and name
			// for the write-up screen.
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (response != null) {
					if (position != 0) {
						isSpin4 = true;
						if (payWay_ != null && payWay_.size() > 0) {
							payYearsBean = payWay_.get(position - 1);
							spinnerStr4 = payWay_.get(position - 1).getUnit_code();
							spinnerStr4_ = payWay_.get(position - 1).getName();
						}
						if (isRequest()) {
							/** 发起选择产品的http响应 */
							initData2();
						}
					} else {
						spinnerStr4 = "";
						isSpin4 = false;
					}
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// Only the pay-way code is kept; its display name is not stored.
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (response != null) {
					if (position != 0) {
						isSpin5 = true;
						if (payWay != null && payWay.size() > 0) {
							spinnerStr5 = payWay.get(position - 1).getCode();
						}
						if (isRequest()) {
							/** 发起选择产品的http响应 */
							initData2();
						}
					} else {
						spinnerStr5 = "";
						isSpin5 = false;
					}
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Returns false for gift products, so no quote is ever asked for. Otherwise it needs all four
	 * spinner flags plus a birth-date field that no longer shows the server description. Example:
	 * amount, period and pay way are already chosen and a date is set; picking a pay year then
	 * makes this true.
	 */
	private boolean isRequest() {
		if ("1".equals(isGiftInsurance)) {// 赠险不查询保费
			return false;
		} else {
			return (isSpin2 && isSpin3 && isSpin4 && isSpin5 && !zhongzhi_edit.getText().toString().equals(zhongzhi_editStr));
		}
	}

	/**
	 * Same test without the gift check. The gift-claim path uses it to require every choice before
	 * moving on.
	 */
	private boolean isRequest2() {
		return (isSpin2 && isSpin3 && isSpin4 && isSpin5 && !zhongzhi_edit.getText().toString().equals(zhongzhi_editStr));
	}

	/**
	 * Builds the share link from the preference sid, the store owner's name (URI-encoded), the
	 * store's mobile number and a fixed sub-type, then registers title and link with ShareUtils.
	 */
	private void initShare() {
		product_name = SharedPreferencesOper.getString(context, "productName");
		String id = SharedPreferencesOper.getString(context, "sid");
		String ower = SharedPreferencesOper.getString(context, "store_ower");
		String mobile_number = SharedPreferencesOper.getString(context, "store_mobile");
		String product_type_sub = "I5";
		url = "http://wx.wealth-store.example/productDetial?id=" + id + "&ower=" + Uri.encode(ower) + "&mobile_number=" + mobile_number
				+ "&product_type_sub=" + product_type_sub;
		ShareUtils.addShare(this, product_name, "", url);// 分享到朋友圈,微信等要调用这个，配置url
	}

	/**
	 * Runs when the product-info reply succeeds. getShowText runs first so that addtese at the end
	 * has the tab texts.
	 */
	private void fillData() {
		getShowText();// 获取说明文字
		coverimgpath = response.getResponseObject().getProduct().getCoverimgpath();
		// The description becomes both the field's text and the baseline that isRequest compares
		// against.
		zhongzhi_editStr = response.getResponseObject().getProduct().getSuitableCroudDesc();
		zhongzhi_edit.setText(response.getResponseObject().getProduct().getSuitableCroudDesc());// 重置为服务器返回的内容
		suitableCroud = response.getResponseObject().getProduct().getSuitableCroud();
		sid = response.getResponseObject().getProduct().getSid();
		isGiftInsurance = response.getResponseObject().getProduct().getIsGiftInsurance();
		productnametv.setText(response.getResponseObject().getProduct().getProductName());
		if ("1".equals(isGiftInsurance)) {
			btnCallFinancial.setText("免费领取");
			feiyong.setText("¥ 0");
		}
		// With one allowed sex, the matching button is checked, the other is hidden and sexStr is
		// set ("女" → "0", "男" → "1"). With two or more, sexStr defaults to "1" without checking a
		// button. A null or empty list leaves sexStr unchanged.
		List<NameBean> sex = response.getResponseObject().getProduct().getSex();// 送保险的性别
		if (sex != null && sex.size() > 0) {
			if (sex.size() == 1) {
				NameBean bean = sex.get(0);
				if ("女".equals(bean.getName())) {
					jigourb.setChecked(true);
					gerenrb.setVisibility(View.GONE);
					sexStr = "0";
				} else if ("男".equals(bean.getName())) {
					gerenrb.setChecked(true);
					jigourb.setVisibility(View.GONE);
					sexStr = "1";
				}
			} else {
				sexStr = "1";
			}
		}
		// insuranceAmountList保险金额
		fillData2();
		addtese();
	}

	/**
	 * Each spinner gets a placeholder row plus one label per option. When a list has exactly one
	 * option, position 1 is selected automatically, which fires that spinner's listener as if the
	 * user had chosen it. Example: one amount option gives ["请选择", name0], and selection 1 sets
	 * spinnerStr2 = name0 and isSpin2 = true. An empty or null list leaves the spinner's previous
	 * adapter in place.
	 */
	private void fillData2() {
		insurancePeriod = response.getResponseObject().getProduct().getInsuranceAmount();// 保险金额
		if (insurancePeriod != null && insurancePeriod.size() > 0) {
			String[] str2 = new String[insurancePeriod.size() + 1];
			str2[0] = "请选择";
			for (int i = 0; i < insurancePeriod.size(); i++) {
				str2[i + 1] = insurancePeriod.get(i).getName();
			}
			adapater2 = new MySpinnerAdapter(context, R.layout.my_spinner_item2, str2);
			spinner2.setPrompt("请选择");
			adapater2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner2.setAdapter(adapater2);
			if (insurancePeriod.size() == 1) {
				spinner2.setSelection(1);
			}
		}
		payYears = response.getResponseObject().getProduct().getInsurancePeriod();// 保障年期//这里被当做保险期间
		if (payYears != null && payYears.size() > 0) {
			String[] str2 = new String[payYears.size() + 1];
			str2[0] = "请选择";
			for (int i = 0; i < payYears.size(); i++) {
				// Period labels come from getCode_desc, while the listener stores getName and
				// getCode.
				str2[i + 1] = payYears.get(i).getCode_desc();
			}
			adapater3 = new MySpinnerAdapter(context, R.layout.my_spinner_item2, str2);
			spinner3.setPrompt("请选择");
			adapater3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner3.setAdapter(adapater3);// 保险期间
			if (payYears.size() == 1) {
				spinner3.setSelection(1);
			}
		}
		payWay_ = response.getResponseObject().getProduct().getPayYears();// 交费年期
		if (payWay_ != null && payWay_.size() > 0) {
			String[] str2 = new String[payWay_.size() + 1];
			str2[0] = "请选择";
			for (int i = 0; i < payWay_.size(); i++) {
				// Pay-year labels here use getUnit_desc; fillData3 and fillData4 label the same
				// spinner with getName.
				str2[i + 1] = payWay_.get(i).getUnit_desc();
			}
			adapater4 = new MySpinnerAdapter(context, R.layout.my_spinner_item2, str2);
			spinner4.setPrompt("请选择");
			adapater4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner4.setAdapter(adapater4);// 交费年期
			if (payWay_.size() == 1) {
				spinner4.setSelection(1);
			}

		}
		payWay = response.getResponseObject().getProduct().getPayWay();// 缴纳方式
		if (payWay != null && payWay.size() > 0) {
			String[] str2 = new String[payWay.size() + 1];
			str2[0] = "请选择";
			for (int i = 0; i < payWay.size(); i++) {
				str2[i + 1] = payWay.get(i).getName();
			}
			adapater5 = new MySpinnerAdapter(context, R.layout.my_spinner_item2, str2);
			spinner5.setPrompt("请选择");
			adapater5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner5.setAdapter(adapater5);// 缴纳方式
			if (payWay.size() == 1) {
				spinner5.setSelection(1);
			}
		}
	}

	

	// 更新保额
	private void fillData3() {
		if (response.getResponseObject().getDatas() == null) {
			ShowMessage.displayToast(context, "返回有错误");
		} else {
			insurancePeriod = response.getResponseObject().getDatas().getInsuranceAmountList();// 保险金额
			if (insurancePeriod != null && insurancePeriod.size() > 0) {
				String[] str2 = new String[insurancePeriod.size() + 1];
				str2[0] = "请选择";
				for (int i = 0; i < insurancePeriod.size(); i++) {
					str2[i + 1] = insurancePeriod.get(i).getName();
				}
				adapater2 = new MySpinnerAdapter(context, R.layout.my_spinner_item2, str2);
				spinner2.setPrompt("请选择");
				adapater2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner2.setAdapter(adapater2);

			}
			payYears = response.getResponseObject().getDatas().getInsurancePeriodList();// 保障年期//这里被当做保险期间
			if (payYears != null && payYears.size() > 0) {
				String[] str2 = new String[payYears.size() + 1];
				str2[0] = "请选择";
				for (int i = 0; i < payYears.size(); i++) {
					str2[i + 1] = payYears.get(i).getCode_desc();
				}
				adapater3 = new MySpinnerAdapter(context, R.layout.my_spinner_item2, str2);
				spinner3.setPrompt("请选择");
				adapater3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner3.setAdapter(adapater3);// 保险期间
				if (payYears.size() == 1) {
					spinner3.setSelection(1);
				}
			}
			payWay_ = response.getResponseObject().getDatas().getPayYearList();// 交费年期
			if (payWay_ != null && payWay_.size() > 0) {
				String[] str2 = new String[payWay_.size() + 1];
				str2[0] = "请选择";
				for (int i = 0; i < payWay_.size(); i++) {
					str2[i + 1] = payWay_.get(i).getName();
				}
				adapater4 = new MySpinnerAdapter(context, R.layout.my_spinner_item2, str2);
				spinner4.setPrompt("请选择");
				adapater4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner4.setAdapter(adapater4);// 交费年期
				if (payWay_.size() == 1) {
					spinner4.setSelection(1);
				}
			}
		}
	}
	//更新交费年期
	private void fillData4() {
			payWay_ = response.getResponseObject().getDatas().getPayYearList();// 交费年期
			if (payWay_ != null && payWay_.size() > 0) {
				String[] str2 = new String[payWay_.size() + 1];
				str2[0] = "请选择";
				for (int i = 0; i < payWay_.size(); i++) {
					str2[i + 1] = payWay_.get(i).getName();
				}
				adapater4 = new MySpinnerAdapter(context, R.layout.my_spinner_item2, str2);
				spinner4.setPrompt("请选择");
				adapater4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner4.setAdapter(adapater4);// 交费年期
				if (payWay_.size() == 1) {
					spinner4.setSelection(1);
				}
			}
	}
	/** 出生日期改变后重新获取选项 **/
	private void initData3() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result string means the request failed; an unparsable body posts
					// DATA_ERROR instead.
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
								// The server's error text goes into a static field that the FAIL
								// handler shows. Only result code "1" counts as success.
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The first array element is the endpoint and the second is the JSON request body.
			task.execute(new String[] { "https://wx.wealth-store.example/api/insuranceOperation", getSpinnerJsonString() });

		}

	}
	// 更新交费年期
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
			task.execute(new String[] { "https://wx.wealth-store.example/api/insuranceOperation", getSpinnerJsonString2() });

		}

	}

	/**
	 * First request of the page. Its success message LOAD_DATA leads to fillData.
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
			task.execute(new String[] { "https://wx.wealth-store.example/api/insuranceOperation", getProductInfoJsonString() });
	
		}
	
	}

	/**
	 * Builds operate type "2" with terminal type "3" and the stored pid, product sid and store id.
	 * With no stored uid the user id is sent as an empty string, so the field is always present.
	 */
	private String getProductInfoJsonString() {
		BaoXianInfoRequestModel request = new BaoXianInfoRequestModel();
		request.setOperateType("2");// 2:获取产品信息
		request.setTerminalType("3");
		BaoXianInfoRequestBean bean = new BaoXianInfoRequestBean();
		bean.setPid(SharedPreferencesOper.getString(context, "pid"));
		bean.setProductId(SharedPreferencesOper.getString(context, "sid"));// 产品id
		bean.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "uid"))) {
			bean.setUserId("");
		} else {

			bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		}
		request.setRequestObject(bean);
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	/**
	 * Premium query (operate type "3"). Its success message FEIYONG writes the premium text.
	 */
	private void initData2() {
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
			task.execute(new String[] { "https://wx.wealth-store.example/api/insuranceOperation", getfxbJsonString() });

		}
	}

	/**
	 * The age field carries the birth-date text from zhongzhi_edit, not a number. The pay-year
	 * goes as the whole bean, while other choices go as the strings the listeners stored.
	 */
	private String getfxbJsonString() {

		InsuranceOperationRequest3 request = new InsuranceOperationRequest3();
		InsuranceOperationRequest3Bean bean = new InsuranceOperationRequest3Bean();
		bean.setProductCode(product_code);// 产品code码
		bean.setSex(sexStr);
		bean.setReceiveAge(spinnerStr1);
		bean.setAge(zhongzhi_edit.getText().toString().trim());// 使用者年龄
		bean.setPayYear(payYearsBean);
		bean.setPayWay(spinnerStr5);
		bean.setInsuranceMoney(spinnerStr2);
		bean.setInsurancePeriod(spinnerStr3);
		bean.setInsurancePeriodUnit(spinnerStr3_);
		request.setOperateType("3");
		request.setRequestObject(bean);
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	/**
	 * Returns an empty string while no product reply has arrived; otherwise it returns operate
	 * type "4" with product code, birth date and sid.
	 */
	private String getSpinnerJsonString() {
		String getProductInfoRequestJsonString = "";
		if (response == null) {
		} else {
			InsuranceOperationRequest4 request = new InsuranceOperationRequest4();
			InsuranceOperationRequest4Bean bean = new InsuranceOperationRequest4Bean();
			bean.setProductCode(product_code);// 产品code码
			bean.setAge(zhongzhi_edit.getText().toString().trim());// 使用者年龄
			bean.setProductSid(sid);// 商品编号
			request.setOperateType("4");
			request.setRequestObject(bean);
			Log.i("TAG", JsonUtil.getJson(request));
			getProductInfoRequestJsonString = JsonUtil.getJson(request);
		}
		return getProductInfoRequestJsonString;
	}
	/**
	 * Same as getSpinnerJsonString, plus the selected period name and code, so the server can
	 * return pay years for that period.
	 */
	private String getSpinnerJsonString2() {
		String getProductInfoRequestJsonString = "";
		if (response == null) {
		} else {
			InsuranceOperationRequest4 request = new InsuranceOperationRequest4();
			InsuranceOperationRequest4Bean bean = new InsuranceOperationRequest4Bean();
			bean.setProductCode(product_code);// 产品code码
			bean.setAge(zhongzhi_edit.getText().toString().trim());// 使用者年龄
			bean.setProductSid(sid);// 商品编号
			bean.setInsurancePeriod(spinnerStr3);
			bean.setInsurancePeriodUnit(spinnerStr3_);
			request.setOperateType("4");
			request.setRequestObject(bean);
			Log.i("TAG", JsonUtil.getJson(request));
			getProductInfoRequestJsonString = JsonUtil.getJson(request);
		}
		return getProductInfoRequestJsonString;
	}

	/**
	 * Lists or delists the product. The JSON is passed as the param query value of the URL, with
	 * no separate body. The reply is read as BaoXianInfoResponse2, and on success SXJIA shows a
	 * toast and closes the page.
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
			task.execute(new String[] { "https://wx.wealth-store.example/api/productUpOrDown?param=" + getSXJsonString() });
		}
	}

	/**
	 * Operate type "2" delists a listed product and "1" lists an unlisted one; any other mode
	 * sends an empty type. Only the stored sid identifies the product; the name fields are blank.
	 */
	private String getSXJsonString() {
		List<ProductBean> productIds = new ArrayList<ProductBean>();
		ProductRequest request = new ProductRequest();
		request.setTerminalType("3");
		ProductRequestModel model = new ProductRequestModel();
		if ("已上架商品".equals(product_type)) {
			model.setOperateType("2");// 产品操作类型:下架操作类型为2
		} else if ("未上架商品".equals(product_type)) {
			model.setOperateType("1");// 产品操作类型:上架操作类型为1
		} else {
			model.setOperateType("");
		}
		model.setStoreId(SharedPreferencesOper.getString(context, "storeId"));// 门店id
		ProductBean bean = new ProductBean();
		bean.setProductId(SharedPreferencesOper.getString(context, "sid"));// 产品SID
		bean.setProductName("");// 产品name
		bean.setProductShortName("");// 产品简称name
		productIds.add(bean);
		model.setProductIds(productIds);
		request.setRequestObject(model);
		return JsonUtil.getJson(request);
	}

	/**
	 * Uses an empty adapter with no placeholder row, so the spinner shows nothing until fillData4
	 * puts options back.
	 */
	private void clearSpinner4() {
		adapater4 = new MySpinnerAdapter(context, R.layout.my_spinner_item2, new String[] {});
		spinner4.setPrompt("请选择");
		adapater4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner4.setAdapter(adapater4);
	}

	/** 点击事件 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.product_datailjiabun:
			// In plain-detail mode sts stays empty, and the dialog asks only "确定吗?".
			String sts = "";// 提示语
			if ("已上架商品".equals(product_type)) {
				sts = "下架";
			} else if ("未上架商品".equals(product_type)) {
				sts = "上架";
			}
			Dialog dialog = new AlertDialog.Builder(this).setTitle("提示")
					.setMessage("确定" + sts + "吗?")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							initXSData();// 请求接口。
						}
					}).create();
			// Not cancelable, so the user must press one of the two buttons.
			dialog.setCancelable(false);
			dialog.show();
			break;
		case R.id.btnCallFinancial:
			// 提交产品
			if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "userType"))) {// 未登录的时候
				Intent intent = new Intent(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				context.startActivity(intent);
			} else {
				if ("1".equals(isGiftInsurance)) {// 为1的时候是赠险领取
					// A gift claim still needs all four choices and a birth date, but no quote.
					// The premium is fixed at "0".
					if (isRequest2()) {
						Intent intent = new Intent(context, FxbWriteAty.class);
						intent.putExtra("premium", "0");// 保费
						intent.putExtra("productName", product_name);// 产品名称
						intent.putExtra("productCode", product_code);// 产品code码
						intent.putExtra("productSource", productSource);// 产品来源
						intent.putExtra("productId", sid);// 产品id
						intent.putExtra("amount", spinnerStr2);// 保险金额
						intent.putExtra("insPeriod", spinnerStr3);// 保险期间的数值
						intent.putExtra("applyNum", "1");
						intent.putExtra("birthday", zhongzhi_edit.getText().toString());// 出生年月日_投保时填写
						intent.putExtra("sexCode", sexStr);// 性别:1:男 0:女
						intent.putExtra("isGiftInsurance", isGiftInsurance);// 是否赠险
						intent.putExtra("chargeYear", spinnerStr4_);// 缴费年限_投保时填写
						intent.putExtra("chargeYearFlag", spinnerStr4);// 缴费年限标志
						intent.putExtra("coverageYearFlag", spinnerStr3_);// 保险期间单位
						intent.putExtra("getYear", "");// 领取年龄，投保时填写
						intent.putExtra("planFreq", "");// 年金领取频次_投保时填写
						context.startActivity(intent);
					} else {
						ShowMessage.displayToast(context, "请选择");
					}
				} else {// 为非1的时候是选择
					// An empty premium text means no quote yet. Both date handlers clear it, and
					// for the "ENTML" product a period change clears it too.
					if ("".equals(feiyong.getText().toString())) {
						ShowMessage.displayToast(context, "请选择");
					} else {
						// The "¥" is stripped and the rest parsed as a number. Example: "¥ 580.00"
						// → 580.0, which is below 660, so the user is told to choose again and not
						// sent on.
						if ("ENTML".equals(product_code) && (Float.parseFloat(feiyong.getText().toString().replace("¥", "").trim()) < Float.parseFloat("660"))) {
							ShowMessage.displayToast(context, "最低保费为660元，请重新选择！");
						} else {
							Intent intent = new Intent(context, FxbWriteAty.class);
							// Strips "¥ " with its space, matching the "¥ " + premium format
							// written by the FEIYONG handler.
							intent.putExtra("premium", feiyong.getText().toString().replace("¥ ", "").trim());// 保费
							intent.putExtra("productName", product_name);// 产品名称
							intent.putExtra("productCode", product_code);// 产品code码
							intent.putExtra("productSource", productSource);// 产品来源
							intent.putExtra("productId", sid);// 产品id
							intent.putExtra("amount", spinnerStr2);// 保险金额
							intent.putExtra("insPeriod", spinnerStr3);// 保险期间的数值
							intent.putExtra("applyNum", "1");
							intent.putExtra("birthday", zhongzhi_edit.getText().toString());// 出生年月
							intent.putExtra("sexCode", sexStr);// 性别
							intent.putExtra("isGiftInsurance", isGiftInsurance);// 是否赠险
							intent.putExtra("chargeYear", spinnerStr4_);// 缴费年限
							intent.putExtra("chargeYearFlag", spinnerStr4);// 缴费年限标志
							intent.putExtra("coverageYearFlag", spinnerStr3_);// 保险期间单位
							intent.putExtra("getYear", "");// 领取年龄，投保时填写
							intent.putExtra("planFreq", "");// 年金领取频次_投保时填写
							context.startActivity(intent);
						}
					}
				}
			}
			break;
		case R.id.shezhitv:
			// Removes these platforms from the share panel before opening it.
			ShareUtils.mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,
					SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT);
			ShareUtils.mController.openShare((Activity) context, false);
			break;
		case R.id.text5:
			// 选中的标签文字改成橙色，其余改成黑色
			view1.setVisibility(View.VISIBLE);
			view2.setVisibility(View.INVISIBLE);
			view3.setVisibility(View.INVISIBLE);
			view4.setVisibility(View.INVISIBLE);
			text5.setTextColor(Color.parseColor("#ff6600"));
			text6.setTextColor(Color.BLACK);
			text7.setTextColor(Color.BLACK);
			text8.setTextColor(Color.BLACK);
			addtese();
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
			addxuzhi();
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
			addshuoming();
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
			addliucheng();
			break;
		case R.id.zhongzhi_edit:
			// The birth-date field is not typed into; tapping it opens the date wheel.
			showWheelView();
			break;
		}
	}

	/**
	 * Coverage lines taken from the intent in initBody.
	 */
	private List<Safeguard_contentBean> safeguard_content;

	/**
	 * Each content block is paired with a heading (text1–4 with text5–8), and both are hidden when
	 * the block is empty, so missing server text leaves no empty heading. The content area is
	 * cleared first so tabs replace each other rather than stacking.
	 */
	private void addtese() {
		if (layout.getChildCount() > 0) {
			layout.removeAllViews();
		}
		LinearLayout tese_linear = (LinearLayout) inflater.inflate(R.layout.fxb_chanpintese, null);
		if (!TextUtils.isEmpty(coverimgpath)) {
			ImageView iamg = (ImageView) tese_linear.findViewById(R.id.imag);
			imageLoader.displayImage(coverimgpath, iamg, options);
		}
		TextView text1 = (TextView) tese_linear.findViewById(R.id.text1);
		TextView text2 = (TextView) tese_linear.findViewById(R.id.text2);
		TextView text3 = (TextView) tese_linear.findViewById(R.id.text3);
		TextView text4 = (TextView) tese_linear.findViewById(R.id.text4);
		TextView text5 = (TextView) tese_linear.findViewById(R.id.text5);
		TextView text6 = (TextView) tese_linear.findViewById(R.id.text6);
		TextView text7 = (TextView) tese_linear.findViewById(R.id.text7);
		TextView text8 = (TextView) tese_linear.findViewById(R.id.text8);

		if (!TextUtils.isEmpty(productFeature)) {
			text1.setText(productFeature);
		}else{
			text1.setVisibility(View.GONE);
			text5.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(productReview)) {
			text2.setText(productReview);
		}else{
			text2.setVisibility(View.GONE);
			text6.setVisibility(View.GONE);
		}
		// Joins each entry's name and amount, one per line with no trailing newline. Example: two
		// entries give "A100\nB200".
		if (safeguard_content != null && safeguard_content.size() > 0) {
			String s = "";
			for (int i = 0; i < safeguard_content.size(); i++) {
				if (i != safeguard_content.size() - 1) {
					s = s + safeguard_content.get(i).getName() + safeguard_content.get(i).getAmount() + "\n";
				} else {
					s = s + safeguard_content.get(i).getName() + safeguard_content.get(i).getAmount();
				}
			}
			text3.setText(s);
		}else{
			text3.setVisibility(View.GONE);
			text7.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(insuredLiability)) {
			text4.setText(insuredLiability);
		}else{
			text4.setVisibility(View.GONE);
			text8.setVisibility(View.GONE);
		}
		layout.addView(tese_linear);
	}

	/**
	 * Shows the notes tab. forInstance goes with heading text5 and productClause with text6, and
	 * each pair is hidden when its text is empty.
	 */
	private void addxuzhi() {
		if (layout.getChildCount() > 0) {
			layout.removeAllViews();
		}
		LinearLayout xuzhi_linear = (LinearLayout) inflater.inflate(R.layout.fxb_xuzhi, null);
		TextView text1 = (TextView) xuzhi_linear.findViewById(R.id.text1);
		TextView text2 = (TextView) xuzhi_linear.findViewById(R.id.text2);
		TextView text5 = (TextView) xuzhi_linear.findViewById(R.id.text5);
		TextView text6 = (TextView) xuzhi_linear.findViewById(R.id.text6);
		if (!TextUtils.isEmpty(forInstance)) {
			text1.setText(forInstance);
		}else{
			text1.setVisibility(View.GONE);
			text5.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(productClause)) {
			text2.setText(productClause);
		}else{
			text2.setVisibility(View.GONE);
			text6.setVisibility(View.GONE);
		}

		layout.addView(xuzhi_linear);
	}

	/**
	 * Copies the tab texts and attachments into fields. Later replies replace `response`, so tab
	 * switches must read these saved copies rather than the current reply.
	 */
	private void getShowText() {
		claimsDescriptio = response.getResponseObject().getProduct().getClaimsDescription();// 产品说明
		surrenderDesc = response.getResponseObject().getProduct().getSurrenderDesc();// 流程说明
		productClause = response.getResponseObject().getProduct().getProductClause();// 注意事项
		forInstance = response.getResponseObject().getProduct().getForInstance();// 注意事项
		insuredLiability = response.getResponseObject().getProduct().getInsuredLiability();// 保障责任--保险责任
		productFeature = response.getResponseObject().getProduct().getProductFeature();// 保障责任--产品特色
		productReview = response.getResponseObject().getProduct().getProductReview();// 保障责任--产品简评/产品亮点
		attchmentBeans = response.getResponseObject().getAttachment();
	}

	/**
	 * Shows the product-description tab and hides its heading when the description is empty.
	 */
	private void addshuoming() {
		if (layout.getChildCount() > 0) {
			layout.removeAllViews();
		}
		LinearLayout information_linear = (LinearLayout) inflater.inflate(R.layout.fxb_shuoming, null);
		TextView text1 = (TextView) information_linear.findViewById(R.id.text1);// 产品说明
		TextView tese_linear1 = (TextView) information_linear.findViewById(R.id.tese_linear1);
		if (!TextUtils.isEmpty(claimsDescriptio)) {
			text1.setText(claimsDescriptio);
		}else{
			text1.setVisibility(View.GONE);
			tese_linear1.setVisibility(View.GONE);
		}
		layout.addView(information_linear);
	}

	/**
	 * Shows the surrender/process text plus a row per attachment with a download button.
	 */
	private void addliucheng() {
		if (layout.getChildCount() > 0) {
			layout.removeAllViews();
		}
		LinearLayout tuibao_linear = (LinearLayout) inflater.inflate(R.layout.fxb_tuibaoliucheng, null);
		TextView text1 = (TextView) tuibao_linear.findViewById(R.id.text1);
		TextView test_01 = (TextView) tuibao_linear.findViewById(R.id.test_01);
		TextView tese_linear1 = (TextView) tuibao_linear.findViewById(R.id.tese_linear1);
		if (!TextUtils.isEmpty(surrenderDesc)) {
			text1.setText(surrenderDesc);
		}else{
			tese_linear1.setVisibility(View.GONE);
			text1.setVisibility(View.GONE);
		}

		LinearLayout fujianinformation = (LinearLayout) tuibao_linear.findViewById(R.id.fujianxinxill);
		// The layout was just inflated, so this only clears children defined in the layout itself.
		if (fujianinformation.getChildCount() > 0) {
			fujianinformation.removeAllViews();
		}
		// 附件信息
		if (attchmentBeans != null && attchmentBeans.size() > 0) {

			for (int i = 0; i < attchmentBeans.size(); i++) {
				final AttachmentBean attchmentBean = attchmentBeans.get(i);
				View attchView = inflater.inflate(R.layout.wutong_attachment_item, null);
				TextView titleView = (TextView) attchView.findViewById(R.id.wutongatt_name);
				titleView.setTextColor(Color.parseColor("#999999"));
				final TextView wutongatt_savepath = (TextView) attchView.findViewById(R.id.wutongatt_savepath);
				final Button downloadBtn = (Button) attchView.findViewById(R.id.wutongatt_download);
				downloadBtn.setTextColor(Color.parseColor("#999999"));
				// The tag tracks download state: "" means idle or failed, "loading" means in
				// progress, and "open" means downloaded. A click while loading (label still "下载")
				// is ignored, a click on "打开" opens the saved path, and any other click starts a
				// download. A failure resets the tag so the user can retry.
				downloadBtn.setTag("");
				downloadBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (downloadBtn.getText().equals("下载") && downloadBtn.getTag().equals("loading")) {
							return;
						} else if (downloadBtn.getText().equals("打开") && downloadBtn.getTag().equals("open")) {
							startActivity(OpenfileFunction.openFile(wutongatt_savepath.getText().toString()));
							return;
						} else {
							downloadBtn.setTag("loading");
							new DownLoadAttachmentUtil(context, attchmentBean.getAttachname(),
									new DownLoadAttachmentUtil.DownLoadAttachmentListener() {
										@Override
										public void downloadlistener(boolean isfinshed, String filePath) {
											if (isfinshed) {
												ShowMessage.displayToast(context, "下载完成，请点击打开");
												downloadBtn.setText("打开");
												downloadBtn.setTag("open");
												wutongatt_savepath.setText(filePath);
											} else {
												downloadBtn.setTag("");
												ShowMessage.displayToast(context, "下载失败！");
											}
										}

										@Override
										public void downloadProgresslistener(Integer progress) {
										}
									}).execute(new String[] { attchmentBean.getAttachpath() });
						}
					}
				});
				titleView.setText(attchmentBean.getAttachname());
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				fujianinformation.addView(attchView, params2);
			}
		} else {
			// With no attachments, the attachment heading is hidden.
			test_01.setVisibility(View.GONE);
			// 附件信息end
		}

		layout.addView(tuibao_linear);
	}

	/**
	 * Checks that a yyyy-MM-dd birth date is within the product's age range. Today is formatted
	 * and re-parsed to drop the time of day, and a future date is rejected. Each bound is tomorrow
	 * minus the age in its unit ("1" day, "2" month, "3" year); any other unit code leaves the
	 * bound at today. The birth date must be strictly before the lower-age bound and strictly
	 * after the upper-age bound.
	 */
	private boolean isSuitableCroud(String birthDate) {
		String n_dateStr = dateFormat.format(new Date());
		Date b_date = null;
		Date n_date = null; // 构造Date日期对象
		try {
			b_date = dateFormat.parse(birthDate);
			n_date = dateFormat.parse(n_dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (b_date.after(n_date)) {
			return false;
		} else {
			if (suitableCroud == null) {
				ShowMessage.displayToast(context,"后台返回信息有错,请重新选择产品");
				return false;
			} else {
				int endYear;
				int startYear;
				int startMonth;
				int startDay;
				mycalendar.setTime(n_date);// 操作日历，进行加减
				mycalendar2.setTime(n_date);// 操作日历，进行加减
				Date startDate = n_date;
				Date endDate = n_date;
				// Starting from tomorrow lets a start age of 0 days accept a birth today. For
				// example, startDate is tomorrow, which is after today, so the check passes.
				mycalendar.add(Calendar.DATE, 1);
				if (suitableCroud.getStartUnitCode().equals("1")) {// 天
					startDay = Integer.parseInt(suitableCroud.getStartAge());
					mycalendar.add(Calendar.DATE, -startDay);
					startDate = mycalendar.getTime();// 返回日历对应的系统时间
				} else if (suitableCroud.getStartUnitCode().equals("2")) {// 月
					startMonth = Integer.parseInt(suitableCroud.getStartAge());
					mycalendar.add(Calendar.MONTH, -startMonth);
					startDate = mycalendar.getTime();
				} else if (suitableCroud.getStartUnitCode().equals("3")) {// 年
					startYear = Integer.parseInt(suitableCroud.getStartAge());
					mycalendar.add(Calendar.YEAR, -startYear);
					startDate = mycalendar.getTime();
				}
				// Example: with an end age of 60 years, endDate is tomorrow minus 60 years. A
				// birth exactly on that day equals endDate, so it is rejected.
				mycalendar2.add(Calendar.DATE, 1);
				if (suitableCroud.getEndUnitCode().equals("1")) {// 天
					startDay = Integer.parseInt(suitableCroud.getEndAge());
					mycalendar2.add(Calendar.DATE, -startDay);
					endDate = mycalendar2.getTime();// 返回日历对应的系统时间
				} else if (suitableCroud.getEndUnitCode().equals("2")) {// 月
					startMonth = Integer.parseInt(suitableCroud.getEndAge());
					mycalendar2.add(Calendar.MONTH, -startMonth);
					endDate = mycalendar2.getTime();
				} else if (suitableCroud.getEndUnitCode().equals("3")) {// 年
					endYear = Integer.parseInt(suitableCroud.getEndAge());
					mycalendar2.add(Calendar.YEAR, -endYear);
					endDate = mycalendar2.getTime();
				}

				Log.e("TAG", startDate.toLocaleString() + "--" + endDate.toLocaleString());
				if ((startDate.after(b_date)) && (endDate.before(b_date))) {// 包含
					return true;
				} else {
					return false;
				}

			}
		}

	}

	/**
	 * If the wheel dialog is already showing, a second tap does nothing. Otherwise a new dialog is
	 * built each time.
	 */
	private void showWheelView() {
		if (null != datePickWheelDialog && datePickWheelDialog.isShowing()) {

		} else {
			datePickWheelDialog = new DatePickWheelDialog.Builder(this).setPositiveButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Calendar c = datePickWheelDialog.getSetCalendar();
					// The formatted string is then parsed with the yyyy-MM-dd pattern in
					// isSuitableCroud.
					String reserveSignDateString = Utility.getFormatTime(c);
					if (isSuitableCroud(reserveSignDateString)) {
						Date date = new Date();
						mycalendar3.setTime(date);
						mycalendar3.get(Calendar.YEAR);
						int month2 = (mycalendar3.get(Calendar.MONTH));
						int day2 = mycalendar3.get(Calendar.DAY_OF_MONTH);
						int after = month2 - month;
						int after2 = day2 - day;
						zhongzhi_edit.setText(reserveSignDateString);
						// Clears any old quote so a paid product cannot be submitted with a
						// premium for the previous date. Gift products keep "¥ 0".
						feiyong.setText("1".equals(isGiftInsurance) ? "¥ 0" : "");// 赠险不算保费，仍是¥ 0
						// 出生日期改变后需要重新请求接口
						initData3();
					} else {
						// A rejected date puts back the server description, which makes isRequest
						// false until a valid date is picked. The dialog is dismissed either way.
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
	 * The picker dialog that Datelistener reads its date from.
	 */
	private DatePickerDialog dpd2 = null;
	// Handler处理
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.LOAD_DATA:// 初始化数据成功
				fillData();
				break;

			case FEIYONG:// http响应的保费
				if (response != null) {
					// Shows the premium as "¥ " + value; the submit path strips this prefix again.
					feiyong.setText("¥ "+response.getResponseObject().getPremium().getInsurancePremium());
				}
				// This warning for the "ENTML" product does not block anything; onClick repeats
				// the 660 check before submitting.
				if ("ENTML".equals(product_code) && (Float.parseFloat(feiyong.getText().toString().replace("¥", "").trim()) < Float.parseFloat("660"))) {
					ShowMessage.displayToast(context, "最低保费为660元，请重新选择！");
				}
				break;
			case SXJIA:// 上架或下架
				if ("已上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "下架成功!");
				} else if ("未上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "上架成功!");
				}
				// After a successful list or delist the page closes.
				finish();
				break;
			case FillSPINER:// 更新保额等选项
				fillData3();
				break;	
			case FillSPINER2:// 更新交费年期
				fillData4();
				break;	
			}

		};
	};

	/**
	 * Reads the date from dpd2's picker rather than the callback arguments. It zero-pads month
	 * (0-based, so +1) and day into yyyy-MM-dd; for example, month index 2 and day 5 become "03"
	 * and "05". It then validates the date like showWheelView does, except that it always clears
	 * the premium text.
	 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {

			DatePickerDialog setDatePickerDialog = dpd2;
			DatePicker datePicker = setDatePickerDialog.getDatePicker();
			int year = datePicker.getYear();
			int month = datePicker.getMonth();// 月份的表示是实际月份-1
			int day = datePicker.getDayOfMonth();
			dateTime = year + "-" + (month + 1) + "-" + day;// 月份从0开始
			// The three branches cover single-digit month and/or day. When both have two digits,
			// the unpadded default already fits the pattern.
			if (month < 9 && day <= 9) {
				dateTime = year + "-" + "0" + (month + 1) + "-" + "0" + day;// 月份实际
			}
			if (month < 9 && day > 9) {
				dateTime = year + "-" + "0" + (month + 1) + "-" + day;// 月份实际
			}
			if (month >= 9 && day <= 9) {
				dateTime = year + "-" + (month + 1) + "-" + "0" + day;// 月份实际
			}
			if (isSuitableCroud(dateTime)) {
				Date date = new Date();
				mycalendar3.setTime(date);
				mycalendar3.get(Calendar.YEAR);
				int month2 = (mycalendar3.get(Calendar.MONTH));
				int day2 = mycalendar3.get(Calendar.DAY_OF_MONTH);
				int after = month2 - month;
				int after2 = day2 - day;
				zhongzhi_edit.setText(dateTime);
				feiyong.setText("");
				// 出生日期改变后需要重新请求接口
				initData3();
			} else {
				zhongzhi_edit.setText(zhongzhi_editStr);
				ShowMessage.displayToast(context, "输入的出生日期不在承保范围内");
			}
		}
	};

}
