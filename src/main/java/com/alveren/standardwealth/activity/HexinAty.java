/*
 * Shows one product's detail page, fetches its data, and starts the money actions that depend on
 * the user's account state. initView binds the views and lays out the bottom bar from the intent
 * extras, then initData fetches the product; mHandler unpacks the reply into the bean fields and
 * fillData renders them. Clicks route through onClick, which checks login, registration and
 * account opening before calling the register, account, invest or list/delist requests. Each
 * request's async task stores its parsed reply in a field and posts a code to a Handler, which
 * reads that field on the main thread.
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
import com.alveren.standardwealth.bean.ChongZhiRequestModel;
import com.alveren.standardwealth.bean.ChongZhigRegistRequestBean;
import com.alveren.standardwealth.bean.HXProductInfoResponse;
import com.alveren.standardwealth.bean.HeXingRegistRequestBean;
import com.alveren.standardwealth.bean.HeXingRequestModel;
import com.alveren.standardwealth.bean.ProductBean;
import com.alveren.standardwealth.bean.ProductInfoRequestBean;
import com.alveren.standardwealth.bean.ProductInfoRequestModel;
import com.alveren.standardwealth.bean.ProductRequest;
import com.alveren.standardwealth.bean.ProductRequestModel;
import com.alveren.standardwealth.bean.RegistInHXResponse;
import com.alveren.standardwealth.bean.TouZhiHXResponse;
import com.alveren.standardwealth.bean.TouZhiRequestBean;
import com.alveren.standardwealth.bean.TouZhiRequestModel;
import com.alveren.standardwealth.bean.attachmentResponseBean;
import com.alveren.standardwealth.bean.chongzhiHXResponse;
import com.alveren.standardwealth.bean.investTenderListResponseBean;
import com.alveren.standardwealth.bean.loanDetailInfoResponseBean;
import com.alveren.standardwealth.bean.loanPersonInfoResponseBean;
import com.alveren.standardwealth.bean.specialParamsResponseBean;
import com.alveren.standardwealth.bean.userInfoResponseBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.OpenfileFunction;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.CircleView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 合信产品详情页
 */
public class HexinAty extends CenterBaseActivity implements View.OnClickListener {
	/**
	 * Message code posted to mHandler after a successful list/delist request, next to the shared
	 * Constants codes; it must not equal any of them or the switch would pick the wrong branch.
	 */
	private final int SXJIA = 2302;//商品上下架返回接口码

	public HexinAty() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
	}

	/**
	 * Each parsed reply is written by its task's doPostExecute just before the matching Handler
	 * message is sent, and read back by that Handler.
	 */
	private chongzhiHXResponse chongzhiHXResponse;
	private RegistInHXResponse registInHXResponse;
	private TouZhiHXResponse touzhiHXResponse;
	private HXProductInfoResponse response;
	private loanDetailInfoResponseBean loanDetailInfo;
	private loanPersonInfoResponseBean loanPersonInfo;
	private specialParamsResponseBean specialParams;
	private userInfoResponseBean userInfo;
	/**
	 * Public and static, so the latest tender list outlives this activity and is readable without
	 * a reference to it; it is replaced on every successful product load.
	 */
	public static List<investTenderListResponseBean> investTenderList;

	private List<attachmentResponseBean> attachment;

	/**
	 * Stays 0 until the first onStop, so the first onResume does not repeat the fetch initView
	 * already started; after that, every return to the page reloads the data.
	 */
	private int reloadOnResume = 0;

	private Context context;
	private LayoutInflater inflater;
	private TextView hexin_title;
	private TextView hexin_stand;
	private TextView hexin_fengxian;
	private TextView hexinshow_shouyi;
	private TextView hexin_shouyi;
	private TextView hexin_tdate;
	private TextView hexin_guimo;
	private TextView hexin_changhuanstyle;
	private TextView hexin_zuidactrs;
	private TextView hexin_zdtzje;
	private TextView hexin_glfjs;
	private TextView hexin_glfjsxx;
	private TextView hexin_dizengmoney;
	private TextView hexin_db;
	private TextView hexin_dy;
	private TextView hexin_zijinyt;
	private TextView hexin_dbxx;
	private TextView hexin_dyxx;
	private TextView hexin_xmtd;
	private TextView hexin_xmtdxx;
	private TextView hexin_ctnum;
	private TextView hexin_invmoney;
	private TextView hexin_invmy;
	private TextView hexin_tzje;
	private TextView hexin_invail;
	private CircleView hexin_cv;
	private TextView hexin_cvright;
	private TextView hexin_bjdcfwxy;
	private TextView hexin_wtlczrxy;
	private TextView hexin_grdkht;
	private TextView hexin_gsname; // 公司名称
	private TextView hexin_gsadds; // 公司地址
	private TextView txt_dianping;
	private TextView hexin_gsxz; // 公司性质
	private TextView hexin_gshangye; // 公司行业
	private TextView hexin_gsnianxian; // 公司从业年限
	private TextView hexin_gsinfo; // 公司信息
	private TextView hexin_gsdesc; // 公司简介
	private TextView hexin_gsphone; // 公司电话
	private TextView hexin_yue;// 余额
	private TextView hexin_rzje; // 融资金额
	private TextView touzhi_state;// 下边的状态栏
	private TextView hexin_ctrs; // 参投人数
	private Button btnCallFinancial;
	private Button btnAppointment;
	private Button product_datailjiabun;
	private LinearLayout wutong_attinfo; // 附件信息部分
	private LinearLayout fujianxinxill;
	private LinearLayout xiangmushuomingll;
	private LinearLayout xiangmushuoming;
	private LinearLayout chanpindianpingll;
	private LinearLayout chanpindianping;
	private LinearLayout detail_1; //下架或待上架商品
	private LinearLayout detail_2; //上架商品
	private FrameLayout diburl; //底部url切换栏
	private LinearLayout hexin_cxgmjlll;
	private ScrollView scrollview;
	private TextView mshowText;
	/**
	 * Set from the loaded reply in fillData and reused by the account and invest requests and the
	 * extras passed to ChongZhiAty.
	 */
	private String loanId;
	private String heXinUserId;
	private String heXinUserName;
	private ImageView right;
	private ResponseCommonHead responseCommonHead;

	/**
	 * Share link rebuilt by initShare from stored preferences each time it runs.
	 */
	private String url;
	private String product_name;
	private String product_type;
	private String product_code;
	private String textP_seflcollectscale;
	/**
	 * Only the exact value "yes" hides the bottom bar; any other value, including a missing extra,
	 * keeps it.
	 */
	private String isShowNone;//纯展示还是带购买功能 显示yes or no

	@Override
	protected void initBody() {
		// product_type and isShowNone must be read before initView, which picks the bottom layout
		// from them.
		context = this;
		product_type = getIntent().getStringExtra("product_type");
		isShowNone = getIntent().getStringExtra("isShowNone");
		
		inflateLaout(HexinAty.this, R.layout.abutment_hexin, "HexinAty");

		// Read here but the request builders read product_code and the self-collect scale from
		// preferences again when they need them.
		product_code = SharedPreferencesOper.getString(context,
				"product_code");
		textP_seflcollectscale = SharedPreferencesOper
				.getString(context, "textP_seflcollectscale");
		inflater = LayoutInflater.from(context);
		// 初始化view
		initView();
	}

	/**
	 * Hands the result to the share library's SSO handler registered for this request code, so a
	 * platform login started from the share panel can finish; other request codes find no handler
	 * and are ignored.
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
	 * Binds views, sets the store title, fixes the bottom bar for the product state, then builds
	 * the share link and starts the first product fetch.
	 */
	private void initView() {
		// With no stored store owner the title is the plain store label; otherwise the owner name
		// is put in front of it.
		if (TextUtils.isEmpty(SharedPreferencesOper
				.getString(context, "store_ower")))
			Utility.setTitle(HexinAty.this, "金融门店");
		else
			Utility.setTitle(HexinAty.this, SharedPreferencesOper
					.getString(context, "store_ower")
					+ "的金融门店");
		
		LinearLayout include = (LinearLayout) mActivity
				.findViewById(R.id.include_titlebar);
		
		right = (ImageView) include.findViewById(R.id.shezhitv);	
		right.setVisibility(View.VISIBLE);
		right.setImageResource(R.drawable.share_button_selector); 
		right.setOnClickListener(this);

		scrollview = (ScrollView) this.findViewById(R.id.scrollview);
		hexin_title = (TextView) this.findViewById(R.id.hexin_title);
		hexinshow_shouyi = (TextView) this.findViewById(R.id.hexinshow_shouyi);
		hexin_tdate  = (TextView) this.findViewById(R.id.hexin_tdate);
		hexin_guimo = (TextView) this.findViewById(R.id.hexin_guimo);
		diburl = (FrameLayout) this.findViewById(R.id.diburl);
		hexin_stand = (TextView) this.findViewById(R.id.hexin_stand);
		hexin_fengxian = (TextView) this.findViewById(R.id.hexin_fengxian);
		hexin_shouyi = (TextView) this.findViewById(R.id.hexin_shouyi);
		// Intent extras override the layout's default texts only when present and non-empty.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("product_source"))) {
			hexin_stand.setText(getIntent().getStringExtra("product_source"));
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("recomFirst"))) {
			hexin_fengxian.setText(getIntent().getStringExtra("recomFirst"));
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("recomSecond"))) {
			hexin_shouyi.setText(getIntent().getStringExtra("recomSecond"));
		}
		
		hexin_changhuanstyle = (TextView) this
				.findViewById(R.id.hexin_changhuanstyle);
		hexin_zuidactrs = (TextView) this.findViewById(R.id.hexin_zuidactrs);
		hexin_zdtzje = (TextView) this.findViewById(R.id.hexin_zdtzje);
		hexin_yue = (TextView) this.findViewById(R.id.hexin_yue);

		hexin_tzje = (TextView) this.findViewById(R.id.hexin_tzje);
		hexin_cv = (CircleView) this.findViewById(R.id.hexin_cv);
		hexin_ctrs = (TextView) this.findViewById(R.id.hexin_ctrs);
		hexin_rzje = (TextView) this.findViewById(R.id.hexin_rzje);
		touzhi_state = (TextView) this.findViewById(R.id.touzhi_state);

		hexin_cxgmjlll = (LinearLayout) this.findViewById(R.id.hexin_cxgmjlll);

		hexin_gsname = (TextView) this.findViewById(R.id.hexin_gsname);
		hexin_gsadds = (TextView) this.findViewById(R.id.hexin_gsadds);
		hexin_gsxz = (TextView) this.findViewById(R.id.hexin_gsxz);
		hexin_gshangye = (TextView) this.findViewById(R.id.hexin_gshangye);
		hexin_gsnianxian = (TextView) this.findViewById(R.id.hexin_gsnianxian);
		hexin_gsphone = (TextView) this.findViewById(R.id.hexin_gsphone);
		hexin_gsinfo = (TextView) this.findViewById(R.id.hexin_gsinfo);
		hexin_gsdesc = (TextView) this.findViewById(R.id.hexin_gsdesc);
		txt_dianping = (TextView) this.findViewById(R.id.txt_dianping);
		btnCallFinancial = (Button) this.findViewById(R.id.btnCallFinancial);
		btnAppointment = (Button) this.findViewById(R.id.btnAppointment);
		wutong_attinfo = (LinearLayout) this.findViewById(R.id.wutong_attinfo);
		fujianxinxill = (LinearLayout) this.findViewById(R.id.fujianxinxill);
		xiangmushuomingll = (LinearLayout) this
				.findViewById(R.id.xiangmushuomingll);
		xiangmushuoming = (LinearLayout) this.findViewById(R.id.xiangmushuoming);
		chanpindianpingll = (LinearLayout) this
				.findViewById(R.id.chanpindianpingll);
		chanpindianping = (LinearLayout) this
				.findViewById(R.id.chanpindianping);
		btnCallFinancial.setOnClickListener(this);
		btnAppointment.setOnClickListener(this);
		hexin_cxgmjlll.setOnClickListener(this);
		fujianxinxill.setOnClickListener(this);
		xiangmushuomingll.setOnClickListener(this);
		chanpindianpingll.setOnClickListener(this);
		//底部详情
		detail_1 = (LinearLayout) findViewById(R.id.detail_1); 
		product_datailjiabun = (Button) this.findViewById(R.id.product_datailjiabun);
		product_datailjiabun.setOnClickListener(this);

		detail_2 = (LinearLayout) findViewById(R.id.zctzll);
		// Index order matters: openOrCloseItem treats 0 as the description, 1 as the attachments
		// and 2 as the review section.
		views.add(xiangmushuoming);
		views.add(wutong_attinfo);
		views.add(chanpindianping);

		// Listed and unlisted products show the list/delist bar (detail_1) with the button text
		// for the opposite action; any other type hides that bar and keeps the invest bar.
		if("已上架商品".equals(product_type)){//已上架商品
			product_datailjiabun.setText("下架");			
			detail_2.setVisibility(View.GONE);			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Each branch leaves a 65 dp bottom margin so the last content is not covered by the
			// bottom bar.
			params.bottomMargin = Utility.dp2px(this, 65);
			scrollview.setLayoutParams(params);			
			
		}else if("未上架商品".equals(product_type)){	//未上架商品	
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = Utility.dp2px(this, 65);
			scrollview.setLayoutParams(params);
			
		}else{
			detail_1.setVisibility(View.GONE);		
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = Utility.dp2px(this, 65);
			scrollview.setLayoutParams(params);		
		}
		
		// Display-only mode removes the bottom bar and drops the margin to 0, overriding whatever
		// the branch above set.
		if("yes".equals(isShowNone)){			
            diburl.setVisibility(View.GONE);  
            RelativeLayout.LayoutParams    params=  new RelativeLayout.LayoutParams(  
                    RelativeLayout.LayoutParams.MATCH_PARENT,  
                     RelativeLayout.LayoutParams.WRAP_CONTENT  
                   );  
            params.bottomMargin = Utility.dp2px(this, 0);
            scrollview.setLayoutParams(params); 
		}

		// initShare must run before initData because fillData hands url to the share setup;
		// fillData calls initShare again to pick up newer stored values.
		initShare();
		initData();
	}

	/**
	 * Builds url from the stored product code, store owner, mobile, scale and recommendation
	 * texts; the product_source value read here is not used.
	 */
	private void initShare() {
		product_name = SharedPreferencesOper.getString(
				context, "textP_Name");
		String sid = SharedPreferencesOper.getString(context,
				"sid");
		String productCode = SharedPreferencesOper.getString(context,
				"product_code");
		String ower = SharedPreferencesOper
				.getString(context, "store_ower");
		String mobile_number = SharedPreferencesOper.getString(context,
				"store_mobile");
		SharedPreferencesOper.getString(context,
				"product_source");
		String bzScore = SharedPreferencesOper.getString(context,
				"textP_seflcollectscale");
		String recomFirst = SharedPreferencesOper.getString(context,
				"recomFirst");
		String recomSecond = SharedPreferencesOper.getString(context,
				"recomSecond");
		// The share link is built from stored values, the owner name URL-encoded. product_source is
		// always sent as hexin99, whatever is stored.
		url = "http://wx.wealth-store.example/HeXinProductInfo?sid=" + sid
				+ "&productCode=" + productCode + "&ower=" + Uri.encode(ower)
				+ "&mobile_number=" + mobile_number + "&product_source=hexin99&bzScore=" + bzScore + "&recomFirst=" + recomFirst + "&recomSecond=" + recomSecond;
	}

	/**
	 * Reload happens before super.onResume so the request is already on its way when the page
	 * shows again.
	 */
	@Override
	protected void onResume() {
		if (reloadOnResume == 1) {
			initData();
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		reloadOnResume = 1;
		super.onStop();
	}

	/**
	 * Fetches the product detail only when a network is available; with no network nothing is
	 * requested and the page keeps its layout defaults.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(
					context) {
				protected void doPostExecute(String result) {
					// An empty result is treated as a network failure, a reply that cannot be
					// parsed as a data error, and any result code other than "1" as a server
					// failure whose message goes through HttpConstants.errorInfo.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								HXProductInfoResponse.class);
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
			task.execute(new String[] { "https://wx.wealth-store.example/api/getHeXinProductInfo?param="
					+ getProductInfoJsonString() });
		}
	}

	/**
	 * Builds the product request JSON from stored preferences: the product_code value goes into
	 * the sid field and the sid value into the product id field.
	 */
	private String getProductInfoJsonString() {
		ProductInfoRequestModel request = new ProductInfoRequestModel();
		ProductInfoRequestBean bean = new ProductInfoRequestBean();
		bean.setUserId(SharedPreferencesOper
				.getString(context, "uid"));
		bean.setSid(SharedPreferencesOper.getString(context,
				"product_code"));
		bean.setProductId(SharedPreferencesOper.getString(context,
				"sid"));
		bean.setStoreId(SharedPreferencesOper.getString(context,
				"storeId"));
		request.setRequestObject(bean);
		// The terminal type is sent as the fixed string "3", the same as in the list/delist
		// request.
		request.setTerminalType("3");
		return JsonUtil.getJson(request);
	}

	/**
	 * Copies the loaded beans into the views; it relies on mHandler having set loanDetailInfo,
	 * userInfo, specialParams and attachment from the same reply, and throws if any of them came
	 * back null.
	 */
	private void fillData() {
		// The external user id and name kept here are what the account and invest requests send.
		loanId = loanDetailInfo.getLoanId();
		heXinUserId = userInfo.getExtUserId();
		heXinUserName = userInfo.getExtUserName();
		hexin_title.setText(loanDetailInfo.getLoanName());
		hexinshow_shouyi.setText(loanDetailInfo.getLoanRates() + "%");
		initShare();
		// The share text is the expected rate taken back out of the view just set, e.g. a rate of
		// 8.5 gives "预期收益率:8.5%".
		ShareUtils.addShare(HexinAty.this, product_name, "预期收益率:"
				+ hexinshow_shouyi.getText().toString(), url);
		hexin_tdate.setText(loanDetailInfo.getTimeLimit() + "个月");
		hexin_guimo.setText(loanDetailInfo.getLoanAmount() + "元");
		hexin_changhuanstyle.setText(loanDetailInfo.getRepaymentMode());
		hexin_zuidactrs.setText(loanDetailInfo.getMaxTender() + "人");
		hexin_zdtzje.setText(loanDetailInfo.getMinInvestMoney() + "元");
		hexin_ctrs.setText(loanDetailInfo.getInvestNum() + "人");
		hexin_rzje.setText("￥" + loanDetailInfo.getLoanGapAmount());
		// The progress circle gets the loan progress value as its display text.
		hexin_cv.setShowText(loanDetailInfo.getLoanProgress());
		touzhi_state.setText(loanDetailInfo.getLoanStatus());
		hexin_gsname.setText(specialParams.getOffice());
		hexin_gsadds.setText(specialParams.getProvince()
				+ specialParams.getCity() + specialParams.getArea());

		hexin_gsxz.setText(specialParams.getOfficeType());

		hexin_gshangye.setText(specialParams.getOfficeDomain());

		hexin_gsnianxian.setText(specialParams.getWorkYears());
		hexin_gsphone.setText(specialParams.getWorkPhone());
		hexin_gsinfo.setText(specialParams.getAssets());
		hexin_gsdesc.setText(loanDetailInfo.getDesc());
		txt_dianping.setText(response.getResponseObject()
				.getProductReview());
		// An empty review hides both the review header and its body, so openOrCloseItem can make
		// the body visible again only by its header, which is gone.
		if (TextUtils.isEmpty(response.getResponseObject()
				.getProductReview())) {
			chanpindianping.setVisibility(View.GONE);
			chanpindianpingll.setVisibility(View.GONE);
		}
		// The balance is shown as "￥" + amount + "元"; the invest check later strips the first and
		// last character to get the number back.
		hexin_yue.setText("￥" + userInfo.getMoney() + "元");
		// On a reload the attachment rows already exist, so the method stops here to avoid adding
		// them twice; the fields above have already been refreshed.
		if (wutong_attinfo.getChildCount() > 0) {
			return;
		}
		// One row is inflated per attachment, each with its own button state and hidden path view
		// captured by the click listener.
		for (int i = 0; i < attachment.size(); i++) {
			final attachmentResponseBean attchmentBean = attachment.get(i);
			View attchView = inflater.inflate(
					R.layout.wutong_attachment_item, null);
			TextView titleView = (TextView) attchView
					.findViewById(R.id.wutongatt_name);
			final TextView wutongatt_savepath = (TextView) attchView
					.findViewById(R.id.wutongatt_savepath);// 隐藏展现下载到手机的路径
			final Button downloadBtn = (Button) attchView
					.findViewById(R.id.wutongatt_download);
			// The tag is the button's state: "" idle, "loading" while a download runs, "open" once
			// the file is saved.
			downloadBtn.setTag("");// 避免重复点击
			downloadBtn.setOnClickListener(new View.OnClickListener() {
				// A tap while the text is "下载" and the tag is "loading" is ignored; with text "打开"
				// and tag "open" it opens the saved file; any other case starts a download.
				@Override
				public void onClick(View v) {
					// 如果按钮结果是下载，按钮的tag状态为loading的时候表示正在下载中
					if (downloadBtn.getText().equals("下载")
							&& downloadBtn.getTag().equals("loading")) {
						return;
					} else if (downloadBtn.getText().equals("打开")
							&& downloadBtn.getTag().equals("open")) {
						startActivity(OpenfileFunction.openFile(wutongatt_savepath.getText()
								.toString()));
					} else {
						// Marked before the download starts so taps during the download fall into
						// the ignore branch.
						downloadBtn.setTag("loading");
						// Downloads by the attachment path, naming the file after the attachment
						// name; the progress callback is left empty.
						new DownLoadAttachmentUtil(
								context,
								attchmentBean
										.getAttachname(),
								new com.alveren.standardwealth.common.DownLoadAttachmentUtil.DownLoadAttachmentListener() {
									@Override
									public void downloadlistener(
											boolean isfinshed,
											String filePath) {
										// A successful download switches the button to the open
										// state. A failed one shows a toast and clears the tag so
										// another tap starts the download again.
										if (isfinshed) {
											ShowMessage
													.displayToast(
															context,
															"下载完成，请点击打开");
											downloadBtn
													.setText("打开");
											downloadBtn
													.setTag("open");
											wutongatt_savepath
													.setText(filePath);
										} else {
											ShowMessage
													.displayToast(
															context,
															"下载失败！");
											downloadBtn.setTag("");
										}
									}

									public void downloadProgresslistener(
											Integer values) {

									}
								})
								.execute(attchmentBean
										.getAttachpath());
					}
				}
			});

			titleView.setText(attchmentBean.getAttachname());

			wutong_attinfo.addView(attchView);
		}
		
		// With no attachments the attachment header and list are both hidden.
		if(attachment.size()==0){
			fujianxinxill.setVisibility(View.GONE);  
			wutong_attinfo.setVisibility(View.GONE); 
		}
	}

	/**
	 * Requests the account page link for the external user; on success chongzhiHXHandler opens it
	 * in WebViewAty titled "账户充值". Both callers pass 0.
	 */
	private void chongzhiHX(final int i) {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task1 = new HttpRequestAsynTask(context,
					true) {
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						chongzhiHXHandler
								.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						chongzhiHXResponse = JsonUtil.readValue(result,
								chongzhiHXResponse.class);
						if (chongzhiHXResponse == null) {
							chongzhiHXHandler
									.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(chongzhiHXResponse.getResultCode())) {
								chongzhiHXHandler
										.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = chongzhiHXResponse
										.getErrorMessage();
								chongzhiHXHandler
										.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task1.execute(new String[] { "https://wx.wealth-store.example/api/heXinAccount?param="
					+ chongzhiHXJsonString(i) });
		}

	}

	/**
	 * Sends the stored external user id and name with an empty amount; operateType is the int as a
	 * string, e.g. 0 becomes "0".
	 */
	private String chongzhiHXJsonString(int i) {
		ChongZhiRequestModel request = new ChongZhiRequestModel();
		ChongZhigRegistRequestBean bean = new ChongZhigRegistRequestBean();
		bean.setUserId(heXinUserId);
		bean.setUserName(heXinUserName);
		bean.setTransAmt("");
		request.setRequestObject(bean);
		// The amount field stays empty; the account page itself takes the amount.
		request.setOperateType(i + "");
		return JsonUtil.getJson(request);
	}

	/**
	 * Registers the logged-in user with the stored uid and mobile; on success RegistinHXHandler
	 * chains straight into chongzhiHX(0), so registration ends on the account page.
	 */
	private void registInHX() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task1 = new HttpRequestAsynTask(context,
					true) {
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						RegistinHXHandler
								.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						registInHXResponse = JsonUtil.readValue(result,
								RegistInHXResponse.class);
						if (registInHXResponse == null) {
							RegistinHXHandler
									.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(registInHXResponse.getResultCode())) {
								RegistinHXHandler
										.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = registInHXResponse
										.getErrorMessage();
								RegistinHXHandler
										.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task1.execute(new String[] { "https://wx.wealth-store.example/api/registerInHeXin?param="
					+ getRegistHXJsonString() });
		}
	}

	/**
	 * Created with the constructing thread's looper, so handleMessage runs on the main thread and
	 * can touch views and start activities.
	 */
	private Handler chongzhiHXHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context,
						"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context,
						"数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			// Reads the url from the reply the task stored just before posting this message.
			case Constants.LOAD_DATA:
				String url = chongzhiHXResponse.getResponseObject().getUrl();
				Intent intent = new Intent();
				intent.putExtra("url", url);
				intent.putExtra("title", "账户充值");
				intent.setClass(context, WebViewAty.class);
				startActivity(intent); 								
				break;
			}
		}
	};

	/**
	 * Same error handling as the other handlers; success only logs and moves on to the account
	 * request.
	 */
	private Handler RegistinHXHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context,
						"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context,
						"数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			case Constants.LOAD_DATA:
				Log.i("TAG", "给您注册合信账号");
				chongzhiHX(0);
				break;
			}
		}
	};

	/**
	 * Sends the investment with the amount typed in hexin_tzje; on success touZhiHXHandler opens
	 * the returned link in WebViewAty titled "我要投资".
	 */
	private void TouZhiHX() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task1 = new HttpRequestAsynTask(context,
					true) {
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						touZhiHXHandler
								.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						touzhiHXResponse = JsonUtil.readValue(result,
								TouZhiHXResponse.class);
						if (touzhiHXResponse == null) {
							touZhiHXHandler
									.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(touzhiHXResponse.getResultCode())) {
								touZhiHXHandler
										.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = touzhiHXResponse.getErrorMessage();
								touZhiHXHandler
										.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task1.execute(new String[] { "https://wx.wealth-store.example/api/investInHeXin?param="
					+ getTouZhiHXJsonString() });
		}
	}

	/**
	 * Error codes give toasts; success opens the invest link taken from touzhiHXResponse.
	 */
	private Handler touZhiHXHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context,
						"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context,
						"数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			case Constants.LOAD_DATA:
				String url = touzhiHXResponse.getResponseObject().getUrl();
				Intent intent = new Intent();
				intent.putExtra("url", url);
				intent.putExtra("title", "我要投资");
				intent.setClass(context, WebViewAty.class);
				startActivity(intent);
				break;
			}
		}
	};

	/**
	 * Registration body carries only the stored uid and mobile number.
	 */
	private String getRegistHXJsonString() {
		HeXingRequestModel request = new HeXingRequestModel();
		HeXingRegistRequestBean bean = new HeXingRegistRequestBean();
		bean.setUserId(SharedPreferencesOper
				.getString(context, "uid"));
		bean.setPhone(SharedPreferencesOper.getString(context,
				"mobile"));
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	/**
	 * The amount is sent as the raw text of the input, after onClick has checked that it parses
	 * and does not exceed the balance.
	 */
	private String getTouZhiHXJsonString() {
		TouZhiRequestModel request = new TouZhiRequestModel();
		TouZhiRequestBean bean = new TouZhiRequestBean();
		bean.setUserId(heXinUserId);
		bean.setUserName(heXinUserName);
		bean.setSid(SharedPreferencesOper.getString(context,
				"product_code"));
		// The product id here is the stored product_code, matching the sid field of the detail
		// request.
		bean.setTransAmt(hexin_tzje.getText().toString());
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	/**
	 * Shared by the product fetch and the list/delist request; the success codes differ, LOAD_DATA
	 * for the fetch and SXJIA for list/delist.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context,
						"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context,
						"数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			// Unpacks every section of the reply into fields before fillData, which reads them
			// directly.
			case Constants.LOAD_DATA:
				loanDetailInfo = response.getResponseObject()
						.getLoanDetailInfo();
				loanPersonInfo = response.getResponseObject()
						.getLoanPersonInfo();
				specialParams = response.getResponseObject()
						.getSpecialParams();
				userInfo = response.getResponseObject().getUserInfo();
				attachment = response.getResponseObject().getAttachment();
				investTenderList = response.getResponseObject()
						.getInvestTenderList();
				// An isUp value of "0" turns the invest button into a non-clickable "已下架" label
				// with the off background.
				if("0".equals(response.getResponseObject().getIsUp())){
					btnAppointment.setText("已下架");
					btnAppointment.setClickable(false);
					btnAppointment.setBackgroundResource(R.drawable.loan_btnbgoff);
				}
				fillData();
				break;
			// Toast text follows the product type, then the page closes; a type that is neither
			// listed nor unlisted closes with no toast.
			case SXJIA:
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
	 * Collapsible section bodies, filled in initView in the index order openOrCloseItem uses.
	 */
	private List<View> views = new ArrayList<View>();

	/**
	 * Every view except the share icon first needs a stored uid; without one the login screen
	 * opens and the click is dropped. The purchase-record row then opens the tender list and stops
	 * there.
	 */
	@Override
	public void onClick(View v) {
		if (!v.equals(right)) {
			if (TextUtils.isEmpty(SharedPreferencesOper.getString(
					context, "uid"))) {
				Intent intent = new Intent();
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				intent.setClass(context, LoginAty.class);
				startActivity(intent);
				return;
			}
			if (v.equals(hexin_cxgmjlll)) {
				Intent intent = new Intent();
				intent.setClass(context, TouBiaoListAty.class);
				startActivity(intent);
				return;
			}
		} 
		// Top-up flow: an unregistered user is registered first, a registered user without an
		// opened account gets the account page, and only a user with an opened account goes to
		// ChongZhiAty with id, name, balance and frozen amount.
		if (v.equals(btnCallFinancial)) { // 充值
			if (userInfo == null) {
				Toast.makeText(context, "数据请求错误", Toast.LENGTH_LONG).show();
			} else if ("1".equals(userInfo.getIsRegister())) {
				if ("1".equals(userInfo.getIsOpenAccount())) {
					Intent intent = new Intent();
					intent.putExtra("heXinUserId", heXinUserId);
					intent.putExtra("heXinUserName", heXinUserName);
					intent.putExtra("ky_yue", userInfo.getMoney());
					intent.putExtra("dj_jine", userInfo.getCoolAmount());
					intent.setClass(context, ChongZhiAty.class);
					startActivity(intent);
				} else {
					chongzhiHX(0);
				}
			} else {
				registInHX();
			}
		} else if (v.equals(btnAppointment)) { // 投资
			// Invest flow: loaded data, a project not marked "已结束", registration and an opened
			// account are checked in that order before the amount is validated.
			if (loanDetailInfo == null) {
				Toast.makeText(context, "数据请求错误", Toast.LENGTH_LONG).show();
			} else {
				if (loanDetailInfo.getEndTime().equals("已结束")) {
					Toast.makeText(context, "项目投资日期过期了", Toast.LENGTH_LONG).show();
				} else {
					if (userInfo.getIsRegister().equals("1")) {
						if ("1".equals(userInfo.getIsOpenAccount())) {
							if (TextUtils.isEmpty(hexin_tzje.getText()
									.toString())) {
								Toast.makeText(context, "请输入投资金额", Toast.LENGTH_LONG)
										.show();
							}else {
								// Empty or unparsable input gives the same "请输入投资金额" toast. The
								// balance is read back from hexin_yue by dropping its first and
								// last character, e.g. "￥1200.5元" becomes 1200.5; an amount of
								// 1200.5 or less passes and the invest request is sent, while 1300
								// gets the low-balance toast.
								double tzje;
								try {
									tzje = Double.parseDouble(hexin_tzje.getText().toString());
								} catch (NumberFormatException e) {
									Toast.makeText(context, "请输入投资金额", Toast.LENGTH_LONG).show();
									return;
								}
								// 输入的金额小于用户的账户余额也是可以的
								if (  tzje <= Double
										.parseDouble(hexin_yue
												.getText()
												.toString()
												.substring(
														1,
														hexin_yue.getText()
																.toString()
																.length() - 1))) {
									scrollview.scrollTo(10, 10);
									TouZhiHX();
								}else{
									Toast.makeText(context, "您的可用余额不足，请充值", Toast.LENGTH_LONG).show();									
								}								
							}
							
						} else {
							chongzhiHX(0);
						}
					} else {
						registInHX();
					}
				}
			}
		} else if (v.equals(xiangmushuomingll)) {
			// Each header sets which section index is open and hides the other two; tapping the
			// same header again leaves its section visible.
			idIndex = 0;
			openOrCloseItem();
		} else if (v.equals(fujianxinxill)) {
			idIndex = 1;
			openOrCloseItem();
		} else if (v.equals(chanpindianpingll)) {
			idIndex = 2;
			openOrCloseItem();
		}else if (v.equals(product_datailjiabun)) {//商品详细页  尾部栏目
			// The confirmation word follows the product type; for any other type it stays empty.
			String sts = "";
			
			if("已上架商品".equals(product_type)){//已上架商品			
				sts ="下架";
				
			}else if("未上架商品".equals(product_type)){	//未上架商品	
				sts ="上架";			
				
			}
					
			// The dialog cannot be cancelled by back or outside taps, so only the two buttons
			// close it, and only the confirm button sends the request.
			Dialog dialog = new AlertDialog.Builder(this)
			        .setTitle("提示")
			        .setMessage("确定"+sts+"吗?")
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
			       dialog.setCancelable(false);
			       dialog.show();
			        
		}else if (v.equals(right)) {
			ShareUtils.mController.getConfig().removePlatform(
					SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,
					SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.QZONE,
					SHARE_MEDIA.TENCENT);
			ShareUtils.mController.openShare((Activity) context, false);
		}
	}
	
	/**
	 * Sends the list/delist request; success posts SXJIA to mHandler, which toasts and closes the
	 * page.
	 */
	private void initXSData() {	
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(
					context) {
				protected void doPostExecute(String result) {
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
								HttpConstants.errorInfo = responseCommonHead
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] { "https://wx.wealth-store.example/api/productUpOrDown?param="
					+ getSXJsonString() });
		}
	}
	
	/**
	 * Builds a one-product list/delist request for the stored store and the product id kept under
	 * "sid".
	 */
	private String getSXJsonString(){
		List<ProductBean> productIds = new ArrayList<ProductBean>();	
		ProductRequest request = new ProductRequest();
		request.setTerminalType("3");
		ProductRequestModel model = new ProductRequestModel();
		
		// Listed products send operate type "2" (take down), unlisted ones "1" (put up), and any
		// other type an empty string.
		if("已上架商品".equals(product_type)){//已上架商品			
			model.setOperateType("2");
			
		}else if("未上架商品".equals(product_type)){	//未上架商品	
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
	 * Index of the section to show; -1 until a header is tapped.
	 */
	private int idIndex = -1;

	/**
	 * Shows only the view at idIndex and hides the rest; with -1 or an index past the list, all
	 * sections are hidden.
	 */
	private void openOrCloseItem() {
		for (int i = 0; i < views.size(); i++) {
			if (i == idIndex) {
				views.get(i).setVisibility(View.VISIBLE);
			} else {
				views.get(i).setVisibility(View.GONE);
			}
		}
	}

}
