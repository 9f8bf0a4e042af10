package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.item.InfosItem;

import java.util.HashMap;
import java.util.List;

/**
 * 消息列表适配器，每行是一个 InfosItem；行把已读和勾选状态写回 getData() 的 map 里。
 */
public class FinancingManageAdapter1 extends BaseAdapter {
	private Context context;
	private List<HashMap<String, Object>> lists;

	public FinancingManageAdapter1(Context context, List<HashMap<String, Object>> lists) {
		this.context = context;
		this.lists = lists;
	}

	public List<HashMap<String, Object>> getData() {
		return lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfosItem item = convertView instanceof InfosItem ? (InfosItem) convertView : new InfosItem(context);
		item.setData(lists.get(position), this, position);
		return item;
	}

}
