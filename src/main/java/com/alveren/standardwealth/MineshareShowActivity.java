/*
 * Shows the activity_mineshare_show layout and sets its title, registering with the application's
 * activity list on creation.
 */
package com.alveren.standardwealth;

import android.os.Bundle;

import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;

/**
 * 显示 合格投资者承诺函
 * 
 */

public class MineshareShowActivity extends CenterBaseActivity {
	private String sharetype = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysAppLication.getInstance().addActivity(this, "MineshareShowActivity");
	}

	@Override
	protected void init() {
		super.init();
		inflateLaout(this, R.layout.activity_mineshare_show,
				"MineshareShowActivity");
	}

	@Override
	protected void initBody() {
		super.initBody();
		// sharetype starts empty and is not reassigned here, so equals runs on a non-null value
		// and the title is set.
		if (!sharetype.equals("kaidian") && !sharetype.equals("zhuce")) {
			Utility.setTitle(MineshareShowActivity.this, "合格投资者承诺函");
		}
	}
}
