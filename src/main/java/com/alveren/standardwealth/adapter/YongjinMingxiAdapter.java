package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.model.CommissionData2Bean;

import java.util.List;

/**
 * 佣金明细列表适配器：客户、产品、交易金额、佣金、交易日期（行布局与佣金明细详情相同）
 */
public class YongjinMingxiAdapter extends BaseAdapter {

	private List<CommissionData2Bean> lists;
	private LayoutInflater inflater;

	public YongjinMingxiAdapter(Context context, List<CommissionData2Bean> lists) {
		inflater = LayoutInflater.from(context);
		this.lists = lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		TextView text1, text2, text3, text4, text5;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.yongjinmingxidetailaty, null);
			holder = new ViewHolder();
			holder.text1 = (TextView) convertView.findViewById(R.id.text1);
			holder.text2 = (TextView) convertView.findViewById(R.id.text2);
			holder.text3 = (TextView) convertView.findViewById(R.id.text3);
			holder.text4 = (TextView) convertView.findViewById(R.id.text4);
			holder.text5 = (TextView) convertView.findViewById(R.id.text5);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CommissionData2Bean data = lists.get(position);
		holder.text1.setText(data.getUserName());
		holder.text2.setText(data.getProductName());
		holder.text3.setText(data.getTradeMoney());// 交易金额
		holder.text4.setText(data.getCommission());// 佣金
		holder.text5.setText(data.getTradeDate());
		return convertView;
	}
}
