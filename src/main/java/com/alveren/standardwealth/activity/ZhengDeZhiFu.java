/*
 * Runs the online payment screen for a purchase, where the user picks a bank, enters an account
 * number, asks for an SMS verification code and then submits the purchase. initBody reads the
 * buyer info, amount, order and proposal numbers from the launching Intent, fills the views and
 * builds the bank tables that link spinner positions to bank codes. A click on the code button
 * starts a 60-second countdown on a Timer and sends a type "1" request; its reply stores the
 * expected code. Submit checks the typed code against that stored value, then sends a type "2"
 * request. Both replies and the countdown report through mHandler, which updates the buttons on
 * the UI thread and opens the main screen after a successful buy.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.alveren.standardwealth.adapter.BankInfoAdapter;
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
import com.alveren.standardwealth.tools.MyListView;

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
 * @title在线支付
 */
public class ZhengDeZhiFu extends CenterBaseActivity implements View.OnClickListener {
	private Context context;
	private EditText zhanghao_edit;
	private EditText xiaoyanma_edit;
	private EditText zhanghao_txt;
	private Spinner choosebank;
	private TextView jiaofeijinetv;
	private TextView jiaofeifangshitv;
	private TextView humingtv;
	private TextView idnum;
	private TextView phone;
	private TextView shengmingtips;
	private CheckBox checkbox;
	private RadioGroup group;
	private Button submit;
	private Button backbtn;
	private RadioButton rbt1;
	private RadioButton rbt2;
	private LinearLayout linear0;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout liebiao;
	private LinearLayout linear0_txt;
	private MyListView listview;
	private Button xiaoyanma_btn;
	private TextView name_txt;
	private View toubaorenview;
	private TextView zhanghu_txt;
	/**
	 * Expanded/collapsed state of the three clickable sections, toggled in onClick; the start
	 * values match the sections' initial visibility in the layout.
	 */
	private boolean linear0B=true;
	private boolean linear2B=true;
	private boolean linear3B=false;
	private List<Map<String,Object>> data;
	/**
	 * Bank name to bank code, kept in insertion order so that iterating it gives the same
	 * positions as the spinner and the data list.
	 */
	private LinkedHashMap<String, String> data2;
	/**
	 * Only ever set by the spinner's selection listener; both submit and the code button refuse to
	 * continue while it is empty.
	 */
	private String bankCode;
	private ZhengDeInfo zhengDeInfo;
	private String buymoney;
	private OrderIdResponse orderIdResponse;
	private String codeMessage;
	/**
	 * Code returned by the send-code reply; submit accepts only input equal to this value, so
	 * submit cannot pass before a code has been received.
	 */
	private String validateCode;
	private String orderId;
	private String proposalNo;
	private ZhengDeValidateCodeResponse valresponse;
	private Timer timer;
	/**
	 * Seconds left in the resend countdown, decremented on the Timer thread and read when building
	 * codeMessage.
	 */
	private int currentTimer;
	private Button mBtn_back;
	private Button btn_back;
	private TextView mshowText;
	private Button btn_chongzhi;
	/**
	 * True while a purchase request is outstanding, so that mHandler can tell purchase errors from
	 * send-code errors.
	 */
	private boolean isRequestBuy;
	/**
	 * Message code for a successful purchase, chosen apart from the 101/102 countdown codes and
	 * the Constants codes handled in mHandler.
	 */
	private final int BUYSUC = 888;
	private int seconds = 60;
	private String daddres;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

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
		// Layout inflation comes first because initView looks up views in it. The Intent extras
		// must all be present: buymoney and zhengDeInfo are used without null checks.
		inflateLaout(this, R.layout.act_zhengde_zhifu, ZhengDeZhiFu.class.getSimpleName());
		context=this;
		zhengDeInfo = (ZhengDeInfo) getIntent().getSerializableExtra("zhengDeInfo");
		buymoney = getIntent().getStringExtra("buymoney");
		orderId = getIntent().getStringExtra("orderId");
		proposalNo=getIntent().getStringExtra("proposalNo");
		daddres = getIntent().getStringExtra("daddres");
		// Strips the currency unit so the bare number can be sent as the premium, e.g. "1000元"
		// becomes "1000"; the label adds the unit back for display.
		buymoney = buymoney.replace("元", "").trim();
		initView();
		
	}
	private void initView(){
		Utility.setTitle(this, "在线支付");
		liebiao=(LinearLayout) findViewById(R.id.list);
		listview=(MyListView) liebiao.findViewById(R.id.listview);
		listview.setAdapter(new BankInfoAdapter(this));
		zhanghao_edit=(EditText) findViewById(R.id.zhanghao_txt);
		xiaoyanma_edit=(EditText) findViewById(R.id.xiaoyanma_txt);
		zhanghao_txt=(EditText) findViewById(R.id.zhanghao_txt);
		name_txt=(TextView) findViewById(R.id.name_txt);
		toubaorenview=findViewById(R.id.toubaorenview);
		zhanghu_txt=(TextView) findViewById(R.id.zhanghu_txt);
		choosebank=(Spinner) findViewById(R.id.choosebank);
		jiaofeijinetv=(TextView) findViewById(R.id.jiaofeijinetv);
		jiaofeifangshitv=(TextView) findViewById(R.id.jiaofeifangshitv);
		humingtv=(TextView) findViewById(R.id.humingtv);
		checkbox=(CheckBox) findViewById(R.id.checkbox);
		shengmingtips=(TextView) findViewById(R.id.shengmingtips);
		idnum=(TextView) findViewById(R.id.idnum);
		phone=(TextView) findViewById(R.id.phone);
		group=(RadioGroup) findViewById(R.id.group);
		rbt1=(RadioButton) findViewById(R.id.rbt1);
		rbt2=(RadioButton) findViewById(R.id.rbt2);
		submit=(Button) findViewById(R.id.submit);
		btn_back=(Button) findViewById(R.id.btn_back);
		backbtn=(Button) findViewById(R.id.backbtn);
		linear0=(LinearLayout) findViewById(R.id.linear0);
		linear0_txt=(LinearLayout) findViewById(R.id.linear0_txt);
		linear2=(LinearLayout) findViewById(R.id.linear2);
		linear3=(LinearLayout) findViewById(R.id.linear3);
		xiaoyanma_btn=(Button) findViewById(R.id.xiaoyanma_btn);
		submit.setOnClickListener(this);
		backbtn.setOnClickListener(this);
		backbtn.setOnClickListener(this);
		zhanghu_txt.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		xiaoyanma_btn.setOnClickListener(this);
		linear0.setOnClickListener(this);
		jiaofeijinetv.setText(buymoney+"元");
		jiaofeifangshitv.setText("授权转账支付");
		humingtv.setText(zhengDeInfo.getName());
		idnum.setText(zhengDeInfo.getIdnum());
		phone.setText(zhengDeInfo.getPhone());
		shengmingtips.setText("1.投保人同意授权本公司通过第三方代收代付企业从投保人账户中扣取保险合同约定的各期所应交纳的保险费\n" +
				"2.投保人保证此账号有足够的金额支付应交保险费，若因账户存款余额不足造成转账不成功，致合同不能成立或不能持续有效，因此引起的责任概由投保人承担（为避免清户，账户中余额要始终保持＞10元）。\n" +
				"3.投保人同意本公司将多收的保险费及因延期承保、撤销投保申请、撤单、退保等引起的退费，通过投保人提供的该账户返还给投保人。\n" +
				"4.投保人因故结清该账户，应重新开立账户，并及时通知本公司进行变更。\n" +
				"5.如因银行系统原因保费划账不成功，造成合同未成立，本公司不承担责任。");
		// Must run before the spinner listener and the preselection loop below, which both read
		// data and data2.
		getBankData();
		String[] strs1=new String[]{"上海浦东发展银行","中国光大银行","中国工商银行","平安银行","中国农业银行","中国建设银行","中国银行","招商银行","中国邮政储蓄银行","兴业银行","中国民生银行","华夏银行","中信银行"};
		MySpinnerAdapter adapter1=new MySpinnerAdapter(context, R.layout.my_spinner_item, strs1);
		choosebank.setPrompt("请选择银行");
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		choosebank.setAdapter(adapter1);
		choosebank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Maps position to name through data and name to code through data2. Because both
				// lists share one order, position 5 gives the sixth name and the sixth code.
				String bankName = data.get(position).get("bankName").toString();
				bankCode = data2.get(bankName);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		name_txt.setText(zhengDeInfo.getName());
		// This local variable shadows the field. It only picks the spinner row, and the field is
		// then filled by the selection listener.
		String bankCode = getIntent().getStringExtra("bankCode");
		if(!TextUtils.isEmpty(bankCode)) {
			// Counts entries in data2's insertion order until the code matches. A code equal to
			// the sixth value stops with i = 5 and selects spinner row 5. A code that matches
			// nothing leaves the default selection.
			Iterator it = data2.entrySet().iterator();
			int i = 0;
			while(it.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
				String value = entry.getValue();
				if(value.equals(bankCode)) {
					choosebank.setSelection(i);
					break;
				}
				i++;
			}
			// The account number is prefilled only when a bank code was passed along with it.
			String cardCode = getIntent().getStringExtra("cardCode");
			zhanghao_txt.setText(cardCode);
		}
	}
	
	/**
	 * Builds the two parallel bank tables: data2 for name-to-code lookup and data for
	 * position-to-name lookup. The order of entries in data2, data and the spinner's string array
	 * in initView must stay identical, or a selected row would resolve to the wrong code.
	 */
	private List<Map<String,Object>> getBankData(){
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
		Map<String,Object> map1 =new HashMap<String, Object>();
		map1.put("bankName", "上海浦东发展银行");
		data.add(map1);
		Map<String,Object> map2 =new HashMap<String, Object>();
		map2.put("bankName", "中国光大银行");
		data.add(map2);
		Map<String,Object> map3 =new HashMap<String, Object>();
		map3.put("bankName", "中国工商银行");
		data.add(map3);
		Map<String,Object> map4 =new HashMap<String, Object>();
		map4.put("bankName", "平安银行");
		data.add(map4);
		Map<String,Object> map5 =new HashMap<String, Object>();
		map5.put("bankName", "中国农业银行");
		data.add(map5);
		Map<String,Object> map6 =new HashMap<String, Object>();
		map6.put("bankName", "中国建设银行");
		data.add(map6);
		Map<String,Object> map7 =new HashMap<String, Object>();
		map7.put("bankName", "中国银行");
		data.add(map7);
		Map<String,Object> map8 =new HashMap<String, Object>();
		map8.put("bankName", "招商银行");
		data.add(map8);
		Map<String,Object> map9 =new HashMap<String, Object>();
		map9.put("bankName", "中国邮政储蓄银行");
		data.add(map9);
		Map<String,Object> map10 =new HashMap<String, Object>();
		map10.put("bankName", "兴业银行");
		data.add(map10);
		Map<String,Object> map11 =new HashMap<String, Object>();
		map11.put("bankName", "中国民生银行");
		data.add(map11);
		Map<String,Object> map12 =new HashMap<String, Object>();
		map12.put("bankName", "华夏银行");
		data.add(map12);
		Map<String,Object> map13 =new HashMap<String, Object>();
		map13.put("bankName", "中信银行");
		data.add(map13);
		return data;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Mirrors the countdown states of mHandler. View ids come from resources, so these numeric
		// cases are not reached by normal clicks.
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
			// Each section click flips its flag and shows or hides the related view; the linear0
			// case swaps between the summary row and the full detail view.
			case R.id.linear2:
				if (!linear2B) {
					linear2B=true;
					shengmingtips.setVisibility(View.VISIBLE);
				}else{
					linear2B=false;
					shengmingtips.setVisibility(View.GONE);
				}
				break;
			case R.id.linear3:
				if (!linear3B) {
					linear3B=true;
					liebiao.setVisibility(View.VISIBLE);
				}else{
					linear3B=false;
					liebiao.setVisibility(View.GONE);
				}
				break;
			case R.id.linear0:
				if (!linear0B) {
					linear0B=true;
					toubaorenview.setVisibility(View.GONE);
					linear0_txt.setVisibility(View.VISIBLE);
				}else{
					linear0B=false;
					toubaorenview.setVisibility(View.VISIBLE);
					linear0_txt.setVisibility(View.GONE);
				}
				break; 
			case R.id.submit:
				// Checks run in order and stop at the first failure: bank chosen, account entered,
				// code entered, code equal to the one received, then the agreement checkbox.
				if(TextUtils.isEmpty(bankCode)) {
					ShowMessage.displayToast(context, "请点击返回键重新进入该界面");
					break;
				}
				if(TextUtils.isEmpty(zhanghao_txt.getText().toString())) {
					ShowMessage.displayToast(context, "缴费账户账号不能为空");
					break;
				}
				if("".equals(xiaoyanma_edit.getText().toString())){
					ShowMessage.displayToast(context, "验证码不能为空");
				}else{
					if (!xiaoyanma_edit.getText().toString().equals(validateCode)) {
						ShowMessage.displayToast(context, "验证码不正确，请核对");
					}else{
						if (!checkbox.isChecked()) {
							ShowMessage.displayToast(context, "请同意以上告知和声明");
						}else{
							getBuyProduct();
						}
					}
				}
				break;
			case R.id.xiaoyanma_btn:
				if(TextUtils.isEmpty(bankCode)) {
					ShowMessage.displayToast(context, "请点击返回键重新进入该界面");
					break;
				}
				if(TextUtils.isEmpty(zhanghao_txt.getText().toString())) {
					ShowMessage.displayToast(context, "缴费账户账号不能为空");
					break;
				}
				// Both the bank and the account must be present, because getSendCodeJsonString
				// puts them into the request.
				if (!CheckNetWork.isNetWork(context)) {
					ShowMessage.displayToast(context, "网络异常请检测网络!");
					break;
				}
				// The countdown starts before the request goes out, so the button is locked even
				// if the reply is slow or fails.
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
	 * Cancels any earlier Timer so that repeated starts never run two countdowns at once. Each
	 * tick runs on the Timer thread and hands UI work to mHandler. With seconds = 60, the first
	 * tick after 1 s sends 101 with 59 left, and the sixtieth tick reaches 0, stops the timer and
	 * sends 102 to re-enable the button.
	 */
	private void calcuteTime() {
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		currentTimer = seconds;
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				currentTimer --;
				if(currentTimer == 0) {
					timer.cancel();
					codeMessage = "重新发送验证码";
					mHandler.sendEmptyMessage(102);
				} else {
					codeMessage = currentTimer+"秒后重新发送";
					mHandler.sendEmptyMessage(101);
				}
			}
		};
		// The initial delay of 1000 ms means the first displayed value is 59, not 60.
		timer.schedule(task,1000,1000);
	}
	
	/**
	 * Created on the thread that builds the activity, so handleMessage runs on the UI thread. This
	 * is why the Timer and the HTTP callbacks report through messages instead of touching views
	 * themselves.
	 */
	private Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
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
			// Sent after a code arrives. It restores the normal clickable look right away, and the
			// running countdown then overrides it on its next tick with 101.
			case Constants.LOAD_DATA:
				xiaoyanma_btn.setBackgroundResource(R.drawable.new_button_selector);
				xiaoyanma_btn.setFocusable(true);
				xiaoyanma_btn.setClickable(true);
				break;
			case Constants.NET_ERROR:
				// During a purchase an error only shows a toast and clears the flag. Otherwise the
				// failure came from the send-code request, and both buttons are disabled.
				if (isRequestBuy) {
					isRequestBuy = false;
					ShowMessage.displayToast(context, "网络异常请检测网络!");
					break;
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
					break;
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
			// Shows the message that the callbacks stored in HttpConstants.errorInfo before
			// sending FAIL, with a prefix chosen by isRequestBuy.
			case Constants.FAIL:
				if (isRequestBuy) {
					isRequestBuy = false;
					ShowMessage.displayToast(context, "购买失败！" + HttpConstants.errorInfo);
				} else {
					ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				}
				break;
			// Opens the main screen with a marker extra and closes this one, so returning to the
			// paid form through Back is not possible.
			case BUYSUC:
				Intent intent = new Intent(context, MainNewActivity.class);
				intent.putExtra("fromSimu", "fromSimu");
				context.startActivity(intent);
				finish();
				break;
			}
		};
	};
	/**
	 * Does nothing when offline; onClick has already checked the network, but the countdown
	 * started there keeps running either way.
	 */
	private void getVerificationCode() {
		if(CheckNetWork.isNetWork(context)){

			HttpRequestAsynTask requestAsynTask=new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					// An empty result string stands for a network failure, and a null parse result
					// stands for a data error. Only resultCode "1" counts as success.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						valresponse=JsonUtil.readValue(result, ZhengDeValidateCodeResponse.class);
						if(valresponse==null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							if("1".equals(valresponse.getResultCode())){
								// Stores the code for later comparison by submit; a new request
								// replaces any earlier code.
								validateCode = valresponse.getResponseObject().getValidateCode();
								ShowMessage.displayToast(context, "验证码发送成功,请注意查收！");
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							}else{
								ShowMessage.displayToast(context, "验证码发送失败，请重新再试！");
								HttpConstants.errorInfo = valresponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			requestAsynTask.execute("http://wx.portal.example/api/operateZhengDe",getSendCodeJsonString());
		}

	}
	/**
	 * Sets isRequestBuy before sending, so that any error message reaching mHandler is treated as
	 * a purchase error.
	 */
	private void getBuyProduct() {
		if(CheckNetWork.isNetWork(context)){
			isRequestBuy = true;

			HttpRequestAsynTask requestAsynTask=new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result"+result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						orderIdResponse=JsonUtil.readValue(result, OrderIdResponse.class);
						if(orderIdResponse==null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							// Success leads to BUYSUC. Failure stores the server's error message
							// first, because the FAIL handler reads it from
							// HttpConstants.errorInfo.
							if("1".equals(orderIdResponse.getResultCode())){
								orderIdResponse.getResponseObject().getProposalNo();
								mHandler.sendEmptyMessage(BUYSUC);
							}else{
								HttpConstants.errorInfo = orderIdResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			requestAsynTask.execute("http://wx.portal.example/api/operateZhengDe",getBuyjsonString());
		}
	}
	/**
	 * Builds the send-code body, operation type "1", from stored preferences, the order id, the
	 * selected bank code and the typed account number.
	 */
	private String getSendCodeJsonString() {
		ZhengDeSendCodeRequest request=new ZhengDeSendCodeRequest();
		request.setOperateType("1");
		ZhengDeSendCodeRequestBean bean=new ZhengDeSendCodeRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context,"uid"));
		bean.setSource(SharedPreferencesOper.getString(context, "product_source")); 
		bean.setProductCode(SharedPreferencesOper.getString(context, "product_code")); 
		bean.setOrderId(orderId);
		bean.setBankCode(bankCode);
		bean.setCardType("01");
		bean.setCardCode(zhanghao_txt.getText().toString());
		request.setRequestObject(bean);
		Log.i("TAG","send code request built");
		return JsonUtil.getJson(request);
	}
	/**
	 * Builds the purchase body, operation type "2". The buyer fields come from zhengDeInfo, and
	 * the premium, order and proposal numbers come from the Intent. The bank, account and code
	 * come from the current inputs, so they reflect the screen at submit time.
	 */
	private String getBuyjsonString() {
		ZhengDeBuyRequest request=new ZhengDeBuyRequest();
		request.setOperateType("2");
		ZhengDeBuyRequestBean bean=new ZhengDeBuyRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setUserName(zhengDeInfo.getName());
		bean.setSource(zhengDeInfo.getProductSource()); //渠道
		bean.setProductCode(zhengDeInfo.getProductCode());
		bean.setProductName(zhengDeInfo.getProductName());
		bean.setOrderId(orderId);
		bean.setProposalNo(proposalNo);   //商家订单号
		bean.setHolderName(zhengDeInfo.getName());
		bean.setHolderCardType("1");
		bean.setHolderCardNo(zhengDeInfo.getIdnum());
		bean.setTotalPremium(buymoney);   //保费
		bean.setBankCode(bankCode); //支付银行编码
		bean.setCardType("01");
		bean.setCardCode(zhanghao_txt.getText().toString());
		bean.setHolderMobile(zhengDeInfo.getPhone());
		// Sends the code as typed; submit has already required it to equal validateCode.
		bean.setValidateCode(xiaoyanma_edit.getText().toString());
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}
}
