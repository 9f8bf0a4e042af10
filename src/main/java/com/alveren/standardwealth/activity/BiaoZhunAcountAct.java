/*
 * Shows a standard wealth account summary and opens related account screens. initBody inflates the
 * layout, reads two stored product values and wires the views, and initView then starts the first
 * account request. initData sends the user id as JSON and turns the reply into a message code for
 * mHandler. mHandler either shows a toast or copies the seven amounts into the text views and
 * keeps the frozen amount for the top-up screen. After the first pause, every resume reloads the
 * data, so the amounts refresh when the user comes back from a screen that onClick opened.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.BiaoCaiRequestModel;
import com.alveren.standardwealth.bean.BiaoZhunInfoResponse;
import com.alveren.standardwealth.bean.BiaoZhunInfoResponseModel;
import com.alveren.standardwealth.bean.BiaoZhunRequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.common.Constants;

/**
 * 标准财富账户
 */

public class BiaoZhunAcountAct extends CenterBaseActivity implements
		View.OnClickListener {

	private Context context;
	private LayoutInflater inflater;
	private String product_code, textP_seflcollectscale;
	
	private int counter = 0;
	/**
	 * Stays 0 until the first onPause and is never reset, so from then on every onResume starts a
	 * reload.
	 */
	private int mark = 0;
	
	private LinearLayout linear1, linear2, linear3, linear4, wutong_attinfo;
	private Button back, chongzhi_btn, tixian_btn; 
	private TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, mshowText;
	
	private String loanId;
	
	private BiaoZhunInfoResponse response;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * 初始化布局文件
	 */
	@Override
	protected void initBody() {
		context = this;
		// The layout is inflated before initView runs, so the findViewById lookups there can find
		// their views.
		inflateLaout(this, R.layout.act_biaozhun_acount, "BiaoZhunAcountAct");
		product_code = SharedPreferencesOper.getString(context, "product_code");
		textP_seflcollectscale = SharedPreferencesOper.getString(context, "textP_seflcollectscale");
		inflater = LayoutInflater.from(context);
		initView();
	}
	
	/**
	 * 初始化控件
	 */
	private void initView() {
		Utility.setTitle(BiaoZhunAcountAct.this, "标准财富账户");
		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);
		txt4 = (TextView) findViewById(R.id.txt4);
		txt5 = (TextView) findViewById(R.id.txt5);
		txt6 = (TextView) findViewById(R.id.txt6);
		txt7 = (TextView) findViewById(R.id.txt7);
		
		chongzhi_btn = (Button) findViewById(R.id.chongzhi_btn);
		tixian_btn = (Button) findViewById(R.id.tixian_btn);
		
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		
		linear1.setOnClickListener(this);
		linear3.setOnClickListener(this);
		linear4.setOnClickListener(this);
		
		chongzhi_btn.setOnClickListener(this);
		tixian_btn.setOnClickListener(this);
		
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first load comes from initView, so a resume triggers a request only after the
		// activity has been paused at least once.
		if(mark == 1) {
			initData();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mark = 1;
	}

	/**
	 * 请求账户数据
	 */
	private void initData() {
		// Without a network nothing is sent and no message is posted, so the text views keep
		// whatever they showed before.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					// An empty result is reported as a network error, a reply that does not parse
					// as a data error, and a result code other than "1" as a failure. In that last
					// case the server message is stored in the static HttpConstants.errorInfo
					// first, so the handler can show it.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						// Kept in a field because fillData reads it later, once the LOAD_DATA
						// message is handled.
						response = JsonUtil.readValue(result, BiaoZhunInfoResponse.class);
						if (null == response) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if("1".equals(response.getResultCode())){
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			// The request JSON is sent as the value of the param query parameter.
			task.execute("https://portal.example/api/queryBzzqAccount?param="
					+ getProductInfoJsonString());
		}
	}

	/**
	 * Holds ffzBal from the last successful load and stays "" until one arrives; the top-up button
	 * forwards it as the "dongjie" extra.
	 */
	private String dongjie = "";
	/**
	 * 拼接JSON
	 * 
	 * @return
	 */
	private String getProductInfoJsonString() {
		// The request carries terminal type "3" and the user id stored under "uid".
		BiaoCaiRequestModel model = new BiaoCaiRequestModel();
		model.setTerminalType("3");
		BiaoZhunRequestBean userIdBean = new BiaoZhunRequestBean();
		userIdBean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		model.setRequestObject(userIdBean);
		return JsonUtil.getJson(model);
	}

	/**
	 * 填充数据
	 */
	private void fillData() {
		// Runs only on LOAD_DATA, which is sent only when response is non-null and its code is
		// "1".
		BiaoZhunInfoResponseModel bean = response.getResponseObject();
		txt1.setText(bean.getAvlBal());
		txt2.setText(bean.getTradeAmount());
		txt3.setText(bean.getActualAmount());
		txt4.setText(bean.getPromitAmount());
		txt5.setText(bean.getAmount());
		txt6.setText(bean.getRepayAmount());
		txt7.setText(bean.getForgetAmount());
		dongjie = bean.getFfzBal();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		}
		else if(v.equals(linear3)) {
			Intent in = new Intent();
			in.setClass(context, BiaoZJiaoYiAct.class);
			startActivity(in);
		}
		else if(v.equals(linear4)) {
			Intent in = new Intent();
			in.setClass(context, BiaoZBankManageAct.class);
			startActivity(in);
		}
		else if(v.equals(linear1)) {
			Intent in = new Intent();
			in.setClass(context, BiaoZTouZhiListAct.class);
			startActivity(in);
		}
		else if(v.equals(linear2)) {
			Intent in = new Intent();
			in.setClass(context, HuaChuangProductsAct.class);
			startActivity(in);
		}
		else if(v.equals(chongzhi_btn)) {
			// The available balance is taken from the text shown in txt1, so before any load
			// succeeds the layout's default text is passed.
			Intent in = new Intent();
			in.putExtra("keyong", txt1.getText().toString());
			in.putExtra("dongjie", dongjie);
			in.setClass(context, BiaoZChongZhiAct.class);
			startActivity(in);
		}
		else if(v.equals(tixian_btn)) {
			Intent in = new Intent();
			in.setClass(context, HuiFuTishiAty.class);
			startActivity(in);
		}
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that creates it, which is the main
	 * thread for an activity field, so handleMessage may update views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.LOAD_DATA:
				fillData();
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};
}
