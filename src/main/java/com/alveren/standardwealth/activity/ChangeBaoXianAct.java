/*
 * Edits an existing insurance product whose id arrives in the "productId" extra. initView starts
 * two requests in a row: getInfo fetches the product details (message 210) and initData fetches
 * four dropdown code lists (LOAD_DATA). Both replies are handled on mHandler in whichever order
 * they arrive. Each handler case calls selectCodes, which does nothing until both the detail bean
 * and the list response are present, so the reply that arrives second sets the spinners to the
 * product's stored codes. A button click first validates the required text fields and all four
 * spinners. tiJiao then sends the whole form with state "1" (save) or "2" (submit), and a
 * successful reply shows a toast and closes the screen.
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
import com.alveren.standardwealth.bean.InsuranceDetailResponse;
import com.alveren.standardwealth.bean.InsuranceDetailResponseBean;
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

/**
 * 修改保险
 */
public class ChangeBaoXianAct extends CenterBaseActivity implements
		View.OnClickListener {

	// 上下文
	private Context context;
	// spinner
	private Spinner spinner1, spinner2, spinner3, spinner4;
	// edit
	private EditText edit_name, edit_jianc, edit_jig, edit_mud, edit_qix,
			edit_fangs, edit_renq, edit_tes, edit_zer, edit_dianp;
	/**
	 * btn1 saves the product with state "1" and btn2 submits it with state "2", as set in onClick.
	 */
	private Button btn1, btn2;
	// 获取保险类型的类
	private PullDataResponse response;
	// 提交的返回结果
	private ResponseCommonHead response1;
	// 产品Id
	private String productId = "";
	// 保险详情数据源
	private InsuranceDetailResponse response2;
	// 显示数据的类
	private InsuranceDetailResponseBean bean;
	// 产品状态：1 保存，2 提交
	private String productInvestmentstate = "";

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
		inflateLaout(this, R.layout.act_add_baoxian, "ChangeBaoXianAct");
		productId = getIntent().getStringExtra("productId");
		Utility.setTitle(ChangeBaoXianAct.this, "修改");
		initView();
	}

	/**
	 * 初始化控件
	 */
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

		// The two requests are started without waiting for each other, so the order of their
		// replies is not fixed.
		getInfo();
		initData();
	}

	/**
	 * 在线获取保险详情
	 */
	private void getInfo() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// Handled the same way as the other requests, except that success posts 210
					// instead of LOAD_DATA, so the handler can tell the detail reply from the list
					// reply.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Dev", result + "DEV");
						response2 = JsonUtil.readValue(result,
								InsuranceDetailResponse.class);
						if (null == response2) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response2.getResultCode())) {
							mHandler.sendEmptyMessage(210);
						} else {
							HttpConstants.errorInfo = response2.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			// Unlike the list query, the JSON is passed as a second execute argument rather than
			// appended to the address.
			task.execute("http://portal.example/api/insuranceOperation",
					getJsonString("2"));
		}
	}

	/**
	 * 拼接JSON
	 * 
	 * @return
	 */
	private String getJsonString(String s) {

		InsuranceRequestModel model = new InsuranceRequestModel();
		// Only the argument "2" fills the model: operate type "2" with page 1, page size 1, this
		// productId and the stored pid, which asks for this one product's details. Any other
		// argument serializes a model with neither field set.
		if (s.equals("2")) {
			model.setOperateType("2");
			InsuranceRequestBean financing = new InsuranceRequestBean();

			financing.setCurrentPage("1");
			financing.setPageSize("1");
			financing.setProductId(productId);
			financing.setPid(SharedPreferencesOper.getString(context, "pid"));
			model.setRequestObject(financing);
		}
		System.out.println(JsonUtil.getJson(model));
		return JsonUtil.getJson(model);
	}

	/**
	 * 在线获取下拉数据
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Dev", result + "DEV");
						response = JsonUtil.readValue(result,
								PullDataResponse.class);
						if (null == response) {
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
			// Uses the no-argument getJsonString overload, which builds the code-list query, not
			// the detail query.
			task.execute("http://portal.example/api/getPullData?param="
					+ getJsonString());

		}
	}

	/**
	 * 获取拼接JSON 查询保险的类型
	 * 
	 * @return
	 */
	private String getJsonString() {

		PullDataRequestModel model = new PullDataRequestModel();

		PullDataRequestBean financing = new PullDataRequestBean();
		// These four codes match the four list getters read on LOAD_DATA, which fill spinner1 to
		// spinner4 in this order.
		financing
				.setCodes("PRODUCT_INSU_TYPE,PRODUCT_COMMISSIONFUNCTION,RECOM_FIRST,RECOM_SECOND");
		model.setRequestObject(financing);
		System.out.println(JsonUtil.getJson(model));
		return JsonUtil.getJson(model);
	}

	/**
	 * 提交
	 */
	private void tiJiao() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Dev", result + "DEV");
						response1 = JsonUtil.readValue(result,
								ResponseCommonHead.class);
						if (null == response1) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response1.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.SUCCESS);
						} else {
							HttpConstants.errorInfo = response1
									.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute("http://portal.example/api/insuranceOperation",
					getJsonString1());
		}
	}

	/**
	 * 获取拼接JSON 提交数据
	 * 
	 * @return
	 */
	private String getJsonString1() {
		// Operate type "0" sends the full edited product. productState comes from
		// productInvestmentstate, which onClick sets just before it calls tiJiao.
		InsuranceRequestModel model = new InsuranceRequestModel();
		model.setOperateType("0");

		InsuranceRequestBean bean = new InsuranceRequestBean();
		InsuranceBean financing = new InsuranceBean();
		financing.setApplyPid(SharedPreferencesOper.getString(context, "pid"));
		financing.setProductId(productId);
		financing.setProductState(productInvestmentstate);
		financing.setProductName(edit_name.getText().toString());
		financing.setProductShortname(edit_jianc.getText().toString());
		financing.setIssuer(edit_jig.getText().toString());
		financing.setInsurancePurpose(edit_mud.getText().toString());
		financing.setInsurancePeriod(edit_qix.getText().toString());
		financing.setPayWay(edit_fangs.getText().toString());
		financing.setProductFeature(edit_tes.getText().toString());
		financing.setSuitableCroud(edit_renq.getText().toString());
		financing.setInsuredLiability(edit_zer.getText().toString());
		financing.setProductReview(edit_dianp.getText().toString());
		// Each selected item is cast to TypeBeanlists. onClick runs noSelection first, so none of
		// the four selections is null by the time this method is reached.
		financing.setProductInsuType(((TypeBeanlists) spinner1
				.getSelectedItem()).getCodeId());
		financing.setProductCommissionfunction(((TypeBeanlists) spinner2
				.getSelectedItem()).getCodeId());
		financing.setRecomfirst(((TypeBeanlists) spinner3.getSelectedItem())
				.getCodeId());
		financing.setRecomsecond(((TypeBeanlists) spinner4.getSelectedItem())
				.getCodeId());
		bean.setProduct(financing);
		model.setRequestObject(bean);
		System.out.println(JsonUtil.getJson(model));
		return JsonUtil.getJson(model);
	}

	/**
	 * 填充数据
	 */
	private void fillData() {
		// Only the text fields are filled here; the spinners are set separately by selectCodes
		// once the code lists are also loaded.
		edit_name.setText(bean.getProductName());
		edit_jianc.setText(bean.getProductShortname());
		edit_jig.setText(bean.getIssuer());
		edit_mud.setText(bean.getInsurancePurpose());
		edit_qix.setText(bean.getInsurancePeriod());
		edit_fangs.setText(bean.getPayWay());
		edit_renq.setText(bean.getSuitableCroud());
		edit_tes.setText(bean.getProductFeature());
		edit_zer.setText(bean.getInsuredLiability());
		edit_dianp.setText(bean.getProductReview());
	}

	/**
	 * 给Spinner设置数据源
	 * 
	 * @param list
	 *            数据
	 * @param spinner
	 *            Spinner
	 */
	private void setSpinnerData(List<TypeBeanlists> list, Spinner spinner) {
		// When a list is null no adapter is set and the spinner stays empty, so noSelection keeps
		// blocking both save and submit.
		spinner.setPrompt("请选择");
		if (null != list) {
			MyArrayAdapter adapter = new MyArrayAdapter(context, list);
			spinner.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View v) {
		// Validation runs for any click before the button is identified, and a failed check stops
		// the click with no request sent.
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

	/** 有空项时提示第一项并返回 true（不再提交） */
	private boolean jiance() {
		// The || chain stops at the first empty field, so only one toast is shown and only that
		// field takes focus. Purpose, period, payment way and suitable crowd are not checked and
		// may be sent empty.
		return isNull(edit_name, "请输入产品名称")
				|| isNull(edit_jianc, "请输入产品简称")
				|| isNull(edit_jig, "请输入发行机构")
				|| isNull(edit_tes, "请输入产品特色")
				|| isNull(edit_zer, "请输入保障责任")
				|| isNull(edit_dianp, "请输入产品点评")
				|| noSelection();
	}

	private boolean noSelection() {
		if (spinner1.getSelectedItem() == null
				|| spinner2.getSelectedItem() == null
				|| spinner3.getSelectedItem() == null
				|| spinner4.getSelectedItem() == null) {
			Toast.makeText(context, "请选择下拉选项", Toast.LENGTH_LONG).show();
			return true;
		}
		return false;
	}

	private boolean isNull(EditText edit, String message) {
		// TextUtils.isEmpty is true for null or zero-length text, so a field holding only spaces
		// counts as filled.
		if (TextUtils.isEmpty(edit.getText())) {
			edit.requestFocus();
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			return true;
		}
		return false;
	}

	/** 下拉框选中产品原有的值（详情和下拉数据哪个后到由哪个来选） */
	private void selectCodes() {
		// Both handler cases call this method, so whichever reply arrives second passes the guard
		// and does the selection.
		if (bean == null || response == null)
			return;
		select(spinner1, bean.getProductInsuType());
		select(spinner2, bean.getProductCommissionfunction());
		select(spinner3, bean.getRecomfirst());
		select(spinner4, bean.getRecomsecond());
	}

	private void select(Spinner spinner, String codeId) {
		// The loop does not stop at a match, so the last matching position wins. For example, with
		// codes [A, B, A] and codeId A, position 2 is selected. With no match the spinner keeps
		// its current selection.
		for (int i = 0; i < spinner.getCount(); i++)
			if (((TypeBeanlists) spinner.getItemAtPosition(i)).getCodeId().equals(codeId))
				spinner.setSelection(i);
	}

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
			case Constants.SUCCESS:

				// productInvestmentstate, last set by onClick, chooses between the save and submit
				// toasts, and the screen closes in both cases.
				if (productInvestmentstate.equals("1")) {
					Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
				} else if (productInvestmentstate.equals("2")) {
					Toast.makeText(context, "提交成功", Toast.LENGTH_LONG).show();
				}
				ChangeBaoXianAct.this.finish();
				break;

			case Constants.FAIL:
				// If the server gave no error text, a fixed fallback message is shown instead of
				// an empty prompt.
				if (TextUtils.isEmpty(HttpConstants.errorInfo)) {
					ShowMessage.displayToast(context, "没符合的条件的客户");
				} else {
					ShowMessage.displayToast(context, "提示："
							+ HttpConstants.errorInfo);
				}
				break;
			case Constants.LOAD_DATA:

				// The response object is read without a null check; this case is reached only
				// after the result code was "1".
				List<TypeBeanlists> list1 = response.getResponseObject()
						.getPRODUCT_INSU_TYPE();
				List<TypeBeanlists> list2 = response.getResponseObject()
						.getPRODUCT_COMMISSIONFUNCTION();
				List<TypeBeanlists> list3 = response.getResponseObject()
						.getRECOM_FIRST();
				List<TypeBeanlists> list4 = response.getResponseObject()
						.getRECOM_SECOND();
				// 给spinner设置数据
				setSpinnerData(list1, spinner1);
				setSpinnerData(list2, spinner2);
				setSpinnerData(list3, spinner3);
				setSpinnerData(list4, spinner4);
				selectCodes();
				break;
			// 210 is the success code that getInfo posts for the product details.
			case 210:
				// bean is set before selectCodes runs, so the guard passes if the code lists have
				// already been loaded.
				bean = response2.getResponseObject().getProduct();
				fillData();
				selectCodes();
				break;
			default:
				break;
			}
		}
	};
}
