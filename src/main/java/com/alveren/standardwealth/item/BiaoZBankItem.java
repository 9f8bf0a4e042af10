/*
 * A row that shows a name and a number from a map; each constructor inflates biaoz_bank_item into
 * the view, and setData copies the two entries into its text views as strings.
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

public class BiaoZBankItem extends LinearLayout{

	private TextView txt1,txt2;
	
	public BiaoZBankItem(Context context) {
		super(context);
		initView();
	}

	public BiaoZBankItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView() {
		View convertView = LayoutInflater.from(getContext()).inflate(  
				R.layout.biaoz_bank_item, this);
		txt1=(TextView)convertView.findViewById(R.id.txt1);
		txt2=(TextView)convertView.findViewById(R.id.txt2);
	}

	/**
	 * Both entries go through toString, so a missing key throws NullPointerException instead of
	 * showing a blank.
	 */
	public void setData(HashMap<String, Object> hashMap  ) {
		txt1.setText(hashMap.get("name").toString());
		txt2.setText(hashMap.get("number").toString());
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
