/*
 * Custom row view that inflates the mingxilist_item layout into itself and fills seven text fields
 * from a MingXiListBean. Both constructors run initView, so the child views are looked up once at
 * creation, and setData can then be called again and again to rebind the row to another bean.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.MingXiListBean;

public class MingXiListItem extends LinearLayout {

	private TextView name, txt1, txt2, txt3, txt4, txt5, txt6;

	public MingXiListItem(Context context) {
		super(context);
		initView();
	}

	public MingXiListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		// Passing this as the root attaches the inflated layout directly to this LinearLayout, so
		// the returned convertView is this view itself and the ids are searched within it.
		View convertView = LayoutInflater.from(getContext()).inflate(R.layout.mingxilist_item, this);
		name = (TextView) convertView.findViewById(R.id.name);
		txt1 = (TextView) convertView.findViewById(R.id.txt1);
		txt2 = (TextView) convertView.findViewById(R.id.txt2);
		txt3 = (TextView) convertView.findViewById(R.id.txt3);
		txt4 = (TextView) convertView.findViewById(R.id.txt4);
		txt5 = (TextView) convertView.findViewById(R.id.txt5);
		txt6 = (TextView) convertView.findViewById(R.id.txt6);
	}

	public void setData(MingXiListBean mingXiListBean) {
		name.setText(mingXiListBean.getTitle());
		txt1.setText(mingXiListBean.getType());
		// Rate and amounts get their suffix by string concatenation, so a rate of 5.2 shows as
		// 5.2% and the two money fields end in 元.
		txt2.setText(mingXiListBean.getRate() + "%");
		txt3.setText(mingXiListBean.getMoney() + "元");
		txt4.setText(mingXiListBean.getTotal_money() + "元");
		txt5.setText(mingXiListBean.getTotal());
		txt6.setText(mingXiListBean.getTime());
	}

}
