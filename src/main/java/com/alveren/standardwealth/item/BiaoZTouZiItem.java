/*
 * An investment-record row that shows two times, a name and two translated statuses, and opens
 * BiaoZTouZhiInfoAct with detail extras when tapped. setData both fills the views and stores the
 * detail values in fields. The click listener set in initView reads those fields only when a tap
 * happens, so it sends whatever the last setData stored, or the empty-string defaults if setData
 * has not run yet.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BiaoZTouZhiInfoAct;

import java.util.HashMap;

public class BiaoZTouZiItem extends LinearLayout{

	private RelativeLayout rel;
	private ImageView img1,img2;
	private TextView time1,time2,name,state,type,txt;
	/**
	 * Starting these at "" means a tap before any setData sends empty strings rather than null
	 * extras.
	 */
	private String productId="",tzje="",gmzt="",cpzt="",dqsj="",tzsj="",sta="";
	
	public BiaoZTouZiItem(Context context) {
		super(context);
		initView();
	}

	public BiaoZTouZiItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView() {
		View convertView = LayoutInflater.from(getContext()).inflate(  
				R.layout.biaoz_touzi_item, this);
		rel=(RelativeLayout)convertView.findViewById(R.id.rel);
		img1=(ImageView)convertView.findViewById(R.id.img1);
		txt=(TextView)convertView.findViewById(R.id.txt);
		img2=(ImageView)convertView.findViewById(R.id.img2);
		time1=(TextView)convertView.findViewById(R.id.time1);
		time2=(TextView)convertView.findViewById(R.id.time2);
		state=(TextView)convertView.findViewById(R.id.state);
		name=(TextView)convertView.findViewById(R.id.name);
		type=(TextView)convertView.findViewById(R.id.type);
		rel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent in=new Intent();
				in.setClass(getContext(), BiaoZTouZhiInfoAct.class);
				// productId is sent under the key "productCode". gmzt and cpzt hold labels already
				// translated in setData, so the detail screen receives display text rather than
				// codes.
				in.putExtra("productCode", productId);
				in.putExtra("tzje", tzje);
				
				in.putExtra("sta", sta);
				
				in.putExtra("gmzt", gmzt);
				in.putExtra("cpzt", cpzt);
				in.putExtra("dqsj", dqsj);
				in.putExtra("tzsj", tzsj);
				
				getContext().startActivity(in);
			}
		});
	}

	/**
	 * "state1" feeds both the product-status label and the raw sta extra, while "gmzt" and "cpzt"
	 * are translated on their own. Every key must be present and non-null, or toString throws.
	 */
	public void setData(HashMap<String, Object> hashMap ) {
		time1.setText("交易时间:"+hashMap.get("time").toString());
		time2.setText("到期时间："+hashMap.get("time1").toString());
		name.setText("项目名称："+hashMap.get("name").toString());
		state.setText(getState(hashMap.get("state").toString()));
		type.setText("产品状态："+getProductState(hashMap.get("state1").toString()));
		
		sta=hashMap.get("state1").toString();
		productId=hashMap.get("productId").toString();
		tzje=hashMap.get("tzje").toString();
		gmzt=getState(hashMap.get("gmzt").toString());
		cpzt=getProductState(hashMap.get("cpzt").toString());
		dqsj=hashMap.get("dqsj").toString();
		tzsj=hashMap.get("tzsj").toString();
		
		// img2 is hidden on the last row and shown on every other row.
		if ("1".equals(hashMap.get("last_one").toString())) {
			img2.setVisibility(View.GONE);
		} else {
			img2.setVisibility(View.VISIBLE);
		}
		// Only a value longer than ten characters is used. In the form "YYYY-MM-DD hh:mm",
		// substring(8,10) picks "DD"; a ten-character "YYYY-MM-DD" is skipped and txt keeps its
		// earlier text.
		String date=hashMap.get("TradAddtimes").toString();
		if (date.length()>10) {
			txt.setText(date.substring(8,10)+"日");
		}
		
		
	}
	
	public String getState(String str)
	{
		
		if (str.equals("0")) {
			return "失败";
		}else if(str.equals("1")){
			return "成功";
		}else if(str.equals("2")){
			return "预约中";
		}
		
		return "";
	}
	
	/**
	 * Codes "1" to "12" each map to a fixed label; any other string gives "".
	 */
	public String getProductState(String str)
	{
		
		if (str.equals("1")) {
			return "待审核";
		}else if(str.equals("2")){
			return "审核通过";
		}else if(str.equals("3")){
			return "审核不通过";
		}else if(str.equals("4")){
			return "撤销";
		}else if(str.equals("5")){
			return "满标";
		}else if(str.equals("6")){
			return "作废";
		}else if(str.equals("7")){
			return "汇付录入成";
		}else if(str.equals("8")){
			return "汇付录入失败";
		}else if(str.equals("9")){
			return "上线";
		}else if(str.equals("10")){
			return "已放款";
		}else if(str.equals("11")){
			return "结束";
		}else if(str.equals("12")){
			return "流标";
		}
		
		return "";
	}

}
