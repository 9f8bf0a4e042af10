package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.bean.InvestResponseData;
import com.alveren.standardwealth.item.ProductManager1Item;

import java.util.List;

/**
 * 申请的投资产品列表适配器，每行是一个 ProductManager1Item。
 * 不复用旧行：列表重新加载时选中的 id 已被清空，旧行的勾选状态不能带到新行上。
 */
public class ProductManager1Adapter extends BaseAdapter {
	private Context context;
	private List<InvestResponseData> lists;

	public ProductManager1Adapter(Context context, List<InvestResponseData> lists) {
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
		ProductManager1Item item = new ProductManager1Item(context);
		item.setData(lists.get(position));
		return item;
	}

}
