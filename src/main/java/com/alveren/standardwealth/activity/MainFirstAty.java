package com.alveren.standardwealth.activity;

import android.support.v4.app.Fragment;

/** 首页轮播图：显示 MainFirstActivity */
public class MainFirstAty extends FragmentHostAty {

	@Override
	protected Fragment fragment() {
		return new MainFirstActivity();
	}
}
