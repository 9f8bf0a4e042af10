/*
 * Drives the account screen shown when nobody is signed in, wiring each row of an inflated layout
 * to a sign-in screen, a web page, the about screen or an update check. Clicks arrive in onClick,
 * which builds an Intent per view id. The update check reads the installed version, posts it as
 * JSON to an update endpoint, parses the reply in the task callback, and relays an outcome code
 * through mHandler. mHandler then chooses a toast or one of three dialogs. The parsed reply and
 * both version names are kept in fields that tie these steps together.
 */
package com.alveren.standardwealth.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.About;
import com.alveren.standardwealth.activity.InfosListAct;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.service.UpdateService;
import com.calrato.standardwealth.vo.request.AppUpdateRequest;
import com.calrato.standardwealth.vo.request.domain.AppUpdateRequestParam;
import com.calrato.standardwealth.vo.response.AppUpdateResponse;
import com.calrato.standardwealth.vo.response.domain.AppUpdateResponseParam;
import com.alveren.standardwealth.common.Constants;

public class MineFragment_NoLoginHelper implements View.OnClickListener{

	private ImageView shezhiIv;
	private RelativeLayout collectLayout;
	private RelativeLayout messageLayout;
	private RelativeLayout storeLayout;
	private RelativeLayout shopLayout;
	private RelativeLayout caifuLayout;
	private RelativeLayout gerenrl;
	private TextView logintv;
	private RelativeLayout rl9;
	private RelativeLayout rl10;
	private RelativeLayout r20;
	private RelativeLayout r21;

	private Context context;

	/**
	 * Leaves context and every view field null; only the two-argument constructor binds views and
	 * registers this object as their click listener.
	 */
	public MineFragment_NoLoginHelper(){

	}

	/**
	 * context is stored before initView runs, and every later Intent, toast, dialog and service
	 * start uses it.
	 */
	public MineFragment_NoLoginHelper(Context context,View mainView){
		this.context = context;
		initView(mainView);
	}

	/**
	 * Each id looked up here must exist in mainView, because every result is dereferenced right
	 * away to attach the listener.
	 */
	private void initView(View mainView) {
		shezhiIv = (ImageView) mainView.findViewById(R.id.shezhitv);
		logintv = (TextView) mainView.findViewById(R.id.logintv);
		collectLayout = (RelativeLayout) mainView.findViewById(R.id.rl1);
		gerenrl = (RelativeLayout) mainView.findViewById(R.id.gerenrl);
		messageLayout = (RelativeLayout) mainView.findViewById(R.id.rl2);
		storeLayout = (RelativeLayout) mainView.findViewById(R.id.rl3);
		shopLayout = (RelativeLayout) mainView.findViewById(R.id.rl4);
		r20 = (RelativeLayout) mainView.findViewById(R.id.r20);
		r21 = (RelativeLayout) mainView.findViewById(R.id.r21);
		caifuLayout = (RelativeLayout) mainView.findViewById(R.id.rl5);

		collectLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		storeLayout.setOnClickListener(this);
		((TextView) storeLayout.findViewById(R.id.rl3_txt)).setText("登录");
		shopLayout.setOnClickListener(this);
		((TextView) shopLayout.findViewById(R.id.rl4_txt)).setText("登录");
		caifuLayout.setOnClickListener(this);
		((TextView) caifuLayout.findViewById(R.id.rl5_txt)).setText("帮助中心");
		shezhiIv.setOnClickListener(this);
		logintv.setOnClickListener(this);
		gerenrl.setOnClickListener(this);
		r20.setOnClickListener(this);
		r21.setOnClickListener(this);
		rl9 =(RelativeLayout) mainView.findViewById(R.id.rl9);
		rl10 = (RelativeLayout) mainView.findViewById(R.id.rl10);
		rl9.setOnClickListener(this);
		rl10.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One Intent is made per click and only filled in by the branch that matches; rl10 and ids
		// with no case leave it unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		// rl1, rl3, rl4, shezhitv, gerenrl and logintv all open LoginAty with no extras.
		case R.id.rl1:
			intent.setClass(context, LoginAty.class);
			context.startActivity(intent);
			break;
		case R.id.rl2:
			intent.setClass(context, InfosListAct.class);
			context.startActivity(intent);
			break;
		case R.id.rl3:
			intent.setClass(context, LoginAty.class);
			context.startActivity(intent);
			break;
		case R.id.rl4:
			intent.setClass(context, LoginAty.class);
			context.startActivity(intent);
			break;
		case R.id.rl5:
			// WebViewAty gets the page to load under the extra key "url" and its heading under
			// "title".
			intent.setClass(context, WebViewAty.class);
			intent.putExtra("url","http://wx.portal.example/fortuneBusinessSchool?type=7&action=appHelp");
			intent.putExtra("title","帮助中心");
			context.startActivity(intent);
			break;
		case R.id.shezhitv:
			intent.setClass(context, LoginAty.class);
			context.startActivity(intent);
			break;
		case R.id.gerenrl:
			intent.setClass(context, LoginAty.class);
			context.startActivity(intent);
			break;
			case R.id.r21:
				intent.setClass(context, WebViewAty.class);
				intent.putExtra("title","信息披露");
				intent.putExtra("url","http://wx.portal.example/MyInfo?&code=2");
				context.startActivity(intent);
				break;
		case R.id.r20:
			intent.setClass(context, WebViewAty.class);
			intent.putExtra("url","http://wx.portal.example/fortuneBusinessSchool?type=7&action=appHelp&code=2");
			intent.putExtra("title","帮助中心");
			context.startActivity(intent);
			break;
		case R.id.rl9:
			intent.setClass(context,About.class);
			context.startActivity(intent);
			break;
		case R.id.rl10:
			// getPastVersion must run first, since getJsonString2 sends odlVerName as the current
			// version.
			getPastVersion();
			getAppInfo();
			break;
		case R.id.logintv:
			intent.setClass(context, LoginAty.class);
			context.startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Written by the task callback and read by mHandler when message 100 arrives, so it carries
	 * the parsed reply between the two.
	 */
	AppUpdateResponse Updateresponse;
	/**
	 * Set by compareVersion just before a dialog is built, and read by that dialog's message text.
	 */
	String newVerName = "";
	/**
	 * Stays empty if the package lookup fails, and then the request carries an empty version.
	 */
	String odlVerName = "";

	private void getPastVersion() {
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo("com.alveren.standardwealth", 0);
			// The installed versionName gets a leading "V", so "2.3" is stored as "V2.3".
			odlVerName = "V" + packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void getAppInfo() {
		// With no network the method returns quietly, with no request and no message.
		if (CheckNetWork.isNetWork(context)){
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result string is reported as a network error.
					if ("".equals(result)){
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}else{
						Updateresponse = JsonUtil.readValue(result,
								AppUpdateResponse.class);
						// A null parse result counts as a data error.
						if(Updateresponse == null){
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}else{
							// Only result code "1" leads to the version comparison; any other code
							// stores the server's error text in HttpConstants.errorInfo, and the
							// FAIL toast then shows it.
							if ("1".equals(Updateresponse.getResultCode())){
								mHandler.sendEmptyMessage(100);
							}else{
								HttpConstants.errorInfo = Updateresponse.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The JSON request is appended to the query string as is.
			task.execute("https://wx.portal.example/api/appUpdate?param=" + getJsonString2());
		}
	}

	/**
	 * Made with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that builds the helper, and its toasts and dialogs run there.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
			//检测版本更新
				case 100:
					// Updateresponse was assigned just before message 100 was sent, so it holds
					// the reply that passed the checks.
					compareVersion(Updateresponse);
					break;
				case Constants.NET_ERROR:
					ShowMessage.displayToast(context,"网络异常请检测网络!");
					break;
				case Constants.DATA_ERROR:
					ShowMessage.displayToast(context,"数据解析出错!");
					break;
				case Constants.FAIL:
					ShowMessage.displayToast(context,"提示："+HttpConstants.errorInfo);
					break;
			}
		};
	};

	/**
	 * Builds the request with terminal type "3", id "26" and the version read by getPastVersion,
	 * then turns it into JSON.
	 */
	private String getJsonString2() {
		AppUpdateRequest appUpdateRequest = new AppUpdateRequest();
		appUpdateRequest.setTerminalType("3");
		AppUpdateRequestParam recommendParam = new AppUpdateRequestParam();
		recommendParam.setVersion(odlVerName);
		recommendParam.setId("26");
		appUpdateRequest.setRequestObject(recommendParam);
		return JsonUtil.getJson(appUpdateRequest);
	}

	private void compareVersion(AppUpdateResponse response) {
		AppUpdateResponseParam appUpdateParam = response.getResponseObject();
		// A force flag of "1" skips the version comparison and always shows the dialog that cannot
		// be declined.
		if (appUpdateParam.getForceUpdate().equals("1")) {
			// 需要强制更新
			String appurl = appUpdateParam.getAppUrl();
			newVerName = appUpdateParam.getAppVersion();
			mandatoryUpdate(appurl);
		} else {
			// 无需强制更新
			newVerName = appUpdateParam.getAppVersion();
			// A positive or zero result means the installed version is current; only a negative
			// result offers the download.
			int verRes= Utility.compareVersionName(odlVerName, newVerName);
			if (verRes > 0) {
				String s = "已是最新版本，无需更新";
				promptDialog(s);
			} else if (verRes == 0) {
				String s = "已是最新版本，无需更新";
				promptDialog(s);
			} else if (verRes < 0) {
				String appurl = appUpdateParam.getAppUrl();
				doNewVersionUpdate(appurl);
			}
		}
	}

	/**
	 * Shows the current version and the given text, with one button that just closes the dialog.
	 */
	public void promptDialog(String content) {

		StringBuffer sb = new StringBuffer();
		sb.append("当前版本：");
		sb.append(odlVerName);
		sb.append("\n" + content);
		Dialog dialog = new AlertDialog.Builder(context).setTitle("软件更新")
				.setMessage(sb.toString()).setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
		dialog.setCancelable(false);// 设置弹出框不能用返回键消失
		dialog.show();
	}

	/**
	 * Both buttons close the dialog, and only "更新" starts the download service with url.
	 */
	public void doNewVersionUpdate(final String url) {
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本：");
		sb.append(odlVerName);
		sb.append(",发现版本：");
		sb.append(newVerName);
		sb.append(",是否更新");
		Dialog dialog = new AlertDialog.Builder(context).setTitle("软件更新")
				.setMessage(sb.toString())
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						updataApp(url);
						dialog.dismiss();
					}
				})
				.setNegativeButton("暂不更新",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
		dialog.setCancelable(false);// 设置弹出框不能用返回键消失
		dialog.show();
	}

	/**
	 * Lists the current version and the required new one; the dialog cannot be cancelled, so the
	 * user must pick a button.
	 */
	public void mandatoryUpdate(final String url) {
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本：");
		sb.append(odlVerName);
		sb.append("不可用,必须更新至");
		sb.append("版本：");
		sb.append(newVerName);
		sb.append(",是否更新");
		Dialog dialog = new AlertDialog.Builder(context).setTitle("软件更新")
				.setMessage(sb.toString())
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						updataApp(url);
					}
				})
				.setNegativeButton("暂不更新",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Declining a forced update ends the whole process.
								System.exit(0);
							}
						}).create();
		dialog.setCancelable(false);// 设置弹出框不能用返回键消失
		dialog.show();
	}

	/**
	 * 更新新版本
	 */
	private void updataApp(String appurl) {
		// 开启更新服务UpdateService
		Intent updateIntent = new Intent(context, UpdateService.class);
		// UpdateService reads the download address from the "apkUrl" extra.
		updateIntent.putExtra("apkUrl",appurl);
		context.startService(updateIntent);
	}
}
