/*
 * Shows one insurance product to a store user, prices it from the user's choices, and lets the
 * user order it or, for a store owner, list or delist it. initBody reads intent extras and stored
 * preferences, then initView binds the views, wires the listeners and starts initData. The reply
 * to initData reaches mHandler, which fills the sex radio group, the annuity-way radio group and
 * the four option spinners. Later edits send further requests: a birthday pick calls initData3 to
 * reload age-dependent options, a receive-age pick calls initData4 to reload pay years, and a
 * complete, valid set of choices calls initData2 for a premium. Each of these replies is parsed
 * into the shared response field before mHandler is messaged, so that field holds the most
 * recently parsed reply, not necessarily the first product load.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.alveren.standardwealth.common.Constants;

/**
 * Implements View.OnClickListener so that onClick is the one handler for the share icon, the
 * birthday field, the order button, the four tab titles and the shelf button.
 */
public class FxbBaoXianAty2 extends CenterBaseActivity implements
		View.OnClickListener {
	private ImageView right;
	private Context context;
	private EditText edit1;
	private RelativeLayout rel1, rel2, rel3;
	/**
	 * Intent extra; the value "yes" hides the bottom button bar (diburl) and sets the scroll
	 * view's bottom margin to 0.
	 */
	private String isShowNone;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private TextView productnametv;
	/**
	 * feiyong shows the premium as "¥ " plus the amount, or is empty when there is no current
	 * premium. zhongzhi_edit shows the chosen birthday or, until one is chosen, the product's
	 * suitableCroudDesc text, which other methods compare against to tell these two states apart.
	 */
	private TextView feiyong, zhongzhi_edit;
	private Button btnCallFinancial;
	private DatePickerDialog dpd2 = null;
	private RadioGroup radiogroup, radiogroup2;
	private List<AttachmentBean> attchmentBeans;
	/**
	 * gerenrb and jigourb set the sex code "1" and "0" in radiogroup; gerenrb2 and jigourb2 set
	 * the plan frequency "4" and "1" in radiogroup2.
	 */
	private RadioButton gerenrb, jigourb, jigourb2, gerenrb2;
	private String product_name, forInstance, sexStr, claimsDescriptio;

	private TextView text1, text5, text6, text7, text8;

	private LinearLayout layout;
	/** 详解 滑块 **/
	private View view1, view2;
	private RelativeLayout all;
	private View view3, view4;
	private DisplayImageOptions options;
	private int year, month, day, nowYear;
	/**
	 * Message codes for mHandler; its switch matches them by their literal values 2302, 2112, 2122
	 * and 2222.
	 */
	private static final int SXJIA = 2302, FEIYONG = 2112, FillSPINER = 2122,
			FillSPINER2 = 2222;
	/** 终止原因 **/
	private String surrenderDesc;

	private FrameLayout diburl;
	private String url;
	private String product_code;
	/**
	 * Most recently parsed server reply. The product-load, premium, birthday-options and
	 * receive-age requests each overwrite it, and it becomes null after a reply that fails to
	 * parse.
	 */
	private BaoXianInfoResponse2 response;
	/**
	 * Reply to the list/delist request; only its result code and error message are read.
	 */
	private ResponseCommonHead responseCommonHead;
	private String product_type;
	private ScrollView scrollview;

	private LinearLayout detail_1, detail_2;
	private Button product_datailjiabun;
	private Spinner spinner1, spinner3, spinner4, spinner5;
	private MySpinnerAdapter adapater1, adapater2, adapater3, adapater4,
			adapater5;
	/**
	 * spinnerStr1 is the receive age name (sent as getYear); spinnerStr3 is the period name
	 * (insPeriod) and spinnerStr3_ its code (coverageYearFlag); spinnerStr4 is the pay-year unit
	 * code (chargeYearFlag) and spinnerStr4_ its name (chargeYear); spinnerStr5 is the pay-way
	 * code.
	 */
	private String spinnerStr1, spinnerStr3, spinnerStr3_, spinnerStr4,
			spinnerStr4_, spinnerStr5;
	/**
	 * Option lists behind spinners 1, 3, 4 and 5. Each spinner shows a "请选择" placeholder at
	 * position 0, so a selected position p maps to list index p - 1.
	 */
	private List<NameBean> annuityAge = new ArrayList<NameBean>();
	private List<InsurancePeriodBean> payYears = new ArrayList<InsurancePeriodBean>();
	private List<PayYearsBean> payWay_ = new ArrayList<PayYearsBean>();
	private List<PayWayBean> payWay = new ArrayList<PayWayBean>();

	private String productReview;
	private String productFeature;
	private String insuredLiability;
	private String productClause;
	private String coverimgpath;
	/**
	 * Age range allowed for the insured, checked by isSuitableCroud; it stays null until fillData
	 * has run.
	 */
	private Suitable_croudBean suitableCroud;
	/**
	 * An isGiftInsurance of "1" marks a free product priced at zero, and such products skip
	 * premium requests. suitableCroudDesc doubles as the birthday field's placeholder text.
	 */
	private String isGiftInsurance, suitableCroudDesc;
	private String sid;
	private String styleStr;
	/**
	 * Pay-year choice from spinner4, sent whole as the payYear of the premium request.
	 */
	private PayYearsBean payYearsBean = new PayYearsBean();
	/**
	 * Plan frequency code sent as planFreq; it starts at "4", the code for gerenrb2.
	 */
	private String radiogroup2Str;
	/**
	 * Each flag is true while its spinner has a real option selected rather than the placeholder;
	 * isRequest and isRequest2 need all four flags set.
	 */
	private boolean isSpin1, isSpin3, isSpin4, isSpin5;
	private String dateTime = "";// 生日
	private String productSource;
	/**
	 * Benefit lines passed in by the launching intent; the features tab shows them instead of
	 * reading benefits from the server reply.
	 */
	private List<Safeguard_contentBean> safeguard_content;

	/**
	 * Only defers to the base class; the screen is built in initBody.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Reads the launch extras, inflates fxb_baoxian_layout2, and loads product_code and
	 * product_source from preferences. All of this happens before initView, which looks up views
	 * from that layout by id.
	 */
	@Override
	protected void initBody() {
		context = FxbBaoXianAty2.this;
		product_type = getIntent().getStringExtra("product_type");
		isShowNone = getIntent().getStringExtra("isShowNone");
		// The unchecked cast yields null when the extra is absent, a case addtese handles by
		// hiding the benefits block.
		safeguard_content = (List<Safeguard_contentBean>) getIntent()
				.getSerializableExtra("safeguard_content");

		inflateLaout(this, R.layout.fxb_baoxian_layout2, "FxbBaoXianAty2");
		product_code = SharedPreferencesOper.getString(context,
				"product_code");
		productSource = SharedPreferencesOper.getString(context,
				"product_source");
		inflater = LayoutInflater.from(context);
		initView();
	}

	/**
	 * Pattern used by isSuitableCroud both to parse the birthday string and to truncate today to a
	 * whole date, so birthday strings must be in yyyy-MM-dd form.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Applies network results to the views. The request callbacks only parse the reply and post
	 * one of these codes; for FAIL, the error text is left in HttpConstants.errorInfo.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				fillData();
				break;
			// Premium-trial reply (FEIYONG): the premium is read from the response field that the
			// callback has just filled.
			case 2112:
				if (response != null) {
					feiyong.setText("¥ "
							+ response.getResponseObject().getPremium()
									.getInsurancePremium());
				}
				break;

			// Birthday-options reply (FillSPINER): refills spinners 1 and 4 for the new age.
			case 2122:
				fillData3();
				break;
			// Receive-age reply (FillSPINER2): fillData4 reads from the response field, so the
			// message's reply is placed there for the call and the field's earlier value is put
			// back afterwards.
			case 2222:
				BaoXianInfoResponse2 current = response;
				response = (BaoXianInfoResponse2) msg.obj;
				fillData4();
				response = current;
				break;
			// List/delist reply (SXJIA): the toast names the action that matches product_type,
			// then the screen closes.
			case 2302:
				if ("已上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "下架成功!");
				} else if ("未上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "上架成功!");
				}
				finish();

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
			}

		};
	};

	/**
	 * Formats the picked date as yyyy-MM-dd with zero padding. The month index is zero-based,
	 * hence month + 1: year Y, month index 2 and day 5 take the first branch and give "Y-03-05".
	 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
			// The values are read back from dpd2's own picker instead of from the callback
			// arguments.
			DatePicker datePicker = dpd2.getDatePicker();
			int year = datePicker.getYear();
			int month = datePicker.getMonth();
			int day = datePicker.getDayOfMonth();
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

			// An accepted birthday is shown, the old premium is cleared and options are reloaded
			// through initData3. A rejected one restores the placeholder text, which keeps
			// isRequest false.
			if (isSuitableCroud(dateTime)) {
				Date d2 = new Date();
				mycalendar3.setTime(d2);
				int nowYear = mycalendar3.get(Calendar.YEAR);
				int nowMonth = mycalendar3.get(Calendar.MONTH);
				int nowDay = mycalendar3.get(Calendar.DATE);
				int n = nowMonth - month;
				int m = nowDay - day;

				zhongzhi_edit.setText(dateTime);
				feiyong.setText("");
				initData3();
			} else {
				zhongzhi_edit.setText(suitableCroudDesc);
				ShowMessage.displayToast(context, "输入的出生日期不在承保范围内");
			}
		}
	};

	/**
	 * Binds every view, sets the title from the stored store owner, configures the image loader
	 * and adjusts the layout for product_type and isShowNone. It then registers the share content,
	 * starts the product load and attaches the input listeners.
	 */
	private void initView() {
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context,
				"store_ower"))) {
			Utility.setTitle(this, "金融门店");
		} else {
			Utility.setTitle(
					this,
					SharedPreferencesOper.getString(context, "store_ower")
							+ "的金融门店");
		}
		// Images show the launcher icon while loading, for an empty URI and on failure; they are
		// cached in memory and on disc and drawn with 5-pixel rounded corners.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(5))
				.build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));

		// The share icon lives in the included title bar, so it is looked up inside
		// include_titlebar rather than in the content layout.
		right = (ImageView) ((LinearLayout) mActivity
				.findViewById(R.id.include_titlebar)).findViewById(R.id.shezhitv);
		right.setVisibility(View.VISIBLE);
		right.setImageResource(R.drawable.share_button_selector);
		right.setOnClickListener(this);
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
		all = (RelativeLayout) findViewById(R.id.all);
		view3 = findViewById(R.id.view3);
		view4 = findViewById(R.id.view4);
		edit1 = (EditText) findViewById(R.id.edit1);
		rel1 = (RelativeLayout) findViewById(R.id.rel1);
		rel2 = (RelativeLayout) findViewById(R.id.rel2);
		rel3 = (RelativeLayout) findViewById(R.id.rel3);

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
		spinner1 = (Spinner) findViewById(R.id.spinner1);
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

		// Default plan frequency, used until a radio button in radiogroup2 changes.
		radiogroup2Str = "4";
		radiogroup2
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.gerenrb2) {
							radiogroup2Str = "4";

						} else if (checkedId == R.id.jigourb2) {
							radiogroup2Str = "1";

						}
					}
				});

		// Each amount edit clears a stale premium, except for gift products, whose premium stays ¥
		// 0. A new premium is requested once the amount is valid and isRequest passes.
		edit1.addTextChangedListener(new TextWatcher() {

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
				String str = s.toString();
				if (!"1".equals(isGiftInsurance)) {
					feiyong.setText("");
				}
				if (TextUtils.isEmpty(str)) {
					ShowMessage.displayToast(context, "1000≤保额，以100递增");
				} else {

					// "1500" lies within 1000..200000 and 1500 % 100 == 0, so it can trigger
					// initData2. "1550" fails the step rule and, being four characters long, shows
					// the hint. "150" fails without a toast because its length is under four.
					BigDecimal bigDecimal = new BigDecimal(str);
					if (bigDecimal.intValue() >= 1000
							&& bigDecimal.intValue() <= 200000
							&& bigDecimal.intValue() % 100 == 0) {
						if (isRequest()) {
							initData2();
						}
					} else {
						if (str.length() >= 4) {
							ShowMessage.displayToast(context, "1000≤保额，以100递增");
						}
					}

				}

			}
		});
		// Calendars used by isSuitableCroud for its start and end bounds and by the birthday
		// callbacks for today. They are created here, before any date can be picked.
		mycalendar = Calendar.getInstance(Locale.CHINA);
		mycalendar2 = Calendar.getInstance(Locale.CHINA);
		mycalendar3 = Calendar.getInstance(Locale.CHINA);
		mydate = new Date();

		// Listed products get a 下架 (delist) button and unlisted ones a 上架 (list) button, both
		// hiding detail_2; any other product_type hides detail_1. Every branch leaves a 65 dp
		// bottom margin for the bottom bar.
		if ("已上架商品".equals(product_type)) {
			product_datailjiabun.setText("下架");
			detail_2.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = Utility.dp2px(this, 65);
			scrollview.setLayoutParams(layoutParams);
		} else if ("未上架商品".equals(product_type)) {
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = Utility.dp2px(this, 65);
			scrollview.setLayoutParams(layoutParams);
		} else {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = Utility.dp2px(this, 65);
			scrollview.setLayoutParams(layoutParams);
			detail_1.setVisibility(View.GONE);
		}

		if ("yes".equals(isShowNone)) {// 隐藏底部按钮和占位视图
			diburl.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = Utility.dp2px(this, 0);
			scrollview.setLayoutParams(layoutParams);
		}

		initShare();
		initData();

		radiogroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.gerenrb) {
							sexStr = "1";// 男

						} else if (checkedId == R.id.jigourb) {
							sexStr = "0";

						}
					}
				});

		// Receive-age choice. Once a birthday is set, pay years depend on the receive age, so
		// spinner4 is emptied, the premium cleared and initData4 fetches new pay years.
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (response == null) {// 网络请求有异常或其他导致response为空
					return;
				}
				// Position 0 is the placeholder and resets the choice.
				if (position != 0) {
					isSpin1 = true;
					if (annuityAge != null && annuityAge.size() > 0) {
						spinnerStr1 = annuityAge.get(position - 1).getName();// 领取年龄
					}

					if (!zhongzhi_edit.getText().toString()
							.equals(suitableCroudDesc)) {
						clearSpinner4();
						feiyong.setText("");
						initData4();
					}

				} else {
					spinnerStr1 = "";
					isSpin1 = false;
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Insurance period: stores the display name for the order page and the code for
		// coverageYearFlag, then asks for a premium if all inputs are valid.
		spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (response == null) {// 网络请求有异常或其他导致response为空
					return;
				}
				if (position != 0) {
					isSpin3 = true;
					if (payYears != null && payYears.size() > 0) {
						// 保障期间
						spinnerStr3 = payYears.get(position - 1).getName();
						spinnerStr3_ = payYears.get(position - 1).getCode();
					}

					if (isRequest()) {
						initData2();
					}
				} else {
					spinnerStr3 = "";
					isSpin3 = false;
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Pay years: stores the whole bean for the premium request, plus its unit code
		// (chargeYearFlag) and name (chargeYear).
		spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (response == null) {// 网络请求有异常或其他导致response为空
					return;
				}
				if (position != 0) {
					isSpin4 = true;
					if (payWay_ != null && payWay_.size() > 0) {
						// 交费期间
						payYearsBean = payWay_.get(position - 1);
						spinnerStr4 = payWay_.get(position - 1).getUnit_code();
						spinnerStr4_ = payWay_.get(position - 1).getName();

					}

					if (isRequest()) {
						initData2();
					}
				} else {
					spinnerStr4 = "";
					isSpin4 = false;
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Pay way: only the code is kept, and it is sent as payWay in the premium request.
		spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (response == null) {// 网络请求有异常或其他导致response为空
					return;
				}
				if (position != 0) {
					isSpin5 = true;
					if (payWay != null && payWay.size() > 0) {
						spinnerStr5 = payWay.get(position - 1).getCode();
					}
					if (isRequest()) {
						initData2();
					}
				} else {
					spinnerStr5 = "";
					isSpin5 = false;
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/** 判断请求 **/
	private boolean isRequest() {
		// Gate for the premium trial. Gift products ("1") always get false since their premium is
		// fixed. Other products need all four spinners set, a birthday chosen (field text differs
		// from suitableCroudDesc) and an amount from 1000 to 200000 in steps of 100.
		boolean flag = false;
		if (!"1".equals(isGiftInsurance)) {
			if (!isSpin1 || !isSpin3 || !isSpin4 || !isSpin5
					|| zhongzhi_edit.getText().toString()
							.equals(suitableCroudDesc)) {
				return false;
			}

			String str = edit1.getText().toString();
			if (TextUtils.isEmpty(str)) {
				flag = false;
			} else if (new BigDecimal(str).intValue() < 1000 || new BigDecimal(str).intValue() > 200000 || new BigDecimal(str).intValue() %100 !=0) {
				flag = false;
			} else {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * Gate for ordering a gift product. It runs the same spinner, birthday and amount checks as
	 * isRequest but has no gift exemption and no 200000 ceiling, so "300000" passes here and not
	 * there.
	 */
	private boolean isRequest2() {
		boolean flag = false;

		if (!isSpin1 || !isSpin3 || !isSpin4 || !isSpin5
				|| zhongzhi_edit.getText().toString()
						.equals(suitableCroudDesc)) {
			return false;
		}

		String str = edit1.getText().toString();
		if (TextUtils.isEmpty(str)) {
			flag = false;
		} else if (new BigDecimal(str).intValue() < 1000
				|| new BigDecimal(str).intValue() % 100 != 0) {
			flag = false;
		} else {
			flag = true;
		}

		return flag;
	}

	/**
	 * Builds the share link from the stored sid, store owner and store mobile, with a fixed
	 * product_type_sub of "I5", and registers it with ShareUtils under the stored product name.
	 * Only the owner name is URI-encoded.
	 */
	private void initShare() {
		product_name = SharedPreferencesOper.getString(context,
				"productName");
		String id = SharedPreferencesOper.getString(context,
				"sid");
		String ower = SharedPreferencesOper.getString(context,
				"store_ower");
		String mobile_number = SharedPreferencesOper.getString(context,
				"store_mobile");
		String product_type_sub = "I5";
		url = "http://wx.store.example/productDetial?id=" + id
				+ "&ower=" + Uri.encode(ower) + "&mobile_number=" + mobile_number
				+ "&product_type_sub=" + product_type_sub;
		ShareUtils.addShare(FxbBaoXianAty2.this, product_name, "", url);

	}

	/**
	 * Runs on LOAD_DATA with the product-load reply. getShowText must run first because addtese,
	 * called at the end, shows the texts it caches.
	 */
	private void fillData() {
		getShowText();
		coverimgpath = response.getResponseObject().getProduct()
				.getCoverimgpath();

		suitableCroudDesc = response.getResponseObject().getProduct()
				.getSuitableCroudDesc();
		// The placeholder set here is what isRequest, isRequest2 and spinner1 compare against to
		// know that no birthday has been chosen yet.
		zhongzhi_edit.setText(suitableCroudDesc);
		suitableCroud = response.getResponseObject().getProduct()
				.getSuitableCroud();
		isGiftInsurance = response.getResponseObject().getProduct()
				.getIsGiftInsurance();
		productnametv.setText(response.getResponseObject().getProduct()
				.getProductName());
		sid = response.getResponseObject().getProduct().getSid();
		// Gift products show a fixed zero premium and a free-claim button.
		if ("1".equals(isGiftInsurance)) {
			btnCallFinancial.setText("免费领取");
			feiyong.setText("¥ 0");
		}

		// A single allowed sex fixes the radio choice, sets sexStr directly and hides the other
		// button; several allowed values default sexStr to "1". A null or empty list leaves sexStr
		// unset until a radio button is tapped.
		List<NameBean> sex = response.getResponseObject().getProduct().getSex();
		if (sex != null && sex.size() > 0) {
			if (sex.size() == 1) {
				NameBean bean = sex.get(0);
				if ("女".equals(bean.getName())) {
					jigourb.setChecked(true);
					sexStr = "0";
					gerenrb.setVisibility(View.GONE);
				} else if ("男".equals(bean.getName())) {
					sexStr = "1";
					gerenrb.setChecked(true);
					jigourb.setVisibility(View.GONE);
				}
			} else {
				sexStr = "1";// 默认男
			}
		}

		// A single annuity way whose name contains 年 checks jigourb2, and one containing 月 checks
		// gerenrb2; the other button is hidden. The radiogroup2 listener, attached in initView
		// before initData starts, then sets radiogroup2Str.
		List<PayWayBean> annuityWay = response.getResponseObject().getProduct()
				.getAnnuityWay();
		if (annuityWay != null && annuityWay.size() > 0) {
			if (annuityWay.size() == 1) {
				PayWayBean bean = annuityWay.get(0);
				if (bean.getName().contains("年")) {
					jigourb2.setChecked(true);
					gerenrb2.setVisibility(View.GONE);

				} else if (bean.getName().contains("月")) {
					gerenrb2.setChecked(true);
					jigourb2.setVisibility(View.GONE);
				}
			}
		}

		fillData2();
		addtese();

	}

	/**
	 * Fills the four spinners from the product-load reply. Each gets "请选择" at position 0 followed
	 * by the option labels, and a list of exactly one option is auto-selected at position 1, so
	 * its listener records it as chosen. A null or empty list leaves that spinner's previous
	 * adapter in place.
	 */
	private void fillData2() {
		/** 填充 领取年龄 spinner1 **/
		annuityAge = response.getResponseObject().getProduct().getAnnuityAge();
		if (annuityAge != null && annuityAge.size() > 0) {
			String[] years = new String[annuityAge.size() + 1];
			years[0] = "请选择";
			for (int i = 0; i < annuityAge.size(); i++) {
				years[i + 1] = annuityAge.get(i).getName();
			}
			adapater1 = new MySpinnerAdapter(context,
					R.layout.my_spinner_item2, years);
			spinner1.setPrompt("请选择");
			adapater1
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner1.setAdapter(adapater1);
			if (annuityAge.size() == 1) {// 若年龄只有一个选项自动选择
				spinner1.setSelection(1);
			}
		}

		/** spinner 保障期间 **/
		payYears = response.getResponseObject().getProduct().getInsurancePeriod();
		if (payYears != null && payYears.size() > 0) {
			String[] years = new String[payYears.size() + 1];
			years[0] = "请选择";
			for (int i = 0; i < payYears.size(); i++) {
				// The label shown is code_desc, while spinner3's listener stores getName and
				// getCode of the same bean.
				years[i + 1] = payYears.get(i).getCode_desc();
			}
			adapater3 = new MySpinnerAdapter(context,
					R.layout.my_spinner_item2, years);
			spinner3.setPrompt("请选择");
			adapater3
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner3.setAdapter(adapater3);
			if (payYears.size() == 1) {
				spinner3.setSelection(1);
			}
		}

		/** 填充 交费期间 spinner4 **/
		payWay_ = response.getResponseObject().getProduct().getPayYears();
		if (payWay_ != null && payWay_.size() > 0) {
			String[] payWays = new String[payWay_.size() + 1];
			payWays[0] = "请选择";
			for (int i = 0; i < payWay_.size(); i++) {
				// Labels use unit_desc; spinner4's listener stores unit_code and name.
				payWays[i + 1] = payWay_.get(i).getUnit_desc();
			}
			adapater4 = new MySpinnerAdapter(context,
					R.layout.my_spinner_item2, payWays);
			spinner4.setPrompt("请选择");
			adapater4
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner4.setAdapter(adapater4);
			if (payWay_.size() == 1) {
				spinner4.setSelection(1);
			}
		}

		/** 填充 交费方式 spinner5 **/
		payWay = response.getResponseObject().getProduct().getPayWay();
		if (payWay != null && payWay.size() > 0) {
			String[] payWays = new String[payWay.size() + 1];
			payWays[0] = "请选择";
			for (int i = 0; i < payWay.size(); i++) {
				payWays[i + 1] = payWay.get(i).getName();
			}
			adapater5 = new MySpinnerAdapter(context,
					R.layout.my_spinner_item2, payWays);
			spinner5.setPrompt("请选择");
			adapater5
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner5.setAdapter(adapater5);
			if (payWay.size() == 1) {
				spinner5.setSelection(1);
			}
		}
	}

	/**
	 * Gives spinner4 an empty adapter so that pay years from the previous receive age cannot be
	 * picked while initData4 fetches the new ones.
	 */
	private void clearSpinner4() {
		String[] noItems = {};
		adapater4 = new MySpinnerAdapter(context, R.layout.my_spinner_item2,
				noItems);
		spinner4.setPrompt("请选择");
		adapater4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner4.setAdapter(adapater4);
	}

	/**
	 * Runs on FillSPINER after a birthday change. It rebuilds spinner1 from receiveList and
	 * spinner4 from payYearList of the reply's datas block, with the same placeholder and
	 * auto-select rules as fillData2; spinners 3 and 5 keep their options. A reply without datas
	 * only shows an error toast.
	 */
	private void fillData3() {
		if (response.getResponseObject().getDatas() == null) {
			ShowMessage.displayToast(context, "返回有错误");
			return;
		}
		/** 填充 领取年龄 spinner1 **/
		annuityAge = response.getResponseObject().getDatas().getReceiveList();
		if (annuityAge != null && annuityAge.size() > 0) {
			String[] years = new String[annuityAge.size() + 1];
			years[0] = "请选择";
			for (int i = 0; i < annuityAge.size(); i++) {
				years[i + 1] = annuityAge.get(i).getName();
			}
			adapater1 = new MySpinnerAdapter(context,
					R.layout.my_spinner_item2, years);
			spinner1.setPrompt("请选择");
			adapater1
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner1.setAdapter(adapater1);
			if (annuityAge.size() == 1) {// 若年龄只有一个选项自动选择
				spinner1.setSelection(1);
			}
		}

		/** 填充 交费期间 spinner4 **/
		payWay_ = response.getResponseObject().getDatas().getPayYearList();
		if (payWay_ != null && payWay_.size() > 0) {
			String[] payWays = new String[payWay_.size() + 1];
			payWays[0] = "请选择";
			for (int i = 0; i < payWay_.size(); i++) {
				payWays[i + 1] = payWay_.get(i).getUnit_desc();
			}
			adapater4 = new MySpinnerAdapter(context,
					R.layout.my_spinner_item2, payWays);
			spinner4.setPrompt("请选择");
			adapater4
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner4.setAdapter(adapater4);
			if (payWay_.size() == 1) {
				spinner4.setSelection(1);
			}
		}
	}

	/**
	 * Runs on FillSPINER2 after a receive-age choice and rebuilds only spinner4, from
	 * datas.payYearList.
	 */
	private void fillData4() {
		/** 填充 交费期间 spinner4 **/
		payWay_ = response.getResponseObject().getDatas().getPayYearList();
		if (payWay_ != null && payWay_.size() > 0) {
			String[] payWays = new String[payWay_.size() + 1];
			payWays[0] = "请选择";
			for (int i = 0; i < payWay_.size(); i++) {
				payWays[i + 1] = payWay_.get(i).getUnit_desc();
			}
			adapater4 = new MySpinnerAdapter(context,
					R.layout.my_spinner_item2, payWays);
			spinner4.setPrompt("请选择");
			adapater4
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner4.setAdapter(adapater4);
			if (payWay_.size() == 1) {
				spinner4.setSelection(1);
			}
		}
	}

	/**
	 * Loads the product; without a network nothing is sent and no message is posted. An empty
	 * result counts as a network failure and an unparsable one as a data error. resultCode "1"
	 * means success, and any other code stores the server message in the static
	 * HttpConstants.errorInfo for the FAIL toast.
	 */
	private void initData() {
		/** 判断网络 **/
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {// 网络请求异常
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								BaoXianInfoResponse2.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {// 网络请求成功
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {// 网络请求出错
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			String url = "http://wx.store.example/api/insuranceOperation";
			// task.execute takes the endpoint and the JSON body as its two arguments.
			task.execute(url, getProductInfoJsonString());
		}
	}

	/**
	 * Product-load request: operateType "2", terminalType "3", with pid, sid (sent as productId)
	 * and storeId from preferences.
	 */
	private String getProductInfoJsonString() {
		BaoXianInfoRequestModel request = new BaoXianInfoRequestModel();
		request.setOperateType("2");
		request.setTerminalType("3");

		BaoXianInfoRequestBean bean = new BaoXianInfoRequestBean();
		bean.setPid(SharedPreferencesOper.getString(context,
				"pid"));
		bean.setProductId(SharedPreferencesOper.getString(context,
				"sid"));
		bean.setStoreId(SharedPreferencesOper.getString(context,
				"storeId"));
		// TextUtils.isEmpty covers both null and empty, so the user id is always sent as a string,
		// empty when no uid is stored.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context,
				"uid"))) {
			bean.setUserId("");
		} else {
			bean.setUserId(SharedPreferencesOper.getString(context,
					"uid"));
		}
		request.setRequestObject(bean);

		Log.i("TAG", JsonUtil.getJson(request));

		return JsonUtil.getJson(request);
	}

	/**
	 * Premium trial (operateType "3"), with the same result handling as initData; success posts
	 * FEIYONG. onPreExecute is overridden with an empty body, so the base task's own pre-execute
	 * step does not run for this request.
	 */
	private void initData2() {// 保费试算返回保费
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				protected void onPreExecute() {
				}

				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {// 网络请求异常
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								BaoXianInfoResponse2.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {// 网络请求成功
							mHandler.sendEmptyMessage(2112);
						} else {// 网络请求出错
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			String url = "http://wx.store.example/api/insuranceOperation";
			task.execute(url, getfxbJsonString());
		}
	}

	/**
	 * Reloads age-dependent options (operateType "4" with the birthday only); success posts
	 * FillSPINER.
	 */
	private void initData3() {// 按出生日期重新获取选项
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {// 网络请求异常
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								BaoXianInfoResponse2.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {// 网络请求成功
							mHandler.sendEmptyMessage(2122);
						} else {// 网络请求出错
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			String url = "http://wx.store.example/api/insuranceOperation";
			task.execute(url, getSpinnerJsonString());
		}
	}

	/**
	 * Reloads pay years for the chosen receive age (operateType "4" with birthday and receive
	 * age); success posts FillSPINER2 with the parsed reply as msg.obj.
	 */
	private void initData4() {

		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {// 网络请求异常
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								BaoXianInfoResponse2.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {// 网络请求成功
							mHandler.obtainMessage(2222, response).sendToTarget();
						} else {// 网络请求出错
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};

			String url = "http://wx.store.example/api/insuranceOperation";
			task.execute(url, getSpinnerJsonString2());
		}
	}

	/**
	 * Premium-trial body: product code, sex, receive age, the birthday field text (sent as age),
	 * pay-way code, the whole pay-years bean and the amount text.
	 */
	private String getfxbJsonString() {
		InsuranceOperationRequest3 request3 = new InsuranceOperationRequest3();
		InsuranceOperationRequest3Bean bean3 = new InsuranceOperationRequest3Bean();
		bean3.setProductCode(product_code);
		bean3.setSex(sexStr);
		bean3.setReceiveAge(spinnerStr1);
		bean3.setAge(zhongzhi_edit.getText().toString().trim());
		bean3.setPayWay(spinnerStr5);
		bean3.setPayYear(payYearsBean);
		bean3.setInsuranceMoney(edit1.getText().toString());
		request3.setOperateType("3");
		request3.setRequestObject(bean3);
		Log.i("TAG", JsonUtil.getJson(request3));
		return JsonUtil.getJson(request3);
	}

	private String getSpinnerJsonString() {
		// Before any reply has parsed, this yields an empty body, which initData3 still sends.
		if (response == null) {
			return "";
		}
		InsuranceOperationRequest4 request4 = new InsuranceOperationRequest4();
		InsuranceOperationRequest4Bean bean4 = new InsuranceOperationRequest4Bean();
		bean4.setProductCode(product_code);
		bean4.setAge(zhongzhi_edit.getText().toString().trim());
		request4.setOperateType("4");
		request4.setRequestObject(bean4);
		Log.i("TAG", JsonUtil.getJson(request4));
		return JsonUtil.getJson(request4);
	}

	/**
	 * Same as getSpinnerJsonString plus the receive age from spinner1.
	 */
	private String getSpinnerJsonString2() {
		if (response == null) {
			return "";
		}
		InsuranceOperationRequest4 request4 = new InsuranceOperationRequest4();
		InsuranceOperationRequest4Bean bean4 = new InsuranceOperationRequest4Bean();
		bean4.setProductCode(product_code);
		bean4.setAge(zhongzhi_edit.getText().toString().trim());
		bean4.setReceiveAge(spinnerStr1);
		request4.setOperateType("4");
		request4.setRequestObject(bean4);
		Log.i("TAG", JsonUtil.getJson(request4));
		return JsonUtil.getJson(request4);
	}

	/**
	 * Lists or delists the product once the confirm dialog is accepted. The reply is parsed as
	 * BaoXianInfoResponse2 but held through its ResponseCommonHead type, and only its result code
	 * and error message are read; success posts SXJIA.
	 */
	private void initXSData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				protected void doPostExecute(String result) {
					if ("".equals(result)) {// 网络请求异常
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						responseCommonHead = JsonUtil.readValue(result,
								BaoXianInfoResponse2.class);
						if (responseCommonHead == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(responseCommonHead
								.getResultCode())) {
							mHandler.sendEmptyMessage(SXJIA);
						} else {
							HttpConstants.errorInfo = responseCommonHead
									.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			String url = "https://wx.store.example/api/productUpOrDown";
			// Unlike the other requests, the JSON goes into the URL as the param query value and
			// no separate body argument is passed.
			task.execute(url + "?param=" + getSXJsonString());
		}

	}

	/**
	 * Sets operateType "2" for a listed product (delist) and "1" for an unlisted one (list); any
	 * other product_type sends an empty type. The product is identified by the stored sid, with
	 * blank names.
	 */
	private String getSXJsonString() {
		List<ProductBean> productIds = new ArrayList<ProductBean>();
		ProductRequest request = new ProductRequest();
		request.setTerminalType("3");
		ProductRequestModel model = new ProductRequestModel();
		if ("已上架商品".equals(product_type)) {
			model.setOperateType("2");
		} else if ("未上架商品".equals(product_type)) {
			model.setOperateType("1");
		} else {
			model.setOperateType("");
		}
		model.setStoreId(SharedPreferencesOper.getString(context,
				"storeId"));
		ProductBean bean = new ProductBean();
		bean.setProductId(SharedPreferencesOper.getString(context,
				"sid"));
		bean.setProductName("");
		bean.setProductShortName("");
		productIds.add(bean);
		model.setProductIds(productIds);
		request.setRequestObject(model);
		return JsonUtil.getJson(request);
	}

	/**
	 * Passes the result to the Umeng SSO handler registered for this request code, if there is
	 * one, so that a share needing a platform login can complete.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = ShareUtils.mController.getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Checks a yyyy-MM-dd birthday against suitableCroud. Both bounds start from tomorrow and move
	 * back by the configured age in days (unit "1"), months ("2") or years ("3"); an unknown unit
	 * leaves that bound at today. The birthday must be strictly before startDate, strictly after
	 * endDate and not in the future; a null suitableCroud shows a toast and returns false.
	 */
	private boolean isSuitableCroud(String benrDateStr) {// 判断出生日期是否在承保范围内
		// Formatting and reparsing today drops the time of day, so all comparisons work on whole
		// dates.
		String n_dateStr = dateFormat.format(new Date());
		Date b_date = null;
		Date n_date = null;
		try {
			b_date = dateFormat.parse(benrDateStr);
			n_date = dateFormat.parse(n_dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		boolean flag = false;
		if (b_date.after(n_date)) {
			flag = false;
		} else {
			if (suitableCroud == null) {
				ShowMessage.displayToast(context, "后台返回信息有错,请重新选择产品");
				flag = false;
			} else {
				mycalendar.setTime(n_date);
				mycalendar2.setTime(n_date);
				Date startDate = n_date;
				Date endDate = n_date;
				// Example: a start age of 30 days gives startDate = tomorrow − 30 days = today −
				// 29 days. A birthday of today − 29 days is not strictly before that and fails,
				// while today − 30 days passes, so the insured must be at least 30 days old.
				mycalendar.add(Calendar.DAY_OF_MONTH, 1);
				if (suitableCroud.getStartUnitCode().equals("1")) {// 天
					int day = Integer.parseInt(suitableCroud.getStartAge());
					mycalendar.add(Calendar.DAY_OF_MONTH, -day);// 减
					startDate = mycalendar.getTime();// 减的结果
				} else if (suitableCroud.getStartUnitCode().equals("2")) {// 月
					int month = Integer.parseInt(suitableCroud.getStartAge());
					mycalendar.add(Calendar.MONTH, -month);// 减
					startDate = mycalendar.getTime();// 结果
				} else if (suitableCroud.getStartUnitCode().equals("3")) {// 年
					int year = Integer.parseInt(suitableCroud.getStartAge());
					mycalendar.add(Calendar.YEAR, -year);// 减
					startDate = mycalendar.getTime();// 结果
				}

				mycalendar2.add(Calendar.DAY_OF_MONTH, 1);
				if (suitableCroud.getEndUnitCode().equals("1")) {// 天
					int day2 = Integer.parseInt(suitableCroud.getEndAge());
					mycalendar2.add(Calendar.DAY_OF_MONTH, -day2);// 减
					endDate = mycalendar2.getTime();// 减的结果
				} else if (suitableCroud.getEndUnitCode().equals("2")) {// 月
					int month2 = Integer.parseInt(suitableCroud.getEndAge());
					mycalendar2.add(Calendar.MONTH, -month2);// 减
					endDate = mycalendar2.getTime();// 结果
				} else if (suitableCroud.getEndUnitCode().equals("3")) {// 年
					// A year-based end bound is pushed one extra year back: an end age of 60 moves
					// endDate 61 years before tomorrow, and the birthday must fall after that.
					int year2 = Integer.parseInt(suitableCroud.getEndAge()) + 1;
					mycalendar2.add(Calendar.YEAR, -year2);// 减
					endDate = mycalendar2.getTime();// 结果
				}
				Log.e("TAG", startDate.toLocaleString() + "--"
						+ endDate.toLocaleString());
				flag = startDate.after(b_date) && endDate.before(b_date);

			}
		}
		return flag;

	}

	@Override
	public void onClick(View v) {
		// The clicked view's id selects the action.
		switch (v.getId()) {
		case R.id.zhongzhi_edit:
			showWheelView();
			break;
		case R.id.shezhitv:// 分享
			// Removes these platforms from the share panel before opening it.
			ShareUtils.mController.getConfig().removePlatform(
					SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,
					SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.QZONE,
					SHARE_MEDIA.TENCENT);
			ShareUtils.mController.openShare((Activity) context, false);
			break;

		case R.id.btnCallFinancial:
			String userType = SharedPreferencesOper.getString(context,
					"userType");
			// With no stored userType the user is sent to LoginAty instead of the order page.
			if (!TextUtils.isEmpty(userType)) {
				// Gift products are checked with isRequest2 and go to FxbWriteAty with premium "0"
				// and empty getYear and planFreq.
				if ("1".equals(isGiftInsurance)) {
					if (isRequest2()) {
						Intent intent = new Intent(context, FxbWriteAty.class);
						intent.putExtra("premium", "0");
						intent.putExtra("productName", product_name);
						intent.putExtra("productCode", product_code);
						intent.putExtra("productSource", productSource);
						intent.putExtra("productId", sid);
						intent.putExtra("amount", edit1.getText().toString());
						intent.putExtra("insPeriod", spinnerStr3);
						intent.putExtra("applyNum", "1");
						intent.putExtra("birthday", zhongzhi_edit.getText().toString());
						intent.putExtra("sexCode", sexStr);
						intent.putExtra("isGiftInsurance", isGiftInsurance);// 是否是赠险
						intent.putExtra("chargeYear", spinnerStr4_);
						intent.putExtra("chargeYearFlag", spinnerStr4);
						intent.putExtra("coverageYearFlag", spinnerStr3_);
						intent.putExtra("getYear", "");
						intent.putExtra("planFreq", "");
						context.startActivity(intent);
					} else {
						ShowMessage.displayToast(context, "请选择");
					}

				} else {
					// Other products need a premium on screen. The birthday picker, spinner1 and
					// non-gift amount edits clear feiyong, and only a successful premium trial
					// refills it.
					if (TextUtils.isEmpty(feiyong.getText().toString())) {
						ShowMessage.displayToast(context, "请选择");
					} else {
						String amountStr = edit1.getText().toString();
						BigDecimal bigDecimal = TextUtils.isEmpty(amountStr) ? null : new BigDecimal(amountStr);
						// Only the 1000 minimum and the step of 100 are rechecked here, not the
						// 200000 ceiling used by isRequest.
						if (bigDecimal != null && bigDecimal.intValue() >= 1000&& bigDecimal.intValue() % 100 == 0) {
							Intent intent = new Intent(context, FxbWriteAty.class);
							// Strips the "¥ " prefix written by mHandler, so "¥ 356.5" becomes
							// "356.5".
							intent.putExtra("premium", feiyong.getText()
									.toString().replace("¥ ", "").trim());
							intent.putExtra("productName", product_name);
							intent.putExtra("productCode", product_code);
							intent.putExtra("productSource", productSource);
							intent.putExtra("productId", sid);
							intent.putExtra("amount", edit1.getText().toString());
							intent.putExtra("insPeriod", spinnerStr3);
							intent.putExtra("applyNum", "1");
							intent.putExtra("birthday", zhongzhi_edit.getText().toString());
							intent.putExtra("sexCode", sexStr);
							intent.putExtra("isGiftInsurance", isGiftInsurance);// 是否是赠险
							intent.putExtra("chargeYear", spinnerStr4_);
							intent.putExtra("chargeYearFlag", spinnerStr4);
							intent.putExtra("coverageYearFlag", spinnerStr3_);
							intent.putExtra("getYear", spinnerStr1);
							intent.putExtra("planFreq", radiogroup2Str);
							context.startActivity(intent);
						}else{
							ShowMessage.displayToast(context, "1000≤保额，以100递增");
						}
					}
				}
			} else {
				Intent intent = new Intent(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst",true);
				context.startActivity(intent);
			}
			break;
		// Tabs text5 to text8 each show their own underline view (view1 to view4) and turn orange
		// (#ff6600) while the others turn black. Each then rebuilds the tab body inside layout.
		case R.id.text5:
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
		// Confirm dialog worded with 上架 or 下架 according to product_type. Back and outside touches
		// cannot dismiss it, and only 确定 runs initXSData.
		case R.id.product_datailjiabun:// 上架下架
			String sts = "";
			if ("已上架商品".equals(product_type)) {
				sts = "下架";
			} else if ("未上架商品".equals(product_type)) {
				sts = "上架";
			}
			Dialog dialog = new AlertDialog.Builder(this)
					.setTitle("提示")
					.setMessage("确定" + sts + "吗?")
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							})
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									initXSData();
								}
							}).create();
			dialog.setCancelable(false);
			dialog.show();
			break;

		}
	}

	/**
	 * Caches the product's descriptive texts and attachment list for the four tabs. It must run
	 * while response still holds the product-load reply, because later requests overwrite that
	 * field.
	 */
	private void getShowText() {
		claimsDescriptio = response.getResponseObject().getProduct()
				.getClaimsDescription();
		surrenderDesc = response.getResponseObject().getProduct()
				.getSurrenderDesc();
		productClause = response.getResponseObject().getProduct()
				.getProductClause();
		forInstance = response.getResponseObject().getProduct().getForInstance();
		insuredLiability = response.getResponseObject().getProduct()
				.getInsuredLiability();
		productFeature = response.getResponseObject().getProduct()
				.getProductFeature();
		productReview = response.getResponseObject().getProduct()
				.getProductReview();
		attchmentBeans = response.getResponseObject().getAttachment();

	}

	/** 产品特色 **/
	private void addtese() {
		// Each tab builder empties layout first, so only one tab body is shown at a time.
		if (layout.getChildCount() > 0) {
			layout.removeAllViews();
		}
		// Features tab: cover image, then feature, review, benefits and liability sections. Each
		// empty section hides its text together with its paired view (textView5 to textView8 pair
		// with textView1 to textView4).
		LinearLayout lltese = (LinearLayout) inflater.inflate(
				R.layout.fxb_chanpintese, null);
		if (!TextUtils.isEmpty(coverimgpath)) {
			ImageView imageView = (ImageView) lltese.findViewById(R.id.imag);
			imageLoader.displayImage(coverimgpath, imageView, options);
		}
		TextView textView1 = (TextView) lltese.findViewById(R.id.text1);
		TextView textView2 = (TextView) lltese.findViewById(R.id.text2);
		TextView textView3 = (TextView) lltese.findViewById(R.id.text3);
		TextView textView4 = (TextView) lltese.findViewById(R.id.text4);
		TextView textView5 = (TextView) lltese.findViewById(R.id.text5);
		TextView textView6 = (TextView) lltese.findViewById(R.id.text6);
		TextView textView7 = (TextView) lltese.findViewById(R.id.text7);
		TextView textView8 = (TextView) lltese.findViewById(R.id.text8);
		if (!TextUtils.isEmpty(productFeature)) {
			textView1.setText(productFeature);
		} else {
			textView1.setVisibility(View.GONE);
			textView5.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(productReview)) {
			textView2.setText(productReview);
		} else {
			textView2.setVisibility(View.GONE);
			textView6.setVisibility(View.GONE);
		}
		if (safeguard_content != null && safeguard_content.size() > 0) {
			String str = "";
			// Joins benefits as name directly followed by amount, one per line with no trailing
			// newline; two entries give "name1amount1\nname2amount2".
			for (int i = 0; i < safeguard_content.size(); i++) {
				if (i != safeguard_content.size() - 1) {
					str += safeguard_content.get(i).getName()
							+ safeguard_content.get(i).getAmount() + "\n";
				} else {
					str += safeguard_content.get(i).getName()
							+ safeguard_content.get(i).getAmount();
				}
			}
			textView3.setText(str);
		} else {
			textView3.setVisibility(View.GONE);
			textView7.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(insuredLiability)) {
			textView4.setText(insuredLiability);
		} else {
			textView4.setVisibility(View.GONE);
			textView8.setVisibility(View.GONE);
		}
		layout.addView(lltese);
	}

	/** 购买须知 ** **/
	private void addxuzhi() {
		// Purchase-notes tab: forInstance and productClause, each hidden together with its paired
		// view when empty.
		if (layout.getChildCount() > 0) {
			layout.removeAllViews();
		}
		LinearLayout layout2 = (LinearLayout) inflater.inflate(
				R.layout.fxb_xuzhi, null);
		TextView textView1 = (TextView) layout2.findViewById(R.id.text1);
		TextView textView2 = (TextView) layout2.findViewById(R.id.text2);
		TextView textView5 = (TextView) layout2.findViewById(R.id.text5);
		TextView textView6 = (TextView) layout2.findViewById(R.id.text6);
		if (!TextUtils.isEmpty(forInstance)) {
			textView1.setText(forInstance);
		} else {
			textView1.setVisibility(View.GONE);
			textView5.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(productClause)) {
			textView2.setText(productClause);
		} else {
			textView2.setVisibility(View.GONE);
			textView6.setVisibility(View.GONE);
		}

		layout.addView(layout2);
	}

	/** 理赔说明 **/
	private void addshuoming() {
		// Claims tab: claimsDescriptio, hidden together with tese_linear1 when empty.
		if (layout.getChildCount() > 0) {
			layout.removeAllViews();
		}
		LinearLayout layout2 = (LinearLayout) inflater.inflate(
				R.layout.fxb_shuoming, null);
		TextView textView1 = (TextView) layout2.findViewById(R.id.text1);
		TextView tese_linear1 = (TextView) layout2
				.findViewById(R.id.tese_linear1);
		if (!TextUtils.isEmpty(claimsDescriptio)) {
			textView1.setText(claimsDescriptio);
		} else {
			textView1.setVisibility(View.GONE);
			tese_linear1.setVisibility(View.GONE);
		}
		layout.addView(layout2);
	}

	/** 退保流程 **/
	private void addliucheng() {
		// Surrender tab: surrenderDesc plus one row per attachment; with no attachments, test_01
		// is hidden.
		if (layout.getChildCount() > 0) {
			layout.removeAllViews();
		}
		LinearLayout layout2 = (LinearLayout) inflater.inflate(
				R.layout.fxb_tuibaoliucheng, null);
		TextView textView1 = (TextView) layout2.findViewById(R.id.text1);
		TextView test_01 = (TextView) layout2.findViewById(R.id.test_01);
		TextView tese_linear1 = (TextView) layout2
				.findViewById(R.id.tese_linear1);
		if (!TextUtils.isEmpty(surrenderDesc)) {
			textView1.setText(surrenderDesc);
		} else {
			tese_linear1.setVisibility(View.GONE);
			textView1.setVisibility(View.GONE);
		}

		LinearLayout fujianll = (LinearLayout) layout2
				.findViewById(R.id.fujianxinxill);
		if (fujianll.getChildCount() > 0) {
			fujianll.removeAllViews();
		}

		if (attchmentBeans != null && attchmentBeans.size() > 0) {
			for (int i = 0; i < attchmentBeans.size(); i++) {
				final AttachmentBean attchmentBean = attchmentBeans.get(i);
				View attchView = inflater.inflate(
						R.layout.wutong_attachment_item, null);
				final TextView titleView = (TextView) attchView
						.findViewById(R.id.wutongatt_name);
				titleView.setTextColor(Color.parseColor("#999999"));
				final TextView wutongatt_savepath = (TextView) attchView
						.findViewById(R.id.wutongatt_savepath);
				final Button downloadBtn = (Button) attchView
						.findViewById(R.id.wutongatt_download);
				downloadBtn.setTextColor(Color.parseColor("#999999"));
				// The button tag tracks download state: "" when idle, "loading" while downloading,
				// and "open" once the file is saved and the text reads 打开.
				downloadBtn.setTag("");
				downloadBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A click is ignored only while the text is 下载 and the tag is loading,
						// that is, during a download. A click in the opened state opens the saved
						// file, and any other click starts a download.
						if (!downloadBtn.getText().equals("下载")
								|| !downloadBtn.getTag().equals("loading")) {
							if (downloadBtn.getText().equals("打开")
									&& downloadBtn.getTag().equals("open")) {
								startActivity(OpenfileFunction
										.openFile(wutongatt_savepath.getText()
												.toString()));
							} else {
								downloadBtn.setTag("loading");
								// Downloads attachpath under attachname. Success stores the file
								// path in wutongatt_savepath for later opening; failure resets the
								// tag so the user can retry.
								new DownLoadAttachmentUtil(
										context,
										attchmentBean.getAttachname(),
										new DownLoadAttachmentUtil.DownLoadAttachmentListener() {

											public void downloadlistener(
													boolean isfinshed,
													String filePath) {

												if (isfinshed) {
													ShowMessage
															.displayToast(
																	context,
																	"下载完成，请点击打开");
													downloadBtn.setText("打开");
													downloadBtn.setTag("open");
													wutongatt_savepath
															.setText(filePath);
												} else {
													downloadBtn.setTag("");
													ShowMessage.displayToast(
															context, "下载失败！");
												}
											}

											@Override
											public void downloadProgresslistener(
													Integer progress) {

											}
										}).execute(
										new String[] { attchmentBean
												.getAttachpath() });
							}
						}
					}
				});
				titleView.setText(attchmentBean.getAttachname());
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				fujianll.addView(attchView, params2);
			}
		} else {
			test_01.setVisibility(View.GONE);
		}
		layout.addView(layout2);

	}

	/**
	 * Wheel date dialog for the birthday, kept in a field so that a tap while it is showing does
	 * not open a second one.
	 */
	private DatePickWheelDialog datePickWheelDialog;
	/**
	 * isSuitableCroud reuses mycalendar and mycalendar2 for its two bounds; mycalendar3 holds
	 * today in the birthday callbacks.
	 */
	private Calendar mycalendar, mycalendar2, mycalendar3;
	private Date mydate;

	/**
	 * Opens the wheel date picker at the bottom of the window, unless one is already showing.
	 */
	private void showWheelView() {
		if (datePickWheelDialog == null || !datePickWheelDialog.isShowing()) {
			datePickWheelDialog = new DatePickWheelDialog.Builder(this)
					.setPositiveButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// isSuitableCroud parses this string with the yyyy-MM-dd pattern.
							Calendar c = datePickWheelDialog.getSetCalendar();
							String reserveSignDateString = Utility.getFormatTime(c);

							if (isSuitableCroud(reserveSignDateString)) {
								Date d2 = new Date();
								mycalendar3.setTime(d2);
								int nowYear = mycalendar3.get(Calendar.YEAR);
								int nowMonth = mycalendar3.get(Calendar.MONTH);
								int nowDay = mycalendar3.get(Calendar.DATE);
								int n = nowMonth - month;
								int m = nowDay - day;


								 // Same accept/reject handling as Datelistener: a valid date is
								 // shown, the premium cleared and initData3 called; otherwise the
								 // placeholder returns.
								 zhongzhi_edit.setText(reserveSignDateString);
								 feiyong.setText("");
								 initData3();
							} else {
								zhongzhi_edit.setText(suitableCroudDesc);
								ShowMessage.displayToast(context,
										"输入的出生日期不在承保范围内");
							}
							// The dialog closes whichever branch was taken.
							datePickWheelDialog.dismiss();
						}
					}).setTitle("请选择日期").setNegativeButton("取消", null)
					.create();

			datePickWheelDialog.getWindow().setGravity(Gravity.BOTTOM);
			datePickWheelDialog.show();
		}
	}
}
