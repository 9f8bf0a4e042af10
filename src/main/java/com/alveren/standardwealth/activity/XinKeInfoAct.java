/*
 * Shows one new-customer trial product, loaded from a remote endpoint using ids kept in shared
 * preferences. It lets a buyer claim the product or open an account, and lets a store owner list
 * or delist it. initBody reads the stored ids and intent extras, inflates the layout, creates the
 * handler, binds the views and starts the first load. Each network call runs in an
 * HttpRequestAsynTask whose doPostExecute parses the JSON into a field and posts a message code to
 * mHandler, whose handleMessage then updates the screen. fillData copies the start date, end date
 * and claim flag into fields that the claim button reads later, so tapping before a load has
 * finished does nothing.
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
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.BIaoCaiRequest;
import com.alveren.standardwealth.bean.BIaoCaiRequestBean;
import com.alveren.standardwealth.bean.BiaoCaiBuyRequest;
import com.alveren.standardwealth.bean.BiaoCaiBuyRequestBean;
import com.alveren.standardwealth.bean.BiaoCaiResponse;
import com.alveren.standardwealth.bean.ProductBean;
import com.alveren.standardwealth.bean.ProductRequest;
import com.alveren.standardwealth.bean.ProductRequestModel;
import com.alveren.standardwealth.bean.RegistInBCResponse;
import com.alveren.standardwealth.bean.WTRegistRequest;
import com.alveren.standardwealth.bean.WTRegistRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.PopWindowUtils;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.HorizontalProgresView;
import com.alveren.standardwealth.dialog.MyDialog;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * Acts as the click listener for the share icon, the shelf button, the claim button and the record
 * button, all registered in initView.
 */
public class XinKeInfoAct extends CenterBaseActivity implements
		View.OnClickListener {
	//产品期限
	private TextView productqixian;
	//募集开始日期
	private TextView huankuanriqi1;
	//募集结束日期
	private TextView huankuanriqi2;
	private TextView hexin_title;
	private TextView hexinshow_shouyi;
	private TextView shuoming_txt1;
	private TextView shuoming_txt2;
	private TextView shuoming_txt3;
	private TextView shuoming_txt4;
	//投资起点
	private TextView touziqidian;
	private HorizontalProgresView horizontalprogresview;
	// 立即购买按钮
	private Button btnCallFinancial;

	private String product_type;
	private String product_code;
	private ResponseCommonHead responseCommonHead;
	private ImageView right;
	private Context context;
	private Handler mHandler;
	//上下架
	private final int SXJIA = 2302;
	private ScrollView scrollview;
	private LayoutInflater inflater;
	private LinearLayout detail_1;
	private LinearLayout detail_2;
	private FrameLayout diburl;
	private Button product_datailjiabun;
	private float progress;
	private String product_id;
	private boolean isShowFirst;
	/**
	 * Last product-detail response from initData. It is null until a load parses, and fillData,
	 * onClick, getJsonString1 and getProjectView all read it.
	 */
	private BiaoCaiResponse response;
	/**
	 * Intent extra; the value "yes" hides the bottom bar and removes the scroll view's bottom
	 * margin.
	 */
	private String isShowNone;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * initBody already starts one load, and tagIndex stays 0 until the first onStop, so the first
	 * resume sends no second request. Coming back later, for example from login or the account web
	 * page, reloads the claim state.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (tagIndex == 2) {
			initData();
		}
	}

	/**
	 * 0 at construction, set to 2 by onStop and never reset, so every resume after the first stop
	 * reloads.
	 */
	private int tagIndex;
	@Override
	protected void onStop() {
		super.onStop();
		tagIndex = 2;
	}

	private List<View> views = new ArrayList<View>();
	private List<View> views2 = new ArrayList<View>();
	/**
	 * Account-open flag copied from the response in fillData and cleared in initBody. onClick
	 * reads the flag from response directly instead.
	 */
	private String isOPenAccout = "";
	private View linear1_line;
	private View linear2_line;
	private View linear3_line;
	/**
	 * Reset at the start of every click and set true only when the record list is opened.
	 */
	private boolean isClickRecord = false;
	private Button mBtn_back;

	/**
	 * Order matters: the layout must be inflated before initView looks up views, and initView must
	 * run before the type branch touches detail_1, detail_2 and the shelf button. initHandler must
	 * come before initData, because the request callback posts to mHandler.
	 */
	@Override
	protected void initBody() {
		isOPenAccout = "";
		context = this;
		product_code = SharedPreferencesOper.getString(context,"product_code");
		product_id = SharedPreferencesOper.getString(context, "sid");
		product_title = SharedPreferencesOper.getString(context, "textP_Name");
		inflater = LayoutInflater.from(context);
		product_type = getIntent().getStringExtra("product_type");
		isShowNone = getIntent().getStringExtra("isShowNone");
		inflateLaout(this, R.layout.xinke_info_act, "BiaoCaiInfoAty");
		initHandler();
		initView();
		// Listed product: the shelf button offers delisting and the buy area is hidden. Unlisted:
		// it offers listing. Any other type, null included, hides the shelf area so the page acts
		// as a buyer view. All three branches use a 65dp bottom margin.
		if ("已上架商品".equals(product_type)) {
			product_datailjiabun.setText("下架");
			detail_2.setVisibility(View.GONE);
			setMarginBottom(65.0f);
		}else if("未上架商品".equals(product_type)){
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");
			setMarginBottom(65.0f);
		}else{
			detail_1.setVisibility(View.GONE);
			setMarginBottom(65.0f);
		}
		if ("yes".equals(isShowNone)) {
			diburl.setVisibility(View.GONE);
			setMarginBottom(0.0f);
		}
		
		initData();
	}
	
	/**
	 * Forwards the result to the sharing SDK's login handler chosen by requestCode. A null handler
	 * means the result did not come from a share login.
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
	 * The title uses the stored store-owner name when present. The title bar's shezhitv image is
	 * reused as the share icon, and onClick handles it under that id.
	 */
	private void initView() {
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))) {
			Utility.setTitle(this, "金融门店");
		} else {
			Utility.setTitle(this, SharedPreferencesOper.getString(context, "store_ower") + "的金融门店");
		}
		 right = (ImageView) ((LinearLayout)mActivity.findViewById(R.id.include_titlebar)).findViewById(R.id.shezhitv);
		 right.setVisibility(View.VISIBLE);
		 right.setImageResource(R.drawable.share_button_selector);
		 right.setOnClickListener(this);
		scrollview = (ScrollView) findViewById(R.id.scrollview);
		horizontalprogresview = (HorizontalProgresView) findViewById(R.id.horizontalprogresview);
		hexin_title = (TextView) findViewById(R.id.hexin_title);
		hexinshow_shouyi = (TextView) findViewById(R.id.hexinshow_shouyi);
		touziqidian = (TextView) findViewById(R.id.touziqidian);
		productqixian = (TextView) findViewById(R.id.productqixian);
		huankuanriqi1=(TextView) findViewById(R.id.huankuanriqi1);
		huankuanriqi2=(TextView) findViewById(R.id.huankuanriqi2);
		shuoming_txt1=(TextView) findViewById(R.id.shuoming_txt1);
		shuoming_txt2=(TextView) findViewById(R.id.shuoming_txt2);
		shuoming_txt3=(TextView) findViewById(R.id.shuoming_txt3);
		shuoming_txt4=(TextView) findViewById(R.id.shuoming_txt4);
		btnCallFinancial=(Button) findViewById(R.id.btnCallFinancial);
		detail_1 = (LinearLayout) findViewById(R.id.detail_1);
		detail_2 = (LinearLayout) findViewById(R.id.lijigoumaill);
		diburl = (FrameLayout) findViewById(R.id.dibufl);
		product_datailjiabun = (Button) findViewById(R.id.product_datailjiabun);
		product_datailjiabun.setOnClickListener(this);
		btnCallFinancial.setOnClickListener(this);
		findViewById(R.id.shoprecordbtn).setOnClickListener(this);
		// Texts 1 and 3 use HTML font tags to color part of the sentence orange. Texts 2 and 4
		// come from string resources.
		shuoming_txt1.setText(Html.fromHtml("<font color=\"#333333\">1. 新注册用户才可体验该产品，且一个用户只能体验领取一次。新注册用户是指在</font><font color=\"#ff6600\">该产品开放日期内</font><font color=\"#333333\">新注册的用户.</font>"));
		shuoming_txt2.setText(getString(R.string.xinkeshuoming));
		shuoming_txt3.setText(Html.fromHtml("<font color=\"#333333\">4. 活动奖励提现的说明：体验专区模拟交易的奖励,</font><font color=\"#ff6600\">提现时需完成首次真实交易，真实交易包含除免费赠险以及“其他类”产品之外的产品.</font>"));
		// The share entry is registered first with the placeholder text in contentStr, and
		// fillData registers it again once the rate is known.
		shuoming_txt4.setText(getString(R.string.xinkeshuoming1));
		//分享的内容
		ShareUtils.addShare(XinKeInfoAct.this, product_title,
				contentStr,
				"http://wx.wealth-store.example/showCaifuNewInfo?id="
						+ product_id + "&product_code="+ product_code);
	}
	/**
	 * This default is overwritten in initBody by the stored product name before initView registers
	 * sharing.
	 */
	private String product_title = "产品详情";
	private String contentStr = "收益率：";

	/**
	 * Runs on LOAD_DATA, so only after a result code of "1". A null response object disables the
	 * claim button. Otherwise the listing and claim flags set the button state, and the project
	 * fields fill the text views.
	 */
	protected void fillData() {
		if(response.getResponseObject()==null){
			ShowMessage.displayToast(context, "系统返回信息有错误");
			btnCallFinancial.setClickable(false);
		}else{
			// A delisted product gets the off background and cannot be clicked. With isUp "0" and
			// isGet "0", the enable branch below is skipped because it also checks isUp, so the
			// button stays disabled.
			if("0".equals(response.getResponseObject().getIsUp())){
				btnCallFinancial.setText("已下架");
				btnCallFinancial.setBackgroundResource(R.drawable.loan_btnbgoff);
				btnCallFinancial.setClickable(false);
			}
			isGet = response.getResponseObject().getIsGet();
			// "1" means this user has already claimed, so the button is greyed the same way the
			// SUCCESS message greys it. A value other than "0" or "1" leaves the button as it was.
			if ("1".equals(isGet)) {
				//已领取，置灰
				btnCallFinancial.setClickable(false);
				btnCallFinancial.setBackgroundColor(Color.parseColor("#f1f0f0"));
				btnCallFinancial.setTextColor(Color.parseColor("#999999"));
			} else if ("0".equals(isGet) && !"0".equals(response.getResponseObject().getIsUp())) {
				btnCallFinancial.setClickable(true);
				btnCallFinancial.setBackgroundResource(R.drawable.new_button_selector);
			} 
			isOPenAccout = response.getResponseObject().getIsOpenAccount();
			hexin_title.setText(response.getResponseObject().getProductName());
			// Without project data, startTime and endTime stay "", so a later claim tap fails to
			// parse them and shows the data-parse toast.
			if (response.getResponseObject().getIsCrmCaProject() != null) {
				hexinshow_shouyi.setText(response.getResponseObject().getIsCrmCaProject().getCaAnnualizedRate());
				// A rate of "8.5" gives the share text "预期收益率：8.5%". The share entry is registered
				// again with that text.
				contentStr = "预期收益率："+ response.getResponseObject().getIsCrmCaProject().getCaAnnualizedRate()+"%";
				//分享的内容
				ShareUtils.addShare(XinKeInfoAct.this, product_title,
						contentStr,
						"http://wx.wealth-store.example/showCaifuNewInfo?id="
								+ product_id + "&product_code="+ product_code);
				touziqidian.setText(response.getResponseObject().getIsCrmCaProject().getProductStartbuy() + "元");
				productqixian.setText(response.getResponseObject().getIsCrmCaProject().getTimeLimitUnitDesc());
				huankuanriqi1.setText(response.getResponseObject().getIsCrmCaProject().getCollectStartDate());
				// Kept as strings for the registration-window check in onClick, which parses them
				// as yyyy-MM-dd.
				startTime = response.getResponseObject().getIsCrmCaProject().getCollectStartDate();
				huankuanriqi2.setText(response.getResponseObject().getIsCrmCaProject().getCollectEndDate());
				endTime = response.getResponseObject().getIsCrmCaProject().getCollectEndDate();
			}
			String money = response.getResponseObject().getSumMoney();
			BigDecimal bg2 = null;
			if (!TextUtils.isEmpty(money)) {
				bg2 = new BigDecimal(response.getResponseObject().getSumMoney());
			}
		}
	} 

	/**
	 * Nothing is sent, and no message is shown, when there is no network. An empty result posts
	 * NET_ERROR and an unparsable one posts DATA_ERROR. Result code "1" posts LOAD_DATA, and any
	 * other code stores the server message in the shared errorInfo before posting FAIL.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,BiaoCaiResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			// The JSON from getJsonString is appended as the param query value.
			task.execute(new String[] { "http://wx.wealth-store.example/api/getBzzqProductInfo?param="+ getJsonString() });
		}
	}

	
	/**
	 * Same flow as initData for the list/delist request. Success posts SXJIA, whose handler shows
	 * a toast and closes the screen.
	 */
	private void initXSData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						responseCommonHead = JsonUtil.readValue(result,ResponseCommonHead.class);
						if (responseCommonHead == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(responseCommonHead.getResultCode())) {
							mHandler.sendEmptyMessage(SXJIA);
						} else {
							HttpConstants.errorInfo = responseCommonHead.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute(new String[] { "https://wx.wealth-store.example/api/productUpOrDown?param="+ getSXJsonString() });
		}
	}

	/**
	 * Builds the detail request from the stored product sid, user id, mobile number (sent as user
	 * name) and store id. Terminal type "3" is used by every request in this class.
	 */
	private String getJsonString() {
		BIaoCaiRequest request = new BIaoCaiRequest();
		BIaoCaiRequestBean bean = new BIaoCaiRequestBean();
		bean.setSid(SharedPreferencesOper.getString(context, "sid"));
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setUserName(SharedPreferencesOper.getString(context, "mobile"));
		bean.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		request.setRequestObject(bean);
		request.setTerminalType("3");
		return JsonUtil.getJson(request);
	}
	
	/**
	 * Operate type is "2" for a listed product (delist), "1" for an unlisted one (list) and ""
	 * otherwise. The request carries a single product entry with the stored sid and empty names.
	 */
	private String getSXJsonString(){
		List<ProductBean> productIds = new ArrayList<ProductBean>();
		ProductRequest request = new ProductRequest();
		request.setTerminalType("3");
		ProductRequestModel model = new ProductRequestModel();
		if("已上架商品".equals(product_type)){
			model.setOperateType("2");
		}else if("未上架商品".equals(product_type)){
			model.setOperateType("1");
		}else{
			model.setOperateType("");
		}
		model.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		ProductBean bean = new ProductBean();
		bean.setProductId(SharedPreferencesOper.getString(context, "sid"));
		bean.setProductName("");
		bean.setProductShortName("");
		productIds.add(bean);
		model.setProductIds(productIds);
		request.setRequestObject(model);
		return JsonUtil.getJson(request);
	}

	/**
	 * New params replace those from the layout file, so only full width, wrapped height and this
	 * margin remain on the scroll view. The margin is converted from dp to pixels by
	 * Utility.dp2px.
	 */
	private void setMarginBottom(float bdip) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.bottomMargin = Utility.dp2px(XinKeInfoAct.this, bdip);
		scrollview.setLayoutParams(layoutParams);
	}

	@Override
	public void onClick(View v) {
		isClickRecord = false;
		switch (v.getId()) {
		case R.id.btnCallFinancial:
			// An empty stored userType counts as logged out and opens LoginAty instead of
			// claiming.
			if (TextUtils.isEmpty(SharedPreferencesOper.getString(context,"userType"))) {
				ShowMessage.displayToast(context, "您还未登陆，请登陆");
				Intent inte = new Intent(context, LoginAty.class);
				inte.putExtra("isLoginFinish", true);
				inte.putExtra("isFromFirst", true);
				context.startActivity(inte);
			} else {
				// If the detail load has not finished or returned no object, the tap does nothing.
				if(response!=null&&response.getResponseObject()!=null){
					//判断是否是自己的产品
					if("1".equals(response.getResponseObject().getIsSelf())){
						ShowMessage.displayToast(context, "不能购买自己的理财产品");
						return;
					}
					// With an open account, the stored registration date must lie strictly between
					// the collection start and end dates. All three dates parse to midnight, so a
					// user who registered on the start day itself is not after the start and gets
					// MyDialog instead of a claim.
					if("1".equals(response.getResponseObject().getIsOpenAccount())){
						//获取注册时间
						String zhuceDate = SharedPreferencesOper.getString(mActivity, "addTime");
						//首先获取时间
						DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
						try {
							Date date1 = df.parse(zhuceDate);
							Date date2 = df.parse(startTime);
							Date date3 = df.parse(endTime);
							if(date1.getTime()>date2.getTime()&&date1.getTime()<date3.getTime()){
								lingqu();
							}else{
								new MyDialog(mActivity).show();
							}
						} catch (ParseException e) {
							e.printStackTrace();
							ShowMessage.displayToast(context, "数据解析出错!");
						}
					}else if("2".equals(response.getResponseObject().getIsOpenAccount())){
						ShowMessage.displayToast(context, "开户正在审核中”，不能购买");
						return;
					}else{
						Dialog dialog = new AlertDialog.Builder(this)
						.setMessage(
								"标准财富帐户使用第三方支付平台“汇付天下”来保障您的帐户安全")
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								})
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										// Confirming starts the account-opening request, whose
										// success opens the returned page in WebViewAty.
										dialog.dismiss(); 
										registInBC();
									}
								}).create();
						dialog.setCancelable(false);
						dialog.show();
						return;
					}
				}
			}
			break;
		case R.id.product_datailjiabun:
			// The verb in the confirmation text follows the same product_type values as initBody
			// and getSXJsonString.
			String sts = "";
			if("已上架商品".equals(product_type)){
				sts = "下架";
			}else if("未上架商品".equals(product_type)){
				sts = "上架";
			}
			Dialog dialog = new AlertDialog.Builder(this)
			.setTitle("提示")
			.setMessage("确定"+sts+"吗?")
			.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					})
			.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								DialogInterface dialog,
								int which) {
							dialog.dismiss();
							// The shelf change is sent only after the user confirms; the dialog
							// cannot be dismissed with back.
							initXSData();
						}
					}).create();
			dialog.setCancelable(false);
			dialog.show();
			break;
		
		case R.id.shoprecordbtn:
			// The record list needs the product code from a loaded response, so the tap is ignored
			// before that.
			if (response == null || response.getResponseObject() == null) {
				break;
			}
			isClickRecord = true;
			Intent intent1 = new Intent(context,BiaoCaiRecordListAty.class);
			intent1.putExtra("productCode", response.getResponseObject().getProductCode());
			context.startActivity(intent1);
			break;
		
		case R.id.btn_back:
			finish();
			break;
		case R.id.shezhitv:
			// 删除指定的平台
			ShareUtils.mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, 
					SHARE_MEDIA.DOUBAN, 
					SHARE_MEDIA.FACEBOOK, 
					SHARE_MEDIA.QZONE,
					SHARE_MEDIA.TENCENT);
			ShareUtils.mController.openShare((Activity)context, false);
			break;
		}
	}
	
	/**
	 * Empty until fillData copies the collection dates from the project data.
	 */
	private String startTime = "";
	private String endTime = "";
	/**
	 * 领取
	 */
	private void lingqu(){
		// Claims the product with an amount of "0" through getJsonString1. Success posts SUCCESS,
		// which greys the button as fillData does for an already-claimed product.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response1 = JsonUtil.readValue(result,RegistInBCResponse.class);
						if (response1 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response1.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.SUCCESS);
						} else {
							HttpConstants.errorInfo = response1.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute(new String[] { "http://wx.wealth-store.example/api/investmentBzzq?param="+ getJsonString1() });
		}
	}
	/**
	 * Reads the product code from response, so it may only run after a load with a response
	 * object. onClick checks for that before reaching lingqu.
	 */
	private String getJsonString1() {
		BiaoCaiBuyRequest request = new BiaoCaiBuyRequest();
		BiaoCaiBuyRequestBean bean = new BiaoCaiBuyRequestBean();
		bean.setProductCode(response.getResponseObject().getProductCode());
		bean.setTransAmt("0");
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(bean);
		request.setTerminalType("3");
 		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	/**
	 * Requests account opening for the stored user id. Result code "1" posts message 100, and the
	 * handler then reads the returned URL from bcResponse.
	 */
	private void registInBC() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:"+result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						bcResponse = JsonUtil.readValue(result,RegistInBCResponse.class);
						if (bcResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(bcResponse.getResultCode())) {
							mHandler.sendEmptyMessage(100);
						}else{
							HttpConstants.errorInfo = bcResponse.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute(new String[] { "http://wx.wealth-store.example/api/openBzzqAccount?param="+ getBCRegistJsonString() });
		}
	}
	/**
	 * Written by the claim and account-opening callbacks just before they post their message
	 * codes. handleMessage reads bcResponse for code 100.
	 */
	private RegistInBCResponse response1;
	private RegistInBCResponse bcResponse;
	private String isGet = "";
	private String getBCRegistJsonString() {
		WTRegistRequestModel model = new WTRegistRequestModel();
		WTRegistRequest request = new WTRegistRequest();
		request.setUserId(SharedPreferencesOper.getString(context, "uid"));
		model.setRequestObject(request);
		model.setTerminalType("3");
		return JsonUtil.getJson(model);
	}
	/**
	 * views and views2 are treated as parallel lists. The views entry at the index where v matches
	 * views2 is shown and every other entry is hidden, so views must be at least as long as
	 * views2.
	 */
	private void OPenOrClose(View v){
		for (int k = 0; k < views2.size(); k++) {
			if (v.equals(views2.get(k))) {
				views.get(k).setVisibility(View.VISIBLE);
			}else{
				views.get(k).setVisibility(View.GONE);
			}
		}
	}
	@SuppressWarnings("deprecation")
	private void initHandler() {
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Dismisses the popup and opens the account-opening page. isShowPd false and
				// iskaiHu true are passed on to WebViewAty.
				case 100:
					PopWindowUtils.dismissPopWin3();
					Intent intent = new Intent(context,
							WebViewAty.class);
					intent.putExtra("url", bcResponse.getResponseObject()
							.getUrl());
					intent.putExtra("title", "标准财富开户");
					intent.putExtra("isShowPd", false);
					intent.putExtra("iskaiHu", true);
					context.startActivity(intent);
					break;
				case Constants.LOAD_DATA: // 接收标产信息
					fillData();
					break;
				case Constants.SUCCESS:
					Toast.makeText(mActivity, "领取成功", Toast.LENGTH_LONG).show();
					btnCallFinancial.setClickable(false);
					btnCallFinancial.setBackgroundColor(Color.parseColor("#f1f0f0"));
					btnCallFinancial.setTextColor(Color.parseColor("#999999"));
					break;
				//上架下架
				case SXJIA:
					if("已上架商品".equals(product_type)){
						ShowMessage.displayToast(context, "下架成功!");
					}else if("未上架商品".equals(product_type)){
						ShowMessage.displayToast(context, "上架成功!");
					}
					// The screen closes after either toast, and also when product_type matches
					// neither case and no toast is shown.
					finish();
					break;
				case Constants.NET_ERROR:
					ShowMessage.displayToast(context, "网络异常请检测网络!");
					break;
				case Constants.DATA_ERROR:
					ShowMessage.displayToast(context, "数据解析出错!");
					break;
				// errorInfo is a shared static field written by the callback just before it posts
				// FAIL.
				case Constants.FAIL:
					ShowMessage.displayToast(context, "提示："+HttpConstants.errorInfo);
					break;
				}
			}
		};
	}

	/**
	 * Fills the issuer view from the loaded response, so both the organization info and the
	 * project data must be non-null. tv1 and tv2 both show the company name.
	 */
	private View getProjectView(){
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.biaocaiprojectinfo, null);
		TextView tv1 = (TextView) view.findViewById(R.id.tv1);
		TextView tv2 = (TextView) view.findViewById(R.id.tv2);
		TextView tv3 = (TextView) view.findViewById(R.id.tv3);
		TextView tv4 = (TextView) view.findViewById(R.id.tv4);
		TextView tv5 = (TextView) view.findViewById(R.id.tv5);
		TextView tv6 = (TextView) view.findViewById(R.id.tv6);
		TextView tv7 = (TextView) view.findViewById(R.id.tv7);
		TextView tv8 = (TextView) view.findViewById(R.id.tv8);
		TextView tv9 = (TextView) view.findViewById(R.id.tv9);
		TextView tv10 = (TextView) view.findViewById(R.id.tv10);
		tv1.setText(response.getResponseObject().getIsCrmOrgInfo().getComName());
		tv2.setText(response.getResponseObject().getIsCrmOrgInfo().getComName());
		tv3.setText(response.getResponseObject().getIsCrmOrgInfo().getComNature());
		tv4.setText(response.getResponseObject().getIsCrmOrgInfo().getPrimaryBiz());
		tv5.setText(response.getResponseObject().getIsCrmOrgInfo().getRunAge());
		tv6.setText(response.getResponseObject().getIsCrmOrgInfo().getMobile());
		tv7.setText(response.getResponseObject().getIsCrmOrgInfo().getRegFund());
		tv8.setText(response.getResponseObject().getIsCrmOrgInfo().getContactAddress());
		tv9.setText(response.getResponseObject().getIsCrmOrgInfo().getCompanyRemark());
		tv10.setText(response.getResponseObject().getIsCrmCaProject().getCreditdes());
		return view;
	}
}
