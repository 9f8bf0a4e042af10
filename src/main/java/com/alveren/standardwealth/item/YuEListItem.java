/*
 * A list row view built from yue_list_item whose setData copies five map entries into text views
 * and appends 元 to the fasheng value.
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

public class YuEListItem extends LinearLayout {

	private TextView txt1, txt2, txt3, txt4, txt5;

	public YuEListItem(Context context) {
		super(context);
		initView();
	}

	public YuEListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		View layout = LayoutInflater.from(getContext()).inflate(
				R.layout.yue_list_item, this);

		txt1 = ((TextView) layout.findViewById(R.id.txt1));
		txt2 = ((TextView) layout.findViewById(R.id.txt2));
		txt3 = ((TextView) layout.findViewById(R.id.txt3));
		txt4 = ((TextView) layout.findViewById(R.id.txt4));
		txt5 = ((TextView) layout.findViewById(R.id.txt5));
	}

	/**
	 * Every key must be present with a non-null value, since toString is called on each. A missing
	 * time, type, fasheng, state or zhifu throws NullPointerException.
	 */
	public void setData(HashMap<String, Object> bean) {

		txt1.setText(bean.get("time").toString());
		txt2.setText(bean.get("type").toString());
		txt3.setText(bean.get("fasheng").toString() +"元");
		txt4.setText(bean.get("state").toString());
		txt5.setText(bean.get("zhifu").toString());
	}

}
