/*
 * Binds investment records to rows of investlist_item, inflating each row once and caching its
 * three TextViews in a ViewHolder kept as the view's tag. Every bind writes the investor's user
 * name, the amount and the date straight from the bean.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.InvestBean;

import java.util.List;

public class InvestListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<InvestBean> lists;
	
	 class ViewHolder {
		TextView invest_invester;
		TextView invest_money;
		TextView invest_date;
	}    

	public InvestListAdapter(Context context, List<InvestBean> lists) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row gets a ViewHolder stored with setTag; a recycled row reuses the holder it
		// received when first inflated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.investlist_item, null);
			holder = new ViewHolder();
			//投资人  交易金额 交易时间
			holder.invest_invester=(TextView) convertView.findViewById(R.id.invest_invester);
			holder.invest_money=(TextView) convertView.findViewById(R.id.invest_money);
			holder.invest_date=(TextView) convertView.findViewById(R.id.invest_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// All three fields are set on every bind, so a recycled row shows only the current
		// record's values.
		holder.invest_invester.setText(lists.get(position).getUsername());
		holder.invest_money.setText(lists.get(position).getMoney());
		holder.invest_date.setText(lists.get(position).getDate());
		return convertView;
	}

}
