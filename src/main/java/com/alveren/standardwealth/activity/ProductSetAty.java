package com.alveren.standardwealth.activity;

import android.support.v4.app.Fragment;

import com.alveren.standardwealth.fragment.ProductSetFragment;

/** 产品设置：显示 ProductSetFragment */
public class ProductSetAty extends FragmentHostAty {

	@Override
	protected Fragment fragment() {
		return new ProductSetFragment();
	}
}
