/*
 * Shows the trade-detail list for the account id passed in the "WtId" extra. initBody inflates the
 * layout, reads the id, finds the ListView, and then starts the request. The async callback parses
 * the reply into the accountBeanLists field and signals mAccountHandler, which builds a
 * MingXiListAdapter on the main thread. Failure text goes through the static
 * HttpConstants.errorInfo field rather than an instance field.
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
import com.alveren.standardwealth.adapter.MingXiListAdapter;
import com.alveren.standardwealth.bean.MingXiListBean;
import com.alveren.standardwealth.bean.MingXiListRespose;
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

import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 交易明细列表
 */
public class JiaoYiListAct extends CenterBaseActivity implements View.OnClickListener{
/**
 * Stays "" when the extra is missing or empty, and the request is still sent with that value.
 */
private String WtId="";
private TextView mshowText;
private Button mBtn_back;
private ListView mAccountList;
private Context mContext;
private 	List<MingXiListBean> accountBeanLists;
private MingXiListRespose accountRespose;


@Override
protected void onCreate(Bundle savedInstanceState) {
	// Registers with SysAppLication under this name before super.onCreate runs.
	SysAppLication.getInstance().addActivity(this, "JiaoYiListAct");
	super.onCreate(savedInstanceState);
}		

@Override
protected void initBody() {		
	inflateLaout(this, R.layout.activity_account, "JiaoYiListAct");	
	mContext=this;
	if (!TextUtils.isEmpty(getIntent().getStringExtra("WtId"))) {
		WtId=getIntent().getStringExtra("WtId");
    }
	initView();
	// Runs after initView, so mAccountList is set before the handler's LOAD_DATA case uses it.
	initData();
	super.initBody();
}
private void initView() {	  	              	  
    Utility.setTitle(this, "交易明细");
    mAccountList = (ListView) findViewById(R.id.accountlistview);
  
}

private void initData() {
  // With no network nothing is requested and no message is shown, so the list stays empty.
  if(CheckNetWork.isNetWork(mContext)){
	HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {
		@Override
		protected void doPostExecute(String result) {
			Log.i("TAG", "result:"+result);
			if ("".equals(result)) {
				mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
			} else {	
		     accountRespose = JsonUtil.readValue(result,MingXiListRespose.class);
				if (accountRespose == null) {
					// A null parse result is treated as a parse error.
					mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
				} else{  
					if ("1".equals(accountRespose.getResultCode())) {
					   // The trade list is stored in a field and handed to the adapter later by
					   // the handler.
					   accountBeanLists = accountRespose.getResponseObject().getTradelist();
					  mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
				   }else if (!"1".equals(accountRespose.getResultCode())) {
					   // The static field is read back in the FAIL case of the handler.
					   HttpConstants.errorInfo = accountRespose.getErrorMessage();
				       mAccountHandler.sendEmptyMessage(Constants.FAIL);
				      }
				 }
			}
		}
};
   // The request JSON travels in the "param" query parameter, and the URL is the only argument
   // passed to execute.
   String URL = "http://wx.service.example/api/getWuTongTrade" + "?param=" + getJsonString();
task.execute(URL);
}
  }
   /**
    * Wraps WtId as userId inside the request model and serializes it with JsonUtil.getJson.
    */
   private String getJsonString() {	
	getWuTongAcountInfoRequestModel mAccountReq = new getWuTongAcountInfoRequestModel();
	getWuTongAcountInfoModel mAccountModel = new getWuTongAcountInfoModel();
	mAccountModel.setUserId(WtId);
	mAccountReq.setRequestObject(mAccountModel);
    return JsonUtil.getJson(mAccountReq);
  } 

@Override
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.btn_back:
		 finish();
		break;
	}		 	            
}
private Handler mAccountHandler = new Handler() {
	public void handleMessage(Message msg) {
	  switch (msg.what) {
	   case Constants.NET_ERROR:
		ShowMessage.displayToast(mContext,"网络异常请检测网络!");
	    break;	                    		                    		                    		                   		                    			
	   case Constants.DATA_ERROR:
	  	ShowMessage.displayToast(mContext, "数据解析出错!");
	     break;
	   case Constants.FAIL:
	 	ShowMessage.displayToast(mContext, "提示："+HttpConstants.errorInfo);
	     break;
	   case Constants.LOAD_DATA:
		   // Each LOAD_DATA message builds a new adapter over the latest list and replaces the old
		   // one.
		   MingXiListAdapter adapter = new MingXiListAdapter(mContext,accountBeanLists);
		   mAccountList.setAdapter(adapter);  
	      break;	
	      }
      }     
    };	   
}
