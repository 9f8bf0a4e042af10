/*
 * Shows the payout detail rows for one commission entry. initBody reads "commission_id" from the
 * launching intent, and initData sends it as a JSON query parameter. The response callback stores
 * the parsed CommissionResponse in a field and posts a status code to mHandler. On LOAD_DATA,
 * fillData inflates one row per detail item into the container; every other code only shows a
 * toast.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.model.Commission4Request;
import com.alveren.standardwealth.model.Commission4RequestBean;
import com.alveren.standardwealth.model.CommissionData4Bean;
import com.alveren.standardwealth.model.CommissionResponse;

import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class YongjinMingXiDetailAty extends CenterBaseActivity {
	private Context context;
	private LayoutInflater inflater;
	private LinearLayout linearLayout;
	private CommissionResponse response;
	private String commission_id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initBody() {
		// context, commission_id and inflater are assigned before initView because the request
		// started there reads commission_id, and its success path inflates rows with inflater.
		context=this;
		Utility.setTitle(YongjinMingXiDetailAty.this, "佣金明细详情");
		inflateLaout(this, R.layout.lineray_layout,"YongjinMingXiDetailAty");
		commission_id=this.getIntent().getStringExtra("commission_id");
		inflater=LayoutInflater.from(context);
		initView();
	}
	
	private void initView(){
		linearLayout=(LinearLayout) findViewById(R.id.layout);
		initData();
	}
	
	private void fillData(){
		// fillData relies on response having been set by doPostExecute just before LOAD_DATA was
		// posted. A null or empty detail list leaves the container empty and shows no message.
		List<CommissionData4Bean> datas=response.getResponseObject().getGiveDetails();
		if(datas!=null&&datas.size()>0){
			for (int i = 0; i < datas.size(); i++) {
				// Rows are appended and the container is never cleared, so each LOAD_DATA adds
				// another full set of rows.
				LinearLayout view=(LinearLayout) inflater.inflate(R.layout.yongjinmingxidetailaty, null);
				CommissionData4Bean data=datas.get(i);
				TextView text1=(TextView) view.findViewById(R.id.text1);
				TextView text2=(TextView) view.findViewById(R.id.text2);
				TextView text3=(TextView) view.findViewById(R.id.text3);
				TextView text4=(TextView) view.findViewById(R.id.text4);
				TextView text5=(TextView) view.findViewById(R.id.text5);
				text1.setText(data.getCustName());
				text2.setText(data.getProductName());
				text3.setText(data.getTradeMoney());//购买份额
				text4.setText(data.getGrantMoney());//应赠金额
				text5.setText(data.getEstimateGrantDate());
				linearLayout.addView(view);
			}
		}
	}
	
	
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// DATA_ERROR and FAIL show the same no-purchase-record toast, so the server text
			// stored in HttpConstants.errorInfo is not displayed here.
			switch (msg.what) {
			case Constants.LOAD_DATA:
				fillData();
				break;
			case Constants.NET_ERROR://网络异常请检测网络!
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "提示：您暂无购买记录！");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：您暂无购买记录！");
				break;
			default:
				break;
			}
		}
	};
	
	private void initData(){
		// Without a network, no request is sent and no message is posted, so the screen stays
		// empty with no toast.
		if(CheckNetWork.isNetWork(context)){
			HttpRequestAsynTask task=new HttpRequestAsynTask(context, true) {
				
				@Override
				protected void doPostExecute(String result) {
					// The result is classified in this order: an empty string means a network
					// error, a parse result of null means a data error, resultCode "1" means
					// success, and any other code stores the server message in the shared
					// HttpConstants.errorInfo.
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						response=JsonUtil.readValue(result,CommissionResponse.class);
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
			String url="http://api.wealth.example/api/getCommission?param="+getJsonString();
			task.execute(url);
		}
	}
	
	private String getJsonString(){
		// The request wraps a bean that carries only commission_id inside a model with fixed
		// terminal and operate type strings.
		Commission4Request requestModel=new Commission4Request();
		Commission4RequestBean commissionRequestBean=new Commission4RequestBean();
		commissionRequestBean.setCommission_id(commission_id);
		requestModel.setRequestObject(commissionRequestBean);
		requestModel.setTerminalType("3");
		requestModel.setOperateType("4");
		Log.i("TAG", JsonUtil.getJson(requestModel));
		return JsonUtil.getJson(requestModel);
	}
}
