/*
 * Shows a fixed table of 13 banks, one row each, drawn by a BankInfoItem filled with the bank name
 * and four amount strings taken at the same index.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.item.BankInfoItem;

public class BankInfoAdapter extends BaseAdapter {

	private Context context;
	private String[] banks = { "民生银行", "邮政储蓄银行", "招商银行", "中国银行", "建设银行",
			"农业银行", "光大银行", "工商银行", "华夏银行", "中信银行", "兴业银行", "平安银行",
			"浦发银行" };
	/**
	 * The four amount arrays run parallel to banks and must each keep 13 entries, or getView
	 * throws ArrayIndexOutOfBoundsException for rows past their end.
	 */
	private String[] str1 = { "100W", "1W", "50W", "50W", "100W", "5W", "50W",
			"5W", "50W", "50W", "50W", "20W", "5W" };
	private String[] str2 = { "100W", "1W", "50W", "1W", "100W", "2W", "50W",
			"/", "/", "/", "/", "/", "/" };
	private String[] str3 = { "100W", "1W", "50W", "50W", "100W", "5W", "50W",
			"5W", "50W", "50W", "50W", "20W", "5W" };
	private String[] str4 = { "100W", "100W", "100W", "100W", "100W", "5W",
			"100W", "50W", "100W", "100W", "100W", "100W", "5W" };

	public BankInfoAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		return banks.length;
	}

	@Override
	public Object getItem(int position) {
		return banks[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled convertView is cast straight to BankInfoItem, which holds because getView
		// only ever returns that type.
		BankInfoItem item = convertView == null ? new BankInfoItem(context)
				: (BankInfoItem) convertView;
		item.setData(banks[position], str1[position], str2[position],
				str3[position], str4[position]);
		return item;
	}

}
