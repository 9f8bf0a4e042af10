/*
 * Shows one notice from a map as name, HTML-rendered info and time, and toggles an unread marker
 * image from the map's mark value.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;

import java.util.HashMap;

public class InfosListItem extends LinearLayout 
{
	private TextView name,txt1,txt2,txt3;
	private ImageView img;
	private RelativeLayout rel;
	/**
	 * Starts as an empty map and is replaced on each setData.
	 */
	private HashMap<String, Object> hashMap=new HashMap<String, Object>();
	public InfosListItem(Context context) {
		super(context);
		initView();
	}
	public InfosListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView(){
		View view =LayoutInflater.from(getContext()).inflate(R.layout.infos_list_item, this);
		rel=(RelativeLayout)view.findViewById(R.id.rel);
		img=(ImageView)view.findViewById(R.id.img);
		name=(TextView)view.findViewById(R.id.name);
		txt1=(TextView)view.findViewById(R.id.txt1);
		txt2=(TextView)view.findViewById(R.id.txt2);
	}
	public void setData(HashMap<String, Object> hashMap){
		this.hashMap=hashMap;
		name.setText(hashMap.get("name").toString());
		txt1.setText(Html.fromHtml(hashMap.get("info").toString()));
		txt2.setText(hashMap.get("time").toString());
		// The cast needs mark to be a String or absent; an absent key yields null and hides the
		// marker.
		setVisibility((String)hashMap.get("mark"));
	}
	/**
	 * Overloads View.setVisibility by parameter type rather than overriding it; mark 0 shows the
	 * image, 1 or null hides it while keeping its space, and other values leave it unchanged.
	 */
	private void setVisibility(String readstatus){
		if(readstatus==null){
			img.setVisibility(View.INVISIBLE);
		}else if(readstatus.equals("0")){
			img.setVisibility(View.VISIBLE);
		}else if(readstatus.equals("1")){
			img.setVisibility(View.INVISIBLE);
		}
	}
}
