/*
 * Selectable row for one insurance product, built like the investment row but bound to
 * InsuranceResponseData and to BaoXianProductManagerAty's static listIds and listStates. setData
 * shows the product name, insurance type and product state description, and it keeps the sid and
 * raw state code. Checking the box appends those values to the shared collections, and unchecking
 * removes them by value, so the activity sees the selection made across every row.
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
import com.alveren.standardwealth.activity.BaoXianProductManagerAty;
import com.alveren.standardwealth.bean.InsuranceResponseData;

public class ProductManager2Item extends LinearLayout {

	private TextView txt1, txt2, txt3;
	private LinearLayout linear;
	private InsuranceResponseData insuranceResponseData;
	private CheckBox checkbox;
	private String id = "";
	private String state = "";
	private Context context;

	public ProductManager2Item(Context context) {
		super(context);
		initView();
		this.context = context;
	}

	public ProductManager2Item(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		this.context = context;
	}

	private void initView() {
		// It inflates the same product_manager1_item layout as the investment row, so both rows
		// share the view ids txt1 to txt3, checkbox and linear.
		View convertView = LayoutInflater.from(getContext()).inflate(R.layout.product_manager1_item, this);
		txt1 = (TextView) convertView.findViewById(R.id.txt1);
		txt2 = (TextView) convertView.findViewById(R.id.txt2);
		txt3 = (TextView) convertView.findViewById(R.id.txt3);
		checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
		linear = (LinearLayout) convertView.findViewById(R.id.linear);
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The values added are those from the last setData; before any binding they are
				// the empty strings the fields start with.
				if (isChecked) {
					BaoXianProductManagerAty.listIds.add(id);
					BaoXianProductManagerAty.listStates.add(state);
				} else {
					if (BaoXianProductManagerAty.listIds.contains(id)) {
						BaoXianProductManagerAty.listIds.remove(id);
					}
					if(BaoXianProductManagerAty.listStates.contains(state)){
						BaoXianProductManagerAty.listStates.remove(state);
					}
				}
			}
		});

	}

	public void setData(InsuranceResponseData insuranceResponseData) {
		this.insuranceResponseData = insuranceResponseData;
		id = insuranceResponseData.getSid();
		txt1.setText(insuranceResponseData.getProductName());
		txt2.setText(insuranceResponseData.getProductInsuTypeDesc());
		txt3.setText(insuranceResponseData.getProductStateDesc());
		// The raw product state code, not its displayed description, is what enters listStates.
		state = insuranceResponseData.getProductState();
	}

	public String nullToEmpty(Object obj) {
		return obj == null ? "" : (String) obj;
	}
}
