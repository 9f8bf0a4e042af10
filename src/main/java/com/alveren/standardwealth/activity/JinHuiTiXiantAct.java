/*
 * Withdraws money from the balance to a bound bank card. initView wires the views and the card
 * radio group, and initData fetches the card list. On LOAD_DATA, fillData adds one radio button
 * per card whose bank type is "2" and checks the first; through the change listener this sets
 * bankNo and bankAccount. On submit, onClick checks that the amount and password fields are
 * filled, then tiXian sends a withdrawal built from those fields and the selected card. On SUCCESS
 * the cached balance F.JinHuiYuE is reduced, a broadcast is sent, and the activity finishes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.CardListResponse;
import com.alveren.standardwealth.bean.CardListResponseBean;
import com.alveren.standardwealth.bean.CardListResponseBean1;
import com.alveren.standardwealth.bean.HcYuERequestBean;
import com.alveren.standardwealth.bean.HcYuERequestModel;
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

/**
 * 金汇 -- 提现
 */
public class JinHuiTiXiantAct extends CenterBaseActivity implements
		View.OnClickListener {
	private Context context;
	private Button back;
	private TextView txt1;
	private TextView forget;
	private EditText edit1;
	private EditText edit2;
	private Button btn1;
	private TextView mshowText;
	private LinearLayout zgyh_gone;
	private RadioGroup group1;
	private RadioGroup group2;
	private RadioButton rbt;
	private CardListResponse response;
	private String keyong = "";
	private RelativeLayout style;
	private View line1;
	private int count = 0;
	/**
	 * Full card list from the reply; each card's index i also sets its button id.
	 */
	private List<CardListResponseBean> datas;
	private ResponseCommonHead response1;
	/**
	 * bankNo and bankAccount start empty and only change when a tagged radio button is checked. If
	 * no card has type "2", the withdrawal sends empty strings.
	 */
	private String bankNo = "";
	private String bankAccount = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		inflateLaout(this, R.layout.act_jinhui_tixian, "JinHuiTiXiantAct");
		keyong = F.getStringExtraOrEmpty(this, "keyong");
		initView();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "提现");
		zgyh_gone = (LinearLayout) findViewById(R.id.zgyh_gone);
		txt1 = (TextView) findViewById(R.id.txt1);
		forget = (TextView) findViewById(R.id.forget);
		edit1 = (EditText) findViewById(R.id.edit1);
		edit2 = (EditText) findViewById(R.id.edit2);
		group1 = (RadioGroup) findViewById(R.id.group1);
		group2 = (RadioGroup) findViewById(R.id.group2);
		line1 = (View) findViewById(R.id.line1);
		style = (RelativeLayout) findViewById(R.id.style);
		// line1 and style are hidden here and not touched again in this class.
		line1.setVisibility(View.GONE);
		style.setVisibility(View.GONE);
		// The balance text comes from the shared static F.JinHuiYuE, which the SUCCESS case later
		// rewrites.
		txt1.setText(F.JinHuiYuE);
		btn1 = (Button) findViewById(R.id.submit);
		btn1.setOnClickListener(this);
		forget.setOnClickListener(this);
		group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// checkedId is a view id; fillData gives each button the id i+10000, so
				// findViewById finds it here. A button with no tag leaves the previous card
				// selected.
				RadioButton rbtn = (RadioButton) findViewById(checkedId);
				if (null != rbtn && null != rbtn.getTag()) { // 判断是否选中
					CardListResponseBean1 bean = (CardListResponseBean1) rbtn
							.getTag();
					bankNo = bean.getBankNo();
					bankAccount = bean.getBankAccount();
				}
			}
		});
		initData();
	}

	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				protected void doPostExecute(String result) {
					// An empty result posts NET_ERROR. Otherwise a null parse posts DATA_ERROR,
					// result code "1" posts LOAD_DATA, and any other code stores the server
					// message in HttpConstants.errorInfo for the FAIL toast.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil
								.readValue(result, CardListResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo = response
									.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				};
			};
			task.execute(new String[] { "http://wx.wealthapp.example/api/getBandCard?param="
					+ getProductInfoJsonString() });
		}
	}

	private String getProductInfoJsonString() {
		HcYuERequestModel request = new HcYuERequestModel();
		HcYuERequestBean bean = new HcYuERequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		// The card list request carries only the user id.
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	private void fillData() {
		if (response.getResponseObject().getCardList() == null
				|| response.getResponseObject().getCardList().size() <= 0) {
			Toast.makeText(context, "尚未绑定银行卡", Toast.LENGTH_LONG).show();
			return;
		} else {
			datas = response.getResponseObject().getCardList();
			LayoutInflater f = LayoutInflater.from(context);
			for (int i = 0; i < datas.size(); i++) {
				// Only cards whose nested bank type equals "2" get a button; the others are
				// skipped but keep their index.
				if (datas.get(i).getCard().getBankType().equals("2")) {
					rbt = (RadioButton) f.inflate(R.layout.radiobtn_item, null);
					// Ids are offset from the list index, so the card at index 3 gets id 10003.
					rbt.setId(i + 10000);
					rbt.setText(datas.get(i).getBankName() + "  尾号"
							+ getEndNumber(datas.get(i).getCard().getBankAccount()));

					// The tag holds the CardListResponseBean1 that the group listener casts back
					// to read the bank number and account.
					rbt.setTag(datas.get(i).getCard());
					group1.addView(rbt);
				}

			}
			// Checking the first button fires the change listener, which fills bankNo and
			// bankAccount, so a card is selected by default.
			if (group1.getChildCount() > 0) {
				((RadioButton)group1.getChildAt(0)).setChecked(true);
			}
		}
	}

	private String getEndNumber(String bankAccount) {
		String str = "";
		// An empty or null account returns an empty string; otherwise the last four characters are
		// kept, so "ABCD1234" gives "1234".
		if(!TextUtils.isEmpty(bankAccount)){
			int length = bankAccount.length();
			str = bankAccount.substring(length-4,length);//截取后四位
		}
		return str;
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.SUCCESS:
				Toast.makeText(context, "提现成功", Toast.LENGTH_LONG).show();
				//更新余额
				if (!TextUtils.isEmpty(F.JinHuiYuE)) {
					// The new balance is the old balance minus the typed amount, computed as
					// doubles and turned back into a string; "100.50" minus "20" gives "80.5".
					// Both values must parse as numbers.
					F.JinHuiYuE = Double.parseDouble(F.JinHuiYuE) - Double.parseDouble(edit1.getText().toString()) + "";
				}
				//发送广播，更新余额
				Intent intent = new Intent();
				// Any receiver registered for this action gets the extra "what".
				intent.setAction("HuaChuangAcountAct");
				//传递的值
				intent.putExtra("what","更新数据");
				context.sendBroadcast(intent);
				finish();
				break;
			case Constants.LOAD_DATA:
				fillData();
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示："
						+ HttpConstants.errorInfo);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			this.finish();
		} else if (v.equals(btn1)) {
			// The amount is checked before the password; an empty field gets focus and a toast,
			// and tiXian runs only when both fields are filled.
			if (TextUtils.isEmpty(edit1.getText().toString())) {
				edit1.requestFocus();
				Toast.makeText(context, "请输入提现金额", Toast.LENGTH_LONG).show();
			}else if(TextUtils.isEmpty(edit2.getText().toString())){
				edit2.requestFocus();
				Toast.makeText(context, "请输入提现金额", Toast.LENGTH_LONG).show();
			} else {
				tiXian();
			}
		} else if (v.equals(forget)) {
			// 忘记密码
			Intent in = new Intent();
			in.setClass(context, HuaChuangForgetPswAct.class);
			startActivity(in);
		}
	}

	private void tiXian() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				protected void doPostExecute(String result) {
					// The reply is parsed only as a common head with a result code and error
					// message. Code "1" posts SUCCESS, and any other code posts FAIL with the
					// server message.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response1 = JsonUtil.readValue(result, ResponseCommonHead.class);
						if (response1 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response1.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.SUCCESS);
						} else {
							HttpConstants.errorInfo = response1.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				};
			};
			// The withdrawal goes over https, with the request JSON passed as the param value.
			task.execute(new String[] { "https://wx.wealthapp.example/api/huoBaoWithdrapCash?param="
					+ getProductInfoJsonString1() });
		}
	}

	private String getProductInfoJsonString1() {
		TiXianRequestModel request = new TiXianRequestModel();
		// The terminal type is fixed at "3". The password and amount are read raw from the fields
		// at call time, and the bank fields come from the current radio selection.
		request.setTerminalType("3");
		TiXianRequestBean bean = new TiXianRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setPassword(edit2.getText().toString());
		bean.setBalance(edit1.getText().toString());
		bean.setBankNo(bankNo);
		bean.setBankAccount(bankAccount);
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}
}
