/*
 * Lists in-transit funds for the stored user id in a paged pull-to-refresh list. initData requests
 * one page using currentPage and pageNum, and its callback parses a ZaiTuResponse and posts a
 * status code to mHandler. On success, fillData turns each entry into a map row and appends it to
 * lists, the list given to ZaiTuAdapter. onRefresh restarts at page 1 and makes fillData clear old
 * rows, while onLoadMore advances the page. isRefresh is set by initData and cleared on every
 * result path, so a refresh or load-more is ignored while a request is outstanding.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.ZaiTuAdapter;
import com.alveren.standardwealth.bean.HuaCJiaoYiResponseBean;
import com.alveren.standardwealth.bean.ZaiTuRequestBean;
import com.alveren.standardwealth.bean.ZaiTuRequestModel;
import com.alveren.standardwealth.bean.ZaiTuResponse;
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
import com.alveren.standardwealth.common.Constants;

/**
 * 在途资金
 */
public class ZaiTuAct extends CenterBaseActivity implements View.OnClickListener,XListView.IXListViewListener{
	private Button back;
	private TextView mshowText;
	private Context context;
	
	private XListView listview;
	/**
	 * lists is the list handed to ZaiTuAdapter; fillData changes it only through clear and addAll,
	 * then calls notifyDataSetChanged.
	 */
	private List<HashMap<String, Object>> lists=new ArrayList<HashMap<String, Object>>();
	private List<HashMap<String, Object>> orders=new ArrayList<HashMap<String,Object>>();
	private ZaiTuAdapter adapter;
	
	private HashMap<String, Object> map;
	
	private ZaiTuResponse response;
	
	/**
	 * True for a pull-down refresh and false for load-more; it decides whether fillData clears
	 * rows and whether the handler rolls back currentPage.
	 */
	private boolean isHeadRefesh;
	
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// For any message other than 201 during a load-more past page 1, currentPage is
			// decremented to undo onLoadMore's increment. For example, if a load from page 2 to
			// page 3 fails, currentPage returns to 2, so the next load-more asks for page 3 again.
			if(msg.what!=201&&!isHeadRefesh&&currentPage>1)currentPage--;
			switch (msg.what) {
			case Constants.LOAD_DATA:
				fillData();
				break;
			case Constants.NET_ERROR://网络异常请检测网络!
				listview.onLoadFinish();
				isRefresh=false;
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				listview.onLoadFinish();
				isRefresh=false;
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				listview.onLoadFinish();
				isRefresh=false;
				ShowMessage.displayToast(context, "提示："+HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};

	private List<HuaCJiaoYiResponseBean> datas=new ArrayList<HuaCJiaoYiResponseBean>();
	
	private boolean isRefresh=false;
	/**
	 * currentPage is 1-based, and totPage stays 0 until the first successful response sets it.
	 */
	private int currentPage=1;
	private int pageNum=F.pageNum10;
	private int totPage=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initBody() {
		context=this;
		inflateLaout(this, R.layout.act_zaitu,"ZaiTuAct");
		initView();
        super.initBody();
	}
	
	private void initView(){
		Utility.setTitle(ZaiTuAct.this, "在途资金");
		listview=(XListView) findViewById(R.id.listview);
		listview.setXListViewListener(this);
		listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(false);
		listview.setIsHideHead(false);
		adapter=new ZaiTuAdapter(context, lists);
		listview.setAdapter(adapter);
		listview.changeHeaderViewByState();
		initData();
	}
	
	private void initData(){
		// isRefresh is set before the network check; the no-network branch posts NET_ERROR, whose
		// handler clears the flag again, so the list does not stay locked.
		isRefresh=true;
		if(CheckNetWork.isNetWork(context)){
			HttpRequestAsynTask task=new HttpRequestAsynTask(context) {
				
				// The body is empty and super is not called, so the base class's pre-execute step
				// does not run for this request.
				@Override
				protected void onPreExecute() {
				}
				
				@Override
				protected void doPostExecute(String result) {
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						response=JsonUtil.readValue(result, ZaiTuResponse.class);
						if(response==null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							if("1".equals(response.getResultCode())){
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							}else{
								HttpConstants.errorInfo=response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			String url="http://api.wealth.example/api/uncomeBalances?param="+getProductInfoJsonString();
			task.execute(url);
		}else{
			mHandler.sendEmptyMessage(Constants.NET_ERROR);
		}
	}
	
	private String getProductInfoJsonString(){
		ZaiTuRequestModel model=new ZaiTuRequestModel();
		ZaiTuRequestBean infoBean=new ZaiTuRequestBean();
		// The user id comes from shared preferences under "uid", and the page number and page size
		// are sent as strings.
		String userId=SharedPreferencesOper.getString(context, "uid");
		infoBean.setUserId(userId);
		infoBean.setCurrentPage(currentPage+"");
		infoBean.setPageSize(pageNum+"");
		model.setRequestObject(infoBean);
		return JsonUtil.getJson(model);
	}
	
	/**
	 * 列表填充数据
	 */
	private void fillData(){
		// Rows are cleared only on a head refresh, so load-more appends; isHeadRefesh starts
		// false, so the first load appends to the empty list.
		if(isHeadRefesh){
			lists.clear();
		}
		
		// totalPages is parsed with Integer.parseInt, so a missing or non-numeric value throws.
		// Load-more is enabled only when more than one page exists.
		totPage=Integer.parseInt(response.getResponseObject().getTotalPages());
		if(response.getResponseObject().getUncomebalanceList()!=null&&response.getResponseObject().getUncomebalanceList().size()>0){
			datas=response.getResponseObject().getUncomebalanceList();
			orders=new ArrayList<HashMap<String,Object>>();
			for (int i = 0; i < datas.size(); i++) {
				map = new HashMap<String, Object>();
				map.put("id", "");
				map.put("name", datas.get(i).getCodesimpleName());
				map.put("type", getType(datas.get(i).getBusinessFlag()));
				map.put("zijin", datas.get(i).getBalance()+"元");
				map.put("time", formatTime(datas.get(i).getCurrDate()));
				orders.add(map);
			}
			lists.addAll(orders);
			adapter.notifyDataSetChanged();
			
			listview.onLoadFinish();
			
			isRefresh=false;
			if(totPage>1){
				listview.setPullLoadEnable(true);
			}
		}else{
			adapter.notifyDataSetChanged();
			listview.onLoadFinish();
			isRefresh=false;
			Toast.makeText(context, "暂无记录", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Maps the business flag "20", "222" or "224" to a label; any other flag gives an empty
	 * string, and a null flag throws on equals.
	 */
	public String getType(String type){
		String wealthType="";
		if(type.equals("20")){
			wealthType="认购";
		}else if(type.equals("222")){
			wealthType="金汇宝充值";
		}else if(type.equals("224")){
			wealthType="金汇宝提现";
		}
		return wealthType;
	}
	
	/**
	 * Splits an 8-character value 4-2-2 with hyphens, for example "12345678" becomes "1234-56-78";
	 * any other length returns a fixed error label, and a null value throws.
	 */
	public String formatTime(String time){
		String timeStr="";
		if(time.length()==8){
			timeStr=time.substring(0, 4)+"-"+time.substring(4,6)+"-"+time.substring(6,8);
		}else{
			timeStr="日期格式不对";
		}
		return timeStr;
	}
	
	
	@Override
	public void onClick(View view) {
		if(view.equals(back)){
			finish();
		}
	}

	@Override
	public void onRefresh() {
		// A refresh is ignored while a request is outstanding; otherwise it restarts at page 1.
		if(!isRefresh){
			isHeadRefesh=true;
			currentPage=1;
			initData();
		}
	}

	@Override
	public void onLoadMore() {
		if(!isRefresh){
			isHeadRefesh=false;
			// currentPage is incremented before the bounds check. For example, with totPage 3 and
			// currentPage 3, it becomes 4, so no request is sent and load-more is disabled. The
			// page stays at 4 until onRefresh resets it.
			currentPage++;
			if(currentPage<=totPage){
				initData();
			}else{
				listview.onLoadFinish();
				listview.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}
		}
	}
}
