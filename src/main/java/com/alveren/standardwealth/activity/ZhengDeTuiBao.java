/*
 * Shows one policy's details on a surrender/withdrawal screen, asks the server for the real payout
 * figures, and hands everything to a follow-up screen. initBody reads the policy from the "data"
 * extra and the product code, then fills the views through initView. It registers a close receiver
 * and, when a policy is present, has initData post the request built by getProductInfoJsonString.
 * The background result is turned into message codes for mHandler, which fills the fee and
 * actual-amount fields or disables submit. onClick folds three detail sections open and shut and,
 * on submit, starts one of two screens with the amounts.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.BaoDanInfoResponse;
import com.alveren.standardwealth.bean.ZhengDeGetSJJJRequestBean;
import com.alveren.standardwealth.bean.ZhengDeGetSJJJRequestModel;
import com.alveren.standardwealth.bean.ZhengDeGetSJJJResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.math.BigDecimal;
import com.alveren.standardwealth.common.Constants;

public class ZhengDeTuiBao extends CenterBaseActivity implements View.OnClickListener{
	private Button mBtn_back; // 返回按键
	private Button btn_chongzhi;
	private TextView mshowText;
	private Context context;
	private Button submit;
	private LinearLayout linear0;
	private LinearLayout linear0_txt;
	private LinearLayout linear1;
	private LinearLayout linear1_txt;
	private LinearLayout linear2;
	private LinearLayout linear2_txt;
	private LinearLayout linear_bottom;
	private ImageView img1;
	private ImageView img2;
	private ImageView img3;
	private TextView tittle;
	private TextView linear0_txt1;
	private TextView linear0_txt2;
	private TextView linear0_txt3;
	private TextView linear0_txt4;
	private TextView linear0_txt5;
	private TextView linear0_txt6;
	private TextView linear0_txt7;
	private TextView linear0_txt8;
	private TextView linear0_txt9;
	private TextView linear0_txt10;
	private TextView linear1_txt1;
	private TextView linear1_txt2;
	private TextView linear1_txt3;
	private TextView linear2_txt1;
	private TextView linear2_txt2;
	private TextView linear2_txt3;
	/**
	 * Policy passed in as the "data" extra; stays null when that extra is absent, and then no
	 * fields are filled and no request is sent.
	 */
	private BaoDanInfoResponse accountRespose;
	/**
	 * Set when the background request finishes and read only in the LOAD_DATA branch of mHandler,
	 * which is sent right after it is assigned.
	 */
	private ZhengDeGetSJJJResponse response;
	private String ProductCode;
	/**
	 * Closes this screen when a "ZhengDeTuiBao1.close" broadcast arrives; it is registered in
	 * initBody and unregistered in onDestroy, so those two calls must stay paired.
	 */
	private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context paramContext, Intent paramIntent) {
			if (paramIntent.getAction().equals("ZhengDeTuiBao1.close")) {
				finish();
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysAppLication.getInstance().addActivity(ZhengDeTuiBao.this,"ZhengDeTuiBao");
	}
	
	@Override
	protected void initBody() {
		// The layout has to be inflated before initView looks up any view by id.
		inflateLaout(this, R.layout.act_zhengde_tuibao, "ZhengDeTuiBao");
		context = this;
		if(getIntent().getSerializableExtra("data")!=null){
			 accountRespose = (BaoDanInfoResponse)getIntent().getSerializableExtra("data");
		}
		// Forwarded both in the request body and to the next screen; it is an empty string, never
		// null, when the extra is missing.
		ProductCode = getStringExtraOrEmpty("ProductCode");
		// initView reads accountRespose, so the extra must be read first, and it must finish
		// before initData, whose handler writes to these views.
		initView();
		registerReceiver(closeReceiver, new IntentFilter("ZhengDeTuiBao1.close"));
		
		// Without a policy the amount strings stay empty, and submit later sends a fee of "0".
		if(accountRespose!=null){
			initData();
		}
		super.initBody();
	}
	
	/**
	 * Returns the named string extra, or "" when it is missing or empty, so callers never get
	 * null.
	 */
	public String getStringExtraOrEmpty(String s) {
		return !TextUtils.isEmpty(getIntent().getStringExtra(s)) ? getIntent()
				.getStringExtra(s) : "";
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(closeReceiver);
	}
	private void initView() {
		Utility.setTitle(this, "保单退保/领取");
		tittle = ((TextView) findViewById(R.id.title));
		linear0 = ((LinearLayout) findViewById(R.id.linear0));
		linear1= ((LinearLayout) findViewById(R.id.linear1));
		linear2= ((LinearLayout) findViewById(R.id.linear2));
		linear0_txt = ((LinearLayout) findViewById(R.id.linear0_txt));
		// Only the first section body is hidden here; the other two keep whatever visibility the
		// layout gives them.
		linear0_txt.setVisibility(View.GONE);
		linear1_txt = ((LinearLayout) findViewById(R.id.linear1_txt));
		linear2_txt = ((LinearLayout) findViewById(R.id.linear2_txt));
		img1 = ((ImageView) findViewById(R.id.img1));
		img2 = ((ImageView) findViewById(R.id.img2));
		img3 = ((ImageView) findViewById(R.id.img3));
		linear0_txt1= ((TextView) findViewById(R.id.linear0_txt1));
		linear0_txt2= ((TextView) findViewById(R.id.linear0_txt2));
		linear0_txt3= ((TextView) findViewById(R.id.linear0_txt3));
		linear0_txt4= ((TextView) findViewById(R.id.linear0_txt4));
		linear0_txt5= ((TextView) findViewById(R.id.linear0_txt5));
		linear0_txt6= ((TextView) findViewById(R.id.linear0_txt6));
		linear0_txt7= ((TextView) findViewById(R.id.linear0_txt7));
		linear0_txt8= ((TextView) findViewById(R.id.linear0_txt8));
		linear0_txt9= ((TextView) findViewById(R.id.linear0_txt9));
		linear0_txt10= ((TextView) findViewById(R.id.linear0_txt10));
		
		linear1_txt1= ((TextView) findViewById(R.id.linear1_txt1));
		linear1_txt2= ((TextView) findViewById(R.id.linear1_txt2));
		linear1_txt3= ((TextView) findViewById(R.id.linear1_txt3));
		
		linear2_txt1= ((TextView) findViewById(R.id.linear2_txt1));
		linear2_txt2= ((TextView) findViewById(R.id.linear2_txt2));
		linear2_txt3= ((TextView) findViewById(R.id.linear2_txt3));
		linear_bottom = ((LinearLayout) findViewById(R.id.linear_bottom));
		submit =(Button) findViewById(R.id.submit);
		
		if(accountRespose!=null){
			tittle.setText(accountRespose.getResponseObject().getProductName());
			linear0_txt1.setText(accountRespose.getResponseObject().getPolicyNo());
			linear0_txt2.setText(accountRespose.getResponseObject().getEffectDate());
			linear0_txt3.setText(accountRespose.getResponseObject().getProposalNo());
			linear0_txt4.setText(accountRespose.getResponseObject().getHolderName());
			linear0_txt5.setText(accountRespose.getResponseObject().getInsuredName());
			// getCardType ignores its argument, so both card-type fields always show the same
			// fixed label.
			linear0_txt6.setText(getCardType(accountRespose.getResponseObject().getHolderCardType()));
			linear0_txt7.setText(accountRespose.getResponseObject().getHolderCardNo());
			linear0_txt8.setText(getCardType(accountRespose.getResponseObject().getInsuredType()));
			linear0_txt9.setText(accountRespose.getResponseObject().getInsuredCardNo());
			linear0_txt10.setText(accountRespose.getResponseObject().getEffect());
			
			linear1_txt1.setText(accountRespose.getResponseObject().getProductName());
			linear1_txt2.setText(accountRespose.getResponseObject().getPolicyValue()+"元");
		}
		
		linear0.setOnClickListener(this);
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		submit.setOnClickListener(this);

	}
	
	private void initData(){
		// With no network nothing is requested and no message is shown, so the amount fields stay
		// blank.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					// An empty result string is reported as a network error rather than a parse
					// error.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, ZhengDeGetSJJJResponse.class);

						if (null == response) {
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
			task.execute("https://wx.wealth.example/api/operateZhengDe",getProductInfoJsonString());
		}
	}	
	private String getProductInfoJsonString(){
		ZhengDeGetSJJJRequestModel zhengDeGetSJJJRequestModel=new ZhengDeGetSJJJRequestModel();
		// Operate type "4" asks for a full cancel and full withdrawal, with the requested amount
		// set to the policy's total premium.
		zhengDeGetSJJJRequestModel.setOperateType("4");
		ZhengDeGetSJJJRequestBean bean=new ZhengDeGetSJJJRequestBean();
		bean.setPolicyNo(accountRespose.getResponseObject().getPolicyNo());
		bean.setSource(accountRespose.getResponseObject().getProductSource());
		bean.setIsCancelPolicy("是");
		bean.setIsWithdrawAll("是");
		bean.setOrderId(accountRespose.getResponseObject().getOrderId());
		bean.setProductCode(ProductCode);
		bean.setWithdrawMoney(accountRespose.getResponseObject().getTotalPremium());
		zhengDeGetSJJJRequestModel.setRequestObject(bean);
		Log.i("TAG", JsonUtil.getJson(zhengDeGetSJJJRequestModel));
		return JsonUtil.getJson(zhengDeGetSJJJRequestModel);
		
	}
	/**
	 * Filled by the LOAD_DATA branch; until then they are empty and are passed to the next screen
	 * as they stand.
	 */
	private String zongJin="";
	private String shenQiJinE="";
	private String shiJiJInE="";
	private String shouXuFei="";
	/**
	 * Created on the activity's thread, so message handling and view updates happen there even
	 * though the request completes elsewhere.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context,
						"提示：" + HttpConstants.errorInfo);
				// After a server-side failure, submit is greyed out and made unclickable, so the
				// user cannot go on to the next step.
				submit.setBackgroundResource(R.drawable.loan_btnbgoff);
				submit.setClickable(false);
				break;
			case Constants.LOAD_DATA:
				zongJin = response.getResponseObject().getPolicyValue();
				shenQiJinE = response.getResponseObject().getWithdrawMoney();
				shiJiJInE = response.getResponseObject().getAvailableMoney();
				// 手续费 = 申请金额 - 实际金额
				if(!TextUtils.isEmpty(shenQiJinE)&&!TextUtils.isEmpty(shiJiJInE)){
				// For example, a requested "1000.00" and an available "985.50" give 14.5, stored
				// as "14.5". If either value is empty, the fee keeps its earlier value, which
				// starts empty. Text that is not a number makes parseDouble throw.
				double d=Double.parseDouble(shenQiJinE) - Double.parseDouble(shiJiJInE);
				shouXuFei = d+"";
				}
				linear2_txt2.setText(shouXuFei+"元" );
				linear2_txt3.setText(shiJiJInE+"元");
				break;
			default:
				break;
			}
		}
	};

	private String getCardType(String cardType) {
		String type = "";
		type = "身份证";
		return type;
	}

	/**
	 * Each flag records whether its section is expanded; opening one section clears the other two,
	 * so at most one is true.
	 */
	private Boolean visible1 = false;
	private Boolean visible2 = false;
	private Boolean visible3 = false;
	/**
	 * Shows the first view and hides the other two.
	 */
	private void setVisibleView(View view,View view1,View view2) {
		view.setVisibility(View.VISIBLE);
		view1.setVisibility(View.GONE);
		view2.setVisibility(View.GONE);
	}
	/**
	 * Works the other way round: hides the first view and shows the other two, so the icon of the
	 * expanded section is the one hidden.
	 */
	private void setVisibleView1(View view,View view1,View view2) {
		view.setVisibility(View.GONE);
		view1.setVisibility(View.VISIBLE);
		view2.setVisibility(View.VISIBLE);

	}
	@Override
	public void onClick(View v) {
		if (v.equals(mBtn_back)) {
			finish();
		}else if (v.equals(linear0)) {
			// Collapsing only hides the body; the icons are left as they were, so this section's
			// icon stays hidden until another section opens.
			if (visible1) {
				visible1 = false;
				linear0_txt.setVisibility(View.GONE);
			} else {
				visible1 = true;
				visible2 = false;
				visible3 = false;
				setVisibleView(linear0_txt,linear1_txt,linear2_txt);
				setVisibleView1(img1,img2,img3);
			}
		}else if (v.equals(linear1)) {
			if (visible2) {
				visible2 = false;
				linear1_txt.setVisibility(View.GONE);
			} else {
				visible2 = true;
				visible1 = false;
				visible3 = false;
				setVisibleView(linear1_txt,linear0_txt,linear2_txt);
				setVisibleView1(img2,img1,img3);
				
			}
		}else if (v.equals(linear2)) { 
			if (visible3) {
				visible3 = false;
				linear2_txt.setVisibility(View.GONE);
			} else {
				visible3 = true;
				visible1 = false;
				visible2 = false;
				setVisibleView(linear2_txt,linear1_txt,linear0_txt);
				setVisibleView1(img3,img1,img2);
			}
		}else if (v.equals(submit)) {
			// Source "evergrandelife" goes to HengdaTuiBao1; any other source, including null when
			// there is no policy, goes to ZhengDeTuiBao1.
			String ProductSource=accountRespose!=null?accountRespose.getResponseObject().getProductSource():null;
			Intent in =new Intent();
			if("evergrandelife".equals(ProductSource)){
				in.setClass(getApplicationContext(), HengdaTuiBao1.class);
			}else{
				in.setClass(getApplicationContext(), ZhengDeTuiBao1.class);
			}
			in.putExtra("data", accountRespose);
			in.putExtra("ProductCode", ProductCode);
			if(accountRespose!=null){
			in.putExtra("ProductSource", accountRespose.getResponseObject().getProductSource());
			}
			in.putExtra("zongJin", zongJin);
			in.putExtra("shiJiJInE", shiJiJInE);
			// An empty fee becomes "0" so the BigDecimal constructor gets valid text.
			if(TextUtils.isEmpty(shouXuFei)){
				shouXuFei="0";
			}
			// The fee is rounded half-up to two places. A double result such as 14.900000000000091
			// becomes 14.90, which is sent as "14.9".
			BigDecimal b = new BigDecimal(shouXuFei);
			double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			in.putExtra("shouXuFei", f1+"");
			in.putExtra("shenQiJinE", shenQiJinE);
			startActivity(in);
		}
	}

}
