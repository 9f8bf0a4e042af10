/*
 * Shows an insurance product's detail page. initBody reads intent extras and preferences, inflates
 * the layout and calls initView, which binds views, picks the bottom bar by product_type and then
 * calls initData. initData's async request stores the parsed reply in response and messages
 * mHandler, whose LOAD_DATA case copies the attachment list and runs fillData to fill text fields
 * and collapsible sections. Section headers go through onClick to zhanShi, which expands one body
 * from views1 and hides the rest. Other buttons open login, list or delist the product through
 * initXSData, or run the PangDuan claim check, whose popup choice comes back as a broadcast to
 * zxreceiver.
 */
package com.alveren.standardwealth.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.AttachmentBean;
import com.alveren.standardwealth.bean.BaoXianInfoBean;
import com.alveren.standardwealth.bean.BaoXianInfoRequestBean;
import com.alveren.standardwealth.bean.BaoXianInfoRequestModel;
import com.alveren.standardwealth.bean.BaoXianInfoResponse;
import com.alveren.standardwealth.bean.CheckBaoXianResponse;
import com.alveren.standardwealth.bean.CheckBaoXiaoBean;
import com.alveren.standardwealth.bean.CheckBaoXiaoRequestModel;
import com.alveren.standardwealth.bean.ProductBean;
import com.alveren.standardwealth.bean.ProductRequest;
import com.alveren.standardwealth.bean.ProductRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.OpenfileFunction;
import com.alveren.standardwealth.common.PopWindowUtils;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowItemUtils;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.FixScrollView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 保险产品详情页面
 */
@SuppressLint("ShowToast")
public class ZX_ZhengDeInfoAty extends CenterBaseActivity implements
		OnClickListener {

	/**
	 * Set to this activity in initBody and used for preferences, toasts, requests and registering
	 * and unregistering zxreceiver.
	 */
	private Context context;;
	private Button back, btn1, btn2;
	private ImageView right;
	private TextView txt1, txt2, txt3, baoxian_name;

	private String product_code;
	private String textP_seflcollectscale;

	private TextView baoxian_style;

	private TextView hexin_invmoney;
	private TextView hexin_fengxian;
	private TextView hexin_shouyi;

	private Button btnCallFinancial;

	private TextView mshowText;

	private LinearLayout lijigoumaill;

	private Button jia;
	private Button jian;

	private boolean isVisible;

	private LinearLayout linear1, linear2, linear3, linear4, linear5, linear6,
			linear7, linear9;
	private LinearLayout linear1_s, linear2_s, linear3_s, linear4_s,
			linear5_s, linear6_s, linear7_s, linear9_s, linear0_s;
	private View linear1_line, linear2_line, linear3_line, linear4_line,
			linear5_line, linear6_line, linear7_line,linear0_line,linear9_line;
	private View view1, view2, view3, view4, view5, view6, view7,view8, view9;

	/**
	 * views1 and views2 are parallel lists: index k holds a section body and its divider, appended
	 * by fillData in display order; zhanShi depends on both having the same length and order.
	 */
	private List<View> views1 = new ArrayList<View>();
	private List<View> views2 = new ArrayList<View>();

	/**
	 * Latest product info reply, set in initData's callback; fillData, onClick and zxreceiver read
	 * it and so assume a load has succeeded.
	 */
	private BaoXianInfoResponse response;
	private ResponseCommonHead responseCommonHead;
	private CheckBaoXianResponse checkBaoXianResponse;
	private BaoXianInfoBean loanDetailInfo;

	/**
	 * Copied from response in the LOAD_DATA case before fillData runs; null or empty hides the
	 * attachment section.
	 */
	private List<AttachmentBean> attachment;
	/**
	 * True when the stored userType is non-empty; onResume recomputes it after a pause, so
	 * returning from the login screen is picked up.
	 */
	private boolean isLogin;
	private LayoutInflater inflater;

	/**
	 * Ensures only the first non-empty section in fillData's order is expanded; nothing in this
	 * class resets it to false.
	 */
	private boolean isShowOneItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	private EditText edit;
	private TextView bankRatetv;
	private String loanId;

	/**
	 * product_type and isShowNone are read before initView runs, because initView chooses the
	 * bottom bar from them.
	 */
	@Override
	protected void initBody() {
		context = this;

		product_type = getIntent().getStringExtra("product_type");
		isShowNone = getIntent().getStringExtra("isShowNone");

		inflateLaout(this, R.layout.act_zx_zhengde_info, "ZX_ZhengDeInfoAty");

		// Both values are read from preferences here, where the caller is expected to have stored
		// them.
		product_code = SharedPreferencesOper.getString(context, "product_code");
		textP_seflcollectscale = SharedPreferencesOper.getString(context,
				"textP_seflcollectscale");

		// isLogin starts false and only becomes true when the stored userType is non-empty.
		if (!"".equals(SharedPreferencesOper.getString(context, "userType"))) {
			isLogin = true;
		}

		inflater = LayoutInflater.from(context);

		initView();

		// zxreceiver stays registered until onDestroy unregisters it; its handler reads response,
		// which only exists after a successful load.
		context.registerReceiver(zxreceiver, new IntentFilter(
				"ZX_ZhengDeInfoAty.PopWin.sure"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/**使用SSO授权必须添加如下代码 */
		super.onActivityResult(requestCode, resultCode, data) ;
		// Passes the result to the share controller's single-sign-on handler for this request
		// code, if one is configured, so an authorization done during sharing can finish.
		UMSsoHandler ssoHandler = ShareUtils.mController.getConfig().getSsoHandler(requestCode);
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	private TextView zhengdetips;
	private LinearLayout detail_1;
	private LinearLayout detail_2;
	private FixScrollView scrollview;
	private TextView jffstv;
	private TextView lssytv;
	private TextView syrqtv;
	private TextView jycytv;
	private TextView bdsytv;
	private TextView touzizhuangtaitv;
	private TextView cpjgtv;
	private Button product_datailjiabun;
	private FrameLayout diburl;

	@SuppressLint("NewApi")
	private void initView() {
		// Uses the stored store owner's name in the title when present, e.g. owner "X" gives
		// "X的金融门店"; otherwise the generic store title.
		if(TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))){
			Utility.setTitle(this, "金融门店");
		}else{
			Utility.setTitle(this, SharedPreferencesOper.getString(context, "store_ower")+"的金融门店");
		}
		// The share icon sits in the included title bar; its click is handled by the right branch
		// of onClick.
		LinearLayout layout = (LinearLayout) mActivity
				.findViewById(R.id.include_titlebar);
		right = (ImageView) layout.findViewById(R.id.shezhitv);
		right.setVisibility(View.VISIBLE);
		right.setImageResource(R.drawable.share_button_selector);
		right.setOnClickListener(this);

		baoxian_name = (TextView) findViewById(R.id.hexin_title);
		baoxian_style = (TextView) findViewById(R.id.hexinshow_shouyi);
		diburl = (FrameLayout) findViewById(R.id.dibufl);

		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);

		cpjgtv = (TextView) findViewById(R.id.cpjgtv);
		syrqtv = (TextView) findViewById(R.id.syrqtv);
		jffstv = (TextView) findViewById(R.id.jffstv);
		jycytv = (TextView) findViewById(R.id.jycytv);
		lssytv = (TextView) findViewById(R.id.lssytv);
		bdsytv = (TextView) findViewById(R.id.bdsytv);
		zhengdetips = (TextView) findViewById(R.id.zhengdetips);
		edit=(EditText) findViewById(R.id.edit);
		bankRatetv=(TextView) findViewById(R.id.bankRatetv);
		scrollview=(FixScrollView)findViewById(R.id.scrollview);

		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear9 = (LinearLayout) findViewById(R.id.linear9);

		linear1_s = (LinearLayout) findViewById(R.id.linear1_s);
		linear2_s = (LinearLayout) findViewById(R.id.linear2_s);
		linear3_s = (LinearLayout) findViewById(R.id.linear3_s);
		linear4_s = (LinearLayout) findViewById(R.id.linear4_s);
		linear5_s = (LinearLayout) findViewById(R.id.linear5_s);
		linear6_s = (LinearLayout) findViewById(R.id.linear6_s);
		linear0_s = (LinearLayout) findViewById(R.id.linear0_s);
		linear7_s = (LinearLayout) findViewById(R.id.linear7_s);
		linear9_s = (LinearLayout) findViewById(R.id.linear9_s);

		lijigoumaill = (LinearLayout) findViewById(R.id.lijigoumaill);

		linear1_line = findViewById(R.id.linear1_line);
		linear2_line = findViewById(R.id.linear2_line);
		linear3_line = findViewById(R.id.linear3_line);
		linear4_line = findViewById(R.id.linear4_line);
		linear5_line = findViewById(R.id.linear5_line);
		linear0_line = findViewById(R.id.linear0_line);
		linear6_line = findViewById(R.id.linear6_line);
		linear7_line = findViewById(R.id.linear7_line);
		linear9_line = findViewById(R.id.linear9_line);

		view1 = findViewById(R.id.view1);
		view2 = findViewById(R.id.view2);
		view3 = findViewById(R.id.view3);
		view4 = findViewById(R.id.view4);
		view5 = findViewById(R.id.view5);
		view6 = findViewById(R.id.view6);
		view7 = findViewById(R.id.view7);
		view8 = findViewById(R.id.view8);
		view9 = findViewById(R.id.view9);

		btnCallFinancial = (Button) findViewById(R.id.btnCallFinancial);

		jia = (Button) findViewById(R.id.jia);
		jian=(Button) findViewById(R.id.jian);

		jia.setOnClickListener(this);
		jian.setOnClickListener(this);
		btnCallFinancial.setOnClickListener(this);

		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		linear4.setOnClickListener(this);
		linear5.setOnClickListener(this);
		linear6.setOnClickListener(this);
		linear7.setOnClickListener(this);
		linear9.setOnClickListener(this);

		detail_1 = (LinearLayout) findViewById(R.id.detail_1);
		product_datailjiabun = (Button) findViewById(R.id.product_datailjiabun);
		product_datailjiabun.setOnClickListener(this);
		// detail_2 is the same lijigoumaill view, the purchase bar.
		detail_2 = (LinearLayout) findViewById(R.id.lijigoumaill);

		// A listed product ("已上架商品") shows the management bar with a delist button and an unlisted
		// one shows it with a list button, both hiding the purchase bar; any other type, including
		// null, hides the management bar instead. All three reserve 65 dp below the scroll view.
		if ("已上架商品".equals(product_type))// 判断是否上下架情况，选择不同布局
		{
			product_datailjiabun.setText("下架");
			detail_2.setVisibility(View.GONE);
			setMarginBottom(65.0f);
		} else if ("未上架商品".equals(product_type))// 判断是否上下架情况，选择不同布局
		{
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");
			setMarginBottom(65.0f);
		} else {
			detail_1.setVisibility(View.GONE);
			setMarginBottom(65.0f);
		}

		// "yes" hides the whole bottom frame and drops the 65 dp margin just set, letting the
		// scroll view reach the bottom.
		if ("yes".equals(isShowNone)) {
			diburl.setVisibility(View.GONE);
			setMarginBottom(0.0f);
		} 
		
		// 数量限制在 1 到 1000 之间
		edit.addTextChangedListener(new TextWatcher() {
			
			// Caps the quantity: text above 1000 becomes "1000", and text starting with "0"
			// becomes "1". setText re-enters this callback with the new text, which then passes
			// both checks, e.g. "1500" becomes "1000" and stops there. Empty text is left alone.
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {	
				if(TextUtils.isEmpty(s.toString())){
				}else{
					if(Integer.parseInt(s.toString())>1000){
						edit.setText("1000");
					}
				}
				if(s.toString().startsWith("0")){
					edit.setText("1");
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {	
			}
			
			@Override
			public void afterTextChanged(Editable s) {
	
			}
		});

		// Loading starts only after every view is bound, because fillData writes into them.
		initData();
	}
	private String product_name;
	private String url;
	
	/**
	 * Builds the share link from the stored product id, store owner, store mobile and a fixed
	 * sub-type value; the owner is URI-encoded because it may contain non-ASCII characters. Stores
	 * the link in url and the name in product_name for fillData's addShare call.
	 */
	private void initShare() {
		product_name=SharedPreferencesOper.getString(context, "productName");
		String id=SharedPreferencesOper.getString(context, "sid");
		String ower=SharedPreferencesOper.getString(context, "store_ower");
		String mobile_number=SharedPreferencesOper.getString(context, "store_mobile");
		String product_type_sub="I5";
		url="http://wx.wealthstore.example/productDetial?id="+id+"&ower="+Uri.encode(ower)+"&mobile_number="+mobile_number+"&product_type_sub="+product_type_sub;
		Log.e("TAG",url);
	}

	private void setMarginBottom(float bdip) {
		// New RelativeLayout params replace the scroll view's old ones, so any rules set on the
		// old params are dropped; only full width, wrapped height and the converted bottom margin
		// remain.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = Utility.dp2px(this, bdip);
		scrollview.setLayoutParams(params);
	}

	/**
	 * Stays 0 until the first onPause sets it to 2, so onResume reloads only when the user comes
	 * back to the page, e.g. from the login screen.
	 */
	private int isClear;
	private String IsOpenAccount;
	/**
	 * Set once the claim check reports the gift was already taken, so later taps show the notice
	 * without another request.
	 */
	private boolean isOnce;

	@Override
	protected void onResume() {
		super.onResume();
		if (isClear == 2) {
			if("".equals(SharedPreferencesOper.getString(context, "userType"))){
				isLogin = false;
			}else{
				isLogin = true;
			}
			initData();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isClear = 2;
	}

	/**
	 * Nothing happens when offline. The callback maps an empty result to NET_ERROR, an unparsable
	 * one to DATA_ERROR, result code "1" to LOAD_DATA and anything else to FAIL, and the UI work
	 * then runs in mHandler.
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
						response = JsonUtil.readValue(result,
								BaoXianInfoResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							// The message goes into the shared HttpConstants.errorInfo before FAIL
							// is sent, because the FAIL case displays that field.
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			// The JSON from getProductInfoJsonString is appended as the param query value.
			task.execute("https://wx.wealthstore.example/api/getZhengDeProductInfo?param=" + getProductInfoJsonString());
		}
	}

	/**
	 * Wraps the stored pid, the product id kept under "sid" and the user id kept under "uid" in a
	 * request with fixed operate and terminal type codes, and serializes it with JsonUtil.
	 */
	private String getProductInfoJsonString() {
		BaoXianInfoRequestModel request = new BaoXianInfoRequestModel();

		request.setOperateType("2");
		request.setTerminalType("3");

		BaoXianInfoRequestBean bean = new BaoXianInfoRequestBean();
		bean.setPid(SharedPreferencesOper.getString(context, "pid"));
		bean.setProductId(SharedPreferencesOper.getString(context, "sid"));
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));

		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	/**
	 * Requires response to hold a product and an image set. Each call adds entries to views1 and
	 * views2 for every non-empty section.
	 */
	private void fillData() {
		baoxian_name.setText(response.getResponseObject().getProduct()
				.getProductName());
		cpjgtv.setText(response.getResponseObject().getProduct().getInsurancePeriodDesc());
		
		// cpjgtv is filled first because the share description reads its text back.
		initShare();
		ShareUtils.addShare(this, product_name, "保险期限:"+cpjgtv.getText().toString(), url);
		
		syrqtv.setText(response.getResponseObject().getProduct().getInsurancePurpose());
		bankRatetv.setText(response.getResponseObject().getProduct().getIssuer());
		jffstv.setText(response.getResponseObject().getProduct().getSuitableCroudDesc());
		jycytv.setText("赠送");
		lssytv.setText(response.getResponseObject().getProduct().getBzScore()+"分");

		baoxian_style.setText(response.getResponseObject().getProduct().getProductInsuTypeDesc());

		// Section bodies are cleared so a reload does not stack duplicate content; linear6_s is
		// not cleared here, and attachment rows are added to it only while it is empty.
		linear1_s.removeAllViews();
		linear2_s.removeAllViews();
		linear3_s.removeAllViews();
		linear4_s.removeAllViews();
		linear5_s.removeAllViews();
		linear0_s.removeAllViews();
		linear7_s.removeAllViews();
		linear9_s.removeAllViews();

		
		// Each section follows one pattern: empty text hides its header, body, divider and
		// separator; otherwise the body and divider are registered and the body is filled by
		// ShowItemUtils with an optional image set. The order is feature, review, liability,
		// example, claims, clause, remark, attachments, and the first non-empty one is expanded,
		// e.g. an empty feature and a present review expand the review. Header linear1 belongs to
		// body linear0_s.
		if(TextUtils.isEmpty(response.getResponseObject().getProduct().getProductFeature())){
			linear0_s.setVisibility(View.GONE);
			linear1.setVisibility(View.GONE);
			linear0_line.setVisibility(View.GONE);
			view1.setVisibility(View.GONE);
		}else{
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear0_s.setVisibility(View.VISIBLE);
			}

			views1.add(linear0_s);
			views2.add(linear0_line);

			linear0_s.addView(ShowItemUtils.getInstance().showItem(
					context,
					response.getResponseObject().getImgsAndVideos()
							.getAtt4(), response.getResponseObject().getProduct().getProductFeature()));
			
		}
		// The review and clause sections pass null as their image set.
		if(TextUtils.isEmpty(response.getResponseObject().getProduct().getProductReview())){
			linear9_s.setVisibility(View.GONE);
			linear9.setVisibility(View.GONE);
			linear9_line.setVisibility(View.GONE);
			view9.setVisibility(View.GONE);
		}else{			
			if (!isShowOneItem) {
			isShowOneItem = true;
				linear9_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear9_s);
			views2.add(linear9_line);

			linear9_s.addView(ShowItemUtils.getInstance().showItem(
					context, null, response.getResponseObject().getProduct().getProductReview()));
		}
		if(TextUtils.isEmpty(response.getResponseObject().getProduct().getInsuredLiability())){
			linear2_s.setVisibility(View.GONE);
			linear2_line.setVisibility(View.GONE);
			linear2.setVisibility(View.GONE);
			view2.setVisibility(View.GONE);
		}else{
			
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear2_s.setVisibility(View.VISIBLE);
			}

			views1.add(linear2_s);
			views2.add(linear2_line);

			linear2_s.addView(ShowItemUtils.getInstance().showItem(
					context,
					response.getResponseObject().getImgsAndVideos()
							.getAtt3(), response.getResponseObject().getProduct().getInsuredLiability()));
		}
		if(TextUtils.isEmpty(response.getResponseObject().getProduct().getForInstance())){
			linear3_s.setVisibility(View.GONE);
			linear3_line.setVisibility(View.GONE);
			linear3.setVisibility(View.GONE);
			view3.setVisibility(View.GONE);
		}else{
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear3_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear3_s);
			views2.add(linear3_line);
			linear3_s.addView(ShowItemUtils.getInstance().showItem(
					context,
					response.getResponseObject().getImgsAndVideos()
							.getAtt2(), response.getResponseObject().getProduct().getForInstance()));
		}
		// The claims section uses header linear7 and separator view4.
		if(TextUtils.isEmpty(response.getResponseObject().getProduct().getClaimsDescription())){
			linear7_s.setVisibility(View.GONE);
			linear7_line.setVisibility(View.GONE);
			linear7.setVisibility(View.GONE);
			view4.setVisibility(View.GONE);
		}else{

			if (!isShowOneItem) {
				isShowOneItem = true;
				linear7_s.setVisibility(View.VISIBLE);
			}

			views1.add(linear7_s);
			views2.add(linear7_line);

			linear7_s.addView(ShowItemUtils.getInstance().showItem(
					context,
					response.getResponseObject().getImgsAndVideos()
							.getAtt1(), response.getResponseObject().getProduct().getClaimsDescription()));
		}
		if(TextUtils.isEmpty(response.getResponseObject().getProduct().getProductClause())){
			linear4_s.setVisibility(View.GONE);
			linear4_line.setVisibility(View.GONE);
			linear4.setVisibility(View.GONE);
			view5.setVisibility(View.GONE);
		}else{
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear4_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear4_s);
			views2.add(linear4_line);
			linear4_s.addView(ShowItemUtils.getInstance().showItem(
					context, null, response.getResponseObject().getProduct().getProductClause()));
		}
		if(TextUtils.isEmpty(response.getResponseObject().getProduct().getRemark())){
			linear5_s.setVisibility(View.GONE);
			linear5_line.setVisibility(View.GONE);
			linear5.setVisibility(View.GONE);
			view6.setVisibility(View.GONE);
		}else{
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear5_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear5_s);
			views2.add(linear5_line);
			linear5_s.addView(ShowItemUtils.getInstance().showItem(
					context,
					response.getResponseObject().getImgsAndVideos()
							.getAtt5(), response.getResponseObject().getProduct().getRemark()));
		}
		

		// Attachments count as a section only when the list is non-empty; rows are built below.
		if (attachment != null && attachment.size() > 0) {
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear6_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear6_s);
			views2.add(linear6_line);
		} else {
			linear6_s.setVisibility(View.GONE);
			linear6_line.setVisibility(View.GONE);
			linear6.setVisibility(View.GONE);
			view7.setVisibility(View.GONE);
		}

		// Rows are built only while the container is empty, so later fillData calls keep the
		// existing rows and their download state.
		if (attachment != null && linear6_s.getChildCount() <= 0) {
			for (int i = 0; i < attachment.size(); i++) {
				final AttachmentBean attchmentBean = attachment.get(i);
				View attchView = inflater.inflate(
						R.layout.wutong_attachment_item, null);
				TextView wutongatt_name = (TextView) attchView
						.findViewById(R.id.wutongatt_name);
				final TextView wutongatt_savepath = (TextView) attchView
						.findViewById(R.id.wutongatt_savepath);
				final Button wutongatt_download = (Button) attchView
						.findViewById(R.id.wutongatt_download);

				// The tag holds the row state, with "" for idle, "loading" during a download and
				// "open" once saved; together with the button text it decides what a click does.
				wutongatt_download.setTag("");

				wutongatt_download.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// A click on "下载" while loading is ignored, so the same file is not
						// downloaded twice at once.
						if (wutongatt_download.getText().equals("下载")
								&& wutongatt_download.getTag().equals("loading")) {

						} else if (wutongatt_download.getText().equals("打开")
								&& wutongatt_download.getTag().equals("open")) {
							// The saved path kept in wutongatt_savepath is turned into a view
							// intent by OpenfileFunction.
							startActivity(OpenfileFunction.openFile(wutongatt_savepath
									.getText().toString()));
						} else {
							// The tag becomes "loading" before the download starts, so taps during
							// the download hit the first branch.
							wutongatt_download.setTag("loading");
							new DownLoadAttachmentUtil(
									context,
									attchmentBean.getAttachname(),
									new DownLoadAttachmentUtil.DownLoadAttachmentListener() {

										@Override
										public void downloadlistener(
												boolean isfinshed,
												String filePath) {
											// Success switches the button to "打开" with tag "open"
											// and records the path; failure resets the tag to ""
											// so the next tap retries.
											if (isfinshed) {
												ShowMessage.displayToast(
														context, "下载完成，请点击打开");
												wutongatt_download.setText("打开");
												wutongatt_download
														.setTag("open");
												wutongatt_savepath
														.setText(filePath);
											} else {
												wutongatt_download.setTag("");
												ShowMessage.displayToast(
														context, "下载失败！");
											}
										}

										@Override
										public void downloadProgresslistener(
												Integer progress) {

										}
									})
									.execute(attchmentBean.getAttachpath());
						}
					}
				});
				
				wutongatt_name.setText(attchmentBean.getAttachname());
				linear6_s.addView(attchView);
			}
		}
	}

	@Override
	public void onClick(View v) {

		if (v.equals(back)) {
			finish();
		} else if (v.equals(btn1)) {
			if ("0".equals(response.getResultCode())) {
				ShowMessage.displayToast(context, "产品信息有误,请重新选择一款产品！");
			} else if (!isLogin) {
				Intent intent = new Intent();
				intent.setClass(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				startActivity(intent);
			}
		} else if (v.equals(btn2)) {
			if (!isLogin) {
				Intent intent = new Intent();
				intent.setClass(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				startActivity(intent);
			}

		} else if (v.equals(linear7)) {
			// Each header expands its matching body; linear1's body is linear0_s.
			zhanShi(linear7_s);
		} else if (v.equals(linear2)) {
			zhanShi(linear2_s);
		} else if (v.equals(linear3)) {
			zhanShi(linear3_s);
		} else if (v.equals(linear4)) {
			zhanShi(linear4_s);
		} else if (v.equals(linear5)) {
			zhanShi(linear5_s);
		} else if (v.equals(linear6)) {
			zhanShi(linear6_s);
		} else if (v.equals(linear1)) {
			zhanShi(linear0_s);
		}else if (v.equals(linear9)) {
			zhanShi(linear9_s);
		}else if (v.equals(right)) {
			// Drops the listed platforms from the share panel, then opens it with the content set
			// by ShareUtils.addShare in fillData.
			ShareUtils.mController.getConfig().removePlatform( SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.QZONE,SHARE_MEDIA.TENCENT);
			ShareUtils.mController.openShare((Activity) context, false);
		}else if (v.equals(btnCallFinancial)) {
			// Login comes first; once logged in, isOnce avoids repeating a claim already reported,
			// and otherwise PangDuan runs the check.
			if (!isLogin) {
				Intent intent = new Intent();
				intent.setClass(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				startActivity(intent);
			}else{
				if(isOnce){
					ShowMessage.displayToast(this, "您已经领取过了");
				}else{
					PangDuan();
				}
			}
		} else if (v.equals(product_datailjiabun)) {
			// sts stays empty for other product types, so the prompt then reads "确定吗?".
			String sts="";
			if ("已上架商品".equals(product_type))// 判断是否上下架情况
			{
				sts="下架";
			} else if ("未上架商品".equals(product_type))// 判断是否上下架情况
			{
				sts="上架";
			} 
			Dialog dialog = new AlertDialog.Builder(this)
			.setTitle("提示")
			.setMessage("确定" + sts + "吗?")
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					initXSData();
				}
			}).create();
			// The dialog cannot be dismissed by tapping outside it or pressing back, so the user
			// has to pick a button; "确定" runs initXSData.
			dialog.setCancelable(false);
			dialog.show();
		}else if(v.equals(jia)){
			// Empty text counts as 0, so "+" gives "1"; the count stops at 1000, e.g. "999"
			// becomes "1000" and "1000" stays.
			int cur=TextUtils.isEmpty(edit.getText().toString())?0:Integer.parseInt(edit.getText().toString());
			if(cur!=1000){			
				cur++;
				edit.setText(cur+"");
			}
		} else if(v.equals(jian)){
			// Empty text counts as 1, so "-" does nothing; the floor is 1, e.g. "5" becomes "4".
			int cur=TextUtils.isEmpty(edit.getText().toString())?1:Integer.parseInt(edit.getText().toString());
			if(cur!=1){
				cur--;
				edit.setText(cur+"");
			}				
		}
	}

	/**
	 * Same result routing as initData, but the parsed head goes into responseCommonHead and
	 * success sends SXJIA, which closes the page.
	 */
	private void initXSData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						responseCommonHead = JsonUtil.readValue(result,
								ResponseCommonHead.class);
						if (responseCommonHead == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(responseCommonHead.getResultCode())) {
							mHandler.sendEmptyMessage(SXJIA);
						} else {
							HttpConstants.errorInfo = responseCommonHead
									.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute("https://wx.wealthstore.example/api/productUpOrDown?param=" + getSXJsonString());
		}
	}

	/**
	 * Builds the list or delist request: operate type "2" for a listed product and "1" for an
	 * unlisted one, empty otherwise; it carries the stored storeId and one ProductBean with the
	 * "sid" id and blank names.
	 */
	private String getSXJsonString() {
		List<ProductBean> productIds = new ArrayList<ProductBean>();
		ProductRequest request = new ProductRequest();
		request.setTerminalType("3");
		ProductRequestModel model = new ProductRequestModel();
		
		if ("已上架商品".equals(product_type))// 判断是否上下架情况
		{
			model.setOperateType("2");
		} else if ("未上架商品".equals(product_type))// 判断是否上下架情况
		{
			model.setOperateType("1");
		} else
		{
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
	 * Walks the parallel lists, showing only the body equal to v and hiding every divider,
	 * including the one beside the shown body. A v not in views1 leaves all bodies hidden.
	 */
	private void zhanShi(View v) {

		for (int k = 0; k < views1.size(); k++) {

			if (v.equals(views1.get(k))) {
				views1.get(k).setVisibility(View.VISIBLE);
				views2.get(k).setVisibility(View.GONE);
			} else {
				views1.get(k).setVisibility(View.GONE);
				views2.get(k).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Message code for a successful list or delist, handled alongside the Constants codes in
	 * handleMessage.
	 */
	private final int SXJIA = 2302;

	/**
	 * Created during activity construction on the main thread, so it handles messages on the main
	 * looper; request callbacks send codes here and all resulting UI work runs in handleMessage.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case Constants.LOAD_DATA:
				// attachment is taken from the reply before fillData, which reads it.
				attachment = response.getResponseObject().getAttachment();
				fillData();
				break;
			case SXJIA:
				if ("已上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "下架成功!");
				} else if ("未上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "上架成功!");
				}

				// The page closes after a successful toggle for every product type, even when no
				// toast matched.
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

	private String product_type;

	/**
	 * Opens ZX_ZhengDeWrite for the broadcast choice: its "index" extra is passed as both
	 * productCode and skuCode, source comes from this activity's own intent, and name and
	 * insurance period come from the loaded response.
	 */
	private BroadcastReceiver zxreceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context1, Intent intent) {
			Intent intent2 = new Intent(context1, ZX_ZhengDeWrite.class);
			intent2.putExtra("source", getIntent().getStringExtra("source"));
			Log.i("TAG", "从popwin传过来的index的值：" + intent.getStringExtra("index"));
			intent2.putExtra("productCode", intent.getStringExtra("index"));
			intent2.putExtra("productName", response.getResponseObject()
					.getProduct().getProductName());
			intent2.putExtra("skuCode", intent.getStringExtra("index"));
			intent2.putExtra("insPeriod",
					response.getResponseObject().getProduct()
							.getInsurancePeriod());
			startActivity(intent2);
		}
	};
	private String isShowNone;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initBody.
		context.unregisterReceiver(zxreceiver);
	}
	
	/**
	 * Asks the server whether the logged-in user already claimed the gift. Result code "1" with
	 * isExist "1" shows the notice and sets isOnce; result code "1" with any other isExist opens
	 * the popup anchored on btnCallFinancial. Other codes go to FAIL and an empty result to
	 * NET_ERROR. Unlike the other requests, the success toast and popup are called directly in the
	 * callback instead of through mHandler.
	 */
	private void PangDuan() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context,true) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						checkBaoXianResponse = JsonUtil.readValue(result,
								CheckBaoXianResponse.class);
						if (checkBaoXianResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(checkBaoXianResponse.getResultCode())) {
							if("1".equals(checkBaoXianResponse.getResponseObject().getIsExist())){
								ShowMessage.displayToast(ZX_ZhengDeInfoAty.this, "您已经领取过了");
								isOnce=true;
							}else{
								PopWindowUtils.showPopWindow(ZX_ZhengDeInfoAty.this, btnCallFinancial);
							}
						} else {
							HttpConstants.errorInfo = checkBaoXianResponse.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute("http://wx.wealthstore.example/api/isGetLianInsurance?param=" + CheckBaoXiaoJsonString());
		}
	}
	
	/**
	 * Serializes the stored user id with a fixed product code list and product source string.
	 */
	private String CheckBaoXiaoJsonString() {
		CheckBaoXiaoRequestModel request = new CheckBaoXiaoRequestModel();
		CheckBaoXiaoBean bean = new CheckBaoXiaoBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setProductCode("408,403,404");
		bean.setProductSource("zdlife");
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}
}
