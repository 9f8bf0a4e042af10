package com.alveren.standardwealth.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.fragment.ItemFragment;

/**
 * 证联交易明细：充值记录、提现记录两页，每页是一个 ItemFragment
 */
public class HuaCMingXiListsAct extends CenterBaseActivity {

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.act_huac_mingxi_lists, "HuaCMingXiListsAct");
		Utility.setTitle(this, "交易明细");
		RadioGroup group = (RadioGroup) findViewById(R.id.group);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				show(checkedId == R.id.radio1 ? "充值记录" : "提现记录");
			}
		});
		group.check(R.id.radio1);
	}

	private void show(String arg) {
		ItemFragment fragment = new ItemFragment();
		Bundle bundle = new Bundle();
		bundle.putString("arg", arg);
		fragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.framelayout, fragment).commit();
	}
}
