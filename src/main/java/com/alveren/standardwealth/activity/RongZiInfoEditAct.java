/*
 * Screen for editing or revoking one loan record. initBody reads seven intent extras into string
 * fields, then initView copies them into the form. The submit button sends an update built from
 * the form's current text. The cancel button sends a revoke request that carries only ProjectId.
 * Both network callbacks parse the reply as a ResponseCommonHead and send a what code to
 * mAccountHandler, which shows a toast; on success it also closes the screen. A failure message
 * travels from the callback to the handler through the static HttpConstants.errorInfo.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.CheXiaoRequestBean;
import com.alveren.standardwealth.bean.CheXiaoRequestModel;
import com.alveren.standardwealth.bean.XiuGaiRequestBean;
import com.alveren.standardwealth.bean.XiuGaiRequestModel;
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
import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.alveren.standardwealth.common.Constants;

public class RongZiInfoEditAct extends CenterBaseActivity implements View.OnClickListener{
    private LinearLayout linear_bottom;
    private Context context;
    private Button mBtn_back;
    private Button submit,cancel;
    private TextView mshowText;
    private EditText linear0_txt1;
    private TextView linear0_txt2;
    private TextView linear0_txt3;
    private EditText linear0_txt4;
    private EditText linear0_txt5;
    private EditText linear0_txt6;
    private Button btn_chongzhi;
    //撤销、修改结果
    public ResponseCommonHead accountRespose,accountRespose1;


    /**
     * Filled from the intent extras in initBody, and never null because getStringExtraOrEmpty maps
     * a missing extra to "". ProjectId identifies the record in both requests and is not shown in
     * the form.
     */
    private String  ProjectId,ProjectName,RealName,Phone,
            CreditAmount,CreditTimelimit,CreditDes;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SysAppLication.getInstance().addActivity(this, "RongZiInfoEditAct");
    }

    @Override
    protected void initBody() {
        // The layout must be inflated before initView runs findViewById. The extras must be read
        // before initView, because initView copies these fields into the views.
        inflateLaout(this, R.layout.act_rongzi_edit, "RongZiInfoEditAct");
        context = this;
        ProjectId = getStringExtraOrEmpty("ProjectId");
        ProjectName = getStringExtraOrEmpty("ProjectName");
        RealName = getStringExtraOrEmpty("RealName");
        Phone = getStringExtraOrEmpty("Phone");
        CreditAmount = getStringExtraOrEmpty("CreditAmount");
        CreditTimelimit = getStringExtraOrEmpty("CreditTimelimit");
        CreditDes = getStringExtraOrEmpty("CreditDes");

        initView();

        super.initBody();
    }

    /**
     * Returns the extra, or "" when it is absent or empty. For example, a missing "Phone" extra
     * makes getStringExtra return null, TextUtils.isEmpty(null) is true, and Phone becomes "", so
     * setText never receives null.
     */
    public String getStringExtraOrEmpty(String key) {
        return !TextUtils.isEmpty(getIntent().getStringExtra(key)) ? getIntent().getStringExtra(key) : "";
    }

    private void initView() {
        Utility.setTitle(this, "贷款");

        //参数初始化
        linear0_txt1 = (EditText) findViewById(R.id.linear0_txt1);
        linear0_txt2 = (TextView) findViewById(R.id.linear0_txt2);
        linear0_txt3 = (TextView) findViewById(R.id.linear0_txt3);
        linear0_txt4 = (EditText) findViewById(R.id.linear0_txt4);
        linear0_txt5 = (EditText) findViewById(R.id.linear0_txt5);
        linear0_txt6 = (EditText) findViewById(R.id.linear0_txt6);

        submit = (Button) findViewById(R.id.submit);
        cancel = (Button) findViewById(R.id.cancel);
        linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);

        // Name and phone go into plain TextViews, so they are display only. getJsonString1 reads
        // back just the four EditTexts (txt1, txt4, txt5, txt6).
        linear0_txt1.setText(ProjectName);
        linear0_txt2.setText(RealName);
        linear0_txt3.setText(Phone);
        linear0_txt4.setText(CreditAmount);
        linear0_txt5.setText(CreditTimelimit);
        linear0_txt6.setText(CreditDes);
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Maps result codes to toasts. SUCCESS comes only from the update and LOAD_DATA only from the
     * revoke, so each shows its own text before finish() closes the screen.
     */
    private Handler mAccountHandler = new Handler()
    {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case Constants.NET_ERROR:
                    ShowMessage.displayToast(context, "网络异常请检测网络!");
                    break;
                case Constants.DATA_ERROR:
                    ShowMessage.displayToast(context, "数据解析出错!");
                    break;
                case Constants.FAIL:
                    // errorInfo is the static value the callback wrote just before sending FAIL,
                    // so it shows the latest failed call's message.
                    ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
                    break;
                case Constants.SUCCESS:
                    Toast.makeText(context, "修改成功", Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case Constants.LOAD_DATA:
                    Toast.makeText(context, "撤销成功", Toast.LENGTH_LONG).show();
                    finish();
                    break;
            }
        }
    };

    /*撤销贷款*/
    private void cheXiao(){
        // Without network the method returns quietly: no request is sent and no toast appears.
        if (CheckNetWork.isNetWork(context)) {
            HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
                @Override
                protected void doPostExecute(String result) {
                    Log.i("TAG", "result:" + result);
                    // An empty result counts as no reply (NET_ERROR). A JSON string that fails to
                    // parse gives DATA_ERROR. Only a result code of "1" counts as success; any
                    // other code, including null, goes to FAIL.
                    if ("".equals(result)) {
                        //无返回结果
                        mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        accountRespose = JsonUtil.readValue(result,ResponseCommonHead.class);
                        if (accountRespose == null) {
                            mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        }else{
                            if("1".equals(accountRespose.getResultCode())){
                                //成功
                                mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
                            }else{
                                //失败
                                HttpConstants.errorInfo = accountRespose.getErrorMessage();
                                mAccountHandler.sendEmptyMessage(Constants.FAIL);
                            }
                        }
                    }
                }
            };
            // The revoke request puts its JSON into the param query parameter of the URL and
            // passes no separate body.
            String url="http://api.example/api/concelLoan" + "?param="+getJsonString();
            task.execute(url);
        }
    }

    /**
     * Builds the revoke payload, which wraps a bean holding only ProjectId.
     */
    private String getJsonString(){

        CheXiaoRequestModel request=new CheXiaoRequestModel();
        CheXiaoRequestBean bean = new CheXiaoRequestBean();
        bean.setProjectId(ProjectId);
        request.setRequestObject(bean);
        return  JsonUtil.getJson(request);
    }

    @Override
    public void onClick(View v) {
        if(v.equals(mBtn_back)){
            finish();//结束当前的页面，返回到上一个页面
        }else if(v.equals(submit)){
            xiuGai();
        }else if(v.equals(cancel)){
            cheXiao();
        }
    }


    /*修改贷款信息*/
    private void xiuGai(){
        if (CheckNetWork.isNetWork(context)) {
            HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
                @Override
                protected void doPostExecute(String result) {
                    Log.i("TAG", "result:" + result);
                    if ("".equals(result)) {
                        //无返回结果
                        mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        // The update keeps its reply in accountRespose1, apart from the revoke
                        // reply in accountRespose.
                        accountRespose1 = JsonUtil.readValue(result,ResponseCommonHead.class);
                        if (accountRespose1 == null) {
                            mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        }else{
                            if("1".equals(accountRespose1.getResultCode())){
                                //成功
                                mAccountHandler.sendEmptyMessage(Constants.SUCCESS);
                            }else{
                                //失败
                                HttpConstants.errorInfo = accountRespose1.getErrorMessage();
                                mAccountHandler.sendEmptyMessage(Constants.FAIL);
                            }
                        }
                    }
                }
            };
            String url= "http://api.example/api/provideUpdate";
            // Unlike the revoke, the update passes its JSON as a second argument to execute
            // instead of appending it to the URL.
            task.execute(url,getJsonString1());
        }
    }

    /**
     * Reads the EditTexts when the request is built, so the user's edits are sent rather than the
     * original extras. Appending "" turns each Editable into a String.
     */
    private String getJsonString1(){

        XiuGaiRequestModel request=new XiuGaiRequestModel();
        XiuGaiRequestBean bean = new XiuGaiRequestBean();
        bean.setProjectId(ProjectId);
        bean.setCreditAmount(linear0_txt4.getText()+"");
        bean.setCreditDes(linear0_txt6.getText()+"");
        bean.setCreditTimelimit(linear0_txt5.getText()+"");
        bean.setProjectName(linear0_txt1.getText()+"");
        // The shop user id comes from the shared preference "uid". The user type is the fixed
        // value "3".
        bean.setShopUserid(SharedPreferencesOper.getString(context, "uid"));
        bean.setUserType("3");
        bean.setLoan(F.loan);
        request.setRequestObject(bean);
        return  JsonUtil.getJson(request);
    }
}
