package com.alveren.standardwealth.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.BaseActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;

/**
 * 只放一个 Fragment 的页面：把保存的登录读到 TaskInfo，再把子类给的 Fragment 放进布局
 */
public abstract class FragmentHostAty extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_host);
		SharedPreferencesOper.getTaskInfo(this);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_host, fragment()).commit();
		}
	}

	/** 本页显示的 Fragment */
	protected abstract Fragment fragment();
}
