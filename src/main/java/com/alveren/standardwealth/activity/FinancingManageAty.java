/*
 * Shows the current shop user's financing projects as a paged pull-to-refresh list. initData
 * requests currentPage in an async task, and doPostExecute sends the outcome to mHandler, which
 * either replaces the list (after a pull refresh) or appends to it (after load-more). isRefresh
 * stops a second request from starting while one is running, and every failure steps a load-more
 * page back so it can be retried. A "RongZiInfoAct.close" broadcast, sent after a detail screen
 * closes, clears the list and reloads page 1.
 */
package com.alveren.standardwealth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.FinancingManageAdapter;
import com.alveren.standardwealth.bean.FinancingManageBean;
import com.alveren.standardwealth.bean.FinancingManageRequestModel;
import com.alveren.standardwealth.bean.FinanicBean;
import com.alveren.standardwealth.bean.FinanicResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.custlistview.XListView.IXListViewListener;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 融资经理人-融资管理列表界面
 *
 */
public class FinancingManageAty extends CenterBaseActivity implements IXListViewListener {
    private XListView listView;
    private Context context;
    /**
     * data is the adapter's backing list and keeps all loaded pages; data2 holds only the most
     * recent page.
     */
    private List<FinanicBean> data = new ArrayList<>();
    private List<FinanicBean> data2 = new ArrayList<>();
    private FinancingManageAdapter adapter;
    private FinanicResponse response;
    /**
     * True when the next response should replace the list (refresh or broadcast), false when it
     * should be appended (load-more).
     */
    private boolean isHeadRefesh;

    // 向服务器请求的页数，从1开始
    private int currentPage = 1;

    // 每次向服务器请求的条数
    private int pageNum = F.pageNum;

    // 总页数
    private int totPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBody() {
        context = this;
        inflateLaout(this, R.layout.activity_financing_manage, "FinancingManageAty");
        initView();
        // Registered before the first load and unregistered in onDestroy, so it lives only as long
        // as this activity.
        registerReceiver(reloadReceiver, new IntentFilter("RongZiInfoAct.close"));
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(reloadReceiver);
    }

    private void initView() {
        Utility.setTitle(this, "融资管理");
        listView = (XListView) findViewById(R.id.list_financing_manage);
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until a response reports more than one page.
        listView.setPullLoadEnable(false);
        listView.setIsHideHead(true);
        listView.changeHeaderViewByState(); // 以此修改listView的header

        adapter = new FinancingManageAdapter(context, data);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is offset by one because the list header occupies row 0. Only items
                // whose state description equals this literal label open the detail screen.
                if (data.get(position - 1).getProjectStateDesc().equals("待审核")) {
                    Intent in = new Intent(FinancingManageAty.this, RongZiInfoAct.class);
                    in.putExtra("ProjectId", data.get(position - 1).getId());
                    in.putExtra("ProjectName", data.get(position - 1).getProjectName());
                    in.putExtra("RealName", data.get(position - 1).getRealName());
                    in.putExtra("Phone", data.get(position - 1).getMobile());

                    // The loan value is passed through the static F.loan field instead of an
                    // intent extra, so the detail screen reads whatever item was tapped last.
                    F.loan = data.get(position - 1).getLoan();

                    in.putExtra("CreditAmount", data.get(position - 1).getCreditAmount());
                    in.putExtra("CreditTimelimit", data.get(position - 1).getCreditTimelimit());
                    in.putExtra("CreditDes", data.get(position - 1).getCreditDes());
                    startActivity(in);
                }

            }
        });

    }

    // 是否正在请求数据
    private boolean isRefresh = false;

    private void initData() {
        // Marked busy before the network check. The no-network branch clears it itself because no
        // handler message will arrive.
        isRefresh = true;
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
                        response = JsonUtil.readValue(result, FinanicResponse.class);
                        if (response == null) {
                            mHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else if ("1".equals(response.getResultCode())) {
                            mHandler.sendEmptyMessage(Constants.LOAD_DATA);
                        } else {
                            HttpConstants.errorInfo = response.getErrorMessage();
                            mHandler.sendEmptyMessage(Constants.FAIL);
                        }
                    }
                }
            };
            task.execute(new String[] { "http://wx.service.example/api/financingList?param=" + getJsonString() });
        } else {
            // Undoes the page increment of a failed load-more: if onLoadMore raised the page from
            // 2 to 3, it goes back to 2 so the next pull requests 3 again. A refresh stays on page
            // 1.
            if (!isHeadRefesh && currentPage > 1) currentPage--;
            listView.onLoadFinish();
            isRefresh = false;
        }
    }

    // 获取json串
    private String getJsonString() {
        FinancingManageRequestModel request = new FinancingManageRequestModel();
        FinancingManageBean financing = new FinancingManageBean();
        financing.setShopUserId(SharedPreferencesOper.getString(context, "uid"));
        // Page and page size are sent as strings.
        financing.setCurrentPage(currentPage + "");
        financing.setPageSize(pageNum + "");
        String userType = SharedPreferencesOper.getString(this, "userType");

        // userType "1" or "2" sends type "1", "3" or "4" sends an empty type, and any other value
        // leaves type unset.
        if ("1".equals(userType) || "2".equals(userType)) {
            financing.setType("1");
        } else if ("3".equals(userType) || "4".equals(userType)) {
            financing.setType("");
        }
        request.setRequestObject(financing);
        return JsonUtil.getJson(request);
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
            case Constants.LOAD_DATA:
                // A refresh clears the shown rows before the new page is appended; load-more keeps
                // them.
                data2.clear();
                if (isHeadRefesh) {
                    data.clear();
                }
                // 总页数
                totPage = Integer.parseInt(response.getResponseObject().getTotalPages());
                if (totPage > 1) {
                    listView.setPullLoadEnable(true);
                }
                // data2 is replaced by the response's own list, so the clear above only empties
                // the previous page's list.
                data2 = response.getResponseObject().getData();
                data.addAll(data2);
                adapter.notifyDataSetChanged();

                // Every branch ends with onLoadFinish and isRefresh = false, so the list header
                // and footer reset and the next pull is accepted.
                listView.onLoadFinish();
                isRefresh = false;
                break;
            case Constants.DATA_ERROR:
                ShowMessage.displayToast(context, "数据解析出错!");
                if (!isHeadRefesh && currentPage > 1) currentPage--;
                listView.onLoadFinish();
                isRefresh = false;
                break;
            case Constants.NET_ERROR:
                ShowMessage.displayToast(context, "网络异常请检测网络!");
                if (!isHeadRefesh && currentPage > 1) currentPage--;
                listView.onLoadFinish();
                isRefresh = false;
                break;
            case Constants.FAIL:
                ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
                if (!isHeadRefesh && currentPage > 1) currentPage--;
                listView.onLoadFinish();
                isRefresh = false;
                break;
            }
        };
    };

    /**
     * 说明： 俩个动作的效果都为数据刷新,下拉刷新为重新从服务器获取数据
     */
    @Override
    public void onRefresh() {
        // Ignored while a request is in flight, so overlapping pulls cannot change currentPage.
        if (isRefresh == false) {
            isHeadRefesh = true;
            currentPage = 1;
            initData();
        }
    }

    @Override
    public void onLoadMore() {
        if (isRefresh == false) {
            isHeadRefesh = false;
            // With totPage 3 and currentPage 3, the page becomes 4, which is past the end. No
            // request is made, load-more is switched off and a last-page toast is shown; the next
            // refresh resets the page to 1.
            currentPage++;
            if (currentPage <= totPage) {
                initData();
            }
            else {
                listView.onLoadFinish();
                listView.setPullLoadEnable(false);
                ShowMessage.displayToast(context, "当前是最后一页了！");
            }
        }
    }

    /**
     * Clears the rows and notifies the adapter at once so old entries disappear before page 1
     * reloads. Unlike the pull handlers, it does not check isRefresh.
     */
    private BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("RongZiInfoAct.close")) {
                isHeadRefesh = true;
                currentPage = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        }
    };

}
