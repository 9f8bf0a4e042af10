/*
 * Shows the logged-in user's account summary. It requests balance data for the stored uid and
 * parses the JSON into HcYuEResponse in the async task callback. The callback posts a result code
 * to mHandler, which either fills the text views or shows an error toast. fillData also stores two
 * formatted balances in F's static fields, where other screens read them. Each tapped row opens a
 * detail screen, passing fields from the last response. A broadcast with the action
 * "HuaChuangAcountAct" re-runs the request, so other screens can force a refresh.
 */
package com.alveren.standardwealth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.HcYuERequestBean;
import com.alveren.standardwealth.bean.HcYuERequestModel;
import com.alveren.standardwealth.bean.HcYuEResponse;
import com.alveren.standardwealth.bean.HcYuEResponseModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.common.Constants;

//金汇中心
public class HuaChuangAcountAct extends CenterBaseActivity implements
		View.OnClickListener {

	private Context context;
	private LayoutInflater inflater;
	private Button back, btn1;
	private LinearLayout linear1, linear2;
	private RelativeLayout rel1, rel2, rel3,rel4;
	private TextView txt1, txt2, txt3, txt4;
	private int count = 0;
	private TextView mshowText;
	private HcYuEResponse response;
	private LinearLayout wutong_attinfo;
	private String product_code;
	private String textP_seflcollectscale;

	/**
	 * Registered in initView for the action "HuaChuangAcountAct". Any broadcast with that action,
	 * such as the one the recharge screen sends after success, triggers a fresh balance request.
	 */
	private BroadcastReceiver reloadReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			initData();
		}
	};

	/**
	 * Receives the codes posted by the request callback and does the UI work for each. LOAD_DATA
	 * is sent only after response holds a parsed result with result code "1", so fillData can read
	 * it. FAIL shows the server message that the callback copied into the shared
	 * HttpConstants.errorInfo.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				fillData();
				break;
			case Constants.NET_ERROR: // 网络异常
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:// 数据解析出错
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL: // 服务器异常
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;

			}
		}
	};

	private String productId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Called by the base activity to build the screen. The layout must be inflated before initView
	 * looks up the views.
	 */
	@Override
	protected void initBody() {
		context = this;
		this.inflateLaout(this, R.layout.act_huachuang_acount,
				"HuaChuangAcountAct");
		product_code = SharedPreferencesOper.getString(context, "product_code");
		textP_seflcollectscale = SharedPreferencesOper.getString(context,
				"textP_seflcollectscale");
		inflater = LayoutInflater.from(context);
		initView();
	}

	private void initView() {

		Utility.setTitle(this, "金汇金融账户详情");
		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);
		txt4 = (TextView) findViewById(R.id.txt4);
		rel1 = (RelativeLayout) findViewById(R.id.rel1);
		rel2 = (RelativeLayout) findViewById(R.id.rel2);
		rel3 = (RelativeLayout) findViewById(R.id.rel3);

		rel4 = (RelativeLayout) findViewById(R.id.rel4);

		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		rel1.setOnClickListener(this);
		rel2.setOnClickListener(this);
		rel3.setOnClickListener(this);
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		// The receiver is registered here and removed in onDestroy. unregisterReceiver throws if
		// the receiver was never registered, so the two calls must stay paired.
		context.registerReceiver(reloadReceiver, new IntentFilter(
				"HuaChuangAcountAct"));
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		context.unregisterReceiver(reloadReceiver);
	}

	/**
	 * With no network connection nothing is sent and no message is posted. Otherwise an empty
	 * result means a network error, an unparsable one a data error, and any result code other than
	 * "1" a server failure whose message is shown.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					// 请求完成后回调的接口
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								HcYuEResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);

							} else {// 申请失败,或者失败信息
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] { "http://wx.finance.example/api/getHCBalance?param="
					+ getProductInfoJsonString()
			});
		}
	}

	/**
	 * Wraps the stored uid in a request bean inside a request model and serialises it to JSON for
	 * the param query value.
	 */
	private String getProductInfoJsonString() {

		HcYuERequestModel request = new HcYuERequestModel();
		HcYuERequestBean bean = new HcYuERequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}
	
	private String name = "";
	private String fundCode = "";
	/**
	 * Runs on the main thread after a successful response. It reads the nested balance and huobao
	 * info objects, shows three balances, and keeps the fund code and name for the linear1 tap.
	 */
	private void fillData() {
		HcYuEResponseModel responseModel = response.getResponseObject();
		fundCode = responseModel.getFundCode();
		txt2.setText(F.getDoubleNumber(responseModel
				.getUncomeBalance()));
		txt3.setText(F.getDoubleNumber(responseModel.getBalanceInfo()
				.getTransAmt()));
		txt4.setText(F.getDoubleNumber(responseModel
				.getIncomeBalance()));
		name = responseModel.getCodeName();
		// These static values are shared across screens. The recharge screen reads F.zhengLianYuE
		// and skips its own balance request when the value is non-empty.
		F.zhengLianYuE = F.getDoubleNumber(responseModel
				.getBalanceInfo().getTransAmt());
		F.JinHuiYuE = F.getDoubleNumber(responseModel
				.getHuoBaoInfo().getEnableShare());
		
		// The total is computed only when the three required amounts format to non-empty strings;
		// an empty holding amount counts as 0. For example, 100.00 + 50.00 + 20.00 with an empty
		// holding gives 170.0, which is formatted again before display. If any of the three is
		// empty, txt1 keeps its previous text.
		if (!F.getDoubleNumber(responseModel.getBalanceInfo().getTransAmt()).equals("")
				&& !F.getDoubleNumber(responseModel.getHuoBaoInfo().getEnableShare()).equals("")
				&& !F.getDoubleNumber(responseModel.getUncomeBalance()).equals("")) {
			Double allMoney = Double.parseDouble(F.getDoubleNumber(responseModel.getBalanceInfo().getTransAmt()))+
					Double.parseDouble(F.getDoubleNumber(responseModel
							.getHuoBaoInfo().getEnableShare()))+
					Double.parseDouble(F.getDoubleNumber(responseModel
							.getUncomeBalance()))+
					(F.getDoubleNumber(responseModel.getChicangmoney()).equals("") ? 0 :
					Double.parseDouble(F.getDoubleNumber(responseModel
							.getChicangmoney())));
			
			txt1.setText(F.getDoubleNumber(allMoney+""));
		}
	}

	/**
	 * Each row opens a detail screen. rel3 and linear1 attach values from the last response only
	 * when one has arrived, so before the first successful load their target screens start without
	 * those extras.
	 */
	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		} else if (v.equals(rel1)) {
			Intent in = new Intent();
			in.setClass(context, HuaCJiaoYiAct.class);
			startActivity(in);
		} else if (v.equals(rel2)) {
			Intent in = new Intent();
			in.setClass(context, ZaiTuAct.class);
			startActivity(in);
		} else if (v.equals(rel3)) {
			Intent in = new Intent();
			in.setClass(context, ZhengLianAct.class);
			if (response != null) {
				in.putExtra("keyong", response.getResponseObject()
						.getBalanceInfo().getTransAmt());
			}
			startActivity(in);
		} else if (v.equals(linear1)) {
			Intent in = new Intent();
			in.setClass(context, JinHuiAct.class);
			if (response != null) {
				in.putExtra("name", name);
				in.putExtra("fundCode", fundCode);
				in.putExtra("keyong", response.getResponseObject()
						.getHuoBaoInfo().getEnableBalance());
				in.putExtra("chiyou", response.getResponseObject()
						.getHuoBaoInfo().getEnableShare());
				in.putExtra("weifu", response.getResponseObject()
						.getHuoBaoInfo().getUnsettledBalance());
				in.putExtra("leiji", response.getResponseObject()
						.getHuoBaoInfo().getIncomeBalance());
			}
			startActivity(in);
		} else if (v.equals(linear2)) {
			Intent in = new Intent();
			in.setClass(context, HuaChuangProductsAct.class);
			startActivity(in);
		}
	}

}
