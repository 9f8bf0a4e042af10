/*
 * Shows the details of one store announcement. initBody inflates the layout, binds the title, time
 * and content views, and starts a request for the notice. The request uses the store id saved in
 * SharedPreferences and the "noticeId" value obtained from this activity. The async callback
 * parses the reply into the response field and posts a message. The handler then either copies the
 * notice into the views or shows a network, parse or server error.
 */
package com.alveren.standardwealth.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.StoreNoticeInfoRequest;
import com.calrato.standardwealth.vo.request.domain.StoreNoticeInfoRequestParam;
import com.calrato.standardwealth.vo.response.StoreNoticeInfoResponse;
import com.calrato.standardwealth.vo.response.domain.StoreNoticeInfoResponseParam;
import com.alveren.standardwealth.common.Constants;

public class AnnouncemetDetailedAty extends CenterBaseActivity implements View.OnClickListener {
	// 标题
	private TextView textActivityOrAnnouncementName;
	// 时间
	private TextView textTime;
	// 内容
	private TextView textContent;

	// 通用响应对象
	private StoreNoticeInfoResponse response;

	@Override
	public void onClick(View v) {

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.main_announ_detailed, "AnnouncemetDetailedAty");
		
		
		initView();
		initData();
		// The base initBody runs only after this screen's views are bound and the request has
		// started.
		super.initBody();
	}

	private void initView() {

		Utility.setTitle(this, "店铺公告详细");
		
		
		textActivityOrAnnouncementName = 
				(TextView) findViewById(R.id.textActivityOrAnnouncementName);
		textTime = (TextView) findViewById(R.id.textTime);
		textContent = (TextView) findViewById(R.id.textContent);

	}

	private void initData() {
		// With no network no request is made and the views keep their layout text.
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result is reported as a network error; a reply that cannot be
					// parsed is reported as a parse error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil
								.readValue(result, StoreNoticeInfoResponse.class);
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
			// Uri.encode escapes the JSON so it can travel as the param query value.
			task.execute("http://wealth.example/api/storeNoticeInfo?param="
					+ Uri.encode(getJsonString()));

		}
	}

	private String getJsonString() {
		StoreNoticeInfoRequest request = new StoreNoticeInfoRequest();

		// The terminal type is fixed at "3" for every request from this screen.
		request.setTerminalType("3");

		StoreNoticeInfoRequestParam param = new StoreNoticeInfoRequestParam();
		param.setStore_id(SharedPreferencesOper.getString(this, "storeId"));
		param.setNoticeId(F.getStringExtraOrEmpty(this, "noticeId"));

		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}

	private void loadDataToView() {
		// The response field was set by the callback before LOAD_DATA was sent, so it is non-null
		// here.
		StoreNoticeInfoResponseParam param = response.getResponseObject();

		// If the reply has no response object, the views are left unchanged and no message is
		// shown.
		if (param != null) {
			// 标题
			textActivityOrAnnouncementName.setText(param.getTitle());
			// 时间
			textTime.setText(param.getNoticeDate());
			// 内容
			textContent.setText(param.getNoticeContent());
		}
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				loadDataToView();
				break;

			case Constants.NET_ERROR:// 网络异常请检测网络!
				ShowMessage.displayToast(AnnouncemetDetailedAty.this, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:// 数据解析异常!
				ShowMessage.displayToast(AnnouncemetDetailedAty.this, "数据解析出错!");
				break;
			// The server's error message, stored in the shared errorInfo field by the callback, is
			// shown after a fixed prefix.
			case Constants.FAIL:// 接口返回的异常
				ShowMessage.displayToast(AnnouncemetDetailedAty.this, "提示："
						+ HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		};
	};
}
