package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 下拉框适配器：每项是一段文字，显示在传入的 TextView 布局(my_spinner_item 等)中
 */
public class MySpinnerAdapter extends ArrayAdapter<String> {

	public MySpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
		super(context, textViewResourceId, objects);
	}
}
