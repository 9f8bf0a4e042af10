package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.item.ZaiTuListItem;

import java.util.HashMap;
import java.util.List;

/**
 * 在途资金列表适配器，每行是一个 ZaiTuListItem
 */
public class ZaiTuAdapter extends BaseAdapter {
	private Context context;
	private List<HashMap<String, Object>> lists;

	public ZaiTuAdapter(Context context, List<HashMap<String, Object>> lists) {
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
		ZaiTuListItem item = convertView instanceof ZaiTuListItem ? (ZaiTuListItem) convertView
				: new ZaiTuListItem(context);
		item.setData(lists.get(position));
		return item;
	}

}
