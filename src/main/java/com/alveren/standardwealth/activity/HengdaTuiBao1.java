/*
 * Shows a surrender/withdrawal confirmation screen for one policy and submits the surrender
 * request. initBody reads the policy object and several amount strings from the launching Intent,
 * then initView fills two groups of text views from them. Tapping submit calls tuiBao, which posts
 * the JSON body built by getProductInfoJsonString1 and, on a result code of "1", shows a blocking
 * dialog that leads to MyBaoDanAct. getXiaoYanMa posts a second request kind whose reply stores a
 * validation code in xiaoYanMa, which the surrender body then carries. Network replies become
 * mHandler messages, so error toasts appear on the UI thread.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.BaoDanInfoResponse;
import com.alveren.standardwealth.bean.ZhengDeSendXYMResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.alveren.standardwealth.common.Constants;

/**
 * Only submit is registered with this listener, in initView.
 */
public class HengdaTuiBao1 extends CenterBaseActivity implements View.OnClickListener {
	private Button mBtn_back;
	private TextView tittle;
	private Context context;
	/**
	 * Policy details passed as the "data" extra; initView and both request builders read its
	 * response object without a null check, so the launching Intent must carry it.
	 */
	private BaoDanInfoResponse accountRespose;
	private LinearLayout linear0;
	private TextView linear0_txt1;
	private TextView linear0_txt2;
	private TextView linear0_txt3;
	private TextView linear0_txt4;
	private TextView linear0_txt5;
	private TextView linear0_txt6;
	private TextView linear0_txt7;
	private TextView linear0_txt8;
	private TextView linear0_txt9;
	private TextView linear0_txt10;
	private TextView linear0_txt11;
	private TextView linear0_txt12;
	private LinearLayout linear2;
	private LinearLayout linear2_txt;
	private TextView linear2_txt1;
	private TextView linear2_txt2;
	private TextView linear2_txt3;
	private TextView linear2_txt4;
	private TextView linear2_txt5;
	private TextView linear2_txt6;
	private TextView linear2_txt7;
	private TextView linear2_txt8;
	private TextView linear2_txt9;
	private LinearLayout linear_bottom;

	private LinearLayout accountsty;
	private TextView shuoming;
	private TextView mshowText;
	private Button submit;
	private Button btn_chongzhi;
	/**
	 * The code and amount strings here come from same-named Intent extras and are never null,
	 * because getStringExtraOrEmpty turns a missing extra into an empty string.
	 */
	private String ProductCode;
	private String shiJiJInE;
	private String shouXuFei;
	private String ProductSource;
	private LinearLayout linear0_txt;

	private String shenQiJinE;
	private String zongJin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		inflateLaout(HengdaTuiBao1.this, R.layout.act_hengda_tuibao1,
				"HengdaTuiBao1");
		context = this;
		// The cast only runs when the extra exists; otherwise accountRespose stays null.
		if (getIntent().getSerializableExtra("data") != null) {
			accountRespose = (BaoDanInfoResponse) getIntent()
					.getSerializableExtra("data");
		}
		ProductCode = getStringExtraOrEmpty("ProductCode");
		shiJiJInE = getStringExtraOrEmpty("shiJiJInE");
		shouXuFei = getStringExtraOrEmpty("shouXuFei");
		ProductSource = getStringExtraOrEmpty("ProductSource");
		shenQiJinE = getStringExtraOrEmpty("shenQiJinE");
		zongJin = getStringExtraOrEmpty("zongJin");

		// initView needs the layout inflated above and the extras already read, since it binds the
		// views and writes those values into them.
		initView();
		super.initBody();
	}
    /**
     * Returns the extra unchanged, or "" when it is absent or empty; e.g. a missing "shouXuFei"
     * gives "", so its label later reads just "元" and the statement text below is skipped.
     */
    public String getStringExtraOrEmpty(String tag){
    	return  !TextUtils.isEmpty(getIntent().getStringExtra(tag)) ? getIntent().getStringExtra(tag) : "";

    }
	private void initView() {
		Utility.setTitle(this, "保单退保/领取");
		tittle = (TextView) findViewById(R.id.title);
		linear0 = (LinearLayout) findViewById(R.id.linear0);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		accountsty = (LinearLayout) findViewById(R.id.accountsty);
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
		shuoming = (TextView) findViewById(R.id.shuoming);
		submit = (Button) findViewById(R.id.submit);

		// The title shows the product name; the two label groups below mix policy fields with the
		// amount extras.
		tittle.setText(accountRespose.getResponseObject().getProductName());
		linear0_txt1
				.setText(accountRespose.getResponseObject().getPolicyNo());
		linear0_txt2.setText(accountRespose.getResponseObject()
				.getEffectDate());
		linear0_txt3.setText(accountRespose.getResponseObject()
				.getProposalNo());
		linear0_txt4.setText(accountRespose.getResponseObject()
				.getHolderName());
		linear0_txt5.setText(accountRespose.getResponseObject()
				.getHolderName());
		linear0_txt6.setText(getCardType(accountRespose.getResponseObject()
				.getHolderCardType()));
		linear0_txt7.setText(accountRespose.getResponseObject()
				.getHolderCardNo());
		linear0_txt8.setText(getCardType(accountRespose.getResponseObject()
				.getHolderCardType()));
		linear0_txt9.setText(accountRespose.getResponseObject()
				.getHolderCardNo());
		linear0_txt10.setText(accountRespose.getResponseObject().getEffect());

		linear2_txt2
				.setText(accountRespose.getResponseObject().getHolderName());
		linear2_txt3.setText(shouXuFei + "元");
		linear2_txt4
				.setText(accountRespose.getResponseObject().getHolderName());
		linear2_txt5.setText(shiJiJInE + "元");
		linear2_txt6.setText(getBankName((accountRespose.getResponseObject()
				.getBankCode())));
		// This amount row is fixed at zero rather than read from any extra.
		linear2_txt7.setText("0元");
		linear2_txt8.setText(accountRespose.getResponseObject().getCardCode());
		linear2_txt9.setText(accountRespose.getResponseObject()
				.getHolderMobile());
		// The statement is only replaced when a fee value arrived; otherwise the layout's own text
		// stays.
		if (!TextUtils.isEmpty(shouXuFei)) {
			shuoming.setText("声明：本次退保将收取" + shouXuFei
					+ "元手续费，手续费比较详见产品详情。退保生效后，您的保险合同与附加合同效力终止。若您已经收到"
					+ "纸质保单将自动作废。资金将在T+3个工作日转入您的账户，请注意查收。为确保您的退款及时到账，"
					+ "请仔细核对您的银行账户，并确保该账户有效");
		}
		submit.setOnClickListener(this);

		// Only that one product source hides the account section; any other source, including an
		// empty one, leaves it visible.
		if ("evergrandelife".equals(ProductSource))
			accountsty.setVisibility(View.GONE);
	}

	/**
	 * Maps a four-digit bank code string to a bank name by exact comparison, falling through to ""
	 * for any unlisted code; e.g. "0308" gives 招商银行 and "0999" gives "". A null code throws, since
	 * equals is called on it.
	 */
	private String getBankName(String bankTemp) {
		return bankTemp.equals("0310") ? "上海浦东发展银行" : bankTemp
				.equals("0303") ? "中国光大银行" : bankTemp.equals("0102") ? "中国工商银行"
				: bankTemp.equals("0783") ? "中国农业银行"
						: bankTemp.equals("0105") ? "中国建设银行"
								: bankTemp.equals("0104") ? "中国银行" : bankTemp
										.equals("0308") ? "招商银行"
										: bankTemp.equals("0100") ? "中国邮政储蓄银行"
												: bankTemp.equals("0309") ? "兴业银行"
														: bankTemp
																.equals("0305") ? "中国民生银行"
																: bankTemp
																		.equals("0836") ? "华夏银行"
																		: bankTemp
																				.equals("0302") ? "中信银行"
																				: "";
	}

	/**
	 * Only "0" maps to a label (身份证); any other type value yields an empty label.
	 */
	private String getCardType(String bankTemp) {
		return bankTemp.equals("0") ? "身份证" : "";
	}

	/**
	 * Because only submit is registered, submitting the surrender is the path that reaches this
	 * method.
	 */
	public void onClick(View v) {
		if (v.equals(mBtn_back))
			this.finish();
		else if (v.equals(submit)) {
			tuiBao();
		}
	}

	/** 获取校验码 */
	private void getXiaoYanMa() {
		// With no network the method returns without sending anything.
		if (!CheckNetWork.isNetWork(context)) {
			return;
		}
		HttpRequestAsynTask httpRequestAsynTask = new HttpRequestAsynTask(
				context) {
			@Override
			protected void doPostExecute(String result) {
				// An empty result counts as a network failure, an unparseable reply as a data
				// error, and any result code other than "1" as a server failure whose message is
				// kept in the shared HttpConstants.errorInfo for the FAIL toast.
				if ("".equals(result)) {
					mHandler.sendEmptyMessage(Constants.NET_ERROR);
				} else {
					// The parsed reply is stored in the field before LOAD_DATA is sent, because
					// the handler reads the validation code from this field, not from the message.
					response = JsonUtil.readValue(result,
							ZhengDeSendXYMResponse.class);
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

		httpRequestAsynTask
				.execute("http://api.example/api/operateZhengDe",
						getProductInfoJsonString());
	}

	/**
	 * xiaoYanMa starts empty and is only filled when a code request succeeds, so a surrender sent
	 * before that carries an empty validation code.
	 */
	private ZhengDeSendXYMResponse response;
	private String xiaoYanMa = "";

	/**
	 * Builds the code-request body: operate type "6" with the user id saved under "uid", this
	 * policy's source, mobile and order id, and the product code from the extras.
	 */
	private String getProductInfoJsonString() {
		com.alveren.standardwealth.bean.ZhengDeSendXYMnRequestModel userRequest = new com.alveren.standardwealth.bean.ZhengDeSendXYMnRequestModel();
		userRequest.setOperateType("6");
		com.alveren.standardwealth.bean.ZhengDeSendXYMnRequestBean userRequestBean = new com.alveren.standardwealth.bean.ZhengDeSendXYMnRequestBean();
		userRequestBean.setUserId(SharedPreferencesOper.getString(context,
				"uid"));
		userRequestBean.setSource(accountRespose.getResponseObject()
				.getProductSource());
		userRequestBean.setHolderMobile(accountRespose.getResponseObject()
				.getHolderMobile());

		userRequestBean.setOrderId(accountRespose.getResponseObject()
				.getOrderId());
		userRequestBean.setProductCode(ProductCode);
		userRequest.setRequestObject(userRequestBean);
		return JsonUtil.getJson(userRequest);
	}

	/**
	 * 退保
	 */
	private void tuiBao() {
		// As with the code request, a tap without network does nothing here.
		if (!CheckNetWork.isNetWork(context)) {
			return;
		}
		HttpRequestAsynTask httpRequestAsynTask = new HttpRequestAsynTask(
				context) {
			@Override
			protected void doPostExecute(String result) {
				// Same branching as the code request, except a "1" result opens a dialog instead
				// of posting a message.
				if ("".equals(result)) {
					mHandler.sendEmptyMessage(Constants.NET_ERROR);
				} else {
					response1 = JsonUtil.readValue(result,
							ResponseCommonHead.class);
					if (response1 == null) {
						mHandler.sendEmptyMessage(Constants.DATA_ERROR);
					} else if ("1".equals(response1.getResultCode())) {

						// The dialog cannot be cancelled, so its only button is the way out; it
						// opens the policy list and finishes this screen so back does not return
						// to the submitted form.
						Dialog dialog = new AlertDialog.Builder(
								HengdaTuiBao1.this)
								.setMessage(
										"您本次申请的退保已提交！\n您可以在“我的保单”功能中查询受理情况！\n受理成功后，我司将于1个工作日内将退保金额退还到您的投保付款账户中。请您注意查收并及时核对！若有疑问请咨询在线客服，或者拨打恒大人寿全国统一客服热线4000-000-000进行咨询")
								.setCancelable(false)
								.setPositiveButton(
										"确 定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												Intent intent = new Intent(
														context,
														MyBaoDanAct.class);
												context.startActivity(intent);
												finish();
											}
										}).create();
						dialog.show();

					} else {
						HttpConstants.errorInfo = response1.getErrorMessage();
						mHandler.sendEmptyMessage(Constants.FAIL);
					}
				}
			}
		};

		// Both request kinds go to the same endpoint; the operate type inside the body tells them
		// apart.
		httpRequestAsynTask.execute("http://api.example/api/operateZhengDe",
				getProductInfoJsonString1());

	}

	private com.calrato.standardwealth.vo.father.ResponseCommonHead response1;

	/**
	 * Builds the surrender body with operate type "5", the policy identity fields, the stored
	 * validation code and the amounts from the extras; both "是" flags are fixed, so every request
	 * asks for a full surrender with the policy cancelled.
	 */
	private String getProductInfoJsonString1() {
		com.alveren.standardwealth.bean.ZhengDeTuiBaoRequestModel userRequest = new com.alveren.standardwealth.bean.ZhengDeTuiBaoRequestModel();
		userRequest.setOperateType("5");
		com.alveren.standardwealth.bean.ZhengDeTuiBaoRequestBean userRequestBean = new com.alveren.standardwealth.bean.ZhengDeTuiBaoRequestBean();
		userRequestBean.setUserId(SharedPreferencesOper.getString(context,
				"uid"));
		userRequestBean.setSource(accountRespose.getResponseObject()
				.getProductSource());
		userRequestBean.setProductCode(ProductCode);
		userRequestBean.setOrderId(accountRespose.getResponseObject()
				.getOrderId());
		userRequestBean.setPolicyNo(accountRespose.getResponseObject()
				.getPolicyNo());
		userRequestBean.setHolderMobile(accountRespose.getResponseObject()
				.getHolderMobile());
		userRequestBean.setValidateCode(xiaoYanMa);

		// 全部退保 -是
		userRequestBean.setIsWithdrawAll("是");
		// 退保金额
		userRequestBean.setWithdrawMoney(shenQiJinE);

		// 注销保单 -是
		userRequestBean.setIsCancelPolicy("是");
		
		//保单价值
		
		userRequestBean.setPolicyValue(zongJin);
		// 实际金额
		userRequestBean.setAvailableMoney(shiJiJInE);
		
		

		userRequest.setRequestObject(userRequestBean);
		Log.i("TAG", JsonUtil.getJson(userRequest));
		return JsonUtil.getJson(userRequest);
	}

	/**
	 * Created as a field, so it binds to the looper of the thread constructing the activity, the
	 * UI thread, and its toasts are shown there.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// Copies the validation code out of the reply saved by getXiaoYanMa, ready for the
			// next surrender request.
			case Constants.LOAD_DATA:
				xiaoYanMa = response.getResponseObject()
						.getValidateCode();
				break;

			// The text comes from HttpConstants.errorInfo, which each request sets just before
			// sending FAIL.
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示："
						+ HttpConstants.errorInfo);
				break;

			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;

			}
		};
	};

	private Handler handler = new Handler();
	private int seconds;
	private Runnable run = new Runnable() {
		public void run() {
		}

	};

}
