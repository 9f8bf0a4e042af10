/*
 * Shows one row per NewRegistBean in three text views of the newregist_item layout: the person
 * name, the store name and the mobile number. getView inflates the layout only when no recycled
 * view is given and stores the found text views in a ViewHolder tag. On reuse it reads them back
 * from the tag before setting the texts.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.NewRegistBean;

import java.util.List;

/**
 * 最新进件显示
 *
 */
public class NewRegistAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<NewRegistBean> lists;// 数据list
	/**
	 * Holds the three text views so findViewById runs once per inflated row instead of on every
	 * bind.
	 */
	class ViewHolder {
		TextView dianzhutv;
		TextView dianputv;
		TextView shoujitv;
	}

	public NewRegistAdapter(Context context, List<NewRegistBean> lists) {
		/*
		 * 将布局和item对象对应
		 */
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.lists = lists;
	}

	@Override
	public int getCount() {
		// The list is used by reference and must not be null, since size() is called on it
		// directly.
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.newregist_item, null);
			holder = new ViewHolder();
			holder.dianzhutv = (TextView) convertView
					.findViewById(R.id.nrdianzhutv);
			holder.dianputv = (TextView) convertView
					.findViewById(R.id.nrdianputv);
			holder.shoujitv = (TextView) convertView
					.findViewById(R.id.nrshoujitv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each bind overwrites all three texts, so a recycled row never shows the previous item's
		// values.
		holder.dianzhutv.setText(lists.get(position).getPsnname());
		holder.dianputv.setText(lists.get(position).getStoreName());
		holder.shoujitv.setText(lists.get(position).getMobile());

		return convertView;
	}

}
