package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.bean.ChaXunBean;
import com.alveren.standardwealth.item.MyBaoDanListItem;

import java.util.List;

/**
 * 保单列表适配器，每行是一个 MyBaoDanListItem
 */
public class MyBaoDaoListAdapter extends BaseAdapter {
	private Context context;
	private List<ChaXunBean> lists;

	public MyBaoDaoListAdapter(Context context, List<ChaXunBean> lists) {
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
		MyBaoDanListItem item = convertView instanceof MyBaoDanListItem ? (MyBaoDanListItem) convertView
				: new MyBaoDanListItem(context);
		item.setData(lists.get(position));
		return item;
	}

}
