/*
 * Shows a paged, pull-to-refresh list of store records fetched for the user and pid kept in shared
 * preferences, and opens RecommentDianPuAct with a tapped row's fields. Control runs initBody,
 * then initView, then initData; an async request ends in a message to mHandler, which calls
 * fillData on success or shows a toast. The request callback and the handler share the response
 * field. The paging fields currentPage, totPage, isRefresh and isHeadRefesh tie onRefresh and
 * onLoadMore to each request.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MyRecommentAdapter;
import com.alveren.standardwealth.bean.MyRecommentBean;
import com.alveren.standardwealth.bean.MyRecommentRequestBean;
import com.alveren.standardwealth.bean.MyRecommentRequestModel;
import com.alveren.standardwealth.bean.MyRecommentResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.custlistview.XListView.IXListViewListener;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 我的推荐
 */
public class MyRecommendAct extends CenterBaseActivity implements
		OnClickListener, IXListViewListener {
	private Button back;
	private XListView listview;
	private TextView mshowText;
	private List<HashMap<String, Object>> lists =  new ArrayList<HashMap<String, Object>>();
	private List<HashMap<String, Object>> orders =  new ArrayList<HashMap<String, Object>>();
	private MyRecommentAdapter adapter;
	private Context context;
	private HashMap<String, Object> map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initBody() {
		// context must be set before initView, which passes it to the adapter and the first
		// request.
		context = this;
		inflateLaout(MyRecommendAct.this, R.layout.act_myrecommend,
				"MyRecommendAct");
		initView();
		super.initBody();
	}

	private MyRecommentResponse response;
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Clearing isRefresh here ends each request, whatever its outcome, so onRefresh and
			// onLoadMore accept the next pull.
			isRefresh = false;
			// During a load-more past page one, every message except 201 steps currentPage back by
			// one. For example, a failed load of page 3 leaves it at 2, so the next pull asks for
			// page 3 again.
			if (msg.what != 201 && !isHeadRefesh && currentPage > 1) currentPage--;
			switch (msg.what) {
			case Constants.LOAD_DATA:
				fillData();
				break;
			case Constants.NET_ERROR:
				listview.onLoadFinish();
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				listview.onLoadFinish();
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				listview.onLoadFinish();
				// The text shown comes from the shared static HttpConstants.errorInfo, set by the
				// request callback just before FAIL is sent.
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		};
	};

	private void initView() {
		Utility.setTitle(MyRecommendAct.this, "伙伴管理");
		listview = (XListView) findViewById(R.id.listview);
		listview.setXListViewListener(this);
		listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(false);
		listview.setIsHideHead(false);
		adapter = new MyRecommentAdapter(context, lists);
		listview.setAdapter(adapter);
		listview.changeHeaderViewByState();
		listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, final View arg1,
					int arg2, long arg3) {
				Intent in = new Intent();
				in.setClass(MyRecommendAct.this, RecommentDianPuAct.class);
				// Row positions are one ahead of indexes in lists, so position 1 reads
				// lists.get(0). The values come from the maps built in fillData, where "id" is
				// always an empty string.
				in.putExtra("id", (String) lists.get(arg2 - 1).get("id"));
				in.putExtra("name", (String) lists.get(arg2 - 1).get("name"));
				in.putExtra("phone", (String) lists.get(arg2 - 1).get("phone"));
				in.putExtra("zhuceTime",
						(String) lists.get(arg2 - 1).get("zhuceTime"));
				in.putExtra("yejiNumber",
						(String) lists.get(arg2 - 1).get("yejiNumber"));
				in.putExtra("kehuNumber",
						(String) lists.get(arg2 - 1).get("kehuNumber"));
				in.putExtra("zhuceNumber",
						(String) lists.get(arg2 - 1).get("zhuceNumber"));
				in.putExtra("liulanNumber",
						(String) lists.get(arg2 - 1).get("liulanNumber"));
				startActivity(in);
			}
		});

		// The first page is requested as soon as the view is built, using currentPage 1.
		initData();
	}

	private void initData() {
		// With no network, NET_ERROR goes straight to mHandler and no request is made, though
		// isRefresh stays false.
		if (CheckNetWork.isNetWork(context)) {
			isRefresh = true;
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					// An empty result string is reported as a network error, not a parse error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response =
								JsonUtil.readValue(
										result, MyRecommentResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo =
									response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}

				@Override
				protected void onPreExecute() {
				}
			};
			// The query parameter is built when execute is called, so it carries the currentPage
			// value set by onRefresh or onLoadMore.
			task.execute("http://wx.wealth-app.example/api/getRecommendStore?param="
					+ getProductInfoJsonString());
		} else {
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}

	/**
	 * 推荐店铺数据请求参数
	 * 
	 * @return json
	 */
	private String getProductInfoJsonString() {
		MyRecommentRequestModel request = new MyRecommentRequestModel();
		MyRecommentRequestBean bean = new MyRecommentRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setCurrentPage(currentPage+"");
		bean.setPageNum(pageNum+"");
		bean.setPId(SharedPreferencesOper.getString(context, "pid"));
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	private List<MyRecommentBean> datas = new ArrayList<MyRecommentBean>();
	private boolean isRefresh = false, isHeadRefesh;
	private int currentPage = 1;
	private int pageNum = F.pageNum10;
	private int totPage = 0;

	private void fillData() {
		// A pull-down refresh replaces the list, while a load-more appends to it.
		if(isHeadRefesh){
			lists.clear();
		}
		// Integer.parseInt throws if the total page count is null or not numeric.
		totPage = Integer.parseInt(response.getResponseObject().getTotalPages());
		if (response.getResponseObject().getStoreInfo() != null
				&& response.getResponseObject().getStoreInfo().size() > 0) {
			datas = response.getResponseObject().getStoreInfo();
			orders = new ArrayList<HashMap<String,Object>>();
			for (int i = 0; i < datas.size(); i++) {
				map = new HashMap<String, Object>();
				map.put("id", "");
				map.put("name", datas.get(i).getPsnname());
				map.put("phone", datas.get(i).getTelephone());
				map.put("zhuceTime", datas.get(i).getStoreRegisterTime());
				map.put("yejiNumber", datas.get(i).getAmount());
				map.put("kehuNumber", datas.get(i).getCust_count());
				map.put("zhuceNumber", datas.get(i).getReg_cust_count());
				map.put("liulanNumber", datas.get(i).getExploreProductsForComm());
				orders.add(map);
			}
			lists.addAll(orders);
			adapter.notifyDataSetChanged(); 
			listview.onLoadFinish();
			isRefresh = false;
			// Load-more is switched on only when the server reports more than one page. It is
			// never switched off here, so that happens in onLoadMore.
			if (totPage > 1) {
				listview.setPullLoadEnable(true);
			}
		} else {
			// An empty page leaves lists as it is, which after a head refresh is already cleared,
			// and load-more stays unchanged.
			adapter.notifyDataSetChanged();
			Toast.makeText(context, "暂无记录", Toast.LENGTH_LONG).show();
			listview.onLoadFinish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		}
	}

	@Override
	public void onRefresh() {
		// isRefresh blocks a second request while one is in flight.
		if (!isRefresh) {
			isHeadRefesh = true;
			currentPage = 1;
			initData();
		}

	}

	@Override
	public void onLoadMore() {
		if (!isRefresh) {
			isHeadRefesh = false;
			// currentPage is raised before the check. With totPage 3 and currentPage 3, it becomes
			// 4, load-more is turned off, and it stays at 4 until onRefresh resets it to 1.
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
