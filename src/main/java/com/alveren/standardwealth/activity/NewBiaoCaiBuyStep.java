/*
 * Runs the purchase screen for one product: it reads the product's details from the launching
 * Intent, shows them, and recomputes the expected return and any balance shortfall as the user
 * types an amount. On submit it either sends the user to the top-up screen or checks the amount
 * against the remaining financing, the start-buy amount and the step, and then posts the purchase
 * via initData. Network callbacks only store the parsed response and send a message code to
 * mHandler, which updates views or opens the web page. After the screen has been paused once, each
 * resume calls loadData to refresh the balance and remaining amount.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.BIaoCaiRequest;
import com.alveren.standardwealth.bean.BIaoCaiRequestBean;
import com.alveren.standardwealth.bean.BiaoCaiBuyRequest;
import com.alveren.standardwealth.bean.BiaoCaiBuyRequestBean;
import com.alveren.standardwealth.bean.BiaoCaiResponse;
import com.alveren.standardwealth.bean.RegistInBCResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.math.BigDecimal;
import com.alveren.standardwealth.common.Constants;

/**
 * <h3>新标财购买页面</h3>
 */
public class NewBiaoCaiBuyStep extends CenterBaseActivity implements View.OnClickListener {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The first display uses the Intent values; later resumes, such as returning from the
		// top-up screen, fetch fresh values.
		if (reloadTAG == 2) {
			loadData();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Once set to 2 it is never reset, so every later resume reloads.
		reloadTAG = 2;
	}
	
	private int reloadTAG = 1;
	private Context context;
	private String productStartbuy;
	private String productName;
	/**
	 * Step amount string; onClick strips the 元 suffix and uses it as the modulus for the amount
	 * check.
	 */
	private String dizeng;
	/**
	 * Available balance as shown, possibly with comma separators, which are removed before any
	 * parsing; RELOAD replaces it with the server value.
	 */
	private String avlbal;
	/**
	 * Remaining financing amount, used as the upper bound for a purchase and compared with the
	 * start-buy amount in onClick.
	 */
	private String sumMoney;
	/**
	 * Shortfall passed to the top-up screen, formatted to two decimals with half-up rounding.
	 */
	private String buChong = "";
	private String productCode;
	private String caAnnualizedRate;
	private String timeLimitUnitDesc;
	private String repaymentDesc;
	/**
	 * Multiplier applied to the typed amount to fill tv3 with the expected return.
	 */
	private String profit;
	
	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	private TextView tv4;
	private TextView tv5;
	private TextView tv6;
	private TextView chongzhitv;
	private EditText goumaiet;
	private Button submit,back;
	private RegistInBCResponse response;
	private BiaoCaiResponse response2;
	private TextView mshowText;
	private TextView title,title2;
	/**
	 * Message code sent by loadData's callback after a successful refresh.
	 */
	private final int RELOAD = 1029;
	/**
	 * Created in a field initializer, so it is bound to the thread that creates the activity; the
	 * network callbacks reach the views only by sending codes here.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RELOAD:
				// response2 is assigned by loadData's callback before RELOAD is sent, so it is set
				// here.
				avlbal = response2.getResponseObject().getAvlBal();
				sumMoney = response2.getResponseObject().getSumMoney();
				if (!TextUtils.isEmpty(avlbal) && !TextUtils.isEmpty(goumaiet.getText().toString())) {
					// Example: avlbal "1,000.00" becomes 1000.00; with 1500 typed, the shortfall
					// is 500, so the label reads 余额不足，需充值500.00元.
					if (Float.parseFloat(avlbal.replace(",", "").trim()) < Float.parseFloat(goumaiet
							.getText().toString())) {
						BigDecimal bigDecimal1 = new BigDecimal(goumaiet
								.getText().toString());
						BigDecimal bigDecimal2 = new BigDecimal(avlbal.replace(",", "").trim());
						BigDecimal bigDecimal3 = new BigDecimal(
								bigDecimal1.doubleValue()
										- bigDecimal2.doubleValue());
						submit.setText("余额不足，需充值"
								+ bigDecimal3.setScale(2, BigDecimal.ROUND_HALF_UP)
										.toPlainString() + "元");
						submit.setClickable(true);
						submit.setBackgroundResource(R.drawable.new_button_selector);
					} else {
						submit.setText("确认购买");
						submit.setClickable(true);
						submit.setBackgroundResource(R.drawable.new_button_selector);
					}
				}
				// Rebinds the views and rewrites the labels so the refreshed avlbal and sumMoney
				// are shown.
				initView();
				break;
			// Purchase accepted: opens WebViewAty at the URL returned in response.
			case Constants.LOAD_DATA:
				Intent intent = new Intent(context,
						WebViewAty.class);
				intent.putExtra("title", "标准财富产品购买");
				intent.putExtra("isShowPd", false);
				intent.putExtra("isGoumai", true);
				intent.putExtra("url", response.getResponseObject()
						.getUrl());
				intent.putExtra("where", "BiaoCaiInfoAty");
				context.startActivity(intent);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				// errorInfo is a shared static field that the callback fills with the server's
				// message just before sending FAIL.
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		};
	};

	@Override
	protected void initBody() {
		// Set first because initView, the handler and the network tasks all use context.
		context = this;
		// The layout must be inflated before initView's findViewById calls.
		inflateLaout(this, R.layout.newbiaocaibuy, "NewBiaoCaiBuyStep");
		productStartbuy = this.getIntent().getStringExtra("productStartbuy");
		productName = this.getIntent().getStringExtra("productName");
		dizeng = this.getIntent().getStringExtra("dizeng");
		avlbal = this.getIntent().getStringExtra("avlbal");
		productCode = this.getIntent().getStringExtra("productCode");
		sumMoney = this.getIntent().getStringExtra("sumMoney");
		caAnnualizedRate = getIntent().getStringExtra("caAnnualizedRate");
		timeLimitUnitDesc = getIntent().getStringExtra("timeLimitUnitDesc");
		repaymentDesc = getIntent().getStringExtra("repaymentDesc");
		profit = getIntent().getStringExtra("profit");
		// Keeps only the number for tv2, e.g. "12个月" becomes "12".
		timeLimitUnitDesc = timeLimitUnitDesc.replace("月", "").trim();
		timeLimitUnitDesc = timeLimitUnitDesc.replace("个", "").trim();
		
		initView();
	}
	

	private void initView() {
		// Titles the screen with the stored store owner's name when one is saved, otherwise with
		// the generic title.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))) {
			Utility.setTitle(this, "金融门店");
		} else {
			Utility.setTitle(this, SharedPreferencesOper.getString(context, "store_ower") + "的金融门店");
		}
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		submit = (Button) findViewById(R.id.submit);
		goumaiet = (EditText) findViewById(R.id.edit1);
		submit.setOnClickListener(this);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		tv5 = (TextView) findViewById(R.id.tv5);
		tv6 = (TextView) findViewById(R.id.tv6);
		title = (TextView) findViewById(R.id.title);
		title2 = (TextView) findViewById(R.id.title2);
		chongzhitv = (TextView) findViewById(R.id.chongzhitv);
		chongzhitv.setOnClickListener(this);
		
		
		tv1.setText(caAnnualizedRate);
		tv2.setText(timeLimitUnitDesc);
		title.setText(productName);
		title2.setText("融资余额:" + sumMoney + "元");
		tv6.setText(repaymentDesc);
		tv4.setText(avlbal);
		goumaiet.setHint("购买金额");
		// Recomputes the submit state, expected return and shortfall on every keystroke.
		goumaiet.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An empty field disables submit and zeroes the return (tv3) and the amount echo
				// (tv5).
				if (s.toString().length() > 0) {
					submit.setClickable(true);
					submit.setBackgroundResource(R.drawable.new_button_selector);
				} else {
					submit.setClickable(false);
					submit.setBackgroundResource(R.drawable.loan_btnbgoff);
					tv3.setText("0元");
					tv5.setText("0元");
				}
				// Example: typing 200 with profit "0.5" gives 100, shown as 100.00; the product is
				// rounded down to two decimals twice.
				if(!TextUtils.isEmpty(profit) && s.toString().length() > 0){
					Float f = Float.parseFloat(s.toString());
					Float f2 = Float.parseFloat(profit);
					Float f3 = f*f2;
					double f1 = new BigDecimal(f3).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
					BigDecimal bigDecimal2 = new BigDecimal(f1);
					tv3.setText(bigDecimal2.setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
					tv5.setText(s.toString());
				}

				// Same shortfall rule as RELOAD, applied to the current avlbal.
				String strAvlBal = avlbal.replace(",", "").trim();
				if (!TextUtils.isEmpty(strAvlBal) && !TextUtils.isEmpty(goumaiet.getText().toString())) {
					if (Float.parseFloat(strAvlBal) < Float.parseFloat(goumaiet
							.getText().toString())) {
						BigDecimal bigDecimal1 = new BigDecimal(goumaiet
								.getText().toString());
						BigDecimal bigDecimal2 = new BigDecimal(strAvlBal);
						BigDecimal bigDecimal3 = new BigDecimal(
								bigDecimal1.doubleValue()
										- bigDecimal2.doubleValue());
						submit.setText("余额不足，需充值"
								+ bigDecimal3.setScale(2, BigDecimal.ROUND_HALF_UP)
										.toPlainString() + "元");
						submit.setClickable(true);
						submit.setBackgroundResource(R.drawable.new_button_selector);
					} else {
						submit.setText("确认购买");
						submit.setClickable(true);
						submit.setBackgroundResource(R.drawable.new_button_selector);
					}
				}

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Posts the purchase only when a network is available. An empty result sends NET_ERROR, an
	 * unparsable one DATA_ERROR, resultCode "1" sends LOAD_DATA, and anything else sends FAIL with
	 * the server message.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(
					context) {
				protected void doPostExecute(String result) {
					Log.i("TAG", result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								RegistInBCResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				};
			};
			// The request JSON is appended directly as the param query value.
			task.execute(new String[] { "https://app.example/api/investmentBzzq?param=" + getJsonString() });
		}
	}
	
	/**
	 * Purchase body: product code, the typed amount as text, the user id from preferences, and
	 * terminal type "3".
	 */
	private String getJsonString() {
		BiaoCaiBuyRequest request = new BiaoCaiBuyRequest();
		BiaoCaiBuyRequestBean bean = new BiaoCaiBuyRequestBean();
		bean.setProductCode(productCode);
		bean.setTransAmt(goumaiet.getText().toString());
	    bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(bean);
		request.setTerminalType("3");
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	/** 区别于标财产品购买 */
	private String getJsonString2() {
		// Refresh body built only from stored session values: sid, uid, mobile and storeId.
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
	 * Refreshes the balance and remaining amount; success sends RELOAD, and failures follow the
	 * same codes as initData.
	 */
	private void loadData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(
					context) {
				protected void doPostExecute(String result) {
					Log.i("TAG", result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response2 = JsonUtil.readValue(result,
								BiaoCaiResponse.class);
						if (response2 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response2.getResultCode())) {
							mHandler.sendEmptyMessage(RELOAD);
						} else {
							HttpConstants.errorInfo = response2.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				};
			};
			task.execute(new String[] { "https://app.example/api/getBzzqProductInfo?param=" + getJsonString2() });
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Opens top-up with the current balance but no shortfall amount.
		case R.id.chongzhitv:
			Intent intent2 = new Intent(context, BiaoZChongZhiAct.class);
			intent2.putExtra("keyong",avlbal);
			intent2.putExtra("dongjie","");
			context.startActivity(intent2);
			break;
		case R.id.submit:
			// While the label shows a shortfall, it is recomputed from the displayed balance in
			// tv4. For example, tv4 "1,000.00" with 1500 typed gives buChong "500.00".
			if (submit.getText().toString().contains("余额不足")
					&& !TextUtils.isEmpty(goumaiet.getText().toString())) {
				BigDecimal bigDecimal1 = new BigDecimal(goumaiet.getText()
						.toString());
				BigDecimal bigDecimal2 = new BigDecimal(tv4.getText().toString().replace(",", "").trim());
				BigDecimal bigDecimal3 = new BigDecimal(
						bigDecimal1.doubleValue() - bigDecimal2.doubleValue());
				buChong = bigDecimal3.setScale(2,
						BigDecimal.ROUND_HALF_UP).toPlainString();
				Intent intent = new Intent(context,
						BiaoZChongZhiAct.class);
				intent.putExtra("keyong", avlbal);
				intent.putExtra("dongjie","");
				intent.putExtra("buChong", buChong);
				context.startActivity(intent);
				break;
			}

			// Strips separators and units so the values can be parsed as numbers.
			String strAvlBal = avlbal.replace(",", "").trim();
			/**
			 * 递增金额为0时isLeftZero为true
			 */
			String strProductStartbuy = productStartbuy.replace("元", "").trim();
			String strDirzeng = dizeng.replace("元", "").trim();
			// True when the step is zero; then only the start-buy minimum is enforced.
			boolean isLeftZero = Float.valueOf(strDirzeng).floatValue() == 0f;

			// No amount typed: prompt and stay on the screen.
			if (TextUtils.isEmpty(goumaiet.getText().toString())) {
				ShowMessage.displayToast(context, "请输入购买金额");
				return;
			} else if (submit.getText().toString().contains("余额不足，需充值")) {
				Intent intent = new Intent(context,
						BiaoZChongZhiAct.class);
				intent.putExtra("keyong", avlbal);
				intent.putExtra("dongjie","");
				context.startActivity(intent);
				break;
			}
			// Rejects amounts above the remaining financing.
			if (Float.parseFloat(goumaiet.getText().toString()) > Float
					.parseFloat(sumMoney)) {
				ShowMessage.displayToast(context, "该产品融资余额是" + sumMoney
						+ "元！");
				return;
			}
			// Validation and the request run only when both sumMoney and the start-buy amount are
			// present; otherwise the tap does nothing further.
			if (!TextUtils.isEmpty(sumMoney) && !TextUtils.isEmpty(strProductStartbuy)) {
				/***剩余份额，比认购起点小，那么研究是否购买剩余份额的问题*/
				Float surplusPrice = -1f;
				// When the remainder is below the start-buy amount, only the exact remainder is
				// accepted. For example, with sumMoney 300 and start 1000, only 300 passes;
				// otherwise the surplus is (amount − start) mod step.
				if (Float.valueOf(sumMoney) < Float.valueOf(strProductStartbuy)) {
					if (Float.valueOf(goumaiet.getText().toString()).floatValue() == Float.valueOf(sumMoney).floatValue()) {
						/**这里surplusPrice值是0，即取余后为0*/
						surplusPrice = (Float.valueOf(0.0f));
					} else {
						ShowMessage.displayToast(context, "该产品融资金额为" + sumMoney + "必须一次性购买!");
						return;
					}
				} else {
					/***剩余份额，大于认购起点，那么余数不为0则为不符合当前认购金额*/
					surplusPrice = (Float.valueOf(goumaiet.getText().toString()) - Float
							.valueOf(strProductStartbuy))
							% Float.valueOf(strDirzeng);

				}

				// Example: start 1000, step 100. Typing 1250 leaves (1250−1000)%100 = 50 and is
				// rejected; 1300 leaves 0 and passes.
				if (Float.valueOf(sumMoney) >= Float.valueOf(strProductStartbuy) && !isLeftZero) {
					if (Float.parseFloat(goumaiet.getText().toString()) < Float
							.parseFloat(strProductStartbuy)) {
						ShowMessage.displayToast(context, "购买金额不能小于投资起点");
						return;
					}
					
					if (surplusPrice.floatValue() != 0f) {
						ShowMessage.displayToast(context, "请按递增金额递增！");
						return;
					}
				}
				
				// With a zero step, any amount at or above the start-buy amount is allowed.
				if (Float.valueOf(sumMoney) >= Float.valueOf(strProductStartbuy) && isLeftZero) {
					/**递增金额为0时只校验投资起点*/
					if (Float.parseFloat(goumaiet.getText().toString()) < Float
							.parseFloat(strProductStartbuy)) {
						ShowMessage.displayToast(context, "购买金额必须大于投资起点");
						return;
					}
				}
				// Reached only after every check passes; sends the purchase request.
				initData();
			}
			break;
		}

	}
}
