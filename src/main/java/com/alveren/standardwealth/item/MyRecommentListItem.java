/*
 * Row view for one recommended partner, filled from a HashMap rather than a bean: it inflates
 * myrecomment_list_item and shows the partner's name and phone with fixed prefixes.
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

public class MyRecommentListItem extends LinearLayout {

	private TextView name, txt1, txt2, txt3;

	public MyRecommentListItem(Context context) {
		super(context);
		initView();
	}

	public MyRecommentListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		View convertView = LayoutInflater.from(getContext()).inflate(R.layout.myrecomment_list_item, this);
		name = (TextView) convertView.findViewById(R.id.name);
		txt1 = (TextView) convertView.findViewById(R.id.txt1);
	}

	public void setData(HashMap<String, Object> hashMap) {
		// The map must hold non-null values under name and phone, since toString is called on
		// each; only name and txt1 are bound.
		name.setText("伙伴：" + hashMap.get("name").toString());
		txt1.setText("手机：" + hashMap.get("phone").toString());
	}

}
