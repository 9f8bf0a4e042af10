/*
 * A list row view from zichanlist_item that shows one entry of string fields. It adds a percent
 * sign to rate and 元 to money and income, and applies a two-decimal format to income only.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;

import java.text.DecimalFormat;
import java.util.HashMap;

public class ZiChanListItem extends LinearLayout {

	private TextView name, state, txt1, txt2, txt3, txt4;

	public ZiChanListItem(Context context) {
		super(context);
		initView();
	}

	public ZiChanListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		View layout = LayoutInflater.from(getContext()).inflate(
				R.layout.zichanlist_item, this);

		name = ((TextView) layout.findViewById(R.id.name));
		state = ((TextView) layout.findViewById(R.id.state));
		txt1 = ((TextView) layout.findViewById(R.id.txt1));
		txt2 = ((TextView) layout.findViewById(R.id.txt2));
		txt3 = ((TextView) layout.findViewById(R.id.txt3));
		txt4 = ((TextView) layout.findViewById(R.id.txt4));
	}

	public void setData(HashMap<String, String> bean) {
		// "0.00" always prints two decimals and a leading zero: 1234.5 shows as 1234.50 and 0.5
		// as 0.50.
		DecimalFormat df = new DecimalFormat("0.00");
		name.setText(bean.get("title"));
		state.setText(bean.get("state"));
		// String concatenation turns a missing rate into the text null%, and the same holds for
		// money on the next line.
		txt1.setText(bean.get("rate") + "%");
		txt2.setText(bean.get("money") + "元");
		// income must parse as a double: a missing value throws NullPointerException and
		// non-numeric text throws NumberFormatException. For example, 12.3456 is shown as 12.35元.
		txt3.setText(df.format(Double.parseDouble(bean.get("income"))) + "元");
		txt4.setText(bean.get("total_num"));

	}

}
