/*
 * Shows a purchase confirmation for one product and, on submit, asks the server for a purchase
 * page to open. initBody reads the product name, code, balance and total from the launching intent
 * and fills the views. Pressing submit calls initData, which sends those values with the stored
 * user id as a JSON query parameter. The request callback parses the reply into the response field
 * and posts a code to mHandler, which either opens WebViewAty with the returned URL or shows a
 * toast.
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
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.BiaoCaiBuyRequest;
import com.alveren.standardwealth.bean.BiaoCaiBuyRequestBean;
import com.alveren.standardwealth.bean.RegistInBCResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.common.Constants;

public class BiaoCaiBuyStep2Aty extends CenterBaseActivity  implements View.OnClickListener{
	private Button submit, back;
	private TextView yuetv, zongjinetv, titletv;
	private Context context;
	private TextView mshowText;
	/**
	 * All four arrive as intent string extras in initBody; a missing extra stays null and string
	 * concatenation then shows it as "null元" in the text views.
	 */
	private String totalmoney, productName, productCode, avlbal;
	/**
	 * Assigned by the request callback before LOAD_DATA is posted; the handler reads the URL from
	 * it, so it must be set before that message is sent.
	 */
	private RegistInBCResponse response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// Assigned first because initView reads preferences through it and the handler uses it to
		// start activities and show toasts.
		context = BiaoCaiBuyStep2Aty.this;
		inflateLaout(BiaoCaiBuyStep2Aty.this, R.layout.activity_biaocaibuystep2,
				"BiaoCaiBuyStep2Aty");
		productName = getIntent().getStringExtra("productName");
		avlbal = getIntent().getStringExtra("avlbal");
		totalmoney = getIntent().getStringExtra("totalmoney");
		productCode = getIntent().getStringExtra("productCode");
		initView();
	}

	private void initView() {

		// With no stored "store_ower" value the title is the plain default; otherwise the stored
		// value is put in front of it.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context,
				"store_ower"))) {
			Utility.setTitle(this, "金融门店");
		} else {
			Utility.setTitle(
					this,
					SharedPreferencesOper.getString(context, "store_ower")
					+ "的金融门店");
		}

		submit = (Button) this.findViewById(R.id.submit);
		back = (Button) this.findViewById(R.id.btn_back);

		zongjinetv = (TextView) this.findViewById(R.id.zongjinetv);
		titletv = (TextView) this.findViewById(R.id.titletv);
		yuetv = (TextView) this.findViewById(R.id.yuetv);
		back.setOnClickListener(this);
		submit.setOnClickListener(this);

		zongjinetv.setText(totalmoney + "元");
		yuetv.setText(avlbal + "元");
		titletv.setText(productName);
	}

	// handle处理 传回UI线程
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// LOAD_DATA is posted only after response parsed with result code "1", so
			// getResponseObject is read only for a successful reply.
			case Constants.LOAD_DATA:
				Intent intent = new Intent(context, WebViewAty.class);
				intent.putExtra("title", "标准财富产品购买");
				intent.putExtra("isShowPd", false);//是否显示加载页面
				intent.putExtra("url", response.getResponseObject().getUrl());
				intent.putExtra("where", "BiaoCaiInfoAty");
				context.startActivity(intent);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			// errorInfo is a static field that the callback fills with the server's error message
			// just before posting FAIL.
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		}
	};

	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask mHttpRequest = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", result);
					// An empty result is treated as a network failure, while a non-empty reply
					// that JsonUtil cannot map to RegistInBCResponse comes back null and is
					// reported as a data error.
					if ("".equals(result)) {// 如果请求结果为空 提示用户手机网络异常
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								RegistInBCResponse.class);
						if (response == null) {
							// 解析出错
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Only result code "1" counts as success; any other code sends the
							// server's error message through FAIL.
							if ("1".equals(response.getResultCode())) {// 解析出正常的数据
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {// 返回的结果码不是1 直接提示 失败信息里的内容
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The JSON from getJsonString is appended directly after "param=" in the request URL.
			mHttpRequest.execute(new String[] { "https://wealth.example/api/investmentBzzq?param="
					+ getJsonString() });

		}
	}

	/**
	 * Builds the request from productCode and totalmoney exactly as received, plus the "uid"
	 * preference, and serializes it twice: once for the log and once for the return value.
	 */
	private String getJsonString() {
		BiaoCaiBuyRequest request = new BiaoCaiBuyRequest();
		BiaoCaiBuyRequestBean bean = new BiaoCaiBuyRequestBean();
		bean.setProductCode(productCode);
		bean.setTransAmt(totalmoney);
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(bean);
		request.setTerminalType("3");
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	@Override
	public void onClick(View v) {
		// Back closes this screen; submit starts the purchase request.
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			break;
		case R.id.submit:
			initData();
			break;
		}
	}
}
