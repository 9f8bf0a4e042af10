/*
 * Runs a payment screen that takes a bank and account number, requests a verification code from a
 * server, and then submits a purchase request built from intent extras, saved preferences and the
 * form. initBody reads the extras and calls initView, which fills the bank maps, binds the spinner
 * and builds a static table of bank rows. Clicks go through onClick, which checks the form and
 * starts HttpRequestAsynTask calls; their results and the countdown Timer report back only by
 * posting message codes to mHandler, which updates the buttons, shows toasts or opens the success
 * dialog. The isRequestBuy flag tells mHandler whether an error came from the purchase or from the
 * code request.
 */
package com.alveren.standardwealth.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySpinnerAdapter;
import com.alveren.standardwealth.bean.OrderIdResponse;
import com.alveren.standardwealth.bean.ZhengDeBuyRequest;
import com.alveren.standardwealth.bean.ZhengDeBuyRequestBean;
import com.alveren.standardwealth.bean.ZhengDeInfo;
import com.alveren.standardwealth.bean.ZhengDeSendCodeRequest;
import com.alveren.standardwealth.bean.ZhengDeSendCodeRequestBean;
import com.alveren.standardwealth.bean.ZhengDeValidateCodeResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import com.alveren.standardwealth.common.Constants;

/**
 * The Handler below is an anonymous inner class, so it holds this activity; onDestroy clears its
 * queue for that reason.
 */
@SuppressLint("HandlerLeak")
public class JKZhiFuAty extends CenterBaseActivity implements View.OnClickListener {

	private EditText zhanghao_edit, xiaoyanma_edit;
	private Button btn_chongzhi, backbtn, xiaoyanma_btn, submit;
	/**
	 * One map per spinner position, each with a single "bankName" key; its order must match the
	 * adapter's name array and data2, because position indexes are shared between them.
	 */
	private List<Map<String, Object>> data;
	/**
	 * Bank name to bank code, kept in insertion order so that an iteration index equals a spinner
	 * position.
	 */
	private LinkedHashMap<String, String> data2;
	private LinearLayout liebiao, linear0_txt;

	/**
	 * Each section flag records the state that the next click flips away from, so its starting
	 * value must match how the section first appears.
	 */
	private boolean linear0B = true;
	private boolean linear2B = true;
	private boolean linear3B = false;
	private RadioButton rbt1, rbt2;
	private RadioGroup group;
	private TextView jiaofeijinetv, humingtv, jiaofeifangshitv,
			shengmingtips, idnum, phone, name_txt;
	private TextView zhanghu_txt;
	private LinearLayout linear0, linear2, linear3;
	private CheckBox checkbox;
	private View toubaorenview;
	private Spinner choosebank;
	private LayoutInflater inflater;

	/**
	 * Written by the Timer thread and read by mHandler on the main thread through codeMessage,
	 * which is set just before each message is posted.
	 */
	private Timer timer;

	private int currentTimer;
	private String codeMessage;

	private Context context;

	private ZhengDeInfo zhengDeInfo;
	private String buymoney;
	private String orderId;
	private String proposalNo;
	private String daddres;
	private OrderIdResponse orderIdResponse;
	private ZhengDeValidateCodeResponse valresponse;
	/**
	 * True from the moment a purchase request starts until a FAIL, NET_ERROR or DATA_ERROR message
	 * is handled; it picks the error text and whether the buttons get disabled.
	 */
	private boolean isRequestBuy;
	/**
	 * Filled only from a successful code response; it is compared with the typed code on submit
	 * and sent back in the purchase request.
	 */
	private String validateCode;
	/**
	 * Set only by the spinner listener; the submit and code checks refuse to go on while it is
	 * empty.
	 */
	private String bankCode;
	/**
	 * Bound to the same view id as zhanghao_edit, so both fields refer to one EditText.
	 */
	private EditText zhanghao_txt;
	private Button btn_back;

	/**
	 * Has the same value as the literal case 888 in mHandler, which is the branch this code
	 * reaches.
	 */
	private final int BUYSUC = 888;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	/**
	 * Stopping the timer ends the countdown ticks, and clearing the queue drops any pending
	 * message, so no toast or dialog is shown after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void initBody() {
		// The layout must be inflated before initView looks up views.
		inflateLaout(JKZhiFuAty.this, R.layout.act_jk_zhifu, "JKZhiFuAty");
		context = this;
		zhengDeInfo = (ZhengDeInfo) getIntent().getSerializableExtra(
				"zhengDeInfo");
		buymoney = getIntent().getStringExtra("buymoney");
		orderId = getIntent().getStringExtra("orderId");
		proposalNo = getIntent().getStringExtra("proposalNo");
		daddres = getIntent().getStringExtra("daddres");
		// The amount arrives with a trailing unit character, which is stripped so the bare number
		// goes into the purchase request; a missing "buymoney" extra would throw here. For example
		// "1000元" becomes "1000".
		buymoney = buymoney.replace("元", "").trim();
		initView();
	}

	private void initView() {
		inflater = LayoutInflater.from(context);
		Utility.setTitle(JKZhiFuAty.this, "在线支付");
		liebiao = (LinearLayout) findViewById(R.id.list);
		zhanghao_edit = (EditText) findViewById(R.id.zhanghao_txt);
		xiaoyanma_edit = (EditText) findViewById(R.id.xiaoyanma_txt);
		zhanghao_txt = (EditText) findViewById(R.id.zhanghao_txt);
		name_txt = (TextView) findViewById(R.id.name_txt);
		toubaorenview = (View) findViewById(R.id.toubaorenview);
		zhanghu_txt = (TextView) findViewById(R.id.zhanghu_txt);
		choosebank = (Spinner) findViewById(R.id.choosebank);
		jiaofeijinetv = (TextView) findViewById(R.id.jiaofeijinetv);
		jiaofeifangshitv = (TextView) findViewById(R.id.jiaofeifangshitv);
		humingtv = (TextView) findViewById(R.id.humingtv);
		checkbox = (CheckBox) findViewById(R.id.checkbox);
		shengmingtips = (TextView) findViewById(R.id.shengmingtips);
		idnum = (TextView) findViewById(R.id.idnum);
		phone = (TextView) findViewById(R.id.phone);
		group = (RadioGroup) findViewById(R.id.group);
		rbt1 = (RadioButton) findViewById(R.id.rbt1);
		rbt2 = (RadioButton) findViewById(R.id.rbt2);
		submit = (Button) findViewById(R.id.submit);
		btn_back = (Button) findViewById(R.id.btn_back);
		backbtn = (Button) findViewById(R.id.backbtn);
		linear0 = (LinearLayout) findViewById(R.id.linear0);
		linear0_txt = (LinearLayout) findViewById(R.id.linear0_txt);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		xiaoyanma_btn = (Button) findViewById(R.id.xiaoyanma_btn);
		submit.setOnClickListener(this);
        backbtn.setOnClickListener(this);
        backbtn.setOnClickListener(this);
		zhanghu_txt.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		xiaoyanma_btn.setOnClickListener(this);
		linear0.setOnClickListener(this);
		// The unit is added back for display only; buymoney itself stays bare.
		jiaofeijinetv.setText(buymoney + "元");
		jiaofeifangshitv.setText("授权转账支付");
		humingtv.setText(zhengDeInfo.getName());
		idnum.setText(zhengDeInfo.getIdnum());
		phone.setText(zhengDeInfo.getPhone());
		shengmingtips
				.setText("1.投保人同意授权本公司通过第三方代收代付企业从投保人账户中扣取保险合同约定的各期所应交纳的保险费\n"
						+ "2.投保人保证此账号有足够的金额支付应交保险费，若因账户存款余额不足造成转账不成功，致合同不能成立或不能持续有效，因此引起的责任概由投保人承担（为避免清户，账户中余额要始终保持＞10元）。\n"
						+ "3.投保人同意本公司将多收的保险费及因延期承保、撤销投保申请、撤单、退保等引起的退费，通过投保人提供的该账户返还给投保人。\n"
						+ "4.投保人因故结清该账户，应重新开立账户，并及时通知本公司进行变更。\n"
						+ "5.如因银行系统原因保费划账不成功，造成合同未成立，本公司不承担责任。");
		// Must run before the listener and the preselection loop below, since both read data and
		// data2.
		getBankData();

		// These names and their order must stay in step with getBankData, or a spinner position
		// would resolve to the wrong code.
		MySpinnerAdapter adapter = new MySpinnerAdapter(context,
				R.layout.my_spinner_item, new String[] { "上海浦东发展银行",
						"中国光大银行", "中国工商银行", "平安银行", "中国农业银行", "中国建设银行", "中国银行",
						"招商银行", "中国邮政储蓄银行", "兴业银行", "中国民生银行", "华夏银行", "中信银行" });

		choosebank.setPrompt("请选择银行");

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		choosebank.setAdapter(adapter);

		choosebank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Turns the chosen position into a name through data, then into a code through
				// data2.
				String bankName = data.get(position).get("bankName").toString();
				bankCode = data2.get(bankName);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		name_txt.setText(zhengDeInfo.getName());

		// This local shadows the field; it only drives the preselection, and the field is filled
		// later by the listener.
		String bankCode = getIntent().getStringExtra("bankCode");

		if (!TextUtils.isEmpty(bankCode)) {

			// Walks data2 in insertion order to find the position of the passed code; for example
			// "0102" is the third entry, so index 2 is selected. If no entry matches, the
			// selection is left unchanged.
			Iterator iter = data2.entrySet().iterator();
			int index = 0;
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();

				if (entry.getValue().equals(bankCode)) {

					choosebank.setSelection(index);
					break;
				}

				index++;
			}

			// The card number is restored only when a bank code was passed in as well.
			zhanghao_txt.setText(getIntent().getStringExtra("cardCode"));
		}

		// Each row is name, type and three limit columns, shown in text1 to text5 of one table
		// row; these are display values only and feed no request.
		Bankinfo bank1 = new Bankinfo("民生银行", "100W", "100W", "100W", "100W");
		banks.add(bank1);
		Bankinfo bank2 = new Bankinfo("邮政储蓄银行", "1W", "1W", "1W", "100W");
		banks.add(bank2);
		Bankinfo bank3 = new Bankinfo("招商银行", "50W", "50W", "50W", "100W");
		banks.add(bank3);
		Bankinfo bank4 = new Bankinfo("中国银行", "50W", "1W", "50W", "100W");
		banks.add(bank4);
		Bankinfo bank5 = new Bankinfo("建设银行", "100W", "100W", "100W", "100W");
		banks.add(bank5);
		Bankinfo bank6 = new Bankinfo("农业银行", "5W", "2W", "5W", "5W");
		banks.add(bank6);
		Bankinfo bank7 = new Bankinfo("光大银行", "50W", "50W", "50W", "100W");
		banks.add(bank7);
		Bankinfo bank8 = new Bankinfo("工商银行", "5W", "/", "5W", "50W");
		banks.add(bank8);
		Bankinfo bank9 = new Bankinfo("华夏银行", "50W", "/", "50W", "100W");
		banks.add(bank9);
		Bankinfo bank10 = new Bankinfo("中信银行", "50W", "/", "50W", "100W");
		banks.add(bank10);

		Bankinfo bank11 = new Bankinfo("兴业银行", "50W", "/", "50W", "100W");
		banks.add(bank11);
		Bankinfo bank12 = new Bankinfo("平安银行", "20W", "/", "20W", "100W");
		banks.add(bank12);
		Bankinfo bank13 = new Bankinfo("浦发银行", "5W", "/", "5W", "5W");
		banks.add(bank13);

		// This first row keeps the layout's own text and head view, so it stands as the table
		// header; the rows added in the loop hide their head view.
		LinearLayout in = (LinearLayout) inflater.inflate(R.layout.jkbank_item,
				null);
		liebiao.addView(in);
		for (int i = 0; i < banks.size(); i++) {
			LinearLayout ins = (LinearLayout) inflater.inflate(
					R.layout.jkbank_item, null);
			TextView tView1 = (TextView) ins.findViewById(R.id.text1);

			View head = (View) ins.findViewById(R.id.head);
			head.setVisibility(View.GONE);

			TextView tView2 = (TextView) ins.findViewById(R.id.text2);
			TextView tView3 = (TextView) ins.findViewById(R.id.text3);
			TextView tView4 = (TextView) ins.findViewById(R.id.text4);
			TextView tView5 = (TextView) ins.findViewById(R.id.text5);

			tView1.setText(banks.get(i).getBankName());
			tView2.setText(banks.get(i).getBankType());
			tView3.setText(banks.get(i).getBankLimilt1());
			tView4.setText(banks.get(i).getBankLimilt2());
			tView5.setText(banks.get(i).getBankLimilt3());

			liebiao.addView(ins);
		}

	}

	/**
	 * Rebuilds both data2 and data on every call, so it needs no earlier state; the returned list
	 * is the same object as the field data.
	 */
	private List<Map<String, Object>> getBankData() {

		data2 = new LinkedHashMap<String, String>();

		data2.put("上海浦东发展银行", "0310");

		data2.put("中国光大银行", "0303");

		data2.put("中国工商银行", "0102");

		data2.put("平安银行", "0783");

		data2.put("中国农业银行", "0103");

		data2.put("中国建设银行", "0105");

		data2.put("中国银行", "0104");

		data2.put("招商银行", "0308");

		data2.put("中国邮政储蓄银行", "0100");

		data2.put("兴业银行", "0309");

		data2.put("中国民生银行", "0305");

		data2.put("华夏银行", "0836");

		data2.put("中信银行", "0302");

		data = new ArrayList<Map<String, Object>>();
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("bankName", "上海浦东发展银行");
		data.add(item);

		item = new HashMap<String, Object>();
		item.put("bankName", "中国光大银行");
		data.add(item);

		item = new HashMap<String, Object>();
		item.put("bankName", "中国工商银行");
		data.add(item);

		item = new HashMap<String, Object>();
		item.put("bankName", "平安银行");
		data.add(item);

		item = new HashMap<String, Object>();
		item.put("bankName", "中国农业银行");
		data.add(item);

		item = new HashMap<String, Object>();
		item.put("bankName", "中国建设银行");
		data.add(item);

		item = new HashMap<String, Object>();
		item.put("bankName", "中国银行");
		data.add(item);

		item = new HashMap<String, Object>();
		item.put("bankName", "招商银行");
		data.add(item);

		item = new HashMap<String, Object>();
		item.put("bankName", "中国邮政储蓄银行");
		data.add(item);

		item = new HashMap<String, Object>();
		item.put("bankName", "兴业银行");
		data.add(item);

		item = new HashMap<String, Object>();
		item.put("bankName", "中国民生银行");
		data.add(item);

		item = new HashMap<String, Object>();
		item.put("bankName", "华夏银行");
		data.add(item);

		item = new HashMap<String, Object>();
		item.put("bankName", "中信银行");
		data.add(item);

		return data;
	}

	/**
	 * Runs on the main thread, so it is the only place where the network callbacks and the timer
	 * touch views.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// Posted after a successful purchase; the dialog's button opens MainNewActivity with
			// the "fromSimu" extra and closes this screen.
			case 888:

				Dialog dialog = new AlertDialog.Builder(JKZhiFuAty.this)
						.setMessage("承保成功，请前往“账户-保单记录”查看！")
						.setPositiveButton("确 定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {

										Intent intent = new Intent(context,
												MainNewActivity.class);
										intent.putExtra("fromSimu", "fromSimu");
										context.startActivity(intent);
										finish();

									}
								}).create();// 创建
				dialog.show();
				break;
			// HttpConstants.errorInfo is a static field that the sender fills just before posting
			// FAIL, so the toast shows the most recent server message.
			case Constants.FAIL:

				if (isRequestBuy) {
					isRequestBuy = false;
					ShowMessage.displayToast(context, "购买失败！"
							+ HttpConstants.errorInfo);
				} else {
					ShowMessage.displayToast(context, "提示："
							+ HttpConstants.errorInfo);
				}
				break;

			// A network error during a code request also disables both submit and the code button,
			// leaving only the back button active; a purchase error just shows the toast.
			case Constants.NET_ERROR:
				if (isRequestBuy) {
					isRequestBuy = false;
					ShowMessage.displayToast(context, "网络异常请检测网络!");
				} else {
					ShowMessage.displayToast(context, "网络异常请检测网络!");
					submit.setBackgroundResource(R.drawable.loan_btnbgoff);
					submit.setFocusable(false);
					submit.setClickable(false);

					xiaoyanma_btn.setBackgroundResource(R.drawable.loan_btnbgoff);
					xiaoyanma_btn.setFocusable(false);
					xiaoyanma_btn.setClickable(false);
				}

				break;
			// Handled the same way as NET_ERROR, but with a different message: the response could
			// not be parsed.
			case Constants.DATA_ERROR:
				if (isRequestBuy) {
					isRequestBuy = false;
					ShowMessage.displayToast(context, "数据解析出错!");
				} else {
					ShowMessage.displayToast(context, "数据解析出错!");
					submit.setBackgroundResource(R.drawable.loan_btnbgoff);
					submit.setFocusable(false);
					submit.setClickable(false);

					xiaoyanma_btn.setBackgroundResource(R.drawable.loan_btnbgoff);
					xiaoyanma_btn.setFocusable(false);
					xiaoyanma_btn.setClickable(false);
				}

				break;
			// Countdown tick: the button stays disabled and shows the remaining seconds text from
			// codeMessage.
			case 101:
				xiaoyanma_btn.setBackgroundResource(R.drawable.loan_btnbgoff);
				xiaoyanma_btn.setFocusable(false);
				xiaoyanma_btn.setClickable(false);
				xiaoyanma_btn.setText(codeMessage);
				break;
			// End of the countdown: the button is enabled again and shows the resend text.
			case 102:
				xiaoyanma_btn.setBackgroundResource(R.drawable.loan_btnbgon);
				xiaoyanma_btn.setFocusable(true);
				xiaoyanma_btn.setClickable(true);
				xiaoyanma_btn.setText(codeMessage);
				break;
			// Posted when a code was sent; the button is enabled here, but the next countdown tick
			// (101) disables it again until the count ends.
			case Constants.LOAD_DATA:

				xiaoyanma_btn.setBackgroundResource(R.drawable.new_button_selector);
				xiaoyanma_btn.setFocusable(true);
				xiaoyanma_btn.setClickable(true);

				break;
			}
		}
	};

	/**
	 * Filled once in initView and only read when the table is built.
	 */
	private List<Bankinfo> banks = new ArrayList<Bankinfo>();

	/**
	 * A plain holder for one row of the bank table, with a getter and setter per field.
	 */
	class Bankinfo {
		String bankName;
		String bankType;
		String bankLimilt1;
		String bankLimilt2;
		String bankLimilt3;

		/**
		 * This form leaves bankLimilt3 null, which would show as empty in the fifth column.
		 */
		public Bankinfo(String bankName, String bankType, String bankLimilt1,
				String bankLimilt2) {
			this.bankName = bankName;
			this.bankType = bankType;
			this.bankLimilt1 = bankLimilt1;
			this.bankLimilt2 = bankLimilt2;
		}

		public Bankinfo(String bankName, String bankType, String bankLimilt1,
				String bankLimilt2, String bankLimilt3) {
			this.bankName = bankName;
			this.bankType = bankType;
			this.bankLimilt1 = bankLimilt1;
			this.bankLimilt2 = bankLimilt2;
			this.bankLimilt3 = bankLimilt3;
		}

		public String getBankName() {
			return bankName;
		}

		public void setBankName(String bankName) {
			this.bankName = bankName;
		}

		public String getBankType() {
			return bankType;
		}

		public void setBankType(String bankType) {
			this.bankType = bankType;
		}

		public String getBankLimilt1() {
			return bankLimilt1;
		}

		public void setBankLimilt1(String bankLimilt1) {
			this.bankLimilt1 = bankLimilt1;
		}

		public String getBankLimilt2() {
			return bankLimilt2;
		}

		public void setBankLimilt2(String bankLimilt2) {
			this.bankLimilt2 = bankLimilt2;
		}

		public String getBankLimilt3() {
			return bankLimilt3;
		}

		public void setBankLimilt3(String bankLimilt3) {
			this.bankLimilt3 = bankLimilt3;
		}

	}

	/**
	 * One listener serves the buttons and the three section headers, dispatching on the view id.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case 101:
			xiaoyanma_btn.setBackgroundResource(R.drawable.loan_btnbgoff);
			xiaoyanma_btn.setFocusable(false);
			xiaoyanma_btn.setClickable(false);
			xiaoyanma_btn.setText(codeMessage);
			break;
		case 102:

			xiaoyanma_btn.setBackgroundResource(R.drawable.loan_btnbgon);
			xiaoyanma_btn.setFocusable(true);
			xiaoyanma_btn.setClickable(true);
			xiaoyanma_btn.setText(codeMessage);
			break;
		// Shows or hides the declaration text.
		case R.id.linear2:
			if (!linear2B) {
				linear2B = true;
				shengmingtips.setVisibility(View.VISIBLE);
			} else {
				linear2B = false;
				shengmingtips.setVisibility(View.GONE);
			}
			break;

		// Shows or hides the bank table, which starts out flagged as hidden.
		case R.id.linear3:
			if (!linear3B) {
				linear3B = true;
				liebiao.setVisibility(View.VISIBLE);
			} else {
				linear3B = false;
				liebiao.setVisibility(View.GONE);
			}
			break;
		// Swaps between toubaorenview and the summary in linear0_txt.
		case R.id.linear0:
			if (!linear0B) {
				linear0B = true;

				toubaorenview.setVisibility(View.GONE);
				linear0_txt.setVisibility(View.VISIBLE);
			} else {
				linear0B = false;
				toubaorenview.setVisibility(View.VISIBLE);
				linear0_txt.setVisibility(View.GONE);
			}
			break;
		// The checks run in order and stop at the first failure: bank chosen, account entered,
		// code matching, box ticked; only then is the purchase sent.
		case R.id.submit:
			if (TextUtils.isEmpty(bankCode)) {
				ShowMessage.displayToast(context, "请点击返回键重新进入该界面");
				return;
			}
			if (TextUtils.isEmpty(zhanghao_txt.getText().toString())) {
				ShowMessage.displayToast(context, "缴费账户账号不能为空");
				return;
			}

			// no code has been received yet when validateCode is null
			if (validateCode == null
					|| !validateCode.equals(xiaoyanma_edit.getText().toString())) {

				ShowMessage.displayToast(context, "请输入正确的验证码");
				return;
			}

			// The box must be ticked to accept the declaration shown in shengmingtips.
			if (!checkbox.isChecked()) {
				ShowMessage.displayToast(context, "请同意以上告知和声明");
				return;
			}

			getBuyProduct();
			break;
		// Needs the same bank and account as the purchase, because the code request carries both
		// of them.
		case R.id.xiaoyanma_btn:

			if (TextUtils.isEmpty(bankCode)) {
				ShowMessage.displayToast(context, "请点击返回键重新进入该界面");
				return;
			}
			if (TextUtils.isEmpty(zhanghao_txt.getText().toString())) {
				ShowMessage.displayToast(context, "缴费账户账号不能为空");
				return;
			}
			// getVerificationCode also checks the network and does nothing when offline, so this
			// earlier check is what gives the user a toast.
			if (!CheckNetWork.isNetWork(context)) {
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				return;
			}
			// The countdown starts before the request is sent; its first tick, which disables the
			// button, comes one second later.
			calcuteTime();

			getVerificationCode();
			break;
		case R.id.backbtn:
			finish();
			break;
		case R.id.btn_back:
			finish();
			break;
		}
	}

	/**
	 * Counts down from seconds once per second on a Timer thread. With seconds = 60 the first tick
	 * sets 59 and posts 101; the sixtieth tick reaches 0, cancels the timer and posts 102.
	 */
	private void calcuteTime() {
		// Cancelling any earlier timer keeps two countdowns from writing to currentTimer and
		// codeMessage at once.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();

		currentTimer = seconds;
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer thread, so the view changes are left to mHandler.
				currentTimer -= 1;
				if (currentTimer == 0) {
					timer.cancel();
					codeMessage = "重新发送验证码";
					mHandler.sendEmptyMessage(102);
				} else {
					codeMessage = currentTimer + "秒后重新发送";
					mHandler.sendEmptyMessage(101);
				}
			}
		};

		// A one-second delay before the first tick, then one tick per second.
		timer.schedule(task, 1000, 1000);
	}

	/**
	 * Start value of the countdown; it is set when the object is built, before any click can use
	 * it.
	 */
	private int seconds = 60;

	/**
	 * Sends the code request and handles its reply in doPostExecute: an empty reply posts
	 * NET_ERROR, an unparsable one posts DATA_ERROR, result code "1" stores validateCode, and
	 * anything else posts FAIL.
	 */
	private void getVerificationCode() {
		if (CheckNetWork.isNetWork(context)) {

			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String json) {
					if ("".equals(json)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						valresponse = JsonUtil.readValue(json,
								ZhengDeValidateCodeResponse.class);

						if (valresponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(valresponse.getResultCode())) {
								validateCode = valresponse.getResponseObject()
										.getValidateCode();

								ShowMessage.displayToast(context, "发送成功！");

								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								// On this path the user sees two toasts: this fixed one, and then
								// the FAIL toast with the server's message.
								ShowMessage.displayToast(context,
										"验证码发送失败，请重新再试！");
								HttpConstants.errorInfo = valresponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("http://wx.payservice.example/api/operateZhengDe",
					getSendCodeJsonString());
		}

	}

	/**
	 * Sets isRequestBuy before sending, so that any error message mHandler receives is treated as
	 * a purchase error.
	 */
	private void getBuyProduct() {
		if (CheckNetWork.isNetWork(context)) {
			isRequestBuy = true;
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						orderIdResponse = JsonUtil.readValue(result,
								OrderIdResponse.class);
						if (orderIdResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Only result code "1" counts as success and posts BUYSUC; the
							// proposal number read here is not kept.
							if ("1".equals(orderIdResponse.getResultCode())) {
								orderIdResponse.getResponseObject().getProposalNo();

								mHandler.sendEmptyMessage(BUYSUC);
							} else {
								HttpConstants.errorInfo = orderIdResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("http://wx.payservice.example/api/operateZhengDe",
					getBuyjsonString());
		}

	}

	/**
	 * Builds the code request with operate type "1"; the purchase uses the same address with type
	 * "2". The user, source and product come from saved preferences here, while the purchase reads
	 * them from zhengDeInfo.
	 */
	private String getSendCodeJsonString() {
		ZhengDeSendCodeRequest vRequest = new ZhengDeSendCodeRequest();
		vRequest.setOperateType("1");
		ZhengDeSendCodeRequestBean zhengDeSendCodeRequestBean = new ZhengDeSendCodeRequestBean();
		zhengDeSendCodeRequestBean.setUserId(SharedPreferencesOper.getString(
				context, "uid"));
		zhengDeSendCodeRequestBean.setSource(SharedPreferencesOper.getString(
				context, "product_source"));
		zhengDeSendCodeRequestBean.setProductCode(SharedPreferencesOper
				.getString(context, "product_code"));
		zhengDeSendCodeRequestBean.setOrderId(orderId);
		zhengDeSendCodeRequestBean.setBankCode(bankCode);
		zhengDeSendCodeRequestBean.setCardType("01");
		zhengDeSendCodeRequestBean.setCardCode(zhanghao_txt.getText()
				.toString());

		vRequest.setRequestObject(zhengDeSendCodeRequestBean);

		Log.i("TAG", "send code request built");

		return JsonUtil.getJson(vRequest);

	}

	/**
	 * Builds the purchase request with operate type "2" from zhengDeInfo, the intent's orderId and
	 * proposalNo, the form's bank and account, and the stored validateCode.
	 */
	private String getBuyjsonString() {
		ZhengDeBuyRequest request = new ZhengDeBuyRequest();
		request.setOperateType("2");
		ZhengDeBuyRequestBean zhengDeBuyRequestBean = new ZhengDeBuyRequestBean();
		zhengDeBuyRequestBean.setUserId(SharedPreferencesOper.getString(
				context, "uid"));
		zhengDeBuyRequestBean.setUserName(zhengDeInfo.getName());
		zhengDeBuyRequestBean.setSource(zhengDeInfo.getProductSource());
		zhengDeBuyRequestBean.setProductCode(zhengDeInfo.getProductCode());
		zhengDeBuyRequestBean.setProductName(zhengDeInfo.getProductName());
		zhengDeBuyRequestBean.setOrderId(orderId);
		zhengDeBuyRequestBean.setProposalNo(proposalNo);
		zhengDeBuyRequestBean.setHolderName(zhengDeInfo.getName());
		zhengDeBuyRequestBean.setHolderCardType("0");
		zhengDeBuyRequestBean.setHolderCardNo(zhengDeInfo.getIdnum());
		// buymoney here has already had its unit stripped in initBody.
		zhengDeBuyRequestBean.setTotalPremium(buymoney);

		zhengDeBuyRequestBean.setBankCode(bankCode);
		zhengDeBuyRequestBean.setCardType("01");
		zhengDeBuyRequestBean.setCardCode(zhanghao_txt.getText().toString());
		zhengDeBuyRequestBean.setHolderMobile(zhengDeInfo.getPhone());
		zhengDeBuyRequestBean.setValidateCode(validateCode);

		request.setRequestObject(zhengDeBuyRequestBean);
		return JsonUtil.getJson(request);
	}

}
