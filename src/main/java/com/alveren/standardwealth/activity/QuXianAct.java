/*
 * Drives a withdrawal screen. It reads the account holder's id and name from the launching intent
 * and shows the available and frozen balances. On button press it checks the typed amount against
 * the shown balance before sending a request. Balances come either from intent extras or, when the
 * available amount is missing, from an account-info request whose reply mAccountHandler writes
 * into the two labels. Both requests follow one pattern: the task callback parses JSON, stores the
 * response in a field, and posts a message code to a handler that reads that field.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.ChongZhiRequestModel;
import com.alveren.standardwealth.bean.ChongZhigRegistRequestBean;
import com.alveren.standardwealth.bean.chongzhiHXResponse;
import com.alveren.standardwealth.bean.getHXAccountInfoRespose;
import com.alveren.standardwealth.bean.getHeXinAcountInfoModel;
import com.alveren.standardwealth.bean.getHeXinAcountInfoRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.math.BigDecimal;
import com.alveren.standardwealth.common.Constants;

public class QuXianAct extends CenterBaseActivity implements View.OnClickListener {
	private Context context;
	private Button btn_chongzhi;
	private Button mBtn_back;
	private TextView txt_change;

	private TextView tishi_txt; // 温馨提示

	private TextView mshowText;
	private TextView txt1;
	private TextView txt3;

	private TextView ky_txt;
	private TextView dj_txt;
	private EditText cz_txt;

	/**
	 * Empty until initBody copies the intent extras; both request bodies send these values as the
	 * user id and name.
	 */
	private String heXinUserName = "";
	private String heXinUserId = "";
	/**
	 * Filled by the withdrawal task callback before it posts LOAD_DATA, so the handler can read
	 * the url from it.
	 */
	private chongzhiHXResponse chongzhiHXResponse;
	private getHXAccountInfoRespose accountRespose;

	/**
	 * Maps the message codes posted by chongzhiHX's callback to UI actions; only LOAD_DATA leaves
	 * this screen, and every other code shows a toast and keeps the form open.
	 */
	private Handler chongzhiHXHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				String url = chongzhiHXResponse.getResponseObject().getUrl();
				Intent intent_reg1 = new Intent();
				intent_reg1.putExtra("url", url);
				intent_reg1.putExtra("title", "账户取现");
				intent_reg1.setClass(context, WebViewAty.class);
				startActivity(intent_reg1);
				// Finishing right after startActivity removes this form from the back stack, so
				// leaving the web page does not return here.
				QuXianAct.this.finish();
				break;
			case Constants.NET_ERROR: // 网络异常
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR: // 数据解析异常
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				// errorInfo is a shared static that the callback sets just before posting FAIL, so
				// the text shown is the server's error message from that reply.
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysAppLication.getInstance().addActivity(this, "QuXianAct");

	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.activity_chongzhi_act, "QuXianAct");
		// context is assigned before initView because initData, reached from initView, passes it
		// to the network check and the request task.
		context = this;
		if (!TextUtils.isEmpty(this.getIntent().getStringExtra("heXinUserId"))) {
			heXinUserId = this.getIntent().getStringExtra("heXinUserId");
		}
		if (!TextUtils.isEmpty(this.getIntent().getStringExtra("heXinUserName"))) {
			heXinUserName = this.getIntent().getStringExtra("heXinUserName");
		}
		initView();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(QuXianAct.this, "账户取现");
		this.txt1 = (TextView) this.findViewById(R.id.txt1);
		this.txt3 = (TextView) this.findViewById(R.id.txt3);
		txt1.setText("取现金额");
		txt3.setText("取现方式");
		this.ky_txt = (TextView) this.findViewById(R.id.ky_txt);
		this.dj_txt = (TextView) this.findViewById(R.id.dj_txt);
		this.txt_change = (TextView) this.findViewById(R.id.txt_change);
		this.txt_change.setText("取现金额：");
		this.tishi_txt = (TextView) this.findViewById(R.id.tishi_txt);
		this.tishi_txt
				.setText("*温馨提示\n1.合信禁止信用卡套现、虚假交易等行为,一经发现将予以处罚,包括但不限于: 限制收款、冻结账户、永久停止服务,并有可能影响相关信用记录。\n2.充值不会收取任何手续费。\n3.网上银行充值过程中请耐心等待,充值成功后，请不要关闭浏览器，充值成功后返回，充值金额才能打入您的帐号。如有问题,请与我们联系。");
		this.cz_txt = (EditText) this.findViewById(R.id.cz_txt);
		this.btn_chongzhi = (Button) this.findViewById(R.id.btn_chongzhi);

		 // When the caller passes the available balance, it is shown with a 元 suffix and no
		 // request is made; otherwise initData fetches it, and until that reply arrives the label
		 // keeps its layout text.
		 if (!TextUtils.isEmpty(this.getIntent().getStringExtra("ky_yue"))) {
			 ky_txt.setText(this.getIntent().getStringExtra("ky_yue") + "元");
		 }else{
			 initData();
		 }
		if (!TextUtils.isEmpty(this.getIntent().getStringExtra("dj_jine"))) {
			dj_txt.setText(this.getIntent().getStringExtra("dj_jine") + "元");
		}

		this.btn_chongzhi.setOnClickListener(this);
	}

	/**
	 * 取现
	 * 
	 * @param operateType
	 */
	private void chongzhiHX(int operateType) {
		// With no network the method returns without sending a request or posting any message.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void doPostExecute(String result) {
					// An empty result string is treated as a network failure, a null parse as a
					// data error, and only resultCode "1" as success.
					if ("".equals(result)) {
						chongzhiHXHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						chongzhiHXResponse = JsonUtil.readValue(result,
								chongzhiHXResponse.class);
						if (chongzhiHXResponse == null) {
							chongzhiHXHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(chongzhiHXResponse.getResultCode())) {
								chongzhiHXHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = chongzhiHXResponse
										.getErrorMessage();
								chongzhiHXHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			String url = "https://wx.fund-portal.example/api/heXinAccount"
					+ "?param=" + chongzhiHXJsonString(operateType);
			task.execute(url);
		}
	}

	/**
	 * 取现请求数据串
	 * 
	 * @param operateType
	 * @return
	 */
	private String chongzhiHXJsonString(int operateType) {
		ChongZhiRequestModel reqModel = new ChongZhiRequestModel();
		ChongZhigRegistRequestBean chongZhigRegistRequestBean = new ChongZhigRegistRequestBean();
		chongZhigRegistRequestBean.setUserId(heXinUserId);
		chongZhigRegistRequestBean.setUserName(heXinUserName);
		// The amount is sent exactly as typed, without rounding.
		chongZhigRegistRequestBean.setTransAmt(this.cz_txt.getText().toString());
		reqModel.setRequestObject(chongZhigRegistRequestBean);
		// operateType is sent as its decimal text, so 3 becomes "3".
		reqModel.setOperateType(operateType + "");

		return JsonUtil.getJson(reqModel);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_chongzhi:
			// parseAmount turns unparseable text into -1, so "abc", "0" and "-5" all fall to the
			// else branch, which clears the field and asks for a valid amount.
			if (!TextUtils.isEmpty(this.cz_txt.getText().toString())
					&& parseAmount(this.cz_txt.getText().toString()) > 0) {
				// The balance shown (passed as ky_yue or fetched) must cover the amount. Until it
				// shows, the request is never sent.
				String ky = ky_txt.getText().toString().replace("元", "");
				// Stripping 元 lets both label forms parse: "100.50元" from the intent and "100.50"
				// from getDoubleNumber. With an available balance of 100 and an input of 150 the
				// insufficient-balance toast appears; with 100 and 100 the request goes out with
				// operateType 3.
				if(!TextUtils.isEmpty(ky) && Double.parseDouble(ky) >= Double.parseDouble(this.cz_txt.getText().toString())){
				chongzhiHX(3);}else{
					
					Toast.makeText(context, "可用余额不足！", Toast.LENGTH_LONG).show();
				}
			} else {
				this.cz_txt.requestFocus();
				this.cz_txt.setText("");
				Toast.makeText(context, "请输入正确的金额", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.btn_back:
			this.finish();
			break;
		}
	}
	// 解析取现金额，无法解析时返回-1
	private double parseAmount(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	/**
	 * Mirrors chongzhiHXHandler for the account-info reply; on success it overwrites both balance
	 * labels with the rounded amounts, without the 元 suffix.
	 */
	private Handler mAccountHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				ky_txt.setText(getDoubleNumber(accountRespose
						.getResponseObject().getUseAmount()));
				dj_txt.setText(getDoubleNumber(accountRespose
						.getResponseObject().getCoolAmount()));
				break;
			case Constants.NET_ERROR: // 网络异常
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR: // 数据解析异常
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		};
	};
	/**
	 * Reached only when no ky_yue extra was passed; a successful reply then also overwrites
	 * dj_txt, even if dj_jine was supplied.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose = JsonUtil.readValue(result,
								getHXAccountInfoRespose.class);
						if (accountRespose == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(accountRespose.getResultCode())) {
								mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = accountRespose
										.getErrorMessage();
								mAccountHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			String url = "https://wx.fund-portal.example/api/getHeXinAccountInfo"
					+ "?param=" + getJsonString();
			task.execute(url);
		}
	}
	/**
	 * 取得数据串
	 * 
	 * @return String
	 */
	 private String getJsonString() {
	 // Builds the account-info query; unlike the withdrawal body it carries no amount and no
	 // operateType.
	 getHeXinAcountInfoRequestModel reqModel = new
	 getHeXinAcountInfoRequestModel();
	 getHeXinAcountInfoModel model = new getHeXinAcountInfoModel();
	 model.setUserId(heXinUserId);
	 model.setUserName(heXinUserName);
	 reqModel.setRequestObject(model);
	 return JsonUtil.getJson(reqModel);
	 }
	/*
	 * 金额四舍五入保留两位小数
	 * 
	 * @param d
	 * 
	 * @return
	 */
	public String getDoubleNumber(String d) {
		// Empty or null input yields "", so a missing amount leaves the label blank instead of
		// reaching BigDecimal.
		if (TextUtils.isEmpty(d)) {
			return "";
		}
		BigDecimal bd = new BigDecimal(d);
		// HALF_UP rounds ties away from zero: "12.345" becomes "12.35", "12.344" becomes "12.34",
		// and "7" becomes "7.00".
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);// 保留2位，四舍五入
		// toPlainString avoids exponent notation, so an input of "1E+3" prints as "1000.00".
		return bd.toPlainString();
	}
}
