package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.item.ZiChanListItem;

import java.util.HashMap;
import java.util.List;

/**
 * 梧桐资产列表适配器，每行是一个 ZiChanListItem
 */
public class ZiChanListAdapter extends BaseAdapter {
	private Context context;
	private List<HashMap<String, String>> lists;

	public ZiChanListAdapter(Context context, List<HashMap<String, String>> lists) {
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
		ZiChanListItem item = convertView instanceof ZiChanListItem ? (ZiChanListItem) convertView
				: new ZiChanListItem(context);
		item.setData(lists.get(position));
		return item;
	}

}
