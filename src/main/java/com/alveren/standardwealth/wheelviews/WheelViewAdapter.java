package com.alveren.standardwealth.wheelviews;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * View-based adapter: callers get whole item views and may pass earlier views back for reuse.
 */
public interface WheelViewAdapter {
	/**
	 * 获取WheelView条目个数
	 * 
	 * @return
	 */
	int getItemsCount();

	/**
	 * 获取当前的条目视图
	 * 
	 * @param index
	 *            当前index
	 * @param convertView
	 *            当前条目视图，可重新使用
	 * @return
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 当数据源被改变，提供该空白条目
	 * 
	 * @param convertView
	 * @param parent
	 * @return
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * 注入视图观察器
	 * 
	 * @param observer
	 *            观察器
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 注销视图观察器
	 * 
	 * @param observer
	 *            观察器
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
