package com.alveren.standardwealth.common;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Fragment 基类：挂到 Activity 上时记下 context，onActivityCreated 里即可使用
 */
public class BaseFragment extends Fragment {

	protected Context context;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}
}
