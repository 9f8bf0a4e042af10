/*
 * Shows one account operation bean as three text views (operation type, amount and creation time),
 * copied as they are with no formatting. Both constructors inflate the same layout and cache the
 * views, so setData can be called again on a reused row.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.HxJiaoYoListBean;

public class HxJiaoYiListItem extends LinearLayout 
{
	private TextView style,money,time;
	public HxJiaoYiListItem(Context context) {
		super(context);
		initView();
	}
	public HxJiaoYiListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		View view =LayoutInflater.from(getContext()).inflate(R.layout.hxjiaoyilist_item, this);
		style=(TextView)view.findViewById(R.id.style);
		money=(TextView)view.findViewById(R.id.money);
		time=(TextView)view.findViewById(R.id.time);
	}
	public void setData(HxJiaoYoListBean bean){
		style.setText(bean.getOperateType());
		money.setText(bean.getAmount());
		time.setText(bean.getCreateTime());
	}
}
