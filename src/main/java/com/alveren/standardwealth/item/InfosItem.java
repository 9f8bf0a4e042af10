/*
 * Renders one message row whose state lives in a map that also sits in the adapter's list, so
 * toggles and read marks made here change the adapter data directly. setData must run before any
 * click or check event, because both listeners read hashMap, lists, adapter and infoId set there.
 * A row tap marks the message read for a logged-in user and opens the detail screen. A checkbox
 * change writes the flag into the map and refreshes the adapter.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.MessageDetailAty;
import com.alveren.standardwealth.adapter.FinancingManageAdapter1;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import java.util.HashMap;
import java.util.List;

public class InfosItem extends LinearLayout 
{
	private CheckBox checkbox;
	private TextView name,time,txt1;
	private LinearLayout linear1;
	private HashMap<String, Object> hashMap;
	private String infoId="";
	private String isRead=""; //是否已读
	private String msg_type="";//消息类型
	private List<HashMap<String, Object>> lists;
	private FinancingManageAdapter1 adapter;
	public InfosItem(Context context) {
		super(context);
		initView();
	}
	public InfosItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		View view =LayoutInflater.from(getContext()).inflate(R.layout.infos_item, this);
		linear1=(LinearLayout)view.findViewById(R.id.linear);
		checkbox=(CheckBox)view.findViewById(R.id.checkbox);
		name=(TextView)view.findViewById(R.id.name);
		time=(TextView)view.findViewById(R.id.time);
		txt1=(TextView)view.findViewById(R.id.txt1);
		linear1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//判断用户是否登录
				String uid=SharedPreferencesOper.getString(getContext(), "uid");
				// Only a non-empty stored uid marks the map entry read; without it the detail
				// screen still opens.
				if(!uid.equals(""))
				{
					hashMap.put("isRead", "1");
					adapter.notifyDataSetChanged();
				}
				Intent in=new Intent(getContext(),MessageDetailAty.class); //跳转到系统消息详情页
				in.putExtra("msgId", infoId);
				// This extra carries isRead as captured at the last setData, not the 1 just
				// written into the map.
				in.putExtra("isRead", isRead);
				in.putExtra("msg_type", msg_type);
				getContext().startActivity(in);
			}
		});
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The value -2 means no list entry has this id; with duplicate ids the last match
				// wins.
				int position=-2;
				for(int i=0;i<lists.size();i++){
					if(lists.get(i).get("id").equals(infoId)){
						position=i;
					}
				}
				if(position!=-2){
				if(isChecked){
						hashMap.put("check", true);
					}else{
						hashMap.put("check", false);
					}
				lists.set(position, hashMap);
				adapter.notifyDataSetChanged();
				}
			}
		});
	}
	public void  setData(HashMap<String, Object> hashMap,FinancingManageAdapter1 adapter,int pos){
		this.adapter=adapter;
		this.hashMap=hashMap;
		// These fields are set before setChecked below, because setChecked fires the listener when
		// the state changes and that listener needs the current map and list.
		lists=adapter.getData();
		infoId=hashMap.get("id").toString();
		name.setText(hashMap.get("name").toString());
		time.setText(hashMap.get("time").toString());
		txt1.setText(Html.fromHtml(hashMap.get("info").toString()));
		if((Boolean)hashMap.get("check")){
			checkbox.setChecked(true);
		}else{
			checkbox.setChecked(false);
		}
		isRead = hashMap.get("isRead").toString();
		msg_type = hashMap.get("msg_type").toString();
		// Values other than 0 and 1 keep whatever text colour the reused row last had.
		if(hashMap.get("isRead").toString().equals("1")){
			txt1.setTextColor(Color.parseColor("#b3b3b3"));
		}else if(hashMap.get("isRead").toString().equals("0")){
			txt1.setTextColor(Color.parseColor("#333333"));
		}
	}
	private String getCheckId(){
		String s="";
		if(checkbox.isChecked()){
			s=infoId;
		}
		return s;
	}
	public String nullToEmpty(Object object){
		if(object==null){
			return "";
		}
		return (String)object;
	}
}
