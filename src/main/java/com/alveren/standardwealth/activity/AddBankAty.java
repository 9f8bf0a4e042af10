/*
 * Binds a bank card to the signed-in user through a form that checks a text-message code first.
 * initBody builds the views, then requests the bank list (initData2) and the province list
 * (initData3). Each HTTP callback only parses the reply and posts a what code to mHandler, which
 * updates the UI on the main thread. Choosing a province reruns initData3, which now asks for
 * cities because isLoadProvince is set. Submitting validates the fields, verifies the code
 * (IsAuthCode), and only after that sends the bind request (initData). Both code replies land in
 * the shared response3 field.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySpinnerAdapter;
import com.alveren.standardwealth.bean.AuthcodeRequestParams;
import com.alveren.standardwealth.bean.AuthcodeRequestParams2;
import com.alveren.standardwealth.bean.AuthcodeResponseParams;
import com.alveren.standardwealth.bean.BandBankCardRequest;
import com.alveren.standardwealth.bean.BandBankCardRequest2;
import com.alveren.standardwealth.bean.BandCardresponseParams;
import com.alveren.standardwealth.bean.HCBandCardCityBean;
import com.alveren.standardwealth.bean.HCBandCardProvinceBean;
import com.alveren.standardwealth.bean.HCBandCardResponseModel;
import com.alveren.standardwealth.bean.HCChooseCityRequest;
import com.alveren.standardwealth.bean.HCChooseCityRequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.model.BankCardManagerResponse;
import com.alveren.standardwealth.model.GetDicByColumnCodeBean;
import com.alveren.standardwealth.model.GetDicByColumnCodeRequest;
import com.alveren.standardwealth.model.GetDicByColumnCodeResponse2;
import com.alveren.standardwealth.model.GetDicByColumnCodeResponseBean;
import com.alveren.standardwealth.widget.ContainsEmojiEditText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

// 此页面主要是绑定银行卡
public class AddBankAty extends CenterBaseActivity implements
		View.OnClickListener {
	private Context context;
	private EditText name;//名字
	private ContainsEmojiEditText id_card;//身份证
	private Spinner search;//选择开户银行
	private Spinner chooseprovice;//选择省
	private Spinner choosecity;//选择市
	private EditText kaihu;//开户支行
	private EditText nodata;//银行卡号
	private TextView ed_tel;//手机号码
	private Button btn1;//获取验证码
	private ContainsEmojiEditText auth_code;//验证码
	private TextView error_forcard;//银行卡错误提示
	private Button submit;//提交按钮
	private Button back;//返回
	
	//银行卡信息接口返回来的
	private HCBandCardResponseModel bandCardResponse;
	
	/**
	 * False until the first LOADCITY message is handled. Its value alone decides whether
	 * getChooseCityJsonString asks for provinces ("1") or cities ("2"), and whether mHandler reads
	 * a reply as provinces or cities.
	 */
	private boolean isLoadProvince;//是否已加载了省
	
	/**
	 * Indexes match the province spinner positions one to one, because the spinner's string array
	 * is built from this list in the same order.
	 */
	private List<HCBandCardProvinceBean> bandCardProvinceBeans = new ArrayList<HCBandCardProvinceBean>();//用来存储返回来的省数据
	private List<HCBandCardCityBean> bandCardCityceBeans = new ArrayList<HCBandCardCityBean>();//用来存储返回来的市数据
	
	/**
	 * Kept so that loadDataToView can read the bank list after mHandler receives LOAD_DATA.
	 */
	private GetDicByColumnCodeResponse2 byColumnCodeResponse;//根据ColumnCode 获取开户银行列表返回来的数据,使用里面的内容
	
	private String bankCode;//开户银行ID
	/**
	 * Sent as the bank id in the bind request. Only a real bank choice sets it; picking the hint
	 * item leaves it unchanged.
	 */
	private String bankId;
	private String bankDesc;//开户银行
	/**
	 * Text of the name field just before each edit, captured in beforeTextChanged, so a rejected
	 * edit can be rolled back.
	 */
	private String nameischar;
	
	/**
	 * Province code from the current spinner choice. It is null on the first initData3 call, which
	 * asks for provinces only.
	 */
	private String provinceNo;//省
	private String cityNo;//市
	
	//开户银行列表
	private List<GetDicByColumnCodeResponseBean> bankdatas = new ArrayList<GetDicByColumnCodeResponseBean>();
	
	/**
	 * Holds the reply from both the send-code and the verify-code requests. The SUCCESS and 210
	 * handler cases read whichever reply arrived last.
	 */
	private AuthcodeResponseParams response3;
	/**
	 * Kept after the bind reply so the FAIL case can show the card error line when isucee is "0".
	 */
	private BandCardresponseParams bandcardresponse;
	private BankCardManagerResponse response;
	
	private List<Map<String, Object>> maps2 = new ArrayList<Map<String,Object>>();
	private List<Map<String, Object>> maps3 = new ArrayList<Map<String,Object>>();
	
	/**
	 * Equals 1029. It only needs to differ from the other what codes in mHandler's switch, because
	 * duplicate case labels would not compile.
	 */
	private final int LOADCITY = 147 * 7;// 加载城市
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void onDestroy() {
		// Stops the countdown Runnable so that it cannot post again or update btn1 after the
		// activity is gone.
		handler.removeCallbacks(run);
		super.onDestroy();
	}
	@Override
	protected void initBody() {
		// context must be set before initView, because initView reads SharedPreferences through
		// it.
		context = this;
		inflateLaout(this, R.layout.addbank_aty, "AddBankAty");
		initView();
		initData2();
		initData3();
	}

	/**
	 * 	初始化界面
	 */
	private void initView() {
		Utility.setTitle(this, "添加银行卡");
		name = (EditText) findViewById(R.id.name);
		
		id_card = (ContainsEmojiEditText) findViewById(R.id.id_card);
		search = (Spinner) findViewById(R.id.search);
		kaihu = (EditText) findViewById(R.id.kaihu);
		nodata = (EditText) findViewById(R.id.nodata);
		ed_tel = (TextView) findViewById(R.id.ed_tel);
		error_forcard = (TextView) findViewById(R.id.error_forcard);
		auth_code = (ContainsEmojiEditText) findViewById(R.id.auth_code);
		btn1 = (Button) findViewById(R.id.btn1);
		submit = (Button) findViewById(R.id.submit);
		back = (Button) findViewById(R.id.bt_back);
		
		// 已保存姓名与身份证时填入，已开户则不可编辑
		if (!TextUtils.isEmpty(SharedPreferencesOper.getString(context,"names"))) {
			name.setText(SharedPreferencesOper.getString(context, "names"));
			// Once the account is opened, the saved name cannot be edited.
			if (SharedPreferencesOper.getString(context,"isOpenAccount").equals("1")) {
				name.setFocusable(false);
			} else {
				name.setFocusable(true);
			}
		}
		if (!TextUtils.isEmpty(SharedPreferencesOper.getString(context, "idNo"))) {
			id_card.setText(SharedPreferencesOper.getString(context, "idNo"));
			if (SharedPreferencesOper.getString(context,"isOpenAccount").equals("1")) {
				id_card.setFocusable(false);
			} else {
				id_card.setFocusable(true);
			}
		}

		chooseprovice = (Spinner) findViewById(R.id.chooseprovice);
		choosecity = (Spinner) findViewById(R.id.choosecity);

		submit.setOnClickListener(this);
		back.setOnClickListener(this);//返回
		btn1.setOnClickListener(this);//获取验证码
		
		// If the bank spinner loses focus while the hint "开户银行" is still selected, the user is
		// prompted and the list is opened again.
		search.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == false && search.getSelectedItem() != null && search.getSelectedItem().toString().equals("开户银行")) {
					ShowMessage.displayToast(mActivity, "请完善银行卡信息");
					search.performClick();
				}
			}
		});
		
		// Entering the branch field before a bank is chosen opens the bank list. Focus then moves
		// to auth_code, so this branch field does not keep focus.
		kaihu.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == true && search.getSelectedItem() != null && search.getSelectedItem().toString().equals("开户银行")) {
					ShowMessage.displayToast(mActivity, "请完善银行卡信息");
					search.performClick();
					auth_code.requestFocus();
				}
			}
		});

		name.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// A rejected edit restores the text saved in beforeTextChanged. Because setText
				// fires this watcher again, the restored text goes through the same check. The
				// cursor is then put at the end, since setText would otherwise leave it at the
				// start.
				if (!ContainsEmojiEditText.checkNameChese(s.toString())) {
					ShowMessage.displayToast(mActivity, "只能输入中文");
					name.setText(nameischar);
					// 设置新的光标所在位置
					CharSequence text = name.getText();
					if (text instanceof Spannable) {
						Spannable spanText = (Spannable) text;
						Selection.setSelection(spanText, text.length());
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				nameischar = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		chooseprovice
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// A new province triggers a fresh city query. When the adapter is first
						// set, the spinner normally reports position 0, and that automatically
						// loads the first province's cities.
						provinceNo = bandCardProvinceBeans.get(position)
								.getProvince_no();
						
						initData3();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		choosecity
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						cityNo = bandCardCityceBeans.get(position)
								.getCity_no();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		// 设置最多输入23个字符（含分隔空格）
		nodata.setFilters(new InputFilter[] { new InputFilter.LengthFilter(23) });

		//读取保存的手机号码
		ed_tel.setText(SharedPreferencesOper.getString(context, "mobile"));

		// 银行卡号每四位插入一个空格
		nodata.addTextChangedListener(new TextWatcher() {
			// State is shared across the three callbacks of a single edit. buffer holds the new
			// text from onTextChanged, and the two space counts let afterTextChanged adjust the
			// cursor.
			int beforeTextLength = 0;
			int onTextLength = 0;
			private char[] tempChar;
			boolean isChanged = false;
			int location = 0;
			private StringBuffer buffer = new StringBuffer();
			int konggeNumberB = 0;
			int konggeNumberC = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Counts the spaces before the edit, e.g. "1234 5678" gives 1.
				beforeTextLength = s.length();
				if (buffer.length() > 0) {
					buffer.delete(0, buffer.length());
				}
				konggeNumberB = 0;

				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == ' ') {
						konggeNumberB++;

					}
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				onTextLength = s.length();
				// buffer was emptied in beforeTextChanged, so it now holds only the complete new
				// text.
				buffer.append(s.toString());
				// The toggle prevents reformatting twice. The first real change sets isChanged
				// true. The setText in afterTextChanged fires the watcher again, and that nested
				// call flips isChanged back to false, so the nested afterTextChanged does nothing.
				// Edits with unchanged length, or with three or fewer characters, never reformat.
				if (onTextLength != beforeTextLength) {

					if (onTextLength > 3) {
						if (!isChanged) {
							isChanged = true;
						} else {
							isChanged = false;
						}
					} else {
						isChanged = false;
					}
				} else {
					isChanged = false;
				}

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (isChanged) {
					// The cursor position is taken before formatting, so it can be moved forward
					// by the number of spaces added.
					location = nodata.getSelectionEnd();
					int index = 0;
					// Strips every space, so that spaces are always rebuilt from plain digits.
					while (index < buffer.length()) {
						if (buffer.charAt(index) == ' ') {
							buffer.deleteCharAt(index);
						} else {
							index++;
						}
					}

					index = 0;
					konggeNumberC = 0;
					// Index moves over the growing buffer, so spaces fall at 4, 9, 14 and 19,
					// giving groups of four. Example: "12345" becomes "1234 5" with konggeNumberC
					// 1. Nineteen digits plus four spaces reach the 23-character filter.
					while (index < buffer.length()) {
						if (index == 4 || index == 9 || index == 14
								|| index == 19) {
							buffer.insert(index, ' ');
							konggeNumberC++;
						}

						index++;

					}

					// The cursor only moves forward when spaces were added. Typing the fifth digit
					// after "1234" moves it from 5 to 6, so it sits after the "5".
					if (konggeNumberC > konggeNumberB) {
						location += (konggeNumberC - konggeNumberB);

					}

					tempChar = new char[buffer.length()];
					buffer.getChars(0, buffer.length(), tempChar, 0);

					String str = buffer.toString();
					// Clamps the cursor into the new text, because setSelection would throw if the
					// position were out of range.
					if (location > str.length()) {
						location = str.length();

					} else if (location < 0) {
						location = 0;
					}

					// This re-enters the watcher. isChanged, already toggled by the nested call,
					// is cleared afterwards anyway.
					nodata.setText(str);
					Editable etable = nodata.getText();
					Selection.setSelection(etable, location);
					isChanged = false;
				}
			}
		});
	}
	
	/**
	 * 根据选择的省获取到市的名称
	 */
	private void initData3() {
			// Without a network, no request is made and no message is posted, so the spinners stay
			// empty.
			if (CheckNetWork.isNetWork(context)) {
					HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				
						@Override
						protected void doPostExecute(String result) {
							Log.i("TAG", "result"+result);
							if ("".equals(result)) {
								mHandler.sendEmptyMessage(Constants.NET_ERROR);
							} else {
								bandCardResponse = JsonUtil.readValue(result,
										HCBandCardResponseModel.class);
								if (bandCardResponse == null) {
									mHandler.sendEmptyMessage(Constants.DATA_ERROR);
								} else {
									// Only resultCode "1" counts as success. Province and city
									// replies share bandCardResponse, and the LOADCITY case
									// decides which list to read from it.
									if ("1".equals(bandCardResponse.getResultCode())) {
										mHandler.sendEmptyMessage(LOADCITY);
									} else {
										HttpConstants.errorInfo = bandCardResponse
												.getErrorMessage();
										mHandler.sendEmptyMessage(Constants.FAIL);
									}
								}
							}
						}
					};
					task.execute(new String[] { "http://wx.cardservice.example/api/getZDProvinceOrCity?param="
							+ getChooseCityJsonString() });
				}
		
	}
	
	/**
	 * 获取省市查询的请求参数
	 */
	private String getChooseCityJsonString() {
		HCChooseCityRequest cityRequest = new HCChooseCityRequest();
		HCChooseCityRequestBean request = new HCChooseCityRequestBean();
		request.setProvince_no(provinceNo);
		cityRequest.setRequestObject(request);
		// The query type follows from the loading state, not from the caller: "1" for provinces
		// before the first load, "2" for cities after.
		if (!isLoadProvince) {// 没有加载省
			cityRequest.setQueryType("1");
		} else {
			cityRequest.setQueryType("2");
		}
		Log.i("TAG",JsonUtil.getJson(cityRequest));
		return JsonUtil.getJson(cityRequest);
	}
	
	/**
	 * 请求绑定银行卡所需要的数据
	 */
	private String getJsonString() throws UnsupportedEncodingException {
		// Name, branch and bank description are URL-encoded as UTF-8 before being placed in the
		// JSON. The JSON itself is appended to the URL unencoded. A missing UTF-8 encoding would
		// throw UnsupportedEncodingException, which initData catches.
		BandBankCardRequest
				dataRequest = new BandBankCardRequest();
		BandBankCardRequest2 requestObject = new BandBankCardRequest2();
		requestObject.setUserId(SharedPreferencesOper.getString(context,
				"uid"));
		requestObject.setBankId(bankId);
		requestObject.setMobile(ed_tel.getText().toString().trim());
		//直接处理转码
		requestObject.setUserName(URLEncoder.encode(name.getText()
				.toString().trim(), "UTF-8"));
		// Removes the grouping spaces added by the card number watcher, so only digits are sent.
		requestObject
				.setBankCard(nodata.getText().toString().replaceAll(" ", "")
						.trim());
		requestObject.setIdNumber(id_card.getText().toString().trim());
		requestObject.setBranch(URLEncoder.encode(kaihu.getText().toString()
				.trim(), "UTF-8"));
		requestObject.setBankCode(bankCode);
		requestObject.setBankDesc(URLEncoder.encode(bankDesc, "UTF-8"));
		dataRequest.setRequestObject(requestObject);
		return JsonUtil.getJson(dataRequest);
	}
	
	//根据ColumnCode 获取开户银行列表
	private String getJsonString2() {
		GetDicByColumnCodeRequest requestBeanB = new GetDicByColumnCodeRequest();
		GetDicByColumnCodeBean cbean = new GetDicByColumnCodeBean();
		cbean.setColumnCode("GATE_BANK_ID");
		requestBeanB.setRequestObject(cbean);
		requestBeanB.setTerminalType("3");
		String jsonStringB = JsonUtil.getJson(requestBeanB);
		// Rewrites every occurrence of "columnCode" in the JSON into "ColumnCode". This sets the
		// key's spelling in the request.
		jsonStringB = jsonStringB.replace("columnCode", "ColumnCode");
		return jsonStringB;
	}
	
	private void initData() {

		// Runs only from the SUCCESS case, once the code has been verified. If encoding fails, the
		// exception is printed and no request is sent.
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {

				@Override
				protected void doPostExecute(String result) {
					Log.v("绑卡===", result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						bandcardresponse = JsonUtil.readValue(result, BandCardresponseParams.class);
						if (bandcardresponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							
							
							// Here "2" means bound: the card error line is hidden and the screen
							// closes. Any other value goes to FAIL, which shows the error line
							// only for "0".
							if("2".equals(bandcardresponse.getIsucee())) {
								error_forcard.setVisibility(View.GONE);
								ShowMessage.displayToast(context, "绑卡成功！");
								finish();
							}else {
								HttpConstants.errorInfo = bandcardresponse.getMsg();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}

						}
					}
				}
			};
			try {
				task.execute(new String[] { "https://www.cardservice.example/verityBankCard.htm?param="
						+ getJsonString() });
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}

	}
	
	private void initData2() {
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {

				@Override
				protected void doPostExecute(String result) {
					// An empty result means a network failure. A null parse means a data error,
					// and only resultCode "1" posts LOAD_DATA.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						byColumnCodeResponse = JsonUtil.readValue(result,
								GetDicByColumnCodeResponse2.class);
						if (byColumnCodeResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(byColumnCodeResponse.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = byColumnCodeResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}

				}
			};
			task.execute(new String[] { "http://wx.cardservice.example/api/getDicByColumnCode?param="
					+ getJsonString2() });
		}
	}
	
	private void loadDataToView() {
		bankdatas = byColumnCodeResponse.getResponseObject().getData();
		// With a null or empty list, no adapter is set, so getSelectedItem stays null and submit
		// refuses to go on.
		if (bankdatas == null || bankdatas.size() == 0) {

		} else {

			// The array is one longer than the list, because slot 0 holds the hint "开户银行".
			String[] strs1 = new String[bankdatas.size() + 1];
			strs1[0] = "开户银行";

			for (int i = 0; i < bankdatas.size(); i++) {
				strs1[i + 1] = bankdatas.get(i).getCodeDesc();

			}
			MySpinnerAdapter adapter = new MySpinnerAdapter(context,
					R.layout.my_spinner_item, strs1);

			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			search.setAdapter(adapter);

			search.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

					// 第0项为提示项“开户银行”
					if (position == 0) {
						bankCode = "";
						bankDesc = "";
					} else {
						// Spinner positions are shifted by one because of the hint. Position 3,
						// for example, reads bankdatas.get(2).
						bankCode = bankdatas.get(position - 1).getCodeId();
						bankId = bankdatas.get(position - 1).getGhtRpCode();
						bankDesc = bankdatas.get(position - 1).getCodeDesc();
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

		}
		
	}
	
	/**
	 * Created on the main thread, so every UI change posted from the request callbacks runs there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.SUCCESS:// 验证码验证
				// Rechecks response3 before binding, because the field is shared with the
				// send-code reply.
				if (response3 != null) {
					if (response3.getIsSuccess().equals("0")) {
						initData();
					} else {
						ShowMessage.displayToast(mActivity, "验证码错误");
					}
				}
				break;
			case Constants.LOAD_DATA:// 开户银行列表加载完成，继续执行下一分支
				loadDataToView();
			// Has no break of its own, so LOAD_DATA runs into this case too. It only acts when
			// response3 holds a successful reply.
			case 210:// 验证码
				if (response3 != null) {
					if (response3.getIsSuccess().equals("0")) {
						ShowMessage.displayToast(AddBankAty.this, "发送成功");
						// times is 60 only when no countdown is running, so a second send does not
						// start another timer. The button stays disabled until run resets it.
						if (times == 60) {
							btn1.setText("请在" + times + "秒后请求");
							handler.postDelayed(run, 1000);
							btn1.setClickable(false);
						}

					}
				}
				break;
			case LOADCITY:
				// The first reply fills the province spinner. Every later reply is read as cities.
				if (!isLoadProvince) {
					isLoadProvince = true;
					bandCardProvinceBeans = bandCardResponse
							.getResponseObject().getProvinces();
					if (bandCardProvinceBeans != null
							&& bandCardProvinceBeans.size() > 0) {
						String[] strs1 = new String[bandCardProvinceBeans.size()];
						Map<String, Object> map2;
						for (int i = 0; i < bandCardProvinceBeans.size(); i++) {
							map2 = new HashMap<String, Object>();
							map2.put("provicename", bandCardProvinceBeans.get(i).getProvince_name());
							maps2.add(map2);
							strs1[i] = bandCardProvinceBeans.get(i)
									.getProvince_name();

						}
						MySpinnerAdapter adapter = new MySpinnerAdapter(
								context, R.layout.my_spinner_item, strs1);
						chooseprovice.setPrompt("请选择省份");
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						chooseprovice.setAdapter(adapter);

					}
				} else {
					bandCardCityceBeans = bandCardResponse.getResponseObject()
							.getCitys();
					if (bandCardCityceBeans == null) {
						bandCardCityceBeans = new ArrayList<HCBandCardCityBean>();
					}
					// A province with no cities gets an empty adapter, so the city spinner shows
					// nothing.
					if (bandCardCityceBeans.size() > 0) {
						String[] strs1 = new String[bandCardCityceBeans.size()];
						Map<String, Object> map3;
						maps3.clear();
						for (int i = 0; i < bandCardCityceBeans.size(); i++) {
							map3 = new HashMap<String, Object>();
							map3.put("cityname", bandCardCityceBeans.get(i).getCity_name());
							maps3.add(map3);
							strs1[i] = bandCardCityceBeans.get(i)
									.getCity_name();

						}
						MySpinnerAdapter adapter = new MySpinnerAdapter(
								context, R.layout.my_spinner_item, strs1);

						choosecity.setPrompt("请选择城市");
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						choosecity.setAdapter(adapter);

					} else {
						maps3.clear();
						choosecity.setAdapter(new MySpinnerAdapter(context,
								R.layout.my_spinner_item, new String[0]));
					}
				}
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(AddBankAty.this, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(AddBankAty.this, "数据解析出错!");
				break;
			case Constants.FAIL:
				// Shows the card error line only when the last bind reply said "0". errorInfo was
				// set just before this message by whichever request failed.
				if (bandcardresponse!=null && "0".equals(bandcardresponse.getIsucee())) {
					error_forcard.setVisibility(View.VISIBLE);
				}
				ShowMessage.displayToast(AddBankAty.this, "提示："
						+ HttpConstants.errorInfo);
				break;
			}
		}
	};
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		
		case R.id.btn1:// 获取验证码
			if ((TextUtils.isEmpty(ed_tel.getText().toString()))) {
				ShowMessage.displayToast(context, "手机号不能为空");
			} else {
				getVerificationCode();
			}
			break;
			
		case R.id.submit:// 提交
			try {
				if (TextUtils.isEmpty(name.getText().toString().trim())) {
					ShowMessage.displayToast(context, "请输入开户人姓名");
					name.requestFocus();
				} else if (!ContainsEmojiEditText.IDCardValidate(id_card.getText().toString()).equals("")) {
					ShowMessage.displayToast(context, ContainsEmojiEditText.IDCardValidate(id_card.getText().toString()));
					id_card.requestFocus();
				} else if (search.getSelectedItem() == null || search.getSelectedItem().toString().equals("开户银行")) {
					ShowMessage.displayToast(context, "请选择银行卡开户银行");
				} else if (TextUtils.isEmpty(kaihu.getText().toString().trim())) {
					ShowMessage.displayToast(context, "请输入开户支行");
					kaihu.requestFocus();
				} else if (TextUtils.isEmpty(nodata.getText().toString().trim())) {
					ShowMessage.displayToast(context, "请输入银行卡号");
					nodata.requestFocus();
				} else if (TextUtils.isEmpty(auth_code.getText().toString().trim())) {
					ShowMessage.displayToast(context, "请输入验证码");
					auth_code.requestFocus();
				} else {
					// Fields are checked in on-screen order and stop at the first failure. Binding
					// happens only after the code is verified.
					IsAuthCode();

				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			break;
		case R.id.bt_back://返回按钮
			finish();
			break;
		}
	}
	
	/**
	 * 获取验证码接口
	 */
	private void getVerificationCode() {
		// Sends type "0" to request a code for the saved mobile. Success posts 210, which starts
		// the countdown.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				
				@Override
				protected void doPostExecute(String result) {
					Log.v("验证码===", result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response3 = JsonUtil.readValue(result, AuthcodeResponseParams.class);
						if (response3 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {

							if ("0".equals(response3.getIsSuccess())) {
								mHandler.sendEmptyMessage(210);
							} else {
								HttpConstants.errorInfo = response3.getMsg();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}

						}
					}
				}
			};
			task.execute(new String[] { "http://www.cardservice.example/send_AuthCode.htm?param="
					+ getProductInfoJsonString3() });

		}
	}
	
	/**
	 * 获取验证码的请求参数
	 */
	private String getProductInfoJsonString3() {
		AuthcodeRequestParams requestBean;
		requestBean = new AuthcodeRequestParams();
		AuthcodeRequestParams2 requestsbean=new AuthcodeRequestParams2();
		requestsbean.setMobile(ed_tel.getText().toString());
		// Type "0" asks for a code to be sent. getProductInfoJsonString2 uses "1" on the same
		// endpoint to verify one.
		requestsbean.setType("0");
		requestBean.setRequestObject(requestsbean);
		return JsonUtil.getJson(requestBean);
	}
	
	/**
	 * 校验验证码的请求参数
	 */
	private String getProductInfoJsonString2() {
		AuthcodeRequestParams requestBean;
		requestBean = new AuthcodeRequestParams();
		AuthcodeRequestParams2 requestsbean=new AuthcodeRequestParams2();
		requestsbean.setMobile(ed_tel.getText().toString().trim());
		requestsbean.setAuthCode(auth_code.getText().toString().trim());
		requestsbean.setType("1");
		requestBean.setRequestObject(requestsbean);
		return JsonUtil.getJson(requestBean);
	}
	
	/**
	 * 校验验证码，成功后再绑定银行卡
	 */
	private void IsAuthCode() {
		// Verifies the entered code on the send-code endpoint with type "1". Success posts
		// SUCCESS, and that case calls initData to bind the card.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.v("校检验证码===", result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response3 = JsonUtil.readValue(result,
								AuthcodeResponseParams.class);
						if (response3 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {

							if ("0".equals(response3.getIsSuccess())) {
								mHandler.sendEmptyMessage(Constants.SUCCESS);
							} else {
								HttpConstants.errorInfo = response3.getMsg();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}

						}
					}
				}
			};

			task.execute(new String[] { "http://www.cardservice.example/send_AuthCode.htm?param="
					+ getProductInfoJsonString2() });

		}
	}
	
	/**
	 * Seconds left before a new code can be requested. 60 means idle.
	 */
	private int times = 60;// 验证码倒计时
	private Handler handler = new Handler();
	/**
	 * Runs once a second. From 60 it shows 59 down to 0. The next tick resets times to 60 and
	 * re-enables btn1 without posting again.
	 */
	private Runnable run = new Runnable() {
		public void run() {
			if (times == 0) {
				times = 60;
				btn1.setClickable(true);
				btn1.setText("点击获取");
			}else {
				times--;
				btn1.setText("请在" + times + "秒后请求");
				handler.postDelayed(run, 1000);
			}
			
		}
	};
}
