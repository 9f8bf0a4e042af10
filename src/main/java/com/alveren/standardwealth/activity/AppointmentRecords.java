/*
 * Lists the saved customer's appointments fetched from the server, filters them locally by mobile
 * number, and hands the tapped row to the detail screen through TaskInfo statics. initView starts
 * the request, and the async task's doPostExecute turns the reply into a Handler message. For
 * LOAD_DATA the Handler runs loadListData, which builds one map per appointment in productlist and
 * binds the adapter. Typing in the search box rebuilds templist from productlist and swaps the
 * adapter. clickType records which list is on screen, so onItemClick reads the row from the same
 * list the user sees.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.AppointmentListRequest;
import com.calrato.standardwealth.vo.request.domain.second.Appointment;
import com.calrato.standardwealth.vo.request.domain.second.ProduceId;
import com.calrato.standardwealth.vo.response.AppointmentListResponse;
import com.calrato.standardwealth.vo.response.domain.AppointmentListResponseParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

public class AppointmentRecords extends CenterBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener{

	private Context context;
	// 列表
	private ListView listProduct;
	// 搜索框
	private EditText product_rb1_EditText;
	// 搜索图片
	private ImageView product_rb1_pic;
	/**
	 * A new adapter is created each time the shown list changes, rather than the existing one
	 * being updated.
	 */
	private MySimpleAdapter mSimpleAdapter;
	// 产品列表数据集
	private List<Map<String, Object>> productlist = new ArrayList<Map<String, Object>>();
	/**
	 * The search hits, cleared and refilled on every text change; it holds the same map objects as
	 * productlist.
	 */
	private List<Map<String, Object>> templist = new ArrayList<Map<String, Object>>();
	// 获得数据回调
	private AppointmentListResponse response;
	private TextWatcher watcher;
	
	/**
	 * "0" means productlist is shown and "1" means templist is shown; onItemClick chooses its
	 * source list by this flag.
	 */
	private String clickType = "0";
	
	/**
	 * Maps each outcome code sent from doPostExecute to an action: LOAD_DATA fills the list, and
	 * the others show a toast. FAIL shows the server message stored in HttpConstants.errorInfo.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 加载产品列表
			case Constants.LOAD_DATA:
				loadListData();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(AppointmentRecords.this,
						"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(AppointmentRecords.this, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(AppointmentRecords.this, "提示："
						+ HttpConstants.errorInfo); 
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取本地用户名
		SharedPreferencesOper.getLoginData(this);
	}

	@Override
	protected void initBody() {
		// Kept so that getJsonString can read the stored customer id through it.
		context = this;
		inflateLaout(this, R.layout.appointment_records,
				"AppointmentRecords");
		initView();
		super.initBody();
	}

	private void initView() {
			Utility.setTitle(this, "预约管理");
		listProduct = (ListView) findViewById(R.id.listProduct);
		product_rb1_EditText = (EditText) findViewById(R.id.product_rb1_EditText);
		product_rb1_pic = (ImageView) findViewById(R.id.product_rb1_pic);
		// 载入列表
		getProductdata();
		product_rb1_pic.setOnClickListener(this);
		// 行点击事件
		listProduct.setOnItemClickListener(this);
		// 文本改变事件
		product_rb1_EditText.addTextChangedListener(getTextWatcher());
	}

	private TextWatcher getTextWatcher() {

		watcher = new TextWatcher() {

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
				// Each keystroke clears templist and rescans productlist with a substring match on
				// mobile, so "138" keeps every row whose mobile contains "138" anywhere.
				templist.clear();
				String searchString = s.toString();
				if (!"".equals(searchString)) {
					clickType = "1";
					for (Map<String, Object> map : productlist) {
						if (map.get("mobile").toString().contains(searchString)) {
							templist.add(map);
						}
					}
					// The filtered adapter binds mobile to the person column, whereas
					// loadListData's adapter binds custName, which itself falls back to the
					// mobile.
					mSimpleAdapter = new MySimpleAdapter(AppointmentRecords.this,
							templist, R.layout.appointment_records_item,
							new String[] { "mobile", "productShortName",
									"appointDate" },
							new int[] { R.id.textAppointmenter,
									R.id.textAppointContent, R.id.textAppointTime });
					listProduct.setAdapter(mSimpleAdapter);
				} else {
					clickType = "0";
					mSimpleAdapter = new MySimpleAdapter(AppointmentRecords.this,
							productlist, R.layout.appointment_records_item,
							new String[] { "mobile", "productShortName",
									"appointDate" },
							new int[] { R.id.textAppointmenter,
									R.id.textAppointContent, R.id.textAppointTime });
					listProduct.setAdapter(mSimpleAdapter);
				}
			}
		};
		return watcher;
	}

	/**
	 * 读取预约列表数据
	 */
	private void getProductdata() {
		// The load is skipped only when both checks report no connection, and a toast is shown
		// instead.
		if(!CheckNetWork.isNetworkAvailable(this)&&!CheckNetWork.isWiFiActive(this)){
			ShowMessage.displayToast(this, "无可用网络，请检查网络");
		}
		else{
			HttpRequestAsynTask requestAsynTask = new HttpRequestAsynTask(this) {
				@Override
				protected void doPostExecute(String result) {
	
					// An empty result counts as a network failure, and an unparsable reply gives
					// null and DATA_ERROR. Result code "1" means success; any other code stores
					// the server message for the FAIL toast.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								AppointmentListResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
	
			// The JSON request travels as the param query value of a single URL.
			requestAsynTask.execute(new String[] { "http://service.example/api/appointmentList"
					+ "?param=" + getJsonString() });
	}

	}

	/**
	 * 获得请求参数
	 */
	private String getJsonString() {
		AppointmentListRequest request = new AppointmentListRequest();
		// The terminal and operate type codes are sent as fixed strings, and the request object
		// carries the saved custId.
		request.setTerminalType("3");
		ProduceId requestObjectbean = new ProduceId();
		request.setOperateType("2");
		requestObjectbean.setId(SharedPreferencesOper.getString(context,
				"custId"));
		request.setRequestObject(requestObjectbean);

		return JsonUtil.getJson(request);
	}

	/**
	 * 加载列表数据
	 */
	private void loadListData() {
		AppointmentListResponseParam mAppointmentListResponseParam = response
				.getResponseObject();
		// A null response object or a null list leaves the list unchanged and shows no message.
		if (mAppointmentListResponseParam != null) {
			List<Appointment> appointments = mAppointmentListResponseParam
					.getAppointmentList();
			if (appointments != null) {
				for (Appointment appointment : appointments) {
					// These keys are the ones onItemClick reads back, so a renamed key must be
					// changed in both places.
					Map<String, Object> map = new HashMap<String, Object>();

					map.put("applyDate", appointment.getApplyDate());
					map.put("appointDate", appointment.getAppointDate());
					map.put("appointShare", appointment.getAppointShare());
					map.put("custId", appointment.getCustId());
					map.put("custName", appointment.getCustName());
					map.put("mobile", appointment.getMobile());
					map.put("orderNumber", appointment.getOrderNumber());
					map.put("productShortName",
							appointment.getProductShortName());
					// sendTime is the local time at which the list was loaded.
					map.put("sendTime", new Date().toLocaleString());
					map.put("productTimelimit",
							appointment.getProductTimelimit());
					// An empty or null name is replaced by the mobile, so rows without a name show
					// the number instead.
					if ("".equals(appointment.getCustName())||appointment.getCustName()==null) {
						map.put("custName", appointment.getMobile());
					}
					// Rows are appended, so a second LOAD_DATA would add its rows after the first
					// batch.
					productlist.add(map);
				}
				mSimpleAdapter = new MySimpleAdapter(this, productlist,
						R.layout.appointment_records_item, new String[] {
								"custName", "productShortName", "appointDate" },
						new int[] { R.id.textAppointmenter,
								R.id.textAppointContent, R.id.textAppointTime });
				listProduct.setAdapter(mSimpleAdapter);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 搜索
		case R.id.product_rb1_pic:
			// The search icon only shows a toast; the filtering itself is done by the text
			// watcher.
			ShowMessage.displayToast(this, "搜索");
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the position in the list currently shown, so while filtering it must index
		// templist. Indexing productlist there would open a different appointment. Each value is
		// copied into TaskInfo for AppointmentRecordInfoAty to read.
		if("0".equals(clickType)){
			TaskInfo.applyDate = productlist.get(arg2).get("applyDate").toString();// 申请时间
			TaskInfo.appointDate = productlist.get(arg2).get("appointDate").toString();// 预约时间
			TaskInfo.appointShare = productlist.get(arg2).get("appointShare").toString();//预约额度
			TaskInfo.custName = productlist.get(arg2).get("custName").toString();
			TaskInfo.appointmentmobile = productlist.get(arg2).get("mobile").toString();
			TaskInfo.orderNumber = productlist.get(arg2).get("orderNumber").toString();
			TaskInfo.productTimelimit = productlist.get(arg2).get("productTimelimit").toString();//预约期限
			TaskInfo.productShortName = productlist.get(arg2).get("productShortName").toString();
			
		}else if("1".equals(clickType)){
			TaskInfo.applyDate = templist.get(arg2).get("applyDate").toString();//申请时间
			TaskInfo.appointDate = templist.get(arg2).get("appointDate").toString();//预约时间
			TaskInfo.appointShare = templist.get(arg2).get("appointShare").toString();//预约额度
			TaskInfo.custName = templist.get(arg2).get("custName").toString();
			TaskInfo.appointmentmobile = templist.get(arg2).get("mobile").toString();
			TaskInfo.orderNumber = templist.get(arg2).get("orderNumber").toString();
			TaskInfo.productTimelimit = templist.get(arg2).get("productTimelimit").toString();
			TaskInfo.productShortName = templist.get(arg2).get("productShortName").toString();
		}
		
		// Started only after TaskInfo is filled, because the detail screen reads those fields
		// while building its view.
		ActivityUtils.to(this, AppointmentRecordInfoAty.class);
	}
}
