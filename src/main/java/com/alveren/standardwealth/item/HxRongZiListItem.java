/*
 * Binds one loan bean to a row, formatting the amount with the currency unit and the rate with a
 * percent sign, while the other fields are copied unchanged.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.HxRongZiListBean;

public class HxRongZiListItem extends LinearLayout 
{
	private TextView name,txt1,txt2,txt3,txt4,txt5,txt6;
	public HxRongZiListItem(Context context) {
		super(context);
		initView();
	}
	public HxRongZiListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		View view =LayoutInflater.from(getContext()).inflate(R.layout.hxrongzilist_item, this);
		name=(TextView)view.findViewById(R.id.name);
		txt1=(TextView)view.findViewById(R.id.txt1);
		txt2=(TextView)view.findViewById(R.id.txt2);
		txt3=(TextView)view.findViewById(R.id.txt3);
		txt4=(TextView)view.findViewById(R.id.txt4);
		txt5=(TextView)view.findViewById(R.id.txt5);
		txt6=(TextView)view.findViewById(R.id.txt6);

	}
	public void setData(HxRongZiListBean bean){
		name.setText(bean.getLoanName());
		// No space goes before the unit, so an amount of 5000 reads 5000元, unlike the transaction
		// row that inserts one.
		txt1.setText(bean.getLoanAmount()+"元");
		txt2.setText(bean.getRates()+"%");
		txt3.setText(bean.getTimeLimit());
		// The status is shown as received, without the code-to-label mapping used for investment
		// records.
		txt4.setText(bean.getLoanStatus());
		txt5.setText(bean.getLoanTime());
	}
}
