/*
 * Shows the customers of the store identified by the stored pid, fetched from the server in one
 * request when the screen is built. Tapping a row opens CustomerDetailAty with that customer and,
 * for customers with a registration date, also posts a read-status update for their mobile number.
 * Both network callbacks report only a message code to mCustomerHandler, which runs on the main
 * thread and either binds the list or shows a toast. The callback stores customerBeanLists before
 * sending LOAD_DATA, and both the handler and row taps read that field.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.CustomerAdapter;
import com.alveren.standardwealth.bean.CustomerBean;
import com.alveren.standardwealth.bean.CustomerResponseModel;
import com.alveren.standardwealth.bean.updateUserReadRequest;
import com.alveren.standardwealth.bean.updateUserReadRequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.request.ProductListRequest;
import com.calrato.standardwealth.vo.request.domain.second.Pid;

import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class CustomerAty extends CenterBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

	private Context mContext;
	private Button mBtn_back;
	private ListView mCustomerList;
	private TextView mshowText;
	private CustomerResponseModel customerResponse;
	private List<CustomerBean> customerBeanLists;
	private ResponseCommonHead response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers with the application object under the key "CustomerAty" before the base class
		// setup runs.
		SysAppLication.getInstance().addActivity(this, "CustomerAty");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// The layout must be inflated before initView looks up views, and mContext must be set
		// before initView reads preferences through it.
		inflateLaout(this, R.layout.activity_customer, "CustomerAty");
		mContext = this;
		initView();
		initData();
		super.initBody();
	}

	/**
	 * 组装视图
	 */
	private void initView() {
		// An empty stored "store_ower" value gives the generic title; otherwise the owner's name
		// is put in front of it.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(mContext, "store_ower"))) {
			Utility.setTitle(this, "金融门店");
		}else{
			Utility.setTitle(this, SharedPreferencesOper.getString(mContext, "store_ower")+"的金融门店");
		}
		mCustomerList = (ListView) findViewById(R.id.orderlistview);
		mCustomerList.setOnItemClickListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Without a network nothing is requested and no message is sent, so the list stays empty
		// and no toast appears.
		if (CheckNetWork.isNetWork(mContext)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {

				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result is how a failed request arrives, so it is reported as a
					// network error rather than parsed.
					if("".equals(result)){
						mCustomerHandler.sendEmptyMessage(Constants.NET_ERROR);
						return;
					}
					// A null parse result gives DATA_ERROR, and resultCode "1" means success. Any
					// other code stores the server message in HttpConstants.errorInfo and sends
					// FAIL.
					customerResponse = JsonUtil.readValue(result, CustomerResponseModel.class);
					if (customerResponse == null) {
						mCustomerHandler.sendEmptyMessage(Constants.DATA_ERROR);
					} else {
						if ("1".equals(customerResponse.getResultCode())) {
							// The list is stored before the message is sent, so the handler finds
							// it already set when it builds the adapter.
							customerBeanLists = customerResponse.getResponseObject().getCustomerList();
							mCustomerHandler.sendEmptyMessage(Constants.LOAD_DATA);
						}else{
							HttpConstants.errorInfo = customerResponse.getErrorMessage();
							mCustomerHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				};
			};
			task.execute("https://wx.app.example/api/getCustInfoListByPID?param="+getJsonString());
		}
	}

	/**
	 * Builds a ProductListRequest with terminal type "3" and the pid from preferences, serialized
	 * to JSON for the param query value.
	 */
	private String getJsonString(){
		ProductListRequest mProductListRequest = new ProductListRequest();
		mProductListRequest.setTerminalType("3");
		Pid pid = new Pid();
		pid.setPid(SharedPreferencesOper.getString(mContext, "pid"));
		mProductListRequest.setRequestObject(pid);
		return JsonUtil.getJson(mProductListRequest);
	}

	/**
	 * 获取数据的handler
	 */
	private Handler mCustomerHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.FAIL:
				ShowMessage.displayToast(mContext, "提示：您的店铺暂无客户记录！");
				break;
			case Constants.LOAD_DATA:
				CustomerAdapter mCustomerAdapter = new CustomerAdapter(mContext, customerBeanLists);
				mCustomerList.setAdapter(mCustomerAdapter);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(mContext, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(mContext, "提示：您的店铺暂无客户记录！");
				break;
			default:
				break;
			}
		};
	};


	/**
	 * 更新用户浏览状态
	 */
	private void Read(final String mobile){
		if(CheckNetWork.isNetWork(mContext)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(mContext){

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:"+result);
					if("".equals(result)){
						mCustomerHandler.sendEmptyMessage(Constants.NET_ERROR);
						return;
					}
					response = JsonUtil.readValue(result, ResponseCommonHead.class);
					if(response == null){
						mCustomerHandler.sendEmptyMessage(Constants.DATA_ERROR);
					}else{
						if("1".equals(response.getResultCode())){
							mCustomerHandler.sendEmptyMessage(Constants.SUCCESS);
						}else{
							HttpConstants.errorInfo = response.getErrorMessage();
							Log.i("CustomerAty", HttpConstants.errorInfo);
						}
					}
				}

			};
			task.execute(new String[]{"https://wx.app.example/api/updateUserRead?param="+getJsonString(mobile)});
		}
	}


	/**
	 * 请求Json拼装
	 */
	private String getJsonString(String mobile){
		updateUserReadRequest request = new updateUserReadRequest();
		updateUserReadRequestBean requestbean = new updateUserReadRequestBean();
		requestbean.setMobile(mobile);
		request.setRequestObject(requestbean);
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the tapped position and indexes customerBeanLists directly. The detail screen
		// opens either way and receives the bean as a Serializable extra under "customerBean".
		if(!TextUtils.isEmpty(customerBeanLists.get(arg2).getRegDate())){ //注册日期为空时不更新浏览状态
			Read(customerBeanLists.get(arg2).getMobile());
		}
		Intent mCustomer = new Intent(mContext,CustomerDetailAty.class);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("customerBean",customerBeanLists.get(arg2));
		mCustomer.putExtras(mBundle);
		mContext.startActivity(mCustomer);
	}
}
