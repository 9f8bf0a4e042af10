package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.bean.NewCustomerBean;
import com.alveren.standardwealth.item.NewCustomerItem;

import java.util.List;

/**
 * 好友管理的客户列表，每行一个NewCustomerItem
 */
public class NewCustomerAdapter extends BaseAdapter {
	private Context context;
	private List<NewCustomerBean> lists;

	public NewCustomerAdapter(Context context, List<NewCustomerBean> lists) {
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
		NewCustomerItem item = convertView == null ? new NewCustomerItem(context) : (NewCustomerItem) convertView;
		item.setData(lists.get(position));
		return item;
	}
}
