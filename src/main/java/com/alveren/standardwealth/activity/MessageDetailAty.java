package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.MessageInfoRequest;
import com.alveren.standardwealth.bean.MessageInfoRequestBean;
import com.alveren.standardwealth.bean.MessageInfoResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.common.Constants;

/**
 * 消息详情
 */
public class MessageDetailAty extends CenterBaseActivity implements
        View.OnClickListener {

    private Context context;
    private Button mBtn_back;
    private TextView mshowText;
    private TextView msg_type;
    private TextView msg_title;
    private TextView msg_context;
    private TextView msg_date;
    private TextView msg_web;
    private String msgType;
    private String errorInfo;
    private MessageInfoResponse response;
    private String isRead;
    private String msgId;
    private String infoId = "";
    private String linkType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBody() {
        this.context = this;
        isRead = getIntent().getStringExtra("isRead");
        msgId = getIntent().getStringExtra("msgId");
        msgType = F.getStringExtraOrEmpty(this, "msg_type");
        inflateLaout(this, R.layout.msg_detail, "MessageDetailAty");
        Utility.setTitle(MessageDetailAty.this, "消息详情");
        msg_type = (TextView) findViewById(R.id.msg_type);
        msg_type.setText(getType(msgType));
        msg_title = (TextView) findViewById(R.id.msg_title);
        msg_context = (TextView) findViewById(R.id.msg_context);
        msg_date = (TextView) findViewById(R.id.msg_date);
        msg_web = (TextView) findViewById(R.id.msg_web);
        msg_web.setOnClickListener(this);
        getMessageDetailResponseData();
        if ("0".equals(isRead)) {
            Intent intent = new Intent("MESSAGE_CHANGENUM");

            String numStr = SharedPreferencesOper.getString(context,
                    "noReadCount").replace("+", "").trim();
            if (TextUtils.isEmpty(numStr)) {
                numStr = "0";
            }
            if (Integer.parseInt(numStr) > 0) {
                intent.putExtra("num", Integer.parseInt(numStr) - 1);
                SharedPreferencesOper
                        .setString(context, "noReadCount",
                                (Integer.parseInt(numStr) - 1) + "");
            }

            context.sendBroadcast(intent);
        }
    }

    public String getType(String type) {
        String msgString = "";
        if (type.equals("MSG_PUSH_NEW_ATTR")) {
            msgString = "资讯";
        } else if (type.equals("MSG_PUSH_SERVE_ATTR")) {
            msgString = "服务";
        } else if (type.equals("MSG_PUSH_SYS_ATTR")) {
            msgString = "系统";
        } else if (type.equals("MSG_PUSH_TRADE_ATTR")) {
            msgString = "交易";
        }
        return msgString;
    }

    /**
     * 填充数据
     */
    private void fillData() {
        msg_title.setText(response.getResponseObject().getData().getTitle());
        msg_date.setText(response.getResponseObject().getData().getSendTime());
        msg_context.setText(Html.fromHtml(response.getResponseObject().getData()
                .getMsgContent()));
        linkType = response.getResponseObject().getData().getLinkType();
        if (linkType.equals("1")) {
            msg_web.setVisibility(View.VISIBLE);
        } else if (linkType.equals("2")) {
            msg_web.setVisibility(View.VISIBLE);
        } else {
            msg_web.setVisibility(View.GONE);
        }
    }

    /**
     * 获取响应结果
     */
    private void getMessageDetailResponseData() {
        HttpRequestAsynTask task = new HttpRequestAsynTask(this.context) {
            @Override
            protected void doPostExecute(String result) {
                Log.i("TAG", "result" + result);
                if ("".equals(result)) {
                    mHandler.sendEmptyMessage(Constants.NET_ERROR);
                } else {
                    response = JsonUtil.readValue(result,
                            MessageInfoResponse.class);
                    if (response != null
                            && "1".equals(response.getResultCode())) {

                        mHandler.sendEmptyMessage(100);
                    } else if (response != null
                            && "0".equals(response.getResultCode())) {
                        errorInfo = response.getErrorMessage();
                        mHandler.sendEmptyMessage(Constants.FAIL);
                    }
                }
            }
        };
        task.execute(new String[]{"http://wx.server.example/api/queryMessageInfo",
                getMessageString()});
    }

    /**
     * 请求数据组装
     */
    private String getMessageString() {
        MessageInfoRequest messageInfoRequest = new MessageInfoRequest();
        MessageInfoRequestBean requestBean = new MessageInfoRequestBean();
        requestBean.setIsRead(isRead);
        requestBean.setMobile(SharedPreferencesOper.getString(context, "mobile"));
        requestBean.setMsgId(msgId);
        requestBean.setUserId(SharedPreferencesOper.getString(context, "uid"));
        requestBean.setUserName(SharedPreferencesOper.getString(context, "names"));
        messageInfoRequest.setRequestObject(requestBean);
        Log.i("TAG", JSON.toJSONString(messageInfoRequest));
        return JSON.toJSONString(messageInfoRequest);
    }

    /*
     * 接收handler消息
	 */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case Constants.NET_ERROR:
                    ShowMessage
                            .displayToast(context, "网络异常请检测网络!");
                    break;
                case 100: // 填充数据
                    fillData();
                    break;
                case Constants.FAIL:
                    ShowMessage.displayToast(context, "提示：" + errorInfo);
                    break;
                case Constants.DATA_ERROR:
                    ShowMessage
                            .displayToast(context, "数据解析出错!");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.equals(msg_web)) {
            if (linkType.equals("1")) {
                Intent in = new Intent(this, WebViewAty.class);
                in.putExtra("isShowPd", false);
                in.putExtra("title", "详情");
                in.putExtra("url",
                        "http://testwx.server.example/fortuneBusinessSchool?action=help&type=7&subType=1");
                startActivity(in);
            } else if (linkType.equals("2")) {
                Intent in = new Intent(this, WebViewAty.class);
                in.putExtra("isShowPd", false);
                in.putExtra("title", "详情");
                in.putExtra("url",
                        "http://testwx.server.example/fortuneBusinessSchool?action=help&type=7&subType=4");
                startActivity(in);
            }
        }

    }

}
