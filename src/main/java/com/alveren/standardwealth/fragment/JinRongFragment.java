/*
 * Shows a paged, pull-to-refresh list of messages for the current user and opens a detail screen
 * when one is tapped. Pulling down calls onRefresh and scrolling to the end calls onLoadMore; both
 * adjust currentPage and call initData, which posts the request and turns the async result into a
 * Handler message. The Handler either rolls back the page on failure or calls fillData, which
 * appends converted rows to lists, the adapter's backing list. The isRefresh flag keeps a second
 * request from starting while one is pending, and seeOneLoading with position lets onResume mark
 * the last opened message as read.
 */
package com.alveren.standardwealth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.InfoDetalAct;
import com.alveren.standardwealth.adapter.InfosAdapter;
import com.alveren.standardwealth.bean.SystemInfoBean;
import com.alveren.standardwealth.bean.SystemInfoRequestBean;
import com.alveren.standardwealth.bean.SystemInfoRequestModel;
import com.alveren.standardwealth.bean.SystemInfoResponse;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class JinRongFragment extends Fragment implements XListView.IXListViewListener {
	private LinearLayout whitebg; // 白色背景
	private XListView listview;// listView
	private List<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>(); // AdapterListView数据源
	private HashMap<String, Object> map;
	private InfosAdapter adapter;
	private SystemInfoResponse response;
	private List<HashMap<String, Object>> orders = new ArrayList<HashMap<String, Object>>(); // 暂时存储数据的集合
	private Context context;
	private Boolean itemOclick = false;
	/**
	 * Set to 4 after an item click and on every onStop; onResume marks an item read only when it
	 * holds 4.
	 */
	private int seeOneLoading = 0;
	/**
	 * List position of the last tapped row, one ahead of its index in lists; 0 means no tap yet.
	 */
	private int position = 0;

	// 数据的获取
	private List<SystemInfoBean> datas = new ArrayList<SystemInfoBean>();
	/**
	 * True from the start of initData until a response is handled, blocking onRefresh and
	 * onLoadMore meanwhile.
	 */
	private boolean isRefresh = false; // 标识是否正在刷新
	/**
	 * True for a pull-down refresh, false for load-more; decides whether fillData clears lists and
	 * whether a failure rolls back currentPage.
	 */
	private boolean isHeadRefesh;
	private int currentPage = 1; // 当前页面
	private int pageNum = F.pageNum10;// 每页显示的条数
	/**
	 * Total pages reported by the last successful response; onLoadMore stops once currentPage
	 * passes it.
	 */
	private int totPage = 0;// 总页数

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.jinrong_fragment, null);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// 保存上下文
		context = activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = this.getActivity();
		initView();
	}

	private void initView() {
		View parent = getView();
		listview = (XListView) parent.findViewById(R.id.listview);
		whitebg = (LinearLayout) parent.findViewById(R.id.whitebg);
		listview.setXListViewListener(this);
		listview.setPullRefreshEnable(true);
		// Load-more stays off until fillData learns there is more than one page.
		listview.setPullLoadEnable(false);
		listview.setIsHideHead(true);
		adapter = new InfosAdapter(context, lists);
		listview.setAdapter(adapter);
		listview.changeHeaderViewByState();
		// The first load runs with isHeadRefesh false and currentPage 1, so nothing is cleared and
		// no page rollback can happen on failure.
		initData();
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				seeOneLoading = 4;
				position = arg2;
				itemOclick = true;
				Intent in = new Intent();
				in.setClass(getActivity(), InfoDetalAct.class);
				// Tapped positions are one ahead of lists indices, so position 1 opens the row at
				// index 0; that row's id, title, content, send time and read mark go to
				// InfoDetalAct as extras.
				in.putExtra("id", (String) lists.get(arg2 - 1).get("id"));
				in.putExtra("name", (String) lists.get(arg2 - 1).get("name"));
				in.putExtra("info", lists.get(arg2 - 1).get("info").toString());
				in.putExtra("time", (String) lists.get(arg2 - 1).get("time"));
				in.putExtra("mark", (String) lists.get(arg2 - 1).get("mark"));
				context.startActivity(in);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after returning from the detail screen or after any stop; the row at position - 1
		// gets mark "1" and the adapter redraws it, while a position of 0 skips the marking.
		if (seeOneLoading == 4) {
			Log.i("TAG", position + "position");
			if (lists != null && lists.size() > 0) {
				if (position - 1 >= 0) {
					lists.get(position - 1).put("mark", "1");
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		seeOneLoading = 4;
	}

	private void initData() {
		// Set before the network check, so it stays true until the Handler clears it, including on
		// the offline path, which sends NET_ERROR.
		isRefresh = true;
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {

					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						// 数据返回
						response = JsonUtil.readValue(result,
								SystemInfoResponse.class);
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

				@Override
				protected void onPreExecute() {
				}
			};
			// The endpoint and the JSON body are passed to the task as two separate strings.
			task.execute(new String[] { "http://wx.app-server.example/api/getMessageInfoList",
					getProductInfoJsonString() });
		} else {
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}

	private String getProductInfoJsonString() {
		SystemInfoRequestModel request = new SystemInfoRequestModel();
		// Paging comes from currentPage and pageNum; the user id and user type come from saved
		// preferences, and the date and title filters are left empty.
		request.setCurrentPage(currentPage + "");
		request.setPageNum(pageNum + "");
		SystemInfoRequestBean bean = new SystemInfoRequestBean();
		bean.setId(SharedPreferencesOper.getString(context,"uid"));
		bean.setUserType(SharedPreferencesOper.getString(context,"userType"));
		bean.setBeginDate("");
		bean.setEndDate("");
		bean.setTitle("");
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				// A failed load-more undoes its currentPage increment so the next attempt asks for
				// the same page, e.g. a failed page 3 returns currentPage to 2; a refresh stays on
				// page 1.
				if (!isHeadRefesh && currentPage > 1) {
					currentPage--;
				}
				listview.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				if (!isHeadRefesh && currentPage > 1) {
					currentPage--;
				}
				listview.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				if (!isHeadRefesh && currentPage > 1) {
					currentPage--;
				}
				listview.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.LOAD_DATA:
				fillData();
				break;
			default:
				break;
			}
		};
	};

	private void fillData() {
		// A refresh replaces the list; a load-more appends to it.
		if (isHeadRefesh) {
			lists.clear();
		}
		// totalPages must parse as an int; it is read before the message list, so the load-more
		// limit updates even when the page is empty.
		totPage = Integer.parseInt(response.getResponseObject().getTotalPages());
		if (response.getResponseObject().getMessages() != null
				&& (response.getResponseObject().getMessages().size()) > 0) {
			datas = response.getResponseObject().getMessages();
			orders = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < datas.size(); i++) {
				map = new HashMap<String, Object>();
				map.put("id", datas.get(i).getID());
				map.put("name", datas.get(i).getTITLE());
				map.put("info", datas.get(i).getCONTENT());
				map.put("mark", datas.get(i).getREADSTATUS());
				map.put("time", datas.get(i).getSENDTIME());
				orders.add(map);
			}
			lists.addAll(orders);
			// The white background is hidden once more than eight rows are shown and is not
			// restored by later refreshes.
			if (lists.size() > 8) {
				whitebg.setVisibility(View.GONE);
			}
			adapter.notifyDataSetChanged();
			listview.onLoadFinish();
			isRefresh = false;
			// Load-more turns on only when there is more than one page; onLoadMore turns it off
			// again past the last page.
			if (totPage > 1) {
				listview.setPullLoadEnable(true);// 大于一页的情况显示加载更多
			}
		} else {
			// An empty or missing page shows a toast but still finishes loading and clears
			// isRefresh; after a refresh lists was already cleared, so the list shows nothing.
			Toast.makeText(context, "暂无记录", Toast.LENGTH_LONG).show();
			adapter.notifyDataSetChanged();
			listview.onLoadFinish();
			isRefresh = false;
		}
	}

	@Override
	public void onRefresh() {
		if (!isRefresh) {
			isHeadRefesh = true;
			currentPage = 1;
			initData();
		}

	}

	@Override
	public void onLoadMore() {
		// Increments first, then checks the bound: with totPage 2 and currentPage 2, the next call
		// makes it 3, which exceeds 2, so no request is sent and load-more is disabled.
		if (!isRefresh) {
			isHeadRefesh = false;
			currentPage++;
			if (currentPage <= totPage) {
				initData();
			} else {
				listview.onLoadFinish();
				listview.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}
		}

	}

}
