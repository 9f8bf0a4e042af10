/*
 * Shows one product's details, lets a store owner list or delist it, and sends a user to an
 * external platform to recharge or invest. Every network call follows one pattern: an
 * HttpRequestAsynTask fetches a URL whose param is a JSON request and maps the result to a
 * message. An empty result, an unparsable result, result code "1" and any other code each get
 * their own message, and a Handler created with the activity turns it into toasts, screen updates
 * or navigation. A product load fills the screen through fillData, which also rebuilds the share
 * link and the list of sections that openOrCloseItem switches between. The recharge and invest
 * buttons set tag first, then either register the user or confirm and call WTct, which reads tag
 * to pick the endpoint and the web view title.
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
import android.text.Html;
import android.text.Spanned;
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

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.ProductBean;
import com.alveren.standardwealth.bean.ProductRequest;
import com.alveren.standardwealth.bean.ProductRequestModel;
import com.alveren.standardwealth.bean.Sid;
import com.alveren.standardwealth.bean.WTCZTZRequest;
import com.alveren.standardwealth.bean.WTCZTZRequestModel;
import com.alveren.standardwealth.bean.WTRegistRequest;
import com.alveren.standardwealth.bean.WTRegistRequestModel;
import com.alveren.standardwealth.bean.WTRegistResponse;
import com.alveren.standardwealth.bean.WTResponseAttchmentBean;
import com.alveren.standardwealth.bean.WTResponseUserInfo;
import com.alveren.standardwealth.bean.WuTongBean;
import com.alveren.standardwealth.bean.WuTongRequest;
import com.alveren.standardwealth.bean.WuTongResponse;
import com.alveren.standardwealth.bean.chongzhiHXResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.OpenfileFunction;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.HorizontalProgresView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class WutongAty extends CenterBaseActivity implements View.OnClickListener{

	/**
	 * Holds this activity so anonymous listeners and tasks can reach it; set in initBody, so it is
	 * null before that runs.
	 */
	private Context context;
	private TextView wutong_invmy, wutong_title, wutongshow_shouyi, wutong_tdate,
			wutong_invstart, wutong_shengyuqixiantv, wutong_fuxistyle,wutong_dbxx,wutong_glfjsxx,
			wutong_youhuiinfo, wutong_chanpinname, wutong_zijinyt,wutong_dyxx,wutong_ctnum,
			wutong_chanpindianping, wutong_xmtd, wutong_glfjs, wutong_db,wutong_xmtdxx,
			wutong_dy,wutong_grdkht,wutong_bjdcfwxy,wutong_wtlczrxy,wutong_dizengmoney,wutong_avlmoney;
	private LinearLayout wutong_attinfo, chanpinjieshao, chanpinxiangqing, anquanbaozhang,fujianxinxill,chanpinxiangqingll,anquanbaozhangll;
	private RelativeLayout chanpinjieshaorl,chanpindianpingrl;
	private LinearLayout chanpindianping;

	private Button wutong_btnCallFinancial, wutong_btnAppointment,touzilistll,product_datailjiabun;
	private ImageView right;
	private WuTongResponse response;
	private FrameLayout dibufl;
	private WuTongBean wuTongBean;
	private LayoutInflater inflater;
	private ScrollView scrollView;
	private ResponseCommonHead responseCommonHead;
	private HorizontalProgresView horizontalprogresview;
	/**
	 * Every content section that fillData found non-empty, in screen order; openOrCloseItem shows
	 * only the clicked one of these and hides the rest. Items are appended on each fillData call.
	 */
	private List<View> views = new ArrayList<View>();
	/**
	 * Becomes true once fillData opens the first non-empty section, so later sections in the same
	 * pass are not also forced visible.
	 */
	private boolean isShowOneItem;
	/**
	 * product_type "已上架商品" (listed) or "未上架商品" (not listed) picks the take-down or put-up button
	 * and the operate type; any other value hides that bar. isRegistTag "1" lets the recharge and
	 * invest buttons skip registration; it comes from the product response or a successful
	 * registration. isShowNone "yes" hides the bottom bar.
	 */
	private String product_type,isRegistTag,isShowNone;
	/**
	 * Stays 0 until the first onStop, so onResume reloads only when the user comes back to the
	 * screen, not on the first resume after initBody has already loaded.
	 */
	private int mark = 0;
	/**
	 * Message code posted to mHandler after a successful list or delist request; case labels in
	 * one switch must differ, so it cannot equal any Constants code handled there.
	 */
	private final int SXJIA = 2302;

	/**
	 * Only defers to the base class; the screen is built in initBody.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Reads the intent extras before initView, which branches on them, and creates the inflater
	 * that fillData needs for attachment rows. The layout must be inflated before initView looks
	 * views up, and initView must bind views before the response from initData can reach fillData.
	 */
	@Override
	protected void initBody() {
		context = this;
		product_type = getIntent().getStringExtra("product_type");
		isShowNone = getIntent().getStringExtra("isShowNone");
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflateLaout(this, R.layout.abutment_wutong, "WutongAty");
		initView();
		initData();

	}

	/**
	 * Forwards the result to the share controller's single sign-on handler for that request code,
	 * so a login started from the share panel can finish; request codes with no handler are
	 * ignored.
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

	@Override
	protected void onResume() {
		super.onResume();
		// After the first stop, every return to the screen fetches the product again; fillData
		// clears attachment rows before rebuilding them.
		if (mark == 1) {
			
				initData();
			
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		mark = 1;
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// 判断有网没网
		if (CheckNetWork.isNetWork(context)) {

			// With no network nothing is sent and no message is shown. An empty result is treated
			// as a network failure, a null parse as bad JSON, result code "1" as success, and any
			// other code stores the server message in the shared HttpConstants.errorInfo for the
			// FAIL toast.
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								WuTongResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								// Only the first loan is shown; a success response must carry at
								// least one loan and the user info, or this line throws.
								wuTongBean = response.getResponseObject()
										.getLoans().get(0);
								userInfo = response.getResponseObject()
										.getUserInfo();
								// This flag decides later whether the recharge and invest buttons
								// register the user first or go straight to the confirm dialog.
								isRegistTag = userInfo.getIsRegister();
								Log.i("TAG", "isRegistTag"+isRegistTag);
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("https://wx.storeapp.example/api/"
					+ "getWuTongProductInfo?param=" + getWTJsonString());
		}

	}

	/**
	 * 查询请求参数
	 * 
	 * @return
	 */
	private String getWTJsonString() {
		// Builds the product query: user id from "uid", sid from "product_code" and product id
		// from "wutong_sid", all read from SharedPreferences, plus terminal type "3".
		WuTongRequest request = new WuTongRequest();

		Sid sid = new Sid();
		sid.setUserId(SharedPreferencesOper.getString(context, "uid"));
		sid.setSid(SharedPreferencesOper.getString(context, "product_code"));
		sid.setProductId(SharedPreferencesOper.getString(context, "wutong_sid"));// 悟通ID
		request.setRequestObject(sid);

		request.setTerminalType("3");

		return JsonUtil.getJson(request);
	}

	/**
	 * Created as a field, so it is bound to the main thread that builds the activity and runs
	 * every message there, which lets task results touch views. Besides the shared codes it
	 * handles SXJIA.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(WutongAty.this, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				// 解析数据出错

				ShowMessage.displayToast(WutongAty.this, "数据解析出错!");
				break;
			case Constants.LOAD_DATA:
				// 刷新

				fillData();

				break;
			case Constants.FAIL:
				ShowMessage.displayToast(WutongAty.this, "提示："
						+ HttpConstants.errorInfo);
				break;
			// A successful status change ends the screen; the toast follows product_type, so a
			// listed product reports taken down and an unlisted one put up, and any other type
			// shows no toast.
			case SXJIA:
				if ("已上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "下架成功!");
				} else if ("未上架商品".equals(product_type)) {
					ShowMessage.displayToast(context, "上架成功!");
				}
				WutongAty.this.finish();
				break;

			default:
				break;
			}

		};
	};

	/**
	 * Runs on the main thread after a successful load and copies wuTongBean, userInfo and response
	 * into the views. It also rebuilds the share entry, works out the remaining days and decides
	 * which of the review, introduction, details, security and attachment sections show, checked
	 * in that order.
	 */
	private void fillData() {
		wutong_title.setText(wuTongBean.getTitle());
		wutongshow_shouyi.setText(wuTongBean.getInterest());
		// Sets the share text before initShare so the shared message carries the rate; an interest
		// of "8.5" gives "预期收益率：8.5%".
		contentStr = "预期收益率：" + wuTongBean.getInterest() + "%";
		initShare();
		wutong_tdate.setText(wuTongBean.getDays() + " 天");
		wutong_invstart.setText(wuTongBean.getQidian() + " 元");
		// These two values are only logged here; initShare reads the same keys again for the link.
		String fengxian = SharedPreferencesOper.getString(context,
				"wutong_recomFirst");
		Log.i("TAG", "风险:" + fengxian);
		String shouyi = SharedPreferencesOper.getString(context,
				"wutong_recomSecond");
		Log.i("TAG", "收益:" + shouyi);

		// The end date is parsed as yyyy-MM-dd at local midnight, and the millisecond gap to now
		// is divided down to whole days, dropping the fraction. With now 9.5 days before that
		// midnight the text reads "9 天". An unparsable date falls back to now and shows 0, and
		// Math.abs makes a past date show as a positive count.
		String wutongEndTime = wuTongBean.getEndtime();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		try {
			date = df.parse(wutongEndTime);
		} catch (ParseException e) {
			e.printStackTrace();
			date = new Date();
		}
		long newDate = date.getTime();
		long nowDate = Calendar.getInstance().getTimeInMillis();
		long dat = newDate - nowDate;// 相差的毫秒值
		wutong_shengyuqixiantv.setText((Math.abs(dat / 1000 / 60 / 60 / 24))
				+ " 天");
		wutong_fuxistyle.setText(wuTongBean.getMethod());
		wutong_youhuiinfo.setText(wuTongBean.getPreferential());
		wutong_avlmoney.setText("￥" + userInfo.getMoney());
		wutong_dizengmoney.setText("￥" + wuTongBean.getIncr_money());
		wutong_ctnum.setText(wuTongBean.getBidnum()+" 人");
		wutong_invmy.setText("￥" + wuTongBean.getSum());
		// Progress arrives as a string parsed by Float.valueOf, so it must be numeric; null or
		// text such as "abc" throws.
		horizontalprogresview.setProgress(Float.valueOf(wuTongBean
				.getProgress()));
		// When a review exists it is opened unconditionally and sets isShowOneItem, so no later
		// section is opened in this pass.
		if (TextUtils.isEmpty(response.getResponseObject().getProductReview())) {
			chanpindianpingrl.setVisibility(View.GONE);
			chanpindianping.setVisibility(View.GONE);
		} else {
			isShowOneItem = true;
			wutong_chanpindianping.setText(response.getResponseObject()
					.getProductReview());
			views.add(chanpindianping);
			chanpindianping.setVisibility(View.VISIBLE);
		}
		String titleStr = wuTongBean.getTitle();
		String zijinStr = wuTongBean.getZijinyongtu();
		// Same rule for the next three sections: with both fields empty the section and its header
		// are hidden; otherwise it joins views and opens only if no earlier one did. Null fields
		// become "" before Html.fromHtml, and joining the Spanned with the label keeps its text
		// but not its styling.
		if (TextUtils.isEmpty(titleStr) && TextUtils.isEmpty(zijinStr)) {
			chanpinjieshaorl.setVisibility(View.GONE);
			chanpinjieshao.setVisibility(View.GONE);
		} else {
			if (!isShowOneItem) {
				isShowOneItem = true;
				chanpinjieshao.setVisibility(View.VISIBLE);
			}
			views.add(chanpinjieshao);
			Spanned text_cpmc = Html.fromHtml(titleStr == null ? "" : titleStr);
			wutong_chanpinname.setText("产品名称:  " + text_cpmc);
			Spanned text_zjyt = Html.fromHtml(zijinStr == null ? "" : zijinStr);
			wutong_zijinyt.setText("资金用途:  " + text_zjyt);
		}
		String tedianStr = wuTongBean.getTedian();
		String intrStr = wuTongBean.getIntroduce();
		if (TextUtils.isEmpty(tedianStr) && TextUtils.isEmpty(intrStr)) {
			chanpinxiangqingll.setVisibility(View.GONE);
			chanpinxiangqing.setVisibility(View.GONE);
		} else {
			if (!isShowOneItem) {
				isShowOneItem = true;
				chanpinxiangqing.setVisibility(View.VISIBLE);
			}
			views.add(chanpinxiangqing);
			Spanned text_xmtd = Html.fromHtml(tedianStr == null ? "" : tedianStr);
			wutong_xmtd.setText("项目特点:  " + text_xmtd);
			Spanned text_glfjs = Html.fromHtml(intrStr == null ? "" : intrStr);
			wutong_glfjs.setText("关联方介绍:  " + text_glfjs);
		}
		String dabaStr = wuTongBean.getDanbao();
		String diyaStr = wuTongBean.getDiya();
		if (TextUtils.isEmpty(dabaStr) && TextUtils.isEmpty(diyaStr)) {
			anquanbaozhangll.setVisibility(View.GONE);
			anquanbaozhang.setVisibility(View.GONE);
		} else {
			if (!isShowOneItem) {
				isShowOneItem = true;
				anquanbaozhang.setVisibility(View.VISIBLE);
			}
			views.add(anquanbaozhang);
			Spanned text_db = Html.fromHtml(dabaStr == null ? "" : dabaStr);
			wutong_db.setText("担保:  " + text_db);
			Spanned text_dy = Html.fromHtml(diyaStr == null ? "" : diyaStr);
			wutong_dy.setText("抵押:  " + text_dy);
		}
		List<WTResponseAttchmentBean> attchmentBeans = response
				.getResponseObject().getAttachment();
		// Clears earlier rows first so a reload after onResume does not list each attachment
		// twice.
		if (wutong_attinfo.getChildCount() > 0) {
			wutong_attinfo.removeAllViews();
		}
		// Attachments join views when there is at least one; with none, both the header and the
		// container are hidden.
		if (attchmentBeans != null && attchmentBeans.size() > 0) {
			if (!isShowOneItem) {
				isShowOneItem = true;
				wutong_attinfo.setVisibility(View.VISIBLE);
			}
			views.add(wutong_attinfo);
		} else {
			fujianxinxill.setVisibility(View.GONE);
			wutong_attinfo.setVisibility(View.GONE);
		}
		// Each row gets its own final copies of the bean, the path view and the button, so every
		// click listener works on its own attachment.
		for (int i = 0; attchmentBeans != null && i < attchmentBeans.size(); i++) {
			final WTResponseAttchmentBean atbean = attchmentBeans.get(i);
			View attchView = inflater.inflate(R.layout.wutong_attachment_item,
					null);
			TextView titleView = (TextView) attchView
					.findViewById(R.id.wutongatt_name);
			final TextView wutongatt_savepath = (TextView) attchView
					.findViewById(R.id.wutongatt_savepath);
			final Button downloadBtn = (Button) attchView
					.findViewById(R.id.wutongatt_download);
			// Tag and text together hold the button's state: tag "" means ready to download,
			// "loading" means a download is running, and tag "open" with text "打开" means the file
			// is saved at the path held in wutongatt_savepath.
			downloadBtn.setTag("");
			downloadBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A click while the text is "下载" and the tag is "loading" does nothing, which
					// stops a second download of the same file. A click in the open state opens
					// the saved file; any other click downloads atbean's path under the
					// attachment's name.
					if (!(downloadBtn.getText().equals("下载") && downloadBtn
							.getTag().equals("loading"))) {
						if (downloadBtn.getText().equals("打开")
								&& downloadBtn.getTag().equals("open")) {
							context.startActivity(OpenfileFunction
									.openFile(wutongatt_savepath.getText()
											.toString()));
						} else {
							downloadBtn.setTag("loading");
							new DownLoadAttachmentUtil(
									context,
									atbean.getAttachname(),
									new DownLoadAttachmentUtil.DownLoadAttachmentListener() {

										@Override
										public void downloadlistener(
												boolean isfinshed,
												String filePath) {
											// On success the button moves to the open state and
											// keeps the path for the next click; on failure the
											// tag returns to "" so the next click retries.
											// Progress updates are ignored.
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
												downloadBtn.setTag("");
											}
										}

										@Override
										public void downloadProgresslistener(
												Integer progress) {
										}

									}).execute(atbean.getAttachpath());
						}
					}
				}
			});

			titleView.setText(atbean.getAttachname());

			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			// Each row fills the container's width and wraps its height.
			wutong_attinfo.addView(attchView, params2);
		}
	}

	/**
	 * Binds views and listeners, then shapes the bottom area by product_type and isShowNone, so
	 * initBody must have read those extras first. The title shows "金融门店", prefixed by the stored
	 * owner name when there is one.
	 */
	private void initView() {
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))) {
			Utility.setTitle(this, "金融门店");
		}else {
			Utility.setTitle(this, SharedPreferencesOper.getString(context, "store_ower")+"的金融门店");
		}
		// The share icon sits in the included title bar, so it is found inside that bar rather
		// than in the page.
		right = (ImageView) ((LinearLayout) mActivity.findViewById(R.id.include_titlebar))
				.findViewById(R.id.shezhitv);
		right.setVisibility(View.VISIBLE);
		right.setImageResource(R.drawable.share_button_selector);
		right.setOnClickListener(this);
		wutong_title = (TextView) findViewById(R.id.wutong_title);
		wutongshow_shouyi = (TextView) findViewById(R.id.wutongshow_shouyi);
		wutong_tdate = (TextView) findViewById(R.id.wutong_tdate);
		dibufl = (FrameLayout) findViewById(R.id.dibufl);
		wutong_invstart = (TextView) findViewById(R.id.wutong_invstart);
		wutong_shengyuqixiantv = (TextView) findViewById(R.id.wutong_shengyuqixiantv);
		wutong_youhuiinfo = (TextView) findViewById(R.id.wutong_youhuiinfo);
		wutong_chanpinname = (TextView) findViewById(R.id.wutong_chanpinname);
		wutong_zijinyt = (TextView) findViewById(R.id.wutong_zijinyt);
		wutong_avlmoney = (TextView) findViewById(R.id.wutong_avlmoney);
		wutong_chanpindianping = (TextView) findViewById(R.id.wutong_chanpindianping);
		wutong_invmy = (TextView) findViewById(R.id.wutong_invmy);
		touzilistll=(Button) findViewById(R.id.touzilistll);
		touzilistll.setOnClickListener(this);
		wutong_xmtdxx=(TextView) findViewById(R.id.wutong_xmtdxx);
		wutong_glfjsxx=(TextView) findViewById(R.id.wutong_glfjsxx);
		wutong_dbxx=(TextView) findViewById(R.id.wutong_dbxx);
		wutong_dyxx=(TextView) findViewById(R.id.wutong_dyxx);
		wutong_ctnum=(TextView) findViewById(R.id.wutong_ctnum);
		wutong_dizengmoney=(TextView) findViewById(R.id.wutong_dizengmoney);
		wutong_xmtdxx.setOnClickListener(this);
		wutong_glfjsxx.setOnClickListener(this);
		wutong_dbxx.setOnClickListener(this);
		wutong_dyxx.setOnClickListener(this);
		wutong_xmtd = (TextView) findViewById(R.id.wutong_xmtd);
		wutong_fuxistyle = (TextView) findViewById(R.id.wutong_fuxistyle);
		wutong_glfjs = (TextView) findViewById(R.id.wutong_glfjs);
		wutong_db = (TextView) findViewById(R.id.wutong_db);
		wutong_dy = (TextView) findViewById(R.id.wutong_dy);
		wutong_grdkht = (TextView) findViewById(R.id.wutong_grdkht);
		wutong_bjdcfwxy = (TextView) findViewById(R.id.wutong_bjdcfwxy);
		wutong_wtlczrxy = (TextView) findViewById(R.id.wutong_wtlczrxy);
		chanpinjieshaorl = (RelativeLayout) findViewById(R.id.chanpinjieshaorl);
		chanpinxiangqingll = (LinearLayout) findViewById(R.id.chanpinxiangqingll);
		anquanbaozhangll = (LinearLayout) findViewById(R.id.anquanbaozhangll);
		fujianxinxill = (LinearLayout) findViewById(R.id.fujianxinxill);
		chanpinjieshao = (LinearLayout) findViewById(R.id.chanpinjieshao);
		chanpindianping=(LinearLayout) findViewById(R.id.chanpindianping);
		chanpinxiangqing = (LinearLayout) findViewById(R.id.chanpinxiangqing);
		anquanbaozhang = (LinearLayout) findViewById(R.id.anquanbaozhang);
		chanpindianpingrl=(RelativeLayout) findViewById(R.id.chanpindianpingrl);
		detail_1=(LinearLayout) findViewById(R.id.detail_1);
		product_datailjiabun=(Button) findViewById(R.id.product_datailjiabun);
		product_datailjiabun.setOnClickListener(this);
		detail_2=(LinearLayout) findViewById(R.id.zctzll);
		
		horizontalprogresview = (HorizontalProgresView) findViewById(R.id.horizontalprogresview);
		chanpinjieshaorl.setOnClickListener(this);
		chanpinxiangqingll.setOnClickListener(this);
		anquanbaozhangll.setOnClickListener(this);
		fujianxinxill.setOnClickListener(this);
		wutong_grdkht.setOnClickListener(this);
		wutong_bjdcfwxy.setOnClickListener(this);
		wutong_wtlczrxy.setOnClickListener(this);
		chanpindianpingrl.setOnClickListener(this);
		wutong_btnCallFinancial = (Button) findViewById(R.id.wutong_btnCallFinancial);
		wutong_btnAppointment = (Button) findViewById(R.id.wutong_btnAppointment);
		wutong_btnCallFinancial.setOnClickListener(this);
		wutong_btnAppointment.setOnClickListener(this);
		wutong_attinfo = (LinearLayout) findViewById(R.id.wutong_attinfo);
		scrollView = (ScrollView) findViewById(R.id.wutong_scrollview);
		// A listed product gets "下架" (take down) and an unlisted one "上架" (put up), both hiding
		// the zctzll block; any other type hides detail_1 instead. Each case gives the scroll view
		// a 65 dp bottom margin to clear the bottom bar. New LayoutParams replace the old ones
		// whole, so only the width, height and margin set here apply.
		if ("已上架商品".equals(product_type)) {
			product_datailjiabun.setText("下架");
			detail_2.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = Utility.dp2px(this, 65);
			scrollView.setLayoutParams(layoutParams);
		} else if ("未上架商品".equals(product_type)) {
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = Utility.dp2px(this, 65);
			scrollView.setLayoutParams(layoutParams);
		} else{
			detail_1.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = Utility.dp2px(this, 65);
			scrollView.setLayoutParams(layoutParams);
		}
		// "yes" hides the bottom frame and drops the margin to 0, overriding the margin set just
		// above.
		if ("yes".equals(isShowNone)) {
			dibufl.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = Utility.dp2px(this, 0);
			scrollView.setLayoutParams(layoutParams);
		}
		// Runs before data arrives, so this first share entry carries only the default content
		// text; fillData calls initShare again once the rate is known.
		initShare();// 初始化分享
	}

	private LinearLayout detail_2,detail_1;
	private String product_name = "";
	// 分享
	private void initShare() {
		// Reads the stored product name, sid, product code, owner, mobile and recommendation
		// values and registers a share entry with that title, contentStr and the built link.
		// Called from initView and fillData, so the later call decides what the share panel sends.
		product_name = SharedPreferencesOper.getString(context, "textP_Name");
		String sid = SharedPreferencesOper.getString(context, "sid");
		String productCode = SharedPreferencesOper.getString(context,
				"product_code");
		String ower = SharedPreferencesOper.getString(context, "store_ower");
		String mobile_number = SharedPreferencesOper.getString(context, "store_mobile");
		SharedPreferencesOper.getString(context, "product_source");

		String bzScore = SharedPreferencesOper.getString(context,
				"wutong_textP_seflcollectscale");
		String recomFirst = SharedPreferencesOper.getString(context,
				"wutong_recomFirst");
		String recomSecond = SharedPreferencesOper.getString(context,
				"wutong_recomSecond");
		// The link is built from the stored values, the owner name URL-encoded. product_source is always
		// sent as 91wutong.
		url = "http://wx.storeapp.example/wutongProductInfo?sid="
				+ sid + "&productCode=" + productCode + "&ower=" + Uri.encode(ower) + "&mobile_number=" + mobile_number + 
				"&product_source=91wutong&bzScore=" + bzScore + 
				"&recomFirst=" + recomFirst + "&recomSecond=" + recomSecond;
		// 配置需要分享的相关平台
		ShareUtils.addShare(this,product_name,contentStr,url);
	}

	/**
	 * 超过25个字符时截取前25个字符
	 * 
	 * @return
	 */
	private String truncateTo25(String str) {
		// Returns the first 25 characters when longer, else the string itself; a 30-character
		// string gives 25. Characters of the raw string are counted, so HTML tags count too. str
		// must not be null; every caller checks first.
		if (str.length() > 25) {
			return str.substring(0, 25);
		} else {
			return str;
		}
	}

	/**
	 * Set by a successful product load; fillData reads the available balance from it.
	 */
	private WTResponseUserInfo userInfo;
	private WTRegistResponse registResponse;
	/**
	 * Handles the registration result. Success sets isRegistTag to "1" so later taps skip
	 * registration, then asks whether to leave for the external platform. The dialog cannot be
	 * cancelled, so one of its two buttons must be used, and confirming calls WTct with the tag
	 * the tapped button set.
	 */
	private Handler registInWTHandler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");

				break;
			case Constants.DATA_ERROR:
				// 解析数据出错
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.LOAD_DATA:
				isRegistTag = "1";
				// 悟通充值/投资
				Dialog dialog = new AlertDialog.Builder(
						WutongAty.this).setTitle("提示")
						.setMessage("是否离开财富云,前往梧桐理财?")
						.setNegativeButton("取消", (new DialogInterface.OnClickListener() {
				
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}))
						.setPositiveButton("确定", (new DialogInterface.OnClickListener() {
				
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								WTct();
							}
						})).create();
				dialog.setCancelable(false);
				dialog.show();

				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "梧桐开户异常，请稍后再试!");
				break;
			default:
				break;
			}
		};
	};

	/**
	 * "cz" for recharge or "tz" for invest, set by the two bottom buttons before any registration
	 * or WTct call; WTct, getWTctJsonString and WTctHandler all branch on it. Null until one of
	 * those buttons is tapped.
	 */
	private String tag;

	/**
	 * 注册
	 * 
	 * @return
	 */
	private void registInWT() {
		// 判断有网没网
		if (CheckNetWork.isNetWork(context)) {
			// Sends the user id and stored mobile number to register the user; results reach
			// registInWTHandler under the same empty, null and "1" rules as the product load.
			// Without network nothing happens.
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						registInWTHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						registResponse = JsonUtil.readValue(result,
								WTRegistResponse.class);
						if (registResponse == null) {
							registInWTHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(registResponse.getResultCode())) {
								registInWTHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = registResponse
										.getErrorMessage();
								registInWTHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("https://wx.storeapp.example/api/"
					+ "registerInWuTong?param=" + getWTRegistJsonString());
		}
	}
	/**
	 * Set by a successful WTct call; WTctHandler takes the destination page URL from it.
	 */
	private chongzhiHXResponse chongzhiWTResponse;
	/**
	 * Opens the page returned by WTct in WebViewAty, titled by tag as recharge or invest; with any
	 * other tag the intent carries no title.
	 */
	private Handler WTctHandler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");

				break;
			case Constants.DATA_ERROR:
				// 解析数据出错
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.LOAD_DATA:
				// 悟通充值/投资
				Intent intent = new Intent(context,WebViewAty.class);
				intent.putExtra("url", chongzhiWTResponse.getResponseObject().getUrl());
				Log.e("TAG", url);
				if ("cz".equals(tag)) {
					intent.putExtra("title", "梧桐充值");
				}else if ("tz".equals(tag)) {
					intent.putExtra("title", "梧桐投资");
				}
				startActivity(intent);
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示："
						+ HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		};
	};
	/**
	 *充值投资
	 * 
	 * @return
	 */
	private void WTct() {
		// 判断有网没网
		if (CheckNetWork.isNetWork(context)) {
			// The endpoint follows tag: "cz" calls the account endpoint and "tz" the invest
			// endpoint; with any other tag the task is built but never executed, so nothing is
			// sent.
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result" + result);
					if ("".equals(result)) {
						WTctHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						chongzhiWTResponse = JsonUtil.readValue(result,
								chongzhiHXResponse.class);
						if (chongzhiWTResponse == null) {
							WTctHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(chongzhiWTResponse.getResultCode())) {
								WTctHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = chongzhiWTResponse.getErrorMessage();
								WTctHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			if ("cz".equals(tag)) {
				task.execute("https://wx.storeapp.example/api/"+ "wuTongAccount?param=" + getWTctJsonString());
			}else if ("tz".equals(tag)) {
				task.execute("https://wx.storeapp.example/api/"+ "investInWuTong?param=" + getWTctJsonString());
			}
			
		}
	}

	/**
	 * 注册请求参数
	 * 
	 * @return
	 */
	private String getWTRegistJsonString() {
		// Registration payload: user id from "uid" and mobile from "mobile", wrapped in the
		// request model.
		WTRegistRequestModel model = new WTRegistRequestModel();
		WTRegistRequest request = new WTRegistRequest();

		request.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setMobile(SharedPreferencesOper.getString(context, "mobile"));

		model.setRequestObject(request);

		return JsonUtil.getJson(model);
	}
	/**
	 * 充值投资请求参数
	 * 
	 * @return
	 */
	private String getWTctJsonString() {
		// Recharge sends zid "0" and no sid, while invest sends the stored product code as sid;
		// both send the stored mobile. The JSON is built once for the log and again for the return
		// value.
		WTCZTZRequestModel model = new WTCZTZRequestModel();
		WTCZTZRequest request = new WTCZTZRequest();

		request.setMobile(SharedPreferencesOper.getString(context, "mobile"));
		if ("cz".equals(tag)) {
			request.setZid("0");
		}else if ("tz".equals(tag)) {
			request.setSid(SharedPreferencesOper.getString(context, "product_code"));
		}
		
		model.setRequestObject(request);

		Log.i("TAG", ""+JsonUtil.getJson(model));
		
		return JsonUtil.getJson(model);
	}

	@Override
	public void onClick(View v) {
		// Section headers feed openOrCloseItem, the four detail labels toggle one text between
		// full and cut, the contract links open WebViewAty with the matching wuTongBean URL, and
		// the two bottom buttons start the recharge or invest flow.
		switch (v.getId()) {
		case R.id.fujianxinxill:// 附件信息
			openOrCloseItem(wutong_attinfo);
			break;
		
		// Asks first, and only the confirm button calls initXSData; sts stays empty for any
		// product type other than the two known ones.
		case R.id.product_datailjiabun://上架或下架
			String sts = "";
			if ("已上架商品".equals(product_type)) {
				sts = "下架";
			} else if ("未上架商品".equals(product_type)) {
				sts = "上架";
			}
			Dialog dialog = new AlertDialog.Builder(
					WutongAty.this).setTitle("提示")
					.setMessage("确定" + sts + "吗?")
					.setNegativeButton("取消", (new DialogInterface.OnClickListener() {
			
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}))
					.setPositiveButton("确定", (new DialogInterface.OnClickListener() {
			
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							initXSData();
						}
					})).create();
			dialog.setCancelable(false);
			dialog.show();
			break;
		case R.id.touzilistll:
			// Passes the loaded bean to the invest list; before the first load it is null.
			Intent investList = new Intent(context, InvestListAty.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("wuTongBean", wuTongBean);
			investList.putExtras(bundle);
			startActivity(investList);
			break;
		case R.id.chanpindianpingrl:// 产品点评
			openOrCloseItem(chanpindianping);
			break;
		case R.id.chanpinjieshaorl:// 产品介绍
			openOrCloseItem(chanpinjieshao);
			break;
		case R.id.chanpinxiangqingll:// 产品详情
			openOrCloseItem(chanpinxiangqing);
			break;
		// Acts only when the text is longer than 25 characters, and the label's own text holds the
		// state. With "详细" the full text shows and the label becomes "收起"; with "收起" the first 25
		// characters show and the label goes back to "详细". A 40-character text so alternates
		// between 40 and 25 characters, and the three cases below follow the same rule.
		case R.id.wutong_xmtdxx://详细
			if (wuTongBean!=null) {
				String tdStr = wuTongBean.getTedian();
				if (!"".equals(tdStr) && tdStr != null) {
					if (wuTongBean.getTedian().length() > 25) {
						if (wuTongBean.getTedian().trim().length()>=1 && !"".equals(wuTongBean.getTedian().trim()) && wuTongBean.getTedian() != null) {
							if ("详细".equals(wutong_xmtdxx.getText())) {
								wutong_xmtd.setText("项目特点:  "+Html.fromHtml(wuTongBean.getTedian()));
								wutong_xmtdxx.setText("收起");
							}else if ("收起".equals(wutong_xmtdxx.getText())) {
								Spanned text_td = Html.fromHtml(truncateTo25(wuTongBean.getTedian()));
								wutong_xmtd.setText("项目特点:  " + text_td);
								wutong_xmtdxx.setText("详细");
							}
						}
					}
				}
			}
			break;
		case R.id.wutong_glfjsxx://详细
			if (wuTongBean!=null) {
				String inStr = wuTongBean.getIntroduce();
				if (!"".equals(inStr) && inStr != null) {
					if (wuTongBean.getIntroduce().length() > 25) {
						if (wuTongBean.getIntroduce().trim().length()>=1 && !"".equals(wuTongBean.getIntroduce().trim()) && wuTongBean.getIntroduce() != null) {
							if ("详细".equals(wutong_glfjsxx.getText())) {
								wutong_glfjs.setText("关联方介绍:  "+Html.fromHtml(wuTongBean.getIntroduce()));
								wutong_glfjsxx.setText("收起");
							}else if ("收起".equals(wutong_glfjsxx.getText())) {
								Spanned text_glfjs = Html.fromHtml(truncateTo25(wuTongBean.getIntroduce()));
								wutong_glfjs.setText("关联方介绍:  " + text_glfjs);
								wutong_glfjsxx.setText("详细");
							}
						}
					}
				}
			}
			break;
		case R.id.anquanbaozhangll:// 安全保障
			openOrCloseItem(anquanbaozhang);
			break;
		case R.id.wutong_dbxx://详细
			if (wuTongBean!=null) {
				String dbStr = wuTongBean.getDanbao();
				if (!"".equals(dbStr) && dbStr != null) {
					if (wuTongBean.getDanbao().length() > 25) {
						if (wuTongBean.getDanbao().trim().length()>=1 && !"".equals(wuTongBean.getDanbao().trim()) && wuTongBean.getDanbao() != null) {
							if ("详细".equals(wutong_dbxx.getText())) {
								wutong_db.setText("担保:  "+Html.fromHtml(wuTongBean.getDanbao()));
								wutong_dbxx.setText("收起");
							}else if ("收起".equals(wutong_dbxx.getText())) {
								Spanned text_db = Html.fromHtml(truncateTo25(wuTongBean.getDanbao()));
								wutong_db.setText("担保:  " + text_db);
								wutong_dbxx.setText("详细");
							}
						}
					}
				}
			}
			break;
		case R.id.wutong_dyxx://详细
			if (wuTongBean!=null) {
				String dyStr = wuTongBean.getDiya();
				if (!"".equals(dyStr) && dyStr != null) {
					if (wuTongBean.getDiya().length() > 25) {
						if (wuTongBean.getDiya().trim().length()>=1 && !"".equals(wuTongBean.getDiya().trim()) && wuTongBean.getDiya() != null) {
							if ("详细".equals(wutong_dyxx.getText())) {
								wutong_dy.setText("抵押:  "+Html.fromHtml(wuTongBean.getDiya()));
								wutong_dyxx.setText("收起");
							}else if ("收起".equals(wutong_dyxx.getText())) {
								Spanned text_dy = Html.fromHtml(truncateTo25(wuTongBean.getDiya()));
								wutong_dy.setText("抵押:  " + text_dy);
								wutong_dyxx.setText("详细");
							}
						}
					}
				}
			}
			break;
		case R.id.wutong_grdkht:// 个人借款合同
			// These three links read wuTongBean, so they rely on a completed load.
			Intent intent1 = new Intent(context,WebViewAty.class);
			intent1.putExtra("url", wuTongBean.getUrl1());
			intent1.putExtra("title", "个人借款合同");
			startActivity(intent1);
			break;
		case R.id.wutong_bjdcfwxy:// 本金代偿服务协议
			Intent intent2 = new Intent(context,WebViewAty.class);
			intent2.putExtra("url", wuTongBean.getUrl2());
			intent2.putExtra("title", "本金代偿服务协议");
			startActivity(intent2);
			break;
		case R.id.wutong_wtlczrxy:// 梧桐理财转让协议
			Intent intent3 = new Intent(context,WebViewAty.class);
			intent3.putExtra("url", wuTongBean.getUrl3());
			intent3.putExtra("title", "梧桐理财转让协议");
			startActivity(intent3);
			break;
		// An empty "userType" counts as not logged in and opens LoginAty. A logged-in user with
		// isRegistTag "1" gets the leave confirm dialog, whose confirm runs WTct. Any other user
		// registers first, and registInWTHandler shows the same dialog on success.
		case R.id.wutong_btnCallFinancial:// 梧桐充值
			tag = "cz";
			if (!"".equals(SharedPreferencesOper.getString(context, "userType"))) {
				if ("1".equals(isRegistTag)) {
					Dialog dialog1 = new AlertDialog.Builder(
							WutongAty.this).setTitle("提示")
							.setMessage("是否离开财富云,前往梧桐理财?")
							.setNegativeButton("取消", (new DialogInterface.OnClickListener() {
					
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}))
							.setPositiveButton("确定", (new DialogInterface.OnClickListener() {
					
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									WTct();
								}
							})).create();
					dialog1.setCancelable(false);
					dialog1.show();
				}else {
					registInWT();
				}
			}else {				
				Intent intent = new Intent();
				intent.setClass(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				startActivity(intent);
			}
			break;
		case R.id.wutong_btnAppointment:
			// Scrolls to the top, then runs the same flow as recharge with tag "tz".
			scrollView.smoothScrollTo(0, 0);
			tag = "tz";
			// 进入lc的详情后，点击预约按钮
				if (!"".equals(SharedPreferencesOper.getString(context, "userType"))) {
					if ("1".equals(isRegistTag)) {
						Dialog dialog2 = new AlertDialog.Builder(
								WutongAty.this).setTitle("提示")
								.setMessage("是否离开财富云,前往梧桐理财?")
								.setNegativeButton("取消", (new DialogInterface.OnClickListener() {
						
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}))
								.setPositiveButton("确定", (new DialogInterface.OnClickListener() {
						
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										WTct();
									}
								})).create();
						dialog2.setCancelable(false);
						dialog2.show();
					}else {
						registInWT();
					}
				}else {				
					Intent intent = new Intent();
					intent.setClass(context, LoginAty.class);
					intent.putExtra("isLoginFinish", true);
					intent.putExtra("isFromFirst", true);
					startActivity(intent);
				}
			break;
		case R.id.shezhitv:// 分享
			
			// 配置需要分享的相关平台
			ShareUtils.mController.getConfig().removePlatform(
					SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,
					SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.QZONE,
					SHARE_MEDIA.TENCENT);

			ShareUtils.mController.openShare((Activity) context, false);
			break;
		default:
			break;
		}
	}
	/**
	 * Share link built by initShare; WTctHandler also logs it when the web view opens.
	 */
	private String url = "";
	/**
	 * Share text; holds only the label until fillData appends the rate.
	 */
	private String contentStr="预期收益率：";
	/**
	 * 上架或下架请求
	 */
	private void initXSData() {
		// 判断有网没网
		if (CheckNetWork.isNetWork(context)) {
			// Posts the list or delist change; results go to mHandler, with success arriving as
			// SXJIA, which toasts and closes the screen.
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						responseCommonHead = JsonUtil.readValue(result, com.calrato.standardwealth.vo.father.ResponseCommonHead.class);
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
			task.execute("https://wx.storeapp.example/api/"
					+ "productUpOrDown?param=" + getSXJsonString());
		}
	}

	/**
	 * 上下架请求参数
	 * 
	 * @return
	 */
	private String getSXJsonString() {
		// Builds a single-product status request: operate type "2" for a listed product, "1" for
		// an unlisted one and "" otherwise, the store id from "storeId", and one ProductBean whose
		// id comes from "wutong_sid" with empty names.
		List<com.alveren.standardwealth.bean.ProductBean> productIds = new ArrayList<com.alveren.standardwealth.bean.ProductBean>();
		
		ProductRequest request = new ProductRequest();

		request.setTerminalType("3");

		ProductRequestModel model = new ProductRequestModel();
		if ("已上架商品".equals(product_type)) {
			model.setOperateType("2");
		} else if ("未上架商品".equals(product_type)) {
			model.setOperateType("1");
		}else {
			model.setOperateType("");
		}
		
		model.setStoreId(SharedPreferencesOper.getString(context,"storeId"));
		ProductBean bean = new ProductBean();
		bean.setProductId(SharedPreferencesOper.getString(context,"wutong_sid"));
		bean.setProductName("");
		bean.setProductShortName("");

		productIds.add(bean);
		model.setProductIds(productIds);

		request.setRequestObject(model);
		
		return JsonUtil.getJson(request);
	}
	
	/**
	 * 开启影藏
	 * 
	 * @param v 传入的当前点击的view
	 */
	private void openOrCloseItem(View v) {
		// Accordion switch: the view passed in is shown and every other registered section hidden.
		// With views [review, intro], clicking the intro header shows intro and hides review.
		// Clicking an open section's header keeps it open, and a view not in the list leaves every
		// section hidden.
		for (int i = 0; i < views.size(); i++) {
			if (v.equals(views.get(i))) {
				views.get(i).setVisibility(View.VISIBLE);
			} else {
				views.get(i).setVisibility(View.GONE);
			}
		}
	}
}
