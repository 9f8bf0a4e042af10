/*
 * Shows a message-settings screen with four rows, each opening MessageAppointmentAty for one
 * push-message category. initBody inflates the layout, sets the title and registers this activity
 * as the click listener of all four rows. onClick then picks the msgType extra from the clicked
 * row's id and starts the next screen.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.Utility;

/**
 * 消息设置
 */
public class MessageSetUpAty extends CenterBaseActivity implements View.OnClickListener {

    /**
     * Set in initBody and used by onClick both to build the Intent and to start the activity.
     */
    private Context context;
    private Button mBtn_back;
    private TextView mshowText;
    private RelativeLayout rl1, rl2, rl3, rl4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBody() {
        this.context = this;
        inflateLaout(this, R.layout.aty_msgsetup, "MessageSetUpAty");
        Utility.setTitle(MessageSetUpAty.this, "消息设置");
        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        rl3 = (RelativeLayout) findViewById(R.id.rl3);
        rl4 = (RelativeLayout) findViewById(R.id.rl4);
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The intent is built before the switch, so a click from a view other than the four rows
        // would still start MessageAppointmentAty, only without a msgType extra; only the rows are
        // registered here, so each real click carries one.
        Intent intent = new Intent(context, MessageAppointmentAty.class);
        switch (v.getId()) {
            case R.id.rl1:
                intent.putExtra("msgType", "MSG_PUSH_TRADE_ATTR");
                break;
            case R.id.rl2:
                intent.putExtra("msgType", "MSG_PUSH_NEW_ATTR");
                break;
            case R.id.rl3:
                intent.putExtra("msgType", "MSG_PUSH_SERVE_ATTR");
                break;
            case R.id.rl4:
                intent.putExtra("msgType", "MSG_PUSH_SYS_ATTR");
                break;
        }
        context.startActivity(intent);
    }
}
