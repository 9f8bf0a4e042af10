package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.item.BiaoZShouYiItem;

import java.util.HashMap;
import java.util.List;

/**
 * 收益列表：每行一期收益（预计/实际金额和日期、本金、利息、罚息、状态）
 */
public class BiaoZShouYiListAdapter extends BaseAdapter {
	private Context context;
	private List<HashMap<String, Object>> lists;

	public BiaoZShouYiListAdapter(Context context, List<HashMap<String, Object>> lists) {
		this.context = context;
		this.lists = lists;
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
		BiaoZShouYiItem item = convertView instanceof BiaoZShouYiItem ? (BiaoZShouYiItem) convertView : new BiaoZShouYiItem(context);
		item.setData(lists.get(position));
		return item;
	}

}
