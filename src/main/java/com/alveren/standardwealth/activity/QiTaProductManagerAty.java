/*
 * Shows a paged list of products loaded from a server, with pull-to-refresh and load-more, opens a
 * detail screen for a tapped row, and deletes the selected products when a broadcast arrives.
 * initData and shanChu build a JSON body through getJsonString and send it with
 * HttpRequestAsynTask. Each callback parses the reply and posts a status code to mHandler, which
 * updates datas, the adapter and the list state. currentPage, totPage, isHeadRefesh and isRefresh
 * are shared between these steps, and the static listIds and listStates hold the current
 * selection. initBody must set context and the views before the first request, and the receiver it
 * registers is released in onDestroy.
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
import com.alveren.standardwealth.adapter.ProductManager3Adapter;
import com.alveren.standardwealth.bean.OtherRequestBean;
import com.alveren.standardwealth.bean.OtherRequestModel;
import com.alveren.standardwealth.bean.OtherResponse;
import com.alveren.standardwealth.bean.OtherResponseData;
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

public class QiTaProductManagerAty extends CenterBaseActivity implements View.OnClickListener, XListView.IXListViewListener{

	private TextView wunai;

	/**
	 * Static, so other classes can read or fill the selection; initBody, a successful delete and a
	 * reload after onStop all reset these lists.
	 */
	public static List<String> listIds = new ArrayList<String>();
	public static List<String> listStates = new ArrayList<String>();

	private Context context;
	private OtherResponse response;
	private ResponseCommonHead responseShanChu;
	private boolean isHeadRefesh;
	private ImageView right;
	private PopKuHuManager2 pop1;

	/*******Data********/
	private List<OtherResponseData> datas = new ArrayList<OtherResponseData>();
	/**
	 * Holds only the rows of the latest page before they are appended to datas.
	 */
	private List<OtherResponseData> data2 = new ArrayList<OtherResponseData>();
	private ProductManager3Adapter adapter;
	private XListView listView;
	/** 待删除的产品id，逗号分隔 */
	private String ids = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	protected void initBody() {
		super.initBody();
		context = QiTaProductManagerAty.this;

		// Fresh lists per screen instance, so a selection left by an earlier instance is not
		// deleted by this one.
		listIds = new ArrayList<String>();
		listStates = new ArrayList<String>();

		inflateLaout(this, R.layout.act_product_manager,"QiTaProductManagerAty");
		initView();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(context,ProductManagerDetial2Aty.class);
				// Subtracts one because the list treats position 0 as its header row, so the first
				// data row is datas index 0.
				intent.putExtra("productId", datas.get(arg2-1).getSid());
				context.startActivity(intent);
			}
		});
		// Must be paired with the unregisterReceiver call in onDestroy.
		registerReceiver(deleteReceiver, new IntentFilter("PopKuHuManager211"));//创建广播对象，将广播添加侦听
	}

	private void initView() {
		Utility.setTitle(this, "产品管理");
		LinearLayout titlelay_right = (LinearLayout) mActivity.findViewById(R.id.include_titlebar);
		right = (ImageView) titlelay_right.findViewById(R.id.shezhitv);
		right.setImageResource(R.drawable.tianjia);
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(this);
		listView = (XListView) findViewById(R.id.listView);
		wunai = (TextView) findViewById(R.id.wunai);
		pop1 = new PopKuHuManager2(QiTaProductManagerAty.this,wunai);
		pop1.setMark("QiTa");
		// This reassignment is the XListView that actually receives the adapter and the refresh
		// callbacks.
		listView = (XListView) findViewById(R.id.list_financing_manage);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		// Load-more stays off until a reply reports more pages than the current one.
		listView.setPullLoadEnable(false);
		listView.setIsHideHead(true);
		listView.changeHeaderViewByState();
		adapter = new ProductManager3Adapter(context, datas);
		listView.setAdapter(adapter);
		initData();
	}

	/*******Networks********/
	/** 是否正在刷新或正在加载更多 */
	private boolean isRefresh = false;
	private int currentPage = 1;
	private int pageNum = 10;
	private int totPage = 0;

	private int mark = 0;
	/**
	 * Requests the page in currentPage, appending it to the list or replacing the list if
	 * isHeadRefesh is true.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			// Set before sending so onRefresh and onLoadMore ignore gestures until a handler case
			// clears it.
			this.isRefresh = true;
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {

				protected void onPreExecute() {
					super.onPreExecute();
				};

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Xhao", result+"XHAO");
						response = JsonUtil.readValue(result,OtherResponse.class);
						if (null == response) {
							// Undoes the increment made by onLoadMore, so a retry asks for the
							// same page again; for example, a failed page 2 puts currentPage back
							// to 1.
							if (!isHeadRefesh && currentPage > 1) currentPage--;
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute("http://app.example/api/otherOperation",
					getJsonString("2"));
		} else {
			if (!isHeadRefesh && currentPage > 1) currentPage--;
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}

	/***删除***/
	private void shanChu() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {

				protected void onPreExecute() {
					super.onPreExecute();
				};

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Log.i("Xhao", result+"XHAO");
						responseShanChu = JsonUtil.readValue(result,ResponseCommonHead.class);
						if (null == responseShanChu) {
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
			task.execute("http://app.example/api/otherOperation",
					getJsonString("1"));
		}
	}

	/**
	 * "2" builds a query for currentPage with page size pageNum, sorted by operatorTime descending
	 * and scoped to the pid saved in SharedPreferences. "1" builds a delete carrying ids, and any
	 * other mark leaves the model without an operate type.
	 */
	private String getJsonString(String mark) {
		OtherRequestModel model = new OtherRequestModel();
		if(mark.equals("2")){
			model.setOperateType("2");
			/*******Query********/
			OtherRequestBean fin = new OtherRequestBean();
			fin.setCurrentPage(currentPage+"");
			fin.setPageSize(pageNum+"");
			fin.setProductId("");
			fin.setOrderByField("operatorTime");
			fin.setOrderByType("desc");
			fin.setPid(SharedPreferencesOper.getString(context, "pid"));
			model.setRequestObject(fin);
		}else if(mark.equals("1")){
			model.setOperateType("1");
			/*******Delete********/
			OtherRequestBean fin = new OtherRequestBean();
			fin.setIds(ids);
			model.setRequestObject(fin);
		}
		System.out.println(JsonUtil.getJson(model));
		return JsonUtil.getJson(model);
	}
	/*******Handler********/
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.SUCCESS:
				// After a delete, the selection and ids are cleared, then page 1 is reloaded with
				// isHeadRefesh set so the list is replaced.
				if(responseShanChu != null && "1".equals(responseShanChu.getResultCode())){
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
				if (isHeadRefesh) {
					datas.clear();
				}

				// For example, totalPages "3" with currentPage 1 turns on load-more.
				totPage = Integer.parseInt(response.getResponseObject().getTotalPages());
				if (totPage > currentPage) {
					listView.setPullLoadEnable(true);
				}
				data2 = response.getResponseObject().getData();
				datas.addAll(data2);
				adapter.notifyDataSetChanged();
				listView.onLoadFinish();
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
			// A non-"1" code from either request empties the whole list and turns off load-more.
			case Constants.FAIL:
				if (TextUtils.isEmpty(HttpConstants.errorInfo)) {
					ShowMessage.displayToast(context, "没符合的条件的客户");
				} else {
					ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				}
				datas.clear();
				adapter.notifyDataSetChanged();
				listView.setPullLoadEnable(false);
				listView.onLoadFinish();
				isRefresh = false;
				break;
				
			}
		};
	};

	@Override
	public void onRefresh() {
		// Ignored while a request is running, so overlapping replies cannot interleave.
		if (!isRefresh) {
			isHeadRefesh = true;
			currentPage = 1;
			initData();
		}
	}

	@Override
	public void onLoadMore() {
		if (!isRefresh) {
			this.isHeadRefesh = false;
			// The page is advanced before the check; when it passes totPage, no request is sent
			// and load-more is turned off.
			currentPage = currentPage + 1;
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
		if(v.equals(right)){
			pop1.showTargerDown();
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Marks that the screen has been left, so the next onResume reloads. The first onResume
		// after creation skips the reload because initView has already loaded page 1.
		mark = 1;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the screen drops any selection and refetches page 1, so changes made on
		// other screens appear.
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
		unregisterReceiver(deleteReceiver);//注销广播

	}

	/********删除所选产品的广播接收器**********/
	private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Joins the selected ids with commas, for example ["7","9"] becomes "7,9". No request
			// is sent when nothing is selected.
			if (action.equals("PopKuHuManager211")) {

				if (listIds != null && listIds.size() >0) {
					ids = "";
					for (int i = 0; i < listIds.size(); i++) {
						if(i != (listIds.size()-1)){
							ids += listIds.get(i)+",";
						}else{
							ids += listIds.get(i);
						}
					}
					shanChu();
				}
			}
		}
	};
}
