/*
 * Hosts two child fragments in a frame layout and switches between them from a radio group. It
 * also broadcasts taps on an eye icon and updates that icon when a reply broadcast arrives.
 * Fragment1 is added at startup, while the Fragment3 instance is created and added only the first
 * time its radio button is picked; after that both stay attached and are shown or hidden. The
 * receiver is registered while the views are set up in onActivityCreated and unregistered in
 * onDestroyView, through the context kept from onAttach or the activity.
 */
package com.alveren.standardwealth.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.SharedPreferencesOper;

public class AccountFragment extends Fragment implements View.OnClickListener {
	// Fragment管理器
	private FragmentManager m_frgMager;
	// Fragment事务
	private FragmentTransaction m_frgTras;
	// 为了fragment切换时有相应的动画效果
	private int checked = 0;
	// 上下文
	private Context context;
	private String usertype = "";

	// Fragment布局文件中控件
	private RadioGroup group;
	private ImageView eyes;
	private Fragment1 fragment1;
	private Fragment fragment2;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frg_frame, null);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		initView();
		
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public void onDestroyView() {
		context.unregisterReceiver(mBroadcastReceiver);
		super.onDestroyView();
	}
	private void initView() {
		//Fragment_radios
		group = (RadioGroup) getActivity().findViewById(R.id.group);	
		eyes = (ImageView) getActivity().findViewById(R.id.eyes);
		eyes.setOnClickListener(this);
		initFragment();
		group.setOnCheckedChangeListener(new GroupCheckChanger());
		usertype = SharedPreferencesOper.getString(getActivity(), "userType");
		registerBoradcastReceiver();
	}
	
	/** 初始化Fragment */
	private void initFragment() {
		// Children are added to this fragment's getFragmentManager() and placed in
		// R.id.framelayout.
		m_frgMager = getFragmentManager();
		m_frgTras = m_frgMager.beginTransaction();
		fragment1 = new Fragment1();
		m_frgTras.add(R.id.framelayout, fragment1);
		m_frgTras.commit();
	}
	
	/** 进行fragment页面切换 */
	private void showFragment(Fragment fragment, int checknumber) {
		m_frgTras = m_frgMager.beginTransaction();
		// Moving to a lower tab uses the right-zoom animations, moving to a higher tab uses the
		// left-zoom ones, and reselecting the current tab uses a close transition. Example: going
		// from tab 2 to tab 1, 1 < 2 picks zoom_right_in/out.
		if (checknumber < checked) {
			m_frgTras
					.setCustomAnimations(R.anim.zoom_right_in, R.anim.zoom_right_out);
		} else if (checknumber == checked) { 			// 点击相同的TAB
			m_frgTras.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		} else if (checknumber > checked) {
			m_frgTras.setCustomAnimations(R.anim.zoom_left_in, R.anim.zoom_left_out);
		}
		this.checked = checknumber;
		// Every known child is hidden before the target is shown, so only one is visible.
		// fragment2 is skipped until it has been created.
		m_frgTras.hide(fragment1);
		if(fragment2 != null){
			m_frgTras.hide(fragment2);
		}
		m_frgTras.show(fragment);
		// commitAllowingStateLoss lets the switch happen even after the activity state has been
		// saved, but the change is then not kept in that saved state.
		m_frgTras.commitAllowingStateLoss();
	}

	/** 进行radioGroup切换事件 */
	class GroupCheckChanger implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.radio1:
				showFragment(fragment1, 1);
				break;
			case R.id.radio2:
				if(fragment2 == null){
					fragment2 = new Fragment3();
					// The add is committed before showFragment starts its own transaction, so it
					// is queued ahead of the hide/show that follows.
					m_frgTras = m_frgMager.beginTransaction();
					m_frgTras.add(R.id.framelayout, fragment2);
					m_frgTras.commit(); //提交才有效
				}
				showFragment(fragment2, 2);
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.eyes:
			// The tap only announces itself; the icon changes later, when the separate
			// Fragment.eyesIsOpen_Imageview broadcast arrives in mBroadcastReceiver.
			Intent intent = new Intent("Fragment.eyesIsOpen");
			context.sendBroadcast(intent);
			break;
		}
	}

	/* 注册接收眼睛状态的广播 */
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("Fragment.eyesIsOpen_Imageview"); 
		context.registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	/* 定义接收eyes广播的广播接收器 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("Fragment.eyesIsOpen_Imageview")) {
				String type = intent.getStringExtra("isopen");
				// An isopen extra of "0" shows the open-eye image; any other value, including a
				// missing extra, shows the closed one.
				if ("0".equals(type)) {
					eyes.setImageResource(R.drawable.eye_open);
				} else {
					eyes.setImageResource(R.drawable.eye_close);
				}
			} 
		}
	};

	
	
}
