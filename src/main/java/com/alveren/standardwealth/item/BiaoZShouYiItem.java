/*
 * A row of eight labelled text lines for one return record. Each line is a fixed prefix, a tab,
 * and the toString of a map value.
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

public class BiaoZShouYiItem extends LinearLayout{

	private TextView txt1,txt2,txt3,txt4,txt5,txt6,txt7,txt8;
	
	public BiaoZShouYiItem(Context context) {
		super(context);
		initView();
	}

	public BiaoZShouYiItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView() {
		View convertView = LayoutInflater.from(getContext()).inflate(  
				R.layout.biaoz_shouyi_item, this);
		txt1=(TextView)convertView.findViewById(R.id.txt1);
		txt2=(TextView)convertView.findViewById(R.id.txt2);
		txt3=(TextView)convertView.findViewById(R.id.txt3);
		txt4=(TextView)convertView.findViewById(R.id.txt4);
		txt5=(TextView)convertView.findViewById(R.id.txt5);
		txt6=(TextView)convertView.findViewById(R.id.txt6);
		txt7=(TextView)convertView.findViewById(R.id.txt7);
		txt8=(TextView)convertView.findViewById(R.id.txt8);
	}

	/**
	 * Every key must be present with a non-null value, because toString on a missing entry throws
	 * NullPointerException. Values are shown as given, so "state" appears as its raw value and is
	 * not turned into a label.
	 */
	public void setData(HashMap<String, Object> hashMap ) {
		txt1.setText("预计收益金额：\t"+hashMap.get("yuji_money").toString());
		txt2.setText("实际收益金额：\t"+hashMap.get("shiji_money").toString());
		txt3.setText("预计收益日期：\t"+hashMap.get("yuji_date").toString());
		txt4.setText("实际收益日期：\t"+hashMap.get("shiji_date").toString());
		
		txt5.setText("应还本金：\t"+hashMap.get("benjin").toString());
		txt6.setText("利息：\t"+hashMap.get("lixi").toString());
		txt7.setText("罚息收益：\t"+hashMap.get("faxi_shouyi").toString());
		txt8.setText("收益状态：\t"+hashMap.get("state").toString());
		
	}
	
	/**
	 * Null becomes ""; any other value is cast to String, so a number such as an Integer throws
	 * ClassCastException.
	 */
	public String nullToEmpty(Object obj)
	{
		if (obj==null) {
			return "";
		}else{
			return (String)obj;
		}
	}

}
