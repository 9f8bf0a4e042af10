/*
 * Lets the user edit an existing investment product. On creation it starts two independent
 * requests: one fetches the product's detail by productId (operateType "2"), the other fetches
 * five code lists for the dropdowns. Each request stores its parsed response in a field and posts
 * a code to mHandler, where the UI is updated on the main thread. The two replies can arrive in
 * either order, so both handler cases call selectCodes, which acts only once both have arrived.
 * btn1 and btn2 validate the form, set productInvestmentstate to "1" or "2", and post the whole
 * form as operateType "0". A successful reply shows a matching toast and closes the screen.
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
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MyArrayAdapter;
import com.alveren.standardwealth.bean.InvestDetailResponse;
import com.alveren.standardwealth.bean.InvestDetailResponseBean;
import com.alveren.standardwealth.bean.InvestRequestBean;
import com.alveren.standardwealth.bean.InvestRequestModel;
import com.alveren.standardwealth.bean.PullDataRequestBean;
import com.alveren.standardwealth.bean.PullDataRequestModel;
import com.alveren.standardwealth.bean.PullDataResponse;
import com.alveren.standardwealth.bean.TypeBeanlists;
import com.alveren.standardwealth.bean.productBean1;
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

public class ChangeTouZiAct extends CenterBaseActivity implements
		View.OnClickListener {
	/**
	 * response holds the dropdown code lists, response1 the save/submit reply and response2 the
	 * detail reply. bean is the product taken out of response2, and it stays null until that reply
	 * is handled.
	 */
	private PullDataResponse response;
	private ResponseCommonHead response1;
	private InvestDetailResponse response2;
	private InvestDetailResponseBean bean;

	private Button btn1, btn2;
	/**
	 * Read from the "productId" intent extra and sent in both the detail request and the
	 * submission; a missing extra makes it null rather than "".
	 */
	private String productId = "";

	// spinner项
	private Spinner spinner1, spinner2, spinner3, spinner4,
			spinner5;
	private EditText edit_name, edit_jianc, edit_jig, edit_qix, edit_guim,
			edit_qid, edit_jies, edit_dianp;
	/**
	 * Unlike the other fields this is a TextView, which is why isNull takes a TextView and
	 * validates it the same way.
	 */
	private TextView edit_riq;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = ChangeTouZiAct.this;
		// The layout must be inflated before initView looks up views, and productId must be read
		// before initView, because initView starts getInfo, which serialises it.
		this.inflateLaout(this, R.layout.act_add_touzi, "ChangeTouZiAct");
		productId = getIntent().getStringExtra("productId");
		Utility.setTitle(this, "修改");
		initView();
	}

	/** 初始化视图 */
	private void initView() {
		edit_name = (EditText) findViewById(R.id.edit_name);
		edit_jianc = (EditText) findViewById(R.id.edit_jianc);
		edit_jig = (EditText) findViewById(R.id.edit_jig);
		edit_qix = (EditText) findViewById(R.id.edit_qix);
		edit_riq = (TextView) findViewById(R.id.edit_riq);
		edit_guim = (EditText) findViewById(R.id.edit_guim);
		edit_qid = (EditText) findViewById(R.id.edit_qid);
		edit_jies = (EditText) findViewById(R.id.edit_jies);
		edit_dianp = (EditText) findViewById(R.id.edit_dianp);

		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		spinner3 = (Spinner) findViewById(R.id.spinner3);
		spinner4 = (Spinner) findViewById(R.id.spinner4);
		spinner5 = (Spinner) findViewById(R.id.spinner5);
		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		// 注册监听事件
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);

		// Both calls return at once after starting their tasks; nothing orders their replies,
		// which is why selectCodes checks for both.
		getInfo();
		initData();
	}

	/** 获取详情 */
	private void getInfo() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context,
					true) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result string is treated as a network failure, not a parse failure.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Xhao", result + "XHAO");
						response2 = JsonUtil.readValue(result,
								InvestDetailResponse.class);

						if (response2 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response2.getResultCode())) {
								// Case 210 in mHandler copies the product out of response2 into
								// bean and fills the form.
								mHandler.sendEmptyMessage(210);
							} else {
								// errorInfo is a shared static field that the FAIL case reads, so
								// it must be set before the message is sent.
								HttpConstants.errorInfo = response2
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] {
					"http://wx.wealth-api.example/api/investOperation",
					getJsonString("2") });
		}
	}

	/**
	 * Only operateType "2" fills the request: page 1, page size 1, with productId and the stored
	 * "pid". Any other value yields a model with neither operateType nor requestObject set.
	 */
	private String getJsonString(String operateType) {
		InvestRequestModel request = new InvestRequestModel();
		if (operateType.equals("2")) {
			request.setOperateType("2");
			InvestRequestBean financing = new InvestRequestBean();
			financing.setCurrentPage("1");
			financing.setPageSize("1");
			financing.setProductId(productId);
			financing.setPid(SharedPreferencesOper.getString(context, "pid"));
			request.setRequestObject(financing);
		}
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	/** 初始化数据 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context,
					true) {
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
						Log.i("Xhao", result + "XHAO");
						response = JsonUtil.readValue(result,
								PullDataResponse.class);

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
			// Here a single string goes to the task, with the request JSON appended as the param
			// query value. getInfo and tiJiao instead pass the address and the JSON as two
			// separate arguments.
			task.execute(new String[] { "http://wx.wealth-api.example/api/"
					+ "getPullData?param=" + getJsonString() });
		}
	}

	private String getJsonString() {
		PullDataRequestModel request = new PullDataRequestModel();
		PullDataRequestBean financing = new PullDataRequestBean();
		// The order of these five codes matches the five lists that LOAD_DATA reads and loads into
		// spinner1 to spinner5.
		financing
				.setCodes("PRODUCT_INVESTMENTTYPE_SUB,moneyType,PRODUCT_INVEST,PRODUCT_RECEIPTSTYPE,PRODUCT_RECEIPTALLOCATIONTYPE");
		request.setRequestObject(financing);
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	/** 提交 */
	private void tiJiao() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context,
					true) {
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
						Log.i("Xhao", result + "XHAO");
						response1 = JsonUtil.readValue(result,
								ResponseCommonHead.class);

						if (response1 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response1.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.SUCCESS);
							} else {
								HttpConstants.errorInfo = response1
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] {
					"http://wx.wealth-api.example/api/investOperation",
					getJsonString1() });
		}
	}

	/**
	 * Builds the save/submit payload from every form field. It must run only after onClick has set
	 * productInvestmentstate and spinnerEmpty has confirmed that every spinner has a selection;
	 * otherwise the casts below get a null item.
	 */
	private String getJsonString1() {
		InvestRequestModel request = new InvestRequestModel();
		request.setOperateType("0");
		// This local bean is an InvestRequestBean and hides the field bean, the loaded product,
		// inside this method.
		InvestRequestBean bean = new InvestRequestBean();
		productBean1 financing = new productBean1();

		financing.setApplyPid(SharedPreferencesOper.getString(context, "pid"));
		financing.setProductInvestmentstate(productInvestmentstate);
		financing.setProductId(productId);
		financing.setProductName(edit_name.getText().toString());
		financing.setProductShortname(edit_jianc.getText().toString());
		financing.setIssuer(edit_jig.getText().toString());
		financing.setProductTimelimit(edit_qix.getText().toString());
		financing.setProductPromotionstartdate(edit_riq.getText().toString());
		financing.setProductScale(edit_guim.getText().toString());
		financing.setProductStartbuy(edit_qid.getText().toString());
		financing.setProductReview(edit_dianp.getText().toString());
		financing.setProductIntroduction(edit_jies.getText().toString());
		financing
				.setProductInvestmenttype(((TypeBeanlists) spinner1
						.getSelectedItem()).getCodeId());
		financing.setMoneyType(((TypeBeanlists) spinner2.getSelectedItem())
				.getCodeId());
		financing.setProductInvest(((TypeBeanlists) spinner3.getSelectedItem())
				.getCodeId());
		financing
				.setProductReceiptstype(((TypeBeanlists) spinner4
						.getSelectedItem()).getCodeId());
		financing
				.setProductReceiptallocationtype(((TypeBeanlists) spinner5
						.getSelectedItem()).getCodeId());
		bean.setProduct(financing);
		request.setRequestObject(bean);
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	/** 填充数据 */
	private void fillData() {
		// Called only from case 210, after bean has been set from the detail reply.
		edit_name.setText(bean.getProductName());
		edit_jianc.setText(bean.getProductShortname());
		edit_jig.setText(bean.getIssuer());
		edit_qix.setText(bean.getProductTimelimit());
		edit_riq.setText(bean.getProductPromotionstartdate());
		edit_guim.setText(bean.getProductScale());
		edit_qid.setText(bean.getProductStartbuy());
		edit_jies.setText(bean.getProductIntroduction());
		edit_dianp.setText(bean.getProductReview());
	}

	/** 设置Spinner 数据 */
	private void setSpinnerData(List<TypeBeanlists> list,
			Spinner spinner) {
		// The prompt is set even when the list is null. In that case no adapter is attached, the
		// spinner has no selection, and spinnerEmpty will then block submission.
		spinner.setPrompt("请选择");
		if (list != null) {
			MyArrayAdapter adapter = new MyArrayAdapter(context, list);
			spinner.setAdapter(adapter);
		}
	}

	/** 下拉框选中产品原有的值（详情和下拉数据哪个后到由哪个来选） */
	private void selectCodes() {
		// Example: if the code lists arrive first, the LOAD_DATA call returns here because bean is
		// null, and the later 210 case makes the selections.
		if (bean == null || response == null)
			return;
		select(spinner1, bean.getProductInvestmenttype());
		select(spinner2, bean.getMoneyType());
		select(spinner3, bean.getProductInvest());
		select(spinner4, bean.getProductReceiptstype());
		select(spinner5, bean.getProductReceiptallocationtype());
	}

	/**
	 * The scan does not stop at the first match, so if codeId appears twice the last position
	 * wins. If nothing matches, the spinner keeps the selection it already had.
	 */
	private void select(Spinner spinner, String codeId) {
		for (int i = 0; i < spinner.getCount(); i++)
			if (((TypeBeanlists) spinner.getItemAtPosition(i)).getCodeId().equals(codeId))
				spinner.setSelection(i);
	}

	/**
	 * Set in onClick before tiJiao runs. It is read in getJsonString1 for the payload and in the
	 * SUCCESS case to pick the toast.
	 */
	private String productInvestmentstate = ""; // 1保存，2提交

	// 处理服务端返回数据
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				// 网络错误
				ShowMessage.displayToast(context,
						"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context,
						"数据解析出错!");
				break;
			case Constants.SUCCESS:
				// Either way the screen closes on success. A state other than "1" or "2" shows no
				// toast.
				if (productInvestmentstate.equals("1")) {
					Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
				} else if (productInvestmentstate.equals("2")) {
					Toast.makeText(context, "提交成功", Toast.LENGTH_LONG).show();
				}
				finish();
				break;
			case Constants.LOAD_DATA:
				// response is never null here, because LOAD_DATA is posted only after the null
				// check on the parsed reply.
				List<TypeBeanlists> subList = response.getResponseObject()
						.getPRODUCT_INVESTMENTTYPE_SUB();
				List<TypeBeanlists> moneyTypeList = response
						.getResponseObject().getMoneyType();
				List<TypeBeanlists> investList = response.getResponseObject()
						.getPRODUCT_INVEST();
				List<TypeBeanlists> receiptsTypeList = response
						.getResponseObject().getPRODUCT_RECEIPTSTYPE();
				List<TypeBeanlists> receiptAllColationTypeList = response
						.getResponseObject()
						.getPRODUCT_RECEIPTALLOCATIONTYPE();

				setSpinnerData(subList, spinner1);
				setSpinnerData(moneyTypeList, spinner2);
				setSpinnerData(investList, spinner3);
				setSpinnerData(receiptsTypeList, spinner4);
				setSpinnerData(receiptAllColationTypeList, spinner5);
				selectCodes();
				break;
			case 210:
				bean = response2.getResponseObject().getProduct();
				fillData();
				selectCodes();
				break;
			case Constants.FAIL:
				// If the server gave no error message, a fixed fallback text is shown instead.
				if (TextUtils.isEmpty(HttpConstants.errorInfo)) {
					ShowMessage.displayToast(context, "没符合的条件的客户");
				} else {
					ShowMessage.displayToast(context,
							"提示：" + HttpConstants.errorInfo);
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		// Text fields are checked before spinners, and each check short-circuits, so the user sees
		// only one prompt per click.
		if (jiance() || spinnerEmpty())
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
		// Because || short-circuits, only the first empty field gets focus and a toast. For
		// example, with the name filled and the short name empty, checking stops at edit_jianc.
		return isNull(edit_name, "请输入产品名称")
				|| isNull(edit_jianc, "请输入产品简称")
				|| isNull(edit_jig, "请输入发行机构")
				|| isNull(edit_qix, "请输入产品期限")
				|| isNull(edit_riq, "请输入推荐开始日期")
				|| isNull(edit_guim, "请输入产品规模")
				|| isNull(edit_qid, "请输入认购金额七点")
				|| isNull(edit_jies, "请输入产品介绍")
				|| isNull(edit_dianp, "请输入产品点评");
	}

	/** 下拉框没有选中项时提示并返回 true（不再提交） */
	private boolean spinnerEmpty() {
		if (spinner1.getSelectedItem() == null
				|| spinner2.getSelectedItem() == null
				|| spinner3.getSelectedItem() == null
				|| spinner4.getSelectedItem() == null
				|| spinner5.getSelectedItem() == null) {
			Toast.makeText(context, "请选择", Toast.LENGTH_LONG).show();
			return true;
		}
		return false;
	}

	private boolean isNull(TextView edit, String message) {
		// TextUtils.isEmpty counts null or zero length as empty, so text made only of spaces
		// passes.
		if (TextUtils.isEmpty(edit.getText())) {
			edit.requestFocus();
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			return true;
		}
		return false;
	}
}
