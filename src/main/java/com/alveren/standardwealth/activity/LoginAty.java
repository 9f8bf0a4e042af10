/*
 * Runs the login screen: it takes a phone number and password, posts them as JSON, and on a result
 * code of "1" keeps the response in loginParam and asks a second endpoint whether that account's
 * pid is an authorized shop. Network callbacks never touch the UI themselves; they post message
 * codes to mHandler. mHandler shows a toast on failure, or on success saves the credentials and
 * login data and sets F.tishi. It then chooses the next screen from the isFromFirst and
 * isLoginFinish intent extras. loginParam and response are filled by the callbacks before their
 * messages are sent, so each handler case relies on that order.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.LoginData;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.IOnClick;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.model.ProductIdBean;
import com.alveren.standardwealth.model.RecommendRequest2;
import com.alveren.standardwealth.model.RecommendRequest2Bean;
import com.alveren.standardwealth.tools.Endcode;
import com.calrato.standardwealth.vo.request.LoginRequest;
import com.calrato.standardwealth.vo.request.domain.LoginRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.ProductInfo;
import com.calrato.standardwealth.vo.response.LoginResponse;
import com.calrato.standardwealth.vo.response.RecommendResponse;
import com.calrato.standardwealth.vo.response.domain.LoginResponseParam;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * Handles clicks for every clickable view on the screen itself, so onClick dispatches on view id.
 */
public class LoginAty extends CenterBaseActivity implements View.OnClickListener {
	private EditText editYourPhoneNum;
	private EditText editLoginPwd;
	private ImageView img1;
	private LinearLayout ll_bbxlogin_xieyi;
	private Button btn_back;
	private Button btn_login_bbx;
	private TextView tx_bbx_xieyi;
	private ImageView img2;
	private CheckBox forgetPwd;
	private Button btnLogin;
	private Button btnRegister;
	private TextView fgtv;
	private TextView zctv;
	private Context context;
	private String phoneNum;
private ImageView img_icon;
	/**
	 * True while the alternate login mode is shown; btn_login_bbx turns it on, btn_back turns it
	 * off, and getJsonString reads it to add the empowerment flag to the request.
	 */
	private Boolean isbbx_login=false;
	private String password;
	/**
	 * Starts as an empty string so the equals call in iback works when the intent carries no
	 * "from" extra.
	 */
	private String from="";
	/**
	 * Written by the recommend2 callback just before it sends LOAD_DATA, which is the only handler
	 * case that reads it.
	 */
	private RecommendResponse response;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void initBody() {
		context=this;
		inflateLaout(this, R.layout.login, "LoginAty");
		initView();
		super.initBody();
	}
	private void initView() {
		Utility.setTitle(this, "登录");
		// Only overwrites the default when the extra exists, so from is never null.
		if(getIntent().getStringExtra("from")!=null){
			from=getIntent().getStringExtra("from");
		}
		//从首页登录跳转过来，登录之后进入详情
		isLoginFinish=getIntent().getBooleanExtra("isLoginFinish", false);
		// Decides whether a successful login runs recommend2 rather than going straight to the
		// reload broadcast or the main screen.
		isFromFirst=getIntent().getBooleanExtra("isFromFirst",false);
		Utility.setTitlebarEvent(mActivity, new IOnClick() {
			
			@Override
			public void iback() {
				// The title-bar back action reopens the main activity only when the caller passed
				// "AccountFragment"; in every case it then closes this screen.
				if(from.equals("AccountFragment")){
					ActivityUtils.to(LoginAty.this, MainNewActivity.class);
				}
				finish();
			}
			
			@Override
			public void ihome() {
				
			}
		});
		
		editYourPhoneNum=(EditText) findViewById(R.id.editYourPhoneNum);
		editLoginPwd=(EditText) findViewById(R.id.editLoginPwd);
		img1=(ImageView) findViewById(R.id.img1);
		
		// This back button sits inside the included title bar layout, so it is found within that
		// layout rather than at the top level.
		btn_back=(Button) ((LinearLayout) findViewById(R.id.include_titlebar)).findViewById(R.id.btn_back);
		btn_login_bbx=(Button) findViewById(R.id.btn_login_bbx);
		img_icon=(ImageView) findViewById(R.id.img_icon);
		tx_bbx_xieyi=(TextView) findViewById(R.id.tx_bbx_xieyi);
		btn_login_bbx.setOnClickListener(this);
		tx_bbx_xieyi.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		img2=(ImageView) findViewById(R.id.img2);
		forgetPwd=(CheckBox) findViewById(R.id.forgetPwd);
		btnLogin=(Button) findViewById(R.id.btnLogin);
		btnRegister=(Button) findViewById(R.id.btnRegister);
		ll_bbxlogin_xieyi=(LinearLayout) findViewById(R.id.ll_bbxlogin_xieyi);
		forgetPwd.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		// The login button starts grey and not clickable; only the two text watchers make it
		// active again.
		btnLogin.setBackgroundColor(Color.parseColor("#dfdfdf"));
		btnLogin.setClickable(false);
		btnRegister.setOnClickListener(this);
		
		LoginData loginData = SharedPreferencesOper.getLoginData(this);
		
		// Fills the fields from saved login data only when a mobile number was stored; with an
		// empty stored number both fields are left blank.
		if (!loginData.getMobile().equals("")) {
			editYourPhoneNum.setText(loginData.getMobile());
			editLoginPwd.setText(loginData.getPassword());
			
		}
		fgtv=(TextView) findViewById(R.id.fgtv);
		zctv=(TextView) findViewById(R.id.zctv);
		addTextChangedListener1(editYourPhoneNum,img1);
		addTextChangedListener2(editLoginPwd,img2);
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		fgtv.setOnClickListener(this);
		zctv.setOnClickListener(this);
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key opens the main activity with the "fromSimu" extra and closes this
		// screen, then still hands the event on to the superclass.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			Intent intent=new Intent(LoginAty.this, MainNewActivity.class);
			intent.putExtra("fromSimu", "fromSimu");
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Set from the login response when the result code is "1"; isopeneyesshop reads its pid and
	 * the shop handler cases save it.
	 */
	private LoginResponseParam loginParam;
	
	private boolean isLoginFinish;
	private boolean isFromFirst;
	/**
	 * Both watchers share these flags, and the button turns active only when both are true. For
	 * example, typing "1" into the phone field while the password is empty gives true and false,
	 * so the button stays grey.
	 */
	private Boolean edit1_noNull=false;
	private Boolean edit2_noNull=false;
	
	/**
	 * Tracks the phone field: its clear icon shows only while the field has text, and the button
	 * state is worked out again after every edit.
	 */
	private void addTextChangedListener1(final EditText edit,final ImageView img) {
		edit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(edit.getText())) {
					img.setVisibility(View.GONE);
					edit1_noNull=false;
				} else {
					img.setVisibility(View.VISIBLE);
					edit1_noNull=true;
				}
				if(edit1_noNull&&edit2_noNull){
					btnLogin.setBackgroundColor(Color.parseColor("#ff6600"));
					btnLogin.setClickable(true);
				}else{
					btnLogin.setBackgroundColor(Color.parseColor("#dfdfdf"));
					btnLogin.setClickable(false);
				}
			}
		});
	}
	/**
	 * Same logic as the phone watcher, but it updates edit2_noNull, so the two watchers together
	 * keep the button in step with both fields.
	 */
	private void addTextChangedListener2(final EditText edit,final ImageView img) {
		edit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(edit.getText())) {
					img.setVisibility(View.GONE);
					edit2_noNull=false;
				} else {
					img.setVisibility(View.VISIBLE);
					edit2_noNull=true;
				}
				if(edit1_noNull&&edit2_noNull){
					btnLogin.setBackgroundColor(Color.parseColor("#ff6600"));
					btnLogin.setClickable(true);
				}else{
					btnLogin.setBackgroundColor(Color.parseColor("#dfdfdf"));
					btnLogin.setClickable(false);
				}
			}
		});
	}
	/**
	 * The phone field is checked before the password, so with both empty only the phone message
	 * comes back; an empty string means both fields are filled.
	 */
	private String checkTextEmpty() {
		if (TextUtils.isEmpty(editYourPhoneNum.getText())) {
			return "手机号码为空";
		}
		if (TextUtils.isEmpty(editLoginPwd.getText())) {
			return "密码为空";
		}
		return "";
	}

	/**
	 * Shows a toast for the first empty field; otherwise sends the request only when CheckNetWork
	 * reports a network, and returns without a request when it does not.
	 */
	private void login() {
		String message = checkTextEmpty();
		if (!"".equals(message)) {
			ShowMessage.displayToast(this, message);
		} else {
			if (CheckNetWork.isNetWork(this)) {
				HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
					@Override
					protected void doPostExecute(String result) {
						// An empty result is treated as a network failure, not as a parse failure.
						if ("".equals(result)) {
							mHandler.sendEmptyMessage(Constants.NET_ERROR);
						} else {
							LoginResponse loginResponse = JsonUtil.readValue(
									result, LoginResponse.class);
							if (loginResponse == null) {
								mHandler.sendEmptyMessage(Constants.DATA_ERROR);
								
							} else {
								// loginParam must be stored before the shop check, because the
								// handler case that check triggers saves loginParam.
								if ("1".equals(loginResponse.getResultCode())) {
									loginParam = loginResponse.getResponseObject();
									isopeneyesshop(loginParam.getPid());
								} else {
									HttpConstants.errorInfo = loginResponse
											.getErrorMessage();
									mHandler.sendEmptyMessage(Constants.FAIL);
								}
							}
						}
					}
				};
				task.execute("https://wx.appserver.example/api/login", getJsonString());
			}
		}
	}

	private String getJsonString() {
		// Reads both fields at the moment of sending and also stores them in the phoneNum and
		// password fields.
		phoneNum = editYourPhoneNum.getText().toString();
		password = editLoginPwd.getText().toString();
		LoginRequest request = new LoginRequest();
		request.setTerminalType("3");
		LoginRequestParam requestParam = new LoginRequestParam();
		requestParam.setUsername(phoneNum);
		// The empowerment flag is added only in the alternate login mode; otherwise it is left
		// unset.
		if(isbbx_login){
			requestParam.setBbxEmpowerFlag("1");
		}
		requestParam.setPassword(password);
		// The JPush registration ID is sent as the terminal id alongside terminal type "3".
		requestParam.setTerminalId(JPushInterface.getRegistrationID(this));
		request.setRequestObject(requestParam);
		return JsonUtil.getJson(request);
	}


	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img1:
			editYourPhoneNum.setText("");
			break;
		case R.id.img2:
			editLoginPwd.setText("");
			break;
		case R.id.btn_back:
			// In the alternate mode, back only returns to normal login (icon, button label,
			// agreement row) and stays on this screen; in normal mode it opens the main activity
			// and closes this one.
			if(isbbx_login){
				isbbx_login=false;
				btn_login_bbx.setVisibility(View.VISIBLE);
				ll_bbxlogin_xieyi.setVisibility(View.GONE);
				img_icon.setImageResource(R.drawable.login_icon);
				btnLogin.setText("确  定");
				break;
			}else{
				Intent intent1=new Intent(LoginAty.this, MainNewActivity.class);
				intent1.putExtra("fromSimu", "fromSimu");
				startActivity(intent1);
				
				finish();
				break;
			}
			
		case R.id.btnLogin:
			login();
			break;
		case R.id.fgtv:
			ActivityUtils.to(LoginAty.this, ForgotPasswordAty.class);
			break;
		case R.id.zctv:
			// Passes isFromFirst, isLoginFinish and index on to the register screen so that flow
			// can route the same way after signing up, then closes this screen.
			Intent intentl=new Intent(LoginAty.this, RegisterAct.class);
			intentl.putExtra("isFromFirst", isFromFirst);
			intentl.putExtra("isLoginFinish", isLoginFinish);
			intentl.putExtra("index", getIntent().getIntExtra("index", 0));
			context.startActivity(intentl);
			
			finish();
			break;
		case R.id.btn_login_bbx:
			// A second press while the alternate mode is already on changes nothing.
			if(!isbbx_login){
				isbbx_login=true;
				btn_login_bbx.setVisibility(View.GONE);
				ll_bbxlogin_xieyi.setVisibility(View.VISIBLE);
				img_icon.setImageResource(R.drawable.bbx_loginicon);
				btnLogin.setText("授权并登录");
				break;
			}
			break;
		case R.id.tx_bbx_xieyi:
			Intent inten =new Intent(LoginAty.this,  WebViewAty.class);
			inten.putExtra("url", "http://wx.appserver.example/cust/partnerProtocol");
			inten.putExtra("fromwhere", "cb");
			startActivity(inten);
			break;
		default:
			break;
		}
	}
	

	/**
	 * Created as a field with no looper argument, this Handler binds to the thread that builds the
	 * activity, so the UI work from background callbacks happens here.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:// 登录成功跳转界面
				SharedPreferencesOper.setString(LoginAty.this,
						"mobile", editYourPhoneNum.getText()
								.toString());
				SharedPreferencesOper.setString(LoginAty.this,
						"passwordS", Endcode.encode(editLoginPwd
								.getText().toString()));
				
				SharedPreferencesOper.saveLoginDataTo(LoginAty.this,
						loginParam);
				// Decides F.tishi from realname_auth and isornobangka. A null realname_auth gives
				// true, "1" with "1" gives false, "1" with any other isornobangka leaves it as it
				// was, and any other realname_auth gives true.
				if(loginParam.getRealname_auth()==null){
					if(TextUtils.isEmpty(loginParam.getRealname_auth())){
						F.tishi=true;
					}else{
						F.tishi=true;
					}
				}else{
					if(loginParam.getRealname_auth().equals("1")){
						if(loginParam.getIsornobangka().equals("1")){
							F.tishi=false;
						}
					}else{
						F.tishi=true;
					}
				}

				// isFromFirst is checked before isLoginFinish, so when both are set the
				// recommendation query runs and no reload broadcast is sent here.
				if (isFromFirst) {
					recommend2();
				} else{
					if (isLoginFinish) {
						Log.v("登陆后", "++++++++++++++");
						Intent intent = new Intent("Fragment.Reload");
						sendBroadcast(intent);
						finish();
					}else{
						Log.v("登陆后", "————————————");
						MainNewActivity.isfromlogin=true;
						Intent intent=new Intent(LoginAty.this, MainNewActivity.class);
						intent.putExtra("fromSimu", "fromSimu");
						startActivity(intent);
						
						finish();
					}
					
				}
				
				break;

			// Relies on response having been set by recommend2 before this message arrived.
			case Constants.LOAD_DATA:// 可以推荐
				List<ProductInfo> productInfos = response.getResponseObject()
						.getProductList();
				Log.e("TAG", "该产品在店主门店里productInfos" + (productInfos == null ? 0 : productInfos.size()));
				Log.e("TAG", "从首页情:" + isLoginFinish);

				// A null or empty product list shows a dialog; its button opens the main activity
				// and closes this screen.
				if (productInfos == null || productInfos.size() == 0) {
					Dialog dialog = new AlertDialog.Builder(LoginAty.this)
							.setMessage("抱歉！\n该产品已下架，如有疑问，请联系示例理财客服 400－555－0100")
							.setPositiveButton("知道了",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											
											Intent intent2 = new Intent(
													LoginAty.this,
													MainNewActivity.class);
											intent2.putExtra("fromSimu", "fromSimu");
											startActivity(intent2);
											
											finish();
										}
									}).create();
					dialog.show();

				} else {
					// The detail broadcast carries the caller's index and is sent only when
					// isLoginFinish is false; the reload broadcast and finish happen whenever the
					// list has products.
					if (!isLoginFinish){
						Intent intent = new Intent("FirstFragment.ToDetail");
						intent.putExtra("index", getIntent().getIntExtra("index", 0));
						Log.e("TAG", "从首页未登录进来 进入详情:" + getIntent().getIntExtra("index", 0));
						context.sendBroadcast(intent);
					}

					Intent intent2 = new Intent("Fragment.Reload");
					sendBroadcast(intent2);
					finish();
				}

				break;
				
				// Records "1" under "isopeneyesshop" and then saves the same credentials and login
				// data as the other success path.
				case Constants.ISOPENSHOP:
					Log.v("ISOPENSHOP", "1");
					F.tishi=false;
					SharedPreferencesOper.setString(LoginAty.this,
							"isopeneyesshop", "1");
					SharedPreferencesOper.setString(LoginAty.this,
							"mobile", editYourPhoneNum.getText()
									.toString());
					SharedPreferencesOper.setString(LoginAty.this,
							"passwordS", Endcode.encode(editLoginPwd
									.getText().toString()));
					
					SharedPreferencesOper.saveLoginDataTo(LoginAty.this,
							loginParam);
					// F.tishi starts false here. A null or empty realname_auth makes it true. "1"
					// makes it true only when isornobangka is not "1", and any other value keeps
					// it false.
					if(loginParam.getRealname_auth()==null){
						if(TextUtils.isEmpty(loginParam.getRealname_auth())){
							F.tishi=true;
						}else{
							F.tishi=false;

						}
					}else{
						if(loginParam.getRealname_auth().equals("1")){
							if(!loginParam.getIsornobangka().equals("1")){
								F.tishi=true;
							}
						}else if(TextUtils.isEmpty(loginParam.getRealname_auth())){
							F.tishi=true;
						}else{
							F.tishi=false;
						}
					}
					// Same routing as the plain success case: recommendations first when
					// isFromFirst, otherwise a reload broadcast or the main activity.
					if (isFromFirst) {
						recommend2();
					} else{
						if (isLoginFinish) {
							Intent intent = new Intent("Fragment.Reload");
							sendBroadcast(intent);
							finish();
						}else{
							Intent intent=new Intent(LoginAty.this, MainNewActivity.class);
							intent.putExtra("fromSimu", "fromSimu");
							MainNewActivity.isfromlogin=true;
							startActivity(intent);
							finish();
						}
					}
					
					break;
				// Differs from the shop case only in storing "0" under "isopeneyesshop"; the
				// credential saving, F.tishi logic and routing are the same.
				case Constants.NOTOPENSHOP:
				
					Log.v("NOTOPENSHOP", "0");
					F.tishi=false;
					SharedPreferencesOper.setString(LoginAty.this,
							"isopeneyesshop", "0");
					Log.v("NOTOPENSHOP",SharedPreferencesOper.getString(LoginAty.this,
							"isopeneyesshop"));
					
					SharedPreferencesOper.setString(LoginAty.this,
							"mobile", editYourPhoneNum.getText()
									.toString());
					SharedPreferencesOper.setString(LoginAty.this,
							"passwordS", Endcode.encode(editLoginPwd
									.getText().toString()));
					
					SharedPreferencesOper.saveLoginDataTo(LoginAty.this,
							loginParam);
					if(loginParam.getRealname_auth()==null){
						if(TextUtils.isEmpty(loginParam.getRealname_auth())){
							F.tishi=true;
						}else{
							F.tishi=false;

						}
					}else{
						if(loginParam.getRealname_auth().equals("1")){
							if(!loginParam.getIsornobangka().equals("1")){
								F.tishi=true;
							}
						}else if(TextUtils.isEmpty(loginParam.getRealname_auth())){
							F.tishi=true;
						}else{
							F.tishi=false;
						}
					}
					if (isFromFirst) {
						recommend2();
					} else{
						if (isLoginFinish) {
							Intent intent = new Intent("Fragment.Reload");
							sendBroadcast(intent);
							finish();
						}else{
							Intent intent=new Intent(LoginAty.this, MainNewActivity.class);
							intent.putExtra("fromSimu", "fromSimu");
							MainNewActivity.isfromlogin=true;
							startActivity(intent);
							finish();
						}
					}
					break;

			case Constants.NET_ERROR:// 网络异常
				ShowMessage.displayToast(LoginAty.this, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:// 数据解析异常
				ShowMessage.displayToast(LoginAty.this, "数据解析出错!");
				break;

			// Shows whatever message the last failing callback put in HttpConstants.errorInfo.
			case Constants.FAIL:
				ShowMessage.displayToast(LoginAty.this, "提示："
						+ HttpConstants.errorInfo);
				break;
			}
		};
	};

	/**
	 * Asks whether the product saved under "sid" is listed for the shop saved under "pid"; a
	 * result code of "1" leads to LOAD_DATA and any other code to FAIL with the server's message.
	 */
	private void recommend2() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "查询推荐产品是否在店主门店" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								RecommendResponse.class);

						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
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
			// The request JSON is appended to the query string as the param value.
			task.execute("http://wx.appserver.example/api/recommend?param="
					+ getJsonString3());
		}
	}

	private String getJsonString3() {
		RecommendRequest2 request = new RecommendRequest2();
		RecommendRequest2Bean requestBean = new RecommendRequest2Bean();
		// pid and sid come from shared preferences written elsewhere, so the request holds
		// whatever was last stored there.
		requestBean.setPid(SharedPreferencesOper.getString(context,"pid"));
		requestBean.setPutaway("1");
		List<ProductIdBean> productIdsList=new ArrayList<ProductIdBean>();
		ProductIdBean idBean=new ProductIdBean();
		idBean.setProductId(SharedPreferencesOper.getString(context, "sid"));
		// The list always holds exactly one product id.
		productIdsList.add(idBean);
		requestBean.setProductIdList(productIdsList);
		request.setTerminalType("3");
		request.setRequestObject(requestBean);
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	
	/**
	 * Parses the reply with fastjson; a parse exception leaves obj null, which is reported as a
	 * data error.
	 */
	private void isopeneyesshop(String pid) {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "判断店主是否是授权服务商下的店铺" + result);
					JSONObject obj = null;
					try {
						obj = JSONObject.parseObject(result);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (obj == null) {
						mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						HttpConstants.errorInfo="数据解析错误";
					} else {
						// A "flag" of "1" leads to the shop case; any other value leads to the
						// not-shop case, and both continue the login with loginParam.
						if(obj.getString("flag").equals("1")){
					
							mHandler.sendEmptyMessage(Constants.ISOPENSHOP);
						}else{
						
							mHandler.sendEmptyMessage(Constants.NOTOPENSHOP);
						}
					}
				}
			};
			task.execute("http://www.appserver.example/bzzq/isShouQuanChild.htm?param="
					+ getidopeneyeshopRequest(pid));
		}
	}
	
	/**
	 * Builds a one-field JSON object such as {"pid":"42"} to send as the query parameter.
	 */
	public String getidopeneyeshopRequest(String pid) {
		JSONObject request = new JSONObject();
		try {
			request.put("pid", pid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request.toString();
	}
	
}
