/*
 * Fills the recordlist_item layout for each subscription record with the user name, amount, status
 * and time. No holder is used: getView inflates only when no recycled view is given, but it looks
 * up the four text views on every call before setting them from the record at that position.
 */
package com.alveren.standardwealth.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.investTenderListResponseBean;

import java.util.List;

/**
 * 产品详情认购记录适配器
 *
 */
public class RecordListAdapter extends BaseAdapter{
	
	private List<investTenderListResponseBean> investTenderList;
	/**
	 * Shared fields reassigned on every getView call, so they only point at the views of the row
	 * bound most recently.
	 */
	private TextView name,money,state,time;
	private Context context;
	
	public RecordListAdapter(Context context, List<investTenderListResponseBean> investTenderList) {
		
		this.context = context;
		this.investTenderList = investTenderList;
	}

	@Override
	public int getCount() {
		return investTenderList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer, not the record bean, so callers that need the data
		// must index the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null){
			
			convertView = LayoutInflater.from(context).inflate(R.layout.recordlist_item, null);
			
		}
		
		name = (TextView)convertView.findViewById(R.id.name);
		money = (TextView)convertView.findViewById(R.id.money);
		state = (TextView)convertView.findViewById(R.id.state);
		time = (TextView)convertView.findViewById(R.id.time);
		
		investTenderListResponseBean data = investTenderList.get(position);
		
		name.setText(data.getUserName());
		money.setText(data.getAmount());
		state.setText(data.getInvestStatus());
		time.setText(data.getInvestTime());
		
		return convertView;
	}

}
