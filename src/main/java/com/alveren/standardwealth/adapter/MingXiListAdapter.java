package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.bean.MingXiListBean;
import com.alveren.standardwealth.item.MingXiListItem;

import java.util.List;

/**
 * 梧桐交易明细列表适配器，每行是一个 MingXiListItem
 */
public class MingXiListAdapter extends BaseAdapter {
	private Context context;
	private List<MingXiListBean> lists;

	public MingXiListAdapter(Context context, List<MingXiListBean> lists) {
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
		MingXiListItem item = convertView instanceof MingXiListItem ? (MingXiListItem) convertView
				: new MingXiListItem(context);
		item.setData(lists.get(position));
		return item;
	}

}
