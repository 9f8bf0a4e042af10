package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.item.AdapterForProductListitem;

import java.util.List;
import java.util.Map;

/**
 * 商品列表适配器: 每行是一个AdapterForProductListitem, 由setdata填入该行的map。
 * title决定行内是否显示上下架勾选框, 勾选变化通过upORdownListener回传整个列表。
 */
public class AdapterForProductList2 extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> list;
	private String title;
	private AdapterForProductListitem.upORdownListener upORdownListener;

	public AdapterForProductList2(Context context, List<Map<String, Object>> list, int layoutId, String[] itemName,
			int[] itemId) {
		super();
		this.context = context;
		this.list = list;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<Map<String, Object>> getList() {
		return list;
	}

	public void setUpORdownListener(AdapterForProductListitem.upORdownListener upORdownListener) {
		this.upORdownListener = upORdownListener;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdapterForProductListitem item;
		if (convertView instanceof AdapterForProductListitem) {
			item = (AdapterForProductListitem) convertView;
		} else {
			item = new AdapterForProductListitem(context, upORdownListener);
		}
		item.setdata(list.get(position), this, position);
		return item;
	}
}
