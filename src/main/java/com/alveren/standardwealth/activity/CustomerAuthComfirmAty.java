/*
 * Runs the flow for becoming a store owner: the user must tick the agreement box, then tapping the
 * confirm button calls the open-store endpoint, then logs in again, then fetches store info. Each
 * network callback parses its reply, stores it in a field and posts a message code to mHandler.
 * The handler starts the next request, so the steps always run in order: open store, then login,
 * then store info. The final success saves the store fields to preferences, broadcasts
 * "Fragment.Reload" and closes the screen. Any failure shows a toast and stops the chain.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.KaiDianRequest;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.bean.kaiDianRequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.tools.Endcode;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.request.LoginRequest;
import com.calrato.standardwealth.vo.request.StoreInfoRequest;
import com.calrato.standardwealth.vo.request.domain.LoginRequestParam;
import com.calrato.standardwealth.vo.request.domain.StoreInfoRequestParam;
import com.calrato.standardwealth.vo.response.LoginResponse;
import com.calrato.standardwealth.vo.response.StoreInfoResponse;
import com.calrato.standardwealth.vo.response.domain.LoginResponseParam;
import com.calrato.standardwealth.vo.response.domain.StoreInfoResponseParam;
import com.alveren.standardwealth.common.Constants;

public class CustomerAuthComfirmAty extends CenterBaseActivity implements
		View.OnClickListener {

	private CheckBox checkbox;
	private TextView xieyi1;
	private TextView xieyi2;
	private Button sure;
	private Context context;
	/**
	 * Parsed replies kept in fields so that the handler, which only receives a message code, can
	 * read the data the network callback stored just before posting that code.
	 */
	private ResponseCommonHead response;
	private LoginResponseParam loginParam;
	private StoreInfoResponse Storeresponse;
	private StoreInfoResponseParam Storeparam;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		inflateLaout(CustomerAuthComfirmAty.this, R.layout.customerauthcomfirm,
				"CustomerAuthComfirmAty");
		Utility.setTitle(CustomerAuthComfirmAty.this, "成为店主");
		checkbox = (CheckBox) findViewById(R.id.checkbox);
		xieyi1 = (TextView) findViewById(R.id.xieyi1);
		xieyi2 = (TextView) findViewById(R.id.xieyi2);
		sure = (Button) findViewById(R.id.sure);
		sure.setOnClickListener(this);
		xieyi1.setOnClickListener(this);
		xieyi2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xieyi1:
			Intent i=new Intent(context, WebViewAty.class);
			i.putExtra("title", "财富云服务协议");
			String sUrl = "http://wx.fortune.example/api/";
			// Both agreement links cut the fixed API address just before the slash that precedes
			// "api", leaving only the host root, and then append the page path.
			sUrl = sUrl.substring(0, sUrl.indexOf("api") - 1);
			i.putExtra("url", sUrl + "/xieyi");
			context.startActivity(i);
			break;
		case R.id.sure:
			// The agreement box gates only the confirm button; the two agreement links open
			// whether or not it is ticked.
			if (!checkbox.isChecked()) {
				ShowMessage.displayToast(context, "请勾选同意协议");
				return;
			}
			kaiDian();
			break;
		case R.id.xieyi2:
			Intent ix=new Intent(context, WebViewAty.class);
			ix.putExtra("title", "财富云电子版开店协议");
			String sUrl1 = "http://wx.fortune.example/api/";
			sUrl1 = sUrl1.substring(0, sUrl1.indexOf("api") - 1);
			ix.putExtra("url", sUrl1 + "/openshopxieyi");
			context.startActivity(ix);
			break;
		default:
			break;
		}
	}

	/**
	 * First step of the chain. If CheckNetWork reports no network, no request is sent and no
	 * handler message is posted, so the chain does not start.
	 */
	private void kaiDian() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask httpTask = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result" + result);
					// An empty result string is treated as a network failure; a reply that
					// JsonUtil cannot parse (null) is reported as a data error instead.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(
								result, ResponseCommonHead.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.SUCCESS);
						} else {
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}

				}
			};
			httpTask.execute("http://wx.fortune.example/api/openStore",
					getCSJsonString1());
		}
	}

	/**
	 * Builds the open-store body with terminal type "3", an empty area id, the "store_mobile"
	 * preference as the recommending mobile and the "uid" preference as the user id.
	 */
	private String getCSJsonString1() {
		KaiDianRequest URequest = new KaiDianRequest();
		URequest.setTerminalType("3");
		kaiDianRequestBean UB = new kaiDianRequestBean();
		UB.setAreaId("");
		UB.setRecomendMobile(SharedPreferencesOper.getString(context,
				"store_mobile"));
		UB.setUserId(SharedPreferencesOper.getString(context, "uid"));
		URequest.setRequestObject(UB);
		Log.i("TAG", JsonUtil.getJson(URequest));
		return JsonUtil.getJson(URequest);
	}
	/**
	 * Drives the chain. SUCCESS (store opened) starts login, 210 (login done) saves login data and
	 * starts storeData, and 106 (store info loaded) finishes the screen. The three error codes
	 * only show a toast.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 成功
			case 106:
				Toast.makeText(mActivity, "开店成功", Toast.LENGTH_LONG).show();
				Storeparam = Storeresponse
						.getResponseObject();
				// If the reply has no response object, the preferences are left unchanged, but the
				// reload broadcast and finish still happen.
				if (Storeparam != null) {
					// 保存刷新数据
					TaskInfo.storeName = Storeparam.getStore_name();
					SharedPreferencesOper.setString(context,
							"store_name", Storeparam.getStore_name());
					SharedPreferencesOper.setString(context,
							"store_mobile", Storeparam.getMobile_number());
					SharedPreferencesOper.setString(context,
							"store_ower", Storeparam.getStore_ower());
				}
				// Other screens listening for this action can refresh. The screen closes only on
				// this path.
				Intent intent = new Intent("Fragment.Reload");
				context.sendBroadcast(intent);
				finish();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				// 服务器返回失败信息
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			// 登陆
			case Constants.SUCCESS:
				login();
				break;
			// 登陆成功保存用户信息
			case 210:
				// Stores whatever Endcode.decode returns for the "passwordS" preference under
				// "password". It then saves the whole loginParam set by the login callback.
				SharedPreferencesOper.setString(
						context,
						"password",
						Endcode.decode(SharedPreferencesOper.getString(context,
								"passwordS")));
				SharedPreferencesOper.saveLoginDataTo(context, loginParam);
				storeData();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Second step, started only from the SUCCESS case. The login reply is parsed into loginParam
	 * before code 210 is posted, so the handler sees the new value.
	 */
	private void login() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask httpTask = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						LoginResponse LoginResponse = JsonUtil.readValue(
								result, LoginResponse.class);
						if (LoginResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(LoginResponse.getResultCode())) {
							loginParam = LoginResponse
									.getResponseObject();
							mHandler.sendEmptyMessage(210);
						} else {
							HttpConstants.errorInfo = LoginResponse
									.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			httpTask.execute("https://wx.fortune.example/api/login",
					getJsonString());
		}
	}

	/**
	 * The username comes from the "mobile" preference, the password from decoding "passwordS", and
	 * the terminal id is the JPush registration id of this device.
	 */
	private String getJsonString() {// 生成登录请求的JSON字符串
		LoginRequest request = new LoginRequest();
		request.setTerminalType("3");
		LoginRequestParam param = new LoginRequestParam();
		param.setUsername(SharedPreferencesOper.getString(context,
				"mobile"));
		param.setPassword(Endcode.decode(SharedPreferencesOper.getString(
				context, "passwordS")));
		param.setTerminalId(JPushInterface.getRegistrationID(context));
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}
	/**
	 * Third step, started only after login has been saved. Unlike the other two requests, it sends
	 * its JSON in the "param" query parameter of the URL rather than as a separate body argument.
	 */
	private void storeData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask httpTask = new HttpRequestAsynTask(context, true) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Storeresponse = JsonUtil
								.readValue(result, StoreInfoResponse.class);
						if (Storeresponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(Storeresponse.getResultCode())) {
							mHandler.sendEmptyMessage(106);
						} else {
							HttpConstants.errorInfo = Storeresponse
									.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			httpTask.execute("http://wx.fortune.example/api/storeInfo"
					+ "?param=" + getStoreJsonString());
		}
	}
	/**
	 * The store id is read from the "storeId" preference at the time the request is built, which
	 * is after the login data has been saved.
	 */
	private String getStoreJsonString() {// 生成门店信息请求的JSON字符串
		StoreInfoRequest request = new StoreInfoRequest();
		request.setTerminalType("3");
		StoreInfoRequestParam param = new StoreInfoRequestParam();
		param.setStoreId(SharedPreferencesOper.getString(context,
				"storeId"));
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}
}
