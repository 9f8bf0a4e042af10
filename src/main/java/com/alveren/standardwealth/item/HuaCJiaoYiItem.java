/*
 * Shows one transaction entry held in a string-keyed map as six text fields, with the total
 * followed by a space and the currency unit.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;

import java.util.HashMap;

public class HuaCJiaoYiItem extends LinearLayout 
{
	private TextView name,txt1,txt2,txt3,txt4,txt5;
	public HuaCJiaoYiItem(Context context) {
		super(context);
		initView();
	}
	public HuaCJiaoYiItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		View view =LayoutInflater.from(getContext()).inflate(R.layout.huac_jiaoyi_item, this);
		name=(TextView)view.findViewById(R.id.name);
		txt1=(TextView)view.findViewById(R.id.txt1);
		txt2=(TextView)view.findViewById(R.id.txt2);
		txt3=(TextView)view.findViewById(R.id.txt3);
		txt4=(TextView)view.findViewById(R.id.txt4);
		txt5=(TextView)view.findViewById(R.id.txt5);
	}
	public void setData(HashMap<String, Object> hashMap){
		// Each of the keys name, time, type, state, fasheng and zong must be present and non-null,
		// or toString throws NullPointerException.
		name.setText(hashMap.get("name").toString());
		txt1.setText(hashMap.get("time").toString());
		txt2.setText(hashMap.get("type").toString());
		txt3.setText(hashMap.get("state").toString());
		txt4.setText(hashMap.get("fasheng").toString());
		txt5.setText(hashMap.get("zong").toString()+" 元");
	}
	/**
	 * Returns an empty string for null and otherwise casts, so any non-String value throws
	 * ClassCastException.
	 */
	public String nullToEmpty(Object string){
		if(string==null){
			return "";
		}
		return (String)string;
	}
}
