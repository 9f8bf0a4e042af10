/*
 * Lists the purchase records that HexinAty left in its static investTenderList field, without
 * making any request of its own. initBody inflates the layout, copies that list reference, then
 * binds the views before initData chooses between filling the list and showing an empty-state
 * message.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.RecordListAdapter;
import com.alveren.standardwealth.bean.HXProductInfoResponseModel;
import com.alveren.standardwealth.bean.investTenderListResponseBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;

import java.util.List;

/**
 * 查看投标记录
 */
public class TouBiaoListAty extends CenterBaseActivity {
	
	private ListView listview;
	private TextView txt;
	private Button btn_chongzhi;
	private TextView mshowText;
	private Button mBtn_back;
	private List<investTenderListResponseBean> investTenderList;
	private Context context;
	private HXProductInfoResponseModel model;
	LinearLayout linear;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with the application object under the tag "TouBiaoListAty".
		SysAppLication.getInstance().addActivity(this, "TouBiaoListAty");
	}

	@Override
	protected void initBody() {
		inflateLaout(this, R.layout.activity_toubiaolist_act, "TouBiaoListAty");
		context=this;
		// Copies the reference rather than the contents, so this screen shows the same list object
		// HexinAty holds.
		if (HexinAty.investTenderList != null) {
			investTenderList = HexinAty.investTenderList;
		}
		initView();
		initData();
		// The base initBody runs only after this screen's views and data are set up.
		super.initBody();
	}
	
	private void initView() {
		Utility.setTitle(this, "购买记录");
		listview=(ListView)findViewById(R.id.listview);
		txt=(TextView)findViewById(R.id.txt);
		linear=(LinearLayout)findViewById(R.id.linear);
	}

	private void initData() {
		// With a null or empty list, the container is made INVISIBLE, which keeps its space, and
		// the text view shows the no-records message.
		if (investTenderList != null && investTenderList.size() > 0) {
			linear.setVisibility(View.VISIBLE);
			listview.setAdapter(new RecordListAdapter(context,investTenderList));
		}else{
			linear.setVisibility(View.INVISIBLE);
			txt.setText("尚无购买记录");
		}
	}

}
