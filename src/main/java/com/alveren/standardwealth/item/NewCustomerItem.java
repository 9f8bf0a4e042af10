/*
 * Row view for one customer that shows the customer's name, or the mobile number when the name is
 * empty, and picks an avatar background according to whether a registration date is present.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.NewCustomerBean;

public class NewCustomerItem extends LinearLayout {

	private TextView txt1;
	private ImageView img;
	private LinearLayout linear;

	public NewCustomerItem(Context context) {
		super(context);
		initView();
	}

	public NewCustomerItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		View convertView = LayoutInflater.from(getContext()).inflate(R.layout.new_customer_item, this);
		txt1 = (TextView) convertView.findViewById(R.id.txt1);
		img = (ImageView) convertView.findViewById(R.id.img);
		linear = (LinearLayout) convertView.findViewById(R.id.linear);
	}

	public void setData(NewCustomerBean newCustomerBean) {
		
		
		// TextUtils.isEmpty treats both null and a zero-length name as missing, so a null name
		// also falls back to the mobile number.
		if (TextUtils.isEmpty(newCustomerBean.getCustName())) {
			txt1.setText(newCustomerBean.getMobile());
		} else {
			txt1.setText(newCustomerBean.getCustName());
		}

		// A null or empty registration date selects person_n; any non-empty date selects
		// person_bg.
		if (TextUtils.isEmpty(newCustomerBean.getRegDate())) {
			img.setBackgroundResource(R.drawable.person_n);
		} else {
			img.setBackgroundResource(R.drawable.person_bg);
		}
	}
	
	/**
	 * Returns an empty string for null and otherwise casts to String, so a non-String argument
	 * throws ClassCastException.
	 */
	public String nullToEmpty(Object obj){
		return obj == null ? "" : (String)obj;
	}
}
