/*
 * Shows an account-opening button whose label and clickability follow a status code passed to
 * setMark, with the click handler supplied from outside through setXhOnclick.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alveren.standardwealth.R;

public class KaiHu_Item extends LinearLayout 
{
	private LinearLayout biaozhun_linear;
	private Button biaozhun_kaihu;
	private String mark="";
	public KaiHu_Item(Context context) {
		super(context);
		init();
	}
	public KaiHu_Item(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	private void init(){
		View view =LayoutInflater.from(getContext()).inflate(R.layout.item_kaihu, this);
		biaozhun_linear=(LinearLayout)view.findViewById(R.id.biaozhun_linear);
		biaozhun_kaihu=(Button)view.findViewById(R.id.biaozhun_kaihu);
	}
	public void  setMark(String s){
		mark=s;
		// Code 1 and unknown codes change nothing, so the button keeps its earlier state; a null
		// code throws here.
		if(mark.equals("0")){
			biaozhun_kaihu.setClickable(true);
			biaozhun_kaihu.setText("立刻开户");
		}else if(mark.equals("1")){
			
		}else if(mark.equals("-1")){
			biaozhun_kaihu.setClickable(false);
			biaozhun_kaihu.setText("查询账户出错");
		}else if(mark.equals("2")){
			biaozhun_kaihu.setClickable(false);
			biaozhun_kaihu.setText("申请开户中");
		}
	   
	}
	
	/**
	 * Setting a click listener makes a view clickable again, so calling this after setMark with -1
	 * or 2 undoes the disabling; call it first.
	 */
	public void setXhOnclick(OnClickListener li){
		biaozhun_kaihu.setOnClickListener(li);
	}
}
