package com.alveren.standardwealth.wheelviews;

import android.content.Context;

import com.alveren.standardwealth.tools.AbstractWheelTextAdapter;

/**
 * 以数组为条目的滚轮adapter
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	private T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public CharSequence getItemText(int index) {
		return items[index].toString();
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}
}
