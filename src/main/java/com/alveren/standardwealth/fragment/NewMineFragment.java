package com.alveren.standardwealth.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.SharedPreferencesOper;

/**
 * 主界面-我的tab：按登录状态把界面交给对应的 helper
 * (未登录；userType 1/2 店主；3/4 客户)
 */
public class NewMineFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.mine_fragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String userType = SharedPreferencesOper.getString(getActivity(), "userType");
		if ("1".equals(userType) || "2".equals(userType)) {
			new MineFragment_ShopKeeperLoginHelper(getActivity(), getView());
		} else if ("3".equals(userType) || "4".equals(userType)) {
			new MineFragment_CustomerLoginHelper(getActivity(), getView());
		} else {
			new MineFragment_NoLoginHelper(getActivity(), getView());
		}
	}
}
