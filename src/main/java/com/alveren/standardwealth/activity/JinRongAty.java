package com.alveren.standardwealth.activity;

import android.support.v4.app.Fragment;

import com.alveren.standardwealth.fragment.JinRongFragment;

/** 系统消息：显示 JinRongFragment */
public class JinRongAty extends FragmentHostAty {

	@Override
	protected Fragment fragment() {
		return new JinRongFragment();
	}
}
