/*
 * Controller for the signed-in customer's "mine" panel: it binds views inside a supplied layout,
 * fills them from stored preferences, and routes taps to other activities, web pages or an update
 * check. Three background requests (authorisation query, daily mood, app update) parse their
 * replies on completion, store the parsed object in a field, then post a message code to mHandler,
 * which reads that field and updates the UI or shows a toast. A broadcast receiver keeps the
 * unread-message badge current. It is registered during setup and re-registered or unregistered as
 * the root view attaches to or detaches from a window.
 */
package com.alveren.standardwealth.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.About;
import com.alveren.standardwealth.activity.AboutStoreAty;
import com.alveren.standardwealth.activity.AccountInfo;
import com.alveren.standardwealth.activity.CustomerAuthComfirmAty;
import com.alveren.standardwealth.activity.InfosListAct;
import com.alveren.standardwealth.activity.KaiDianAct;
import com.alveren.standardwealth.activity.UserInfoAty;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.bean.MoodBean;
import com.alveren.standardwealth.bean.MoodRequestBean;
import com.alveren.standardwealth.bean.MoodRequestModel;
import com.alveren.standardwealth.bean.MoodResponse;
import com.alveren.standardwealth.bean.QueryEmpowerRequest;
import com.alveren.standardwealth.bean.StatusResponse;
import com.alveren.standardwealth.bean.UserIdModel2;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.service.UpdateService;
import com.calrato.standardwealth.vo.request.AppUpdateRequest;
import com.calrato.standardwealth.vo.request.domain.AppUpdateRequestParam;
import com.calrato.standardwealth.vo.response.AppUpdateResponse;
import com.calrato.standardwealth.vo.response.domain.AppUpdateResponseParam;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class MineFragment_CustomerLoginHelper implements View.OnClickListener{
	private Button sure;
	private TextView usernametv;
	private TextView msgnotv;
	private TextView txt_mood;
	private  RelativeLayout collectLayout;
	private  RelativeLayout messageLayout;
	private  RelativeLayout storeLayout;
	private  RelativeLayout shopLayout;
	private  RelativeLayout r20;
	private  RelativeLayout r21;
	private  RelativeLayout gerenrl;
	private  RelativeLayout caifuLayout;
	private  RelativeLayout rl9,rl10;
	private ImageView shezhiiv;
	private ImageView kaitong_img;
	private Context context;
	
	/**
	 * Written by the mood request's completion callback before it posts LOAD_DATA, so the handler
	 * always reads the reply that triggered the message.
	 */
	private MoodResponse response;
	private StatusResponse commonHead;
	/**
	 * Set by the update-check callback just before message 102 is posted; compareVersion reads it
	 * through that message.
	 */
	AppUpdateResponse Updateresponse;
	/**
	 * A no-argument Handler binds to the looper of the constructing thread, so this helper must be
	 * built on a thread that has one, normally the main thread. Every network callback reaches the
	 * views through these message codes.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 102:
				compareVersion(Updateresponse);
				break;
				case Constants.LOAD_DATA:
					// A null or empty mood list leaves the existing text unchanged; only the first
					// entry's content is ever shown.
					List<MoodBean> moodList = response.getResponseObject().getDailyMoods();
					if(moodList!=null&&moodList.size()>=1){
						txt_mood.setText(moodList.get(0).getContent());
					}
				
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				// errorInfo is a static field shared with other screens, so the toast shows
				// whatever value it holds when this message is handled.
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		}
	};

	/**
	 * Leaves context and every view unset; only the two-argument constructor wires up the screen
	 * and starts the requests.
	 */
	public MineFragment_CustomerLoginHelper(){
		
	}
	/**
	 * context must be assigned before initView, because initView reads preferences and registers
	 * the receiver through it. initView also starts the mood request, and initData then starts the
	 * authorisation query.
	 */
	public MineFragment_CustomerLoginHelper(Context context,View view) {
		super();
		this.context = context;
		initView(view);
		initData();
	}

	private void initView(View view){
		shezhiiv = (ImageView) view.findViewById(R.id.shezhitv);
		kaitong_img = (ImageView) view.findViewById(R.id.kaitong_img);
		usernametv = (TextView) view.findViewById(R.id.usernametv);
		msgnotv = (TextView) view.findViewById(R.id.msgnotv);
		txt_mood = (TextView) view.findViewById(R.id.txt_mood);
		collectLayout = (RelativeLayout) view.findViewById(R.id.rl1);
		gerenrl = (RelativeLayout) view.findViewById(R.id.gerenrl);
		messageLayout = (RelativeLayout) view.findViewById(R.id.rl2);
		storeLayout = (RelativeLayout) view.findViewById(R.id.rl3);
		shopLayout = (RelativeLayout) view.findViewById(R.id.rl4);
		caifuLayout = (RelativeLayout) view.findViewById(R.id.rl5);
		r20 = (RelativeLayout) view.findViewById(R.id.r20);
		r21 = (RelativeLayout) view.findViewById(R.id.r21);
		rl9 = (RelativeLayout) view.findViewById(R.id.rl9);
		rl10 = (RelativeLayout) view.findViewById(R.id.rl10);
		rl9.setOnClickListener(this);
		rl10.setOnClickListener(this);
		sure = (Button) view.findViewById(R.id.sure);
		sure.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		r20.setOnClickListener(this);
		r21.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		storeLayout.setOnClickListener(this);
		((TextView) storeLayout.findViewById(R.id.rl3_txt)).setText("店铺简介");
		shopLayout.setOnClickListener(this);
		((TextView) shopLayout.findViewById(R.id.rl4_txt)).setText("我要开店");
		caifuLayout.setOnClickListener(this);
		((TextView) caifuLayout.findViewById(R.id.rl5_txt)).setText("财富商学院");
		shezhiiv.setOnClickListener(this);
		gerenrl.setOnClickListener(this);
		// The stored unread count is a string, and any "+" is stripped, so "99+" displays as "99".
		// An empty value leaves the badge at its layout default.
		if (!TextUtils.isEmpty(SharedPreferencesOper.getString(context, "noReadCount"))) {
			msgnotv.setVisibility(View.VISIBLE);
			msgnotv.setText(SharedPreferencesOper.getString(context, "noReadCount").replace("+", ""));
		}

		// Shows the stored display name, and falls back to the stored mobile number when the name
		// is empty.
		if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "names"))) {
			usernametv.setText(SharedPreferencesOper.getString(context, "mobile"));
		} else {
			usernametv.setText(SharedPreferencesOper.getString(context, "names"));
		}
		// Only the exact string "1" swaps in the opened-account badge image.
		if ("1".equals(SharedPreferencesOper.getString(context, "isOpenAccount"))) {
			kaitong_img.setBackgroundResource(R.drawable.kaitong_rz2);
		}
		// mCrashReceiver and receiverRegistered are field initialisers, so they are already set up
		// when this runs from the constructor.
		registerBoradcastReceiver();
		// The flag keeps register and unregister paired. Unregistering a receiver that is not
		// registered throws IllegalArgumentException, and a second attach while already registered
		// is skipped.
		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				if (!receiverRegistered) {
					registerBoradcastReceiver();
				}
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				if (receiverRegistered) {
					context.unregisterReceiver(mCrashReceiver);
					receiverRegistered = false;
				}
			}
		});
		
		getXinQing();
		
	}private void getXinQing() {
		// Nothing is sent and no message appears when there is no network. Otherwise the reply
		// branches four ways: empty string gives NET_ERROR, unparseable gives DATA_ERROR, result
		// code "1" gives LOAD_DATA, and any other code stores the server message and gives FAIL.
		if (CheckNetWork.isNetWork(context)) {
        	HttpRequestAsynTask task = new HttpRequestAsynTask(context,true) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if("".equals(result)){
						 mHandler.sendEmptyMessage(Constants.NET_ERROR);
		        	}else{
		        		Log.i("Xhao", result+"XHAO");
		                // The field must be assigned before LOAD_DATA is posted, because the
		                // handler dereferences response without a null check.
		                response = JsonUtil.readValue(result, MoodResponse.class);
		        		if(response==null){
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
			// The JSON request is appended to the query string as it is, without URL encoding.
			task.execute(new String[] { "http://wx.wealth-portal.example/api/getDailyMood?param=" + getJsonString1() });
        }
	}
	
	/**
	 * Builds the mood request for the current day, formatted as a four-digit year, two-digit month
	 * and two-digit day joined by hyphens.
	 */
	private String getJsonString1(){
		MoodRequestModel request = new MoodRequestModel();
		MoodRequestBean financing = new MoodRequestBean();
		SimpleDateFormat   df   =   new   SimpleDateFormat( "yyyy-MM-dd");  
		String addTime = df.format(new Date());
		financing.setAddTime(addTime);
		request.setRequestObject(financing);
		System.out.println(JsonUtil.getJson(request));
      	return JsonUtil.getJson(request);
	}

	/**
	 * A fresh Intent is built per tap. Each branch sets its own target class, and the web-view
	 * branches also pass the page address and title as extras.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rl2:
			intent.setClass(context, InfosListAct.class);
			context.startActivity(intent);
			break;
		case R.id.rl3:
			intent.setClass(context, AboutStoreAty.class);
			context.startActivity(intent);
			break;
		case R.id.rl4:
			intent.setClass(context, KaiDianAct.class);
			context.startActivity(intent);
			break;
		case R.id.rl5:
			intent.setClass(context, WebViewAty.class);
			intent.putExtra("url", "http://wx.wealth-portal.example/fortuneBusinessSchool?type=1&subType=1&code=2");
			intent.putExtra("title", "财富商学院");
			context.startActivity(intent);
			break;
		case R.id.sure:
			intent.setClass(context, CustomerAuthComfirmAty.class);
			context.startActivity(intent);
			break;
		case R.id.shezhitv:
			intent.setClass(context, AccountInfo.class);
			context.startActivity(intent);
			break;
		case R.id.gerenrl:
			intent.setClass(context, UserInfoAty.class);
			context.startActivity(intent);
			break;
		case R.id.r21:
			intent.setClass(context, WebViewAty.class);
			intent.putExtra("title", "信息披露");
			intent.putExtra("url", "http://wx.wealth-portal.example/MyInfo?&code=2");
			context.startActivity(intent);
			break;
		case R.id.r20:
			intent.setClass(context, WebViewAty.class);
			intent.putExtra("url", "http://wx.wealth-portal.example/fortuneBusinessSchool?type=7&action=appHelp&code=2");	
			intent.putExtra("title", "帮助中心");
			context.startActivity(intent);
			break;
		case R.id.rl9:
			intent.setClass(context, About.class);
			context.startActivity(intent);
			break;
		case R.id.rl10:
			getPastVersion();
			// getPastVersion must run first, since getJsonString2 places odlVerName in the update
			// request.
			getAppInfo();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Prefixes the installed versionName with "V", so "2.3.1" becomes "V2.3.1". If the package
	 * lookup fails, odlVerName keeps its earlier value, which starts as an empty string.
	 */
	private void getPastVersion() {
		try {
        	odlVerName = "V" + context.getPackageManager().getPackageInfo("com.alveren.standardwealth", 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Set from the update reply in compareVersion, then shown in both update dialogs.
	 */
	String newVerName = "";
	String odlVerName = "";
	/**
	 * Follows the same empty, unparseable, success or failure branching as the mood request, but
	 * success posts 102 so the handler runs compareVersion.
	 */
	private void getAppInfo() {
		if (CheckNetWork.isNetWork(context)) {
        	HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if("".equals(result)){
						 mHandler.sendEmptyMessage(Constants.NET_ERROR);
		        	}else{
		                Updateresponse = JsonUtil.readValue(result, AppUpdateResponse.class);
		        		if(Updateresponse==null){
		        			 mHandler.sendEmptyMessage(Constants.DATA_ERROR);
		        		}else{
		        			if("1".equals(Updateresponse.getResultCode())){
		        				mHandler.sendEmptyMessage(102);
		          		    }else{
		          		    	HttpConstants.errorInfo = Updateresponse.getErrorMessage();
		      	    			mHandler.sendEmptyMessage(Constants.FAIL);
		      	    		}
		        		}
		        	}
				}
			};
			task.execute(new String[] { "https://wx.wealth-portal.example/api/appUpdate?param=" + getJsonString2() });
        }
		
	}
	
	
	/**
	 * Sends the installed version name together with fixed terminal-type and id values taken from
	 * the code.
	 */
	private String getJsonString2(){
		AppUpdateRequest request = new AppUpdateRequest();
	  	request.setTerminalType("3");
	  	AppUpdateRequestParam recommendParam = new AppUpdateRequestParam();
	  	recommendParam.setVersion(odlVerName);
	  	recommendParam.setId("26");
	  	request.setRequestObject(recommendParam);
  		return JsonUtil.getJson(request);
	}

	
	/**
	 * A force-update flag of "1" takes priority over the version comparison. Otherwise, a local
	 * version equal to or newer than the server's shows the up-to-date prompt, and an older one
	 * offers an optional update.
	 */
	private void compareVersion(AppUpdateResponse response) {
		AppUpdateResponseParam	AppUpdateParam = response.getResponseObject();
		newVerName = AppUpdateParam.getAppVersion();
		// getForceUpdate() is called on the returned value directly, so the reply must carry a
		// non-null flag or this throws.
		if (AppUpdateParam.getForceUpdate().equals("1")) {
			mandatoryUpdate(AppUpdateParam.getAppUrl());
		} else {
			// version names are compared numerically by component
			int verRes = Utility.compareVersionName(odlVerName, newVerName);
			if (verRes > 0) {
				promptDialog("已是最新版本，无需更新");
			} else if (verRes == 0) {
				promptDialog("已是最新版本，无需更新");
			} else if (verRes < 0) {
				doNewVersionUpdate(AppUpdateParam.getAppUrl());
			}
		}
	}

	/**
	 * Shows the installed version and the given message in a dialog that only its OK button can
	 * close.
	 */
	public void promptDialog(String content) {
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本：");
		sb.append(odlVerName);
		sb.append("\n" + content);
		Dialog dialog = new AlertDialog.Builder(context).setTitle("软件更新").setMessage(sb.toString())// 设置内容
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();// 创建
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * The update button starts the download service with the given address before closing the
	 * dialog; the decline button only closes it.
	 */
	public void doNewVersionUpdate(final String url) {
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本：");
		sb.append(odlVerName);
		sb.append(",发现版本：");
		sb.append(newVerName);
		sb.append(",是否更新");
		Dialog dialog = new AlertDialog.Builder(context).setTitle("软件更新").setMessage(sb.toString())// 设置内容
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						updataApp(url);// 去更新
						dialog.dismiss();
					}
				}).setNegativeButton("暂不更新", new android.content.DialogInterface.OnClickListener() {
					// 设置取消按钮
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();// 创建
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Non-cancelable, so back or outside taps do nothing. Declining calls System.exit(0) and ends
	 * the process, which leaves no way to keep using the app without updating.
	 */
	public void mandatoryUpdate(final String url) {
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本：");
		sb.append(odlVerName);
		sb.append("不可用,必须更新至");
		sb.append("版本：");
		sb.append(newVerName);
		sb.append(",是否更新");
		Dialog dialog = new AlertDialog.Builder(context).setTitle("软件更新").setMessage(sb.toString())// 设置内容
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// 更新
						dialog.dismiss();
						updataApp(url);
					}
				}).setNegativeButton("暂不更新", new android.content.DialogInterface.OnClickListener() {
					// 设置取消按钮
					public void onClick(DialogInterface dialog, int which) {
						// 点击"取消"按钮之后退出程序
						System.exit(0);
					}
				}).create();// 创建
		dialog.setCancelable(false);
		dialog.show();

	}

	
    /**
     * Passes the download address to UpdateService under the "apkUrl" extra; the download itself
     * happens inside that service.
     */
    private void updataApp(String url){
    	Intent updateIntent =new Intent(context,UpdateService.class);
		//传Apk的下载地址
		updateIntent.putExtra("apkUrl", url);
		context.startService(updateIntent);
    }

	/**
	 * Same guard and reply branching as the other requests; a successful reply is kept in
	 * commonHead.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context,true) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						commonHead = JsonUtil.readValue(result, StatusResponse.class);
						if (commonHead == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(commonHead.getResultCode())) {
								// Posts code 100 on success.
								mHandler.sendEmptyMessage(100);
							} else {
								HttpConstants.errorInfo = commonHead.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] { "http://wx.wealth-portal.example/api/queryEmpower?param=" + getJsonString() });
		}
	}

	/**
	 * Builds the authorisation query from the "uid" stored in preferences and terminal type "3".
	 */
	private String getJsonString() {
		QueryEmpowerRequest request = new QueryEmpowerRequest();
		UserIdModel2 idModel2 = new UserIdModel2();
		idModel2.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setTerminalType("3");
		request.setRequestObject(idModel2);
		Log.e("TAG", JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}
	
	/**
	 * Listens only for the "MESSAGE_CHANGENUM" action and sets the flag that the attach listener
	 * checks.
	 */
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("MESSAGE_CHANGENUM");
		context.registerReceiver(mCrashReceiver, myIntentFilter);
		receiverRegistered = true;
	}

	private boolean receiverRegistered = false;
	/**
	 * Updates the badge directly, which is possible because registerReceiver delivers broadcasts
	 * on the main thread by default.
	 */
	private BroadcastReceiver mCrashReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("MESSAGE_CHANGENUM")) {
				// A missing "num" extra counts as 0 and hides the badge, while a count of 5 shows
				// "5". Unlike the stored preference value, this count is never shown with a "+".
				int num = intent.getIntExtra("num", 0);
				if (num > 0) {
					msgnotv.setVisibility(View.VISIBLE);
					msgnotv.setText(new StringBuilder().append(num).toString());
				} else {
					msgnotv.setVisibility(View.INVISIBLE);
				}
			}
		}
	};
}
