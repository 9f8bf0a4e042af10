/*
 * Settings screen with two rows. The update row reads the installed version name, prefixes it with
 * "V", and sends it to the app-update service. It then compares the server's version with the
 * local one, or forces an update when the server says so. The about row opens the About screen.
 * The fields odlVerName, newVerName and Updateresponse are shared by the network callback,
 * mHandler, compareVersion and the three dialogs. getPastVersion must run before getAppInfo,
 * because getJsonString sends odlVerName.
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
import android.widget.RelativeLayout;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.service.UpdateService;
import com.calrato.standardwealth.vo.request.AppUpdateRequest;
import com.calrato.standardwealth.vo.request.domain.AppUpdateRequestParam;
import com.calrato.standardwealth.vo.response.AppUpdateResponse;
import com.calrato.standardwealth.vo.response.domain.AppUpdateResponseParam;
import com.alveren.standardwealth.common.Constants;

public class Settings extends CenterBaseActivity implements View.OnClickListener{
    private RelativeLayout updateBtn;
    private RelativeLayout aboutBtn;
    /**
     * Written by the network callback and read in mHandler's case 100, which passes it to
     * compareVersion.
     */
    AppUpdateResponse Updateresponse;//版本更新结果
    /**
     * Set in compareVersion before any dialog is built, because every dialog message includes it.
     */
    String newVerName = "";
    /**
     * Local version in the form "V" plus versionName. It stays "" if the package lookup has never
     * succeeded.
     */
    String odlVerName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBody() {
        inflateLaout(this, R.layout.settings, "Settings");
        initView();
        super.initBody();
    }

    private void initView() {
        Utility.setTitle(this, "设置");

        updateBtn = (RelativeLayout) findViewById(R.id.updateBtn);
        aboutBtn = (RelativeLayout) findViewById(R.id.aboutBtn);

        updateBtn.setOnClickListener(this);
        aboutBtn.setOnClickListener(this);
    }

    private void getAppInfo(){
        if(CheckNetWork.isNetWork(this)){
            HttpRequestAsynTask task=new HttpRequestAsynTask(this){
                @Override
                protected void doPostExecute(String result) {
                    Log.i("TAG","result:"+result);
                    // An empty result means no reply (NET_ERROR) and a failed parse means
                    // DATA_ERROR. A result code of "1" sends 100, and any other code sends FAIL
                    // with the server message stored in HttpConstants.errorInfo.
                    if("".equals(result)){
                        //无返回结果
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    }else{
                        Updateresponse=JsonUtil.readValue(result, AppUpdateResponse.class);
                        if(Updateresponse==null){
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        }else{
                            if("1".equals(Updateresponse.getResultCode())){
                                //成功
                                mHandler.sendEmptyMessage(100);
                            }else{
                                //失败
                                HttpConstants.errorInfo = Updateresponse.getErrorMessage();
                                mHandler.sendEmptyMessage(Constants.FAIL);
                            }
                        }
                    }
                }
            };
            // The JSON request goes in the param query parameter of the URL.
            String url= "https://api.example/api/appUpdate" +"?param="+getJsonString();
            task.execute(url);
        }
    }

    private String getJsonString(){
        AppUpdateRequest request=new AppUpdateRequest();
        // The terminal type is the fixed value "3"; the same value is sent by the store-info
        // request.
        request.setTerminalType("3");
        AppUpdateRequestParam   updateParam=new AppUpdateRequestParam();
        updateParam.setVersion(odlVerName);
        request.setRequestObject(updateParam);
        return  JsonUtil.getJson(request);
    }

    private Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case Constants.NET_ERROR:
                    ShowMessage.displayToast(Settings.this,"网络异常请检测网络!");
                    break;
                case Constants.DATA_ERROR:
                    ShowMessage.displayToast(Settings.this,"数据解析出错!");
                    break;
                case Constants.FAIL:
                    ShowMessage.displayToast(Settings.this,"提示："+ HttpConstants.errorInfo);
                    break;
                // 100 is a code local to this handler, sent only by getAppInfo's callback on
                // success.
                case 100://成功获取
                    compareVersion(Updateresponse);//版本比较
                    break;
            }
        }
    };

    //比较版本信息
    private void compareVersion(AppUpdateResponse updateresponse) {
        // Expects the response to carry a responseObject with a non-null forceUpdate, since both
        // are dereferenced directly.
        AppUpdateResponseParam appUpdateParam = updateresponse.getResponseObject();
        // A forceUpdate of "1" skips the version comparison entirely, so the forced dialog appears
        // even when both versions match.
        if(appUpdateParam.getForceUpdate().equals("1")){//强制更新
            newVerName = appUpdateParam.getAppVersion();
            mandatoryUpdate(appUpdateParam.getAppUrl());
        } else {
            newVerName = appUpdateParam.getAppVersion();
            // Only the sign of the result matters: positive means the local version is newer, zero
            // means equal, negative means the server has a newer version.
            int verRes = Utility.compareVersionName(odlVerName, newVerName);
            if (verRes > 0) {//当前版本号高于服务器版本号
                promptDialog("当前版本号高于服务器版本号");
            } else if (verRes == 0) {//当前版本号与服务器版本号一致
                promptDialog("已是最新版本，无需更新");
            } else if (verRes < 0) {//"有新版本"
                doNewVersionUpdate(appUpdateParam.getAppUrl());
            }
        }
    }

    /**
     * Information-only dialog. Because it is not cancelable, only the confirm button closes it.
     */
    public void promptDialog(String content) {
        StringBuffer sb = new StringBuffer();
        sb.append("当前版本：");
        sb.append(odlVerName);
        sb.append("\n"+content);
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle("软件更新")
                .setMessage(sb.toString())
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {
                                dialog.dismiss();
                            }
                        }).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Optional update. "Update" starts UpdateService with the given URL and closes the dialog;
     * "not now" only closes it.
     */
    public void doNewVersionUpdate(final String url) {
        StringBuffer sb = new StringBuffer();
        sb.append("当前版本：");
        sb.append(odlVerName);
        sb.append(",发现版本：").append(newVerName);
        sb.append(",是否更新");
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle("软件更新")
                .setMessage(sb.toString())
                .setPositiveButton("更新",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {
                                updataApp(url);//下载安装
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton("暂不更新",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {
                                dialog.dismiss();
                            }
                        }).create();// 创建
        dialog.setCancelable(false);
        // 显示对话
        dialog.show();
    }

    /*
     * 强制更新
     */
    public void mandatoryUpdate(final String url) {
        // Forced update dialog. It is not cancelable, so the user must choose. Choosing "update"
        // closes the dialog and starts UpdateService. Declining calls System.exit(0), which ends
        // the whole process rather than just this screen.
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
                .setPositiveButton("更新",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {
                                dialog.dismiss();
                                updataApp(url);
                            }
                        })
                .setNegativeButton("暂不更新",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {
                                System.exit(0);
                            }
                        })
                .create();
        dialog.setCancelable(false);
        // 显示对话
        dialog.show();

    }

    /**
     * Passes the URL to UpdateService under the extra key "apkUrl".
     */
    private void updataApp(String appurl) {
        Intent updateIntent = new Intent(this, UpdateService.class);
        updateIntent.putExtra("apkUrl", appurl);
        startService(updateIntent);
    }

    /**
     * Looks up the version name under a fixed package name. If that lookup throws
     * NameNotFoundException, the stack trace is printed and odlVerName keeps its previous value.
     */
    private void getPastVersion() {
        try {
            PackageInfo info=getPackageManager().getPackageInfo("com.alveren.standardwealth", 0);
            odlVerName ="V"+info.versionName;
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The version is read first so that getAppInfo's request carries it.
            case R.id.updateBtn:
                //版本号
                getPastVersion();
                getAppInfo();

                break;
            case R.id.aboutBtn:
                // Opens the About screen through ActivityUtils.to.
                ActivityUtils.to(this,About.class);
                break;

            default:
                break;
        }
    }
}
