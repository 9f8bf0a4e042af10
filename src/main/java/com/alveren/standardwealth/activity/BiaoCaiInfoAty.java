/*
 * Shows the details of one financial product, lets a store owner put it on or take it off the
 * shelf, and lets a logged-in user start a purchase. initBody reads the product id and store data
 * from shared preferences and the intent, then initData sends the detail request. Each HTTP
 * callback parses the reply and posts one message code to mHandler, which does the UI work on the
 * main thread: fillData for a loaded product, toasts for errors, closing after a shelf change, and
 * opening the account page. The parsed reply stays in response and is read later by the click
 * handlers, so purchase checks always use the last loaded data. Section bodies are registered in
 * two parallel lists during fillData, and OPenOrClose uses those lists to keep one body open.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alveren.standardwealth.QuestionnaireActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.AttachmentBean;
import com.alveren.standardwealth.bean.BIaoCaiRequest;
import com.alveren.standardwealth.bean.BIaoCaiRequestBean;
import com.alveren.standardwealth.bean.BiaoCaiResponse;
import com.alveren.standardwealth.bean.ProductBean;
import com.alveren.standardwealth.bean.ProductRequest;
import com.alveren.standardwealth.bean.ProductRequestModel;
import com.alveren.standardwealth.bean.RegistInBCResponse;
import com.alveren.standardwealth.bean.WTRegistRequest;
import com.alveren.standardwealth.bean.WTRegistRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.OpenfileFunction;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowItemUtils;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.HorizontalProgresView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * A single onClick serves every button and section header and dispatches on the view id.
 */
public class BiaoCaiInfoAty extends CenterBaseActivity implements View.OnClickListener  {
	private ScrollView scrollview;
	private Context context;
	private TextView mshowText;
	private Button mBtn_back;
	/**
	 * Last parsed product detail reply. It is null until the first load succeeds, so click
	 * handlers test it before use.
	 */
	private BiaoCaiResponse response;
	/**
	 * Reply of the account-opening request. It is set in registInBC's callback just before message
	 * 100 is posted, and the handler reads it.
	 */
	private RegistInBCResponse bcResponse;
	private TextView hexin_title,hexinshow_shouyi,huankuantv,touziqidiantv,huankuanqxtv,huigoutv,zhuanrangtv,touzizongetv,touzixianqitv;
	private TextView rongzieyutv,dizengtv,keyongtv,rongzijindutv,cantourenshutv;
	private Button btnCallFinancial;
	private LinearLayout linear1,linear2,linear3;
	private LinearLayout detail_1,detail_2;
	private LinearLayout linear1_s,linear2_s,linear3_s;
	private LinearLayout biaocai1,biaocai2,biaocai3;
	private LinearLayout ll1,ll2,huankuanll,ll4,ll5;
	private HorizontalProgresView horizontalprogresview;
	private Button product_datailjiabun;
	private Button shoprecordbtn;
	private FrameLayout diburl;
	/**
	 * Intent extra. "yes" hides the whole bottom bar and sets the scroll view's bottom margin to
	 * 0.
	 */
	private String isShowNone;
	
	/**
	 * Set once a section has been opened by default during fillData, so only the first present
	 * section among review, project and attachments starts open.
	 */
	private boolean isShowFirst;
	/**
	 * Handler message code posted after a successful shelf change request.
	 */
	private final int SXJIA = 2302;
	private String product_id;
	private String product_title = "产品详情";
	private String store_ower;
	private String store_mobile;
	/**
	 * Intent extra. "已上架商品" and "未上架商品" show the shelf-control bar and choose the operate type
	 * sent; any other value shows the purchase bar.
	 */
	private String product_type;
	/**
	 * Progress percentage parsed in fillData and reused when returning from the record list.
	 */
	private float progress;
	/**
	 * views holds section bodies and views2 their headers at the same indexes; OPenOrClose relies
	 * on the two lists staying parallel.
	 */
	private List<View> views=new ArrayList<View>();
	private List<View> views2=new ArrayList<View>();
	private LayoutInflater inflater;
	private String isOPenAccout = "";
	/**
	 * Stays 0 until onStop sets it to 2; from then on every onResume reloads the product data.
	 */
	private int tagIndex;
	/**
	 * Reply of the shelf change request; only its result code and error message are read.
	 */
	private ResponseCommonHead responseCommonHead;
	private ImageView right;
	private View linear1_line,linear2_line,linear3_line;
	/**
	 * True only between tapping the record button and the next click; it makes fillData reuse the
	 * cached progress.
	 */
	private boolean isClickRecord = false;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	@Override
	protected void onResume() {
		super.onResume();
		if(tagIndex==2){
			initData();
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		tagIndex=2;
}

	@Override
	protected void initBody() {
		context=this;
		product_id=SharedPreferencesOper.getString(context, "sid");
		product_title=SharedPreferencesOper.getString(context, "textP_Name");
		store_ower=SharedPreferencesOper.getString(context, "store_ower");
		store_mobile=SharedPreferencesOper.getString(context, "store_mobile");
		isOPenAccout = "";
		inflater=LayoutInflater.from(context);
		Intent intent=getIntent();
		product_type=intent.getStringExtra("product_type");
		isShowNone=intent.getStringExtra("isShowNone");
		inflateLaout(this, R.layout.act_biaocai_info,"BiaoCaiInfoAty");

		initView();
		
		// Each product type shows one bottom bar, and all three leave a 65 dp margin so the end of
		// the scroll view is not covered by that bar.
		if("已上架商品".equals(product_type)){
			product_datailjiabun.setText("下架");
			detail_2.setVisibility(View.GONE);
			setMarginBottom(65f);
		}else if("未上架商品".equals(product_type)){
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");
			setMarginBottom(65f);
		}else{
			detail_1.setVisibility(View.GONE);
			setMarginBottom(65f);
		}

		// This is checked after the type switch so that hiding the bar also replaces the 65 dp
		// margin with 0.
		if("yes".equals(isShowNone)){
			diburl.setVisibility(View.GONE);
			setMarginBottom(0f);
		}
		initData();
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = ShareUtils.mController.getConfig().getSsoHandler(requestCode) ;
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	private void initView() {
		// The title uses the stored store owner when present, e.g. owner X gives "X的金融门店";
		// otherwise it is the generic title.
		if(TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))){
			Utility.setTitle(this,"金融门店");
		}else{
			Utility.setTitle(this,SharedPreferencesOper.getString(context, "store_ower")+"的金融门店");
		}
		
		LinearLayout topView = (LinearLayout) mActivity.findViewById(R.id.include_titlebar);
		right=(ImageView)topView.findViewById(R.id.shezhitv);
		right.setVisibility(View.VISIBLE);
		right.setImageResource(R.drawable.share_button_selector);
		right.setOnClickListener(this);
		
		scrollview=(ScrollView) findViewById(R.id.scrollview);
		detail_1=(LinearLayout) findViewById(R.id.detail_1);
		linear1=(LinearLayout) findViewById(R.id.linear1);
		linear2=(LinearLayout) findViewById(R.id.linear2);
		linear3=(LinearLayout) findViewById(R.id.linear3);
		linear1_s=(LinearLayout) findViewById(R.id.linear1_s);
		linear2_s=(LinearLayout) findViewById(R.id.linear2_s);
		linear3_s=(LinearLayout) findViewById(R.id.linear3_s);
		biaocai3=(LinearLayout) findViewById(R.id.biaocai3);
		biaocai2=(LinearLayout) findViewById(R.id.biaocai2);
		biaocai1=(LinearLayout) findViewById(R.id.biaocai1);
		huankuanll=(LinearLayout) findViewById(R.id.huankuanll);
		ll1=(LinearLayout) findViewById(R.id.ll1);
		ll2=(LinearLayout) findViewById(R.id.ll2);
		ll4=(LinearLayout) findViewById(R.id.ll4);
		ll5=(LinearLayout) findViewById(R.id.ll5);
		product_datailjiabun=(Button) findViewById(R.id.product_datailjiabun);
		shoprecordbtn=(Button) findViewById(R.id.shoprecordbtn);
		btnCallFinancial=(Button) findViewById(R.id.btnCallFinancial);
		product_datailjiabun.setOnClickListener(this);
		shoprecordbtn.setOnClickListener(this);
		btnCallFinancial.setOnClickListener(this);
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		
		detail_2 = (LinearLayout) findViewById(R.id.lijigoumaill);
		diburl=(FrameLayout) findViewById(R.id.dibufl);
		
		touzizongetv=(TextView) findViewById(R.id.touzizongetv);
		touzixianqitv=(TextView) findViewById(R.id.touzixianqitv);
		hexin_title=(TextView) findViewById(R.id.hexin_title);
		hexinshow_shouyi=(TextView) findViewById(R.id.hexinshow_shouyi);
		huankuantv=(TextView) findViewById(R.id.huankuantv);
		touziqidiantv=(TextView) findViewById(R.id.touziqidiantv);
		huankuanqxtv=(TextView) findViewById(R.id.huankuanqxtv);
		huigoutv=(TextView) findViewById(R.id.huigoutv);
		zhuanrangtv=(TextView) findViewById(R.id.zhuanrangtv);
		rongzieyutv=(TextView) findViewById(R.id.rongzieyutv);
		dizengtv=(TextView) findViewById(R.id.dizengtv);
		keyongtv=(TextView) findViewById(R.id.keyongtv);
		rongzijindutv=(TextView) findViewById(R.id.rongzijindutv);
		cantourenshutv=(TextView) findViewById(R.id.cantourenshutv);
		rongzieyutv=(TextView) findViewById(R.id.rongzieyutv);
		
		linear1_line=findViewById(R.id.linear1_line);
		linear2_line=findViewById(R.id.linear2_line);
		linear3_line=findViewById(R.id.linear3_line);
		horizontalprogresview=(HorizontalProgresView) findViewById(R.id.horizontalprogresview);
		
		
		// contentStr still holds its default text here; fillData calls initShare again once the
		// yield is known.
		initShare();
	}
	/**
	 * Rereads the stored ids and registers the share title, text and a link carrying the product
	 * id, the URL-encoded owner and the mobile. Because it refreshes the fields each time, it can
	 * be called again after the data changes.
	 */
	private void initShare(){
		product_id=SharedPreferencesOper.getString(context, "sid");
		product_title=SharedPreferencesOper.getString(context, "textP_Name");
		store_ower=SharedPreferencesOper.getString(context, "store_ower");
		store_mobile=SharedPreferencesOper.getString(context, "store_mobile");
		ShareUtils.addShare(this,product_title,contentStr, "http://wx.wealthstore.example/queryProductInfo?sid="+product_id+"&ower="+Uri.encode(store_ower)+"&mobile_number="+store_mobile);
	}
	
	/**
	 * @see 如果数据为空，则隐藏ll
	 * @param ll LinearLayout
	 * @param textView  文本框
	 * @param content 文本框内容
	 */
	private void setTextIfNull(LinearLayout ll, TextView textView, String content) {
		// Empty means null or zero length. In that case the whole row is hidden instead of showing
		// a blank value.
		if(TextUtils.isEmpty(content)){
			ll.setVisibility(View.GONE);
		}else{
			ll.setVisibility(View.VISIBLE);
			textView.setText(content);
		}
	}
	
	/**
	 * @see 填充数据
	 */
	protected void fillData() {
		// Without the reply body nothing can be filled, so the buy button is disabled and filling
		// stops.
		if(response.getResponseObject() == null){
			ShowMessage.displayToast(context, "系统返回信息有错误");
			btnCallFinancial.setClickable(false);
			return;
		}
		// Project and organisation info are dereferenced below and in getProjectView without
		// further checks, so both must be present.
		if(response.getResponseObject().getIsCrmCaProject() == null ||
				response.getResponseObject().getIsCrmOrgInfo() == null){
			ShowMessage.displayToast(context, "系统返回信息有错误");
			btnCallFinancial.setClickable(false);
			return;
		}
		// isUp "0" marks the product as off the shelf, so the button is relabelled and disabled. A
		// full progress below can relabel it again.
		if("0".equals(response.getResponseObject().getIsUp())){
			btnCallFinancial.setText("已下架");
			btnCallFinancial.setBackgroundResource(R.drawable.loan_btnbgoff);
			btnCallFinancial.setClickable(false);
		}
		
		isOPenAccout = response.getResponseObject().getIsOpenAccount();
		hexin_title.setText(response.getResponseObject().getProductName());
		hexinshow_shouyi.setText(response.getResponseObject().getIsCrmCaProject().getCaAnnualizedRate());
		// E.g. a rate of "8.5" gives "预期收益率8.5%", and initShare then re-registers the share with
		// this text.
		contentStr = "预期收益率"+response.getResponseObject().getIsCrmCaProject().getCaAnnualizedRate()+"%";
		initShare();
		// The "元" suffix makes these strings non-empty even when the amount is missing, so their
		// rows stay visible; only the description rows can be hidden.
		setTextIfNull(ll1, touzizongetv,response.getResponseObject().getIsCrmCaProject().getCaAmount()+"元");
		setTextIfNull(ll2, touzixianqitv, response.getResponseObject().getIsCrmCaProject().getTimeLimitUnitDesc());
		setTextIfNull(huankuanll, huankuantv, response.getResponseObject().getIsCrmCaProject().getRepaymentDesc());
		setTextIfNull(ll4, touziqidiantv, response.getResponseObject().getIsCrmCaProject().getProductStartbuy()+"元");
		setTextIfNull(ll4, dizengtv, response.getResponseObject().getIsCrmCaProject().getIncrementAmount()+"元");
			
		keyongtv.setText(response.getResponseObject().getAvlBal()+"元");
		rongzijindutv.setText(response.getResponseObject().getProgress()+"%");
		
		if("2".equals(response.getResponseObject().getPType())){
			setTextIfNull(biaocai3, zhuanrangtv, response.getResponseObject().getIsCrmCaProject().getAssetName());
		}else if("1".equals(response.getResponseObject().getPType())){
			
		}
		// After returning from the record list, the cached progress is redrawn without reparsing,
		// which also skips the fully-funded check below.
		if(isClickRecord && progress > 0){
			horizontalprogresview.setProgress(progress);
		}else{
			try {
				if(TextUtils.isEmpty(response.getResponseObject().getProgress())){
					horizontalprogresview.setProgress(0f);
				}else{
					// BigDecimal parses the text exactly before conversion, e.g. "45.50" becomes
					// 45.5f. "100.00" reaches the limit of 100, so the button is disabled and
					// shows "已满标". Text that is not a number throws, and the catch draws 0.
					BigDecimal bigDecimal = new BigDecimal(response.getResponseObject().getProgress());
					horizontalprogresview.setProgress(bigDecimal.floatValue());
				
					progress = bigDecimal.floatValue();// 进度
					if(progress >= 100f){
						btnCallFinancial.setClickable(false);
						btnCallFinancial.setText("已满标");
						btnCallFinancial.setBackgroundResource(R.drawable.loan_btnbgoff);
					}
				}
			} catch (Exception e) {
				horizontalprogresview.setProgress(0f);
			}
		}
		
		cantourenshutv.setText(response.getResponseObject().getSize()+"人");
		
		
		// toPlainString prints without an exponent, e.g. "1E+5" shows as "100000元"; an empty sum
		// shows "0.00元".
		if(TextUtils.isEmpty(response.getResponseObject().getSumMoney())){
			rongzieyutv.setText("0.00元");
		}else{
			BigDecimal bigDecimal = new BigDecimal(response.getResponseObject().getSumMoney());
			rongzieyutv.setText(bigDecimal.toPlainString()+"元");
		}
		
		// These two bodies are cleared because their content is re-added on every fill; the
		// attachment body is guarded by its child count below instead.
		linear1_s.removeAllViews();
		linear2_s.removeAllViews();
		// With no review, the first header and its divider are hidden and not registered, so the
		// project section becomes the one opened by default.
		if(TextUtils.isEmpty(response.getResponseObject().getProductReview())){
			linear1_line.setVisibility(View.GONE);
			linear1.setVisibility(View.GONE);
		}else{
			views2.add(linear1);
			views.add(linear1_s);
			linear1_s.addView(ShowItemUtils.getInstance().showItem(context, null, response.getResponseObject().getProductReview()));
			isShowFirst = true;
			linear1_s.setVisibility(View.VISIBLE);// 默认展示第一项
		}
		
		// The project section is always registered, even when no branch below adds a view to it.
		views2.add(linear2);
		views.add(linear2_s);
		// 9定向增发
		if("9".equals(response.getResponseObject().getAssetType()) && "2".equals(response.getResponseObject().getpType())){
			linear2_s.addView(getProjectView2());
		}else if("1".equals(response.getResponseObject().getpType())){// 信托计划
			linear2_s.addView(getProjectView());
		}else if("2".equals(response.getResponseObject().getpType())){// 企业资产
			linear2_s.addView(getProjectView3());
		}
		if(!isShowFirst){
			isShowFirst = true;
			linear2_s.setVisibility(View.VISIBLE);// 默认展示第一项
		}
		final List<AttachmentBean> attachment = response.getResponseObject().getAttachment();// 附件
		// The attachment section is registered only when the list has items; otherwise its header
		// and divider are hidden.
		if(attachment != null && attachment.size() > 0){
			views.add(linear3_s);
			views2.add(linear3);
			if(!isShowFirst){
				isShowFirst = true;
				linear3_s.setVisibility(View.VISIBLE);// 默认展示第一项
			}
		}else{
			linear3_line.setVisibility(View.GONE);
			linear3.setVisibility(View.GONE);
		}
		// Rows are created only while the body is empty, so a refetch does not add them a second
		// time.
		if(attachment != null && linear3_s.getChildCount() <= 0){
			
			for (int i = 0; i < attachment.size(); i++) {
				final AttachmentBean attchmentBean = attachment.get(i);
				View attchView = inflater.inflate(R.layout.wutong_attachment_item, null);
				TextView titleView = (TextView)attchView.findViewById(R.id.wutongatt_name);
				final TextView wutongatt_savepath=(TextView)attchView.findViewById(R.id.wutongatt_savepath);
				final Button downloadBtn =(Button)attchView.findViewById(R.id.wutongatt_download);
				// The tag holds the button state: "" when idle, "loading" while a download runs,
				// and "open" once the file is saved. Starting with "" keeps the equals calls below
				// from meeting a null tag.
				downloadBtn.setTag("");
				downloadBtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// A tap during a download is ignored. After a successful download, a tap
						// opens the saved path kept in the row's text view. Any other state starts
						// a download.
						if(downloadBtn.getText().equals("下载")&& downloadBtn.getTag().equals("loading")){
							// 正在下载中，不重复处理
						}else if(downloadBtn.getText().equals("打开")&& downloadBtn.getTag().equals("open")){
							startActivity(OpenfileFunction.openFile(wutongatt_savepath.getText().toString()));
						}else{
							// The tag is set before the download starts, so taps in the meantime
							// fall into the first branch.
							downloadBtn.setTag("loading");
							DownLoadAttachmentUtil downLoadAttachmentUtil=new DownLoadAttachmentUtil(context, attchmentBean.getAttachname(), new DownLoadAttachmentUtil.DownLoadAttachmentListener() {
								
								@Override
								public void downloadProgresslistener(Integer progress) {}

								@Override
								public void downloadlistener(boolean isfinshed,String filePath) {
									// On success the path is stored in the row so the open branch
									// can find it. On failure the tag goes back to "" so the next
									// tap retries.
									if(isfinshed){
										ShowMessage.displayToast(context, "下载完成，请点击打开");
										downloadBtn.setText("打开");
										downloadBtn.setTag("open");
										wutongatt_savepath.setText(filePath);
									}else{
										downloadBtn.setTag("");
										ShowMessage.displayToast(context, "下载失败！");
									}
								}
							});
							downLoadAttachmentUtil.execute(attchmentBean.getAttachpath());
						}
					}
				});
				titleView.setText(attchmentBean.getAttachname());
				linear3_s.addView(attchView);
			}
		}
		
	}

	/**
	 * @see 获取数据
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			
			HttpRequestAsynTask task=new HttpRequestAsynTask(context) {
				
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG",result);
						// An empty result is treated as a network failure.
						if("".equals(result)){
							mHandler.sendEmptyMessage(Constants.NET_ERROR);
						}else{
							response = JsonUtil.readValue(result, BiaoCaiResponse.class);
							if(response==null){
								mHandler.sendEmptyMessage(Constants.DATA_ERROR);
							}else if("1".equals(response.getResultCode())){
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							}else{
								// The error text is put in the shared static field before FAIL is
								// posted, because the handler reads it from there.
								HttpConstants.errorInfo=response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}	
				}};task.execute(new String[]{"http://wx.wealthstore.example/api/getBzzqProductInfo?param="+getJsonString()});
		}
	}
	
	/**
	 * @see  提交数据
	 */
	private void initXSData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task=new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG",result);
						if("".equals(result)){
							mHandler.sendEmptyMessage(Constants.NET_ERROR);
						}else{
							responseCommonHead = JsonUtil.readValue(result, ResponseCommonHead.class);
							if(responseCommonHead == null){
								mHandler.sendEmptyMessage(Constants.DATA_ERROR);
							}else if("1".equals(responseCommonHead.getResultCode())){
								mHandler.sendEmptyMessage(SXJIA);
							}else{
								HttpConstants.errorInfo=responseCommonHead.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}	
				}};task.execute(new String[]{"https://wx.wealthstore.example/api/productUpOrDown?param="+getSXJsonString()});
		}
	}
	
	/**
	 * Default share text, replaced in fillData with the expected yield.
	 */
	private String contentStr = "预期收益率：";
	
	/**
	 * Receives the outcome codes posted by the three request callbacks and performs the matching
	 * UI reaction on the main thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// After a shelf change, the toast depends on product_type and the screen closes; an
			// unknown type closes without a toast.
			case SXJIA:
				if("已上架商品".equals(product_type)){
					ShowMessage.displayToast(context,"下架成功!");
				}else if("未上架商品".equals(product_type)){
					ShowMessage.displayToast(context,"上架成功!");
				}
				finish();
				break;
				
			case Constants.LOAD_DATA:
				fillData();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context,"网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context,"数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			// Posted by registInBC on success. It opens the account page whose URL came in
			// bcResponse.
			case 100:
				
				Intent intent=new Intent(context, WebViewAty.class);
				intent.putExtra("url", bcResponse.getResponseObject().getUrl());
				intent.putExtra("title", "恒远金服开户");
				intent.putExtra("isShowPd", false);
				intent.putExtra("iskaiHu", true);
				context.startActivity(intent);
				break;
			}
			
		}
	};

	/**
	 * @see  获取提交数据
	 */
	private String getJsonString() {
		BIaoCaiRequest request=new BIaoCaiRequest();
		BIaoCaiRequestBean bcRequestbean=new BIaoCaiRequestBean();
		bcRequestbean.setSid(SharedPreferencesOper.getString(context, "sid"));
		bcRequestbean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bcRequestbean.setUserName(SharedPreferencesOper.getString(context, "mobile"));
		bcRequestbean.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		request.setRequestObject(bcRequestbean);
		request.setTerminalType("3");
		return JsonUtil.getJson(request);
	}
	
	/**
	 * @see  上下架接口数据
	 */
	private String getSXJsonString() {
		List<ProductBean> productIds=new ArrayList<ProductBean>();
		ProductRequest productRequest=new ProductRequest();
		productRequest.setTerminalType("3");
		ProductRequestModel requestObject=new ProductRequestModel();
		if("已上架商品".equals(product_type)){
			requestObject.setOperateType("2");
		}else if("未上架商品".equals(product_type)){
			requestObject.setOperateType("1");
		}else{
			requestObject.setOperateType("");
		}
		
		requestObject.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		ProductBean productBean=new ProductBean();
		productBean.setProductId(SharedPreferencesOper.getString(context, "sid"));
		productBean.setProductName("");
		productBean.setProductShortName("");
		productIds.add(productBean);
		requestObject.setProductIds(productIds);
		productRequest.setRequestObject(requestObject);
		return JsonUtil.getJson(productRequest);
	}
	
	/**
	 * Replaces the scroll view's layout params with new match-parent and wrap-content params whose
	 * bottom margin is the given dp value converted to pixels, so the scroll view keeps only these
	 * values.
	 */
	private void setMarginBottom(float bdip){
		RelativeLayout.LayoutParams laParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		laParams.bottomMargin=Utility.dp2px(this, bdip);
		scrollview.setLayoutParams(laParams);
	}

	@Override
	public void onClick(View v) {
		// Cleared on every click; only the record button sets it again, so the cached progress is
		// reused only after visiting the record list.
		isClickRecord = false;
		switch (v.getId()) {
		case R.id.btnCallFinancial:// 立即购买
			// A missing or empty userType means the user is not logged in, so the login screen
			// opens and nothing else runs.
			if (SharedPreferencesOper.getString(context, "userType") == null || "".equals(SharedPreferencesOper.getString(context, "userType"))) {

				Intent intent2 = new Intent();
				intent2.setClass(context, LoginAty.class);
				intent2.putExtra("isLoginFinish", true);
				intent2.putExtra("isFromFirst", true);
				startActivity(intent2);
				
			} else if (response != null && response.getResponseObject() != null) {
				// A stored "istest" of "0" shows a dialog offering the risk questionnaire, and the
				// purchase stops here whatever the user answers.
				if (SharedPreferencesOper.getString(context, "istest").equals("0")) {
					final Dialog d = new Dialog(context,
				            R.style.Dialog);
				    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				    d.setContentView(R.layout.dialog_istest);
				    final Button no = (Button) d
				            .findViewById(R.id.bt_no);
				    final Button ok = (Button) d
				            .findViewById(R.id.bt_ok);
				    final TextView view=(TextView) d.findViewById(R.id.zhongjian);
				    ok.setOnClickListener(new View.OnClickListener() {
				        public void onClick(View v) {
				        	d.dismiss();
				        	Intent intent = new Intent(context,
				            		QuestionnaireActivity.class);
				            context.startActivity(intent);
				        }
				    });
				    no.setOnClickListener(new View.OnClickListener() {
				        public void onClick(View v) {
				        	d.dismiss();
				        }
				    });
				    d.show();
					return;
				}
				// Maps the product's risk text to a code. Any other text leaves 0, which is absent
				// from the list below, so indexOf gives -1 and no warning appears.
				int RecomFirst = 0;
				String RecomFirststr=response.getResponseObject().getRecomFirst()+"";
				if(RecomFirststr.equals("风险低")){
					RecomFirst=1;
				}else if(RecomFirststr.equals("风险高")){
					RecomFirst=2;
				}else if(RecomFirststr.equals("风险中")){
					RecomFirst=3;
				}else if(RecomFirststr.equals("风险极低")){
					RecomFirst=4;
				}else if(RecomFirststr.equals("风险极高")){
					RecomFirst=5;
				}
				// Only used in the warning message; an unknown level leaves it empty.
				String myrecom="";
				if(SharedPreferencesOper.getString(context, "istestinfo").equals("1")){
					myrecom="成长型";
				}else if(SharedPreferencesOper.getString(context, "istestinfo").equals("2")){
					myrecom="平衡型";
				}else if(SharedPreferencesOper.getString(context, "istestinfo").equals("3")){
					myrecom="稳健型";
				}else if(SharedPreferencesOper.getString(context, "istestinfo").equals("4")){
					myrecom="进取型";
				}else if(SharedPreferencesOper.getString(context, "istestinfo").equals("5")){
					myrecom="保守型";
				}
				Log.v("8888888---", RecomFirststr+"//"+RecomFirst+"//"+SharedPreferencesOper.getString(context, "istestinfo"));
				// Neither code is ordered: by place, the user's qLevel runs from 5 (保守型) through 3, 2, 1 to 4 (进取型),
				// and the product's from 4 (风险极低) through 1, 3, 2 to 5 (风险极高).
				if(Arrays.asList("5", "3", "2", "1", "4").indexOf(SharedPreferencesOper.getString(context, "istestinfo")) < Arrays.asList(4, 1, 3, 2, 5).indexOf(RecomFirst)){
					//风险等级不匹配时弹出提示，由用户确认是否继续购买
					final Dialog d = new Dialog(context,
				            R.style.Dialog);
				    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				    d.setContentView(R.layout.dialog_istest);
				    final TextView msg2 = (TextView) d
				            .findViewById(R.id.alert_msg);
				    final TextView title = (TextView) d
				            .findViewById(R.id.alert_title);
				    final TextView zhongjian = (TextView) d
				            .findViewById(R.id.zhongjian);
				    final Button no = (Button) d
				            .findViewById(R.id.bt_no);
				    final Button ok = (Button) d
				            .findViewById(R.id.bt_ok);
				    no.setVisibility(View.GONE);
				    zhongjian.setVisibility(View.GONE);
				    title.setText("提示");
				    msg2.setText("您的风险等级为"+myrecom+"，风险承受能力与"+response.getResponseObject().getRecomFirst()+"风险等级不匹配，是否确认购买!");
				    // Confirming repeats the checks of the normal path below: login, own product,
				    // fully funded, then account state.
				    ok.setOnClickListener(new View.OnClickListener() {
				        public void onClick(View v) {
				        	d.dismiss();
							String userType = SharedPreferencesOper.getString(context,"userType");
							if (TextUtils.isEmpty(userType)) {
								Intent intent2 = new Intent(context,LoginAty.class);
								intent2.putExtra("isLoginFinish", true);
								intent2.putExtra("isFromFirst", true);
								context.startActivity(intent2);
								return;
							}else if(response != null&&response.getResponseObject()!=null){
								String isSelf=response.getResponseObject().getIsSelf();
								if("1".equals(isSelf)){// 1.是；2.否
									ShowMessage.displayToast(context, "不能购买自己的理财产品");
									return;
								}
								
								// Purchase is refused when progress is 100 or above, e.g.
								// "100.00"; the parse is only reached when the text is non-empty.
								if (!TextUtils.isEmpty(response.getResponseObject().getProgress()) && Float.parseFloat("100.00") <= Float.parseFloat(response.getResponseObject().getProgress())) {
									ShowMessage.displayToast(context, "本产品已融资完毕");
									return;
								}
								// isOpenAccount "1" opens the buy screen with the figures, "2"
								// means account opening is under review, and any other value
								// offers to open an account through registInBC.
								if("1".equals(response.getResponseObject().getIsOpenAccount())){
									//如果已开通第三方账户，进入认购界面
									Intent intent2 = new Intent(context, NewBiaoCaiBuyStep.class);
									intent2.putExtra("productName", response.getResponseObject().getProductName());
									intent2.putExtra("productStartbuy", response.getResponseObject().getIsCrmCaProject().getProductStartbuy()+"元");
									intent2.putExtra("dizeng", response.getResponseObject().getIsCrmCaProject().getIncrementAmount()+"元");
									intent2.putExtra("avlbal",response.getResponseObject().getAvlBal());
									intent2.putExtra("productCode", response.getResponseObject().getProductCode());
									intent2.putExtra("sumMoney", response.getResponseObject().getSumMoney());
									intent2.putExtra("productEndbuy", response.getResponseObject().getIsCrmCaProject().getProductEndbuy());
									intent2.putExtra("caAnnualizedRate", response.getResponseObject().getIsCrmCaProject().getCaAnnualizedRate());
									intent2.putExtra("timeLimitUnitDesc", response.getResponseObject().getIsCrmCaProject().getTimeLimitUnitDesc());
									intent2.putExtra("repaymentDesc", response.getResponseObject().getIsCrmCaProject().getRepaymentDesc());
									intent2.putExtra("profit", response.getResponseObject().getProfit());
									context.startActivity(intent2);
								}else if("2".equals(response.getResponseObject().getIsOpenAccount())){
									ShowMessage.displayToast(context, "开户正在审核中”，不能购买");
								}else{
			
									Dialog tdialog = new AlertDialog.Builder(context).setMessage("恒远金服帐户使用第三方支付平台“汇付天下”来保障您的帐户安全")
											.setNegativeButton("取消", new DialogInterface.OnClickListener() {
												
												@Override
												public void onClick(DialogInterface dialog, int which) {
													dialog.dismiss();
												}
											})
											
											
											.setPositiveButton("确定", new DialogInterface.OnClickListener() {
												
												@Override
												public void onClick(DialogInterface dialog, int which) {
													dialog.dismiss();
													registInBC();
													
												}
											}).create();
									tdialog.setCancelable(false);
									tdialog.show();
								}
							}
				        }
				    });
				    no.setOnClickListener(new View.OnClickListener() {
				        public void onClick(View v) {
				        	d.dismiss();
				        }
				    });
				    d.show();
					return;
				}
				
				// Reached when no risk warning applies; these are the same checks as inside the
				// warning's confirm handler.
				if(TextUtils.isEmpty(SharedPreferencesOper.getString(context, "userType"))) {
					Intent intent2 = new Intent(context,LoginAty.class);
					intent2.putExtra("isLoginFinish", true);
					intent2.putExtra("isFromFirst", true);
					context.startActivity(intent2);
					return;
				}else if(response != null&&response.getResponseObject()!=null){
					String isSelf=response.getResponseObject().getIsSelf();
					if("1".equals(isSelf)){// 1.是；2.否
						ShowMessage.displayToast(context, "不能购买自己的理财产品");
						return;
					}
					
					if (!TextUtils.isEmpty(response.getResponseObject().getProgress()) && Float.parseFloat("100.00") <= Float.parseFloat(response.getResponseObject().getProgress())) {
						ShowMessage.displayToast(context, "本产品已融资完毕");
						return;
					}
					if("1".equals(response.getResponseObject().getIsOpenAccount())){
						//如果已开通第三方账户，进入认购界面
						Intent intent2 = new Intent(context, NewBiaoCaiBuyStep.class);
						intent2.putExtra("productName", response.getResponseObject().getProductName());
						intent2.putExtra("productStartbuy", response.getResponseObject().getIsCrmCaProject().getProductStartbuy()+"元");
						intent2.putExtra("dizeng", response.getResponseObject().getIsCrmCaProject().getIncrementAmount()+"元");
						intent2.putExtra("avlbal",response.getResponseObject().getAvlBal());
						intent2.putExtra("productCode", response.getResponseObject().getProductCode());
						intent2.putExtra("sumMoney", response.getResponseObject().getSumMoney());
						intent2.putExtra("productEndbuy", response.getResponseObject().getIsCrmCaProject().getProductEndbuy());
						intent2.putExtra("caAnnualizedRate", response.getResponseObject().getIsCrmCaProject().getCaAnnualizedRate());
						intent2.putExtra("timeLimitUnitDesc", response.getResponseObject().getIsCrmCaProject().getTimeLimitUnitDesc());
						intent2.putExtra("repaymentDesc", response.getResponseObject().getIsCrmCaProject().getRepaymentDesc());
						intent2.putExtra("profit", response.getResponseObject().getProfit());
						context.startActivity(intent2);
					}else if("2".equals(response.getResponseObject().getIsOpenAccount())){
						ShowMessage.displayToast(context, "开户正在审核中”，不能购买");
					}else{

						Dialog dialog = new AlertDialog.Builder(context).setMessage("恒远金服帐户使用第三方支付平台“汇付天下”来保障您的帐户安全")
							.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							
							
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									registInBC();
								
								}
							}).create();
						dialog.setCancelable(false);
						dialog.show();
					}
				}
			}
			break;
		// 上架/下架
		case R.id.product_datailjiabun:
			// sts stays "" for other product types; initBody hides the shelf bar for them.
			String sts = "";
			if("已上架商品".equals(product_type)){
				sts = "下架";
			}else if("未上架商品".equals(product_type)){
				sts = "上架";
			}
			Dialog dialog = new AlertDialog.Builder(this).setTitle("提示")
					.setMessage("确定" + sts + "吗?")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					
					
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The request is sent only after confirmation, and the handler closes
							// the screen on success.
							initXSData();
							
						}
					}).create();
			dialog.setCancelable(false);
			dialog.show();
			break;
		// Section headers: the tapped header's body is shown and all other registered bodies are
		// hidden.
		case R.id.linear1:
			OPenOrClose(linear1);
			break;
		case R.id.linear2:
			
			OPenOrClose(linear2);
			break;
		case R.id.linear3:
	
			OPenOrClose(linear3);
			break;
		case R.id.shoprecordbtn:
			// The product code from a loaded reply is needed. isClickRecord is set so the progress
			// survives the next fill.
			if (response == null || response.getResponseObject() == null) break;
			isClickRecord = true;
			Intent intent=new Intent(context, BiaoCaiRecordListAty.class);
			intent.putExtra("productCode", response.getResponseObject().getProductCode());
			context.startActivity(intent);

			break;
		case R.id.btn_back:
			finish();
			break;
		// The share button set up in initView. Some platforms are removed from the shared share
		// controller before the panel opens.
		case R.id.shezhitv:
			//移除部分平台的分享
			ShareUtils.mController.getConfig().removePlatform(
					SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,
					SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.QZONE,
					SHARE_MEDIA.TENCENT);
			ShareUtils.mController.openShare((Activity) context, false);
			break;
		default:
			break;

		}

	}
	
	/**
	 * 
	 * @see 注册到汇付
	 */
	private void registInBC() {
		if (CheckNetWork.isNetWork(context)) {
			
			HttpRequestAsynTask task=new HttpRequestAsynTask(context) {
				
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG","result:"+result);
						if("".equals(result)){
							mHandler.sendEmptyMessage(Constants.NET_ERROR);
						}else{
							bcResponse = JsonUtil.readValue(result, RegistInBCResponse.class);
							if(bcResponse==null){
								mHandler.sendEmptyMessage(Constants.DATA_ERROR);
							}else if("1".equals(bcResponse.getResultCode())){
								mHandler.sendEmptyMessage(100);
							}else{
								HttpConstants.errorInfo=bcResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}	
				}};task.execute(new String[]{"http://wx.wealthstore.example/api/openBzzqAccount?param="+getBCRegistJsonString()});
		}
	}
	/**
	 * 
	 * @see 封装注册汇付参数
	 */
	private String getBCRegistJsonString() {
		WTRegistRequestModel wtRequest=new WTRegistRequestModel();
		WTRegistRequest request=new WTRegistRequest();
		request.setUserId(SharedPreferencesOper.getString(context, "uid"));
		wtRequest.setRequestObject(request);
		wtRequest.setTerminalType("3");
		return JsonUtil.getJson(wtRequest);
		
	}
	/**
	 * @see 具体某些项展示隐藏
	 */
	private void OPenOrClose(View v){
		for (int k = 0; k < views2.size(); k++) {
			if (v.equals(views2.get(k))) {
				views.get(k).setVisibility(View.VISIBLE);
			} else {
				views.get(k).setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * @see 信托项目显示详情
	 */
	private View getProjectView(){
		LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.biaocaiprojectinfo, null);
		TextView tv1 = (TextView) linearLayout.findViewById(R.id.tv1);
		TextView tv2 = (TextView) linearLayout.findViewById(R.id.tv2);
		TextView tv3 = (TextView) linearLayout.findViewById(R.id.tv3);
		TextView tv4 = (TextView) linearLayout.findViewById(R.id.tv4);
		TextView tv5 = (TextView) linearLayout.findViewById(R.id.tv5);
		TextView tv6 = (TextView) linearLayout.findViewById(R.id.tv6);
		TextView tv7 = (TextView) linearLayout.findViewById(R.id.tv7);
		TextView tv8 = (TextView) linearLayout.findViewById(R.id.tv8);
		TextView tv9 = (TextView) linearLayout.findViewById(R.id.tv9);
		TextView tv10 = (TextView) linearLayout.findViewById(R.id.tv10);
		tv1.setText(response.getResponseObject().getIsCrmOrgInfo().getComName());
		tv2.setText(response.getResponseObject().getIsCrmOrgInfo().getComName());
		tv3.setText(response.getResponseObject().getIsCrmOrgInfo().getComNature());
		tv4.setText(response.getResponseObject().getIsCrmOrgInfo().getPrimaryBiz());
		tv5.setText(response.getResponseObject().getIsCrmOrgInfo().getRunAge());
		tv6.setText(response.getResponseObject().getIsCrmOrgInfo().getMobile());
		tv7.setText(response.getResponseObject().getIsCrmOrgInfo().getRegFund());
		tv8.setText(response.getResponseObject().getIsCrmOrgInfo().getContactAddress());
		tv9.setText(response.getResponseObject().getIsCrmOrgInfo().getCompanyRemark());
		tv10.setText(response.getResponseObject().getIsCrmCaProject().getCreditdes());
		
		
		return linearLayout;
	}
	/**
	 * @see 定向增发项目显示详情
	 */
	private View getProjectView2(){
		LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.biaocaiprojectinfo2, null);
		TextView tv1 = (TextView) linearLayout.findViewById(R.id.tv1);
		TextView tv2 = (TextView) linearLayout.findViewById(R.id.tv2);
		TextView tv3 = (TextView) linearLayout.findViewById(R.id.tv3);
		TextView tv4 = (TextView) linearLayout.findViewById(R.id.tv4);
		TextView tv5 = (TextView) linearLayout.findViewById(R.id.tv5);
		TextView tv6 = (TextView) linearLayout.findViewById(R.id.tv6);
		TextView tv7 = (TextView) linearLayout.findViewById(R.id.tv7);
		tv1.setText(response.getResponseObject().getAssetTypeDesc());
		tv2.setText(response.getResponseObject().getPurpose());
		tv3.setText(response.getResponseObject().getIssuer());
		tv4.setText(response.getResponseObject().getRiskControl());
		
		tv5.setText(response.getResponseObject().getAssets());
		tv6.setText(response.getResponseObject().getFundUse());
		tv7.setText(response.getResponseObject().getRelatedParty());
		return linearLayout;
	}
	/**
	 * @see 企业资产项目显示详情
	 */
	private View getProjectView3(){
		LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.biaocaiprojectinfo3, null);
		TextView tv1 = (TextView) linearLayout.findViewById(R.id.tv1);
		TextView tv2 = (TextView) linearLayout.findViewById(R.id.tv2);
		TextView tv3 = (TextView) linearLayout.findViewById(R.id.tv3);
		TextView tv4 = (TextView) linearLayout.findViewById(R.id.tv4);
		TextView tv5 = (TextView) linearLayout.findViewById(R.id.tv5);
		tv1.setText(response.getResponseObject().getIsCrmCaProject().getAssetName());
		tv2.setText("资金用途：\n"+response.getResponseObject().getFundUse());
		tv3.setText("风控措施：\n"+response.getResponseObject().getRiskControl());
		tv4.setText("还款来源：\n"+response.getResponseObject().getSourceRepayment());
		
		tv5.setText("关联方介绍：\n"+response.getResponseObject().getRelatedParty());
		
		return linearLayout;
	}
}
