/*
 * Builds one row with a heading, a body text and an icon, where the icon is chosen by matching the
 * heading against nine fixed titles. Each constructor inflates the layout and caches its children,
 * which setData and setVisibilityText then update.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;

public class FenLeiItem extends LinearLayout 
{
	private TextView title,txt1;
	private LinearLayout linear,linear1;
	private ImageView img;
	public FenLeiItem(Context context) {
		super(context);
		initView();
	}
	public FenLeiItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		// Inflating with this as the root attaches the layout's children to this LinearLayout and
		// returns this, so view and this are the same object.
		View view =LayoutInflater.from(getContext()).inflate(R.layout.item_fenlei, this);
		linear=(LinearLayout)view.findViewById(R.id.linear);
		linear1=(LinearLayout)view.findViewById(R.id.linear1);
		txt1=(TextView)view.findViewById(R.id.txt1);
		title=(TextView)view.findViewById(R.id.title);
		img=(ImageView)view.findViewById(R.id.img);
	}
	public void setData(String t,String cont){
		title.setText(t);
		txt1.setText(cont);
		// A heading outside the nine titles leaves the previous image in place, which shows when a
		// row is reused; a null heading throws here.
		if(t.equals("产品介绍")){
			img.setImageResource(R.drawable.xintuo_1);
		}else if(t.equals("产品点评")){
			img.setImageResource(R.drawable.xintuo_2);
		}else if(t.equals("还款来源")){
			img.setImageResource(R.drawable.xintuo_3);
		}else if(t.equals("融资方介绍")){
			img.setImageResource(R.drawable.xintuo_4);
		}else if(t.equals("项目介绍")){
			img.setImageResource(R.drawable.xintuo_5);
		}else if(t.equals("风控措施")){
			img.setImageResource(R.drawable.xintuo_6);
		}else if(t.equals("管理方信息")){
			img.setImageResource(R.drawable.xintuo_7);
		}else if(t.equals("其他信息")){
			img.setImageResource(R.drawable.xintuo_8);
		}else if(t.equals("附件信息")){
			img.setImageResource(R.drawable.xintuo_9);
		}
	}
	public void setVisibilityText(int visib){
		// Only 0 and 1 act: 0 hides linear1 without keeping its space, 1 shows it, and other
		// values leave it as it is.
		if(visib==0){
			linear1.setVisibility(View.GONE);
		}else if(visib==1){
			linear1.setVisibility(View.VISIBLE);
		}
	}
}
