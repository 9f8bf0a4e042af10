/*
 * Selectable row for one investment product in a management list. setData shows the product's
 * name, investment type and investment state description, and it keeps the product's sid and raw
 * state code. Toggling the checkbox adds or removes those two values in the static listIds and
 * listStates collections of NewProductManagerAty. Every row writes to those shared collections, so
 * the activity can read the current selection from them.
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
import com.alveren.standardwealth.activity.NewProductManagerAty;
import com.alveren.standardwealth.bean.InvestResponseData;

public class ProductManager1Item extends LinearLayout {

	private TextView txt1, txt2, txt3;
	private LinearLayout linear;
	private InvestResponseData investResponseData;
	private CheckBox checkbox;
	private String id = "";
	private String state = "";
	private Context context;

	public ProductManager1Item(Context context) {
		super(context);
		initView();
		this.context = context;
	}

	public ProductManager1Item(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		this.context = context;
	}

	private void initView() {
		View convertView = LayoutInflater.from(getContext()).inflate(R.layout.product_manager1_item, this);
		txt1 = (TextView) convertView.findViewById(R.id.txt1);
		txt2 = (TextView) convertView.findViewById(R.id.txt2);
		txt3 = (TextView) convertView.findViewById(R.id.txt3);
		checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
		linear = (LinearLayout) convertView.findViewById(R.id.linear);
		// The listener reads id and state at the moment the box changes, so it uses whatever bean
		// setData bound last; checking before any setData adds the empty strings the fields start
		// with.
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					NewProductManagerAty.listIds.add(id);
					NewProductManagerAty.listStates.add(state);
				} else {
					// Unchecking removes by value, and each removal is guarded by contains, so a
					// value that was never added is simply skipped.
					if (NewProductManagerAty.listIds.contains(id)) {
						NewProductManagerAty.listIds.remove(id);
					}
					if(NewProductManagerAty.listStates.contains(state)){
						NewProductManagerAty.listStates.remove(state);
					}
				}
			}
		});

	}

	public void setData(InvestResponseData investResponseData) {
		this.investResponseData = investResponseData;
		id = investResponseData.getSid();
		txt1.setText(investResponseData.getProductName());
		txt2.setText(investResponseData.getProductInvestmenttypeDesc());
		txt3.setText(investResponseData.getProductInvestmentstateDesc());
		// state holds the raw investment state code, while txt3 shows its description; the code is
		// what enters listStates on selection.
		state = investResponseData.getProductInvestmentstate();
	}

	public String nullToEmpty(Object obj) {
		return obj == null ? "" : (String) obj;
	}
}
