/*
 * A single text view whose background is chosen from twelve drawables by a code string from "1" to
 * "12"; setData casts its argument to String and passes it to setClor.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;

public class BiaoZMounthItem extends LinearLayout {

	private TextView txt;

	public BiaoZMounthItem(Context context) {
		super(context);
		initView();
	}

	public BiaoZMounthItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		View convertView = LayoutInflater.from(getContext()).inflate(
				R.layout.biaoz_mounth_item, this);
		txt = (TextView) convertView.findViewById(R.id.txt);
	}

	/**
	 * A non-String argument throws ClassCastException here, and null throws NullPointerException
	 * on the first equals in setClor.
	 */
	public void setData(Object object) {
		setClor((String)object);
	}

   /**
    * Codes must match exactly, so "01" or " 1" match nothing and leave the earlier background in
    * place; for example, "7" selects list7m.
    */
   private void setClor(String object)
	{
		 if(object.equals("1")){
			 txt.setBackgroundResource(R.drawable.list1m);
		 }else if(object.equals("2")){
			 txt.setBackgroundResource(R.drawable.list2m); 
		 }else if(object.equals("3")){
			 txt.setBackgroundResource(R.drawable.list3m);
		 }else if(object.equals("4")){
			 txt.setBackgroundResource(R.drawable.list4m);
		 }else if(object.equals("5")){
			 txt.setBackgroundResource(R.drawable.list5m);
		 }else if(object.equals("6")){
			 txt.setBackgroundResource(R.drawable.list6m);
		 }else if(object.equals("7")){
			 txt.setBackgroundResource(R.drawable.list7m);
		 }else if(object.equals("8")){
			 txt.setBackgroundResource(R.drawable.list8m);
		 }else if(object.equals("9")){
			 txt.setBackgroundResource(R.drawable.list9m);
		 }else if(object.equals("10")){
			 txt.setBackgroundResource(R.drawable.list10m);
		 }else if(object.equals("11")){
			 txt.setBackgroundResource(R.drawable.list11m);
		 }else if(object.equals("12")){
			 txt.setBackgroundResource(R.drawable.list12m);
		 }
	}
}
