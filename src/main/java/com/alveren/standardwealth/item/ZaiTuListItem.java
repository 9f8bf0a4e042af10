/*
 * A list row view inflated from zaitu_list_item that displays a name and three further map entries
 * as plain text.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;

import java.util.HashMap;

public class ZaiTuListItem extends LinearLayout {

	private TextView txt1, txt2, txt3,name;

	public ZaiTuListItem(Context context) {
		super(context);
		initView();
	}

	public ZaiTuListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		View layout = LayoutInflater.from(getContext()).inflate(
				R.layout.zaitu_list_item, this);
		
		name=((TextView) layout.findViewById(R.id.name));
		txt1 = ((TextView) layout.findViewById(R.id.txt1));
		txt2 = ((TextView) layout.findViewById(R.id.txt2));
		txt3=((TextView) layout.findViewById(R.id.txt3));

	}

	/**
	 * The map is read by key with toString called on each result, so name, type, zijin and time
	 * must all be present and non-null or a NullPointerException is thrown.
	 */
	public void setData(HashMap<String, Object> bean) {
		name.setText(bean.get("name").toString());
		txt1.setText(bean.get("type").toString());
		txt2.setText(bean.get("zijin").toString());
		txt3.setText(bean.get("time").toString());
		
	}

}
