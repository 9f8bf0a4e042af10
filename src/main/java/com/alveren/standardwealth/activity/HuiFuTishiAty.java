/*
 * Shows a withdrawal guide whose user-name line is "bzcf_" followed by the mobile number stored in
 * preferences, and whose submit button opens WebViewAty on an external withdrawal page.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.Utility;

public class HuiFuTishiAty extends CenterBaseActivity implements android.view.View.OnClickListener {

	private TextView username;
	private Button submit;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		inflateLaout(this, R.layout.huifutip_layout, "HuiFuTishiAty");
		Utility.setTitle(this, "汇付提现指引");
		submit=(Button) findViewById(R.id.submit);
		username=(TextView) findViewById(R.id.username);
		submit.setOnClickListener(this);
		// A missing mobile value still gets the "bzcf_" prefix, since the prefix is added without
		// any check.
		username.setText("bzcf_"+SharedPreferencesOper.getString(context, "mobile"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			// The page address and title go to WebViewAty as the "url" and "title" extras.
			Intent intent = new Intent(context, WebViewAty.class);
			intent.putExtra("url","https://c.chinapnr.com/p2puser/");
			intent.putExtra("title", "汇付天下提现");
			context.startActivity(intent);
			break;
		}

	}
}
