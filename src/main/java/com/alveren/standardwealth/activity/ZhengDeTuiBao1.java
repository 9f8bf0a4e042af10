/*
 * Shows a policy's details and lets the holder request its surrender. The screen is filled from a
 * serialized policy response and from string extras. A verification code is then requested from
 * the server, and the surrender request is sent once the typed code matches. Clicks go through
 * onClick, and each request runs an HttpRequestAsynTask whose callback either acts directly or
 * posts a status to mHandler. The response and xiaoYanMa fields carry the server's code from the
 * first request's callback, through mHandler, to the local check in onClick and into the surrender
 * request body.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.BaoDanInfoResponse;
import com.alveren.standardwealth.bean.ZhengDeSendXYMResponse;
import com.alveren.standardwealth.bean.ZhengDeSendXYMnRequestBean;
import com.alveren.standardwealth.bean.ZhengDeSendXYMnRequestModel;
import com.alveren.standardwealth.bean.ZhengDeTuiBaoRequestBean;
import com.alveren.standardwealth.bean.ZhengDeTuiBaoRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.alveren.standardwealth.common.Constants;

public class ZhengDeTuiBao1 extends CenterBaseActivity implements
		View.OnClickListener {
	private TextView tittle;
	private LinearLayout linear0, linear2,accountsty;
	private LinearLayout linear0_txt, linear2_txt;
	private TextView linear0_txt1, linear0_txt2, linear0_txt3, linear0_txt4,
			linear0_txt5, linear0_txt6, linear0_txt7, linear0_txt8,
			linear0_txt9, linear0_txt10, linear0_txt11, linear0_txt12,
			linear2_txt1, linear2_txt2,
			linear2_txt3, linear2_txt4, linear2_txt5, linear2_txt6,
			linear2_txt7, linear2_txt8, linear2_txt9;
	private BaoDanInfoResponse accountRespose;
	private LinearLayout linear_bottom;
	private Button btn_xiaoyanma, submit, btn_chongzhi;
	private EditText linear2_edit1;
	private TextView shuoming;
	private TextView mshowText;
	private ZhengDeSendXYMResponse response;
	private Button mBtn_back;
	private Handler handler = new Handler();
	/**
	 * Seconds left in the resend countdown; zero means the code button may start a new request.
	 */
	private int seconds = 0;
	private Context context;
	/**
	 * Identifiers and amounts read from the launching Intent in initBody; each is empty rather
	 * than null when its extra is missing or empty.
	 */
	private String ProductCode, shiJiJInE, shouXuFei, ProductSource,
			shenQiJinE, zongJin;
	private ResponseCommonHead response1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with the application object under the name ZhengDeTuiBao1.
		SysAppLication.getInstance().addActivity(this, "ZhengDeTuiBao1");
	}

	@Override
	protected void onDestroy() {
		// Drops any pending countdown tick so it cannot touch the button after the screen is
		// destroyed.
		handler.removeCallbacks(run);
		super.onDestroy();
	}

	@Override
	protected void initBody() {
		// The layout has to be inflated before initView looks up its views.
		inflateLaout(this, R.layout.act_zhengde_tuibao1, "ZhengDeTuiBao1");
		context = this;
		// The serialized policy response is required: initView dereferences accountRespose with no
		// null check.
		if (this.getIntent().getSerializableExtra("data") != null) {
			accountRespose = (BaoDanInfoResponse) this.getIntent()
					.getSerializableExtra("data");
		}

		ProductCode = getStringExtraOrEmpty("ProductCode");
		shiJiJInE = getStringExtraOrEmpty("shiJiJInE");
		shouXuFei = getStringExtraOrEmpty("shouXuFei");
		ProductSource = getStringExtraOrEmpty("ProductSource");
		shenQiJinE = getStringExtraOrEmpty("shenQiJinE");
		zongJin = getStringExtraOrEmpty("zongJin");
		initView();
		super.initBody();
	}

	/**
	 * Returns the named extra, or an empty string when it is absent or empty, so concatenations
	 * such as shouXuFei + 元 never show null.
	 */
	public String getStringExtraOrEmpty(String key) {
		if (!TextUtils.isEmpty(this.getIntent().getStringExtra(key))) {
			return this.getIntent().getStringExtra(key);
		} else {
			return "";
		}
	}

	private void initView() {
		Utility.setTitle(this, "保单退保/领取");
		tittle = (TextView) findViewById(R.id.title);
		linear0 = (LinearLayout) findViewById(R.id.linear0);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		accountsty= (LinearLayout) findViewById(R.id.accountsty);
		linear0_txt = (LinearLayout) findViewById(R.id.linear0_txt);
		linear2_txt = (LinearLayout) findViewById(R.id.linear2_txt);
		linear0_txt1 = (TextView) findViewById(R.id.linear0_txt1);
		linear0_txt2 = (TextView) findViewById(R.id.linear0_txt2);
		linear0_txt3 = (TextView) findViewById(R.id.linear0_txt3);
		linear0_txt4 = (TextView) findViewById(R.id.linear0_txt4);
		linear0_txt5 = (TextView) findViewById(R.id.linear0_txt5);
		linear0_txt6 = (TextView) findViewById(R.id.linear0_txt6);
		linear0_txt7 = (TextView) findViewById(R.id.linear0_txt7);
		linear0_txt8 = (TextView) findViewById(R.id.linear0_txt8);
		linear0_txt9 = (TextView) findViewById(R.id.linear0_txt9);
		linear0_txt10 = (TextView) findViewById(R.id.linear0_txt10);

		linear2_txt1 = (TextView) findViewById(R.id.linear2_txt1);
		linear2_txt2 = (TextView) findViewById(R.id.linear2_txt2);
		linear2_txt3 = (TextView) findViewById(R.id.linear2_txt3);
		linear2_txt4 = (TextView) findViewById(R.id.linear2_txt4);
		linear2_txt5 = (TextView) findViewById(R.id.linear2_txt5);
		linear2_txt6 = (TextView) findViewById(R.id.linear2_txt6);
		linear2_txt7 = (TextView) findViewById(R.id.linear2_txt7);
		linear2_txt8 = (TextView) findViewById(R.id.linear2_txt8);
		linear2_txt9 = (TextView) findViewById(R.id.linear2_txt9);
		linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
		btn_xiaoyanma = (Button) findViewById(R.id.btn_xiaoyanma);
		linear2_edit1 = (EditText) findViewById(R.id.linear2_edit1);
		shuoming = (TextView) findViewById(R.id.shuoming);
		submit = (Button) findViewById(R.id.submit);
		// Every view from here on is filled from accountRespose, so it must have been set before
		// initView runs.
		tittle.setText(accountRespose.getResponseObject().getProductName());// 产品名称
		linear0_txt1.setText(accountRespose.getResponseObject().getPolicyNo());
		linear0_txt2
				.setText(accountRespose.getResponseObject().getEffectDate());
		linear0_txt3.setText(accountRespose.getResponseObject().getProposalNo());
		linear0_txt4.setText(accountRespose.getResponseObject().getHolderName());
		linear0_txt5
				.setText(accountRespose.getResponseObject().getInsuredName());

		linear0_txt6.setText(getCardType(accountRespose.getResponseObject()
				.getHolderCardType()));

		linear0_txt7.setText(accountRespose.getResponseObject()
				.getHolderCardNo());
		linear0_txt8.setText(getCardType(accountRespose.getResponseObject()
				.getInsuredType()));
		linear0_txt9.setText(accountRespose.getResponseObject()
				.getInsuredCardNo());
		linear0_txt10.setText(accountRespose.getResponseObject().getEffect());
		linear2_txt2.setText(accountRespose.getResponseObject().getHolderName());
		linear2_txt3.setText(shouXuFei + "元");
		linear2_txt4.setText(accountRespose.getResponseObject().getHolderName());
		linear2_txt5.setText(shiJiJInE + "元");
		linear2_txt6.setText(getBankName(accountRespose.getResponseObject()
				.getBankCode()));
		// linear2_txt7 always shows 0元, whatever extras were passed.
		linear2_txt7.setText("0元");
		linear2_txt8.setText(accountRespose.getResponseObject().getCardCode());
		linear2_txt9.setText(accountRespose.getResponseObject()
				.getHolderMobile());
		// The statement embeds the fee, so it replaces the layout's own text only when a fee was
		// passed.
		if (!TextUtils.isEmpty(shouXuFei)) {
			shuoming.setText("声明：本次退保将收取" + shouXuFei + "元手续费，手续费比较详见产品详情。"
					+ "退保生效后，您的保险合同与附加合同效力终止。" + "若您已经收到纸质保单将自动作废。"
					+ "资金将在T+3个工作日转入您的账户，请注意查收。"
					+ "为确保您的退款及时到账，请仔细核对您的银行账户，并确保该账户有效");
		}
		submit.setOnClickListener(this);
		btn_xiaoyanma.setOnClickListener(this);
		// For this one product source value the accountsty block is hidden.
		if ("evergrandelife".equals(ProductSource)) {
			accountsty.setVisibility(View.GONE);
		}
	}

	/**
	 * Maps a fixed set of four-digit bank codes to display names through a chain of equality
	 * checks. Any other code gives an empty string, and the code must not be null because equals
	 * is called on it.
	 */
	private String getBankName(String bankCode) {
		return bankCode.equals("0310") ? "上海浦东发展银行"
				: bankCode.equals("0303") ? "中国光大银行"
						: bankCode.equals("0102") ? "中国工商银行"
								: bankCode.equals("0783") ? "中国农业银行"
										: bankCode.equals("0105") ? "中国建设银行"
												: bankCode.equals("0104") ? "中国银行"
														: bankCode
																.equals("0308") ? "招商银行"
																: bankCode
																		.equals("0100") ? "中国邮政储蓄银行"
																		: bankCode
																				.equals("0309") ? "兴业银行"
																				: bankCode
																						.equals("0305") ? "中国民生银行"
																						: bankCode
																								.equals("0836") ? "华夏银行"
																								: bankCode
																										.equals("0302") ? "中信银行"
																										: "";
	}

	/**
	 * Only card type 0 gets a name; every other type shows as empty, and a null type would throw.
	 */
	private String getCardType(String cardType) {
		return cardType.equals("0") ? "身份证" : "";
	}

	@Override
	public void onClick(View v) {
		if (v.equals(this.mBtn_back)) {
			finish();
		} else if (v.equals(submit)) {
			// Empty input is rejected before the comparison, so the initial empty xiaoYanMa can
			// never match what the user typed.
			if (TextUtils.isEmpty(linear2_edit1.getText())) {
				linear2_edit1.requestFocus();
				Toast.makeText(context, "请输入验证码", Toast.LENGTH_LONG).show();
			} else {
				// The typed code is checked locally against the code the server returned; tuiBao
				// then sends that same stored code.
				if (xiaoYanMa.equals(linear2_edit1.getText().toString())) {
					tuiBao();
				} else {
					Toast.makeText(getApplication(), "验证码不正确",
							Toast.LENGTH_LONG).show();
				}
			}

		} else if (v.equals(btn_xiaoyanma)) {
			// A nonzero counter means a countdown is running, so further taps are ignored until it
			// ends.
			if (seconds == 0) {
				if (!CheckNetWork.isNetWork(this.context)) {
					mHandler.sendEmptyMessage(Constants.NET_ERROR);
					return;
				}
				// The button is locked and the counter set before the request starts. Posting run
				// at once makes the first tick show 59秒.
				btn_xiaoyanma.setClickable(false);
				seconds = 60;
				getXiaoYanMa();
				handler.post(run);
			}
		}
	}

	private void getXiaoYanMa() {
		if (CheckNetWork.isNetWork(this.context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this.context) {
				@Override
				protected void doPostExecute(String result) {
					// An empty result string is treated as a network failure.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								ZhengDeSendXYMResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Result code 1 means success; the decoded object stays in the
							// response field, where the LOAD_DATA case reads the code from it.
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								// The error text is passed through the shared
								// HttpConstants.errorInfo field, which the FAIL case of mHandler
								// displays.
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}

				}
			};
			task.execute(new String[] { "http://wx.wealthapp.example/api/operateZhengDe",
					getProductInfoJsonString() });
		}
	}

	// 验证码按钮倒计时，每秒刷新一次
	private Runnable run = new Runnable() {
		public void run() {
			// Each tick decrements first. Starting from 60, ticks show 59, 58 and so on, one
			// second apart. The tick that reaches 0 re-enables the button and does not repost, so
			// the button stays locked about 59 seconds after the tap.
			seconds--;
			if (seconds == 0) {
				btn_xiaoyanma.setClickable(true);
				btn_xiaoyanma.setBackgroundResource(R.drawable.new_button_selector);
				btn_xiaoyanma.setText("获取验证码");
			} else {
				btn_xiaoyanma.setText(seconds + "秒");
				btn_xiaoyanma.setClickable(false);
				btn_xiaoyanma.setBackgroundResource(R.drawable.loan_btnbgoff);
				handler.postDelayed(run, 1000);
			}
		}
	};

	/**
	 * Verification code from the latest successful code request; it stays empty until a LOAD_DATA
	 * message arrives.
	 */
	private String xiaoYanMa = "";
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// Reads the response field that the getXiaoYanMa callback assigned just before
				// sending this message.
				xiaoYanMa = response.getResponseObject().getValidateCode();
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

	/**
	 * 获取发送验证码请求json字符串
	 */
	private String getProductInfoJsonString() {
		ZhengDeSendXYMnRequestModel request = new ZhengDeSendXYMnRequestModel();
		// The code request uses operate type 6, and the surrender request uses type 5 against the
		// same URL.
		request.setOperateType("6");
		ZhengDeSendXYMnRequestBean bean = new ZhengDeSendXYMnRequestBean();
		// The user id comes from the stored uid preference; the mobile number and order id come
		// from the policy response.
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setSource(accountRespose.getResponseObject().getProductSource());
		bean.setHolderMobile(accountRespose.getResponseObject()
				.getHolderMobile());
		bean.setOrderId(accountRespose.getResponseObject().getOrderId());
		bean.setProductCode(ProductCode);
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	private void tuiBao() {
		if (CheckNetWork.isNetWork(this.context)) {

			HttpRequestAsynTask task = new HttpRequestAsynTask(this.context) {
				@Override
				protected void doPostExecute(String result) {
					// As in getXiaoYanMa, an empty result counts as a network error, and an
					// unparsable one as a data error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response1 = JsonUtil.readValue(result,
								ResponseCommonHead.class);

						if (response1 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// On success the user sees a processing notice, is sent to
							// MyBaoDanAct, and this screen is closed.
							if ("1".equals(response1.getResultCode())) {
								Toast.makeText(context, "处理中", Toast.LENGTH_LONG)
										.show();
								Intent intent = new Intent(context,
										MyBaoDanAct.class);
								context.startActivity(intent);
								ZhengDeTuiBao1.this.finish();
							} else {
								HttpConstants.errorInfo = response1
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}

				}
			};
			task.execute(new String[] { "http://wx.wealthapp.example/api/operateZhengDe",
					getProductInfoJsonString1() });
		}
	}

	/**
	 * 获取退保请求json字符串
	 */
	private String getProductInfoJsonString1() {
		ZhengDeTuiBaoRequestModel request = new ZhengDeTuiBaoRequestModel();
		// Builds the body of the surrender request with operate type 5 from the policy response,
		// the Intent extras and the stored code.
		request.setOperateType("5");
		ZhengDeTuiBaoRequestBean bean = new ZhengDeTuiBaoRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setSource(accountRespose.getResponseObject().getProductSource());
		bean.setProductCode(ProductCode);
		bean.setOrderId(accountRespose.getResponseObject().getOrderId());
		bean.setPolicyNo(accountRespose.getResponseObject().getPolicyNo());
		bean.setHolderMobile(accountRespose.getResponseObject()
				.getHolderMobile());
		// This is the code saved by mHandler, which onClick has already found equal to the typed
		// input.
		bean.setValidateCode(xiaoYanMa);
		// The withdraw-all and cancel-policy flags are always set to 是. The requested, total and
		// actual amounts are passed on as received from the Intent extras.
		bean.setIsWithdrawAll("是");// 是否全部领取
		bean.setWithdrawMoney(shenQiJinE);
		bean.setIsCancelPolicy("是");
		bean.setPolicyValue(zongJin);
		bean.setAvailableMoney(shiJiJInE);
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}
}
