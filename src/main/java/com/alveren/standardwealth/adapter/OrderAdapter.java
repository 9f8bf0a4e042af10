/*
 * Lists appointments in the order_item layout, showing a customer label, the product's short name
 * and a readable review status. getView keeps a ViewHolder in the row's tag to avoid repeated view
 * lookups. It writes all three texts on each bind, so recycled rows are fully overwritten.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.Appointment;

import java.util.List;

/**
 * 最新订单显示
 *
 */
public class OrderAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Appointment> lists;// 数据list
	/**
	 * The view named order_userphone receives the product short name, not a phone number.
	 */
	class ViewHolder {
		TextView order_username;
		TextView order_userphone;
		TextView order_from;
	}

	public OrderAdapter(Context context, List<Appointment> lists) {
		/*
		 * 将布局和item对象对应
		 */
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.lists = lists;
	}

	@Override
	public int getCount() {
		// The list must be non-null; it is read directly with no empty fallback.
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
			convertView = inflater.inflate(R.layout.order_item, null);
			holder = new ViewHolder();
			holder.order_username = (TextView) convertView
					.findViewById(R.id.order_username);
			holder.order_userphone = (TextView) convertView
					.findViewById(R.id.order_userphone);
			holder.order_from = (TextView) convertView
					.findViewById(R.id.order_from);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		//如果信息中没有用户名则显示手机号
		if("".equals(lists.get(position).getCustName()) || lists.get(position).getCustName()==null){
			holder.order_username.setText(lists.get(position).getMobile());
		}else{
			holder.order_username.setText(lists.get(position).getCustName());
		}
		holder.order_userphone.setText(lists.get(position).getProductShortName());
		//判断订单状态0：未审核，1：审核通过，2：审核不通过，3：作废，4：已交易，5：募集失败
		String appointStatus = lists.get(position).getAppointState();
		if("0".equals(appointStatus)){
			holder.order_from.setText("未审核");
		}else if("1".equals(appointStatus)){
			holder.order_from.setText("审核通过");
		}else if("2".equals(appointStatus)){
			holder.order_from.setText("审核不通过");
		}else if("3".equals(appointStatus)){
			holder.order_from.setText("作废");
		}else if("4".equals(appointStatus)){
			holder.order_from.setText("已交易");
		}else if("5".equals(appointStatus)){
			holder.order_from.setText("募集失败");
		}else {
			holder.order_from.setText("未知状态");
		}

		return convertView;
	}

}
