/*
 * Shows one insurance product's detail page for a store. On creation it reads the product type and
 * a display flag from the launching intent, binds the views and posts a product-info request whose
 * reply goes through mHandler to fillData, which fills the texts and builds collapsible sections.
 * Header rows route clicks to zhanShi, which keeps one section body open using the parallel lists
 * views1 and views2 that fillData fills. Depending on product_type, the bottom area offers either
 * a purchase path to HengdaWriteAty priced as unit price times copies, or a confirmed list/delist
 * request whose success closes the page.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class HengDaInfoAty extends CenterBaseActivity implements android.view.View.OnClickListener {
	/**
	 * Header rows (linearN) toggle body containers (linearN_s), except that linear1 pairs with
	 * linear0_s; detail_1 is the list/delist area and detail_2 is the same view as lijigoumaill,
	 * the purchase bar.
	 */
	private LinearLayout linear1, linear2, linear4, linear5, linear6, linear7, linear3, linear0_s, linear1_s, linear9_s, linear2_s, linear3_s, linear4_s, linear5_s, linear6_s, linear7_s, detail_1, detail_2;
	private LinearLayout linear9;
	private LayoutInflater inflater;
	private TextView baoxian_name, baoxian_style;
	/**
	 * Separator views, one per section; zhanShi hides every one of them whenever it runs.
	 */
	private View linear1_line, linear2_line, linear3_line, linear4_line, linear5_line, linear6_line, linear7_line, linear0_line, linear9_line;
	private TextView txt1, txt2, txt3;
	private TextView bankRatetv, cpjgtv, baoxianqj, syrqtv, jffstv, jycytv, lssytv, zhengdetips, bdsytv;
	private TextView hexin_invmoney, hexin_shouyi, hexin_fengxian;
	private FixScrollView scrollview;
	private String IsOpenAccount;
	/**
	 * Parsed product-info reply, set in initData's callback and read by fillData, the handler and
	 * the purchase click, which returns early while it is still null.
	 */
	private BaoXianInfoResponse2 response;
	private BaoXianInfoBean loanDetailInfo;
	private Context context;
	private Button jia, jian;
	/**
	 * Copied from response by the LOAD_DATA handler just before fillData reads it, so it is null
	 * until the first successful load.
	 */
	private List<AttachmentBean> attachment;
	private String product_name;
	private String isShowNone;// 是否显示理财工具，不显示的话，它的高度会变为0
	private EditText edit;

	private String product_code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// Stored first because the preference reads, the inflater and every later helper call take
		// this context.
		context = this;
		// product_type decides the bottom area here and in initView, the operate type in
		// getSXJsonString and the success toast; only "已上架商品" and "未上架商品" are recognised, anything
		// else counts as a purchasable product.
		product_type = getIntent().getStringExtra("product_type");
		isShowNone = getIntent().getStringExtra("isShowNone");
		// The layout must be inflated before initView looks up its views.
		inflateLaout(this, R.layout.act_hengda_info, "HengDaInfoAty");
		product_code = SharedPreferencesOper.getString(context, "product_code");
		textP_seflcollectscale = SharedPreferencesOper.getString(context, "textP_seflcollectscale");
		inflater = LayoutInflater.from(context);
		initView();
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = ShareUtils.mController.getConfig().getSsoHandler(requestCode);
		// The handler is looked up by request code, so results of unrelated requests find none and
		// are passed over; a match completes the SSO authorisation started from the share panel.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	private TextView mshowText;
	private Button back, btn1, btn2;
	private FrameLayout diburl;
	private ImageView right;
	private Button btnCallFinancial, product_datailjiabun;

	/**
	 * 初始化界面
	 */
	private void initView() {
		// With no stored owner the title is the generic store name; otherwise the owner value is
		// prefixed, e.g. an owner X gives X followed by 的金融门店.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))) {
			Utility.setTitle(this, "金融门店");
		} else {
			Utility.setTitle(this, SharedPreferencesOper.getString(context, "store_ower") + "的金融门店");
		}
		LinearLayout title = (LinearLayout) mActivity.findViewById(R.id.include_titlebar);
		right = (ImageView) title.findViewById(R.id.shezhitv);
		// The share icon stays invisible while still receiving its image and click listener; its
		// clicks open the share panel in onClick.
		right.setVisibility(View.INVISIBLE);
		right.setImageResource(R.drawable.share_button_selector);
		right.setOnClickListener(this);
		baoxian_name = (TextView) findViewById(R.id.hexin_title);
		baoxian_style = (TextView) findViewById(R.id.hexinshow_shouyi);
		diburl = (FrameLayout) findViewById(R.id.dibufl);

		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);

		// 理财信息tv
		cpjgtv = (TextView) findViewById(R.id.cpjgtv);
		baoxianqj = (TextView) findViewById(R.id.baoxianqj);
		syrqtv = (TextView) findViewById(R.id.syrqtv);
		jffstv = (TextView) findViewById(R.id.jffstv);
		jycytv = (TextView) findViewById(R.id.jycytv);
		lssytv = (TextView) findViewById(R.id.lssytv);
		bdsytv = (TextView) findViewById(R.id.bdsytv);

		zhengdetips = (TextView) findViewById(R.id.zhengdetips);

		edit = (EditText) findViewById(R.id.edit);

		bankRatetv = (TextView) findViewById(R.id.bankRatetv);

		scrollview = (FixScrollView) findViewById(R.id.scrollview);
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

		linear1_line = (View) findViewById(R.id.linear1_line);
		linear2_line = (View) findViewById(R.id.linear2_line);
		linear3_line = (View) findViewById(R.id.linear3_line);
		linear4_line = (View) findViewById(R.id.linear4_line);
		linear5_line = (View) findViewById(R.id.linear5_line);
		linear0_line = (View) findViewById(R.id.linear0_line);
		linear6_line = (View) findViewById(R.id.linear6_line);
		linear7_line = (View) findViewById(R.id.linear7_line);
		linear9_line = (View) findViewById(R.id.linear9_line);

		view1 = (View) findViewById(R.id.view1);
		view2 = (View) findViewById(R.id.view2);
		view3 = (View) findViewById(R.id.view3);
		view4 = (View) findViewById(R.id.view4);
		view5 = (View) findViewById(R.id.view5);
		view6 = (View) findViewById(R.id.view6);
		view7 = (View) findViewById(R.id.view7);
		view8 = (View) findViewById(R.id.view8);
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
		detail_2 = (LinearLayout) findViewById(R.id.lijigoumaill);
		// The term limit text comes from preferences written before this page opened, not from the
		// server reply.
		baoxianqj.setText(SharedPreferencesOper.getString(context, "textP_timelimit"));
		// Listed goods get a 下架 button and no purchase bar, unlisted goods a 上架 button and no
		// purchase bar, any other type hides the list/delist area and keeps the purchase bar; all
		// three reserve 65 dp at the bottom for the bar.
		if ("已上架商品".equals(product_type)) {
			product_datailjiabun.setText("下架");
			detail_2.setVisibility(View.GONE);
			setMarginBottom(65F);
		} else if ("未上架商品".equals(product_type)) {
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");
			setMarginBottom(65F);
		} else {
			detail_1.setVisibility(View.GONE);
			setMarginBottom(65F);
		}

		// "yes" hides the whole bottom bar and removes the margin reserved for it, overriding the
		// 65 dp set just above.
		if ("yes".equals(isShowNone)) {
			diburl.setVisibility(View.GONE);
			setMarginBottom(0F);
		}

		// Clamps the copy count while typing: a value of 200 or more resets to 199 with a toast,
		// and text starting with 0 becomes 1, e.g. "250" gives "199" and "05" gives "1". Each
		// setText re-enters this method with the new text, which passes both checks, so the
		// recursion stops after one step.
		edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) >= 200) {
					ShowMessage.displayToast(context, "最多购买199份");
					edit.setText("199");
				}
				if (s.toString().startsWith("0")) {
					edit.setText("1");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Registers a share with a title only; fillData registers it again with the holding period
		// once the reply is in.
		initShare();

		initData();
	}

	/**
	 * Builds the share link from the stored product id, the owner (URL-encoded), the store mobile
	 * and the fixed sub-type I5, titled with the stored product name; the url field is reused by
	 * fillData's second addShare.
	 */
	private void initShare() {
		product_name = SharedPreferencesOper.getString(context, "productName");
		String id = SharedPreferencesOper.getString(context, "sid");
		String ower = SharedPreferencesOper.getString(context, "store_ower");
		String mobile_number = SharedPreferencesOper.getString(context, "store_mobile");
		String product_type_sub = "I5";
		url = "http://wx.portal.example/productDetial?id=" + id + "&ower=" + Uri.encode(ower) + "&mobile_number=" + mobile_number + "&product_type_sub=" + product_type_sub;
		ShareUtils.addShare(this, product_name, "", url);
	}

	/**
	 * Replaces the scroll view's layout params as a whole, so afterwards only match-parent width,
	 * wrap-content height and this bottom margin, converted from dp to pixels, are set on it.
	 */
	private void setMarginBottom(float bdip) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.bottomMargin = Utility.dp2px(this, bdip);
		scrollview.setLayoutParams(layoutParams);
	}

	// 判断是否已经登录过，改变状态
	private boolean isLogin;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isClear = 2;
	}

	private void initData() {
		// Without a network nothing is sent and no message is shown. A reply maps to a handler
		// message: empty text gives NET_ERROR, an unparseable body DATA_ERROR, resultCode "1"
		// LOAD_DATA, anything else stores the server message in the shared HttpConstants.errorInfo
		// for the FAIL toast.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, BaoXianInfoResponse2.class);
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
			String add_url = "https://wx.portal.example/api/getZhengDeProductInfo?param=";
			// The request JSON is appended to the query string as built, with no URL-encoding.
			task.execute(add_url + getProductInfoJsonString());
		}

	}

	/**
	 * Builds the info request with operate type 2 and terminal type 3, product pid and sid and the
	 * store id from preferences; the user id is sent as empty text when no uid is stored, as for a
	 * logged-out visitor, and null never reaches the request.
	 */
	private String getProductInfoJsonString() {

		BaoXianInfoRequestModel requestModel = new BaoXianInfoRequestModel();
		requestModel.setOperateType("2");
		requestModel.setTerminalType("3");
		BaoXianInfoRequestBean requestInfoModel = new BaoXianInfoRequestBean();
		requestInfoModel.setPid(SharedPreferencesOper.getString(context, "pid"));
		requestInfoModel.setProductId(SharedPreferencesOper.getString(context, "sid"));
		requestInfoModel.setStoreId(SharedPreferencesOper.getString(context, "storeId"));

		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "uid"))) {
			requestInfoModel.setUserId("");
		} else {
			requestInfoModel.setUserId(SharedPreferencesOper.getString(context, "uid"));
		}
		requestModel.setRequestObject(requestInfoModel);
		return JsonUtil.getJson(requestModel);

	}

	private String url;
	private LinearLayout lijigoumaill;

	private void fillData() {

		// isUp "0" turns the purchase button into a disabled 已下架 label; other values leave it as
		// laid out.
		if ("0".equals(response.getResponseObject().getIsUp())) {
			btnCallFinancial.setText("已下架");
			btnCallFinancial.setBackgroundResource(R.drawable.loan_btnbgoff);
			btnCallFinancial.setClickable(false);
		}
		baoxian_name.setText(response.getResponseObject().getProduct().getProductName());
		cpjgtv.setText(response.getResponseObject().getProduct().getProductStartbuy() + " 元／份");
		syrqtv.setText(response.getResponseObject().getProduct().getSuitableCroudDesc());
		bankRatetv.setText(response.getResponseObject().getProduct().getIssuer());
		jffstv.setText(response.getResponseObject().getProduct().getPayWayDesc());
		// Saves the pay way, the first pay-year unit and the first insurance amount under
		// preference keys; the latter two are written only when their lists are non-null and
		// non-empty, otherwise earlier stored values stay.
		SharedPreferencesOper.setString(context, "payWay", response.getResponseObject().getProduct().getPayWayDesc());
		if (response.getResponseObject().getProduct().getPayYears() != null && response.getResponseObject().getProduct().getPayYears().size() > 0) {
			SharedPreferencesOper.setString(context, "payWays", response.getResponseObject().getProduct().getPayYears().get(0).getUnit_desc());
		}
		if (response.getResponseObject().getProduct().getInsuranceAmount() != null && response.getResponseObject().getProduct().getInsuranceAmount().size() > 0) {
			SharedPreferencesOper.setString(context, "insuranceamount", response.getResponseObject().getProduct().getInsuranceAmount().get(0).getName());
		}
		jycytv.setText(response.getResponseObject().getProduct().getInsurancePeriodDesc());
		initShare();
		// initShare first refreshes url and product_name, then the share is re-registered with the
		// holding period as its description.
		ShareUtils.addShare(this, product_name, "建议持有:" + jycytv.getText().toString(), url);
		lssytv.setText(response.getResponseObject().getProduct().getHistoryProfit());
		bdsytv.setText("最低保证年化结算利率" + response.getResponseObject().getProduct().getMinBenefitRate() + "%");
		zhengdetips.setText("单次低于20万，支持多次购买");
		baoxian_style.setText(response.getResponseObject().getProduct().getHistoryProfit() + "%");
		// Clears section bodies before refilling; linear7_s and linear9_s are not cleared here,
		// and linear6_s is guarded separately below.
		linear1_s.removeAllViews();
		linear2_s.removeAllViews();
		linear3_s.removeAllViews();
		linear4_s.removeAllViews();
		linear5_s.removeAllViews();
		linear0_s.removeAllViews();
		// Every section follows one pattern: empty text hides header, body, separator and divider;
		// otherwise the body joins views1 with its separator at the same index in views2 and
		// receives a ShowItemUtils item. isShowOneItem makes only the first non-empty body
		// visible, in the order feature, review, liability, example, claims, clause, remark,
		// attachments. Dividers are not numbered like sections, e.g. claims hides view4 and review
		// hides view9.
		if (TextUtils.isEmpty(response.getResponseObject().getProduct().getProductFeature())) {
			linear0_s.setVisibility(View.GONE);
			linear1.setVisibility(View.GONE);
			linear0_line.setVisibility(View.GONE);
			view1.setVisibility(View.GONE);
		} else {
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear0_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear0_s);
			views2.add(linear0_line);
			// The feature section shows att4 media with its text; review and clause below pass
			// null media and show text only.
			linear0_s.addView(ShowItemUtils.getInstance().showItem(context, response.getResponseObject().getImgsAndVideos().getAtt4(), response.getResponseObject().getProduct().getProductFeature()));
		}
		if (TextUtils.isEmpty(response.getResponseObject().getProduct().getProductReview())) {
			linear9_s.setVisibility(View.GONE);
			linear9.setVisibility(View.GONE);
			linear9_line.setVisibility(View.GONE);
			view9.setVisibility(View.GONE);
		} else {
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear9_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear9_s);
			views2.add(linear9_line);
			linear9_s.addView(ShowItemUtils.getInstance().showItem(context, null, response.getResponseObject().getProduct().getProductReview()));
		}
		if (TextUtils.isEmpty(response.getResponseObject().getProduct().getInsuredLiability())) {
			linear2_s.setVisibility(View.GONE);
			linear2_line.setVisibility(View.GONE);
			linear2.setVisibility(View.GONE);
			view2.setVisibility(View.GONE);
		} else {
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear2_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear2_s);
			views2.add(linear2_line);
			linear2_s.addView(ShowItemUtils.getInstance().showItem(context, response.getResponseObject().getImgsAndVideos().getAtt3(), response.getResponseObject().getProduct().getInsuredLiability()));
		}
		if (TextUtils.isEmpty(response.getResponseObject().getProduct().getForInstance())) {
			linear3_s.setVisibility(View.GONE);
			linear3_line.setVisibility(View.GONE);
			linear3.setVisibility(View.GONE);
			view3.setVisibility(View.GONE);
		} else {
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear3_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear3_s);
			views2.add(linear3_line);
			linear3_s.addView(ShowItemUtils.getInstance().showItem(context, response.getResponseObject().getImgsAndVideos().getAtt2(), response.getResponseObject().getProduct().getForInstance()));
		}
		if (TextUtils.isEmpty(response.getResponseObject().getProduct().getClaimsDescription())) {
			linear7_s.setVisibility(View.GONE);
			linear7_line.setVisibility(View.GONE);
			linear7.setVisibility(View.GONE);
			view4.setVisibility(View.GONE);
		} else {
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear7_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear7_s);
			views2.add(linear7_line);
			linear7_s.addView(ShowItemUtils.getInstance().showItem(context, response.getResponseObject().getImgsAndVideos().getAtt1(), response.getResponseObject().getProduct().getClaimsDescription()));
		}
		if (TextUtils.isEmpty(response.getResponseObject().getProduct().getProductClause())) {
			linear4_s.setVisibility(View.GONE);
			linear4_line.setVisibility(View.GONE);
			linear4.setVisibility(View.GONE);
			view5.setVisibility(View.GONE);
		} else {
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear4_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear4_s);
			views2.add(linear4_line);
			linear4_s.addView(ShowItemUtils.getInstance().showItem(context, null, response.getResponseObject().getProduct().getProductClause()));
		}
		if (TextUtils.isEmpty(response.getResponseObject().getProduct().getRemark())) {
			linear5_s.setVisibility(View.GONE);
			linear5_line.setVisibility(View.GONE);
			linear5.setVisibility(View.GONE);
			view6.setVisibility(View.GONE);
		} else {
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear5_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear5_s);
			views2.add(linear5_line);
			linear5_s.addView(ShowItemUtils.getInstance().showItem(context, response.getResponseObject().getImgsAndVideos().getAtt5(), response.getResponseObject().getProduct().getRemark()));
		}
		// 附件信息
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

		// Rows are built only while linear6_s has no children, so a repeated fill does not
		// duplicate them.
		if (attachment != null && linear6_s.getChildCount() <= 0) {
			for (int i = 0; i < attachment.size(); i++) {
				final AttachmentBean attchmentBean = attachment.get(i);
				final View attchView = inflater.inflate(R.layout.wutong_attachment_item, null);
				TextView titleView = (TextView) attchView.findViewById(R.id.wutongatt_name);
				final TextView wutongatt_savepath = (TextView) attchView.findViewById(R.id.wutongatt_savepath);
				final Button downloadBtn = (Button) attchView.findViewById(R.id.wutongatt_download);
				// The tag tracks state: "" idle, "loading" while a download runs, "open" once
				// saved; the label switches to 打开 only on success.
				downloadBtn.setTag("");
				downloadBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A click is ignored while labelled 下载 and loading, opens the saved path
						// kept in wutongatt_savepath once labelled 打开 and open, and otherwise
						// starts a download.
						if (downloadBtn.getText().equals("下载") && downloadBtn.getTag().equals("loading")) {
							// download already in progress
						} else if (downloadBtn.getText().equals("打开") && downloadBtn.getTag().equals("open")) {
							startActivity(OpenfileFunction.openFile(wutongatt_savepath.getText().toString()));
						} else {
							// do download
							downloadBtn.setTag("loading");
							new DownLoadAttachmentUtil(context, attchmentBean.getAttachname(), new DownLoadAttachmentUtil.DownLoadAttachmentListener() {
								@Override
								public void downloadProgresslistener(Integer progress) {
								}

								@Override
								public void downloadlistener(boolean what, String savePath) {
									if (what) {
										// down finished
										ShowMessage.displayToast(context, "下载完成，请点击打开");
										downloadBtn.setText("打开");
										downloadBtn.setTag("open");
										wutongatt_savepath.setText(savePath);
									} else {
										// Failure resets the tag to "" so the next click starts a
										// new download.
										downloadBtn.setTag("");
										ShowMessage.displayToast(context, "下载失败！");
									}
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

	private int isClear;

	@Override
	public void onClick(final View v) {
		// isLogin becomes true once any userType is stored and is not set back to false in this
		// class.
		if (!"".equals(SharedPreferencesOper.getString(context, "userType"))) {
			isLogin = true;
		}
		if (v.equals(back)) {
			finish();
		} else if (v.equals(btn1)) {
			if ("0".equals(response.getResultCode())) {
				ShowMessage.displayToast(context, "产品信息有误,请重新选择一款产品！");
			} else {
				if (!isLogin) {// 进入登录界面
					Intent intent = new Intent(context, LoginAty.class);
					intent.putExtra("isLoginFinish", true);
					intent.putExtra("isFromFirst", true);
					context.startActivity(intent);
				}
			}
		} else if (v.equals(btn2)) {
			if (!isLogin) {// 进入登录界面
				Intent intent = new Intent(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				context.startActivity(intent);
			}
		} else if (v.equals(linear7)) {
			// Each header opens its own body through zhanShi; linear1 opens linear0_s.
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
		} else if (v.equals(linear9)) {
			zhanShi(linear9_s);
		} else if (v.equals(right)) {

			/**
			 * 设置分享平台，进入分享框
			 */
			ShareUtils.mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.QZONE, SHARE_MEDIA.TENCENT);
			ShareUtils.mController.openShare((Activity) context, false);

		} else if (v.equals(btnCallFinancial)) {

			// Logged-out users are sent to login while this page stays open beneath it.
			if (!isLogin) {// 进入登录界面
				Intent intent = new Intent(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				context.startActivity(intent);
			} else {
				if (response == null) {
					return;
				}
				// An empty or blank count only shows a toast; nothing is opened.
				if (TextUtils.isEmpty(edit.getText().toString().trim())) {
					ShowMessage.displayToast(context, "请输入购买份数");
				} else {
					Intent intent = new Intent(context, HengdaWriteAty.class);
					// 金额 = 产品单价 * 购买份数
					Float price = Float.parseFloat(response.getResponseObject().getProduct().getProductStartbuy());
					int curs = Integer.parseInt(edit.getText().toString());
					BigDecimal bb = new BigDecimal(price * curs);
					intent.putExtra("buymoney", bb.setScale(2, BigDecimal.ROUND_HALF_UP) + " 元");
					intent.putExtra("productName", response.getResponseObject().getProduct().getProductName());
					intent.putExtra("productCode", response.getResponseObject().getProduct().getProductCode());
					intent.putExtra("productSource", response.getResponseObject().getProduct().getProductSource());
					intent.putExtra("productId", response.getResponseObject().getProduct().getProductId());
					// applyNum carries the raw edit text, not the parsed count.
					intent.putExtra("applyNum", edit.getText().toString());
					intent.putExtra("insPeriod", response.getResponseObject().getProduct().getInsurancePeriodDesc());
					intent.putExtra("skuCode", response.getResponseObject().getProduct().getProductInsuType());
					intent.putExtra("amount", bb.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
					intent.putExtra("premium", response.getResponseObject().getProduct().getPremium());
					context.startActivity(intent);
				}
			}
		} else if (v.equals(product_datailjiabun)) {
			// sts only shapes the dialog text, e.g. listed goods ask 确定下架吗?; getSXJsonString picks
			// the actual operation again from product_type.
			String sts = "";
			if ("已上架商品".equals(product_type)) {
				sts = "下架";
			} else if ("未上架商品".equals(product_type)) {
				sts = "上架";
			} else {
				sts = "";
			}
			Dialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("确定" + sts + "吗?").setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					initXSData();
				}
			}).create();
			// The dialog closes only through its buttons; confirming starts initXSData.
			dialog.setCancelable(false);
			dialog.show();
		} else if (v.equals(jia)) {
			// Plus: empty counts as 0, so the first tap gives 1, and taps stop at 1000; the text
			// watcher already pulls 200 and above back to 199, so a tap at 199 shows the toast and
			// stays at 199.
			int parseInt = TextUtils.isEmpty(edit.getText()) ? 0 : Integer.parseInt(edit.getText().toString());
			if (parseInt == 1000) {
				return;
			}
			parseInt++;
			edit.setText(parseInt + "");
		} else if (v.equals(jian)) {
			// Minus: empty is treated as 1 and left unchanged; the count never goes below 1
			// through this button.
			int parseInt = TextUtils.isEmpty(edit.getText()) ? 1 : Integer.parseInt(edit.getText().toString());
			if (parseInt == 1) {
				return;
			}
			parseInt--;
			edit.setText(parseInt + "");
		}
	}

	private void initXSData() {
		// Handles the reply like initData but parses ResponseCommonHead; success posts SXJIA
		// instead of LOAD_DATA.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						responseCommonHead = JsonUtil.readValue(result, ResponseCommonHead.class);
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
			String add_url = "https://wx.portal.example/api/productUpOrDown?param=";
			task.execute(add_url + getSXJsonString());
		}

	}

	private ResponseCommonHead responseCommonHead;

	/**
	 * Operate type 2 for listed goods (take down), 1 for unlisted goods (put up), empty otherwise;
	 * the list holds one product with the stored sid and blank names.
	 */
	private String getSXJsonString() {
		List<ProductBean> list = new ArrayList<ProductBean>();
		ProductRequest requestObject = new ProductRequest();
		requestObject.setTerminalType("3");
		ProductRequestModel requestObjectId = new ProductRequestModel();
		if ("已上架商品".equals(product_type)) {
			requestObjectId.setOperateType("2");
		} else if ("未上架商品".equals(product_type)) {
			requestObjectId.setOperateType("1");
		} else {
			requestObjectId.setOperateType("");
		}

		requestObjectId.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		ProductBean productBean = new ProductBean();
		productBean.setProductId(SharedPreferencesOper.getString(context, "sid"));
		productBean.setProductName("");
		productBean.setProductShortName("");
		list.add(productBean);
		requestObjectId.setProductIds(list);
		requestObject.setRequestObject(requestObjectId);
		return JsonUtil.getJson(requestObject);
	}

	/**
	 * 上下架请求成功的消息
	 */
	private final int SXJIA = 2302;
	/**
	 * Receives every request outcome; errors only toast, while LOAD_DATA and SXJIA change the
	 * page.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// attachment must be assigned before fillData, which reads it to build the
				// attachment section.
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
			// The toast depends on product_type, then the page closes; other types close without a
			// toast.
			case SXJIA:
				if ("已上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "下架成功!");
				} else if ("未上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "上架成功!");
				}
				finish();
				break;
			}
		};
	};
	private LinearLayout linear;
	private String textP_seflcollectscale;
	private String product_type;
	/**
	 * Set by the first non-empty section in fillData so later sections stay as laid out; it is not
	 * reset.
	 */
	private boolean isShowOneItem;
	private View view1, view2, view3, view4, view5, view6, view7, view8, view9;
	/**
	 * views1 holds section bodies and views2 their separators at matching indexes; zhanShi depends
	 * on this pairing.
	 */
	private List<View> views1 = new ArrayList<View>();
	private List<View> views2 = new ArrayList<View>();

	/**
	 * 展开选中的一项，收起其他项
	 * 
	 * */
	private void zhanShi(View v) {
		// Shows only the body equal to v and hides every separator; clicking an open section keeps
		// it open, and a v absent from views1, such as an empty section's body, collapses all.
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

}
