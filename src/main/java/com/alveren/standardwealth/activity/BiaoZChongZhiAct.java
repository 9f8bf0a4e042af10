/*
 * Recharge screen: it shows the available and frozen balances passed in by the starting Intent and
 * prefills the amount with the supplement amount. When no frozen balance is passed, initData
 * queries the account and its SUCCESS message replaces both balances. Pressing the button checks
 * the amount and runs chongzhi, which asks for a recharge URL and opens it in WebViewAty. Both
 * requests go through HttpRequestAsynTask and post Constants codes to mHandler. response and
 * response1 carry the parsed results from the callbacks to the handler.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.BiaoCaiRequestModel;
import com.alveren.standardwealth.bean.BiaoZhunInfoResponse;
import com.alveren.standardwealth.bean.BiaoZhunInfoResponseModel;
import com.alveren.standardwealth.bean.BiaoZhunRequestBean;
import com.alveren.standardwealth.bean.UrlResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.common.Constants;

/*
 * 账户充值
 */
public class BiaoZChongZhiAct extends CenterBaseActivity implements View.OnClickListener {
    
    private Button back;
    private Context context;
    private TextView mshowText;
    private String keyong = "";//账户可用
    private String dongjie = "";//账户冻结
    private String buChong = "";//补充金额
    /**
     * Copy of the frozen value as received. Unlike dongjie it is not overwritten on SUCCESS, so
     * onClick can still tell whether the screen was opened with a frozen amount.
     */
    private String t_dongjie = "";
    // 初始化控件
    private TextView txt1, txt2, ky_txt, dj_txt, tishi_txt;
    private EditText cz_txt;
    private Button btn_chongzhi;

    private UrlResponse response;
    private BiaoZhunInfoResponse response1;

    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void initBody () {
        context = this;
        inflateLaout(this, R.layout.act_biaozhun_chongzhi, "BiaoZChongZhiAct");
        // Read before initView, which writes these values into the views.
        keyong = F.getStringExtraOrEmpty(this, "keyong");
        dongjie = F.getStringExtraOrEmpty(this, "dongjie");
        buChong = F.getStringExtraOrEmpty(this, "buChong");
        t_dongjie = dongjie;
        initView();
        
    }
    
    private void initView () {
        Utility.setTitle(this, "账户充值");
        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        ky_txt = (TextView) findViewById(R.id.ky_txt);
        dj_txt = (TextView) findViewById(R.id.dj_txt);
        cz_txt = (EditText) findViewById(R.id.cz_txt);
        tishi_txt = (TextView) findViewById(R.id.tishi_txt);
        btn_chongzhi = (Button) findViewById(R.id.btn_chongzhi);
        // The supplement amount is prefilled as the suggested recharge, and the user can still
        // edit it.
        cz_txt.setText(buChong);
        tishi_txt.setText("*温馨提示" +
                        "\n1.禁止信用卡套现，虚假交易等行为，一惊发现将予以处罚，" +
                        "包括但不限于限制收款，冻结账户，永久停止服务，并可能影响" +
                        "相关信用记录" +
                        "\n2.充值不收取任何手续费" +
                        "\n3.网上充值过程请耐心等待，请不要关闭浏览器，充值成" +
                        "功后返回，充值金额才能打到您的账户，" +
                        "如有问题，请与我们联系");
        // The unit is appended to the raw text; for example "250.00" shows as "250.00元".
        ky_txt.setText(keyong + "元");
        // An empty frozen value starts an account query. dj_txt stays unset until SUCCESS arrives,
        // and ky_txt is then replaced too.
        if(TextUtils.isEmpty(dongjie))
        {
            initData();
        }else{
            dj_txt.setText(dongjie + "元");
        }
        btn_chongzhi.setOnClickListener(this);
    }
 
    /**
     * Called only from onClick, after the amount has passed the empty and minimum checks.
     */
    private void chongzhi () {
        if (CheckNetWork.isNetWork(context)) {
            HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
                @Override
                protected void doPostExecute (String result) {
                    if ("".equals(result)) {
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    }
                    else {
                        response = JsonUtil.readValue(result, UrlResponse.class);
                        
                        if (response == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        }
                        else if ("1".equals(response.getResultCode())) {
                            mHandler.sendEmptyMessage(Constants.LOAD_DATA);
                        }
                        else {
                            HttpConstants.errorInfo = response.getErrorMessage();
                            mHandler.sendEmptyMessage(Constants.FAIL);
                        }
                    }
                }
            };
            // The amount in cz_txt is read while this URL is built.
            task.execute("https://app.example/api/bzzqAccountRecharge?param="
                    + getProductInfoJsonString());
        }
    }
    
    // Handler回调
    private Handler mHandler = new Handler() {
        
        @Override
        public void handleMessage (Message msg) {
            // SUCCESS comes only from initData and LOAD_DATA only from chongzhi; each reads the
            // response field its own callback set.
            switch (msg.what) {
                
                case Constants.SUCCESS:
                	// Frozen comes from getFfzBal and available from getAvlBal. Both fields are
                	// updated, but t_dongjie keeps its original value.
                	BiaoZhunInfoResponseModel responseModel = response1.getResponseObject();
                    dongjie = responseModel.getFfzBal();
                    keyong = responseModel.getAvlBal();
                    dj_txt.setText(dongjie + "元");
                    ky_txt.setText(keyong + "元");
                    break;
                case Constants.LOAD_DATA:
                    // 跳转到webview链接网址
                    Intent in = new Intent(BiaoZChongZhiAct.this,
                            WebViewAty.class);
                    in.putExtra("isShowPd", false);
                    in.putExtra("title", "账户充值");
                    in.putExtra("isChongzhi", true);
                    in.putExtra("url", response.getResponseObject().getUrl());
                    startActivity(in);
                    // The recharge page replaces this screen, so leaving the web view does not
                    // return here.
                    finish();
                    break;
                case Constants.NET_ERROR:
                    ShowMessage.displayToast(context, "网络异常请检测网络!");
                    
                    break;
                case Constants.DATA_ERROR:
                    ShowMessage.displayToast(context, "数据解析出错!");
                    
                    break;
                // Shows the message that the failing callback stored in the global
                // HttpConstants.errorInfo.
                case Constants.FAIL:
                    ShowMessage.displayToast(context, "提示："
                            + HttpConstants.errorInfo);
                    break;
            }
        }
        
    };
    
    // 封装充值接口参数
    private String getProductInfoJsonString () {
        BiaoCaiRequestModel requestModel = new BiaoCaiRequestModel();
        requestModel.setTerminalType("3");
        BiaoZhunRequestBean requestBean = new BiaoZhunRequestBean();
        requestBean.setUserId(SharedPreferencesOper.getString(context,"uid"));
        // The typed text is sent as it is, not the parsed number; for example "100.50" goes as
        // "100.50".
        requestBean.setTransAmt(cz_txt.getText().toString());
        requestModel.setRequestObject(requestBean);
        return JsonUtil.getJson(requestModel);
    }

    @Override
    public void onClick (View v) {
        // When the screen came without a frozen amount, SysAppLication is asked to remove the
        // activity registered as "BiaoCaiBuyStep1Aty" before this one finishes.
        if(v.equals(back)){
            if (TextUtils.isEmpty(t_dongjie)) {
                SysAppLication.getInstance().removeactivity("BiaoCaiBuyStep1Aty");
                finish();
            } else {
               finish();
               }
        }else if(v.equals(btn_chongzhi)){
            // Checks run in order: empty text, then a value below 100. Text that cannot be parsed
            // gives -1 and gets the minimum message, so "abc" and "99.99" are both rejected while
            // "100" goes on to chongzhi.
            if(TextUtils.isEmpty(cz_txt.getText())){
                Toast.makeText(context, "请输入充值金额", Toast.LENGTH_LONG).show();
                cz_txt.requestFocus();
            }else if(parseAmount(cz_txt.getText().toString())<100){
                Toast.makeText(context, "最少充值金额为100", Toast.LENGTH_LONG).show();
            }else{
                chongzhi();
            }
            
        }
    }
    
    // 解析充值金额，无法解析时返回-1
    private double parseAmount (String text) {
        // Double.parseDouble ignores spaces at either end and accepts exponent forms, so "1e3"
        // reads as 1000 and passes the minimum.
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
    
    /**
     * Runs only when no frozen balance was passed in; its success fills both balance views through
     * SUCCESS.
     */
    private void initData () {
        if (CheckNetWork.isNetWork(context)) {
            HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
                @Override
                protected void doPostExecute (String result) {
                    if ("".equals(result)) {
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    }
                    else {
                        response1 = JsonUtil.readValue(result, BiaoZhunInfoResponse.class);
                        
                        if (response1 == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        }
                        else if ("1".equals(response1.getResultCode())) {
                            mHandler.sendEmptyMessage(Constants.SUCCESS);
                        }
                        else {
                            HttpConstants.errorInfo = response1.getErrorMessage();
                            mHandler.sendEmptyMessage(Constants.FAIL);
                        }
                    }
                }
            };
            task.execute("https://app.example/api/queryBzzqAccount?param="
                    + getProductInfoJsonString1());
        }
    }
    
    // 封装查询接口参数
    private String getProductInfoJsonString1 () {
        BiaoCaiRequestModel requestModel = new BiaoCaiRequestModel();
        requestModel.setTerminalType("3");
        BiaoZhunRequestBean requestBean = new BiaoZhunRequestBean();
        requestBean.setUserId(SharedPreferencesOper.getString(context,"uid"));
        requestModel.setRequestObject(requestBean);
        return JsonUtil.getJson(requestModel);
    }
}
