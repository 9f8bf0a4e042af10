/*
 * Lets the user recharge one hexin account and shows its available and frozen balances. initBody
 * reads the account user id and name from the intent. The balances come either from the ky_yue and
 * dj_jine extras or, when ky_yue is empty, from a getHeXinAccountInfo request that mAccountHandler
 * formats to two decimals. The recharge button checks that the amount is positive, then posts the
 * user id, name and amount text with operateType 2. On success chongzhiHXHandler opens the
 * returned url in WebViewAty and closes this screen.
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
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.ChongZhiRequestModel;
import com.alveren.standardwealth.bean.ChongZhigRegistRequestBean;
import com.alveren.standardwealth.bean.chongzhiHXResponse;
import com.alveren.standardwealth.bean.getHXAccountInfoRespose;
import com.alveren.standardwealth.bean.getHeXinAcountInfoModel;
import com.alveren.standardwealth.bean.getHeXinAcountInfoRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.math.BigDecimal;
import com.alveren.standardwealth.common.Constants;

/*
 * 充值界面
 */
public class ChongZhiAty extends CenterBaseActivity implements View.OnClickListener {
	private TextView ky_txt;// 可用金额
	private TextView dj_txt;// 冻结金额
	private EditText cz_txt;// 充值金额
	private TextView tishi_txt;// 充值描述
	private Button btn_chongzhi;// 充值按钮
	private Context context;
	private Button mBtn_back;
	private TextView mshowText;
	/**
	 * Filled by the initData callback and read by mAccountHandler.
	 */
	private getHXAccountInfoRespose accountRespose;
	
    private String heXinUserName="";
    private String heXinUserId="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SysAppLication.getInstance().addActivity(this,"ChongZhiAty");
		
		
	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.activity_chongzhi_act, "ChongZhiAty");
		context = this;
		
		// Only non-empty extras replace the "" defaults, so a missing extra leaves an empty string
		// rather than null in the request JSON.
		if(!TextUtils.isEmpty(getIntent().getStringExtra("heXinUserId"))){
			heXinUserId=getIntent().getStringExtra("heXinUserId");
		}
		if(!TextUtils.isEmpty(getIntent().getStringExtra("heXinUserName"))){
			heXinUserName=getIntent().getStringExtra("heXinUserName");
		}
		
		
		initView();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "账户充值");
		ky_txt = (TextView) findViewById(R.id.ky_txt);
		dj_txt = (TextView) findViewById(R.id.dj_txt);
		tishi_txt = (TextView) findViewById(R.id.tishi_txt);
		// 充值提示
		tishi_txt.setText("*温馨提示\n"
				+ "1.合信禁止信用卡套现、虚假交易等行为,一经发现将予以处罚,包括但不限于:"
				+ " 限制收款、冻结账户、永久停止服务,并有可能影响相关信用记录。\n"
				+ "2.充值不会收取任何手续费。\n"
				+ "3.网上银行充值过程中请耐心等待,"
				+ "充值成功后，请不要关闭浏览器，充值成功后返回，充值金额才能打入您的帐号。如有问题,请与我们联系。");
		cz_txt = (EditText) findViewById(R.id.cz_txt);
		btn_chongzhi = (Button) findViewById(R.id.btn_chongzhi);
		
		// Whether ky_yue is present decides whether balances are fetched. ChongListZhiAct passes
		// "", so from there initData always runs. The frozen amount has no fetch fallback of its
		// own: only initData fills it when dj_jine is absent.
		if(!TextUtils.isEmpty(getIntent().getStringExtra("ky_yue"))){
			
			ky_txt.setText(getIntent().getStringExtra("ky_yue")+"元");
		}else{
			
			initData();	
		}
		
		if(!TextUtils.isEmpty(getIntent().getStringExtra("dj_jine"))){
			
			dj_txt.setText(getIntent().getStringExtra("dj_jine")+"元");
		}
		
		
		btn_chongzhi.setOnClickListener(this);

	}
	// 接口返回信息
		private chongzhiHXResponse chongzhiHXResponse;
		
		/**
		 * Posts the recharge request. The callback stores the parsed response in
		 * chongzhiHXResponse and then signals chongzhiHXHandler, following the same empty,
		 * unparsed and resultCode "1" rules as initData.
		 */
		private void chongzhiHX(int operateType) {// 充值
			if (CheckNetWork.isNetWork(context))// 检测网络
			{
				HttpRequestAsynTask task1 = new HttpRequestAsynTask(context,true) {
					// 请求返回后的处理
					@Override
					protected void doPostExecute(String result) {
						if ("".equals(result)) {
							chongzhiHXHandler.sendEmptyMessage(Constants.NET_ERROR);
						} else {
							chongzhiHXResponse = JsonUtil.readValue(
									result, chongzhiHXResponse.class);
							if (chongzhiHXResponse == null) {
								chongzhiHXHandler.sendEmptyMessage(Constants.DATA_ERROR);
							} else if ("1".equals(chongzhiHXResponse.getResultCode())) {

								
								chongzhiHXHandler.sendEmptyMessage(Constants.LOAD_DATA);

							} else {
								HttpConstants.errorInfo = chongzhiHXResponse
										.getErrorMessage();
								chongzhiHXHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				};
				
				task1.execute("https://wx.app.example/api/heXinAccount?param="+ chongzhiHXJsonString(operateType));
			}

		}
		// 接口请求model
		private String chongzhiHXJsonString(int operateType) {//充值model
			ChongZhiRequestModel request = new ChongZhiRequestModel();
			ChongZhigRegistRequestBean bean=new ChongZhigRegistRequestBean();
			bean.setUserId(heXinUserId);
			bean.setUserName(heXinUserName);
			// The raw text is sent, not the parsed double, so "0100" goes out as "0100".
			bean.setTransAmt(cz_txt.getText().toString());
			request.setRequestObject(bean);
			request.setOperateType(operateType+"");
			return JsonUtil.getJson(request);
		}
		
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_chongzhi:
			// Empty or unparsable input leaves amount at 0. For example, "abc" gives 0 and "-5"
			// gives -5, and both are rejected below.
			double amount = 0;
			if (!TextUtils.isEmpty(cz_txt.getText().toString())) {
				try {
					amount = Double.parseDouble(cz_txt.getText().toString());
				} catch (NumberFormatException e) {
					// 无法解析的金额按无效处理
					amount = 0;
				}
			}
			// Written as !(amount > 0) so that "NaN", which parses to NaN, is rejected along with
			// zero and negative values.
			if (!(amount > 0)) {
				cz_txt.requestFocus();
				cz_txt.setText("");
				Toast.makeText(context,
						"请输入正确的金额", Toast.LENGTH_LONG).show();
			} else {
				// Only a positive amount reaches the request, which is sent with operateType 2.
				chongzhiHX(2);
			}
			break;
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	private Handler chongzhiHXHandler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:

				
				// The success message is sent only after a non-null response with resultCode "1".
				String url= chongzhiHXResponse.getResponseObject().getUrl();
				Intent intent=new Intent();
				intent.putExtra("url", url);
				intent.putExtra("title", "账户充值");
				intent.setClass(context, WebViewAty.class);
				startActivity(intent);
				// Finishing after starting the web view means going back skips this form.
				finish();
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示："+HttpConstants.errorInfo);
				break;
			}
		}
	};
	
	private void initData() {
		if (CheckNetWork.isNetWork(context))// 检测网络
		{
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				// 请求返回后的处理
				@Override
				protected void doPostExecute(String result) {
		    		Log.i("TAG", "result:"+result);
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose=JsonUtil.readValue(result,
								getHXAccountInfoRespose.class);
						if (accountRespose == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(accountRespose.getResultCode())) {

							
							mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo = accountRespose.getErrorMessage();
							mAccountHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};

			task.execute("https://wx.app.example/api/getHeXinAccountInfo?param="
					+ getJsonString());
		}

	}
	private Handler mAccountHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:

				// The server amount strings pass through getDoubleNumber, so for example "100"
				// displays as "100.00".
				ky_txt.setText(getDoubleNumber(accountRespose
						.getResponseObject().getUseAmount()));
				dj_txt.setText(getDoubleNumber(accountRespose
						.getResponseObject().getCoolAmount()));
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示："
						+ HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};

	// 账号资金json
	private String getJsonString() {

		getHeXinAcountInfoRequestModel request = new getHeXinAcountInfoRequestModel();
		getHeXinAcountInfoModel userIdModel = new getHeXinAcountInfoModel();
		// The request is keyed by the id and name taken from the intent in initBody.
		userIdModel.setUserId(heXinUserId);
		userIdModel.setUserName(heXinUserName);
		request.setRequestObject(userIdModel);

		return JsonUtil.getJson(request);
	}
	
	/**
	 * Formats to two decimals with half-up rounding: "12.345" becomes "12.35", "12.344" becomes
	 * "12.34", and "5" becomes "5.00". Empty or null input returns "" without parsing.
	 */
	public String getDoubleNumber(String f) {
		if (TextUtils.isEmpty(f)) {
			return "";
		}
		BigDecimal bg = new BigDecimal(f);
		return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
	

	
}
