/*
 * Loads the current store's campaign list from a web service, shows it in a list, and opens a
 * detail screen with the campaign ID when a row is tapped. onActivityCreated first wires the views
 * and adapter, then starts the request. The async task's callback parses the JSON into the
 * response field and posts a status code to mHandler, which either fills productList and refreshes
 * the adapter or shows a toast. productList is shared by the adapter and the click handler, so a
 * row position indexes straight into it.
 */
package com.alveren.standardwealth.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.ActivityDetailedAty;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.StoreCampaignListRequest;
import com.calrato.standardwealth.vo.request.domain.StoreCampaignListRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.Campaign;
import com.calrato.standardwealth.vo.response.StoreCampaignListResponse;
import com.calrato.standardwealth.vo.response.domain.StoreCampaignListResponseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

public class ActivityFragment extends Fragment implements AdapterView.OnItemClickListener{
	private StoreCampaignListResponse response;
	private Context context;
	private TextView textTitle;
	private LinearLayout lineSearch;
	private ListView listActivityOrAnnouncement;
	
	private MySimpleAdapter adapter;
	/**
	 * Backing list for the adapter. Each map holds the three displayed keys plus campaignId, which
	 * no view shows but onItemClick reads back.
	 */
	private List<Map<String, Object>> productList = new ArrayList<Map<String,Object>>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_act_fragment, null);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		initView();
		getActivityData();
	}
	//初始化界面
	private void initView() {
		View parent = getView();
		// The title and search bar are found from the root view, so they belong to the hosting
		// screen; this fragment shows the title and hides the search bar.
		textTitle = (TextView)parent.getRootView().findViewById(R.id.textTitle);
		lineSearch = (LinearLayout)parent.getRootView().findViewById(R.id.lineSearch);
		
		listActivityOrAnnouncement = (ListView)parent.findViewById(R.id.listActivityOrAnnouncement);
		
		adapter = new MySimpleAdapter(context,productList, R.layout.main_act_fragment_item , 
				new String[] {	"textActivityOrAnnouncementName", "textShortIntroduce","textTime"}, 
				new int[] { R.id.textActivityOrAnnouncementName, R.id.textShortIntroduce,R.id.textTime });
		listActivityOrAnnouncement.setAdapter(adapter);
		listActivityOrAnnouncement.setOnItemClickListener(this);
		
		textTitle.setVisibility(View.VISIBLE);
		lineSearch.setVisibility(View.GONE);
		textTitle.setText("店铺活动");
		
	}
	//查询店活动数据
	private void getActivityData() {
		// With no network, nothing is requested, no message is shown and the list stays empty.
		if(CheckNetWork.isNetWork(context)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					System.out.println(result);
					// An empty result counts as a network failure. A non-empty result that cannot
					// be parsed into StoreCampaignListResponse is reported as a data error.
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						response = JsonUtil.readValue(result, StoreCampaignListResponse.class);
						if(response == null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							// Only result code "1" counts as success. Any other code stores the
							// server's message in the shared HttpConstants.errorInfo, where the
							// FAIL toast reads it.
							if("1".equals(response.getResultCode())){
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							}else{
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The request JSON from getJsonString is appended to the URL as the param value.
			task.execute(new String[] {"http://api.wealthstore.example/api/storeCampaignList?param=" + getJsonString()});
		}
	}
	
	private String getJsonString() {
		StoreCampaignListRequest request = new StoreCampaignListRequest();
		// Terminal type is always sent as "3", and the store ID is the value saved under "storeId"
		// in shared preferences.
		request.setTerminalType("3");
		StoreCampaignListRequestParam param = new StoreCampaignListRequestParam();
		param.setStore_id(SharedPreferencesOper.getString(context, "storeId"));
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}

	/**
	 * Built with the no-argument constructor on the thread that creates the fragment, so its
	 * messages run on that thread and can show toasts; 201 fills the list.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case Constants.LOAD_DATA:
				loadDataToView();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示："+HttpConstants.errorInfo);
				break;
			}
		};
	};
	//将数据适配到Adapter上
	private void loadDataToView() {
		// Runs only after a success code, so response is set. A null response object or an empty
		// campaign list adds no rows, but the adapter is still refreshed.
		StoreCampaignListResponseParam param = response.getResponseObject();
		if(param != null){
			List<Campaign> campaigns = param.getCampaignList();
			if(campaigns != null && campaigns.size() > 0){
				System.out.println(campaigns.size());
				for(Campaign campaign : campaigns){
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("textActivityOrAnnouncementName", campaign.getCampaignName());
					map.put("textShortIntroduce", campaign.getCampaignDesc());
					// Begin and end are joined with "~". For example, a begin of A and an end of B
					// shows "A~B".
					map.put("textTime", campaign.getBeginDate()+"~"+campaign.getEndDate());
					map.put("campaignId", campaign.getCampaignId());
					// Rows are appended to whatever productList already holds.
					productList.add(map);
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	//点击item事件
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Bundle bundle = new Bundle();
		// arg2 is the tapped row's position; it maps directly into productList because the adapter
		// was built over that same list.
		bundle.putString("campaignId", (String) productList.get(arg2).get("campaignId"));
		ActivityUtils.to(context, ActivityDetailedAty.class, bundle);
	}
	
	//adapter的listener
	private void buttonorderadapter(MySimpleAdapter orderadapter){
		orderadapter.setmAdapterListener(new MySimpleAdapter.AdapterListener() {
			@Override
			public void addListener(final int position,final View view) {
			}
		});
	
	}
	
	
}
