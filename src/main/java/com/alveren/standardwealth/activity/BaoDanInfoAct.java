/*
 * Shows the details of one insurance policy and, for one source value, lets the user send a
 * follow-up operation for the order. initBody reads the Intent extras, binds the views and starts
 * a network request. When that request completes, its JSON reply is parsed into the shared
 * accountRespose field and the outcome is sent as a message code to mAccountHandler, which fills
 * the TextViews or shows a toast. The submit button runs a second request whose success shows a
 * dialog instead of refilling the views. Failure text travels through the static
 * HttpConstants.errorInfo, which is set just before the FAIL message is sent.
 */
package com.alveren.standardwealth.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.BaoDanInfoRequestBean;
import com.alveren.standardwealth.bean.BaoDanInfoRequestModel;
import com.alveren.standardwealth.bean.BaoDanInfoResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.model.HengdaHuiRequest;
import com.alveren.standardwealth.model.HengdaHuiRequestBean;
import com.alveren.standardwealth.common.Constants;

public class BaoDanInfoAct extends CenterBaseActivity implements View.OnClickListener {
	private Button mBtn_back;
	private TextView txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8,txt9,txt10,
			txt11,txt12,txt13;
	/**
	 * Request values taken from the Intent; getStringExtraOrEmpty makes each one "" rather than
	 * null when absent.
	 */
	private String productId;
	private String orderId;
	private String source;
	private String userId;
	private String userName;
	private Context context;
	/**
	 * Last parsed reply, written by either request's completion callback and read by fitData;
	 * LOAD_DATA is sent only after it has been assigned.
	 */
	private BaoDanInfoResponse accountRespose;
	private TextView mshowText;
	private Button btn_chongzhi;
	private Button submit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysAppLication.getInstance().addActivity(this, "BaoDanInfoAct");
	}

	@Override
	protected void initBody() {
		inflateLaout(BaoDanInfoAct.this,R.layout.activity_baodaninfo, "BaoDanInfoAct");
		context = this;
		// Extras are read before initView and initData because initView tests source and
		// getJsonString uses productId.
		productId = getStringExtraOrEmpty("productId");
		orderId = getStringExtraOrEmpty("orderId");
		source = getStringExtraOrEmpty("source");
		userId = getStringExtraOrEmpty("userId");
		userName = getStringExtraOrEmpty("userName");
		initView();
		initData();
		super.initBody();
	}

	/**
	 * Returns the extra for key, or "" when it is missing or empty, so that, for example, a
	 * missing "orderId" gives "" and callers need no null checks.
	 */
	public String getStringExtraOrEmpty(String key) {
		String id = "";
		if (!TextUtils.isEmpty(getIntent().getStringExtra(key))) {
			id = getIntent().getStringExtra(key);
		}
		return id;
	}

	private void initView() {
		Utility.setTitle(BaoDanInfoAct.this,"我的保单明细");
		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);
		txt4 = (TextView) findViewById(R.id.txt4);
		txt5 = (TextView) findViewById(R.id.txt5);
		txt6 = (TextView) findViewById(R.id.txt6);
		txt7 = (TextView) findViewById(R.id.txt7);
		txt8 = (TextView) findViewById(R.id.txt8);
		txt9 = (TextView) findViewById(R.id.txt9);
		txt10 = (TextView) findViewById(R.id.txt10);
		txt11 = (TextView) findViewById(R.id.txt11);
		txt12 = (TextView) findViewById(R.id.txt12);
		txt13 = (TextView) findViewById(R.id.txt13);
		submit = (Button) findViewById(R.id.submit);
		// The submit button is shown and wired only for this source; for any other value it keeps
		// its layout visibility and gets no listener here.
		if("evergrandelife".equals(source)){
			submit.setVisibility(View.VISIBLE);
			submit.setOnClickListener(this);
		}
	}

	/**
	 * Created on the UI thread, so this no-argument Handler runs the messages posted from the
	 * request callbacks on that thread, where the views may be touched.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mAccountHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				fitData();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				// Shows the server message that was stored in the static errorInfo just before
				// FAIL was sent.
				ShowMessage.displayToast(context, "提示："
						+ HttpConstants.errorInfo);
				break;
			}
		}
		// Copies fields of accountRespose into the views. txt6 is set only for card type "1" and
		// txt9 only for sex "0" or "1", so other values leave those views as they were. The amount
		// gets a unit suffix, so 5000 becomes "5000元".
		private void fitData() {
			txt1.setText(accountRespose.getResponseObject().getProductName());
			txt2.setText(accountRespose.getResponseObject().getPolicyNo());
			txt3.setText(accountRespose.getResponseObject().getEffectDate());
			txt4.setText(accountRespose.getResponseObject().getHolderName());
			txt5.setText(accountRespose.getResponseObject().getHolderName());
			if(accountRespose.getResponseObject().getHolderCardType().equals("1")){
				txt6.setText("身份证");
			}
			txt7.setText(accountRespose.getResponseObject().getHolderCardNo());
			txt8.setText(accountRespose.getResponseObject().getHolderBirthday());
			if(accountRespose.getResponseObject().getHolderSex().equals("0")){
				txt9.setText("女");
			}else if(accountRespose.getResponseObject().getHolderSex().equals("1")){
				txt9.setText("男");
			}
			txt10.setText(accountRespose.getResponseObject().getInsPeriod());
			txt11.setText(accountRespose.getResponseObject().getAmount()+"元");
			txt12.setText(getState(accountRespose.getResponseObject().getStatus()));
			txt13.setText("--");
		}
		// Maps the status codes 1 to 6, 10 and 11 to display labels; any other code, such as "7",
		// gives an empty string.
		private String getState(String status){
			if(status.equals("1")){
				return "核保通过";
			}else if(status.equals("2")){
				return "核保失败";
			}else if(status.equals("3")){
				return "支付处理中";
			}else if(status.equals("4")){
				return "承保成功";
			}else if(status.equals("5")){
				return "承保失败";
			}else if(status.equals("6")){
				return "退保成功";
			}else if(status.equals("10")){
				return "交易处理中";
			}else if(status.equals("11")){
				return "退保处理中";
			}
			return "";
		}
	};

	/**
	 * Does nothing when CheckNetWork reports no network. Otherwise the JSON from getJsonString is
	 * appended to the URL as the param query value.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask getAccoutTask = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result counts as a network failure, and a reply JsonUtil cannot map
					// gives null and becomes DATA_ERROR. resultCode "1" means success; any other
					// code is a failure carrying the server's message.
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose = JsonUtil.readValue(result,
								BaoDanInfoResponse.class);
						if (accountRespose == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(accountRespose.getResultCode())) {
								mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = accountRespose
										.getErrorMessage();
								mAccountHandler.sendEmptyMessage(Constants.FAIL);
							}

						}
					}
				}
			};
			getAccoutTask.execute(new String[] { "http://wx.insure-portal.example/api/getInsuranceInfo?param=" + getJsonString() });
		}
	}
	
	/**
	 * Follows the same flow as initData, but the JSON from getJsonString2 is passed as a second
	 * execute argument instead of in the URL, and success shows a confirmation dialog rather than
	 * refilling the views.
	 */
	private void initData2() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask getAccoutTask = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose = JsonUtil.readValue(result,
								BaoDanInfoResponse.class);
						if (accountRespose == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(accountRespose.getResultCode())) {
								// The dialog's button has an empty handler, so pressing it only
								// dismisses the dialog.
								AlertDialog.Builder builder = new AlertDialog.Builder(BaoDanInfoAct.this);  
								AlertDialog mAlertDialog = builder.setMessage("承保成功!").setPositiveButton("确 定", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								}).create();
								mAlertDialog.show();
							} else {
								HttpConstants.errorInfo = accountRespose
										.getErrorMessage();
								mAccountHandler.sendEmptyMessage(Constants.FAIL);
							}

						}
					}
				}
			};
			getAccoutTask.execute(new String[] { "http://wx.insure-portal.example/api/operateZhengDe",getJsonString2() });
		}
	}

	/**
	 * Wraps productId in a bean under requestObject and serializes it; productId is "" when the
	 * extra was absent.
	 */
	private String getJsonString() {
		BaoDanInfoRequestModel request = new BaoDanInfoRequestModel();
		BaoDanInfoRequestBean requestBean = new BaoDanInfoRequestBean();
		requestBean.setId(productId);
		request.setRequestObject(requestBean);
		return JsonUtil.getJson(request);
	}
	/**
	 * Builds the operation request from the four Intent values plus fixed operateType and
	 * terminalType codes, then logs the JSON and serializes it again for the return value.
	 */
	private String getJsonString2() {
		HengdaHuiRequest request = new HengdaHuiRequest();
		HengdaHuiRequestBean requestBean = new HengdaHuiRequestBean();
		requestBean.setOrderId(orderId);
		requestBean.setSource(source);
		requestBean.setUserId(userId);
		requestBean.setUserName(userName);
		request.setOperateType("10");
		request.setTerminalType("3");
		request.setRequestObject(requestBean);
		Log.e("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			initData2();
			break;

		case R.id.btn_back:
			finish();
			break;
		}
	}
	
	/**
	 * Shows a toast and refocuses edit when the name is empty or its length is outside 2 to 32, so
	 * a one-character name is rejected; valid input has no effect.
	 */
	public void checkName(EditText edit) {
		if (TextUtils.isEmpty(edit.getText().toString())) {
			Toast toast1 = Toast.makeText(context, "请输入姓名",
					Toast.LENGTH_LONG);
			toast1.show();
			edit.requestFocus();
			return;
		} else {
			if (edit.getText().toString().length() < 2 || edit.getText().toString().length() > 32) {
				Toast toast1 = Toast
						.makeText(BaoDanInfoAct.this, "请输入2-32位姓名",
								Toast.LENGTH_LONG);
				toast1.show();
				edit.requestFocus();
				return;
			}
		}
	}
	
	/**
	 * Uses the same pattern for an ID number, where only lengths 15 and 18 pass.
	 */
	private void checkShenFenZ(EditText edit) {
		if (TextUtils.isEmpty(edit.getText().toString())) {
			Toast toast1 = Toast.makeText(BaoDanInfoAct.this, "请输入身份证",
					Toast.LENGTH_LONG);
			toast1.show();
			edit.requestFocus();
			return;
		} else {
			if (!(edit.getText().toString().length() == 15 || edit.getText().toString().length() == 18)) {
				Toast toast1 = Toast
						.makeText(BaoDanInfoAct.this, "请输入正确的身份证号",
								Toast.LENGTH_LONG);
				toast1.show();
				edit.requestFocus();
				return;
			}
		}
	}
	
	/**
	 * Uses the same pattern for a phone number, where exactly 11 characters pass.
	 */
	private void checkPhone(EditText edit) {
		if (TextUtils.isEmpty(edit.getText().toString())) {
			Toast toast1 = Toast
					.makeText(BaoDanInfoAct.this, "请输入手机号", Toast.LENGTH_LONG);
			toast1.show();
			edit.requestFocus();
			return;
		} else {
			if (edit.getText().toString().length() != 11) {
				Toast toast1 = Toast.makeText(BaoDanInfoAct.this, "请输入正确的手机号",
						Toast.LENGTH_LONG);
				toast1.show();
				edit.requestFocus();
				return;
			}
		}
	}
}
