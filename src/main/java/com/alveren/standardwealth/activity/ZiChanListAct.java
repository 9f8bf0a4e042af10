/*
 * Loads the user's asset holdings from the server and shows them as a list. initBody takes the
 * account id from the launching Intent, and initData sends it as JSON in the query string on an
 * HttpRequestAsynTask. On a successful reply, the callback flattens four holding lists per user
 * entry into one list of string maps, each tagged with a status label, and posts LOAD_DATA.
 * mAccountHandler then binds that list to the ListView through ZiChanListAdapter. Failures appear
 * as toasts, and the server's message reaches the handler through the shared
 * HttpConstants.errorInfo.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.ZiChanListAdapter;
import com.alveren.standardwealth.bean.ZiChanListBean;
import com.alveren.standardwealth.bean.ZiChanListRespose;
import com.alveren.standardwealth.bean.getWuTongAcountInfoModel;
import com.alveren.standardwealth.bean.getWuTongAcountInfoRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 我的资产界面
 */
public class ZiChanListAct extends CenterBaseActivity implements
		View.OnClickListener {

	private ListView mAccountList;
	private ZiChanListRespose accountRespose;
	private Button mBtn_back;
	private Context mContext;
	private List<ZiChanListBean> accountBeanLists;
	/**
	 * Row data for the adapter: one map per holding, with the keys state, title, rate, money,
	 * income and total_num.
	 */
	private List<HashMap<String, String>> data = new ArrayList<HashMap<String,String>>();
	
	private TextView mshowText;
	/**
	 * Account id sent as the request's userId; stays empty when the Intent lacks it.
	 */
	private String WtId="";
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers this activity with the application object under the key JiaoYiListAct before
		// the base onCreate runs.
		SysAppLication.getInstance().addActivity(this, "JiaoYiListAct");
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.activity_account, "ZiChanListAct");
		mContext = this;
		// TextUtils.isEmpty covers both a missing and an empty extra, so WtId keeps its empty
		// default in either case.
		if(!TextUtils.isEmpty(getIntent().getStringExtra("WtId"))){
			WtId = getIntent().getStringExtra("WtId");
		}
		
		initView();
		// Requests data only after initView has found the ListView that the handler binds to.
		initData();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "资产信息");
		mAccountList = (ListView)findViewById(R.id.accountlistview);
		
	}
	
	private void initData() {
		// When offline, no request is made and the list stays empty with no message.
		if (CheckNetWork.isNetWork(mContext)) {
		HttpRequestAsynTask	task = new HttpRequestAsynTask(mContext) {
				@Override
				protected void doPostExecute(String result) {
					// 解析json
					Log.i("TAG", "result:" + result);
					// An empty body is treated as a network failure.
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose = JsonUtil.readValue(result, ZiChanListRespose.class);
						if (accountRespose == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(accountRespose.getResultCode())) {
								// Each successful reply gets a fresh list, so a reload replaces
								// the rows instead of appending to earlier ones.
								data = new ArrayList<HashMap<String,String>>();
								accountBeanLists = accountRespose.getResponseObject().getUser();
								// For each user entry the four lists are emitted in a fixed order;
								// for example, two zichan1 items and one zichan3 item give three
								// rows, two labelled 转让中 and then one labelled 计息中.
								for(int i=0;i<accountBeanLists.size();i++){
									ZiChanListBean bean=accountBeanLists.get(i);
									HashMap<String, String> map=new HashMap<String, String>();
								    if(bean.getZichan1().size()>0){
								    	for (int j = 0; j < bean.getZichan1().size(); j++){
								    		// Each holding gets its own map; its state label comes
								    		// from the list it sits in, not from the item.
								    		HashMap<String, String> bean_HashMap=new HashMap<String, String >();
								    		String state="转让中";
								    		bean_HashMap.put("state", state);
									    	bean_HashMap.put("title", bean.getZichan1().get(j).getTitle());
											bean_HashMap.put("rate", bean.getZichan1().get(j).getRate());
											bean_HashMap.put("money", bean.getZichan1().get(j).getMoney());
											bean_HashMap.put("income", bean.getZichan1().get(j).getIncome());
											bean_HashMap.put("total_num", bean.getZichan1().get(j).getTotal_num());
									    	data.add(bean_HashMap);
								    	}
								    	
								    }
								    // zichan2 items are labelled 已转让.
								    if(bean.getZichan2().size()>0){
								    	for (int k = 0; k < bean.getZichan2().size(); k++){
								    		HashMap<String, String> bean_HashMap=new HashMap<String, String >();
								    		String state="已转让";
								    		bean_HashMap.put("state", state);
									    	bean_HashMap.put("title", bean.getZichan2().get(k).getTitle());
											bean_HashMap.put("rate", bean.getZichan2().get(k).getRate());
											bean_HashMap.put("money", bean.getZichan2().get(k).getMoney());
											bean_HashMap.put("income", bean.getZichan2().get(k).getIncome());
											bean_HashMap.put("total_num", bean.getZichan2().get(k).getTotal_num());
									    	data.add(bean_HashMap);
								    	}
								    }
								    // zichan3 items are labelled 计息中.
								    if(bean.getZichan3().size()>0){
								    	for (int k = 0; k < bean.getZichan3().size(); k++){
								    		HashMap<String, String> bean_HashMap=new HashMap<String, String >();
								    		String state="计息中";
								    		bean_HashMap.put("state", state);
									    	bean_HashMap.put("title", bean.getZichan3().get(k).getTitle());
											bean_HashMap.put("rate", bean.getZichan3().get(k).getRate());
											bean_HashMap.put("money", bean.getZichan3().get(k).getMoney());
											bean_HashMap.put("income", bean.getZichan3().get(k).getIncome());
											bean_HashMap.put("total_num", bean.getZichan3().get(k).getTotal_num());
									    	data.add(bean_HashMap);
								    	}
								    }
								    // zichan4 items are labelled 已兑付.
								    if(bean.getZichan4().size()>0){
								    	for (int k = 0; k < bean.getZichan4().size(); k++){
								    		HashMap<String, String> bean_HashMap=new HashMap<String, String >();
								    		String state="已兑付";
								    		bean_HashMap.put("state", state);
									    	bean_HashMap.put("title", bean.getZichan4().get(k).getTitle());
											bean_HashMap.put("rate", bean.getZichan4().get(k).getRate());
											bean_HashMap.put("money", bean.getZichan4().get(k).getMoney());
											bean_HashMap.put("income", bean.getZichan4().get(k).getIncome());
											bean_HashMap.put("total_num", bean.getZichan4().get(k).getTotal_num());
									    	data.add(bean_HashMap);
								    	}
								    }
								}
								// Posted only after all rows are built, so the handler sees the
								// finished list.
								mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								// Any result code other than "1" stores the server message for the
								// FAIL toast.
								HttpConstants.errorInfo =accountRespose.getErrorMessage();
								mAccountHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The JSON request is appended as is after param=, so the whole request travels in the
			// query string.
			task.execute(new String[] {"http://wealth.example/api/getWuTongCapitalInfo?param="
					+ getJsonString() });
		}
	}
	
	/**
	 * Runs the UI step for each code posted by initData's callback.
	 */
	private Handler mAccountHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {				
			switch (msg.what) {
			//成功执行
			case Constants.LOAD_DATA:
				// A new adapter over the current data list is built each time LOAD_DATA arrives.
				ZiChanListAdapter adapter = new ZiChanListAdapter(mContext,data);
				mAccountList.setAdapter(adapter);	
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(mContext,"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(mContext,"数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(mContext,"提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Wraps WtId as the userId of a request model and serialises the model to JSON.
	 */
	private String getJsonString() {
		getWuTongAcountInfoRequestModel request = new getWuTongAcountInfoRequestModel();
		getWuTongAcountInfoModel userIdModel = new getWuTongAcountInfoModel();
		userIdModel.setUserId(WtId);
		request.setRequestObject(userIdModel);
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View arg0) {
		// Only the back button id is handled, and it closes the screen.
		switch (arg0.getId()) {
		case R.id.btn_back: {
			finish();
		}	
		default:
			break;
		}
	}
	
}
