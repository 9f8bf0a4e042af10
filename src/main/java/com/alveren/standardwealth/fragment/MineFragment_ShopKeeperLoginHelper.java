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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.MineShareActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.About;
import com.alveren.standardwealth.activity.AccessRecordAty;
import com.alveren.standardwealth.activity.AccountInfo;
import com.alveren.standardwealth.activity.TransactionRecordAty;
import com.alveren.standardwealth.activity.InfosListAct;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.MyRecommendAct;
import com.alveren.standardwealth.activity.NewCustomerManagerAty;
import com.alveren.standardwealth.activity.ProductManageAty;
import com.alveren.standardwealth.activity.UserInfoAty;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.activity.YongjinAty;
import com.alveren.standardwealth.bean.MoodBean;
import com.alveren.standardwealth.bean.MoodRequestBean;
import com.alveren.standardwealth.bean.MoodRequestModel;
import com.alveren.standardwealth.bean.MoodResponse;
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

/**
 * 
 * @ClassName: MineFragment_ShopKeeperLoginHelper
 * @Description: 商户登录处理
 */
public class MineFragment_ShopKeeperLoginHelper implements View.OnClickListener {

    private RelativeLayout r21,r20,r25,rl11;

    private RelativeLayout rl12;

    private RelativeLayout rl13;

    private RelativeLayout chanpinRl;

    private RelativeLayout dianpuRl;

    private RelativeLayout kehuRl;

    private RelativeLayout keujiaoyiRl;

    private RelativeLayout yongjinRl;

    // 财富商学院
    private RelativeLayout caifuLayout;

    private RelativeLayout collectLayout;

    private RelativeLayout messageLayout;

    private RelativeLayout gerenrl;

    private RelativeLayout rl10;

    private TextView usernametv;

    private TextView txt_mood;

    private ImageView kaitong_img;

    private ImageView shezhiiv;

    private TextView msgnotv;

    private Context context;

    public MineFragment_ShopKeeperLoginHelper() {

    }

    public MineFragment_ShopKeeperLoginHelper(Context context, View view) {
        this.context = context;
        initView(view);
    }

    private void initView(View view) {
        shezhiiv = (ImageView) view.findViewById(R.id.shezhitv);
        kaitong_img = (ImageView) view.findViewById(R.id.kaitong_img);

        msgnotv = (TextView) view.findViewById(R.id.msgnotv);
        usernametv = (TextView) view.findViewById(R.id.usernametv);
        zuji = (TextView) view.findViewById(R.id.image11);
        zuji.setTypeface(MainNewActivity.iconfont);

        txt_mood = (TextView) view.findViewById(R.id.txt_mood);

        collectLayout = (RelativeLayout) view.findViewById(R.id.rl1);
        messageLayout = (RelativeLayout) view.findViewById(R.id.rl2);
        rl13 = (RelativeLayout) view.findViewById(R.id.rl13);
        r20 = (RelativeLayout) view.findViewById(R.id.r20);
        r21 = (RelativeLayout) view.findViewById(R.id.r21);
        r25 = (RelativeLayout) view.findViewById(R.id.r25);
        dianpuRl = (RelativeLayout) view.findViewById(R.id.rl3);
        chanpinRl = (RelativeLayout) view.findViewById(R.id.rl4);
        kehuRl = (RelativeLayout) view.findViewById(R.id.rl5);
        keujiaoyiRl = (RelativeLayout) view.findViewById(R.id.rl6);
        yongjinRl = (RelativeLayout) view.findViewById(R.id.rl7);
        caifuLayout = (RelativeLayout) view.findViewById(R.id.rl8);
        gerenrl = (RelativeLayout) view.findViewById(R.id.gerenrl);
        rl9 = (RelativeLayout) view.findViewById(R.id.rl9);
        rl10 = (RelativeLayout) view.findViewById(R.id.rl10);
        rl11 = (RelativeLayout) view.findViewById(R.id.rl11);
        rl11.setOnClickListener(this);
        r25.setOnClickListener(this);

        rl13.setOnClickListener(this);

        rl9.setOnClickListener(this);
        rl10.setOnClickListener(this);
        r21.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        dianpuRl.setOnClickListener(this);
        ((TextView) dianpuRl.findViewById(R.id.rl3_txt)).setText("我的店铺");
        chanpinRl.setOnClickListener(this);
        ((TextView) chanpinRl.findViewById(R.id.rl4_txt)).setText("产品管理");
        kehuRl.setOnClickListener(this);
        ((TextView) kehuRl.findViewById(R.id.rl5_txt)).setText("我的客户");
        keujiaoyiRl.setOnClickListener(this);
        yongjinRl.setOnClickListener(this);
        caifuLayout.setOnClickListener(this);
        r20.setOnClickListener(this);
        shezhiiv.setOnClickListener(this);

        gerenrl.setOnClickListener(this);

        if (!TextUtils.isEmpty(SharedPreferencesOper.getString(context, "noReadCount"))) {
            msgnotv.setVisibility(View.VISIBLE);
            msgnotv.setText(SharedPreferencesOper.getString(context, "noReadCount").replace("+", ""));
        }
        if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "names"))) {
            usernametv.setText(SharedPreferencesOper.getString(context, "mobile"));
        } else {
            usernametv.setText(SharedPreferencesOper.getString(context, "names"));
        }
        if ("1".equals(SharedPreferencesOper.getString(context, "isOpenAccount"))) {
            kaitong_img.setBackgroundResource(R.drawable.kaitong_rz2);
        }

        registerBoradcastReceiver();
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
    }

    private MoodResponse response;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 100: {// 版本信息
                compareVersion(Updateresponse);
                break;
            }
            case Constants.LOAD_DATA: {
                List<MoodBean> list = response.getResponseObject().getDailyMoods();
                if (list != null && list.size() >= 1) {
                    txt_mood.setText(list.get(0).getContent());
                }
                break;
            }

            case Constants.NET_ERROR:
                ShowMessage.displayToast(context, "网络异常请检测网络!");
                break;

            case Constants.DATA_ERROR:
                ShowMessage.displayToast(context, "数据解析出错!");
                break;

            case Constants.FAIL:
                if (TextUtils.isEmpty(HttpConstants.errorInfo)) {
                    ShowMessage.displayToast(context, "没符合的条件的客户");
                } else {
                    ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
                }
                break;
            }
        }
    };

    private void getXinQing() {
        if (CheckNetWork.isNetWork(context)) {
            HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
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
                        // 将json串转化成为对象
                        Log.i("Xhao", result + "XHAO");
                        response = JsonUtil.readValue(result, MoodResponse.class);
                        if (response == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else if ("1".equals(response.getResultCode())) {
                            // 调用相关数据处理方法
                            mHandler.sendEmptyMessage(Constants.LOAD_DATA);

                        } else {
                            // 调用失败的处理方法
                            HttpConstants.errorInfo = response.getErrorMessage();
                            mHandler.sendEmptyMessage(Constants.FAIL);
                        }
                    }
                }
            };
            task.execute("http://wx.finportal.example/api/getDailyMood?param=" + getJsonString());
        }
    }

    private TextView zuji;
    private RelativeLayout rl9;

    private String getJsonString() {
        MoodRequestModel request = new MoodRequestModel();
        MoodRequestBean financing = new MoodRequestBean();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String addTime = df.format(new Date());
        financing.setAddTime(addTime);
        request.setRequestObject(financing);

        System.out.println(JsonUtil.getJson(request));
        return JsonUtil.getJson(request);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Intent intentweb = new Intent(context, WebViewAty.class);
        switch (v.getId()) {

        // 邀请
        case R.id.rl13: {
            intent.setClass(context, MineShareActivity.class);
            context.startActivity(intent);
            break;
        }
        case R.id.r25: {
            intentweb.putExtra("title", "");
            intentweb.putExtra("url", "http://wx.finportal.example/train?type=10&subType=1&code=2");
            context.startActivity(intentweb);
            break;
        }

        // 我的消息
        case R.id.rl2: {
            intent.setClass(context, InfosListAct.class);
            context.startActivity(intent);
            break;
        }
        // 我的店铺
        case R.id.rl3: {
            intent.setClass(context, MyRecommendAct.class);
            context.startActivity(intent);
            break;
        }
        // 产品管理
        case R.id.rl4: {
            intent.setClass(context, ProductManageAty.class);
            context.startActivity(intent);
            break;
        }
        // 我的客户
        case R.id.rl5: {
            intent.setClass(context, NewCustomerManagerAty.class);
            context.startActivity(intent);
            break;
        }
        // 客户交易管理
        case R.id.rl6: {
            intent.setClass(context, TransactionRecordAty.class);
            context.startActivity(intent);
            break;
        }
       
        // 账户设置
        case R.id.shezhitv: {
            intent.setClass(context, AccountInfo.class);
            context.startActivity(intent);
            break;
        }
        // 个人资料
        case R.id.gerenrl: {
            intent.setClass(context, UserInfoAty.class);
            context.startActivity(intent);
            break;
        }
        // 信息披露
        case R.id.r21: {
            intentweb.putExtra("title", "信息披露");
            intentweb.putExtra("url", "http://wx.finportal.example/MyInfo?&code=2");
            context.startActivity(intentweb);
            break;
        }
        // 帮助中心
        case R.id.r20: {
            intent.setClass(context, WebViewAty.class);
            intent.putExtra("url", "http://wx.finportal.example/fortuneBusinessSchool?type=7&action=appHelp&code=2");
            intent.putExtra("title", "帮助中心");
            context.startActivity(intent);
            break;
        }
        // 关于我们
        case R.id.rl9: {
            intent.setClass(context, About.class);
            context.startActivity(intent);
            break;
        }
        // 版本更新
        case R.id.rl10: {
            getPastVersion();
            getAppInfo();
            break;
        }
        // 访问记录
        case R.id.rl11: {
            intent.setClass(context, AccessRecordAty.class);
            context.startActivity(intent);
            break;
        }
        // 佣金
        case R.id.rl7: {
            intent.setClass(context, YongjinAty.class);
            context.startActivity(intent);
            break;

        }

        // 点击打开财富商学院界面
        case R.id.rl8: {
            intent.setClass(context, WebViewAty.class);
            intent.putExtra("url", "http://wx.finportal.example/fortuneBusinessSchool?type=1&subType=1&code=2");
            intent.putExtra("title", "财富商学院");
            context.startActivity(intent);
            break;
        }

        default:
            break;
        }
    }

    private void getPastVersion() {
        // 获得旧版本的信息
        try {
            odlVerName = "V" + context.getPackageManager().getPackageInfo("com.alveren.standardwealth", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    AppUpdateResponse Updateresponse;

    /**
     * 获取最新版本信息
     */
    private void getAppInfo() {
        if (CheckNetWork.isNetWork(context)) {

            HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
                @Override
                protected void doPostExecute(String result) {
                    Log.i("TAG", "result:" + result);
                    if ("".equals(result)) {
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        // 将json串转化成为对象
                        Updateresponse = JsonUtil.readValue(result, AppUpdateResponse.class);
                        if (Updateresponse == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else if ("1".equals(Updateresponse.getResultCode())) {
                            // 调用相关数据处理方法
                            mHandler.sendEmptyMessage(100);

                        }

                        else {
                            // 调用失败的处理方法
                            HttpConstants.errorInfo = Updateresponse.getErrorMessage();
                            mHandler.sendEmptyMessage(Constants.FAIL);
                        }
                    }
                }
            };

            task.execute("https://wx.finportal.example/api/appUpdate?param=" + getJsonString2());
        }

    }

    private String getJsonString2() {
        AppUpdateRequest request = new AppUpdateRequest();
        request.setTerminalType("3");
        AppUpdateRequestParam recommendParam = new AppUpdateRequestParam();
        recommendParam.setVersion(odlVerName);
        recommendParam.setId("26");
        request.setRequestObject(recommendParam);

        return JsonUtil.getJson(request);
    }

    String newVerName = "";
    String odlVerName = "";

    // 版本更新对比版本信息方法（比较简单）
    private void compareVersion(AppUpdateResponse response) {
        AppUpdateResponseParam appUpdateParam = response.getResponseObject();

        if (appUpdateParam.getForceUpdate().equals("1")) // 强制更新1
        {
            newVerName = appUpdateParam.getAppVersion();
            mandatoryUpdate(appUpdateParam.getAppUrl());

        } else {
            newVerName = appUpdateParam.getAppVersion();

            int verRes = Utility.compareVersionName(odlVerName, newVerName);
            if (verRes > 0) {
                // 弹出对话框
                promptDialog("已是最新版本，无需更新");

            }

            else if (verRes == 0) {
                promptDialog("已是最新版本，无需更新");
            }

            else if (verRes < 0) {
                doNewVersionUpdate(appUpdateParam.getAppUrl());
            }
        }
    }

    public void promptDialog(String content) {
        // 实例化Builder
        StringBuffer sb = new StringBuffer();
        sb.append("当前版本：");
        sb.append(odlVerName);
        sb.append("\n" + content);
        Dialog dialog = new AlertDialog.Builder(context).setTitle("软件更新").setMessage(sb.toString())
                // 设置内容
                .setPositiveButton("确定",// 设置确定按钮
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).create();// 创建

        // 显示对话框
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 处理新版本升级
     **/
    public void doNewVersionUpdate(final String url) {
        StringBuffer sb = new StringBuffer();
        sb.append("当前版本：");
        sb.append(odlVerName);
        sb.append(",发现版本：");
        sb.append(newVerName);
        sb.append(",是否更新");

        Dialog dialog = new AlertDialog.Builder(context).setTitle("软件更新").setMessage(sb.toString())
                // 设置内容
                .setPositiveButton("更新",// 设置确定按钮
                        new DialogInterface.OnClickListener() {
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
                        })

                .create();// 创建

        // 显示对话框
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * 处理强制升级
     **/
    public void mandatoryUpdate(final String url)
    {
        StringBuffer sb = new StringBuffer();
        sb.append("当前版本：");
        sb.append(odlVerName);
        sb.append("不可用,必须更新至");
        sb.append("版本：");
        sb.append(newVerName);
        sb.append(",是否更新");

        Dialog dialog =
                new AlertDialog.Builder(context).setTitle("软件更新").setMessage(sb.toString())
                        // 设置内容
                        .setPositiveButton("更新",// 设置确定按钮
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        updataApp(url);

                                    }
                                }).setNegativeButton("暂不更新",

                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        System.exit(0);
                                    }
                                }).create();// 创建

        // 显示对话框
        dialog.setCancelable(false);
        dialog.show();

    }

    private void updataApp(String appurl) {

        Intent updateIntent = new Intent(context, UpdateService.class);
        updateIntent.putExtra("apkUrl", appurl);
        context.startService(updateIntent);
    }

    /**
     * 注册消息数量变化的广播接收
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("MESSAGE_CHANGENUM");
        context.registerReceiver(mCrashReceiver, myIntentFilter);
        receiverRegistered = true;
    }

    private boolean receiverRegistered = false;

    private BroadcastReceiver mCrashReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("MESSAGE_CHANGENUM")) {
                int num = intent.getIntExtra("num", 0);
                if (num > 0) {
                    msgnotv.setVisibility(View.VISIBLE);
                    msgnotv.setText("" + num);
                } else {
                    msgnotv.setVisibility(View.INVISIBLE);
                }
            }
        }
    };
}
