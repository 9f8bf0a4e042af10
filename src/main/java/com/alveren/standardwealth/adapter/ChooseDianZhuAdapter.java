package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.bean.MobileResponseBean;
import com.alveren.standardwealth.item.ChooseDianZhuItem;

import java.util.List;

/**
 * 选择店主列表适配器，每行是一个 ChooseDianZhuItem
 */
public class ChooseDianZhuAdapter extends BaseAdapter {
	private Context context;
	private List<MobileResponseBean> lists;

	public ChooseDianZhuAdapter(Context context, List<MobileResponseBean> lists) {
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
		ChooseDianZhuItem item = convertView instanceof ChooseDianZhuItem ? (ChooseDianZhuItem) convertView
				: new ChooseDianZhuItem(context);
		item.setData(lists.get(position));
		return item;
	}

}
