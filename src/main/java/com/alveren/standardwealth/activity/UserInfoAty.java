/*
 * Shows the signed-in user's profile screen: name, masked ID and bank card number, contact fields,
 * store and agent details, and risk-assessment level. initData starts two independent async
 * requests. The risk query writes risk_grade straight from its callback. The personal-info result
 * is parsed into the shared response field and turned into a message code for mHandler, which
 * calls fillData on success or shows a toast. onClick ignores every click until response holds a
 * responseObject. Clicks then open edit, bank, questionnaire or web screens, or drive the
 * agreement download through the text and tags of huoban_download and huoban_look.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.QuestionnaireActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.PersonalInfoResponse;
import com.alveren.standardwealth.bean.QueryPersonalInfoRequest;
import com.alveren.standardwealth.bean.RegistInBCResponse;
import com.alveren.standardwealth.bean.UserIdModel2;
import com.alveren.standardwealth.bean.WTRegistRequest;
import com.alveren.standardwealth.bean.WTRegistRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.CircleImageView;
import com.alveren.standardwealth.common.DownLoadAttachmentUtil;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.OpenfileFunction;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.json.JSONException;
import com.alveren.standardwealth.common.Constants;

public class UserInfoAty extends CenterBaseActivity implements View.OnClickListener{
	//重新加载标志：2 表示页面暂停后返回时需要刷新数据
	private int loadTag = 0; 
	private Context context;
	private CircleImageView touxiangiv;//头像
	private TextView risk_grade;//风险等级
	private TextView jjname;//紧急联系人姓名
	private RelativeLayout qqrl,emailrl,dizhirl,jjnamerl,jjphonerl,erweimarl,rl_xieyi;
	private TextView qqtv,emailtv,lxdztv,nametv,idtv,khhtv,fhtv,yhtv,dztv,dptv,djtv,jjphone,dzszdtv;
	/**
	 * Last parsed personal-info result, assigned in initData's callback. fillData reads it, and
	 * onClick's null check uses it as the "data loaded" gate.
	 */
	private PersonalInfoResponse response;
	/**
	 * Result of the account-opening or card-binding call. The KAIHU and BINDCARD handler cases
	 * read the page URL from it.
	 */
	private RegistInBCResponse bcResponse;
	/**
	 * Screen-local message codes sent to mHandler next to the shared Constants codes, so their
	 * values must not equal any code handled in the same switch.
	 */
	private final int KAIHU = 1112;
	private final int BINDCARD = 1114;
	/**
	 * "kaihu" or "bindcard" picks both the endpoint in registInBC and the message code its
	 * callback sends; any other value makes registInBC send nothing.
	 */
	private String requestTag = "";
	private boolean isTAGs;
	private TextView huoban_look,huoban_download;
	//头像图片加载
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initBody() {
		// Assigned first because initView, the request callbacks and the handler all use context.
		context = this;
		inflateLaout(this, R.layout.act_userinfo,"UserInfoAty");
		Utility.setTitle(this, "基本资料");
		// Runs after inflateLaout, since findViewById needs the layout to exist.
		initView();
	}

	private void initView() {
		qqrl = (RelativeLayout) findViewById(R.id.qqrl);
		emailrl = (RelativeLayout) findViewById(R.id.emailrl);
		dizhirl = (RelativeLayout) findViewById(R.id.dizhirl);
		jjnamerl = (RelativeLayout) findViewById(R.id.jjnamerl);
		jjphonerl = (RelativeLayout) findViewById(R.id.jjphonerl);
		erweimarl = (RelativeLayout) findViewById(R.id.erweimarl);
		touxiangiv = (CircleImageView) findViewById(R.id.touxiangiv);
		rl_xieyi = (RelativeLayout) findViewById(R.id.rl_xieyi);
		nametv = (TextView) findViewById(R.id.nametv);
		idtv = (TextView) findViewById(R.id.idtv);
		//合伙协议查看
		huoban_look = (TextView) findViewById(R.id.huoban_look);
		huoban_download = (TextView) findViewById(R.id.huoban_download);
		huoban_look.setOnClickListener(this);
		huoban_download.setOnClickListener(this);
		//标志下载状态
		huoban_download.setTag("");
		//风险等级
		risk_grade = (TextView) findViewById(R.id.risk_grade);
		khhtv = (TextView) findViewById(R.id.khhtv);
		fhtv = (TextView) findViewById(R.id.fhtv);
		yhtv = (TextView) findViewById(R.id.yhtv);
		qqtv = (TextView) findViewById(R.id.qqtv);
		emailtv = (TextView) findViewById(R.id.emailtv);
		lxdztv = (TextView) findViewById(R.id.lxdztv);
		jjname = (TextView) findViewById(R.id.jjname);
		jjphone = (TextView) findViewById(R.id.jjphone);
		dztv = (TextView) findViewById(R.id.dztv);
		dptv = (TextView) findViewById(R.id.dptv);
		djtv = (TextView) findViewById(R.id.djtv);
		dzszdtv = (TextView) findViewById(R.id.dzszdtv);
		qqtv.setOnClickListener(this);
		emailtv.setOnClickListener(this);
		lxdztv.setOnClickListener(this);
		jjname.setOnClickListener(this);
		risk_grade.setOnClickListener(this);
		jjphone.setOnClickListener(this);
		erweimarl.setOnClickListener(this);
		dztv.setOnClickListener(this);
		dptv.setOnClickListener(this);
		djtv.setOnClickListener(this);
		dzszdtv.setOnClickListener(this);
		qqrl.setOnClickListener(this);
		emailrl.setOnClickListener(this);
		dizhirl.setOnClickListener(this);
		jjnamerl.setOnClickListener(this);
		jjphonerl.setOnClickListener(this);
		
		// The avatar is fetched only when a photo path is stored; otherwise the view keeps
		// whatever the layout supplies.
		if(!TextUtils.isEmpty(SharedPreferencesOper.getString(context, "imageUrl"))){
			//有头像地址，进行加载
			Log.i("TAG","头像地址：http://wx.portal.example/api/getUserPhoto?photoPath="+SharedPreferencesOper.getString(context, "imageUrl"));
			//创建配置过得DisplayImageOption对象
			initImageLoader();
			//使用ImageLader的loadImage加载网络图片
			imageLoader.loadImage("http://wx.portal.example/api/getUserPhoto?photoPath="+SharedPreferencesOper.getString(context, "imageUrl"), 
			    new ImageSize(touxiangiv.getWidth(), touxiangiv.getHeight()), new SimpleImageLoadingListener(){
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					super.onLoadingComplete(imageUri, view, loadedImage);
					//成功获取图片
					touxiangiv.setImageRes(loadedImage);
				}
			});
		}
		
		// The partner-agreement row is shown only for stored userType "1" or "2"; every other
		// value hides it.
		if(SharedPreferencesOper.getString(context, "userType").equals("1") || SharedPreferencesOper.getString(context, "userType").equals("2")){
			rl_xieyi.setVisibility(View.VISIBLE);
		}else{
			rl_xieyi.setVisibility(View.GONE);
		}
		
		// First data load; later loads come only from onResume after a pause.
		initData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// loadTag starts at 0, so the first onResume after onCreate does not repeat the load
		// initView already started. Once onPause sets it to 2, every later resume reloads, so
		// edits made on ChangeMyInfoAct show up on return.
		if(loadTag == 2){
			initData();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		loadTag = 2;
	}
	
	/**
	 * Builds display options and reinitialises the process-wide ImageLoader singleton with a
	 * default configuration. destroy runs first because init on an already initialised instance
	 * keeps its old configuration. Other screens share this singleton, so they are affected too.
	 */
	private void initImageLoader(){
		//图片显示样式配置
		options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.nologin_image) //加载开始默认的图片
			.showImageForEmptyUri(R.drawable.nologin_image) //url爲空會显示该图片，自己放在drawable里面的
			.showImageOnFail(R.drawable.nologin_image) //加载图片出现问题，会显示该图片
			.cacheInMemory(true) //内存缓存
			.cacheOnDisc(true) //磁盘缓存
			.displayer(new RoundedBitmapDisplayer(1)).build(); //圆角图片显示

		//UIL参数配置
		imageLoader = ImageLoader.getInstance();
		//重新加载图片先destroy
		if (imageLoader.isInited())
			imageLoader.destroy(); 
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}
	
	private void initData() {
		// With no network nothing is requested and no message is shown; the screen keeps its
		// current values.
		if(CheckNetWork.isNetWork(context)){
			// The risk query runs in parallel and does not depend on the personal-info result.
			istest();
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:"+result);
					// An empty result counts as a network error. A parse that yields null counts
					// as a data error. resultCode "1" means success. Any other code stores the
					// server's message in the static HttpConstants.errorInfo, which the FAIL case
					// then shows.
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						response = JsonUtil.readValue(result,PersonalInfoResponse.class);
						if(response == null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							if("1".equals(response.getResultCode())){
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							}else{
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("http://wx.portal.example/api/queryPersonalInfo?param="+getJsonString());
		}
	}
	
	/**
	 * Wraps the stored uid in UserIdModel2 inside QueryPersonalInfoRequest and serialises it
	 * through JsonUtil. The JSON is built twice, once for the log and once for the return value.
	 */
	private String getJsonString() {
		QueryPersonalInfoRequest request = new QueryPersonalInfoRequest();
		UserIdModel2 userIdModel = new UserIdModel2();
		userIdModel.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(userIdModel);
		Log.i("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	
	//填充数据
	private void fillData() {
		// Only realnameAuth "1" counts as verified. Any other value shows the verification prompt
		// and makes name and ID clickable, which leads to the bank screen.
		if("1".equals(response.getResponseObject().getRealnameAuth())){
			nametv.setTextColor(Color.parseColor("#333333"));
			nametv.setText(response.getResponseObject().getName());
			idtv.setTextColor(Color.parseColor("#333333"));
			String idnoStr = response.getResponseObject().getIdNo();
			// Strings longer than 8 characters keep the first and last 4 and star the rest. For
			// example, "ABCDEFGHIJKL" (12) becomes "ABCD" + 4 stars + "IJKL". Strings of 8 or
			// fewer are shown whole.
			if(idnoStr.length()>8){
				String str = "";
				String isno4 = idnoStr.substring(0, 4);
				String isno_4 = idnoStr.substring(idnoStr.length()-4);
				for(int i=0;i<(idnoStr.length()-8);i++){
					str = str+"*";
				}
				idtv.setText(isno4+str+isno_4);
			}else{
				idtv.setText(response.getResponseObject().getIdNo());
			}
		}else{
			nametv.setText("尚未实名认证，立即认证");
			idtv.setText("尚未实名认证，立即认证");
			nametv.setOnClickListener(this);
			idtv.setOnClickListener(this);
		}
		// The bank fields depend on real-name status first and on whether an account exists
		// second, giving three possible displays.
		if("1".equals(response.getResponseObject().getRealnameAuth())){
			//判断是否已绑定银行卡
			if(TextUtils.isEmpty(response.getResponseObject().getAccount())){
				khhtv.setText("尚未绑卡，立即绑定");
				fhtv.setText("尚未绑卡，立即绑定");
				yhtv.setText("尚未绑卡，立即绑定");
				khhtv.setOnClickListener(this);
				fhtv.setOnClickListener(this);
				yhtv.setOnClickListener(this);
			}else{
				khhtv.setTextColor(Color.parseColor("#333333"));
				fhtv.setTextColor(Color.parseColor("#333333"));
				yhtv.setTextColor(Color.parseColor("#333333"));
				khhtv.setText(response.getResponseObject().getBank());
				fhtv.setText(response.getResponseObject().getBranch());
				String bankStr = response.getResponseObject().getAccount();
				// Same masking as the ID number: a 16-digit account shows its first 4 digits, 8
				// stars, then its last 4.
				if(bankStr.length()>8){
					String str = "";
					String isno4 = bankStr.substring(0, 4);
					String isno_4 = bankStr.substring(bankStr.length()-4);
					for(int i=0;i<(bankStr.length()-8);i++){
						str = str+"*";
					}
					yhtv.setText(isno4+str+isno_4);
				}else{
					yhtv.setText(response.getResponseObject().getAccount());
				}
			}
		}else{
			isTAGs = true;
			//尚未实名认证，立即认证
			khhtv.setText("尚未实名认证，立即认证");
			fhtv.setText("尚未实名认证，立即认证");
			yhtv.setText("尚未实名认证，立即认证");
			khhtv.setOnClickListener(this);
			fhtv.setOnClickListener(this);
			yhtv.setOnClickListener(this);
		}
		// Contact and store fields are filled on every load, whatever the verification or card
		// state.
		qqtv.setText(response.getResponseObject().getQq());
		emailtv.setText(response.getResponseObject().getEmail());
		lxdztv.setText(response.getResponseObject().getAddress());
		jjname.setText(response.getResponseObject().getLinkName());
		jjphone.setText(response.getResponseObject().getLinkMobile());
		dztv.setText(response.getResponseObject().getPsnName());
		dptv.setText(response.getResponseObject().getStoreName());
		djtv.setText(response.getResponseObject().getPsnMobile());
		// Province and city names are joined with a single space.
		dzszdtv.setText(response.getResponseObject().getPsnProvName() + " " +  response.getResponseObject().getPsnCityName() );
	}
	
	/**
	 * Opens a third-party account or binds a card, depending on requestTag. On success it sends
	 * KAIHU or BINDCARD, whose handler opens the returned URL in WebViewAty.
	 */
	private void registInBC() {
		if(CheckNetWork.isNetWork(context)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:"+result);
					if("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						bcResponse = JsonUtil.readValue(result,RegistInBCResponse.class);
						if(bcResponse == null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							// With resultCode "1" but a requestTag that is neither value, no
							// message is sent.
							if("1".equals(bcResponse.getResultCode())){
								if("kaihu".equals(requestTag)){
									mHandler.sendEmptyMessage(KAIHU);
								}else if("bindcard".equals(requestTag)){
									mHandler.sendEmptyMessage(BINDCARD);
								}
							}else{
								HttpConstants.errorInfo = bcResponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The task is created for any tag but executed only for the two known ones.
			if("kaihu".equals(requestTag)){
				task.execute("http://wx.portal.example/api/openBzzqAccount?param="+getBCRegistJsonString());
			}else if("bindcard".equals(requestTag)){
				task.execute("http://wx.portal.example/api/bindBzzqCards?param="+getBCRegistJsonString());
			}
		}
	}
	
	/**
	 * Sends the stored uid inside WTRegistRequest, with terminal type "3" on the outer model.
	 */
	private String getBCRegistJsonString() {
		WTRegistRequestModel model = new WTRegistRequestModel();
		WTRegistRequest request = new WTRegistRequest();
		request.setUserId(SharedPreferencesOper.getString(context, "uid"));
		model.setRequestObject(request);
		model.setTerminalType("3");
		return JsonUtil.getJson(model);
	}

	//处理请求结果
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA: //解析数据
				fillData();
				break;
			case Constants.NET_ERROR: //网络异常
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR: //数据解析出错
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示："+HttpConstants.errorInfo);
				break;
			// Only the account-opening page gets iskaiHu set to true; both cases hide the page's
			// progress display via isShowPd false.
			case KAIHU:
				Intent intent = new Intent(context, WebViewAty.class);			
				intent.putExtra("url", bcResponse.getResponseObject().getUrl());
				intent.putExtra("title", "示例平台开户");
				intent.putExtra("isShowPd",false);
				intent.putExtra("iskaiHu",true);
				context.startActivity(intent);
				break;
			case BINDCARD:
				Intent intent2 = new Intent(context, WebViewAty.class);			
				intent2.putExtra("url", bcResponse.getResponseObject().getUrl());
				intent2.putExtra("title", "示例平台绑卡");
				intent2.putExtra("isShowPd",false);
				context.startActivity(intent2);
				break;
			}
		}
	};
	
	/**
	 * The dialog cannot be dismissed by back or an outside touch. Only "确定" goes on to registInBC,
	 * after dismissing; "取消" just closes it.
	 */
	private void showDialog() {
		Dialog dialog = new AlertDialog.Builder(this)
			.setTitle("提示")
			.setMessage("示例平台帐户使用第三方支付平台“汇付天下”来保障您的帐户安全")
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
	
	@Override
	public void onClick(View v) {
		// Every click, including the agreement view and download, is ignored until personal info
		// has loaded with a responseObject.
		if(response != null && response.getResponseObject() != null){
			Intent intent_bank = new Intent(context, BankManagerAty.class);
			switch (v.getId()) {
			// Name and ID open the bank screen and set requestTag to "kaihu" for a later
			// registInBC call.
			case R.id.nametv:
				context.startActivity(intent_bank);
				requestTag = "kaihu";
				break;
			case R.id.idtv:
				context.startActivity(intent_bank);
				requestTag = "kaihu";
				break;
				
			case R.id.khhtv:
				context.startActivity(intent_bank);
				break;
			case R.id.fhtv:
				context.startActivity(intent_bank);
				break;
			case R.id.yhtv:	
				context.startActivity(intent_bank);
				break;
			case R.id.risk_grade:
				// The questionnaire opens only while risk_grade shows the exact prompt text istest
				// writes for users who have not been assessed.
				if(risk_grade.getText().equals("尚未进行风险测评")){
					Intent intent=new Intent(context,QuestionnaireActivity.class);
					context.startActivity(intent);
				}
				break;
			case R.id.qqrl:
				// Each edit row passes a field label, the text currently shown, and the whole
				// responseObject bean to ChangeMyInfoAct. The changed value appears here after the
				// reload in onResume.
				Intent in=new Intent(this,ChangeMyInfoAct.class);
				in.putExtra("key", "QQ");
				in.putExtra("value", qqtv.getText().toString());
				in.putExtra("bean",  response.getResponseObject());
				startActivity(in);
				break;
			case R.id.erweimarl:
				Intent intent1 = new Intent(context,DialogActivity4.class);
				context.startActivity(intent1);
				break;
			case R.id.emailrl:
				in=new Intent(this,ChangeMyInfoAct.class);
				in.putExtra("key", "E-mail");
				in.putExtra("value", emailtv.getText().toString());
				in.putExtra("bean", response.getResponseObject());
				startActivity(in);
				break;
			case R.id.dizhirl:
				in=new Intent(this,ChangeMyInfoAct.class);
				in.putExtra("key", "联系地址");
				in.putExtra("value", lxdztv.getText().toString());
				in.putExtra("bean", response.getResponseObject());
				startActivity(in);
				break;
			case R.id.jjnamerl:
				in=new Intent(this,ChangeMyInfoAct.class);
				in.putExtra("key", "紧急联系人姓名");
				in.putExtra("value", jjname.getText().toString());
				in.putExtra("bean", response.getResponseObject());
				startActivity(in);
				break;
			case R.id.jjphonerl:
				in=new Intent(this,ChangeMyInfoAct.class);
				in.putExtra("key", "紧急联系人电话");
				in.putExtra("value", jjphone.getText().toString());
				in.putExtra("bean", response.getResponseObject());
				startActivity(in);
				break;
			case R.id.huoban_look:
				Intent intentweb = new Intent(context, WebViewAty.class);
				intentweb.putExtra("title", "");
				// The agreement page URL carries the stored uid and pid as query parameters.
				intentweb.putExtra("url", "http://wx.portal.example/openshopxieyi?uid="+SharedPreferencesOper.getString(context, "uid")+"&pid="+SharedPreferencesOper.getString(context, "pid"));
				context.startActivity(intentweb);
				break;
			case R.id.huoban_download:
				// The download button works as a state machine stored in its text and tag. While
				// the text is "下载" and the tag is "loading", clicks are ignored. With "打开" and
				// "open", the file path saved in huoban_look's tag is opened. In any other state a
				// new download starts.
				if(!(huoban_download.getText().equals("下载") && huoban_download.getTag().equals("loading"))){
					if(huoban_download.getText().equals("打开") && huoban_download.getTag().equals("open")){
						if(huoban_look.getTag() != null && !TextUtils.isEmpty(huoban_look.getTag()+"")){
							startActivity(OpenfileFunction.openFile(huoban_look.getTag().toString()));
						}else{
							ShowMessage.displayToast(context, "此文件无法打开！");
						}
					}else{
						// The tag is set before the download starts, so a second tap during the
						// download hits the ignore branch.
						huoban_download.setTag("loading");
						DownLoadAttachmentUtil downLoadAttachmentUtil = new DownLoadAttachmentUtil(context,"伙伴协议.docx", new DownLoadAttachmentUtil.DownLoadAttachmentListener() {
							@Override
							public void downloadlistener(boolean isfinshed, String filePath) {
								// On success the text, the tag and the saved path change together,
								// moving the button to its open state. On failure only the tag
								// resets to "", so the next tap retries.
								if(isfinshed){
									ShowMessage.displayToast(context, "下载完成，请点击打开");
									huoban_download.setText("打开");
									huoban_download.setTag("open");
									huoban_look.setTag(filePath);
								}else{
									ShowMessage.displayToast(context, "下载失败！");
									huoban_download.setTag("");
								}
							}
							// Progress updates are ignored; the button shows no progress while
							// downloading.
							@Override
							public void downloadProgresslistener(Integer progress) {
								
							}
						});
						downLoadAttachmentUtil.execute("http://wx.portal.example/upload/resource/basicInformation/doc/xiyi.docx");
					}
				}
				break;
			}
		}
	}
	
	/**
	 * 查询用户是否已进行风险测评
	 */
	private void istest() {
		// Parses the reply with fastjson. When isSuccess is "1" and isQ is "1", risk_grade shows
		// qLevelDesc in black. Any other isSuccess or isQ shows the not-assessed prompt in opaque
		// orange. An empty reply leaves risk_grade as it was.
		HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
			@Override
			protected void doPostExecute(String result) {
				Log.v("result", result+"");
				if(!("").equals(result)){
					JSONObject json =  JSONObject.parseObject(result);
					if(json!=null){
						JSONObject o = json.getJSONObject("responseObject");
							if(json.getString("isSuccess").equals("1")){
								if(o.getString("isQ").equals("1")){//已测试
									risk_grade.setText(o.getString("qLevelDesc"));
									risk_grade.setTextColor(Color.BLACK);
								}else{
									risk_grade.setText("尚未进行风险测评");
									risk_grade.setTextColor(0xffff6300);
								}
							}else{
								risk_grade.setText("尚未进行风险测评");
								risk_grade.setTextColor(0xffff6300);
							}
						}
					}
			}
		};
		// Sends the JSON from getIsTestJsonString as the param query value.
		task.execute(new String[]{"http://www.portal.example/questionnaireOperate.htm?param="+getIsTestJsonString()});
	}

	/**
	 * Builds {"opt":"0","requestObject":{"userId":uid,"score":""}} with org.json. If a put throws,
	 * the exception is only printed and whatever was built so far is returned.
	 */
	private String getIsTestJsonString() {
		org.json.JSONObject model = new org.json.JSONObject();
		org.json.JSONObject request = new org.json.JSONObject();
		try {
			request.put("userId", SharedPreferencesOper.getString(this, "uid"));
			request.put("score", "");
			model.put("opt", "0");
			model.put("requestObject", request);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return model.toString();
	}
}
