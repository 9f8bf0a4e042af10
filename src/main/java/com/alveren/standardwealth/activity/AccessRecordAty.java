/*
 * Lists visit records page by page in a pull-to-refresh XListView. initData sends a request built
 * from currentPage and stored user fields, and its result becomes a Constants code for mHandler.
 * mHandler appends the page to data, or replaces the list on a pull-down refresh, then ends the
 * list's loading state. isRefresh is set while a request is in flight and cleared by each handler
 * branch, so onRefresh and onLoadMore ignore gestures until the reply is handled. Load-more is
 * enabled only once the server reports more than one page.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.AccessRecordAdapter;
import com.alveren.standardwealth.bean.AccessReaquestBean;
import com.alveren.standardwealth.bean.AccessRequest;
import com.alveren.standardwealth.bean.AccessResponse;
import com.alveren.standardwealth.bean.AccessResponseBean;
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
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * @Title: AccessRecordAty.java
 */

public class AccessRecordAty extends CenterBaseActivity implements XListView.IXListViewListener {

	private Context context;

	private AccessRecordAdapter adapter;

	private XListView lv_access_recordAty;

	private AccessResponse response;

	/**
	 * The list the adapter holds; it is changed in place and never reassigned, so the adapter
	 * always sees the current rows.
	 */
	private List<AccessResponseBean> data = new ArrayList<AccessResponseBean>();

	private List<AccessResponseBean> data2 = new ArrayList<AccessResponseBean>();

	private boolean isHeadRefesh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void initBody() {
		context = this;
		inflateLaout(this, R.layout.activity_access_record_aty, "AccessRecordAty");
		initView();
		lv_access_recordAty.changeHeaderViewByState();
		initData();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "好友足迹");
		lv_access_recordAty = (XListView) findViewById(R.id.list_access_record);
		lv_access_recordAty.setXListViewListener(this);
		lv_access_recordAty.setPullRefreshEnable(true);
		// Load-more starts off and is turned on only after a reply reports more than one page.
		lv_access_recordAty.setPullLoadEnable(false);
		lv_access_recordAty.setIsHideHead(false);
		adapter = new AccessRecordAdapter(mActivity, data);
		lv_access_recordAty.setAdapter(adapter);
	}

	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			// Set before the request so that gestures made during it are ignored; with no network,
			// the else branch sends NET_ERROR, which clears the flag again.
			isRefresh = true;
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void onPreExecute() {
				}

				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, AccessResponse.class);
						if (null == response) {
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

			task.execute("http://wx.portal.example/api/visitRecord?param=" + getJsonString());
		} else {
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// For any message other than 201 during a load-more (not a head refresh) with
			// currentPage above 1, the counter steps back by one; for example, a message for page
			// 3 leaves currentPage at 2.
			if (msg.what != 201 && !isHeadRefesh && currentPage > 1) currentPage--;
			switch (msg.what) {
			case Constants.LOAD_DATA:
				// On a pull-down refresh the old rows are dropped before the first page is added;
				// on load-more the new page is appended to the existing rows.
				if (isHeadRefesh) {
					// 下拉刷新
					data.clear();
				}
				// totalPage arrives as a string and is parsed with Integer.parseInt.
				totPage = Integer.parseInt(response.getResponseObject().getTotalPage());
				if (totPage > 1) {
					lv_access_recordAty.setPullLoadEnable(true);
				}
				// data2 only holds the latest page; after reassignment, the adapter's list changes
				// only through addAll.
				data2.clear();
				data2 = response.getResponseObject().getData();
				data.addAll(data2);
				adapter.notifyDataSetChanged();
				lv_access_recordAty.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				lv_access_recordAty.onLoadFinish();
				isRefresh = false;
				break;
			// DATA_ERROR and FAIL show the same "no visit records" toast, so a reply that cannot
			// be parsed and a rejected reply look the same to the user.
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "提示：您的店铺下暂无客户访问记录！");
				lv_access_recordAty.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：您的店铺下暂无客户访问记录！");
				lv_access_recordAty.onLoadFinish();
				isRefresh = false;
				break;
			}
		};
	};

	/**
	 * 获取JSON串。
	 * 
	 * @return 返回JSON串。
	 */
	private String getJsonString() {
		AccessRequest request = new AccessRequest();
		request.setTerminalType("3");
		AccessReaquestBean resgistrtion = new AccessReaquestBean();
		resgistrtion.setPid(SharedPreferencesOper.getString(context, "pid"));
		// currentPage and pageNum are sent as strings, and the time range and content filters are
		// sent empty.
		resgistrtion.setPageNum(pageNum + "");
		resgistrtion.setCurrentPage(currentPage + "");
		resgistrtion.setUserName(SharedPreferencesOper.getString(context, "userName"));
		resgistrtion.setEndAddTime("");
		resgistrtion.setStartAddTime("");
		resgistrtion.setContent("");
		request.setRequestObject(resgistrtion);
		return JsonUtil.getJson(request);
	}

	@Override
	public void onRefresh() {
		if (!isRefresh) {
			isHeadRefesh = true;
			// Resets to the first page so that the reply replaces the list.
			currentPage = 1;
			initData();
		}
	}

	@Override
	public void onLoadMore() {
		if (!isRefresh) {
			isHeadRefesh = false;
			// Example: with totPage 3 and currentPage 3, the counter becomes 4 and exceeds
			// totPage, so no request is made, load-more is switched off and the last-page toast
			// shows.
			currentPage += 1;
			if (currentPage <= totPage) {
				initData();
			} else {
				lv_access_recordAty.onLoadFinish();
				lv_access_recordAty.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}
		}
	}

	/**
	 * Guard shared by both gestures; it stays true from initData until mHandler handles the reply.
	 */
	private boolean isRefresh = false;
	private int currentPage = 1;
	/**
	 * Sent as pageNum in each request.
	 */
	private int pageNum = F.pageNum;
	private int totPage = 0;
}
