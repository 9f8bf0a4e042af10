package com.alveren.standardwealth.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;

/**
 * 银行限额列表的一行：银行名称和四项限额
 */
public class BankInfoItem extends LinearLayout {

	private TextView text1, text2, text3, text4, text5;

	public BankInfoItem(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.jkbank_item, this);
		view.findViewById(R.id.head).setVisibility(View.GONE);
		text1 = (TextView) view.findViewById(R.id.text1);
		text2 = (TextView) view.findViewById(R.id.text2);
		text3 = (TextView) view.findViewById(R.id.text3);
		text4 = (TextView) view.findViewById(R.id.text4);
		text5 = (TextView) view.findViewById(R.id.text5);
	}

	public void setData(String bank, String limit1, String limit2, String limit3, String limit4) {
		text1.setText(bank);
		text2.setText(limit1);
		text3.setText(limit2);
		text4.setText(limit3);
		text5.setText(limit4);
	}
}
