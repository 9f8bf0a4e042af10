/*
 * Shows a web page in a WebView inside the app, with a title bar, a back button and, on some
 * pages, a share button. initBody reads the intent extras, sets up sharing where the page needs
 * it, then calls initView to configure the WebView and initData to create the loading dialog and
 * load mUrl. A WebViewClient keeps same-host links inside the view and opens other links in
 * outside apps. A JavaScript bridge lets the page close the screen, reload, or supply the URL to
 * share, and that URL replaces mUrl for later reloads and host checks.
 */
package com.alveren.standardwealth.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

public class WebViewAty extends CenterBaseActivity implements View.OnClickListener {

	/**
	 * Overwritten in initBody by the "fromwhere" extra plus "", so a missing extra becomes the
	 * text "null" and the equals checks below never see null.
	 */
	private String fromwhere="sdsds";
	private WebView mWebView;
	private Button mBtn_back;
	private TextView mshowText;
	/**
	 * Page to load; may be replaced by Share_Url, which also changes the host that
	 * shouldOverrideUrlLoading compares links against.
	 */
	private String mUrl = "";
	private String mTitle = "";
	private String mWhere;
	private boolean isShowPd;
	private boolean iskaiHu;
	private Context mContext;
	private ProgressDialog mProgressDialog;
	private LayoutInflater inflater;
	private Animation operatingAnim;
	private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	private ImageView right;
	private String ischecked="";
	private String product_name;
	private boolean isChongzhi;
	private boolean isGoumai;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysAppLication.getInstance().addActivity(this, "WebViewAty");
	}
	
	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.activity_help_aty,"WebViewAty");
		mContext = this;
		inflater = LayoutInflater.from(mContext);
		mUrl = getIntent().getStringExtra("url");
		// Appending "" turns a null extra into the string "null", so the later equals calls are
		// never made on null; ischecked and product_name rely on the same rule.
		fromwhere=getIntent().getStringExtra("fromwhere")+"";
		if(getIntent().getStringExtra("title")!=null){
			mTitle = getIntent().getStringExtra("title")+"";
		}
		mWhere = getIntent().getStringExtra("where");
		isShowPd=getIntent().getBooleanExtra("isShowPd",true);
		iskaiHu=getIntent().getBooleanExtra("iskaiHu",false);
		ischecked=getIntent().getStringExtra("ischecked")+"";
		/**
		 * 商品名，分享时用
		 */
		product_name=getIntent().getStringExtra("product_name")+"";
		
		/**
		 * 判断失败充值失败
		 */
		isChongzhi=getIntent().getBooleanExtra("isChongzhi",false);
		
		/**
		 * 判断是否是零购或则定期首次跳转
		 */
		isGoumai=getIntent().getBooleanExtra("isGoumai",false);
		
		/**
		 * 如果该页面是产品详情页面，就显示险种分享
		 */
		if(mTitle.equals("产品详情")){
			// The title check is independent of the fromwhere checks, so a product-detail page can
			// also match one of them; each match shows the same share button and registers its own
			// share content.
			LinearLayout layout_title=(LinearLayout)mActivity.findViewById(R.id.include_titlebar);
			right = (ImageView)layout_title.findViewById(R.id.shezhitv);
			right.setVisibility(View.VISIBLE);
			right.setImageResource(R.drawable.share_button_selector);
			right.setOnClickListener(this);
			ShareUtils.addShare(WebViewAty.this, product_name, "", mUrl);
		}
		
		/**
		 * 如果该页面是开店页面，就显示开店的分享
		 */
		if(fromwhere.equals("MineShareActivity_kaidian")){
			LinearLayout layout_title=(LinearLayout)mActivity.findViewById(R.id.include_titlebar);
			right = (ImageView)layout_title.findViewById(R.id.shezhitv);
			right.setVisibility(View.VISIBLE);
			right.setImageResource(R.drawable.share_button_selector);
			right.setOnClickListener(this);
			mTitle="邀请伙伴";
			SharedPreferencesOper.getString(this, "productName");
			SharedPreferencesOper.getString(this, "sid");
			SharedPreferencesOper.getString(this, "store_ower");
			SharedPreferencesOper.getString(this, "store_mobile");
			String shareURL="";
			// The share link differs only in its hid parameter, 1 when the "ischecked" extra is
			// exactly "true" and 0 otherwise; both forms end with the stored "pid".
			if(ischecked.equals("true")){
				shareURL="http://wx.shareportal.example/accredit?hid=1&redirectUri=ShopPublicity?pid="+SharedPreferencesOper.getString(this, "pid");
			}else{
				shareURL="http://wx.shareportal.example/accredit?hid=0&redirectUri=ShopPublicity?pid="+SharedPreferencesOper.getString(this, "pid");
			}
			ShareUtils.addKaisuShare(WebViewAty.this, "客户综合管理的首选平台", "邀请伙伴", shareURL);
		}
		/**
		 * 如果该页面是邀请好友页面，就显示邀请好友的分享
		 */
		else if(fromwhere.equals("MineShareActivity_zhuce")){

			LinearLayout layout_title=(LinearLayout)mActivity.findViewById(R.id.include_titlebar);
			right = (ImageView)layout_title.findViewById(R.id.shezhitv);
			right.setVisibility(View.VISIBLE);
			right.setImageResource(R.drawable.share_button_selector);
			right.setOnClickListener(this);
			mTitle="邀请好友";
			SharedPreferencesOper.getString(this, "productName");
			SharedPreferencesOper.getString(this, "sid");
			SharedPreferencesOper.getString(this, "store_ower");
			SharedPreferencesOper.getString(this, "store_mobile");
			String shareURL="";
			if(ischecked.equals("true")){
				shareURL="http://wx.shareportal.example/accredit?hid=1&redirectUri=RigestPublicity?pid="+SharedPreferencesOper.getString(this, "pid");
			}else{
				shareURL="http://wx.shareportal.example/accredit?hid=0&redirectUri=RigestPublicity?pid="+SharedPreferencesOper.getString(this, "pid");
			}
			ShareUtils.addKaisuShare(WebViewAty.this, "客户综合管理的首选平台", "邀请好友",shareURL);
		}

		Log.i("TAG", "mUrl"+mUrl);
		
		// With no URL, initView and initData are skipped, so mWebView stays null; onKeyDown then
		// finishes on any key and onDestroy skips destroy.
		if("".equals(mUrl) || mUrl == null){
			ShowMessage.displayToast(WebViewAty.this, "网页找不到。");
			
		}else {
			initView();
			initData();
		}

	}
	
	
	@Override
	public void onAttachedToWindow() {
		
		super.onAttachedToWindow();
		// At most one prompt opens, checked in this order. The open-account prompt opens on every
		// attach. The recharge and purchase prompts set their preference flag to "no" before
		// opening, so each opens only while its flag is still empty.
		if(iskaiHu){//开户提示
			Intent intent=new Intent(mContext, DialogActivity3.class);
			mContext.startActivity(intent);
		}else if(isChongzhi){//第一次充值失败弹出提示充值失败
			if (TextUtils.isEmpty(SharedPreferencesOper.getString(mContext,"isFistbcChongzhi"))) {
			SharedPreferencesOper.setString(mContext, "isFistbcChongzhi", "no");
			Intent intent=new Intent(mContext, DialogActivity3.class);
			intent.putExtra("isChongzhi", true);
			mContext.startActivity(intent);
			}
		}else if(isGoumai){//第一次零购或则定期首次跳转
			if (TextUtils.isEmpty(SharedPreferencesOper.getString(mContext,"isFistbcQuxian"))) {
			SharedPreferencesOper.setString(mContext, "isFistbcQuxian", "no");
			Intent intent=new Intent(mContext, DialogActivity3.class);
			intent.putExtra("isQuxian", true);
			mContext.startActivity(intent);
			}
		}
	}

	private void initView() {
		LinearLayout linearLayout=(LinearLayout) findViewById(R.id.include_titlebar);
		mBtn_back = (Button) linearLayout.findViewById(R.id.btn_back);
		mBtn_back.setOnClickListener(this);

		mshowText = (TextView)linearLayout.findViewById(R.id.tv_title);

		mWebView = (WebView) findViewById(R.id.help_webview);

		// A blank title leaves whatever text the layout already has.
		if (!TextUtils.isEmpty(mTitle.trim()) && !mTitle.equals("")) {
			Log.v("hhh",mTitle.length()+"============================================" +mTitle);
            mshowText.setText(mTitle);
        }
		mshowText.setTextSize(20);
		mshowText.setTextColor(Color.BLACK);


		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setGeolocationEnabled(true);

		mWebView.setDownloadListener(new MyWebViewDownLoadListener());
		// Each callback below runs only after initData calls loadUrl, and initData creates
		// mProgressDialog before that call, so the dialog is never null when they use it.
		mWebView.setWebViewClient(new WebViewClient(){
			@Override
		    public void onReceivedSslError(WebView view, SslErrorHandler handler,
		            SslError error) {
		        // 证书无效时取消加载
		        super.onReceivedSslError(view, handler, error);
		          }  
			@Override
	          public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
	              // handle the request
	              super.onReceivedHttpAuthRequest(view, handler, host, realm);
	              handler.proceed("", ""); // username, password
	          }
			
			@Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) { //重写此方法表明点击网页里面本站的链接还是在当前的webview里跳转，其他网站的链接跳到浏览器那边，不能调用本页的js接口
	           
	            // A tel: link, or an http or https link whose host differs from mUrl's host, goes
	            // to an outside app. For example, with mUrl on one host, a link to a second host
	            // opens externally, while a link back to the first host loads here.
	            if (url.startsWith("tel:") || (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost()))) {  
	                Intent intent = new Intent(Intent.ACTION_VIEW,  
	                        Uri.parse(url));  
	                WebViewAty.this.startActivity(intent); 
	            } 
	            else if(url.startsWith("http:") || url.startsWith("https:") ) {
	    	          view.loadUrl(url);
	    	          return true;
	    	        }
	            // Returning true means the WebView does not load the URL itself. Links with other
	            // schemes are neither loaded nor passed to another app.
	            return true;
	        }
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
	
				// The isShowing check stops redirects and frame loads from inflating the loading
				// layout again while the dialog is already up.
				if (!mProgressDialog.isShowing()) {
					mProgressDialog.show();
					// The dialog's default content is replaced by a custom layout with a rotating
					// image, so the style alone decides nothing about its look.
					View view2 = inflater.inflate(R.layout.loading_layout, null);
					ImageView iv = (ImageView) view2.findViewById(R.id.mi);
					animationRotate(iv);
					mProgressDialog.setContentView(view2);
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
	
				if (mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
			}
		});
	

		// The page reaches the JsInteration methods through a global JavaScript object named
		// "openaccount".
		mWebView.addJavascriptInterface(new JsInteration(), "openaccount");
	}

	private void initData() {
		
		operatingAnim = AnimationUtils.loadAnimation(mContext,
				R.anim.tip);
		LinearInterpolator lin = new LinearInterpolator();
		// A linear interpolator keeps the loading image turning at a steady speed instead of
		// easing in and out on each turn.
		operatingAnim.setInterpolator(lin);

		mProgressDialog = new ProgressDialog(this, R.style.LoadingDialog);
		// The user can dismiss the loading dialog by pressing back or touching outside it;
		// onPageFinished then finds it closed and does nothing.
		mProgressDialog.setCancelable(true);
		mProgressDialog.setCanceledOnTouchOutside(true);

		mWebView.loadUrl(mUrl);
	}

	private void animationRotate(View view) {
		if (operatingAnim != null && view != null) {
			// Clearing first restarts the shared animation from its first frame instead of
			// continuing from where it stopped.
			view.clearAnimation();
			view.startAnimation(operatingAnim);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (mWebView == null) {
			finish();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.btn_back:
			// After a purchase, back opens the main screen with the "fromSimu" extra and closes
			// this one. Otherwise an empty mWhere just closes it, "BiaoCaiInfoAty" also removes
			// the two registered purchase steps, and any other value leaves the screen open.
			if(isGoumai){//判断跳到定期零购那点了返回要跳到主页面
			Intent intent=new Intent(mContext, MainNewActivity.class);
			intent.putExtra("fromSimu","fromSimu" );
            mContext.startActivity(intent);
            finish();
			}else{
				if (TextUtils.isEmpty(mWhere)) {
					finish();
				} else if("BiaoCaiInfoAty".equals(mWhere)){
					SysAppLication.getInstance().removeactivity("BiaoCaiBuyStep1Aty");
					SysAppLication.getInstance().removeactivity("BiaoCaiBuyStep2Aty");
					finish();
				}
			}
			break;
		case R.id.shezhitv:
			// replace changes every occurrence of the text "uid" in mUrl, not only a parameter
			// name.
			mUrl=mUrl.replace("uid", "not_use");
			if(mTitle.equals("产品详情")){
				// A javascript: URL runs asynchronously, so the share panel below opens without
				// waiting for the page to answer.
				mWebView.loadUrl("javascript:getShareUrlForAndroid()");
			}
			ShareUtils.mController
			.getConfig()
			.removePlatform( SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,
					SHARE_MEDIA.FACEBOOK,SHARE_MEDIA.QZONE,SHARE_MEDIA.TENCENT);
			ShareUtils.mController.openShare(WebViewAty.this, false);
			break;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mWebView != null) {
			mWebView.destroy();
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler =  ShareUtils.mController.getConfig().getSsoHandler( requestCode );
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Downloads are not saved in the app; the URL is handed to any app that can view it.
	 */
	private class MyWebViewDownLoadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

	// js通信接口
	public class JsInteration {

		@JavascriptInterface
		public void close() {
			finish();
		}
		@JavascriptInterface
		public void continue_() {
			// The bridge calls in on its own thread; the WebView is used only from the main thread.
			mWebView.post(new Runnable() {
				public void run() {
					mWebView.loadUrl(mUrl);
				}
			});
		}
		@JavascriptInterface
		public void Share_Url(String share_url) {
			//获取到产品的连接分享
			Log.v("=====", "js调用"+share_url);
			// An empty or null URL is ignored. Otherwise the new URL becomes mUrl and the product
			// share content is registered again with it.
			if(!TextUtils.isEmpty(share_url)){
				mUrl=share_url;
				mUrl=mUrl.replace("uid", "not_use");//去掉uid，分享给好友的时候用的；
				ShareUtils.addShare(WebViewAty.this, product_name, "", mUrl);
			}
		}

	}
}
