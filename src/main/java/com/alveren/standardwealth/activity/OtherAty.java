/*
 * Shows the detail page of one store product, lets the user share it, open its attachments and
 * start a purchase booking, and lets the store put it on sale or take it off sale. initBody reads
 * the intent extras and loads the layout, then initView wires the views, builds the share link and
 * calls initData. initData posts the detail request, and the background callback sends a code to
 * mHandler, which fills the page through fillData on the UI thread. Clicks all go to onClick,
 * which opens one section at a time with zhanShi, checks the user's risk level against the
 * product's, or confirms a sale-status change that initXSData sends. Most inputs (product id,
 * owner, login state, risk level) are read from SharedPreferencesOper, so other screens must have
 * stored them first.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.QuestionnaireActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.AttachmentBean;
import com.alveren.standardwealth.bean.BaoXianInfoBean;
import com.alveren.standardwealth.bean.InsuranceRequestBean;
import com.alveren.standardwealth.bean.InsuranceRequestModel;
import com.alveren.standardwealth.bean.OtherDetailResponse;
import com.alveren.standardwealth.bean.OtherDetailResponseBean;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.bean.ProductBean;
import com.alveren.standardwealth.bean.ProductRequest;
import com.alveren.standardwealth.bean.ProductRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil.DownLoadAttachmentListener;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.OpenfileFunction;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowItemUtils;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.FixScrollView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.alveren.standardwealth.common.Constants;

public class OtherAty extends CenterBaseActivity implements OnClickListener{

	private Context context;
	private FixScrollView scrollview;
    private TextView txt1;
    private TextView txt2;
    private TextView jiage;
    private TextView txt3;
    private TextView zhengdetips;
    private TextView touzizhuangtaitv; 
    private TextView baoxian_name;
    private TextView baoxian_style; 
    private TextView hexin_fengxian;
    private TextView hexin_invmoney;
    private TextView hexin_shouyi;
    private TextView mshowText;
    private LinearLayout linear;
    private LinearLayout linear1, linear2, linear3, linear4, linear5,linear6,linear9,
            linear7;
    private LinearLayout linear1_s, linear2_s, linear3_s, linear4_s, linear5_s,
            linear6_s,linear0_s,linear7_s,linear9_s;
    private View linear1_line, linear2_line, linear3_line, linear4_line, linear5_line,linear0_line,linear6_line,linear7_line, linear9_line;
    private TextView tv_tuijian;
    private TextView chanpinleix;
    private View view1, view2, view3, view4, view5, view6, view7,view8,view9;
    /**
     * Boolean flag for the visible state; no method shown here reads or changes it.
     */
    private boolean isVisible = false;
    private Button contact, back,
            btn1, btn2,btnCallFinancial,product_datailjiabun;
    /**
     * views1 holds the content container of each section that has data, and views2 holds that
     * section's divider line at the same index; zhanShi relies on the two lists staying in step.
     */
    private List<View> views1 = new ArrayList<View>();
    private List<View> views2 = new ArrayList<View>();
    /**
     * Becomes true once fillData has opened a section, so only the first non-empty section
     * (feature, review, remark, then attachments) starts open.
     */
    private boolean isShowOneItem = false;
    
    /**
     * Private message code for a successful sale-status change; it only needs to differ from the
     * Constants codes handled in the same switch.
     */
    private final int SXJIA = 2302;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity (the main
     * thread), so request callbacks can post codes here and touch views safely.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case Constants.LOAD_DATA:
            	// 刷新界面
            	attachment = response.getResponseObject().getProduct().getAttachment();
            	fillData();
                break;
            case Constants.NET_ERROR:
                // 网络异常
                ShowMessage.displayToast(context, "网络异常请检测网络!");
                break;
            case Constants.DATA_ERROR:
                // 数据解析异常
                ShowMessage.displayToast(context, "数据解析出错!");
                break;
            case Constants.FAIL:
                // 服务端返回错误
                ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
                break;
            // Success toast follows the listing state the page was opened with: a listed product
            // was just taken down and an unlisted one was just put up; the page then closes.
            case SXJIA:
            	if("已上架商品".equals(product_type)){
            		ShowMessage.displayToast(context, "下架成功!");
            	}else if("未上架商品".equals(product_type)){
            		ShowMessage.displayToast(context, "上架成功!");
            	}
            	finish();
                break;
            }
        }
    };

    // 封装对象
    private OtherDetailResponse response;
	/**
	 * Turns true in onClick once a non-empty userType is stored; no shown code sets it back to
	 * false.
	 */
	private boolean isLogin;
	private String loanId;
	private String IsOpenAccount;
	private LayoutInflater inflater;
	private ImageView right;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
    private FrameLayout diburl;
    /**
     * Reads product_type and isShowNone from the intent before initView, which needs them to pick
     * the bottom buttons; the layout is inflated before initView so its findViewById calls can
     * find the views.
     */
    @Override
	protected void initBody() {
		context = this;
	    product_type = getIntent().getStringExtra("product_type");
	    isShowNone=getIntent().getStringExtra("isShowNone");
	    inflateLaout(this, R.layout.other_baoxin, "OtherAty");
	    // Values copied from shared preferences at start-up; they are not read again in the
	    // methods shown.
	    product_code =SharedPreferencesOper.getString(context, "product_code");
	    textP_seflcollectscale=SharedPreferencesOper.getString(context, "textP_seflcollectscale");
	    inflater = LayoutInflater.from(context);
		initView();
	}
    private LinearLayout detail_1;
	private LinearLayout detail_2;
	private LinearLayout lijigoumaill;
	private String textP_seflcollectscale;
	private String isShowNone;
	private String product_code;
	/**
	 * Hands the result to the sharing library's SSO handler for this request code, so a share
	 * login started from the share panel can complete; other request codes get a null handler and
	 * are ignored.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** 使用SSO授权必须添加如下代码 */
        UMSsoHandler ssoHandler = ShareUtils.mController.getConfig().getSsoHandler(requestCode);
        if(ssoHandler != null){
           ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
    /**
     * Title shows the store owner's name when one is stored, otherwise the plain store title.
     */
    private void initView(){
    	if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))) {
        	Utility.setTitle(this, "金融门店");
		}else {
			Utility.setTitle(this, SharedPreferencesOper.getString(context, "store_ower")+"的金融门店");
		}
    	// The share icon sits in the included title bar, so it is looked up inside that bar and
    	// given this activity as its click listener.
    	LinearLayout include_titlebar=(LinearLayout)mActivity.findViewById(R.id.include_titlebar);
    	right=(ImageView)include_titlebar.findViewById(R.id.shezhitv);
    	right.setVisibility(View.VISIBLE);
    	right.setImageResource(R.drawable.share_button_selector);
    	right.setOnClickListener(this);
    	baoxian_name = (TextView) findViewById(R.id.hexin_title);
    	baoxian_style = (TextView) findViewById(R.id.hexinshow_shouyi);
    	diburl=(FrameLayout) findViewById(R.id.dibufl);
        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        tv_tuijian = (TextView) findViewById(R.id.tv_tuijian);
        chanpinleix=(TextView) findViewById(R.id.chanpinleix);
        jiage = (TextView) findViewById(R.id.jiage);
        txt3 = (TextView) findViewById(R.id.txt3);
        zhengdetips = (TextView) findViewById(R.id.zhengdetips);
        scrollview = (FixScrollView) findViewById(R.id.scrollview);
        linear1 = (LinearLayout) findViewById(R.id.linear1);
        linear2 = (LinearLayout) findViewById(R.id.linear2);
        linear3 = (LinearLayout) findViewById(R.id.linear3);
        linear4 = (LinearLayout) findViewById(R.id.linear4);
        linear5 = (LinearLayout) findViewById(R.id.linear5);
        linear6 = (LinearLayout) findViewById(R.id.linear6);
        linear7 = (LinearLayout) findViewById(R.id.linear7);
        linear9 = (LinearLayout) findViewById(R.id.linear9);
        linear1_s = (LinearLayout) findViewById(R.id.linear1_s);
        linear2_s = (LinearLayout) findViewById(R.id.linear2_s);
        linear3_s = (LinearLayout) findViewById(R.id.linear3_s);
        linear4_s = (LinearLayout) findViewById(R.id.linear4_s);
        linear5_s = (LinearLayout) findViewById(R.id.linear5_s);
        linear6_s = (LinearLayout) findViewById(R.id.linear6_s);
        linear0_s = (LinearLayout) findViewById(R.id.linear0_s);
        linear7_s = (LinearLayout) findViewById(R.id.linear7_s);
        linear9_s = (LinearLayout) findViewById(R.id.linear9_s);
        lijigoumaill = (LinearLayout) findViewById(R.id.lijigoumaill);
        linear1_line = (View) findViewById(R.id.linear1_line);
        linear2_line = (View) findViewById(R.id.linear2_line);
        linear3_line = (View) findViewById(R.id.linear3_line);
        linear4_line = (View) findViewById(R.id.linear4_line);
        linear5_line = (View) findViewById(R.id.linear5_line);
        linear0_line = (View) findViewById(R.id.linear0_line);
        linear6_line = (View) findViewById(R.id.linear6_line);
        linear7_line = (View) findViewById(R.id.linear7_line);
        linear9_line = (View) findViewById(R.id.linear9_line);
        view1 = (View) findViewById(R.id.view1);
        view2 = (View) findViewById(R.id.view2);
        view3 = (View) findViewById(R.id.view3);
        view4 = (View) findViewById(R.id.view4);
        view5 = (View) findViewById(R.id.view5);
        view6 = (View) findViewById(R.id.view6);
        view7 = (View) findViewById(R.id.view7);
        view8 = (View) findViewById(R.id.view8);
        view9 = (View) findViewById(R.id.view9);
        btnCallFinancial = (Button) findViewById(R.id.btnCallFinancial);
        contact = (Button) findViewById(R.id.contact);
        btnCallFinancial.setOnClickListener(this);
        contact.setOnClickListener(this);
        linear1.setOnClickListener(this);
        linear2.setOnClickListener(this);
        linear3.setOnClickListener(this);
        linear4.setOnClickListener(this);
        linear5.setOnClickListener(this);
        linear6.setOnClickListener(this);
        linear7.setOnClickListener(this);
        linear9.setOnClickListener(this);
        // 上架和下架
        detail_1 = (LinearLayout) findViewById(R.id.detail_1);
        product_datailjiabun = (Button)findViewById(R.id.product_datailjiabun);
        product_datailjiabun.setOnClickListener(this);
        detail_2 = (LinearLayout) findViewById(R.id.lijigoumaill);
        // Store products opened from the listed or unlisted lists get the delist or list button
        // and no purchase bar; every other product_type hides the list button and keeps the
        // purchase bar. Each case reserves 65 dp at the bottom.
        if ("已上架商品".equals(product_type)) {
        	product_datailjiabun.setText("下架");
        	detail_2.setVisibility(View.GONE);
        	setMarginBottom(65);
		}else if("未上架商品".equals(product_type)){
			detail_2.setVisibility(View.GONE);
			product_datailjiabun.setText("上架");
			setMarginBottom(65);
		}else {
			detail_1.setVisibility(View.GONE);
			setMarginBottom(65);
		}
        // isShowNone "yes" hides the whole bottom bar, so the scroll view is brought down to the
        // bottom edge with a zero margin.
        if ("yes".equals(isShowNone)) {
        	diburl.setVisibility(View.GONE);
        	setMarginBottom(0);
		}
        
      //初始化分享数据
        initShare();
        // Runs after every view is bound, since the result ends up in fillData, which writes to
        // these views.
        initData();
    }
    private String product_name;
    private String url;
	/**
	 * Builds the share link from the stored product id, store owner and store mobile plus a fixed
	 * sub-type. Only the owner name is URI-encoded. It runs again in fillData so the link uses the
	 * values current at that time.
	 */
	private void initShare() {
		product_name = SharedPreferencesOper.getString(context, "productName");
		String id = SharedPreferencesOper.getString(context, "sid");
		String ower = SharedPreferencesOper.getString(context, "store_ower");
		String mobile_number = SharedPreferencesOper.getString(context, "store_mobile");
		 final String product_type_sub = "I5";
		url = "http://wx.shop.example/productDetial" + "?id=" + id + "&ower="
				+ Uri.encode(ower)+"&mobile_number="+mobile_number+"&product_type_sub="+product_type_sub;
	}
    /**
     * 设置底部距离
     * 
     * @param nm 底部距离(dp)
     */
    private void setMarginBottom(float nm) {
    	// Builds new RelativeLayout params (full width, wrapping height) with only a bottom
    	// margin, converted from dp to pixels, and replaces the scroll view's params with them, so
    	// other layout rules on the scroll view are not carried over.
    	RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(
    			RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		ll.bottomMargin = Utility.dp2px(this, nm);
		scrollview.setLayoutParams(ll); 
    }
    private int isClear = 0;
    @Override
    protected void onResume() {
    	super.onResume();
    	
    }

    @Override
    protected void onPause() {
    	super.onPause();
    	// isClear is set to 2 on pause; none of the shown methods read it.
    	isClear = 2;
    }
    private BaoXianInfoBean loanDetailInfo;
	private String product_timelimit;
    /**
     * Sends the detail request only when a network is reported. The callback passes an empty
     * result as a network error, an unparseable one as a data error, result code "1" as success,
     * and any other code as a server failure after storing its message for the toast.
     */
    private void initData() {
        if (CheckNetWork.isNetWork(context)) {
            HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
                @Override
                protected void doPostExecute(String result) {
                    // 数据加载
                    Log.i("TAG","result:" + result);
                    if ("".equals(result)) {
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        // response is a field so the handler, fillData and onClick can read it
                        // later; it stays null until the first reply is parsed.
                        response = JsonUtil.readValue(result, OtherDetailResponse.class);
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
            // The request body is the JSON from getJsonString, sent as the second execute
            // argument.
            task.execute("http://wx.shop.example/api/otherOperation",
            		getJsonString());
        }
    }
    /**
     * Asks for the detail of one product: operateType "2", page 1 with page size 1, product id
     * taken from the stored "sid" and "pid". The JSON is built twice, once for the log and once
     * for the return value, and both give the same text.
     */
    private String getJsonString() {
    	InsuranceRequestModel insuranceRequestModel =new InsuranceRequestModel(); 
    	insuranceRequestModel.setOperateType("2");
		InsuranceRequestBean insuranceRequestBean = new InsuranceRequestBean();
		insuranceRequestBean.setCurrentPage("1");
		insuranceRequestBean.setPageSize("1");
		insuranceRequestBean.setProductId(SharedPreferencesOper.getString(context, "sid"));
		insuranceRequestBean.setPid(SharedPreferencesOper.getString(context, "pid"));
		insuranceRequestModel.setRequestObject(insuranceRequestBean);
		Log.i("TAG",JsonUtil.getJson(insuranceRequestModel));
		return JsonUtil.getJson(insuranceRequestModel);
	}
    
    private List<AttachmentBean> attachment;
    private String product_type;
	/**
	 * Fills the page from response and builds the collapsible sections. Each section with text
	 * gets one item view added and is registered in views1/views2; each empty one has its header,
	 * container, divider and spacer hidden. Sections 2, 3, 4 and 7 are always hidden here whatever
	 * the data.
	 */
	private void fillData() {
		baoxian_name.setText(response.getResponseObject().getProduct().getProductShortname());
		// 预约页读取TaskInfo: 换成本产品的收益率、起购金额、期限
		OtherDetailResponseBean p = response.getResponseObject().getProduct();
		// These are static fields, so the values stay set for later screens until another detail
		// page overwrites them.
		TaskInfo.min_customers_revenuesrate = p.getMin_customers_revenuesrate();
		TaskInfo.max_customers_revenuesrate = p.getMax_customers_revenuesrate();
		TaskInfo.product_startbuy = p.getProduct_startbuy();
		TaskInfo.limitDate = p.getProduct_timelimit_desc();
		TaskInfo.rates = p.getRate();
		// Product type, price and recommendation labels are each hidden when their value is empty,
		// so no bare label prefix appears.
		if (!TextUtils.isEmpty(response.getResponseObject().getProduct().getProductOtherType())) {
			chanpinleix.setText("产品类型："+response.getResponseObject().getProduct().getProductOtherType());
		}else {
			chanpinleix.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(response.getResponseObject().getProduct().getProductPrice())) {
			jiage.setText("产品价格："+response.getResponseObject().getProduct().getProductPrice());
		}else {
			jiage.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(response.getResponseObject().getProduct().getRecomThird())) {
			tv_tuijian.setText("推荐理由："+response.getResponseObject().getProduct().getRecomThird());
		}else {
			tv_tuijian.setVisibility(View.GONE);
		}
		// The share content is set after the recommendation label is filled, because its text
		// becomes the share description; when that label is hidden it still carries its layout
		// text.
		initShare();
		ShareUtils.addShare(OtherAty.this, product_name, tv_tuijian.getText().toString(), url);
		baoxian_style.setText(response.getResponseObject().getProduct().getSalesOrg());
        // 清空之前的view
        linear1_s.removeAllViews();
        // These containers are cleared before new item views go in, so a second fillData does not
        // stack duplicate text items; the attachment container is not cleared and is guarded by
        // the child count check below.
        linear2_s.removeAllViews();
        linear3_s.removeAllViews();
        linear4_s.removeAllViews();
        linear5_s.removeAllViews();
        linear0_s.removeAllViews();
        if (TextUtils.isEmpty(response.getResponseObject().getProduct().getProductFeature())) {
        	// 为空
        	linear0_s.setVisibility(View.GONE);
        	linear1.setVisibility(View.GONE);
        	linear0_line.setVisibility(View.GONE);
        	view1.setVisibility(View.GONE);
		}else{
			// Example: no feature text but a review present; the feature branch hides its views,
			// the review branch finds the flag false and opens linear9_s, and later sections stay
			// closed.
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear0_s.setVisibility(View.VISIBLE);
			}
			// Registering the container and its line at the same moment keeps views1 and views2
			// index-aligned for zhanShi.
			views1.add(linear0_s);
			views2.add(linear0_line);
			linear0_s.addView(ShowItemUtils.getInstance().showItem(context, null, response.getResponseObject().getProduct().getProductFeature()));
		}
        if (TextUtils.isEmpty(response.getResponseObject().getProduct().getProductReview())) {
        	// 为空
        	linear9_s.setVisibility(View.GONE);
			linear9.setVisibility(View.GONE);
			linear9_line.setVisibility(View.GONE);
			view9.setVisibility(View.GONE);
		}else {
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear9_s.setVisibility(View.VISIBLE);
				}
			views1.add(linear9_s);
			views2.add(linear9_line);
			linear9_s.addView(ShowItemUtils.getInstance().showItem(context, null, response.getResponseObject().getProduct().getProductReview()));
		}
		linear2_s.setVisibility(View.GONE);
		linear2_line.setVisibility(View.GONE);
		linear2.setVisibility(View.GONE);
		linear3_s.setVisibility(View.GONE);
		linear3_line.setVisibility(View.GONE);
		linear3.setVisibility(View.GONE);
		view3.setVisibility(View.GONE);
		linear7_s.setVisibility(View.GONE);
		linear7_line.setVisibility(View.GONE);
		linear7.setVisibility(View.GONE);
		linear4_s.setVisibility(View.GONE);
		linear4_line.setVisibility(View.GONE);
		linear4.setVisibility(View.GONE);
		view5.setVisibility(View.GONE);
		/**
		 * 备注
		 */
        if (TextUtils.isEmpty(response.getResponseObject().getProduct().getRemark()))
        		{
        	// 为空
        	linear5_s.setVisibility(View.GONE);
        	linear5_line.setVisibility(View.GONE);
        	linear5.setVisibility(View.GONE);
        	view6.setVisibility(View.GONE);
		}else{
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear5_s.setVisibility(View.VISIBLE);
			}
			// Registered in the same order as the sections appear, after the feature and review
			// entries.
			views1.add(linear5_s);
			views2.add(linear5_line);
			linear5_s.addView(ShowItemUtils.getInstance().showItem(context, null, response.getResponseObject().getProduct().getRemark()));
		}
		/**
		 * 相关资料
		 */
		if (attachment != null && attachment.size() > 0) {
			if (!isShowOneItem) {
				isShowOneItem = true;
				linear6_s.setVisibility(View.VISIBLE);
			}
			views1.add(linear6_s);
			views2.add(linear6_line);
		} else {
			linear6_s.setVisibility(View.GONE);
			linear6_line.setVisibility(View.GONE);
			linear6.setVisibility(View.GONE);
			view7.setVisibility(View.GONE);
			
		}
		// Rows are added only while the attachment container is empty, so running fillData again
		// after a reload does not duplicate the attachment list.
		if (linear6_s.getChildCount()<=0) {
			// 添加附件
			if (attachment != null && attachment.size() > 0) {
				// One row per attachment, each with its own name, hidden save-path text and
				// download button captured by the click listener below.
				for (int i = 0; i < attachment.size(); i++) {
					final AttachmentBean attchmentBean = attachment.get(i);
					View attchView = inflater.inflate(
							R.layout.wutong_attachment_item, null);
					final TextView titleView = (TextView) attchView
							.findViewById(R.id.wutongatt_name);
					final TextView wutongatt_savepath = (TextView) attchView
							.findViewById(R.id.wutongatt_savepath);
					final Button downloadBtn = (Button) attchView
							.findViewById(R.id.wutongatt_download);
					// The button's tag carries its state: empty for idle, "loading" while
					// downloading, "open" once the file is saved.
					downloadBtn.setTag("");
					downloadBtn.setOnClickListener(new OnClickListener() {
						
						// A click while the label reads "下载" and the tag is "loading" is dropped,
						// so one row does not start the same download twice.
						@Override
						public void onClick(View v) {
							// 正在下载时不响应
							if (downloadBtn.getText().equals("下载")
									&& downloadBtn.getTag().equals("loading")) {
								return;
							}
							// After a finished download the label is "打开" and the tag "open", so
							// the click opens the saved path held in the hidden text view instead
							// of downloading again.
							if (downloadBtn.getText().equals("打开")
									&& downloadBtn.getTag().equals("open")) {
								startActivity(OpenfileFunction.openFile(wutongatt_savepath
										.getText().toString()));
							} else {
								// The tag is set before the download starts so a quick second
								// click hits the guard above.
								downloadBtn.setTag("loading");
								new DownLoadAttachmentUtil(context,
										attchmentBean.getAttachname(),
										new DownLoadAttachmentListener() {
									
									@Override
									public void downloadlistener(
											boolean isfinshed, 
											String filePath) {
										// Success stores the file path in the row and switches the
										// button to open mode; failure only resets the tag, so the
										// next click tries the download again.
										if (isfinshed) {
											ShowMessage.displayToast(
													context,
													"下载完成，请点击打开");
											downloadBtn.setText("打开");
											downloadBtn.setTag("open");
											wutongatt_savepath.setText(filePath);
										} else {
											ShowMessage.displayToast(
													context,
													"下载失败！");
											downloadBtn.setTag("");
										}
									}
									
									@Override
									public void downloadProgresslistener(
											Integer progress) {
										
									}
								}).execute(attchmentBean.getAttachpath());
							}
						}
					});
					titleView.setText(attchmentBean.getAttachname());
					linear6_s.addView(attchView);
				}
			}
		}
    }

    /**
     * Handles every click on this page. It first refreshes isLogin from the stored userType, then
     * picks the action by comparing the clicked view with each field in turn.
     */
    @Override
    public void onClick(View v) {
        if (!"".equals(SharedPreferencesOper.getString(context, "userType"))) {
            isLogin = true;
        }
        if (v.equals(back)) {
            finish();
        } else if (v.equals(btn1)) {
        	// Result code "0" marks an unusable product reply and blocks the action; response must
        	// already be loaded here.
        	if ("0".equals(response.getResultCode())) {
                ShowMessage.displayToast(context, "产品信息有误,请重新选择一款产品！");
			}else if (!isLogin) {
                // 跳到登录界面
                Intent intent = new Intent(context, LoginAty.class);
                intent.putExtra("isLoginFinish", true);
                intent.putExtra("isFromFirst", true);
                context.startActivity(intent);
            }
        } else if (v.equals(btn2)) {
            if (!isLogin) {
                // 跳到登录界面
                Intent intent = new Intent(context, LoginAty.class);
                intent.putExtra("isLoginFinish", true);
                intent.putExtra("isFromFirst", true);
                context.startActivity(intent);
            }
        } else if (v.equals(linear7)) {
            // Section headers only call zhanShi; headers whose containers are not registered in
            // views1 close every section instead of opening one.
            zhanShi(linear7_s);
        } else if (v.equals(linear2)) {
            zhanShi(linear2_s);
        } else if (v.equals(linear3)) {
            zhanShi(linear3_s);
        } else if (v.equals(linear4)) {
            zhanShi(linear4_s);
        } else if (v.equals(linear5)) {
            zhanShi(linear5_s);
        } else if (v.equals(linear6)) {
            //相关资料 
            zhanShi(linear6_s);
        } else if (v.equals(linear1)) {
        	// 产品特点
        	zhanShi(linear0_s);
        } else if (v.equals(linear9)) {
        	// 产品点评
        	zhanShi(linear9_s);
        } else if(v.equals(right)) {
        	// Some platforms are removed from the share panel before it opens, so only the
        	// remaining ones are offered.
        	ShareUtils.mController.getConfig().removePlatform( SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.FACEBOOK,SHARE_MEDIA.QZONE,SHARE_MEDIA.TENCENT);
    		ShareUtils.mController.openShare((Activity) context, false);
        }else if (v.equals(btnCallFinancial)) {
        	// Purchase path: not logged in goes to login; logged in but with istest "0" offers the
        	// risk questionnaire; otherwise the user's risk level is compared with the product's
        	// before booking.
        	if (SharedPreferencesOper.getString(context, "userType") == null || "".equals(SharedPreferencesOper.getString(context, "userType"))) {
				// 未登录
				Intent intent = new Intent();
				intent.setClass(context, LoginAty.class);
				intent.putExtra("isLoginFinish", true);
				intent.putExtra("isFromFirst", true);
				startActivity(intent);
			}else {
				// The questionnaire dialog reuses the risk dialog layout with its default texts;
				// "ok" opens the questionnaire and "no" only closes the dialog.
				if (SharedPreferencesOper.getString(context, "istest").equals("0")) {// 没有做过测试的
        			final Dialog d =new Dialog(context, R.style.Dialog);
        			d.requestWindowFeature(Window.FEATURE_NO_TITLE);  
        	        d.setContentView(R.layout.dialog_istest);
        	        
        	        final Button no = (Button)d.findViewById(R.id.bt_no);
        	        final Button ok = (Button)d.findViewById(R.id.bt_ok);
        	        TextView view = (TextView)d.findViewById(R.id.zhongjian);
        	        ok.setOnClickListener(new OnClickListener() {
    					
    					@Override
    					public void onClick(View v) {
    						d.dismiss();
    						Intent intent = new Intent(context, QuestionnaireActivity.class);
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
				}else {
				 // Nothing happens before the detail reply has arrived, since the product's risk
				 // code comes from it.
				 if (response != null) {
					// Appending "" makes a text value even from a numeric field; an empty value is
					// treated as code 1.
					String  RecomFirststr = response.getResponseObject().getProduct().getRecomFirst()+"";
						if (TextUtils.isEmpty(RecomFirststr)) {
							RecomFirststr = "1";
						}
					 // Converts between the product risk code (1 to 5) and its label in either
					 // direction, so RecomFirst holds the number and RecomFirststr the label
					 // afterwards. Example: "3" becomes 3 and "风险中"; "99" falls back to 1 and
					 // "风险低".
					 String regEx="[0-9]*"; 
					 Pattern p = Pattern.compile(regEx); 
					 Matcher m = p.matcher(RecomFirststr); 
					 int RecomFirst =1;
					 // Because "[0-9]*" also matches an empty string, the empty-to-"1" step above
					 // must run first so parseInt never gets "".
					 if(m.matches()){//如果是数字          
					 RecomFirst =Integer.parseInt(RecomFirststr);
						if (RecomFirst == 1) {
							RecomFirststr = "风险低";
						}else if (RecomFirst == 2) {
							RecomFirststr = "风险高";
						}else if (RecomFirst == 3) {
							RecomFirststr = "风险中";
						}else if (RecomFirst == 4) {
							RecomFirststr = "风险极低";
						}else if (RecomFirst == 5) {
							RecomFirststr = "风险极高";
						}else {
							RecomFirst = 1;
							RecomFirststr = "风险低";
						}
				   }else{//不是数字 
					   // A text label maps back to its code; any unknown label becomes 1 but keeps
					   // its own text for the dialog message.
					   if (RecomFirststr.equals("风险低")) {
						    RecomFirst = 1;
						}else if (RecomFirststr.equals("风险高")) {
						    RecomFirst = 2;
						}else if (RecomFirststr.equals("风险中")) {
						    RecomFirst = 3;
						}else if (RecomFirststr.equals("风险极低")) {
						    RecomFirst = 4;
						}else if (RecomFirststr.equals("风险极高")) {
						    RecomFirst = 5;
						}else {
							RecomFirst = 1;
						}

				   }
						// myrecom is only the user's level name for the warning text; it stays
						// empty when istestinfo is not 1 to 5.
						String myrecom = "";
						if (SharedPreferencesOper.getString(context, "istestinfo").equals("1")) {
							myrecom = "成长型";
						}else if (SharedPreferencesOper.getString(context, "istestinfo").equals("2")) {
							myrecom = "平衡型";
						}else if (SharedPreferencesOper.getString(context, "istestinfo").equals("3")) {
							myrecom = "稳健型";
						}else if (SharedPreferencesOper.getString(context, "istestinfo").equals("4")) {
							myrecom = "进取型";
						}else if (SharedPreferencesOper.getString(context, "istestinfo").equals("5")) {
							myrecom = "保守型";
						}
						Log.v("8888888---", RecomFirststr+"//"+RecomFirst+"//"+SharedPreferencesOper.getString(context, "istestinfo"));
						// Neither code is ordered: by place, the user's qLevel runs from 5 (保守型) through 3, 2, 1 to 4 (进取型),
						// and the product's from 4 (风险极低) through 1, 3, 2 to 5 (风险极高).
						if (Arrays.asList("5", "3", "2", "1", "4").indexOf(SharedPreferencesOper.getString(context, "istestinfo")) < Arrays.asList(4, 1, 3, 2, 5).indexOf(RecomFirst)) {
							
							final Dialog d =new Dialog(context, R.style.Dialog);
							d.requestWindowFeature(Window.FEATURE_NO_TITLE);  
					        d.setContentView(R.layout.dialog_istest);
					        
					        TextView msg = (TextView)d.findViewById(R.id.alert_msg);
					        TextView title = (TextView)d.findViewById(R.id.alert_title);
					        final Button no = (Button)d.findViewById(R.id.bt_no);
					        final Button ok = (Button)d.findViewById(R.id.bt_ok);
					        TextView view = (TextView)d.findViewById(R.id.zhongjian);
					        title.setText("提示");
					        msg.setText("您的风险等级为"+myrecom+"，风险承受能力与"+RecomFirststr+"风险等级不匹配，是否确认购买!");
					        // Confirming the warning still checks login, then opens the booking
					        // page with product_timelimit as an extra.
					        ok.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									d.dismiss();
									if (!isLogin) {
										// 跳到登录界面
										Intent intent = new Intent(context, LoginAty.class);
										intent.putExtra("isLoginFinish", true);
										intent.putExtra("isFromFirst", true);
										context.startActivity(intent);
									}else {
										Intent intent = new Intent(OtherAty.this, OtherAppointmentAty.class);
										intent.putExtra("product_timelimit", product_timelimit);
										startActivity(intent);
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
						}else {
							// No mismatch: go straight to login or to the booking page, the same
							// as confirming the warning.
							if (!isLogin) {
								// 跳到登录界面
								Intent intent = new Intent(context, LoginAty.class);
								intent.putExtra("isLoginFinish", true);
								intent.putExtra("isFromFirst", true);
								context.startActivity(intent);
							} else {
								Intent intent = new Intent(OtherAty.this, OtherAppointmentAty.class);
								intent.putExtra("product_timelimit", product_timelimit);
								startActivity(intent);
							}
						}
				 }
				}
			}
			}else if(v.equals(product_datailjiabun)){
				// sts names the action for the confirmation text; it stays empty when product_type
				// is neither listing state.
				String sts ="";
				if ("已上架商品".equals(product_type)) {
					sts= "下架";
				}else if("未上架商品".equals(product_type)){
					sts= "上架";
				}
        	// Only the positive button sends the status change; cancel just closes the dialog.
        	AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示")
	                .setMessage("确定" + sts + "吗?").setNegativeButton("取消",
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(
	                                    DialogInterface dialog, int which) {
	                            	
	                                dialog.dismiss();
	                            }
	                        }).setPositiveButton("确定",
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(
	                                    DialogInterface dialog, int which) {
	                            	dialog.dismiss();
	            					initXSData();
	            				}
	                        }).create();
	        // Not cancelable, so the dialog closes only through one of its two buttons.
	        dialog.setCancelable(false);
	        dialog.show();
        } else if(v.equals(contact)) {
        	 Utility.callPhone(this, "4000000000");
        }
       
    }
    private ResponseCommonHead responseCommonHead;

    /**
     * Sends the list or delist request when a network is reported and maps the reply to the same
     * handler codes as initData; only result code "1" sends SXJIA, which shows the toast and
     * closes the page.
     */
    private void initXSData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {

					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						responseCommonHead = JsonUtil.readValue(result,
								ResponseCommonHead.class);
						if (responseCommonHead == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(responseCommonHead.getResultCode())) {
							mHandler.sendEmptyMessage(SXJIA);
						} else {
							HttpConstants.errorInfo = responseCommonHead.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			// The JSON from getSXJsonString is appended straight to the query as "param", without
			// URL encoding.
			task.execute("https://wx.shop.example/api/productUpOrDown?param=" + getSXJsonString());
		}
	}

	/**
	 * Builds a status request for a single product: terminal type "3", the stored store id, and
	 * one ProductBean carrying only the stored "sid" with empty names.
	 */
	private String getSXJsonString() {
		List<ProductBean> productIds = new ArrayList<ProductBean>();
		ProductRequest productRequest = new ProductRequest();
		productRequest.setTerminalType("3");

		ProductRequestModel productRequestModel = new ProductRequestModel();

			// 上下架只上传一个商品代号，下架operateType为2，上架为1
			if ("已上架商品".equals(product_type)) {
				// Listed products get "2" (take off sale), unlisted get "1" (put on sale), and any
				// other page type sends an empty operation type.
				productRequestModel.setOperateType("2");
			}else if("未上架商品".equals(product_type)){
				productRequestModel.setOperateType("1");
			}else {
				productRequestModel.setOperateType("");
			}
			productRequestModel.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
			ProductBean productBean = new ProductBean();
			productBean.setProductId(SharedPreferencesOper.getString(context, "sid"));
			productBean.setProductName("");
			productBean.setProductShortName("");
			productIds.add(productBean);

		productRequestModel.setProductIds(productIds);
		productRequest.setRequestObject(productRequestModel);
		return JsonUtil.getJson(productRequest);
	}
	/**
	 * Shows only the registered section whose container is v and hides the rest; dividers of
	 * registered sections are hidden in both branches. Example: views1 [linear0_s, linear5_s] and
	 * v = linear5_s opens the remark and closes the feature. Clicking an open section keeps it
	 * open, and a v not in views1 closes every section.
	 */
	private void zhanShi(View v) {
		for (int k = 0; k < views1.size(); k++) {
			if (v.equals(views1.get(k))) {
				views1.get(k).setVisibility(View.VISIBLE);
				views2.get(k).setVisibility(View.GONE);
			} else {
				views1.get(k).setVisibility(View.GONE);
				views2.get(k).setVisibility(View.GONE);
			}
		}
	}
    }
