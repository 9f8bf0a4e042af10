/*
 * Shows the signed-in user's trade records for a date range one page at a time, starting with the
 * past month up to today. chaXun turns currentPage, pageNum and the two dates into a JSON request
 * and sends it with HttpRequestAsynTask. doPostExecute sorts the reply into a message for
 * mHandler: LOAD_DATA runs fillData, and each error message rolls back the page number. isRefresh
 * is set while a request is in flight, and onRefresh, onLoadMore and onActivityResult do nothing
 * until it clears. Pull-down refresh and a new period from DateSelectAct both restart at page 1
 * and replace the rows, while load-more appends the next page.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.BiaoZJiaoYiListAdapter;
import com.alveren.standardwealth.bean.BiaoZJiaoYiBean;
import com.alveren.standardwealth.bean.BiaoZJiaoYiRequestBean;
import com.alveren.standardwealth.bean.BiaoZJiaoYiRequestModel;
import com.alveren.standardwealth.bean.BiaoZJiaoYiResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class BiaoZJiaoYiAct extends CenterBaseActivity implements View.OnClickListener, XListView.IXListViewListener   {
    private Context context;
    private Button back;
    private Button btn_submit;
    private TextView mshowText;
    private TextView date_txt;
    private HashMap<String, Object> map;
    private BiaoZJiaoYiListAdapter adapter;
    private List<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>();
    private List<HashMap<String, Object>> orders = new ArrayList<HashMap<String, Object>>();
    private String startDate="";
    private String endDate="";

    private XListView listview;
    private LinearLayout linear_no_data;


    /**
     * The handler is created with no looper, so it binds to the thread that builds the activity,
     * and fillData and the list calls run there rather than in the async callback.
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
                    isRefresh = false;
                    // A failed load-more has already moved currentPage one past the last page
                    // shown, so stepping it back makes the next pull ask for the same page again;
                    // for example, a failed page 3 leaves currentPage at 2. A head refresh stays
                    // on page 1.
                    if (!isHeadRefesh && currentPage > 1) currentPage--;
                    listview.onLoadFinish();
                    ShowMessage.displayToast(context, "网络异常请检测网络!");
                }
                break;
                case Constants.DATA_ERROR: {
                    isRefresh = false;
                    if (!isHeadRefesh && currentPage > 1) currentPage--;
                    listview.onLoadFinish();
                    ShowMessage.displayToast(context, "数据解析出错!");
                }
                break;
                case Constants.FAIL: {
                    isRefresh = false;
                    if (!isHeadRefesh && currentPage > 1) currentPage--;
                    listview.onLoadFinish();
                    // errorInfo is a shared static that doPostExecute fills just before it sends
                    // FAIL.
                    ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
                }
                break;
            }
        }
    };

    /**
     * Holds the last parsed reply, written in doPostExecute and read later by fillData when
     * LOAD_DATA arrives.
     */
    private BiaoZJiaoYiResponse response;
    private List<BiaoZJiaoYiBean> datas=new ArrayList<BiaoZJiaoYiBean>();

    private boolean isRefresh=false;
    private int currentPage = 1;
    private int pageNum = F.pageNum10;
    /**
     * When true, the next fillData clears the accumulated rows before adding the reply's rows.
     */
    private boolean isHeadRefesh;
    /**
     * This is 0 until the first reply arrives, and load-more stays disabled until a reply reports
     * more than one page.
     */
    private int totPage=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBody() {
        context = this;

        inflateLaout(this, R.layout.act_biaozhun_jiaoyi,"BiaoZJiaoYiAct");

        initView();
    }

    private void initView() {
        Utility.setTitle(this, "交易记录");
        date_txt=(TextView) findViewById(R.id.date);

        linear_no_data=(LinearLayout)findViewById(R.id.linear_no_data);
        listview=(XListView)findViewById(R.id.listview);
        btn_submit=(Button)findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);


        //默认查询近一个月

        Date currentTime = new Date();
        Calendar ca = new GregorianCalendar();
        ca.setTime(currentTime);
        // Calendar.add clamps the day to the target month's length, so the 31st of a month maps to
        // the last day of the month before it when that month is shorter.
        ca.add(Calendar.MONTH, -1);// 月份减1

        Date beforeTime2 = ca.getTime();

        // Both bounds are sent in this yyyy-MM-dd form, and DateSelectAct can later replace them
        // with its own strings.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        this.startDate =formatter.format(beforeTime2);

        Date date = new Date();
        this.endDate =formatter.format(date);

        date_txt.setText("查询日期："+startDate+"-"+endDate);

        listview.setXListViewListener(this);
        listview.setPullRefreshEnable(true);
        // fillData turns load-more on only when totPage is greater than 1.
        listview.setPullLoadEnable(false);
        listview.setIsHideHead(true);
        adapter = new BiaoZJiaoYiListAdapter(context, lists);
        listview.setAdapter(adapter);
        listview.changeHeaderViewByState();

        // The first query runs with isHeadRefesh still false, which gives the same result as a
        // replace because lists starts empty.
        chaXun();
    }

    private void chaXun() {

        // Set before the network check, so it is true from here until a handler path, fillData or
        // the no-network branch clears it.
        isRefresh=true;

        if (CheckNetWork.isNetWork(context)) {

            HttpRequestAsynTask task = new HttpRequestAsynTask(context){
                @Override
                protected void onPreExecute() {
                }

                @Override
                protected void doPostExecute(String result) {

                    // An empty body is handled as a network failure, while unparseable JSON (null
                    // from readValue) is handled as a data error.
                    if ("".equals(result)) {
                        mHandler.sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        response = JsonUtil.readValue(result, BiaoZJiaoYiResponse.class);
                        if (response == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else {
                            // Only resultCode "1" is taken as success; any other code shows the
                            // server's error message through the FAIL branch.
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
            task.execute("https://api.wealth.example/api/getBzzqTradingList?param=" + getProductInfoJsonString());
        } else {
            isRefresh=false;
            // This does the same rollback as the error branches of mHandler, because without
            // network no callback will ever clear isRefresh.
            if (!isHeadRefesh && currentPage > 1) currentPage--;
            listview.onLoadFinish();
        }
    }

    /**
     * Reads currentPage and the dates at call time, so callers must set them before calling
     * chaXun.
     */
    private String getProductInfoJsonString() {
        BiaoZJiaoYiRequestModel request=new BiaoZJiaoYiRequestModel();
        request.setTerminalType("3");

        BiaoZJiaoYiRequestBean bean=new BiaoZJiaoYiRequestBean();
        bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
        bean.setCurrentPage(currentPage+"");
        bean.setPageNum(pageNum+"");
        bean.setStartDate(startDate);
        bean.setEndDate(endDate);

        request.setRequestObject(bean);

        return JsonUtil.getJson(request);
    }

    private void fillData() {
        if(isHeadRefesh){
            lists.clear();
        }

        // parseInt throws NumberFormatException if totalPages is missing or not numeric.
        totPage=Integer.parseInt(this.response.getResponseObject().getTotalPages());

        datas=response.getResponseObject().getData();
        // orders is rebuilt for each reply, so only this page's rows are appended to lists.
        orders=new ArrayList<HashMap<String, Object>>();
        if(datas!=null&&datas.size()>0){

                for (int i = 0; i < datas.size(); i++) {
                    map = new HashMap<String, Object>();
                    map.put("id", "");
                    map.put("title", datas.get(i).getType());//交易类型；20:认购;222:金汇宝充值；224金汇宝提现
                    map.put("money", datas.get(i).getTransAmt());
                    map.put("time", datas.get(i).getAddTime());
                    map.put("state", datas.get(i).getStatus());
                    orders.add(map);
                }

            lists.addAll(orders);
            adapter.notifyDataSetChanged();
            // The list jumps to position 1 only after a first-page load, so the scroll position is
            // kept while later pages are appended.
            if (lists.size() > 0&&currentPage==1) {
                listview.setSelection(1);
            }
            listview.onLoadFinish();
            isRefresh=false;
            // With totPage 3, load-more is enabled here, and onLoadMore refuses once currentPage
            // would go past 3.
            if(totPage>1){
                listview.setPullLoadEnable(true);
            }
        }else{
            // An empty first page clears the rows and turns off load-more, while an empty later
            // page keeps the rows already loaded.
            if (currentPage == 1) {
                lists.clear();
                adapter.notifyDataSetChanged();
                listview.setPullLoadEnable(false);
            }
            listview.onLoadFinish();
            isRefresh=false;
            Toast.makeText(context, "暂无记录", Toast.LENGTH_LONG).show();
        }
    }

    public String nullToEmpty(Object obj) {
        if (obj == null) {
            return "";
        } else {
            // This cast throws ClassCastException for any value that is not a String.
            return (String) obj;
        }
    }

    /**
     * 根据交易类型得到说明，交易类型；20:认购;222:金汇宝充值；224金汇宝提现
     * @param type
     * @return
     */
    public String getType(String type) {
        // Unknown codes map to the empty string, and a null type throws because equals is called
        // on it.
        return type.equals("20") ? "认购" : type.equals("222")? "金汇宝充值": type.equals("224")? "金汇宝提现":"";
    }

    //状态:0待确认、2确认中、6已撤销、8确认成功、9确认失败
    public String getState(Object state) {
        // State is compared with String literals, so a non-String value such as an Integer 8
        // yields the empty string.
        return state == null ? "" : state.equals("0") ? "待确认" : state.equals("2") ? "确认中" : state.equals("6") ? "已撤销"
                : state.equals("8") ? "确认成功" : state.equals("9") ? "确认失败" : "";
    }

    /**
     * 格式化时间
     *
     * @param in
     * @return
     */
    public String formatTime(String in) {
        // Only an 8-character yyyyMMdd string is reformatted, for example "12345678" becomes
        // "1234-56-78"; any other length returns the error text, and null throws.
        if (in.length() == 8) {
            return in.substring(0, 4) + "-" + in.substring(4, 6) + "-" + in.substring(6, 8);
        } else {
            return "日期格式不对";
        }
    }

    @Override
    public void onRefresh() {
        if(!isRefresh){
            isHeadRefesh=true;

            currentPage = 1;

            chaXun();
        }
    }

    @Override
    public void onLoadMore() {
        if(!isRefresh){
            isHeadRefesh=false;

            // The page is incremented before the bounds check; if that page then fails, the error
            // paths in mHandler step it back.
            currentPage++;
            if (currentPage <= totPage) {
                chaXun();
            } else {
                // Going past totPage leaves currentPage one too high, and the next onRefresh
                // resets it to 1.
                listview.onLoadFinish();
                listview.setPullLoadEnable(false);
                ShowMessage.displayToast(context, "当前是最后一页了！");
            }
        }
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
        if (resultCode == RESULT_OK && !isRefresh) {
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            date_txt.setText("查询日期："+startDate+"-"+endDate);
            isHeadRefesh=true;
            currentPage = 1;
            chaXun();
        }
    }
}
