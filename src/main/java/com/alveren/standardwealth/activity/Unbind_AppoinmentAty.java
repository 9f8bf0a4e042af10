/*
 * Shows an appointment screen with product detail text views and two buttons, all bound in
 * initView after the layout is inflated. Both buttons report to onClick: cancel closes the screen,
 * and the other opens ChooseFinancialPlannerAty.
 */
package com.alveren.standardwealth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;

public class Unbind_AppoinmentAty extends CenterBaseActivity implements View.OnClickListener {

	private TextView textProduceName;
	private TextView textExpectIncomeRate;
	private TextView textMillionStartCast;
	private TextView textGoverment;
	private TextView textCollectState;
	private TextView textProduceIntroduce;

	private Button btnCancle;
	private Button btnChoosePlanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// Inflation must come first because initView finds its views by id; the base initBody runs
		// only after the views are bound.
		inflateLaout(this, R.layout.unbind_appointment, "Unbind_AppoinmentAty");
		initView();
		super.initBody();
	}

	private void initView() {
		textProduceName = (TextView) findViewById(R.id.textProduceName);
		textExpectIncomeRate = (TextView) findViewById(R.id.textExpectIncomeRate);
		textMillionStartCast = (TextView) findViewById(R.id.textMillionStartCast);
		textGoverment = (TextView) findViewById(R.id.textGoverment);
		textCollectState = (TextView) findViewById(R.id.textCollectState);
		textProduceIntroduce = (TextView) findViewById(R.id.textProduceIntroduce);

		btnCancle = (Button) findViewById(R.id.btnCancle);
		btnChoosePlanner = (Button) findViewById(R.id.btnChoosePlanner);

		btnCancle.setOnClickListener(this);
		btnChoosePlanner.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnCancle:
			finish();
			break;
		case R.id.btnChoosePlanner:
			// The planner screen opens on top without finishing this one, so going back returns
			// here.
			ActivityUtils.to(this,ChooseFinancialPlannerAty.class);
			break;
		}
	}
}
