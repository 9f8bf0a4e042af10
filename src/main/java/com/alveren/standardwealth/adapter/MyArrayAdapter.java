package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.TypeBeanlists;

import java.util.List;

/**
 * 下拉框适配器：显示每项的 codeDesc，选中项(getSelectedItem)是 TypeBeanlists 本身
 */
public class MyArrayAdapter extends ArrayAdapter<TypeBeanlists> {

	public MyArrayAdapter(Context context, List<TypeBeanlists> list) {
		super(context, R.layout.my_spinner_item, list);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) super.getView(position, convertView, parent);
		tv.setText(getItem(position).getCodeDesc());
		return tv;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
		tv.setText(getItem(position).getCodeDesc());
		return tv;
	}
}
