/*
 * Edit form for a financing project, prefilled from Intent extras sent by RongZiInfoAct, including
 * the Phone that screen loaded. It hides the audit bar and shows the second bottom bar, whose
 * submit1 button triggers xiuGai. xiuGai posts the current name, amount, term and description to
 * the provideUpdate endpoint; the callback turns the reply into handler messages, and success
 * shows a toast and finishes. Field text is sent exactly as typed, empty strings included.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.XiuGaiRequestBean;
import com.alveren.standardwealth.bean.XiuGaiRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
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
public class RongZiInfoEdit1Act extends CenterBaseActivity implements
		View.OnClickListener {
	/**
	 * Last parsed update reply; written only inside xiuGai's callback.
	 */
	public ResponseCommonHead accountRespose1;
	private Button mBtn_back;
	private TextView mshowText;
	private Button btn_chongzhi;
	private Button submit1;
	private EditText linear0_txt1;
	private TextView linear0_txt2;
	private TextView linear0_txt3;
	private EditText linear0_txt6;
	private LinearLayout linear_bottom;
	private LinearLayout linear_bottom1;
	private Context context;
	private String ProjectId;
	private String ProjectName;
	private String RealName;
	private String Phone;
	private EditText linear0_txt4;
	private EditText linear0_txt5;
	private String CreditAmount;
	private String CreditTimelimit;
	private String CreditDes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysAppLication.getInstance().addActivity(this, "RongZiInfoEdit1Act");
	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.act_rongzi_edit, "RongZiInfoEdit1Act");
		context = this;
		// Extras are read before initView, which copies them into the editable fields.
		ProjectId = getStringExtraOrEmpty("ProjectId");
		ProjectName = getStringExtraOrEmpty("ProjectName");
		RealName = getStringExtraOrEmpty("RealName");
		Phone = getStringExtraOrEmpty("Phone");
		CreditAmount = getStringExtraOrEmpty("CreditAmount");
		CreditTimelimit = getStringExtraOrEmpty("CreditTimelimit");
		CreditDes = getStringExtraOrEmpty("CreditDes");

		initView();

		super.initBody();
	}

	/**
	 * Missing or empty extras become "", so the fields start blank instead of showing "null".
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
		linear0_txt1 = (EditText) findViewById(R.id.linear0_txt1);
		linear0_txt2 = (TextView) findViewById(R.id.linear0_txt2);
		linear0_txt3 = (TextView) findViewById(R.id.linear0_txt3);
		linear0_txt4 = (EditText) findViewById(R.id.linear0_txt4);
		linear0_txt5 = (EditText) findViewById(R.id.linear0_txt5);
		linear0_txt6 = (EditText) findViewById(R.id.linear0_txt6);
		// The lookup searches only inside linear_bottom1, so the wired button is the submit1
		// within that bar.
		submit1 = (Button) findViewById(R.id.linear_bottom1).findViewById(R.id.submit1);
		linear_bottom1 = (LinearLayout) findViewById(R.id.linear_bottom1);
		linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);

		// The layout holds both bottom bars; this screen shows only the update bar.
		linear_bottom.setVisibility(View.GONE);
		linear_bottom1.setVisibility(View.VISIBLE);
		linear0_txt1.setText(ProjectName);
		linear0_txt2.setText(RealName);
		linear0_txt3.setText(Phone);
		// Amount and term are shown without unit suffixes, so any edit is sent as the bare value.
		linear0_txt4.setText(CreditAmount);
		linear0_txt5.setText(CreditTimelimit);
		linear0_txt6.setText(CreditDes);
		submit1.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(mBtn_back)) {
			finish();
	
		} else if (v.equals(submit1)) {
			xiuGai();
		}
	}

	/**
	 * Runs on the thread that built the activity. SUCCESS is the message xiuGai posts on result
	 * code "1".
	 */
	private Handler mAccountHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.SUCCESS:// 成功
				Toast.makeText(context, "修改成功", Toast.LENGTH_LONG)
						.show();
				finish();
				break;
			case Constants.LOAD_DATA:// 成功
				Toast.makeText(context, "撤销成功", Toast.LENGTH_LONG)
						.show();
				finish();
				break;
			case Constants.NET_ERROR:// 网络错误
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:// json解析
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:// 返回的错误
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
			}
		}
	};

	/**
	 * With no network nothing is sent and no message is posted. An empty reply counts as a network
	 * error and an unparsable one as a data error. Any result code other than "1" stores the
	 * server's message in HttpConstants.errorInfo before FAIL is posted.
	 */
	private void xiuGai() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose1 = JsonUtil
								.readValue(result, ResponseCommonHead.class);
						if (accountRespose1 == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(accountRespose1.getResultCode())) {
							mAccountHandler.sendEmptyMessage(Constants.SUCCESS);
						} else {// 返回的错误
							HttpConstants.errorInfo = accountRespose1
									.getErrorMessage();
							mAccountHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			// Unlike the audit call in RongZiInfoAct, the JSON goes to execute as a separate
			// argument rather than in the query string.
			task.execute("http://server.example/api/provideUpdate", getJsonString1());
		}
	}

	/**
	 * Reads the EditTexts at submit time; `+ ""` turns each Editable into a String.
	 */
	private String getJsonString1() {
		XiuGaiRequestModel request = new XiuGaiRequestModel();
		XiuGaiRequestBean bean = new XiuGaiRequestBean();

		bean.setProjectId(ProjectId);
		bean.setCreditAmount(linear0_txt4.getText() + "");
		bean.setCreditDes(linear0_txt6.getText() + "");
		bean.setCreditTimelimit(linear0_txt5.getText() + "");
		bean.setProjectName(linear0_txt1.getText() + "");
		bean.setShopUserid(SharedPreferencesOper.getString(context, "uid"));
		// userType is always sent as "2", whatever type is stored in preferences.
		bean.setUserType("2");
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}
}
