/*
 * Withdrawal screen: it loads the user's bound cards and, when F.zhengLianYuE is empty, the
 * balance, then submits a withdrawal with the amount, trade password, chosen card and chosen
 * speed. Each network call runs in an HttpRequestAsynTask whose doPostExecute only parses the
 * reply, keeps it in a field and posts a code to mHandler. mHandler then updates the views, so the
 * parsed replies pass from callback to handler through response, response2 and response1. The two
 * radio-group listeners keep bankNo, bankAccount and withdrawType current, and
 * getProductInfoJsonString1 reads them with the two edit fields only when submit fires tiXian.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.CardListResponse;
import com.alveren.standardwealth.bean.CardListResponseBean;
import com.alveren.standardwealth.bean.CardListResponseBean1;
import com.alveren.standardwealth.bean.HcYuERequestBean;
import com.alveren.standardwealth.bean.HcYuERequestModel;
import com.alveren.standardwealth.bean.HcYuEResponse;
import com.alveren.standardwealth.bean.TiXianRequestBean;
import com.alveren.standardwealth.bean.TiXianRequestModel;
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

import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class HuaChuangTiXianAct extends CenterBaseActivity implements
		android.view.View.OnClickListener {

	private Context context;
	private Button back, btn1;
	private EditText edit1, edit2;
	private RadioButton rbt, rbt1, rbt2;
	private TextView mshowText, txt1, forget;
	private RadioGroup group1, group2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		inflateLaout(this, R.layout.act_jinhui_tixian, "HuaChuangTiXianAct");
		keyong = F.getStringExtraOrEmpty(HuaChuangTiXianAct.this, "keyong"); //  用来存放可用余额
		initView();
	}

	// 初始化控件，设置标题
	private LinearLayout zgyh_gone;
	
	private void initView() {
		Utility.setTitle(this, "提现");
		
		zgyh_gone = (LinearLayout) findViewById(R.id.zgyh_gone);
		
		txt1 = (TextView) findViewById(R.id.txt1);
		forget = (TextView) findViewById(R.id.forget);
		edit1 = (EditText) findViewById(R.id.edit1);
		edit2 = (EditText) findViewById(R.id.edit2);
		group1 = (RadioGroup) findViewById(R.id.group1);
		group2 = (RadioGroup) findViewById(R.id.group2);
		rbt1 = (RadioButton) findViewById(R.id.rbt1);
		rbt2 = (RadioButton) findViewById(R.id.rbt2);

		// The two speed options get their labels here, each with its per-transaction and daily
		// limits on a second line; these limits are only displayed, and nothing in this class
		// checks the amount against them.
		rbt1.setText("2小时快速提现\n单笔限额5万,每日5笔");
		rbt2.setText("普通提现\n单笔限额300万,每日10笔");

		txt1.setText(F.zhengLianYuE);

		btn1 = (Button) findViewById(R.id.submit);

		btn1.setOnClickListener(this);
		forget.setOnClickListener(this);

		// Each card button built in fillData carries its card bean as its tag, so checking one
		// copies that card's bank number and account into the fields the withdrawal request reads;
		// a checked view without a tag leaves the previous selection in place.
		group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rbtn = (RadioButton) findViewById(checkedId);
				if (rbtn != null && rbtn.getTag() != null) {
					CardListResponseBean1 bean = (CardListResponseBean1) rbtn
							.getTag();
					bankNo = bean.getBankNo();
					bankAccount = bean.getBankAccount();
				}
			}
		});
		// Maps the speed buttons to the withdrawType sent with the request: rbt1 gives "1" and
		// rbt2 gives "2"; until the group reports a change the field keeps its initial "1".
		group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (R.id.rbt1 == checkedId) {
					withdrawType = "1";
				} else if (R.id.rbt2 == checkedId) {
					withdrawType = "2";
				}
			}
		});

		// The balance is queried only when F.zhengLianYuE is the empty string, otherwise the value
		// already held is shown as is; the card list is always requested, and the two replies may
		// arrive in either order because each posts its own message code.
		if (F.zhengLianYuE.equals("")) {
			getData();
		}
		initData();
	}

	private String keyong = "";
	private int counter = 0;
	private CardListResponse response;
	private HcYuEResponse response2;
	private List<CardListResponseBean> datas;

	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@SuppressWarnings("null")
				@Override
				protected void doPostExecute(String result) {
					// An empty reply counts as a network failure, an unparsable one as a data
					// error, and only resultCode "1" as success; any other code stores the
					// server's message in HttpConstants.errorInfo for the FAIL case to show.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								CardListResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1"
								.equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			// This request and getData both send only the user id from preferences; when
			// CheckNetWork reports no network nothing is sent and no message is shown.
			task.execute(new String[] { "http://wx.wealthapp.example/api/getBandCard?param="
					+ getProductInfoJsonString() });
		}
	}

	// 未存证联余额时（如从账户页的提现进入）先查询余额
	private void getData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						// Same result handling as the card-list request, except that success posts
						// 210 so the handler reads the balance out of response2.
						response2 = JsonUtil.readValue(result, HcYuEResponse.class);
						if (response2 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response2.getResultCode())) {
							mHandler.sendEmptyMessage(210);
						} else {
							HttpConstants.errorInfo = response2.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute(new String[] { "http://wx.wealthapp.example/api/getHCBalance?param="
					+ getProductInfoJsonString() });
		}
	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				fillData();
				break;
			case 210:
				// Reached only after getData parsed a resultCode of "1"; the amount from response2
				// goes through F.getDoubleNumber and is then both cached and shown.
				F.zhengLianYuE = F.getDoubleNumber(response2.getResponseObject().getBalanceInfo().getTransAmt());
				txt1.setText(F.zhengLianYuE);
				break;
			case Constants.SUCCESS:
				Toast.makeText(context, "提现成功", Toast.LENGTH_LONG).show();
				// The cached balance is reduced by the amount just withdrawn, e.g. "1000.00" minus
				// "200" gives 800.0, stored as "800.0"; an empty cache stays empty, so the next
				// visit queries the server again through initView.
				if (!TextUtils.isEmpty(F.zhengLianYuE)) {
					F.zhengLianYuE = Double.parseDouble(F.zhengLianYuE) - Double.parseDouble(edit1.getText().toString()) +"";
				}
				// The broadcast with action "HuaChuangAcountAct" and extra what is sent before
				// finish, for whatever receiver is registered for that action.
				Intent intent1 = new Intent();
				intent1.setAction("HuaChuangAcountAct");
				intent1.putExtra("what", "更新数据");
				context.sendBroadcast(intent1);
				
				finish();
				break;

			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage
						.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		}
	};

	/**
	 * Builds the request JSON shared by the balance and card-list calls, holding only the user id
	 * read from preferences key "uid".
	 */
	private String getProductInfoJsonString() {
		HcYuERequestModel request = new HcYuERequestModel();
		HcYuERequestBean bean = new HcYuERequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));

		request.setRequestObject(bean);

		return JsonUtil.getJson(request);
	}

	private void fillData() {
		// A null or empty card list stops here with a toast, leaving group1 empty, so bankNo and
		// bankAccount stay empty strings.
		if (response.getResponseObject().getCardList() != null
				&& response.getResponseObject().getCardList().size() > 0) {
			datas = response.getResponseObject().getCardList();
		} else {
			Toast.makeText(context, "尚未绑定银行卡", Toast.LENGTH_LONG).show();
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < datas.size(); i++) {
			// Only cards whose bean reports bank type "2" get a button. Ids are 12000 plus the
			// index in the full list, so filtered cards leave gaps: with types "1", "2", "2" the
			// buttons get ids 12001 and 12002.
			if (datas.get(i).getCard().getBankType().equals("2")) {
				rbt = (RadioButton) inflater.inflate(
						R.layout.radiobtn_item, null);
				rbt.setId(12000 + i);
				rbt.setText(datas.get(i).getBankName() + "  尾号"
						+ getEndNumber(datas.get(i).getCard().getBankAccount()));
				rbt.setTag(datas.get(i).getCard());
				group1.addView(rbt);
			}
		}
		// Checking the first button fires group1's listener, so the first listed card becomes the
		// selection without a tap.
		if (group1.getChildCount() > 0) {
			((RadioButton) group1.getChildAt(0)).setChecked(true);
		}
	}

	/**
	 * Returns the last four characters, e.g. "1234567890" gives "7890"; a null or empty number
	 * gives an empty string.
	 */
	private String getEndNumber(String cardNumber) {
		String endNumber = "";
		if (!TextUtils.isEmpty(cardNumber)) {
			int length = cardNumber.length();
			endNumber = cardNumber.substring(length - 4, length);
		}
		return endNumber;
	}

	private String bankNo = "", bankAccount = "";
	private String withdrawType = "1";

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		} else if (v.equals(btn1)) {
			// Only emptiness is checked here, with the amount checked before the password, so
			// focus goes to the first empty field; both values are sent exactly as typed.
			if (TextUtils.isEmpty(edit1.getText().toString())) {
				edit1.requestFocus();
				Toast.makeText(context, "请输入提现金额", Toast.LENGTH_LONG).show();
				return;
			} else if (TextUtils.isEmpty(edit2.getText().toString())) {
				edit2.requestFocus();
				Toast.makeText(context, "请输入交易密码", Toast.LENGTH_LONG).show();
				return;
			}
			tiXian();
		}
		else if(v.equals(forget)){
			Intent in = new Intent();
			in.setClass(context, HuaChuangForgetPswAct.class);
			startActivity(in);
		}

	}

	private ResponseCommonHead response1;

	/**
	 * Same result handling as initData, except that success posts Constants.SUCCESS, whose handler
	 * case parses edit1 again to update the cached balance.
	 */
	private void tiXian() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response1 = JsonUtil.readValue(result,
								ResponseCommonHead.class);
						if (response1 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1"
								.equals(response1.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.SUCCESS);
						} else {
							HttpConstants.errorInfo = response1
									.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}

					}
				}
			};
			task.execute(new String[] { "https://wx.wealthapp.example/api/balanceWithdrapCash?param="
					+ getProductInfoJsonString1() });
		}
	}

	/**
	 * Reads the amount and password from the edit fields at the moment of sending, plus the card
	 * and speed last stored by the radio-group listeners; terminal type is fixed at "3".
	 */
	private String getProductInfoJsonString1() {
		TiXianRequestModel request = new TiXianRequestModel();
		request.setTerminalType("3");
		TiXianRequestBean bean = new TiXianRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setPassword(edit2.getText().toString());
		bean.setBalance(edit1.getText().toString());
		bean.setBankNo(bankNo);
		bean.setBankAccount(bankAccount);
		bean.setWithdrawType(withdrawType);
	
		request.setRequestObject(bean);

		return JsonUtil.getJson(request);
	}
}
