/*
 * Lists a product's purchase records one page at a time in a pull-to-refresh list. initBody reads
 * productCode, builds the list and adapter, then requests page 1; onRefresh and onLoadMore set
 * currentPage and isHeadRefesh before calling initData. The request callback parses the reply into
 * the response field and posts a code to mHandler, which on success replaces or extends the shared
 * data list and refreshes the adapter. Every handler branch ends the list's loading state and
 * clears isRefresh, so later pulls can start a new request.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.BiaoCaiRecordAdapter;
import com.alveren.standardwealth.bean.BiaoCaiRecordListRequest;
import com.alveren.standardwealth.bean.BiaoCaiRecordListRequestBean;
import com.alveren.standardwealth.bean.BiaoCaiRecordListResponse;
import com.alveren.standardwealth.bean.BiaoCaiRecordListResponseBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * @categroy 交易记录
 */
public class BiaoCaiRecordListAty extends CenterBaseActivity implements
		View.OnClickListener, XListView.IXListViewListener {

	/**
	 * Configured in initView; pull-down refresh is on from the start, while load-more stays off
	 * until a reply reports more than one page.
	 */
	private XListView lv_access_recordAty;
	private BiaoCaiRecordAdapter adapter;
	
	/**
	 * The adapter holds this list, so it is only changed in place (clear and addAll) and never
	 * reassigned.
	 */
	private List<BiaoCaiRecordListResponseBean> data = new ArrayList<BiaoCaiRecordListResponseBean>();
	/**
	 * Holds the rows of the most recent page only; its contents are copied into data, so clearing
	 * it does not remove rows already shown.
	 */
	private List<BiaoCaiRecordListResponseBean> data2 = new ArrayList<BiaoCaiRecordListResponseBean>() ;
	// 上下文 用toast时用
	private Context context;
	// handle处理 传回UI线程
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

				case Constants.LOAD_DATA:
					// A pull-down refresh replaces the list with page 1; a load-more keeps the
					// existing rows and appends the new page after them.
					if (isHeadRefesh) {
						data.clear();
					}
					// totalPages must be a decimal integer string for parseInt.
					totPage = Integer.parseInt(response.getResponseObject()
								.getTotalPages());
					// For example, totalPages "3" turns load-more on; it is turned off again only
					// in onLoadMore once currentPage passes totPage.
					if (totPage > 1) {
							//只有当总页数大于1时，才可以加载更多
							lv_access_recordAty.setPullLoadEnable(true);
					}
					data2.clear();
					data2 =response.getResponseObject()
								.getTradeList();
					// A missing trade list is treated as empty so that addAll gets a list and the
					// empty-page toast below fires.
					if (data2 == null) {
						data2 = new ArrayList<BiaoCaiRecordListResponseBean>();
					}
					data.addAll(data2);
					adapter.notifyDataSetChanged();
					
					lv_access_recordAty.onLoadFinish();
					isRefresh = false;
					// Shown whenever the latest page has no rows, including an empty page 1 after
					// a refresh.
					if (data2 == null || data2.size() == 0) {
						ShowMessage.displayToast(context, "提示：您暂无购买记录！");

					}
					break;
				case Constants.NET_ERROR:
					ShowMessage.displayToast(context, "网络异常请检测网络!");
					lv_access_recordAty.onLoadFinish();
					isRefresh = false;
					break;
				case Constants.DATA_ERROR:
					// Parse errors and non-"1" result codes both show the same no-records toast;
					// the errorInfo set by the callback is not shown here.
					ShowMessage.displayToast(context, "提示：您暂无购买记录！");
					lv_access_recordAty.onLoadFinish();
					isRefresh = false;
					break;
				case Constants.FAIL:
					ShowMessage.displayToast(context, "提示：您暂无购买记录！");
					lv_access_recordAty.onLoadFinish();
					isRefresh = false;
					break;
			}
		}
	};

	// 判断是否在刷新中 防止加载时多次刷新
	private boolean isRefresh = false;
	// 判断是下拉刷新还是上拉加载，true:下拉，false:上拉
	private boolean isHeadRefesh;
	// 当前页
	private int currentPage = 1;
	// 每页展示条数
	private int pageNum = F.pageNum;
	// 返回参数
	private BiaoCaiRecordListResponse response ;
	// 返回参数最大页数
	private int totPage = 0;
	/**
	 * Read from the launching intent and sent with every page request.
	 */
	private String productCode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		inflateLaout(BiaoCaiRecordListAty.this, R.layout.aty_biaocairecordlist,
				"BiaoCaiRecordListAty");
		//标准财富代码
		productCode = getIntent().getStringExtra("productCode");
		initView();
		// Called after initView, so the list view already exists before the first request is sent.
		lv_access_recordAty.changeHeaderViewByState();
		initData();
	}

	private void initView() {
		Utility.setTitle(BiaoCaiRecordListAty.this, "购买记录");
		lv_access_recordAty = (XListView) findViewById(R.id.list_access_record);
		lv_access_recordAty.setXListViewListener(this);
		lv_access_recordAty.setPullRefreshEnable(true);
		lv_access_recordAty.setPullLoadEnable(false);
		lv_access_recordAty.setIsHideHead(false);
		adapter = new BiaoCaiRecordAdapter(mActivity, data);
		lv_access_recordAty.setAdapter(adapter);

	}

	private void initData() {
		// The flag is set once a request is sent, so onRefresh and onLoadMore ignore pulls until
		// its result is handled.
		if (CheckNetWork.isNetWork(context)) {
			isRefresh = true;

			HttpRequestAsynTask mHttpRequest = new HttpRequestAsynTask(context,
					true) {
				// Overrides the task's pre-execute hook with an empty body, so nothing runs before
				// the request starts.
				@Override
				protected void onPreExecute() {

				}
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {// 如果请求结果为空 提示用户手机网络异常
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								BiaoCaiRecordListResponse.class);
						if (response == null) {
							// 解析出错
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Only result code "1" counts as success.
							if ("1".equals(response.getResultCode())) {// 解析出正常的数据
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {// 返回的结果码不是1 直接提示 失败信息里的内容
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			mHttpRequest.execute(new String[] { "https://wealth.example/api/getBzzqRecordsList?param="
					+ getJsonString() });
		} else {
			// Being offline is routed through the handler too, so the loading indicator is stopped
			// and isRefresh is cleared the same way as for a failed request.
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}

	/**
	 * Serializes the current page number and page size as strings along with productCode;
	 * currentPage must already be set for the intended page.
	 */
	private String getJsonString() {
		BiaoCaiRecordListRequest request = new BiaoCaiRecordListRequest();
		BiaoCaiRecordListRequestBean bean = new BiaoCaiRecordListRequestBean();
		bean.setCurrentPage(currentPage+"");
		bean.setPageNum(pageNum+"");
		bean.setProductCode(productCode);
		request.setRequestObject(bean);
		request.setTerminalType("3");
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onRefresh() {
		if (!isRefresh) {
			isHeadRefesh = true;
			// A refresh always starts again from page 1, which also recovers a currentPage that
			// load-more pushed past the last page.
			currentPage = 1;
			initData();
		}
	}

	@Override
	public void onLoadMore() {
		if (!isRefresh) {
			isHeadRefesh = false;
			// The page is advanced before the check: with totPage 2 and currentPage 2, it becomes
			// 3, which is over the limit, so load-more is switched off and the last-page toast
			// appears without a request.
			currentPage = currentPage + 1;
			if (currentPage <= totPage) {
				initData();
			} else {
				lv_access_recordAty.onLoadFinish();
				lv_access_recordAty.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 设置用户点击Back键的动作
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
