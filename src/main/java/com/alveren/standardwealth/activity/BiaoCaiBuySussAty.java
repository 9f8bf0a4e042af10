/*
 * Shows the purchase-success screen. initBody inflates the layout, then initView looks up the
 * title and the buttons inside the included title bar and wires only the back button, which closes
 * the screen.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;

public class BiaoCaiBuySussAty extends CenterBaseActivity implements View.OnClickListener{
	private Button back,submit1,submit2;
	private Context context;
	private TextView mshowText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = BiaoCaiBuySussAty.this;
		inflateLaout(BiaoCaiBuySussAty.this, R.layout.activity_biaocaibuysuss,"BiaoCaiBuySussAty");
		initView();
	}

	private void initView() {
		// The views are looked up inside include_titlebar, so their ids must belong to that
		// included layout.
		LinearLayout layout = (LinearLayout)findViewById(R.id.include_titlebar);
		mshowText = (TextView) layout.findViewById(R.id.tv_title);
		back = (Button) layout.findViewById(R.id.btn_back);
		submit1 = (Button) layout.findViewById(R.id.submit1);
		submit2 = (Button) layout.findViewById(R.id.submit2);
		//绑定出点击事件监听
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only btn_back is handled here; it finishes the activity.
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			break;
		}
	}

}
