/*
 * A transaction row: setData turns numeric type and state codes into labels through getType and
 * getState, shows them with the amount and the time, and then colours the amount from the
 * combination of type and state.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;

import java.util.HashMap;

public class BiaoZJiaoYiItem extends LinearLayout {
	
	private TextView txt1, txt2, txt3, txt4, txt5, name;

	public BiaoZJiaoYiItem(Context context) {
		super(context);
		initView();
	}

	public BiaoZJiaoYiItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		View convertView = LayoutInflater.from(getContext()).inflate(  
				R.layout.biaoz_jiaoyi_item, this);
		txt1=(TextView)convertView.findViewById(R.id.txt1);
		txt2=(TextView)convertView.findViewById(R.id.txt2);
		txt3=(TextView)convertView.findViewById(R.id.txt3);
		txt4=(TextView)convertView.findViewById(R.id.txt4);
	}

	/**
	 * The amount colour is reset to grey first, so every call starts from the same colour. A
	 * successful type "1" turns it green and a successful type "2" turns it red; for example,
	 * title "2" with state "1" gives red, while state "0" keeps it grey.
	 */
	public void setData(HashMap<String, Object> hashMap ) {
		txt1.setText(getType(hashMap.get("title").toString()));
		txt2.setText(hashMap.get("money").toString());
		txt3.setText(hashMap.get("time").toString());
		txt4.setText(getState(hashMap.get("state").toString()));
		
		txt2.setTextColor(Color.parseColor("#999999"));
		if ("充值".equals(getType(hashMap.get("title").toString())) && "成功".equals(getState(hashMap.get("state").toString()))) {
			txt2.setTextColor(Color.GREEN);
		}
		if ("提现".equals(getType(hashMap.get("title").toString())) && "成功".equals(getState(hashMap.get("state").toString()))) {
			txt2.setTextColor(Color.RED);;
		}
		
	}

	/**
	 * Codes must match exactly, so an unknown code, or one with extra spaces, gives ""; a null str
	 * throws NullPointerException.
	 */
	public String getType(String str) {
		
		if (str.equals("1")) {
			return "充值";
		}else if (str.equals("2")) {
			return "提现";
		}
		
		return "";
	}
	
	public String getState(String str) {
		
		if (str.equals("0")) {
			return "失败";
		}else if (str.equals("1")) {
			return "成功";
		}else if (str.equals("2")) {
			return "未处理";
		}
		
		return "";
	}
	
	public String nullToEmpty(Object obj)
	{
		if (obj==null) {
			return "";
		}else{
			return (String)obj;
		}
	}

}
