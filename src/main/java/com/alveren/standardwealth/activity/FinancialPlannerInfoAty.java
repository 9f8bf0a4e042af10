/*
 * Screen that, when its body is initialized, inflates its layout, binds the head image, bind
 * button and info text, and at once asks the server for planner information. The request runs in
 * an async task whose doPostExecute sends failure codes to mHandler, which shows toasts on the
 * main thread. The server's error text reaches the handler through the static
 * HttpConstants.errorInfo.
 */
package com.alveren.standardwealth.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.FinancialRequest;
import com.calrato.standardwealth.vo.request.domain.second.FinancialId;
import com.calrato.standardwealth.vo.response.FinancialResponse;
import com.alveren.standardwealth.common.Constants;

/**
 * 理财师信息界面
 */
public class FinancialPlannerInfoAty extends CenterBaseActivity implements OnClickListener {
	private ImageView imgHeadImage;// 头像
	private Button btnSureBind;// 绑定按钮
	private TextView textDetailInfo;// 个人信息
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// The layout must be inflated before initView calls findViewById; the base initBody runs
		// only afterwards.
		inflateLaout(this, R.layout.financialplannerinfo, "FinancialPlannerInfoAty");
		
		initView();
		super.initBody();
	}
	
	// 初始化控件
	private void initView() {
		imgHeadImage = (ImageView) findViewById(R.id.imgHeadImage);
		btnSureBind = (Button) findViewById(R.id.btnSureBind);
		textDetailInfo = (TextView) findViewById(R.id.textDetailInfo);
		btnSureBind.setOnClickListener(FinancialPlannerInfoAty.this);
		// The request starts as soon as the views are bound, so it begins every time the body is
		// initialized.
		getFinancialInfo();

	}
	
	//获得当前理财师信息
	private void getFinancialInfo(){
		// With no network, nothing is requested and no message is shown.
		if (CheckNetWork.isNetWork(FinancialPlannerInfoAty.this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(FinancialPlannerInfoAty.this) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:"+result);
					// Empty result posts NET_ERROR, an unparsable body posts DATA_ERROR, and any
					// result code other than "1" posts FAIL. A code of "1" posts no message.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						FinancialResponse response = JsonUtil.readValue(result, FinancialResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if (!"1".equals(response.getResultCode())) {
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
					
				}
			};
			// The request JSON is sent as the value of the param query parameter.
			task.execute(new String[] { "http://wx.service.example/api/financial?param=" + getJsonString() });
		}
	}
	
	// 获取json串
	private String getJsonString() {
		FinancialRequest request = new FinancialRequest();
		request.setTerminalType("3");
		FinancialId financialId = new FinancialId();
		financialId.setPid("");
		request.setRequestObject(financialId);
		return JsonUtil.getJson(request);
	}

	/**
	 * Maps each failure code to a toast; no code closes the screen.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(FinancialPlannerInfoAty.this, "数据解析出错!");
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(FinancialPlannerInfoAty.this, "网络异常请检测网络!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(FinancialPlannerInfoAty.this,
						"提示：" + HttpConstants.errorInfo);
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	
		}
	}
}
