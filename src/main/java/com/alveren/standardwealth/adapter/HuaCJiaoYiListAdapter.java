package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.item.HuaCJiaoYiItem;

import java.util.HashMap;
import java.util.List;

/**
 * 华创交易明细列表适配器，每行是一个 HuaCJiaoYiItem
 */
public class HuaCJiaoYiListAdapter extends BaseAdapter {
	private Context context;
	private List<HashMap<String, Object>> lists;

	public HuaCJiaoYiListAdapter(Context context, List<HashMap<String, Object>> lists) {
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
		HuaCJiaoYiItem item = convertView instanceof HuaCJiaoYiItem ? (HuaCJiaoYiItem) convertView
				: new HuaCJiaoYiItem(context);
		item.setData(lists.get(position));
		return item;
	}

}
