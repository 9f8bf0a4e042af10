package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.item.BiaoZBankItem;

import java.util.HashMap;
import java.util.List;

/**
 * 银行卡列表：每行一张已绑定的银行卡（name 银行, number 卡号）
 */
public class BiaoZBankManageAdapter extends BaseAdapter {
	private Context context;
	private List<HashMap<String, Object>> lists;

	public BiaoZBankManageAdapter(Context context, List<HashMap<String, Object>> lists) {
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
		BiaoZBankItem item = convertView instanceof BiaoZBankItem ? (BiaoZBankItem) convertView : new BiaoZBankItem(context);
		item.setData(lists.get(position));
		return item;
	}

}
