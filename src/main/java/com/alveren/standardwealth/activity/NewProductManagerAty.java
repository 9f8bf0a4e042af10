/*
 * Shows a paged list of investment records from the server, opens a record's detail screen on tap,
 * and deletes the records selected in the add/delete popup. initBody inflates the layout, and
 * initView wires the list, adapter and popup and then loads page 1 through initData. Each request
 * runs on an HttpRequestAsynTask whose callback stores the parsed reply in a field and posts a
 * code to mHandler, which updates datas and the adapter. A "PopKuHuManager2" broadcast makes the
 * receiver join the static listIds into ids and call shanChu. A successful delete clears the
 * selection and reloads page 1. isRefresh blocks overlapping list loads, and currentPage and
 * totPage drive paging.
 */
package com.alveren.standardwealth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.ProductManager1Adapter;
import com.alveren.standardwealth.bean.InvestRequestBean;
import com.alveren.standardwealth.bean.InvestRequestModel;
import com.alveren.standardwealth.bean.InvestResponse;
import com.alveren.standardwealth.bean.InvestResponseData;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.tools.PopKuHuManager2;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

// NewProductManagerAty 产品管理主界面
public class NewProductManagerAty extends CenterBaseActivity implements View.OnClickListener,XListView.IXListViewListener{
	private Context context;
	
	/**
	 * Public and static, so other code can fill these selection lists; this class only reads
	 * listIds and clears both lists after a delete, on resume and when a new screen is built.
	 */
	public static List<String> listIds = new ArrayList<String>();
	public static List<String> listStates = new ArrayList<String>();
	
	/**
	 * Written in the list task's callback before LOAD_DATA is posted, so the handler always reads
	 * the reply that triggered it.
	 */
	private InvestResponse response;
	/**
	 * datas backs the adapter and the item clicks, while data2 holds only the newest page before
	 * it is appended.
	 */
	private List<InvestResponseData> datas = new ArrayList<InvestResponseData>();
	private List<InvestResponseData> data2 = new ArrayList<InvestResponseData>();
	private XListView listView;
	private ProductManager1Adapter adapter;
	private PopKuHuManager2 pop1;
	private TextView wunai;
	private ImageView right;
	/**
	 * Comma-joined copy of listIds, built by deleteReceiver and sent by getJsonString("1").
	 */
	private String ids = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	@Override
	protected void initBody() {
		super.initBody();
		context = this;
		// Fresh lists here drop any selection left over from an earlier instance of this screen.
		listIds = new ArrayList<String>();
		listStates = new ArrayList<String>();
		inflateLaout(this, R.layout.act_product_manager,"NewProductManagerAty");
		initView();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(context, ProductManagerDetialAty.class);
				// Row positions are shifted by one, so tapping position 1 opens datas.get(0).
				intent.putExtra("bean", datas.get(position-1));
				context.startActivity(intent);
			}
		});
		
		//注册广播
		registerReceiver(deleteReceiver, new IntentFilter("PopKuHuManager2"));
	}
	
	private void initView() {
		Utility.setTitle(this, "产品管理");
		
		LinearLayout ly = (LinearLayout)mActivity.findViewById(R.id.include_titlebar);
		right = (ImageView)ly.findViewById(R.id.shezhitv);
		right.setImageResource(R.drawable.tianjia);
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(this);
		listView = (XListView) findViewById(R.id.listView);
		
		
		wunai = (TextView) findViewById(R.id.wunai);
		// The popup is anchored to the wunai view and opened by the title-bar add button in
		// onClick.
		pop1 = new PopKuHuManager2(this, wunai);
		pop1.setMark("TouZi");
		
		listView = (XListView) findViewById(R.id.list_financing_manage);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		// Load-more starts off and is turned on in LOAD_DATA only once totPage exceeds
		// currentPage.
		listView.setPullLoadEnable(false);
		listView.setIsHideHead(true);
		listView.changeHeaderViewByState();
		adapter = new ProductManager1Adapter(context, datas);
		listView.setAdapter(adapter);
		// The first page loads here, which is why onResume skips its reload until the screen has
		// been stopped once.
		initData();
	}
	
	
	/**
	 * Message codes: 500 server error, 201 list page received, 200 delete done, 401 empty reply or no
	 * network, 402 reply that could not be parsed.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Reached by a non-"1" reply from either the list or the delete request; it shows the
			// server's message or a fixed text, then empties the shown rows.
			case Constants.FAIL:
				if (TextUtils.isEmpty(HttpConstants.errorInfo)) {
					ShowMessage.displayToast(context, "没符合的条件的客户");
				} else {
					ShowMessage.displayToast(context, "提示："
							+ HttpConstants.errorInfo);
				}
				datas.clear();
				adapter.notifyDataSetChanged();
				listView.setPullLoadEnable(false);
				listView.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.LOAD_DATA:
				data2.clear();
				// A pull-down or a post-delete reload replaces the rows, while load-more appends
				// to them.
				if(isHeadRefesh){
					datas.clear();
				}
				// For example, with totalPages "3" and currentPage 1, load-more is switched on.
				totPage = Integer.parseInt(response.getResponseObject().getTotalPages());
				if (totPage >currentPage) {
					listView.setPullLoadEnable(true);
				}
				data2 = response.getResponseObject().getData();
				
				datas.addAll(data2);
				adapter.notifyDataSetChanged();
				listView.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.SUCCESS:
				// After a delete the selection and ids are reset, and the list restarts at page 1
				// so removed rows disappear.
				if (responseShanChu.getResultCode().equals("1")) {
					listIds.clear();
					listStates.clear();
					ids = "";
					Toast.makeText(context, "删除成功", Toast.LENGTH_LONG)
							.show();
					isHeadRefesh = true;
					currentPage = 1;
					initData();
				}
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				listView.onLoadFinish();
				// This undoes the increment of a failed load-more: if page 3 fails, currentPage
				// falls back to 2, so the next pull retries page 3.
				if (isRefresh && !isHeadRefesh && currentPage > 1) currentPage--;
				isRefresh = false;
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				listView.onLoadFinish();
				if (isRefresh && !isHeadRefesh && currentPage > 1) currentPage--;
				isRefresh = false;
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * isRefresh stays true from initData until the handler finishes, so pull events arriving in
	 * between are ignored.
	 */
	private boolean isRefresh = false;
	private boolean isHeadRefesh;
	private int currentPage = 1;
	private int pageNum = 10;
	private int totPage = 0;
	/**
	 * Posts a list request for the current page; the result reaches mHandler as LOAD_DATA, FAIL,
	 * NET_ERROR or DATA_ERROR.
	 */
	private void initData() {
		isRefresh = true;
		String url = "https://service.example/api/investOperation";
		// 获取网络
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {

				@Override
				protected void doPostExecute(String result) {

					Log.i("TAG", "result:" + result);
					// An empty result is treated as a network failure, not as an empty list.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Xhao", result + "XHAO");
						response = JsonUtil.readValue(result,
								InvestResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}
			};
			// The task receives the URL and the JSON body as two separate parameters.
			task.execute(new String[] { url, getJsonString("2") });
		} else {
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}
	private ResponseCommonHead responseShanChu;
	// 删除
	private void shanChu() {
		// Posts a delete request for the ids joined by deleteReceiver; with no network nothing is
		// sent and no message is posted.
		String url = "https://service.example/api/investOperation";
		// 获取网络
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context,
					true) {

				@Override
				protected void doPostExecute(String result) {

					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Xhao", result + "XHAO");
						responseShanChu = JsonUtil.readValue(result,
								ResponseCommonHead.class);
						if (responseShanChu == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(responseShanChu.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.SUCCESS);
							} else {
								HttpConstants.errorInfo = responseShanChu.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}
			};
			task.execute(
					new String[] { url, getJsonString("1") });
		}
	}

	/**
	 * Type "2" builds a page query sorted by operatorTime descending for the stored pid, and type
	 * "1" builds a delete of ids. Any other type sends a request with neither operate type nor
	 * body set.
	 */
	private String getJsonString(String type) {
		InvestRequestModel request = new InvestRequestModel();
		if (type.equals("2")) {
			request.setOperateType("2");
			InvestRequestBean bean = new InvestRequestBean();
			bean.setCurrentPage(currentPage+"");
			bean.setPageSize(pageNum+"");
			bean.setProductId("");
			bean.setOrderByField("operatorTime");
			bean.setOrderByType("desc");
			bean.setPid(SharedPreferencesOper.getString(context, "pid"));
			request.setRequestObject(bean);
		}else if (type.equals("1")) {
			request.setOperateType("1");
			InvestRequestBean bean = new InvestRequestBean();
			bean.setIds(ids);
			request.setRequestObject(bean);
		}
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
		
	}
	
	private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("PopKuHuManager2")) {
					// An empty selection sends nothing; listIds ["a","b","c"] becomes ids "a,b,c",
					// with no trailing comma.
					if (listIds != null && listIds.size() > 0) {
						ids = "";
						for (int i = 0; i < listIds.size(); i++) {
							if (i != listIds.size() - 1) {
								ids = ids + listIds.get(i) + ",";
							} else {
								ids = ids + listIds.get(i);
							}
						}
						shanChu();
					}
				}
			
			}
	};
	
	//下拉刷新
	@Override
	public void onRefresh() {
		// Restarts at page 1 and marks the load as a head refresh, so the handler replaces rows
		// instead of appending.
		if (!isRefresh) {
			isHeadRefesh = true;
			currentPage = 1;
			initData();
		}
		
	}
	//加载更多
	@Override
	public void onLoadMore() {
		if (!isRefresh) {
			isHeadRefesh = false;
			currentPage++;
			// The page is incremented before the check, so with totPage 2 a pull on page 2 tries
			// page 3, stops, disables load-more and shows the last-page toast.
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
	public void onClick(View v) {
		if (v.equals(right)) {
			pop1.showTargerDown();
		} 
	}
	/**
	 * Set in onStop and never reset, so every onResume after the first stop reloads the list.
	 */
	private int mark = 0;
	@Override
	protected void onStop() {
		super.onStop();
		mark = 1;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Returning from another screen, such as the detail view, clears the selection and reloads
		// page 1.
		if (mark == 1) {
			listIds.clear();
			listStates.clear();
			ids = "";
			isHeadRefesh = true;
			currentPage = 1;
			initData();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		unregisterReceiver(deleteReceiver);
	}
	
}
