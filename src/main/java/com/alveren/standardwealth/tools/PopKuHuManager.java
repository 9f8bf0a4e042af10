/*
 * Shows a three-option filter popup under an anchor view. Clicking an option marks only that
 * option as selected and writes its label into textShow. It then broadcasts an intent with action
 * "PopKuHuManager" whose "param" extra names the choice, and closes the popup.
 */
package com.alveren.standardwealth.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 管理客户的类
 * 
 */
public class PopKuHuManager implements OnClickListener {
	private Context c;
	private View v,view;
	private PopupWindow pop;
	private RelativeLayout rel;
	private TextView txt1, txt2, txt3,textShow;
	private List<HashMap<String, Object>> styles = new ArrayList<HashMap<String, Object>>();
	private HashMap<String, Object> map = new HashMap<String, Object>();

	/**
	 * Width comes from a dimension resource and height wraps the content; the true flag makes the
	 * popup focusable.
	 */
	public PopKuHuManager(Context c, View v,TextView txt) {
		this.c = c;
		this.v = v;
		this.textShow = txt;
		view = LayoutInflater.from(c).inflate(R.layout.pop_kuhu, null);

		txt1 = (TextView) view.findViewById(R.id.text1);
		txt2 = (TextView) view.findViewById(R.id.text2);
		txt3 = (TextView) view.findViewById(R.id.text3);

		pop = new PopupWindow(view,
				c.getResources().getDimensionPixelSize(R.dimen.j100dp),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		// 咱设置popWindow的背景，不是view的
		pop.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
		// The first option shows as selected before any click.
		txt1.setSelected(true);
		txt1.setOnClickListener(this);
		txt2.setOnClickListener(this);
		txt3.setOnClickListener(this);
	}

	/**
	 * 销毁
	 */
	public void dismiss() {
		if (pop != null)
			pop.dismiss();
	}

	/**
	 * Drops the popup below v, aligned to its left edge.
	 */
	public void showTargerDown() {
		pop.showAsDropDown(v);
	}

	@Override
	public void onClick(View view) {
		Intent in = new Intent();
		in.setAction("PopKuHuManager");
		if (view.equals(txt1)) {
			txt1.setSelected(true);
			txt2.setSelected(false);
			txt3.setSelected(false);
			// The options send "", "1" and "0" respectively as the param extra.
			in.putExtra("param", "");
			textShow.setText("全   部");
			
		} else if (view.equals(txt2)) {
			txt1.setSelected(false);
			txt2.setSelected(true);
			txt3.setSelected(false);
			in.putExtra("param", "1");
			textShow.setText("已注册");
		} else if (view.equals(txt3)) {
			txt1.setSelected(false);
			txt2.setSelected(false);
			txt3.setSelected(true);
			in.putExtra("param", "0");
			textShow.setText("未注册");
		}
		// The broadcast goes out on every click, and the popup closes after it.
		c.sendBroadcast(in);
		pop.dismiss();
	}
}
