/*
 * Shows an insurance product's detail screen: it reads identifiers from shared preferences,
 * fetches the product over HTTP and fills the labels, collapsible sections and attachment rows
 * from the reply. initBody calls initView, which wires the views and then calls initShare and
 * initData. The request's callback stores the parsed reply in the response field and posts a
 * message. mHandler reads that field and calls fillData, so the field must be set before the
 * LOAD_DATA message is sent. The same activity also handles sharing, a confirmed list/unlist
 * request that closes the screen on success, and a login-gated check that either reports an
 * existing claim or opens WriteBaoXianInfoAty.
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
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * The activity is the click listener for every view it registers, and onClick tells them apart by
 * comparing the clicked view with the stored fields.
 */
public class BaoXianAty extends CenterBaseActivity implements View.OnClickListener {
	private ImageView right;
	private TextView baoxian_name, baoxian_style, baoxian_qixian, baoxian_mudi,
			txt1_xh, txt2_xh, txt3_xh, txt4_xh, txt1_tese, txt1_tiaokuan,
			txt1_lipei, txt1_beizhu, txt1_baoxian, txt1_shili,
			xiangqing_tese, xiangqing_baoxian, xiangqing_shili, xiangqing_lipei,
			xiangqing_tiaokuan, xiangqing_beizhu;

	private FrameLayout diburl;
	private BaoXianInfoResponse response;
	private ResponseCommonHead responseCommonHead;
	private CheckBaoXianResponse checkBaoXianResponse;
	private String url;
	private String product_code, textP_seflcollectscale, product_name,productCode,productSource;
	private Context context;
	/**
	 * Starts at 0 and is set to 1 in onStop and never reset, so every return to the foreground
	 * after the first stop fetches the product again.
	 */
	private int reloadOnResume = 0;
	/**
	 * Index order matters: the values that onClick assigns to idIndex (0 feature, 1 coverage, 2
	 * example, 3 claims, 4 clause, 5 remark, 6 attachments, 7 review) are positions in this list,
	 * so reordering the adds below changes which section each header opens.
	 */
	private List<View> views = new ArrayList<View>();
	private LinearLayout wutong_attinfo,fujianxinxill;
	private LayoutInflater inflater;
	private LinearLayout dianping_linear1, tese_linear1, baozhang_linear1,
			toubao_linear1, lipei_linear1, tiaokuang_linear1, beizhu_linear1,
			tese_linear2, dianping_linear2, baozhang_linear2, toubao_linear2,
			lipei_linear2, tiaokuang_linear2, beizhu_linear2,detail_1;
	private TextView txt1_dianping, xiangqing_dianping;
	private String product_type;
	private TextView mshowText;
	private String loanId;
	private ScrollView scrollview;
	private String isShowNone;
	private Button product_datailjiabun,btnCallFinancial;
	private LinearLayout detail_2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		product_type = getIntent().getStringExtra("product_type");
		isShowNone = getIntent().getStringExtra("isShowNone");
		// The layout must be inflated here, before initView runs, because initView looks up every
		// widget inside it.
		inflateLaout(this, R.layout.abutment_baoxian, "BaoXianAty");

		// product_code is cached here, but CheckBaoXiaoJsonString reads the same preference again
		// when it builds its request.
		product_code = SharedPreferencesOper.getString(context,
				"product_code");
		textP_seflcollectscale = SharedPreferencesOper.getString(context,
				"textP_seflcollectscale");

		inflater = LayoutInflater.from(context);
		initView();
	}

	/** 分享授权回调 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result to the share controller's single sign-on handler for this request
		// code, if one exists, so a third-party login started from the share panel can complete;
		// other request codes are ignored.
		UMSsoHandler ssoHandler = ShareUtils.mController.getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	private void initView() {
		// The title becomes the store owner's name followed by the store suffix, or only the plain
		// store title when no owner is saved.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context,
				"store_ower"))) {
			Utility.setTitle(this, "金融门店");
		} else {
			Utility.setTitle(
					this,
					SharedPreferencesOper.getString(context, "store_ower")
							+ "的金融门店");
		}
		LinearLayout titleBar = (LinearLayout) mActivity
				.findViewById(R.id.include_titlebar);
		// The shared title bar's right icon is reused as the share button for this screen.
		right = (ImageView) titleBar.findViewById(R.id.shezhitv);
		right.setVisibility(View.VISIBLE);
		right.setImageResource(R.drawable.share_button_selector);
		right.setOnClickListener(this);

		baoxian_name = (TextView) findViewById(R.id.hexin_title);
		scrollview = (ScrollView) findViewById(R.id.scrollview);

		baoxian_style = (TextView) findViewById(R.id.hexinshow_shouyi);
		baoxian_qixian = (TextView) findViewById(R.id.hexin_tdate);

		baoxian_mudi = (TextView) findViewById(R.id.hexin_guimo);

		tese_linear1 = (LinearLayout) findViewById(R.id.tese_linear1);
		tese_linear1.setOnClickListener(this);
		tese_linear2 = (LinearLayout) findViewById(R.id.tese_linear2);

		dianping_linear1 = (LinearLayout) findViewById(R.id.dianping_linear1);
		dianping_linear1.setOnClickListener(this);
		dianping_linear2 = (LinearLayout) findViewById(R.id.dianping_linear2);

		baozhang_linear1 = (LinearLayout) findViewById(R.id.baozhang_linear1);
		baozhang_linear1.setOnClickListener(this);
		baozhang_linear2 = (LinearLayout) findViewById(R.id.baozhang_linear2);

		toubao_linear1 = (LinearLayout) findViewById(R.id.toubao_linear1);
		toubao_linear1.setOnClickListener(this);
		toubao_linear2 = (LinearLayout) findViewById(R.id.toubao_linear2);

		lipei_linear1 = (LinearLayout) findViewById(R.id.lipei_linear1);
		lipei_linear1.setOnClickListener(this);
		lipei_linear2 = (LinearLayout) findViewById(R.id.lipei_linear2);

		tiaokuang_linear1 = (LinearLayout) findViewById(R.id.tiaokuang_linear1);
		tiaokuang_linear1.setOnClickListener(this);
		tiaokuang_linear2 = (LinearLayout) findViewById(R.id.tiaokuang_linear2);

		beizhu_linear1 = (LinearLayout) findViewById(R.id.beizhu_linear1);
		beizhu_linear1.setOnClickListener(this);
		beizhu_linear2 = (LinearLayout) findViewById(R.id.beizhu_linear2);

		diburl = (FrameLayout) findViewById(R.id.diburl);

		fujianxinxill = (LinearLayout) findViewById(R.id.fujianxinxill);
		fujianxinxill.setOnClickListener(this);

		txt1_xh = (TextView) findViewById(R.id.txt1_xh);
		txt2_xh = (TextView) findViewById(R.id.txt2_xh);
		txt3_xh = (TextView) findViewById(R.id.txt3_xh);
		txt4_xh = (TextView) findViewById(R.id.txt4_xh);

		txt1_tese = (TextView) findViewById(R.id.txt1_tese);
		xiangqing_tese = (TextView) findViewById(R.id.xiangqing_tese);

		txt1_dianping = (TextView) findViewById(R.id.txt1_dianping);
		xiangqing_dianping = (TextView) findViewById(R.id.xiangqing_dianping);

		txt1_baoxian = (TextView) findViewById(R.id.txt1_baoxian);
		xiangqing_baoxian = (TextView) findViewById(R.id.xiangqing_baoxian);

		txt1_shili = (TextView) findViewById(R.id.txt1_shili);
		xiangqing_shili = (TextView) findViewById(R.id.xiangqing_shili);

		txt1_lipei = (TextView) findViewById(R.id.txt1_lipei);
		xiangqing_lipei = (TextView) findViewById(R.id.xiangqing_lipei);

		txt1_tiaokuan = (TextView) findViewById(R.id.txt1_tiaokuan);
		xiangqing_tiaokuan = (TextView) findViewById(R.id.xiangqing_tiaokuan);

		txt1_beizhu = (TextView) findViewById(R.id.txt1_beizhu);
		xiangqing_beizhu = (TextView) findViewById(R.id.xiangqing_beizhu);

		// 附件信息
		wutong_attinfo = (LinearLayout) findViewById(R.id.wutong_attinfo);

		// When the product is reported as taken down, fillData later makes this button
		// unclickable.
		btnCallFinancial = (Button)findViewById(R.id.btnCallFinancial);
		btnCallFinancial.setOnClickListener(this);

		xiangqing_tese.setOnClickListener(this);
		xiangqing_baoxian.setOnClickListener(this);
		xiangqing_shili.setOnClickListener(this);
		xiangqing_lipei.setOnClickListener(this);
		xiangqing_tiaokuan.setOnClickListener(this);
		xiangqing_beizhu.setOnClickListener(this);
		// 保险特色
		views.add(tese_linear2);

		// 赔偿范围
		views.add(baozhang_linear2);

		// 保险费示例
		views.add(toubao_linear2);

		// 理赔
		views.add(lipei_linear2);
		// 投保条款
		views.add(tiaokuang_linear2);
		// 备注
		views.add(beizhu_linear2);

		// The attachment container is index 6 and the review content is index 7, matching the
		// indexes that onClick uses for fujianxinxill and dianping_linear1.
		views.add(wutong_attinfo);
		views.add(dianping_linear2);
		
		detail_1 = (LinearLayout) findViewById(R.id.detail_1);

		product_datailjiabun = (Button) findViewById(R.id.product_datailjiabun);
		product_datailjiabun.setOnClickListener(this);
		detail_2 = (LinearLayout) findViewById(R.id.zctzll);

		// product_type comes from the launching intent. Listed and unlisted products hide detail_2
		// and label the action button with the opposite operation. Any other value hides detail_1
		// instead.
		if ("已上架商品".equals(product_type)) {
			product_datailjiabun.setText("下架");
			detail_2.setVisibility(View.GONE);

			android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Each branch replaces the scroll view's layout params with a 65dp bottom margin,
			// which keeps the scrolling content clear of the bottom bar.
			layoutParams.bottomMargin = Utility.dp2px(this, 65);
			scrollview.setLayoutParams(layoutParams);
		} else if ("未上架商品".equals(product_type)) {
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");

			android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = Utility.dp2px(this, 65);
			scrollview.setLayoutParams(layoutParams);

		} else {

			android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = Utility.dp2px(this, 65);
			scrollview.setLayoutParams(layoutParams);
			detail_1.setVisibility(View.GONE);

		}

		// This check runs after the product_type branch, so when isShowNone is "yes" the bottom
		// bar is hidden and its zero margin overrides the 65dp set above.
		if ("yes".equals(isShowNone)) {
			diburl.setVisibility(View.GONE);

			android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = Utility.dp2px(this, 0.0f);
			scrollview.setLayoutParams(layoutParams);
		}

		initShare();

		// The network request starts here. Its results reach the screen only later, through
		// mHandler.
		initData();
	}

	private void initShare() {
		// Builds the share link from values saved in preferences. fillData calls it again so the
		// link and title reflect the preferences at the moment the data arrives.
		product_name = SharedPreferencesOper.getString(context,
				"productName");

		// 获取分享的SID
		String id = SharedPreferencesOper.getString(context,
				"sid");
		String ower = SharedPreferencesOper.getString(context,
				"store_ower");
		// 获取存储store_mobile
		String mobile_number = SharedPreferencesOper.getString(context,
				"store_mobile");

		String product_type_sub = "I5";
		// Only the owner name goes through Uri.encode, because it is free text that may contain
		// spaces or non-ASCII characters; the id and mobile number are appended as they are.
		url = "http://wx.wealth-store.example/productDetial?id=" + id + "&ower=" + Uri.encode(ower)
				+ "&mobile_number=" + mobile_number + "&product_type_sub="
				+ product_type_sub;
	}

	@Override
	protected void onResume() {
		// 停止后再回到前台时重新加载
		if (reloadOnResume == 1) {
			initData();
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		// This marks the screen so that the next onResume reloads the product.
		reloadOnResume = 1;
		super.onStop();
	}

	private BaoXianInfoBean loanDetailInfo;
	private List<AttachmentBean> attachment;

	private void initData() {
		// Without a network connection nothing is sent and no message is shown.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				protected void doPostExecute(String result) {
					// An empty reply is treated as a network failure, a reply that cannot be
					// parsed as a data error, and a result code other than "1" as a failure
					// carrying the server's message.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								BaoXianInfoResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								// The error text is kept in a static field that the FAIL case of
								// mHandler reads, so it must be stored before the message is sent.
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};

			// The request parameters travel as a JSON string in the query parameter built by
			// getProductInfoJsonString.
			task.execute("http://wx.wealth-store.example/api/getLianProductInfo?param="
					+ getProductInfoJsonString());
		}
	}

	private String getProductInfoJsonString() {

		BaoXianInfoRequestModel baoXianInfoRequestModel = new BaoXianInfoRequestModel();
		// Operate and terminal types are fixed values. The product is identified by the "sid"
		// preference, the same value used in the share link and in the list/unlist request.
		baoXianInfoRequestModel.setOperateType("2");
		baoXianInfoRequestModel.setTerminalType("3");

		BaoXianInfoRequestBean baoXianInfoRequestBean = new BaoXianInfoRequestBean();

		baoXianInfoRequestBean.setPid(SharedPreferencesOper
				.getString(context, "pid"));
		baoXianInfoRequestBean.setProductId(SharedPreferencesOper
				.getString(context, "sid"));
		baoXianInfoRequestBean.setStoreId(SharedPreferencesOper
				.getString(context, "storeId"));

		// A null or empty uid is sent as an empty string, so a user who is not logged in can still
		// load the product.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "uid"))) {
			baoXianInfoRequestBean.setUserId("");
		} else {
			baoXianInfoRequestBean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		}
		baoXianInfoRequestModel.setRequestObject(baoXianInfoRequestBean);
		return JsonUtil.getJson(baoXianInfoRequestModel);
	}

	private String isNulladdStr(String stre) {
		String Strr = "";
		// Null or empty text becomes the placeholder string. isKongGone then compares against that
		// placeholder to decide whether to hide a section.
		if (TextUtils.isEmpty(stre)) {
			Strr = "暂无描述信息";
		} else {
			Strr = stre;
		}
		return Strr;
	}

	private void fillData() {
		// isUp "0" turns the call button into a disabled "taken down" label.
		if("0".equals(response.getResponseObject().getIsUp())){
			
			btnCallFinancial.setText("已下架");
			btnCallFinancial.setBackgroundResource(R.drawable.loan_btnbgoff);
			// setOnClickListener makes a view clickable again, so this only stays in effect
			// because the listener was attached earlier in initView; attaching it again later
			// would re-enable the button.
			btnCallFinancial.setClickable(false);
		}
		
		baoxian_name.setText(loanDetailInfo.getProductName());
		baoxian_style.setText(loanDetailInfo.getProductInsuTypeDesc());
		// The period is shown in months; for example, 12 is shown as "12个月", and the share
		// description below becomes "保险期限:12个月".
		baoxian_qixian.setText(loanDetailInfo.getInsurancePeriod() + "个月");

		initShare();
		ShareUtils.addShare((Activity) context, product_name,
				"保险期限:" + baoxian_qixian.getText().toString(), url);

		baoxian_mudi.setText(loanDetailInfo.getInsurancePurpose());

		txt1_xh.setText(loanDetailInfo.getIssuer());
		txt2_xh.setText(loanDetailInfo.getSuitableCroud());
		txt3_xh.setText(loanDetailInfo.getPayWay());
		txt4_xh.setText(loanDetailInfo.getBzScore());

		// Each text section shows the server's text or, when that text is empty, the placeholder.
		txt1_tese.setText(isNulladdStr(loanDetailInfo.getProductFeature()));
		txt1_dianping.setText(isNulladdStr(loanDetailInfo.getProductReview()));
		txt1_baoxian.setText(isNulladdStr(loanDetailInfo.getInsuredLiability()));
		txt1_shili.setText(isNulladdStr(loanDetailInfo.getForInstance()));
		txt1_lipei.setText(isNulladdStr(loanDetailInfo.getClaimsDescription()));
		txt1_tiaokuan.setText(isNulladdStr(loanDetailInfo.getProductClause()));
		txt1_beizhu.setText(isNulladdStr(loanDetailInfo.getRemark()));

		// Sections whose text came back empty receive the placeholder here, so both their header
		// and content row are hidden.
		isKongGone(isNulladdStr(loanDetailInfo.getProductFeature()),
				tese_linear1, tese_linear2);
		isKongGone(isNulladdStr(loanDetailInfo.getProductReview()),
				dianping_linear1, dianping_linear2);
		isKongGone(isNulladdStr(loanDetailInfo.getInsuredLiability()),
				baozhang_linear1, baozhang_linear2);
		isKongGone(isNulladdStr(loanDetailInfo.getForInstance()),
				toubao_linear1, toubao_linear2);
		isKongGone(isNulladdStr(loanDetailInfo.getClaimsDescription()),
				lipei_linear1, lipei_linear2);
		isKongGone(isNulladdStr(loanDetailInfo.getProductClause()),
				tiaokuang_linear1, tiaokuang_linear2);
		isKongGone(isNulladdStr(loanDetailInfo.getRemark()), beizhu_linear1,
				beizhu_linear2);

		Handler handler = new Handler();
		// TextView.getLineCount returns 0 until the view has been laid out, so the line-count
		// checks wait 500 ms for the new text to be measured.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				setYingXian(txt1_tese, xiangqing_tese);
				setYingXian(txt1_baoxian, xiangqing_baoxian);
				setYingXian(txt1_shili, xiangqing_shili);
				setYingXian(txt1_lipei, xiangqing_lipei);
				setYingXian(txt1_tiaokuan, xiangqing_tiaokuan);
				setYingXian(txt1_beizhu, xiangqing_beizhu);

			}
		}, 500);

		// Attachment rows are added only while the container is empty, so a reload from onResume
		// does not add them a second time.
		if (wutong_attinfo.getChildCount() <= 0) {
			// 附件信息
			for (int i = 0; i < attachment.size(); i++) {
				final AttachmentBean attchmentBean = attachment.get(i);
				View attchView = inflater.inflate(
						R.layout.wutong_attachment_item, null);
				TextView titleView = (TextView) attchView
						.findViewById(R.id.wutongatt_name);
				final TextView wutongatt_savepath = (TextView) attchView
						.findViewById(R.id.wutongatt_savepath);
				final Button downloadBtn = (Button) attchView
						.findViewById(R.id.wutongatt_download);
				// The tag holds the download state: "" means idle or failed, "loading" means a
				// download is in progress, and "open" means the file was saved and its path is
				// held in wutongatt_savepath.
				downloadBtn.setTag("");
				downloadBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// A click is ignored while the label is "下载" and the tag is "loading".
						// When the label is "打开" and the tag is "open", the saved file is opened.
						// Every other combination starts a download.
						if (downloadBtn.getText().equals("下载")
								&& downloadBtn.getTag().equals("loading")) {
							// 正在下载，忽略点击
						} else if (downloadBtn.getText().equals("打开")
								&& downloadBtn.getTag().equals("open")) {
							Intent intent = OpenfileFunction
									.openFile(wutongatt_savepath.getText()
											.toString());
							startActivity(intent);
						} else {

							// The tag is set to "loading" before the download starts, so a
							// repeated tap while it runs falls into the ignore branch.
							downloadBtn.setTag("loading");
							new DownLoadAttachmentUtil(context,
									attchmentBean.getAttachname(),
									new DownLoadAttachmentUtil.DownLoadAttachmentListener() {

										@Override
										public void downloadProgresslistener(
												Integer progress) {

										}

										@Override
										public void downloadlistener(
												boolean isfinshed,
												String filePath) {
											if (isfinshed) {

												ShowMessage
														.displayToast(context,
																"下载完成，请点击打开");
												downloadBtn.setText("打开");
												downloadBtn.setTag("open");
												wutongatt_savepath
														.setText(filePath);

											} else {
												ShowMessage.displayToast(
														context, "下载失败！");
												// On failure the tag is reset but the label is kept,
												// so the next tap tries the download again.
												downloadBtn.setTag("");
											}
										}
									}).execute(attchmentBean.getAttachpath());
						}

					}
				});
				titleView.setText(attchmentBean.getAttachname());
				wutong_attinfo.addView(attchView);
			}
			// With no attachments, both the attachment header and its container are hidden.
			if (attachment.size() == 0) {
				fujianxinxill.setVisibility(View.GONE);
				wutong_attinfo.setVisibility(View.GONE);
			}
		}
	}

	private void isKongGone(Object obj, LinearLayout linear_title,
			LinearLayout linear_content) {

		// This only ever hides the two rows and never makes them visible again. Because the
		// callers pass isNulladdStr output, empty text reaches it as the placeholder rather than
		// as null.
		if (obj == null) {
			linear_title.setVisibility(View.GONE);
			linear_content.setVisibility(View.GONE);
		} else if (((String) obj).equals("暂无描述信息")) {
			linear_title.setVisibility(View.GONE);
			linear_content.setVisibility(View.GONE);
		}
	}

	/**
	 * 文本不少于100行时显示详细按钮，否则隐藏
	 * 
	 * @param txt
	 * @param xiangqing
	 */
	public void setYingXian(TextView txt, TextView xiangqing) {
		// The detail toggle stays hidden below 100 lines; for example, a 40-line text hides it,
		// while a 120-line text shows it.
		if (txt.getLineCount() < 100) {

			xiangqing.setVisibility(View.GONE);

		} else {
			xiangqing.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 在5行与100行之间展开或收起文本
	 * 
	 * @param txt
	 * @param xiangqing
	 */
	public void moshi(TextView xiangqing, TextView txt) {
		// This toggles only from exactly 5 visible lines labelled "详细" to a 100-line limit
		// labelled "收起", or back again when more than 5 lines are showing. Any other combination
		// of label and line count leaves the text unchanged.
		if (xiangqing.getText().toString().equals("详细")
				&& txt.getLineCount() == 5) {
			txt.setMaxLines(100);
			xiangqing.setText("收起");
		} else if (xiangqing.getText().toString().equals("收起")
				&& txt.getLineCount() > 5) {
			txt.setMaxLines(5);
			xiangqing.setText("详细");
		}
	}

	/**
	 * This is a position in views. It stays -1 until a section header is clicked.
	 */
	private int idIndex = -1;

	@Override
	public void onClick(View v) {
		// The detail toggles expand or collapse their text, and the section headers pick which
		// content row in views is shown. The share icon, the list button and the call button are
		// handled in the final branch.
		if (v.equals(xiangqing_shili)) {
			// 弹开理赔示例
			moshi(xiangqing_shili, txt1_shili);
		} else if (v.equals(xiangqing_baoxian)) {
			moshi(xiangqing_baoxian, txt1_baoxian);
		} else if (v.equals(xiangqing_tese)) {
			moshi(xiangqing_tese, txt1_tese);
		} else if (v.equals(xiangqing_beizhu)) {
			moshi(xiangqing_beizhu, txt1_beizhu);
		} else if (v.equals(xiangqing_lipei)) {
			moshi(xiangqing_lipei, txt1_lipei);
		} else if (v.equals(xiangqing_tiaokuan)) {
			moshi(xiangqing_tiaokuan, txt1_tiaokuan);
		} else if (v.equals(tese_linear1)) {
			// 隐藏所有内嵌布局，然后展示出对应
			idIndex = 0;
			// Each header sets its index in views and then shows only that section's content row.
			openOrCloseItem();
		} else if (v.equals(dianping_linear1)) {
			idIndex = 7;
			openOrCloseItem();
		} else if (v.equals(baozhang_linear1)) {
			idIndex = 1;
			openOrCloseItem();
		} else if (v.equals(toubao_linear1)) {
			idIndex = 2;
			openOrCloseItem();
		} else if (v.equals(lipei_linear1)) {
			idIndex = 3;
			openOrCloseItem();
		} else if (v.equals(tiaokuang_linear1)) {
			idIndex = 4;
			openOrCloseItem();
		} else if (v.equals(beizhu_linear1)) {
			idIndex = 5;
			openOrCloseItem();
		} else if (v.equals(fujianxinxill)) {
			idIndex = 6;// 跳到附件信息
			openOrCloseItem();
		} else {
			// The listed platforms are removed from the share panel every time, before it opens.
			if (v.equals(right)) {
				// 点击后进行分享
				ShareUtils.mController.getConfig().removePlatform(
						SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,
						SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.QZONE,
						SHARE_MEDIA.TENCENT);
				ShareUtils.mController.openShare((Activity) context, false);
				return;
			} else if (v.equals(product_datailjiabun)) {
				// 弹出对话框
				String sts = "";
				// The dialog text uses the same product_type mapping as the button label set in
				// initView.
				if ("已上架商品".equals(product_type)) {
					sts = "下架";
				} else if ("未上架商品".equals(product_type)) {
					sts = "上架";
				}

				Dialog dialog = new AlertDialog.Builder(this).setTitle("提示")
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
								// The list/unlist request is sent only after the user confirms in
								// the dialog.
								initXSData();
							}
						}).create();
				dialog.setCancelable(false);// 点击外部不让弹出框消失
				dialog.show();
				return;
			}

			// Among the registered views, only btnCallFinancial gets this far, so the login check
			// applies only to that button.
			if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "uid"))) {
				Toast.makeText(context, "您还未登陆，请登陆", android.widget.Toast.LENGTH_LONG)
						.show();

				Intent intent = new Intent();
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				intent.setClass(context, LoginAty.class);
				startActivity(intent);

			} else {
				if (v.equals(btnCallFinancial)) {
					PangDuan();
				}
			}
		}
	}

	private void initXSData() {
		// This is the same pattern as initData, but a successful reply posts SXJIA so that the
		// screen shows a result and closes.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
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
			task.execute("https://wx.wealth-store.example/api/productUpOrDown?param="
					+ getSXJsonString());
		}
	}

	private String getSXJsonString() {
		List<ProductBean> productIds = new ArrayList<ProductBean>();
		ProductRequest productRequest = new ProductRequest();
		productRequest.setTerminalType("3");
		ProductRequestModel productRequestModel = new ProductRequestModel();
		// Listed products send "2", unlisted products send "1", and any other product_type sends
		// an empty operate type.
		if ("已上架商品".equals(product_type)) {
			productRequestModel.setOperateType("2");
		} else if ("未上架商品".equals(product_type)) {
			productRequestModel.setOperateType("1");
		} else {
			productRequestModel.setOperateType("");
		}

		productRequestModel.setStoreId(SharedPreferencesOper.getString(context,
				"storeId"));

		// The request carries a one-element product list identified by the "sid" preference, with
		// the name fields left empty.
		ProductBean productBean = new ProductBean();
		productBean.setProductId(SharedPreferencesOper
				.getString(context, "sid"));
		productBean.setProductName("");
		productBean.setProductShortName("");
		productIds.add(productBean);

		productRequestModel.setProductIds(productIds);

		productRequest.setRequestObject(productRequestModel);

		return JsonUtil.getJson(productRequest);
	}

	private String productId = "";

	/**
	 * This message code is posted only by initXSData and handled only by mHandler.
	 */
	private final int SXJIA = 2302;
	/**
	 * All of the screen's product-loading and list/unlist replies come back through this handler
	 * on the main thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The product and its attachment list are copied out of the reply first, because
			// fillData reads them from these fields.
			case Constants.LOAD_DATA:
				// 显示数据
				loanDetailInfo = response.getResponseObject().getProduct();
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
			case SXJIA:
				if ("已上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "下架成功!");
				} else if ("未上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "上架成功!");

				}
				// After a successful list or unlist, the screen closes.
				finish();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * This handler receives only the replies from the PangDuan check and uses the same result
	 * codes as mHandler.
	 */
	private Handler checkBaoXianHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// isExist "1" means the user already holds this product, so only a toast is shown.
				// Otherwise the proposal form opens, prefilled from the loaded product.
				if (checkBaoXianResponse.getResponseObject().getIsExist()
						.equals("1")) {
					Toast.makeText(context, "您已经领取过了", Toast.LENGTH_LONG).show();
				} else {
					// 保险建议书
					Intent in = new Intent();
					in.setClass(context, WriteBaoXianInfoAty.class);
					in.putExtra("productCode", loanDetailInfo.getProductCode());
					in.putExtra("productSource", loanDetailInfo.getProductSource());
					in.putExtra("productName", loanDetailInfo.getProductName());
					in.putExtra("insPeriod", loanDetailInfo.getInsurancePeriod());
					in.putExtra("amount", loanDetailInfo.getInsuranceAmount());
					in.putExtra("premium", loanDetailInfo.getPremium());
					startActivity(in);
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
			default:
				break;
			}
		}
	};

	private void PangDuan() {

		// The check runs only with a network connection. Its reply goes to checkBaoXianHandler
		// rather than to mHandler.
		if (CheckNetWork.isNetWork(context)) {

			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						checkBaoXianHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						checkBaoXianResponse = JsonUtil.readValue(result,
								CheckBaoXianResponse.class);
						if (checkBaoXianResponse == null) {
							checkBaoXianHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(checkBaoXianResponse.getResultCode())) {
								checkBaoXianHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = checkBaoXianResponse
										.getErrorMessage();
								checkBaoXianHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The request is built from the logged-in uid and the saved product_code.
			task.execute("http://wx.wealth-store.example/api/isGetLianInsurance?param="
					+ CheckBaoXiaoJsonString());
		}

	}
	
	
	private String CheckBaoXiaoJsonString() {
		CheckBaoXiaoRequestModel checkBaoXiaoRequestModel = new CheckBaoXiaoRequestModel();

		CheckBaoXiaoBean checkBaoXiaoBean = new CheckBaoXiaoBean();
		checkBaoXiaoBean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		checkBaoXiaoBean.setProductCode(SharedPreferencesOper.getString(context, "product_code"));
		// The product source is a fixed value, not taken from the loaded product.
		checkBaoXiaoBean.setProductSource("lianlife");
		
		checkBaoXiaoRequestModel.setRequestObject(checkBaoXiaoBean);

		return JsonUtil.getJson(checkBaoXiaoRequestModel);
	}
	

	private void openOrCloseItem() {
		// This works like an accordion: it shows only the entry at idIndex and hides every other
		// section. Clicking the same header again leaves it open, and with idIndex 3 only
		// lipei_linear2 stays visible.
		for (int i = 0; i < views.size(); i++) {
			if (i == idIndex) {
				views.get(i).setVisibility(View.VISIBLE);
			} else {
				views.get(i).setVisibility(View.GONE);
			}
		}
	}
}
