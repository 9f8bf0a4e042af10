/*
 * Builds a screen where the user picks which linked platform to withdraw from, then routes each
 * tap to that platform's flow. initBody inflates the layout and calls initView, which binds the
 * rows and starts initData. initData's async request parses the user's external account list and
 * posts a result code to mAccountHandler. On the main thread, that handler reveals the matching
 * rows and stores heXinUserId, heXinUserName and phone for onClick to use. The wutong row starts a
 * second request through WTct; its handler WTctHandler opens the returned URL in WebViewAty.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.AccountAdapter;
import com.alveren.standardwealth.bean.AccountBean;
import com.alveren.standardwealth.bean.AccountRequestModel;
import com.alveren.standardwealth.bean.AccountRespose;
import com.alveren.standardwealth.bean.UserIdModel;
import com.alveren.standardwealth.bean.WTCZTZRequest;
import com.alveren.standardwealth.bean.WTCZTZRequestModel;
import com.alveren.standardwealth.bean.chongzhiHXResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class TiXianListAct extends CenterBaseActivity implements
		View.OnClickListener {
	
	/**
	 * Platform rows. The handler below only ever sets them VISIBLE, so their starting visibility
	 * comes from the layout.
	 */
	private LinearLayout bianzhun_linear,junhe_linear,shenglai_linear,hexin_linear,huachuang_linear;
	private List<AccountBean> accountBeanLists;
	private AccountRespose accountRespose;
	private Context mContext;
	private Button back;
	private TextView txt,mshowText;
	private AccountAdapter adapter;
	private LinearLayout wutong_linear;
	/**
	 * These three values are filled only when LOAD_DATA is handled, from the hexin99 and 91wutong
	 * entries. Until then onClick and getWTctJsonString send the empty-string defaults.
	 */
	private String heXinUserName = "";
	private String heXinUserId = "";
	private String phone = "";
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the activity, so the
	 * view changes below run on the UI thread even though messages are posted from doPostExecute.
	 */
	private Handler mAccountHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				if (accountBeanLists != null && accountBeanLists.size() > 0) {
					
					// Each entry is tested against the else-if chain in order, and only the first
					// match acts. A "bzzq" entry counts only when getIsOpenAccount is "1". Entries
					// with either of the two listed resource names are skipped. If two entries
					// share the hexin99 code, the later one's id and name overwrite the earlier
					// one's.
					for (int i = 0; i < accountBeanLists.size(); i++) {
						if (accountBeanLists.get(i).getResCode().equals("bzzq") && accountBeanLists.get(i).getIsOpenAccount().equals("1")) {
							bianzhun_linear.setVisibility(View.VISIBLE);
						}else if(accountBeanLists.get(i).getResName().equals("骏合金信") 
								|| accountBeanLists.get(i).getResName().equals("生菜金融") ){
							
						}else if (accountBeanLists.get(i).getResCode().equals("hexin99")) {
							hexin_linear.setVisibility(View.VISIBLE);
							heXinUserId = accountBeanLists.get(i).getExtUserId();
							heXinUserName = accountBeanLists.get(i).getExtUserName();
						}else if (accountBeanLists.get(i).getResCode().equals("hczq")) {
							huachuang_linear.setVisibility(View.VISIBLE);
						} else if (accountBeanLists.get(i).getResCode().equals("91wutong")) {
							wutong_linear.setVisibility(View.VISIBLE);
							phone = accountBeanLists.get(i).getMobile();
						}
					}

				}
				break;
			case Constants.ERROR:
				// HttpConstants.errorInfo is a static shared with the request callbacks. The FAIL
				// path stores the server's error message in it just before sending the message.
				ShowMessage.displayToast(mContext,"提示："+HttpConstants.errorInfo);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(mContext,"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(mContext,"提示：查询记录为空!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(mContext,"提示："+HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		mContext = this;
		// The layout must be inflated before initView, because every findViewById there depends on
		// it.
		inflateLaout(this, R.layout.act_chongzhi_list, "TiXianListAct");
		initView();
		
	}

	private void initView() {
		Utility.setTitle(this, "提现");
		
		txt = (TextView) findViewById(R.id.txt);
		txt.setText("请选择提现平台");
		
		bianzhun_linear = (LinearLayout) findViewById(R.id.bianzhun_linear);
		junhe_linear = (LinearLayout) findViewById(R.id.junhe_linear);
		shenglai_linear = (LinearLayout) findViewById(R.id.shenglai_linear);
		hexin_linear = (LinearLayout) findViewById(R.id.hexin_linear);
		huachuang_linear = (LinearLayout) findViewById(R.id.huachuang_linear);
		wutong_linear = (LinearLayout) findViewById(R.id.wutong_linear);
		bianzhun_linear.setOnClickListener(this);
		junhe_linear.setOnClickListener(this);
		shenglai_linear.setOnClickListener(this);
		hexin_linear.setOnClickListener(this);
		huachuang_linear.setOnClickListener(this);
		wutong_linear.setOnClickListener(this);
		initData();
	}

	/**
	 * 获取账户详细信息
	 */
	private void initData() {
		// With no network, nothing is sent and no message is posted, so the rows stay as the
		// layout defines them.
		if (CheckNetWork.isNetWork(mContext)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result is reported as a network error, an unparseable one as a data
					// error, and only resultCode "1" counts as success.
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose = JsonUtil.readValue(result,
								AccountRespose.class);
						if (accountRespose == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(accountRespose.getResultCode())) {

								// The list is stored before LOAD_DATA is sent, so the handler
								// reads the new list when it processes the message.
								accountBeanLists = accountRespose.getResponseObject().getExtUserlist();
								mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = accountRespose.getErrorMessage();
								mAccountHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				};
			};
			// The JSON built by getJsonString is appended as the value of the param query
			// parameter.
			task.execute(new String[] { "https://wx.example/api/getMyAccountInfo?param="
					+ getJsonString() });
		}
	}

	private String getJsonString() {
		AccountRequestModel request = new AccountRequestModel();
		UserIdModel userIdModel = new UserIdModel();
		// The request carries only the user id read from shared preferences under "uid".
		userIdModel.setUser_id(SharedPreferencesOper.getString(mContext,
				"uid"));
		request.setRequestObject(userIdModel);
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View view) {
		if (view.equals(back)) {
			finish();
		} else if (view.equals(bianzhun_linear)) {
			Intent in = new Intent();
			in.setClass(mContext, HuiFuTishiAty.class);
			startActivity(in);
		}else if (view.equals(junhe_linear) || view.equals(shenglai_linear)) {
			
		} else if (view.equals(hexin_linear)) {
			Intent intent = new Intent();
			// The hexin flow gets the id and name saved during loading. Its balance extras ky_yue
			// and dj_jine are passed as empty strings.
			intent.putExtra("heXinUserId", heXinUserId);
			intent.putExtra("heXinUserName", heXinUserName);
			intent.putExtra("ky_yue","");
			intent.putExtra("dj_jine","");
			intent.setClass(this, QuXianAct.class);
			startActivity(intent);
		}else if (view.equals(huachuang_linear)) {
			Intent in = new Intent();
			in.setClass(mContext, HuaChuangTiXianAct.class);
			in.putExtra("keyong", "");
			startActivity(in);
		} else if (view.equals(wutong_linear)) {
			// The wutong row always requests with zid 1.
			WTct(1);
		}
	}
	
	/**
	 * Kept as a field so WTctHandler can read the returned URL when LOAD_DATA arrives. It is set
	 * only for a non-empty result.
	 */
	private chongzhiHXResponse chongzhiWTResponse;

	/**
	 * Same empty / null / resultCode "1" decision as initData, but results go to WTctHandler. With
	 * no network, nothing is posted.
	 */
	private void WTct(int zid) {

		if (CheckNetWork.isNetWork(mContext)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						WTctHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						chongzhiWTResponse = JsonUtil.readValue(result,
								chongzhiHXResponse.class);
						if (chongzhiWTResponse == null) {
							WTctHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(chongzhiWTResponse.getResultCode())) {
								WTctHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = chongzhiWTResponse
										.getErrorMessage();
								WTctHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				};
			};
			task.execute(new String[] { "https://wx.example/api/"
					+ "wuTongAccount?param=" + getWTctJsonString(zid) });
		}
	}

	private String getWTctJsonString(int zid) {
		WTCZTZRequestModel model = new WTCZTZRequestModel();
		WTCZTZRequest request = new WTCZTZRequest();
		// phone comes from the 91wutong account entry. It is still "" if the account list has not
		// loaded.
		request.setMobile(phone);
		// An int zid becomes its decimal string, so 1 becomes "1".
		request.setZid(zid + "");
		model.setRequestObject(request);

		return JsonUtil.getJson(model);
	}
	
	private Handler WTctHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// Opens the URL from the most recent successful wutong response in a web view,
				// with a fixed title.
				Intent intent = new Intent(mContext,WebViewAty.class);
				intent.putExtra("url", chongzhiWTResponse.getResponseObject().getUrl());
				intent.putExtra("title", "充   值");
				startActivity(intent);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(mContext,"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(mContext,"数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(mContext,"提示："+HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};
	private int add_one = 1;
	private String kaiHu = "";

	

}
