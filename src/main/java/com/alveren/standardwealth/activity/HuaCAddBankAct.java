/*
 * Runs the add-bank-card screen. On start it fetches the list of bankable cards and the province
 * list, fetches cities each time a province is picked, can send an SMS verification code, and
 * finally submits the bind request. Every network call runs in an HttpRequestAsynTask. Its
 * callback parses the JSON reply into a field and posts a message code to mHandler, which fills
 * the spinners, shows toasts or closes the screen. The spinner listeners keep the chosen codes in
 * bankNo, provinceNo and cityNo. The isLoadProvince flag decides whether the shared province/city
 * request and its reply are treated as provinces or as cities.
 */
package com.alveren.standardwealth.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.bean.HCBandCardBean;
import com.alveren.standardwealth.bean.HCBandCardBeanRequest;
import com.alveren.standardwealth.bean.HCBandCardCityBean;
import com.alveren.standardwealth.bean.HCBandCardProvinceBean;
import com.alveren.standardwealth.bean.HCBandCardResponseBeanResponse;
import com.alveren.standardwealth.bean.HCBandCardResponseModel;
import com.alveren.standardwealth.bean.HCCanBandCardBean;
import com.alveren.standardwealth.bean.HCCanBandCardResponse;
import com.alveren.standardwealth.bean.HCChooseCityRequest;
import com.alveren.standardwealth.bean.HCChooseCityRequestBean;
import com.alveren.standardwealth.bean.HCSendCodeBean;
import com.alveren.standardwealth.bean.HCSendCodeRequest;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import com.alveren.standardwealth.common.Constants;

public class HuaCAddBankAct extends CenterBaseActivity implements View.OnClickListener{

	private Context context;
	private Button back; //返回按钮
	private EditText edit1;//银行账号
	private EditText edit2;//交易密码
	private Spinner spinner1;//选择银行
	private Spinner spinner2;//选择省
	private Spinner spinner3;//选择市
	private TextView forget;//忘记密码
	private MySimpleAdapter adapter1;
	private MySimpleAdapter adapter2;
	private MySimpleAdapter adapter3;
	private RelativeLayout yanzhengmarl;//验证码
	private TextView showphonetv;
	private TextView mshowText;
	/**
	 * Filled from the server reply in the same order as maps1, so a spinner1 position indexes
	 * straight into this list to get the bank code.
	 */
	private List<HCCanBandCardBean> cardList=new ArrayList<HCCanBandCardBean>();
	/**
	 * Private message codes handled by mHandler next to the Constants codes; 101 and 102 are the
	 * countdown codes.
	 */
	private final int LOADCITY=1001;
	private final int BANDCARD=10002;
	private HCCanBandCardResponse canBandCardResponse;
	private List<Map<String, Object>> maps1=new ArrayList<Map<String,Object>>();
	private List<Map<String, Object>> maps2=new ArrayList<Map<String,Object>>();
	private List<Map<String, Object>> maps3=new ArrayList<Map<String,Object>>();	
	/**
	 * An empty string means nothing is selected yet; onClick refuses to submit while bankNo or
	 * cityNo is empty.
	 */
	private String bankNo="";
	private String provinceNo="";
	private String cityNo="";
	private HCBandCardResponseModel bandCardResponse;
	private HCBandCardResponseBeanResponse bandCardResponseBeanResponse;
	private List<HCBandCardProvinceBean> bandCardProvinceBeans=new ArrayList<HCBandCardProvinceBean>();
	private List<HCBandCardCityBean> bandCardCityceBeans=new ArrayList<HCBandCardCityBean>();
	/**
	 * False until the first LOADCITY reply arrives. While false, requests ask for provinces (query
	 * type 1) and the reply fills spinner2. Once true, requests ask for cities (query type 2) and
	 * the reply fills spinner3.
	 */
	private boolean isLoadProvince;
	private EditText yanzhengma;
	private ResponseCommonHead sendCodeResponse;
	private Button sendyanzhengma;
	private String codeMessage;
	private Button btn1;
	/**
	 * Length of the resend countdown in one-second ticks; currentTimer counts down from this
	 * value.
	 */
	private int seconds=60;
	private Timer timer;
	private int currentTimer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	@Override
	protected void onDestroy() {
		// Stops the countdown thread and drops queued messages so no handler code touches views
		// after the activity is gone.
		if(timer!=null){
			timer.cancel();
		}
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	@Override
	protected void initBody() {
		
		// Set before initView because initView reads preferences and builds adapters through this
		// context.
		context=this;
		inflateLaout(this, R.layout.act_huac_addbank, "HuaCAddBankAct");
		initView();
	}
	
	private void initView() {
		
		Utility.setTitle(this, "添加银行卡");
		edit1 = (EditText) findViewById(R.id.edit1);
		edit2 = (EditText) findViewById(R.id.edit2);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		spinner3 = (Spinner) findViewById(R.id.spinner3);
		forget= (TextView) findViewById(R.id.forget);
		yanzhengmarl= (RelativeLayout) findViewById(R.id.yanzhengmarl);
		showphonetv= (TextView) findViewById(R.id.showphonetv);
		btn1=(Button) findViewById(R.id.submit);
		sendyanzhengma=(Button) findViewById(R.id.sendyanzhengma);
		sendyanzhengma.setOnClickListener(this);
		yanzhengma=(EditText) findViewById(R.id.yanzhengma);
		btn1.setOnClickListener(this);
		forget.setOnClickListener(this);
		showphonetv.setText("手机号:"+SharedPreferencesOper.getString(context, "mobile"));
		//客户类型为2时不需要手机验证码
		if("2".equals(SharedPreferencesOper.getString(context, "custType"))){
			showphonetv.setVisibility(View.GONE);
			yanzhengmarl.setVisibility(View.GONE);
		}
		// The two requests run independently and write different fields, so their replies may
		// arrive in either order.
		initData();
		initData2();//加载省份
		
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter rows were built from cardList in order, so position maps directly to
				// the matching bean.
				bankNo=cardList.get(position).getCodeId();//选择的银行类别编号
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}
		});
		
		spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Every province choice sends a new city request. Because isLoadProvince is
				// already true by then, the request asks for the cities of provinceNo.
				provinceNo=bandCardProvinceBeans.get(position).getProvince_no();
				initData2();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}
		});
		
		spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Reads from the list that backs the current spinner3 adapter, which is replaced
				// on each city reply.
				cityNo=bandCardCityceBeans.get(position).getCity_no();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}
		});
		
	}
	
	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			this.finish();
		}else if (v.equals(btn1)) {
			// Checks run in order: selections, account number, password, then the SMS code for
			// non-type-2 customers. Only the first failing check shows a toast.
			if("".equals(bankNo)||"".equals(cityNo)){
				ShowMessage.displayToast(context, "请返回重新进入该界面");
			}else if("".equals(edit1.getText().toString().trim())){
				ShowMessage.displayToast(context, "请输入银行账号");
			}else if("".equals(edit2.getText().toString().trim())){
				ShowMessage.displayToast(context, "请设置交易密码");
			}else{
				if(!"2".equals(SharedPreferencesOper.getString(context, "custType"))){
					if("".equals(yanzhengma.getText().toString().trim())){
						ShowMessage.displayToast(context, "请输入验证码");
					}else{
						initData3();//绑定用户的银行卡
					}
				}else{
					initData3();//绑定用户的银行卡
				}
			}
		}else if (v.equals(forget)) {
			Intent in =new Intent();
			in.setClass(context, HuaChuangForgetPswAct.class);
			startActivity(in);
		} else if (v.equals(sendyanzhengma)) {
			// The phone number comes from preferences, not from the screen, so a bad stored number
			// blocks sending until it changes.
			String phoneStr =SharedPreferencesOper.getString(context, "mobile");
			if(!Utility.isMobile(phoneStr)){
				ShowMessage.displayToast(context, "手机格式不正确!");
			}else if("".equals(bankNo)){
				ShowMessage.displayToast(context, "请返回重新进入该界面");
			}else if("".equals(edit1.getText().toString().trim())){
				ShowMessage.displayToast(context, "请填写银行卡账号");
			}else{
				// The countdown starts only with a network connection, matching sendCode, which
				// sends nothing without one.
				if (CheckNetWork.isNetWork(this)) {
					calcuteTime();//开启定时器计时
				}
				sendCode();
			}
		}
	}
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		// Runs on the main thread, so timer and request callbacks post codes here instead of
		// touching views themselves.
		public void handleMessage(Message msg) {
			switch(msg.what){
			case Constants.LOAD_DATA: //加载可绑定的银行卡
				// If the reply has no cards, spinner1 gets no adapter and bankNo stays empty,
				// which blocks both the code request and the submit.
				cardList=canBandCardResponse.getResponseObject().getCardList();
					
					if(cardList!=null&&cardList.size()>0){
						for (int i = 0; i < cardList.size(); i++) {
							Map<String, Object> cardMap=new HashMap<String, Object>();
							cardMap.put("cardname", cardList.get(i).getCodeDesc());
							maps1.add(cardMap);
						}
						
						adapter1 = new MySimpleAdapter(context, maps1,R.layout.citys_item2,
								new String[]{"cardname"},new int[]{R.id.name});
						spinner1.setAdapter(adapter1);
					}	
				break;
				
			case LOADCITY:
				// The first LOADCITY reply is the province list; later ones are city lists.
				// Setting the adapter lets spinner2 report a selection, which starts the first
				// city request.
				if(!isLoadProvince){
					isLoadProvince=true;
					bandCardProvinceBeans=bandCardResponse.getResponseObject().getProvinces();
					if(bandCardProvinceBeans!=null&&bandCardProvinceBeans.size()>0){
						for (int i = 0; i < bandCardProvinceBeans.size(); i++) {
							Map<String, Object> proviceMap=new HashMap<String, Object>();
							proviceMap.put("provicename", bandCardProvinceBeans.get(i).getProvince_name());
							maps2.add(proviceMap);
						}
						
						adapter2 = new MySimpleAdapter(context, maps2,R.layout.citys_item2,
								new String[]{"provicename"},new int[]{R.id.name});
						spinner2.setAdapter(adapter2);
					}
				}else{
					// A null city list is replaced with an empty one so the adapter below still
					// gets built, leaving spinner3 empty.
					bandCardCityceBeans=bandCardResponse.getResponseObject().getCitys();
					if(bandCardCityceBeans==null){
						bandCardCityceBeans=new ArrayList<HCBandCardCityBean>();
					}
					// Clears the old province's rows and city code so a stale city cannot be
					// submitted. cityNo stays empty until spinner3 reports a new selection.
					maps3.clear();
					cityNo="";
					if(bandCardCityceBeans.size()>0){
						for (int i = 0; i < bandCardCityceBeans.size(); i++) {
							Map<String, Object> cityMap=new HashMap<String, Object>();
							cityMap.put("cityname", bandCardCityceBeans.get(i).getCity_name());
							maps3.add(cityMap);
						}
					}
					adapter3 = new MySimpleAdapter(context, maps3,R.layout.citys_item2,
							new String[]{"cityname"},new int[]{R.id.name});
					spinner3.setAdapter(adapter3);
				}
				break;
				
			case BANDCARD:
				ShowMessage.displayToast(context, "绑定银行卡成功！");
				finish();
				
				break;
				
			case Constants.NET_ERROR:
				ShowMessage.displayToast(HuaCAddBankAct.this, "网络异常请检测网络!");
				break;
				
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(HuaCAddBankAct.this, "数据解析出错!");
				break;

			case Constants.FAIL:// 服务端返回的错误信息
				// The error text is read from the shared static field that the request callback
				// sets just before it posts FAIL.
				ShowMessage.displayToast(HuaCAddBankAct.this,"提示"+ HttpConstants.errorInfo);
				break;
				
			// Countdown tick: the button is disabled and shows the remaining seconds held in
			// codeMessage.
			case 101:
				sendyanzhengma.setBackgroundResource(R.drawable.loan_btnbgoff);
				sendyanzhengma.setFocusable(false);
				sendyanzhengma.setClickable(false);
				sendyanzhengma.setText(codeMessage);
				break;
			// Countdown finished: the button is enabled again with the resend text.
			case 102:
				sendyanzhengma.setBackgroundResource(R.drawable.loan_btnbgon);
				sendyanzhengma.setFocusable(true);
				sendyanzhengma.setClickable(true);
				sendyanzhengma.setText(codeMessage);
				break;
			}
		};
	};
	
	/**
	 * 初始化数据(得到可绑定的银行卡)
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {

				@Override
				protected void doPostExecute(String result) {
					// An empty result is treated as a network failure, a reply that cannot be
					// parsed as a data error, and any result code other than "1" as a server
					// error.
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						canBandCardResponse =JsonUtil.readValue(result, HCCanBandCardResponse.class);
						if(canBandCardResponse==null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							if("1".equals(canBandCardResponse.getResultCode())){
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							}else{
								HttpConstants.errorInfo = canBandCardResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

			};
			task.execute(new String[] { "http://app.service.example/api/getCardList?param=" });	
		}
	}
	
	private void calcuteTime() {
		// Cancelling any earlier timer keeps a single countdown when the code is requested again.
		if(timer!=null){
			timer.cancel();
		}
		timer=new Timer();
		currentTimer=seconds;
		TimerTask task=new TimerTask() {
			@Override
			public void run() {
				// For example, with seconds at 60 the first tick after one second leaves 59 and
				// shows "59秒后重新发送". The sixtieth tick reaches 0, cancels the timer and posts 102.
				currentTimer--;
				if(currentTimer==0){
					timer.cancel();
					codeMessage="重新发送验证码";
					mHandler.sendEmptyMessage(102);
				}else{
					codeMessage=currentTimer+"秒后重新发送";
					mHandler.sendEmptyMessage(101);
				}
			}
		};
		// The first tick comes after one second and the next ones every second after that, on the
		// Timer's own thread.
		timer.schedule(task, 1000,1000);
	}
	
	/**
	 * 绑定银行卡
	 */
	private void initData3() {
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {

				@Override
				protected void doPostExecute(String result) {
					// Same reply handling as the other requests, except that success posts
					// BANDCARD, which toasts and closes the screen.
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						bandCardResponseBeanResponse =JsonUtil.readValue(result, HCBandCardResponseBeanResponse.class);
						if(bandCardResponseBeanResponse==null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							if("1".equals(bandCardResponseBeanResponse.getResultCode())){
								mHandler.sendEmptyMessage(BANDCARD);
							}else{
								HttpConstants.errorInfo = bandCardResponseBeanResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

			};
			task.execute(new String[] { "https://app.service.example/api/bindCard?param="+getbandCardJsonString() });	
		}
	}
	
	/**
	 * The field values are read when the URL is built, so they match what onClick just validated.
	 */
	private String getbandCardJsonString() {
		HCBandCardBeanRequest request=new HCBandCardBeanRequest();
		// Terminal type "3" is also sent with the code request.
		request.setTerminalType("3");
		HCBandCardBean param=new HCBandCardBean();
	
		param.setCustomerType(SharedPreferencesOper.getString(context, "custType"));
		param.setUserId(SharedPreferencesOper.getString(context, "uid"));
		param.setPassword(edit2.getText().toString());
		param.setBankNo(bankNo);
		param.setBankAccount(edit1.getText().toString());
		// Phone and code are left out for customer type "2", the same case in which initView hides
		// their fields.
		if(!"2".equals(SharedPreferencesOper.getString(context, "custType"))){
			param.setPhone(SharedPreferencesOper.getString(context, "mobile"));
			param.setCode(yanzhengma.getText().toString());
		}
		param.setProvinceNo(provinceNo);
		param.setCityNo(cityNo);
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}
	
	private String getsendCodeJsonString() {
		HCSendCodeRequest request =new HCSendCodeRequest();
		HCSendCodeBean bean=new HCSendCodeBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setMobile(SharedPreferencesOper.getString(context, "mobile"));
		bean.setBankAccount(edit1.getText().toString());
		bean.setBankNo(bankNo);
		// The type is "02" when the caller passes hasBandCard as true and "01" otherwise,
		// including when the extra is missing.
		if(getIntent().getBooleanExtra("hasBandCard", false)){
			bean.setType("02");
		}else{
			bean.setType("01");
		}
		request.setRequestObject(bean);
		request.setTerminalType("3");
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	
	/**
	 * 发送验证码
	 */
	private void sendCode() {
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result"+result);
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						sendCodeResponse =JsonUtil.readValue(result, ResponseCommonHead.class);
						if(sendCodeResponse==null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							// A successful send only shows a toast; the countdown was already
							// started in onClick.
							if("1".equals(sendCodeResponse.getResultCode())){
								ShowMessage.displayToast(context, "验证码发送成功，请等待！");
							}else{
								HttpConstants.errorInfo = sendCodeResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

			};
			task.execute(new String[] { "http://app.service.example/api/hcSendCode?param="+getsendCodeJsonString() });	
		}
	}
	
	/**
	 * 初始化数据(获得省市)
	 */
	private void initData2() {
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result"+result);
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						bandCardResponse =JsonUtil.readValue(result, HCBandCardResponseModel.class);
						if(bandCardResponse==null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							// Both the province and the city replies post LOADCITY; the handler
							// uses isLoadProvince to tell them apart.
							if("1".equals(bandCardResponse.getResultCode())){
								mHandler.sendEmptyMessage(LOADCITY);
							}else{
								HttpConstants.errorInfo = bandCardResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

			};
			task.execute(new String[] { "http://app.service.example/api/getHCProvincesOrCitys?param="+getChooseCityJsonString()});	
		}
	}
	
	
	private String getChooseCityJsonString() {
		HCChooseCityRequest request =new HCChooseCityRequest();
		HCChooseCityRequestBean bean=new HCChooseCityRequestBean();
		// provinceNo is still empty on the first call, when only the province list is wanted.
		bean.setProvince_no(provinceNo);
		request.setRequestObject(bean);
		// The query type is read when the request is built, so it follows isLoadProvince as it
		// stands at that moment.
		if(!isLoadProvince){
			request.setQueryType("1");
		}else{
			request.setQueryType("2");
		}
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	
}
