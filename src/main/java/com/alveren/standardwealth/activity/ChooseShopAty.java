/*
 * Lets the user pick a store in the area chosen earlier and returns the pick through TaskInfo.
 * initView binds an adapter to the empty maps list first; initData then requests the store list
 * for TaskInfo.cityID. The result reaches mHandler, and getListMap fills that same list and tells
 * the adapter to redraw. Tapping a row stores the store's pid and name in TaskInfo and closes the
 * screen.
 */
package com.alveren.standardwealth.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.StoreListRequest;
import com.calrato.standardwealth.vo.request.domain.StoreListRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.Store;
import com.calrato.standardwealth.vo.response.StoreListResponse;
import com.calrato.standardwealth.vo.response.domain.StoreListResponseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

/**
 * @Description 选择店铺
 */
public class ChooseShopAty extends CenterBaseActivity implements AdapterView.OnItemClickListener {
	private ImageView checkChooseShopTip; // 提示
	private ListView listshops; // 列表
	private MySimpleAdapter adapter; // 列表数据适配器
	/**
	 * The single list the adapter is bound to; getListMap must add to this instance for
	 * notifyDataSetChanged to show the rows.
	 */
	private ArrayList<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
	/**
	 * Parsed response that doPostExecute stores and getListMap reads later.
	 */
	private StoreListResponse response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.chooseshop, "ChooseShopAty");

		// initView must run before initData so the adapter exists when the result arrives.
		initView();
		initData();
		super.initBody();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		Utility.setTitle(this, "选择店铺");
		checkChooseShopTip = (ImageView) findViewById(R.id.checkChooseShopTip);
		listshops = (ListView) findViewById(R.id.listshops);
		// Only the three text keys are shown; "pid" and "img" stay in each map for other uses.
		adapter = new MySimpleAdapter(this, maps, R.layout.chooseshop_item, new String[] { "textShopper", "textShopperName", "textHistoryStrikeCash" }, new int[] { R.id.textShopper, R.id.textShopperName, R.id.textHistoryStrikeCash });
		listshops.setAdapter(adapter);
		listshops.setOnItemClickListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// With no network no request is sent and the list stays empty.
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(ChooseShopAty.this) {
				@Override
				protected void doPostExecute(String result) {
					// An empty result is reported as a network error and a null parse as a data
					// error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, StoreListResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Only result code "1" counts as success.
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								// 请求失败
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("http://api.example/api/storeList?param=" + getJsonString());
		}
	}

	private String getJsonString() {
		StoreListRequest request = new StoreListRequest();
		request.setTerminalType("3");
		StoreListRequestParam bean = new StoreListRequestParam();
		// Uses the city id that ChooseCityAty stored on confirm.
		bean.setAreaId(TaskInfo.cityID);
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(ChooseShopAty.this, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(ChooseShopAty.this, "数据解析出错!");
				break;
			case Constants.LOAD_DATA:
				getListMap();
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(ChooseShopAty.this, "提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}

	};

	private void getListMap() {
		// A null response object ends without changing the list.
		StoreListResponseParam mStoreListResponseParam = response.getResponseObject();
		if (mStoreListResponseParam == null)
			return;
		List<Store> storeList = mStoreListResponseParam.getStoreList();
		// A null or empty store list leaves the list as it was.
		if (storeList != null && storeList.size() > 0) {
			for (Store store : storeList) {
				Map<String, Object> map = new HashMap<String, Object>();
				// pid is kept for onItemClick, which copies it into TaskInfo.
				map.put("pid", store.getPid());
				map.put("textShopper", store.getStore_name());
				map.put("textShopperName", store.getStore_owner());
				map.put("textHistoryStrikeCash", store.getHistory_amount());
				map.put("img", store.getStore_image());
				maps.add(map);
			}
			// The adapter holds the same maps instance, so notifying is enough to redraw the rows.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes maps directly, because rows are shown in the order they were added.
		TaskInfo.pid = maps.get(position).get("pid").toString();
		TaskInfo.storeName = maps.get(position).get("textShopper").toString();
		finish();
	}

	@Override
	protected void AddBuckeEvent() {
		// Opens ShowInfoAty before handing on to the base handler.
		ActivityUtils.to(this, ShowInfoAty.class);
		super.AddBuckeEvent();
	}
}
