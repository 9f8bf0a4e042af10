/*
 * Lets the user pick a province and then a city from a server-supplied list, then hands the choice
 * back through TaskInfo. onCreate wires the views and starts an async request; its result is
 * passed as a message to mHandler, which builds the province grid on the UI thread. The same
 * GridView is reused for every level: clickFlag records which level is shown, and onItemClick and
 * onClick read it to decide which backing list a tapped position indexes. The confirm button
 * writes province, city and cityId into static TaskInfo fields and closes the activity.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.bean.ChooseCityRequest;
import com.alveren.standardwealth.bean.ChooseCityRequestBean;
import com.alveren.standardwealth.bean.ChooseCityResponse;
import com.alveren.standardwealth.bean.ChooseCityResponseBean;
import com.alveren.standardwealth.bean.CityBean;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.response.domain.AreaParam;
import com.calrato.standardwealth.vo.response.domain.CityParam;
import com.calrato.standardwealth.vo.response.domain.ProvincesParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

/**
 * 选择省，市，县
 */
public class ChooseCityAty extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private Button btn_province, btn_city, btn_county, btn_return, btn_confirm; // 省/市/县/返回/确认
																				// 按钮
	private GridView gridCitys; // 显示省或市或县的列表
	private MySimpleAdapter adapter; // 列表数据适配器
	private ArrayList<Map<String, Object>> provinces = new ArrayList<Map<String, Object>>(); // 显示省数据的集合
	private ArrayList<Map<String, Object>> citys = new ArrayList<Map<String, Object>>(); // 显示市数据的集合
	private ArrayList<Map<String, Object>> counties = new ArrayList<Map<String, Object>>(); // 显示县数据的集合
	private String clickFlag = "0"; // 0：选择的省级 1：选择的市级 2：选择的县级
	private ProvincesParam prov; // 省，返回的数据
	/**
	 * Id of the chosen city, copied into TaskInfo.cityID on confirm; set when a city is tapped and
	 * reset to "" when a different province is chosen.
	 */
	private String cityId;
	private String tip;

	// 返回bean对象
	private ChooseCityResponse mChooseCityResponse;
	/**
	 * Province entry whose cities were last listed by getCitys.
	 */
	private ChooseCityResponseBean bean;
	private ArrayList<ProvincesParam> provincelist = new ArrayList<ProvincesParam>(); // 返回省的数组集合
	/**
	 * getCounties reads this list by the position it is given.
	 */
	private ArrayList<CityParam> citylist = new ArrayList<CityParam>(); // 返回市的数组集合
	private List<CityBean> citylists = new ArrayList<CityBean>(); // 返回市的数组集合
	private ArrayList<AreaParam> arealist = new ArrayList<AreaParam>(); // 返回县的数组集合
	/**
	 * Province entries from the server; the "id" stored in each province map is an index into this
	 * list.
	 */
	private List<ChooseCityResponseBean> data = new ArrayList<ChooseCityResponseBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citys);
		SysAppLication.getInstance().addActivity(this, "ChooseCityAty");

		// Views and listeners must exist before the request starts, because getProvices binds the
		// result to gridCitys.
		initView();
		existAeraCitys();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		btn_province = (Button) findViewById(R.id.btn_province);
		btn_city = (Button) findViewById(R.id.btn_city);
		btn_county = (Button) findViewById(R.id.btn_county);
		btn_return = (Button) findViewById(R.id.btn_return);
		btn_confirm = (Button) findViewById(R.id.btn_confirm);
		gridCitys = (GridView) findViewById(R.id.gridCitys);

		btn_province.setOnClickListener(this);
		btn_city.setOnClickListener(this);
		btn_county.setOnClickListener(this);
		btn_return.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);

		gridCitys.setOnItemClickListener(this);
	}

	/**
	 * 获取服务器所有可服务的省市接口
	 */
	private void existAeraCitys() {
		// Without a network connection no request is sent and no message is shown, so the grid
		// stays empty.
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(ChooseCityAty.this) {
				@Override
				protected void doPostExecute(String result) {
					// An empty result is reported as a network error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						// A null value here means the JSON could not be read into
						// ChooseCityResponse.
						mChooseCityResponse = JsonUtil.readValue(result, ChooseCityResponse.class);
						if (mChooseCityResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Only the result code "1" counts as success; data is replaced before
							// message 100 is sent, so getProvices sees the new list.
							if ("1".equals(mChooseCityResponse.getResultCode())) {
								data = mChooseCityResponse.getResponseObject().getData();
								mHandler.sendEmptyMessage(100);
							} else {
								// 请求失败
								HttpConstants.errorInfo = mChooseCityResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};

			// The request JSON is appended to the URL as the value of the param query parameter.
			task.execute("http://api.example/api/getExistAeraCity?param=" + getJsonString());
		}
	}

	/**
	 * 获取请求命令协议接口
	 * @return JSON格式字符串参数
	 */
	private String getJsonString() {
		// Builds the request body with an empty area id and serialises it to JSON for the query
		// string.
		ChooseCityRequest mChooseCityRequest = new ChooseCityRequest();
		ChooseCityRequestBean requestBean = new ChooseCityRequestBean();
		requestBean.setAreaId("");
		mChooseCityRequest.setRequestObject(requestBean);
		return JsonUtil.getJson(mChooseCityRequest);
	}

	/**
	 * Created on the main thread, so handleMessage runs there and can update the grid and show
	 * toasts whatever thread sent the message.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(ChooseCityAty.this, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(ChooseCityAty.this, "数据解析出错!");
				break;
			// 100 is the success message sent from doPostExecute once data has been filled.
			case 100:
				getProvices();
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(ChooseCityAty.this, "提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}

	};

	/**
	 * 获取省的数据
	 */
	private void getProvices() {
		// 获取省
		for (int i = 0; i < data.size(); i++) {
			// Each entry keeps its index in data under "id"; for example, the third province gets
			// id 2, and tapping it calls getCitys(2).
			Map<String, Object> provincesmap = new HashMap<String, Object>();
			ChooseCityResponseBean prov = data.get(i);
			provincesmap.put("id", i);
			provincesmap.put("provinceName", prov.getProvinceName());
			provincesmap.put("provinceId", prov.getProvinceId());
			provinces.add(provincesmap);
		}
		// 把获取的数据绑定到GridView上
		adapter = new MySimpleAdapter(ChooseCityAty.this, provinces, R.layout.citys_item, new String[] { "provinceName" }, new int[] { R.id.name });
		gridCitys.setAdapter(adapter);
	}

	/**
	 * 获取市的数据
	 * @param parent_ID
	 */
	private void getCitys(int parent_ID) {
		// Cleared first so the previous province's cities do not remain; btn_city later rebinds
		// this same list.
		citys.clear();
		// parent_ID is an index into data, taken from the province map's "id".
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
		// 把获取的数据绑定到GridView上
		adapter = new MySimpleAdapter(ChooseCityAty.this, citys, R.layout.citys_item, new String[] { "cityName" }, new int[] { R.id.name });
		gridCitys.setAdapter(adapter);
	}

	/**
	 * 获取县的数据
	 * @param parent_ID
	 */
	private void getCounties(int parent_ID) {
		counties.clear();
		// parent_ID is used as an index into citylist.
		CityParam cityParam = citylist.get(parent_ID);
		arealist = cityParam.getAreaConfig();
		for (int k = 0; k < arealist.size(); k++) {
			Map<String, Object> areamap = new HashMap<String, Object>();
			AreaParam areaParam = arealist.get(k);
			areamap.put("areaName", areaParam.getAreaName());
			areamap.put("areaId", areaParam.getAreaId());
			areamap.put("id", k);
			counties.add(areamap);
		}
		// 把获取的数据绑定到GridView上
		adapter = new MySimpleAdapter(ChooseCityAty.this, counties, R.layout.citys_item, new String[] { "areaName" }, new int[] { R.id.name });
		gridCitys.setAdapter(adapter);
	}

	/**
	 * 选择省或市或县之后的按钮背景
	 * @param btn_province 是否选中省按钮
	 * @param btn_city 是否选中市按钮
	 * @param btn_county 是否选中县按钮
	 */
	private void changeBackground(boolean btn_province, boolean btn_city,
			boolean btn_county) {
		// Highlights the button for the first flag that is true and resets the other two; if all
		// three flags are false, no background changes.
		if (btn_province) {
			this.btn_province
					.setBackgroundResource(R.drawable.btn_citychoosed);
			this.btn_city
					.setBackgroundResource(R.drawable.btn_citychoose_default);
			this.btn_county
					.setBackgroundResource(R.drawable.btn_citychoose_default);
		} else if (btn_city) {
			this.btn_city.setBackgroundResource(R.drawable.btn_citychoosed);
			this.btn_province
					.setBackgroundResource(R.drawable.btn_citychoose_default);
			this.btn_county
					.setBackgroundResource(R.drawable.btn_citychoose_default);
		} else if (btn_county) {
			this.btn_county.setBackgroundResource(R.drawable.btn_citychoosed);
			this.btn_province
					.setBackgroundResource(R.drawable.btn_citychoose_default);
			this.btn_city
					.setBackgroundResource(R.drawable.btn_citychoose_default);
		}
	}

	/**
	 * 验证选择的省市县中间是否有没有选择的'';
	 * 
	 * @return 没有选择的提示性内容
	 */
	private String checkText() {
		// Checks the labels against their placeholder texts in order and returns the prompt for
		// the first one still shown; an empty string means confirm may go ahead.
		String text = "";
		if ("省份".equals(this.btn_province.getText().toString())) {
			text = "请选择省份";
		} else if ("城市".equals(this.btn_city.getText().toString())) {
			text = "请选择城市";
		} else if ("区县".equals(this.btn_city.getText().toString())) {
			text = "请选择区县";
		}
		return text;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// clickFlag decides which list position indexes: "0" provinces, "1" citys, "2" counties.
		if ("0".equals(clickFlag)) {
			// Picking a province switches the grid to city mode in the same call.
			clickFlag = "1";
			Map<String, Object> map = provinces.get(position);
			// City and county labels and the city id are reset only when a different province is
			// chosen, so re-picking the same province keeps them.
			if (!map.get("provinceName").toString()
					.equals(btn_province.getText().toString())) {
				btn_province.setText(map.get("provinceName").toString());
				btn_city.setText("城市");
				btn_county.setText("区县");
				cityId = "";
			}
			// The stored index into data, e.g. position 2 gives getCitys(2).
			int parent_ID = (Integer) map.get("id");
			getCitys(parent_ID);
			changeBackground(false, true, false);
		} else if ("1".equals(clickFlag)) {
			// clickFlag stays "1", so tapping another city replaces the label and cityId.
			Map<String, Object> map = citys.get(position);
			btn_city.setText(map.get("cityName").toString());
			cityId = map.get("cityId").toString();
		} else if ("2".equals(clickFlag)) {
			Map<String, Object> map = counties.get(position);
			btn_county.setText(map.get("areaName").toString());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_province:
			// Shows the province list again without clearing what was already chosen.
			clickFlag = "0";
			adapter = new MySimpleAdapter(this, provinces, R.layout.citys_item,
					new String[] { "provinceName" }, new int[] { R.id.name });
			gridCitys.setAdapter(adapter);
			changeBackground(true, false, false);
			break;
		// Shows the city list as last built by getCitys; it is empty until a province has been
		// picked.
		case R.id.btn_city:
			clickFlag = "1";
			adapter = new MySimpleAdapter(this, citys, R.layout.citys_item,
					new String[] { "cityName" }, new int[] { R.id.name });
			gridCitys.setAdapter(adapter);
			changeBackground(false, true, false);
			break;
		case R.id.btn_county:
			clickFlag = "2";
			adapter = new MySimpleAdapter(this, counties, R.layout.citys_item,
					new String[] { "areaName" }, new int[] { R.id.name });
			gridCitys.setAdapter(adapter);
			changeBackground(false, false, true);
			break;
		case R.id.btn_return:
			finish();
			break;
		case R.id.btn_confirm:
			// A non-empty tip names the level that still shows its placeholder, and the activity
			// stays open.
			tip = checkText();
			if ("".equals(tip)) {
				// Only province and city are joined with "-", for example ProvinceA-CityB; the
				// county label is not included.
				TaskInfo.cityString = btn_province.getText().toString() + "-"
						+ btn_city.getText().toString();
				// ChooseShopAty later sends this value as the area id of its store request.
				TaskInfo.cityID = cityId;
				finish();
			} else {
				ShowMessage.displayToast(this, tip);
			}
			break;
		}

	}
}
