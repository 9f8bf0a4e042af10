package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.bean.InsuranceResponseData;
import com.alveren.standardwealth.item.ProductManager2Item;

import java.util.List;

/**
 * 申请的保险产品列表适配器，每行是一个 ProductManager2Item。
 * 不复用旧行：列表重新加载时选中的 id 已被清空，旧行的勾选状态不能带到新行上。
 */
public class ProductManager2Adapter extends BaseAdapter {
	private Context context;
	private List<InsuranceResponseData> lists;

	public ProductManager2Adapter(Context context, List<InsuranceResponseData> lists) {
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
		ProductManager2Item item = new ProductManager2Item(context);
		item.setData(lists.get(position));
		return item;
	}

}
