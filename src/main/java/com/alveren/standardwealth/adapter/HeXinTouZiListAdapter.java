package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.bean.HeXinTouZiListResposeBean;
import com.alveren.standardwealth.item.HeXinTouZiListItem;

import java.util.List;

/**
 * 合信近期投资列表适配器，每行是一个 HeXinTouZiListItem
 */
public class HeXinTouZiListAdapter extends BaseAdapter {
	private Context context;
	private List<HeXinTouZiListResposeBean> lists;

	public HeXinTouZiListAdapter(Context context, List<HeXinTouZiListResposeBean> lists) {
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
		HeXinTouZiListItem item = convertView instanceof HeXinTouZiListItem ? (HeXinTouZiListItem) convertView
				: new HeXinTouZiListItem(context);
		item.setData(lists.get(position));
		return item;
	}

}
