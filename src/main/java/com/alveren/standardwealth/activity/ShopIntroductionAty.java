/*
 * Store detail screen. Once the views are bound, it requests information for the store whose id is
 * saved in shared preferences under "storeId". The reply is parsed into the response field, and
 * mHandler either shows an error toast or copies seven values into the text views. The call button
 * dials the store's mobile number from that same response, so it does nothing until a reply with a
 * responseObject has been parsed.
 */
package com.alveren.standardwealth.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.StoreInfoRequest;
import com.calrato.standardwealth.vo.request.domain.StoreInfoRequestParam;
import com.calrato.standardwealth.vo.response.StoreInfoResponse;
import com.calrato.standardwealth.vo.response.domain.StoreInfoResponseParam;
import com.alveren.standardwealth.common.Constants;

/**
 * @项目: standardwealth
 * @包名: com.alveren.standardwealth.activity
 * @描述: 门店详情
 */
public class ShopIntroductionAty extends CenterBaseActivity implements View.OnClickListener {

    /**
     * In order: store name, owner, history amount, appointment count, popularity rate,
     * certificate, and description. textQuali_Certi and textContent are bound last in initView.
     */
    private TextView textIntroduc, textShop_owner, textSCA, texTav_Pnum, textHigh_praise,textQuali_Certi,textContent;
    private Button butCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBody() {
        inflateLaout(this, R.layout.main_introduction_fragment, "ShopIntroductionAty");
        initView();
        // initData runs after initView because the success path writes into the views that
        // initView binds.
        initData();
        super.initBody();
    }

    private void initView() {
        textIntroduc = (TextView) findViewById(R.id.textIntroduc);
        textShop_owner = (TextView) findViewById(R.id.textShop_owner);
        textSCA = (TextView) findViewById(R.id.textSCA);
        texTav_Pnum = (TextView) findViewById(R.id.texTav_Pnum);
        textHigh_praise = (TextView) findViewById(R.id.textHigh_praise);
        butCall = (Button) findViewById(R.id.butCall);
        textQuali_Certi = (TextView) findViewById(R.id.textQuali_Certi);
        textContent = (TextView) findViewById(R.id.textContent);
        butCall.setOnClickListener(this);
    }

    /**
     * Builds the store-info request with terminal type "3" and the stored store id.
     */
    private String getJsonString() {

        StoreInfoRequest request = new StoreInfoRequest();
        request.setTerminalType("3");
        StoreInfoRequestParam param = new StoreInfoRequestParam();
        param.setStoreId(SharedPreferencesOper.getString(this, "storeId"));
        request.setRequestObject(param);
        return JsonUtil.getJson(request);
    }

    /**
     * Written by the network callback and read by loadDataToView and onClick. It stays null until
     * a reply parses successfully.
     */
    private StoreInfoResponse response;

    private void initData() {
        if (CheckNetWork.isNetWork(this)) {
            HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
                @Override
                protected void doPostExecute(String result) {
                    // An empty result gives NET_ERROR and a failed parse gives DATA_ERROR. A
                    // result code of "1" gives LOAD_DATA; any other code stores the server message
                    // in HttpConstants.errorInfo and gives FAIL.
                    if ("".equals(result)) {
                        //无返回结果
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        response = JsonUtil.readValue(result, StoreInfoResponse.class);
                        if (response == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else {
                            if ("1".equals(response.getResultCode())) {
                                //成功
                                mHandler.sendEmptyMessage(Constants.LOAD_DATA);
                            } else {
                                //失败
                                HttpConstants.errorInfo = response.getErrorMessage();
                                mHandler.sendEmptyMessage(Constants.FAIL);
                            }
                        }
                    }
                }
            };
            // The JSON request goes in the param query parameter of the URL.
            String url = "http://api.example/api/storeInfo" + "?param=" + getJsonString();
            task.execute(url);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constants.NET_ERROR:
                    ShowMessage.displayToast(ShopIntroductionAty.this, "网络异常请检测网络!");
                    break;
                case Constants.DATA_ERROR:
                    ShowMessage.displayToast(ShopIntroductionAty.this, "数据解析出错!");
                    break;
                case Constants.FAIL:
                    ShowMessage.displayToast(ShopIntroductionAty.this, "提示：" + HttpConstants.errorInfo);
                    break;
                case Constants.LOAD_DATA://成功获取
                    loadDataToView();
                    break;
            }
        }
    };

    private void loadDataToView() {
        StoreInfoResponseParam param = response.getResponseObject();
        // A successful reply without a responseObject leaves the views with their layout text.
        if (param != null) {
            textIntroduc.setText(param.getStore_name());
            textShop_owner.setText(param.getStore_ower());
            textSCA.setText(param.getHistory_amount());
            texTav_Pnum.setText(param.getAppointment_num());
            textHigh_praise.setText(param.getPopular_rate());
            textQuali_Certi.setText(param.getCertificate());
            textContent.setText(param.getStore_desc());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.butCall:
                // 门店信息未取到时不拨打
                if (response == null || response.getResponseObject() == null)
                    break;
                // ACTION_CALL places the call directly instead of opening the dialer, and Android
                // allows it only with the CALL_PHONE permission.
                Uri uri = Uri.parse("tel:" + response.getResponseObject().getMobile_number());
                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                startActivity(intent);
                break;
        }
    }
}
