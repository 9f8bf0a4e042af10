/*
 * Filters a product list in place as the user types. On each edit the snapshot taken in
 * setOriginalList is copied back into the live list, entries whose short name lacks the text are
 * dropped, and the adapter is told to redraw.
 */
package com.alveren.standardwealth.common;

import android.text.Editable;
import android.text.TextWatcher;

import com.alveren.standardwealth.adapter.MySimpleAdapter;
import com.calrato.standardwealth.vo.request.domain.second.ProductList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TextWatcherListener implements TextWatcher{
	private MySimpleAdapter adapter;
	private List<ProductList> tempList;
	private List<ProductList> originalList;

	public TextWatcherListener(MySimpleAdapter adapter){
		this.adapter = adapter;
	}

	/**
	 * Must be called before the first edit. The list passed in is kept by reference and changed in
	 * place, while the copy never changes.
	 */
	public void setOriginalList(List<ProductList> originalList) {
		// tempList holds a copy of the full list.
		this.originalList = originalList;
		tempList = new ArrayList<ProductList>(originalList);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		String searchString = s.toString();
		originalList.clear();
		originalList.addAll(tempList);
		// The substring match is case-sensitive: "ab" keeps "Fabric" but drops "AB fund". Empty
		// text leaves the full list.
		if (!"".equals(searchString)) {
			Iterator<ProductList> iterator = originalList.iterator();
			while (iterator.hasNext()) {
				if (!(iterator.next().getProductShortname().contains(searchString))) {
					iterator.remove();
				}
			}
		}
		adapter.notifyDataSetChanged();		// 更新UI
	}
	
}
