/*
 * Shows a purchase screen for a fund and sends a recharge request paid from one of the user's
 * bound bank cards. initBody reads the fund extras and builds the views, and initView then starts
 * a card-list request. Both network callbacks parse the JSON reply and post a message code to
 * mHandler, which acts on it on the UI thread. fillData turns the type "2" cards into radio
 * buttons and keeps the type "1" card in separate fields. On submit, the row chosen through mark
 * decides which card pair goes into the recharge request. On success the amount is added to the
 * shared F.JinHuiYuE, an update broadcast is sent and the screen closes.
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
import android.widget.ImageView;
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
import com.alveren.standardwealth.bean.HuoBaoShopingRequestBean;
import com.alveren.standardwealth.bean.HuoBaoShopingRequestModel;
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

public class JinHuiGoMaitAct extends CenterBaseActivity implements View.OnClickListener {
	private Context context;
	private Button btn1;
	private EditText edit1;
	private EditText edit2;
	private int a = 0;
	private Button back;
	private String keyong = "";
	/**
	 * Filled only at submit, from either the radio-selected card or the type "1" card, and read by
	 * getProductInfoJsonString1.
	 */
	private String bankNo = "";
	private String bankAccount = "";
	private TextView forget;
	private TextView txt1;
	private TextView txt_yue;
	private TextView tishi;
	private RelativeLayout linear1, linear2;
	private RadioGroup group1;
	private RadioButton rbt;
	private List<CardListResponseBean> datas;
	private CardListResponse response;
	private ResponseCommonHead response1;
	private TextView mshowText;
	/**
	 * Card picked in group1, updated by the radio listener whenever the checked button changes.
	 */
	private String bankAccount1 = "";
	private String bankNo1 = "";
	/**
	 * Last card in the list with bank type "1", set by fillData.
	 */
	private String bankAccount2 = "";
	private String bankNo2 = "";
	private String fundCode = "";
	private String fundName = "";
	/**
	 * Pay-source switch: 1 uses the radio-selected card and 2 uses the type "1" card; the default
	 * of 1 matches the first row.
	 */
	private int mark = 1;
	private ImageView img1, img2;
	private LinearLayout zgyh_gone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		// The layout must be inflated before initView runs, because initView looks up every view
		// in it.
		inflateLaout(this, R.layout.act_jinhui_gomai, "JinHuiGoMaitAct");
		keyong = F.getStringExtraOrEmpty(JinHuiGoMaitAct.this, "keyong");
		fundCode = F.getStringExtraOrEmpty(JinHuiGoMaitAct.this, "fundCode");
		fundName = F.getStringExtraOrEmpty(JinHuiGoMaitAct.this, "fundName");
		initView();
	}

	private void initView() {
		Utility.setTitle(JinHuiGoMaitAct.this,"金汇活宝购买");
		zgyh_gone = (LinearLayout) findViewById(R.id.zgyh_gone);

		txt1 = (TextView) findViewById(R.id.txt1);
		forget = (TextView) findViewById(R.id.forget);
		tishi = (TextView) findViewById(R.id.tishi);
		txt_yue = (TextView) findViewById(R.id.txt_yue);
		
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);

		edit1 = (EditText) findViewById(R.id.edit1);
		edit2 = (EditText) findViewById(R.id.edit2);
		
		linear1 = (RelativeLayout) findViewById(R.id.linear1);
		linear2 = (RelativeLayout) findViewById(R.id.linear2);
		
		group1 = (RadioGroup) findViewById(R.id.group1);

		tishi.setText("1.禁止信用卡套现、虚假交易等行为,一经发现将予以处罚,"
				+ "包括但不限于: 限制收款、冻结账户、永久停止服务,并有可能影响相关信用记录。 " +
				"\n2.充值不会收取任何手续费。");
		// Both balances come from static fields in F, so they show whatever an earlier screen
		// stored there.
		txt1.setText(F.JinHuiYuE);
		txt_yue.setText(F.zhengLianYuE);

		btn1 = (Button) findViewById(R.id.submit);

		btn1.setOnClickListener(this);
		forget.setOnClickListener(this);
		
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		
		group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each button's tag holds the card object set in fillData, so a button without a
				// tag leaves the previous selection in place.
				RadioButton rbtn = (RadioButton) findViewById(checkedId);
				//用Tag 存储对应的银行卡对象
				if(rbtn!=null&&rbtn.getTag()!=null){
					CardListResponseBean1 bean = (CardListResponseBean1) rbtn.getTag();
					bankNo1 = bean.getBankNo();
					bankAccount1 = bean.getBankAccount();
				}
				
			}
		});

		initData();

	}

	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					// The task reports a failed request as an empty string, so it is shown as a
					// network error rather than a parse error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								CardListResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Only result code "1" counts as success; any other code passes the
							// server's error message on through the shared errorInfo field.
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								// errorInfo is set before the message is sent so that the FAIL
								// case can show it when the handler runs.
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] { "http://wx.app.example/api/getBandCard?param="+ getProductInfoJsonString() });
		}
	}

	private String getProductInfoJsonString() {
		HcYuERequestModel request = new HcYuERequestModel();
		HcYuERequestBean bean = new HcYuERequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context,"uid"));
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	/**
	 * The callbacks only post message codes, so every UI change and the finish() call happen here
	 * on the activity's thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.SUCCESS:
				Toast.makeText(context, "购买成功", Toast.LENGTH_LONG).show();
				if (!TextUtils.isEmpty(F.JinHuiYuE)) {
					// The bought amount is added to the cached balance as text, for example
					// "100.5" plus "20" gives "120.5"; the update is skipped when no balance was
					// cached.
					F.JinHuiYuE = (Double.parseDouble(F.JinHuiYuE) + Double.parseDouble(edit1.getText().toString())) + "";
				}
				Intent intent = new Intent();
				intent.setAction("HuaChuangAcountAct");
				intent.putExtra("what", "更新数据");
				// Tells the account screen, which listens for this action, to reload its data
				// before this screen closes.
				context.sendBroadcast(intent);
				finish();
				break;
			case Constants.LOAD_DATA:
				fillData();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;

			}
		}
	};

	private void fillData() {
		// A null or empty card list only shows the "no bound card" toast and adds no buttons.
		if (response.getResponseObject().getCardList()!=null&&response.getResponseObject().getCardList().size()>0) {
			datas = response.getResponseObject().getCardList();
			LayoutInflater inflater = LayoutInflater.from(context);
			for (int i = 0; i < datas.size(); i++) {
					if(datas.get(i).getCard().getBankType().equals("2")){
						rbt = (RadioButton) inflater.inflate(R.layout.radiobtn_item, null);
//					使用RdioButton的ID  为了让 RadioGroup 在一组中只有一个RadioButton
					rbt.setId(11000 + i);
					rbt.setText(datas.get(i).getBankName() + "  尾号"+ getEndNumber(datas.get(i).getCard().getBankAccount()));
//					RadioButton 和BankCard  一一对应
					rbt.setTag(datas.get(i).getCard());
					group1.addView(rbt);
					}else if(datas.get(i).getCard().getBankType().equals("1")){
						// If several type "1" cards exist, each one overwrites the fields, so the
						// last one wins.
						bankAccount2 = datas.get(i).getCard().getBankAccount();
						bankNo2 = datas.get(i).getCard().getBankNo();
							
					}
				
			}

			// 默认选中第一张卡
			if (group1.getChildCount() > 0) {
				RadioButton radioButton = (RadioButton) group1.getChildAt(0);
				// Checking the first button fires the group's listener, which fills bankNo1 and
				// bankAccount1, so a submit without any tap still has a card.
				radioButton.setChecked(true);
			}
			
		} else {

			Toast.makeText(context, "尚未绑定银行卡", Toast.LENGTH_LONG).show();
		}

	}

	private String getEndNumber(String bankAccount) {
		String substring = "";
		if (!TextUtils.isEmpty(bankAccount)) {
			int length = bankAccount.length();
			// Takes the last four characters, for example "12345678" gives "5678".
			substring = bankAccount.substring(length - 4, length);
		}
		return substring;
	}

	private void chongZhi() {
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
						} else {
							if ("1".equals(response1.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.SUCCESS);
							} else {
								HttpConstants.errorInfo = response1.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The request body is built at call time, so it reflects the amount, password and
			// chosen card at the moment of submit.
			task.execute(new String[] { "https://wx.app.example/api/huoBaoRecharge?param=",getProductInfoJsonString1() });
		}

	}

	private String getProductInfoJsonString1() {
		HuoBaoShopingRequestModel request = new HuoBaoShopingRequestModel();
		request.setTerminalType("3");
		HuoBaoShopingRequestBean bean = new HuoBaoShopingRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(
				context, "uid"));
		// Amount and password are read straight from the inputs; onClick has already checked that
		// neither is empty.
		bean.setPassword(edit2.getText().toString());
		bean.setBankAccount(bankAccount);
		bean.setBankNo(bankNo);
		bean.setBalance(edit1.getText().toString());
		bean.setFundCode(fundCode);
		bean.setFundName(fundName);
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View v) {

		if (v.equals(back)) {
			finish();
		} else if (v.equals(btn1)) {
			// Inputs are checked in order, amount then password; the first empty one gets focus
			// and the request is not sent.
			if (TextUtils.isEmpty(edit1.getText().toString())) {
				Toast.makeText(context, "请输入购买金额", Toast.LENGTH_LONG).show();
				edit1.requestFocus();
			} else if (TextUtils.isEmpty(edit2.getText().toString())) {
				Toast.makeText(context, "请输入交易密码", Toast.LENGTH_LONG).show();
				edit2.requestFocus();
			} else {
				
				// The chosen card pair is copied into bankNo and bankAccount just before the
				// request, because getProductInfoJsonString1 reads only those two fields.
				if(mark==1){
					bankNo = bankNo1;
					bankAccount = bankAccount1;
				}else if(mark==2){
					bankNo = bankNo2;
					bankAccount = bankAccount2;
				}
				
				chongZhi();
			}

		} else if (v.equals(forget)) {
			Intent in = new Intent();
			in.setClass(context, HuaChuangForgetPswAct.class);
			startActivity(in);
		}else if(v.equals(linear1)){
			// The first row shows the card list and marks its own icon as selected; the second row
			// hides the list and switches the icons.
			mark = 1;
			img1.setImageResource(R.drawable.circle2);
			img2.setImageResource(R.drawable.circle);
			group1.setVisibility(View.VISIBLE);
		}else if(v.equals(linear2)){
			mark = 2;
			group1.setVisibility(View.GONE);
			img1.setImageResource(R.drawable.circle);
			img2.setImageResource(R.drawable.circle2);
		}

	}
}
