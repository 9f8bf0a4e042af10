/*
 * Lists recent trade records, one row per bean, showing a masked user name, the trade amount and
 * the trade time through a holder kept in each row's tag.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.BiaoCaiRecordListResponseBean;

import java.util.List;

/**
 * 最新记录
 */
public class BiaoCaiRecordAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * Read directly by getCount and getView, so it must not be null.
	 */
	private List<BiaoCaiRecordListResponseBean> mlist;

	public BiaoCaiRecordAdapter(Context context, List<BiaoCaiRecordListResponseBean> list) {
		this.mInflater = LayoutInflater.from(context);
		this.mlist = list;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup p) {

		ViewHelper helper = null;
		if (convertView == null) {
			// Inflated with a null parent, so the XML root's layout params are not applied to the
			// row.
			convertView = mInflater.inflate(R.layout.biaocairecordlist_item, null);
			helper = new ViewHelper();

			helper.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			helper.tv2 = (TextView) convertView.findViewById(R.id.tv2);
			helper.tv3 = (TextView) convertView.findViewById(R.id.tv3);

			convertView.setTag(helper);
		} else {
			
			helper = (ViewHelper) convertView.getTag();
			
		}
		String name =mlist.get(position).getUserName();
		
		// 只显示首尾字符,中间用***遮盖
		if(!TextUtils.isEmpty(name)&&name.length()>=2){
			// Example: "张三丰" becomes "张***丰" and "ab" becomes "a***b". A one-character, empty or
			// null name is passed on unchanged, since TextUtils.isEmpty is true for null.
			String fStr = name.substring(0,1);
			String lStr = name.substring(name.length()-1,name.length());
			name = fStr+"***"+lStr;
		}
		
		helper.tv1.setText(name);
		helper.tv2.setText(mlist.get(position).getTradeAmt());
		helper.tv3.setText(mlist.get(position).getTradAddtime());
		return convertView;
	}

	/**
	 * Holds the three text views found once at inflation, so recycled rows skip findViewById.
	 */
	private class ViewHelper {
		TextView tv1;
		TextView tv2;
		TextView tv3;
	}
}
