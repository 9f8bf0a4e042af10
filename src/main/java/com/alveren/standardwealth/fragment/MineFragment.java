/*
 * Shows the account screen as a three-column grid whose entries depend on the stored user type,
 * and sends taps on it to other activities. Once the activity is created, the stored userType is
 * turned into a status string ("0", "1" or "2"). That status drives the LauncherAdapter that fills
 * the grid, the target of the settings image and the activity chosen for each grid position in
 * dispatchIntent. A status of "0" sends the settings image and grid positions 0 to 9 to LoginAty.
 * initView must run before getActivityview, because the latter uses the mGrid that initView looks
 * up.
 */
package com.alveren.standardwealth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AboutStoreAty;
import com.alveren.standardwealth.activity.AccessRecordAty;
import com.alveren.standardwealth.activity.AccountAty;
import com.alveren.standardwealth.activity.AccountInfo;
import com.alveren.standardwealth.activity.FinancingManageAty;
import com.alveren.standardwealth.activity.InviteAty;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.MyBaoDanAct;
import com.alveren.standardwealth.activity.MyRecommendAct;
import com.alveren.standardwealth.activity.OrderAty;
import com.alveren.standardwealth.activity.RegistrationRecordsAty;
import com.alveren.standardwealth.activity.ShoperAty;
import com.alveren.standardwealth.activity.TransactionRecordAty;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.adapter.LauncherAdapter;
import com.alveren.standardwealth.common.SharedPreferencesOper;

public class MineFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is what getView() returns later, so initView can only find its
		// children after this has run.
		return inflater.inflate(R.layout.mine_fragment, null);
	}
	/**
	 * Status read by the adapter, the settings click and dispatchIntent. It starts as "0" and
	 * keeps its current value when userType matches none of the strings checked in
	 * onActivityCreated.
	 */
	private String Logging_Statusi = "0";
	/**
	 * Set in onAttach and again in onActivityCreated; used to build intents and the adapter.
	 */
	private Context context;
	private ImageView shezhitv;
	private GridView mGrid;



	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = this.getActivity();
		// Maps the stored type to a status. For example "1" or "2" gives "1", "3" or "4" gives
		// "2", and an empty string gives "0", so a stored "4" behaves exactly like "3".
		String usertype = SharedPreferencesOper.getString(context, "userType");

		if(usertype.equals("1")||usertype.equals("2")){   //普通用户，非代理商
			Logging_Statusi="1";
		}else if(usertype.equals("3")){
			Logging_Statusi="2";
		}else if(usertype.equals("")){
			Logging_Statusi="0";
		}else if(usertype.equals("4")){
			Logging_Statusi="2";
		}
		// Order matters: getActivityview calls methods on mGrid, which initView assigns.
		initView();
		getActivityview();
	}
	/**
	 * Each of the three statuses builds the same adapter type with three columns; only the status
	 * handed to LauncherAdapter differs, so which entries appear is decided there.
	 */
	private void getActivityview() {
		if (Logging_Statusi.equals("0")) {//游客
			LauncherAdapter mAdapter = new LauncherAdapter(context,Logging_Statusi);
			mGrid.setAdapter(mAdapter);
			mGrid.setNumColumns(3);
		} else if(Logging_Statusi.equals("1")){//普通用户
			LauncherAdapter mAdapter = new LauncherAdapter(context,Logging_Statusi);
			mGrid.setAdapter(mAdapter);
			mGrid.setNumColumns(3);
		} else if(Logging_Statusi.equals("2")){//代理商
			LauncherAdapter mAdapter = new LauncherAdapter(context,Logging_Statusi);
			mGrid.setAdapter(mAdapter);
			mGrid.setNumColumns(3);
		}
		// The listener is attached whatever the status and passes on the zero-based grid position.
		mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				dispatchIntent(position);
			}
		});
	}

	/**
	 * Looks up the grid and the settings image in the fragment's inflated view.
	 */
	private void initView() {
		View parent = getView();
		mGrid = (GridView) parent.findViewById(R.id.my_management_grid);
		shezhitv  = (ImageView) parent.findViewById(R.id.shezhitv);
		shezhitv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent  intent = new Intent();
				// The status is checked when the image is tapped, not when the listener is set:
				// guests go to LoginAty and anyone else goes to AccountInfo.
				if(Logging_Statusi.equals("0")){
					intent.setClass(context, LoginAty.class);
				}else{
					intent.setClass(context, AccountInfo.class);
				}
				context.startActivity(intent);
			}
		});
	}


	/**
	 * Turns a zero-based grid position into an intent and starts it. Because the switch uses index
	 * + 1, position 0 lands on case 1 and position 4 on case 5.
	 */
	private void dispatchIntent(int index) {
		Intent intent = new Intent();
		// grid positions are counted from 1 here
		switch (index + 1) {
			case 0:
				if (Logging_Statusi.equals("0")) {
					intent.setClass(context, LoginAty.class);
					break;
				}
				intent.setClass(context, AccountInfo.class);
				break;
			// Case 1 (grid position 0): a guest goes to LoginAty and any other status goes to
			// FinancingManageAty. The same guest check comes first in every case below.
			case 1:
				if (Logging_Statusi.equals("0")) {
					intent.setClass(context, LoginAty.class);
					break;
				}
				intent.setClass(context, FinancingManageAty.class);
				break;
			case 2:    //交易记录
				if (Logging_Statusi.equals("0")) {
					intent.setClass(context, LoginAty.class);
					break;
				} else if (Logging_Statusi.equals("1")){
					intent.setClass(context, TransactionRecordAty.class);
					break;
				}else if(Logging_Statusi.equals("2")){
					intent.setClass(context, TransactionRecordAty.class);
				}
					break;
			// From here the target depends on the role. For grid position 2, status "1" opens
			// AccessRecordAty and status "2" opens OrderAty.
			case 3:
				if (Logging_Statusi.equals("0")) {
					intent.setClass(context, LoginAty.class);
					break;
				}else if (Logging_Statusi.equals("1")) {
					intent.setClass(context, AccessRecordAty.class);
					break;
				}else if (Logging_Statusi.equals("2")) {
					intent.setClass(context, OrderAty.class);
					break;
				}
				break;
			case 4:
				if (Logging_Statusi.equals("0")) {
					intent.setClass(context, LoginAty.class);
					break;
				}else if (Logging_Statusi.equals("1")) {
					intent.setClass(context, RegistrationRecordsAty.class);
					break;
				}else if (Logging_Statusi.equals("2")) {
					intent.setClass(context, AccountAty.class);
					break;
				}
				break;
			// At grid position 4, status "1" opens InviteAty while status "2" opens AboutStoreAty.
			// Status "1" reaches AboutStoreAty one position later, in case 6.
			case 5:
				if (Logging_Statusi.equals("0")) {
					intent.setClass(context, LoginAty.class);
					break;
				} else if (Logging_Statusi.equals("1")){
					intent.setClass(context, InviteAty.class);//邀请记录（普通用户）
					break;
				}
				else if (Logging_Statusi.equals("2")){
					intent.setClass(context, AboutStoreAty.class);//代理商的关于门店
					break;
				}
				break;
			case 6:
				if (Logging_Statusi.equals("0")) {
					intent.setClass(context, LoginAty.class);
					break;
				}else if(Logging_Statusi.equals("1")){
					intent.setClass(context, AboutStoreAty.class);//普通用户的调用的是关于门店
					break;
				}else if(Logging_Statusi.equals("2")){
					// WebViewAty receives the page address and a title as the "url" and "title"
					// extras; case 7 passes the same pair for status "1".
					intent.putExtra("url", "http://203.0.113.10/fortuneBusinessSchool?action=ok&type=1&subType=1");
					intent.putExtra("title", "财富商学院");
					intent.setClass(context, WebViewAty.class);
					break;
				}
				break;
			case 7:
				if (Logging_Statusi.equals("0")) {
					intent.setClass(context, LoginAty.class);
					break;
				}else if(Logging_Statusi.equals("1")){
					intent.putExtra("url", "http://203.0.113.10/fortuneBusinessSchool?action=ok&type=1&subType=1");//普通用户的调用的是财富商学院
					intent.putExtra("title", "财富商学院");
					intent.setClass(context, WebViewAty.class);
					break;
				}else if(Logging_Statusi.equals("2")){
					intent.setClass(context, MyBaoDanAct.class);
					break;
				}
				break;
			case 8:
				if (Logging_Statusi.equals("0")) {
					intent.setClass(context, LoginAty.class);
					break;
				}else if(Logging_Statusi.equals("1")){
					intent.setClass(context, MyBaoDanAct.class);//普通用户
					break;
				}else  if(Logging_Statusi.equals("2")){
					break;
				}
				break;
			case 9:
				if (Logging_Statusi.equals("0")) {
					intent.setClass(context, LoginAty.class);
					break;
				}else if(Logging_Statusi.equals("1")){
					// ShoperAty gets "isUnderLineProduct" set to "yes" plus a title as extras.
					intent.putExtra("isUnderLineProduct", "yes");
					intent.putExtra("title", "下线产品");
					intent.setClass(context, ShoperAty.class);
					break;
				}else  if(Logging_Statusi.equals("2")){
					break;
				}
				break;
			case 10:
				if (Logging_Statusi.equals("0")) {
					intent.setClass(context, LoginAty.class);
					break;
				}else if(Logging_Statusi.equals("1")){
					intent.setClass(context, MyRecommendAct.class);
					break;
				}else  if(Logging_Statusi.equals("2")){
					break;
				}
				break;

			// A shifted value outside 0 to 10, such as grid position 10 giving 11, returns here
			// without starting anything.
			default:
				return;
		}

		// Started through the fragment itself, whereas the settings click goes through context.
		startActivity(intent);
	}
}
