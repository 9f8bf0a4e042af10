package com.alveren.standardwealth.activity;

import android.support.v4.app.Fragment;

import com.alveren.standardwealth.fragment.LoanFragment;

/** 贷款申请：显示 LoanFragment */
public class LoanAty extends FragmentHostAty {

	@Override
	protected Fragment fragment() {
		return new LoanFragment();
	}
}
