/*
 * Shows the account summary: total assets, balance, earnings, commission and allowance. Each value
 * is either shown or masked as "****" according to a status flag kept in eye_status. initView
 * binds views found through the activity, loads the account only when a stored userType exists,
 * and registers for the "Fragment.eyesIsOpen" broadcast. initData parses the reply into response
 * and posts LOAD_DATA, and fillData then caches the values, draws them and broadcasts the current
 * status on "Fragment.eyesIsOpen_Imageview". A received toggle broadcast calls initData2, which
 * asks the server for the opposite status and, on success, flips eye_status and redraws from the
 * cached values. Starting a recharge or withdraw sets needReload, so the next onResume fetches
 * again.
 */
package com.alveren.standardwealth.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BankManagerAty;
import com.alveren.standardwealth.activity.ChongListZhiAct;
import com.alveren.standardwealth.activity.FinancingManageAty;
import com.alveren.standardwealth.activity.MyBaoDanAct;
import com.alveren.standardwealth.activity.OrderAty;
import com.alveren.standardwealth.activity.TiXianListAct;
import com.alveren.standardwealth.activity.TransactionRecordAty_;
import com.alveren.standardwealth.activity.ZhangDanAty;
import com.alveren.standardwealth.bean.HcYuERequestBean;
import com.alveren.standardwealth.bean.HcYuERequestModel;
import com.alveren.standardwealth.bean.NewAccountResponse;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.model.UpdIsShowAccountBean;
import com.alveren.standardwealth.model.UpdIsShowAccountRequest;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.alveren.standardwealth.common.Constants;

/**
 * 账户信息
 */
public class Fragment1 extends Fragment implements View.OnClickListener {
	/**
	 * Set in onAttach and again in onActivityCreated and initView; used for preferences, requests,
	 * toasts and broadcast registration.
	 */
	private Context context;
	private TextView txt1;// 总资产
	private TextView txt2;// 账户余额
	private TextView txt22;// 昨日收益

	private TextView mshowText;
	private TextView txt3;
	private TextView txt4;
	private TextView txt5;

	private LinearLayout linear1;// 交易记录
	private LinearLayout linear2;// 账单管理
	private LinearLayout linear20;// 银行卡管理
	private LinearLayout linear3;// 我的订单
	private LinearLayout linear4;// 我的保单
	private LinearLayout shoplayout;
	private LinearLayout linear5;// 理财管理

	private Button chongzhi_btn;// 充值
	private Button tixian_btn;// 提现

	private LayoutInflater inflater;
	/**
	 * fillData caches amout, leftAmount, allowanceAmount and totalCommissionAmount so initData2
	 * can redraw after a toggle without fetching again.
	 */
	private String amout;
	private String leftAmount;
	private String ybcMoney;
	private String allowanceAmount;
	private String totalCommissionAmount;
	private String loanId;

	private LinearLayout wutong_attinfo;
	private LinearLayout kehutips;

	private String product_code;
	private String textP_seflcollectscale;

	/**
	 * The last parsed account reply; it stays null until the first successful parse, which the
	 * receiver checks before toggling.
	 */
	private NewAccountResponse response;
	private String usertype = "";
	/**
	 * "0" means values are shown and any other value means masked; fillData sets it from the
	 * server and initData2 flips it.
	 */
	private String eye_status = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frg_account, null);
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The response check matters because initData2 redraws through the response field's
			// responseObject.
			if (intent.getAction().equals("Fragment.eyesIsOpen") && response != null) {
				initData2();
			}
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = this.getActivity();
		initView();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	private void initView() {
		context = getActivity();
		// Lookups go through getActivity(), so they search the whole activity's view tree and not
		// just this fragment's layout.
		txt1 = (TextView) getActivity().findViewById(R.id.txt1);
		txt2 = (TextView) getActivity().findViewById(R.id.txt2);
		txt22 = (TextView) getActivity().findViewById(R.id.txt22);
		txt3 = (TextView) getActivity().findViewById(R.id.txt3);
		txt3.setText("");
		txt4 = (TextView) getActivity().findViewById(R.id.txt4);
		txt4.setText("--");
		txt5 = (TextView) getActivity().findViewById(R.id.txt5);
		txt5.setText("--");

		chongzhi_btn = (Button) getActivity().findViewById(R.id.chongzhi_btn);
		tixian_btn = (Button) getActivity().findViewById(R.id.tixian_btn);

		linear1 = (LinearLayout) getActivity().findViewById(R.id.linear1);
		linear2 = (LinearLayout) getActivity().findViewById(R.id.linear2);
		linear3 = (LinearLayout) getActivity().findViewById(R.id.linear3);
		linear20 = (LinearLayout) getActivity().findViewById(R.id.linear20);
		linear4 = (LinearLayout) getActivity().findViewById(R.id.linear4);
		kehutips = (LinearLayout) getActivity().findViewById(R.id.kehutips);

		linear5 = (LinearLayout) getActivity().findViewById(R.id.linear5);
		shoplayout = (LinearLayout) getActivity().findViewById(R.id.shoplayout);

		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		linear4.setOnClickListener(this);
		linear5.setOnClickListener(this);
		linear20.setOnClickListener(this);

		chongzhi_btn.setOnClickListener(this);
		tixian_btn.setOnClickListener(this);

		// When the stored value is null, usertype keeps its last value, "" at first.
		if (SharedPreferencesOper.getString(context, "userType") != null)
			usertype = SharedPreferencesOper.getString(context, "userType");

		// With no userType the account is not requested and txt4 and txt5 keep their "--"
		// placeholders.
		if (!usertype.equals(""))// 判断为登录情况下才调用该接口
			initData();

		// For userType "1" or "2" the balance line is made INVISIBLE, which keeps its space, and
		// kehutips stays; for other types kehutips is removed.
		if ((usertype.equals("1") || usertype.equals("2")))
		{
			txt2.setVisibility(View.INVISIBLE);
		} else
		{
			kehutips.setVisibility(View.GONE);
		}

		// Registered once per onActivityCreated and unregistered in onDestroyView, so the two
		// calls stay paired per view.
		registerBoradcastReceiver();// 注册广播
	}

	/**
	 * Example: tapping recharge sets this to 1; on return onResume sees 1 with a non-empty
	 * userType, reloads and resets it to 0, so resumes that follow don't reload.
	 */
	private int needReload = 0;

	@Override
	public void onResume() {
		if (SharedPreferencesOper.getString(context, "userType") != null)
			usertype = SharedPreferencesOper.getString(context, "userType");

		if (needReload == 1 && !usertype.equals("")) {
			initData();
			needReload = 0;
		}
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		// Pairs with the registration in initView; because a later onActivityCreated registers
		// again, leaving this out would stack registrations.
		context.unregisterReceiver(mBroadcastReceiver);
		super.onDestroyView();
	}

	/**
	 * 请求账户信息
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					// Routing: an empty result posts NET_ERROR, a null parse posts DATA_ERROR,
					// resultCode "1" posts LOAD_DATA, and any other code stores the message and
					// posts FAIL.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								NewAccountResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {

								mHandler.sendEmptyMessage(Constants.LOAD_DATA);

							} else {
								// The message goes into the static HttpConstants.errorInfo, which
								// the FAIL case of mHandler reads.
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);

							}
						}

					}
				}
			};
			task.execute("https://api.wealth.example/api/getAccount?param="
					+ getProductInfoJsonString());
		}
	}

	private String getProductInfoJsonString() {
		// 请求参数
		HcYuERequestModel request = new HcYuERequestModel();
		HcYuERequestBean bean = new HcYuERequestBean();
		// The uid stored in preferences identifies the account.
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(bean);

		return JsonUtil.getJson(request);
	}

	private void fillData() {

		// An empty status becomes "0.00" through nullTozero; that is not "0", so the values start
		// masked.
		eye_status = nullTozero(response.getResponseObject().getStatus());

		amout = nullTozero(response.getResponseObject().getAmount());// **总资产
		leftAmount = nullTozero(response.getResponseObject().getLeftAmount());// 账户余额
		ybcMoney = nullTozero(response.getResponseObject().getYbcMoney());
		allowanceAmount = nullTozero(response.getResponseObject()
				.getAllowanceAmount());// 津贴
		totalCommissionAmount = nullTozero(response.getResponseObject()
				.getTotalCommissionAmount());// 累计佣金

		// Values are drawn only when the status is exactly "0"; every other status masks all six
		// fields.
		if ("0".equals(eye_status)) {
			txt1.setText(amout);// **总资产
			txt2.setText("账户余额(元):" + leftAmount);// **账户余额
			txt22.setText(nullTozero(response.getResponseObject()
					.getYestodayYqsy()));// 昨日收益
			txt3.setText(nullTozero(response.getResponseObject().getTotalYqsy()));
			txt4.setText(response.getResponseObject().getTotalCommissionAmount());
			txt5.setText(response.getResponseObject().getAllowanceAmount());
		} else {
			txt1.setText("****");
			txt2.setText("账户余额(元):****");
			txt22.setText("****");
			txt3.setText("****");
			txt4.setText("****");
			txt5.setText("****");
		}

		// The extra "isopen" carries the current status in both branches so the listener can match
		// its icon.
		Intent intent = new Intent("Fragment.eyesIsOpen_Imageview");// 发送广播
		if ("0".equals(eye_status)) {
			intent.putExtra("isopen", eye_status);
		} else {
			intent.putExtra("isopen", eye_status);
		}
		context.sendBroadcast(intent);

	}

	/**
	 * Null or "" becomes "0.00"; any other string, "0" included, is returned unchanged.
	 */
	private String nullTozero(String str) {
		if (TextUtils.isEmpty(str)) {
			return "0.00";
		} else
			return str;
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:

				fillData();
				break;

			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				;
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				;
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		// Views are matched against the stored references; only the recharge and withdraw buttons
		// also set needReload.
		if (v.equals(linear1))// 交易记录
		{
			Intent in = new Intent();
			in.setClass(context, TransactionRecordAty_.class);
			startActivity(in);
		} else if (v.equals(linear2))// 账单管理
		{
			Intent in = new Intent();
			in.setClass(context, ZhangDanAty.class);
			startActivity(in);
		} else if (v.equals(linear20))// 银行卡管理
		{
			Intent in = new Intent();
			in.setClass(context, BankManagerAty.class);
			startActivity(in);
		} else if (v.equals(linear3))// 我的订单
		{
			Intent in = new Intent();
			in.setClass(context, OrderAty.class);
			startActivity(in);
		} else if (v.equals(linear4))// 我的保单
		{
			Intent in = new Intent();
			in.setClass(context, MyBaoDanAct.class);
			startActivity(in);
		} else if (v.equals(linear5))// 理财管理
		{
			Intent in = new Intent();
			in.setClass(context, FinancingManageAty.class);
			startActivity(in);
		} else if (v.equals(chongzhi_btn))// 充值
		{
			needReload = 1;
			Intent in = new Intent();
			in.setClass(context, ChongListZhiAct.class);
			startActivity(in);
		} else if (v.equals(tixian_btn))// 提现
		{
			needReload = 1;
			Intent in = new Intent();
			in.setClass(context, TiXianListAct.class);
			startActivity(in);
		}

	}

	// 广播更改方法
	public void registerBoradcastReceiver() {
		// The fragment itself sends "Fragment.eyesIsOpen_Imageview", a different action, so its
		// own broadcasts don't trigger this receiver.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("Fragment.eyesIsOpen"); // 只有持有相同的action的接受者才能接收此广播
		// 注册广播
		context.registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	/**
	 * 接口更新显示状态status，同时刷新相关数据的显示或隐藏
	 */
	private void initData2() {
		// Offline, nothing is sent and no toast is shown.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						ResponseCommonHead response = JsonUtil.readValue(result,
								ResponseCommonHead.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								// 成功接收之后通知Fragment更新显示图片
								Intent intent = new Intent(
										"Fragment.eyesIsOpen_Imageview");// 发送广播
								// Example: with status "0" (shown), getJsonString asked for "1";
								// on success eye_status becomes "1" and the fields mask. Any value
								// other than "0" flips to "0", which matches the request.
								if ("0".equals(eye_status)) {
									eye_status = "1";
									intent.putExtra("isopen", eye_status);
								} else {
									eye_status = "0";
									intent.putExtra("isopen", eye_status);
								}
								context.sendBroadcast(intent);

								if ("0".equals(eye_status)) {
									txt1.setText(amout);// **总资产
									txt2.setText("账户余额(元):" + leftAmount);// **账户余额
									// Fragment1.this.response is named because the local parsed
									// response hides the field here.
									txt22.setText(nullTozero(Fragment1.this.response.getResponseObject().getYestodayYqsy()));
									txt3.setText(nullTozero(Fragment1.this.response.getResponseObject().getTotalYqsy()));
									txt4.setText(totalCommissionAmount);
									txt5.setText(allowanceAmount);
								} else {
									txt1.setText("****");
									txt2.setText("账户余额(元):****");
									txt22.setText("****");
									txt3.setText("****");
									txt4.setText("****");
									txt5.setText("****");
								}
							} else {
								// On failure eye_status stays as it was, so the display and the
								// next toggle request don't change.
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The body comes from getJsonString, which reads eye_status before this callback flips
			// it.
			task.execute("http://api.wealth.example/api/updIsShowAccount?param="
					+ getJsonString());
		}
	}

	private String getJsonString() {
		// 请求参数
		UpdIsShowAccountRequest request = new UpdIsShowAccountRequest();
		UpdIsShowAccountBean bean = new UpdIsShowAccountBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		// The status sent is always the opposite of the current one: "0" sends "1", and anything
		// else sends "0".
		if ("0".equals(eye_status)) {
			bean.setStatus("1");
		} else {
			bean.setStatus("0");
		}
		request.setRequestObject(bean);

		return JsonUtil.getJson(request);
	}
}
