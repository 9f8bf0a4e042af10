package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.item.BiaoZJiaoYiItem;

import java.util.HashMap;
import java.util.List;

/**
 * 交易记录列表：每行一笔交易（title 类型, money 金额, time 时间, state 状态）
 */
public class BiaoZJiaoYiListAdapter extends BaseAdapter {
	private Context context;
	private List<HashMap<String, Object>> lists;

	public BiaoZJiaoYiListAdapter(Context context, List<HashMap<String, Object>> lists) {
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
		BiaoZJiaoYiItem item = convertView instanceof BiaoZJiaoYiItem ? (BiaoZJiaoYiItem) convertView : new BiaoZJiaoYiItem(context);
		item.setData(lists.get(position));
		return item;
	}

}
