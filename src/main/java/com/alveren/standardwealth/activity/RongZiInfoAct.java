/*
 * Shows one financing project's details, which arrive as Intent extras, and lets the user either
 * open an edit screen or send an audit decision. On open, initView fills the views and calls
 * getPhone. getPhone asks the financingList endpoint for this project, and mHandler then fills in
 * the mobile number, keeps it in Phone and stores the loan data in F.loan. The userType stored in
 * shared preferences shapes the screen. Types 3 and 4 hide the audit bar. Types 1 and 2 swap the
 * read-only description for an editable box. Approve or reject calls shenhe, which replies through
 * mAccountHandler; on success it broadcasts "RongZiInfoAct.close" and finishes.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.FinancingManageBean;
import com.alveren.standardwealth.bean.FinancingManageRequestModel;
import com.alveren.standardwealth.bean.FinanicInfoResponse;
import com.alveren.standardwealth.bean.ShenHeRequestBean;
import com.alveren.standardwealth.bean.ShenHeRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.alveren.standardwealth.common.Constants;

/**
 * 融资信息
 */
public class RongZiInfoAct extends CenterBaseActivity implements View.OnClickListener {
	/**
	 * Last parsed audit reply; written only inside shenhe's callback before the matching message
	 * is sent.
	 */
	public ResponseCommonHead accountRespose;
	private Button mBtn_back;
	private TextView mshowText;
	private Button cancel;
	private Button submit;
	private TextView linear0_txt1;
	private TextView linear0_txt2;
	private TextView linear0_txt6;
	private TextView linear0_txt3;
	private Button btn_submit;
	private TextView linear0_txt4;
	private TextView linear0_txt5;
	/**
	 * ProjectId and the other extras below hold "" when missing. Phone is not an extra here; it is
	 * set only after getPhone succeeds.
	 */
	private String ProjectId;
	private String ProjectName;
	private String RealName;
	private String Phone;
	private String CreditAmount;
	private String CreditTimelimit;
	private String CreditDes;
	private String usertype;
	private LinearLayout linear_bottom;
	private Context context;
	private FinanicInfoResponse response;
	private EditText edit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen in the application-wide activity registry under its class name.
		SysAppLication.getInstance().addActivity(this, "RongZiInfoAct");
	}

	@Override
	protected void initBody() {
		// The layout must be inflated before initView runs its findViewById lookups.
		inflateLaout(this, R.layout.act_rongzi_info, "RongZiInfoAct");

		context = this;
		// Extras are read before initView, because initView writes them into views and getPhone
		// sends ProjectId.
		ProjectId = getStringExtraOrEmpty("ProjectId");
		ProjectName = getStringExtraOrEmpty("ProjectName");
		RealName = getStringExtraOrEmpty("RealName");
		CreditAmount = getStringExtraOrEmpty("CreditAmount");
		CreditTimelimit = getStringExtraOrEmpty("CreditTimelimit");
		CreditDes = getStringExtraOrEmpty("CreditDes");

		initView();

		super.initBody();
	}

	/**
	 * Returns the extra, or "" when it is absent or empty, so a missing value never becomes null.
	 * For example, with no CreditAmount extra, linear0_txt4 shows just "元" rather than "null元".
	 */
	public String getStringExtraOrEmpty(String string) {
		String s = "";
		if (!TextUtils.isEmpty(getIntent().getStringExtra(string))) {
			s = getIntent().getStringExtra(string);
			return s;
		} else {
			return s;
		}

	}

	/**
	 * Function: 初始化布局文件
	 */
	private void initView() {
		Utility.setTitle(this, "贷款");
		linear0_txt1 = (TextView) findViewById(R.id.linear0_txt1);
		linear0_txt2 = (TextView) findViewById(R.id.linear0_txt2);
		linear0_txt3 = (TextView) findViewById(R.id.linear0_txt3);
		linear0_txt4 = (TextView) findViewById(R.id.linear0_txt4);
		linear0_txt5 = (TextView) findViewById(R.id.linear0_txt5);
		linear0_txt6 = (TextView) findViewById(R.id.linear0_txt6);
		edit = (EditText) findViewById(R.id.edit);
		submit = (Button) findViewById(R.id.submit);
		cancel = (Button) findViewById(R.id.cancel);
		linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);

		submit.setOnClickListener(this);
		cancel.setOnClickListener(this);

		linear0_txt1.setText(ProjectName);
		linear0_txt2.setText(RealName);
		// Unit suffixes are added only for display; the raw strings are what get passed on to the
		// edit screen.
		linear0_txt4.setText(CreditAmount + "元");
		linear0_txt5.setText(CreditTimelimit + "个月");
		linear0_txt6.setText(CreditDes);
		// The edit box is prefilled with CreditDes, so an audit sent without typing uses the
		// original description as the advice.
		edit.setText(CreditDes);
		usertype = SharedPreferencesOper.getString(context, "userType");

		// The non-short-circuit `|` evaluates both comparisons, with the same result as `||`. User
		// types other than 1–4 keep the layout's default visibility.
		if (usertype.equals("3")|usertype.equals("4")) {
			linear_bottom.setVisibility(View.GONE);
		}else if (usertype.equals("1")|usertype.equals("2")) {
			linear0_txt6.setVisibility(View.GONE);
			edit.setVisibility(View.VISIBLE);
		}
		// The request runs last, after every view is bound, because mHandler writes into
		// linear0_txt3.
		getPhone();
	}

	/**
	 * Turns audit-request outcomes into UI actions. A broadcast is sent before finish so that any
	 * receiver listening for "RongZiInfoAct.close" can close too.
	 */
	private Handler mAccountHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:// 成功
				// 发送关闭广播
				Intent in = new Intent();
				in.setAction("RongZiInfoAct.close");
				sendBroadcast(in);
				finish();
				break;
			case Constants.NET_ERROR:// 网络错误
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:// json解析
				ShowMessage.displayToast(context, "数据解析出错!");
				// After a parse or server failure, the approve button is greyed and made
				// unclickable, so it cannot be resent from this screen; cancel stays active.
				submit.setBackgroundResource(R.drawable.loan_btnbgoff);
				submit.setClickable(false);
				break;
			case Constants.FAIL:// 返回的错误
				submit.setBackgroundResource(R.drawable.loan_btnbgoff);
				submit.setClickable(false);
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
			}
		}
	};
	/**
	 * mark is the audit state sent to the server. With no network nothing is sent and no message
	 * is posted. Replies map to messages: "" means a network error, an unparsable reply means a
	 * data error, result code "1" means success, and anything else is a failure.
	 */
	private void shenhe(String mark) {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose = JsonUtil
								.readValue(result, ResponseCommonHead.class);
						if (accountRespose == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(accountRespose.getResultCode())) {
							mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {// 返回的错误
							// The server's message goes into the shared static
							// HttpConstants.errorInfo before FAIL is posted, because the handler
							// reads it from there.
							HttpConstants.errorInfo = accountRespose
									.getErrorMessage();
							mAccountHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			// The request JSON is appended directly as the value of the param query parameter.
			task.execute("http://server.example/api/custFinancingAuditing?param="
					+ getJsonString(mark));
		}
	}

	/**
	 * Builds the audit body from the project id, the state mark and the advice text, which is read
	 * from the edit box at click time.
	 */
	private String getJsonString(String marks) {
		ShenHeRequestModel request = new ShenHeRequestModel();
		ShenHeRequestBean bean = new ShenHeRequestBean();

		bean.setProjectId(ProjectId);
		bean.setAuditState(marks);
		bean.setAuditAdvise(edit.getText().toString());

		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View v) {
		// Types 1 and 2 open RongZiInfoEdit1Act; types 3 and 4 open RongZiInfoEditAct. Both
		// receive the same extras.
		if (v.equals(btn_submit)) {
			Intent in = new Intent();
			if (usertype.equals("1")|usertype.equals("2")) {
				in.setClass(this, RongZiInfoEdit1Act.class);
			}else if (usertype.equals("3")|usertype.equals("4")) {
				in.setClass(this, RongZiInfoEditAct.class);
			}
			in.putExtra("ProjectName", ProjectName);
			in.putExtra("RealName", RealName);
			// Phone is still null if getPhone has not succeeded yet.
			in.putExtra("Phone", Phone);
			in.putExtra("CreditAmount", CreditAmount);
			in.putExtra("CreditTimelimit", CreditTimelimit);
			in.putExtra("CreditDes", CreditDes);
			in.putExtra("ProjectId", ProjectId);
			startActivity(in);
		} else if (v.equals(mBtn_back)) {
			finish();
		
		}else if (v.equals(submit)) {
			// Approve sends audit state "2"; cancel sends "3".
			shenhe("2");
		}  else if (v.equals(cancel)) {
			shenhe("3");
		}  
	}

	private void getPhone() {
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
						response = JsonUtil.readValue(
								result, FinanicInfoResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {// 返回的错误
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute("http://server.example/api/financingList?param="
					+ getJsonString());
		}
	}

	/**
	 * This no-argument overload builds the financingList query: shopUserId comes from the "uid"
	 * preference and productId is ProjectId.
	 */
	private String getJsonString() {
		FinancingManageRequestModel request = new FinancingManageRequestModel();
		FinancingManageBean financing = new FinancingManageBean();
		financing.setShopUserId(SharedPreferencesOper.getString(context, "uid"));
		financing.setProductId(ProjectId);
		request.setRequestObject(financing);
		return JsonUtil.getJson(request);
	}

	/**
	 * Handles the getPhone reply. On success it stores the loan in the static F.loan, shows the
	 * mobile number and keeps it in Phone for the edit Intent.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:// 成功
				F.loan = response.getResponseObject().getLoan();
				linear0_txt3.setText(response.getResponseObject().getMobile());
				Phone = response.getResponseObject().getMobile();
				break;
			case Constants.NET_ERROR:// 网络错误
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:// json解析
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:// 返回的错误
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		}
	};

}
