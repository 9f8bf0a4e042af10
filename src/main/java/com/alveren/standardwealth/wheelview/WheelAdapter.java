/*
 * Supplies a wheel with its item count, item text by index and maximum item length, lets
 * DataSetObservers register and unregister, and provides an empty item view.
 */
package com.alveren.standardwealth.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {

	/**
	 * 获得条目数
	 */
	public int getItemsCount();

	/**
	 * 获得指定索引下的条目
	 */
	public String getItem(int index);

	public int getMaximumLength();

	public void registerDataSetObserver(DataSetObserver observer);

	public void unregisterDataSetObserver(DataSetObserver observer);

	public View getEmptyItem(View convertView, ViewGroup parent);
}
