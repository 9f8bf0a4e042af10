/*
 * Shows a form for adding an "other" product. On start it loads the commission-calculation options
 * into a spinner; on a button tap it checks the fields and sends them to the server as a save or a
 * submit. Each network call parses its reply in the task's doPostExecute and posts a status code
 * to mHandler, which updates the screen. The load path leaves its parsed reply in the response
 * field for the handler to read, and failures pass their text through the static
 * HttpConstants.errorInfo. btn1 saves (state "1"), btn2 submits (state "2"), and a successful
 * reply closes the screen.
 */
package com.alveren.standardwealth.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MyArrayAdapter;
import com.alveren.standardwealth.bean.OtherBean;
import com.alveren.standardwealth.bean.OtherRequestBean;
import com.alveren.standardwealth.bean.OtherRequestModel;
import com.alveren.standardwealth.bean.PullDataRequestBean;
import com.alveren.standardwealth.bean.PullDataRequestModel;
import com.alveren.standardwealth.bean.PullDataResponse;
import com.alveren.standardwealth.bean.TypeBeanlists;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 其他产品新增
 *
 */
public class AddQiTaAct extends CenterBaseActivity implements View.OnClickListener{

    /**
     * Set in initBody and used for toasts, the network check, the async tasks and
     * SharedPreferences lookups, so it must be assigned before initView runs.
     */
    private Context context;

    //业务逻辑数据
    private PullDataResponse response;
    /**
     * Hold the parsed load reply and submit reply; response is written in doPostExecute and read
     * later by the LOAD_DATA branch of mHandler.
     */
    private ResponseCommonHead response1;

    //界面元素
    private EditText edit_name,edit_jianc,edit_jig,edit_leix, edit_jiag,edit_jianj,edit_beiz,edit_tes,edit_dianp;
    private Spinner spinner1;
    private Button btn1,btn2;

    /**
     * Starts empty and is set to "1" or "2" in onClick just before tiJiao, so the request body and
     * the success toast both reflect the button pressed.
     */
    private String productInvestmentstate="";//产品状态（1：保存  2：提交）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout is inflated before initView because the findViewById calls there need its views.
     */
    @Override
    protected void initBody() {
        context = AddQiTaAct.this;
        inflateLaout(this, R.layout.act_add_qita, "AddQiTaAct");
        Utility.setTitle(this,"新增" );
        initView();
    }
    private void initView(){

        edit_name=(EditText)findViewById(R.id.edit_name);//产品名称
        edit_jianc=(EditText)findViewById(R.id.edit_jianc);//产品简称
        edit_jig=(EditText)findViewById(R.id.edit_jig);//销售机构
        edit_leix=(EditText)findViewById(R.id.edit_leix);//产品类型
        edit_jiag=(EditText)findViewById(R.id.edit_jiag);//产品价格
        edit_jianj=(EditText)findViewById(R.id.edit_jianj);//产品简介
        edit_beiz=(EditText)findViewById(R.id.edit_beiz);//备注

        edit_tes=(EditText)findViewById(R.id.edit_tes);
        edit_dianp=(EditText)findViewById(R.id.edit_dianp);

        spinner1 = (Spinner)findViewById(R.id.spinner1);
        btn1 = (Button)findViewById(R.id.btn1);
        btn2 = (Button)findViewById(R.id.btn2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);

        // Loads spinner options only after the buttons are wired, so a tap can arrive while the
        // list is still empty; onClick then stops at the spinner check.
        initData();
    }
    /**
     * Does nothing when there is no network, which leaves the spinner without an adapter. An empty
     * result gives NET_ERROR, unparsable JSON gives DATA_ERROR, resultCode "1" gives LOAD_DATA,
     * and any other code stores the server message and gives FAIL.
     */
    private void initData(){
        if (CheckNetWork.isNetWork(context)){
            HttpRequestAsynTask task = new HttpRequestAsynTask(context,true) {
                protected void onPreExecute() {
                    super.onPreExecute();
                };
                @Override
                protected void doPostExecute(String result) {
                    Log.i("TAG", "result:"+result);
                    if("".equals(result)){
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    }else{
                        Log.i("Xhao", result+"XHAO");
                        response = JsonUtil.readValue(result, PullDataResponse.class);
                        if(response==null){
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        }else if("1".equals(response.getResultCode())){
                            mHandler.sendEmptyMessage(Constants.LOAD_DATA);
                        }else{
                            HttpConstants.errorInfo = response.getErrorMessage();
                            mHandler.sendEmptyMessage(Constants.FAIL);
                        }
                    }
                }
            };
            // The request JSON is appended to the query string as the param value rather than
            // passed as a separate argument.
            task.execute("https://api.wealthapp.example/api/getPullData?param="+getJsonString());

        }
    }
    /**
     * 拉取佣金计算方式下拉数据的请求参数
     */
    private String getJsonString() {
        PullDataRequestModel request = new PullDataRequestModel();
        PullDataRequestBean financing = new PullDataRequestBean();
        //查询佣金计算方式
        financing.setCodes("PRODUCT_COMMISSIONFUNCTION");
        request.setRequestObject(financing);
        System.out.println(JsonUtil.getJson(request));
        return JsonUtil.getJson(request);
    }
    /**
     * 提交
     */
    private void tiJiao(){
        if (CheckNetWork.isNetWork(context)){
            HttpRequestAsynTask task = new HttpRequestAsynTask(context,true) {
                protected void onPreExecute() {
                    super.onPreExecute();
                };
                @Override
                protected void doPostExecute(String result) {
                    Log.i("TAG", "result:"+result);
                    if("".equals(result)){
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    }else{
                        Log.i("Xhao", result+"XHAO");
                        response1 = JsonUtil.readValue(result, ResponseCommonHead.class);
                        if(response1==null){
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        }else if("1".equals(response1.getResultCode())){
                            mHandler.sendEmptyMessage(Constants.SUCCESS);
                        }else{
                            HttpConstants.errorInfo = response1.getErrorMessage();
                            mHandler.sendEmptyMessage(Constants.FAIL);
                        }
                    }
                }
            };
            // Unlike the load call, the JSON body is passed to the task as a second argument.
            task.execute("https://api.wealthapp.example/api/otherOperation",getJsonString1());

        }
    }
    /**
     * Copies every form field into an OtherBean under operateType "0", along with the stored "pid"
     * as applyPid. The spinner cast needs a TypeBeanlists item; onClick only calls tiJiao after
     * making sure one is selected.
     */
    private String getJsonString1() {
        OtherRequestModel request = new OtherRequestModel();
        request.setOperateType("0"); //操作类型
        OtherRequestBean bean = new OtherRequestBean();
        OtherBean financing = new OtherBean();
        financing.setApplyPid(SharedPreferencesOper.getString(context, "pid"));
        financing.setProductState(productInvestmentstate);//产品状态（1：保存  2：提交）
        financing.setProductName(edit_name.getText().toString());//产品名称
        financing.setProductShortname(edit_jianc.getText().toString());//产品简称
        financing.setSalesOrg(edit_jig.getText().toString());//销售机构
        financing.setProductOtherType(edit_leix.getText().toString());//产品类型
        financing.setProductPrice(edit_jiag.getText().toString());//产品价格
        financing.setProductIntroduction(edit_jianj.getText().toString());//产品简介
        financing.setProductFeature(edit_tes.getText().toString());//产品特色
        financing.setProductReview(edit_dianp.getText().toString());//产品点评
        // The remark is never validated in onClick, so it may be sent empty.
        financing.setRemark(edit_beiz.getText().toString());//备注
        financing.setProductCommissionfunction(((TypeBeanlists)spinner1.getSelectedItem()).getCodeId());//佣金计算方式
        bean.setProduct(financing);
        request.setRequestObject(bean);
        System.out.println(JsonUtil.getJson(request));
        return JsonUtil.getJson(request);
    }
    /**
     * 处理网络请求结果
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constants.SUCCESS:
                    // If btn2 was tapped, state is "2" and the toast reads "提交成功". Any other state
                    // shows no toast, but the screen still closes.
                    if(productInvestmentstate.equals("1")){
                        Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
                    }else if(productInvestmentstate.equals("2")){
                        Toast.makeText(context, "提交成功", Toast.LENGTH_LONG).show();
                    }
                    finish();
                    break;
                case Constants.LOAD_DATA:
                    // Relies on response having been set by initData just before LOAD_DATA was
                    // posted.
                    List<TypeBeanlists> di= response.getResponseObject().getPRODUCT_COMMISSIONFUNCTION();//佣金计算方式
                    setSpinnerData(di, spinner1);
                    break;
                case Constants.NET_ERROR:
                    ShowMessage.displayToast(context, "网络异常请检测网络!");
                    break;
                case Constants.DATA_ERROR:
                    ShowMessage.displayToast(context, "数据解析出错!");
                    break;
                case Constants.FAIL: //错误信息
                    // An empty server message falls back to a fixed text instead of showing "提示："
                    // with nothing after it.
                    if(TextUtils.isEmpty(HttpConstants.errorInfo)){
                        ShowMessage.displayToast(context, "没符合的条件的客户");
                    }else{
                        ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
                    }
                    break;
            }
        }
    };

    /**
     * The prompt is always set, but the adapter is set only for a non-null list. Without it
     * getSelectedItem stays null, and onClick keeps asking for a commission method.
     */
    private void setSpinnerData(List<TypeBeanlists> di,Spinner spinner){
        spinner.setPrompt("请选择");
        if(di != null){
            MyArrayAdapter adapter1 = new MyArrayAdapter(context,di);
            spinner.setAdapter(adapter1);
        }
    }

    @Override
    public void onClick(View v) {
        if(TextUtils.isEmpty(edit_name.getText().toString().trim())){
            edit_name.requestFocus();
            Toast.makeText(context, "请输入产品名称", Toast.LENGTH_LONG).show();
        }else if(TextUtils.isEmpty(edit_jianc.getText().toString().trim())){
            edit_jianc.requestFocus();
            Toast.makeText(context, "请输入产品简称", Toast.LENGTH_LONG).show();
        }else if(TextUtils.isEmpty(edit_jig.getText().toString().trim())){
            edit_jig.requestFocus();
            Toast.makeText(context, "请输入销售机构", Toast.LENGTH_LONG).show();
        }else if(TextUtils.isEmpty(edit_leix.getText().toString().trim())){
            edit_leix.requestFocus();
            Toast.makeText(context, "请输入产品类型", Toast.LENGTH_LONG).show();
        }else if(TextUtils.isEmpty(edit_jiag.getText().toString().trim())){
            edit_jiag.requestFocus();
            Toast.makeText(context, "请输入产品价格", Toast.LENGTH_LONG).show();
        }else if(TextUtils.isEmpty(edit_jianj.getText().toString().trim())){
            edit_jianj.requestFocus();
            Toast.makeText(context, "请输入产品简介", Toast.LENGTH_LONG).show();
        }else if(TextUtils.isEmpty(edit_tes.getText().toString().trim())){
            edit_tes.requestFocus();
            Toast.makeText(context, "请输入产品特色", Toast.LENGTH_LONG).show();
        }else if(TextUtils.isEmpty(edit_dianp.getText().toString().trim())){
            edit_dianp.requestFocus();
            Toast.makeText(context, "请输入产品点评", Toast.LENGTH_LONG).show();
        } else if(spinner1.getSelectedItem() == null || ((TypeBeanlists)spinner1.getSelectedItem()).getCodeDesc().equals("请选择")){
            Toast.makeText(context, "请选择佣金计算方式", Toast.LENGTH_LONG).show();
        }else if(v.equals(btn1)){
            productInvestmentstate="1";
            tiJiao();
        }else if(v.equals(btn2)){
            productInvestmentstate="2";
            tiJiao();
        }
    }
}
