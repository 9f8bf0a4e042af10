package com.alveren.standardwealth.slidingmenu;

import android.os.Bundle;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.BaseActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.fragment.ProductFragment;

/**
 * 侧滑菜单主界面：SlidingMenu 下层是侧边栏 MainLeftFragment，上层内容(slidingmenu_content)
 * 先显示产品列表，与侧边栏“产品”一行一样不带品类；打开时露出侧边栏，选一行后收起
 */
public class SlidingMenuAty extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sliding_menu);
		SlidingMenu menu = (SlidingMenu) findViewById(R.id.slidingmenu);
		TaskInfo.categoryId = "";
		TaskInfo.categoryCode = "";
		SharedPreferencesOper.setString(this, "categoryId", TaskInfo.categoryId);
		SharedPreferencesOper.setString(this, "categoryCode", TaskInfo.categoryCode);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.slidingmenu_menu, new MainLeftFragment(menu))
				.replace(R.id.slidingmenu_content, new ProductFragment()).commit();
	}
}
