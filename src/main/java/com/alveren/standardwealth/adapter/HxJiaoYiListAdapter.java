package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.bean.HxJiaoYoListBean;
import com.alveren.standardwealth.item.HxJiaoYiListItem;

import java.util.List;

/**
 * 合信交易记录列表适配器，每行是一个 HxJiaoYiListItem
 */
public class HxJiaoYiListAdapter extends BaseAdapter {
	private Context context;
	private List<HxJiaoYoListBean> lists;

	public HxJiaoYiListAdapter(Context context, List<HxJiaoYoListBean> lists) {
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
		HxJiaoYiListItem item = convertView instanceof HxJiaoYiListItem ? (HxJiaoYiListItem) convertView
				: new HxJiaoYiListItem(context);
		item.setData(lists.get(position));
		return item;
	}

}
