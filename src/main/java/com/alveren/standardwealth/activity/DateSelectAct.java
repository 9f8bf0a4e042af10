package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.Utility;

/**
 * @Title:日期选择页
 */
public class DateSelectAct extends CenterBaseActivity implements OnClickListener {

	private TextView txt1;

	private TextView txt2;

	private TextView txt3;

	private Button back;

	private Context context;

	private TextView mshowText;

	private Button next;

	private LinearLayout linear2;

	private LinearLayout linear3;

	private String title = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initBody() {
		// Set context before the layout and views are set up, so anything that runs later can rely
		// on it.
		context = this;
		inflateLaout(DateSelectAct.this, R.layout.act_dateselect, "DateSelectAct");
		initView();
	}

	private void initView() {
		Utility.setTitle(DateSelectAct.this, "交易记录");
		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);
		next = (Button) findViewById(R.id.next);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		// The listeners go on the whole rows, so a tap anywhere in a row counts.
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks are matched by view identity, not by id.
		if (v.equals(linear2)) {

		} else if (v.equals(linear3)) {
		} else if (v.equals(next)) {

		} else if (v.equals(back)) {
			finish();
		}
	}

}
