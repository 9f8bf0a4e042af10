/*
 * Runs a shop-opening registration form: it loads a province and city list, checks each field as
 * it is typed, and confirms the username and mobile with the server. It sends an SMS code, then
 * submits the registration and logs in with the same username and password. The text watchers and
 * server callbacks share the isR1–isR5 flags, which the submit click checks in order. The Timer
 * countdown and the network callbacks report back through mHandler's message codes. On success the
 * login is chained: the store request calls login(), which posts SAVEINFO to save credentials and
 * open the main screen.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.bean.ChooseCityRequest;
import com.alveren.standardwealth.bean.ChooseCityRequestBean;
import com.alveren.standardwealth.bean.ChooseCityResponse;
import com.alveren.standardwealth.bean.ChooseCityResponseBean;
import com.alveren.standardwealth.bean.CityBean;
import com.alveren.standardwealth.bean.IsExistResponse;
import com.alveren.standardwealth.bean.RegistBean;
import com.alveren.standardwealth.bean.ShopCutStoreRequest;
import com.alveren.standardwealth.bean.ShopCutStoreRequestBean;
import com.alveren.standardwealth.bean.VerifyUserNameRequest;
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
import com.calrato.standardwealth.vo.request.LoginRequest;
import com.calrato.standardwealth.vo.request.VerifyMobileServletRequest;
import com.calrato.standardwealth.vo.request.domain.LoginRequestParam;
import com.calrato.standardwealth.vo.request.domain.VerifyMobileServletRequestParam;
import com.calrato.standardwealth.vo.response.LoginResponse;
import com.calrato.standardwealth.vo.response.SendMessageResponse;
import com.calrato.standardwealth.vo.response.domain.LoginResponseParam;
import com.calrato.standardwealth.vo.response.domain.SendMessageResponseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import com.alveren.standardwealth.common.Constants;

/**
 * Registration screen; layout setup is deferred to initBody, and every button, clear icon and link
 * click lands in onClick.
 */
public class ShopKeeperRegisterAty extends CenterBaseActivity implements
		View.OnClickListener{
	private Button button,sendyanzhengma;
	private EditText et1 ,et2,et3,et4,et5,et6;
	private Spinner  newregist_shi,newregist_provice;
	/**
	 * Rows for the province spinner; row 0 is always the placeholder, so row p>0 holds data index
	 * p-1 under "id".
	 */
	private ArrayList<Map<String, Object>> provinces = new  ArrayList<Map<String,Object>>();
	/**
	 * Rows for the city spinner, rebuilt by getCitys on every province selection; read by position
	 * in the city listener to set cityId.
	 */
	private ArrayList<Map<String, Object>> citys =new ArrayList<Map<String,Object>>();
	private  ChooseCityResponseBean bean;
	/**
	 * Province list from the region request; stays empty until that request succeeds, so getCitys
	 * only indexes it after getProvices has filled the spinner.
	 */
	private List<ChooseCityResponseBean> data=new ArrayList<ChooseCityResponseBean>();
	/**
	 * Shared by both spinners; each getProvices or getCitys call replaces it with a new adapter
	 * over provinces or citys.
	 */
	private MySimpleAdapter adapter2 ;
	private List<CityBean> citylists = new ArrayList<CityBean>();
	private ArrayList<Map<String, Object>> maps = new ArrayList<Map<String,Object>>();
	private Context context;
	private ChooseCityResponse mChooseCityResponse;
	private RadioGroup radioGroup;
	private CheckBox checkBox;
	private String cityId;
	/**
	 * Code returned by the SMS request; an empty value never equals a 6-character entry, so isR5
	 * stays false until a code arrives, and any edit of the mobile field clears it again.
	 */
	private String verificationCode="";
	/**
	 * Customer type sent with the registration; "1" matches the default radio choice, "2" is set
	 * by the other one.
	 */
	private String custType="1";
	/**
	 * Handler message code for a successful login, chosen to stay apart from 100–102 and the
	 * Constants codes.
	 */
	private final int SAVEINFO = 2828;
	private String edtip = "";
	/**
	 * Set by the login callback just before SAVEINFO is posted; the SAVEINFO branch reads it.
	 */
	private LoginResponseParam loginParam;
	/**
	 * At most one countdown runs: calcuteTime cancels any earlier timer before replacing it.
	 */
	private Timer timer;
	/**
	 * Written on the Timer thread and read by mHandler when it updates the send-code button.
	 */
	private String codeMessage;
	/**
	 * Seconds left in the countdown, reset from seconds on every successful code request.
	 */
	private int currentTimer;
	private TextView textView1, textView2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	/**
	 * Stops the countdown so the Timer thread posts no further 101/102 messages after the screen
	 * is gone.
	 */
	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Sets the context field before initView, because the region request and its error toasts use
	 * it.
	 */
	@Override
	protected void initBody() {
		context = ShopKeeperRegisterAty.this;
		inflateLaout(this, R.layout.aty_regist2, "ShopKeeperRegisterAty");
		Utility.setTitle(this, "我要开店");
		initView();
	}

	/**
	 * Binds the views and listeners, then starts the region request; the province spinner only
	 * fills once that request answers with message 100.
	 */
	private void initView() {

		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		et1 = (EditText) findViewById(R.id.et1);
		et2 = (EditText) findViewById(R.id.et2);
		et3 = (EditText) findViewById(R.id.et3);
		et4 = (EditText) findViewById(R.id.et4);
		et5 = (EditText) findViewById(R.id.et5);
		et6 = (EditText) findViewById(R.id.et6);
		newregist_provice=(Spinner) findViewById(R.id.newregist_provice);
		newregist_shi=(Spinner) findViewById(R.id.newregist_shi);
		checkBox=(CheckBox) findViewById(R.id.checkbox);
		button=(Button) findViewById(R.id.button);
		sendyanzhengma=(Button) findViewById(R.id.sendyanzhengma);
		button.setOnClickListener(this);
		sendyanzhengma.setOnClickListener(this);
		err1 = (TextView) findViewById(R.id.err1);
		err2 = (TextView) findViewById(R.id.err2);
		err3 = (TextView) findViewById(R.id.err3);
		err4 = (TextView) findViewById(R.id.err4);
		err5 = (TextView) findViewById(R.id.err5);
		div1 = (ImageView) findViewById(R.id.div1);
		div2 = (ImageView) findViewById(R.id.div2);
		div3 = (ImageView) findViewById(R.id.div3);
		div4 = (ImageView) findViewById(R.id.div4);
		div1.setOnClickListener(this);
		div2.setOnClickListener(this);
		div3.setOnClickListener(this);
		div4.setOnClickListener(this);
		// Keeps custType in step with the chosen radio button; other ids leave it unchanged.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.gerenrb:
					custType="1";
					break;
				case R.id.jigourb:
					custType="2";	
					break;

				default:
					break;
				}
				
			}
		});
		// Runs after the views are bound; its reply fills the province spinner through mHandler.
		existAeraCitys();
		// Username check. For example, typing "1": onTextChanged sets isR1 true, then
		// afterTextChanged sees a non-letter start, sets the error text and clears the field. The
		// clear re-enters this watcher with empty text, which shows err1 and resets isR1 to false.
		et1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.toString().length()>0){
					err1.setVisibility(View.INVISIBLE);
					isR1=true;
					div1.setVisibility(View.VISIBLE);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					err1.setVisibility(View.VISIBLE);
					isR1=false;
				}
				else{
					 // Only the first character is tested; String.matches needs the whole
					 // one-character string to match a single ASCII letter.
					 String str =s.toString().substring(0, 1);
					 String reg = "[a-zA-Z]";
					     if(!str.matches(reg)){  
					    	 err1.setText("请以字母开头");
					    	 et1.setText("");
					    	
					     }  
				}	
			}
		});
		// The server check of the username runs only when focus leaves a non-empty field, not on
		// every keystroke.
		et1.setOnFocusChangeListener( new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					if(!TextUtils.isEmpty(et1.getText().toString())){
						verifyUserName();	
						div1.setVisibility(View.GONE);
					}
					
				}	
			}
		});
		// Password length rule of 6 to 20 characters. onTextChanged can only set isR2 true;
		// afterTextChanged then resets it for lengths outside the range.
		et2.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.toString().length()>0){
					div2.setVisibility(View.VISIBLE);
				}
				if (s.toString().length() >= 6&&s.toString().length()<=20) {
					isR2=true;
					err2.setVisibility(View.INVISIBLE);
				}
			
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					err2.setVisibility(View.VISIBLE);
					err2.setText("密码不能为空");
					isR2=false;
				}
				// Also hits empty text, so for an empty field the "less than 6 characters" message
				// replaces the "cannot be empty" one set just above.
				if (s.toString().length() <6) {
					err2.setVisibility(View.VISIBLE);
					err2.setText("密码不能小于6个字符");
					isR2=false;
				}
				if (s.toString().length() >20) {
					err2.setVisibility(View.VISIBLE);
					err2.setText("密码不能大于20个字符");
					isR2=false;
				}
				
			}
		});
		et2.setOnFocusChangeListener( new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if(!hasFocus){
						div2.setVisibility(View.GONE);
						
					}	
				}
			});
		
		// Same 6–20 rule as the password, applied to the confirmation; the two values are compared
		// only on submit.
		et3.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.toString().length()>0){
					div3.setVisibility(View.VISIBLE);
				}
				if (s.toString().length() >= 6&&s.toString().length()<=20) {
					isR3=true;
					err3.setVisibility(View.INVISIBLE);
				}
			
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					err3.setVisibility(View.VISIBLE);
					err3.setText("确认密码不能为空");
					isR3=false;
				}
				if (s.toString().length() <6) {
					err3.setVisibility(View.VISIBLE);
					err3.setText("密码不能小于6个字符");
					isR3=false;
				}
				if (s.toString().length() >20) {
					err3.setVisibility(View.VISIBLE);
					err3.setText("密码不能大于20个字符");
					isR3=false;
				}	
			}
		});
		et3.setOnFocusChangeListener( new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if(!hasFocus){
						div3.setVisibility(View.GONE);
					}
				}
			});
		et4.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if(s.toString().length()>0){
						div4.setVisibility(View.VISIBLE);
					}
					// Any edit of the mobile invalidates the earlier check and the received code.
					// The code field must then change again before isR5 can be true.
					isR4=false;
					isR5=false;
					verificationCode="";
					// Format and server checks run only at exactly 11 characters. getVerifiyMobile
					// then decides, from the server reply, whether the number is free.
					if (s.toString().length() ==11) {
						if (!Utility.isMobile(s.toString())) {
							err4.setVisibility(View.VISIBLE);
							err4.setText("手机号码格式不正确");
							isR4=false;
						}else{
							isR4=true;
							getVerifiyMobile();
						}
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
						
	
				}
			});
		et4.setOnFocusChangeListener( new View.OnFocusChangeListener() {
					
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if(!hasFocus){
							div4.setVisibility(View.GONE);
						}
					}
				});
		et5.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						
						// Compared only at 6 characters; with 5 or 7 characters isR5 keeps its
						// previous value.
						if (s.toString().length() ==6) {
							if(s.toString().equals(verificationCode)){
								err5.setVisibility(View.INVISIBLE);
								isR5=true;
							}else{
								err5.setVisibility(View.VISIBLE);
								isR5=false;
							}
							
						}
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
						
					}
					
					@Override
					public void afterTextChanged(Editable s) {
							
		
					}
				});
	}
	/**
	 * One error label per validated field, shown or hidden by the watchers and server callbacks.
	 */
	private TextView err1,err2,err3,err4,err5; // 错误提示信息
	private ImageView div1,div2,div3,div4; // 清空输入按钮
	/**
	 * Per-field validity flags, in form order: username, password, confirmation, mobile, SMS code.
	 * The submit click tests them in that order.
	 */
	private boolean isR1,isR2,isR3,isR4,isR5;
   	
   	/**
   	 * Brings the Timer thread and the network callbacks back to the UI. It is created with no
   	 * explicit Looper, so it uses the thread that builds the activity.
   	 */
   	private Handler mHandler = new Handler() {
   		@Override
   		public void handleMessage(Message msg) {
   			switch (msg.what) {
   			// Posted after the region list is stored in data.
   			case 100:
   				getProvices();
   				break;
   			// Countdown tick: greys out and disables the send-code button and shows the seconds
   			// left.
   			case 101:
   				sendyanzhengma.setBackgroundResource(R.drawable.loan_btnbgoff);
   				sendyanzhengma.setFocusable(false);
   				sendyanzhengma.setClickable(false);
   				sendyanzhengma.setText(codeMessage);
   				break;
   			// Countdown finished: re-enables the button with the resend text; requestLayout lets
   			// the button resize for the longer label.
   			case 102:
   				sendyanzhengma.setBackgroundResource(R.drawable.loan_btnbgon);
   				sendyanzhengma.setFocusable(true);
   				sendyanzhengma.setClickable(true);
   				sendyanzhengma.setText(codeMessage);
   				sendyanzhengma.requestLayout();
   				break;
   			case Constants.NET_ERROR:
   				// 网络异常
   				ShowMessage.displayToast(context, "网络异常请检测网络!");
   				break;

   			case Constants.DATA_ERROR:
   				// 数据解析错误
   				ShowMessage.displayToast(context, "数据解析出错!");
   				break;

   			// The callback stores the server's message in HttpConstants.errorInfo before posting
   			// this code, so the toast shows it.
   			case Constants.FAIL:
   				// 服务端未通过
   				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
   				break;
   				
   			// Saves the mobile, password and login data, then opens the main screen.
   			case SAVEINFO:
   				
   				SharedPreferencesOper.setString(ShopKeeperRegisterAty.this, "mobile",et4.getText().toString());
   				SharedPreferencesOper.setString(ShopKeeperRegisterAty.this, "password", et2.getText().toString());
   				SharedPreferencesOper.saveLoginDataTo(ShopKeeperRegisterAty.this, loginParam);

   				// A null isOpenAccount leaves F.tishi unchanged.
   				if (loginParam.getIsOpenAccount() != null&&loginParam.getIsOpenAccount().equals("0")) {
   					F.tishi = true;
   				}
   				Intent intent = new Intent(context, MainNewActivity.class);
   				intent.putExtra("fromSimu", "fromSimu");
   				context.startActivity(intent);
   				// Closes the registration screen so Back does not return to the filled-in form.
   				finish();
					
					break;
   			default:
   				break;
   			}
   		}
   	};
   	
   	/**
   	 * Rebuilds the province rows with the placeholder first and attaches both spinner listeners.
   	 */
   	private void getProvices(){
   		provinces.clear();
		Map<String, Object> provincesm = new HashMap<String,Object>();
		// The "id" of -1 makes getCitys show only the city placeholder.
		provincesm.put("id", -1);
		provincesm.put("provinceName", "请选择");
		provincesm.put("provinceId", "-1");
		provinces.add(provincesm);
		
		for (int i = 0; i < data.size(); i++) {
			Map<String, Object> provincesmap = new HashMap<String, Object>();
			ChooseCityResponseBean prov = data.get(i);
			// Stores the index into data, not the province id. For example, spinner position 3
			// holds id 2, so getCitys reads data.get(2).
			provincesmap.put("id", i);
			provincesmap.put("provinceName", prov.getProvinceName());
			provincesmap.put("provinceId",prov.getProvinceId());
			provinces.add(provincesmap);
		}		
		adapter2 =new MySimpleAdapter(this, provinces, R.layout.citys_item,new String[]{"provinceName"},new int[]{R.id.name});
		newregist_provice.setAdapter(adapter2);
		// Each province selection rebuilds the city list; the initial selection at position 0
		// gives the placeholder city.
		newregist_provice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
				if (position==0) {
					int parent_ID = (Integer) provinces.get(position).get("id");
					getCitys(parent_ID);
				}else{
					int parent_ID = (Integer) provinces.get(position).get("id");
					getCitys(parent_ID);
				}
				
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		newregist_shi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
				// Takes the id from the row at the selected position; the placeholder row yields
				// "-11", which the submit click rejects.
				cityId=citys.get(position).get("cityId").toString();
					
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
   	}
   	/**
   	 * 地区城市查询
   	 */
   	private void existAeraCitys() {
   		// Without a network connection nothing is requested and the province spinner stays empty.
   		if (CheckNetWork.isNetWork(context)) {
   			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

   				@Override
   				protected void doPostExecute(String result) {
   					// An empty result string is treated as a network failure, as in every request
   					// callback in this file.
   					if ("".equals(result)) {
   						mHandler.sendEmptyMessage(Constants.NET_ERROR);
   						return;
   					}
   					mChooseCityResponse = JsonUtil.readValue(result,ChooseCityResponse.class);
   						if (mChooseCityResponse == null) {
   							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
   							return;
   						}
   						// Result code "1" means success throughout these callbacks; any other code
   						// sends the server message to the FAIL toast.
   						if ("1".equals(mChooseCityResponse.getResultCode())) {
   							data = mChooseCityResponse.getResponseObject().getData();
   							mHandler.sendEmptyMessage(100);
   						}else{
   							HttpConstants.errorInfo = mChooseCityResponse.getErrorMessage();
   							mHandler.sendEmptyMessage(Constants.FAIL);
   						}
   				}

   			};
   			// The request JSON goes in the query string rather than as a separate argument.
   			task.execute("http://wx.shopcloud.example/api/getExistAeraCity?param="+getCSJsonString());
   		}
   	}

   	/**
   	 * 校验用户是否重复
   	 */
   	private void verifyUserName() {
   		// Called when the username field loses focus while it is not empty.
   		if (CheckNetWork.isNetWork(context)) {
   			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

   				@Override
   				protected void doPostExecute(String result) {
   					if ("".equals(result)) {
   						mHandler.sendEmptyMessage(Constants.NET_ERROR);
   						return;
   					}
   					IsExistResponse existResponse = JsonUtil.readValue(
   							result, IsExistResponse.class);
   					if (existResponse == null) {
   						mHandler.sendEmptyMessage(Constants.DATA_ERROR);
   						return;
   					}
   					if ("1".equals(existResponse.getResultCode())) {

   						// A taken name disables the submit button; a free one enables it and hides
   						// the username error.
   						if ("1".equals(existResponse.getResponseObject()
   								.getIsExist())) {
   							err1.setVisibility(View.VISIBLE);
							err1.setText("用户名已存在");
							button.setClickable(false);
							button.setBackgroundResource(R.drawable.loan_btnbgoff);
   						}else{
   							button.setClickable(true);
							button.setBackgroundResource(R.drawable.new_button_selector);
							err1.setVisibility(View.INVISIBLE);
   						}
   					} else {
   						HttpConstants.errorInfo = existResponse
   								.getErrorMessage();
   						mHandler.sendEmptyMessage(Constants.FAIL);
   					}

   				}
   			
   			};
   			// Unlike the region request, the JSON is passed as a second argument to execute.
   			task.execute("http://wx.shopcloud.example/api/verifyUserName",getVerfiyJsonString());
   		}
   	}

   	/**
   	 * Builds the region-list request with an empty area id.
   	 */
   	private String getCSJsonString() {
   		ChooseCityRequest request = new ChooseCityRequest();
   		ChooseCityRequestBean bean = new ChooseCityRequestBean();
   		bean.setAreaId("");
   		request.setRequestObject(bean);
   		return JsonUtil.getJson(request);
   	}
   	
   	/**
   	 * Builds the username check from the current text of the username field.
   	 */
   	private String getVerfiyJsonString() {
   		VerifyUserNameRequest request = new VerifyUserNameRequest();
   		RegistBean bean = new RegistBean();
   		bean.setUserName(et1.getText().toString());
   		request.setRequestObject(bean);
   		Log.i("TAG", JsonUtil.getJson(request));
   		return JsonUtil.getJson(request);
   	}
   	/**
   	 * Fills citys for the given data index, or with just the placeholder for -1, then puts a new
   	 * adapter on the city spinner.
   	 */
   	private void getCitys(int parent_ID){
		citys.clear();
		adapter2.notifyDataSetChanged();
		if (parent_ID==-1){
			Map<String, Object> citym = new HashMap<String, Object>();
			citym.put("cityName", "请选择");
			citym.put("cityId", "-11");
			citym.put("id", "-11");
			citys.add(citym);
		}else{
			// parent_ID is an index into data, as stored by getProvices.
			bean  = data.get(parent_ID);
			citylists = bean.getCityList();
			for (int j = 0; j < citylists.size(); j++) {
				  Map<String, Object> citymap = new HashMap<String, Object>();
				  CityBean cityParam = citylists.get(j);
				  citymap.put("cityName", cityParam.getCityName());
				  citymap.put("cityId", cityParam.getCityId());
				  citymap.put("id", j);
				  citys.add(citymap);
			}
		}			
		// Replaces the shared adapter field; the province spinner keeps the adapter it was given.
		adapter2 =new MySimpleAdapter(this, citys, R.layout.citys_item,new String[]{"cityName"},new int[]{R.id.name});
		newregist_shi.setAdapter(adapter2);	
	}
   	/**
   	 * Length of the resend countdown, in timer ticks of one second.
   	 */
   	private int seconds =300;
   	/**
   	 * Runs the resend countdown on a Timer thread. Every tick posts 101, and the final tick posts
   	 * 102.
   	 */
   	private void calcuteTime() {
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// With seconds at 300, the first tick after 1 s shows 299. The 300th tick reaches
				// 0, cancels the timer and re-enables the button.
				currentTimer--;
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
		// Reset before scheduling, so a new code request always restarts from the full count.
		currentTimer = seconds;
		timer.schedule(task, 1000, 1000);
	}

   /**
    * 获取验证码
    */
   private void getVerificationCode() {
		
			// Called only after onClick has checked that the mobile is non-empty and well formed.
			if (CheckNetWork.isNetWork(context)) {
				HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

					@Override
					protected void doPostExecute(String result) {
						if ("".equals(result)) {
								mHandler.sendEmptyMessage(Constants.NET_ERROR);
							return;
						}
						SendMessageResponse response = JsonUtil.readValue(
								result, SendMessageResponse.class);

						if (response == null) {
								mHandler.sendEmptyMessage(Constants.DATA_ERROR);
							return;
						}
						if ("1".equals(response.getResultCode())) {
							SendMessageResponseParam sendMessageParam = response.getResponseObject();
							// Keeps the code so the code field can compare the user's entry on
							// this device. Only a successful reply starts the countdown.
							verificationCode=sendMessageParam.getCode();
								calcuteTime();
						} else {
							HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				};
				task.execute("http://wx.shopcloud.example/api/sendSmsMessage",getsendMsgJson());
			}
	}
   /**
    * 快捷开店
    */
   private void shortcutStore() {
		
			// Runs only after every submit check in onClick has passed.
			if (CheckNetWork.isNetWork(context)) {
				HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

					@Override
					protected void doPostExecute(String result) {
						Log.i("TAG", result);
						if ("".equals(result)) {
								mHandler.sendEmptyMessage(Constants.NET_ERROR);
							return;
						}
						ResponseCommonHead response = JsonUtil.readValue(
								result, ResponseCommonHead.class);

						if (response == null) {
								mHandler.sendEmptyMessage(Constants.DATA_ERROR);
							return;
						}
						if ("1".equals(response.getResultCode())) {
							if("1".equals(response.getResultCode())){
								
								// Logs in with the username and password just registered; the
								// toast shows while that request is in flight.
								login();
								ShowMessage.displayToast(context, "注册成功,正在登录");
							}
						} else {
							HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				};
				task.execute("https://wx.shopcloud.example/api/shortcutOpenStore",getkaidianJson());
			}
	}
   /**
    * 验证手机是否被注册
    */
   private void getVerifiyMobile() {
		
			// Triggered from the mobile watcher once 11 valid characters are entered.
			if (CheckNetWork.isNetWork(context)) {
				HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

					@Override
					protected void doPostExecute(String result) {
						Log.i("TAG", result);
						if ("".equals(result)) {
								mHandler.sendEmptyMessage(Constants.NET_ERROR);
							return;
						}
						ResponseCommonHead response = JsonUtil.readValue(
								result, ResponseCommonHead.class);

						if (response == null) {
								mHandler.sendEmptyMessage(Constants.DATA_ERROR);
							return;
						}
						// Success means the number is free: it enables the send-code and submit
						// buttons. isR4 was already set true by the watcher.
						if ("1".equals(response.getResultCode())) {
								err4.setVisibility(View.INVISIBLE);
								button.setClickable(true);
								button.setBackgroundResource(R.drawable.new_button_selector);
								sendyanzhengma.setClickable(true);
								sendyanzhengma.setBackgroundResource(R.drawable.new_button_selector);
						} else {
								// A taken number clears isR4 and disables both buttons. It also
								// sends the server message to the FAIL toast, on top of the inline
								// error.
								isR4=false;
								err4.setText("该手机号已注册");	
								err4.setVisibility(View.VISIBLE);
								sendyanzhengma.setClickable(false);
								sendyanzhengma.setBackgroundResource(R.drawable.loan_btnbgoff);
								button.setClickable(false);
								button.setBackgroundResource(R.drawable.loan_btnbgoff);
							HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				};
				task.execute("http://wx.shopcloud.example/api/verifyMobile",getVerifyMobileJson());
			}
	}
   /**
    * 登陆
    */
   	private void login() {
		// The last step of registration; success saves the session through SAVEINFO.
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {

				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
							mHandler.sendEmptyMessage(Constants.NET_ERROR);
						return;
					}
					LoginResponse loginResponse = JsonUtil.readValue(result,
							LoginResponse.class);
					if (loginResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						return;
					}
					if ("1".equals(loginResponse.getResultCode())) {
						// Stored before posting so the SAVEINFO branch can read it.
						loginParam = loginResponse.getResponseObject();
							mHandler.sendEmptyMessage(SAVEINFO);
					} else {
						HttpConstants.errorInfo = loginResponse
								.getErrorMessage();
						mHandler.sendEmptyMessage(Constants.FAIL);
					}
				}
			};
			task.execute("https://wx.shopcloud.example/api/login",getJsonString());
		}
	}
   	//登录请求
   	private String getJsonString() {
		
		// Uses the username and password fields, with the device id as terminal id, and the same
		// terminal type as the other requests.
		LoginRequest request = new LoginRequest();
		request.setTerminalType("3");
		
		LoginRequestParam params = new LoginRequestParam();
		params.setUsername(et1.getText().toString());
		params.setPassword(et2.getText().toString());
		params.setTerminalId(Utility.getImei(this));
		request.setRequestObject(params);
		return JsonUtil.getJson(request);
	}
   	//验证手机号
   	private String getVerifyMobileJson() {
		
   		VerifyMobileServletRequest request = new VerifyMobileServletRequest();
   		request.setTerminalType("3");
		
   		// Carries only the mobile; getsendMsgJson builds the same request type with more fields.
   		VerifyMobileServletRequestParam param = new VerifyMobileServletRequestParam();
		param.setMobile(et4.getText().toString());
		request.setRequestObject(param);
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
   	//快捷开店
   	private String getkaidianJson() {
		
		// Collects every form value plus custType and the selected cityId; the referrer mobile may
		// be empty, and onClick checks its format only when it is not.
		ShopCutStoreRequest request = new ShopCutStoreRequest();
		ShopCutStoreRequestBean bean = new ShopCutStoreRequestBean();
		bean.setCustType(custType);
		bean.setUserName(et1.getText().toString());
		bean.setPassword(et2.getText().toString());
		bean.setMobile(et4.getText().toString());
		bean.setRecomendMobile(et6.getText().toString());
		// cityId comes from the city spinner and has already been checked against empty and the
		// placeholder.
		bean.setAreaId(cityId);
		request.setTerminalType("3");
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}
   	//发送短信验证码

   	private String getsendMsgJson() {
   		// Reuses the mobile-check request type, adding the device IP and a type value for the SMS
   		// request.
   		VerifyMobileServletRequest request = new VerifyMobileServletRequest();
   		// 客户端类型
   		request.setTerminalType("3");
   		// 请求body体
   		VerifyMobileServletRequestParam param = new VerifyMobileServletRequestParam();
   		param.setMobile(et4.getText().toString());
   		param.setIp(Utility.getIp(context));
   		param.setType("1");
   		request.setRequestObject(param);
   		Log.i("TAG", JsonUtil.getJson(request));
   		return JsonUtil.getJson(request);
   	}
	/**
	 * Handles the protocol links, the send-code button, the submit button and the four clear
	 * icons.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xieyi1:
			Intent intent = new Intent(context, WebViewAty.class);
			intent.putExtra("title", "星河服务协议");
			String baseUrl = "http://wx.shopcloud.example/api/";
			String sUrl =baseUrl.substring(0, baseUrl.indexOf("api")-1);
			intent.putExtra("url", sUrl+"/xieyi");
			context.startActivity(intent);
			break;
		// Checks the mobile locally before asking for a code; the button is disabled during a
		// countdown or after a taken number, so clicks may not arrive then.
		case R.id.sendyanzhengma:
			String mobile = et4.getText().toString();
			if (TextUtils.isEmpty(mobile))
				ShowMessage.displayToast(context, "请填写手机号码");
			else if(!Utility.isMobile(mobile)) 
				ShowMessage.displayToast(context, "手机格式不正确"); 
			else 
				getVerificationCode();
			break;	
			
		// Stops at the first failing check, with one toast. The password comparison is made only
		// after both lengths are valid.
		case R.id.button:
			if(!isR1){
				ShowMessage.displayToast(context, "请输入用户名");
				return;
			}
			if(!isR2){
				ShowMessage.displayToast(context, "请输入密码");
				return;
			}
			if(!isR3){
				
				ShowMessage.displayToast(context, "请输入确认密码");
				return;
			}
			if(!et2.getText().toString().equals(et3.getText().toString())){
				ShowMessage.displayToast(context, "两次输入密码不一致");
				return;
			}
			if(!isR4){
				ShowMessage.displayToast(context, "请输入手机号码");
				return;
			}
			if(!isR5){
				
				ShowMessage.displayToast(context, "请输入验证码");
				return;
				}
			// "-11" 为"请选择"占位项
			if (TextUtils.isEmpty(cityId) || "-11".equals(cityId)){
				ShowMessage.displayToast(context, "请选择所在地");
				return;
			}
			// The referrer mobile is optional; only a non-empty value must pass the mobile format
			// check.
			if(!TextUtils.isEmpty(et6.getText().toString())){
				if(!Utility.isMobile(et6.getText().toString())){
					ShowMessage.displayToast(context, "推荐人手机格式不正确");
					return;	
				}
			}
			if(!checkBox.isChecked()){
				
				ShowMessage.displayToast(context, "请勾选并同意协议");
				return;	 
			}
				// Registration and then login run as chained network requests; nothing here blocks
				// a second tap while they run.
				shortcutStore();
			break;
		// Clearing the text re-runs that field's watcher, which resets its flag and shows its
		// error.
		case R.id.div1:
			et1.setText("");
			break;
		case R.id.div2:
			et2.setText("");
			break;
		case R.id.div3:
			et3.setText("");
			break;
		case R.id.div4:
			et4.setText("");
			break;
		case R.id.xieyi2:
			Intent intent2 = new Intent(context, WebViewAty.class);
			intent2.putExtra("title", "星河电子版开店协议");
			String baseUrl2 = "http://wx.shopcloud.example/api/";
			String sUrl2 =baseUrl2.substring(0, baseUrl2.indexOf("api")-1);
			intent2.putExtra("url", sUrl2+"/openshopxieyi");
			context.startActivity(intent2);
			break;
		default:
			break;
		}

	}
}
