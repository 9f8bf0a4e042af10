/*
 * Shows one dated amount entry from a map in three text views, reading the keys time, money and
 * shouyi, each of which must be present and non-null since toString is called on it. Both
 * constructors inflate the layout and cache the views.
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

public class JinHuiListItem extends LinearLayout 
{
	private TextView name,txt1,txt2,txt3;
	public JinHuiListItem(Context context) {
		super(context);
		initView();
	}
	public JinHuiListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		View view =LayoutInflater.from(getContext()).inflate(R.layout.jinhui_list_item, this);
		txt1=(TextView)view.findViewById(R.id.txt1);
		txt2=(TextView)view.findViewById(R.id.txt2);
		txt3=(TextView)view.findViewById(R.id.txt3);
	}
	public void setData(HashMap<String, Object> hashMap){
		txt1.setText(hashMap.get("time").toString());
		txt2.setText(hashMap.get("money").toString());
		txt3.setText(hashMap.get("shouyi").toString());
	}
}
