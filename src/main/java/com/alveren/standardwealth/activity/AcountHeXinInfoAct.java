/*
 * Shows a user's account summary from one server request and lets the user start account actions
 * from it. initBody reads the user id, name and phone from the launching intent, binds the views
 * and starts the load. The load's callback parses the reply into accountRespose and posts a status
 * code to mAccountHandler, which fills the amount fields and button labels. Button clicks read
 * that same response to decide whether to open web pages, the top-up or withdraw screens, or the
 * list screens. A second request, chongzhiHX, fetches a URL and opens it in WebViewAty, using the
 * mark field to choose the page title.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.AccountBean;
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
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class AcountHeXinInfoAct extends CenterBaseActivity implements View.OnClickListener {

	private List<AccountBean> accountBeanLists;
	/**
	 * Last parsed account reply, written on the load callback and read by mAccountHandler and
	 * onClick; it stays null until a reply parses, and is kept even when its result code is not
	 * "1".
	 */
	private getHXAccountInfoRespose accountRespose;
	private Button btn_bangka, btn_quxian, btn_chongzhi, btn_touzi, btn_rongzi, btn_jiaoyi, btn_kaihu;
	private ListView mAccountList;
	private Context mContext;
	private Button mBtn_back;
	/**
	 * Default to empty strings so a missing or blank intent extra still gives usable request and
	 * display values.
	 */
	private String WtId = "", WtName = "", phone = "";
	private TextView txt1, txt2, txt3, txt4, txt5, txt6, name;
	/**
	 * Set to 1 in onStop so the next onResume reloads the account; it stays 0 through the first
	 * resume, so creation loads only once.
	 */
	private int needReload = 0;

	@Override
	protected void onCreate(Bundle arg0) {
		SysAppLication.getInstance().addActivity(this, "AcountHeXinInfoAct");
		super.onCreate(arg0);
	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.act_acount_hexin_info, "AcountHeXinInfoAct");
		mContext = this;
		// Each extra overwrites its default only when non-empty.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("WtId"))) {
			WtId = getIntent().getStringExtra("WtId");
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("WtName"))) {
			WtName = getIntent().getStringExtra("WtName");
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
			phone = getIntent().getStringExtra("phone");
		}

		// The views must be bound before initData, because the load's handler writes straight into
		// txt1 to txt6 and the buttons.
		initView();
		initData();

		super.initBody();
	}

	@Override
	protected void onResume() {
		if (needReload == 1) {
			initData();
		}
		super.onResume();

	}

	@Override
	protected void onStop() {
		needReload = 1;
		super.onStop();

	}

	private void initView() {

		Utility.setTitle(this, "我的账户");
		name = (TextView) findViewById(R.id.name);
		// Uses WtName as read from the intent, so it shows an empty name when no name was passed.
		name.setText("您好，" + WtName);
		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);
		txt4 = (TextView) findViewById(R.id.txt4);
		txt5 = (TextView) findViewById(R.id.txt5);
		txt6 = (TextView) findViewById(R.id.txt6);

		btn_kaihu = (Button) findViewById(R.id.btn_kaihu);
		btn_bangka = (Button) findViewById(R.id.btn_bangka);
		btn_chongzhi = (Button) findViewById(R.id.btn_chongzhi);
		btn_quxian = (Button) findViewById(R.id.btn_quxian);
		btn_touzi = (Button) findViewById(R.id.btn_touzi);
		btn_rongzi = (Button) findViewById(R.id.btn_rongzi);
		btn_jiaoyi = (Button) findViewById(R.id.btn_jiaoyi);

		btn_kaihu.setOnClickListener(this);
		btn_bangka.setOnClickListener(this);
		btn_chongzhi.setOnClickListener(this);
		btn_quxian.setOnClickListener(this);
		btn_touzi.setOnClickListener(this);
		btn_rongzi.setOnClickListener(this);
		btn_jiaoyi.setOnClickListener(this);

	}

	private void initData() {

		// Without a network the request is skipped silently and the fields keep their old text.
		if (CheckNetWork.isNetWork(mContext)) {
			HttpRequestAsynTask accountTask = new HttpRequestAsynTask(
					mContext) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result is treated as a network failure rather than a parse failure.
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose = JsonUtil.readValue(result, getHXAccountInfoRespose.class);

						if (accountRespose == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Only result code "1" counts as success; any other code stores the
							// server message in the shared HttpConstants.errorInfo for the FAIL
							// toast to read.
							if ("1".equals(accountRespose.getResultCode())) {
								mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = accountRespose.getErrorMessage();
								mAccountHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}

				}
			};
			// The request object is serialised to JSON and sent as the param query value.
			accountTask.execute("https://wealth.example/api/getHeXinAccountInfo?param=" + getJsonString());
		}
	}

	private String getJsonString() {
		getHeXinAcountInfoRequestModel request = new getHeXinAcountInfoRequestModel();
		getHeXinAcountInfoModel userIdModel = new getHeXinAcountInfoModel();
		userIdModel.setUserId(WtId);
		userIdModel.setUserName(WtName);
		request.setRequestObject(userIdModel);
		return JsonUtil.getJson(request);
	}

	/**
	 * Receives the status codes posted by the load callback and updates the views; LOAD_DATA
	 * assumes accountRespose and its response object are set.
	 */
	private Handler mAccountHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 加载账户数据返回
			case Constants.LOAD_DATA:
				// Each amount goes through getDoubleNumber, so a blank amount shows as empty text.
				txt1.setText(getDoubleNumber(accountRespose.getResponseObject().getUseAmount()));
				txt2.setText(getDoubleNumber(accountRespose.getResponseObject().getTotalEarn()));
				txt3.setText(getDoubleNumber(accountRespose.getResponseObject().getCoolAmount()));
				txt4.setText(getDoubleNumber(accountRespose.getResponseObject().getInvestAmount()));
				txt5.setText(getDoubleNumber(accountRespose.getResponseObject().getIncomeWaitin()));
				txt6.setText(getDoubleNumber(accountRespose.getResponseObject().getAccountWaitin()));
				
				// The open-account status text and bound-card count are placed inside the button
				// labels.
				btn_kaihu.setText("开户（"+ accountRespose.getResponseObject().getOpenAccount()+"）");
				btn_bangka.setText("绑卡（"+ accountRespose.getResponseObject().getBindCard()+"）"+"张");

				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(mContext, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(mContext, "数据解析出错!");
				break;
			case Constants.FAIL:

				ShowMessage.displayToast(mContext, "提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Rounds a decimal string to two places with rounding mode 4, BigDecimal.ROUND_HALF_UP, so
	 * "12.345" becomes "12.35" and "7" becomes "7.00"; toPlainString avoids exponent notation.
	 */
	public String getDoubleNumber(String obj) {
		if (TextUtils.isEmpty(obj)) {
			return "";
		}
		BigDecimal bigDecimal = new BigDecimal(obj);
		String pro = bigDecimal.setScale(2, 4).toPlainString();
		return pro + "";
	}
	
	private chongzhiHXResponse chongzhiHXResponse;
	/**
	 * Requests a web URL for the operation type i; onClick passes 0 for opening an account and 1
	 * for binding a card.
	 */
	private void chongzhiHX(int i) {

		if (CheckNetWork.isNetWork(mContext)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(mContext, true) {
				@Override
				protected void doPostExecute(String result) {
					// Same result handling as initData, but its codes go to chongzhiHXHandler.
					if ("".equals(result)) {
						chongzhiHXHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						chongzhiHXResponse = JsonUtil.readValue(result,chongzhiHXResponse.class);
						if (chongzhiHXResponse == null) {
							chongzhiHXHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(chongzhiHXResponse.getResultCode())) {
								chongzhiHXHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = chongzhiHXResponse.getErrorMessage();
								chongzhiHXHandler.sendEmptyMessage(Constants.FAIL);
							}

						}

					}
				}
			};
			task.execute("https://wealth.example/api/heXinAccount?param=" + chongzhiHXJsonString(i));
		}
	}

	private String chongzhiHXJsonString(int i) {
		
		ChongZhiRequestModel request = new ChongZhiRequestModel();
		ChongZhigRegistRequestBean bean = new ChongZhigRegistRequestBean();
		bean.setUserId(WtId);
		bean.setUserName(WtName);
		// No amount is sent; the request is only for the operation page.
		bean.setTransAmt("");
		request.setRequestObject(bean);
		// The operation type is sent as a string, so 0 becomes "0".
		request.setOperateType(i+"");
		return JsonUtil.getJson(request);
	}

	/**
	 * On success it opens the returned URL in WebViewAty, with the title chosen from mark as set
	 * by the button that started the request.
	 */
	private Handler chongzhiHXHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				String url=chongzhiHXResponse.getResponseObject().getUrl();
				Intent intent = new Intent();
				intent.putExtra("url", url);
				// mark 0 is the open-account title and 1 is the bind-card title; 2 and 3 give the
				// top-up and withdraw titles. Any other value leaves the title extra unset.
				if (mark == 0) {
					intent.putExtra("title", "开   户");
				}else if(mark==1){
					intent.putExtra("title", "绑   卡");
				}else if(mark==2){
					intent.putExtra("title", "充   值");
				}else if(mark==3){
					intent.putExtra("title", "取   现");
				}
				intent.setClass(mContext, WebViewAty.class);
				startActivity(intent);

				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(mContext, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(mContext, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(mContext, "提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};

   /**
    * Stays -1 until a button sets it, so chongzhiHXHandler reads the value set by the latest
    * click.
    */
   private int mark=-1;
	@Override
	public void onClick(View arg0) {
		// Shared by the three list-screen cases, which all pass WtId and WtName.
		Intent in =new Intent();
		switch (arg0.getId()) {
		case R.id.btn_kaihu:
			// Ignores account buttons until a reply with a response object has loaded.
			if (accountRespose == null || accountRespose.getResponseObject() == null) break;
			mark = 0;
			// Requests the open-account page only while the status is the not-opened text;
			// otherwise the click does nothing further.
			if("未开户".equals(accountRespose.getResponseObject().getOpenAccount())){
				chongzhiHX(0);
				
			}
			break;
        case R.id.btn_bangka:
			if (accountRespose == null || accountRespose.getResponseObject() == null) break;
        	// Binding a card needs an opened account; until then a toast asks the user to open one
        	// first.
        	if("未开户".equals(accountRespose.getResponseObject().getOpenAccount())){
        		Toast.makeText(mContext, "请先开户", Toast.LENGTH_LONG).show();
        		
			}else{
				mark = 1;
				chongzhiHX(1);
			}
			
			break;
		case R.id.btn_chongzhi:
			if (accountRespose == null || accountRespose.getResponseObject() == null) break;
			
			if("未开户".equals(accountRespose.getResponseObject().getOpenAccount())){
				Toast.makeText(mContext, "请先开户", Toast.LENGTH_LONG).show();
				
			}else{
				mark = 2;
				// Passes the balance texts as shown in txt1 and txt3, so ChongZhiAty gets strings
				// already rounded to two places, or empty strings.
				Intent intent=new Intent();
				intent.putExtra("heXinUserId",WtId);
				intent.putExtra("heXinUserName",WtName);
				intent.putExtra("ky_yue",txt1.getText().toString());
				intent.putExtra("dj_jine",txt3.getText().toString());
				intent.setClass(this, ChongZhiAty.class);
				startActivity(intent);
			}
			
			break;
		case R.id.btn_quxian:
			if (accountRespose == null || accountRespose.getResponseObject() == null) break;
			
			if("未开户".equals(accountRespose.getResponseObject().getOpenAccount())){
				Toast.makeText(mContext, "请先开户", Toast.LENGTH_LONG).show();
				
			}else{
				// Same checks and extras as top-up, but opens QuXianAct.
				mark = 3;
				Intent intent=new Intent();
				intent.putExtra("heXinUserId",WtId);
				intent.putExtra("heXinUserName",WtName);
				intent.putExtra("ky_yue",txt1.getText().toString());
				intent.putExtra("dj_jine",txt3.getText().toString());
				intent.setClass(this, QuXianAct.class);
				startActivity(intent);
			}
			
			break;
			
		// The list screens open without checking the account reply, so they work before the load
		// finishes.
		case R.id.btn_touzi:
			
			in.setClass(mContext,HxTouZiListAct.class);
			in.putExtra("WtId", WtId);
			in.putExtra("WtName", WtName);
			startActivity(in);
			
			break;
			
		case R.id.btn_rongzi:
			in.setClass(mContext,HxRongZiListAct.class);
			in.putExtra("WtId", WtId);
			in.putExtra("WtName", WtName);
			startActivity(in);
			
			break;
			
		case R.id.btn_jiaoyi:
			in.setClass(mContext,HXJiaoYiListAct.class);
			in.putExtra("WtId", WtId);
			in.putExtra("WtName", WtName);
			startActivity(in);
			
			break;
		// Closes this screen when the click comes from a view with the id btn_back.
		case R.id.btn_back:

			finish();
			break;

		default:
			break;
		}
	}

}
