/*
 * Settings screen that shows the stored user name and the installed version, with rows for help,
 * about, update check, password change and logout. The update row reads the installed version into
 * odlVerName and sends it to the update endpoint. The async callback stores Updateresponse and
 * posts code 100 to mHandler, which calls compareVersion on the main thread. compareVersion
 * chooses between a forced-update dialog, an optional-update dialog and an "already latest"
 * notice, and both update dialogs start UpdateService with the download URL. Logout overwrites the
 * saved login data, blanks several stored keys and opens the login screen.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.service.UpdateService;
import com.calrato.standardwealth.vo.request.AppUpdateRequest;
import com.calrato.standardwealth.vo.request.domain.AppUpdateRequestParam;
import com.calrato.standardwealth.vo.response.AppUpdateResponse;
import com.calrato.standardwealth.vo.response.domain.AppUpdateResponseParam;
import com.calrato.standardwealth.vo.response.domain.LoginResponseParam;
import com.alveren.standardwealth.common.Constants;

public class AccountInfo extends CenterBaseActivity implements View.OnClickListener {

    private LinearLayout helpcenter, oncaifuyu, versionupdating, savepassword, logout;
    private TextView name;
    private TextView current_version;
    /**
     * Written by the network callback before message 100 is posted; compareVersion reads it from
     * there.
     */
    private AppUpdateResponse Updateresponse;

    /**
     * newVerName comes from the server reply, and odlVerName is "V" plus the installed
     * versionName. Both feed the version comparison and the dialog texts.
     */
    private String newVerName = "";
    private String odlVerName = "";

    /**
     * Code 100 is this screen's success signal for the update check. FAIL shows the errorInfo that
     * the callback stored just before posting it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    compareVersion(Updateresponse);
                    break;
                case Constants.FAIL:
                    ShowMessage.displayToast(AccountInfo.this,
                            "提示：" + HttpConstants.errorInfo);
                    break;
                case Constants.NET_ERROR:
                    ShowMessage.displayToast(AccountInfo.this, "网络异常请检测网络!");
                    break;
                case Constants.DATA_ERROR:
                    ShowMessage.displayToast(AccountInfo.this, "数据解析出错!");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBody() {
        //设置主页面布局
        inflateLaout(this, R.layout.account_manage, "AccountInformationAty");
        // 初始控件
        initview();
        // The base class's initBody runs only after the layout is inflated and the rows are bound.
        super.initBody();
    }

    /**
     * 初始化view
     */
    private void initview() {
        Utility.setTitle(this, "设置");
        helpcenter = (LinearLayout) findViewById(R.id.li_help_center); //帮助中心
        oncaifuyu = (LinearLayout) findViewById(R.id.li_about_caifuyun); //关于财富云
        versionupdating = (LinearLayout) findViewById(R.id.li_update);// 版本更新
        savepassword = (LinearLayout) findViewById(R.id.li_change_password);//修改密码
        current_version = (TextView) findViewById(R.id.current_version);// 当前版本
        logout = (LinearLayout) findViewById(R.id.li_exit);//:退出当前账号
        name = (TextView) findViewById(R.id.tv_name);
        // The display name is read from shared preferences under "names"; nothing is fetched from
        // the server for it.
        String username = SharedPreferencesOper.getString(this, "names");
        name.setText(username);
        helpcenter.setOnClickListener(this);
        oncaifuyu.setOnClickListener(this);
        versionupdating.setOnClickListener(this);
        savepassword.setOnClickListener(this);
        logout.setOnClickListener(this);
        // Besides filling the label, this call sets odlVerName at startup.
        current_version.setText(getPastVersion());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li_help_center:
                Intent intent_help_center = new Intent(this, WebViewAty.class);
                // The help page opens in the in-app WebViewAty at a fixed address.
                String pipe_url = "http://203.0.113.38/fortuneBusinessSchool?type=7&action=appHelp";
                intent_help_center.putExtra("url", pipe_url);
                intent_help_center.putExtra("title", "帮助中心");
                startActivity(intent_help_center);
                break;
            case R.id.li_about_caifuyun:
                ActivityUtils.to(AccountInfo.this, About.class);
                break;
            case R.id.li_update:
                // Called again only to refresh odlVerName before getJsonString reads it; the
                // returned text is ignored.
                getPastVersion(); // 版本更新
                getAppInfo();
                break;
            case R.id.li_change_password:
                ActivityUtils.to(AccountInfo.this, ModifiedPasswordAty.class);
                break;
            case R.id.li_exit:
                showTips();
                break;
        }
    }

    /**
     * Looks up the installed package by its fixed name. If the package is not found, it returns ""
     * and leaves odlVerName at its previous value.
     */
    private String getPastVersion() {

        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo("com.alveren.standardwealth", 0);
            // Example: an installed versionName of "2.1.0" gives "V2.1.0", and that prefixed form
            // is what is sent and compared.
            odlVerName = "V" + pi.versionName;
            return odlVerName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void getAppInfo() {
        // With no network connection the check is skipped silently, and no dialog or toast
        // appears.
        if (CheckNetWork.isNetWork(AccountInfo.this)) {
            HttpRequestAsynTask task = new HttpRequestAsynTask(AccountInfo.this) {
                @Override
                protected void doPostExecute(String result) {
                    Log.i("TAG", "result:" + result);
                    if ("".equals(result)) {
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        Updateresponse = JsonUtil.readValue(result,
                                AppUpdateResponse.class);
                        if (Updateresponse == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else if ("1".equals(Updateresponse.getResultCode())) {
                            mHandler.sendEmptyMessage(100);
                        } else {
                            HttpConstants.errorInfo = Updateresponse
                                    .getErrorMessage();
                            mHandler.sendEmptyMessage(Constants.FAIL);
                        }
                    }
                }
            };
            // The serialized request is appended to the query string as the param value.
            task.execute("https://app.example/api/appUpdate?param=" + getJsonString());

        }
    }


    /**
     * Sends the prefixed installed version with the fixed id "26" and terminal type "3".
     */
    private String getJsonString(){
        AppUpdateRequest request1 = new AppUpdateRequest();
        request1.setTerminalType("3");
        AppUpdateRequestParam  recommendParam = new AppUpdateRequestParam();

        recommendParam.setVersion(odlVerName);
        recommendParam.setId("26");

        request1.setRequestObject(recommendParam);
        return JsonUtil.getJson(request1);
    }

    // 比较版本号
    private void compareVersion(AppUpdateResponse response) {

        // A forceUpdate of "1" leads to the forced dialog without any version comparison.
        AppUpdateResponseParam appUpdateParam = response.getResponseObject();

        newVerName = appUpdateParam.getAppVersion();
        if (appUpdateParam.getForceUpdate().equals("1")) {
            mandatoryUpdate(appUpdateParam.getAppUrl());
        } else {

            // The sign of Utility.compareVersionName decides the outcome. A negative result offers
            // the optional update, while zero and positive results both show the same "already
            // latest" message.
            int verRes = Utility.compareVersionName(odlVerName, newVerName);
            if (verRes > 0) {
                promptDialog("已是最新版本，无需更新");
            } else if (verRes == 0) {
                promptDialog("已是最新版本，无需更新");
            } else if (verRes < 0) {
                doNewVersionUpdate(appUpdateParam.getAppUrl());
            }
        }

    }


    /**
     * 无须更新提示
     */
    public void promptDialog(String content) {

        // The message reads the current version label, then a line break, then the given text.
        StringBuffer sb = new StringBuffer();
        sb.append("当前版本：");
        sb.append(odlVerName);
        sb.append("\n" + content);
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle("软件更新")
                .setMessage(sb.toString())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();// 创建对话框
        // Not cancelable, so the dialog closes only through its confirm button.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 发现新版本提示
     */
    public void doNewVersionUpdate(final String url) {

        // The message names both the installed version and the version the server offered.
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
                .setPositiveButton("更新",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 更新
                                updataApp(url);
                                // The update service is started before the dialog is dismissed;
                                // nothing else changes on this screen.
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton("暂不更新",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 关闭对话框
                                dialog.dismiss();
                            }
                        }).create();// 创建对话框
        dialog.setCancelable(false);
        // 显示对话框
        dialog.show();
    }

    /**
     * 必须更新
     */
    public void mandatoryUpdate(final String url) {
        // Same text layout as the optional dialog, with wording that the current version can no
        // longer be used.
        StringBuffer sb = new StringBuffer();
        sb.append("当前版本：");
        sb.append(odlVerName);
        sb.append("不可用,必须更新至");
        sb.append("版本：");
        sb.append(newVerName);
        sb.append(",是否更新");

        Dialog dialog = new AlertDialog.Builder(AccountInfo.this)
                .setTitle("软件更新")
                .setMessage(sb.toString())
                // 设置内容
                .setPositiveButton("更新",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // 更新
                                dialog.dismiss();
                                // Dismisses the dialog first, then hands the URL to UpdateService.
                                updataApp(url);
                            }
                        })
                .setNegativeButton("暂不更新",
                        new DialogInterface.OnClickListener() {
                            // Declining a forced update ends the whole process through
                            // System.exit(0).
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // 点击"暂不更新"按钮之后退出程序
                                System.exit(0);
                            }
                        }).create();// 创建对话框
        // Not cancelable, so the back key cannot close the dialog without picking update or exit.
        dialog.setCancelable(false);
        // 显示对话框
        dialog.show();
    }

    /**
     * UpdateService receives the download URL as the "apkUrl" extra; the download itself happens
     * in that service.
     */
    private void updataApp(String appurl) {
        Intent updateIntent = new Intent(AccountInfo.this, UpdateService.class);
        updateIntent.putExtra("apkUrl", appurl);
        startService(updateIntent);
    }

    /**
     * 退出当前账号
     */
    private void showTips() {
        // Asks for confirmation before logging out; only the positive button changes any stored
        // state.
        AlertDialog alertDialog = new AlertDialog.Builder(AccountInfo.this)
                .setTitle("退出当前账帐号")
                .setMessage("您是否退出当前账号")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // An empty LoginResponseParam is saved over the stored login data,
                                // which replaces the previous session values.
                                LoginResponseParam loginResponseParam = new LoginResponseParam();
                                SharedPreferencesOper.saveLoginDataTo(
                                        AccountInfo.this, loginResponseParam);
                                SysAppLication.getInstance().Return_to_location(
                                        "LoadingAty");
                                // Five more stored keys are set to empty strings before the login
                                // screen is opened.
                                SharedPreferencesOper.setString(
                                        AccountInfo.this, "store_name", "");
                                SharedPreferencesOper.setString(
                                        AccountInfo.this, "store_ower", "");
                                SharedPreferencesOper.setString(
                                        AccountInfo.this, "openbrowse", "");
                                SharedPreferencesOper.setString(
                                        AccountInfo.this, "isopeneyesshop", "");
                                SharedPreferencesOper.setString(
                                        AccountInfo.this, "istestinfo", "");
                                ActivityUtils.to(AccountInfo.this,
                                        LoginAty.class);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            // Cancel does nothing extra; the AlertDialog closes itself when the
                            // button is pressed.
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        }).create();
        alertDialog.show();
    }
}
