/*
 * Shows the details of one product of the "other" category, using the same flow as the insurance
 * detail screen but a different layout, endpoint and response type. The product id comes from the
 * intent. The JSON query is posted to the other-product endpoint, and the parsed reply is passed
 * through the response field to mHandler, which fills ten views or shows a toast. initView must
 * run before initData, because the success branch writes into the views it finds.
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
import com.alveren.standardwealth.bean.InsuranceRequestBean;
import com.alveren.standardwealth.bean.InsuranceRequestModel;
import com.alveren.standardwealth.bean.InvestResponseData;
import com.alveren.standardwealth.bean.OtherDetailResponse;
import com.alveren.standardwealth.bean.OtherDetailResponseBean;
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
 * 产品经理其他产品详情
 * 
 * 
 */
public class ProductManagerDetial2Aty extends CenterBaseActivity {
	private Context context;
	/**
	 * Set only when LOAD_DATA is handled, taken from the response the callback stored.
	 */
	private OtherDetailResponseBean bean;
	private String productId = "";
	private InvestResponseData bean1;
	/**
	 * Shared between the request callback, which writes it, and mHandler, which reads it after
	 * LOAD_DATA.
	 */
	private OtherDetailResponse response;
	private TextView edit_name;
	private TextView edit_jianc;
	private TextView edit_jig;
	private TextView edit_leix;
	private TextView edit_jiag;
	private TextView edit_jianj;
	private TextView edit_beiz;
	private TextView edit_tes;
	private TextView edit_dianp;
	private TextView spinner1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected void initBody() {
		context = this;
		// null when the extra is absent; this class forwards it into the request without checking.
		productId = getIntent().getStringExtra("productId");
		inflateLaout(this, R.layout.act_add_qita2, "ProductManagerDetial2Aty");
		Utility.setTitle(this, "产品详情");
		initView();
	}
	
	private void initView(){
		edit_name = (TextView) findViewById(R.id.edit_name);
		edit_jianc  = (TextView) findViewById(R.id.edit_jianc);
		edit_jig = (TextView) findViewById(R.id.edit_jig);
		edit_leix = (TextView) findViewById(R.id.edit_leix);
		edit_jiag = (TextView) findViewById(R.id.edit_jiag);
		edit_jianj = (TextView) findViewById(R.id.edit_jianj);
		edit_beiz = (TextView) findViewById(R.id.edit_beiz);
		edit_tes = (TextView) findViewById(R.id.edit_tes);
		edit_dianp = (TextView) findViewById(R.id.edit_dianp);
		spinner1 = (TextView) findViewById(R.id.spinner1);
		// Started last so that every view used by fillData is already assigned.
		initData();
	}
	private void initData() {
		// Without a network, nothing is requested and nothing is shown.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// Empty text means a network error, a null parse means a data error, and any
					// code other than "1" means failure with the server's message.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Xhao", result+"XHAO");
						response = JsonUtil.readValue(result,
								OtherDetailResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								// Stored in a static field, so the FAIL toast shows the text from
								// the most recent failed reply.
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("http://wx.products.example/api/otherOperation",
					this.getJsonString("2"));
		}
	}
	/**
	 * Reuses the insurance request model. Type "2" requests one record on page 1 for productId and
	 * the stored pid, while other types leave the model unset.
	 */
	private String getJsonString(String type){
		InsuranceRequestModel request = new InsuranceRequestModel();
		if(type.equals("2")){
			request.setOperateType("2");
			InsuranceRequestBean financing = new InsuranceRequestBean();
			financing.setCurrentPage("1");
			financing.setPageSize("1");
			financing.setProductId(productId);
			financing.setPid(SharedPreferencesOper.getString(context, "pid"));
			request.setRequestObject(financing);
		}
		// Serialized once for printing and again for the returned body.
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);	
	}
	
	/**
	 * Bound to the thread that constructs the activity, so view updates in fillData happen on that
	 * thread.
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
				// Falls back to a fixed message when errorInfo is null or empty.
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
		edit_jig.setText(bean.getSalesOrg());
		edit_leix.setText(bean.getProductOtherType());
		// Appends a yuan suffix to the raw price, so a price of 500 shows as "500元".
		edit_jiag.setText(bean.getProductPrice()+"元");
		edit_jianj.setText(bean.getProductIntroduction());
		edit_tes.setText(bean.getProductFeature());
		edit_beiz.setText(bean.getRemark());
		edit_dianp.setText(bean.getProductReview());
		// The single spinner view shows the commission description.
		spinner1.setText(bean.getProductCommissionfunctionDesc());
	}
}
