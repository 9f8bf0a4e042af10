/*
 * Builds an entry form for a new insurance product. On start it asks the server for four code
 * lists and fills four spinners from them. Either button then checks the form and posts the
 * product as JSON. The request callbacks run inside HttpRequestAsynTask and report only through
 * mHandler message codes, so filling spinners, toasts and finishing all happen in the handler. The
 * fields response and productInvestmentstate link the request code to the handler, so each must be
 * set before its message is sent, and the static HttpConstants.errorInfo carries the server's
 * error text to the FAIL branch.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MyArrayAdapter;
import com.alveren.standardwealth.bean.InsuranceBean;
import com.alveren.standardwealth.bean.InsuranceRequestBean;
import com.alveren.standardwealth.bean.InsuranceRequestModel;
import com.alveren.standardwealth.bean.PullDataRequestBean;
import com.alveren.standardwealth.bean.PullDataRequestModel;
import com.alveren.standardwealth.bean.PullDataResponse;
import com.alveren.standardwealth.bean.TypeBeanlists;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class AddBaoXianAct extends CenterBaseActivity implements View.OnClickListener {

	private Context context;

	/**
	 * Parsed lookup-list reply; the pull-data callback writes it before sending LOAD_DATA, and
	 * only that handler branch reads it.
	 */
	private PullDataResponse response;

	/**
	 * Parsed reply to the save or submit request; its callback checks only the result code and
	 * error message.
	 */
	private ResponseCommonHead response1;

	private EditText edit_name, edit_jianc, edit_jig, edit_mud, edit_qix,
			edit_fangs, edit_renq, edit_tes, edit_zer, edit_dianp;

	private Spinner spinner1, spinner2, spinner3, spinner4;

	private Button btn1, btn2;

	/** 产品投资状态 */
	private String productInvestmentstate = "";

	/**
	 * Receives the codes posted by both request callbacks, and each case turns one outcome into
	 * feedback on the screen.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.SUCCESS:
				// onClick sets "1" for btn1 and "2" for btn2, so the toast matches the button that
				// started the request; the activity closes in either case.
				if (productInvestmentstate.equals("1")) {
					Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
				} else if (productInvestmentstate.equals("2")) {
					Toast.makeText(context, "提交成功", Toast.LENGTH_LONG).show();
				}
				AddBaoXianAct.this.finish();
				break;

			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;

			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			// Each list comes from one of the codes named in getJsonString; a null list leaves its
			// spinner without an adapter because setSpinnerData skips it.
			case Constants.LOAD_DATA:
				List<TypeBeanlists> PRODUCT_INSU_TYPE = response
						.getResponseObject().getPRODUCT_INSU_TYPE();
				List<TypeBeanlists> PRODUCT_COMMISSIONFUNCTION = response
						.getResponseObject().getPRODUCT_COMMISSIONFUNCTION();
				List<TypeBeanlists> RECOM_FIRST = response.getResponseObject()
						.getRECOM_FIRST();
				List<TypeBeanlists> RECOM_SECOND = response.getResponseObject()
						.getRECOM_SECOND();
				setSpinnerData(PRODUCT_INSU_TYPE, spinner1);
				setSpinnerData(PRODUCT_COMMISSIONFUNCTION, spinner2);
				setSpinnerData(RECOM_FIRST, spinner3);
				setSpinnerData(RECOM_SECOND, spinner4);
				break;
			case Constants.FAIL:// http请求错误信息
				// An empty error message falls back to a fixed hint.
				if (TextUtils.isEmpty(HttpConstants.errorInfo)) {
					ShowMessage.displayToast(context, "没符合的条件的客户");
				} else {
					ShowMessage.displayToast(context, "提示："
							+ HttpConstants.errorInfo);
				}
				break;
			}

		};
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// context must be set before initView, because initData, the handler and the adapters all
		// use it.
		context = this;
		inflateLaout(this, R.layout.act_add_baoxian, AddBaoXianAct.class
				.getSimpleName());
		Utility.setTitle(this, "新增");
		// initView also starts the lookup-list request, so the spinners fill only after the layout
		// is shown.
		initView();
	}

	private void initView() {
		edit_name = (EditText) findViewById(R.id.edit_name);
		edit_jianc = (EditText) findViewById(R.id.edit_jianc);
		edit_jig = (EditText) findViewById(R.id.edit_jig);
		edit_mud = (EditText) findViewById(R.id.edit_mud);
		edit_qix = (EditText) findViewById(R.id.edit_qix);
		edit_fangs = (EditText) findViewById(R.id.edit_fangs);
		edit_renq = (EditText) findViewById(R.id.edit_renq);
		edit_tes = (EditText) findViewById(R.id.edit_tes);
		edit_dianp = (EditText) findViewById(R.id.edit_dianp);
		edit_zer = (EditText) findViewById(R.id.edit_zer);

		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		spinner3 = (Spinner) findViewById(R.id.spinner3);
		spinner4 = (Spinner) findViewById(R.id.spinner4);

		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		initData();
	}

	private void initData() {
		// With no network the request is skipped without notice and the spinners stay empty, so
		// onClick later rejects the form at the first spinner check.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result is reported as a network error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Trace", result + "TRACE");
						response = JsonUtil.readValue(result,
								PullDataResponse.class);
						// A null parse result is reported as DATA_ERROR.
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Result code "1" means success. Any other code stores the server's
							// message in the static errorInfo before FAIL is sent, because the
							// handler reads it from there.
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							}else{
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The request JSON travels as the value of the param query parameter.
			task.execute("http://wx.portal-demo.example/api/getPullData" + "?param="
					+ getJsonString());
		}
	}

	private String getJsonString() {
		PullDataRequestModel request = new PullDataRequestModel();
		PullDataRequestBean financing = new PullDataRequestBean();

		// These four comma-separated codes name the lists the handler later reads from the
		// response, one list per spinner.
		financing
				.setCodes("PRODUCT_INSU_TYPE,PRODUCT_COMMISSIONFUNCTION,RECOM_FIRST,RECOM_SECOND");
		request.setRequestObject(financing);
		// The JSON is built twice: once for the console and once for the return value.
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	// 提交
	private void tiJiao() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Trace", result + "TRACE");
						response1 = JsonUtil.readValue(result,
								ResponseCommonHead.class);
						if (response1 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// On "1" the handler shows a toast and finishes the activity.
							// Otherwise the error text goes through errorInfo, as in initData.
							if ("1".equals(response1.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.SUCCESS);
							}else{
								HttpConstants.errorInfo = response1
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// Here the JSON is passed as a separate second argument instead of inside the URL.
			task.execute("http://wx.portal-demo.example/api/insuranceOperation",
					getJsonString1());
		}
	}

	private String getJsonString1() {
		InsuranceRequestModel request = new InsuranceRequestModel();
		// Operate type "0" is fixed for every request built here.
		request.setOperateType("0");
		InsuranceRequestBean bean = new InsuranceRequestBean();
		InsuranceBean financing = new InsuranceBean();
		// The applicant id is the "pid" string stored in shared preferences.
		financing.setApplyPid(SharedPreferencesOper.getString(context, "pid"));
		// onClick sets productInvestmentstate just before calling tiJiao, so it is "1" for a draft
		// and "2" for a submission.
		financing.setProductState(productInvestmentstate);
		financing.setProductName(edit_name.getText().toString());
		financing.setProductShortname(edit_jianc.getText().toString()); // 产品简称
		financing.setIssuer(edit_jig.getText().toString()); // 发行机构
		financing.setInsurancePurpose(edit_mud.getText().toString()); // 投资目的
		financing.setInsurancePeriod(edit_qix.getText().toString()); // 保险期限
		financing.setPayWay(edit_fangs.getText().toString()); // 缴费方式
		financing.setProductFeature(edit_tes.getText().toString()); // 产品特色
		financing.setSuitableCroud(edit_renq.getText().toString()); // 适合人群
		financing.setInsuredLiability(edit_zer.getText().toString()); // 保险责任
		financing.setProductReview(edit_dianp.getText().toString()); // 产品点评

		// These casts rely on each spinner holding TypeBeanlists items and on onClick having
		// already found a non-null selection. The value sent is the item's code id, not its
		// description.
		financing.setProductInsuType(((TypeBeanlists) spinner1.getSelectedItem())
				.getCodeId()); // 产品保险类型
		financing.setProductCommissionfunction(((TypeBeanlists) spinner2
				.getSelectedItem()).getCodeId()); // 佣金计算方式
		financing.setRecomfirst(((TypeBeanlists) spinner3.getSelectedItem())
				.getCodeId());
		financing.setRecomsecond(((TypeBeanlists) spinner4.getSelectedItem())
				.getCodeId());

		bean.setProduct(financing);
		request.setRequestObject(bean);
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	private void setSpinnerData(List<TypeBeanlists> list, Spinner spinner) {

		// The prompt is set even when the list is null.
		spinner.setPrompt("请选择");

		if (list != null) {

			MyArrayAdapter adapter = new MyArrayAdapter(context, list);

			// 将adapter 添加到spinner中
			spinner.setAdapter(adapter);

		}

	}

	@Override
	public void onClick(View v) {
		// Checks run in a fixed order and stop at the first failure, focusing that field. Only the
		// name, short name, issuer, feature, liability and review fields are required; the other
		// four text fields may be empty.
		if (TextUtils.isEmpty(edit_name.getText().toString().trim())) {
			edit_name.requestFocus();
			Toast.makeText(context, "请输入产品名称", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(edit_jianc.getText().toString().trim())) {
			edit_jianc.requestFocus();
			Toast.makeText(context, "请输入产品简称", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(edit_jig.getText().toString().trim())) {
			edit_jig.requestFocus();
			Toast.makeText(context, "请输入发行机构", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(edit_tes.getText().toString().trim())) {
			edit_tes.requestFocus();
			Toast.makeText(context, "请输入产品特色", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(edit_zer.getText().toString().trim())) {
			edit_zer.requestFocus();
			Toast.makeText(context, "请输入保障责任", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(edit_dianp.getText().toString().trim())) {
			edit_dianp.requestFocus();
			Toast.makeText(context, "请输入产品点评", Toast.LENGTH_LONG).show();
		} else if (spinner1.getSelectedItem() == null
				|| ((TypeBeanlists) spinner1.getSelectedItem()).getCodeDesc()
				.equals("请选择")) {
			// A spinner with no items counts as no choice. So does a selection whose description
			// equals the prompt text.
			Toast.makeText(context, "请选择产品保险类型", Toast.LENGTH_LONG).show();
		} else if (spinner2.getSelectedItem() == null
				|| ((TypeBeanlists) spinner2.getSelectedItem()).getCodeDesc()
				.equals("请选择")) {
			Toast.makeText(context, "请选择佣金计算方式", Toast.LENGTH_LONG).show();
		} else if (spinner3.getSelectedItem() == null
				|| ((TypeBeanlists) spinner3.getSelectedItem()).getCodeDesc()
				.equals("请选择")) {
			Toast.makeText(context, "请选择风险等级", Toast.LENGTH_LONG).show();
		} else if (spinner4.getSelectedItem() == null
				|| ((TypeBeanlists) spinner4.getSelectedItem()).getCodeDesc()
				.equals("请选择")) {
			Toast.makeText(context, "请选择收益等级", Toast.LENGTH_LONG).show();
		} else if (v.equals(btn1)) {// 保存草稿
			productInvestmentstate = "1";
			tiJiao();
		} else if (v.equals(btn2)) {// 提交
			productInvestmentstate = "2";
			tiJiao();
		}

	}

}
