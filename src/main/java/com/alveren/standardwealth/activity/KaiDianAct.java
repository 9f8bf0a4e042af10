/*
 * Runs the open-store screen: it loads the selectable areas from the server, lets the user pick a
 * province and then a city, and submits an open-store request with the chosen city, a typed
 * recommender mobile and the stored user id. Each of the three network calls (area list, open
 * store, login) parses its reply on a background callback and posts a message code to mHandler,
 * which does the UI work on the main thread. The chain runs in order: area list reply fills the
 * province spinner; a successful open-store reply triggers login(); a successful login saves the
 * login data, opens the main screen and closes this one.
 */
package com.alveren.standardwealth.activity;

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
import android.widget.Spinner;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.bean.ChooseCityRequest;
import com.alveren.standardwealth.bean.ChooseCityRequestBean;
import com.alveren.standardwealth.bean.ChooseCityResponse;
import com.alveren.standardwealth.bean.ChooseCityResponseBean;
import com.alveren.standardwealth.bean.CityBean;
import com.alveren.standardwealth.bean.KaiDianRequest;
import com.alveren.standardwealth.bean.kaiDianRequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.tools.Endcode;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.request.LoginRequest;
import com.calrato.standardwealth.vo.request.domain.LoginRequestParam;
import com.calrato.standardwealth.vo.response.LoginResponse;
import com.calrato.standardwealth.vo.response.domain.LoginResponseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

public class KaiDianAct extends CenterBaseActivity implements
		View.OnClickListener {

	/**
	 * Province spinner first, city spinner second; the city spinner's rows are rebuilt each time a
	 * real province is chosen.
	 */
	private Spinner newregist_provice, newregist_shi;
	private Button button;
	private EditText edit;
	private MySimpleAdapter adapter2;

	private ChooseCityResponse mChooseCityResponse;
	/**
	 * Rows for the province spinner with keys id, provinceName and provinceId; row 0 is a
	 * placeholder whose id is -1, and every other row's id is its index into data.
	 */
	private ArrayList<Map<String, Object>> provinces = new ArrayList<Map<String, Object>>();
	/**
	 * Rows for the city spinner with keys cityName, cityId and id, cleared and refilled by
	 * getCitys on each province choice.
	 */
	private ArrayList<Map<String, Object>> citys = new ArrayList<Map<String, Object>>();
	/**
	 * Area list from the server reply, one entry per province with its own city list; the province
	 * rows' id values index into this list.
	 */
	private List<ChooseCityResponseBean> data = new ArrayList<ChooseCityResponseBean>();
	private List<CityBean> citylists = new ArrayList<CityBean>();
	private ChooseCityResponseBean bean;
	/**
	 * Area id sent with the open-store request; set by the city spinner and reset to null when the
	 * placeholder province is chosen, so it stays null until a city is picked.
	 */
	private String cityId;
	private ResponseCommonHead response;
	/**
	 * Filled by the login callback just before it posts 210, and read by the 210 branch of
	 * mHandler.
	 */
	private LoginResponseParam loginParam;

	private ArrayList<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	protected void initBody() {
		context = this;
		inflateLaout(this, R.layout.act_kaidian, "KaiDianAct");
		Utility.setTitle(this, "我要开店");
		initView();
	}

	private void initView() {
		newregist_provice = (Spinner) findViewById(R.id.newregist_provice);
		newregist_shi = (Spinner) findViewById(R.id.newregist_shi);
		edit = (EditText) findViewById(R.id.edit);
		button = (Button) findViewById(R.id.button);

		existAeraCitys();
		button.setOnClickListener(this);
	}

	/**
	 * Created on the main thread as a field, so every callback's sendEmptyMessage lands here and
	 * spinner, toast and activity changes run on that thread; 100 and 210 are literal codes used
	 * only within this class.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				getProvices();
				break;
			// Opening the store is followed at once by a fresh login, so the data saved for the
			// main screen comes from the server after the change.
			case Constants.SUCCESS:
				Toast.makeText(mActivity, "开店成功", Toast.LENGTH_LONG).show();
				login();
				break;
			case 210:
				// Replaces the stored "password" value with its decoded form, then saves the login
				// reply; the main screen is started only after both writes, and finish() removes
				// this screen from the back stack.
				SharedPreferencesOper.setString(KaiDianAct.this, "password", 
						Endcode.decode(SharedPreferencesOper.getString(context, "password")));
				SharedPreferencesOper.saveLoginDataTo(KaiDianAct.this, loginParam);
				Intent intent = new Intent(KaiDianAct.this, MainNewActivity.class);
				intent.putExtra("fromSimu", "fromSimu");
				startActivity(intent);
				finish();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context,
						"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				// HttpConstants.errorInfo is a shared static that each callback sets to the
				// server's error message just before posting FAIL.
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		};
	};
	/**
	 * Requests the area list; when CheckNetWork reports no network, nothing is sent and no message
	 * is posted.
	 */
	private void existAeraCitys() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask mHttpRequestAsynTask = new HttpRequestAsynTask(
					context) {
					@Override
					protected void doPostExecute(String result) {
						// An empty result string is treated as a network failure in all three
						// callbacks of this class.
						if ("".equals(result)) {
							mHandler.sendEmptyMessage(Constants.NET_ERROR);
						} else {
							mChooseCityResponse = JsonUtil.readValue(result, ChooseCityResponse.class);
							if (mChooseCityResponse == null) {
								mHandler.sendEmptyMessage(Constants.DATA_ERROR);
							} else if ("1".equals(mChooseCityResponse.getResultCode())) {
								// A resultCode of "1" means success; the area list is stored
								// before message 100 so getProvices reads the new data.
								data= mChooseCityResponse.getResponseObject().getData();
								mHandler.sendEmptyMessage(100);
							} else {
								HttpConstants.errorInfo = mChooseCityResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
			};
			// The request JSON is appended to the URL as the param query value rather than passed
			// as a separate argument.
			mHttpRequestAsynTask.execute("http://shop.example/api/getExistAeraCity?param="+getCSJsonString());
		}
	}
	private String getCSJsonString() {
		ChooseCityRequest requestModel = new ChooseCityRequest();
		ChooseCityRequestBean request = new ChooseCityRequestBean();
		// An empty areaId is sent, so the request carries no area restriction of its own.
		request.setAreaId("");
		requestModel.setRequestObject(request );
		return JsonUtil.getJson(requestModel);
	}
	
	/**
	 * Sends the open-store request; like the area fetch, it does nothing when offline, and its
	 * outcome reaches mHandler as SUCCESS, FAIL, NET_ERROR or DATA_ERROR.
	 */
	private void kaiDian(){
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask mHttpRequestAsynTask = new HttpRequestAsynTask(
					context) {
					@Override
					protected void doPostExecute(String result) {
						Log.i("TAG", "result"+result);
						if ("".equals(result)) {
							mHandler.sendEmptyMessage(Constants.NET_ERROR);
						} else {
							response = JsonUtil.readValue(result, ResponseCommonHead.class);
							if (response == null) {
								mHandler.sendEmptyMessage(Constants.DATA_ERROR);
							} else if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.SUCCESS);
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
			};
			// Here the JSON is passed as a second execute argument instead of in the URL.
			mHttpRequestAsynTask.execute("http://shop.example/api/openStore",getCSJsonString1());
		}
	}
	
	private String getCSJsonString1() {
		KaiDianRequest requestModel = new KaiDianRequest();
		// Terminal type "3" is also used by the login request below.
		requestModel.setTerminalType("3");
		kaiDianRequestBean request = new kaiDianRequestBean();
		// cityId may be null when no city has been chosen; it is passed on as it is.
		request.setAreaId(cityId);
		// The recommender mobile is taken exactly as typed, with no format check here.
		request.setRecomendMobile(edit.getText().toString());
		request.setUserId(SharedPreferencesOper.getString(context, "uid"));
		requestModel.setRequestObject(request );
		Log.i("TAG", JsonUtil.getJson(requestModel));
		System.out.println(JsonUtil.getJson(requestModel));
		return JsonUtil.getJson(requestModel);
	}
	/**
	 * Logs in again with the stored mobile and password; on success the reply's data is kept in
	 * loginParam and message 210 finishes the flow.
	 */
	private void login() {
		if (CheckNetWork.isNetWork(KaiDianAct.this)) {
			HttpRequestAsynTask mHttpRequestAsynTask = new HttpRequestAsynTask(
					KaiDianAct.this) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						LoginResponse loginResponse = JsonUtil.readValue(result,
								LoginResponse.class);
						if (loginResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(loginResponse.getResultCode())) {
							loginParam = loginResponse.getResponseObject();
							mHandler.sendEmptyMessage(210);
						} else {
							HttpConstants.errorInfo = loginResponse.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			mHttpRequestAsynTask.execute("https://shop.example/api/login",
					getJsonString());
		}
	}
	private String getJsonString() {
		LoginRequest requestModel = new LoginRequest();
		requestModel.setTerminalType("3");
		LoginRequestParam request = new LoginRequestParam();
		request.setUsername(SharedPreferencesOper.getString(context, "mobile"));
		// The password is read from the "passwordS" key and decoded with Endcode before sending.
		request.setPassword(Endcode.decode(SharedPreferencesOper.getString(context, "passwordS")));
		request.setTerminalId(Utility.getImei(KaiDianAct.this));
		requestModel.setRequestObject(request );
		return JsonUtil.getJson(requestModel);
	}
	/**
	 * Rebuilds the province list from data and attaches both selection listeners. It must run
	 * after the area reply has been stored, which is why it is reached only through message 100.
	 */
	private void getProvices() {

		provinces.clear();
		Map<String, Object> provincesm = new HashMap<String, Object>();
		provincesm.put("id", -1);
		provincesm.put("provinceName", "请选择");
		provincesm.put("provinceId", "-1");
		provinces.add(provincesm);
		// With two provinces in data, provinces ends up with three rows: the placeholder (id -1)
		// and rows with ids 0 and 1, at spinner positions 0, 1 and 2.
		for (int i = 0; i < data.size(); i++) {
			Map<String, Object> provincesmap = new HashMap<String, Object>();
			ChooseCityResponseBean prov = data.get(i);
			provincesmap.put("id", i);
			provincesmap.put("provinceName", prov.getProvinceName());
			provincesmap.put("provinceId", prov.getProvinceId());
			provinces.add(provincesmap);
		}

		adapter2 = new MySimpleAdapter(this, provinces, R.layout.citys_item,
				new String[] { "provinceName" }, new int[] { R.id.name });
		newregist_provice.setAdapter(adapter2);
		newregist_provice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {

						// Position 0 is the placeholder: the city rows are emptied and cityId is
						// cleared so no stale city is submitted.
						if (position == 0) {
							int parent_ID = (Integer) provinces.get(position).get(
									"id");
							citys.clear();
							adapter2.notifyDataSetChanged();
							cityId = null;
						} else {
							// id equals the province's index in data, so position 2 gives id 1 and
							// getCitys reads data.get(1).
							int parent_ID = (Integer) provinces.get(position).get(
									"id");
							/* 根据获得的省份ID来读取对应的城市名 */
							getCitys(parent_ID);

						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		newregist_shi
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// Takes the chosen row's cityId value as text, whatever type the server
						// bean returned.
						cityId = citys.get(position).get("cityId").toString();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

	}

	/**
	 * Refills citys for one province and gives the city spinner a new adapter over it; parent_ID
	 * is an index into data.
	 */
	private void getCitys(int parent_ID) {
		citys.clear();
		adapter2.notifyDataSetChanged();
		// An id of -1 yields a single placeholder row whose cityId is "-11".
		if (parent_ID == -1) {
			Map<String, Object> citym = new HashMap<String, Object>();
			citym.put("cityName", "请选择");
			citym.put("cityId", "-11");
			citym.put("id", "-11");
			citys.add(citym);

		} else {
			// The chosen province is kept in bean, and its city list replaces citylists.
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
		// adapter2 is reassigned here, so afterwards it refers to this city adapter instead of the
		// province adapter.
		adapter2 = new MySimpleAdapter(this, citys,
				R.layout.citys_item, new String[] { "cityName" }, new int[] { R.id.name });
		newregist_shi.setAdapter(adapter2);
	}

	

	@Override
	public void onClick(View v) {
		// Only the submit button starts the open-store request.
		if(v.equals(button)){
			kaiDian();
		}
	}
}
