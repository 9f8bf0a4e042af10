/*
 * Lists investment entries from a list of maps. Rows whose map has a non-empty "mounth" value
 * become month headers, and all other rows become investment items that receive the whole map.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alveren.standardwealth.item.BiaoZMounthItem;
import com.alveren.standardwealth.item.BiaoZTouZiItem;

import java.util.HashMap;
import java.util.List;

public class BiaoZTouZiListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<HashMap<String, Object>> lists;

	public BiaoZTouZiListAdapter(Context context,
			List<HashMap<String, Object>> accountBeanLists) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		lists = accountBeanLists;
		this.context = context;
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
		LinearLayout layout;
		// A key that is missing, null or mapped to the empty string counts as no month, e.g.
		// {"mounth": ""} renders as an investment item.
		if (lists.get(position).get("mounth") != null
				&& !lists.get(position).get("mounth").equals("")) {
			// A new item is built on every call and convertView is ignored, so a header and an
			// investment item are never recycled into each other's class.
			BiaoZMounthItem item = new BiaoZMounthItem(context);
			layout = item;
			item.setData(lists.get(position).get("mounth"));
		} else {
			BiaoZTouZiItem item = new BiaoZTouZiItem(context);
			layout = item;
			item.setData(lists.get(position));
		}
		return layout;
	}

}
