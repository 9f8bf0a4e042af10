/*
 * Shows the detail page of one financial product. initBody reads the product kind and flags from
 * the launching intent, binds the views and posts a product-info request whose result reaches
 * mHandler as a message. On LOAD_DATA the handler starts a second request for comparison yields
 * and calls loadDataToView, which fills the text fields, the rate table, the section tabs and the
 * attachment list; the yield chart is drawn when a SUCCESS message carries the comparison data.
 * State is shared through fields and static TaskInfo values, and the mark flag, set to 1 in
 * onStop, makes onResume reload while skipping the one-time tab, attachment and chart work.
 * Buttons let the user book the product after login and risk-level checks, list or unlist it
 * through a confirm dialog and a request handled by mSXHandler, call support or open the share
 * panel.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alveren.standardwealth.QuestionnaireActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.TableAdapter;
import com.alveren.standardwealth.bean.ProductBean;
import com.alveren.standardwealth.bean.ProductRequest;
import com.alveren.standardwealth.bean.ProductRequestModel;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.cache.PageLoader;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.CommonFunction;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil.DownLoadAttachmentListener;
import com.alveren.standardwealth.common.FixList;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.MyColumnarView;
import com.alveren.standardwealth.common.OpenfileFunction;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.item.FenLeiItem;
import com.alveren.standardwealth.table.TableCell;
import com.alveren.standardwealth.table.TableEachRow;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.request.GetProductRateBySIDRequest;
import com.calrato.standardwealth.vo.request.ProductInfoRequest;
import com.calrato.standardwealth.vo.request.ProductLogRequest;
import com.calrato.standardwealth.vo.request.domain.GetProductRateBySIDRequestParam;
import com.calrato.standardwealth.vo.request.domain.ProductInfoRequestParam;
import com.calrato.standardwealth.vo.request.domain.ProductLogRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.ProductImage;
import com.calrato.standardwealth.vo.request.domain.second.ProductInfo;
import com.calrato.standardwealth.vo.request.domain.second.ProductVideo;
import com.calrato.standardwealth.vo.request.domain.second.Rate;
import com.calrato.standardwealth.vo.request.domain.second.attachBean;
import com.calrato.standardwealth.vo.response.GetProductRateBySIDResponse;
import com.calrato.standardwealth.vo.response.ProductInfoResponse;
import com.calrato.standardwealth.vo.response.domain.GetProductRateBySIDResponseParam;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

/**
 *产品详细界面
 */
public class ProductDetailedActivity extends CenterBaseActivity implements
		OnClickListener {
	
	
	/**
	 * Share title; initShare fills it from preferences, not from the response.
	 */
	private  String prodcut_name;		//产品名称
	/**
	 * Share link built by initShare from preferences and registered with ShareUtils.addShare after
	 * each successful load.
	 */
	private  String url;
	private  ImageView right;
	private  Context context;
	
	//商品信息接口返回的结果
	private ProductInfoResponse productInfoResponse;		
	private TextView textP_name;               //产品名称
	private TextView kaifangdate;              //开放日
	private TextView fengbidate;              //封闭日
	private TextView textP_yield;              //预期收益率
	private TextView textP_limitDate;          //投资期限
	private TextView textStartBuy;             //起投金额
	private TextView textHasAppointment;       //可预约金额
	private TextView textProductType;          //风险等级
	private TextView textProductInvest;        //投资方向
	private TextView textFinancialCashType;    //收益结转周期
	private TextView textInComeType;           //利率类型
	private TextView textProductMode;          //开放模式
	private TextView textCashAllotType;        //还款方式
	private TextView textIntroduceDate;        //推介期
	private TextView textFoundDate;            //成立日
	private TextView textTitleView;
	private LinearLayout wutong_attinfo;			//文档
	private LinearLayout fujianxinxill;			//文档
	private FixList mparalistview;	
	/**
	 * Product id from the launching intent; only the list/unlist request sends it, while the info
	 * and rate requests send TaskInfo.sid.
	 */
	private String sid;							//产品id
	/**
	 * Historical yield kept for the floating-yield case, so that setoldlistview can put the same
	 * value in every table row.
	 */
	private String historically_returned;		//历史收益率
	private LinearLayout adddatell,table_linearlayout;
	private TextView pd_show;					//预计收益文案
	//1
	private LinearLayout detail_1;
	private Button product_datailjiabun;
	//2
	private LinearLayout detail_2;
	GestureDetector mDetector;
		
	/**
	 * Section tab entries built by getDataLocation, one map per tab with the keys textVideoText
	 * (title), type (full text), introduction (text cut to 25 characters), AppVediopath, img,
	 * ishide and butt; CreateVideos turns each entry into a FenLeiItem. Nothing in this class
	 * clears the list, so tabs are built only while mark is not 1.
	 */
	private ArrayList<Map<String, Object>> data=new ArrayList<Map<String, Object>>();
	/**
	 * Image entries filled by getImagListMap, skipping empty paths and the literal text null.
	 */
	private ArrayList<Map<String, Object>> imagdata=new ArrayList<Map<String, Object>>();
	private TextView textP_introduce,standardscore;
	private Button btnCallFinancial;               //调用理财专员按钮
	private Button btnAppointment;                 //产品预约按钮
	private TextView recomFirstText;                        //风险等级text 
	private TextView recomSecondText;                       //需求text
	private TextView recomThirdText;                        //需求text
	private MyColumnarView myColumnarView;
	private  Activity mactivity = this;
	/**
	 * Seven chart values, rebuilt on each SUCCESS message: this product's yield first, then six
	 * comparison values in a fixed order.
	 */
	private  List<Float> productRateList=new ArrayList<Float>();
	/**
	 * Latest comparison-yield response. It stays null until the first rate request succeeds, and
	 * while it is null the logged-in booking path does nothing.
	 */
	private  GetProductRateBySIDResponse response; //GetProductRateBySIDResponse
	private  ArrayList<String> mstrHeaderNames;
	final int ONE_PAGE_COLUMN_COUNT = 4;  //一页显示的列数目
	/**
	 * Column widths in pixels appended by setTitleWidth; setGridContent reads only indexes 0 to 2.
	 */
	ArrayList<Integer> m_titleWidths = new ArrayList<Integer>();//列宽
	/**
	 * isShowNone equal to yes hides both bottom panels; product_type chooses which panel shows and
	 * what the list/unlist request does.
	 */
	private  String isShowNone,product_type;
	private String vedio_type = "";
	/**
	 * 0 until the first onStop, then 1 for the rest of the activity's life. With 1, onResume
	 * reloads the data, loadDataToView skips building tabs and attachments again, and the chart is
	 * not refreshed.
	 */
	private int mark = 0;
	/**
	 * Listing flag from the info response: 0 disables booking, 1 lets booking open the appointment
	 * screen, and any other value, including empty, makes the booking path stop without action.
	 */
	private String isUp = "";
	private  String product_timelimit;
	private  String product_timelimit_desc;
	/**
	 * Yield type from the intent; 3 selects the floating historical-yield layout throughout this
	 * class.
	 */
	private  String product_receipts_type ;
	/**
	 * Upper fixed yield without its percent sign; it becomes the chart's first bar when the rate
	 * response has no product yield. It stays empty for floating-yield products.
	 */
	private  String maxYield;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registers this screen in the application-wide activity list before the base class runs
		// its setup.
		SysAppLication.getInstance().addActivity(this, "ProductDetailedActivity");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// Inflates this screen's layout into the base activity's frame; every findViewById call in
		// initView depends on this running first.
		inflateLaout(this, R.layout.activity_detailed,"ProductDetailedActivity");
		
		
		
		
		context=this;
		// The extras are read before initView, because initView chooses the yield caption from
		// product_receipts_type.
		product_receipts_type=getIntent().getStringExtra("product_receipts_type");
		isShowNone=getIntent().getStringExtra("isShowNone");
		product_type=getIntent().getStringExtra("product_type");
		sid=getIntent().getStringExtra("sid");
		initView();
		
		// A visitor with no stored user type who has not yet seen the intro dialog is sent to
		// DialogActivity1; a RESULT_OK for request 1000 then closes this screen in
		// onActivityResult. The page keeps loading in the meantime.
		if (SharedPreferencesOper.getString(context, "userType").equals("") && SharedPreferencesOper.getString(this, "isFirst").equals("")) {
			 Intent intent = new Intent();
			 intent.setClass(context, DialogActivity1.class);
			 intent.putExtra("from", "ProductDetailedActivity");//传递从哪个页面跳转过来的标识
			 startActivityForResult(intent,1000);
		
		}

		// Listed products hide detail_2 and label the button 下架, unlisted ones hide detail_2 and
		// label it 上架, and any other kind hides detail_1 instead; the same strings decide the verb
		// in onClick and the operate type in getSXJsonString.
		if("已上架商品".equals(product_type)){
			product_datailjiabun.setText("下架");
			detail_2.setVisibility(View.GONE);
		}else if("未上架商品".equals(product_type)){
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");
		}else{
			detail_1.setVisibility(View.GONE);
			
		}
		Log.i("TAG", "ProductDetailedActivity>>" + isShowNone) ;
		// yes overrides the choice above and hides both panels.
		if ("yes".equals(isShowNone)) {
			detail_2.setVisibility(View.GONE);
			detail_1.setVisibility(View.GONE);
		}
		// storeId must be set before initData, since getJsonString copies it into the request.
		if(TextUtils.isEmpty(SharedPreferencesOper.getString(mActivity, "storeId"))){
			storeId = "";
		}else{
			storeId = SharedPreferencesOper.getString(mActivity, "storeId");
		}
		initData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result of the intro dialog started in initBody.
		if (requestCode == 1000 && resultCode == RESULT_OK) {
				finish();
		}
		
		// Passes every result to the share library's single sign-on handler for that request code,
		// so share logins started from the share panel can complete; a null handler means the code
		// is not one of its own.
		UMSsoHandler ssoHandler = ShareUtils.mController.getConfig().getSsoHandler(requestCode) ;
		if(ssoHandler != null){
		   ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**初始化控件*/
	private void initView(){
		// The share icon sits in the shared title bar, and its clicks arrive in onClick under
		// R.id.shezhitv.
		LinearLayout  titleBar=(LinearLayout)mActivity.findViewById(R.id.include_titlebar);
		right=(ImageView)titleBar.findViewById(R.id.shezhitv);
		right.setVisibility(View.VISIBLE);
		right.setImageResource(R.drawable.share_button_selector);
		right.setOnClickListener(this);
		
		/**获取控件的id*/
		textP_name = (TextView)findViewById(R.id.textP_name);
		kaifangdate=(TextView) findViewById(R.id.kaifangdate);
		fengbidate=(TextView) findViewById(R.id.fengbidate);
		textP_yield = (TextView)findViewById(R.id.textP_yield);
		textP_limitDate = (TextView)findViewById(R.id.textP_limitDate);
		textStartBuy = (TextView)findViewById(R.id.textStartBuy);
		textHasAppointment = (TextView)findViewById(R.id.textHasAppointment);
		textProductType = (TextView)findViewById(R.id.textProductType);
		standardscore = (TextView)findViewById(R.id.standardscrore);
		detail_1=(LinearLayout) findViewById(R.id.detail_1);
		detail_2=(LinearLayout) findViewById(R.id.detail_2);
		pd_show=(TextView) findViewById(R.id.pd_show);
		product_datailjiabun=(Button) findViewById(R.id.product_datailjiabun);
		product_datailjiabun.setOnClickListener(this);
		
		
		
		
		textProductInvest = (TextView)findViewById(R.id.textProductInvest);
		textFinancialCashType = (TextView)findViewById(R.id.textFinancialCashType);
		textInComeType = (TextView)findViewById(R.id.textInComeType);
		adddatell = (LinearLayout)findViewById(R.id.adddatell);
		textProductMode = (TextView)findViewById(R.id.textProductMode);
		textCashAllotType = (TextView)findViewById(R.id.textCashAllotType);
		textIntroduceDate = (TextView)findViewById(R.id.textIntroduceDate);
		textTitleView=(TextView) findViewById(R.id.textTitleView);
		textFoundDate = (TextView)findViewById(R.id.textFoundDate);
		btnCallFinancial = (Button)findViewById(R.id.btnCallFinancial);
		btnAppointment = (Button)findViewById(R.id.btnAppointment);
		textP_introduce = (TextView)findViewById(R.id.textP_introduce);
		recomFirstText = (TextView)findViewById(R.id.recomFirstText);
		recomSecondText = (TextView)findViewById(R.id.recomSecondText);
		recomThirdText = (TextView)findViewById(R.id.recomThirdText);
		myColumnarView = (MyColumnarView)findViewById(R.id.myColumnarView);
		wutong_attinfo = (LinearLayout)findViewById(R.id.wutong_attinfo);
		fujianxinxill = (LinearLayout)findViewById(R.id.fujianxinxill);
		mparalistview = (FixList)findViewById(R.id.ParaListView);
		table_linearlayout = (LinearLayout)findViewById(R.id.table_linearlayout);

		
		
		
		btnAppointment.setOnClickListener(this);				//产品预约按钮
		btnCallFinancial.setOnClickListener(this);              //调用理财专员按钮
		
		
		
		
		// The title names the store owner when one is stored, otherwise a generic store title is
		// shown.
		String storeName= SharedPreferencesOper.getString(this, "store_ower");
		btnCallFinancial.setText("联系客服");
		if (TextUtils.isEmpty(storeName)) {
		  Utility.setTitle(this, "金融门店");
		}else 
			Utility.setTitle(this, storeName + "的金融门店");
		
		
		// Floating-yield products get the historical-yield caption here; loadDataToView sets the
		// same caption again and then hides adddatell.
		if("3".equals(product_receipts_type)){
			pd_show.setText("历史收益率");
			adddatell.setVisibility(View.VISIBLE);
		}
		 // The self-collection scale text comes from preferences; the response's own value goes to
		 // textProductMode.
		 standardscore.setText(" "+SharedPreferencesOper.getString(context, "textP_seflcollectscale"));
		// Builds a first share link; loadDataToView rebuilds it before registering the share
		// content.
		initShare();
	}
	/**文案*/
	private void initShare() {
		// All four values come from preferences, so the link follows the stored product and store
		// rather than this page's response; the owner name is URI-encoded and the other values are
		// appended as stored.
		prodcut_name = SharedPreferencesOper.getString(context, "productName");
		String id = SharedPreferencesOper.getString(context, "sid");
		String ower = SharedPreferencesOper.getString(context, "store_ower");
		String mobile_number = SharedPreferencesOper.getString(context, "store_mobile");
		url = "http://wx.host.example/productInfo?id="+id+"&ower="+Uri.encode(ower)+"&mobile_number="+mobile_number;
	}
	
	private void initData() {
		 // Without network no request starts and no message is sent, so the page stays empty and
		 // no toast appears.
		 if(CheckNetWork.isNetWork(this)) {
			  HttpRequestAsynTask task = new HttpRequestAsynTask(this){

				@Override
				protected void doPostExecute(String result) {
					// Turns the raw body into one handler message: empty text means a network
					// failure, a parse that gives null means bad data, result code 1 means
					// success, and any other code stores the server message in the static
					// HttpConstants.errorInfo for the FAIL toast.
					Log.i("TAG", "result:"+result);
	                  if("".equals(result)){
	                	  mHandler.sendEmptyMessage(Constants.NET_ERROR);//网络异常
	                  }else{
	                	  // Kept in a field because mHandler and loadDataToView read it after this
	                	  // callback returns.
	                	  productInfoResponse=JsonUtil.readValue(result, ProductInfoResponse.class);
	                	  if(productInfoResponse==null){
							  mHandler.sendEmptyMessage(Constants.DATA_ERROR);//解析异常
						  }else{
							  if("1".equals(productInfoResponse.getResultCode())){
								  mHandler.sendEmptyMessage(Constants.LOAD_DATA);//数据获取成功
							  }else{
								  HttpConstants.errorInfo = productInfoResponse.getErrorMessage();
								  mHandler.sendEmptyMessage(Constants.FAIL);
							  }
						  }
	                  }
				
				}
				  
		  };
		 // The request JSON is appended to the query as is, without the URL encoding that
		 // submitLog applies.
		 Log.e("TAG","http://wx.host.example/api/productInfo?param="+getJsonString());
		 task.execute(new String[]{"http://wx.host.example/api/productInfo?param="+getJsonString()});
		 }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs only after the screen has been stopped once, so the first display is not loaded
		// twice; storeId is read again in case it changed while the user was away.
		if(mark == 1){
			if(TextUtils.isEmpty(SharedPreferencesOper.getString(mActivity, "storeId"))){
				storeId = "";
			}else{
				storeId = SharedPreferencesOper.getString(mActivity, "storeId");
			}
			initData();
		}
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Marks that the page was left, which triggers the reload in onResume and skips the
		// one-time setup in loadDataToView.
		mark = 1;
	}

	/**
	 * Builds the info request from terminal type 3, the pid and uid in preferences, the static
	 * TaskInfo.sid and the current storeId.
	 */
	private String getJsonString() {
		ProductInfoRequest request=new ProductInfoRequest();
		request.setTerminalType("3");
		
		ProductInfoRequestParam params=new ProductInfoRequestParam();
		
		params.setPid(SharedPreferencesOper.getString(mActivity, "pid"));
		params.setSid(TaskInfo.sid);
		params.setStoreId(storeId);
		params.setUserId(SharedPreferencesOper.getString(context,"uid"));
		request.setRequestObject(params);
		
		return JsonUtil.getJson(request);
	}
	
	/**获取预期收益率数据*/
	private void getProductRateBySID() {
		// Routes the result the same way as initData, but success sends SUCCESS, which fills the
		// chart; the second constructor argument is passed through to HttpRequestAsynTask.
		if(CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this,true){
				@Override
				protected void doPostExecute(String result) {						
					  Log.i("TAG", "result:"+result);
		                  if("".equals(result)){
		                	  mHandler.sendEmptyMessage(Constants.NET_ERROR);//网络异常
		                  }else{
		                	  response=JsonUtil.readValue(result, GetProductRateBySIDResponse.class);
		                	  if(response==null){
								  mHandler.sendEmptyMessage(Constants.DATA_ERROR);//解析异常
							  }else{
								  if("1".equals(response.getResultCode())){
									  mHandler.sendEmptyMessage(Constants.SUCCESS);//数据获取成功
								  }else{
									  HttpConstants.errorInfo = response.getErrorMessage();
									  mHandler.sendEmptyMessage(Constants.FAIL);
								  }
							  }
		                  }
					
				}};
			task.execute(new String[]{"http://wx.host.example/api/getProductRateBySID?param="+getProductRateBySIDString()});
		}
		
	}	
                                               
	/**
	 * Only the product id from TaskInfo.sid goes into this request.
	 */
	private String getProductRateBySIDString() {
		GetProductRateBySIDRequest request=new GetProductRateBySIDRequest();
		 request.setTerminalType("3");
		GetProductRateBySIDRequestParam param=new GetProductRateBySIDRequestParam();
		param.setSid(TaskInfo.sid);
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}
	
	/**提交日志*/
	private void submitLog(){
		// Reports a visit to the current product; success sends no message, so only failures reach
		// mHandler.
		if(CheckNetWork.isNetWork(this)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(this){
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						ResponseCommonHead responseCommonHead=JsonUtil.readValue(result, ProductInfoResponse.class);
						if(responseCommonHead == null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							if("1".equals(responseCommonHead.getResultCode())){
								
							}else{
								HttpConstants.errorInfo = productInfoResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			String str = null;
	    	try {
				// The JSON is URL-encoded as UTF-8 before it goes into the query; every Java
				// platform supports UTF-8, so the catch branch is not reached in practice.
				str = URLEncoder.encode(getLogJsonString(),"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			task.execute("http://wx.host.example/api/productVisitLog?param="+str);
			  
		}
	}
	
	/**
	 * Uses the static TaskInfo uid, id and product name, so loadDataToView must have set
	 * TaskInfo.productName first for the message to name the product.
	 */
	private String getLogJsonString() {
		ProductLogRequest request = new ProductLogRequest();
		request.setTerminalType("3");
		ProductLogRequestParam param = new ProductLogRequestParam();
		param.setUserId(TaskInfo.uid);
		param.setProductid(TaskInfo.sid);
		param.setContent("用户访问了" + TaskInfo.productName + "产品");
		
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}
	
	/**将数据显示到页面上*/
	private void loadDataToView() {
		// The body runs only when a response and its payload are present; every view below is
		// filled from that payload.
		if(productInfoResponse!=null){
			  ProductInfo productInfo=productInfoResponse.getResponseObject();
			  if(productInfo!=null){
				  //期限
				  product_timelimit=productInfo.getProduct_timelimit();
				  //期限单位
				  product_timelimit_desc=productInfo.getProduct_timelimit_desc();
				  
				//期限类显示
				  textP_name.setText(productInfo.getProduct_shortname().trim());
				  String min="";
				  String max="";
				  String str="";
				  // Two yield layouts: type 3 shows one historical yield plus the open and close
				  // dates, and any other type shows a fixed yield or range built from min and max.
				  if("3".equals(product_receipts_type)){//判断是否是浮动收益
					  textP_yield.setText(productInfo.getHistorically_returned()+"%");
					  historically_returned=productInfo.getHistorically_returned();
					  pd_show.setText("历史收益率");
					  adddatell.setVisibility(View.INVISIBLE);
					  kaifangdate.setText(productInfo.getOpenDate());
					  fengbidate.setText(productInfo.getCloseDate());
					  str="浮动收益:"+productInfo.getHistorically_returned()+"%";
					  // An empty historical yield shows -- and hides the chart, the table and the
					  // chart title.
					  if(TextUtils.isEmpty(productInfo.getHistorically_returned())){
						  textP_yield.setText("--");
						  myColumnarView.setVisibility(View.GONE);
						  table_linearlayout.setVisibility(View.GONE);
						  textTitleView.setVisibility(View.GONE);
					  }
				  }else{
					   // Both bounds lose their percent sign so they can be compared and given one
					   // suffix again; a null min becomes empty.
					   min=productInfo.getMin_customers_revenuesrate()==null?"":productInfo.getMin_customers_revenuesrate().replace("%", "");
					   max=productInfo.getMax_customers_revenuesrate().replace("%", "");
					  
					  // Example: min 6.5% and max 8% reach the last branch, which shows 6.5~8%
					  // with the share text 预期收益率:6.5~8%, while min 8% and max 8% show 8% once.
					  // When both are empty the first branch matches, and the check below then
					  // replaces its text with --.
					  if(min.equals(max)){
						  textP_yield.setText(max+"%");
						  str="固定收益:"+max+"%";
					  }else if(TextUtils.isEmpty(max)&&!TextUtils.isEmpty(min)){
						   textP_yield.setText(min+"%");
						   str="固定收益:"+min+"%";
					  }else if(!TextUtils.isEmpty(max)&&TextUtils.isEmpty(min)){
						  textP_yield.setText(max+"%");
						  str="固定收益:"+max+"%";
					  }else{
						  textP_yield.setText(min+"~"+max+"%");
						  str="预期收益率:"+min+"~"+max+"%";
					  }
					  
					  // With no yield at all, the chart, the table, the section list view and the
					  // chart title are hidden.
					  if(TextUtils.isEmpty(min)&&TextUtils.isEmpty(max)){
						  textP_yield.setText("--");
						  myColumnarView.setVisibility(View.GONE);
						  table_linearlayout.setVisibility(View.GONE);
						  mparalistview.setVisibility(View.GONE);
						  textTitleView.setVisibility(View.GONE);
					  }
					
				  }
				 
				  // Kept as the chart's fallback first bar in mHandler.
				  maxYield = max;
				  myColumnarView.invalidate();
				  
				  
				  // These statics pass product details to other screens; product_startbuy drops
				  // the 万 unit to keep only the number, and onDestroy clears rates again.
				  TaskInfo.max_customers_revenuesrate = max;
				  TaskInfo.min_customers_revenuesrate = min;
				  TaskInfo.productName = productInfo.getProduct_shortname();
				  TaskInfo.product_startbuy = productInfo.getProduct_startbuy().replace("万", "");
				  TaskInfo.limitDate = productInfo.getProduct_timelimit_desc();
				  TaskInfo.rates = productInfo.getRate();
				  
				  
				
				  
				  // The period shows the number followed by its unit, so 12 and 月 give 12月.
				  textP_limitDate.setText(productInfo.getProduct_timelimit()+productInfo.getProduct_timelimit_desc());
				  textStartBuy.setText(productInfo.getProduct_startbuy());
				  textHasAppointment.setText(productInfo.getCan_appoint_amount());
				  textProductType.setText(" "+productInfo.getProduct_type_sub());
				  textProductInvest.setText(" "+productInfo.getProduct_invest());
				  textFinancialCashType.setText(" "+productInfo.getMoney_type());
				  textInComeType.setText(" "+productInfo.getProduct_receiptstype());
				  textProductMode.setText(" "+productInfo.getProduct_seflcollectscale());
				  textCashAllotType.setText(" "+productInfo.getProduct_receiptallocationtype_desc());
				  textIntroduceDate.setText(" "+productInfo.getProduct_promotionstartdate());
				  textFoundDate.setText(" "+productInfo.getProduct_promotionenddate());
				  PageLoader pageloader = new PageLoader(ProductDetailedActivity.this);
				  //获取商品图片
				  productInfo.getImage();
				  // recomFirstText shows the first and second recommendation labels together;
				  // recomSecondText and recomThirdText are not filled here.
				  recomFirstText.setText(productInfo.getRecomFirst()+" "+productInfo.getRecomSecond());
				  List<Rate> ratelist=productInfo.getRate();
				  // The rate table is built only when the response has at least one rate row. It
				  // must come after textP_yield is set, because setGridContent hides the table
				  // when that text is --.
				  if(ratelist!=null){
					  if(ratelist.size()>0){
						  setoldlistview(ratelist);
					  }
				  }
				  
				  
				  // Rebuilds the share link and registers the title, yield text and link with the
				  // share helper before the user can open the share panel.
				  initShare();
				  ShareUtils.addShare(this, prodcut_name, str, url);
				  
				  // Tabs and attachment rows are appended, never replaced, so they are built only
				  // on the first load; a reload after onStop leaves them as they are.
				  if(mark != 1){
					  addInfoTabs(productInfo);
					  List<attachBean> attachment = productInfo.getAttachment();
					  if(attachment != null){
						  getFuJian(attachment);
					  }else{
						  // A null attachment list hides both the attachment header and its
						  // container.
						  fujianxinxill.setVisibility(View.GONE);
						  wutong_attinfo.setVisibility(View.GONE);
					  }
					  CreateVideos();
				  }
				  
			  }
		  }
	}
	private LinearLayout Videos_layout;
	/**创建附件*/
	private void getFuJian(List<attachBean> attachment){
		// Builds one row per attachment only while the container is still empty, so a repeated
		// call adds nothing; each row's button keeps its own download state.
		if(wutong_attinfo.getChildCount()<=0){
			for (int i = 0; i <attachment.size(); i++) {
				final attachBean attchmentBean = attachment.get(i);
				View attchView=LayoutInflater.from(context).inflate(R.layout.wutong_attachment_item, null);
				TextView titleView= (TextView) attchView.findViewById(R.id.wutongatt_name);
				
				
				final TextView wutongatt_savepath= (TextView) attchView.findViewById(R.id.wutongatt_savepath);
				final Button downloadBtn= (Button) attchView.findViewById(R.id.wutongatt_download);
				// The tag tracks the download state: "" initially, "loading" while fetching, and
				// "open" once finished. A failed download resets the tag to "".
				downloadBtn.setTag("");
				downloadBtn.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// A tap during a download is ignored, a tap after a finished download
						// opens the saved file through the path held in the hidden savepath view,
						// and any other tap, including one after a failure, starts a new download.
						if(downloadBtn.getText().equals("下载")&&downloadBtn.getTag().equals("loading")){
							//正在下载，不做处理
						}else if(downloadBtn.getText().equals("打开")&&downloadBtn.getTag().equals("open")){
							startActivity(OpenfileFunction.openFile(wutongatt_savepath.getText().toString()));	
						}else{
							downloadBtn.setTag("loading");
							//文件下载 
							DownLoadAttachmentUtil downLoadAttachmentUtil = new DownLoadAttachmentUtil(context, attchmentBean.getAttachname(), new DownLoadAttachmentListener() {
								
								@Override
								public void downloadlistener(boolean isfinshed,String filePath) {
									// The listener updates the views of this row only; on failure
									// just the tag resets, so the button keeps the text 下载 and the
									// next tap retries.
									if(isfinshed){
										ShowMessage.displayToast(context, "下载完成，请点击打开");
										downloadBtn.setText("打开");
										downloadBtn.setTag("open");
										wutongatt_savepath.setText(filePath);
									}else{
										ShowMessage.displayToast(context, "下载失败！");
										downloadBtn.setTag("");
									}
								}

								@Override
								public void downloadProgresslistener(Integer progress) {
								}
							});
							// The attachment path is the download source, and the attachment name
							// was handed to the downloader when it was created.
							downLoadAttachmentUtil.execute(attchmentBean.getAttachpath());
						}
					}
				});
				titleView.setText(attchmentBean.getAttachname());
				
				wutong_attinfo.addView(attchView);
			}
			// An empty list adds no rows and hides the attachment header and container.
			if(attachment.size() == 0){
				fujianxinxill.setVisibility(View.GONE);
				wutong_attinfo.setVisibility(View.GONE);
			}
		}
	}
	/**产品信息类型获取*/
	private  void getListMap(List<ProductVideo> productVideos,ProductInfo productInfo){
		
		// Builds one tab entry per video, with the video's own type description as the title and
		// getType for the body. Text longer than 25 characters is cut to its first 25 followed by
		// a run of dots and gets ishide 0; shorter text is kept whole with ishide 1. For example,
		// a 30-character body keeps its first 25 characters.
		for(ProductVideo productVideo:productVideos){
			Map<String,Object> map=new HashMap<String, Object>();
			map.put("textVideoText", productVideo.getVedio_type_desc());
	        map.put("AppVediopath", productVideo.getVediopath());
	        map.put("img", "");
	        //产品信息类型
	        String type=getType(productVideo.getVedio_type(),productInfo);
	        map.put("type",type );
	        if(type.length()>25){
	        	map.put("introduction", type.substring(0, 25)+"......");
		        map.put("ishide", "0");
	        }else{
	        	map.put("introduction",type);
	        	map.put("ishide", "1");
	        }
	        map.put("butt", "0");
			data.add(map);
		}
		// Shows the introduction view once the entries are added.
		textP_introduce.setVisibility(View.VISIBLE);
	} 
	private  String getType(String type,ProductInfo productInfo){
		// Maps the video type codes 1 to 8 to the matching text of the product; any other code,
		// including null, gives an empty string.
		if("1".equals(type)){				
			//融资方介绍
			 return productInfo.getFinancingcompanyintroduction();
		}else if("2".equals(type)){
		    //产品介绍
			return productInfo.getProductintroduction();
		}else if("3".equals(type)){
		   //项目介绍
			return productInfo.getProjectintroduction();
		}else if("4".equals(type)){
		   //抵押物介绍			
			return productInfo.getMortgageintroduction();
		}else if("5".equals(type)){
		   //承销方式
			return productInfo.getUnderwritingmode();
		}else if("6".equals(type)){
		   //还款来源			
				return  productInfo.getRepaymentres();
		}else if("7".equals(type)){
			//管理方信息
			return productInfo.getManagercompanyintroduction();
		}else if("8".equals(type)){
			//其他信息
			return productInfo.getOtherremark();
		}else{
			return "";
		}
		
	}
	
	/**
	 * Adds one tab per non-empty text section in a fixed order: product intro, review, repayment
	 * source, financing party, project, risk control, manager and other. Each call passes the type
	 * code a video must carry to be attached to that tab, and the returned string is always empty.
	 */
	private  String addInfoTabs(ProductInfo productInfo){
		List<ProductVideo> productVideos=productInfo.getVedio();
		//根据value取视频集合中的信息
		//判断是否有产品信息
		  if(!productInfo.getProductintroduction().trim().equals("")){
		    getDataLocation(productVideos,"2",productInfo.getProductintroduction(),"产品介绍");
		  }
		  
		// 判断是否有产品点评
		  if(!productInfo.getProduct_review().trim().equals("")){
			  getDataLocation(productVideos,"6",productInfo.getProduct_review(),"产品点评");
		  }
		  
			//判断是否有还款来源
		  if(!productInfo.getRepaymentres().trim().equals("")){
			  getDataLocation(productVideos,"9",productInfo.getRepaymentres(),"还款来源");
		  }
		  
		// 判断是否有融资方介绍
		  if(!productInfo.getFinancingcompanyintroduction().trim().equals("")){
			  getDataLocation(productVideos,"1",productInfo.getFinancingcompanyintroduction(),"融资方介绍");
		  }
		  
		  // 判断是否有项目介绍
		  if(!productInfo.getProjectintroduction().trim().equals("")){
			  getDataLocation(productVideos,"3",productInfo.getProjectintroduction(),"项目介绍");
		  }
		  
		  //判断是否是风控措施
		
		  if(!productInfo.getProductDangerMethod().trim().equals("")){
			  getDataLocation(productVideos,"4",productInfo.getProductDangerMethod(),"风控措施");
		  }
		  
		  //判断是否有管理方信息
		  if(!productInfo.getManagercompanyintroduction().trim().equals("")){
			  getDataLocation(productVideos,"7",productInfo.getManagercompanyintroduction(),"管理方信息");
		  }
		  
		  // 判断是否有其它信息
		  if(!productInfo.getOtherremark().trim().equals("")){
			  getDataLocation(productVideos,"8",productInfo.getOtherremark(),"其他信息");
		  }   
		
		return "";
	}
	
	/**
	 * 将视频类型换成相应的展示地
	 * 不致于会出现有的展示出来 有的无法展示
	 * */
	private void getDataLocation(List<ProductVideo> productVideos,String type,String Content,String title){
		// Adds at least one entry to data for the section. With no videos it adds one entry with
		// an empty video path. Otherwise each video whose type equals the code fills the same map
		// object with its path and adds it again, so several matches add that one map several
		// times, holding the last path; when nothing matches, an entry with an empty path is
		// added.
		boolean matched=false;
		Map<String,Object> map=new HashMap<String, Object>();
		if(productVideos.size()>0){
			for(int i=0;i<productVideos.size();i++){
				ProductVideo productVideo = productVideos.get(i);
				if(productVideo.getVedio_type().equals(type)){
					map.put("textVideoText", title);
			        map.put("AppVediopath", productVideo.getVediopath());
			        map.put("img", "");
			        map.put("type",Content );
			        if(Content.length()>25){
			        	map.put("introduction", Content.substring(0, 25)+"......");
				        map.put("ishide", "0");
			        }else{
			        	map.put("introduction",Content);
			        	map.put("ishide", "1");
			        }
			        map.put("butt", "0");
					data.add(map);
					matched=true;
				}
			}
		}else{
			map.put("textVideoText", title);
	        map.put("AppVediopath", "");
	        map.put("img", "");
	        map.put("type",Content );
	        if(Content.length()>25){
	        	map.put("introduction", Content.substring(0, 25)+"......");
		        map.put("ishide", "0");
	        }else{
	        	map.put("introduction",Content);
	        	map.put("ishide", "1");
	        }
	        map.put("butt", "0");
			data.add(map);
			matched=true;
		}
		if(!matched){
			map.put("textVideoText", title);
	        map.put("AppVediopath", "");
	        map.put("img", "");
	        map.put("type",Content );
	        if(Content.length()>25){
	        	map.put("introduction", Content.substring(0, 25)+"......");
		        map.put("ishide", "0");
	        }else{
	        	map.put("introduction",Content);
	        	map.put("ishide", "1");
	        }
	        map.put("butt", "0");
			data.add(map);
		}
		
	}
	
	/**
	 * Adds one FenLeiItem per entry in data, with the first shown expanded and the rest collapsed.
	 */
	private  void CreateVideos(){
		Videos_layout = (LinearLayout)findViewById(R.id.Videos_layout);
		
		for(int i=0;i<data.size();i++){
			Map<String, Object> datamap=data.get(i);
			FenLeiItem item = new FenLeiItem(this);
			item.setData(datamap.get("textVideoText").toString(), datamap.get("type").toString());
			if(i == 0){
				item.setVisibilityText(1);
			}else{
				item.setVisibilityText(0);
			}
			Videos_layout.addView(item);
		}
		
		// Tapping a tab collapses all tabs, expands the tapped one and hides the attachment list,
		// so only one section is open at a time.
		if(Videos_layout.getChildCount() > 0){
			for (int j = 0; j < Videos_layout.getChildCount(); j++) {
				final FenLeiItem item = (FenLeiItem) Videos_layout.getChildAt(j);
				item.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						for (int k = 0; k < Videos_layout.getChildCount(); k++) {
							FenLeiItem item1 = (FenLeiItem) Videos_layout.getChildAt(k);
							item1.setVisibilityText(0);
						}
						item.setVisibilityText(1);
						wutong_attinfo.setVisibility(View.GONE);
					}
				});
			}
		}
		// Tapping the attachment header shows the attachment list and collapses every tab, the
		// reverse of a tab tap.
		fujianxinxill.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				wutong_attinfo.setVisibility(View.VISIBLE);
				for (int k = 0; k < Videos_layout.getChildCount(); k++) {
					FenLeiItem item1 = (FenLeiItem) Videos_layout.getChildAt(k);
					item1.setVisibilityText(0);
				}
			}
		});
	}
	/**商品图片类型获取*/
	private void getImagListMap(List<ProductImage> productImage){
		// Keeps only images whose path is neither empty nor the literal text null; each kept map
		// holds the path, the type description and the type.
		for(ProductImage Imagedata:productImage){
			  Map<String,Object> map=new HashMap<String, Object>();
			  String imgurl = Imagedata.getImgpath();
			  if(!imgurl.equals("") && !imgurl.equals("null")){
				  map.put("img",imgurl);
				  map.put("img_type_desc", Imagedata.getImg_type_desc());
				  map.put("img_type", Imagedata.getImg_type());
			  imagdata.add(map);
			  }
		}
	}
	
	
	/**
	 * Created with the activity on its main thread, so the request callbacks update views only
	 * through these messages.
	 */
	private  Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case Constants.NET_ERROR:
				ShowMessage.displayToast(ProductDetailedActivity.this, "网络异常请检测网络!");
				break;
			case Constants.LOAD_DATA:
				//先获取产品预期收益率
				if(TextUtils.isEmpty(productInfoResponse.getResponseObject().getIsUp())){
					isUp = "";
				}else{
					isUp = productInfoResponse.getResponseObject().getIsUp();
					if(isUp.equals("0")){
						btnAppointment.setText("已下架");//下架
						btnAppointment.setClickable(false);
					}
				}
				
				// The rate request is asynchronous, so its SUCCESS message comes after
				// loadDataToView has set maxYield, which the chart may need as a fallback.
				getProductRateBySID();
				loadDataToView();
				// 不中断，继续按已有的收益率数据刷新图表
			case Constants.SUCCESS:
				// Reached both by SUCCESS and by falling through from LOAD_DATA. On the first load
				// response is still null, so nothing is drawn until SUCCESS arrives; on later
				// loads the previous response is reused.
				if(response != null){
					GetProductRateBySIDResponseParam responseParam = response.getResponseObject();
					if(responseParam!=null){
						productRateList.clear();//清空集合中的数据
						// A missing or empty product yield falls back to maxYield, which is empty
						// for floating-yield products.
						if(!"".equals(responseParam.getProductYield()) && responseParam.getProductYield() != null){
							productRateList.add(CommonFunction.getFloatByString(responseParam.getProductYield()));
						}else{
							productRateList.add(CommonFunction.getFloatByString(maxYield));
						}
						
						productRateList.add(CommonFunction.getFloatByString(responseParam.getTypeProducts()));
						productRateList.add(CommonFunction.getFloatByString(responseParam.getPeriodProducts()));
						productRateList.add(CommonFunction.getFloatByString(responseParam.getInvestmentDirecton()));
						productRateList.add(CommonFunction.getFloatByString(responseParam.getMonetyFund()));
						productRateList.add(CommonFunction.getFloatByString(responseParam.getOneYearDeposit()));
						productRateList.add(CommonFunction.getFloatByString(responseParam.getCPI()));
						
						// The chart is set only before the first onStop; later SUCCESS messages
						// rebuild productRateList but leave the drawn chart unchanged.
						if(mark == 0){
							myColumnarView.setShowDatas(productRateList);
							// The top of the Y axis is the largest of the seven values.
							myColumnarView.setMaxY(CommonFunction.getMaxValue(productRateList));
							myColumnarView.setBBut(35,true);
							myColumnarView.invalidate();
						}
					}
				}
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(ProductDetailedActivity.this, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(ProductDetailedActivity.this, "提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCallFinancial://调用理财专员
			  Utility.callPhone(this, "4001234567");
			break;
		case R.id.product_datailjiabun:
			// The verb in the confirm message follows product_type and is empty for other kinds.
			String sts;
			if("已上架商品".equals(product_type)){
				sts="下架";
			}else if("未上架商品".equals(product_type)){
				sts="上架";
			}else{
				sts="";
			}
			
			Dialog dialog = new AlertDialog.Builder(this)
			.setTitle("提示")
			.setMessage("确定"+sts+"吗?")
			.setNegativeButton("取消",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.setPositiveButton("确定",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					initXSData();
				}
			})
			.create();
			// The dialog closes only through its two buttons, and only 确定 sends the list/unlist
			// request.
			dialog.setCancelable(false);
			dialog.show();
			break;
			
		case R.id.btnAppointment://预约
			// No stored user type counts as not logged in: LoginAty opens with flags that make it
			// finish after login.
			if(SharedPreferencesOper.getString(context, "userType") == null || "".equals(SharedPreferencesOper.getString(context, "userType"))){
				//当前未登陆
				Intent intent = new Intent();
				intent.setClass(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				startActivity(intent);
			}else{
				//当前已登录
				 if(SharedPreferencesOper.getString(context, "istest").equals("0")){
					 final Dialog d = new Dialog(context, R.style.Dialog);  
				      d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      d.setContentView(R.layout.dialog_istest);
				      Button no  = (Button) d.findViewById(R.id.bt_no);  
				      Button ok  = (Button) d.findViewById(R.id.bt_ok);
				      TextView view = (TextView) d.findViewById(R.id.zhongjian);
				   
				      ok.setOnClickListener(new OnClickListener() {
				      	
				      	@Override
				      	public void onClick(View v) {
				      		
				      		d.dismiss();
				      		Intent intent=new Intent(context, QuestionnaireActivity.class);
								context.startActivity(intent);
						}
					});

				      no.setOnClickListener(new OnClickListener() {
				      	
				      	@Override
				      	public void onClick(View v) {
				      		d.dismiss();
						}
					});

				      d.show();
				 }else{
					 // Booking waits for the rate response; while response is null the tap does
					 // nothing. The product's risk label itself is read from productInfoResponse.
					 if(response != null){
						 String RecomFirststr = productInfoResponse.getResponseObject().getRecomFirst()+"";
						 // Maps the product's risk label to its code from 1 to 5, which is compared
						 // with the user's stored test result below.
						 int RecomFirst=0;
						 if(RecomFirststr.equals("风险低")){
							 RecomFirst=1; 
						 }
						 else if(RecomFirststr.equals("风险高")){
							 RecomFirst=2;
						 }
						 else if(RecomFirststr.equals("风险中")){
							 RecomFirst=3;
						 }
						 else if(RecomFirststr.equals("风险极低")){
							 RecomFirst=4;
						 }
						 else if(RecomFirststr.equals("风险极高")){
							 RecomFirst=5;
						 }
						 // myrecom is the name of the user's risk profile for the warning text,
						 // chosen from the stored test result 1 to 5; other values leave it empty.
						 String myrecom="";
						 if (SharedPreferencesOper.getString(context, "istestinfo").equals("1")) {
								myrecom = "成长型";
							}
							else if (SharedPreferencesOper.getString(context, "istestinfo").equals("2")) {
								myrecom = "平衡型";
							}
							else if (SharedPreferencesOper.getString(context, "istestinfo").equals("3")) {
								myrecom = "稳健型";
							}
							else if (SharedPreferencesOper.getString(context, "istestinfo").equals("4")) {
								myrecom = "进取型";
							}
							else if (SharedPreferencesOper.getString(context, "istestinfo").equals("5")) {
								myrecom = "保守型";
							}
						 // Example of the check below: stored result 2 sits at place 2; a product
						 // labelled 风险中 has code 3 at place 2, so 2 < 2 is false and booking goes
						 // on directly, while 风险高 has code 2 at place 3, so 2 < 3 shows the
						 // warning. A stored result outside 1 to 5 gives place -1, which is lower
						 // than the place of any recognised label.
						 Log.v("8888888---", RecomFirststr+"//"+RecomFirst+"//"+SharedPreferencesOper.getString(context, "istestinfo"));
						 // Neither code is ordered: by place, the user's qLevel runs from 5 (保守型)
						 // through 3, 2, 1 to 4 (进取型), and the product's from 4 (风险极低) through
						 // 1, 3, 2 to 5 (风险极高). The warning dialog appears when the user's place is
						 // lower than the product's. An unrecognised product label keeps code 0, so no
						 // warning is shown for it.
						 if (Arrays.asList("5", "3", "2", "1", "4").indexOf(SharedPreferencesOper.getString(context, "istestinfo")) < Arrays.asList(4, 1, 3, 2, 5).indexOf(RecomFirst)) {
							//风险等级不匹配时弹框提示，点击确定后再判断isup
								final Dialog d = new Dialog(context, R.style.Dialog);  
								  d.requestWindowFeature(Window.FEATURE_NO_TITLE);
								  d.setContentView(R.layout.dialog_istest);
								  TextView msg = (TextView) d.findViewById(R.id.alert_msg); 
								  TextView title = (TextView) d.findViewById(R.id.alert_title); 
								  TextView view = (TextView) d.findViewById(R.id.zhongjian); 
								  Button no  = (Button) d.findViewById(R.id.bt_no);  
								  Button ok  = (Button) d.findViewById(R.id.bt_ok);
								  title.setText("提示");
								  msg.setText("您的风险等级为"+myrecom+"，风险承受能力与"+productInfoResponse.getResponseObject().getRecomFirst()+"风险等级不匹配，是否确认购买!");
								  ok.setOnClickListener(new OnClickListener() {
							      	
							      	@Override
							      	public void onClick(View v) {
							      		
							      		d.dismiss();
							      		//点击确定之后操作
							      		 String usertype = SharedPreferencesOper.getString(context, "userType");
										if(usertype.equals("")){
											//游客模式
											Intent intent = new Intent();
									        intent.setClass(context, LoginAty.class);
									        intent.putExtra("isLoginFinish",true);
									        startActivity(intent);
								       	}else{
								       		// isUp 0 disables the button instead of opening the
								       		// form; 1 opens ProductAppointmentAty with the period
								       		// as number plus unit and with the unit alone; other
								       		// values do nothing.
								       		if(isUp.equals("0")){
								       			btnAppointment.setText("已下架");//下架
												btnAppointment.setClickable(false);
									        }else if(isUp.equals("1")){
									          //会员模式
									       	   Intent intent = new Intent(ProductDetailedActivity.this, ProductAppointmentAty.class);
										       intent.putExtra("product_timelimit", product_timelimit+""+product_timelimit_desc);//期限
										       intent.putExtra("product_timelimit_desc", product_timelimit_desc);
										       startActivity(intent);
									        }
								       	}
										 
									}
								});

								  no.setOnClickListener(new OnClickListener() {
							      	
							      	@Override
							      	public void onClick(View v) {
							      		d.dismiss();
							      	
									}
								});

								  d.show();
						}
					 	else{
					 		// Same flow as the warning dialog's OK button, run directly when no
					 		// warning is needed.
					 		String usertype = SharedPreferencesOper.getString(context, "userType");
							if(usertype.equals("")){
								//游客模式
								Intent intent = new Intent();
						        intent.setClass(context, LoginAty.class);
						        intent.putExtra("isLoginFinish",true);
						        startActivity(intent);
					       	}else{
					       		if(isUp.equals("0")){
					       			btnAppointment.setText("已下架");//下架
									btnAppointment.setClickable(false);
						        }else if(isUp.equals("1")){
						          //会员模式
						       	   Intent intent = new Intent(this, ProductAppointmentAty.class);
							       intent.putExtra("product_timelimit", product_timelimit+""+product_timelimit_desc);//期限
							       intent.putExtra("product_timelimit_desc", product_timelimit_desc);
							       startActivity(intent);
						        }
					       	}
					 	}
					 	
					}
				  }
				
			}
			
			break;
		case R.id.shezhitv:
			 // Removes five platforms from the shared controller's list before opening the share
			 // panel.
			 ShareUtils.mController.getConfig().removePlatform(SHARE_MEDIA.RENREN,SHARE_MEDIA.DOUBAN, SHARE_MEDIA.FACEBOOK,SHARE_MEDIA.QZONE,SHARE_MEDIA.TENCENT) ;
			 ShareUtils.mController.openShare((Activity) context,false);
			break;
		default:
			break;
		}
	}
	private void addWXPlatform() {
	}
	
	private String storeId = "";
	/**
	 * Sends the list/unlist request; its result goes to mSXHandler with the same routing as the
	 * info request, and success closes the screen.
	 */
	private void initXSData() {
		if(CheckNetWork.isNetWork(context)) {
			 
			HttpRequestAsynTask task = new HttpRequestAsynTask(context){

				@Override
				protected void doPostExecute(String result) {
					if("".equals(result)){
						mSXHandler.sendEmptyMessage(Constants.NET_ERROR);//网络异常
					}else{
						// Only the common head fields are parsed from the reply.
						responseCommonHead=JsonUtil.readValue(result, ResponseCommonHead.class);
						  if(responseCommonHead==null){
							  mSXHandler.sendEmptyMessage(Constants.DATA_ERROR);//解析异常
						  }else{
							  if("1".equals(responseCommonHead.getResultCode())){
								  mSXHandler.sendEmptyMessage(Constants.LOAD_DATA);//数据获取成功
							  }else{
								  HttpConstants.errorInfo = responseCommonHead.getErrorMessage();
								  mSXHandler.sendEmptyMessage(Constants.FAIL);
							  }
						  }
					}
				}
				
			};
			task.execute(new String[]{"https://wx.host.example/api/productUpOrDown?param="+getSXJsonString()});
	    
		}
		
		
	}
	private String getSXJsonString() {
		List<ProductBean> productIds = new ArrayList<ProductBean>();
		ProductRequest request = new ProductRequest();
		request.setTerminalType("3");
		ProductRequestModel model = new ProductRequestModel();
		// Listed products send operate type 2 and unlisted ones 1, matching the 下架 and 上架 buttons;
		// other kinds send an empty type.
		if("已上架商品".equals(product_type)){
			model.setOperateType("2");
		}else if("未上架商品".equals(product_type)){
			model.setOperateType("1");
		}else{
			model.setOperateType("");
		}
		
		// The store comes from preferences and the product id from the intent's sid, sent as a
		// one-item list with empty names.
		model.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		ProductBean bean = new ProductBean();
		bean.setProductId(sid);
		bean.setProductName("");
		bean.setProductShortName("");
		productIds.add(bean);
		model.setProductIds(productIds);
		request.setRequestObject(model);
		return JsonUtil.getJson(request);
	}
	
	private Handler mSXHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.LOAD_DATA:
				// Shows the toast for the operation just done, then every success finishes this
				// screen.
				if("已上架商品".equals(product_type)){
					ShowMessage.displayToast(context, "下架成功!");
				}else if("未上架商品".equals(product_type)){
					ShowMessage.displayToast(context, "上架成功!");
				}
				
				
				finish();
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Last parsed list/unlist reply, written by the callback in initXSData.
	 */
	private    ResponseCommonHead responseCommonHead;
    
    
    
	/**表格*/
	
	void setoldlistview(List<Rate> rateList){
		// Builds one row of three strings per rate: amount range, period with the product's unit,
		// and yield. Floating-yield products show the same historical yield in every row instead
		// of each rate's own value.
		ArrayList<List<String>> alldata=new ArrayList<List<String>>();
		String[] strHeaderNames=null;
		if("3".equals(product_receipts_type)){
			strHeaderNames= new String[]{"认购金额(万元)","投资期限","历史收益率"};
		}else{
			strHeaderNames= new String[]{"认购金额(万元)","投资期限","预期收益率"};
		}
		
		for (int i = 0; i < rateList.size(); i++) {
			List<String> line=new ArrayList<String>();
			Rate rate=rateList.get(i);
			line.add(rate.getSubscriptionamountstart()+"(含)-"+rate.getSubscriptionamountend()+"(不含)");
			line.add(rate.getInvestment_timelimit()+product_timelimit_desc);
			if("3".equals(product_receipts_type)){
				line.add(historically_returned+ "%");
			}else{  
				line.add(rate.getCustomers_revenuesrate()+ "%");
			}
			alldata.add(line);
		}
		// The usable width less 46 pixels is split into four units, and the columns take 1.5, 1.25
		// and 1.25 of them. Example: 1080 pixels give (1080 - 46) / 4 = 258, so the columns are
		// 387, 322 and 322.
		int width = (getWindowManager().getDefaultDisplay().getWidth()-46)/4;
		int[] titleWidths=new int[]{(int)(width*1.5), width/4+width,width/4+width};
		// Widths must be stored before setGridContent, which reads them by index.
		setTitleWidth(titleWidths);
		setGridHeader(strHeaderNames, titleWidths);
		// Rows are set only when there is at least one; the header is always shown.
		if(alldata.size()>0){
			setGridContent(alldata);
		}
		
	}
	/**设置表格中各列的宽 */
	public void setTitleWidth(int[] titleWidths){
		// Appends without clearing, so a second call of setoldlistview adds three more widths that
		// setGridContent does not read.
		for (int iIndex = 0; iIndex < titleWidths.length; iIndex++) {
			m_titleWidths.add(titleWidths[iIndex]);
		}
	}
	
	/**设置表格头部并显示在界面上 */
	public void setGridHeader(String[] titleNames, int[] titleWidths){
		// The header names are kept in mstrHeaderNames, and the header row is rebuilt from scratch
		// each time.
		mstrHeaderNames = new ArrayList<String>();
		for (int index = 0; index < titleNames.length; index++) {
			mstrHeaderNames.add(titleNames[index]);
		}
		LinearLayout llHeaderLayout = (LinearLayout) findViewById(R.id.table_headerlayout);
		llHeaderLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		llHeaderLayout.removeAllViews();
		for (int iIndex = 0; iIndex < titleNames.length; iIndex++) {
			LayoutParams layoutParams;
			// The middle column is 2 pixels narrower, each column after the first gets a 2-pixel
			// left margin, and a 2-pixel grey divider sits between cells.
			if(iIndex ==1) {
				layoutParams = new LayoutParams(titleWidths[iIndex] - 2, LayoutParams.MATCH_PARENT);
			} else {
				layoutParams = new LayoutParams(titleWidths[iIndex], LayoutParams.MATCH_PARENT);
			}
			
			TextView textCell = new TextView(this);
			textCell.setGravity(Gravity.CENTER);
			textCell.setText(titleNames[iIndex]);
			textCell.setTextColor(Color.BLACK);
			if (iIndex == 0) {
				layoutParams.setMargins(0, 2, 0, 0);
			} else {
				layoutParams.setMargins(2, 2, 0, 0);
			}
			llHeaderLayout.addView(textCell, layoutParams);
			
			if (iIndex < titleNames.length - 1) {
				View view = new View(this);
				LayoutParams lview = new LayoutParams(2, LayoutParams.MATCH_PARENT);
				view.setBackgroundColor(Color.parseColor("#dddddd"));
				llHeaderLayout.addView(view, lview);
			}
		}
	}
	
	/**显示手机表格的内容 */	
	public void setGridContent(ArrayList<List<String>> allData){
		
		// Binds the list view again if the field is missing.
		if(mparalistview == null){
			mparalistview = (FixList) findViewById(R.id.ParaListView);
		}
		// Relies on loadDataToView having set textP_yield first: a yield shown as -- keeps the
		// table hidden.
		if ("--".equals(textP_yield.getText().toString())) {
			table_linearlayout.setVisibility(View.GONE);
		}else{
			table_linearlayout.setVisibility(View.VISIBLE);
		}

		ArrayList<TableEachRow> table = new ArrayList<TableEachRow>(); 
		for (int i = 0; i < allData.size(); i++) {
			List<String> data = allData.get(i);
			if(i == 1){
				System.out.println("XH:0="+data.get(0)+",1="+data.get(1)+",2="+data.get(2));
			}
			TableCell[] cells = new TableCell[3];
			// Each row has exactly three cells, so every line from setoldlistview must hold three
			// strings; the cells take the stored column widths and a height of 40 dp converted to
			// pixels.
			for (int j = 0; j < 3; j++) {
					cells[j] = new TableCell(data.get(j), m_titleWidths.get(j),Utility.dp2pxWidthContext(context, 40.0F), TableCell.STRING,Color.parseColor("#ffffff"));
			}
			table.add(new TableEachRow(cells));
		}
		TableAdapter tableAdapter = new TableAdapter(this, table);	
		mparalistview.setAdapter(tableAdapter);
	}	
	
	@Override
	protected void onDestroy() {
		// Clears the static rates set by loadDataToView so they do not outlive this screen.
		TaskInfo.rates = null;
		super.onDestroy();
	}
}
