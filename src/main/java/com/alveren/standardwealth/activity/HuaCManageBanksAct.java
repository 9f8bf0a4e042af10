/*
 * Lets the user choose how to pay for a product: with one bank card, or from the yue balance, the
 * huobao balance, or both. On start it reads the two balances from the intent and shows them, then
 * fetches the user's card list over HTTP. The async callback parses the reply and posts a code to
 * mHandler, which lists the cards whose bank type is "2". Each payment mode and checkbox is an int
 * counter where an odd value means on, so every tap flips it. On submit the flags become a pay
 * type string, the price is checked against the stored balances, and the payment screen is started
 * with the chosen card and split.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.ChooseBankAdapter;
import com.alveren.standardwealth.bean.HCBandCardRequest;
import com.alveren.standardwealth.bean.HCBandCardRequestBean;
import com.alveren.standardwealth.bean.HCBandCardResponsDescBean;
import com.alveren.standardwealth.bean.HCGetBandCardRequest;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.FixListView;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理银行卡
 */
public class HuaCManageBanksAct extends CenterBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private Button back;
	private Context context;
	private EditText edit1, edit2, edit3;
	private Button btn1;
	private TextView mshowText, bank_yuetv, chinabanktv;
	private TextView bank_huobaotv;
	private LinearLayout linear1, bank_yue, bank_usebank, bank_useyue,
			bank_huobao;
	private LinearLayout bankcardll;
	private FixListView choosebankcard;
	/**
	 * Last parsed card reply. It is set by the network callback and read by the handler on
	 * RESPONS_SUCCESS. Submit does nothing while it is still null.
	 */
	private HCGetBandCardRequest response;
	private List<HCBandCardResponsDescBean> cardList = new ArrayList<HCBandCardResponsDescBean>();
	/**
	 * Holds only the type-"2" cards and backs the list adapter. Positions passed to onItemClick
	 * index into this list, not into cardList.
	 */
	private List<HCBandCardResponsDescBean> temp_cardList = new ArrayList<HCBandCardResponsDescBean>();

	private String productyue, producthuobao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private ImageView bank_yueIv, bank_huobaoIv, bank_usebankIv,
			bank_useyueIv;
	/**
	 * Codes posted by the initData callback and matched against msg.what in mHandler.
	 */
	private final static int RESPONS_SUCCESS = 201;
	private final static int RESPONS_FAIL = 500;
	private final static int NET_ERROR = 401;
	private final static int ERROR_DATA = 402;

	private int isyueChecked; // 余额是否被选中，奇数为选中，偶数为未选中
	private int ishuobaoChecked;// 金汇活宝是否被选中，奇数为选中，偶数为未选中
	private int isuseBank;// 使用银行卡，奇数时使用，偶数时不使用
	private int isuseYue;// 使用余额或者金汇活宝，奇数时使用，偶数时不使用
	private boolean isChooseBank;// 是否选中银行卡
	private boolean isshowchinabank;// 显示银联

	/**
	 * Created without a Looper argument, so it binds to the looper of the thread that constructs
	 * the activity. The view changes below therefore run there, whichever thread posts the
	 * message.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case NET_ERROR:// 网络异常请检测网络
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case ERROR_DATA:// 数据解析出错
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case RESPONS_FAIL:
				ShowMessage.displayToast(context, "提示:" + HttpConstants.errorInfo);
				break;
			case RESPONS_SUCCESS:
				// An empty or null list shows the add-card row instead, and tapping that row opens
				// the add-bank screen.
				cardList = response.getResponseObject().getCardList();
				if (cardList != null && cardList.size() > 0) {
					choosebankcard.setVisibility(View.VISIBLE);
					addCards();
				} else {
					bankcardll.setVisibility(View.VISIBLE);
				}
				break;
			}
		};
	};
	/**
	 * -1 means no card is ticked. It is reset to -1 whenever bank mode is turned off or balance
	 * mode is toggled.
	 */
	private int upChooseIndex = -1;// 记录当前选中的银行卡位置
	/**
	 * Its parity decides untick versus retick when the already chosen row is tapped again. It is
	 * reset to 0 when a different row is picked or a mode changes.
	 */
	private int chooseToggleCount = 0;

	/**
	 * context is set before inflating because initView and the network request both use it.
	 */
	protected void initBody() {
		this.context = this;
		inflateLaout(this, R.layout.act_huac_managebanks, "HuaCManageBanksAct");
		initView();
	}

	private void initView() {
		Utility.setTitle(this, "选择付款账户");
		productyue = getIntent().getStringExtra("productyue");
		producthuobao = getIntent().getStringExtra("producthuobao");
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		bank_yue = (LinearLayout) findViewById(R.id.bank_yue);
		bank_usebank = (LinearLayout) findViewById(R.id.bank_usebank);
		choosebankcard = (FixListView) findViewById(R.id.choosebankcard);
		bank_useyue = (LinearLayout) findViewById(R.id.bank_useyue);
		bank_huobao = (LinearLayout) findViewById(R.id.bank_huobao);
		bankcardll = (LinearLayout) findViewById(R.id.bankcardll);
		bankcardll.setOnClickListener(this);
		btn1 = (Button) findViewById(R.id.submit);

		bank_huobaoIv = (ImageView) findViewById(R.id.bank_huobaoIv);
		bank_yueIv = (ImageView) findViewById(R.id.bank_yueIv);
		bank_useyueIv = (ImageView) findViewById(R.id.bank_useyueIv);
		bank_usebankIv = (ImageView) findViewById(R.id.bank_usebankIv);

		bank_yuetv = (TextView) findViewById(R.id.bank_yuetv);
		chinabanktv = (TextView) findViewById(R.id.chinabanktv);
		bank_huobaotv = (TextView) findViewById(R.id.bank_huobaotv);
		linear1.setOnClickListener(this);
		btn1.setOnClickListener(this);

		bank_yue.setOnClickListener(this);
		bank_huobao.setOnClickListener(this);
		bank_usebank.setOnClickListener(this);
		bank_useyue.setOnClickListener(this);

		bank_yuetv = (TextView) findViewById(R.id.bank_yuetv);
		bank_huobaotv = (TextView) findViewById(R.id.bank_huobaotv);
		bank_huobaotv.setText(producthuobao + " 元");
		bank_yuetv.setText(productyue + " 元");
		// Returning true consumes every touch, so card rows can't be picked until bank mode is
		// switched on. That path installs a listener that returns false.
		choosebankcard.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// The huobao row stays visible only when the stored "simuinfo" preference equals the
		// string "simuinfo".
		if (!"simuinfo".equals(SharedPreferencesOper.getString(context,
				"simuinfo"))) {
			bank_huobao.setVisibility(View.GONE);
		}
		initData();
	}

	/**
	 * With no network nothing is sent and no message is shown. Tapping linear1 calls this again
	 * while no card is listed.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask asyn = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {

					Log.i("TAG", "result" + result);
					// An empty result counts as a network failure, and an unparseable one as a
					// data error. Only resultCode "1" is success. Any other code stores the server
					// message in the static HttpConstants.errorInfo, which the handler then shows.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(NET_ERROR);
					} else {
						response = JsonUtil.readValue(
								result, HCGetBandCardRequest.class);
						if (response == null) {
							mHandler.sendEmptyMessage(ERROR_DATA);
						} else {
							String resultCode = response.getResultCode();
							if ("1".equals(resultCode)) {
								mHandler.sendEmptyMessage(RESPONS_SUCCESS);
							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(RESPONS_FAIL);
							}
						}
					}

				}

			};

			// The request JSON is appended as-is as the value of the param query argument.
			String url = "https://wx.payapp.example/api/getBandCard?param="
					+ getBandCardJsonString();
			asyn.execute(url);
		}
	}

	/**
	 * Wraps the stored "uid" preference in a request object and serialises it with JsonUtil.
	 */
	private String getBandCardJsonString() {
		HCBandCardRequest request = new HCBandCardRequest();
		HCBandCardRequestBean bean = new HCBandCardRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	/** 添加银联卡银行卡 */
	private void addCards() {
		// Only cards of bank type "2" are offered for bank payment. Balance payments instead take
		// the first type-"1" card from the full cardList at submit time.
		for (int i = 0; i < cardList.size(); i++) {
			if ("2".equals(cardList.get(i).getCard().getBankType())) {
				temp_cardList.add(cardList.get(i));
			}
		}
		// With no type-"2" card the notice replaces the list, and isshowchinabank makes a
		// bank-mode tap ask for a balance payment instead.
		if (temp_cardList.size() == 0) {
			chinabanktv.setVisibility(View.VISIBLE);
			choosebankcard.setVisibility(View.GONE);
			isshowchinabank = true;
		} else {
			ChooseBankAdapter chooseAdapter = new ChooseBankAdapter(context,
					temp_cardList);
			choosebankcard.setAdapter(chooseAdapter);
			choosebankcard.setOnItemClickListener(this);
		}

	}

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		} else if (v.equals(linear1)) {
			// Retrying the fetch is allowed only while no selectable card has been loaded.
			if (temp_cardList != null && temp_cardList.size() > 0) {
				return;
			} else {
				initData();
			}
		} else if (v.equals(btn1)) {
			if (response != null) {
				String type = "";
				// Bank mode gives type_useBank. Balance mode sets the type from the two
				// checkboxes: yue only gives type_useyue, huobao only gives usehuobao, both give
				// useyueandhuobao. With neither ticked the type stays empty. The two modes are
				// never on together, because turning either one on turns the other off.
				if (isuseBank % 2 != 0) {
					type = "type_useBank";
				}
				if (isuseYue % 2 != 0) {
					if (isyueChecked % 2 != 0 && ishuobaoChecked % 2 == 0) {
						type = "type_useyue";
						// If no type-"1" card exists, bankName, bankNo and bankAccount keep
						// whatever an earlier list tap stored.
						for (int i = 0; i < cardList.size(); i++) {
							if ("1".equals(cardList.get(i).getCard()
									.getBankType())) {
								bankName = cardList.get(i).getBankName();
								bankNo = cardList.get(i).getCard().getBankNo();
								bankAccount = cardList.get(i).getCard()
										.getBankAccount();
								break;
							}
						}
					}
					if (ishuobaoChecked % 2 != 0 && isyueChecked % 2 == 0) {
						type = "usehuobao";
					}
					if (isyueChecked % 2 != 0 && ishuobaoChecked % 2 != 0) {
						type = "useyueandhuobao";
						for (int i = 0; i < cardList.size(); i++) {
							if ("1".equals(cardList.get(i).getCard()
									.getBankType())) {
								bankName = cardList.get(i).getBankName();
								bankNo = cardList.get(i).getCard().getBankNo();
								bankAccount = cardList.get(i).getCard()
										.getBankAccount();
								break;
							}
						}
					}
				}
				if ("".equals(type)) {
					if (isuseYue % 2 != 0) {
						ShowMessage.displayToast(context, "请选择余额或金汇活宝支付！");
					} else {
						ShowMessage.displayToast(context, "请选择支付方式！");
					}
				} else if (!isChooseBank && isuseBank % 2 != 0) {
					ShowMessage.displayToast(context, "请选择一张银行卡！");
				} else {
					long money = 0, yue = 0, huobao = 0;
					boolean isTran = false;
					String yuepay = "", huobaopay = "";
					// Each amount has "元" removed, is parsed as a float and truncated to long, so
					// "100.9" becomes 100. If any value is empty, isTran stays false and the error
					// toast is shown. A non-numeric value makes Float.valueOf throw
					// NumberFormatException.
					String totMoney = SharedPreferencesOper.getString(context,
							"productbuymoney").replace("元", "").trim();
					String yueMoney = SharedPreferencesOper.getString(context,
							"productyue").replace("元", "").trim();
					String huobaoMoney = SharedPreferencesOper.getString(
							context, "producthuobao").replace("元", "").trim();
					if (!"".equals(totMoney) && !"".equals(yueMoney)
							&& !"".equals(huobaoMoney)) {
						money = (long) Float.valueOf(totMoney).floatValue();
						yue = (long) Float.valueOf(yueMoney).floatValue();
						huobao = (long) Float.valueOf(huobaoMoney)
								.floatValue();
						isTran = true;
					}
					if (isTran) {
						if ("type_useyue".equals(type)) {
							// Yue-only payment needs yue ≥ money, and the whole price goes into
							// yuepay.
							if (yue < money) {
								ShowMessage.displayToast(context, "余额不足，请充值！");
								return;
							} else {
								yuepay = money + "";
							}
						} else if ("usehuobao".equals(type)) {
							if (huobao < money) {
								ShowMessage.displayToast(context,
										"金汇活宝余额不足，请充值！");
								return;
							} else {
								huobaopay = money + "";
							}
						} else if ("type_useBank".equals(type)) {
							// 银行卡支付不校验余额
						} else if ("useyueandhuobao".equals(type)) {
							// Example with money 1000, yue 600 and huobao 500: 1100 ≥ 1000 passes,
							// so yuepay is "600" and huobaopay is "400". With yue 1200 the whole
							// 1000 comes from yue and the type is downgraded to type_useyue.
							if (yue + huobao < money) {
								ShowMessage.displayToast(context, "余额不足，请充值！");
								return;
							} else {
								if (yue >= money) {
									yuepay = money + "";
									type = "type_useyue";
								}
								if (yue < money) {
									yuepay = yue + "";
									huobaopay = (money - yue) + "";
								}
							}
						}

						// For type_useBank, yuepay and huobaopay stay empty. The payment screen
						// then shows the card name and the stored purchase amount.
						Intent intent = new Intent(context, HuaCPayAct.class);
						intent.putExtra("payType", type);
						intent.putExtra("bankName", bankName);
						intent.putExtra("bankNo", bankNo);
						intent.putExtra("yuepay", yuepay);
						intent.putExtra("huobaopay", huobaopay);
						intent.putExtra("bankAccount", bankAccount);
						startActivity(intent);
					} else {
						ShowMessage.displayToast(context, "数据有错误，请稍后再试！");
					}
				}
			}
		} else if (v.equals(bank_yue)) {
			// The balance checkboxes toggle only while balance mode is on and bank mode is off.
			// Otherwise the tap is ignored.
			if (isuseBank % 2 != 0 || isuseYue % 2 == 0) {

			} else {
				isyueChecked++;
				if (isyueChecked % 2 == 0) {
					bank_yueIv.setImageResource(R.drawable.ts_check_n);
				} else {
					bank_yueIv.setImageResource(R.drawable.ts_check_s);
				}
			}
		} else if (v.equals(bank_huobao)) {
			if (isuseBank % 2 != 0 || isuseYue % 2 == 0) {

			} else {
				ishuobaoChecked++;
				if (ishuobaoChecked % 2 == 0) {
					bank_huobaoIv.setImageResource(R.drawable.ts_check_n);
				} else {
					bank_huobaoIv.setImageResource(R.drawable.ts_check_s);
				}
			}
		} else if (v.equals(bank_usebank)) {
			if (isshowchinabank) {
				ShowMessage.displayToast(context, "请选择余额支付！");
				return;
			}
			// Turning bank mode off unticks every listed card, clears the selection and locks the
			// list again. Turning it on clears both balance checkboxes and unlocks the list.
			isuseBank++;
			if (isuseBank % 2 == 0) {
				bank_usebankIv.setImageResource(R.drawable.circle);
				for (int i = 0; i < temp_cardList.size(); i++) {
					View upView = choosebankcard.getChildAt(i);
					ImageView vw = (ImageView) upView
							.findViewById(R.id.choosecarduihao);
					vw.setImageResource(R.drawable.circle);
				}
				upChooseIndex = -1;
				isChooseBank = false;
				chooseToggleCount = 0;
				choosebankcard.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
			} else {
				bank_usebankIv.setImageResource(R.drawable.circle2);
				bank_huobaoIv.setImageResource(R.drawable.ts_check_n);
				bank_yueIv.setImageResource(R.drawable.ts_check_n);
				ishuobaoChecked = 0;
				isyueChecked = 0;
				choosebankcard.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return false;
					}
				});
			}
			// Switching bank mode either way also turns balance mode off if it was on.
			if (isuseYue % 2 != 0) {
				isuseYue++;
				bank_useyueIv.setImageResource(R.drawable.circle);
			}
		} else if (v.equals(bank_useyue)) {
			// The list stays locked in both branches. Turning balance mode off also clears both
			// checkboxes.
			isuseYue++;
			if (isuseYue % 2 == 0) {
				bank_useyueIv.setImageResource(R.drawable.circle);
				bank_huobaoIv.setImageResource(R.drawable.ts_check_n);
				bank_yueIv.setImageResource(R.drawable.ts_check_n);
				ishuobaoChecked = 0;
				isyueChecked = 0;
				choosebankcard.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
			} else {
				bank_useyueIv.setImageResource(R.drawable.circle2);
				choosebankcard.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
			}
			// Balance mode forces bank mode off, and any ticked card is cleared below.
			if (isuseBank % 2 != 0) {
				isuseBank++;
				bank_usebankIv.setImageResource(R.drawable.circle);
			}

			for (int i = 0; i < temp_cardList.size(); i++) {
				View vv = choosebankcard.getChildAt(i);
				ImageView imageView = (ImageView) vv
						.findViewById(R.id.choosecarduihao);
				imageView.setImageResource(R.drawable.circle);
			}
			upChooseIndex = -1;
			isChooseBank = false;
			chooseToggleCount = 0;
		} else if (v.equals(bankcardll)) {
			ActivityUtils.to(context, HuaCAddBankAct.class);
		}
	}

	/**
	 * Filled by onItemClick or by the type-"1" lookup on submit, then passed on to the payment
	 * screen.
	 */
	private String bankName = "", bankNo = "", bankAccount = "";

	/**
	 * Example: a tap on row 0 while upChooseIndex is -1 ticks it. A second tap on row 0 sees count
	 * 0, so count becomes 1, the row is unticked, isChooseBank is cleared and the method returns.
	 * A third tap sees count 1, so count becomes 2 and the row is reticked. A tap on row 1 then
	 * resets count to 0, ticks row 1 and unticks row 0.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The flag is set before the branches, so within this method only the untick path below
		// clears it.
		isChooseBank = true;
		ImageView imageView;
		if (-1 == upChooseIndex) {
			imageView = (ImageView) view.findViewById(R.id.choosecarduihao);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(R.drawable.circle2);
		} else if (upChooseIndex == position) {
			View upView = choosebankcard.getChildAt(upChooseIndex);
			if (chooseToggleCount % 2 == 0) {
				chooseToggleCount++;
				ImageView v = (ImageView) upView
						.findViewById(R.id.choosecarduihao);
				v.setImageResource(R.drawable.circle);
				upChooseIndex = position;
				isChooseBank = false;
				bankName = "";
				bankNo = "";
				return;
			} else {
				chooseToggleCount++;
				ImageView v = (ImageView) upView
						.findViewById(R.id.choosecarduihao);
				v.setImageResource(R.drawable.circle2);
				upChooseIndex = position;
			}
		} else {
			chooseToggleCount = 0;
			imageView = (ImageView) view.findViewById(R.id.choosecarduihao);
			imageView.setImageResource(R.drawable.circle2);
			View upView = choosebankcard.getChildAt(upChooseIndex);
			ImageView IV = (ImageView) upView.findViewById(R.id.choosecarduihao);
			IV.setImageResource(R.drawable.circle);
			upView.requestLayout();
		}
		upChooseIndex = position;

		// Reading by position requires the adapter rows to follow temp_cardList's order, which
		// holds because addCards builds the adapter from that list.
		bankName = temp_cardList.get(position).getBankName();
		bankNo = temp_cardList.get(position).getCard().getBankNo();
		bankAccount = temp_cardList.get(position).getCard().getBankAccount();
		Log.i("TAG", "bankNo" + bankNo);

	}
}
