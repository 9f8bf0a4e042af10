/*
 * Shows the details of one store campaign. At setup it builds a JSON request from the campaignId
 * intent extra and the storeId kept in shared preferences, sends it, and keeps the parsed
 * StoreCampaignInfoResponse in a field. mHandler then, on the main thread, either fills four text
 * views from that response or shows a toast for a network, parse or server error.
 */
package com.alveren.standardwealth.activity;

import android.annotation.SuppressLint;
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
import com.calrato.standardwealth.vo.request.StoreCampaignInfoRequest;
import com.calrato.standardwealth.vo.request.domain.StoreCampaignInfoRequestParam;
import com.calrato.standardwealth.vo.response.StoreCampaignInfoResponse;
import com.calrato.standardwealth.vo.response.domain.StoreCampaignInfoResponseParam;
import com.alveren.standardwealth.common.Constants;

public class ActivityDetailedAty extends CenterBaseActivity  implements View.OnClickListener {
	private TextView textActivity_Name,textActivity_Time,textCampaignDesc,textTime;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void initBody() {
		// Inflation comes first so that initView can find the text views that loadDataToView later
		// fills.
		inflateLaout(this, R.layout.activitydetailed_layout, "ActivityDetailedAty");
		initView();
		initData();
		super.initBody();
	}
	private void initView(){
		Utility.setTitle(this, "店铺活动详细");
		textActivity_Name=(TextView) findViewById(R.id.textActivity_Name);
		textActivity_Time=(TextView) findViewById(R.id.textActivity_Time);
		textCampaignDesc=(TextView) findViewById(R.id.textCampaignDesc);
		textTime=(TextView) findViewById(R.id.textTime);
	}
	private void initData() {
		// With no network, no request is made and the views stay empty.
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask requsetAsync = new HttpRequestAsynTask(this) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty body counts as a network error and a null parse as a data error. A
					// result code other than "1" is a failure, and its message goes to
					// HttpConstants.errorInfo for the toast.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						// Stored before LOAD_DATA is sent, since loadDataToView reads this field.
						response = JsonUtil
								.readValue(result,StoreCampaignInfoResponse.class);
						if (null == response) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response
									.getResultCode())) {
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
			// The serialized request is appended as the param query value.
			String url = "http://api.wealth-service.example/api/storeCampaignInfo?param="
					+ getJsonString();
			requsetAsync.execute(url);
		}
	}

	/**
	 * 封装外链的JSON数据信息
	 * 
	 * @return JSON String
	 */
	private String getJsonString() {
		StoreCampaignInfoRequest requestVo = new StoreCampaignInfoRequest();
		// The terminal type is a fixed value sent with every campaign request.
		requestVo.setTerminalType("3");
		StoreCampaignInfoRequestParam requestParam = new StoreCampaignInfoRequestParam();
		requestParam.setCampaignId(F.getStringExtraOrEmpty(this, "campaignId"));
		// The store id comes from shared preferences, while the campaign id above comes from the
		// launching intent.
		requestParam.setStore_id(SharedPreferencesOper.getString(this, "storeId"));
		requestVo.setRequestObject(requestParam);
		return JsonUtil.getJson(requestVo);
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Reached only after a result code of "1", so response has already been assigned.
			case Constants.LOAD_DATA:
				loadDataToView();
				break;
			case Constants.NET_ERROR:// url连接错误
				ShowMessage.displayToast(ActivityDetailedAty.this,
						"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:// 解析数据时异常
				ShowMessage.displayToast(ActivityDetailedAty.this,
						"数据解析出错!");
				break;
			case Constants.FAIL: // 连接成功，请求失败时信息
				ShowMessage.displayToast(ActivityDetailedAty.this,
						"提示：" + HttpConstants.errorInfo);
				break;
			}
		}
	};
	private StoreCampaignInfoResponse response;
	/**
	 * 加载数据到view中去
	 */
	private void loadDataToView() {
		// The begin date goes into textActivity_Time and the end date into textTime.
		StoreCampaignInfoResponseParam param=response.getResponseObject();
		textActivity_Name.setText(param.getCampaignName());
		textActivity_Time.setText(param.getBeginDate());
		textCampaignDesc.setText(param.getCampaignDesc());
		textTime.setText(param.getEndDate());
	}
	@Override
	public void onClick(View v) {
	}
}
