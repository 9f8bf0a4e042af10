/*
 * Shows the store's product list from a remote service and lets the user filter it by name, sort
 * it by rate or starting amount, pull to reload it and open a product's detail screen.
 * onActivityCreated wires the views and starts getProductdata, whose request callback only posts a
 * message code to mHandler. The handler then builds row maps through initListData, which posts 203
 * so the rows are sorted, the search filter is reapplied and the list is redrawn. productlist
 * holds every row and templist the rows matching the search text; the adapter and onItemClick read
 * both. The title's store name comes from preferences, or from storeData when none is saved.
 */
package com.alveren.standardwealth.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.ProductDetailedActivity;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.CompareList;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.custlistview.CustListView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.ProductListRequest;
import com.calrato.standardwealth.vo.request.StoreInfoRequest;
import com.calrato.standardwealth.vo.request.domain.StoreInfoRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.Pid;
import com.calrato.standardwealth.vo.request.domain.second.ProductList;
import com.calrato.standardwealth.vo.response.ProductListResponse;
import com.calrato.standardwealth.vo.response.StoreInfoResponse;
import com.calrato.standardwealth.vo.response.domain.ProduceListResponseParam;
import com.calrato.standardwealth.vo.response.domain.StoreInfoResponseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

/**
 * The anonymous mHandler below is an inner Handler, which is what this lint suppression covers.
 */
@SuppressLint("HandlerLeak")
public class ProductFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	/**
	 * Pull-to-refresh list whose public state field this class reads and writes directly,
	 * alongside changeHeaderViewByState and onRefreshComplete.
	 */
	private CustListView listProduct;

	private LinearLayout lineProduct_rb1,lineProduct_rb2;
	private TextView textTitle,textProduct_rb1,textProduct_rb2;
	private LinearLayout lineSearch;
	private EditText editSearchText;
	private Context context;
	private MySimpleAdapter mSimpleAdapter;
	/**
	 * Every product row as a map keyed by the adapter's from-keys plus sid, state, promotion dates
	 * and maxP_rev; it is cleared and refilled on each successful load.
	 */
	private List<Map<String, Object>> productlist=new ArrayList<Map<String, Object>>();
	/**
	 * Rows whose name contains the search text; rebuilt on every text change and read by
	 * onItemClick while the search field is non-empty.
	 */
	private List<Map<String, Object>> templist = new ArrayList<Map<String, Object>>();
	
	/**
	 * Sort direction per header, flipped before sorting on a header tap, so the first tap on a
	 * header sorts DESC; a pull refresh reuses the last direction.
	 */
	private String lineProduct_rb1Sort="ASC";
	private String lineProduct_rb2Sort="ASC";
	/**
	 * Which header was tapped last: -1 none yet, 0 the rate header, 1 the amount header.
	 */
	private int isRb1Click=-1;
	/**
	 * Set by pull-to-refresh so the next 203 sort keeps the current direction instead of flipping
	 * it; cleared after every sort.
	 */
	private boolean isRefresh=false;
	
	/**
	 * Kept from the request callback until mHandler reads it under the matching message code.
	 */
	private ProductListResponse response;
	private StoreInfoResponse Storeresponse;
	private StoreInfoResponseParam Storeparam;
	private TextWatcher watcher;
	private List<ProductList> productList;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_product_fragment, null);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must be set before initView, because the adapter is built with this context.
		context=getActivity();
		// Runs before getProductdata, whose request is built from TaskInfo fields.
		SharedPreferencesOper.getTaskInfo(context);
		initView();
		// The same state 2 is set by onClick before a resort; every handler branch that ends a
		// load calls onRefreshComplete.
		listProduct.state = 2;
		listProduct.changeHeaderViewByState();
		getProductdata();
		
		TaskInfo.storeName=SharedPreferencesOper.getString(context, "store_name");
		// The "的门店" suffix is only added when the name comes from preferences; the 106 branch sets
		// the bare name.
		if (TaskInfo.storeName == null || TaskInfo.storeName.equals("")) {
			storeData();
		} else {
			textTitle.setText(TaskInfo.storeName + "的门店");
		}
	}

	/**
	 * 初始化控件
	 */
	@SuppressWarnings("deprecation")
	private void initView() {
		View parent = getView();
		// The title, search bar and search field are found through getRootView, so they can sit
		// outside this fragment's own layout.
		textTitle = (TextView)parent.getRootView().findViewById(R.id.textTitle);
		textTitle.setText(TaskInfo.storeName);
		lineSearch = (LinearLayout)parent.getRootView().findViewById(R.id.lineSearch);
		editSearchText = (EditText)parent.getRootView().findViewById(R.id.editSearchText);
		lineProduct_rb1 = (LinearLayout)parent.findViewById(R.id.lineProduct_rb1);
		lineProduct_rb2 = (LinearLayout)parent.findViewById(R.id.lineProduct_rb2);
		textProduct_rb1 = (TextView)parent.findViewById(R.id.textProduct_rb1);
		textProduct_rb2 = (TextView)parent.findViewById(R.id.textProduct_rb2);
		listProduct = (CustListView)parent.findViewById(R.id.listProduct);
		textTitle.setVisibility(View.VISIBLE);
		lineProduct_rb1.setOnClickListener(this);
		lineProduct_rb2.setOnClickListener(this);
		
		// Binds productlist itself, so rows added later show after notifyDataSetChanged without
		// rebuilding the adapter.
		mSimpleAdapter=new MySimpleAdapter(context, productlist, R.layout.main_product_item, new String[]{"textP_Name",
				"textP_rev","textP_timelimit","textP_appoint_amount","textP_seflcollectscale","imagPrductType"}, new int[]{R.id.textP_Name,
				R.id.textP_rev,R.id.textP_timelimit,R.id.textP_appoint_amount,R.id.textP_seflcollectscale,R.id.imagPrductType});
		listProduct.setAdapter(mSimpleAdapter);
		listProduct.setonRefreshListener(new CustListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				isRefresh=true;
				refreshData();
			}
		});
		
		listProduct.setOnItemClickListener(this);
		// The watcher is also kept in a field so the 203 branch can replay it after sorting.
		editSearchText.addTextChangedListener(getTextWatcher());
	}

	private TextWatcher getTextWatcher() {
		watcher = new TextWatcher() {		
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}	
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Empty text binds a new adapter to the full productlist; otherwise a
				// case-sensitive substring match fills templist, e.g. "稳" keeps "稳健1号". Each call
				// replaces mSimpleAdapter, so later notifyDataSetChanged calls reach whichever
				// list is shown.
				templist.clear();		
				String searchString = s.toString();
				if(!"".equals(searchString)) {
						for (Map<String, Object> map : productlist) {
							// Every row has a textP_Name string, because initListData skips rows
							// without one.
							if(map.get("textP_Name").toString().contains(searchString)) {
								templist.add(map);
							}
						}
						mSimpleAdapter=new MySimpleAdapter(context, templist, R.layout.main_product_item, new String[]{"textP_Name",
								"textP_rev","textP_timelimit","textP_appoint_amount","textP_seflcollectscale","imagPrductType"}, new int[]{R.id.textP_Name,
								R.id.textP_rev,R.id.textP_timelimit,R.id.textP_appoint_amount,R.id.textP_seflcollectscale,R.id.imagPrductType});
						listProduct.setAdapter(mSimpleAdapter);
				}  else {
					mSimpleAdapter=new MySimpleAdapter(context, productlist, R.layout.main_product_item, new String[]{"textP_Name",
							"textP_rev","textP_timelimit","textP_appoint_amount","textP_seflcollectscale","imagPrductType"}, new int[]{R.id.textP_Name,
							R.id.textP_rev,R.id.textP_timelimit,R.id.textP_appoint_amount,R.id.textP_seflcollectscale,R.id.imagPrductType});
					listProduct.setAdapter(mSimpleAdapter);
				}
			}
		};
		return watcher;
	}
	


	
	/**
	 * 获取产品列表
	 */
	private void getProductdata() {
		
		// The request goes out if either check passes; otherwise the user gets a toast and the
		// refresh header is stopped.
		if (!CheckNetWork.isNetworkAvailable(context) && !CheckNetWork.isWiFiActive(context)) {
			ShowMessage.displayToast(context, "无可用网络，请检查网络");
			listProduct.onRefreshComplete();
		} else {
			HttpRequestAsynTask task = new HttpRequestAsynTask(
					context, true) {
				@Override
				protected void doPostExecute(String result) {
					System.out.println(result);
					if ("".equals(result)) {				
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}  else {
						response = JsonUtil.readValue(result, ProductListResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) { //获取数据成功
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute("https://api.service.example/api/productList?param=" + getJsonString());
		}
	}
	
	/**
	 * Request uses terminal type "3" plus the login pid and category code from TaskInfo,
	 * serialized to JSON.
	 */
	private String getJsonString() {
		ProductListRequest request = new ProductListRequest();
		request.setTerminalType("3");
		Pid pid = new Pid();
		pid.setPid(TaskInfo.loginPid);
		pid.setProduct_type_sub_code(TaskInfo.categoryCode);
		request.setRequestObject(pid);
		return JsonUtil.getJson(request);
	}

	
	private void storeData() {
		// Without a network nothing is shown and the title keeps its current text; success posts
		// 106.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {

				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {				
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Storeresponse = JsonUtil.readValue(result, StoreInfoResponse.class);
						if (Storeresponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(Storeresponse.getResultCode())) { //获取数据成功
							mHandler.sendEmptyMessage(106);
						} else {
							HttpConstants.errorInfo = Storeresponse.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}

				}
			};
			task.execute("http://api.service.example/api/storeInfo?param=" + getStoreJsonString());
		}	
	}
	
	private String getStoreJsonString() {
		StoreInfoRequest request = new StoreInfoRequest();
		request.setTerminalType("3");
		StoreInfoRequestParam param = new StoreInfoRequestParam();
		// The store is chosen by TaskInfo.storeId.
		param.setStoreId(TaskInfo.storeId);
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}
	
	 
	/**
	 * Values are concatenated with "", so a null getter result becomes the text "null". 203 is
	 * posted even for a null or empty list, so sorting and refresh completion still run.
	 */
	private void initListData(List<ProductList> productList) {	
		if (productList != null){
			if (productList.size() > 0) {
				for(int i=0;i<productList.size();i++){
						Map<String,Object> map = new HashMap<String,Object>();
						ProductList productitem = productList.get(i);
						map.put("sid", productitem.getSid()+"");
						String textP_Name = productitem.getProductShortname()+"";
						textP_Name = textP_Name.replace("\n", "");
						// A null short name becomes "null" above, so rows with no usable name are
						// left out entirely.
						if(textP_Name.equals("") || textP_Name.equals("null")){
							continue;
						}
						map.put("textP_Name", textP_Name);
						
						String revenuesrate = "";
						// Both bounds are needed: equal bounds give one value such as "6.5",
						// different ones give "5.5~7.0", and a missing bound gives an empty
						// string.
						if(productitem.getMaxCustomersRevenuesrate()!=null&&productitem.getMinCustomersRevenuesrate()!=null){
							if(productitem.getMaxCustomersRevenuesrate().equals(productitem.getMinCustomersRevenuesrate())){
								revenuesrate = productitem.getMaxCustomersRevenuesrate();
							}else{
								revenuesrate = productitem.getMinCustomersRevenuesrate()+"~"+productitem.getMaxCustomersRevenuesrate();
							}
						}
						map.put("textP_rev", revenuesrate+"");
						map.put("textP_timelimit", productitem.getProductTimelimitDesc()+"");
						map.put("textP_seflcollectscale", productitem.getProductSeflcollectscale()+"");
						map.put("textP_appoint_amount", productitem.getProductStartbuy()+"");
						map.put("textP_state", productitem.getProductState()+"");
						map.put("textP_promotionstartdate", productitem.getProductPromotionstartdate()+"");
						map.put("textP_promotionenddate", productitem.getProductPromotionenddate()+"");
						// The raw maximum rate is kept separately as the rate sort key, whatever
						// text textP_rev shows.
						map.put("maxP_rev", productitem.getMaxCustomersRevenuesrate()+"");
						
						String product_type_sub_code = productitem.getProduct_type_sub_code();
						if(product_type_sub_code == null || product_type_sub_code.equals("")){
							map.put("imagPrductType", "");
						}else{
							map.put("imagPrductType", product_type_sub_code);
						}
						
						productlist.add(map);
				}
			}
		}
		mHandler.sendEmptyMessage(203);
		
	}
	
	
	
	/**
	 * All view and list updates happen here rather than in the request callbacks; the Handler uses
	 * the looper of the thread that builds the fragment.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case 106:
				// Saving the name lets the next onActivityCreated skip storeData.
				Storeparam = Storeresponse.getResponseObject();
				if (Storeparam != null) {
					TaskInfo.storeName = Storeparam.getStore_name();
					SharedPreferencesOper.setString(context, "store_name", TaskInfo.storeName);
					SharedPreferencesOper.setString(context, "store_mobile", Storeparam.getMobile_number());
					textTitle.setText(TaskInfo.storeName);
				}
				break;
			case Constants.LOAD_DATA:
					// Clearing first keeps repeated loads from duplicating rows; the sort runs
					// later, when initListData posts 203.
					ProduceListResponseParam produceListParam = response.getResponseObject();
					productlist.clear();
					productList =produceListParam.getProductList();
					initListData(productList);
					listProduct.onRefreshComplete();
					mSimpleAdapter.notifyDataSetChanged();
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				listProduct.onRefreshComplete();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				listProduct.onRefreshComplete();
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				listProduct.onRefreshComplete();
				break;
			// First tap on the rate header: isRb1Click becomes 0, ASC flips to DESC, sortdown is
			// shown and rows sort by maxP_rev descending. A second tap flips back to ASC, while a
			// pull refresh in between keeps DESC.
			case 203:
				CompareList compareList;
				if(isRb1Click == 1){
						compareList = new CompareList("textP_appoint_amount");
						if(!isRefresh){
							if ("ASC".equals(lineProduct_rb2Sort)) {
								lineProduct_rb2Sort="DESC";
								textProduct_rb2.setBackgroundResource(R.drawable.sortdown);
							} else {
								lineProduct_rb2Sort="ASC";
								textProduct_rb2.setBackgroundResource(R.drawable.sortup);
							}
						}
						compareList.compare(productlist,"","万",lineProduct_rb2Sort);
				}
				else if(isRb1Click == 0){
						compareList = new CompareList("maxP_rev");
						if(!isRefresh){
							if ("ASC".equals(lineProduct_rb1Sort)) {
								lineProduct_rb1Sort="DESC";
								textProduct_rb1.setBackgroundResource(R.drawable.sortdown);
							} else {
								lineProduct_rb1Sort="ASC";
								textProduct_rb1.setBackgroundResource(R.drawable.sortup);
							}
						}
						compareList.compare(productlist,"","",lineProduct_rb1Sort);
				}else{
						// No header chosen yet, so rows sort by maxP_rev in lineProduct_rb1Sort,
						// initially ASC, without flipping it.
						compareList = new CompareList("maxP_rev");
						compareList.compare(productlist,"","",lineProduct_rb1Sort);
				}
				// Rebuild the shown rows from the sorted list so an active search matches it.
				watcher.afterTextChanged(editSearchText.getText());
				
				// Reset so the next header tap flips the direction again.
				isRefresh=false;
				mSimpleAdapter.notifyDataSetChanged();
				// Jumps back to the first row after every sort.
				listProduct.setSelection(0);
				listProduct.onRefreshComplete();
				break;
			default :
				break;
			}
		}	
	};
	
	public void refreshData(){
		// This local handler shadows the field and only delays the reload by 200 ms. Its
		// notifyDataSetChanged runs before the asynchronous response arrives, so it redraws the
		// current rows.
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				getProductdata();
				mSimpleAdapter.notifyDataSetChanged();
			}
		}, 200);
	}
	@Override
	public void onClick(View v) {
		// isRb1Click is set on every tap, but the resort and flip only happen while
		// listProduct.state is 3; otherwise the choice waits for the sort after the next load.
		switch (v.getId()) {
		case R.id.lineProduct_rb1://根据参数"maxP_rev"排序
			isRb1Click = 0;
			if (listProduct.state == 3) {
				listProduct.state = 2;
				isRefresh=false;
				listProduct.changeHeaderViewByState();
				mHandler.sendEmptyMessage(203);
			}
			break;
		case R.id.lineProduct_rb2://根据参数"textP_appoint_amount"排序
			isRb1Click = 1;
			if (listProduct.state == 3) {
				listProduct.state = 2;
				isRefresh=false;
				listProduct.changeHeaderViewByState();
				mHandler.sendEmptyMessage(203);
			}
			break;

		default:
			break;
		}
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions are treated as one ahead of row indexes, so position 1 maps to the first
		// row.
		position=position-1;
		// while a search is active the list shows the filtered entries
		List<Map<String, Object>> shownList = "".equals(editSearchText.getText().toString()) ? productlist : templist;
		// The chosen row's sid and name go to TaskInfo and preferences before the detail activity
		// starts.
		TaskInfo.sid = shownList.get(position).get("sid").toString();
		SharedPreferencesOper.setString(context, "sid", TaskInfo.sid);
		TaskInfo.productName = shownList.get(position).get("textP_Name").toString();
		SharedPreferencesOper.setString(context, "productName", TaskInfo.productName);
		Intent intent = new Intent(context,ProductDetailedActivity.class);
		getActivity().startActivity(intent);
	}
}
