/*
 * Lists the user's bound bank cards as radio buttons and lets the user delete the selected card or
 * make it the default, after entering a transaction password. Three helpers each send an async
 * HTTP request whose JSON body is built from the stored "uid": card list, user info, and delete or
 * set-default. Each response callback parses the result and posts a status code to mHandler, which
 * shows a toast and, after a delete or set-default, reloads both the card list and the user info.
 * Selecting a radio button copies that card's fields into bankNo, bankAccount, mainFlag and
 * isMain, which the next request reads.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.CardListResponse;
import com.alveren.standardwealth.bean.CardListResponseBean;
import com.alveren.standardwealth.bean.CardListResponseBean1;
import com.alveren.standardwealth.bean.DeteleCardRequestBean;
import com.alveren.standardwealth.bean.DeteleCardRequestModel;
import com.alveren.standardwealth.bean.HCUseRequest;
import com.alveren.standardwealth.bean.HCUseRequestBean;
import com.alveren.standardwealth.bean.HCUserInfoResponse;
import com.alveren.standardwealth.bean.HcYuERequestBean;
import com.alveren.standardwealth.bean.HcYuERequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class HuaCManageBankAct extends CenterBaseActivity implements View.OnClickListener {

	private Context context;
	private TextView forget, txt1,chinabanktv, txt2, addcardtv;
	private LinearLayout linear1;
	private ImageView addtv;
	private Button back;
	private Button btn1, btn2;
	private EditText edit1;
	private CardListResponse response;
	private ResponseCommonHead response1, response2;
	private HCUserInfoResponse hcUserInfoResponse;
	private RadioGroup group1;
	private String clientStatus;
	private TextView mshowText;
	private RadioButton rbt;
	private boolean hasChecked; // 是否有默认卡
	private boolean hasBandCard; // 是否有银行卡
	/**
	 * Card list from the last successful load, kept so fillData can index it while building the
	 * buttons.
	 */
	private List<CardListResponseBean> datas;
	private int pendingCount = 0;
	/**
	 * Filled by the radio group listener from the selected card's tag; empty until a card is
	 * selected, so a request built before any selection sends empty values.
	 */
	private String bankNo = "";
	private String bankAccount = "";
	private String mainFlag = "";
	private boolean isshowMainFlag; // 默认卡显示状态
	private boolean isMain; // 选中卡是否为默认卡
	private String loanId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initBody() {
		// The layout must be inflated before initView, because every findViewById there depends on
		// it.
		context = this;
		inflateLaout(this, R.layout.act_huac_managebank, "HuaCManageBankAct");
		initView();
	}

	private void initView() {
		Utility.setTitle(this, "银行卡管理");
		txt1 = (TextView) findViewById(R.id.txt1);
		chinabanktv = (TextView) findViewById(R.id.chinabanktv);
		txt2 = (TextView) findViewById(R.id.txt2);
		forget = (TextView) findViewById(R.id.forget);
		addcardtv = (TextView) findViewById(R.id.addcardtv);
		addtv = (ImageView) findViewById(R.id.addtv);
		edit1 = (EditText) findViewById(R.id.edit1);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		group1 = (RadioGroup) findViewById(R.id.group1);
		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		forget.setOnClickListener(this);
		linear1.setOnClickListener(this);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		addcardtv.setOnClickListener(this);
		
		// Runs whenever the checked button changes, including the programmatic setChecked calls in
		// fillData, so the first load already fills bankNo, bankAccount, mainFlag and the limit
		// text.
		group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				RadioButton rbtn = (RadioButton) findViewById(checkedId);
				if (rbtn != null && rbtn.getTag() != null) {
					CardListResponseBean1 bean = (CardListResponseBean1) rbtn
							.getTag();
					bankNo = bean.getBankNo();
					bankAccount = bean.getBankAccount();
					mainFlag = bean.getMainFlag();
					txt1.setText(getPayWayName(bean.getPayWay()));
					txt2.setText(bean.getUpperLimitOut() + "元");
					RadioButton childAt = (RadioButton) group.getChildAt(checkedId);
					// isMain comes from the button label rather than from mainFlag; fillData adds
					// "(默认卡)" only to the card whose mainFlag is "1".
					if (rbtn.getText().toString().contains("默认卡")) {
						isMain = true;
					} else {
						isMain = false;
					}
				}
			}
			// Turns the pay-way code into its display label: "a" and "b" each have a fixed label,
			// and any other value gives an empty string.
			private String getPayWayName(String payWay) {
				if (payWay.equals("a")) {
					return "证联融通";
				} else if (payWay.equals("b")) {
					return "易宝支付";
				}
				return "";
			}
		});
		// The two requests run independently, so the card list and the user info can come back in
		// either order.
		initData(); // 获取银行卡数据
		initData2(); // 获取用户信息
	}

	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {

					// An empty result is treated as a network failure; only a non-empty result is
					// parsed.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								CardListResponse.class);
						if (null == response) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// resultCode "1" means success; otherwise the server message goes into
							// the static HttpConstants.errorInfo, which the FAIL case reads when
							// it builds its toast.
							if ("1".equals(response
									.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
				
				
			};

			// The query parameter is the JSON from getProductInfoJsonString, which carries only
			// the user id.
			task.execute("http://wx.wealth.example/api/getBandCard?param="
					+ getProductInfoJsonString());
		}
	}

	/**
	 * Runs on the main thread, so the request callbacks change views only through these messages
	 * (the user-info callback is the exception).
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			// Both a successful delete and a successful set-default reload the card list and the
			// user info, so the radio buttons and the add-card entry are rebuilt.
			case Constants.SUCCESS:
				Toast.makeText(context, "删除成功", Toast.LENGTH_LONG).show();
				initData();
				initData2();
				break;
			case 210:
				Toast.makeText(context, "设置默认卡成功", Toast.LENGTH_LONG).show();
				initData();
				initData2();
				break;

			// 绑卡查询
			case Constants.LOAD_DATA:
				// Buttons are built only after the card list has parsed with resultCode "1".
				fillData();
				handler.sendEmptyMessage(0);
				break;

			default:

				break;
			}
		};
	};
	private int itag = 0;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			itag++;
			if (itag == 2) {
				if(group1.getChildCount() == 0){
					if ("0".equals(clientStatus)) {
					} else {
					}

				}
				if (group1.getChildCount() == 1) {

				}
				if (group1.getChildCount() == 1) {
				}
				
			}
		}
	};

	/**
	 * Builds one radio button per card of bank type "2", then makes sure one button is checked. An
	 * empty or null card list only shows a toast and leaves the existing buttons in place.
	 */
	private void fillData() {
		if ((null != response.getResponseObject().getCardList())
				&& (response.getResponseObject().getCardList().size() > 0)) {
			datas = response.getResponseObject().getCardList();
			// Clears the buttons from the previous load, so a reload after delete or set-default
			// does not duplicate them.
			if (group1.getChildCount() > 0) {
		        group1.removeAllViews();
		    }
			LayoutInflater f = LayoutInflater.from(context);
			for(int i=0;i<datas.size();i++) {
				hasBandCard = true;
				// Cards of any other bank type are skipped but still set hasBandCard, so the
				// add-card screen is told a card exists.
				if (datas.get(i).getCard().getBankType().equals("2")) {
						rbt = (RadioButton) f.inflate(R.layout.radiobtn_item,
								null);
						// Ids are 14000 plus the list index. The listener finds the button by this
						// id, and its tag holds the card bean.
						rbt.setId(14000 + i);
						String cardNoStr = datas.get(i).getCard().getBankAccount();
						// Shows the last four characters: a 16-character account ending in "4321"
						// gives substring(12) = "4321". The account must have at least four
						// characters, or substring throws.
						String str = cardNoStr.substring(cardNoStr.length() - 4);
							if ("1".equals(datas.get(i).getCard().getMainFlag())) {
								isshowMainFlag = true;
								rbt.setText(datas.get(i).getBankName() + " 尾号"
										+ str + " " + "(默认卡)");
								// Checking the default card here fires the group listener, which
								// loads that card's details.
								rbt.setChecked(true);
								hasChecked = true;
								isMain = true;
							} else {
								rbt.setText(datas.get(i).getBankName() + " 尾号"
										+ str + " ");
							}
						rbt.setTag(datas.get(i).getCard());
						group1.addView(rbt);
				} 
			}
			// If no card has mainFlag "1", the first listed button is checked and treated as
			// non-default.
			if (!hasChecked) {
				if (group1.getChildCount() > 0) {
					((RadioButton)(group1.getChildAt(0))).setChecked(true);
					isMain = false;
				}
			} 

		} else {
			Toast.makeText(context, "尚未绑定银行卡", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		} else if (v.equals(btn1)) {
			// Deletion is refused for the default card and needs a non-empty password; only then
			// is the request sent.
			if (isMain == true) {
				ShowMessage.displayToast(context, "默认卡不能删除");
			} else {
				if (TextUtils.isEmpty(edit1.getText().toString())) {
					edit1.requestFocus();

					Toast.makeText(context, "请输入交易密码", Toast.LENGTH_LONG).show();
				} else {
					shanChu();
				}
			}
		} else if (v.equals(btn2)) {
			// Same checks as delete: a card that is already the default is refused, and the
			// password must not be empty.
			if (isMain == true) {
				ShowMessage.displayToast(context, "选中卡已经是默认卡");
			} else {
				if (TextUtils.isEmpty(edit1.getText().toString())) {
					edit1.requestFocus();

					Toast.makeText(context, "请输入交易密码", Toast.LENGTH_LONG).show();
				} else {
					moRen();
				}
			}
		} else if (v.equals(addcardtv)) {
			Intent in = new Intent();
			// Tells the add-card screen whether any card, of any bank type, was in the loaded
			// list.
			in.putExtra("hasBandCard", hasBandCard);
			in.setClass(context, HuaCAddBankAct.class);
			startActivity(in);
		} else if (v.equals(forget)) {
			Intent in = new Intent();
			in.setClass(context, HuaChuangForgetPswAct.class);
			startActivity(in);
		}
	}

	// 华创删除银行卡
	private void shanChu() {
		// With no network nothing is sent and no message is shown; the same holds for the other
		// requests.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {

					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response1 = JsonUtil.readValue(result,
								ResponseCommonHead.class);
						if (null == response1) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response1
									.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.SUCCESS);
							} else {
								HttpConstants.errorInfo = response1
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};

			// The body carries the selected card's number and bank code plus the typed password,
			// built at click time.
			task.execute("https://wx.wealth.example/api/cancleCard?param="
					+ getProductInfoJsonString1());
		}
	}

	// 华创默认卡修改
	private void moRen() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {

					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response2 = JsonUtil.readValue(result,
								ResponseCommonHead.class);
						if (null == response2) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response2
									.getResultCode())) {
								// 210 is the set-default success code that mHandler matches; it
								// then reloads like a delete does.
								mHandler.sendEmptyMessage(210);
							} else {
								HttpConstants.errorInfo = response2
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};

			task.execute("https://wx.wealth.example/api/setCard?param="
					+ getProductInfoJsonString2());
		}
	}

	private String getProductInfoJsonString() {
		HcYuERequestModel request = new HcYuERequestModel();
		HcYuERequestBean requestBean = new HcYuERequestBean();
		requestBean.setUserId(SharedPreferencesOper.getString(context,
				"uid"));
		request.setRequestObject(requestBean);
		return JsonUtil.getJson(request);
	}

	/**
	 * Delete body: user id, selected account, bank code and the password from edit1, with terminal
	 * type "3".
	 */
	private String getProductInfoJsonString1() {
		DeteleCardRequestModel request1 = new DeteleCardRequestModel();
		request1.setTerminalType("3");
		DeteleCardRequestBean requestBean1 = new DeteleCardRequestBean();
		requestBean1.setUserId(SharedPreferencesOper.getString(context,
				"uid"));
		requestBean1.setBankAccount(bankAccount);
		requestBean1.setBankNo(bankNo);
		requestBean1.setPassword(edit1.getText().toString());
		request1.setRequestObject(requestBean1);
		return JsonUtil.getJson(request1);
	}

	/**
	 * Same body as the delete request, plus the selected card's current mainFlag.
	 */
	private String getProductInfoJsonString2() {
		DeteleCardRequestModel request1 = new DeteleCardRequestModel();
		request1.setTerminalType("3");
		DeteleCardRequestBean requestBean1 = new DeteleCardRequestBean();
		requestBean1.setUserId(SharedPreferencesOper.getString(context,
				"uid"));
		requestBean1.setBankAccount(bankAccount);
		requestBean1.setBankNo(bankNo);
		requestBean1.setPassword(edit1.getText().toString());
		requestBean1.setMainFlag(mainFlag);
		request1.setRequestObject(requestBean1);
		return JsonUtil.getJson(request1);
	}

	// 开始请求用户信息数据
	private void initData2() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						hcUserInfoResponse = JsonUtil.readValue(result,
								HCUserInfoResponse.class);
						if (null == hcUserInfoResponse) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1"
									.equals(hcUserInfoResponse.getResultCode())) {

								// clientStatus is kept in a field, while zlrtVipFlag is used only
								// here.
								clientStatus = hcUserInfoResponse
										.getResponseObject().getClientStatus();
								String zlrtVipFlag = hcUserInfoResponse
										.getResponseObject().getZlrtVipFlag();
								// The add-card entry is hidden and linear1 made non-clickable only
								// when both clientStatus and zlrtVipFlag are "0"; any other pair
								// shows it again.
								if ("0".equals(clientStatus)
										&& "0".equals(zlrtVipFlag)) {
									// This callback changes the views directly rather than through
									// mHandler.
									addcardtv.setVisibility(View.GONE);
									addtv.setVisibility(View.GONE);
									linear1.setClickable(false);
									linear1.setFocusable(false);
								} else {
									addcardtv.setVisibility(View.VISIBLE);
									addtv.setVisibility(View.VISIBLE);
									linear1.setClickable(true);
								}
								// handler receives this message and also one after each LOAD_DATA,
								// and counts them in itag.
								handler.sendEmptyMessage(0);
							} else {
								HttpConstants.errorInfo = hcUserInfoResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};

			task.execute("https://wx.wealth.example/api/getCustomerInfo?param="
					+ getuserInfoJsonString());
		}
	}

	private String getuserInfoJsonString() {
		// Builds the user-info request body, which carries only the stored user id.
		HCUseRequest hcuserrequest = new HCUseRequest();
		HCUseRequestBean requestBean = new HCUseRequestBean();
		requestBean.setUserId(SharedPreferencesOper.getString(context,
				"uid"));
		hcuserrequest.setRequestObject(requestBean);
		return JsonUtil.getJson(hcuserrequest);
	}

}
