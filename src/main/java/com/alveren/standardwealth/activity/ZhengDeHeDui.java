/*
 * Shows a read-only review of an insurance applicant's details and premium, passed in through the
 * launching Intent, alongside a group of expandable notice sections. Confirming with the checkbox
 * ticked builds a JSON order request from the ZhengDeInfo extra, stored preferences and the
 * daddres extra, then posts it in the background. The reply is parsed in doPostExecute and
 * reported to mHandler as a message code. LOAD_DATA opens ZhengDeZhiFu with the returned proposal
 * number and order id; each other code shows a toast. The onClick branches share the isOPen flags
 * so that only one notice section stays expanded.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.OrderIdResponse;
import com.alveren.standardwealth.bean.ZhengDeInfo;
import com.alveren.standardwealth.bean.ZhengDeOrderIdRequest;
import com.alveren.standardwealth.bean.ZhengDeOrderIdRequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.common.Constants;

/*
 *  核对保单
 */
public class ZhengDeHeDui extends CenterBaseActivity implements View.OnClickListener {
	
	private Context context;
	private Button btn_back,btn_chongzhi,mBtn_back; 
	private LinearLayout linear0_txt,linear3_txt;
	private LinearLayout linear0,linear1,linear2,linear3,linear4,linear6;
    private TextView linear1_txt,linear2_txt,linear4_txt,linear6_txt;
    private TextView nametv,emialtv,idnumtv,addresstv,sextv,birthdaytv,phonetv,bianmatv,jkggtv,zysmtv;
    private ImageView img1,img2,img3,img4,img5,img6;
    /**
     * Premium text as received from the Intent, including any "元" suffix; it is shown as is in two
     * views and stripped before it goes into the request.
     */
    private String buymoney;
    
    private Button submit,bankbtn;
    private CheckBox checkbox;
    
    /**
     * Applicant data from the Intent; initView and the request builder dereference it without a
     * null check, so the launching Intent must carry it.
     */
    private ZhengDeInfo zhengDeInfo;
    private TextView baofeitv;
    private TextView shengxiaojetv;
    
    private OrderIdResponse orderIdResponse;
	/**
	 * Written by the network callback on a "1" result code and read by the LOAD_DATA branch, which
	 * forwards them to the payment screen.
	 */
	private String proposalNo,orderId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with the application object under a fixed key, alongside the other
		// activities it tracks.
		SysAppLication.getInstance().addActivity(this, "ZhengDeHeDui");
	}
	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.act_zhengde_hedui, "ZhengDeHeDui");
		context=this;
		
		buymoney = getIntent().getStringExtra("buymoney");
		// Read before initView runs, because initView copies these values into the text views
		// straight away.
		zhengDeInfo = (ZhengDeInfo) getIntent().getSerializableExtra("zhengDeInfo");
		
		productSource = getStringExtraOrEmpty("productSource");
		productCode = getStringExtraOrEmpty("productCode");
		productName = getStringExtraOrEmpty("productName");
        insPeriod = getStringExtraOrEmpty("insPeriod");
        amount = getStringExtraOrEmpty("amount");
        premium = getStringExtraOrEmpty("premium");
        daddres = getStringExtraOrEmpty("daddres");
		
		initView();
	}
	
	/**
	 * Returns "" both when the extra is absent and when it is an empty string, so later string
	 * concatenation never sees null.
	 */
	public String  getStringExtraOrEmpty(String str){
		String s = "";
		if(!TextUtils.isEmpty(getIntent().getStringExtra(str))){
			s=getIntent().getStringExtra(str);
		}
		return s;
	}

	private void initView() {
		Utility.setTitle(this, "核对保单");
		
		linear0 = (LinearLayout) findViewById(R.id.linear0);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		
		linear0_txt = (LinearLayout) findViewById(R.id.linear0_txt);
		linear3_txt = (LinearLayout) findViewById(R.id.linear3_txt);
		
		linear1_txt = (TextView) findViewById(R.id.linear1_txt);
		linear2_txt = (TextView) findViewById(R.id.linear2_txt);
		linear6_txt = (TextView) findViewById(R.id.linear6_txt);
		
		baofeitv = (TextView) findViewById(R.id.baofeitv);
		shengxiaojetv = (TextView) findViewById(R.id.shengxiaojetv);
		
		linear4_txt = (TextView) findViewById(R.id.linear4_txt);
		
		nametv = (TextView) findViewById(R.id.name);
		emialtv = (TextView) findViewById(R.id.email);
		idnumtv = (TextView) findViewById(R.id.idnum);
		addresstv = (TextView) findViewById(R.id.address);
		sextv = (TextView) findViewById(R.id.sex);
		birthdaytv = (TextView) findViewById(R.id.birthday);
		phonetv = (TextView) findViewById(R.id.phonetv);
		bianmatv = (TextView) findViewById(R.id.bianmatv);
		
		jkggtv = (TextView) findViewById(R.id.jkggtv);
		zysmtv = (TextView) findViewById(R.id.zysmtv);
		zysmtv.setOnClickListener(this);
		jkggtv.setOnClickListener(this);
		
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		img5 = (ImageView) findViewById(R.id.img5);
		img6 = (ImageView) findViewById(R.id.img6);
		
		submit = (Button) findViewById(R.id.submit);
		bankbtn = (Button) findViewById(R.id.bankbtn);
		btn_back = (Button) findViewById(R.id.btn_back);
		checkbox = (CheckBox) findViewById(R.id.checkbox);
		// The notice text is set in code rather than in the layout, so the periods it quotes have
		// to be changed here.
		linear4_txt.setText("1、本保险保障期间为15年，自您成功购买保险的次日零时开始生效；\n" +
				"2、请您确认您已阅读产品条款，产品说明书并特别就条款中有关责任免除和投保人、被保险人义务的内容进行了详细了解，确认投保人接受条款的全部内容；\n" +
				"3、请您仔细确认您填写的信息是否正确；\n" +
				"4、本保险实时承保并发送电子保单，请务必正确填写电子邮箱，并注意查收；\n" +
				"5、自您投保成功之日起，有15日的犹豫期。在此期间如果您认为本合同与您的需求不符，您可以在此期间提出解除本合同，我们将退还您所交保费，互联网销售的产品不收取工本费。");
		
		linear0.setOnClickListener(this);
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		
		submit.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		bankbtn.setOnClickListener(this);
		
		// The same buymoney text fills both the premium and the amount view.
		baofeitv.setText(buymoney);
		nametv.setText(zhengDeInfo.getName());
		idnumtv.setText(zhengDeInfo.getIdnum());
		emialtv.setText(zhengDeInfo.getEmial());
		addresstv.setText(zhengDeInfo.getAddress());
		// Only the exact string "0" maps to male; any other value, including null, is shown as
		// female.
		if("0".equals(zhengDeInfo.getSex())){
			sextv.setText("男");
		}else{
			sextv.setText("女");
		}
		birthdaytv.setText(zhengDeInfo.getBirthday());
		phonetv.setText(zhengDeInfo.getPhone());
		bianmatv.setText(zhengDeInfo.getBianma());
		shengxiaojetv.setText(buymoney);
		
	}
		    
	/**
	 * Sends the order request and reports the outcome to mHandler as a message code; the result is
	 * not returned to the caller.
	 */
	private void getOrderId() {
        // With no network the method does nothing, so a tap on submit gives the user no feedback.
        if(CheckNetWork.isNetWork(context)){
            HttpRequestAsynTask task1=new HttpRequestAsynTask(context) {
                @Override
                protected void doPostExecute(String result) {
                	Log.i("TAG", "result"+result);
                	// An empty response string is treated as a network failure, while text that
                	// does not parse into OrderIdResponse counts as a data error.
                	if("".equals(result)){
                		mHandler.sendEmptyMessage(Constants.NET_ERROR);
                	}else{
                		orderIdResponse = JsonUtil.readValue(result, OrderIdResponse.class);
						if(orderIdResponse==null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else if("1".equals(orderIdResponse.getResultCode())){
							proposalNo = orderIdResponse.getResponseObject().getProposalNo();
							orderId = orderIdResponse.getResponseObject().getOrderId();
							
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						}else{
							// The server message goes into a static field because the FAIL branch
							// of mHandler reads it from there, not from the Message.
							HttpConstants.errorInfo = orderIdResponse.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
                	}
                    
                }
            };
           // The first array element is the endpoint URL and the second is the JSON body built
           // below.
           task1.execute(new String[] { "https://service.example/api/operateZhengDe", getOrderIdJsonString() });  
        }
    }
	/**
	 * Filled from Intent extras in initBody; of these, only daddres is read by the request
	 * builder, while the others come from zhengDeInfo.
	 */
	private String productSource,productCode,productName,insPeriod,amount,premium,daddres;
	
	/**
     * 获取订单信息
     */
    private String getOrderIdJsonString(){
    	
    	// Operate type "0" is sent for the order request; the fields of the wrapped bean come from
    	// zhengDeInfo, shared preferences and buymoney.
    	ZhengDeOrderIdRequest request = new ZhengDeOrderIdRequest();
    	request.setOperateType("0");
		
		ZhengDeOrderIdRequestBean bean = new ZhengDeOrderIdRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setSource(zhengDeInfo.getProductSource());
		bean.setProductCode(zhengDeInfo.getProductCode());
		bean.setProductName(zhengDeInfo.getProductName());
		// The currency suffix is removed here, so for example "120元 " becomes "120"; buymoney must
		// be non-null or replace throws.
		String totalPremium = buymoney.replace("元", "").trim();
		bean.setTotalPremium(totalPremium);
		bean.setApplyNum(zhengDeInfo.getApplyNum());
		// The SKU code reuses the product code, so both fields carry the same value.
		bean.setSkuCode(zhengDeInfo.getProductCode());
		bean.setInsPeriod(zhengDeInfo.getInsPeriod());
		bean.setAmount(zhengDeInfo.getAmount());
		bean.setPremium(zhengDeInfo.getPremium());
		bean.setHolderName(zhengDeInfo.getName());
		bean.setHolderEmail(zhengDeInfo.getEmial());
		// The card type is always sent as "1", whatever the holder's document is.
		bean.setHolderCardType("1");
		bean.setHolderCardNo(zhengDeInfo.getIdnum());
		bean.setHolderBirthday(zhengDeInfo.getBirthday());
		bean.setHolderSex(zhengDeInfo.getSex());
		bean.setHolderMobile(zhengDeInfo.getPhone());
		bean.setHolderResidentProvince(zhengDeInfo.getProvince());
		bean.setHolderResidentCity(zhengDeInfo.getCity());
		// The holder address comes from the daddres extra, not from zhengDeInfo.getAddress(),
		// which only fills the on-screen address view.
		bean.setHolderAddress(daddres);
		bean.setHolderZip(zhengDeInfo.getBianma());
		bean.setProductType(SharedPreferencesOper.getString(context, "productType"));
		
		request.setRequestObject(bean);
		
		Log.i("TAG", "getOrderIdJsonString");
        return JsonUtil.getJson(request);
    }
    /**
     * Created during field initialisation on the thread that builds the activity, so handleMessage
     * runs on that thread's looper and may touch views and start activities.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // The proposal number and order id must already be stored, because they are read from
            // fields here rather than from the Message.
            case Constants.LOAD_DATA:
				Intent intent = new Intent(context,ZhengDeZhiFu.class);
				intent.putExtra("zhengDeInfo", zhengDeInfo);
				intent.putExtra("buymoney", buymoney);
				intent.putExtra("daddres", daddres);
				intent.putExtra("proposalNo", proposalNo);
				intent.putExtra("orderId", orderId);
				startActivity(intent);
				
            	
				break;
            case Constants.NET_ERROR:
                ShowMessage.displayToast(context, "网络异常请检测网络!");
                break;
            case Constants.DATA_ERROR:
                ShowMessage.displayToast(context, "数据解析出错!");
                break;
            case Constants.FAIL:
                ShowMessage.displayToast(context, "提示："+HttpConstants.errorInfo);
                break;
            }
        }
    };
    /**
     * Each flag tracks whether one of linear0_txt to linear3_txt is expanded; isOPen1 starts true,
     * so the first tap on linear0 collapses its section.
     */
    private boolean isOPen1 = true;
    private boolean isOPen2,isOPen3,isOPen4;
    /**
     * Shows the first view and hides the other four; callers pass the section to open first so
     * that only one stays visible.
     */
    private void setVisibleView(View v1,View v2,View v3,View v4,View v5){
		v1.setVisibility(View.VISIBLE);
		v2.setVisibility(View.GONE);
		v3.setVisibility(View.GONE);
		v4.setVisibility(View.GONE);
		v5.setVisibility(View.GONE);
	}
	private void setVisibleView1(View v1,View v2,View v3,View v4,View v5){
		
	}
	
	@Override
	public void onClick(View v) {
		
		// Tapping an open section collapses only that one; tapping a closed one expands it, hides
		// the others and sets its flag as the only true one.
		if(v.equals(linear0)){
			if(isOPen1){
				isOPen1 = false;
				linear0_txt.setVisibility(View.GONE);
			}else{
				setVisibleView(linear0_txt,linear1_txt,linear2_txt,linear3_txt,linear4_txt);
				setVisibleView1(img1,img2,img3,img4,img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);
				isOPen1 = true;isOPen2 = false;isOPen3 = false;isOPen4 = false;
			}
		}else if(v.equals(linear1)){
			if(isOPen2){
				isOPen2 = false;
				linear1_txt.setVisibility(View.GONE);
			}else{
				setVisibleView(linear1_txt,linear0_txt,linear2_txt,linear3_txt,linear4_txt);
				setVisibleView1(img2,img1,img3,img4,img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);
				isOPen2 = true;isOPen1 = false;isOPen3 = false;isOPen4 = false;
			}
		}else if(v.equals(linear2)){
			if(isOPen3){
				isOPen3 = false;
				linear2_txt.setVisibility(View.GONE);
			}else{
				setVisibleView(linear2_txt,linear1_txt,linear0_txt,linear3_txt,linear4_txt);
				setVisibleView1(img3,img1,img2,img4,img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);
				isOPen3 = true;isOPen4 = false;isOPen1 = false;isOPen2 = false;
			}
			
		}else if(v.equals(linear3)){
			if(isOPen4){
				isOPen4 = false;
				linear3_txt.setVisibility(View.GONE);
			}else{
				setVisibleView(linear3_txt,linear1_txt,linear2_txt,linear0_txt,linear4_txt);
				setVisibleView1(img4,img1,img3,img2,img5);
				linear6_txt.setVisibility(View.GONE);
				img6.setVisibility(View.VISIBLE);
				isOPen4 = true;isOPen3 = false;isOPen2 = false;isOPen1 = false;
			}
		}else if(v.equals(linear4)){
			setVisibleView(linear4_txt,linear1_txt,linear2_txt,linear3_txt,linear0_txt);
			setVisibleView1(img5,img1,img3,img4,img2);
			linear6_txt.setVisibility(View.GONE);
			img6.setVisibility(View.VISIBLE);
		}else if(v.equals(linear6)){
			// Hides every notice section, including linear3_txt right after setVisibleView showed
			// it, reveals linear6_txt and swaps img6 for img4; the isOPen flags are left
			// untouched.
			setVisibleView(linear3_txt,linear1_txt,linear2_txt,linear0_txt,linear4_txt);
			setVisibleView1(img1,img1,img3,img2,img5);
			linear3_txt.setVisibility(View.GONE);
			linear6_txt.setVisibility(View.VISIBLE);
			img6.setVisibility(View.GONE);
			img4.setVisibility(View.VISIBLE);
		}else if(v.equals(submit)){//  确认投保
			// The order request is sent only after the user has ticked the consent checkbox;
			// otherwise a toast asks them to agree first.
			if(checkbox.isChecked()){
				getOrderId();
			}else{
                ShowMessage.displayToast(context, "请同意以上告知和声明");
			}
		}else if(v.equals(btn_back)){//  返回
			finish();
		}else if(v.equals(bankbtn)){//  返回
			finish();
		}else if(v.equals(jkggtv)){//健康告知
			Intent intent2 = new Intent(context,WebViewAty.class);
			intent2.putExtra("title", "重要告知和声明");
			String sUrl = "http://service.example/api/";
			// strip the trailing "/api/" to get the site root
			sUrl = sUrl.substring(0, sUrl.indexOf("api") - 1).toString();
			// The health notice page takes the product source as its only query parameter.
			intent2.putExtra("url","" + sUrl + "/zdlifeHealth?source="+zhengDeInfo.getProductSource());
			context.startActivity(intent2);
		}else if(v.equals(zysmtv)){//重要说明
			Intent intent2 = new Intent(context,WebViewAty.class);
			intent2.putExtra("title", "重要告知和声明");
			String sUrl = "http://service.example/api/";
			// The cut falls at the first "api" anywhere in the string, so a host name containing
			// those letters would shorten the root.
			sUrl = sUrl.substring(0, sUrl.indexOf("api") - 1).toString();
			// The announcement page takes both the source and the product code, joined with "&".
			intent2.putExtra("url","" + sUrl + "/announce?source="+zhengDeInfo.getProductSource()+"&"+"productCode="+zhengDeInfo.getProductCode());
			context.startActivity(intent2);
		}
	}
	
	
}
