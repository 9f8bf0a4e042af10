/*
 * A one-line row that inflates choose_dianzhu_item into the view and shows the mobile value of a
 * MobileResponseBean.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.MobileResponseBean;

public class ChooseDianZhuItem extends LinearLayout {

	private TextView txt1;

	public ChooseDianZhuItem(Context context) {
		super(context);
		initView();
	}

	public ChooseDianZhuItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		View convertView = LayoutInflater.from(getContext()).inflate(
				R.layout.choose_dianzhu_item, this);
		txt1 = (TextView) convertView.findViewById(R.id.txt1);
	}

	/**
	 * The parameter is a bean, not a map; a null bean throws NullPointerException, and the value
	 * from getMobile is shown as it is.
	 */
	public void setData(MobileResponseBean hashMap) {
		txt1.setText(hashMap.getMobile());
	}

}
