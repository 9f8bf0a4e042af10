/*
 * A list row view that inflates products_list_item into itself and fills its five text views from
 * one map per row, with no formatting applied.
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

public class ProductsListItem extends LinearLayout {

	private TextView txt1, txt2, txt3, txt4,name;

	public ProductsListItem(Context context) {
		super(context);
		initView();
	}

	public ProductsListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		View layout = LayoutInflater.from(getContext()).inflate(
				R.layout.products_list_item, this);
		
		name=((TextView) layout.findViewById(R.id.name));
		txt1 = ((TextView) layout.findViewById(R.id.txt1));
		txt2 = ((TextView) layout.findViewById(R.id.txt2));
		txt3=((TextView) layout.findViewById(R.id.txt3));
		txt4 = ((TextView) layout.findViewById(R.id.txt4));
	}

	/**
	 * Each value is shown through toString, so any object type works. A missing key or a null
	 * value throws NullPointerException, so the map must carry name, benjin, chiyou, yuqi and
	 * time.
	 */
	public void setData(HashMap<String, Object> bean) {
		
		name.setText(bean.get("name").toString());
		txt1.setText(bean.get("benjin").toString());
		txt2.setText(bean.get("chiyou").toString());
		txt3.setText(bean.get("yuqi").toString());
		txt4.setText(bean.get("time").toString());
	
	}

}
