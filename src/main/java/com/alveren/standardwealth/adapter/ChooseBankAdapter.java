/*
 * Binds a list of bank-card entries to rows of hc_choosecard_item, inflating each row once and
 * caching its views in a ViewHolder stored as the view's tag. Each bind shows the bank name, the
 * last four characters of the account and, for the main card, a default-card marker.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.HCBandCardResponsDescBean;

import java.util.List;

public class ChooseBankAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<HCBandCardResponsDescBean> lists;
	/**
	 * Cached child views of one row, reused whenever the list hands back a recycled convertView.
	 */
	class ViewHolder{
		TextView bankname;
		ImageView duihao;
	}
	public ChooseBankAdapter(Context context,List<HCBandCardResponsDescBean> lists){
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.lists=lists;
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.hc_choosecard_item, null);
			holder = new ViewHolder();
			holder.bankname=(TextView) convertView.findViewById(R.id.hc_choosecardtv);
			holder.duihao=(ImageView) convertView.findViewById(R.id.choosecarduihao);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		String cardNoStr=lists.get(position).getCard().getBankAccount();
		// The account must have at least four characters: an account ending in 6789 yields "6789",
		// while a shorter string makes substring throw.
		String lastFour=cardNoStr.substring(cardNoStr.length()-4);
		// Only a main flag of exactly "1" appends the default-card suffix; null or any other flag
		// gives the plain label ending in a space.
		if("1".equals(lists.get(position).getCard().getMainFlag())){
			holder.bankname.setText(lists.get(position).getBankName()+" 尾号"+lastFour+" "+"(默认卡)");	
		}else {
			holder.bankname.setText(lists.get(position).getBankName()+" 尾号"+lastFour+" ");
		}
		return convertView;
	}
	

}
