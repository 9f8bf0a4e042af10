/*
 * Lets the user pick a start date and an end date for the trade records and returns them to the
 * screen that opened this one. Tapping either row opens a DatePickerDialog, and the shared mark
 * field records which row opened it so the single callback knows where to store the date. The next
 * button sends both dates back as yyyy-MM-dd extras with RESULT_OK, but only once both have been
 * chosen.
 */
package com.alveren.standardwealth.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;

import java.util.Calendar;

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
		// context must be set here, before any dialog or toast below uses it.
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
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		next.setOnClickListener(this);
	}

	// 起止日期（yyyy-MM-dd），mark 1 为开始日期、2 为结束日期
	private String startDate = "", endDate = "";
	/**
	 * pickDate sets this just before the dialog shows, and the callback reads it when a date is
	 * set; any value other than 1 is treated as the end date.
	 */
	private int mark;

	private void pickDate(int which) {
		mark = which;
		// Each dialog opens on today's date, not on the date chosen earlier.
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker dp, int year, int month, int day) {
				// DatePicker months are zero-based, hence the +1: month index 2 with day 5 becomes
				// 03 and 05, zero-padded so the string always has the fixed yyyy-MM-dd width.
				String date = String.format("%04d-%02d-%02d", year, month + 1, day);
				if (mark == 1) {
					startDate = date;
					txt2.setText("开始日期：" + date);
				} else {
					endDate = date;
					txt3.setText("结束日期：" + date);
				}
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(linear2)) {
			pickDate(1);
		} else if (v.equals(linear3)) {
			pickDate(2);
		} else if (v.equals(next)) {
			if (startDate.length() == 0 || endDate.length() == 0) {
				ShowMessage.displayToast(context, "请选择开始和结束日期");
				return;
			}
			// 把选出的期间交回打开本页的列表
			Intent data = new Intent();
			// The period goes back under the extras startDate and endDate, together with
			// RESULT_OK.
			data.putExtra("startDate", startDate);
			data.putExtra("endDate", endDate);
			setResult(RESULT_OK, data);
			finish();
		} else if (v.equals(back)) {
			finish();
		}
	}

}
