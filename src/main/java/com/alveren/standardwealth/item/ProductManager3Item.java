/*
 * A list row that inflates product_manager1_item into itself and shows a product's name, other
 * type and state description. Its checkbox edits the static listIds and listStates collections
 * held by QiTaProductManagerAty, so every row instance writes into one shared selection. setData
 * must run before the user can tick the row, because the listener reads the id and state fields at
 * the moment of the change.
 */
package com.alveren.standardwealth.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.QiTaProductManagerAty;
import com.alveren.standardwealth.bean.OtherResponseData;

public class ProductManager3Item extends LinearLayout {

	private TextView txt1, txt2, txt3;
	private CheckBox checkbox;
	private OtherResponseData otherResponseData;
	/**
	 * The checkbox listener reads id and state when it fires. Until setData runs they keep these
	 * initial values, and a tick records those values.
	 */
	private String id = "";
	private String state = "";
	private LinearLayout linear;
	private Context context;

	public ProductManager3Item(Context context) {
		super(context);
		initView();
		this.context = context;
	}

	public ProductManager3Item(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		this.context = context;
	}

	private void initView() {
		// Passing this as the root attaches the inflated views directly under this LinearLayout,
		// so the returned view is this item itself.
		View layout = LayoutInflater.from(getContext()).inflate(
				R.layout.product_manager1_item, this);

		txt1 = (TextView) layout.findViewById(R.id.txt1);
		txt2 = (TextView) layout.findViewById(R.id.txt2);
		txt3 = (TextView) layout.findViewById(R.id.txt3);
		checkbox = (CheckBox) layout.findViewById(R.id.checkbox);
		linear = (LinearLayout) layout.findViewById(R.id.linear);

		// 勾选时记录产品ID和状态，取消勾选时移除
		checkbox.setOnCheckedChangeListener
		(new CompoundButton.OnCheckedChangeListener() 
        {  
            @Override  
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            	// Android also calls this for setChecked calls made in code, so resetting the box
            	// in code edits the shared lists as well.
            	if(isChecked){
            		QiTaProductManagerAty.listIds.add(id);
            		QiTaProductManagerAty.listStates.add(state);
            	}else{
            		if(QiTaProductManagerAty.listIds.contains(id)){
            			QiTaProductManagerAty.listIds.remove(id);
            		}
            		if(QiTaProductManagerAty.listStates.contains(state)){
            			QiTaProductManagerAty.listStates.remove(state);
            		}
            	}
            } 
        });
		
		
	}

	public void setData(OtherResponseData otherResponseData) {
		this.otherResponseData = otherResponseData;
		id = otherResponseData.getSid();
		txt1.setText(otherResponseData.getProductName());
		txt2.setText(otherResponseData.getProductOtherType());
		txt3.setText(otherResponseData.getProductStateDesc());
		state = otherResponseData.getProductState();
	}

	/**
	 * Returns empty text for null. Any other value is cast, so a non-String argument throws
	 * ClassCastException.
	 */
	public String nullToEmpty(Object value) {
		return value == null ? "" : (String) value;
	}

}
