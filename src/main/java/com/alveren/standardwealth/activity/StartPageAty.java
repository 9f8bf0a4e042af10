/*
 * Shows a swipeable start guide of four pages, built up front by createView from one item layout,
 * each page with its own background. MyAdapter hands out those same view objects, and when a page
 * is added it checks the indicator dot matching that page's position. The button on the last page
 * records that the guide has been seen and moves on to MainNewActivity.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.SysAppLication;

import java.util.ArrayList;

public class StartPageAty extends Activity implements View.OnClickListener {
    RadioGroup rg_start;
    private ArrayList<View> viewList;
    private ViewPager startPager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SysAppLication.getInstance().addActivity(this, "StartPageAty");
        setContentView(R.layout.activity_start_page_acy); 

        initView();

        
    }

	private void initView() {
		startPager = (ViewPager) findViewById(R.id.viewPager);
		createView();
		startPager.setAdapter(new MyAdapter());
	}

	private void createView() {
		viewList = new ArrayList<View>();
		for (int i = 0; i < 4; i++) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.startpager_item, null, false);
			// rg_start is overwritten on each pass and ends as the last page's group; since every
			// page comes from the same layout, its child ids also find the matching dot in any
			// other page.
			rg_start = (RadioGroup) view.findViewById(R.id.rg_start);
			if (i == 0) {
				view.setBackgroundResource(R.drawable.startpage_1);
			} else if (i == 1) {
				view.setBackgroundResource(R.drawable.startpage_2);
			} else if (i == 2) {
				view.setBackgroundResource(R.drawable.startpage_3);
			} else {
				// Only the last page shows the start button and listens for its click.
				view.setBackgroundResource(R.drawable.startpage_4);
				Button butStart_exper = (Button) view
						.findViewById(R.id.butStart_exper);
				butStart_exper.setVisibility(View.VISIBLE);
				butStart_exper.setOnClickListener(this);
			}
			viewList.add(view);
		}
	}

	class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return viewList.size();
		}

		
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself, so comparing by identity matches each
			// page to its key.
			return arg0 == arg1;
		}

		
		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
		}

		
		@Override
		public Object instantiateItem(View arg0, int arg1) {
			
			// The page view is added to the pager and its dot for this position is checked, e.g.
			// page 2 checks the third dot; any failure is caught and the page is still returned.
			try {
				((ViewPager) arg0).addView(viewList.get(arg1 % viewList.size()), 0);

				// 选中当前页中与页码对应的指示点
				RadioButton rbtn = (RadioButton) viewList.get(arg1)
						.findViewById(
								rg_start.getChildAt(arg1).getId());
				rbtn.setChecked(true);
			} catch (Exception e) {
			}
			return viewList.get(arg1 % viewList.size());

		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		
		@Override
		public void finishUpdate(View arg0) {			
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.butStart_exper:
			// Stores "experience" as "1" before leaving, then finishes so Back does not return to
			// the guide.
			SharedPreferencesOper.setString(this,
					"experience", "1");
			ActivityUtils.to(this, MainNewActivity.class);

			finish();
			break;

		default:
			break;
		}
	}
}
