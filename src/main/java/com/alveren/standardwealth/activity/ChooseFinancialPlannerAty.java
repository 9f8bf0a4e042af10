/*
 * Shows a list of financial planners with a search box. initBody inflates the layout through the
 * base class, finds the views, then fills five generated rows (names item0 to item4, the current
 * time, types type0 to type4) and binds them with MySimpleAdapter. Tapping a row shows a toast
 * with its position and opens FinancialPlannerInfoAty.
 */
package com.alveren.standardwealth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 选择理财师
 */
public class ChooseFinancialPlannerAty extends CenterBaseActivity {

	private EditText editSearch; // 查询输入框
	private ListView listFinancialPlanners; // 理财师列表
	private MySimpleAdapter adapter; // 列表显示适配器
	private List<Map<String, Object>> list; // 储存理财师信息的集合

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// The layout must be inflated before initView looks up views by id.
		inflateLaout(this, R.layout.choosefinancialplanner, "ChooseFinancialPlannerAty");

		initView();
		initData();
		// The base initBody runs only after the views and adapter are set up here.
		super.initBody();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {

		editSearch = (EditText) findViewById(R.id.editSearch);
		listFinancialPlanners = (ListView) findViewById(R.id.listFinancialPlanners);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		initListMap();
		// 把数据与显示该数据的布局进行绑定
		adapter = new MySimpleAdapter(
				this,
				list,
				R.layout.choosefinancialplanner_item,
				new String[] { "textName", "textTakeJobTime", "textManageMoneyType" },
				new int[] { R.id.textName, R.id.textTakeJobTime, R.id.textManageMoneyType });

		// 为listview 绑定适配器
		if (adapter != null) {
			listFinancialPlanners.setAdapter(adapter);
			listFinancialPlanners.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Toast.makeText(ChooseFinancialPlannerAty.this,
							"text" + position, Toast.LENGTH_SHORT).show();
					ActivityUtils.to(ChooseFinancialPlannerAty.this,
							FinancialPlannerInfoAty.class);
				}
			});
		}
	}

	private void initListMap() {
		// Builds a new list on every call, so repeated calls do not add rows.
		list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < 5; i++) {
			HashMap<String, Object> datas = new HashMap<String, Object>();
			datas.put("textName", "item" + i);
			datas.put("textTakeJobTime", new Date().toLocaleString());
			datas.put("textManageMoneyType", "type" + i);
			list.add(datas);
		}
	}
}
