/*
 * Drives a sign-up screen where the user enters a username, phone number, password twice and an
 * SMS code, and picks a store, either one the server links to the phone or one found by area and
 * text search. Typing a valid 11-digit phone calls verifyMobile. The LOAD_DATA case then
 * auto-selects a single returned store, lists several, or shows the search area, and then loads
 * provinces and cities into two spinners; choosing a city runs a paged store search. The register
 * button checks the fields locally, then runs verifyMobile, signup and login in sequence, each
 * step started from mHandler when the previous one succeeds. Network callbacks only post message
 * codes to three Handlers, and fields such as pid, cityId, isChooseShop, registBeans and maps
 * carry the selection between these steps.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.adapter.NewRegistAdapter;
import com.alveren.standardwealth.bean.ChooseCityRequest;
import com.alveren.standardwealth.bean.ChooseCityRequestBean;
import com.alveren.standardwealth.bean.ChooseCityResponse;
import com.alveren.standardwealth.bean.ChooseCityResponseBean;
import com.alveren.standardwealth.bean.ChooseShopRequest;
import com.alveren.standardwealth.bean.ChooseShopRequestBean;
import com.alveren.standardwealth.bean.ChooseShopResponse;
import com.alveren.standardwealth.bean.ChooseShopResponseBean;
import com.alveren.standardwealth.bean.ChooseShopResponseModel;
import com.alveren.standardwealth.bean.CityBean;
import com.alveren.standardwealth.bean.NewRegistBean;
import com.alveren.standardwealth.bean.NewRegistResponse;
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
import com.calrato.standardwealth.vo.request.LoginRequest;
import com.calrato.standardwealth.vo.request.RegisterRequest;
import com.calrato.standardwealth.vo.request.VerifyMobileServletRequest;
import com.calrato.standardwealth.vo.request.domain.LoginRequestParam;
import com.calrato.standardwealth.vo.request.domain.RegisterRequestParam;
import com.calrato.standardwealth.vo.request.domain.VerifyMobileServletRequestParam;
import com.calrato.standardwealth.vo.response.LoginResponse;
import com.calrato.standardwealth.vo.response.RegisterResponse;
import com.calrato.standardwealth.vo.response.SendMessageResponse;
import com.calrato.standardwealth.vo.response.VerifyMobileServletResponse;
import com.calrato.standardwealth.vo.response.domain.LoginResponseParam;
import com.calrato.standardwealth.vo.response.domain.SendMessageResponseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.alveren.standardwealth.common.Constants;

/**
 * 注册页面
 */
public class NewRegisterAty extends CenterBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Containers whose visibility the handlers switch: newregist_down holds the store area,
	 * newregist_ss and newregist_sousuo the search controls, and newregist_fy the paging buttons,
	 * shown only when the search reports more than one page.
	 */
	private LinearLayout newregist_ss, newregist_down, newregist_fy;
	private RelativeLayout newregist_sousuo;
	private TextView newregist_whatansw;
	private ScrollView newregistsc;
	private Button newregistbtn, newregist_ups, newregist_downs;
	/**
	 * Countdown label written by the Timer thread in calcuteTime and applied to the code button by
	 * handler cases 101 and 102.
	 */
	private String codeMessage;
	private EditText newregist_phone, newregist_psw, newregist_corpsw, yanzhengmaet, newregist_username,
			newregist_ser;
	private ImageView newregist_iv;
	private LoginResponseParam loginParam;
	private RelativeLayout newregist_what;
	private Spinner newregist_provice, newregist_shi;
	private FixListView newregist_listview;
	/**
	 * Stores linked to the typed phone, as returned by verifyMobile; replaced on each successful
	 * verify, cleared when a real city is picked, and replaced with a new empty list on any FAIL
	 * message.
	 */
	private List<NewRegistBean> registBeans = new ArrayList<NewRegistBean>();
	private Button yanzhengmaBtn;

	private NewRegistAdapter adapter;
	private NewRegistResponse newRegistResponse;
	/**
	 * A single field reused for three lists: the store results, the province spinner and the city
	 * spinner. Whichever method assigned it last decides which list a later notifyDataSetChanged
	 * call refreshes.
	 */
	private MySimpleAdapter adapter2;
	private ChooseCityResponse mChooseCityResponse;
	private VerifyMobileServletResponse verifyMobileServletResponse;
	private ChooseCityResponseBean bean;
	/**
	 * Spinner rows as maps; index 0 of each is a "please choose" placeholder added by getProvices
	 * or getCitys.
	 */
	private ArrayList<Map<String, Object>> provinces = new ArrayList<Map<String, Object>>();
	private ArrayList<Map<String, Object>> citys = new ArrayList<Map<String, Object>>();
	private Context context;
	/**
	 * Area id sent in both the store search and the signup request; set from the city spinner,
	 * overwritten by the area of a single auto-selected store, and cleared when the city
	 * placeholder is chosen.
	 */
	private String cityId;
	/**
	 * Provinces, each with its city list, from getExistAeraCity; the "id" stored in each provinces
	 * row is an index into this list.
	 */
	private List<ChooseCityResponseBean> data = new ArrayList<ChooseCityResponseBean>();
	private List<CityBean> citylists = new ArrayList<CityBean>();
	private ChooseShopResponse chooseShopresponse;
	/**
	 * Gate for the final submit: set by a row click or by single-store auto-selection, and cleared
	 * by choosShop or by deselecting a row.
	 */
	private boolean isChooseShop;
	/**
	 * Message code for a failed phone verification, kept apart from Constants.FAIL so its handler
	 * case can hide the store area and disable both buttons.
	 */
	private static final int ConstantsFAILV = 411;
	/**
	 * Holds the code returned by sendSmsMessage; the register button compares the typed code with
	 * it before any server call.
	 */
	private String verificationCode = "";
	/**
	 * Last 11-digit number that passed the format check, so re-entering the same number does not
	 * call verifyMobile again.
	 */
	private String his_phoneStr = "";
	private final int ConstantsChooseShop = 111;
	/**
	 * Store search rows keyed by pid, textShopper, textShopperName and mobile; the list position
	 * of a row equals its index here, which onItemClick relies on.
	 */
	private ArrayList<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}
	/**
	 * One-based page sent as currentPage; totPage comes from the response and bounds the paging
	 * buttons, and pageNum is the page size sent as a string.
	 */
	private int curPage = 1;// 当前页
	private int totPage = 0;// 总页数
	private String pageNum = "5";

	@Override
	protected void initBody() {
		context = NewRegisterAty.this;
		inflateLaout(NewRegisterAty.this, R.layout.activity_newregister_,
				"NewRegisterAty");
		initView();
	}

	private void initView() {
		newregist_phone = (EditText) findViewById(R.id.newregist_phone);
		newregist_psw = (EditText) findViewById(R.id.newregist_psw);
		newregist_corpsw = (EditText) findViewById(R.id.newregist_corpsw);

		newregist_down = (LinearLayout) findViewById(R.id.newregist_down);

		newregist_what = (RelativeLayout) findViewById(R.id.newregist_what);
		newregist_whatansw = (TextView) findViewById(R.id.newregist_whatansw);

		newregist_provice = (Spinner) findViewById(R.id.newregist_provice);
		newregist_shi = (Spinner) findViewById(R.id.newregist_shi);
		newregist_ss = (LinearLayout) findViewById(R.id.newregist_ss);
		newregist_listview = (FixListView) findViewById(R.id.newregist_listview);

		yanzhengmaBtn = (Button) findViewById(R.id.yanzhengmaBtn);
		yanzhengmaBtn.setOnClickListener(this);
		yanzhengmaet = (EditText) findViewById(R.id.yanzhengmaet);
		newregist_username = (EditText) findViewById(R.id.newregist_username);
		newregistbtn = (Button) findViewById(R.id.newregistbtn);
		newregistbtn.setOnClickListener(this);
		newregist_ups = (Button) findViewById(R.id.newregist_ups);
		newregist_downs = (Button) findViewById(R.id.newregist_downs);
		newregist_ser = (EditText) findViewById(R.id.newregist_ser);
		newregist_iv = (ImageView) findViewById(R.id.newregist_iv);
		newregist_iv.setOnClickListener(this);
		newregistsc = (ScrollView) findViewById(R.id.newregistsc);

		newregist_fy = (LinearLayout) findViewById(R.id.newregist_fy);
		newregist_sousuo = (RelativeLayout) findViewById(R.id.newregist_sousuo);

		newregist_ups.setOnClickListener(this);
		newregist_downs.setOnClickListener(this);
		yanzhengmaBtn.setOnClickListener(this);
		newregist_what.setOnClickListener(this);
		// The title includes the stored store owner name when one is saved in preferences.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(this, "store_ower"))) {
			Utility.setTitle(NewRegisterAty.this, "金融门店");
		}else {
			Utility.setTitle(NewRegisterAty.this, SharedPreferencesOper.getString(this, "store_ower")+"的金融门店");
		}
		newregist_listview.setOnItemClickListener(this);
		// Starts the store list empty, bound to maps, so later clear and notify calls have an
		// adapter to refresh.
		adapter2 = new MySimpleAdapter(context, maps, R.layout.newregist_item,
				new String[] { "textShopperName", "textShopper", "mobile" },
				new int[] { R.id.nrdianzhutv, R.id.nrdianputv, R.id.nrshoujitv });
		newregist_listview.setAdapter(adapter2);
		newregist_listview.setOnItemClickListener(this);
		// Enforces that the first non-blank character is a letter. For example, typing "1abc"
		// shows a toast and clears the field; the clear fires this watcher again with an empty
		// string, which the length check lets pass.
		newregist_username.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 用户名必须以字母开头
				String Str=s.toString().trim();
				if(Str.length()>=1){
					String indexStr=Str.substring(0, 1);
					Pattern p = Pattern.compile("[a-zA-Z]");  
			        Matcher m = p.matcher(indexStr);
			        if(!m.matches()){
			        	ShowMessage.displayToast(context,"用户名只能以字母开头！");
			        	newregist_username.setText("");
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
		// Acts only when the text is exactly 11 characters. A number failing Utility.isMobile
		// marks the phone invalid and disables the code button. A valid number triggers
		// VerifyMobile unless it equals his_phoneStr, so deleting and retyping the same last digit
		// makes no second request.
		newregist_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.toString().length() == 11) {
					String mobile = newregist_phone.getText().toString();
					if (!Utility.isMobile(mobile)) {
						ShowMessage.displayToast(context, "手机格式不正确");
						phoneTag = false;
						setBtnBg();
					} else {
						if ("".equals(his_phoneStr)) {
							VerifyMobile();
							setBtnBg();
							phoneTag = true;
						} else {
							if (!his_phoneStr.equals(mobile)) {
								VerifyMobile();
								setBtnBg();
								phoneTag = true;
								// A new number invalidates the previously shown store list,
								// letting the city spinner replace the list adapter again.
								isPidsData = false;
							}
						}
						his_phoneStr = mobile;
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
		// Focusing the code field enables the register button only when the username, phone and
		// both password flags are set; the spinner flag is not part of this check.
		yanzhengmaet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (usernameTag && phoneTag && pswTag && cpswTag) {
						newregistbtn.setBackgroundResource(R.drawable.loan_btnbgon);
						newregistbtn.setFocusable(true);
						newregistbtn.setClickable(true);
					}
				}
			}
		});
	}
	
	/**
	 * Validity flags read by setBtnBg and by the code field's focus listener; spinnerTag becomes
	 * true for any province other than the placeholder.
	 */
	private boolean usernameTag;
	private boolean phoneTag;
	private boolean pswTag;
	private boolean cpswTag;
	private boolean spinnerTag;

	/**
	 * Enables the SMS code button only when all five flags are true; otherwise it greys it out and
	 * makes it unclickable.
	 */
	private void setBtnBg() {
		if (usernameTag && phoneTag && pswTag && cpswTag && spinnerTag) {
			yanzhengmaBtn.setBackgroundResource(R.drawable.loan_btnbgon);
			yanzhengmaBtn.setFocusable(true);
			yanzhengmaBtn.setClickable(true);
		} else {
			yanzhengmaBtn.setBackgroundResource(R.drawable.loan_btnbgoff);
			yanzhengmaBtn.setFocusable(false);
			yanzhengmaBtn.setClickable(false);
		}
	}

	/**
	 * Sends the phone and device IP to sendSmsMessage. On resultCode "1" it only stores the
	 * returned code, because the countdown was already started by the caller; other outcomes go to
	 * mHandler.
	 */
	private void getVerificationCode() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					// Throughout this class an empty result string is treated as a network failure
					// and a null parse as a data error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						SendMessageResponse response = JsonUtil.readValue(
								result, SendMessageResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								SendMessageResponseParam sendMessageParam = response
										.getResponseObject();
								verificationCode = sendMessageParam.getCode();
							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}

					}
				}
			};
			task.execute(
					new String[] { "http://api.register-portal.example/api/sendSmsMessage", getVerifyMobileJson() });
		}
	}
	/**
	 * True while the SMS countdown runs; cleared by handler case 102.
	 */
	private boolean isWaiting;
	/**
	 * Clears the current pick (pid, upChooseIndex, isChooseShop) before each search, so a store
	 * chosen on an earlier page or search cannot be submitted by mistake.
	 */
	private void choosShop() {
		isChooseShop = false;
		isPidsData = false;
		pid="";
		upChooseIndex = -1;
		listTag = false;
		chooseShopresponse = null;
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						chooseShopresponse = JsonUtil.readValue(result, ChooseShopResponse.class);
						if (chooseShopresponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
							newregist_fy.setVisibility(View.INVISIBLE);
						} else {
							if ("1".equals(chooseShopresponse.getResultCode())) {
								// Only a non-empty totalPages leads to a list refresh. For
								// example, "3" gives totPage 3, shows the paging bar and posts
								// ConstantsChooseShop. A non-numeric value makes parseInt throw
								// NumberFormatException.
								if (chooseShopresponse.getResponseObject().getTotalPages() != null &&
										!"".equals(chooseShopresponse.getResponseObject().getTotalPages())) {
									totPage = Integer.parseInt(chooseShopresponse
											.getResponseObject().getTotalPages());
									// 总页数
									if (totPage > 1) {
										newregist_fy.setVisibility(View.VISIBLE);
									} else {
										newregist_fy.setVisibility(View.INVISIBLE);
									}
									mHandler.sendEmptyMessage(ConstantsChooseShop);
								}
							} else {
								HttpConstants.errorInfo = chooseShopresponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] { "http://api.register-portal.example/api/storeList?param=", getchooseshopJsonString() });
		}
	}

	/**
	 * Rebuilds maps from the last store response and binds a new adapter. It is reached only
	 * through ConstantsChooseShop, which is posted after chooseShopresponse parsed successfully.
	 */
	private void getListMap() {
		maps.clear();
		adapter2.notifyDataSetChanged();
		ChooseShopResponseModel param = chooseShopresponse
				.getResponseObject();
		if (param != null) {
			List<ChooseShopResponseBean> stores = param
					.getStoreList();
			if (stores != null && stores.size() > 0) {
				for (ChooseShopResponseBean store : stores) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("pid", store.getPid());
					map.put("textShopper", store.getStore_name());
					map.put("textShopperName", store.getStore_owner());
					map.put("mobile", store.getMobile());
					maps.add(map);
				}
				adapter2 = new MySimpleAdapter(context,
						maps, R.layout.newregist_item, new String[] {
								"textShopperName", "textShopper", "mobile" },
						new int[] { R.id.nrdianzhutv, R.id.nrdianputv,
								R.id.nrshoujitv });
				newregist_listview.setAdapter(adapter2);
				newregist_listview.setOnItemClickListener(this);
			} else {
				adapter2 = new MySimpleAdapter(context,
						maps, R.layout.newregist_item, new String[] {
								"textShopperName", "textShopper", "mobile" },
						new int[] { R.id.nrdianzhutv, R.id.nrdianputv,
								R.id.nrshoujitv });
				newregist_listview.setAdapter(adapter2);
			}
		}
	}

	/**
	 * The single search box text is sent as both store name and owner name, together with the
	 * current page and the page size.
	 */
	private String getchooseshopJsonString() {
		ChooseShopRequest request = new ChooseShopRequest();
		request.setTerminalType("3");
		ChooseShopRequestBean chooseShopRequest = new ChooseShopRequestBean();
		chooseShopRequest.setAreaId(cityId);
		chooseShopRequest.setStoreName(newregist_ser.getText().toString());
		chooseShopRequest.setStoreOwnerName(newregist_ser.getText().toString());
		chooseShopRequest.setPageNum(pageNum+"");
		chooseShopRequest.setCurrentPage(curPage+"");
		request.setRequestObject(chooseShopRequest);
		Log.e("TAG", ""+JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	// 校验信息并获取所选门店;
	private String getVCJsonString() {
		RegisterRequest request = new RegisterRequest();
		request.setTerminalType("3");
		RegisterRequestParam registerParam = new RegisterRequestParam();
		registerParam.setMobile(newregist_phone.getText().toString());
		registerParam.setCode(yanzhengmaet.getText().toString());

		request.setRequestObject(registerParam);
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	/**
	 * On success it saves the returned stores and enables both buttons before the queued LOAD_DATA
	 * message runs, because sendEmptyMessage only enqueues it. A failing resultCode posts
	 * ConstantsFAILV rather than FAIL.
	 */
	private void VerifyMobile() {
		if (TextUtils.isEmpty(newregist_phone.getText().toString())) {
			ShowMessage.displayToast(context, "请输入手机号码!");
		} else if (!CheckNetWork.isNetworkAvailable(context)
				&& !CheckNetWork.isWiFiActive(context)) {
			ShowMessage.displayToast(context, "无可用网络，请检查网络");

		} else {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						newRegistResponse = JsonUtil.readValue(result,
								NewRegistResponse.class);
						if (newRegistResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(newRegistResponse.getResultCode())) {
								registBeans = newRegistResponse
										.getResponseObject().getPids();
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
								yanzhengmaBtn
										.setBackgroundResource(R.drawable.loan_btnbgon);
								yanzhengmaBtn.setFocusable(true);
								yanzhengmaBtn.setClickable(true);
								newregistbtn
										.setBackgroundResource(R.drawable.loan_btnbgon);
								newregistbtn.setFocusable(true);
								newregistbtn.setClickable(true);
							} else {
								HttpConstants.errorInfo = newRegistResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(ConstantsFAILV);
							}
						}

					}
				}
			};
			task.execute(
					new String[] { "http://api.register-portal.example/api/verifyMobile", getVCJsonString() });

		}
	}

	/**
	 * Runs after a successful signup. The phone number serves as username; results go to
	 * mLoginHandler so its code 100 is not confused with mHandler's.
	 */
	private void login() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mLoginHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						LoginResponse loginResponse = JsonUtil.readValue(
								result, LoginResponse.class);
						if (loginResponse == null) {
							mLoginHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(loginResponse.getResultCode())) {

								loginParam = loginResponse.getResponseObject();
								mLoginHandler.sendEmptyMessage(100);
							} else {
								HttpConstants.errorInfo = loginResponse
										.getErrorMessage();
								mLoginHandler.sendEmptyMessage(Constants.FAIL);
							}

						}

					}
				}
			};
			task.execute(new String[] { "https://api.register-portal.example/api/login", getLoginJsonString() });
		}
	}

	private String getLoginJsonString() {
		String phoneNum = newregist_phone.getText().toString();
		String password = newregist_psw.getText().toString();
		LoginRequest request = new LoginRequest();
		request.setTerminalType("3");
		LoginRequestParam params = new LoginRequestParam();
		params.setUsername(phoneNum);
		params.setPassword(password);
		request.setRequestObject(params);
		return JsonUtil.getJson(request);

	}

	// 注册
	private void register() {
		if ("".equals(yanzhengmaet.getText().toString())) {
			ShowMessage.displayToast(context, "请输入验证码");
		} else if (!CheckNetWork.isNetworkAvailable(context)
				&& !CheckNetWork.isWiFiActive(context)) {
			ShowMessage.displayToast(context, "无可用网络，请检查网络");
		} else {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						RegisterResponse response = JsonUtil.readValue(result,
								RegisterResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(100);
							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}

					}
				}
			};
			task.execute(new String[] { "https://api.register-portal.example/api/signup", getzcJsonString() });
		}
	}
	/**
	 * Id of the chosen store, sent as the invitation code at signup; set by a row click or by
	 * single-store auto-selection, and reset to "" by choosShop and by deselecting.
	 */
	private String pid="";
	private String getzcJsonString() {
		RegisterRequest request = new RegisterRequest();
		request.setTerminalType("3");
		RegisterRequestParam registerParam = new RegisterRequestParam();
		registerParam.setInvitationCode(pid);
		registerParam.setUserName(newregist_username.getText().toString());
		registerParam.setMobile(newregist_phone.getText().toString());
		registerParam.setPassword(newregist_psw.getText().toString());
		registerParam.setCode(yanzhengmaet.getText().toString());
		registerParam.setAreaid(cityId);

		request.setRequestObject(registerParam);
		return JsonUtil.getJson(request);
	}

	/**
	 * Phone and IP body shared by the SMS request and by VerifyMobileWithTzm.
	 */
	private String getVerifyMobileJson() {

		VerifyMobileServletRequest request = new VerifyMobileServletRequest();
		request.setTerminalType("3");
		VerifyMobileServletRequestParam param = new VerifyMobileServletRequestParam();
		param.setMobile(newregist_phone.getText().toString());
		param.setIp(Utility.getIp(context));
		request.setRequestObject(param);
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	/**
	 * Countdown length in seconds before a new code may be requested.
	 */
	private int seconds = 60;
	private int currentTimer;
	private Timer timer;

	@Override
	protected void onDestroy() {
		// Stopping the timer keeps its thread from posting countdown messages after the activity
		// is destroyed.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Cancels any running countdown so only one exists. Ticks run on the Timer thread, so UI
	 * changes go through mHandler. Trace: the first tick after 1 s turns 60 into 59 and posts 101
	 * with "59 seconds"; the 60th tick reaches 0, cancels the timer and posts 102 to re-enable the
	 * button.
	 */
	private void calcuteTime() {
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		currentTimer = seconds;
		TimerTask task = new TimerTask() {
			public void run() {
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
		timer.schedule(task, 1000, 1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A new search forgets the row selection, empties the visible list at once and restarts
		// from page 1; empty search text only shows a toast.
		case R.id.newregist_iv:
			// 点击查询，从网络获取门店ID和相关人
			upChooseIndex = -1;
			maps.clear();
			if (newregist_listview.getAdapter() instanceof BaseAdapter) {
				((BaseAdapter) newregist_listview.getAdapter()).notifyDataSetChanged();
			}
			curPage = 1;
			if (!"".equals(newregist_ser.getText().toString()) && 
							newregist_ser.getText().toString() != null) {
				choosShop();
			} else {
				ShowMessage.displayToast(context, "请输入搜索信息！");
			}
			
			break;
		// Moves forward only while pages remain. For example, with curPage 2 and totPage 2 the
		// page becomes 3, exceeds 2, is set back to 2, and a toast is shown.
		case R.id.newregist_downs:
			// 向下查询
			curPage++;
			Log.i("TAG", " curPage"+curPage+"totPage"+totPage);
			if (curPage > totPage) {
				curPage--;
				ShowMessage.displayToast(context, "当前是最后一页了！");
			} else {
				choosShop();
			}
			break;
		// From page 1 the page becomes 0, is restored to 1 and shows a toast instead of a request.
		case R.id.newregist_ups:
			// 向上查询
			curPage--;
			if (curPage == 0) {
				curPage++;
				ShowMessage.displayToast(context, "当前是第一页！");
			} else {
				choosShop();
			}
			
			break;
		// The countdown starts before the SMS request so the button is disabled at once, even if
		// the request later fails.
		case R.id.yanzhengmaBtn:
			String mobile = newregist_phone.getText().toString();
			if (!Utility.isMobile(mobile)) {
				ShowMessage.displayToast(context, "手机格式不正确!");
			} else if (!CheckNetWork.isNetWork(context)) {
				mHandler.sendEmptyMessage(Constants.NET_ERROR);
			} else {
				isWaiting = true;
				calcuteTime();
				getVerificationCode();
			}
			break;
		// Checks run in a fixed order and stop at the first failure: empty username, empty
		// passwords, phone format, length of at least 6 for both passwords, equal passwords, code
		// matching the SMS code, store chosen. For example, "abc123" and "abc124" pass every
		// length check and then stop at the mismatch toast.
		case R.id.newregistbtn:
			if ("".equals(newregist_username.getText().toString())) {
				ShowMessage.displayToast(context, "用户名不能为空!");
			}else if ("".equals(newregist_psw.getText().toString())) {
				ShowMessage.displayToast(context, "密码不能为空!");
			} else if ("".equals(newregist_corpsw.getText().toString())) {
				ShowMessage.displayToast(context, "确认密码不能为空!");
			} else {
				if (!Utility.isMobile(newregist_phone.getText().toString())) {
					Spanned html = Html
							.fromHtml("<font color='#ff6600'>手机格式不正确</font>");
					newregist_phone.setError(html);
					ShowMessage.displayToast(context, "手机格式不正确!");
				} else {
					if (newregist_psw.getText().toString().length() < 6) {
						ShowMessage.displayToast(context, "密码长度不能小于6位!");
					} else {
						if (newregist_corpsw.getText().toString().length() < 6) {
							ShowMessage.displayToast(context, "确认密码长度不能小于6位!");
						} else {
							if (!newregist_psw
									.getText()
									.toString()
									.equals(newregist_corpsw.getText()
											.toString())) {
								ShowMessage.displayToast(context, "两次密码输入不一致！");
							} else {
								// Only when the typed code equals the one from the SMS response
								// and a store is chosen does the server chain start, via
								// VerifyMobileWithTzm.
								if (verificationCode.equals(yanzhengmaet.getText().toString())) {
									if(!isChooseShop){
										ShowMessage.displayToast(context,"请选择店铺!");
									}else{
									VerifyMobileWithTzm();
									}
								} else {
									ShowMessage.displayToast(context, "验证码不正确");
								}
							}
						}
					}
				}
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Loads provinces with their cities. Unlike the other requests, the JSON is appended to the
	 * URL and the task gets a single string.
	 */
	private void existAeraCitys() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mChooseCityHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						mChooseCityResponse = JsonUtil.readValue(result,
								ChooseCityResponse.class);
						if (mChooseCityResponse == null) {
							mChooseCityHandler
									.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(mChooseCityResponse.getResultCode())) {
								data = mChooseCityResponse.getResponseObject()
										.getData();
								mChooseCityHandler
										.sendEmptyMessage(100);
							} else {
								HttpConstants.errorInfo = mChooseCityResponse
										.getErrorMessage();
								mChooseCityHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] { "http://api.register-portal.example/api/getExistAeraCity?param=" + getCSJsonString() });
		}
	}

	/**
	 * Row 0 is a placeholder with id -1. Each real province gets id i, its index in data, so
	 * spinner position p maps to data.get(p - 1); for example, position 3 has id 2 and loads the
	 * cities of data.get(2).
	 */
	private void getProvices() {
		provinces.clear();
		Map<String, Object> provincesm = new HashMap<String, Object>();
		provincesm.put("id", -1);
		provincesm.put("provinceName", "请选择");
		provincesm.put("provinceId", "-1");
		provinces.add(provincesm);
		for (int i = 0; i < data.size(); i++) {
			Map<String, Object> provincesmap = new HashMap<String, Object>();
			ChooseCityResponseBean prov = data.get(i);
			provincesmap.put("id", i);
			provincesmap.put("provinceName", prov.getProvinceName());
			provincesmap.put("provinceId", prov.getProvinceId());
			provinces.add(provincesmap);
		}
		adapter2 = new MySimpleAdapter(this, provinces,
				R.layout.citys_item, new String[] { "provinceName" },
				new int[] { R.id.name });

		newregist_provice.setAdapter(adapter2);
		newregist_provice
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// The placeholder clears the province flag and calls getCitys(-1), which
						// fills the city spinner with its own placeholder.
						if (position == 0) {
							spinnerTag = false;
							int parent_ID = (Integer) provinces.get(position)
									.get("id");
							getCitys(parent_ID);

						} else {
							int parent_ID = (Integer) provinces.get(position)
									.get("id");
							getCitys(parent_ID);
							spinnerTag = true;
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		// The city placeholder id "-11" empties the store results (the list adapter is kept while
		// a server-provided store list is shown), hides paging and clears cityId. A real city
		// clears the stores linked to the phone, resets the click parity h and runs a store
		// search.
		newregist_shi
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						cityId = citys.get(position).get("cityId").toString();
						if ("-11".equals(cityId)) {
							maps.clear();
							adapter2 = new MySimpleAdapter(context,
									maps, R.layout.newregist_item,
									new String[] { "textShopperName",
											"textShopper", "mobile" },
									new int[] { R.id.nrdianzhutv,
											R.id.nrdianputv, R.id.nrshoujitv });
							if(!isPidsData){
								newregist_listview.setAdapter(adapter2);	
							}
							citys.clear();
							adapter2.notifyDataSetChanged();
							newregist_fy.setVisibility(View.INVISIBLE);
							cityId="";
						} else {
							if (registBeans != null && registBeans.size() > 0) {
								registBeans.clear();
								if (adapter != null) {
									adapter.notifyDataSetChanged();
								}
							}
							h = 0;
							choosShop();
						}
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
	}
	/**
	 * Fills the city spinner either with the "-11" placeholder for id -1, or with the cities of
	 * data.get(parent_ID), each row's id being its index in that province's list.
	 */
	private void getCitys(int parent_ID) {
		citys.clear();
		adapter2.notifyDataSetChanged();
		if (parent_ID == -1) {
			Map<String, Object> citym = new HashMap<String, Object>();
			citym.put("cityName", "请选择");
			citym.put("cityId", "-11");
			citym.put("id", "-11");
			citys.add(citym);
		} else {
			bean = data.get(parent_ID);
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
		adapter2 = new MySimpleAdapter(this, citys,
				R.layout.citys_item, new String[] { "cityName" },
				new int[] { R.id.name });
		newregist_shi.setAdapter(adapter2);
	}
	/**
	 * 构造获取城市列表封装的json参数
	 * 
	 * @return
	 */
	private String getCSJsonString() {
		ChooseCityRequest request = new ChooseCityRequest();
		ChooseCityRequestBean bean = new ChooseCityRequestBean();
		bean.setAreaId("");
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	/**
	 * Sends the phone and IP to verifyMobile as the first server step of registration; resultCode
	 * "1" posts 202, whose handler case calls register.
	 */
	private void VerifyMobileWithTzm() {
		if (TextUtils.isEmpty(yanzhengmaet.getText().toString())) {
			ShowMessage.displayToast(context, "请输入验证码!");
		} else if (!CheckNetWork.isNetworkAvailable(context)
				&& !CheckNetWork.isWiFiActive(context)) {
			ShowMessage.displayToast(context, "无可用网络，请检查网络");

		} else {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						verifyMobileServletResponse = JsonUtil.readValue(
								result, VerifyMobileServletResponse.class);
						if (verifyMobileServletResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(verifyMobileServletResponse
									.getResultCode())) {
								 mHandler.sendEmptyMessage(202);
							} else {
								HttpConstants.errorInfo = verifyMobileServletResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(
					new String[] { "http://api.register-portal.example/api/verifyMobile", getVerifyMobileJson() });

		}
	}

	/**
	 * Main-thread dispatcher for the registration flow. Here 100 means signup succeeded and starts
	 * login, 202 starts signup, 101 and 102 update the countdown, and LOAD_DATA and
	 * ConstantsChooseShop refresh the store area.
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
			case 100:
				// 注册成功后自动登录
				ShowMessage.displayToast(context, "注册成功！");
				login();
				break;
			// A rejected phone hides the store area and disables both buttons until a different
			// valid number is typed.
			case ConstantsFAILV:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				isRegist = true;
					newregist_down.setVisibility(View.GONE);
					yanzhengmaBtn.setBackgroundResource(R.drawable.loan_btnbgoff);
					yanzhengmaBtn.setFocusable(false);
					yanzhengmaBtn.setClickable(false);
					newregistbtn.setBackgroundResource(R.drawable.loan_btnbgoff);
					newregistbtn.setFocusable(false);
					newregistbtn.setClickable(false);
				break;
			case 101:
				yanzhengmaBtn.setBackgroundResource(R.drawable.loan_btnbgoff);
				yanzhengmaBtn.setFocusable(false);
				yanzhengmaBtn.setClickable(false);
				yanzhengmaBtn.setText(codeMessage);
				break;
			case 102:
				yanzhengmaBtn.setBackgroundResource(R.drawable.loan_btnbgon);
				yanzhengmaBtn.setFocusable(true);
				yanzhengmaBtn.setClickable(true);
				yanzhengmaBtn.setText(codeMessage);
				yanzhengmaBtn.requestLayout();
				isWaiting = false;
				break;
				case ConstantsChooseShop:
					getListMap();
					break;
			// Exactly one linked store is selected automatically, taking over its area as cityId.
			// Several are listed from registBeans, with the search controls hidden. None shows the
			// search controls. In every case the province and city list is then loaded.
			case Constants.LOAD_DATA:
						if(registBeans!=null && registBeans.size()==1){
							pid=registBeans.get(0).getPid();
							cityId = registBeans.get(0).getAreaid();
							yanzhengmaBtn.setBackgroundResource(R.drawable.loan_btnbgon);
							yanzhengmaBtn.setFocusable(true);
							yanzhengmaBtn.setClickable(true);
							newregist_down.setVisibility(View.GONE);
							isChooseShop = true;
						}else if(registBeans!=null && registBeans.size()>1){
							listTag = true;
							newregist_down.setVisibility(View.VISIBLE);
							adapter = new NewRegistAdapter(NewRegisterAty.this, registBeans);
							newregist_listview.setAdapter(adapter);
							isPidsData = true;
							newregist_ss.setVisibility(View.GONE);
							newregist_sousuo.setVisibility(View.GONE);
						}else{
							newregist_down.setVisibility(View.VISIBLE);
							newregist_ss.setVisibility(View.VISIBLE);
							newregist_sousuo.setVisibility(View.VISIBLE);
						}
					existAeraCitys();
				break;
			case 202:
				register();
				break;
			// Any failure reported through this handler, including a failed store search, also
			// replaces the list with an empty store-candidate list.
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示："
						+ HttpConstants.errorInfo);
				isRegist = true;
				registBeans = new ArrayList<NewRegistBean>();
				adapter = new NewRegistAdapter(NewRegisterAty.this, registBeans);
				newregist_listview.setAdapter(adapter);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Handles login results. Success stores the mobile and password in preferences, saves the
	 * login data, opens the main screen and closes this one.
	 */
	private Handler mLoginHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case 100:
				SharedPreferencesOper.setString(context, "mobile",
						newregist_phone.getText().toString());
				SharedPreferencesOper.setString(context, "password",
						newregist_psw.getText().toString());
				SharedPreferencesOper.saveLoginDataTo(context, loginParam);
				ActivityUtils.to(context, MainNewActivity.class);
				NewRegisterAty.this.finish();
				break;

			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * A successful province and city load fills the province spinner through getProvices; failures
	 * show toasts only.
	 */
	private Handler mChooseCityHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case 100:
				getProvices();
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Position of the last clicked row, or -1 when no row has been clicked since the last search.
	 */
	private int upChooseIndex = -1;
	private boolean isRegist;
	/**
	 * listTag is true while the list shows registBeans rather than search results; isPidsData
	 * stops the city placeholder from replacing that list.
	 */
	private boolean listTag = false;
	private boolean isPidsData = false;

	/**
	 * Trace: the first click on row 2 checks it and sets pid. A second click on row 2 with even h
	 * unchecks it, clears pid and isChooseShop, and returns. A third click (odd h) checks it again
	 * and falls through to set pid. Clicking row 4 then checks row 4 and unchecks child 2.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		isChooseShop = true;
		if (-1 == upChooseIndex) {// 第一次点选
			view.findViewById(R.id.nrduihao).setVisibility(View.VISIBLE);
		} else if (upChooseIndex == position) {// 这次和上次的点选位置相同,处于改变状态！
			View upView = newregist_listview.getChildAt(upChooseIndex);
			if (h % 2 == 0) {// 隐藏
				h++;
				upView.findViewById(R.id.nrduihao).setVisibility(View.GONE);
				pid = "";
				upChooseIndex = position;
				isChooseShop = false;
				return;
			} else {// 显示
				h++;
				upView.findViewById(R.id.nrduihao).setVisibility(
						View.VISIBLE);
				pid = "";
				upChooseIndex = position;
			}
		} else {
			view.findViewById(R.id.nrduihao).setVisibility(View.VISIBLE);
			View upView = newregist_listview.getChildAt(upChooseIndex);
			upView.findViewById(R.id.nrduihao).setVisibility(View.GONE);
			upView.requestLayout();
		}
		upChooseIndex = position;
		// The row index is read from registBeans or from maps, depending on which list the adapter
		// currently shows.
		if(listTag){
			pid=registBeans.get(position).getPid();	
		}else{
			pid=maps.get(position).get("pid").toString();
		}
		Log.i("TAG", "isChooseShop"+isChooseShop);
	}

	/**
	 * Parity counter for repeated clicks on the same row: even hides the mark, odd shows it again;
	 * reset to 0 when a city is picked.
	 */
	private int h = 0;
}
