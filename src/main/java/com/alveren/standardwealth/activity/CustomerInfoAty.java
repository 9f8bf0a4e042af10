/*
 * Shows one customer from the intent extras "mobile", "custName" and "regdate". An empty regdate
 * marks the customer as unregistered and shows the invite button; a non-empty one shows the
 * account area. In both cases initdata requests registration info for the mobile number. On a "1"
 * result, mHandler gets LOAD_DATA and fillData adds one row per returned account, with an icon
 * picked by product code. The shared response field carries the parsed reply from the network
 * callback to fillData.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.RegisterCustInfoBean;
import com.alveren.standardwealth.bean.RegisterCustInforRequest;
import com.alveren.standardwealth.bean.RegisterCustInforResponseBean;
import com.alveren.standardwealth.bean.RegisterCustInforResponseModel;
import com.alveren.standardwealth.bean.mobileListBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SendMessage;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class CustomerInfoAty extends CenterBaseActivity implements
		View.OnClickListener {
	private Context context;
	/**
	 * Set by the network callback before LOAD_DATA is posted, and read by fillData when the
	 * handler processes that message.
	 */
	private RegisterCustInforResponseModel response;
	private TextView name;
	private TextView phone;
	private TextView status;
	private Button yaoqing;
	private LinearLayout show;
	private String custName;
	private String regdate;
	private String mobile;
	private LinearLayout accountlayout;
	private LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
    
	@Override
	protected void initBody() {
		context = this;
		// The extras are read before the layout is inflated. initView copies them into the views,
		// so they must be set first.
		mobile = getIntent().getStringExtra("mobile");
		custName = getIntent().getStringExtra("custName");
		regdate = getIntent().getStringExtra("regdate");
		inflater = LayoutInflater.from(context);
		inflateLaout(CustomerInfoAty.this, R.layout.activity_cutstomerinfo,
				"CustomerInfoAty");
		Utility.setTitle(CustomerInfoAty.this, "客户信息");
		initView();
	}

	private void initView() {
		name = (TextView) findViewById(R.id.name);
		phone = (TextView) findViewById(R.id.phone);
		status = (TextView) findViewById(R.id.status);
		yaoqing = (Button) findViewById(R.id.yaoqing);
		show = (LinearLayout) findViewById(R.id.show);
		accountlayout=(LinearLayout)findViewById(R.id.accountlayout);
		name.setText(custName);
		phone.setText(mobile);
		// An empty or null regdate means "未注册". The invite button gets its listener only in this
		// branch. In the registered branch it is made INVISIBLE, so it keeps its space, while the
		// account area is hidden with GONE in the other case.
		if (TextUtils.isEmpty(regdate)) {
			yaoqing.setVisibility(View.VISIBLE);
			yaoqing.setOnClickListener(this);
			status.setText("未注册");
			show.setVisibility(View.GONE);
		} else {
			yaoqing.setVisibility(View.INVISIBLE);
			status.setText("已注册");
			show.setVisibility(View.VISIBLE);
		}
		// The account request is sent whether or not the customer is registered; for an
		// unregistered customer the rows go into a layout inside the hidden area.
		initdata();
	}

	/**
	 * Runs only on LOAD_DATA, after a reply with result code "1". A null or empty account list
	 * adds nothing. Rows are appended to accountlayout without removing earlier ones.
	 */
	private void fillData() {
		if (response.getResponseObject().getRegistList() != null) {
			if (response.getResponseObject().getRegistList().size() > 0) {
				List<RegisterCustInforResponseBean> lists = response.getResponseObject().getRegistList();
				for (int i = 0; i < lists.size(); i++) {
					RegisterCustInforResponseBean bean=response.getResponseObject().getRegistList().get(i);
					// Inflating with a null parent means the row root's own layout attributes are
					// not applied; addView later gives it the container's default parameters.
					LinearLayout layout=(LinearLayout) inflater.inflate(R.layout.customerinfo_item, null);
					TextView name=(TextView)layout.findViewById(R.id.name);
					ImageView imageView=(ImageView)layout.findViewById(R.id.icon);//图片
					 TextView zongyue=(TextView)layout.findViewById(R.id.zongyue);//总充值
					 TextView yue=(TextView)layout.findViewById(R.id.yue);//用户余额
					 name.setText(bean.getCustName());
					 zongyue.setText("总充值："+bean.getInsum()+"元");
					 yue.setText("用户余额："+bean.getRemainsum()+"元");
					 // Five product codes map to icons. Any other code leaves the icon that the
					 // row layout defines.
					 String resCode=bean.getResCode();//产品ID
					 if("bzzq".equals(resCode)){
							imageView.setImageResource(R.drawable.biao_zhun);
						}else if("junhefix".equals(resCode)){
							imageView.setImageResource(R.drawable.jun_he);
						}else if("hexin99".equals(resCode)){
							imageView.setImageResource(R.drawable.he_xin);
						}else if("91wutong".equals(resCode)){
							imageView.setImageResource(R.drawable.wu_tong);
						}else if("hczq".equals(resCode)){
							imageView.setImageResource(R.drawable.hua_chuang);
						}
					 accountlayout.addView(layout);
				}
				  
			 }
		}
	}
	/**
	 * Maps the request outcomes to toasts, except LOAD_DATA, which fills the account rows.
	 */
	private Handler mHandler=new Handler(){
		
		  public void handleMessage(Message msg) {
		   switch (msg.what) {
		   case Constants.NET_ERROR:
			    
				ShowMessage.displayToast(context, "网络异常请检测网络!");
		    break;
		   case Constants.DATA_ERROR:
			    ShowMessage.displayToast(context, "数据解析出错!");
		    break;
		   case Constants.FAIL:
			    //服务器返回失败信息
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
		    break;
		   case Constants.LOAD_DATA:
			      fillData();
		    break;
		    default:
		    break;
		   }
		  }
		 
	};
	 /**
	  * If there is no network, nothing is requested and no message is posted, so only the intent
	  * data is shown.
	  */
	 private void initdata() {
			if (CheckNetWork.isNetWork(context)) {
				HttpRequestAsynTask httpTask = new HttpRequestAsynTask(context) {
					@Override
					protected void doPostExecute(String result) {
						if ("".equals(result)) {
							mHandler.sendEmptyMessage(Constants.NET_ERROR);
						} else {
							response = JsonUtil
									.readValue(result,
											RegisterCustInforResponseModel.class);
							if (response == null) {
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
				// The request JSON travels in the "param" query parameter of the URL.
				httpTask.execute("http://wx.fortune.example/api/getRegisterCustInfo"+"?param="+getJsonString());
			}
	   }
	 /**
	  * Builds a request whose mobile list holds a single entry, read again from the "mobile"
	  * extra. Unlike the other requests, it sets no terminal type.
	  */
	 private String getJsonString() {
		 	RegisterCustInforRequest request=new RegisterCustInforRequest();
			RegisterCustInfoBean bean=new RegisterCustInfoBean();
			List<mobileListBean> list=new ArrayList<mobileListBean>();
			mobileListBean mbean=new mobileListBean();
			mbean.setMobile(getIntent().getStringExtra("mobile"));
			list.add(mbean);
			bean.setMobileList(list);
			request.setRequestObject(bean);
			return JsonUtil.getJson(request);
		}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yaoqing:
			// The invite dialog receives this customer's mobile number.
			SendMessage.showTipDialog(CustomerInfoAty.this, mobile);
			break;

		default:
			break;
		}
	}
}
