/*
 * Recharges the balance account from a bound bank card. On start it requests the card list, and it
 * also requests the current balance when the shared F.zhengLianYuE is empty. Each callback posts a
 * code to mHandler, which updates the UI. Cards of bank type "2" become radio buttons whose tags
 * carry the card, so selecting one fills bankNo and bankAccount. Submitting checks the amount and
 * password fields and sends the recharge request. On success it adds the amount to the shared
 * balance, broadcasts the reload action to the account screen and closes.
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
import com.alveren.standardwealth.bean.HcYuEResponse;
import com.alveren.standardwealth.bean.HcYuEResponseModel;
import com.alveren.standardwealth.bean.ZlChongZhiRequestBean;
import com.alveren.standardwealth.bean.ZlChongZhiRequestModel;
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

//证联宝充值
public class HuaChuangChongZhiAct extends CenterBaseActivity implements
		View.OnClickListener {

	private Context context;
	private EditText  edit1, edit2;
	private Button back, btn1;
	private TextView forget, txt1, tishi;
	private RadioGroup group1;
	private RelativeLayout linear1;
	private TextView mshowText;
	private CardListResponse response;
	private ResponseCommonHead response1;
	private HcYuEResponse response2;
	private List<CardListResponseBean> datas;
	private RadioButton rbt;
	private LinearLayout zgyh_gone;

	private int count = 0;
	
	private String keyong = "";

	/**
	 * Codes come from three request callbacks: LOAD_DATA from the card list, 210 from the balance
	 * request, and SUCCESS from the recharge. All three requests share the NET_ERROR, DATA_ERROR
	 * and FAIL codes.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				fillData();
				break;
			// Posted only by getData after response2 holds a result with code "1". The formatted
			// available amount is cached in F.zhengLianYuE and shown.
			case 210:
				HcYuEResponseModel responseModel = response2.getResponseObject();
				F.zhengLianYuE =F.getDoubleNumber(responseModel.getBalanceInfo().getTransAmt());
				txt1.setText(F.zhengLianYuE);
				break;
			case Constants.SUCCESS:
				Toast.makeText(context, "充值成功", Toast.LENGTH_LONG).show();
				// When the shared balance already holds a value, it is raised locally by the
				// entered amount. For example, "100.00" with an input of "50" gives "150.0".
				if (!TextUtils.isEmpty(F.zhengLianYuE)) {
					F.zhengLianYuE = Double.parseDouble(F.zhengLianYuE)+Double.parseDouble(edit1.getText().toString())+"";
				}
				// This broadcast matches the action the account screen registers for, so that
				// screen reloads its balances as this one finishes.
				Intent intent = new Intent();
				intent.setAction("HuaChuangAcountAct");
				intent.putExtra("what", "更新数据");
				context.sendBroadcast(intent);
				finish();
				break;
			case Constants.NET_ERROR: // 网络异常
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:// 数据解析出错
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL: // 服务器异常
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;

			}
		}
	};
	/**
	 * Filled from the checked radio button's tag. Both stay empty until a card is checked, and
	 * they are sent as the bank code and card number in the recharge request.
	 */
	private String bankNo = "";
	private String bankAccount = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The layout must be inflated before initView looks up the views. super.initBody runs after
	 * the views are wired.
	 */
	@Override
	protected void initBody() {
		context = this;
		this.inflateLaout(this, R.layout.act_huachuang_chongzhi,
				"HuaChuangChongZhiAct");
		keyong = F.getStringExtraOrEmpty(this, "keyong");
		initView();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "充值");
		txt1 = (TextView) findViewById(R.id.txt1);
		forget = (TextView) findViewById(R.id.forget);
		tishi = (TextView) findViewById(R.id.tishi);
		edit1 = (EditText) findViewById(R.id.edit1);
		edit2 = (EditText) findViewById(R.id.edit2);
		linear1 = (RelativeLayout) findViewById(R.id.linear1);
		group1 = (RadioGroup) findViewById(R.id.group1);
		zgyh_gone = (LinearLayout) findViewById(R.id.zgyh_gone);
		tishi.setText("1.禁止信用卡套现、虚假交易等行为,一经发现将予以处罚,包括但不限于: " +
				"限制收款、冻结账户、永久停止服务,并有可能影响相关信用记录。 \n"
				+ "2.充值不会收取任何手续费。");
		
		// Shows the cached shared balance right away. If it is empty, getData below fetches it and
		// message 210 fills the field.
		txt1.setText( F.zhengLianYuE);
		
		btn1 = (Button) findViewById(R.id.submit);
		btn1.setOnClickListener(this);
		forget.setOnClickListener(this);

		// Each radio button added in fillData carries its card bean as its tag. Checking one
		// copies that card's bank number and account into the fields used by the recharge request.
		// Buttons without a tag are ignored.
		group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton v = (RadioButton) findViewById(checkedId);
				if(v!=null&&v.getTag()!=null){
					CardListResponseBean1 bean = (CardListResponseBean1) v.getTag();
					bankNo = bean.getBankNo();
					bankAccount = bean.getBankAccount();
				}
			}
		});
		if(F.zhengLianYuE.equals("")){
			getData();
		}
		initData();
	}

	/**
	 * Same balance request and error handling as the account screen, but success posts 210, so
	 * only txt1 and the shared balance are updated.
	 */
	private  void getData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					// 请求完成后回调的接口
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response2 = JsonUtil.readValue(result,
								HcYuEResponse.class);
						if (response2 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response2.getResultCode())) {
								mHandler.sendEmptyMessage(210);

							} else {// 申请失败,或者失败信息
								HttpConstants.errorInfo = response2
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] { "http://wx.finance.example/api/getHCBalance?param="
					+ getProductInfoJsonString3() });
		}
	}

	private String getProductInfoJsonString3() {

		HcYuERequestModel request = new HcYuERequestModel();
		HcYuERequestBean bean = new HcYuERequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}


	/**
	 * Requests the user's bound cards. A result code of "1" posts LOAD_DATA, and fillData then
	 * builds the card choices.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					// 请求完成后回调的接口
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								CardListResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);

							} else {// 申请失败,或者失败信息
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] { "http://wx.finance.example/api/getBandCard?param="
					+ getProductInfoJsonString() });
		}
	}

	private String getProductInfoJsonString() {

		HcYuERequestModel request = new HcYuERequestModel();
		HcYuERequestBean bean = new HcYuERequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	/**
	 * A missing or empty card list shows a toast and adds no buttons, which leaves bankNo and
	 * bankAccount empty.
	 */
	private void fillData() {
		if(response.getResponseObject().getCardList()==null || response.getResponseObject().getCardList().size()<=0){
			Toast.makeText(context, "尚未绑定银行卡", Toast.LENGTH_LONG).show();
			return;
		}
		datas = response.getResponseObject().getCardList();
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		for (int i = 0; i < datas.size(); i++) {
			// Only cards whose bank type is "2" are offered. Ids are 13000 plus the list index, so
			// each button gets a distinct id that onCheckedChanged can find. The tag is the card
			// bean, not the list entry.
			if(datas.get(i).getCard().getBankType().equals("2")){
				rbt = (RadioButton) layoutInflater.inflate(
						R.layout.radiobtn_item, null);
				rbt.setId(13000 + i);
				rbt.setText(datas.get(i).getBankName() + "  尾号" + getEndNumber(datas.get(i).getCard().getBankAccount()));
				rbt.setTag(datas.get(i).getCard());
				group1.addView(rbt);
			}
			
		}
		// Checking the first button fires the change listener, so a card is preselected whenever
		// at least one was added.
		if(group1.getChildCount()>0){
			((RadioButton)group1.getChildAt(0)).setChecked(true);
		}
		
	}
	
	/**
	 * Returns the last four characters, so "1234567890" gives "7890". Null or empty input gives an
	 * empty string.
	 */
	private String getEndNumber(String cardNumber){
		String number = "";
		if(!TextUtils.isEmpty(cardNumber)){
			int count = cardNumber.length();
			number = cardNumber.substring(count-4,count);
		}
		return number;
	}
	
	/**
	 * Sends the recharge with the request built from the form. Code "1" posts SUCCESS; otherwise
	 * the server's error message is stored for the FAIL toast.
	 */
	private void chongZhi() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					// 请求完成后回调的接口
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

							} else {// 申请失败,或者失败信息
								HttpConstants.errorInfo = response1
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] { "https://wx.finance.example/api/balanceRecharge?param="
					+ getProductInfoJsonString1() });
		}
	}

	/**
	 * Reads the password, the amount and the selected card fields at call time, so the request
	 * reflects the form as it stood when submit was pressed.
	 */
	private String getProductInfoJsonString1() {
		ZlChongZhiRequestModel request = new ZlChongZhiRequestModel();
		ZlChongZhiRequestBean bean = new ZlChongZhiRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setPassword(edit2.getText().toString());
		bean.setBankCode(bankNo);
		bean.setCardNo(bankAccount);
		bean.setTransAmt(edit1.getText().toString());
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}
	

	/**
	 * Submitting requires a non-empty amount and password. If either is empty, a toast is shown,
	 * that field gets focus and nothing is sent.
	 */
	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		} else if (v.equals(btn1)) {
			
			if(TextUtils.isEmpty(edit1.getText().toString())){
				Toast.makeText(context, "请输入购买金额", Toast.LENGTH_LONG).show();
				edit1.requestFocus();
				return;
			}
			
			if(TextUtils.isEmpty(edit2.getText().toString())){
				Toast.makeText(context, "请输入交易密码", Toast.LENGTH_LONG).show();
				edit2.requestFocus();
				return;
			}
			chongZhi();
		} else if (v.equals(forget)) {
			Intent in = new Intent();
			in.setClass(context, HuaChuangForgetPswAct.class);
			startActivity(in);
		}
	}

}
