/*
 * Runs the online payment step of an insurance purchase by authorised bank transfer: it shows the
 * holder, the amount, a bank picker and a per-bank limit table, then sends a verification-code
 * request and a purchase request to one endpoint. Intent extras supply the order, proposal, amount
 * and holder, and initView builds the screen and fills data and data2 before the spinner reads
 * them. The code button starts a 60-second countdown on a Timer; its ticks and every network
 * outcome reach the UI as messages to mHandler. The code the server returns is kept and must match
 * the typed code before submit runs getBuyProduct.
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
 * 在线支付
 *
 */
@SuppressLint("HandlerLeak")
public class FxbZhiFuAty extends CenterBaseActivity implements View.OnClickListener {
	private LayoutInflater inflater;

	/**
	 * Expand/collapse state of the three tappable sections, flipped in onClick; the start values
	 * mean the first tap on linear0 or linear2 hides or swaps its content while the first tap on
	 * linear3 shows the bank list.
	 */
	private boolean linear0B = true;
	private boolean linear2B = true;
	private boolean linear3B = false;

	private Context context;

	private TextView humingtv, idnum, phone;
	/**
	 * Handler message code for a successful purchase; chosen so it does not collide with 101/102
	 * or the Constants codes handled in mHandler.
	 */
	private final int BUYSUC = 888;

	/**
	 * 声明提示
	 */
	private TextView shengmingtips;
	/**
	 * 支付方式
	 */
	private RadioGroup group;
	private RadioButton rbt1, rbt2;
	private CheckBox checkbox;
	private Button submit, backbtn, mBtn_back;
	private OrderIdResponse orderIdResponse;

	private LinearLayout linear0, linear0_txt, linear2, linear3;
	private TextView jiaofeijinetv, jiaofeifangshitv;

	/**投被人***/
	private View toubaorenview;
	private TextView zhanghu_txt;
	private Spinner choosebank;
	private String bankCode;
	private EditText zhanghao_edit, xiaoyanma_edit, zhanghao_txt;
	private TextView name_txt;
	private Button xiaoyanma_btn, btn_back, btn_chongzhi;

	private ZhengDeInfo zhengDeInfo;
	/***银行限额列表***/
	private LinearLayout liebiao;

	private Timer timer;

	private ZhengDeValidateCodeResponse valresponse;

	/**
	 * Seconds left in the running countdown, decremented on the Timer thread and reset to seconds
	 * by each calcuteTime call.
	 */
	private int currentTimer;

	/**
	 * Button caption written by the Timer task and read by mHandler on the next 101/102 message,
	 * so the text always travels with a message.
	 */
	private String codeMessage;

	private int seconds = 60;

	/**
	 * Code taken from a successful send-code response; stays null until one arrives, which blocks
	 * submit, and is echoed back in the purchase request.
	 */
	private String validateCode;

	private TextView mshowText;

	private String orderId;
	private String proposalNo;

	private String buymoney;

	/**
	 * Set just before the purchase request so mHandler can tell a failed purchase from a failed
	 * code request; it is cleared only in the error branches.
	 */
	private boolean isRequestBuy;

	// 银行名称
	private List<Map<String, Object>> data;

	/**
	 * Bank name to bank code, insertion-ordered so its iteration index lines up with the spinner
	 * positions and with data.
	 */
	private LinkedHashMap<String, String> data2;

	private String daddres;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		inflateLaout(FxbZhiFuAty.this, R.layout.act_fxb_zhifu, "FxbZhiFuAty");
		this.context = this;
		// The extras must be present: zhengDeInfo is dereferenced in initView and buymoney just
		// below, so a missing extra throws there.
		zhengDeInfo=(ZhengDeInfo) this.getIntent().getSerializableExtra("zhengDeInfo");
		buymoney=this.getIntent().getStringExtra("buymoney");
		orderId=this.getIntent().getStringExtra("orderId");
		proposalNo=this.getIntent().getStringExtra("proposalNo");
		daddres=this.getIntent().getStringExtra("daddres");
		
		// Drops the currency unit so the bare number can go into the purchase request, e.g. "1000元
		// " becomes "1000"; the unit is added back only for display.
		buymoney=buymoney.replace("元", "").trim();
		initView();
	}

	private void initView() {
		inflater = LayoutInflater.from(this.context);
		
		Utility.setTitle(FxbZhiFuAty.this, "在线支付");
		liebiao = (LinearLayout) this.findViewById(R.id.list);
		/**投被人和银行卡信息**/
		zhanghao_edit = (EditText) this.findViewById(R.id.zhanghao_txt);
		xiaoyanma_edit = (EditText) this.findViewById(R.id.xiaoyanma_txt);
		zhanghao_txt = (EditText) this.findViewById(R.id.zhanghao_txt);
		name_txt = (TextView) this.findViewById(R.id.name_txt);
		toubaorenview = this.findViewById(R.id.toubaorenview);
		zhanghu_txt = (TextView) this.findViewById(R.id.zhanghu_txt);
		choosebank = (Spinner) this.findViewById(R.id.choosebank);
		jiaofeijinetv = (TextView) this.findViewById(R.id.jiaofeijinetv);
		jiaofeifangshitv = (TextView) this.findViewById(R.id.jiaofeifangshitv);

		// findViewById
		humingtv = (TextView) this.findViewById(R.id.humingtv);
		checkbox = (CheckBox) findViewById(R.id.checkbox);

		// 身明意见
		shengmingtips = (TextView) this.findViewById(R.id.shengmingtips);

		idnum = (TextView) findViewById(R.id.idnum);
		phone = (TextView) findViewById(R.id.phone);

		// The selected payment method is never read; the method text is fixed to authorised
		// transfer further down.
		group = (RadioGroup) findViewById(R.id.group);// 支付方式
		rbt1 = (RadioButton) findViewById(R.id.rbt1);
		rbt2 = (RadioButton) findViewById(R.id.rbt2);

		submit = (Button) this.findViewById(R.id.submit);
		btn_back = (Button) this.findViewById(R.id.btn_back);
		backbtn = (Button) this.findViewById(R.id.backbtn);

		// 三项
		linear0 = (LinearLayout) findViewById(R.id.linear0);
		linear0_txt = (LinearLayout) findViewById(R.id.linear0_txt);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		// 验证码
		xiaoyanma_btn = (Button) this.findViewById(R.id.xiaoyanma_btn);
		

		// 设置事件
		submit.setOnClickListener(this);
		backbtn.setOnClickListener(this);
		backbtn.setOnClickListener(this);
		zhanghu_txt.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		xiaoyanma_btn.setOnClickListener(this);
		linear0.setOnClickListener(this);

		jiaofeijinetv.setText(buymoney + "元");
		jiaofeifangshitv.setText("授权转账支付");

		this.humingtv.setText(zhengDeInfo.getName());
		idnum.setText(zhengDeInfo.getIdnum());
		phone.setText(zhengDeInfo.getPhone());

		shengmingtips
				.setText("1.投保人同意授权本公司通过第三方代收代付企业从投保人账户中扣取保险合同约定的各期所应交纳的保险费"
						+ "\n"
						+ "2.投保人保证此账号有足够的金额支付应交保险费，若因账户存款余额不足造成转账不成功，致合同不能成立或不能持续有效，因此引起的责任概由投保人承担（为避免清户，账户中余额要始终保持＞10元）。"
						+ "\n"
						+ "3.投保人同意本公司将多收的保险费及因延期承保、撤销投保申请、撤单、退保等引起的退费，通过投保人提供的该账户返还给投保人。"
						+ "\n"
						+ "4.投保人因故结清该账户，应重新开立账户，并及时通知本公司进行变更。"
						+ "\n"
						+ "5.如因银行系统原因保费划账不成功，造成合同未成立，本公司不承担责任。");
		
		/**银行下拉列表 **/
		this.getBankData();
		// Same ten names in the same order as data and data2, so a spinner position indexes all
		// three.
		String[] strs1 = new String[] { "中国邮政储蓄银行", "中国工商银行", "中国农业银行",
				"中国银行", "中国建设银行", "中国光大银行", "深圳发展银行", "招商银行", "宁波银行", "中国平安银行" };
		MySpinnerAdapter adapter = new MySpinnerAdapter(this, R.layout.my_spinner_item,strs1);
		choosebank.setPrompt("请选择银行");
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		choosebank.setAdapter(adapter);
		choosebank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// 根据所选银行名称取银行代码
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				String bankName=data.get(position).get("bankName").toString();
				bankCode=data2.get(bankName);
			}
			//未选择时的处理
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		name_txt.setText(zhengDeInfo.getName());

		// A local that shadows the field; it only decides which spinner entry to preselect, and
		// the field then follows through the selection listener.
		String bankCode=this.getIntent().getStringExtra("bankCode");
		if(!TextUtils.isEmpty(bankCode)){
			int position=0;
			// Walks data2 in insertion order counting positions, e.g. an extra of "001" matches
			// the second entry, so the spinner selects position 1; a code with no match leaves the
			// selection unchanged.
			Iterator<Map.Entry<String, String>> iterator=data2.entrySet().iterator();
			while(iterator.hasNext()){
				Map.Entry<String, String> entry=iterator.next();
				if(entry.getValue().equals(bankCode)){
					choosebank.setSelection(position);
					break;
				}
				position++;
			}
			// The saved card number is restored only when a bank code came with the intent.
			zhanghao_txt.setText(this.getIntent().getStringExtra("cardCode"));
		}
		
		// Rows for the limit table, in display order; the two limit strings are shown as given,
		// with no parsing.
		Bankinfo banks10 = new Bankinfo("建设银行", "借记卡", "200万", "无限额");
		banks.add(banks10);
		Bankinfo banks20 = new Bankinfo("农业银行", "借记卡", "2万", "2万");
		banks.add(banks20);
		Bankinfo banks30 = new Bankinfo("中国银行", "借记卡", "1万", "1万");
		banks.add(banks30);
		Bankinfo banks40 = new Bankinfo("招商银行", "借记卡", "5万", "无限额");
		banks.add(banks40);
		Bankinfo banks50 = new Bankinfo("平安银行", "借记卡、存折", "100万", "500万");
		banks.add(banks50);
		Bankinfo banks60 = new Bankinfo("深圳发展银行", "借记卡、存折", "100万", "500万");
		banks.add(banks60);
		Bankinfo banks70 = new Bankinfo("光大银行", "借记卡", "无限额", "无限额");
		banks.add(banks70);
		Bankinfo banks80 = new Bankinfo("宁波银行", "借记卡", "50万", "50万");
		banks.add(banks80);
		Bankinfo banks90 = new Bankinfo("工商银行", "借记卡", "5万", "5万");
		banks.add(banks90);
		Bankinfo banks100 = new Bankinfo("邮政储蓄银行", "借记卡、存折", "5000元",
				"5000元");
		banks.add(banks100);

		// First inflated row keeps its head view visible and acts as the table header; the rows in
		// the loop hide theirs.
		LinearLayout in = (LinearLayout) inflater.inflate(R.layout.fxbbank_item,null);
		liebiao.addView(in);

		// Reads exactly ten entries, matching the ten adds above; fewer entries in banks would
		// make get(i) throw.
		for (int i = 0; i < 10; i++) {
			LinearLayout ins = null;
			ins = (LinearLayout) inflater.inflate(R.layout.fxbbank_item, null);
			TextView tView1 = (TextView) ins.findViewById(R.id.text1);
			View head = (View) ins.findViewById(R.id.head);
			head.setVisibility(View.GONE);
			TextView tView2 = (TextView) ins.findViewById(R.id.text2);
			TextView tView3 = (TextView) ins.findViewById(R.id.text3);
			TextView tView4 = (TextView) ins.findViewById(R.id.text4);
			tView1.setText(banks.get(i).getBankName());
			tView2.setText(banks.get(i).getBankType());
			tView3.setText(banks.get(i).getBankLimilt1());
			tView4.setText(banks.get(i).getBankLimilt2());
			liebiao.addView(ins);
		}

	}// initView结束
	
	/**
	 * 配置银行卡的下拉列表
	 * @return
	 */
	private List<Map<String, Object>> getBankData()
	{
		// Rebuilt on each call, so calling it again resets both maps rather than appending
		// duplicates.
		data2 = new LinkedHashMap<String, String>();
		data2.put("中国邮政储蓄银行", "004");
		data2.put("中国工商银行", "001");
		data2.put("中国农业银行", "005");
		data2.put("中国银行", "009");
		data2.put("中国建设银行", "002");
		data2.put("中国光大银行", "015");
		data2.put("深圳发展银行", "014");
		data2.put("招商银行", "007");
		data2.put("宁波银行", "020");
		data2.put("中国平安银行", "058");
		
		// One map per spinner position holding only the bank name; the listener reads it with the
		// key "bankName".
		data = new ArrayList<Map<String, Object>>();

        Map<String, Object> item = new HashMap<String, Object>();
        item.put("bankName", "中国邮政储蓄银行");
        data.add(item);

        item = new HashMap<String, Object>();
        item.put("bankName", "中国工商银行");
        data.add(item);

        item = new HashMap<String, Object>();
        item.put("bankName", "中国农业银行");
        data.add(item);

        item = new HashMap<String, Object>();
        item.put("bankName", "中国银行");
        data.add(item);

        item = new HashMap<String, Object>();
        item.put("bankName", "中国建设银行");
        data.add(item);

        item = new HashMap<String, Object>();
        item.put("bankName", "中国光大银行");
        data.add(item);

        item = new HashMap<String, Object>();
        item.put("bankName", "深圳发展银行");
        data.add(item);

        item = new HashMap<String, Object>();
        item.put("bankName", "招商银行");
        data.add(item);

        item = new HashMap<String, Object>();
        item.put("bankName", "宁波银行");
        data.add(item);

        item = new HashMap<String, Object>();
        item.put("bankName", "中国平安银行");
        data.add(item);
		return data;
	}

	/**
	 * Plain holder for one row of the limit table: bank name, accepted card types and two limit
	 * strings, all kept as display text.
	 */
	class Bankinfo {
		String bankName;
		String bankType;
		String bankLimilt1;
		String bankLimilt2;

		public Bankinfo(String bankName, String bankType, String bankLimilt1,
				String bankLimilt2) {
			this.bankName = bankName;
			this.bankType = bankType;
			this.bankLimilt1 = bankLimilt1;
			this.bankLimilt2 = bankLimilt2;
		}

///////////get , set方法//////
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
		}// get到这里

	}/** Bankinfo结束 **/

	/** 银行列表 **/
	private List<Bankinfo> banks = new ArrayList<Bankinfo>();

	/**
	 * Applies UI changes on the thread that created the activity, for messages from the Timer task
	 * and the network callbacks.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Countdown tick: greys out and disables the code button and shows the remaining
			// seconds.
			case 101:
				xiaoyanma_btn.setBackgroundResource(R.drawable.loan_btnbgoff);
				xiaoyanma_btn.setFocusable(false);
				xiaoyanma_btn.setClickable(false);
				xiaoyanma_btn
						.setText(codeMessage);
				break;
			// Countdown finished: restores the button so another code can be requested.
			case 102:
				xiaoyanma_btn.setBackgroundResource(R.drawable.loan_btnbgon);
				xiaoyanma_btn.setFocusable(true);
				xiaoyanma_btn.setClickable(true);
				xiaoyanma_btn.setText(codeMessage);
				break;
			// Sent after a code was delivered; it re-enables the button with the selector
			// background but leaves the text, and the next countdown tick disables it again.
			case Constants.LOAD_DATA:
				xiaoyanma_btn
						.setBackgroundResource(R.drawable.new_button_selector);
				xiaoyanma_btn.setFocusable(true);
				xiaoyanma_btn.setClickable(true);
				break;
			// A failed purchase only shows a toast, so the user can retry; a failed code request
			// also disables both submit and the code button.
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
			// The server message was stored in HttpConstants.errorInfo by the callback before this
			// message was sent.
			case Constants.FAIL:
				if (isRequestBuy) {
					isRequestBuy = false;
					ShowMessage.displayToast(context,"购买失败！" + HttpConstants.errorInfo);
				} else {
					ShowMessage.displayToast(context,"提示：" + HttpConstants.errorInfo);
				}
				break;
			// Purchase accepted: the dialog can only be left through its button, which opens
			// MainNewActivity with the "fromSimu" extra and closes this screen.
			case BUYSUC:
				Dialog dialog = new AlertDialog.Builder(FxbZhiFuAty.this)
					.setMessage("承保成功，请前往“账户-保单记录”查看！")
					.setPositiveButton("确 定", new android.content.DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent=new Intent(context, MainNewActivity.class);
							intent.putExtra("fromSimu", "fromSimu");
							context.startActivity(intent);
							finish();
						}
					})
					.create();
				dialog.show();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// These ids are compared with the clicked view's id, whereas the Timer drives the button
		// through mHandler with the same values.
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
		case R.id.linear2:
			if (!linear2B) {
				linear2B = true;
				shengmingtips.setVisibility(View.VISIBLE);
			} else {
				linear2B = false;
				shengmingtips.setVisibility(View.GONE);
			}
			break;
		case R.id.linear3:
			if (!linear3B) {
				linear3B = true;
				liebiao.setVisibility(View.VISIBLE);
			} else {
				linear3B = false;
				liebiao.setVisibility(View.GONE);
			}
			break;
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
		case R.id.submit:// 提交
				// Checks run in this order and stop at the first failure: bank picked, account
				// entered, typed code equal to the code from the server, declaration accepted;
				// only then is the purchase sent.
				if(TextUtils.isEmpty(bankCode)){
					ShowMessage.displayToast(context, "请点击返回键重新进入该界面");
				}else if(TextUtils.isEmpty(zhanghao_txt.getText().toString())){
					ShowMessage.displayToast(context, "缴费账户账号不能为空");
				}else if(validateCode == null || !validateCode.equals(xiaoyanma_edit.getText().toString())){
					ShowMessage.displayToast(context, "请输入正确的验证码");
				}else{
					if(!checkbox.isChecked()){
						ShowMessage.displayToast(context, "请同意以上告知和声明");
					}else{
						getBuyProduct();
					}
				}

			break;
		case R.id.xiaoyanma_btn:// 获取验证码

			// Needs a bank and an account because both go into the send-code request.
			if(TextUtils.isEmpty(bankCode)){
				ShowMessage.displayToast(context, "请点击返回键重新进入该界面");
			}else if(TextUtils.isEmpty(zhanghao_txt.getText().toString())){
				ShowMessage.displayToast(context, "缴费账户账号不能为空");
			}else{
				// Without a network neither the countdown nor the request starts, since
				// getVerificationCode checks the network again itself.
				if (CheckNetWork.isNetWork(context)) {
					calcuteTime();
				}
				getVerificationCode();
			}
			break;
		case R.id.backbtn:// 返回
			this.finish();
			break;
		case R.id.btn_back:// 返回
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so no more messages reach mHandler after the activity is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Cancelling any earlier Timer keeps one countdown at a time; starting from 60, the first tick
	 * after one second posts 59 with message 101, and the sixtieth tick reaches 0, cancels the
	 * Timer and posts 102.
	 */
	private void calcuteTime() {
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		currentTimer = seconds;
		TimerTask task = new TimerTask() {
			public void run() {
				currentTimer--;
				if (currentTimer == 0) {
					// Cancels from inside its own task, so no later tick fires after the resend
					// message.
					timer.cancel();
					codeMessage =  "重新发送验证码";
					mHandler.sendEmptyMessage(102);
				} else {
					codeMessage =  currentTimer +"秒后重新发送";
					mHandler.sendEmptyMessage(101);
				}
			}
		};

		timer.schedule(task, 1000, 1000);
	}

	private void getVerificationCode() {
		
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					// 响应中含有验证码，不写入日志
					Log.i("TAG", "result received");
					// An empty result is treated as a network failure, a result JsonUtil cannot
					// map as a data error; both end up in mHandler's non-purchase branch while
					// isRequestBuy is false.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						valresponse = JsonUtil.readValue(result,
								ZhengDeValidateCodeResponse.class);
						if (valresponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Only a result code of "1" counts as success; the code from the
							// response is kept for the submit check and the purchase request.
							if ("1".equals(valresponse.getResultCode())) {
								validateCode=valresponse.getResponseObject().getValidateCode();
								ShowMessage.displayToast(context, "发送成功！");
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								ShowMessage.displayToast(context, "验证码发送失败，请重新再试！");
								// Stored in a shared static field that mHandler reads when it
								// handles FAIL.
								HttpConstants.errorInfo = valresponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] { "http://wx.fund-portal.example/api/operateZhengDe", getSendCodeJsonString() });

		}
	}

	private void getBuyProduct() {
		if (CheckNetWork.isNetWork(context)) {
			// Set before the request starts so that any error message from this call takes the
			// purchase branch in mHandler.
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
							// Success just posts BUYSUC; the response's proposal number is read
							// but not kept.
							if ("1".equals(orderIdResponse.getResultCode())) {
								orderIdResponse.getResponseObject().getProposalNo();
								mHandler.sendEmptyMessage(BUYSUC);
								
							} else {
								HttpConstants.errorInfo = orderIdResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] { "http://wx.fund-portal.example/api/operateZhengDe", getBuyjsonString() });

		}
	}

	/**
	 * 发送验证码的请求内容
	 * 
	 */
	private String getSendCodeJsonString() {
		ZhengDeSendCodeRequest request = new ZhengDeSendCodeRequest();
		// Operate type "1" marks the send-code call on the shared endpoint; the purchase uses "2".
		request.setOperateType("1");
		ZhengDeSendCodeRequestBean zhengDeSendCodeRequestBean = new ZhengDeSendCodeRequestBean();
		// User id, source and product code are read from shared preferences here, while the
		// purchase request takes source and product from zhengDeInfo.
		zhengDeSendCodeRequestBean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		zhengDeSendCodeRequestBean.setSource(SharedPreferencesOper.getString(context, "product_source"));
		zhengDeSendCodeRequestBean.setProductCode(SharedPreferencesOper.getString(context, "product_code"));
		zhengDeSendCodeRequestBean.setOrderId(orderId);
		zhengDeSendCodeRequestBean.setBankCode(bankCode);
		zhengDeSendCodeRequestBean.setCardType("01");
		// Sends the account number exactly as typed, with no trimming.
		zhengDeSendCodeRequestBean.setCardCode(zhanghao_txt.getText().toString());

		request.setRequestObject(zhengDeSendCodeRequestBean);
		Log.i("TAG", "send code request built");
		return JsonUtil.getJson(request);
	}

	private String getBuyjsonString() {
		ZhengDeBuyRequest buyRequest = new ZhengDeBuyRequest();
		buyRequest.setOperateType("2");
		ZhengDeBuyRequestBean zhengDeBuyRequestBean = new ZhengDeBuyRequestBean();
		zhengDeBuyRequestBean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		// The holder fields repeat the insured person's name, id number and phone from
		// zhengDeInfo.
		zhengDeBuyRequestBean.setUserName(zhengDeInfo.getName());
		zhengDeBuyRequestBean.setSource(zhengDeInfo.getProductSource());
		zhengDeBuyRequestBean.setProductCode(zhengDeInfo.getProductCode());
		zhengDeBuyRequestBean.setProductName(zhengDeInfo.getProductName());
		zhengDeBuyRequestBean.setOrderId(orderId);
		zhengDeBuyRequestBean.setProposalNo(proposalNo);
		zhengDeBuyRequestBean.setHolderName(zhengDeInfo.getName());
		zhengDeBuyRequestBean.setHolderCardType("0");
		zhengDeBuyRequestBean.setHolderCardNo(zhengDeInfo.getIdnum());
		// The amount with the unit already removed in initBody.
		zhengDeBuyRequestBean.setTotalPremium(buymoney);
		zhengDeBuyRequestBean.setBankCode(bankCode);
		zhengDeBuyRequestBean.setCardType("01");
		zhengDeBuyRequestBean.setCardCode(zhanghao_txt.getText().toString());
		zhengDeBuyRequestBean.setHolderMobile(zhengDeInfo.getPhone());
		// The code the server returned earlier, which submit has already checked against the typed
		// input.
		zhengDeBuyRequestBean.setValidateCode(validateCode);

		buyRequest.setRequestObject(zhengDeBuyRequestBean);
		Log.i("TAG", "buy request built");
		return JsonUtil.getJson(buyRequest);
	}
}
