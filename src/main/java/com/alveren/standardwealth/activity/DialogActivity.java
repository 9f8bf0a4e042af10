/*
 * Shows a bottom sheet that lists the entries of F.dianZhuS through ChooseDianZhuAdapter and
 * returns the tapped entry to the caller. init resizes the window to the full screen width and a
 * third of the screen height, anchored to the bottom. Tapping a row packs that entry's area id,
 * mobile, user id, pid and name into a result Bundle, sets RESULT_OK and closes. The ok and cancel
 * buttons both close the sheet without setting a result.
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.ChooseDianZhuAdapter;
import com.alveren.standardwealth.common.F;

public class DialogActivity extends Activity implements OnClickListener {

	private static int screenHeight;

	private TextView button_cancle;

	private TextView button_ok;

	private ChooseDianZhuAdapter adapter;

	private ListView listview;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_dialog);
		init();
	}

	private void init() {
		DisplayMetrics metri = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(metri);
		// On a screen 1920 pixels tall, the sheet below gets 1920/3 = 640 pixels of height.
		screenHeight = metri.heightPixels;

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = metri.widthPixels;
		lp.gravity = Gravity.BOTTOM;
		lp.height=screenHeight/3;
		getWindow().setAttributes(lp);

		button_cancle = (TextView) findViewById(R.id.button_cancle);
		button_ok = (TextView) findViewById(R.id.button_ok);
		listview = (ListView) findViewById(R.id.listview);
		button_cancle.setOnClickListener(this);
		button_ok.setOnClickListener(this);
		// The adapter and the row click handler both read F.dianZhuS, so a tapped position matches
		// its entry only while that collection stays unchanged during the dialog.
		adapter=new ChooseDianZhuAdapter(this, F.dianZhuS);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
									long arg3) {
				Intent result=new Intent();
				Bundle bundle = new Bundle();
				// The result keys differ from the getters: parentId carries the user id and
				// invitationCode carries the pid.
				bundle.putString("areaid", F.dianZhuS.get(position).getAreaid());
				bundle.putString("recomendMobile",F.dianZhuS.get(position).getMobile());
				bundle.putString("parentId",F.dianZhuS.get(position).getUserId());
				bundle.putString("invitationCode",F.dianZhuS.get(position).getPid());
				bundle.putString("name",F.dianZhuS.get(position).getPsnname());
				result.putExtras(bundle);
				setResult(RESULT_OK, result);
				finish();
			}
		});
	}
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Neither button calls setResult, so the caller gets the default RESULT_CANCELED from
		// both.
		case R.id.button_ok:
				finish();
			break;
		case R.id.button_cancle:
			finish();
			break;
		default:
			break;
		}

	}

}
