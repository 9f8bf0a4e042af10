/*
 * Shows one insurance policy's details and lets the user pay for it or surrender it, depending on
 * the mode passed in. initBody reads the launch extras and binds the views, then starts an HTTP
 * request whose only key is productId. The request callback parses the reply into accountRespose
 * and posts an outcome code to mAccountHandler. On success, fitData copies the fields into five
 * collapsible sections. The submit button reads the same shared response to start the next screen,
 * and a broadcast receiver lets another screen close this one.
 */
package com.alveren.standardwealth.activity;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.BaoDanInfoRequestBean;
import com.alveren.standardwealth.bean.BaoDanInfoRequestModel;
import com.alveren.standardwealth.bean.BaoDanInfoResponse;
import com.alveren.standardwealth.bean.ZhengDeInfo;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.common.Constants;

/**
 * 正德保单详情
 */
public class ZhengDeInfoAct extends CenterBaseActivity implements View.OnClickListener {
	private TextView tittle;
	private Context context;
	private ScrollView scrollview;
	private Button mBtn_back;
	/**
	 * linear0 to linear4 are the clickable section headers, and each linearN_txt is the body that
	 * its header expands or collapses.
	 */
	private LinearLayout linear0, linear1, linear2, linear3, linear4,
			linear0_txt, linear1_txt, linear2_txt, linear3_txt, linear4_txt;
	/**
	 * Arrow icons paired by index with the sections. Opening a section hides its own icon and
	 * shows the other four.
	 */
	private ImageView img1, img2, img3, img4, img5;
	private TextView linear0_txt1, linear0_txt2, linear0_txt3, linear0_txt4,
			linear0_txt5, linear0_txt6, linear0_txt7, linear0_txt8,
			linear0_txt9, linear0_txt10, linear0_txt11, linear0_txt12,
			linear0_txt13, linear1_txt1, linear1_txt2, linear1_txt3,
			linear1_txt4, linear1_txt5, linear2_txt1, linear2_txt2,
			linear2_txt3, linear2_txt4, linear2_txt5, linear2_txt6,
			linear3_txt1, linear3_txt2, linear3_txt3, linear3_txt4,
			linear4_txt1;
	private Boolean visible1 = false, visible2 = false, visible3 = false, visible4 = false, visible5 = false;
	private LinearLayout linear_bottom;
	private Button submit,btn_chongzhi;
	private TextView mshowText;
	/**
	 * state selects the bottom button's mode: "查看", "支付" or "退保". productId is the request key,
	 * and ProductCode is only forwarded to later screens.
	 */
	private String orderId,productId,source,state,ProductCode;
	/**
	 * Null until the request callback parses a reply. fitData and the submit branch of onClick
	 * read it after that.
	 */
	public BaoDanInfoResponse accountRespose;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// The layout must be inflated before initView calls findViewById. The extras are read
		// before initView because initView branches on state.
		inflateLaout(this, R.layout.act_zhengde_info1, "ZhengDeInfoAct");
		context = this;
		orderId=getStringExtraOrEmpty("orderId");
		productId=getStringExtraOrEmpty("productId");
		source=getStringExtraOrEmpty("source");
		state=getStringExtraOrEmpty("state");
		ProductCode=getStringExtraOrEmpty("ProductCode");
		// Paired with unregisterReceiver in onDestroy. Any sender of this action closes the
		// screen.
		registerReceiver(closeReceiver,new IntentFilter("ZhengDeTuiBao1.close"));
		initView();
		// The base class's initBody runs only after the views are bound and the request has been
		// started.
		super.initBody();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(closeReceiver);
	}
	
	private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            // The filter already restricts delivery to this action, so this check only repeats it.
            if (action.equals("ZhengDeTuiBao1.close")) {
            	finish();
            }
        }
    };

	/**
	 * Returns "" when the extra is missing or empty, so later equals calls on state cannot hit
	 * null. For example, with no "state" extra, none of initView's mode branches match, and the
	 * button keeps its layout text.
	 */
	public String getStringExtraOrEmpty(String param) {
		if (!TextUtils.isEmpty(getIntent().getStringExtra(param)))
			return getIntent().getStringExtra(param);
		return "";
	}
	
	@SuppressLint("InlinedApi")
	@SuppressWarnings("deprecation")
	private void initView() {
		Utility.setTitle(this, "保单详情");
		scrollview = (ScrollView) findViewById(R.id.scrollview);
		tittle = (TextView) findViewById(R.id.title);
		linear0 = (LinearLayout) findViewById(R.id.linear0);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear0_txt = (LinearLayout) findViewById(R.id.linear0_txt);
		// Only the first section's body is forced collapsed here; the other bodies keep the
		// visibility set in the layout.
		linear0_txt.setVisibility(View.GONE);
		linear3_txt = (LinearLayout) findViewById(R.id.linear3_txt);
		linear1_txt = (LinearLayout) findViewById(R.id.linear1_txt);
		linear2_txt = (LinearLayout) findViewById(R.id.linear2_txt);
		linear4_txt = (LinearLayout) findViewById(R.id.linear4_txt);
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		linear0_txt1 = (TextView) findViewById(R.id.linear0_txt1);
		linear0_txt2 = (TextView) findViewById(R.id.linear0_txt2);
		linear0_txt3 = (TextView) findViewById(R.id.linear0_txt3);
		linear0_txt4 = (TextView) findViewById(R.id.linear0_txt4);
		linear0_txt5 = (TextView) findViewById(R.id.linear0_txt5);
		linear0_txt6 = (TextView) findViewById(R.id.linear0_txt6);
		linear0_txt7 = (TextView) findViewById(R.id.linear0_txt7);
		linear0_txt8 = (TextView) findViewById(R.id.linear0_txt8);
		linear0_txt9 = (TextView) findViewById(R.id.linear0_txt9);
		linear0_txt10 = (TextView) findViewById(R.id.linear0_txt10);
		linear0_txt11 = (TextView) findViewById(R.id.linear0_txt11);
		linear0_txt12 = (TextView) findViewById(R.id.linear0_txt12);
		linear0_txt13 = (TextView) findViewById(R.id.linear0_txt13);
		linear1_txt1 = (TextView) findViewById(R.id.linear1_txt1);
		linear1_txt2 = (TextView) findViewById(R.id.linear1_txt2);
		linear1_txt3 = (TextView) findViewById(R.id.linear1_txt3);
		linear1_txt4 = (TextView) findViewById(R.id.linear1_txt4);
		linear1_txt5 = (TextView) findViewById(R.id.linear1_txt5);
		linear2_txt1 = (TextView) findViewById(R.id.linear2_txt1);
		linear2_txt2 = (TextView) findViewById(R.id.linear2_txt2);
		linear2_txt3 = (TextView) findViewById(R.id.linear2_txt3);
		linear2_txt4 = (TextView) findViewById(R.id.linear2_txt4);
		linear2_txt5 = (TextView) findViewById(R.id.linear2_txt5);
		linear2_txt6 = (TextView) findViewById(R.id.linear2_txt6);
		linear3_txt1 = (TextView) findViewById(R.id.linear3_txt1);
		linear3_txt2 = (TextView) findViewById(R.id.linear3_txt2);
		linear3_txt3 = (TextView) findViewById(R.id.linear3_txt3);
		linear3_txt4 = (TextView) findViewById(R.id.linear3_txt4);
		linear4_txt1 = (TextView) findViewById(R.id.linear4_txt1);
		linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
		
		submit = (Button) findViewById(R.id.submit);
		// In view-only mode the bottom bar is hidden and the scroll view is given brand-new
		// params.
		if (state.equals("查看")) {//查看
			linear_bottom.setVisibility(View.GONE);
			// New RelativeLayout params replace the old ones entirely, so any rules or margins set
			// in the layout are dropped and the scroll view fills its parent.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );
		    params.setMargins( 0, 0, 0, 0);
		    scrollview.setLayoutParams( params);
		}else if (state.equals("支付")) {
			submit.setText("支付");
		}else if (state.equals("退保")) {
			submit.setText("退保/领取");
		}
		
		linear0.setOnClickListener(this);
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		linear4.setOnClickListener(this);
		submit.setOnClickListener(this);
		
		// Started last so that every view fitData writes to is already bound before a reply can
		// arrive.
		initData();
	}

	/**
	 * Turns the callback's outcome codes into UI reactions: fill the fields, or show a toast.
	 */
	private Handler mAccountHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				fitData();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context,"网络异常请检测网络!");
				break;
			// Parse errors and server failures grey out and disable submit. A network error only
			// shows a toast.
			case Constants.DATA_ERROR:
				// 解析出错提示
				ShowMessage.displayToast(context, "数据解析出错!");
				submit.setBackgroundResource(R.drawable.loan_btnbgoff);
				submit.setClickable(false);
				break;
			case Constants.FAIL:
				submit.setBackgroundResource(R.drawable.loan_btnbgoff);
				submit.setClickable(false);
				// errorInfo is a shared static field that the callback sets just before sending
				// FAIL.
				ShowMessage.displayToast(context,"提示：" + HttpConstants.errorInfo);
				break;
			}
		}
	};
	
	private void initData() {
		// Without a network connection no request is made and no message is shown, so the sections
		// keep their layout text.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result is treated as a network failure rather than a parse failure.
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						accountRespose = JsonUtil
								.readValue(result, BaoDanInfoResponse.class);
						if (accountRespose == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);// 解析出错
						} else {
							// Only the result code "1" counts as success. Any other code,
							// including null, sends FAIL with the server's error message.
							if ("1".equals(accountRespose.getResultCode())) {
								mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = accountRespose.getErrorMessage();
								mAccountHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The JSON from getJsonString is appended to the query string as-is, with no URL
			// encoding in this method.
			task.execute(new String[] { "https://wx.wealth-service.example/api/getInsuranceInfo?param=" + getJsonString() });
		}

	}
	
	/**
	 * Only productId goes into the request. orderId and source are not sent.
	 */
	private String getJsonString() {
		BaoDanInfoRequestModel request = new BaoDanInfoRequestModel();
		BaoDanInfoRequestBean bean = new BaoDanInfoRequestBean();
		bean.setId(productId);
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}
	
	
	
	/**
	 * Runs only on LOAD_DATA, so accountRespose is set here. Every field assumes getResponseObject
	 * returns a non-null object.
	 */
	private void fitData() {
		tittle.setText(accountRespose.getResponseObject().getProductName());
		linear0_txt1.setText(accountRespose.getResponseObject().getPolicyNo());
		linear0_txt2.setText(accountRespose.getResponseObject().getEffectDate());
		linear0_txt3.setText(accountRespose.getResponseObject().getProposalNo());
		linear0_txt4.setText(getState(accountRespose.getResponseObject().getStatus()));
		linear0_txt5.setText(accountRespose.getResponseObject().getHolderName());
		linear0_txt6.setText(getSex(accountRespose.getResponseObject().getHolderSex()));
		linear0_txt7.setText(accountRespose.getResponseObject().getHolderCardNo());
		linear0_txt8.setText(accountRespose.getResponseObject().getHolderMobile());
		// Province, city and street address are joined with no separator.
		linear0_txt9.setText(accountRespose.getResponseObject().getHolderResidentProvince()
						+accountRespose.getResponseObject().getHolderResidentCity()
						+accountRespose.getResponseObject().getHolderAddress());
		linear0_txt10.setText(accountRespose.getResponseObject().getHolderEmail());
		linear0_txt11.setText(accountRespose.getResponseObject().getHolderZip());
		linear0_txt12.setText(getIsVisit(accountRespose.getResponseObject().getIsVisit()));
		linear0_txt13.setText(getIsVisitRes(accountRespose.getResponseObject().getVisitStatus()));
		
		linear1_txt1.setText(accountRespose.getResponseObject().getInsuredName());
		linear1_txt2.setText(getSex(accountRespose.getResponseObject().getInsuredSex()));
		linear1_txt3.setText(accountRespose.getResponseObject().getInsuredBirthday());
		linear1_txt4.setText(getCardType(accountRespose.getResponseObject().getInsuredType()));
		linear1_txt5.setText(accountRespose.getResponseObject().getInsuredCardNo());
		
		// The beneficiary section is filled with fixed placeholders and "法定", not with values from
		// the response.
		linear2_txt1.setText("--");
		linear2_txt2.setText("法定");
		linear2_txt3.setText("--");
		linear2_txt4.setText("--");
		linear2_txt5.setText("--");
		linear2_txt6.setText("--");
		
		linear3_txt1.setText(accountRespose.getResponseObject().getProductName());
		linear3_txt2.setText(accountRespose.getResponseObject().getProductName()+"条款");
		// The payment period is always shown as the fixed text "趸缴", and the premium and policy
		// value get "元" appended.
		linear3_txt3.setText("趸缴");
		linear3_txt4.setText(accountRespose.getResponseObject().getTotalPremium()+"元");
		
		linear4_txt1.setText(accountRespose.getResponseObject().getPolicyValue()+"元");
	}
	
	/**
	 * Maps status codes to display text. "4" and "11" give "有效"; "1", "2", "3", "5", "6" and "10"
	 * give "无效"; any other code gives "". For example, "7" gives "" and "11" gives "有效". A null
	 * code would throw on equals.
	 */
	private String getState(String str){
		return str.equals("1")?"无效":
			   str.equals("2")?"无效":
			   str.equals("3")?"无效":
			   str.equals("4")?"有效":
			   str.equals("5")?"无效":
			   str.equals("6")?"无效":
			   str.equals("10")?"无效":
			   str.equals("11")?"有效":"";
	}
	
	/**
	 * "0" maps to "女", "1" maps to "男", and anything else maps to "".
	 */
	private String getSex(String str){
		return str.equals("0")?"女":
			   str.equals("1")?"男":"";
	}
	
	/**
	 * Returns "身份证" whatever code it is given.
	 */
	private String getCardType(String str){
		return "身份证";
	}
	
	/**
	 * "0" maps to "否", "1" maps to "是", and anything else maps to "".
	 */
	private String getIsVisit(String str){
		return str.equals("0")?"否":
			   str.equals("1")?"是":"";
	}
	
	/**
	 * An empty string gives "--", which differs from an unknown code, which gives "".
	 */
	private String getIsVisitRes(String str){
		return str.equals("0")?"回访成功":
			   str.equals("1")?"回访失败":
			   str.equals("")?"--":"";
	}
	
	

	/**显示第一个视图，隐藏其余视图*/
	private void setVisibleView(View one,View two,View three,View four,View five){
		one.setVisibility(View.VISIBLE);
		two.setVisibility(View.GONE);
		three.setVisibility(View.GONE);
		four.setVisibility(View.GONE);
		five.setVisibility(View.GONE);
	}
	
	/**隐藏第一个视图，显示其余视图*/
	private void setVisibleView1(View onett,View twott,View threett,View fourtt,View fivett){
		onett.setVisibility(View.GONE);
		twott.setVisibility(View.VISIBLE);
		threett.setVisibility(View.VISIBLE);
		fourtt.setVisibility(View.VISIBLE);
		fivett.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * Headers behave like an accordion. Clicking an open section collapses only its body and
	 * leaves the icons as they are. Clicking a closed section opens it, closes every other body,
	 * hides its icon and shows the rest. For example, clicking linear2 while section 0 is open
	 * shows linear2_txt, hides linear0_txt, and hides img3 while showing img1, img2, img4 and
	 * img5.
	 */
	@Override
	public void onClick(View v) {
		if (v.equals(mBtn_back)) {
			finish();
		} else if (v.equals(linear0)) {
			if (linear0_txt.getVisibility() == View.VISIBLE) {
				visible1 = false;
				linear0_txt.setVisibility(View.GONE);
			} else {
				visible1 = true;
				setVisibleView(linear0_txt, linear1_txt, linear2_txt, linear3_txt, linear4_txt);
				setVisibleView1(img1, img2, img3, img4, img5);
			}
		} else if (v.equals(linear1)) {
			if (linear1_txt.getVisibility() == View.VISIBLE) {
				visible2 = false;
				linear1_txt.setVisibility(View.GONE);
			} else {
				visible2 = true;
				setVisibleView(linear1_txt, linear0_txt, linear2_txt, linear3_txt, linear4_txt);
				setVisibleView1(img2, img1, img3, img4, img5);
			}
		} else if (v.equals(linear2)) {
			if (linear2_txt.getVisibility() == View.VISIBLE) {
				visible3 = false;
				linear2_txt.setVisibility(View.GONE);
			} else {
				visible3 = true;
				setVisibleView(linear2_txt, linear1_txt, linear0_txt, linear3_txt, linear4_txt);
				setVisibleView1(img3, img1, img2, img4, img5);
			}

		} else if (v.equals(linear3)) {
			if (linear3_txt.getVisibility() == View.VISIBLE) {
				visible4 = false;
				linear3_txt.setVisibility(View.GONE);
			} else {
				visible4 = true;
				setVisibleView(linear3_txt, linear1_txt, linear2_txt, linear0_txt, linear4_txt);
				setVisibleView1(img4, img1, img3, img2, img5);
			}
		}else if (v.equals(linear4)) {
			if (linear4_txt.getVisibility() == View.VISIBLE) {
				visible5 = false;
				linear4_txt.setVisibility(View.GONE);
			} else {
				visible5 = true;
				setVisibleView(linear4_txt, linear1_txt, linear2_txt, linear3_txt, linear0_txt);
				setVisibleView1(img5, img1, img3, img4, img2);
			}
		} else if (v.equals(submit)) {
			// A tap before a successful parse does nothing, because the response is still null.
			if (accountRespose == null) {
				return;
			}
			if (state.equals("支付")) {
				// The source value picks one of two payment screens. This one gets the order id,
				// the policy number, the premium, and only the holder's name, phone and ID number.
				if ("evergrandelife".equals(source)) {
					Intent in = new Intent(getApplication(), HengdaZhiFuAty.class);
					in.putExtra("orderId", accountRespose.getResponseObject().getOrderId());
					// The "proposalNo" extra carries the policy number, not getProposalNo.
					in.putExtra("proposalNo", accountRespose.getResponseObject().getPolicyNo());
					in.putExtra("buymoney", accountRespose.getResponseObject().getTotalPremium());
					ZhengDeInfo data =new ZhengDeInfo();
					data.setName(accountRespose.getResponseObject().getHolderName());
					data.setPhone(accountRespose.getResponseObject().getHolderMobile());
					data.setIdnum(accountRespose.getResponseObject().getHolderCardNo());
					in.putExtra("zhengDeInfo", data);
					startActivity(in);
					
				} else {
					// The other payment screen receives the holder's full profile plus product
					// details, along with the order, bank and card codes.
					ZhengDeInfo data =new ZhengDeInfo();
					data.setName(accountRespose.getResponseObject().getHolderName());
					data.setIdnum(accountRespose.getResponseObject().getHolderCardNo());
					data.setEmial(accountRespose.getResponseObject().getHolderEmail());
					data.setAddress(accountRespose.getResponseObject().getHolderAddress());
					data.setSex(accountRespose.getResponseObject().getHolderSex());
					data.setBirthday(accountRespose.getResponseObject().getHolderBirthday());
					data.setPhone(accountRespose.getResponseObject().getHolderMobile());
					
					data.setBianma(accountRespose.getResponseObject().getHolderZip());
					data.setProvince(accountRespose.getResponseObject().getHolderResidentProvince());
					data.setCity(accountRespose.getResponseObject().getHolderResidentCity());
					
					data.setProductSource(accountRespose.getResponseObject().getProductSource());
					// ProductCode fills both the product code and the SKU code.
					data.setProductCode(ProductCode);
					data.setProductName(accountRespose.getResponseObject().getProductName());
					data.setInsPeriod("趸缴");
					data.setAmount(accountRespose.getResponseObject().getAmount());
					// Premium and application number are sent blank. The insured amount and the
					// premium shown as the purchase sum come from the response.
					data.setPremium("");
					data.setProductId(productId);
					data.setApplyNum("");
					data.setSkuCode(ProductCode);
					Intent in = new Intent(getApplication(),ZhengDeZhiFu.class);
					in.putExtra("orderId", accountRespose.getResponseObject().getOrderId());
					in.putExtra("bankCode", accountRespose.getResponseObject().getBankCode());
					in.putExtra("cardCode", accountRespose.getResponseObject().getCardCode());
					in.putExtra("zhengDeInfo", data);
					in.putExtra("buymoney", accountRespose.getResponseObject().getTotalPremium());
					startActivity(in);
					
				}
				
				
			}else if (state.equals("退保")) {
				Intent in = new Intent(getApplication(),ZhengDeTuiBao.class);
				// The surrender screen receives the whole response object as an extra, so
				// BaoDanInfoResponse must be Serializable or Parcelable for putExtra to accept it.
				in.putExtra("data", accountRespose);
				in.putExtra("ProductCode", ProductCode);
				startActivity(in);
			}
			
		}

	}

}
