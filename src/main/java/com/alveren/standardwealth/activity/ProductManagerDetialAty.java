/*
 * Shows the details of one investment product. Unlike the other two detail screens, it takes the
 * product id from the sid of an InvestResponseData passed as the serializable "bean" extra. It
 * then posts a one-record JSON query to the invest endpoint, and the callback stores the parsed
 * reply in response and signals mHandler by message code. mHandler copies the product into
 * fourteen views or shows a toast. The views are found before the request starts, since the
 * success branch writes into all of them.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.InvestDetailResponse;
import com.alveren.standardwealth.bean.InvestDetailResponseBean;
import com.alveren.standardwealth.bean.InvestRequestBean;
import com.alveren.standardwealth.bean.InvestRequestModel;
import com.alveren.standardwealth.bean.InvestResponseData;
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
 * 产品经理投资产品详情
 * 
 * 
 */
public class ProductManagerDetialAty extends CenterBaseActivity {
	private Context context;
	/**
	 * Set from the response only in the LOAD_DATA case, right before fillData uses it.
	 */
	private InvestDetailResponseBean bean;
	private String productId = "";
	/**
	 * The list item that opened this screen; only its sid is read here.
	 */
	private InvestResponseData bean1;
	/**
	 * Written by doPostExecute before LOAD_DATA is sent and read by mHandler when that message
	 * arrives.
	 */
	private InvestDetailResponse response;
	private TextView edit_name;
	private TextView edit_jianc;
	private TextView edit_jig;
	private TextView edit_qix;
	private TextView edit_riq;
	private TextView edit_guim;
	private TextView edit_qid;
	private TextView edit_jies;
	private TextView edit_dianp;
	private TextView spinner1;
	private TextView spinner2;
	private TextView spinner3;
	private TextView spinner4;
	private TextView spinner5;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected void initBody() {
		context = this;
		// The extra must be an InvestResponseData under the key "bean"; its getSid value becomes
		// the product id for the request.
		bean1 = (InvestResponseData)getIntent().getSerializableExtra("bean");
		productId = bean1.getSid();
		inflateLaout(this, R.layout.act_add_touzi2, "ProductManagerDetialAty");
		Utility.setTitle(this, "产品详情");
		// Runs after inflateLaout so the ids resolve against act_add_touzi2.
		initView();
	}
	
	private void initView(){
		edit_name = (TextView) findViewById(R.id.edit_name);
		edit_jianc  = (TextView) findViewById(R.id.edit_jianc);
		edit_jig = (TextView) findViewById(R.id.edit_jig);
		edit_qix = (TextView) findViewById(R.id.edit_qix);
		edit_riq = (TextView) findViewById(R.id.edit_riq);
		edit_guim = (TextView) findViewById(R.id.edit_guim);
		edit_qid = (TextView) findViewById(R.id.edit_qid);
		edit_jies = (TextView) findViewById(R.id.edit_jies);
		edit_dianp = (TextView) findViewById(R.id.edit_dianp);
		spinner1 = (TextView) findViewById(R.id.spinner1);
		spinner2 = (TextView) findViewById(R.id.spinner2);
		spinner3 = (TextView) findViewById(R.id.spinner3);
		spinner4 = (TextView) findViewById(R.id.spinner4);
		spinner5 = (TextView) findViewById(R.id.spinner5);
		// All fourteen views are assigned before the request begins.
		initData();
	}
	private void initData() {
		// No network means no request, no toast, and views left as inflated.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// Empty text is a network error and a null parse is a data error. Only
					// resultCode "1" leads to LOAD_DATA; other codes store the server message for
					// FAIL.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Xhao", result+"XHAO");
						response = JsonUtil.readValue(result,
								InvestDetailResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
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
			task.execute("http://wx.products.example/api/investOperation",
					this.getJsonString("2"));
		}
	}
	/**
	 * Uses the invest request model. Type "2" asks for page 1 with size 1, filtered by productId
	 * and the pid from SharedPreferences, while other types serialize an unset model.
	 */
	private String getJsonString(String type){
		InvestRequestModel request = new InvestRequestModel();
		if(type.equals("2")){
			request.setOperateType("2");
			InvestRequestBean financing = new InvestRequestBean();
			financing.setCurrentPage("1");
			financing.setPageSize("1");
			financing.setProductId(productId);
			financing.setPid(SharedPreferencesOper.getString(context, "pid"));
			request.setRequestObject(financing);
		}
		// The printed JSON and the returned JSON come from two separate serializations of the same
		// model.
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);	
	}
	
	/**
	 * Handles messages on the thread that created the activity, because the no-argument Handler
	 * constructor binds to that thread's looper.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				bean = response.getResponseObject().getProduct();
				fillData();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				// Shows the fixed fallback when errorInfo is null or empty, otherwise the prefixed
				// server text.
				if (TextUtils.isEmpty(HttpConstants.errorInfo)) {
					ShowMessage.displayToast(context, "没符合的条件的客户");
				} else {
				ShowMessage.displayToast(context,"提示："+ HttpConstants.errorInfo);
				}
				break;

			default:
				break;
			}
		}

	};
	private void fillData() {
		edit_name.setText(bean.getProductName());
		edit_jianc.setText(bean.getProductShortname());
		spinner1.setText(bean.getProductInvestmenttypeDesc());
		spinner2.setText(bean.getMoneyTypeDesc());
		edit_jig.setText(bean.getIssuer());
		// Appends a months suffix to the raw time limit, so 6 shows as "6个月".
		edit_qix.setText(bean.getProductTimelimit()+"个月");
		spinner3.setText(bean.getProductInvestDesc());
		edit_riq.setText(bean.getProductPromotionstartdate());
		spinner4.setText(bean.getProductReceiptstypeDesc());
		// Scale and minimum purchase each get a yuan suffix, so a scale of 1000000 shows as
		// "1000000元".
		edit_guim.setText(bean.getProductScale()+"元");
		spinner5.setText(bean.getProductReceiptallocationtypeDesc());
		edit_qid.setText(bean.getProductStartbuy()+"元");
		// The introduction and review are shown as the server sent them.
		edit_jies.setText(bean.getProductIntroduction());
		edit_dianp.setText(bean.getProductReview());
	}
}
