/*
 * Shows a paged list of purchase records, with pull-to-refresh and pull-to-load-more, for the
 * product whose code and source are stored in shared preferences. initData sends the page request
 * on a background task. Its callback sorts the reply and posts a message to mHandler, which
 * replaces or appends rows, updates the page count and ends the list's loading state. The response
 * field and the isRefresh flag are shared between the task callback and the handler. isRefresh
 * stops a second request from starting while one is pending.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.bean.HCShopRecordRequest;
import com.alveren.standardwealth.bean.HCShopRecordRequestBean;
import com.alveren.standardwealth.bean.HCShopRecordResponse;
import com.alveren.standardwealth.bean.HCShopRecordResponseBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

/**
 * 投资记录界面
 */
public class SiMuShopingListAct extends CenterBaseActivity implements
		XListView.IXListViewListener {
	private MySimpleAdapter adapter;
	private Context context;
	private XListView listview;
	private Button mBtn_back;
	/**
	 * Backs the adapter, so rows must be changed in this list and followed by
	 * notifyDataSetChanged; data2 only holds the rows built from the latest page before they are
	 * appended here.
	 */
	private List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> data2 = new ArrayList<Map<String, Object>>();

	private boolean isHeadRefesh;
	private TextView mshowText;
	private HCShopRecordResponse response;
	private List<HCShopRecordResponseBean> datalists;
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every reply, success or failure, ends the pending state so refresh and load-more
			// work again.
			isRefresh = false;
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// A pull-down refresh replaces the list, while a load-more keeps the earlier pages
				// and appends after them.
				if (isHeadRefesh) {
					data.clear();
				}
				data2.clear();
				datalists = response.getResponseObject().getOrdersList();
				if (datalists != null && datalists.size() > 0) {
					totPage = Integer.parseInt(response.getResponseObject()
							.getTotalPages());
					for (int i = 0; i < datalists.size(); i++) {
						Map<String, Object> maps = new HashMap<String, Object>();
						maps.put("addtime", datalists.get(i).getAddTime());
						maps.put("amount", datalists.get(i).getAmount() + " 元");
						maps.put("username", datalists.get(i).getUserName());
						data2.add(maps);

					}
					data.addAll(data2);
					adapter.notifyDataSetChanged();
					listview.onLoadFinish();
					isRefresh = false;
					// Loading more is switched on only when the server reports more than one page.
					if (totPage > 1) {
						listview.setPullLoadEnable(true);
					}
				} else {
					adapter.notifyDataSetChanged();
					listview.onLoadFinish();
					ShowMessage.displayToast(context, "暂无购买纪录!");
				}
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				// A failed page is given back so the next load-more asks for it again, e.g. a
				// failed page 3 returns currentPage to 2.
				rollBackPage();
				listview.onLoadFinish();
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				rollBackPage();
				listview.onLoadFinish();
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				rollBackPage();
				listview.onLoadFinish();
				break;
			}
		};
	};
	private boolean isRefresh = false;
	/**
	 * 1-based page index sent in the request; onRefresh resets it to 1 and onLoadMore advances it
	 * before sending.
	 */
	private int currentPage = 1;
	private int pageNum = F.pageNum;
	/**
	 * Total pages from the last successful reply, zero until one arrives.
	 */
	private int totPage = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.activity_shoprecordlist_act,
				"SiMuShopingListAct");
		context = this;
		initView();
		initData();
	}

	private void initView() {

		Utility.setTitle(this, "购买记录");
		listview = (XListView) findViewById(R.id.listview);
		listview.setXListViewListener(this);
		listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(false);
		listview.setIsHideHead(false);
		listview.changeHeaderViewByState();

		adapter = new MySimpleAdapter(
				context,
				data,
				R.layout.hcshoprecordlist_item,
				new String[] { "addtime", "amount", "username" },
				new int[] { R.id.shoprecordlist_date,
						R.id.shoprecordlist_account,
						R.id.shoprecordlist_username });
		listview.setAdapter(adapter);
	}

	/**
	 * Builds the JSON request from the stored product code and source plus the current page and
	 * page size, all sent as strings.
	 */
	private String getJsonString() {
		HCShopRecordRequest request = new HCShopRecordRequest();
		HCShopRecordRequestBean bean = new HCShopRecordRequestBean();
		bean.setProductId(SharedPreferencesOper.getString(context,
				"product_code"));
		bean.setProductSource(SharedPreferencesOper.getString(context,
				"product_source"));
		request.setCurrentPage(currentPage + "");
		request.setPageNum(pageNum + "");
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	private void initData() {
		// Without a network nothing is requested; the 401 message reports it and the list stays as it is.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void onPreExecute() {

				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								HCShopRecordResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

			};
			// Set before the request starts, so pulls that arrive while it runs are ignored until
			// the handler clears it.
			isRefresh = true;
			task.execute("http://wx.wealth.example/api/getProductTrade?param="
					+ getJsonString());
		} else {
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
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
		if (!isRefresh) {// 不处在刷新状态
			isHeadRefesh = false;
			currentPage++;
			// Past the last page no request is sent and pull-load is switched off; currentPage
			// stays advanced until onRefresh resets it.
			if (currentPage <= totPage) {
				initData();
			} else {
				listview.onLoadFinish();
				listview.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}

		}
	}

	private void rollBackPage() {
		// Only load-more pages are rolled back; a failed head refresh stays on page 1.
		if (!isHeadRefesh && currentPage > 1) {
			currentPage--;
		}
	}
}
