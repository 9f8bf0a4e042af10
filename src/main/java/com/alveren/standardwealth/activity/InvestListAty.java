/*
 * Shows a store's investment list passed in through the "wuTongBean" extra, with a title that
 * names the stored store_ower when one is present. Views and the adapter are set up only when the
 * list has rows; otherwise a no-data toast is shown instead.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.InvestListAdapter;
import com.alveren.standardwealth.bean.InvestBean;
import com.alveren.standardwealth.bean.WuTongBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;

import java.util.List;

public class InvestListAty extends CenterBaseActivity{
	private ListView mListView;
	private TextView mshowText;
	private Context context;
	private List<InvestBean> list;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void initBody() {
		context = InvestListAty.this;
		inflateLaout(this, R.layout.activity_investlist_layout, "InvestListAty");
		// With no extras, list stays null and falls through to the no-data toast.
		if(getIntent().getExtras() != null){
			WuTongBean tongBean = (WuTongBean) getIntent().getExtras().getSerializable("wuTongBean");
			list = tongBean.getList();
		}
		
		if( list != null && list.size()>0){
			initView();
			initData();
		}else{
			ShowMessage.displayToast(context, "无数据");
		}
	}
	
	private void initData() {
		InvestListAdapter adapter = new InvestListAdapter(context,list);
		mListView.setAdapter(adapter);
	}
	
	private void initView() {
		// An empty or missing store_ower keeps the plain title; otherwise the name is put in front
		// of it.
		if(TextUtils.isEmpty(SharedPreferencesOper.getString(context, "store_ower"))){
			Utility.setTitle(this, "金融门店");
		}else{
			Utility.setTitle(this, SharedPreferencesOper.getString(context, "store_ower")+"的金融门店");
		}
		
		mListView = (ListView) findViewById(R.id.invest_listview);
	}
	
}
