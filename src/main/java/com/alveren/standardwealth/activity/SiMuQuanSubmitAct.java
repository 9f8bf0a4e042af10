/*
 * Purchase confirmation screen. It reads the payment choice and amounts from the intent, reads
 * product details from SharedPreferences, and shows both. A tap on submit posts a JSON buy
 * request. mHandler turns the server's answer into a toast, and on success it opens
 * MainNewActivity and finishes this screen. initBody gathers the extras before inflating the
 * layout and calling initView, and initView ends by filling the text views.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.HCBuyRequest;
import com.alveren.standardwealth.bean.HCBuyResponse;
import com.alveren.standardwealth.bean.HCRequestBuyBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.common.Constants;

public class SiMuQuanSubmitAct extends CenterBaseActivity implements
		View.OnClickListener {

	private TextView txt1, txt2, txt3, txt4, txt5, txt6;
	private Button btn1;
	private Button back;
	private LayoutInflater inflater;
	private Context context;

	/**
	 * These defaults are replaced in initBody by getStringExtra, which returns null for a missing
	 * extra. A null payType matches none of the payment branches.
	 */
	private String payType = "";
	private String psw = "";
	private String bankNo = "";
	private String bankAccount = "";
	private String yuepay = "";
	private String huobaopay = "";

	private HCBuyResponse response;

	private String loanId;

	private String textP_seflcollectscale;

	private String product_code;

	private TextView mshowText;

	private LinearLayout wutong_attinfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initBody() {
		context = this;
		
        // Intent extras are read before initView, because fillData chooses the payment label from
        // payType.
        payType = getIntent().getStringExtra("payType");
        psw = getIntent().getStringExtra("psw");
        bankNo = getIntent().getStringExtra("bankNo");
        bankAccount = getIntent().getStringExtra("bankAccount");
        yuepay = getIntent().getStringExtra("yuepay");
        huobaopay = getIntent().getStringExtra("huobaopay");

		// The layout must be inflated before initView, because its findViewById calls need it.
		inflateLaout(this, R.layout.act_simuquan_submit,
				"SiMuQuanSubmitAct");
		inflater = LayoutInflater.from(context);
		initView();
		
	}

	private void initView() {

		// 标题名称设置
		Utility.setTitle(this, "核对信息");

		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);
		txt4 = (TextView) findViewById(R.id.txt4);
		txt5 = (TextView) findViewById(R.id.txt5);
		txt6 = (TextView) findViewById(R.id.txt6);
		btn1 = (Button) findViewById(R.id.submit);

		btn1.setOnClickListener(this);
		
		fillData();

	}

	/**
	 * Without a network nothing is sent. The result is mapped like this: empty gives NET_ERROR,
	 * unparsable gives DATA_ERROR, resultCode "1" gives LOAD_DATA, and any other code gives FAIL.
	 */
	private void buyProductData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask cat = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil
								.readValue(result, HCBuyResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								// 请求成功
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
			String url = "https://app-server.example/api/productBuy";
			// The URL and the JSON body go to the task as two separate parameters.
			cat.execute(new String[] { url, getBuyProductInfoJsonString() });
		}

	}

	/**
	 * 获取传输给服务器的信息
	 * 
	 * @method getBuyProductInfoJsonString
	 * @return String
	 */
	private String getBuyProductInfoJsonString() {
		HCBuyRequest request = new HCBuyRequest();
		HCRequestBuyBean param = new HCRequestBuyBean();
		// 在线投资
		if (("type_useBank").equals(payType)) {
			param.setPayType("0");
			param.setBankBalance(SharedPreferencesOper.getString(context,
					"productbuymoney").replace("元", "").trim());
			param.setBankAccount(bankAccount);
			param.setBankNo(bankNo);
		} else if (("type_useyue").equals(payType)) {
			param.setPayType("0");
			param.setBankBalance(SharedPreferencesOper.getString(context,
					"productbuymoney").replace("元", "").trim());
			param.setBankAccount(bankAccount);
			param.setBankNo(bankNo);
		} else if (("usehuobao").equals(payType)) {
			// Type "4" pays only from huobaopay, which is sent as both balance and amount.
			param.setPayType("4");
			param.setBalance(huobaopay);
			param.setAmount(huobaopay);
		} else if (("useyueandhuobao").equals(payType)) {
			// Type "5" splits the payment: huobaopay as balance and amount, and yuepay as the bank
			// balance with the bank details.
			param.setPayType("5");
			param.setBalance(huobaopay);
			param.setAmount(huobaopay);
			param.setBankBalance(yuepay);
			param.setBankAccount(bankAccount);
			param.setBankNo(bankNo);
		}
		// These fields are set whatever payType is, even when no payment branch matched.
		param.setPassword(psw);
		param.setProductId(SharedPreferencesOper.getString(context, "productid"));
		param.setProductName(SharedPreferencesOper.getString(context,
				"productname"));
		param.setSid(SharedPreferencesOper.getString(context, "sid"));
		param.setUserId(SharedPreferencesOper.getString(context, "uid"));

		request.setRequestObject(param);
		request.setTerminalType("3");
		return JsonUtil.getJson(request);
	}

	/**
	 * 往界面填充数据
	 * 
	 * @method fillData
	 * @return void
	 */
	private void fillData() {
		// Every value comes from SharedPreferences, with day, yuan and share units added. The
		// purchase money is shown as stored.
		txt1.setText(SharedPreferencesOper.getString(context, "productname"));
		txt2.setText(SharedPreferencesOper.getString(context, "productdate")
				+ " 天");
		txt3.setText(SharedPreferencesOper.getString(context, "productprice")
				+ " 元");
		txt4.setText(SharedPreferencesOper.getString(context, "productbuyno")
				+ " 份");
		txt5.setText(SharedPreferencesOper.getString(context, "productbuymoney"));

		if (("type_useBank").equals(payType)) {
			txt6.setText("银行卡支付");
		} else if (("type_useyue").equals(payType)) {
			txt6.setText("余额支付");
		} else if (("usehuobao").equals(payType)) {
			txt6.setText("金汇活宝支付");
		} else if (("useyueandhuobao").equals(payType)) {
			txt6.setText("余额和金汇活宝支付");
		}

	}

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		} else if (v.equals(btn1)) {
			// Each tap starts its own buy request.
			buyProductData();

		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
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

			// On success the screen shows a toast, opens MainNewActivity with the fromSimu extra,
			// and finishes itself.
			case Constants.LOAD_DATA:
				ShowMessage.displayToast(context, "购买成功！");
				// 直接指定下一个界面

				Intent intent = new Intent(context, MainNewActivity.class);
				intent.putExtra("fromSimu", "fromSimu");
				context.startActivity(intent);
				finish();
				break;
			}
		};
	};
}
