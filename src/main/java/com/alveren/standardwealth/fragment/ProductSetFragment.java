/*
 * Shows a fixed product-settings screen: it titles the shared header "产品设置", hides the shared
 * search bar and lists five placeholder rows named 产品0 to 产品4. Tapping any row opens the product
 * detail activity without recording which row was chosen, and the header taps and adapter callback
 * do nothing.
 */
package com.alveren.standardwealth.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.ProductDetailedActivity;
import com.alveren.standardwealth.adapter.MySimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSetFragment extends Fragment implements AdapterView.OnItemClickListener,View.OnClickListener{
	
	private ListView listProduct;
	private LinearLayout lineProduct_rb1;
	private LinearLayout lineProduct_rb2;
	private TextView textTitle;
	private LinearLayout lineSearch;
	private EditText editSearchText;
	private Context context;
	private List<Map<String, Object>> Productlist;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_product_set_fragment, null);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView calls getView, which only returns the layout once onCreateView has run, as it
		// has by this point.
		initView();
	}
	/**
	 * 初始化控件
	 */
	private void initView() {
		context=getActivity();
		View parent = getView();
		textTitle = (TextView)parent.getRootView().findViewById(R.id.textTitle);
		lineSearch = (LinearLayout)parent.getRootView().findViewById(R.id.lineSearch);
		editSearchText = (EditText)parent.getRootView().findViewById(R.id.editSearchText);
		textTitle = (TextView)parent.getRootView().findViewById(R.id.textTitle);
		lineProduct_rb1 = (LinearLayout)parent.findViewById(R.id.lineProduct_rb1);
		lineProduct_rb2 = (LinearLayout)parent.findViewById(R.id.lineProduct_rb2);
		lineProduct_rb1.setOnClickListener(this);
		lineProduct_rb2.setOnClickListener(this);
		listProduct = (ListView)parent.findViewById(R.id.listProduct);
		textTitle.setText("产品设置");
		textTitle.setVisibility(View.VISIBLE);
		// The search bar is found through the root view and hidden here, since this screen has
		// nothing to filter.
		lineSearch.setVisibility(View.GONE);

		initListData();
	}
	
	/**
	 * 数据填充(模拟)
	 */
	@SuppressWarnings("unchecked")
	private void initListData() {
		// A fresh list on each call with only the textP_Name key, which is the only key the
		// adapter binds.
		Productlist = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < 5; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("textP_Name", "产品" + i);
			Productlist.add(map);
		}
		MySimpleAdapter mSimpleAdapter=new MySimpleAdapter(context, Productlist, R.layout.main_product_item, new String[]{"textP_Name"}, new int[]{R.id.textP_Name});
		listProduct.setAdapter(mSimpleAdapter);
		// The registered listener has an empty body, so the adapter's callback has no effect.
		buttonorderadapter(mSimpleAdapter);
		listProduct.setOnItemClickListener(this);
	}
	private void buttonorderadapter(MySimpleAdapter orderadapter) {
		orderadapter.setmAdapterListener(new MySimpleAdapter.AdapterListener() {

			@Override
			public void addListener(int position, View convertView) {
				
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the detail screen for any row; the position is not used or stored.
		Intent intent = new Intent(context,ProductDetailedActivity.class);
		context.startActivity(intent);

	}
	
	@Override
	public void onClick(View v) {
		// Both header cases are empty, so taps are accepted but change nothing.
		switch (v.getId()) {
		case R.id.lineProduct_rb1:
			break;
		case R.id.lineProduct_rb2:

			break;

		default:
			break;
		}
	}
	
}
