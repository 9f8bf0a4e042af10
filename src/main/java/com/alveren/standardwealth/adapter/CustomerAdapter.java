package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.CustomerBean;

import java.util.List;

/**
 * 门店客户列表：显示客户姓名，没有姓名时显示手机号
 */
public class CustomerAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<CustomerBean> lists;

	public CustomerAdapter(Context context, List<CustomerBean> lists) {
		inflater = LayoutInflater.from(context);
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.customer_manager_item, null);
		}
		CustomerBean bean = lists.get(position);
		((TextView) convertView.findViewById(R.id.textName))
				.setText(TextUtils.isEmpty(bean.getCustName()) ? bean.getMobile() : bean.getCustName());
		return convertView;
	}
}
