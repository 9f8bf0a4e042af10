package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.bean.HxRongZiListBean;
import com.alveren.standardwealth.item.HxRongZiListItem;

import java.util.List;

/**
 * 合信近期融资列表适配器，每行是一个 HxRongZiListItem
 */
public class HxRongZiListAdapter extends BaseAdapter {
	private Context context;
	private List<HxRongZiListBean> lists;

	public HxRongZiListAdapter(Context context, List<HxRongZiListBean> lists) {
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
		HxRongZiListItem item = convertView instanceof HxRongZiListItem ? (HxRongZiListItem) convertView
				: new HxRongZiListItem(context);
		item.setData(lists.get(position));
		return item;
	}

}
