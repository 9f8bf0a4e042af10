/*
 * Shows one product's detail screen. It fetches the product and its attachments from a remote API,
 * fills the name and type text, and builds one download row per attachment. Each network reply
 * arrives in an HttpRequestAsynTask callback, which parses the JSON, stores the result in a field
 * and sends a status code to a Handler. The Handler then updates the views or shows a toast. Six
 * header rows each make one of six content sections and its underline visible, and attachments go
 * into the sixth section. A second request asks whether the stored user already has the product,
 * then either shows a toast or opens the form screen.
 */
package com.alveren.standardwealth.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil.DownLoadAttachmentListener;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.OpenfileFunction;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * Implements OnClickListener so that one onClick method serves the header rows, the store link and
 * the call button, telling them apart by comparing view references.
 */
public class JinHuiInfoAct extends CenterBaseActivity implements OnClickListener {

	private Context context;

	private Button back;

	private TextView baoxian_name;
	private TextView baoxian_style;
	private TextView hexin_invmoney;

	private LinearLayout wutong_attinfo;
	private LayoutInflater inflater;

	/**
	 * Stays null until the first product request succeeds; the call button checks this before
	 * reading any product fields.
	 */
	private BaoXianInfoBean loanDetailInfo;
	/**
	 * Attachment list from the same reply as loanDetailInfo; fillData walks it in order to build
	 * one row per entry.
	 */
	private List<AttachmentBean> attachment;

	private Button btn1;
	private Button btn2;
	private Button btnCallFinancial;

	private LinearLayout linear;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear1_s;
	private LinearLayout linear2_s;
	private LinearLayout linear3_s;
	private LinearLayout linear4_s;
	private LinearLayout linear5_s;
	private LinearLayout linear6_s;
	private View linear1_line;
	private View linear2_line;
	private View linear3_line;
	private View linear4_line;
	private View linear5_line;
	private View linear6_line;
	/**
	 * views1 and views2 are index-aligned: position k holds the (k+1)th section and its underline,
	 * and zhanShi depends on that pairing.
	 */
	private List<View> views1 = new ArrayList();
	private List<View> views2 = new ArrayList();
	private TextView txt1;
	private TextView txt2;
	private TextView txt3;
	private TextView txt4;
	private TextView txt5;

	private int selectedIndex = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initBody() {
		context = this;
		// The layout must be inflated before initView, because every findViewById there looks up
		// views in this layout.
		inflateLaout(this, R.layout.act_jinhui_info, "JinHuiInfoAct");
		product_code = SharedPreferencesOper.getString(context, "product_code");
		textP_seflcollectscale = SharedPreferencesOper.getString(context, "textP_seflcollectscale");
		inflater = LayoutInflater.from(context);
		initView();
	}

	/**
	 * Receives the status codes posted by the initData callback and turns them into UI work or a
	 * toast.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// The callback stores the parsed reply in response before sending LOAD_DATA, so it
				// is already set when this case runs.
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
				// HttpConstants.errorInfo is a shared static; the callback writes the server
				// message into it just before sending FAIL.
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		}
	};
	private String loanId;
	private BaoXianInfoResponse response;
	private String productId = "";
	private String product_code;
	private String productSource;
	private String productCode;


	private TextView mshowText;
	private String textP_seflcollectscale;

	/**
	 * Looks up all views and wires their listeners, then starts the product request, so the views
	 * exist before any reply arrives.
	 */
	private void initView() {
		// android.text.TextUtils.isEmpty即为：判断字符串是否为null或者是空字符串””。
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))) {
			Utility.setTitle(this, "金融门店");
		} else {
			Utility.setTitle(this, SharedPreferencesOper.getString(context, "store_ower") + "的金融门店");
		}
		baoxian_name = (TextView) findViewById(R.id.hexin_title);
		baoxian_style = (TextView) findViewById(R.id.hexinshow_shouyi);
		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);
		txt4 = (TextView) findViewById(R.id.txt4);
		txt5 = (TextView) findViewById(R.id.txt5);
		linear = (LinearLayout) findViewById(R.id.linear);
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
		linear1_line = (View) findViewById(R.id.linear1_line);
		linear2_line = (View) findViewById(R.id.linear2_line);
		linear3_line = (View) findViewById(R.id.linear3_line);
		linear4_line = (View) findViewById(R.id.linear4_line);
		linear5_line = (View) findViewById(R.id.linear5_line);
		linear6_line = (View) findViewById(R.id.linear6_line);

		// Add order must match linear1 to linear6, because zhanShi(k) shows element k of each
		// list.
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
		// Attachment rows are placed inside the sixth section, so they only appear while that
		// section is shown.
		wutong_attinfo = linear6_s;

		btnCallFinancial = (Button) findViewById(R.id.btnCallFinancial);

		btnCallFinancial.setOnClickListener(this);
		linear.setOnClickListener(this);
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		linear4.setOnClickListener(this);
		linear5.setOnClickListener(this);
		linear6.setOnClickListener(this);

		initData();
	}

	private void initData() {
		// With no network, no request is sent and no message is posted, so the screen keeps its
		// layout defaults.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
						return;
					}
					// An empty result is reported as a network error, and a null parse result as a
					// data error. Only a parsed reply with result code "1" leads to LOAD_DATA.
					response = JsonUtil.readValue(result, BaoXianInfoResponse.class);
					if (response == null) {
						mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						return;
					}
					if ("1".equals(response.getResultCode())) {
						mHandler.sendEmptyMessage(Constants.LOAD_DATA);
					} else {
						HttpConstants.errorInfo = response.getErrorMessage();
						mHandler.sendEmptyMessage(Constants.FAIL);
					}
				}
			};
			// The request JSON is placed directly after param= in the query string.
			task.execute(new String[] { "https://wx.fundstore.example/api/getLianProductInfo?param=" + getProductInfoJsonString() });
		}
	}

	/**
	 * Builds the product request with operate type "2", using the stored pid as pid and the stored
	 * sid as product id.
	 */
	private String getProductInfoJsonString() {
		BaoXianInfoRequestModel request = new BaoXianInfoRequestModel();
		request.setOperateType("2");
		BaoXianInfoRequestBean bean = new BaoXianInfoRequestBean();
		bean.setPid(SharedPreferencesOper.getString(context, "pid"));
		bean.setProductId(SharedPreferencesOper.getString(context, "sid"));
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);

	}

	/**
	 * Writes the product name and type into the header views, then builds the attachment rows.
	 */
	private void fillData() {
		baoxian_name.setText(loanDetailInfo.getProductName());
		baoxian_style.setText(loanDetailInfo.getProductInsuTypeDesc());
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
			}
		}, 500);

		// Rows are added only while the container is empty, so a second LOAD_DATA does not add the
		// same attachments twice.
		if ((wutong_attinfo.getChildCount()) <= 0) {
			for (int i = 0; i < attachment.size(); i++) {

				final AttachmentBean attchmentBean = attachment.get(i);
				View attchView = inflater.inflate(R.layout.wutong_attachment_item, null);
				TextView titleView = (TextView) attchView.findViewById(R.id.wutongatt_name);
				final TextView wutongatt_savepath = (TextView) attchView.findViewById(R.id.wutongatt_savepath);
				final Button downloadBtn = (Button) attchView.findViewById(R.id.wutongatt_download);
				// The tag holds the row's download state: "" means idle, "loading" means a
				// download is running, and "open" means the file has been saved.
				downloadBtn.setTag("");
				downloadBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// A click is ignored only when the label still reads 下载 and the tag is
						// "loading", which is the state while the first download runs.
						if (!downloadBtn.getText().equals("下载") || !downloadBtn.getTag().equals("loading")) {
							// After a successful download, the label 打开 and the tag "open" make
							// the click open the saved path held in the hidden savepath text view.
							if (downloadBtn.getText().equals("打开") && downloadBtn.getTag().equals("open")) {
								startActivity(OpenfileFunction.openFile(wutongatt_savepath.getText().toString()));
							} else {
								// The tag is set before the download starts, so repeated clicks
								// during the transfer fall into the ignore check above.
								downloadBtn.setTag("loading");
								new DownLoadAttachmentUtil(context, attchmentBean.getAttachname(),
										new DownLoadAttachmentListener() {
											@Override
											public void downloadlistener(boolean isfinshed, String filePath) {
												if (isfinshed) {
													ShowMessage.displayToast(context, "下载完成，请点击打开");
													downloadBtn.setText("打开");
													downloadBtn.setTag("open");
													wutongatt_savepath.setText(filePath);
												} else {
													ShowMessage.displayToast(context, "下载失败！");
													// Only the tag is reset on failure; the label stays
													// as it was, so the next click tries the download
													// again.
													downloadBtn.setTag("");
												}
											}

											@Override
											public void downloadProgresslistener(Integer progress) {
											}
										}).execute(attchmentBean.getAttachpath());
							}
						}
					}
				});
				titleView.setText(attchmentBean.getAttachname());

				wutong_attinfo.addView(attchView);
			}
		}
	}

	/**
	 * Shows the expand toggle only when the text has five or more laid-out lines. For example, a
	 * three-line text hides it.
	 */
	public void setYingXian(TextView txt, TextView xiangqing) {
		if (txt.getLineCount() < 5) {
			xiangqing.setVisibility(View.GONE);
		} else {
			xiangqing.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Toggles between five lines and up to 100 lines. For example, when the label reads 详细 and the
	 * text shows five lines, it expands and the label becomes 收起; clicking again with more than
	 * five lines collapses it back to five.
	 */
	public void moshi(TextView xiangqing, TextView txt) {
		if (xiangqing.getText().toString().equals("详细") && txt.getLineCount() == 5) {
			txt.setMaxLines(100);
			xiangqing.setText("收起");
		} else if (xiangqing.getText().toString().equals("收起") && txt.getLineCount() > 5) {
			txt.setMaxLines(5);
			xiangqing.setText("详细");
		}
	}

	@Override
	public void onClick(View v) {

		if (v.equals(back)) {
			finish();
		} else if (v.equals(linear1)) {
			zhanShi(0);
		} else if (v.equals(linear2)) {
			zhanShi(1);
		} else if (v.equals(linear3)) {
			zhanShi(2);
		} else if (v.equals(linear4)) {
			zhanShi(3);
		} else if (v.equals(linear5)) {
			zhanShi(4);
		} else if (v.equals(linear6)) {
			zhanShi(5);
		} else if (v.equals(linear)) {
			Intent intent = new Intent();
			intent.setClass(context, SiMuShopingListAct.class);
			startActivity(intent);
		} else if (v.equals(btnCallFinancial)) {
			Intent intent = new Intent();
			// Returns when the product has not loaded yet, because the extras below read
			// loanDetailInfo.
			if (loanDetailInfo == null) {
				return;
			}
			intent.setClass(context, SiMuShopingAct.class);
			intent.putExtra("productname", loanDetailInfo.getProductName());
			intent.putExtra("productprice", loanDetailInfo.getAmount());
			intent.putExtra("productdate", loanDetailInfo.getTerms());
			intent.putExtra("productleave", loanDetailInfo.getLeaveAmount());
			startActivity(intent);
		} else if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "uid"))) {
			Intent intent = new Intent();
			intent.setClass(context, LoginAty.class);
			startActivity(intent);
			Toast.makeText(context, "您还未登陆，请登陆", Toast.LENGTH_LONG).show();
		} else if (v.equals(btnCallFinancial)) {
			PangDuan();
		}
	}

	/**
	 * 折行展示
	 * 
	 * @param i
	 */
	private void zhanShi(int i) {

		// Shows the section and underline at index i and hides the other five. For example,
		// zhanShi(2) shows linear3_s and linear3_line; an index outside 0 to 5 hides all six.
		for (int k = 0; k < 6; k++) {
			if (i == k) {
				views1.get(k).setVisibility(View.VISIBLE);
				views2.get(k).setVisibility(View.VISIBLE);
			} else {
				views1.get(k).setVisibility(View.GONE);
				views2.get(k).setVisibility(View.GONE);
			}
		}

	}

	@SuppressLint("HandlerLeak")
	private Handler checkBaoXianHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// An isExist value of "1" means the user already has the product. Any other value
				// opens WriteBaoXianInfoAty with the code, source, name, period, amount and
				// premium of the loaded product.
				if (checkBaoXianResponse.getResponseObject().getIsExist().equals("1")) {
					Toast.makeText(context, "您已经领取过了", Toast.LENGTH_LONG).show();
				} else {
					Intent intent = new Intent();
					intent.setClass(context, WriteBaoXianInfoAty.class);
					intent.putExtra("productCode", loanDetailInfo.getProductCode());
					intent.putExtra("productSource", loanDetailInfo.getProductSource());
					intent.putExtra("productName", loanDetailInfo.getProductName());
					intent.putExtra("insPeriod", loanDetailInfo.getInsurancePeriod());
					intent.putExtra("amount", loanDetailInfo.getInsuranceAmount());
					intent.putExtra("premium", loanDetailInfo.getPremium());
					startActivity(intent);
					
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
			}
		}
	};
	private CheckBaoXianResponse checkBaoXianResponse;

	/**
	 * Sends the check request and follows the same pattern as initData: an empty result, a failed
	 * parse, code "1" and any other code each map to one handler message.
	 */
	private void PangDuan() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task1 = new HttpRequestAsynTask(context, true) {

				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						checkBaoXianHandler.sendEmptyMessage(Constants.NET_ERROR);
						return;
					}
					checkBaoXianResponse = JsonUtil.readValue(result, CheckBaoXianResponse.class);
					if (checkBaoXianResponse == null) {
						checkBaoXianHandler.sendEmptyMessage(Constants.DATA_ERROR);
						return;
					}
					if ("1".equals(checkBaoXianResponse.getResultCode())) {
						checkBaoXianHandler.sendEmptyMessage(Constants.LOAD_DATA);
					} else {
						HttpConstants.errorInfo = checkBaoXianResponse.getErrorMessage();
						checkBaoXianHandler.sendEmptyMessage(Constants.FAIL);
					}
				}
			};
			task1.execute(new String[] {
					"https://wx.fundstore.example/api/isGetLianInsurance?param=" + CheckBaoXiaoJsonString() });
		}

	}

	/**
	 * Builds the check request from the stored uid and the stored product_code preference, with a
	 * fixed product source string.
	 */
	private String CheckBaoXiaoJsonString() {
		CheckBaoXiaoRequestModel request = new CheckBaoXiaoRequestModel();
		CheckBaoXiaoBean bean = new CheckBaoXiaoBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setProductCode(SharedPreferencesOper.getString(context, "product_code"));
		bean.setProductSource("lianlife");
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

}
