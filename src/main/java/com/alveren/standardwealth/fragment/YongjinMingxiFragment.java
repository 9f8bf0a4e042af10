/*
 * Loads a paged list of commission detail records for the saved pid into a pull-to-refresh list
 * and opens a detail screen when a row is tapped. initData checks the network, builds the request
 * JSON in getJsonString from currentPage and the page size, and sends it with HttpRequestAsynTask.
 * doPostExecute sorts the result into a message code for mHandler, which then updates the list and
 * the paging state. isRefresh marks a request in flight, so onRefresh and onLoadMore ignore
 * gestures until it is cleared. isHeadRefesh decides whether a loaded page replaces the list or is
 * appended to it.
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
import android.widget.RelativeLayout;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.YongjinMingXiDetailAty;
import com.alveren.standardwealth.adapter.YongjinMingxiAdapter;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.model.Commission2Request;
import com.alveren.standardwealth.model.Commission2RequestBean;
import com.alveren.standardwealth.model.CommissionData2Bean;
import com.alveren.standardwealth.model.CommissionResponse;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class YongjinMingxiFragment extends Fragment implements
		XListView.IXListViewListener, AdapterView.OnItemClickListener {

	private Context context;
	private RelativeLayout noresult;
	private XListView listView;
	private CommissionResponse response;
	/**
	 * True after a pull-down refresh and false after a load-more. On success it decides whether
	 * the list is cleared; on failure it decides whether currentPage is rolled back.
	 */
	private boolean isHeadRefesh;
	/**
	 * Backs the adapter, so it is only changed in place (clear, addAll); that way
	 * notifyDataSetChanged shows the new rows.
	 */
	private List<CommissionData2Bean> data = new ArrayList<CommissionData2Bean>();
	private YongjinMingxiAdapter adapter;
	/**
	 * Holds only the latest page from the response; its rows are copied into data.
	 */
	private List<CommissionData2Bean> data2 = new ArrayList<CommissionData2Bean>();

	/**
	 * Created with the no-argument constructor, so messages run on the thread that built the
	 * fragment, where the list views can be updated.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				listView.onLoadFinish();
				// A failed load-more moves the page counter back so the next pull asks for the
				// same page again; for example, 3 goes back to 2. A refresh has already set it to
				// 1 and needs no rollback.
				if (!isHeadRefesh && currentPage > 1) currentPage--;
				noresult.setVisibility(View.VISIBLE);
				isRefresh = false;
				break;
			case Constants.DATA_ERROR:
				listView.onLoadFinish();
				if (!isHeadRefesh && currentPage > 1) currentPage--;
				noresult.setVisibility(View.VISIBLE);
				isRefresh = false;
				break;
			case Constants.FAIL:
				listView.onLoadFinish();
				if (!isHeadRefesh && currentPage > 1) currentPage--;
				noresult.setVisibility(View.VISIBLE);
				isRefresh = false;
				break;
			case Constants.LOAD_DATA:
				if (isHeadRefesh) {
					data.clear();
				}
				// The total page count limits onLoadMore. Pull-up loading is turned on only when
				// more than one page exists.
				totPage = Integer.parseInt(response.getResponseObject()
						.getTotalPages());
				if (totPage > 1) {
					listView.setPullLoadEnable(true);
				}
				data2.clear();
				data2 = response.getResponseObject().getCommissionDetails();
				data.addAll(data2);

				adapter.notifyDataSetChanged();
				// The empty-state view depends on the whole accumulated list, not just the latest
				// page.
				if(data.size() > 0){
					noresult.setVisibility(View.GONE);
				}else{
					noresult.setVisibility(View.VISIBLE);
				}
				listView.onLoadFinish();
				isRefresh = false;
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Set in initData and cleared in each handler branch except default, and on the offline path;
	 * while it is set, gestures do not start another request.
	 */
	private boolean isRefresh = false;
	private int currentPage = 1;
	private int pageNum = F.pageNum;
	/**
	 * Zero until the first successful load, so a load-more before then finds currentPage above it
	 * and reports the last page.
	 */
	private int totPage = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_listview, null);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		initView();
	}

	private void initView() {
		View v = getView();
		noresult = (RelativeLayout) v.findViewById(R.id.noresult);
		listView = (XListView) v.findViewById(R.id.listview);
		listView = (XListView) v.findViewById(R.id.listview);
		listView.setXListViewListener(this);
		// Pull-down refresh is on from the start; pull-up loading stays off until a response
		// reports more than one page.
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setIsHideHead(false);
		listView.changeHeaderViewByState();

		adapter = new YongjinMingxiAdapter(context, data);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		// Requests page one as soon as the views and adapter exist.
		initData();
	}

	private void initData() {
		isRefresh = true;
		// When offline, no request is sent and the same rollback a failure message would cause is
		// applied directly.
		if (!CheckNetWork.isNetWork(context)) {
			isRefresh = false;
			ShowMessage.displayToast(context, "网络异常请检测网络!");
			listView.onLoadFinish();
			if (!isHeadRefesh && currentPage > 1) currentPage--;
			return;
		}

		HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {

			@Override
			protected void onPreExecute() {

			}

			@Override
			protected void doPostExecute(String result) {
				// An empty result counts as a network error, a body that does not parse as a data
				// error, and a result code other than "1" as a server failure whose message is
				// kept in HttpConstants.errorInfo.
				if ("".equals(result)) {
					mHandler.sendEmptyMessage(Constants.NET_ERROR);
				} else {
					// Stored in a field because the handler reads it later, when the LOAD_DATA
					// message arrives.
					response = JsonUtil.readValue(result,
							CommissionResponse.class);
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

		String urlStr = getJsonString();
		// The serialized request JSON is appended directly as the param query value.
		task.execute(new String[] { "http://wx.wealthapp.example/api/getCommission?param=" + urlStr });

	}

	private String getJsonString() {
		Commission2Request request = new Commission2Request();
		request.setOperateType("2");
		request.setTerminalType("3");

		Commission2RequestBean bean = new Commission2RequestBean();
		// Paging values are sent as strings, rows are ordered by tradeDate descending, and the
		// customer name and date bounds are left empty.
		bean.setCurrent_page(currentPage + "");
		bean.setCust_name("");
		bean.setOrder_by("tradeDate");
		bean.setOrder_by_type("desc");
		bean.setPage_size(pageNum + "");
		bean.setShopkeeper_pid(SharedPreferencesOper.getString(context, "pid"));
		bean.setTrade_date_end("");
		bean.setTrade_date_start("");

		request.setRequestObject(bean);
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	@Override
	public void onRefresh() {
		if (!isRefresh) {
			isHeadRefesh = true;
			currentPage = 1;
			noresult.setVisibility(View.GONE);
			initData();
		}
	}

	@Override
	public void onLoadMore() {
		if (!isRefresh) {
			isHeadRefesh = false;
			// The counter advances before the bound check. With totPage 3 and currentPage 3 it
			// becomes 4, fails the check and pull-up is switched off; it stays at 4 until a
			// refresh resets it.
			currentPage++;
			if (currentPage <= totPage) {
				initData();
			} else {
				listView.onLoadFinish();
				listView.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		Intent intent = new Intent(context, YongjinMingXiDetailAty.class);
		// The position is shifted by one to match data, so tapping position 1 opens data.get(0).
		intent.putExtra("commission_id", data.get(position - 1).getId());
		context.startActivity(intent);
	}
}
