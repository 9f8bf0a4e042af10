/*
 * Shows a two-option popup beside an anchor view. The first option opens AddKeHuAct and the second
 * opens CustomerAuthAty; either click closes the popup.
 */
package com.alveren.standardwealth.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AddKeHuAct;
import com.alveren.standardwealth.activity.CustomerAuthAty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 管理客户的类
 * 
 */
public class PopKuHuManager1 implements OnClickListener {
	private Context c;
	private View v, view;
	private PopupWindow pop;
	private RelativeLayout rel;
	private TextView txt1, txt2;
	private List<HashMap<String, Object>> styles = new ArrayList<HashMap<String, Object>>();
	private HashMap<String, Object> map = new HashMap<String, Object>();

	public PopKuHuManager1(Context c, View v) {
		this.c = c;
		this.v = v;
		view = LayoutInflater.from(c).inflate(R.layout.pop_kehu_manage, null);
		txt1 = (TextView) view.findViewById(R.id.txt1);
		txt2 = (TextView) view.findViewById(R.id.txt2);
		// Fixed width from a dimension resource and content-wrapped height; focusable, so it takes
		// input while open.
		pop = new PopupWindow(view,
				c.getResources().getDimensionPixelSize(R.dimen.j100dp),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 咱设置popWindow的背景，不是view的
		pop.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
		txt1.setOnClickListener(this);
		txt2.setOnClickListener(this);
	}

	/**
	 * 销毁
	 */
	public void dismiss() {
		if (pop != null)
			pop.dismiss();
	}

	/**
	 * Places the popup at the anchor's screen position shifted 36 px right, over the anchor rather
	 * than below it. NO_GRAVITY makes x and y absolute, so an anchor at (100, 400) puts the
	 * popup's corner at (136, 400).
	 */
	public void showTargerDown() {
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		pop.showAtLocation(v, Gravity.NO_GRAVITY, location[0]+36, location[1]);
	}

	@Override
	public void onClick(View view) {
		if (view.equals(txt1)) {
			// No FLAG_ACTIVITY_NEW_TASK is added, so c must be an Activity context for these
			// starts.
			Intent intent = new Intent(c, AddKeHuAct.class);
			c.startActivity(intent);
		} else if (view.equals(txt2)) {
			Intent intent = new Intent(c, CustomerAuthAty.class);
			c.startActivity(intent);
		}
		// Runs for any click, closing the popup after the activity starts.
		pop.dismiss();
	}
}
