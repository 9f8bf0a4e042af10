/*
 * Shows a centred first-visit prompt with ok and cancel buttons and a tappable area. Ok stores
 * isFirst as No in shared preferences and closes. Cancel returns RESULT_OK with a what extra and
 * leaves that flag alone. Tapping the area opens DialogActivity2 on top, while this prompt stays
 * open underneath.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.ChooseDianZhuAdapter;
import com.alveren.standardwealth.common.SharedPreferencesOper;

/**
 * @Title:首次进入提示页
 */
public class DialogActivity1 extends Activity implements OnClickListener {

	private static int screenHeight;

	private Button button_cancle;

	private Button button_ok;

	private ChooseDianZhuAdapter adapter;

	private LinearLayout linear;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_dialog1);
		init();
	}

	private void init() {
		DisplayMetrics metri = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(metri);
		screenHeight = metri.heightPixels;

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The window is 6/7 of the screen width and 4/9 of its height, centred; integer division
		// on a 1080 by 1920 screen gives 925 by 853 pixels.
		lp.width = metri.widthPixels * 6 / 7;
		lp.gravity = Gravity.CENTER;
		lp.height = screenHeight * 4 / 9;
		getWindow().setAttributes(lp);

		button_cancle = (Button) findViewById(R.id.button_cancle);
		button_ok = (Button) findViewById(R.id.button_ok);
		linear = (LinearLayout) findViewById(R.id.linear);
		button_cancle.setOnClickListener(this);
		button_ok.setOnClickListener(this);
		linear.setOnClickListener(this);
	}
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_ok:
			SharedPreferencesOper.setString(this, "isFirst", "No");
			finish();
			break;
		case R.id.button_cancle:
			Intent result = new Intent();
			Bundle aData = new Bundle();
			// Cancel reports RESULT_OK with the what extra, while ok sets no result and so reports
			// RESULT_CANCELED.
			aData.putString("what", "xxxx");
			result.putExtras(aData);
			setResult(Activity.RESULT_OK, result);
			finish();
			break;
		case R.id.linear:
			// This case calls no finish, so the prompt stays beneath DialogActivity2; it then runs
			// on into default, which only breaks.
			Intent intent=new Intent();
			intent.setClass(this, DialogActivity2.class);
			startActivity(intent);
		default:
			break;
		}

	}

}
