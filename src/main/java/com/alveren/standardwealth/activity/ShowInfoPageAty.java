/*
 * The outer activity is empty, and the nested ShowInfoAty does all the work: it asks the server
 * for recommended products, shows them, and then fetches comparison rates for one product to draw
 * a bar chart. Control runs from onCreate through initView and getShowInfo, whose async result is
 * turned into a message code for mHandler. The LOAD_DATA message leads to loadDataToView and
 * initListData, which fill the top panel and list and start getProductRateBySID for the first
 * product that has a rate. That request's SUCCESS message fills productRateList and redraws
 * myColumnarView. The fields response, rateBySIDResponse and maxYield, plus the static
 * TaskInfo.sid, carry data between these steps.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.CommonFunction;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.MargeequeText;
import com.alveren.standardwealth.common.MyColumnarView;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.GetProductRateBySIDRequest;
import com.calrato.standardwealth.vo.request.RecommendRequest;
import com.calrato.standardwealth.vo.request.domain.GetProductRateBySIDRequestParam;
import com.calrato.standardwealth.vo.request.domain.RecommendRequestParam;
import com.calrato.standardwealth.vo.request.domain.second.ProductInfo;
import com.calrato.standardwealth.vo.response.GetProductRateBySIDResponse;
import com.calrato.standardwealth.vo.response.RecommendResponse;
import com.calrato.standardwealth.vo.response.domain.GetProductRateBySIDResponseParam;
import com.calrato.standardwealth.vo.response.domain.RecommendResponseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alveren.standardwealth.common.Constants;

/**
 *
 * @description: 预加载产品试玩页面
 */
public class ShowInfoPageAty extends Activity{

    /**
     * Screen for users who are not logged in: the login button and every list row lead to
     * LoginAty, and a back press closes the whole app.
     */
    public static class ShowInfoAty extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener {

        private Button btnGoLogin;

        /**
         * Kept hidden until initListData has at least one product to show in it.
         */
        private LinearLayout linearLayout_top;

        // PR_ProductItem
        private TextView textP_Name;
        private TextView textP_min_and_max;
        /**
         * These three show the recommendation texts of the first product in the list.
         */
        private TextView recomFirstText;
        private TextView recomSecondText;
        private TextView recomThirdText;
        /**
         * Shows the content string of the recommendation response.
         */
        private MargeequeText textTip;

        /**
         * Set by the recommendation task before LOAD_DATA is sent, and read by loadDataToView and
         * by the SUCCESS branch of mHandler.
         */
        private RecommendResponse response;
        /**
         * Set by the rate task before SUCCESS is sent; mHandler reads its response object to build
         * the chart.
         */
        private GetProductRateBySIDResponse rateBySIDResponse;
        private Context context;
        // prodcutInfo List
        private List<Map<String, Object>> listRec_Center;
        // listView
        private ListView listView_PrductList;

        /**
         * Holds the seven chart values in this order: product yield, type, period, investment
         * direction, money fund, one-year deposit and CPI. It is cleared before each refill.
         */
        private List<Float> productRateList = new ArrayList<Float>();

        // 柱状图数值
        private MyColumnarView myColumnarView;

        // 对比中设定的参照物
        private String maxYield;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout must be set before initView, because findViewById only finds views in the
            // inflated layout.
            setContentView(R.layout.frist_page_fragment);
            this.context = this;
            // Registers the screen with the app-wide activity list under this key, so that exit()
            // in onKeyDown can close it.
            SysAppLication.getInstance().addActivity(this, "ShowInfoAty");

            // Views are looked up before the request starts, because the handler callbacks write
            // into them.
            initView();

            getShowInfo();

        }

        private void initView() {
            linearLayout_top = (LinearLayout) findViewById(R.id.linearLayout_top);
            textTip = (MargeequeText) findViewById(R.id.textTip);

            // The panel's clicks reach onClick, but onClick only acts on btnGoLogin, so tapping
            // the panel does nothing.
            linearLayout_top.setVisibility(View.GONE);
            linearLayout_top.setOnClickListener(this);

            textP_Name = (TextView) findViewById(R.id.textP_Name);
            textP_min_and_max = (TextView) findViewById(R.id.textP_min_and_max);

            recomFirstText = (TextView) findViewById(R.id.recomFirstText);
            recomSecondText = (TextView) findViewById(R.id.recomSecondText);
            recomThirdText = (TextView) findViewById(R.id.recomThirdText);

            listView_PrductList = (ListView) findViewById(R.id.listView_PrductList);

            btnGoLogin = (Button) findViewById(R.id.btnGoLogin);

            myColumnarView = (MyColumnarView) findViewById(R.id.myColumnarView);

            btnGoLogin.setOnClickListener(this);

        }

        /**
         * Without a network the method does nothing and shows no message. Otherwise the outcome is
         * mapped to a handler code: an empty result gives NET_ERROR, an unparsable one gives
         * DATA_ERROR, resultCode "1" gives LOAD_DATA, and any other code gives FAIL.
         */
        private void getShowInfo(){
            if (CheckNetWork.isNetWork(ShowInfoAty.this)) {
                HttpRequestAsynTask cat = new HttpRequestAsynTask(
                        ShowInfoAty.this) {
                    @Override
                    protected void doPostExecute(String result) {
                        Log.i("TAG", "result:" + result);
                        if ("".equals(result)) {
                            mHandler.sendEmptyMessage(Constants.NET_ERROR);
                        } else {
                            response = JsonUtil.readValue(result,
                                    RecommendResponse.class);
                            if (response == null) {
                                mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                            } else {
                                if ("1".equals(response.getResultCode())) {
                                    mHandler.sendEmptyMessage(Constants.LOAD_DATA);
                                } else {
                                    // The error text goes into a shared static field, which
                                    // mHandler reads when it shows the FAIL toast.
                                    HttpConstants.errorInfo = response.getErrorMessage();
                                    mHandler.sendEmptyMessage(Constants.FAIL);
                                }
                            }
                        }
                    }
                };
                // The request JSON travels as the param query value of a GET request.
                String url = "http://app-server.example/api/recommend?param="
                        + getJsonString();
                cat.execute(new String[] { url });
            }
        }

        /**
         * Builds the recommendation request with terminal type "3" and an empty parameter object.
         */
        private String getJsonString() {
            RecommendRequest request = new RecommendRequest();
            request.setTerminalType("3");
            RecommendRequestParam param = new RecommendRequestParam();
            request.setRequestObject(param);
            return JsonUtil.getJson(request);
        }

        /**
         * 获取产品行情信息
         */
        private void getProductRateBySID() {
            // Uses the context field, so it relies on onCreate having set it. The result is mapped
            // to message codes in the same way as getShowInfo, but success sends SUCCESS instead
            // of LOAD_DATA.
            if (CheckNetWork.isNetWork(context)) {
                HttpRequestAsynTask cat = new HttpRequestAsynTask(
                        context, true) {
                    @Override
                    protected void doPostExecute(String result) {
                        Log.i("TAG", "result:" + result);
                        if ("".equals(result)) {
                            mHandler.sendEmptyMessage(Constants.NET_ERROR);
                        } else {
                            rateBySIDResponse = JsonUtil.readValue(result,GetProductRateBySIDResponse.class);
                            if (rateBySIDResponse == null) {
                                mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                            } else {
                                if ("1".equals(rateBySIDResponse.getResultCode())) {
                                    mHandler.sendEmptyMessage(Constants.SUCCESS);
                                } else {
                                    HttpConstants.errorInfo = rateBySIDResponse
                                            .getErrorMessage();
                                    mHandler.sendEmptyMessage(Constants.FAIL);
                                }
                            }
                        }
                    }
                };
                String url = "http://app-server.example/api/getProductRateBySID?param="
                        + getProductRateBySIDString();
                cat.execute(new String[] { url });
            }
        }

        /**
         * Reads the sid from the static TaskInfo.sid, which initListData sets right before calling
         * getProductRateBySID. Changing that order would request rates for a stale sid.
         */
        private String getProductRateBySIDString() {
            GetProductRateBySIDRequest request = new GetProductRateBySIDRequest();
            request.setTerminalType("3");
            GetProductRateBySIDRequestParam param = new GetProductRateBySIDRequestParam();
            param.setSid(TaskInfo.sid);
            request.setRequestObject(param);
            return JsonUtil.getJson(request);
        }

        // 加载数据到界面
        private void loadDataToView() {
            // If the response object is null, nothing is shown and the top panel stays hidden.
            RecommendResponseParam param = response.getResponseObject();
            if (param != null) {
                textTip.setText(param.getContent());
                List<ProductInfo> productInfos = param.getProductList();
                initListData(productInfos);
            }
        }

        // 加载数据
        private void initListData(List<ProductInfo> productInfos) {
            // Acts as a once-only flag: only the first product that has a minimum or maximum rate
            // starts the chart request.
            int initLinearLayout = 0;

            listRec_Center = new ArrayList<Map<String, Object>>();
            if (productInfos != null && productInfos.size() > 0) {
                for (ProductInfo productInfo : productInfos) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // Spaces and line breaks are removed from the short name before it is shown.
                    map.put("textName", productInfo.getProduct_shortname()
                            .replace(" ", "").replace("\n", ""));

                    // The rate text is chosen as follows. When both rates are null it is "". When
                    // min is null, or equals max, it is max alone, so "5.0"/"5.0" gives "5.0".
                    // Otherwise it is "min~max", so "4.5"/"6.0" gives "4.5~6.0".
                    if ((productInfo.getMin_customers_revenuesrate() == null && productInfo
                            .getMax_customers_revenuesrate() == null)) {
                        map.put("textExpectIncomeRate", "");
                    } else {
                        if (productInfo.getMin_customers_revenuesrate() == null
                                || productInfo.getMin_customers_revenuesrate().equals(
                                productInfo.getMax_customers_revenuesrate())) {
                            map.put("textExpectIncomeRate",
                                    productInfo.getMax_customers_revenuesrate());
                        } else {
                            map.put("textExpectIncomeRate", productInfo
                                    .getMin_customers_revenuesrate()
                                    + "~"
                                    + productInfo.getMax_customers_revenuesrate());
                        }
                        // Products with no rate skip this block, so the charted product can differ
                        // from the product at index 0 that fills the top panel.
                        if (initLinearLayout == 0) {
                            // Kept as the chart's fallback yield in case the rate response has no
                            // product yield.
                            maxYield = productInfo.getMax_customers_revenuesrate();
                            myColumnarView.invalidate();
                            // 获取第一个产品柱状图的信息
                            TaskInfo.sid = productInfo.getSid();
                            getProductRateBySID();
                            initLinearLayout++;
                        }
                    }

                    map.put("textProduct_timelimit",
                            productInfo.getProduct_timelimit_desc());
                    map.put("textStart_appoint_amount",
                            productInfo.getProduct_startbuy());
                    map.put("textSeflcollectscale",
                            productInfo.getCan_appoint_amount());
                    map.put("product_promotionenddate",
                            productInfo.getProduct_promotionenddate());
                    String product_type_sub = productInfo.getProduct_type_sub();
                    // A null or empty subtype is stored as "", so the adapter always gets a string
                    // for the image key.
                    if (product_type_sub != null && !product_type_sub.equals("")) {
                        map.put("imagPrductType", product_type_sub);
                    } else {
                        map.put("imagPrductType", "");
                    }

                    map.put("recomFirst", productInfo.getRecomFirst());
                    map.put("recomSecond", productInfo.getRecomSecond());
                    map.put("recomThird", productInfo.getRecomThird());

                    listRec_Center.add(map);
                }

                // The top panel uses the first entry. toString is called on its name and
                // recommendation values, so they must not be null here.
                Map<String, Object> product_one = listRec_Center.get(0);
                Log.e("product_one", product_one + "");

                textP_Name.setText(product_one.get("textName").toString());
                recomFirstText.setText(product_one.get("recomFirst").toString());
                recomSecondText.setText(product_one.get("recomSecond").toString());
                recomThirdText.setText(product_one.get("recomThird").toString());
                linearLayout_top.setVisibility(View.VISIBLE);
                // The six keys are bound to the six view ids by position. The promotion date and
                // recommendation keys stay in each map but are not bound.
                MySimpleAdapter mySimpleAdapter = new MySimpleAdapter(context,
                        listRec_Center, R.layout.showinfo_product_item,
                        new String[] { "textName", "textExpectIncomeRate",
                                "textProduct_timelimit",
                                "textStart_appoint_amount",
                                "textSeflcollectscale", "imagPrductType" },
                        new int[] { R.id.textP_Name, R.id.textP_rev,
                                R.id.textP_timelimit, R.id.textP_appoint_amount,
                                R.id.textP_seflcollectscale, R.id.imagPrductType });
                listView_PrductList.setAdapter(mySimpleAdapter);
                // 点击事件
                listView_PrductList.setOnItemClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Only the login button is handled; clicks from the top panel fall to default.
            switch (v.getId()) {
                case R.id.btnGoLogin:
                    // 跳转到项目登录界面
                    ActivityUtils.to(this, LoginAty.class);
                    break;

                default:
                    break;
            }

        }

        /**
         * Created when the activity is constructed, so it handles messages on the main thread.
         * This lets both async callbacks update views safely.
         */
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constants.SUCCESS:
                        // SUCCESS is only sent after rateBySIDResponse was parsed as non-null. The
                        // rate request itself starts only from loadDataToView, so response is
                        // already set at this point.
                        if (response != null) {
                            GetProductRateBySIDResponseParam param = rateBySIDResponse
                                    .getResponseObject();
                            if (param != null) {
                                productRateList.clear();
                                // An empty or null product yield falls back to maxYield from the
                                // list data; the other six values come straight from the response.
                                if ("".equals(param.getProductYield())
                                        || param.getProductYield() == null) {
                                    productRateList.add(CommonFunction
                                            .getFloatByString(maxYield));
                                } else {
                                    productRateList.add(CommonFunction
                                            .getFloatByString(param
                                                    .getProductYield()));
                                }
                                productRateList.add(CommonFunction
                                        .getFloatByString(param.getTypeProducts()));
                                productRateList.add(CommonFunction
                                        .getFloatByString(param.getPeriodProducts()));
                                productRateList.add(CommonFunction
                                        .getFloatByString(param
                                                .getInvestmentDirecton()));
                                productRateList.add(CommonFunction
                                        .getFloatByString(param.getMonetyFund()));
                                productRateList.add(CommonFunction
                                        .getFloatByString(param.getOneYearDeposit()));
                                productRateList.add(CommonFunction
                                        .getFloatByString(param.getCPI()));
                                myColumnarView.setShowDatas(productRateList);
                                // The chart's Y scale is set to the largest of the seven values.
                                // For example, values 6.0, 4.2 and 2.5 give a maximum of 6.0.
                                myColumnarView.setMaxY(CommonFunction
                                        .getMaxValue(productRateList));
                                myColumnarView.setdisplayHeight(160);
                                myColumnarView.setXTextSize(15);
                                myColumnarView.setXAngle(-15, 38);
                                myColumnarView.setBBut(10, false);
                                myColumnarView.invalidate();
                            }
                        }
                        break;
                    case Constants.LOAD_DATA:
                        loadDataToView();
                        break;
                    case Constants.FAIL:
                        ShowMessage.displayToast(ShowInfoAty.this, "提示："
                                + HttpConstants.errorInfo);
                        break;
                    case Constants.NET_ERROR:
                        ShowMessage.displayToast(ShowInfoAty.this, "网络异常请检测网络!");
                        break;
                    case Constants.DATA_ERROR:
                        ShowMessage.displayToast(ShowInfoAty.this, "数据解析出错!");
                        break;

                    default:
                        break;
                }

            }
        };

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Only the first back event is handled, and repeats from a held key are ignored. It
            // closes every registered activity and consumes the event.
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && event.getRepeatCount() == 0) {
                SysAppLication.getInstance().exit();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long arg3) {
            // The row position is ignored: every row opens the login screen.
            ActivityUtils.to(this, LoginAty.class);
        }


    }
}
