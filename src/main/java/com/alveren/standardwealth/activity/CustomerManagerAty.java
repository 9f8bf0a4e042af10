package com.alveren.standardwealth.activity;

import android.support.v4.app.Fragment;

import com.alveren.standardwealth.fragment.CustomerManagerFragment;

/** 门店客户：显示 CustomerManagerFragment */
public class CustomerManagerAty extends FragmentHostAty {

	@Override
	protected Fragment fragment() {
		return new CustomerManagerFragment();
	}
}
