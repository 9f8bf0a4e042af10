/*
 * Shows one appointment received as the "appointment" intent extra and lets the user review it
 * (status "1", "2" or "3") or edit its date and share. initBody calls initView before initData,
 * because initView reads userType from shared preferences and initData uses it to decide whether
 * to show the advice input. Each action goes through loadData, which builds the JSON body in
 * getJsonString from the appointment and the on-screen fields and posts it with an
 * HttpRequestAsynTask. The task's outcome is sent to mUpdateHandler as a message code, which shows
 * a toast and hides the review panel on success.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.Appointment;
import com.alveren.standardwealth.bean.UpdateCheckModel;
import com.alveren.standardwealth.bean.UpdateCheckRequest;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.wheelview.DatePickWheelDialog;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.util.Calendar;
import com.alveren.standardwealth.common.Constants;

/**
 * 订单详情页面
 */
public class OrderDatailAty extends CenterBaseActivity implements View.OnClickListener {
    private TextView orderdetailcontent;
    private EditText orderdetailmoney;
    private TextView orderdetaillimilt;
    private TextView orderdetailpeoper;
    private TextView orderdetailphone;
    private TextView orderdetaildate;
    private TextView orderdetailstatue;
    private TextView contact;
    private RelativeLayout isPassRl;
    private TextView orderdetailPass;
    private TextView orderdetailNoPass;
    private TextView orderdetailWPass;
    private TextView orderdetail_update;
    private LinearLayout ll;

    private DatePickWheelDialog datePickWheelDialog;

    /**
     * Holds the date last confirmed in the picker; the same text is written into orderdetaildate,
     * and that view is what an edit actually submits.
     */
    private String reserveSignDateString;
    private Button mBtn_back;
    private Context mContext;
    private TextView mshowText;
    /**
     * Set to "1" or "2" only by the approve and reject buttons, and passed to OrderAty when going
     * back; it stays "" if neither was pressed.
     */
    private String OrderDatailAtyTag = "";
    private String userType;
    private ResponseCommonHead response;
    /**
     * Receives the message codes sent by loadData's task. LOAD_DATA hides the review panel so the
     * same appointment cannot be reviewed again from this screen. FAIL reads the static
     * HttpConstants.errorInfo, which the task sets just before sending FAIL.
     */
    private Handler mUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constants.LOAD_DATA:
                    ShowMessage.displayToast(mContext, "操作成功");
                    isPassRl.setVisibility(View.GONE);
                    break;
                case Constants.NET_ERROR:
                    ShowMessage.displayToast(mContext, "网络异常请检测网络!");
                    break;
                case Constants.DATA_ERROR:
                    ShowMessage.displayToast(mContext, "数据解析出错!");
                    break;
                case Constants.FAIL:
                    ShowMessage.displayToast(mContext, "提示：" + HttpConstants.errorInfo);
                    break;
                default:
                    break;
            }
        }
    };
    private LinearLayout linear_yijian;
    private EditText edit_yijian;
    private View view_yijian;

    private Appointment appointment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SysAppLication.getInstance().addActivity(this, "OrderDatailAty");
        appointment = (Appointment) getIntent().getSerializableExtra("appointment");
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initBody() {
        mContext = this;
        inflateLaout(this, R.layout.activity_orderdetailed, "OrderDatailAty");
        mContext = this;
        initView();
        initData();
        super.initBody();
    }

    /**
     * 显示时间选择器
     */
    private void showWheelView() {
        // A new dialog is built only when none exists or the old one is not on screen, so repeated
        // taps on the date do not stack pickers.
        if (datePickWheelDialog == null || !datePickWheelDialog.isShowing()) {
            datePickWheelDialog = new DatePickWheelDialog.Builder(this)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chosen Calendar is formatted by Utility.getFormatTime, and the
                            // result is shown in orderdetaildate. getJsonString later reads that
                            // text when operate type "1" is sent.
                            Calendar c = datePickWheelDialog.getSetCalendar();
                            reserveSignDateString = Utility.getFormatTime(c);
                            orderdetaildate.setText(reserveSignDateString);
                            datePickWheelDialog.dismiss();
                        }
                    })
                    .setTitle("请选择日期与时间")
                    .setNegativeButton("取消", null)
                    .create();
            // Anchors the picker to the bottom of the window.
            datePickWheelDialog.getWindow().setGravity(Gravity.BOTTOM);
            datePickWheelDialog.show();
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        orderdetailcontent.setText(appointment.getProductShortName());
        orderdetailmoney.setText(appointment.getAppointShare());
        orderdetaillimilt.setText(appointment.getProductTimelimitDesc());
        // A missing customer name, either empty or null, falls back to the mobile number so the
        // name field is never blank.
        if ("".equals(appointment.getCustName()) || appointment.getCustName() == null) {
            orderdetailpeoper.setText(appointment.getMobile());
        } else {
            orderdetailpeoper.setText(appointment.getCustName());
        }
        orderdetailphone.setText(appointment.getMobile());
        orderdetaildate.setText(appointment.getAppointDate());
        String appointStatus = appointment.getAppointState();
        // After this check and the "0" branch below, the review panel is visible for status "0"
        // and hidden for codes "1" to "4".
        if (!"未审核".equals(appointStatus)) {
            isPassRl.setVisibility(View.GONE);
        }
        // Status codes map to labels: "0" unreviewed, "1" approved, "2" rejected, "3" void, "4"
        // traded; any other value shows an empty label.
        if ("0".equals(appointStatus)) {
            orderdetailstatue.setText("未审核");
            // Only user types "1" and "2" get the advice input, and only while the appointment is
            // still unreviewed.
            if ("1".equals(userType) || "2".equals(userType)) {
                linear_yijian.setVisibility(View.VISIBLE);
                edit_yijian.setVisibility(View.VISIBLE);
                edit_yijian.setVisibility(View.VISIBLE);
            }
            isPassRl.setVisibility(View.VISIBLE);
        } else if ("1".equals(appointStatus)) {
            orderdetailstatue.setText("审核通过");
        } else if ("2".equals(appointStatus)) {
            orderdetailstatue.setText("审核不通过");
        } else if ("3".equals(appointStatus)) {
            orderdetailstatue.setText("作废");
        } else if ("4".equals(appointStatus)) {
            orderdetailstatue.setText("已交易");
        } else {
            orderdetailstatue.setText("");
        }
    }


    /**
     * 初始化界面控件
     */
    private void initView() {
        Utility.setTitle(this, "预约管理详情");
        orderdetailcontent = (TextView) findViewById(R.id.orderdetailcontent);
        orderdetailmoney = (EditText) findViewById(R.id.orderdetailmoney);
        orderdetaillimilt = (TextView) findViewById(R.id.orderdetaillimilt);
        orderdetailpeoper = (TextView) findViewById(R.id.orderdetailpeoper);
        orderdetailphone = (TextView) findViewById(R.id.orderdetailphone);
        orderdetaildate = (TextView) findViewById(R.id.orderdetaildate);
        // Tapping the date opens the picker; the contact, review and update views also route to
        // this activity's onClick.
        orderdetaildate.setOnClickListener(this);
        orderdetailstatue = (TextView) findViewById(R.id.orderdetailstatue);
        contact = (TextView) findViewById(R.id.orderdetailcontact);
        contact.setOnClickListener(this);

        isPassRl = (RelativeLayout) findViewById(R.id.isPassRl);
        orderdetailPass = (TextView) findViewById(R.id.orderdetail_pass);
        orderdetailNoPass = (TextView) findViewById(R.id.orderdetail_nopass);
        orderdetailWPass = (TextView) findViewById(R.id.orderdetail_wpass);
        orderdetail_update = (TextView) findViewById(R.id.orderdetail_update);
        linear_yijian = (LinearLayout) findViewById(R.id.linear_yijian);
        edit_yijian = (EditText) findViewById(R.id.edit_yijian);
        view_yijian = findViewById(R.id.view_yijian);
        orderdetailPass.setOnClickListener(this);
        orderdetailNoPass.setOnClickListener(this);
        orderdetailWPass.setOnClickListener(this);
        orderdetail_update.setOnClickListener(this);

        // 按用户类型隐藏不可用的审核操作
        userType = SharedPreferencesOper.getString(mContext, "userType");
        // User types "3" and "4" keep only the button that sends status "3". Types "1" and "2"
        // keep approve and reject. Any other type sees all three.
        if ("4".equals(userType) || "3".equals(userType)) {
            orderdetailPass.setVisibility(View.GONE);
            orderdetailNoPass.setVisibility(View.GONE);
        } else if ("1".equals(userType) || "2".equals(userType)) {
            orderdetailWPass.setVisibility(View.GONE);
        }
    }

    /**
     * 提交预约的审核或修改
     */
    private void loadData(final String status, final String operateType) {
        // With no network the request is not sent and no message reaches the handler, so the user
        // gets no toast.
        if (CheckNetWork.isNetWork(mContext)) {
            HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {
                @Override
                protected void doPostExecute(String result) {
                    Log.i("TAG", "result:" + result);
                    // An empty result string is treated as a network failure. A body that JsonUtil
                    // cannot parse into ResponseCommonHead gives DATA_ERROR.
                    if ("".equals(result)) {
                        mUpdateHandler.sendEmptyMessage(Constants.NET_ERROR);
                    } else {
                        // 解析结果
                        response = JsonUtil.readValue(result, ResponseCommonHead.class);
                        if (response == null) {
                            mUpdateHandler.sendEmptyMessage(Constants.DATA_ERROR);
                        } else {
                            // 解析结果成功，执行成功
                            if ("1".equals(response.getResultCode())) {
                                mUpdateHandler.sendEmptyMessage(Constants.LOAD_DATA);
                            } else {
                                HttpConstants.errorInfo = response.getErrorMessage();
                                mUpdateHandler.sendEmptyMessage(Constants.FAIL);
                            }
                        }
                    }
                }
            };
            // The JSON from getJsonString is passed as the second argument to the task, together
            // with the endpoint address.
            task.execute("https://api.wealth.example/api/saveTradeInfo?param=", getJsonString(status, operateType));
        }
    }

    /**
     * 组装提交参数和操作类型
     */
    private String getJsonString(String status, String operateType) {
        UpdateCheckRequest updateCheckRequest = new UpdateCheckRequest();
        updateCheckRequest.setOperateType(operateType);
        UpdateCheckModel checkModel = new UpdateCheckModel();
        // The record is identified by the appointment's oid and custId, plus the pid saved in
        // shared preferences.
        checkModel.setId(appointment.getOid());
        checkModel.setPid(SharedPreferencesOper.getString(
                mContext, "pid"));
        checkModel.setStatus(status);
        checkModel.setCustId(appointment.getCustId());
        // The advice text is always included, even when the input is hidden, in which case it is
        // whatever the field holds.
        checkModel.setAdvise(edit_yijian.getText().toString());
        // Operate type "1" is an edit: it sends the date and share shown on screen, with an empty
        // status. Type "2" is a review and sends only the status code. The advice is what is typed
        // in edit_yijian.
        if ("1".equals(operateType)) {
            checkModel.setAppointDate(orderdetaildate.getText().toString());
            checkModel.setAppointShare(orderdetailmoney.getText().toString());
        }
        updateCheckRequest.setRequestObject(checkModel);
        Log.e("TAG", JsonUtil.getJson(updateCheckRequest));
        // The request object is serialized again here for the return value, separately from the
        // log call above.
        return JsonUtil.getJson(updateCheckRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens OrderAty with the review tag and then finishes this screen. For example, after
            // pressing approve, OrderAty receives "1".
            case R.id.btn_back: {
                Intent intent2 = new Intent(mContext, OrderAty.class);
                intent2.putExtra("OrderDatailAtyTag", OrderDatailAtyTag);
                mContext.startActivity(intent2);
                finish();
            }
            break;
            case R.id.orderdetailcontact:
                // The confirmation dialog cannot be cancelled by back or an outside tap, so the
                // user must choose cancel or confirm.
                Dialog dialog2 = new AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("确定联系他吗?")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirming starts a direct call to the appointment's financial
                                // mobile number using the CALL action.
                                Intent intent = new Intent("android.intent.action.CALL",
                                        Uri.parse("tel:" + appointment.getFinancialMobile()));
                                mContext.startActivity(intent);
                            }
                        }).create();
                dialog2.setCancelable(false);
                dialog2.show();
                break;
            case R.id.orderdetaildate:
                showWheelView();
                break;
            // Approve and reject send operate type "2" with status "1" or "2", and record that
            // status in OrderDatailAtyTag.
            case R.id.orderdetail_pass:
                OrderDatailAtyTag = "1";
                loadData("1", "2");
                break;
            case R.id.orderdetail_nopass:
                OrderDatailAtyTag = "2";
                loadData("2", "2");
                break;
            case R.id.orderdetail_wpass:
                // Sends status "3", which initData labels as void, and leaves OrderDatailAtyTag
                // unchanged.
                loadData("3", "2");
                break;
            case R.id.orderdetail_update:
                // An edit sends operate type "1" with an empty status. getJsonString then adds the
                // date and share shown on screen.
                loadData("", "1");
                break;
        }
    }

}
