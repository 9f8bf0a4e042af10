/*
 * Displays one system message whose name, body, time, id and read mark come from the intent, and
 * tells the server it was read when the mark is "0". initBody copies the extras into fields,
 * inflates the layout and calls initView, which fills the three text views and may start
 * ChangeState. ChangeState sends a request built by getProductInfoJsonString and turns the reply
 * into a Constants code for mHandler, which shows a toast on errors.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.ReadInfoRequestBean;
import com.alveren.standardwealth.bean.ReadInfoRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.alveren.standardwealth.common.Constants;

public class InfoDetalAct extends CenterBaseActivity implements View.OnClickListener {
	private Button back;
	private TextView name_txt, txt1, txt2;
	private Context context;
	/**
	 * All five start as empty strings and are replaced from the intent in initBody; mark decides
	 * whether the read request is sent.
	 */
	private String id = "", name = "", info = "", time = "", mark = "";
	private TextView mshowText;
	private ResponseCommonHead response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	protected void initBody() {
		context = this;
		// Extras are read before the layout is inflated and before initView, which displays them.
		id = F.getStringExtraOrEmpty(this, "id");
		name = F.getStringExtraOrEmpty(this, "name");
		info = F.getStringExtraOrEmpty(this, "info");
		time = F.getStringExtraOrEmpty(this, "time");
		mark = F.getStringExtraOrEmpty(this, "mark");
		inflateLaout(this, R.layout.act_info_detail, "InfoDetalAct");
		initView();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "系统消息");
		name_txt = (TextView) findViewById(R.id.name);
		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		name_txt.setText(name);
		// The message body is parsed as HTML, so markup in info shows as formatted text.
		txt1.setText(Html.fromHtml(info));
		txt2.setText(time);
		// an unread message ("0") is marked as read on the server
		if (mark.equals("0")) {
			ChangeState();
		}
	}

	/**
	 * Sends the read request for this message id; the outcome reaches the user only through
	 * mHandler.
	 */
	private void ChangeState() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask accountService = new HttpRequestAsynTask(
					context) {

				@Override
				protected void doPostExecute(String result) {

					// An empty result string is treated as a network failure.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								ResponseCommonHead.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Result code "1" means success; any other code, including null, goes
							// to FAIL.
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								// Stored in the shared static errorInfo, which mHandler reads when
								// FAIL arrives.
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The JSON built by getProductInfoJsonString is appended as the param value.
			accountService.execute("http://wx.service.example/api/readMessage?param=" + getProductInfoJsonString());
		}
	}

	/**
	 * Pairs the user id stored in shared preferences under "uid" with the message id from the
	 * intent.
	 */
	private String getProductInfoJsonString() {
		ReadInfoRequestModel request = new ReadInfoRequestModel();
		ReadInfoRequestBean readInfobean = new ReadInfoRequestBean();
		readInfobean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		readInfobean.setId(id);
		request.setRequestObject(readInfobean);
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		}
	}

	/**
	 * LOAD_DATA has no case here and falls to default, so a successful read shows nothing.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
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
