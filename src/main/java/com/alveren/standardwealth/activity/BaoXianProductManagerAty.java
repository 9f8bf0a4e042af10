/*
 * Shows a paged list of insurance products fetched from the server, with pull-to-refresh and
 * load-more, and deletes the selected products when a "PopKuHuManager21" broadcast arrives. Both
 * the list request and the delete request go through getJsonString ("2" lists, "1" deletes), and
 * their async callbacks only post a result code to mHandler. mHandler then updates datas, the
 * adapter and the list footer, and clears isRefresh. currentPage, totPage and isHeadRefesh are
 * shared between the gesture callbacks, initData and the handler. The receiver is registered in
 * initBody and unregistered in onDestroy, and returning to the screen after onStop reloads page
 * one.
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
import com.alveren.standardwealth.adapter.ProductManager2Adapter;
import com.alveren.standardwealth.bean.InsuranceRequestBean;
import com.alveren.standardwealth.bean.InsuranceRequestModel;
import com.alveren.standardwealth.bean.InsuranceResponse;
import com.alveren.standardwealth.bean.InsuranceResponseData;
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

//保险产品管理页
public class BaoXianProductManagerAty extends CenterBaseActivity implements View.OnClickListener,XListView.IXListViewListener {

	private XListView listView;
	private TextView wunai;
	private ImageView right;
	private PopKuHuManager2 pop1;

	/**
	 * Backs the adapter: each loaded page is appended here, and it is cleared only on a head
	 * refresh or a FAIL reply.
	 */
	private List<InsuranceResponseData> datas = new ArrayList<InsuranceResponseData>();

	private ProductManager2Adapter adapter;
	private Context context;
	private InsuranceResponse response;

	/**
	 * Holds only the page from the latest successful reply before it is appended to datas.
	 */
	private List<InsuranceResponseData> data2 = new ArrayList<InsuranceResponseData>();

	
	/**
	 * Parsed delete reply, written by the shanChu callback and read by the SUCCESS branch of
	 * mHandler.
	 */
	private ResponseCommonHead responseShanChu;

	//用来传递要删除的
	public static List<String> listIds = new ArrayList<String>();
	/**
	 * This class only reads and clears these static lists; the receiver joins listIds into ids,
	 * and both lists are emptied after a delete and on resume.
	 */
	public static List<String> listStates = new ArrayList<String>();
	//被选中的ids
	private String ids = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}


	@Override
	protected void initBody() {
		super.initBody();
		context = this;
		// Recreated per instance so selections left in the static lists by an earlier instance do
		// not leak into this screen.
		listIds = new ArrayList<String>();
		listStates = new ArrayList<String>();
		inflateLaout(this, R.layout.act_product_manager,
				"BaoXianProductManagerAty");
		
		initView();
		listView.setOnItemClickListener(new  AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(context,ProductManagerDetial1Aty.class);
				// Row position is shifted by one against datas, so tapping position 1 opens the
				// product in datas[0].
				intent.putExtra("productId", datas.get(position-1).getSid());
				context.startActivity(intent);
				
			}
		});
		
		//注册删除广播
		BaoXianProductManagerAty.this.registerReceiver(deleteReceiver,
				new IntentFilter("PopKuHuManager21"));

	}

	private void initView() {
		
		Utility.setTitle(this, "产品管理");

		
		LinearLayout headview = (LinearLayout) mActivity
				.findViewById(R.id.include_titlebar);
		right = (ImageView) headview.findViewById(R.id.shezhitv);
		right.setImageResource(R.drawable.tianjia);
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(this);

		listView = (XListView) findViewById(R.id.listView);
		wunai = (TextView) findViewById(R.id.wunai);

		// The popup is anchored to wunai and marked "BaoXian"; onClick shows it from the title-bar
		// add icon.
		pop1 = new PopKuHuManager2(this, wunai);
		pop1.setMark("BaoXian");//用来区分是从保险打开的
		//初始话listview
		listView = (XListView) findViewById(R.id.list_financing_manage);
		// From here listView refers to list_financing_manage, so the paging listener, the adapter
		// and the item click handler set in initBody all attach to that view.
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true); //开启下拉刷新
		listView.setPullLoadEnable(false);   //关闭上拉加载
		listView.setIsHideHead(true);        //隐藏下拉刷新头
		listView.changeHeaderViewByState();
		
		adapter = new ProductManager2Adapter(context, datas);
		listView.setAdapter(adapter);

		// Loads page one as soon as the view is built.
		initData();

		
		
	}

	private void initData() {
		// Cleared when the reply is handled; until then onRefresh and onLoadMore ignore the
		// gesture.
		if (CheckNetWork.isNetWork(context)) {
			isRefresh = true;
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty body is treated as a network failure rather than as a parse error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Xhao", result + "XHAO");
						response = JsonUtil
								.readValue(result, InsuranceResponse.class);
						if (response == null) {
							// A failed load-more rolls the page back, so page 3 failing leaves
							// currentPage at 2 and the next pull-up asks for page 3 again.
							if (!isHeadRefesh && currentPage > 1) currentPage--;
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							// The server message goes into the shared HttpConstants.errorInfo,
							// which the FAIL branch shows.
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute("http://service.example/api/insuranceOperation",
					getJsonString("2"));
		} else {
			// Same rollback as a parse failure, so a load-more attempt made offline does not skip
			// a page.
			if (!isHeadRefesh && currentPage > 1) currentPage--;
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}


	/**
	 * 删除
	 */
	private void shanChu() {
		// Without a network nothing is sent and no message is shown; ids keep the joined
		// selection.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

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
						} else if ("1".equals(responseShanChu.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.SUCCESS);
						} else {
							HttpConstants.errorInfo = responseShanChu.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute("http://service.example/api/insuranceOperation",
					getJsonString("1"));
		}
	}
	/**
	 * @Description:查询列表传入的值为2，删除传入的为1
	 * */
	private String getJsonString(String type) {
		InsuranceRequestModel request = new InsuranceRequestModel();

		// The list query asks for currentPage with pageNum rows, newest operatorTime first, for
		// the pid saved in SharedPreferences.
		if (type.equals("2")) {// 2查询列表
			request.setOperateType("2");
			InsuranceRequestBean financing = new InsuranceRequestBean();
			financing.setCurrentPage(currentPage+"");
			financing.setPageSize(pageNum+"");
			financing.setProductId("");
			financing.setOrderByField("operatorTime");//操作时间的字段
			financing.setOrderByType("desc");//desc降序
			financing.setPid(SharedPreferencesOper.getString(context, "pid"));
			request.setRequestObject(financing);
		} else if (type.equals("1")) {
			request.setOperateType("1");
			InsuranceRequestBean financing = new InsuranceRequestBean();
			// The delete request carries only the comma-joined ids.
			financing.setIds(ids);
			request.setRequestObject(financing);
		}
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	
	/**
	 * 广播接收者，收到后删除被选中的数据
	 */
	private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("PopKuHuManager21")) {
				if (listIds != null && listIds.size() > 0) {
					ids = "";
					// Joins without a trailing comma, so ["a","b","c"] becomes "a,b,c".
					for (int i = 0; i < listIds.size(); i++) {
						if (i != listIds.size() - 1) {
							ids = ids + listIds.get(i) + ",";
						} else {
							ids = ids + listIds.get(i);
						}
					}
				} else {
					// An empty selection sends no delete request.
					return;
				}
				shanChu();
			}
		}
	};

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case Constants.SUCCESS:
				if (responseShanChu.getResultCode().equals("1")) {
					// After a delete, the selection is reset and page one is reloaded as a head
					// refresh, so the list is replaced instead of appended to.
					listIds.clear();
					listStates.clear();
					ids = "";
					Toast.makeText(context, "删除成功", Toast.LENGTH_LONG).show();
					isHeadRefesh = true;
					currentPage = 1;
					initData();
				}
				break;

			case Constants.LOAD_DATA:
				data2.clear();
				// A head refresh replaces the list; a load-more keeps earlier pages and appends.
				if (isHeadRefesh) {
					datas.clear();
				}
				totPage = Integer.parseInt(response.getResponseObject()
						.getTotalPages());
				// Load-more is switched on only while pages remain: totPage 3 with currentPage 1
				// enables it, and onLoadMore or FAIL switch it off again.
				if (totPage > currentPage) {
					listView.setPullLoadEnable(true);
				}
				data2 = response.getResponseObject().getData();
				datas.addAll(data2);
				adapter.notifyDataSetChanged();

				listView.onLoadFinish();
				// Clearing the flag lets the next pull gesture start a request.
				isRefresh = false;
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				listView.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				listView.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.FAIL:
				if (TextUtils.isEmpty(HttpConstants.errorInfo)) {
					ShowMessage.displayToast(context, "没符合的条件的客户");
				}else {
					ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				}
				// A failure empties the whole list and disables paging until a refresh succeeds.
				datas.clear();
				adapter.notifyDataSetChanged();
				listView.setPullLoadEnable(false);
				listView.onLoadFinish();
				isRefresh = false;
				break;
			}
		};
	};

	/**
	 * Set in initData before a request and cleared in every handler branch except SUCCESS, which
	 * reloads through initData.
	 */
	private boolean isRefresh = false;
	private int currentPage = 1;
	private int pageNum = 10;
	private int totPage = 0;
	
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
		if (!isRefresh) {
			isHeadRefesh = false;
			// The page is incremented before the bound check: with totPage 2 and currentPage 2 it
			// becomes 3, the last-page toast shows and load-more is disabled, and onRefresh later
			// resets it to 1.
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
	public void onClick(View view) {
		if (view.equals(right)) {
			pop1.showTargerDown();
		}
	}
	private boolean isHeadRefesh;
	/**
	 * Set to 1 once the activity has stopped, so the first onResume after creation does not load
	 * the list a second time.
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
		// Coming back from another screen clears any pending selection and reloads page one.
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
		// Pairs with the registerReceiver call in initBody.
		BaoXianProductManagerAty.this.unregisterReceiver(deleteReceiver);
	}
}
