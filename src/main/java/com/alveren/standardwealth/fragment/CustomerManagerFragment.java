/*
 * Shows the customer list fetched from the server and filters it live by a search box.
 * onActivityCreated binds the views and then sends one request. That request is built from
 * taskInfo.loginPid and sent by an async task. Its callback stores the parsed response in a field
 * and posts a result code to mHandler. The handler either appends rows to maps and refreshes the
 * list, or shows a toast. The text watcher swaps the list between maps and a filtered tempMaps. A
 * click picks the row from whichever list is shown, copies its name and phone into taskInfo and
 * opens the detail screen.
 */
package com.alveren.standardwealth.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.CustomerManagementDetail;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.BaseFragment;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.CustomerListRequest;
import com.calrato.standardwealth.vo.request.domain.CustomerListRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.Customer;
import com.calrato.standardwealth.vo.response.CustomerListResponse;
import com.calrato.standardwealth.vo.response.domain.CustomerListResponseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

/**
 * 客户管理
 */
public class CustomerManagerFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {

	private Context context;
	
	/**
	 * loginPid is read from here to build the request, and customerName and customerPhone are
	 * written here on item click before the detail screen opens.
	 */
	private TaskInfo taskInfo = new TaskInfo();
	
	private LinearLayout lineSearch;
	
	private TextView textTitle;
	
	private EditText editSearchCustomer;
	
	private ListView listCustomers;
	
	private MySimpleAdapter adapter;
	
	/**
	 * Holds one row per customer, keyed by username, mobile and sex; tempMaps holds the rows that
	 * match the search, and they are the same map objects as in maps.
	 */
	private ArrayList<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
	private ArrayList<Map<String, Object>> tempMaps = new ArrayList<Map<String, Object>>();
	
	private TextWatcher watcher;
	
	private List<Customer> list = new ArrayList<Customer>();
	
	// 获取客户列表请求类 包含请求头和请求参数对象
	private CustomerListRequest customerListRequest = new CustomerListRequest();
	private CustomerListRequestParam customerListRequestParam = new CustomerListRequestParam();
	
	// 获取客户列表响应类
	private CustomerListResponse customerListResponse = new CustomerListResponse();
	// 响应参数对象
	private CustomerListResponseParam customerListResponseParam = new CustomerListResponseParam();
	
	// 错误信息
	private String errorInfo = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.customer_manager, null);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		context = this.getActivity();
		
		// initView must run first, because initListData calls adapter.notifyDataSetChanged and
		// would find a null adapter otherwise.
		initView();
		initData();
	}

	/**
	 * 初始化控件方法
	 */
	private void initView() {
		View parent = getView();
		
		// The search bar and title are looked up from the root view, outside this fragment's own
		// layout: the search bar is hidden and the title shows the stored store_name.
		lineSearch = (LinearLayout) parent.getRootView().findViewById(R.id.lineSearch);
		textTitle = (TextView) parent.getRootView().findViewById(R.id.textTitle);
		editSearchCustomer = (EditText) parent.findViewById(R.id.editSearchCustomer);
		listCustomers = (ListView) parent.findViewById(R.id.listCustomers);
		
		lineSearch.setVisibility(View.GONE);
		textTitle.setVisibility(View.VISIBLE);
		
		String storeName = SharedPreferencesOper.getString(context, "store_name");
		textTitle.setText(storeName);
		
		// The adapter wraps maps itself, so rows appended later by initListData appear once
		// notifyDataSetChanged is called.
		adapter = new MySimpleAdapter(context, maps, R.layout.customer_manager_item,
				new String[] { "username" }, new int[] { R.id.textName });
		listCustomers.setAdapter(adapter);
		listCustomers.setOnItemClickListener(this);
	
		editSearchCustomer.addTextChangedListener(getTextWatcher());
	}

	private TextWatcher getTextWatcher() {
		watcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {

				// Cleared on every edit so earlier matches don't pile up; the match is a
				// case-sensitive substring test on username, e.g. with rows "Li Ming" and "Wang
				// Li", typing "Li" keeps both and "Wang" keeps one.
				tempMaps.clear();
				
				String searchString = s.toString();
				if (!"".equals(searchString)) {
					for (Map<String, Object> map : maps) {
						if (map.get("username").toString().contains(searchString)) {
							tempMaps.add(map);
						}
					}
					
					// A new adapter is installed instead of notifying, because the list's source
					// switches between tempMaps and maps.
					adapter = new MySimpleAdapter(context, tempMaps, R.layout.customer_manager_item,
							new String[] { "username" }, new int[] { R.id.textName });
					listCustomers.setAdapter(adapter);
					
				} else {

					// Empty search text restores the full list.
					adapter = new MySimpleAdapter(context, maps, R.layout.customer_manager_item,
							new String[] { "username" }, new int[] { R.id.textName });
					listCustomers.setAdapter(adapter);
				}
			}
			
		};
		
		return watcher;
	}

	/**
	 * 初始化数据方法
	 */
	private void initData() {
		getCustomerResponseData();
	}
	
	/**
	 * 接口请求返回结果
	 */
	private Handler mHandler = new Handler () {
		// The Handler takes the looper of the thread that constructs it, so the codes posted from
		// doPostExecute are handled there.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				ShowMessage.displayToast(context, "正在获取数据");
				break;
			case Constants.SUCCESS:
				// 客户列表接口响应
				customerListResponseParam = customerListResponse.getResponseObject();
				// A null responseObject gives a null list, which initListData treats like an empty
				// one: it adds nothing and only refreshes.
				list = customerListResponseParam != null ? customerListResponseParam.getCustomerList() : null;
				initListData(list);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");;
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");;
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + errorInfo);
				break;
			}
		};
	};

	/**
	 * 适配客户列表
	 * @param productList
	 */
	private void initListData(List<Customer> productList) {
		// 遍历客户列表
		if (productList != null && productList.size() > 0) {
			for (int i = 0; i < productList.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				
				Customer customer = productList.get(i);
				String mobile = customer.getMobile();
				
				// When the customer name is empty, the mobile number becomes the display name, so
				// every row has a label.
				if (customer.getCustName().equals("")) {
					map.put("username", mobile);
				} else {
					map.put("username", customer.getCustName());
				}
				
				map.put("mobile", mobile);
				
				map.put("sex", customer.getSex());
				
				// Rows are appended, not replaced, onto the list the adapter already holds.
				maps.add(map);
			}
		}
		
		// This runs even when nothing was added, so the list redraws in every case.
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 获取Json数据字符串，由响应类封装成responseObject对象
	 */
	private void getCustomerResponseData() {
		// 检查网络，可用则发送请求
		if (CheckNetWork.isNetworkAvailable(context) || CheckNetWork.isWiFiActive(context)) {
			// Result routing: an empty result posts NET_ERROR; resultCode "1" posts SUCCESS; "0"
			// saves the error message and posts FAIL; a null parse or any other code posts
			// DATA_ERROR.
			HttpRequestAsynTask taskRequest = new HttpRequestAsynTask(context) {
				
				@Override
				protected void doPostExecute(String result) {
					
					Log.d("CustomerResult", "" + result);
					
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						// 客户列表响应
						customerListResponse = JsonUtil.readValue(result, CustomerListResponse.class);
						// 请求成功
						if (customerListResponse != null  
								&& "1".equals(customerListResponse.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.SUCCESS);
						}
						// 请求失败
						else if (customerListResponse != null
								&& "0".equals(customerListResponse.getResultCode())) {
							// Set before the message is sent, so the FAIL case in the handler
							// reads the new text.
							errorInfo = customerListResponse.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
						else {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}
					}
				}
			};
			
			// The JSON from getJsonString is appended as the param query value; when both network
			// checks fail, only a toast is shown and nothing is sent.
			taskRequest.execute("https://api.wealth.example/api/getCustInfoListByPID?param=" + getJsonString());
		}
		else {
			ShowMessage.displayToast(context, "无可用网络，请检查网络");;
		}
	}
	
	/**
	 * 封装请求类并转成json
	 * @return
	 */
	private String getJsonString() {
		// These fields are set on reused request objects, so a repeated call overwrites them
		// rather than building new ones.
		customerListRequest.setTerminalType("3");
		customerListRequestParam.setPid(taskInfo.loginPid);
		customerListRequest.setRequestObject(customerListRequestParam);;
		return JsonUtil.getJson(customerListRequest);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 搜索时列表显示的是过滤后的结果
		List<Map<String, Object>> shownMaps = "".equals(editSearchCustomer.getText().toString()) ? maps : tempMaps;
		
		taskInfo.customerName = shownMaps.get(position).get("username").toString();
		taskInfo.customerPhone = shownMaps.get(position).get("mobile").toString();
		
		ActivityUtils.to(context, CustomerManagementDetail.class);
	}
}
