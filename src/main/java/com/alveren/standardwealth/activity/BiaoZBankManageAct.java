/*
 * Lists the user's bound bank cards and offers a footer image that asks the server for a
 * card-binding page. initBody inflates the layout, adds the footer and an adapter over the shared
 * lists, then runs the first card query. onPause sets mark, so each later onResume queries again.
 * Both network calls send the JSON from getJsonString through HttpRequestAsynTask and post a
 * Constants code to mAccountHandler. The callbacks leave their parsed data in accountBeanLists or
 * response for the handler to read.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.BiaoZBankManageAdapter;
import com.alveren.standardwealth.bean.BiaoCaiRequestModel;
import com.alveren.standardwealth.bean.BiaoZBanksBean;
import com.alveren.standardwealth.bean.BiaoZBanksRespose;
import com.alveren.standardwealth.bean.BiaoZhunRequestBean;
import com.alveren.standardwealth.bean.UrlResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class BiaoZBankManageAct extends CenterBaseActivity implements View.OnClickListener {

    private Context mContext;
    private Button back;
    private ListView listview;
    private ImageView add;
    private BiaoZBankManageAdapter adapter;
    private TextView mshowText;
    private BiaoZBanksRespose accountRespose;
    /**
     * Rows backing the adapter; each map holds "name" (the bank) and "number" (the account). Every
     * adapter is built over this same list object, so clearing and refilling it changes what the
     * list shows.
     */
    private List<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>();
    private HashMap<String, Object> map;
    private List<BiaoZBanksBean> accountBeanLists;
    // 绑定银行卡时用到的变量
    private UrlResponse response;
    /**
     * Stays 0 until the first onPause and is 1 from then on. This keeps onResume from repeating
     * the query that initView already ran on first start.
     */
    private int mark = 0;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void initBody () {
        mContext = this;
        // Must run before initView, whose findViewById calls depend on the inflated layout.
        inflateLaout(this, R.layout.act_biaozhun_bankmanage, "BiaoZBankManageAct");
        initView();
    }
    
    private void initView () {
        Utility.setTitle(this, "银行卡管理");
        listview = (ListView) findViewById(R.id.listview);
        // The footer is inflated without a parent and added before setAdapter. The add image
        // inside it is the click target that onClick compares against.
        View v = LayoutInflater.from(mContext).inflate(R.layout.add_bank_item, null);
        add = (ImageView) v.findViewById(R.id.add);
        add.setOnClickListener(this);
        listview.addFooterView(v);
        // Starts over the empty lists; rows appear only after the LOAD_DATA message.
        adapter = new BiaoZBankManageAdapter(mContext, lists);
        listview.setAdapter(adapter);
        
        initData();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if(mark == 1)
        {
            initData();
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        mark = 1;
    }
    
    private void initData () {
        // With no network nothing is sent and no message is posted, so the list keeps its current
        // rows.
        if (CheckNetWork.isNetWork(mContext)) {
            HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {
                @Override
                protected void doPostExecute (String result) {
                    Log.i("TAG", "result:" + result);
                    // An empty result counts as a network error. A body JsonUtil cannot map gives
                    // null and DATA_ERROR. Result code "1" is success, and any other code stores
                    // the server message in HttpConstants.errorInfo before posting FAIL.
                    if ("".equals(result)) {
                        mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
                    }
                    else {
                        accountRespose = JsonUtil.readValue(result, BiaoZBanksRespose.class);
                        
                        if (accountRespose == null) {
                            mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        }
                        else if ("1".equals(accountRespose.getResultCode())) {
                            // Kept in a field so the handler can read it once LOAD_DATA is
                            // delivered.
                            accountBeanLists = accountRespose.getResponseObject().getAccount();
                            mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
                        }
                        else {
                            HttpConstants.errorInfo = accountRespose
                                    .getErrorMessage();
                            mAccountHandler.sendEmptyMessage(Constants.FAIL);
                        }
                    }
                }
            };
            // The request JSON is appended to the query string as the param value. getJsonString
            // is evaluated here, before the task starts.
            task.execute("https://app.example/api/queryBzzqCards?param=" + getJsonString());
        }
    }
    
    /**
     * Builds terminal type "3" plus the user id stored under "uid". add() sends this same body to
     * the bind call.
     */
    private String getJsonString () {
        BiaoCaiRequestModel model = new BiaoCaiRequestModel();
        model.setTerminalType("3");
        BiaoZhunRequestBean reuestBean = new BiaoZhunRequestBean();
        reuestBean.setUserId(SharedPreferencesOper.getString(mContext,
                "uid"));
        model.setRequestObject(reuestBean);
        return JsonUtil.getJson(model);
    }
    
    // Handler 交互
    private Handler mAccountHandler = new Handler() {
        
        @Override
        public void handleMessage (Message msg) {
            // Receives the codes from both callbacks. LOAD_DATA and SUCCESS read the fields those
            // callbacks set just before posting.
            switch (msg.what) {
                
                case Constants.LOAD_DATA:
                    // A null or empty card list only shows a toast and leaves the rows as they
                    // are. Otherwise the rows are replaced (a resume queries the cards again) and
                    // a new adapter is set over the same lists object.
                    if (accountBeanLists != null && accountBeanLists.size() > 0) {
                        lists.clear();
                        for (int i = 0; i < accountBeanLists.size(); i++) {
                            map = new HashMap<String, Object>();
                            map.put("name", accountBeanLists.get(i).getBank());
                            map.put("number", accountBeanLists.get(i)
                                    .getAccount());
                            lists.add(map);
                        }
                        adapter = new BiaoZBankManageAdapter(mContext, lists);
                        listview.setAdapter(adapter);
                    }else {
                        Toast.makeText(mContext, "尚未绑定银行卡", Toast.LENGTH_LONG).show();
                    }

                    break;
                case Constants.NET_ERROR:
                    ShowMessage
                            .displayToast(mContext, "网络异常请检测网络!");

                    break;
                case Constants.DATA_ERROR:
                    ShowMessage.displayToast(mContext, "提示：查询记录为空!");

                    break;
                // FAIL shows the same fixed text as DATA_ERROR; the errorInfo saved by the
                // callback is not displayed here.
                case Constants.FAIL:
                    ShowMessage.displayToast(mContext, "提示：查询记录为空!");

                    break;
                // Posted only by add(). When the web page is left, onResume sees mark at 1 and
                // queries the cards again, so a newly bound card shows up.
                case Constants.SUCCESS:
                    // 跳转到webview链接网址
                    Intent in = new Intent(BiaoZBankManageAct.this,
                            WebViewAty.class);
                    in.putExtra("title", "添加银行卡");
                    in.putExtra("url", response.getResponseObject().getUrl());
                    in.putExtra("isShowPd", false);
                    startActivity(in);
                    break;
            }
        }
        
    };
    
    // Button点击监听事件
    @Override
    public void onClick (View v) {
        // The footer image leads to add(); any other view does nothing.
        if (v.equals(back)) {// 返回
            finish();
        }
        else if (v.equals(add)) {// 添加银行卡
            add();
        }
    }
    
    // 绑定银行卡
    private void add () {
        // Same outcome mapping as initData, but on success it only posts SUCCESS and leaves
        // response for the handler.
        if (CheckNetWork.isNetWork(mContext)) {
            HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {
                @Override
                protected void doPostExecute (String result) {
                    if ("".equals(result)) {
                        mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
                    }
                    else {
                        response = JsonUtil.readValue(result, UrlResponse.class);
                        
                        if (response == null) {
                            mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        }
                        else if ("1".equals(response.getResultCode())) {
                            mAccountHandler.sendEmptyMessage(Constants.SUCCESS);
                        }
                        else {
                            HttpConstants.errorInfo = response.getErrorMessage();
                            mAccountHandler.sendEmptyMessage(Constants.FAIL);
                        }
                    }
                }
            };
            task.execute("https://app.example/api/bindBzzqCards?param=" + getJsonString());
        }
        
    }
}
