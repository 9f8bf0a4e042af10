/*
 * Fetches the current store's notice list from a web service, shows each notice's title, content
 * and date, and opens a notice detail screen with its noticeId on tap. onActivityCreated sets up
 * the views and adapter before starting the request, so the adapter exists by the time the handler
 * fills maps. The async callback sorts the reply into network error, parse error, server failure
 * or success and posts that code to mHandler. On success mHandler runs initListData; otherwise it
 * shows a toast.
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
import com.alveren.standardwealth.activity.AnnouncemetDetailedAty;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.StoreNoticeListRequest;
import com.calrato.standardwealth.vo.request.domain.StoreNoticeListRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.Notice;
import com.calrato.standardwealth.vo.response.StoreNoticeListResponse;
import com.calrato.standardwealth.vo.response.domain.StoreNoticeListResponseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

public class AnnouncementFragment extends Fragment implements AdapterView.OnItemClickListener{
	private StoreNoticeListResponse response;
	private Context context;
	private TextView textTitle;
	private LinearLayout lineSearch;
	private ListView listActivityOrAnnouncement;
	
	private MySimpleAdapter adapter;
	/**
	 * Backs both the adapter and onItemClick. Each entry carries noticeId along with the three
	 * displayed fields.
	 */
	private List<Map<String, Object>> maps = new ArrayList<Map<String,Object>>();
	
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
		getAnnouncementData();
	}
	
	private void initView() {
		View parent = getView();
		// The title and search bar come from the hosting screen's root view; the title is shown
		// and the search bar hidden.
		textTitle = (TextView)parent.getRootView().findViewById(R.id.textTitle);
		lineSearch = (LinearLayout)parent.getRootView().findViewById(R.id.lineSearch);
		
		listActivityOrAnnouncement = (ListView)parent.findViewById(R.id.listActivityOrAnnouncement);
		
		// The row layout is main_announ_fragment_item, but it binds the same three keys and view
		// IDs as the campaign list.
		adapter = new MySimpleAdapter(context,maps, R.layout.main_announ_fragment_item , 
				new String[] {	"textActivityOrAnnouncementName", "textShortIntroduce","textTime"}, 
				new int[] { R.id.textActivityOrAnnouncementName, R.id.textShortIntroduce,R.id.textTime });
		listActivityOrAnnouncement.setAdapter(adapter);
		listActivityOrAnnouncement.setOnItemClickListener(this);
		
		textTitle.setVisibility(View.VISIBLE);
		lineSearch.setVisibility(View.GONE);
		textTitle.setText("店铺公告");
		
	}
	
	private void getAnnouncementData() {
		// Without a network connection, no request is made and no message is shown.
		if(CheckNetWork.isNetWork(context)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					System.out.println("announcementFragment:" + result);
					// An empty result is reported as a network error. A reply that cannot be
					// parsed into StoreNoticeListResponse is reported as a data error.
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						response = JsonUtil.readValue(result, StoreNoticeListResponse.class);
						if(response == null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							// Only result code "1" means success. Otherwise the server's message
							// goes into the shared HttpConstants.errorInfo, which the FAIL toast
							// reads.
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
			// The JSON built by getJsonString is appended to the URL as the param value.
			task.execute(new String[] {"http://api.wealthstore.example/api/storeNoticeList?param=" + getJsonString()});
		}
	}
	
	private String getJsonString() {
		StoreNoticeListRequest request = new StoreNoticeListRequest();
		// The request always sends terminal type "3" and the store ID saved under "storeId" in
		// shared preferences.
		request.setTerminalType("3");
		StoreNoticeListRequestParam param = new StoreNoticeListRequestParam();
		param.setStore_id(SharedPreferencesOper.getString(context, "storeId"));
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}

	/**
	 * 201 fills the list; 401, 402 and 500 show a toast.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case Constants.LOAD_DATA:
				initListData();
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

	private void initListData() {
		// Requires response to be set. A null notice list adds no rows,
		// and the adapter is refreshed only when the response object is present.
		StoreNoticeListResponseParam param = response.getResponseObject();
		if(param != null){
			List<Notice> notices = param.getNoticeList() != null ? param.getNoticeList() : new ArrayList<Notice>();
			for(Notice notice : notices){
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("textActivityOrAnnouncementName", notice.getTitle());
				map.put("textShortIntroduce",notice.getNoticeContent());
				map.put("textTime", notice.getNoticeDate());
				map.put("noticeId", notice.getNoticeId());
				// Entries are appended after any already in maps.
				maps.add(map);
			}
			adapter.notifyDataSetChanged();
		}
	}

	//adapter的listener
	private void buttonorderadapter(MySimpleAdapter orderadapter){
		orderadapter.setmAdapterListener(new MySimpleAdapter.AdapterListener() {
			@Override
			public void addListener(final int position,final View view) {
			}
		});
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Bundle bundle = new Bundle();
		// arg2 is the tapped row's position, which indexes maps because the adapter was built over
		// that list.
		bundle.putString("noticeId", (String) maps.get(arg2).get("noticeId"));
		ActivityUtils.to(context, AnnouncemetDetailedAty.class, bundle);
	}
	
}
