/*
 * Loads an existing product record, identified by the "productId" extra, into an edit form with a
 * commission-function spinner, and then saves or submits it. initView starts two independent
 * requests. getInfo fetches the product details using operateType "2", and initData fetches the
 * spinner options. Each request posts a code to mHandler, which fills either the fields or the
 * adapter. selectCodes then preselects the stored spinner value once both replies have arrived, in
 * whichever order they come. btn1 and btn2 validate the required fields, set
 * productInvestmentstate to "1" or "2" and call tiJiao, which sends the form as operateType "0";
 * on success the screen shows a toast and closes.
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
import com.alveren.standardwealth.bean.InsuranceRequestBean;
import com.alveren.standardwealth.bean.InsuranceRequestModel;
import com.alveren.standardwealth.bean.OtherBean;
import com.alveren.standardwealth.bean.OtherDetailResponse;
import com.alveren.standardwealth.bean.OtherDetailResponseBean;
import com.alveren.standardwealth.bean.OtherRequestBean;
import com.alveren.standardwealth.bean.OtherRequestModel;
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

public class ChangeQiTaAct extends CenterBaseActivity implements
View.OnClickListener {
	private Context context;
	/**
	 * Stays null until the detail reply is handled under code 210; selectCodes uses its null state
	 * to tell whether the details have arrived yet.
	 */
	private OtherDetailResponseBean bean;
	private EditText edit_name;
	private EditText edit_jianc;
	private EditText edit_jig;
	private EditText edit_leix;
	private EditText edit_jiag;
	private EditText edit_jianj;
	private EditText edit_tes;
	private EditText edit_dianp;
	private EditText edit_beiz;
	private Button btn1;
	private Button btn2;
	private Spinner spinner1;

	/**
	 * Stays null until the options reply arrives, and is the second condition selectCodes waits
	 * for.
	 */
	private PullDataResponse response;
	private OtherDetailResponse detailResponse;
	private ResponseCommonHead saveResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		inflateLaout(this, R.layout.act_add_qita, "ChangeQiTaAct");
		// The same id is sent both in the detail request and in the save request.
		productId = this.getIntent().getStringExtra("productId");
		Utility.setTitle(this, "修改");
		initView();
	}

	private void initView() {
		edit_name = (EditText) this.findViewById(R.id.edit_name);
		edit_jianc = (EditText) this.findViewById(R.id.edit_jianc);
		edit_jig = (EditText) this.findViewById(R.id.edit_jig);
		edit_leix = (EditText) this.findViewById(R.id.edit_leix);
		edit_jiag = (EditText) this.findViewById(R.id.edit_jiag);
		edit_jianj = (EditText) this.findViewById(R.id.edit_jianj);
		edit_beiz = (EditText) this.findViewById(R.id.edit_beiz);
		edit_tes = (EditText) this.findViewById(R.id.edit_tes);
		edit_dianp = (EditText) this.findViewById(R.id.edit_dianp);

		spinner1 = (Spinner) this.findViewById(R.id.spinner1);
		btn1 = (Button) this.findViewById(R.id.btn1);
		btn2 = (Button) this.findViewById(R.id.btn2);

		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);

		// Both requests run at the same time, so either reply may reach mHandler first.
		getInfo();
		initData();
	}

	private void getInfo() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask asynTask = new HttpRequestAsynTask(context, true) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
						return;
					}
					Log.i("Xhao", result + "XHAO");
					detailResponse = JsonUtil.readValue(
							result, OtherDetailResponse.class);
					if (detailResponse == null) {
						mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						return;
					}
					if ("1".equals(detailResponse.getResultCode())) {
						// Code 210 is the detail-loaded message; mHandler fills the form from
						// detailResponse when it receives it.
						mHandler.sendEmptyMessage(210);
					} else {
						HttpConstants.errorInfo = detailResponse.getErrorMessage();
						mHandler.sendEmptyMessage(Constants.FAIL);
					}
				}
			};
			asynTask.execute("http://app.example/api/otherOperation", getJsonString("2"));
		}
	}

	/**
	 * Only operateType "2" fills the request: page 1 with a page size of 1 for this productId and
	 * the stored "pid". Any other value returns a model with neither an operate type nor a request
	 * object set.
	 */
	private String getJsonString(String operateType) {
		InsuranceRequestModel request = new InsuranceRequestModel();
		if (operateType.equals("2")) {
			request.setOperateType("2");
			InsuranceRequestBean bean = new InsuranceRequestBean();
			bean.setCurrentPage("1");
			bean.setPageSize("1");
			bean.setProductId(productId);
			bean.setPid(SharedPreferencesOper.getString(context, "pid"));
			request.setRequestObject(bean);
		}
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask asynTask = new HttpRequestAsynTask(context, true) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
						return;
					}
					Log.i("Xhao", result + "XHAO");
					response = JsonUtil.readValue(result,
							PullDataResponse.class);
					if (response == null) {
						mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						return;
					}
					if ("1".equals(response.getResultCode())) {
						mHandler.sendEmptyMessage(Constants.LOAD_DATA);
					} else {
						HttpConstants.errorInfo = response.getErrorMessage();
						mHandler.sendEmptyMessage(Constants.FAIL);
					}
				}
			};
			// Unlike the other two requests, this one carries its JSON in the URL's "param" query
			// parameter instead of passing it as a separate argument.
			asynTask.execute("http://app.example/api/getPullData" + "?param="
					+ getJsonString());
		}
	}

	/**
	 * Asks for the PRODUCT_COMMISSIONFUNCTION code list, which the LOAD_DATA case reads back
	 * through getPRODUCT_COMMISSIONFUNCTION.
	 */
	private String getJsonString() {
		PullDataRequestModel request = new PullDataRequestModel();
		PullDataRequestBean bean = new PullDataRequestBean();
		bean.setCodes("PRODUCT_COMMISSIONFUNCTION");
		request.setRequestObject(bean);
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	private void tiJiao() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask asynTask = new HttpRequestAsynTask(context, true) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
						return;
					}
					Log.i("Xhao", result + "XHAO");
					saveResponse = JsonUtil.readValue(result,
							ResponseCommonHead.class);
					if (saveResponse == null) {
						mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						return;
					}
					if ("1".equals(saveResponse.getResultCode())) {
						// Success here posts SUCCESS rather than LOAD_DATA, so mHandler closes the
						// screen instead of refilling the spinner.
						mHandler.sendEmptyMessage(Constants.SUCCESS);
					} else {
						HttpConstants.errorInfo = saveResponse.getErrorMessage();
						mHandler.sendEmptyMessage(Constants.FAIL);
					}
				}
			};
			asynTask.execute("http://app.example/api/otherOperation", getJsonString1());
		}
	}

	/**
	 * The product state comes from productInvestmentstate, so onClick must set it before tiJiao
	 * builds this body. If the spinner has no adapter or no selection, getSelectedItem returns
	 * null and the commission is sent as null.
	 */
	private String getJsonString1() {
		OtherRequestModel request = new OtherRequestModel();
		request.setOperateType("0");
		OtherRequestBean bean = new OtherRequestBean();
		OtherBean financing = new OtherBean();
		financing.setApplyPid(SharedPreferencesOper.getString(context, "pid"));
		financing.setProductState(productInvestmentstate);
		financing.setProductId(productId);
		financing.setProductName(edit_name.getText().toString());
		financing.setProductShortname(edit_jianc.getText().toString());
		financing.setSalesOrg(edit_jig.getText().toString());
		financing.setProductOtherType(edit_leix.getText().toString());
		financing.setProductPrice(edit_jiag.getText().toString());
		financing.setProductIntroduction(edit_jianj.getText().toString());
		financing.setProductFeature(edit_tes.getText().toString());
		financing.setProductReview(edit_dianp.getText().toString());
		financing.setRemark(edit_beiz.getText().toString());
		TypeBeanlists commission = (TypeBeanlists) spinner1.getSelectedItem();
		financing.setProductCommissionfunction(commission == null ? null
				: commission.getCodeId());
		bean.setProduct(financing);
		request.setRequestObject(bean);
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	/**
	 * Must run only after bean has been set from the detail reply. The price is passed through
	 * String.valueOf, so a non-text price type is shown in the form as its string form.
	 */
	private void fillData() {
		edit_name.setText(bean.getProductName());
		edit_jianc.setText(bean.getProductShortname());
		edit_jig.setText(bean.getSalesOrg());
		edit_leix.setText(bean.getProductOtherType());
		edit_jiag.setText(new StringBuilder(String.valueOf(bean
				.getProductPrice())) + "");
		edit_jianj.setText(bean.getProductIntroduction());
        edit_tes.setText(bean.getProductFeature());
        edit_beiz.setText(bean.getRemark());
        edit_dianp.setText(bean.getProductReview());
	}

	/**
	 * A null list leaves the spinner without an adapter, so getCount is 0 and select finds
	 * nothing.
	 */
	private void setSpinnerData(List<TypeBeanlists> list, Spinner spinner) {
		spinner.setPrompt("请选择");
		if (list != null) {
			MyArrayAdapter adapter = new MyArrayAdapter(context,
					list);
			spinner.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View v) {
		// Validation runs for every click before the button is checked, and an empty required
		// field stops the click from going any further.
		if (jiance())
			return;
		if (v.equals(btn1)) {
			productInvestmentstate = "1";
			tiJiao();
		} else if (v.equals(btn2)) {
			productInvestmentstate = "2";
			tiJiao();
		}
	}

	/**
	 * Empty until a button is pressed. The SUCCESS case matches only "1" or "2", so any other
	 * value closes the screen without a toast.
	 */
	private String productInvestmentstate = "";
	private String productId = "";

	/** 有空项时提示第一项并返回 true（不再提交） */
	private boolean jiance() {
		// The || chain checks the fields in form order and stops at the first empty one. For
		// example, if the name is filled but the short name is empty, only the short name gets
		// focus and a toast. The remark field is not checked, so it may be left empty.
		return isNull(edit_name, "请输入产品名称")
				|| isNull(edit_jianc, "请输入产品简称")
				|| isNull(edit_jig, "请输入销售机构")
				|| isNull(edit_leix, "请输入产品类型")
				|| isNull(edit_jiag, "请输入产品价格")
				|| isNull(edit_jianj, "请输入产品简介")
				|| isNull(edit_tes, "请输入产品特色")
				|| isNull(edit_dianp, "请输入产品点评");
	}

	private boolean isNull(EditText edit, String message) {
		// Only zero-length text counts as empty; a field holding just spaces passes.
		if (TextUtils.isEmpty(edit.getText())) {
			edit.requestFocus();
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			return true;
		}
		return false;
	}

	/** 下拉框选中产品原有的值（详情和下拉数据哪个后到由哪个来选） */
	private void selectCodes() {
		if (bean == null || response == null)
			return;
		select(spinner1, bean.getProductCommissionfunction());
	}

	private void select(Spinner spinner, String codeId) {
		// Compares each option's codeId with the stored value. If several options match, the last
		// one wins; if none match, the spinner keeps its current selection.
		for (int i = 0; i < spinner.getCount(); i++)
			if (((TypeBeanlists) spinner.getItemAtPosition(i)).getCodeId().equals(codeId))
				spinner.setSelection(i);
	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.SUCCESS:
				if (productInvestmentstate.equals("1")) {
					Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
				} else if (productInvestmentstate.equals("2")) {
					Toast.makeText(context, "提交成功", Toast.LENGTH_LONG).show();
				}
				ChangeQiTaAct.this.finish();
				break;
			case 210:
				// Storing the product in bean here is what lets a later LOAD_DATA call of
				// selectCodes go ahead.
				bean = detailResponse.getResponseObject().getProduct();
				fillData();
				selectCodes();
				break;
			case Constants.LOAD_DATA:
				List<TypeBeanlists> list1 = response.getResponseObject()
						.getPRODUCT_COMMISSIONFUNCTION();
				setSpinnerData(list1, spinner1);
				selectCodes();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				// Falls back to a fixed message when the server reported failure without any error
				// text.
				if (TextUtils.isEmpty(HttpConstants.errorInfo)) {
					ShowMessage.displayToast(context, "没符合的条件的客户");
				} else {
					ShowMessage.displayToast(context,
							"提示：" + HttpConstants.errorInfo);
				}
				break;
			}
		}
	};
}
