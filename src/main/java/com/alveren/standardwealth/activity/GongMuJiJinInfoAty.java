/*
 * Shows one public-fund product. Its header fields come from values cached in SharedPreferences,
 * and the rest comes from the getHCProductInfo reply. The bottom bar offers buying or topping up,
 * or, for 已上架商品 and 未上架商品, a list/unlist action. Control runs initBody → initView → initData. The
 * network reply is routed through mHandler, whose LOAD_DATA case calls fillData; fillData fills
 * the collapsible sections and starts a one-second countdown driven by handler. The fields
 * response, IsOpenAccount, clientStatus, tag, isToNext and isLogin are shared between the network
 * callbacks and onClick, so the buy paths depend on the product reply having arrived. onPause
 * marks the page so that each later onResume reloads the product.
 */
package com.alveren.standardwealth.activity;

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
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.QuestionnaireActivity;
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
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 公募基金信息页
 * 
 */
public class GongMuJiJinInfoAty extends CenterBaseActivity implements
		View.OnClickListener, FixScrollView.showScrollY {
	/**
	 * Set to this activity in initBody. Every network task, dialog, inflater and preference read
	 * below uses it.
	 */
	private Context context;
	private Button btn1, btn2;
	private Button product_datailjiabun;
	/**
	 * Intent extra. 已上架商品 and 未上架商品 show the list/unlist button with the matching label and hide
	 * lijigoumaill. Any other value, including null, hides detail_1 instead.
	 */
	private String product_type;
	private Button back;
	private ImageView right;

	private TextView mshowText;
	/**
	 * Intent extra. Only "yes" matters: it hides the bottom bar diburl and sets the scroll view's
	 * bottom margin back to 0.
	 */
	private String isShowNone;

	private Button btnCallFinancial;

	private LinearLayout linear, linear1, linear2, linear3, linear4, linear5,
			linear6, lijigoumaill;
	private View linear_line2, linear_line3, linear_line4, linear_line5;
	private LinearLayout linear1_s, linear2_s, linear3_s, linear4_s, linear5_s,
			linear6_s;
	private View linear1_line, linear2_line, linear3_line, linear4_line,
			linear5_line, linear6_line;
	// 基金信息
	private TextView baoxian_name, baoxian_style, hexin_tdate, hexin_guimo,
			hexin_stand, hexin_fengxian, hexin_shouyi, bankRatetv,
			touzizhuangtaitv, hexin_invmoney;
	private TextView txt1, txt2, txt3;

	private LayoutInflater inflater;

	/**
	 * Holds the last product reply that parsed. It is null until initData's reply arrives, which
	 * is why the btn1 and btnCallFinancial branches test it before reading it.
	 */
	private HCResponse response;
	private ResponseCommonHead responseCommonHead;
	/**
	 * Becomes true in onClick whenever the userType preference is non-empty. Nothing in this class
	 * sets it back to false.
	 */
	private boolean isLogin;
	private LinearLayout detail_1, detail_2;

	private FrameLayout diburl;
	/**
	 * Stays 0 until the first onPause sets it to 2. This keeps the first onResume from repeating
	 * the request that initView already sends.
	 */
	private int isClear;

	private String textP_seflcollectscale;

	/**
	 * The cached product id (sid) and product code. Both are built into the share link, once in
	 * initView and again in fillData.
	 */
	private String product_id;

	private String loanId;

	private String product_code;

	private FixScrollView scrollview;
	private List<AttachmentBean> attachment;
	/**
	 * Parallel lists in which index i holds section i+1: views1 has the content containers and
	 * views2 has the matching dividers. zhanShi indexes both from 0 to 5, so each list must keep
	 * exactly six entries in this order.
	 */
	private List<View> views1 = new ArrayList<View>();
	private List<View> views2 = new ArrayList<View>();

	private String product_title = "产品详情";
	/**
	 * Share text. It starts without a rate, and fillData rebuilds it with the reply's rate before
	 * registering the share again.
	 */
	private String contentStr="收益率：";//分享内容

	private int recLen = 11;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Reads the launch extras and the product values cached in preferences, then inflates the
	 * layout through the base class. The layout must be inflated before initView, because initView
	 * looks up every view in it.
	 */
	protected void initBody() {
		context = this;
		product_type = getIntent().getStringExtra("product_type");
		isShowNone = getIntent().getStringExtra("isShowNone");
		inflateLaout(this, R.layout.act_gongmujijin_info, "GongMuJiJinInfoAty");
		product_code = SharedPreferencesOper.getString(context, "product_code");
		product_id = SharedPreferencesOper.getString(context, "sid");
		product_title=SharedPreferencesOper.getString(context, "textP_Name");
		textP_seflcollectscale = SharedPreferencesOper.getString(context,
				"textP_seflcollectscale");
		inflater = LayoutInflater.from(context);
		initView();

	}

	/*************** 友盟分享 **************/
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// Hands the result to the Umeng SSO handler registered for this request code, so a share
		// login finished in another app can complete. Request codes without a handler are ignored.
		super.onActivityResult(requestCode, resultCode, data);
		final UMSsoHandler ssoHandler = ShareUtils.mController.getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Sets the title from the store_ower preference, binds the views, fills the cached header
	 * fields and sizes the scroll view. It then registers the share and starts the product
	 * request.
	 */
	private void initView() {
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context,
				"store_ower"))) {
			Utility.setTitle(this, "金融门店");
		} else {
			Utility.setTitle(this, SharedPreferencesOper.getString(context,
					"store_ower") + "的金融门店");
		}
		// The share icon sits in the included title bar, so it is found through that container
		// rather than directly.
		right = (ImageView) ((LinearLayout) mActivity
				.findViewById(R.id.include_titlebar))
				.findViewById(R.id.shezhitv);
		right.setVisibility(View.VISIBLE);
		right.setImageResource(R.drawable.share_button_selector);
		right.setOnClickListener(this);

		baoxian_name = (TextView) findViewById(R.id.hexin_title);
		baoxian_style = (TextView) findViewById(R.id.hexinshow_shouyi);

		diburl = (FrameLayout) findViewById(R.id.diburl);

		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);

		hexin_tdate = (TextView) findViewById(R.id.hexin_tdate);
		hexin_guimo = (TextView) findViewById(R.id.hexin_guimo);
		hexin_stand = (TextView) findViewById(R.id.hexin_stand);
		bankRatetv = (TextView) findViewById(R.id.bankRatetv);
		hexin_fengxian = (TextView) findViewById(R.id.hexin_fengxian);
		hexin_shouyi = (TextView) findViewById(R.id.hexin_shouyi);
		touzizhuangtaitv = (TextView) findViewById(R.id.touzizhuangtaitv);

		linear = (LinearLayout) findViewById(R.id.linear);
		scrollview = (FixScrollView) findViewById(R.id.scrollview);

		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear6 = (LinearLayout) findViewById(R.id.linear6);

		linear1_s = (LinearLayout) findViewById(R.id.linear1_s);
		linear2_s = (LinearLayout) findViewById(R.id.linear2_s);
		linear3_s = (LinearLayout) findViewById(R.id.linear3_s);
		linear4_s = (LinearLayout) findViewById(R.id.linear4_s);
		linear5_s = (LinearLayout) findViewById(R.id.linear5_s);
		linear6_s = (LinearLayout) findViewById(R.id.linear6_s);

		lijigoumaill = (LinearLayout) findViewById(R.id.lijigoumaill);

		linear1_line = (View) findViewById(R.id.linear1_line);
		linear2_line = (View) findViewById(R.id.linear2_line);
		linear3_line = (View) findViewById(R.id.linear3_line);
		linear4_line = (View) findViewById(R.id.linear4_line);
		linear5_line = (View) findViewById(R.id.linear5_line);
		linear6_line = (View) findViewById(R.id.linear6_line);

		linear_line2 = (View) findViewById(R.id.linear_line2);
		linear_line3 = (View) findViewById(R.id.linear_line3);
		linear_line4 = (View) findViewById(R.id.linear_line4);
		linear_line5 = (View) findViewById(R.id.linear_line5);

		// The insertion order here defines the index mapping that zhanShi uses. Reordering these
		// lines would open the wrong section.
		views1.add(linear1_s);
		views1.add(linear2_s);
		views1.add(linear3_s);
		views1.add(linear4_s);
		views1.add(linear5_s);
		views1.add(linear6_s);

		views2.add(linear1_line);
		views2.add(linear2_line);
		views2.add(linear3_line);
		views2.add(linear4_line);
		views2.add(linear5_line);
		views2.add(linear6_line);

		btn1 = (Button) findViewById(R.id.btn1);
		btnCallFinancial = (Button) findViewById(R.id.btnCallFinancial);

		btnCallFinancial.setOnClickListener(this);
		btn1.setOnClickListener(this);
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		linear4.setOnClickListener(this);
		linear5.setOnClickListener(this);
		linear6.setOnClickListener(this);

		scrollview.setScrollY(this);

		detail_1 = (LinearLayout) findViewById(R.id.detail_1);
		product_datailjiabun = (Button) findViewById(R.id.product_datailjiabun);
		product_datailjiabun.setOnClickListener(this);

		detail_2 = (LinearLayout) findViewById(R.id.lijigoumaill);

		// These header fields are filled only from preferences. fillData later sets name, rate and
		// bank rate, but never these five.
		hexin_tdate.setText(SharedPreferencesOper.getString(context,
				"textP_timelimit"));
		hexin_guimo.setText(SharedPreferencesOper.getString(context,
				"textP_appoint_amount"));
		hexin_stand.setText(SharedPreferencesOper.getString(context,
				"textP_seflcollectscale"));
		hexin_fengxian.setText(SharedPreferencesOper.getString(context,
				"recomFirst"));
		hexin_shouyi.setText(SharedPreferencesOper.getString(context,
				"recomSecond"));

		// Example: 已上架商品 labels the button 下架 and hides lijigoumaill. 未上架商品 labels it 上架. Any
		// other type hides detail_1 and leaves the button's label alone.
		if ("已上架商品".equals(product_type)) {
			product_datailjiabun.setText("下架");
			detail_2.setVisibility(View.GONE);

			RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// All three branches leave 65 dp under the scroll view. The isShowNone check below
			// runs afterwards and can override this with 0.
			rLayoutParams.bottomMargin = Utility.dp2px(this, 65);
			scrollview.setLayoutParams(rLayoutParams);

		} else if ("未上架商品".equals(product_type)) {
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");

			RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			rLayoutParams.bottomMargin = Utility.dp2px(this, 65);
			scrollview.setLayoutParams(rLayoutParams);
		} else {
			detail_1.setVisibility(View.GONE);
			RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			rLayoutParams.bottomMargin = Utility.dp2px(this, 65);
			scrollview.setLayoutParams(rLayoutParams);
		}

		if ("yes".equals(isShowNone)) {
			diburl.setVisibility(View.GONE);
			RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			rLayoutParams.bottomMargin = Utility.dp2px(this, 0);
			scrollview.setLayoutParams(rLayoutParams);
		}

		// Registered now with the cached name and rate-less text so sharing works before the reply
		// arrives. fillData registers it again once the rate is known.
		ShareUtils.addShare(this,product_title,contentStr,  "http://wealth.example/"
				+ "huachuanProductInfo?sid="
				+ product_id +"&product_code="+ product_code );

		initData();

	}

	protected void onResume() {
		super.onResume();

		// isClear is 2 only after a pause, so only returning to this page reloads the product and
		// refreshes the countdown.
		if (isClear == 2) {
			initData();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isClear = 2;
	}

	private void initData() {

		// With no network nothing is sent and no message reaches mHandler, so response and the
		// labels keep their previous state.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result is reported as NET_ERROR and an unparseable one as
					// DATA_ERROR. Result code "1" means success. Any other code stores the
					// server's message in the static HttpConstants.errorInfo for the FAIL toast.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								HCResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								// The message is only queued, and fillData runs when mHandler
								// handles it. IsOpenAccount from the same reply is what
								// shopProduct and the btn1 branch test.
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
								IsOpenAccount = response.getResponseObject()
										.getUserInfo().getIsOpenAccount();
							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}

				}

			};
			// The JSON built by getJsonString is sent as the param query value of a GET-style URL.
			task.execute(new String[] { "https://wealth.example/"
					+ "api/getHCProductInfo" + "?param="
					+ getJsonString() });
		}
	}

	/**
	 * Fetches the customer's status before moving on. Status "4" sends the user to bind a bank
	 * card. Otherwise tag chooses between the top-up screen and the purchase screen, which is
	 * filled from the current product reply.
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
						hcUserInfoResponse = JsonUtil.readValue(result,
								HCUserInfoResponse.class);
						if (hcUserInfoResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(hcUserInfoResponse.getResultCode())) {
								clientStatus = hcUserInfoResponse
										.getResponseObject().getClientStatus();
								// clientStatus is kept in a field, so the btn2 branch can act on
								// the last known status without a new request.
								if ("4".equals(clientStatus)) {
									ShowMessage.displayToast(context, "你还未绑定银行卡！");
									ActivityUtils.to(context,
											HuaCAddBankAct.class);
								} else {
									// Only the btn1 branch sets tag to "chongzhi". It is cleared
									// here, so a later purchase through shopProduct reaches
									// SiMuShopingAct instead.
									if ("chongzhi".equals(tag)) {
										Intent intent = new Intent(context,
												JinHuiGoMaitAct.class);
										startActivity(intent);
										tag = "";
									} else {
										// Purchase path: the product and balance values go out
										// both as extras and as preferences under the same keys.
										// The preferences also get productid and the "simuinfo"
										// marker, so the next screen can read either source.
										Intent intent = new Intent(context,
												SiMuShopingAct.class);
										intent.putExtra(
												"productname",
												response.getResponseObject()
														.getProductName());
										intent.putExtra("productprice",
												response.getResponseObject()
														.getAmount());
										intent.putExtra("productdate", response
												.getResponseObject()
												.getTerms());
										intent.putExtra("productleave",
												response.getResponseObject()
														.getLeaveAmount());
										intent.putExtra("productyue", response
												.getResponseObject()
												.getUserInfo().getBalance());
										intent.putExtra("producthuobao",
												response.getResponseObject()
														.getUserInfo().getHobk());

										SharedPreferencesOper.setString(
												context,
												"productname",
												response.getResponseObject()
														.getProductName());
										SharedPreferencesOper.setString(
												context,
												"productprice",
												response.getResponseObject()
														.getAmount());
										SharedPreferencesOper.setString(
												context,
												"productdate",
												response.getResponseObject()
														.getTerms());
										SharedPreferencesOper.setString(
												context,
												"productleave",
												response.getResponseObject()
														.getLeaveAmount());
										SharedPreferencesOper.setString(
												context,
												"productyue",
												response.getResponseObject()
														.getUserInfo()
														.getBalance());
										SharedPreferencesOper.setString(
												context,
												"producthuobao",
												response.getResponseObject()
														.getUserInfo().getHobk());
										SharedPreferencesOper.setString(
												context,
												"productid",
												response.getResponseObject()
														.getProductId());

										SharedPreferencesOper.setString(
												context, "simuinfo",
												"simuinfo");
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
			task.execute(new String[] { "https://wealth.example/"
					+ "api/getCustomerInfo" + "?param="
					+ getuserInfoJsonString() });
		}
	}

	/**
	 * Request body for getCustomerInfo, holding only the logged-in user's uid preference.
	 */
	private String getuserInfoJsonString() {
		HCUseRequest request = new HCUseRequest();
		HCUseRequestBean requestBean = new HCUseRequestBean();
		requestBean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(requestBean);
		return JsonUtil.getJson(request);
	}

	/**
	 * Request body for getHCProductInfo. It carries product id (sid), user id (uid) and store id
	 * from preferences, with terminal type "3".
	 */
	private String getJsonString() {
		HCRequest request = new HCRequest();
		HCRequestBean requestBean = new HCRequestBean();
		requestBean.setProductId(SharedPreferencesOper.getString(context,
				"sid"));
		requestBean
				.setUserId(SharedPreferencesOper.getString(context, "uid"));
		requestBean.setStoreId(SharedPreferencesOper.getString(context,
				"storeId"));
		request.setRequestObject(requestBean);
		request.setTerminalType("3");
		return JsonUtil.getJson(request);
	}
	
	 /**
	  * Written by initData2 and read by onClick. tag selects initData2's destination: "chongzhi"
	  * means top-up, and the empty string means purchase.
	  */
	 private HCUserInfoResponse hcUserInfoResponse;
	  private String clientStatus;
	private String tag = "";

	/**
	 * Parses the end time and the current time with the same pattern and stores the gap in
	 * milliseconds in diff. A negative gap shows 投标已结束 in red; otherwise the gap is shown as days,
	 * hours, minutes and seconds.
	 */
	private void getTime(String timetxt) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sDateFormat.format(new Date());
		System.out.println("现在时间：" + date); // new Date()为获取当前系统时间
		try {
			Date d1 = df.parse(timetxt);
			Date d2 = df.parse(date);
			diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别

			if (diff<0) {
				touzizhuangtaitv.setText("投标已结束");
				touzizhuangtaitv.setTextColor(Color.RED);
			}else{
				// Example: diff = 90,061,000 ms gives days = 1 (86,400,000). The remaining
				// 3,661,000 gives hours = 1, the remaining 61,000 gives minutes = 1, and seconds =
				// 1, so the label shows 1天1小时1分1秒.
				days = diff / (1000 * 60 * 60 * 24);
	 			
	 			hours = (diff - (days * (1000 * 60 * 60 * 24)))
	 					/ (1000 * 60 * 60);
	 			minutes = (diff - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)))
	 					/ (1000 * 60);
	 			seconds = (diff - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)) - (minutes * (1000 * 60)))
	 					/ 1000;
	 			touzizhuangtaitv.setText(days + "天" + hours + "小时" + minutes + "分"
	 					+ seconds + "秒");
			}
		} catch (Exception e) {
		}
	}

	private long days;

	private long hours;

	private long minutes;

	private long seconds;

	private long diff;

	/**
	 * One-second tick for message what 1. Each tick takes 1000 ms off diff, redraws the label and
	 * posts itself again while time remains. The countdown only resyncs with the clock when
	 * fillData calls getTime again.
	 */
	final Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) { // handle message
			case 1:
				
				diff = diff-1000;
				
				getShowTime();
				
				// Stops posting once diff reaches zero. If getTime already found a negative gap,
				// the first tick ends here and the label reads 投标已结束.
				if (diff > 0) {

					Message message = handler.obtainMessage(1);
					handler.sendMessageDelayed(message, 1000);

				} else {
					touzizhuangtaitv.setText("投标已结束");
				}
				
				break;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * Splits diff into days, hours, minutes and seconds the same way getTime does, without the
	 * negative check; handler decides what happens at zero.
	 */
	private void getShowTime() {
		
		days = diff / (1000 * 60 * 60 * 24);
			
			hours = (diff - (days * (1000 * 60 * 60 * 24)))
					/ (1000 * 60 * 60);
			minutes = (diff - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)))
					/ (1000 * 60);
			seconds = (diff - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)) - (minutes * (1000 * 60)))
					/ 1000;
		touzizhuangtaitv.setText(days + "天" + hours + "小时" + minutes + "分" + seconds + "秒");
	}

	/**
	 * Fills the page from response. It runs on every LOAD_DATA, so it clears or guards each
	 * container it adds views to, so that reloads do not duplicate rows.
	 */
	private void fillData() {

		// An empty end date skips the countdown. Otherwise the reply's date, in yyyy-MM-dd form,
		// gets 15:00:00 appended to match getTime's pattern.
		if (!"".equals(response.getResponseObject().getEndDate())) {
			Log.e("TAG", response.getResponseObject().getEndDate());
			getTime(response.getResponseObject().getEndDate() + " 15:00:00");
			// Removing pending ticks first keeps a single countdown chain when fillData runs again
			// after onResume; otherwise the label would drop two seconds per second.
			handler.removeMessages(1);
			handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
		}

		// isUp "0" turns the buy button into a non-clickable 已下架. No branch here turns it back.
		if ("0".equals(response.getResponseObject().getIsUp())) {
			btnCallFinancial.setText("已下架");
			btnCallFinancial
					.setBackgroundResource(R.drawable.loan_btnbgoff);
			btnCallFinancial.setClickable(false);
		}

		bankRatetv.setText(response.getResponseObject().getBankRate()+" 倍");
		baoxian_name.setText(response.getResponseObject().getProductName());
		baoxian_style.setText(response.getResponseObject().getRate() + "%");
		
		contentStr="收益率："+ response.getResponseObject().getRate() + "%";
		
		ShareUtils.addShare(this,product_title,contentStr,  "http://wealth.example/"
				+ "huachuanProductInfo?sid="
				+ product_id +"&product_code="+ product_code );

		txt2.setText(response.getResponseObject().getUserInfo().getBalance()
				+ " 元");
		// The balance and the Hobk value are also kept in static fields of F, so other screens can
		// read them without a request.
		F.zhengLianYuE = response.getResponseObject().getUserInfo()
				.getBalance();
		F.JinHuiYuE = response.getResponseObject().getUserInfo().getHobk();
		txt3.setText(response.getResponseObject().getUserInfo().getHobk()
				+ " 元");

		// linear6_s is not cleared here, because the attachment rows are guarded by the
		// child-count check below.
		linear1_s.removeAllViews();
		linear2_s.removeAllViews();
		linear3_s.removeAllViews();
		linear4_s.removeAllViews();
		linear5_s.removeAllViews();

		// Sections 2 to 5 each get one TextView with the reply's text, or are hidden entirely when
		// that text is empty.
		setGone(response.getResponseObject().getProductReview(), linear2,
				linear_line2, linear2_line, linear2_s);
		setGone(response.getResponseObject().getProductSourceDesc(), linear3,
				linear_line3, linear3_line, linear3_s);
		setGone(response.getResponseObject().getProductTip(), linear4,
				linear_line4, linear4_line, linear4_s);
		setGone(response.getResponseObject().getIncomePayment(), linear5,
				linear_line5, linear5_line, linear5_s);

		// Rows are built only when the container is empty, so a reload after onResume does not add
		// a second set of attachments.
		if (linear6_s.getChildCount() <= 0) {
			for (int i = 0; attachment != null && i < attachment.size(); i++) {
				final AttachmentBean attchmentBean = attachment.get(i);
				View attchView = inflater.inflate(
						R.layout.wutong_attachment_item, null);
				TextView titleView = (TextView) attchView
						.findViewById(R.id.wutongatt_name);
				final TextView wutongatt_savepath = (TextView) attchView
						.findViewById(R.id.wutongatt_savepath);
				final Button downloadBtn = (Button) attchView
						.findViewById(R.id.wutongatt_download);
				// The button's tag together with its text forms a small state machine. "" means a
				// download can start, "loading" means a download is running, and "open" means the
				// file is saved and can be opened.
				downloadBtn.setTag("");

				downloadBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Taps are ignored while the text is 下载 and the tag is loading. 打开 with
						// tag open launches the saved file, and every other combination starts a
						// download.
						if (downloadBtn.getText().equals("下载")
								&& downloadBtn.getTag().equals("loading")) {
							// 正在下载，忽略点击
						} else if (downloadBtn.getText().equals("打开")
								&& downloadBtn.getTag().equals("open")) {
							startActivity(OpenfileFunction
									.openFile(wutongatt_savepath.getText()
											.toString()));
						} else {

							// The tag is set before the download starts, so a second tap while it
							// runs falls into the ignore branch.
							downloadBtn.setTag("loading");

							new DownLoadAttachmentUtil(context, attchmentBean
									.getAttachname(),
									new DownLoadAttachmentUtil.DownLoadAttachmentListener() {

										@Override
										public void downloadProgresslistener(
												Integer progress) {

										}

										@Override
										public void downloadlistener(
												boolean isfinshed, String filePath) {
											// On success the saved path goes into the row's
											// savepath TextView, which the 打开 branch reads. On
											// failure the tag is reset, so the next tap retries.
											if (isfinshed == true) {
												ShowMessage.displayToast(
														context, "下载完成，请点击打开");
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
									}).execute(attchmentBean.getAttachpath());

						}

					}
				});

				titleView.setText(attchmentBean.getAttachname());
				linear6_s.addView(attchView);
			}
			// With no attachments, the header, divider and container of section 6 are all hidden.
			if (attachment == null || attachment.size() == 0) {
				linear6.setVisibility(View.GONE);
				linear6_line.setVisibility(View.GONE);
				linear6_s.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * 如果内容为空就隐藏父布局,有值显示有值
	 * 
	 * @param str
	 */
	public void setGone(String str, View fathergone, View gone1, View gone2,
			LinearLayout linear) {
		// Only ever hides views; a section hidden once stays hidden even if a later reply has text
		// for it. Each non-empty call appends one TextView, so the caller must clear linear first,
		// as fillData does.
		if (TextUtils.isEmpty(str)) {
			fathergone.setVisibility(View.GONE);
			gone1.setVisibility(View.GONE);
			gone2.setVisibility(View.GONE);
			linear.setVisibility(View.GONE);
		} else {
			TextView text = new TextView(context);
			text.setText(str);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			text.setLayoutParams(params);
			linear.addView(text);
		}
	}

	/**
	 * Builds a full-width TextView, substituting 暂无描述信息 when the text is null or empty.
	 */
	private TextView getTextView(String str) {
		TextView text = new TextView(context);
		if (str == null || "".equals(str))
			str = "暂无描述信息";
		text.setText(str);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		text.setLayoutParams(params);
		return text;
	}

	/**
	 * Message code that initXSData sends after a successful list/unlist reply.
	 */
	private final int SXJIA = 2302;

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:

				// The attachment list is copied from the reply before fillData, because fillData
				// builds the section 6 rows from this field.
				attachment = response.getResponseObject().getAttachment();
				fillData();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				// Each error case sets isToNext, and from then on shopProduct refuses to proceed.
				// Nothing in this class clears it.
				isToNext = true;
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				isToNext = true;
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				isToNext = true;
				break;
			// Shows a toast matching product_type, then closes the page whether or not a toast was
			// shown.
			case SXJIA:
				
				if ("已上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "下架成功!");
				}else if("未上架商品".equals(product_type)){
					ShowMessage.displayToast(context, "上架成功!");
				}
			
				finish();
				break;

			default:
				break;
			}
		}
	};

	private String IsOpenAccount;

	/**
	 * Final purchase gate. An earlier load error blocks it, an opened account ("1") goes through
	 * initData2 with tag empty, and any other value sends the user to open an account.
	 */
	private void shopProduct() {
		if (isToNext) {
			ShowMessage.displayToast(context, "该产品信息有误，请重新选择一款产品！");
		} else if ("1".equals(IsOpenAccount)) {
			initData2();
		} else {
			ActivityUtils.to(context, HuaChuangKaiHuAct.class);
		}
	}

	private boolean isVisible;
	private boolean isToNext;

	@Override
	public void onClick(View v) {
		// Login is judged only by a non-empty userType preference, checked again on every click.
		if (!"".equals(SharedPreferencesOper.getString(context, "userType"))) {
			isLogin = true;
		}
		if (v.equals(back)) {
			finish();
		} else if (v.equals(btn1) && response != null) {
			if ("0".equals(response.getResultCode())) {
				ShowMessage.displayToast(context, "产品信息有误,请重新选择一款产品！");
			} else {
				if (!isLogin) {
					ShowMessage.displayToast(context, "您还未登录，请登录");
					Intent intent = new Intent(context, LoginAty.class);
					intent.putExtra("isLoginFinish", true);
					intent.putExtra("isFromFirst", true);
					context.startActivity(intent);
				} else {
					// custType "2" is refused here with an institutional-customer message.
					if ("2".equals(SharedPreferencesOper.getString(context,
							"custType"))) {
						ShowMessage.displayToast(context, "机构客户暂不支持充值!");
					} else {
						if ("1".equals(IsOpenAccount)) {
							tag = "chongzhi";
							initData2();
						} else {
							ActivityUtils.to(context, HuaChuangKaiHuAct.class);
						}
					}
				}
			}
		} else if (v.equals(btn2)) {
			if (!isLogin) {
				ShowMessage.displayToast(context, "您还未登录，请登录");

				Intent intent = new Intent(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				context.startActivity(intent);

			} else {
				if ("4".equals(clientStatus)) {
					ShowMessage.displayToast(context, "你还未绑定银行卡！");
					ActivityUtils.to(context, HuaCAddBankAct.class);
				} else {
					shopProduct();
				}
			}
		} else if (v.equals(linear)) {
			// 点击无操作
		} else if (v.equals(linear2)) {
			// The section headers linear2 to linear6 open indices 1 to 5. zhanShi shows only the
			// chosen container, and linear1 opens a list screen instead.
			zhanShi(1);

		} else if (v.equals(linear3)) {
			zhanShi(2);
		} else if (v.equals(linear4)) {
			zhanShi(3);
		} else if (v.equals(linear5)) {
			zhanShi(4);
		} else if (v.equals(linear6)) {
			zhanShi(5);
		} else if (v.equals(right)) {
			// These platforms are dropped from the share panel before it opens.
			ShareUtils.mController.getConfig().removePlatform(SHARE_MEDIA.RENREN,
                    SHARE_MEDIA.DOUBAN, SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.QZONE,
                    SHARE_MEDIA.TENCENT);
			ShareUtils.mController.openShare((Activity) context, false);
		} else if (v.equals(linear1)) {
			if (!isLogin) {
				ShowMessage.displayToast(context, "您还未登录，请登录");

				Intent intent = new Intent(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				context.startActivity(intent);

			} else {
				Intent intent = new Intent();
				intent.setClass(context, SiMuShopingListAct.class);
				startActivity(intent);
			}
		} else if (v.equals(btnCallFinancial)) {
			// Treats both a null and an empty userType as logged out and sends the user to login.
			if (SharedPreferencesOper.getString(context, "userType") == null
					|| "".equals(SharedPreferencesOper.getString(context,
							"userType"))) {
				Intent intent = new Intent();
				intent.setClass(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				startActivity(intent);
			} else {
				// istest "0" offers the questionnaire dialog, and no purchase happens on this
				// path.
				if (SharedPreferencesOper.getString(context, "istest").equals(
						"0")) {
					final Dialog d = new Dialog(context, R.style.Dialog);
					d.requestWindowFeature(Window.FEATURE_NO_TITLE);  
					d.setContentView(R.layout.dialog_istest);				
					Button no = (Button) d.findViewById(R.id.bt_no);
					Button ok = (Button) d.findViewById(R.id.bt_ok);
					TextView view=(TextView) d.findViewById(R.id.zhongjian);
					ok.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							d.dismiss();
							Intent intent = new Intent(context,
									QuestionnaireActivity.class);
							context.startActivity(intent);
						}
					});
					no.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							d.dismiss();
						}
					});
					d.show();
				}else if(response!=null){
					// Maps the product's risk text to a code from 1 to 5. Any other text leaves it
					// at 0.
					int RecomFirst = 0;
					String RecomFirststr = response.getResponseObject()
							.getRecomFirst();
					if (RecomFirststr.equals("风险低")) {
						RecomFirst = 1;
					} else if (RecomFirststr.equals("风险高")) {
						RecomFirst = 2;
					} else if (RecomFirststr.equals("风险中")) {
						RecomFirst = 3;
					} else if (RecomFirststr.equals("风险极低")) {
						RecomFirst = 4;
					} else if (RecomFirststr.equals("风险极高")) {
						RecomFirst = 5;
					}
					// Maps istestinfo 1 to 5 to the user's risk label for the warning text. Other
					// values leave it empty.
					String myrecom = "";
					if (SharedPreferencesOper.getString(context, "istestinfo")
							.equals("1")) {
						myrecom = "成长型";
					} else if (SharedPreferencesOper.getString(context,
							"istestinfo").equals("2")) {
						myrecom = "平衡型";
					} else if (SharedPreferencesOper.getString(context,
							"istestinfo").equals("3")) {
						myrecom = "稳健型";
					} else if (SharedPreferencesOper.getString(context,
							"istestinfo").equals("4")) {
						myrecom = "进取型";
					} else if (SharedPreferencesOper.getString(context,
							"istestinfo").equals("5")) {
						myrecom = "保守型";
					}
					// Example for the check below: istestinfo "3" sits at position 1, and 风险中
					// (code 3) at position 2. Since 1 < 2, the warning dialog appears. An unknown
					// istestinfo gives -1 and warns for every known product code; an unmatched
					// product code (0) also gives -1, and then no warning appears.
					Log.v("8888888---", RecomFirststr + "//" + RecomFirst + "//"
							+ SharedPreferencesOper.getString(context,
									"istestinfo"));

					// Neither code is ordered: by place, the user's qLevel runs from 5 (保守型) through 3, 2, 1 to 4 (进取型),
					// and the product's from 4 (风险极低) through 1, 3, 2 to 5 (风险极高).
					if (Arrays.asList("5", "3", "2", "1", "4").indexOf(SharedPreferencesOper.getString(context, "istestinfo")) < Arrays.asList(4, 1, 3, 2, 5).indexOf(RecomFirst)) {
						// 现将xml布局设置为显示信息的dialog
						final Dialog d = new Dialog(context, R.style.Dialog);
						// Mismatch path: confirming runs the same countdown, login and shopProduct
						// checks as the matching path.
						d.requestWindowFeature(Window.FEATURE_NO_TITLE); 
						d.setContentView(R.layout.dialog_istest);
						TextView msg2 = (TextView) d.findViewById(R.id.alert_msg);
						TextView title=(TextView) d.findViewById(R.id.alert_title);
						TextView view=(TextView) d.findViewById(R.id.zhongjian);
						// 一个控件，创建两个按钮
						Button no = (Button) d.findViewById(R.id.bt_no);
						Button ok = (Button) d.findViewById(R.id.bt_ok);
						title.setText("提示");
						msg2.setText("您的风险等级为" + myrecom + "，风险承受能力与"
								+ response.getResponseObject().getRecomFirst()
								+ "风险等级不匹配，是否确认购买!");
						ok.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								d.dismiss();
								// Purchase needs the countdown label to be non-empty and not
								// 投标已结束, so it is refused before the reply sets the label or once
								// the countdown has ended.
								if(!"".equals(touzizhuangtaitv.getText().toString())&&!"投标已结束".equals(touzizhuangtaitv.getText().toString())){
									if (!isLogin) {
										ShowMessage.displayToast(context, "您还未登录，请登录");
										Intent intent = new Intent(context,
												LoginAty.class);
										intent.putExtra("isLoginFinish", true);
										intent.putExtra("isFromFirst", true);
										context.startActivity(intent);
									} else {
										shopProduct();
									}
								}else{
									ShowMessage.displayToast(GongMuJiJinInfoAty.this, "投标已结束,请重新选择一款产品！");
								}
							}
						});
						no.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								d.dismiss();
							}
						});
						d.show();
					} else {
						if(!"".equals(touzizhuangtaitv.getText().toString())&&!"投标已结束".equals(touzizhuangtaitv.getText().toString())){
						if (!isLogin) {
							ShowMessage.displayToast(context, "您还未登录，请登录");
							Intent intent = new Intent(context, LoginAty.class);
							intent.putExtra("isLoginFinish", true);
							intent.putExtra("isFromFirst", true);
							context.startActivity(intent);

						} else {

							shopProduct();
						}
						}else{
							ShowMessage.displayToast(GongMuJiJinInfoAty.this, "投标已结束,请重新选择一款产品！");
						}
					}

				}
			}

		} else if (v.equals(product_datailjiabun)) {
			
			// sts is empty for any other product_type, so the dialog then reads 确定吗?.
			String sts="";
			
			if ("已上架商品".equals(product_type)) {
				sts="下架";
			}else if("未上架商品".equals(product_type)){
				sts="上架";
				}
			
			Dialog dialog = new AlertDialog.Builder(this)
			.setTitle("提示")
			.setMessage("确定"+sts+"吗?")
			.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					})
			.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
							initXSData();
						}
					})

			.create();
			// The dialog cannot be dismissed by back or an outside tap, so one of the two buttons
			// must be chosen.
			dialog.setCancelable(false);
			dialog.show();
		}

	}
	
	/**
	 * Sends the list/unlist request. Success posts SXJIA, which closes the page, and failures go
	 * through the same error codes as initData.
	 */
	private void initXSData() {

		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						responseCommonHead = JsonUtil.readValue(
								result, ResponseCommonHead.class);
						if (responseCommonHead == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(responseCommonHead.getResultCode())) {
								mHandler.sendEmptyMessage(SXJIA);
							} else {
								HttpConstants.errorInfo = responseCommonHead
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}

				}
			};
			task.execute(new String[] { "https://wealth.example/"
					+ "api/productUpOrDown" + "?param="
					+ getSXJsonString() });
		}
	}
	
	/**
	 * Builds a request holding one ProductBean with the sid preference and empty names, plus the
	 * store id and terminal type "3".
	 */
	private String getSXJsonString() {
		List<ProductBean> productIds = new ArrayList<ProductBean>();
		ProductRequest request = new ProductRequest();
		request.setTerminalType("3");
		ProductRequestModel model = new ProductRequestModel();
		
		
		// 已上架商品 sends operate type "2" (take down), 未上架商品 sends "1" (put up), and any other type
		// sends "".
		if ("已上架商品".equals(product_type)) {
			model.setOperateType("2");
		}else if("未上架商品".equals(product_type)){
			model.setOperateType("1");
		}else{
			model.setOperateType("");
		}
		
		
		
		model.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		ProductBean bean;
		bean = new ProductBean();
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
	 * Shows views1[pos] and hides every other container. All dividers in views2 are hidden,
	 * including the one at pos.
	 */
	private void zhanShi(int pos) {
		for (int i = 0; i < 6; i++) {
			if (pos == i) {
				views1.get(i).setVisibility(View.VISIBLE);
				views2.get(i).setVisibility(View.GONE);
			} else {
				views1.get(i).setVisibility(View.GONE);
				views2.get(i).setVisibility(View.GONE);
			}

		}

	}

	/**
	 * Scroll callback registered in initView, which takes no action here.
	 */
	@Override
	public void getScrollY(int scrollY) {

	}

}
