/*
 * Shows the detail screen for one financial product and lets the user act on it: the admin side
 * can list or delist it, and the customer side can invest, recharge or download attachments.
 * initBody reads the product key, title and summary figures from shared preferences, builds the
 * views and starts the detail request. That request and the other two (customer info and
 * list/delist) parse their JSON replies in async-task callbacks and report to mHandler, which
 * fills the page or shows a toast. The separate handler field drives a one-second countdown to the
 * subscription close time and shares the diff field with getTime and getShowTime. Expandable
 * sections are tracked in three index-aligned lists that zhanShi uses to show one section at a
 * time.
 */
package com.alveren.standardwealth.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.AttachmentBean;
import com.alveren.standardwealth.bean.HCRequest;
import com.alveren.standardwealth.bean.HCRequestBean;
import com.alveren.standardwealth.bean.HCResponse;
import com.alveren.standardwealth.bean.HCUseRequest;
import com.alveren.standardwealth.bean.HCUseRequestBean;
import com.alveren.standardwealth.bean.HCUserInfoResponse;
import com.alveren.standardwealth.bean.ProductBean;
import com.alveren.standardwealth.bean.ProductRequest;
import com.alveren.standardwealth.bean.ProductRequestModel;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil.DownLoadAttachmentListener;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.OpenfileFunction;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.FixScrollView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 金融产品详情
 */
@SuppressLint("HandlerLeak")
public class SiMuQuanInfoAty extends CenterBaseActivity implements OnClickListener, FixScrollView.showScrollY{
	private Button back;
	private Button btn1;
	private Button btn2;
	private Button btnCallFinancial;// 投资
	private Button product_datailjiabun;
	
	private TextView txt1;
	
	private TextView txt2;
	
	private TextView txt3;//活期
	
	private TextView mshowText;
	
	private TextView hexin_tdate;
	
	private TextView hexin_guimo;
	
	private TextView hexin_stand;
	
	private TextView hexin_fengxian;
	
	private TextView hexin_shouyi;
	
	private TextView touzizhuangtaitv;
	
	private TextView baoxian_name;
	
	private TextView baoxian_style;
	
	private LinearLayout linear;

	private FixScrollView scrollview;
	
	private LinearLayout linear1;
	private LinearLayout ll_1;
	
	private LinearLayout linear2;
	private LinearLayout ll_2;
	
	private LinearLayout linear4;
	private LinearLayout ll_4;
	
	private LinearLayout linear5;
	private LinearLayout ll_5;
	
	private LinearLayout linear6;
	
	private LinearLayout linear3;
	private LinearLayout ll_3;
	
	private FrameLayout diburl;
	
	private LinearLayout linear1_s;
	
	private LinearLayout linear2_s;
	
	private LinearLayout detail_1;
	
	private LinearLayout detail_2;
	
	private LinearLayout linear3_s;
	
	private LinearLayout linear4_s;

	private LinearLayout linear5_s;
	
	private LinearLayout linear6_s;
	
	private LinearLayout lijigoumaill;
	
	private View linear1_line;
	
	private View linear2_line;
	
	private View linear3_line;
	
	private View linear4_line;
	
	private View linear5_line;
	
	private View linear6_line;
	
	/**
	 * Parallel lists filled by fillData, one entry per shown section: views1 holds the content
	 * container, views2 its divider line and views3 the clickable header. Every add happens as a
	 * triple in the same order, so index k in each list refers to the same section, which zhanShi
	 * relies on.
	 */
	private List<View> views1 = new ArrayList<View>();
	private List<View> views2 = new ArrayList<View>();
	private List<View> views3 = new ArrayList<View>();
	
	private Context context;
	
	private LayoutInflater inflater;
	
	private HCResponse response;
	private HCUserInfoResponse hcUserInfoResponse;
	private ResponseCommonHead responseCommonHead;
	private ImageView right;
	private String product_type;

	private String isShowNone;

	private boolean isVisible;//控制是否显示下部按钮的layout的变量
	
	private String loanId;
	private String product_id;
	private String product_code;
	private String IsOpenAccount;
	private String clientStatus;
	
	private boolean isLogin;
	/**
	 * Set to true by every error branch of mHandler; nothing in this code sets it back, so once a
	 * request error is reported shopProduct refuses to continue for the life of this screen.
	 */
	private boolean isToNext;

	/**
	 * Becomes 2 on the first onPause, so onResume reloads only on returns to the screen and not on
	 * the first resume after onCreate, when initBody has already started the request.
	 */
	private int isClear;
	
	private List<AttachmentBean> attachment;
	
	private String textP_seflcollectscale;//标准息
	
	/**
	 * Countdown fields shared by getTime, getShowTime and the countdown handler; they are
	 * recomputed from diff on each tick.
	 */
	private long days ; 
	private long hours;
	private  long minutes;
	private long seconds;
	/**
	 * Milliseconds left until the close time; getTime sets it once, then the countdown handler
	 * lowers it by 1000 per tick.
	 */
	private long diff;
	
	private String product_title = "产品详情";	
	private String contentStr = "收益率：";
	
	/**
	 * Runs the UI reaction to each network callback, keyed by message code; LOAD_DATA is sent only
	 * after a reply with result code "1".
	 */
	private Handler  mHandler = new Handler(){

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// The attachment list must be cached before fillData, which reads the field to
				// build the attachment section.
				attachment = response.getResponseObject()
						.getAttachment();
				fillData();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				// Any failed load also blocks later purchase attempts through isToNext.
				isToNext=true;
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				isToNext=true;
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				isToNext=true;
				break;
			case SXJIA://上架下架
				// The toast wording follows the product_type passed in the intent: a listed
				// product was just delisted and an unlisted one was just listed. The screen then
				// closes either way.
				if ("已上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "下架成功!");
				} else if ("未上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "上架成功!");
				}
				finish();
				break;
			default:
				break;
			}
		}
	};

	private int recLen = 11;

	private String tag = "";

	/**
	 * A final int with a constant initializer is a compile-time constant, which lets mHandler use
	 * it as a case label even though it is declared further down.
	 */
	private final int SXJIA = 2302;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initBody() {
		context = this;
		// product_type selects admin mode (listed or unlisted product) or customer mode;
		// isShowNone equal to "yes" hides the bottom bar entirely.
		product_type = getIntent().getStringExtra("product_type");
		isShowNone = getIntent().getStringExtra("isShowNone");
		inflateLaout(this, R.layout.act_simuquan_info, "SiMuQuanInfoAty");
		// The product key, title and collection scale come from shared preferences, not from the
		// intent, so the previous screen must have stored them before starting this one.
		product_code=SharedPreferencesOper.getString(context, "product_code");
		product_id=SharedPreferencesOper.getString(context, "sid");
		product_title=SharedPreferencesOper.getString(context, "textP_Name");
		textP_seflcollectscale=SharedPreferencesOper.getString(context, "textP_seflcollectscale");
		inflater=LayoutInflater.from(context);
		// initView must run after inflateLaout, since every findViewById call there needs the
		// inflated layout.
		initView();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = ShareUtils.mController.getConfig()
				.getSsoHandler(requestCode);
		// The share library needs the result of its single-sign-on login passed on; only request
		// codes it has a handler for are forwarded.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	private void initView() {
		// The title uses the stored store owner's name when present, otherwise a generic store
		// title.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))) {
			Utility.setTitle(this,"金融门店");
		}else {
			Utility.setTitle(this, SharedPreferencesOper.getString(context, "store_ower") + "的金融门店");
		}
		// The share icon lives in the shared title bar, so it is looked up inside the included
		// title bar view rather than in this layout.
		right = (ImageView) ((LinearLayout)(mActivity.findViewById(R.id.include_titlebar))).findViewById(R.id.shezhitv);
		right.setVisibility(View.VISIBLE);
		right.setImageResource(R.drawable.share_button_selector);
		right.setOnClickListener(this);
		baoxian_name = (TextView) findViewById(R.id.hexin_title);
		baoxian_style = (TextView) findViewById(R.id.hexinshow_shouyi);
		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);
		
		hexin_tdate = (TextView) findViewById(R.id.hexin_tdate);
		hexin_guimo = (TextView) findViewById(R.id.hexin_guimo);
		hexin_stand = (TextView) findViewById(R.id.hexin_stand);
		hexin_fengxian = (TextView) findViewById(R.id.hexin_fengxian);
		hexin_shouyi = (TextView) findViewById(R.id.hexin_shouyi);
		touzizhuangtaitv=(TextView) findViewById(R.id.touzizhuangtaitv);
		linear = (LinearLayout)findViewById(R.id.linear);

		scrollview = (FixScrollView) findViewById(R.id.scrollview);
		
		linear1 = (LinearLayout)findViewById(R.id.linear1);
		ll_1 = (LinearLayout)findViewById(R.id.ll_1);
		ll_2 = (LinearLayout)findViewById(R.id.ll_2);
		ll_3 = (LinearLayout)findViewById(R.id.ll_3);
		ll_4 = (LinearLayout)findViewById(R.id.ll_4);
		ll_5 = (LinearLayout)findViewById(R.id.ll_5);
		linear2 = (LinearLayout)findViewById(R.id.linear2);
		
		linear3 = (LinearLayout)findViewById(R.id.linear3);
		
		linear4 = (LinearLayout)findViewById(R.id.linear4);
		
		linear5 = (LinearLayout)findViewById(R.id.linear5);
		
		linear6 = (LinearLayout)findViewById(R.id.linear6);
		
		linear1_s = (LinearLayout)findViewById(R.id.linear1_s);
		
		linear2_s = (LinearLayout)findViewById(R.id.linear2_s);
		
		linear3_s = (LinearLayout)findViewById(R.id.linear3_s);
		
		diburl = (FrameLayout)findViewById(R.id.diburl);
		
		linear4_s = (LinearLayout)findViewById(R.id.linear4_s);
		
		linear5_s = (LinearLayout)findViewById(R.id.linear5_s);
		
		linear6_s = (LinearLayout)findViewById(R.id.linear6_s);
		lijigoumaill = (LinearLayout)findViewById(R.id.lijigoumaill);
		
		linear1_line=findViewById(R.id.linear1_line);
		
		linear2_line=findViewById(R.id.linear2_line);

		linear3_line=findViewById(R.id.linear3_line);
		
		linear4_line=findViewById(R.id.linear4_line);

		linear5_line=findViewById(R.id.linear5_line);

		linear6_line=findViewById(R.id.linear6_line);

		btn1 = (Button) findViewById(R.id.btn1);
		btnCallFinancial = (Button) findViewById(R.id.btnCallFinancial);
		btnCallFinancial.setOnClickListener(this);
		btn1.setOnClickListener(this);
		
		linear.setOnClickListener(this);
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		linear4.setOnClickListener(this);
		linear5.setOnClickListener(this);
		linear6.setOnClickListener(this);
		
		// Registers this activity as the scroll listener; getScrollY then decides when to reveal
		// the buy bar.
		scrollview.setScrollY(this);
		detail_1 = (LinearLayout) findViewById(R.id.detail_1);
		product_datailjiabun = (Button) findViewById(R.id.product_datailjiabun);
		product_datailjiabun.setOnClickListener(this);
		// detail_2 and lijigoumaill refer to the same view id, so hiding detail_2 here also hides
		// the bar that getScrollY later reveals.
		detail_2 = (LinearLayout) findViewById(R.id.lijigoumaill);
		
		
		// The summary figures come from shared preferences and are shown before the detail request
		// returns.
		hexin_tdate.setText(SharedPreferencesOper.getString(context, "textP_timelimit"));
		hexin_guimo.setText(SharedPreferencesOper.getString(context, "textP_appoint_amount"));
				
		hexin_stand.setText(SharedPreferencesOper.getString(context, "textP_seflcollectscale"));
		// An empty stored value shows the placeholder text instead of a blank field.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "recomFirst"))) {
			hexin_fengxian.setText("暂无");
		}else {
			hexin_fengxian.setText(SharedPreferencesOper.getString(context, "recomFirst"));
		}
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "recomSecond"))) {
			hexin_shouyi.setText("暂无");
		}else {
			hexin_shouyi.setText(SharedPreferencesOper.getString(context, "recomSecond"));
		}

		// Admin modes hide the buy bar and label the admin button after the action it will
		// perform; customer mode hides the admin bar. Each branch reserves 65dp at the bottom of
		// the scroll view for the bar that stays.
		if ("已上架商品".equals(product_type)) {
			product_datailjiabun.setText("下架");
			detail_2.setVisibility(View.GONE);
			LayoutParams paramz = null;
			paramz = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			paramz.bottomMargin=Utility.dp2px(SiMuQuanInfoAty.this, 65);
			scrollview.setLayoutParams(paramz);
		} else if ("未上架商品".equals(product_type)) {
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");
			LayoutParams paramz = null;
			paramz = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			paramz.bottomMargin=Utility.dp2px(SiMuQuanInfoAty.this, 65);
			scrollview.setLayoutParams(paramz);
		} else {
			detail_1.setVisibility(View.GONE);
			LayoutParams paramz = null;
			paramz = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			paramz.bottomMargin=Utility.dp2px(SiMuQuanInfoAty.this, 65);
			scrollview.setLayoutParams(paramz);
		}
		
		// Runs after the block above and overrides its margin: with the whole bottom bar hidden,
		// the scroll view gets no bottom margin.
		if ("yes".equals(isShowNone)) {
			diburl.setVisibility(View.GONE);
			LayoutParams paramz = null;
			paramz = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			paramz.bottomMargin=Utility.dp2px(SiMuQuanInfoAty.this, 0);
			scrollview.setLayoutParams(paramz);
		}
		// Registers share content with the default yield text; fillData registers it again once
		// the real rate is known.
		ShareUtils.addShare(SiMuQuanInfoAty.this, product_title,contentStr,"http://wx.wealthshop.example/huachuanProductInfo?sid="+product_id+"&product_code="+product_code);

		initData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Pending countdown ticks are removed before reloading because fillData starts a new tick
		// chain; two chains would each subtract 1000 ms per second and the timer would run twice
		// as fast.
		if (isClear==2) {
			handler.removeMessages(1);
			initData();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Marks that the screen has been left once, so the next onResume refreshes the data.
		isClear=2;
	}
	
	@Override
	protected void onDestroy() {
		// Stops the countdown chain so no tick touches the views after the activity is gone.
		handler.removeMessages(1);
		super.onDestroy();
	}
	
	private void initData() {
		// 进入产品详情
		if (CheckNetWork.isNetWork(context)) {
			// Fetches the product detail; without a network connection nothing is requested and no
			// message is posted.
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(final String result) {
					Log.i("TAG", "result:" + result);
					// An empty reply string is treated as a network failure, and a reply that does
					// not parse as HCResponse as a data error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								HCResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								// An isUp value of "0" means the product is off sale: the invest
								// button is relabelled, greyed and made unclickable before the
								// page is filled.
								if ("0".equals(response.getResponseObject().getIsUp())) {
									btnCallFinancial.setText("已下架");
									btnCallFinancial.setBackgroundResource(R.drawable.loan_btnbgoff);
									btnCallFinancial.setClickable(false);
								}
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
								// The account-opened flag is kept for shopProduct and the recharge
								// button, which send users without an account to account opening.
								IsOpenAccount = response.getResponseObject().getUserInfo().getIsOpenAccount();
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("https://wx.wealthshop.example/api/getHuaChuangInfo?param="
					+ getJsonString());
		}
	}
	
	/**
	 * Fetches the customer's status and then routes to bank-card binding, recharge or purchase; it
	 * is reached only after the user is known to have an opened account.
	 */
	private void initData2() {
		// 获取客户信息
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(final String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						hcUserInfoResponse = JsonUtil.readValue(result,
								HCUserInfoResponse.class);
						if (hcUserInfoResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(hcUserInfoResponse
									.getResultCode())) {
								clientStatus = hcUserInfoResponse.getResponseObject().getClientStatus();
								// Status "4" means no bank card is bound yet, so the user is sent
								// to bind one instead of continuing.
								if ("4".equals(clientStatus)) {
									ShowMessage.displayToast(context, "你还未绑定银行卡！");
									ActivityUtils.to(context, HuaCAddBankAct.class);
								} else {
									// tag is set to "chongzhi" only by the recharge button and is
									// cleared after use, so a later call from shopProduct goes to
									// the purchase screen.
									if ("chongzhi".equals(tag)) {
										Intent intent = new Intent(context, HuaChuangChongZhiAct.class);
										startActivity(intent);
										tag="";
									}else {
										// Purchase data is read from the detail reply held in
										// response, so this branch needs initData to have
										// succeeded first.
										Intent intent = new Intent(context, SiMuShopingAct.class);
										intent.putExtra("productname", response.getResponseObject().getProductName());
										intent.putExtra("productprice", response.getResponseObject().getAmount());
										intent.putExtra("productdate", response.getResponseObject().getTerms());
										intent.putExtra("productleave", response.getResponseObject().getLeaveAmount());
										intent.putExtra("productyue", response.getResponseObject().getUserInfo().getBalance());
										intent.putExtra("producthuobao", response.getResponseObject().getUserInfo().getHobk());
										// The same values are also written to shared preferences,
										// together with a "simuinfo" marker, for screens that read
										// them from there instead of from the intent.
										SharedPreferencesOper.setString(context, "productname",response.getResponseObject().getProductName());
										SharedPreferencesOper.setString(context, "productprice",response.getResponseObject().getAmount());
										SharedPreferencesOper.setString(context, "productdate",response.getResponseObject().getTerms());
										SharedPreferencesOper.setString(context, "productleave",response.getResponseObject().getLeaveAmount());
										SharedPreferencesOper.setString(context, "productyue",response.getResponseObject().getUserInfo().getBalance());
										SharedPreferencesOper.setString(context, "producthuobao",response.getResponseObject().getUserInfo().getHobk());
										SharedPreferencesOper.setString(context, "productid",response.getResponseObject().getProductId());
										SharedPreferencesOper.setString(context, "simuinfo", "simuinfo");
										startActivity(intent);
									}
								}
							} else {
								HttpConstants.errorInfo = hcUserInfoResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("https://wx.wealthshop.example/api/getCustomerInfo?param="
					+ getuserInfoJsonString());
		}
	}
	
	/**
	 * Builds the customer-info request body holding only the stored user id; the caller appends it
	 * to the URL as the param query value.
	 */
	private String getuserInfoJsonString() {
		HCUseRequest request = new HCUseRequest();
		HCUseRequestBean requestObj = new HCUseRequestBean();
		requestObj.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(requestObj);
		return JsonUtil.getJson(request);
	}
	
	
	/**
	 * Builds the detail request body from the stored product, user and store ids; the terminal
	 * type is always "3".
	 */
	private String getJsonString() {
		HCRequest request = new HCRequest();
		HCRequestBean requestObj = new HCRequestBean();
		requestObj.setProductId(SharedPreferencesOper.getString(context, "sid"));
		requestObj.setUserId(SharedPreferencesOper.getString(context, "uid"));
		requestObj.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		request.setRequestObject(requestObj);
		request.setTerminalType("3");
		return JsonUtil.getJson(request);
	}
	
	/**
	 * Parses the end time, takes the gap to now in milliseconds and either marks the subscription
	 * as ended or writes the remaining days, hours, minutes and seconds. A date that does not
	 * match the pattern throws and is silently ignored, leaving the status text and diff
	 * unchanged.
	 */
	private void getTime(String strDate){
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// The current time is formatted and parsed back with the same pattern, which drops its
		// milliseconds so both instants have whole-second precision.
		String date = sDateFormat.format(new java.util.Date());
		System.out.println("现在时间：" + date);

		Date d1, d2;
		try {
			d1 = df.parse(strDate);
			d2 = df.parse(date);

			// 毫秒转化

			diff = d1.getTime() - d2.getTime();

			// A close time already in the past shows the ended text in red.
			if (diff<0) {
				touzizhuangtaitv.setText("投标已结束");
				touzizhuangtaitv.setTextColor(Color.RED);
			}else {
				// Each unit takes what remains after the larger units; for diff 90061000 ms this
				// gives 1 day (86400000), 1 hour (3600000), 1 minute (60000) and 1 second (1000).
				days = diff / (1000 * 60 * 60 * 24);
				hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
				minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
				seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / (1000);

				touzizhuangtaitv.setText( days + "天" + hours + "小时" + minutes + "分" + seconds + "秒");

			}


		} catch (Exception e) {
		}
	}
	
	/**
	 * Recomputes the same breakdown as getTime from the current diff; called by the countdown
	 * handler after each one-second decrement.
	 */
	private void getShowTime() {
		days = diff / (1000 * 60 * 60 * 24);
		hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
		minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
		seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / (1000);

		touzizhuangtaitv.setText( days + "天" + hours + "小时" + minutes + "分" + seconds + "秒");
	}
	
	/**
	 * Fills the page from the detail reply: starts the countdown, shows name, rate and balances,
	 * builds the text sections and the attachment list. Each call appends to the three section
	 * lists; the text containers are cleared first.
	 */
	private void fillData() {
		if (!"".equals(response.getResponseObject().getEndDate())) {
			Log.e("TAG", response.getResponseObject().getEndDate());
			// The reply carries only a date, so the close time is fixed at 15:00:00 on that day.
			getTime(response.getResponseObject().getEndDate()+" 15:00:00");
			// The first tick is posted whether or not getTime found the time already past; in that
			// case the first tick finds diff at or below zero and writes the ended text.
			Message message = handler.obtainMessage(1);
			handler.sendMessageDelayed(message, 1000);
		}
		baoxian_name.setText(response.getResponseObject().getProductName());
		baoxian_style.setText(response.getResponseObject().getRate()+"%");
		contentStr = "收益率：" + response.getResponseObject().getRate() + "%";
		// Re-registers share content now that the yield text includes the real rate.
		ShareUtils.addShare(SiMuQuanInfoAty.this, product_title,contentStr,"http://wx.wealthshop.example/huachuanProductInfo?sid="+product_id+"&product_code="+product_code);
				
		// An empty balance is shown as 0 yuan; the raw value, possibly empty, is still stored in
		// F.zhengLianYuE.
		if (TextUtils.isEmpty(response.getResponseObject().getUserInfo().getBalance())) {
			txt2.setText("0 元");
		}else {
			txt2.setText(response.getResponseObject().getUserInfo().getBalance() + " 元");// 账户余额
		}
		F.zhengLianYuE = response.getResponseObject().getUserInfo().getBalance();
		txt3.setText(response.getResponseObject().getUserInfo().getHobk() + " 元");
		
		
		// linear6_s is not cleared here; the attachment block below relies on its child count to
		// avoid adding the same rows twice on a reload.
		linear1_s.removeAllViews();
		linear2_s.removeAllViews();
		linear3_s.removeAllViews();
		linear4_s.removeAllViews();
		linear5_s.removeAllViews();
		// The status section is listed only when a status is present, but unlike the other
		// sections it is never hidden, and clicking its header does nothing.
		if (!TextUtils.isEmpty((response.getResponseObject().getStatus()))) {
			views1.add(linear1_s);
			views2.add(linear1_line);
			views3.add(linear1);
			linear1_s.addView(getTextView(response.getResponseObject().getStatus()));
		}
		// Each optional section follows the same rule: empty text hides header, content and
		// divider; otherwise all three join the section lists and the text is added.
		if(TextUtils.isEmpty(response.getResponseObject().getProductReview())){
			linear2.setVisibility(View.GONE);
			linear2_s.setVisibility(View.GONE);
			linear2_line.setVisibility(View.GONE);
		}else{
			views1.add(linear2_s);
			views2.add(linear2_line);
			views3.add(linear2);
			linear2_s.addView(getTextView(response.getResponseObject().getProductReview()));
		}
		if(TextUtils.isEmpty(response.getResponseObject().getProductDetails())){
			linear3.setVisibility(View.GONE);
			linear3_s.setVisibility(View.GONE);
			linear3_line.setVisibility(View.GONE);
		}else{
			views1.add(linear3_s);
			views2.add(linear3_line);
			views3.add(linear3);
			linear3_s.addView(getTextView(response.getResponseObject().getProductDetails()));
		}
		if(TextUtils.isEmpty(response.getResponseObject().getProductTip())){
			linear4.setVisibility(View.GONE);
			linear4_s.setVisibility(View.GONE);
			linear4_line.setVisibility(View.GONE);
		}else{
			views1.add(linear4_s);
			views2.add(linear4_line);
			views3.add(linear4);
			linear4_s.addView(getTextView(response.getResponseObject().getProductTip()));
		}
		if(TextUtils.isEmpty(response.getResponseObject().getIncomePayment())){
			linear5.setVisibility(View.GONE);
			linear5_s.setVisibility(View.GONE);
			linear5_line.setVisibility(View.GONE);
		}else{
			views1.add(linear5_s);
			views2.add(linear5_line);
			views3.add(linear5);
			linear5_s.addView(getTextView(response.getResponseObject().getIncomePayment()));
		}
		// The attachment section joins the section lists only when there is at least one
		// attachment; a null or empty list hides it.
		if (attachment!=null && attachment.size()>0) {
			views1.add(linear6_s);
			views2.add(linear6_line);
			views3.add(linear6);
		} else {
			linear6_s.setVisibility(View.GONE);
			linear6_line.setVisibility(View.GONE);
			linear6.setVisibility(View.GONE);
		}
		// Rows are built only while linear6_s is still empty, so a reload after onResume keeps the
		// rows and their download state.
		if (attachment!=null && linear6_s.getChildCount()<=0) {
			for (int i = 0; i < attachment.size(); i++) {
				final AttachmentBean attchmentBean= attachment.get(i);
				View attchView=inflater.inflate(R.layout.wutong_attachment_item, null);
				TextView titleView=(TextView) attchView.findViewById(R.id.wutongatt_name);
				final TextView wutongatt_savepath=(TextView) attchView.findViewById(R.id.wutongatt_savepath);
				final Button downloadBtn=(Button) attchView.findViewById(R.id.wutongatt_download);
				// The button tag tracks the download state: empty means not downloaded, "loading"
				// means in progress and "open" means a file path is stored.
				downloadBtn.setTag("");
				downloadBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// While the button text is "下载" and the tag is "loading", clicks are
						// ignored so the same file is not requested twice.
						if (downloadBtn.getText().equals("下载")&&downloadBtn.getTag().equals("loading")) {
							//不响应任何事件
						}else if (downloadBtn.getText().equals("打开")&&downloadBtn.getTag().equals("open")) {
							Intent intent=OpenfileFunction.openFile(wutongatt_savepath
									.getText().toString());
							startActivity(intent);
						}else {
							// Any other state, including after a failed download, starts a new
							// download of the attachment path under the attachment name.
							downloadBtn.setTag("loading");
							new DownLoadAttachmentUtil(context, 
									attchmentBean.getAttachname(),new DownLoadAttachmentListener() {
								@Override
								public void downloadlistener(boolean isfinshed,String filepath) {
									// On success the saved file path is kept in the row's path
									// text view, which the "打开" branch reads to build the
									// open-file intent.
									if (isfinshed) {
										ShowMessage.displayToast(context, "下载完成，请点击打开");
										downloadBtn.setText("打开");
										downloadBtn.setTag("open");
										wutongatt_savepath.setText(filepath);
									}else {
										// Clearing the tag on failure lets the next click retry.
										downloadBtn.setTag("");
										ShowMessage.displayToast(context, "下载失败！");
									}
								}
								@Override
								public void downloadProgresslistener(Integer percent) {
								}
							}).execute(attchmentBean.getAttachpath());
						}
					}
				});
				titleView.setText(attchmentBean.getAttachname());
				linear6_s.addView(attchView);
			}
		}
	}
	
	/**
	 * Wraps section text in a full-width TextView; null or empty text gets the "no description"
	 * placeholder.
	 */
	private TextView getTextView(String str) {
		if(str==null || "".equals(str)) str="暂无描述信息";
		TextView textView = new TextView(context);
		textView.setText(str);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	
		textView.setLayoutParams(layoutParams);
		return textView;
	}
	
	
	
	
	/**
	 * Gatekeeper for buying: a screen with a reported load error stops here; an opened account
	 * goes on to the customer-info request, otherwise the user is sent to account opening.
	 */
	private void shopProduct(){
		if (isToNext) {
			ShowMessage.displayToast(context, "该产品信息有误，请重新选择一款产品！");
		}else if ("1".equals(IsOpenAccount)) {
			initData2();
		} else {
			ActivityUtils.to(context, HuaChuangKaiHuAct.class);
		}
	}
	
	@Override
	public void onClick(View v) {
		// isLogin is only ever set to true, here, when a user type is stored; once set it stays
		// true for this screen.
		if (!"".equals(SharedPreferencesOper.getString(context, "userType"))) {
			isLogin=true;
		}
		if (v.equals(back)) {
			finish();
		}else if(v.equals(btn1)){
			// Each action that needs a user opens the login screen with the same two flags when
			// nobody is logged in.
			if (!isLogin) {
				Intent intent = new Intent(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				context.startActivity(intent);
			} else {
				// Customer type "2" (institutional, per the toast) cannot recharge; for others, an
				// opened account leads through initData2 with the recharge tag.
				if ("2".equals(SharedPreferencesOper.getString(
						context, "custType"))) {
					ShowMessage.displayToast(
									context,
									"机构客户暂不支持充值!");
				} else {
					if ("1".equals(IsOpenAccount)) {
						tag="chongzhi";
						initData2();
					} else {
						ActivityUtils.to(context, HuaChuangKaiHuAct.class);
					}
				}
			}
		}else if(v.equals(btn2)){
			if (!isLogin) {
				Intent intent = new Intent(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				context.startActivity(intent);
			} else {
				if("4".equals(clientStatus)){
					ShowMessage.displayToast(context, "你还未绑定银行卡！");
					ActivityUtils.to(context, HuaCAddBankAct.class);
				}else {
					shopProduct();
				}
			}
		}else if (v.equals(linear1)) {
			// 点击第一项不做处理
		} else if (v.equals(linear2)) {
			// Header clicks open only the tapped section and collapse all other listed sections.
			zhanShi(linear2);
		} else if (v.equals(linear3)) {
			zhanShi(linear3);
		}else if (v.equals(linear4)) {
			zhanShi(linear4);
		}else if (v.equals(linear5)) {
			zhanShi(linear5);
		}else if (v.equals(linear6)) {
			zhanShi(linear6);
		} else if (v.equals(right)) {
			// 分享
			ShareUtils.mController.getConfig().removePlatform( SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,SHARE_MEDIA.FACEBOOK,SHARE_MEDIA.QZONE,SHARE_MEDIA.TENCENT);
			// Opens the share panel after dropping several platforms from the list it offers.
			ShareUtils.mController.openShare((Activity)context, false);
		}else if (v.equals(linear)) {
			// 金融门店列表
			if(!isLogin){
				Intent intent = new Intent(context,LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				context.startActivity(intent);
			}else{
				Intent intent=new Intent();
				intent.setClass(context, SiMuShopingListAct.class);
				this.startActivity(intent);
			}
		}else if (v.equals(btnCallFinancial)) {
			//投标是否已结束
			if ("".equals(touzizhuangtaitv.getText().toString()) ||
					"投标已结束".equals(touzizhuangtaitv.getText().toString())) {
				// The ended state is read from the countdown text: empty text or the ended message
				// blocks investing before any login check.
				ShowMessage.displayToast(context, "投标已结束,请重新选择一款产品！");
			}else {
				if (!isLogin) {
					Intent intent = new Intent(context, LoginAty.class);
					intent.putExtra("isLoginFinish", true);
					intent.putExtra("isFromFirst", true);
					context.startActivity(intent);
				} else {
					// Institutional customers cannot invest; others go through shopProduct's error
					// and account checks.
					if ("2".equals(SharedPreferencesOper.getString(context, "custType"))) {
						ShowMessage.displayToast(context, "机构客户暂不支持投资!");
					} else {
						shopProduct();
					}
				}
			}
		}else if (v.equals(product_datailjiabun)) {
			// The dialog verb follows the current listing state; an unknown product_type leaves it
			// empty.
			String sts;
			if ("已上架商品".equals(product_type)) {
				sts = "下架";
			} else if ("未上架商品".equals(product_type)) {
				sts = "上架";
			} else {
				sts = "";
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
			// The dialog cannot be dismissed by back or outside taps, so only its two buttons
			// close it; only the confirm button sends the request.
			dialog.setCancelable(false);
			dialog.show();
		}			
	}
	
	/**
	 * Sends the list/delist request; on result code "1" mHandler shows the matching toast and
	 * closes the screen.
	 */
	private void initXSData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(final String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						responseCommonHead = JsonUtil.readValue(result,
								ResponseCommonHead.class);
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
			task.execute("https://wx.wealthshop.example/api/productUpOrDown?param="
					+ getSXJsonString());
		}
	}
	
	/**
	 * Builds the list/delist body for the single stored product id, with the store id, terminal
	 * type "3" and empty product names.
	 */
	private String getSXJsonString() {
		List<ProductBean> productIds = new ArrayList<ProductBean>();
		ProductRequest request = new ProductRequest();
		request.setTerminalType("3");
		ProductRequestModel requestModel = new ProductRequestModel();
		if ("已上架商品".equals(product_type)) {
			// Operate type "2" is sent for a listed product and "1" for an unlisted one, matching
			// the delist and list buttons; any other mode sends an empty type.
			requestModel.setOperateType("2");
		} else if ("未上架商品".equals(product_type)) {
			requestModel.setOperateType("1");
		} else {
			requestModel.setOperateType("");
		}
		requestModel.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		ProductBean product = new ProductBean();
		product.setProductId(SharedPreferencesOper.getString(context, "sid"));
		product.setProductName("");
		product.setProductShortName("");
		productIds.add(product);
		requestModel.setProductIds(productIds);
		request.setRequestObject(requestModel);
		return JsonUtil.getJson(request);
	}
	
	/**
	 * Shows the content and divider of the section whose header is view and hides every other
	 * listed section; a header not in views3 hides them all.
	 */
	private void zhanShi(View view){
		for (int k = 0; k < views1.size(); k++) {
			if (view.equals(views3.get(k))) {
				views1.get(k).setVisibility(View.VISIBLE);
				views2.get(k).setVisibility(View.VISIBLE);
			} else {
				views1.get(k).setVisibility(View.GONE);
				views2.get(k).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Countdown timer: each message of code 1 stands for one elapsed second and schedules the next
	 * while time remains.
	 */
	final Handler handler = new Handler() {  
		  
        @Override
		public void handleMessage(Message msg) {  
            switch (msg.what) {  
            case 1:  
            	// Time left is counted down locally rather than re-read from the clock, so it can
            	// drift from the real time while ticks are delayed.
            	diff=diff-1000;
            	getShowTime();
                // A fresh tick is scheduled only while time remains, so the chain ends once diff
                // reaches zero.
                if (diff > 0) {  
                    Message message = handler.obtainMessage(1);  
                    handler.sendMessageDelayed(message, 1000); // send message  
                }else {
            		// This replaces the negative breakdown that getShowTime has just written when
            		// diff drops to zero or below.
            		touzizhuangtaitv.setText("投标已结束");
                }
                break;  
            }  
            super.handleMessage(msg);  
        }  
}; 

	@Override
	public void getScrollY(int scrollY) {
		// In customer mode with a bottom bar, the buy bar appears the first time the page is
		// scrolled 100 or more pixels; isVisible makes this one-shot, and the scroll view's bottom
		// margin shrinks to 50dp to make room for the bar.
		if (scrollY>=100 && !isVisible && !"已上架商品".equals(product_type)
				&& !"未上架商品".equals(product_type) && !"yes".equals(isShowNone)) {
			isVisible = true;
			lijigoumaill.setVisibility(View.VISIBLE);
			LayoutParams paramz = null;
			paramz = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			paramz.bottomMargin=Utility.dp2px(SiMuQuanInfoAty.this, 50);
			scrollview.setLayoutParams(paramz);
		}
	}
}
