/*
 * Renders the same month-grouped trade list as TransationRecordAdapter, and also hides the
 * LinearLayout1 block inside every trade sub-row. getView reuses the month shell through a
 * ViewHolder tag. It clears and rebuilds that shell's trade container from the model on every
 * call, then picks the header background from the month string. The list is kept by reference, so
 * the owner must call notifyDataSetChanged after changing it.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.TransactionResponseBean;
import com.alveren.standardwealth.model.TransactionResponseModel2;

import java.util.List;

public class TransationRecordAdapter_ extends BaseAdapter{
	private LayoutInflater inflater;
	/**
	 * Each entry is one month row; it must be non-null because getCount dereferences it directly.
	 */
	private List<TransactionResponseModel2> lists;


	public TransationRecordAdapter_(Context context,
			List<TransactionResponseModel2> lists) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public long getItemId(int postion) {
		// The position is returned as the id, so ids follow order rather than identity.
		return postion;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflation and the two lookups happen only for a fresh shell; reused shells return their
		// holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.tranrecord_item, null);
			viewHolder = new ViewHolder();
			viewHolder.txt = (TextView) convertView.findViewById(R.id.txt);
			viewHolder.layout=(LinearLayout) convertView.findViewById(R.id.layout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		TransactionResponseModel2 m = lists.get(position);
		List<TransactionResponseBean> list=m.getTrade();
		// Removing the previous sub-rows is required because a reused shell may have displayed a
		// different month's trades.
		if(viewHolder.layout.getChildCount() > 0){
			viewHolder.layout.removeAllViews();
		}
		
		// With no trades the month header is shown alone.
		if(list != null && list.size() >0){
			for(int i=0;i<list.size();i++){
				TransactionResponseBean bean=list.get(i);
				LinearLayout layout2=(LinearLayout) inflater.inflate(R.layout.tranrecord_item2, null);
				   TextView tv1=(TextView) layout2.findViewById(R.id.tranrecoed_name);
				   TextView tv2=(TextView) layout2.findViewById(R.id.tranrecoed_kehuname);
				   TextView tv3=(TextView) layout2.findViewById(R.id.tranrecoed_account);
				   TextView tv4=(TextView) layout2.findViewById(R.id.tranrecoed_style);
				   TextView tv5=(TextView) layout2.findViewById(R.id.tranrecoed_date);
				   TextView tv6=(TextView) layout2.findViewById(R.id.tranrecoed_state);
				   TextView tvday=(TextView) layout2.findViewById(R.id.txt_day);
				   ImageView img=(ImageView) layout2.findViewById(R.id.img2);
				   // The LinearLayout1 block is hidden with GONE in every sub-row, so unlike
				   // INVISIBLE it takes no space.
				   LinearLayout title=(LinearLayout) layout2.findViewById(R.id.LinearLayout1);
				   tv1.setText(bean.getProductName());
				   tv2.setText(bean.getCustName());
				   tv3.setText(bean.getProductSourcedesc());
				   tv4.setText(bean.getTradeAmount()+"元");
				   tv5.setText(bean.getProductStateDesc());
				   tv6.setText(bean.getProductEnddate());
				   title.setVisibility(View.GONE);
				   
				   // Only the third '-'-separated part of the effect date is used, capped at two
				   // characters: "08xyz" shows "08", "9" shows "9". A date with fewer than two '-'
				   // would make str[2] throw.
				   if(!TextUtils.isEmpty(bean.getEffectDate())){
					   String[] str=bean.getEffectDate().split("-");
						   if(str[2].length()>2){		
							   tvday.setText(str[2].substring(0, 2));
						   }else{
							   tvday.setText(str[2]);
						   }
				   }
				  // Only the final sub-row hides img2; fresh inflation keeps the others at their
				  // layout default.
				  if(i==(list.size()-1)){
					  img.setVisibility(View.INVISIBLE);
				  }
			   viewHolder.layout.addView(layout2);
			}
		}
		
		// Header background: "1"/"01" through "9"/"09" and "10" to "12" each pick a drawable, e.g.
		// "7" gives list7m. Any other string leaves a reused header's background unchanged. month
		// must be non-null.
		String month = m.getMonth();
		if (month.equals("01")||month.equals("1")) {
			viewHolder.txt.setBackgroundResource(R.drawable.list1m);
		} else if (month.equals("02")||month.equals("2")) {
			viewHolder.txt.setBackgroundResource(R.drawable.list2m);
		} else if (month.equals("03")||month.equals("3")) {
			viewHolder.txt.setBackgroundResource(R.drawable.list3m);
		} else if (month.equals("04")||month.equals("4")) {
			viewHolder.txt.setBackgroundResource(R.drawable.list4m);
		} else if (month.equals("05")||month.equals("5")) {
			viewHolder.txt.setBackgroundResource(R.drawable.list5m);
		} else if (month.equals("06")||month.equals("6")) {
			viewHolder.txt.setBackgroundResource(R.drawable.list6m);
		} else if (month.equals("07")||month.equals("7")) {
			viewHolder.txt.setBackgroundResource(R.drawable.list7m);
		} else if (month.equals("08")||month.equals("8")) {
			viewHolder.txt.setBackgroundResource(R.drawable.list8m);
		} else if (month.equals("09")||month.equals("9")) {
			viewHolder.txt.setBackgroundResource(R.drawable.list9m);
		} else if (month.equals("10")) {
			viewHolder.txt.setBackgroundResource(R.drawable.list10m);
		} else if (month.equals("11")) {
			viewHolder.txt.setBackgroundResource(R.drawable.list11m);
		} else if (month.equals("12")) {
			viewHolder.txt.setBackgroundResource(R.drawable.list12m);
		}

		return convertView;
	}

	/**
	 * Only txt and layout are assigned by getView.
	 */
	class ViewHolder {
		TextView txt,tranrecoed_name,tranrecoed_kehuname,tranrecoed_account,tranrecoed_style,tranrecoed_date,tranrecoed_state,txt_day;
		ImageView img2;
		LinearLayout layout;
		LinearLayout LinearLayout1;
	}
}
