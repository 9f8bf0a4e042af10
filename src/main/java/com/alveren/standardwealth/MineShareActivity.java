/*
 * A sharing screen with two image buttons and a checkbox. Tapping either button opens WebViewAty
 * with a page address built from the checkbox state and the stored pid. init inflates the layout,
 * finds the views and wires the clicks, and onCreate registers the screen with the application's
 * activity list.
 */
package com.alveren.standardwealth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;

/*
 * 我要分享
 * 
 **/
public class MineShareActivity extends CenterBaseActivity implements
		View.OnClickListener {
	/**
	 * Its checked state is read at click time and picks both the hid value and the ischecked
	 * extra.
	 */
	private CheckBox cb_onclic;
	private ImageButton kaidian, zhuce;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysAppLication.getInstance().addActivity(this, "MineShareActivity");
	}

	@Override
	protected void initBody() {
	}

	@Override
	protected void init() {
		super.init();
		// Inflated first so that the views looked up below exist.
		inflateLaout(this, R.layout.activity_mine_share, "MineShareActivity");
		Utility.setTitle(this, "我要分享");
		kaidian = (ImageButton) findViewById(R.id.ll_laidian);
		zhuce = (ImageButton) findViewById(R.id.ll_zhuce);
		cb_onclic = (CheckBox) findViewById(R.id.cb_onclic);
		kaidian.setOnClickListener(this);
		zhuce.setOnClickListener(this);
		initBody();
	}

	@Override
	public void onClick(View v) {
		Intent inten;
		// One intent serves both buttons, and each case adds url, ischecked and fromwhere extras.
		// The hid query value is 1 when the box is checked and 0 otherwise. pid is read from
		// shared preferences on every tap, so a changed pid is picked up on the next click.
		inten = new Intent(MineShareActivity.this, WebViewAty.class);
		switch (v.getId()) {
		case R.id.ll_laidian:
			if (cb_onclic.isChecked()) {
				inten.putExtra("ischecked", "true");
				inten.putExtra("url",
						"http://wx.wealth-app.example/accredit?hid=1&redirectUri=ShopPublicity?pid="
								+ SharedPreferencesOper.getString(this, "pid"));
			} else {
				inten.putExtra("ischecked", "false");
				inten.putExtra("url",
						"http://wx.wealth-app.example/accredit?hid=0&redirectUri=ShopPublicity?pid="
								+ SharedPreferencesOper.getString(this, "pid"));
			}
			inten.putExtra("fromwhere", "MineShareActivity_kaidian");
			startActivity(inten);
			break;
		case R.id.ll_zhuce:
			inten.putExtra("fromwhere", "MineShareActivity_zhuce");
			if (cb_onclic.isChecked()) {
				inten.putExtra("ischecked", "true");
				inten.putExtra("url",
						"http://wx.wealth-app.example/accredit?hid=1&redirectUri=RigestPublicity?pid="
								+ SharedPreferencesOper.getString(this, "pid"));
			} else {
				inten.putExtra("url",
						"http://wx.wealth-app.example/accredit?hid=0&redirectUri=RigestPublicity?pid="
								+ SharedPreferencesOper.getString(this, "pid"));
				inten.putExtra("ischecked", "false");
			}
			startActivity(inten);
			break;
		default:
			break;
		}
	}
}
