/*
 * Shows the message-center menu. initBody inflates the layout and shows the unread count stored
 * under the shared-preference key "noReadCount" when it is non-empty. Tapping the rl1 row opens
 * InfosListAct, and tapping the rl3 row opens MessageSetUpAty.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.Utility;

/**
 * 消息中心
 */
public class MessageCenterAty extends CenterBaseActivity implements View.OnClickListener {
	private Context context;
	private Button mBtn_back;
	private TextView mshowText;
	private RelativeLayout rl1;
	private RelativeLayout rl3;
	private TextView msgnotv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		inflateLaout(MessageCenterAty.this, R.layout.aty_msgcenter, "MessageCenterAty");
        Utility.setTitle(this, "我的账户");
        
        msgnotv = (TextView) findViewById(R.id.msgnotv);
        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        rl3 = (RelativeLayout) findViewById(R.id.rl3);
        
        rl1.setOnClickListener(this);
        rl3.setOnClickListener(this);
        // When the stored count is empty or absent, the badge keeps its layout default visibility.
        if (!TextUtils.isEmpty(SharedPreferencesOper.getString(context, "noReadCount"))) {
        	msgnotv.setVisibility(View.VISIBLE);
        	msgnotv.setText(SharedPreferencesOper.getString(context, "noReadCount"));
		}
        
	}
	
	
	@Override
	public void onClick(View v) {
		// One Intent is created per click, and each row sets its own target class before starting
		// it.
		Intent intent = new Intent();
	
		switch (v.getId()) {
		case R.id.rl1:
			intent.setClass(context, InfosListAct.class);
			context.startActivity(intent);
			break;
		
		case R.id.rl3:
			intent.setClass(context, MessageSetUpAty.class);
			context.startActivity(intent);
			break;

		default:
			break;
		}
	}
}
