/*
 * Shows the detail page of one insurance product in a store, lets a customer pick a number of
 * units to buy, and lets the store owner list or delist the product. Creation reads the product
 * type from the launching intent, builds the UI, configures the share link and then requests
 * product details. The response is stored in a field and a Handler message code is posted. The
 * Handler then fills the page or shows a toast. Collapsible sections are tracked in two parallel
 * lists so a header tap shows one section's content and hides the others. The shelf button sends a
 * second request whose success toasts and closes the screen.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.alveren.standardwealth.common.ShowItemUtils;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.FixScrollView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.model.BaoXianInfoResponse2;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * Handles every click itself through onClick, comparing the clicked view against the stored fields
 * to choose an action.
 */
public class ZhengDeInfoAty extends CenterBaseActivity implements View.OnClickListener {

	private Button back, btn1, btn2;
	private ImageView right;
	private boolean isLogin;
	private Context context;
	/**
	 * Set to 2 on pause, so onResume reloads data only when returning to the page. It stays 0 on
	 * the first resume after creation, because initBody has already issued the request.
	 */
	private int isClear;
	private TextView baoxian_name, txt1, txt2, txt3, baoxian_style, syrqtv,
			jffstv, jycytv, lssytv, bdsytv;
	// scrollview默认linear0显示
	private boolean isShowOneItem;
	private BaoXianInfoBean loanDetailInfo;
	private String loanId, IsOpenAccount, product_code, textP_seflcollectscale,
			url, product_type, product_name, isShowNone;

	private TextView hexin_fengxian, hexin_shouyi, hexin_invmoney, cpjgtv,
			touzizhuangtaitv, bankRatetv, zhengdetips;
	private Button product_datailjiabun;

	/**
	 * Handler message code private to this screen; it signals that the list or delist request
	 * succeeded.
	 */
	private final int SXJIA = 2302;

	private LinearLayout detail_1, detail_2;

	private EditText edit;

	private Button jia, jian;

	private LayoutInflater inflater;

	private Button btnCallFinancial;// 立即购买

	/**
	 * Attachments of the current response, copied in the LOAD_DATA branch before fillData reads
	 * them to build the clause rows.
	 */
	private List<AttachmentBean> attachment = null;
	private LinearLayout linear1, linear2, linear3, linear4, linear5, linear6,
			linear7, linear9;
	private View view1, view2, view3, view4, view5, view6, view7, view8, view9;
	private LinearLayout linear1_s, linear2_s, linear3_s, linear4_s, linear5_s,
			linear6_s, linear0_s, linear7_s, lijigoumaill, linear9_s;
	private View linear1_line, linear2_line, linear3_line, linear4_line,
			linear5_line, linear6_line, linear7_line, linear0_line, linear9_line;
	/**
	 * Parallel lists in which index k of views1 is a section's content container and index k of
	 * views2 is that section's underline. fillData appends to both together, and zhanShi relies on
	 * the indexes matching.
	 */
	private List<View> views1 = new ArrayList<View>();
	private List<View> views2 = new ArrayList<View>();

	/**
	 * Parsed head of the list or delist response, written in the background task's post-execute
	 * step and checked before a message is posted.
	 */
	private ResponseCommonHead responseCommonHead;

	private FixScrollView scrollview;
	private FrameLayout diburl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Reads the launch extras before inflating and initialising views, because initView chooses
	 * which bottom panel to show from product_type and isShowNone.
	 */
	@Override
	protected void initBody() {
		context = this;
		product_type = getIntent().getStringExtra("product_type");
		isShowNone = getIntent().getStringExtra("isShowNone");
		inflateLaout(this, R.layout.act_zhengde_info, "ZhengDeInfoAty");
		product_code = SharedPreferencesOper.getString(context, "product_code");
		textP_seflcollectscale = SharedPreferencesOper.getString(context,
				"textP_seflcollectscale");
		inflater = LayoutInflater.from(context);
		// 初始化view
		initView();
	}

	/**
	 * Passes the activity result to the share SDK's SSO handler for this request code. Without it,
	 * a login started from the share panel would never complete.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		/** 使用SSO授权必须添加如下代码 */

		UMSsoHandler ssoHandler = ShareUtils.mController.getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Finds every view and wires the listeners, then picks the bottom panel from the product type.
	 * It clamps the unit input, sets up sharing and fires the first detail request, in that order.
	 * The title uses the stored store-owner name when present, otherwise a generic store title.
	 */
	private void initView() {
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context,
				"store_ower")))
			Utility.setTitle(this, "金融门店");
		else
			Utility.setTitle(
					this,
					SharedPreferencesOper.getString(context, "store_ower")
							+ "的金融门店");
		// The share icon is looked up inside the included title bar, not in the activity layout,
		// because it belongs to that bar.
		right = (ImageView) ((LinearLayout) mActivity
				.findViewById(R.id.include_titlebar))
				.findViewById(R.id.shezhitv);
		right.setVisibility(View.VISIBLE);
		right.setImageResource(R.drawable.share_button_selector);
		right.setOnClickListener(this);

		baoxian_name = (TextView) findViewById(R.id.hexin_title);// 产品名称
		baoxian_style = (TextView) findViewById(R.id.hexinshow_shouyi);// 保险类型
		diburl = (FrameLayout) this.findViewById(R.id.dibufl);// 底部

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

		edit = (EditText) findViewById(R.id.edit);

		bankRatetv = (TextView) findViewById(R.id.bankRatetv);// 发行机构

		scrollview = (FixScrollView) findViewById(R.id.scrollview);

		// 产品特色
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		// 保险标的
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		// 谁适合买
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		// 领取介绍
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		// 投保须知
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		// 保险条款
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		// 理赔说明
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		// 产品点评
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		// 点击展示详情
		// 产品特色
		linear1_s = (LinearLayout) findViewById(R.id.linear1_s);
		// 保险标的
		linear2_s = (LinearLayout) findViewById(R.id.linear2_s);
		// 谁适合买
		linear3_s = (LinearLayout) findViewById(R.id.linear3_s);
		// 领取介绍
		linear4_s = (LinearLayout) findViewById(R.id.linear4_s);
		// 投保须知
		linear5_s = (LinearLayout) findViewById(R.id.linear5_s);
		// 保险条款
		linear6_s = (LinearLayout) findViewById(R.id.linear6_s);
		// 产品特色
		linear0_s = (LinearLayout) findViewById(R.id.linear0_s);
		// 理赔说明
		linear7_s = (LinearLayout) findViewById(R.id.linear7_s);
		// 产品点评
		linear9_s = (LinearLayout) findViewById(R.id.linear9_s);
		// 立即购买
		lijigoumaill = (LinearLayout) findViewById(R.id.lijigoumaill);
		// 选中的线效果
		linear1_line = (View) findViewById(R.id.linear1_line);
		linear2_line = (View) findViewById(R.id.linear2_line);
		linear3_line = (View) findViewById(R.id.linear3_line);
		linear4_line = (View) findViewById(R.id.linear4_line);
		linear5_line = (View) findViewById(R.id.linear5_line);
		linear0_line = (View) findViewById(R.id.linear0_line);
		linear6_line = (View) findViewById(R.id.linear6_line);
		linear7_line = (View) findViewById(R.id.linear7_line);
		linear9_line = (View) findViewById(R.id.linear9_line);

		view1 = findViewById(R.id.view1);
		view2 = findViewById(R.id.view2);
		view3 = findViewById(R.id.view3);
		view4 = findViewById(R.id.view4);
		view5 = findViewById(R.id.view5);
		view6 = findViewById(R.id.view6);
		view7 = findViewById(R.id.view7);
		view8 = findViewById(R.id.view8);
		view9 = (View) findViewById(R.id.view9);

		btnCallFinancial = (Button) findViewById(R.id.btnCallFinancial);
		jia = (Button) findViewById(R.id.jia);
		jian = (Button) findViewById(R.id.jian);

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

		// 立即购买
		detail_2 = (LinearLayout) findViewById(R.id.lijigoumaill);
		// A listed product gets a delist button and no buy panel. An unlisted one gets a list
		// button and no buy panel. Any other type, such as a customer view, hides the shelf panel
		// and keeps the buy panel. Each of the three branches leaves a 65dp bottom margin so the
		// fixed bottom bar does not cover the scroll content.
		if ("已上架商品".equals(product_type)) {
			product_datailjiabun.setText("下架");
			detail_2.setVisibility(View.GONE);
			setMarginBottom(65);
		} else if ("未上架商品".equals(product_type)) {
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");
			setMarginBottom(65);
		} else {
			detail_1.setVisibility(View.GONE);
			setMarginBottom(65);
		}
		// When the launcher passes "yes", the whole bottom bar is hidden. The margin drops to
		// zero, replacing the 65dp set just above.
		if("yes".equals(isShowNone)){
			//不显示底部部分和留白
			diburl.setVisibility(View.GONE);
			setMarginBottom(0);
		}

		// Clamps the typed unit count into the 1 to 1000 range on each change.
		edit.addTextChangedListener(new TextWatcher() {// 购买分数输入验证

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

						// For example, typing "1001" parses to 1001, which is over 1000, so the
						// text becomes "1000". That setText fires the watcher again, but "1000"
						// passes both checks, so the re-entry stops there.
						if (!TextUtils.isEmpty(s.toString())) {
							if (Integer.parseInt(s.toString()) > 1000) {
								edit.setText("1000");
							}
						}
						// A leading zero, as in "0" or "05", becomes "1". This is separate from
						// the upper bound, so an empty field is left empty and is caught later by
						// the buy button's empty check.
						if (s.toString().startsWith("0")) {
							edit.setText("1");
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});

		// Sharing is set up before the request so the share panel already has a link. fillData
		// later replaces the description once the holding period is known.
		initShare();

		initData();

	}

	/**
	 * Builds the share link from stored preferences: the product id under "sid", the store owner
	 * (URL-encoded) and the store mobile, plus a fixed product sub-type. It registers the link
	 * with the product name as title and an empty description.
	 */
	private void initShare() {
		product_name = SharedPreferencesOper.getString(context, "productName");
		String id = SharedPreferencesOper.getString(context, "sid");
		String ower = SharedPreferencesOper.getString(context, "store_ower");
		String mobile_number = SharedPreferencesOper.getString(context,
				"store_mobile");
		// The fixed sub-type and the stored sid, owner and mobile form the shared link. The values
		// are appended; the owner name is URL-encoded.
		String product_type_sub = "I5";
		// Only the owner name goes through Uri.encode. The id and mobile are concatenated as
		// stored.
		url = "https://wx.store.example/productDetial" + "?id=" + id + "&ower=" + Uri.encode(ower)
				+ "&mobile_number=" + mobile_number + "&product_type_sub="
				+ product_type_sub;
		ShareUtils.addShare(this, product_name, "", url);
	}

	/**
	 * Converts the dp value to pixels and installs fresh RelativeLayout params on the scroll view:
	 * full width, wrapped height, that bottom margin. Any params set by the layout are replaced,
	 * not merged.
	 */
	private void setMarginBottom(float bdip) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.bottomMargin = Utility.dp2px(this, bdip);
		scrollview.setLayoutParams(layoutParams);
	}

	/**
	 * Reloads the product after a pause so details such as listing status reflect changes made on
	 * other screens.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (isClear == 2) {
			initData();
		}
	}

	/**
	 * Marks the page as paused so the next onResume knows to reload.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		isClear = 2;
	}

	/**
	 * Sends the detail request only when the network check passes; otherwise nothing is requested
	 * and no message is shown. The result is handled off the UI, stored in response, and reported
	 * to mHandler through one of four message codes.
	 */
	private void initData() {

		// 网络判断
		if (CheckNetWork.isNetWork(context)) {

			// The anonymous task writes the response field before posting LOAD_DATA. The Handler
			// reads that field when the message runs, so the assignment must stay ahead of the
			// send.
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result string is treated as a network failure. A result that
					// JsonUtil cannot map to BaoXianInfoResponse2 yields null and is reported as a
					// parse error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								BaoXianInfoResponse2.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Only a result code of "1" counts as success. Any other code puts the
							// server's error message in the shared static HttpConstants.errorInfo,
							// which the FAIL branch then displays.
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								// errorInfo is static and shared, so another request finishing
								// before the FAIL message is handled could replace the text shown.
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("https://wx.store.example/api/getZhengDeProductInfo"
					+ "?param="
					+ getProductInfoJsonString());
		}
	}

	/**
	 * 拼成产品详情的json串
	 * 
	 * @return
	 */
	private String getProductInfoJsonString() {
		// Builds the detail query with operate type "2" and terminal type "3". The product comes
		// from the stored "pid" and "sid", and the store from "storeId". Everything is serialised
		// to a JSON string that the caller appends as the param query value.
		BaoXianInfoRequestModel request = new BaoXianInfoRequestModel();
		request.setOperateType("2");
		request.setTerminalType("3");

		BaoXianInfoRequestBean bean = new BaoXianInfoRequestBean();
		bean.setPid(SharedPreferencesOper.getString(context, "pid"));
		// 商品编号
		bean.setProductId(SharedPreferencesOper.getString(context, "sid"));
		// 金融门店id
		bean.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		// 用户编号
		if (TextUtils.isEmpty(SharedPreferencesOper
				.getString(context, "uid"))) {
			// A missing or empty stored "uid" is sent as an empty string, so anonymous visitors
			// can still load the page.
			bean.setUserId("");
		} else {
			bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		}
		request.setRequestObject(bean);

		return JsonUtil.getJson(request);
	}

	/* 详情第一响应 */
	private BaoXianInfoResponse2 response;
	/**
	 * Runs on the thread that created the activity, so every view update and toast here happens on
	 * the UI thread even though the requests finish in background tasks.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The attachment list must be taken from the response before fillData, which reads the
			// attachment field, not the response.
			case Constants.LOAD_DATA:
				attachment = response.getResponseObject().getAttachment();
				fillData();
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
			// The toast wording follows product_type as it was at launch: listed means the request
			// delisted it, unlisted means it listed it. The screen then closes in either case.
			case SXJIA:// 上下架

				if ("已上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "下架成功!");
				} else if ("未上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "上架成功!");
				}
				finish();
				break;
			}
		}
	};

	/**
	 * Copies the stored response into the header fields and rebuilds each collapsible section. A
	 * section with no text, or the clause section with no attachments, is hidden together with its
	 * header, underline and separator. Sections are checked in this order: feature, review,
	 * liability, suitable buyers, claims, collection, notes, clauses. The first non-empty one is
	 * shown open.
	 */
	private void fillData() {
		// An isUp value of "0" means the product is off the shelf. The buy button is relabelled,
		// greyed and made unclickable, while its listener stays attached.
		if ("0".equals(response.getResponseObject().getIsUp())) {
			btnCallFinancial.setText("已下架");
			btnCallFinancial
					.setBackgroundResource(R.drawable.loan_btnbgoff);
			btnCallFinancial.setClickable(false);
		}
		// 产品名称
		baoxian_name.setText(response.getResponseObject().getProduct()
				.getProductName());
		// 起始价格
		cpjgtv.setText(response.getResponseObject().getProduct()
				.getProductStartbuy() + " 元");
		// 适宜人群
		syrqtv.setText(response.getResponseObject().getProduct()
				.getSuitableCroudDesc());
		// 发行机构
		bankRatetv.setText(response.getResponseObject().getProduct()
				.getIssuer());
		// 缴费方式
		jffstv.setText(response.getResponseObject().getProduct()
				.getPayWayDesc());
		// The payment-way text is saved to preferences as well, so it can be read outside this
		// screen.
		SharedPreferencesOper.setString(context, "payWay", response
				.getResponseObject().getProduct().getPayWayDesc());

		// 投资有效期
		jycytv.setText(response.getResponseObject().getProduct()
				.getInsurancePeriodDesc());

		// 友盟share
		initShare();
		// Re-registers the share with the holding period as its description. It reads jycytv's
		// text, so it must run after that view has been filled a few lines above.
		ShareUtils.addShare(
				this,
				product_name,
				"建议持有:"
						+ jycytv.getText()
								.toString(), url);

		// 历史收益
		lssytv.setText(response.getResponseObject().getProduct()
				.getHistoryProfit());
		// 保底利率
		bdsytv.setText("最低保证年化结算利率"
				+ response.getResponseObject().getProduct()
						.getMinBenefitRate() + "%");

		// 购买提示
		zhengdetips.setText("每份" + cpjgtv.getText().toString() + ",最多买1000份");

		// 保险类型
		baoxian_style.setText(response.getResponseObject().getProduct()
				.getProductInsuTypeDesc());

		// 产品特色/产品点评/保险标的/谁适合买/理赔说明/领取介绍/投保须知/保险条款

		// 布局内子view
		// 产品特色
		linear1_s.removeAllViews();
		// 保险标的
		linear2_s.removeAllViews();
		// 谁适合买
		linear3_s.removeAllViews();
		// 领取介绍
		linear4_s.removeAllViews();
		// 投保须知
		linear5_s.removeAllViews();
		// 产品特色
		linear0_s.removeAllViews();
		// 理赔说明
		linear7_s.removeAllViews();
		// 产品点评
		linear9_s.removeAllViews();

		// 产品特色
		if (!TextUtils.isEmpty(response.getResponseObject().getProduct()
				.getProductFeature())) {
			// isShowOneItem ensures only the first non-empty section in the check order is forced
			// visible. Later sections keep the visibility their layout gives them until a header
			// tap calls zhanShi.
			if (!isShowOneItem)// 展示第一条
			{
				isShowOneItem = true;
				linear0_s.setVisibility(View.VISIBLE);
			}
			// The content view and its underline are appended at the same position in the two
			// lists, keeping the index pairing that zhanShi depends on.
			views1.add(linear0_s);
			views2.add(linear0_line);
			linear0_s.addView(ShowItemUtils.getInstance().showItem(
					context,
					response.getResponseObject().getImgsAndVideos()
							.getAtt4(), response.getResponseObject()
							.getProduct().getProductFeature()));
		} else {
			// An empty feature text hides the feature content, its header (linear1), its underline
			// and its separator (view1). The header then cannot be tapped.
			linear0_s.setVisibility(View.GONE);
			linear1.setVisibility(View.GONE);
			linear0_line.setVisibility(View.GONE);
			view1.setVisibility(View.GONE);
		}

		// 产品点评
		if (!TextUtils.isEmpty(response.getResponseObject().getProduct()
				.getProductReview())) {
			if (!isShowOneItem)// 展示第一条
			{
				isShowOneItem = true;
				linear9_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear9_s);
			views2.add(linear9_line);
			linear9_s.addView(ShowItemUtils.getInstance().showItem(context, // 不显示图片
					null, response.getResponseObject().getProduct()
							.getProductReview()));
		} else {
			linear9_s.setVisibility(View.GONE);
			linear9.setVisibility(View.GONE);
			linear9_line.setVisibility(View.GONE);
			view9.setVisibility(View.GONE);
		}

		// 保险标的
		if (!TextUtils.isEmpty(response.getResponseObject().getProduct()
				.getInsuredLiability())) {
			if (!isShowOneItem)// 展示第一条
			{
				isShowOneItem = true;
				linear2_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear2_s);
			views2.add(linear2_line);
			linear2_s.addView(ShowItemUtils.getInstance().showItem(
					context,
					response.getResponseObject().getImgsAndVideos()
							.getAtt3(), response.getResponseObject()
							.getProduct().getInsuredLiability()));

		} else {
			linear2_s.setVisibility(View.GONE);
			linear2_line.setVisibility(View.GONE);
			linear2.setVisibility(View.GONE);
			view2.setVisibility(View.GONE);
		}
		// 谁适合买
		if (!TextUtils.isEmpty(response.getResponseObject().getProduct()
				.getForInstance())) {
			if (!isShowOneItem) {

				isShowOneItem = true;
				linear3_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear3_s);
			views2.add(linear3_line);
			linear3_s.addView(ShowItemUtils.getInstance().showItem(
					context,
					response.getResponseObject().getImgsAndVideos()
							.getAtt2(), response.getResponseObject()
							.getProduct().getForInstance()));
		} else {
			linear3_s.setVisibility(View.GONE);
			linear3_line.setVisibility(View.GONE);
			linear3.setVisibility(View.GONE);
			view3.setVisibility(View.GONE);
		}
		// 理赔说明
		if (!TextUtils.isEmpty(response.getResponseObject().getProduct()
				.getClaimsDescription())) {
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear7_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear7_s);
			views2.add(linear7_line);
			linear7_s.addView(ShowItemUtils.getInstance().showItem(
					context,
					response.getResponseObject().getImgsAndVideos()
							.getAtt1(), response.getResponseObject()
							.getProduct().getClaimsDescription()));

		} else {
			linear7_s.setVisibility(View.GONE);
			linear7_line.setVisibility(View.GONE);
			linear7.setVisibility(View.GONE);
			// Separators are not numbered like the sections. Claims hides view4, collection hides
			// view5, notes hides view6 and clauses hides view7.
			view4.setVisibility(View.GONE);
		}
		// 领取介绍
		if (!TextUtils.isEmpty(response.getResponseObject().getProduct()
				.getProductClause())) {
			if (!isShowOneItem)// 展示第一条
			{
				isShowOneItem = true;
				linear4_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear4_s);
			views2.add(linear4_line);
			linear4_s.addView(ShowItemUtils.getInstance().showItem(context,// 不显示图片
					null, response.getResponseObject().getProduct()
							.getProductClause()));

		} else {
			linear4_s.setVisibility(View.GONE);
			linear4_line.setVisibility(View.GONE);
			linear4.setVisibility(View.GONE);
			view5.setVisibility(View.GONE);
		}
		// 投保须知
		if (!TextUtils.isEmpty(response.getResponseObject().getProduct()
				.getRemark())) {
			if (!isShowOneItem)// 展示第一条
			{
				isShowOneItem = true;
				linear5_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear5_s);
			views2.add(linear5_line);
			linear5_s.addView(ShowItemUtils
					.getInstance()
					.showItem(
							context,
							response.getResponseObject().getImgsAndVideos()
									.getAtt5(),
							response.getResponseObject().getProduct()
									.getRemark()));

		} else {
			linear5_s.setVisibility(View.GONE);
			linear5_line.setVisibility(View.GONE);
			linear5.setVisibility(View.GONE);
			view6.setVisibility(View.GONE);
		}

		// 保险条款
		if (attachment != null && attachment.size() > 0) {
			if (!isShowOneItem)// 展示第一条
			{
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
		// 附件列表只填充一次
		if (attachment != null && linear6_s.getChildCount() <= 0) {
			for (int i = 0; i < attachment.size(); i++) {
				final AttachmentBean attchmentBean = attachment.get(i);
				final View attchView = inflater.inflate(
						R.layout.wutong_attachment_item, null);
				TextView titleView = (TextView) attchView
						.findViewById(R.id.wutongatt_name);
				final TextView wutongatt_savepath = (TextView) attchView
						.findViewById(R.id.wutongatt_savepath);
				final Button downloadBtn = (Button) attchView
						.findViewById(R.id.wutongatt_download);
				// The tag is the download state of each row: "" for idle, "loading" while a
				// download runs, and "open" once the file is saved. The button text changes to the
				// open label only on success.
				downloadBtn.setTag("");
				downloadBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// A tap while the row is still showing the download label and is loading
						// is ignored, so one attachment never starts two downloads at once.
						if (downloadBtn.getText().equals("下载")
								&& downloadBtn.getTag().equals("loading")) {
							return;
						}

						// After a successful download, the saved path kept in the row's path view
						// is opened through the file-opening intent.
						if (downloadBtn.getText().equals("打开")
								&& downloadBtn.getTag().equals("open")) {
							startActivity(OpenfileFunction.openFile(wutongatt_savepath.getText().toString()));
						} else {
							// The row is marked as loading before the download starts. The
							// attachment name goes to the downloader, and its path is the task's
							// only argument.
							downloadBtn.setTag("loading");
							new DownLoadAttachmentUtil(context, attchmentBean.getAttachname(), new DownLoadAttachmentUtil.DownLoadAttachmentListener() {
										@Override
										public void downloadlistener(boolean isfinshed, String filePath) {
											// On success the row switches to the open state and
											// records the returned file path for later taps.
											if (isfinshed) {
												ShowMessage.displayToast(context, "下载完成，请点击打开");
												downloadBtn.setText("打开");
												downloadBtn.setTag("open");
												wutongatt_savepath.setText(filePath);
											} else {
												ShowMessage.displayToast(context, "下载失败！");
												// A failed download resets the tag to idle, so the
												// next tap retries the download.
												downloadBtn.setTag("");
											}
										}

										@Override
										public void downloadProgresslistener(
												Integer integers) {

										}
									}).execute(new String[] { attchmentBean.getAttachpath() });
						}
					}
				});
				titleView.setText(attchmentBean.getAttachname());
				linear6_s.addView(attchView);
			}
		}

	}

	/**
	 * Dispatches by comparing the clicked view with each field. The login flag is recomputed
	 * first, so the buy and btn1/btn2 branches see the stored user type.
	 */
	@Override
	public void onClick(View v) {
		// Any non-empty stored user type counts as logged in. Nothing in this class sets the flag
		// back to false.
		if (!"".equals(SharedPreferencesOper.getString(context, "userType"))) {
			isLogin = true;
		}
		if (v.equals(back)) {
			finish();
		} else if (v.equals(btn1)) {
			// 判断是否有产品详情数据
			if ("0".equals(response.getResultCode())) {
				ShowMessage.displayToast(context, "产品信息有误,请重新选择一款产品！");
				return;
			}

			if (!isLogin) {
				// 登陆
				Intent intent = new Intent(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				context.startActivity(intent);
			}

		} else if (v.equals(btn2)) {
			if (!isLogin) {
				// 登陆
				Intent intent = new Intent(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				context.startActivity(intent);
			}
		} else if (v.equals(linear7)) {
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
			// The feature header is linear1, but its content container is linear0_s, matching the
			// pairs added in fillData.
			zhanShi(linear0_s);
		} else if (v.equals(linear9)) {
			zhanShi(linear9_s);
		} else if (v.equals(right)) {// 分享
			// Drops several platforms from the share panel, then opens it for this activity using
			// the link registered by initShare and fillData.
			ShareUtils.mController.getConfig().removePlatform(
					SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.FACEBOOK,
					SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT);
			ShareUtils.mController.openShare((Activity)context, false);
		}
		// 立即购买
		else if (v.equals(btnCallFinancial)) {
			// 是否登录
			if (!isLogin) {
				// 没登陆
				Intent intent = new Intent(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				context.startActivity(intent);
			} else {
				// 登陆
				if (TextUtils.isEmpty(edit.getText().toString().trim())) {
					// An empty or blank unit count stops the purchase with a prompt. The text
					// watcher has already kept any entered value within 1 to 1000.
					ShowMessage.displayToast(context, "请输入购买份数");
					return;
				} else {

					Intent intent = new Intent(context, ZhengDeWrite.class);
					// 购买金额
					Float price = Float.valueOf(response.getResponseObject()
							.getProduct().getProductStartbuy());
					int buyNum = Integer.parseInt(edit.getText().toString());
					// The total is the start price times the unit count, computed in float. For
					// example, a start price "1000" and 3 units give 1000.0 × 3, passed as "3000.0
					// 元".
					intent.putExtra("buymoney",
							String.valueOf(price * buyNum) + " 元");
					intent.putExtra("productName", response
							.getResponseObject().getProduct().getProductName());
					// 产品code
					intent.putExtra("productCode", response
							.getResponseObject().getProduct().getProductCode());
					// 产品来源
					intent.putExtra("productSource", response
							.getResponseObject().getProduct().getProductSource());
					// 产品ID
					intent.putExtra("productId", response
							.getResponseObject().getProduct().getProductId());
					// 购买份数
					intent.putExtra("applyNum", edit.getText().toString());
					// 保险期间
					intent.putExtra("insPeriod", response.getResponseObject()
							.getProduct().getInsurancePeriodDesc());
					//sku
					intent.putExtra("skuCode", response.getResponseObject()
							.getProduct().getProductInsuType());
					
					// 保险金额列表,默认第一个
					if (response.getResponseObject().getProduct()
							.getInsuranceAmount() != null
							&& response.getResponseObject().getProduct()
									.getInsuranceAmount().size() > 0) {
						// When the product has insurance amounts, the first one's name is passed
						// as the default. A null or empty list passes an empty string, so the next
						// screen always receives the extra.
						intent.putExtra("amount", response.getResponseObject().getProduct()
								.getInsuranceAmount().get(0).getName());
					}else{
						intent.putExtra("amount","");
					}
					// 保费
					intent.putExtra("premium", response.getResponseObject()
							.getProduct().getPremium());

					context.startActivity(intent);
				}

			}
		}
		// 上下架
		else if (v.equals(product_datailjiabun)) {
			// The confirmation wording follows the current type: listed offers delisting and
			// unlisted offers listing. Any other type leaves the verb empty.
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

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									initXSData();
								}
							}).create();// 创建按钮
			// The dialog cannot be dismissed with back or an outside tap, so the user must choose
			// cancel or confirm.
			dialog.setCancelable(false);
			dialog.show();
		} else if (v.equals(jia)) {
			// An empty field counts as 0, so the first plus tap gives 1. Increments stop at 1000.
			int cur = TextUtils.isEmpty(edit.getText().toString()) ? 0
					: Integer.parseInt(edit.getText().toString());
			if (cur != 1000) {
				edit.setText(++cur + "");
			}
		} else if (v.equals(jian)) {
			// An empty field counts as 1 and stays empty, because minus does nothing at 1.
			// Decrements never go below 1.
			int cur = TextUtils.isEmpty(edit.getText().toString()) ? 1
					: Integer.parseInt(edit.getText().toString());
			if (cur != 1) {
				edit.setText(--cur + "");
			}
		}
	}

	// 上下架request
	private void initXSData() {
		// Sends the list or delist request when online, following the same result-to-message path
		// as initData. Success posts SXJIA instead of LOAD_DATA.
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
						} else {
							// Only result code "1" is success. Other codes go through the shared
							// errorInfo and the FAIL toast, and the screen stays open.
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
			task.execute("https://wx.store.example/api/productUpOrDown"
					+ "?param="
					+ getSXJsonString());
		}
	}

	/**
	 * 拼成上下架请求的json串
	 * 
	 * @return
	 */
	private String getSXJsonString() {
		// Builds the list or delist payload for a one-element product list holding the stored
		// "sid", with empty names. It is wrapped with terminal type "3" and the stored store id.
		List<ProductBean> productIds = new ArrayList<ProductBean>();
		ProductRequest request = new ProductRequest();
		request.setTerminalType("3");
		ProductRequestModel model = new ProductRequestModel();
		// A listed product sends operate type "2" to delist it, and an unlisted one sends "1" to
		// list it. Any other type sends an empty operate type.
		if ("已上架商品".equals(product_type)) {
			model.setOperateType("2");
		} else if ("未上架商品".equals(product_type)) {
			model.setOperateType("1");
		} else {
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
	 * Shows only the content container equal to v and hides every other registered section. A view
	 * not present in views1 hides them all.
	 */
	private void zhanShi(View v) {
		for (int k = 0; k < views1.size(); k++) {
			if (v.equals(views1.get(k))) {
				views1.get(k).setVisibility(View.VISIBLE);
				// Underlines are hidden in both branches, so after any header tap no section shows
				// its selected-line marker.
				views2.get(k).setVisibility(View.GONE);
			} else {
				views1.get(k).setVisibility(View.GONE);
				views2.get(k).setVisibility(View.GONE);
			}
		}
	}
}
