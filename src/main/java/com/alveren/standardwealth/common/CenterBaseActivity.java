/*
 * Gives each subclass screen a shared frame layout with a title bar, and sends both the title
 * bar's back action and the hardware back key to back(). onCreate sets the frame, wires the title
 * bar and then calls init, which calls initBody. A subclass places its own layout by calling
 * inflateLaout, which registers the activity with SysAppLication under a name. back() removes that
 * same name, so calling back() before inflateLaout passes a null name.
 */
package com.alveren.standardwealth.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alveren.standardwealth.R;

public abstract class CenterBaseActivity extends BaseActivity {

	private Activity activity;
	// 页面布局的基本视图
	protected View baseLayout;

	private String nameAty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_base);		

		activity = this;
		mActivity = this;
		// getParent() is non-null only when this activity is embedded inside another activity.
		mParentActivity = getParent();

		Utility.setTitlebarEvent(mActivity, new IOnClick() {

			public void ihome() {
			}

			public void iback() {
				back();
			}

		});
		// Runs after setContentView and title bar wiring, so subclass hooks can find views in the
		// frame layout.
		init();
	}

	@Override
	protected void init() {
		initBody();
	}

	protected View inflateLaout(Activity mactivity, int layoutId, String nameAty) {

		activity = mactivity;
		this.nameAty = nameAty;
		SysAppLication.getInstance().addActivity(mactivity, nameAty);
		LinearLayout layoutBody = (LinearLayout) findViewById(R.id.layout_body);
		// Clearing the body first makes repeated calls replace the screen content instead of
		// stacking layouts.
		layoutBody.removeAllViews();
		
		View view = LayoutInflater.from(mActivity).inflate(layoutId, null);
		
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		
		layoutBody.addView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		return view;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean flag = true;
		// Only the first back event is handled here and reported as consumed; repeats from a held
		// key fall through to the superclass, as do all other keys.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			back();
		} else {

			flag = super.onKeyDown(keyCode, event);
		}

		return flag;
	}
	

	@Override
	protected void back() {
		SysAppLication.getInstance().removeactivity(nameAty);
	}

}
