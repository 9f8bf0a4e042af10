package com.alveren.standardwealth.activity;

import android.support.v4.app.Fragment;

import com.alveren.standardwealth.fragment.MineFragment;

/** 我的：显示 MineFragment */
public class MineAty extends FragmentHostAty {

	@Override
	protected Fragment fragment() {
		return new MineFragment();
	}
}
