/*
 * Shows one user's account figures and opens account-related screens. The user id, name and phone
 * arrive as intent extras. At startup the id drives a request whose parsed result is stored in
 * accountRespose, and mAccountHandler then shows it as four formatted amounts on the main thread.
 * Three buttons call WTct with a zid, and WTctHandler then opens WebViewAty on the URL the server
 * returns, with a title chosen by mark; two other buttons open list screens with the same user id.
 * Both request paths report network, parse and server failures as toasts, using the same Constants
 * codes.
 */
package com.alveren.standardwealth.activity;

import android.annotation.SuppressLint;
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

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.AccountBean;
import com.alveren.standardwealth.bean.WTCZTZRequest;
import com.alveren.standardwealth.bean.WTCZTZRequestModel;
import com.alveren.standardwealth.bean.chongzhiHXResponse;
import com.alveren.standardwealth.bean.getWtAccountInfoRespose;
import com.alveren.standardwealth.bean.getWuTongAcountInfoModel;
import com.alveren.standardwealth.bean.getWuTongAcountInfoRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.text.DecimalFormat;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class AcountInfoAct extends CenterBaseActivity implements View.OnClickListener{
    private List<AccountBean> accountBeanLists;
    private Context mContext;
    private ListView mAccountList;
    private Button mBtn_back;
    private TextView mshowText;
    private TextView name;
    private TextView txt1,txt2,txt3,txt4;
    private Button btn_chongzhi,btn_quxian,btn_jiaoyi,btn_zichan,btn_jinhang;
    /**
     * Stays empty unless the launching intent supplies a non-empty value; the same holds for
     * WtName and phone.
     */
    private String WtId = "";
    private String WtName = "";
    private String phone = "";
    /**
     * The pattern always gives exactly two decimals and no grouping, so 1234.5 becomes "1234.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    @Override
    protected void onCreate(Bundle arg0) {
        // The activity is registered under its own name before base-class setup runs.
        SysAppLication.getInstance().addActivity(this, "AcountInfoAct");
        super.onCreate(arg0);
    }
    @Override
    protected void initBody() {
        // The layout must be inflated first, because initView looks up its views and the handler
        // started by initData later writes into them.
        inflateLaout(this, R.layout.activity_account_info, "AcountInfoAct");
        mContext = this;
        if (!TextUtils.isEmpty(getIntent().getStringExtra("WtId"))) {
            WtId = getIntent().getStringExtra("WtId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("WtName"))) {
            WtName =getIntent().getStringExtra("WtName");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            phone = getIntent().getStringExtra("phone");
        }
        initView();
        initData();
    	super.initBody();
    }
    private void initView(){
    	Utility.setTitle(this, "我的账户");
    	name = (TextView) findViewById(R.id.name);
    	// WtName was read from the intent just before this call, so a missing name leaves only the
    	// greeting.
    	name.setText("您好，"+WtName);
    	txt1 = (TextView) findViewById(R.id.txt1);
    	txt2 = (TextView) findViewById(R.id.txt2);
    	txt3 = (TextView) findViewById(R.id.txt3);
    	txt4 = (TextView) findViewById(R.id.txt4);
    	btn_chongzhi = (Button) findViewById(R.id.btn_chongzhi);
    	btn_quxian= (Button) findViewById(R.id.btn_quxian);
    	btn_jiaoyi= (Button) findViewById(R.id.btn_jiaoyi);
    	btn_zichan= (Button) findViewById(R.id.btn_zichan);
    	btn_jinhang= (Button) findViewById(R.id.btn_jinhang);
    	btn_chongzhi.setOnClickListener(this);
    	btn_quxian.setOnClickListener(this);
    	btn_jiaoyi.setOnClickListener(this);
    	btn_zichan.setOnClickListener(this);
    	btn_jinhang.setOnClickListener(this);
    }
    private void initData(){
    	// Without a network connection no request is sent and no message is shown; the amount
    	// fields keep their layout defaults.
    	if (CheckNetWork.isNetWork(mContext)) {
			HttpRequestAsynTask requsetAsync = new HttpRequestAsynTask(mContext) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						// The response is stored in a field before the message is sent, because
						// the handler reads it from there rather than from the message.
						accountRespose = JsonUtil
								.readValue(result, getWtAccountInfoRespose.class);
						if (null == accountRespose) {
							mAccountHandler
									.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(accountRespose.getResultCode())) {
								mAccountHandler
										.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = accountRespose
										.getErrorMessage();
								mAccountHandler
										.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The user id is wrapped in a request object, serialized to JSON and appended as the
			// param query value.
			String url = "https://api.wealth-service.example/api/getWuTongAccountInfo?param="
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
    	getWuTongAcountInfoRequestModel requestVo = new getWuTongAcountInfoRequestModel();
    	getWuTongAcountInfoModel requestParam = new getWuTongAcountInfoModel();
    	requestParam.setUserId(WtId);
    	requestVo.setRequestObject(requestParam);
		return JsonUtil.getJson(requestVo);
	}
    @SuppressLint("HandlerLeak")
	private Handler mAccountHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// Only the first user entry of the response is shown: money, income, total
				// holdings and yesterday's income, each passed through getDoubleNumber.
				txt1.setText(getDoubleNumber(accountRespose.getResponseObject().getUser().get(0).getMoney()));
				txt2.setText(getDoubleNumber(accountRespose.getResponseObject().getUser().get(0).getIncome()));
				txt3.setText(getDoubleNumber(accountRespose.getResponseObject().getUser().get(0).getTotal_chicang()));
				txt4.setText(getDoubleNumber(accountRespose.getResponseObject().getUser().get(0).getYesterday_income()));
				break;
			case Constants.NET_ERROR:// url连接错误
				ShowMessage.displayToast(mContext,
						"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:// 解析数据时异常
				ShowMessage.displayToast(mContext,
						"数据解析出错!");
				break;
			case Constants.FAIL: // 连接成功，请求失败时信息
				ShowMessage.displayToast(mContext, "提示："
						+ HttpConstants.errorInfo);
				break;
			}
		}
	};
	/**
	 * Normalizes an amount to two decimals. Null, "", "0" and "0.00" all give "0.00", and any
	 * other value is parsed as a double and formatted, so "12.5" gives "12.50". A non-null value
	 * must be numeric text held in a String for the cast and parse to succeed.
	 */
	public String getDoubleNumber(Object money) {
		String m = "";
		if (money != null && !money.equals("")) {
			m = (String) money;
		}
		if (!"".equals(m)&&!"0.00".equals(m)&&!"0".equals(m)) {
			m = df.format(Double.parseDouble(m)) + "";
		} else {
			m = "0.00";
		}
		return m;
	}
    private getWtAccountInfoRespose accountRespose;
	/**
	 * 充值、取现接口
	 */
	private void WTct(int zid) {
		// The zid comes from onClick as 0, 1 or 2, the same value stored in mark; the result is
		// handled in the same way as in initData.
		if (CheckNetWork.isNetWork(mContext)) {
			HttpRequestAsynTask requsetAsync = new HttpRequestAsynTask(mContext) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						WTctHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						chongzhiWTResponse = JsonUtil.readValue(result, chongzhiHXResponse.class);
						if (null == chongzhiWTResponse) {
							WTctHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(chongzhiWTResponse.getResultCode())) {
								WTctHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = chongzhiWTResponse.getErrorMessage();
								WTctHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			String url = "https://api.wealth-service.example/api/wuTongAccount?param="+ getWTctJsonString(zid);
			requsetAsync.execute(url);
		}
	}
	/**
	 * 封装外链的JSON数据信息
	 * 
	 * @return JSON String
	 */
	private String getWTctJsonString(int zid) {
		WTCZTZRequestModel requestVo=new WTCZTZRequestModel();
		WTCZTZRequest requestParam=new WTCZTZRequest();
		// This request carries the phone number and zid, not the user id.
		requestParam.setMobile(phone);
		requestParam.setZid(zid+"");
		requestVo.setRequestObject(requestParam);
		return JsonUtil.getJson(requestVo);
	}
	@SuppressLint("HandlerLeak")
	private Handler WTctHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// The server's URL is opened in WebViewAty. mark is read when the response arrives
				// rather than when the request was sent, so the title follows the most recent
				// click.
				Intent intent = new Intent(mContext,WebViewAty.class);
				intent.putExtra("url", chongzhiWTResponse.getResponseObject().getUrl());
				if(mark==0){
					intent.putExtra("title","充   值");
				}else if(mark==1){
					intent.putExtra("title","提   现");
				}else if(mark==2){
					intent.putExtra("title","银行卡管理");
				}
				startActivity(intent);
				break;
			case Constants.NET_ERROR:// url连接错误
				ShowMessage.displayToast(mContext,
						"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:// 解析数据时异常
				ShowMessage.displayToast(mContext,
						"数据解析出错!");
				break;
			case Constants.FAIL: // 连接成功，请求失败时信息
				ShowMessage.displayToast(mContext, "提示："
						+ HttpConstants.errorInfo);
				break;
			}
		}
	};
	private chongzhiHXResponse chongzhiWTResponse;
	/**
	 * Stays -1 until a WTct button is clicked; for any value other than 0, 1 or 2 the WebView gets
	 * no title extra.
	 */
	private int mark = -1;
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_chongzhi:
			// mark must be set before WTct so that the handler can title the page it opens.
			mark=0;
			WTct(0);
			break;
		case R.id.btn_quxian:
			mark=1;
			WTct(1);
			break;
		case R.id.btn_jiaoyi:
			// The transaction and asset list screens get only the user id, and no request is made
			// here.
			intent.setClass(mContext, JiaoYiListAct.class);
			intent.putExtra("WtId", WtId);
			startActivity(intent);
			break;
		case R.id.btn_zichan:
			intent.setClass(mContext, ZiChanListAct.class);
			intent.putExtra("WtId", WtId);
			startActivity(intent);
			break;
		case R.id.btn_jinhang:
			mark=2;
			WTct(2);
			break;
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}
}
