/*
 * Binds one investment record bean into a row of text views, turning the status code into a label
 * through getState; the layout is inflated and its views cached once per constructor.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.HeXinTouZiListResposeBean;

public class HeXinTouZiListItem extends LinearLayout 
{
	private TextView name,txt1,txt2,txt3,txt4,txt5,txt6;
	public HeXinTouZiListItem(Context context) {
		super(context);
		initView();
	}
	public HeXinTouZiListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		View view =LayoutInflater.from(getContext()).inflate(R.layout.hexintouzilist_item, this);
		name=(TextView)view.findViewById(R.id.name);
		txt1=(TextView)view.findViewById(R.id.txt1);
		txt2=(TextView)view.findViewById(R.id.txt2);
		txt3=(TextView)view.findViewById(R.id.txt3);
		txt4=(TextView)view.findViewById(R.id.txt4);
		txt5=(TextView)view.findViewById(R.id.txt5);
		txt6=(TextView)view.findViewById(R.id.txt6);

	}
	public void setData(HeXinTouZiListResposeBean bean){
		name.setText(bean.getInvestName());
		txt1.setText(bean.getInvestAmount());
		// The rate gets a percent sign appended, so a rate of 8.5 reads 8.5%.
		txt2.setText(bean.getRates()+"%");
		txt3.setText(bean.getTimeLimit());
		txt4.setText(getState(bean.getInvestStatus()));
		txt5.setText(bean.getInvestTime());
	}
	
	/**
	 * Maps codes 1 and 2 to their two labels; any other code, null included, gives an empty
	 * string, because the literal is the receiver of equals.
	 */
	public String getState(String s){
		String str="";
		if("1".equals(s)){  //投标成功
			str="投标成功";
		}else if("2".equals(s)){  //投标失败
			str="投标失败";
		}
		return str;
	}
	
}
