/*
 * Shows two reward fragments in one frame and switches between them from a radio group. The first
 * is placed in the frame when the screen is built. The second is created and added only the first
 * time its button is checked, and after that showFragment hides both and shows the chosen one. The
 * checked field holds the last tab index, and comparing the new index with it picks the animation
 * direction.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.fragment.YongjinMingxiFragment;
import com.alveren.standardwealth.fragment.YongjingDanFragment;

/**
 * 佣金
 */
public class YongjinAty  extends CenterBaseActivity{
	private YongjingDanFragment fragment1;
	private YongjinMingxiFragment fragment2;
	private FragmentManager m_frgMager;
	private FragmentTransaction m_frgTras;
	private RadioGroup group;
	private Context context;
	/**
	 * Index of the last tab shown, 1 or 2. It starts at 0, so the first switch counts as a move to
	 * a higher index.
	 */
	private int checked = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void initBody() {
		// The layout is inflated before initView so the radio group can be found.
		context=this;
		Utility.setTitle(this, "我的奖励");
		inflateLaout(this, R.layout.yongjin_aty, "YongjinAty");
		initView();
	}
	private void initView() {
		group = (RadioGroup) findViewById(R.id.group);
		initFragment();
		group.setOnCheckedChangeListener(new GroupCheckChanger());
	}
	private void initFragment() {
		m_frgMager = getSupportFragmentManager();
		m_frgTras = m_frgMager.beginTransaction();
		fragment1 = new YongjingDanFragment();
		// replace puts only fragment1 in the frame at start.
		m_frgTras.replace(R.id.framelayout, fragment1);
		m_frgTras.commit();
	}
	
	private void showFragment(Fragment fragment,int checknumber){
		m_frgTras = m_frgMager.beginTransaction();
			// A lower index uses the right-zoom animation pair and a higher index the left-zoom
			// pair. Reselecting the same index uses the raw transition value 8194.
			if(checknumber < checked){
				m_frgTras.setCustomAnimations(R.anim.zoom_right_in, R.anim.zoom_right_out);
			}else if (checknumber == checked) {
				m_frgTras.setTransition(8194);
			}
			else if(checknumber > checked){
				m_frgTras.setCustomAnimations(R.anim.zoom_left_in, R.anim.zoom_left_out);
			}
			
		checked = checknumber;
		// Both fragments are hidden before the target is shown, so only the chosen one stays
		// visible.
		m_frgTras.hide(fragment1);
		if (fragment2 != null) {
			m_frgTras.hide(fragment2);
		}
		m_frgTras.show(fragment);
		m_frgTras.commitAllowingStateLoss();
	}
	class GroupCheckChanger implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.radio1:
				showFragment(fragment1, 1);
				break;
			case R.id.radio2:
				// The add transaction is committed before showFragment begins its own, so
				// fragment2 is already in the frame when it is hidden or shown.
				if (fragment2 == null) {
					fragment2 = new YongjinMingxiFragment();
					m_frgTras = m_frgMager.beginTransaction();
					m_frgTras.add(R.id.framelayout, fragment2);
					m_frgTras.commit();
				}
				showFragment(fragment2, 2);
				break;
			default:
				break;

			}
		}
	}
}
