package com.alveren.standardwealth.tools;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alveren.standardwealth.wheelviews.WheelViewAdapter;

/**
 * 以文字为条目的滚轮adapter，子类给出条目数和每项的文字
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	protected Context context;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	/** 指定位置条目的文字 */
	public abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		TextView view = getTextView(convertView);
		view.setText(getItemText(index));
		return view;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		TextView view = getTextView(convertView);
		view.setText("");
		return view;
	}

	private TextView getTextView(View convertView) {
		if (convertView instanceof TextView) {
			return (TextView) convertView;
		}
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		view.setTextColor(Color.rgb(88, 88, 88));
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		view.setPadding(0, padding, 0, padding);
		view.setSingleLine();
		return view;
	}

	// 条目固定不变，不通知观察者
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	}
}
