/*
 * Shows the earnings records of one product, whose productCode comes from the launching intent,
 * for a chosen date period. chaXun builds a JSON request from the user id, the product code and
 * the dates, then sends it with HttpRequestAsynTask. The callback parses the reply and posts a
 * message to mHandler, which either shows a toast or calls fillData to append rows to lists. There
 * is no paging: picking a new period in DateSelectAct clears the rows before querying again.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.BiaoZShouYiListAdapter;
import com.alveren.standardwealth.bean.BiaoZShouYiBean;
import com.alveren.standardwealth.bean.BiaoZShouYiResponse;
import com.alveren.standardwealth.bean.BiaoZTouZRequestBean;
import com.alveren.standardwealth.bean.BiaoZTouZRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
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

public class BiaoZShouYiListAct extends CenterBaseActivity implements View.OnClickListener {
    private Context context;
    private Button back;
    private Button btn_submit;
    private TextView mshowText;
    private TextView date_txt;
    private ListView listview;
    private HashMap<String, Object> map;
    private BiaoZShouYiListAdapter adapter;
    private List<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>();
    private List<HashMap<String, Object>> orders = new ArrayList<HashMap<String, Object>>();
    private String startDate="";
    private String endDate="";

    /**
     * The error branches only show a toast, because no page counter or in-flight flag has to be
     * restored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case Constants.LOAD_DATA: {
                    fillData();
                }
                break;
                case Constants.NET_ERROR: {
                    ShowMessage.displayToast(context, "网络异常请检测网络!");
                }
                break;
                case Constants.DATA_ERROR: {
                    ShowMessage.displayToast(context, "数据解析出错!");
                }
                break;
                case Constants.FAIL: {
                    ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
                }
                break;
            }
        }
    };

    /**
     * Written in doPostExecute before LOAD_DATA is sent, and read later by fillData on the
     * handler's thread.
     */
    private BiaoZShouYiResponse response;
    private List<BiaoZShouYiBean> datas=new ArrayList<BiaoZShouYiBean>();

    /**
     * This is read once in initBody and then sent unchanged with every query.
     */
    private String productCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBody() {
        context = this;

        inflateLaout(this, R.layout.act_biaozhun_shouyi_list,"BiaoZShouYiListAct");

        productCode= F.getStringExtraOrEmpty(this, "productCode");

        initView();
    }

    private void initView() {
        Utility.setTitle(this, "收益管理");
        date_txt=(TextView) findViewById(R.id.date);

        listview=(ListView)findViewById(R.id.listview);
        btn_submit=(Button)findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        adapter = new BiaoZShouYiListAdapter(context, lists);
        listview.setAdapter(adapter);

        // The first query sends both dates as empty strings, because only onActivityResult assigns
        // them.
        chaXun();
    }

    private void chaXun() {
        // Without network, nothing is sent and no toast is shown.
        if (CheckNetWork.isNetWork(context)) {

            HttpRequestAsynTask task = new HttpRequestAsynTask(context){
                @Override
                protected void onPreExecute() {
                }

                @Override
                protected void doPostExecute(String result) {

                    // An empty body counts as a network failure, and a null parse result counts as
                    // a data error.
                    if ("".equals(result)) {
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        response = JsonUtil.readValue(result, BiaoZShouYiResponse.class);
                        if (response == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else {
                            // Only resultCode "1" loads data; any other code stores the server's
                            // message in the shared errorInfo for the FAIL toast.
                            if ("1".equals(response.getResultCode())) {

                                mHandler.sendEmptyMessage(Constants.LOAD_DATA);
                            } else {

                                HttpConstants.errorInfo = response.getErrorMessage();

                                mHandler.sendEmptyMessage(Constants.FAIL);
                            }
                        }
                    }
                }
            };
            task.execute("https://api.wealth.example/api/getBzzqEarningsList?param=" + getProductInfoJsonString());
        }
    }

    /**
     * Unlike the trade list's request, this one carries no page fields, so each reply is the whole
     * result for the period.
     */
    private String getProductInfoJsonString() {
        BiaoZTouZRequestModel request=new BiaoZTouZRequestModel();
        request.setTerminalType("3");

        BiaoZTouZRequestBean bean=new BiaoZTouZRequestBean();
        bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
        bean.setProductCode(productCode);
        bean.setStartDate(startDate);
        bean.setEndDate(endDate);

        request.setRequestObject(bean);

        return JsonUtil.getJson(request);
    }

    private void fillData() {

        // fillData only appends, so any caller that wants the new rows to replace the old ones
        // must clear lists first, as onActivityResult does.
        datas=response.getResponseObject().getData();

        if(datas!=null&&datas.size()>0){
            for (int i = 0; i < datas.size(); i++) {
                map = new HashMap<String, Object>();
                map.put("yuji_money", datas.get(i).getEstimatedEarningsAmount());
                map.put("shiji_money", datas.get(i).getActualEarningsAmount());
                map.put("yuji_date", datas.get(i).getEstimatedEarningsTime());
                map.put("shiji_date", datas.get(i).getActualEarningsTime());
                map.put("benjin", datas.get(i).getCorpus());
                map.put("lixi", datas.get(i).getInterest());
                map.put("faxi_shouyi", datas.get(i).getPenaltyIncome());

                // Status is turned into display text here, while the other fields are stored
                // exactly as the bean returns them.
                map.put("state", getState(datas.get(i).getStatus()));//收益状态;0:未收益;1:已收益;

                lists.add(map);
            }
            adapter.notifyDataSetChanged();
        }else{
            // After an empty reply, any rows already in lists stay shown.
            Toast.makeText(context, "暂无记录", Toast.LENGTH_LONG).show();
        }


    }

    public String getState(Object status){
        // Null and unknown codes give the empty string, and only the String values "0" and "1" are
        // mapped to text.
        return status != null ? status.equals("0") ? "未收益" : status.equals("1") ? "已收益" : "" : "";
    }

    @Override
    public void onClick(View v) {
        if (v.equals(back)) {
            this.finish();
        } else if (v.equals(btn_submit)) {
            Intent in=new Intent(this,DateSelectAct.class);
            startActivityForResult(in, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DateSelectAct 交回的查询期间
        if (resultCode == RESULT_OK) {
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            date_txt.setText("查询日期："+startDate+"-"+endDate);
            // The rows are cleared before the query so that the reply replaces them instead of
            // adding to them.
            lists.clear();
            adapter.notifyDataSetChanged();
            chaXun();
        }
    }
}
