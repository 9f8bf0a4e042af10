/*
 * Runs the launch screen. It reads the installed version, asks the server for update info, and
 * then offers an optional update, forces an update, or continues startup. Continuing means waiting
 * two seconds on a Timer, then reading saved credentials and either logging in automatically or
 * opening a first screen. Timer tasks and HTTP callbacks only post message codes to mHandler,
 * which makes every navigation decision. Shared fields such as Updateresponse, loginData and
 * loginParam must be filled before the matching code (104, 100) is handled.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.LoginData;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.UpdateDialog;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.service.UpdateService;
import com.calrato.standardwealth.vo.request.AppUpdateRequest;
import com.calrato.standardwealth.vo.request.LoginRequest;
import com.calrato.standardwealth.vo.request.domain.AppUpdateRequestParam;
import com.calrato.standardwealth.vo.request.domain.LoginRequestParam;
import com.calrato.standardwealth.vo.response.AppUpdateResponse;
import com.calrato.standardwealth.vo.response.LoginResponse;
import com.calrato.standardwealth.vo.response.domain.AppUpdateResponseParam;
import com.calrato.standardwealth.vo.response.domain.LoginResponseParam;

import java.util.Timer;
import java.util.TimerTask;
import com.alveren.standardwealth.common.Constants;

/**
 * 启动类
 */
public class LoadingAty extends Activity {
	/**
	 * Set by the update-check callback just before it sends code 104; compareVersion reads it when
	 * that code is handled.
	 */
	private AppUpdateResponse Updateresponse;

	/**
	 * Set only when the login reply has result code "1", right before code 100 is sent; case 100
	 * reads its pid.
	 */
	private LoginResponseParam loginParam;
	/**
	 * Stays null until code 103 is handled, so DATA_ERROR uses null to tell an update-check parse
	 * failure from a login parse failure.
	 */
	private LoginData loginData;
	private TextView textVersionId;
	/**
	 * Latest version reported by the server, set in compareVersion and shown in both update
	 * dialogs.
	 */
	private String newVerName = "";
	/**
	 * Installed version with a "V" prefix, e.g. versionName 2.1.0 becomes "V2.1.0"; it stays empty
	 * if the package lookup fails. It is shown on screen, sent to the server and compared against
	 * the server versions.
	 */
	private String odlVerName = "";
	/**
	 * True when no "experience" preference is stored (empty string), which routes to StartPageAty
	 * instead of MainNewActivity.
	 */
	private Boolean Isexper = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		SysAppLication.getInstance().addActivity(this, "LoadingAty");
		initView();
	}

	protected void onResume() {
		JPushInterface.onResume(getApplicationContext());
		super.onResume();
	}

	protected void onPause() {
		JPushInterface.onPause(getApplicationContext());
		super.onPause();
	}

	private void initView() {
		// Must run first, because the version label and the update request both read odlVerName.
		getPastVersion();
		textVersionId = (TextView) findViewById(R.id.textVersionId);
		textVersionId.setText(odlVerName);
		getAppInfo();
		JPushInterface.setDebugMode(false);
		JPushInterface.init(getApplicationContext());
	}

	/**
	 * Refreshes the experience flag, then resumes the normal path by scheduling code 103.
	 */
	private void getLogDate() {
		if (SharedPreferencesOper.getString(this, "experience")
				.equals("")) {
			Isexper = true;
		} else {
			Isexper = false;
		}
		skipPage(true);
	}

	private void skipPage(final boolean NetWork) {
		// One-shot timer: after 2000 ms it posts 103 when NetWork is true, otherwise NET_ERROR. It
		// cancels itself inside its own task so its thread ends.
		final Timer timer = new Timer();
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				if (NetWork) {
					mHandler.sendEmptyMessage(103);
				} else {
					mHandler.sendEmptyMessage(Constants.NET_ERROR);
				}
				timer.cancel();
			}
		};
		timer.schedule(timerTask, 2000);
	}

	/**
	 * Created while the activity is constructed, so messages posted from the timer thread or HTTP
	 * callbacks are handled on the main thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// With no saved mobile or no saved password, skip login and open a first screen;
			// otherwise log in with the stored pair.
			case 103:
				loginData = SharedPreferencesOper.getLoginData(LoadingAty.this);
				if (loginData.getMobile().equals("")
						|| loginData.getPassword().equals("")) {
					enterFirstScreen();
				} else {
					login();
				}
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(LoadingAty.this, "网络异常请检测网络!");
				enterFirstScreen();
				break;
			// A null loginData means the failed parse was the update reply, so startup continues
			// through the timer. A failed login parse instead leaves for a first screen.
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(LoadingAty.this, "数据解析出错!");
				if (loginData == null) {
					skipPage(true);
				} else {
					enterFirstScreen();
				}
				break;
			// A non-empty pid from the login reply opens the main screen; an empty pid opens
			// ShowInfoAty.
			case 100:
				if (!loginParam.getPid().equals("")) {
					ActivityUtils.to(LoadingAty.this, MainNewActivity.class);
				} else {
					ActivityUtils.to(LoadingAty.this, ShowInfoAty.class);
				}
				finish();
				break;
			// Reached by a rejected login and by a rejected update check; the server's message is
			// left in HttpConstants.errorInfo.
			case Constants.FAIL:
				enterFirstScreen();
				break;
			case 104:
				compareVersion(Updateresponse);
				break;
			}
		}
	};

	private void login() {
		// Offline: after the two-second delay this shows the network toast and opens a first
		// screen.
		if (!CheckNetWork.isNetWork(this)) {
			skipPage(false);
		} else {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this, true) {

				@Override
				protected void doPostExecute(String result) {
					// An empty result is treated as a network failure, a null parse as a data
					// error, and result code "1" as success.
					if ("".equals(result)) {
						// 网络异常
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						LoginResponse loginResponse = JsonUtil.readValue(
								result, LoginResponse.class);
						if (loginResponse == null) {
							// 数据解析出错
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(loginResponse.getResultCode())) {
								loginParam = loginResponse.getResponseObject();
								mHandler.sendEmptyMessage(100);
							} else {
								// 业务异常
								HttpConstants.errorInfo = loginResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The body comes from getJsonString, which reads loginData, so login must only run
			// after code 103 has loaded it.
			task.execute("https://app.example/api/login", getJsonString());
		}
	}

	/**
	 * Builds the login request from the saved mobile and password; loginData must not be null
	 * here.
	 */
	private String getJsonString() {
		LoginRequest request = new LoginRequest();
		request.setTerminalType("3");
		LoginRequestParam params = new LoginRequestParam();
		params.setUsername(loginData.getMobile());
		params.setPassword(loginData.getPassword());
		request.setRequestObject(params);
		return JsonUtil.getJson(request);
	}

	/**
	 * 获取apk信息
	 */
	private void getAppInfo() {
		// Same offline handling as login: a delayed NET_ERROR, which skips the update check
		// entirely.
		if (!CheckNetWork.isNetWork(this)) {
			skipPage(false);
		} else {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this, true) {

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						// 网络异常
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						Updateresponse = JsonUtil.readValue(result,
								AppUpdateResponse.class);
						if (Updateresponse == null) {
							// 数据解析出错
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(Updateresponse.getResultCode())) {
								mHandler.sendEmptyMessage(104);
							} else {
								// 业务异常
								HttpConstants.errorInfo = Updateresponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// The request JSON travels as the param query value of the URL, not as a body.
			task.execute("https://app.example/api/appUpdate?param="
					+ getAppJsonString());
		}
	}

	private String getAppJsonString() {
		AppUpdateRequest request = new AppUpdateRequest();
		request.setTerminalType("3");
		AppUpdateRequestParam recommendParam = new AppUpdateRequestParam();
		recommendParam.setVersion(odlVerName);
		// The version sent is odlVerName, so it includes the "V" prefix.
		recommendParam.setId("26");
		request.setRequestObject(recommendParam);
		return JsonUtil.getJson(request);
	}

	/**
	 * 检测软件的版本号
	 */
	private void compareVersion(AppUpdateResponse appInfoResponse) {
		// When forceUpdate is "1", only minVersion is checked. An installed version older than it
		// gets the forced dialog; otherwise startup continues without offering the newer version.
		// Without the flag, the installed version is compared with the latest one. A negative
		// compareVersionName result is taken as the installed version being older, e.g. V1.2
		// against V1.3 gives the optional dialog.
		AppUpdateResponseParam appUpdateParam = appInfoResponse
				.getResponseObject();
		newVerName = appUpdateParam.getAppVersion();
		if (appUpdateParam.getForceUpdate().equals("1")) {
			if (Utility.compareVersionName(odlVerName, appUpdateParam.getMinVersion()) < 0) {
				mandatoryUpdate(appUpdateParam.getAppUrl());
			} else {
				getLogDate();
			}
		} else {
			int verRes = Utility.compareVersionName(odlVerName, newVerName);
			if (verRes < 0) {
				doNewVersionUpdate(appUpdateParam.getAppUrl());
			} else {
				getLogDate();
			}
		}

	}

	/**
	 * 应用场景：用于升级的确认对话框
	 */
	private void doNewVersionUpdateWithIntr(final String url) {
		// Custom-layout variant of the optional update prompt with the same two outcomes: "no"
		// resumes startup and "yes" starts the download.
		final UpdateDialog dialog = new UpdateDialog(this,
				R.style.UpdateDialog);
		View updateView = LayoutInflater.from(this).inflate(
				R.layout.updateapk_layout, null);
		Button btn_no = (Button) updateView.findViewById(R.id.updateapk_no);
		Button btn_yes = (Button) updateView.findViewById(R.id.updateapk_yes);
		btn_no.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				getLogDate();
			}
		});
		btn_yes.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				updataApp(url);
				dialog.dismiss();
			}
		});
		dialog.setContentView(updateView);
		// Not cancelable, so the user must pick a button and the launch flow cannot stall with the
		// dialog gone.
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Optional update prompt; declining resumes startup through getLogDate.
	 */
	public void doNewVersionUpdate(final String url) {
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本：");
		sb.append(odlVerName);
		sb.append(",发现版本：");
		sb.append(newVerName);
		sb.append(",是否更新");
		Dialog dialog = new AlertDialog.Builder(this)
				.setTitle("软件更新")
				.setMessage(sb.toString())
				// 设置内容
				.setPositiveButton("更新",// 设置确定按钮
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// 更新apk
								updataApp(url);
								dialog.dismiss();
							}
						})
				.setNegativeButton("暂不更新",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// 不更新，继续启动流程
								dialog.dismiss();
								getLogDate();
							}
						}).create();// 创建
		// 显示对话框
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Forced update prompt: the only ways out are downloading or ending the process.
	 */
	public void mandatoryUpdate(final String url) {
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本：");
		sb.append(odlVerName);
		sb.append("不可用,必须更新至");
		sb.append("版本：");
		sb.append(newVerName);
		sb.append(",是否更新");
		Dialog dialog = new AlertDialog.Builder(this)
				.setTitle("软件更新")
				.setMessage(sb.toString())
				// 设置内容
				.setPositiveButton("更新",// 设置确定按钮
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// 更新apk
								updataApp(url);
								dialog.dismiss();
							}
						})
				.setNegativeButton("暂不更新",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// 点击"取消"按钮之后退出程序
								System.exit(0);// 退出
							}
						}).create();// 创建
		// 显示对话框
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * 应用场景：用于设置开启UpdateService()服务来下载更新包并自动安装，同时结束本activity
	 */
	private void updataApp(String appurl) {
		// The download URL goes to UpdateService under the "apkUrl" extra, and the activity
		// finishes, so no login follows an accepted update.
		Intent updateIntent = new Intent(LoadingAty.this, UpdateService.class);
		updateIntent.putExtra("apkUrl", appurl);
		startService(updateIntent);
		finish();
	}

	/**
	 * 应用场景：获取当前版本信息
	 */
	private void getPastVersion() {
		try {
			// Looks the package up by its fixed name; on NameNotFoundException odlVerName keeps
			// its empty default.
			odlVerName = "V"
					+ getPackageManager().getPackageInfo(
							"com.alveren.standardwealth", 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 进入启动画面
	 */
	private void enterFirstScreen() {
		// The preference is read again here, so the result does not depend on whether getLogDate
		// ran first.
		Isexper = SharedPreferencesOper.getString(this, "experience").equals("");
		if (Isexper) {
			ActivityUtils.to(LoadingAty.this, StartPageAty.class);
		} else {
			ActivityUtils.to(LoadingAty.this, MainNewActivity.class);
		}
		// Finishing removes the splash screen, so Back from the next screen does not return here.
		finish();
	}

}
