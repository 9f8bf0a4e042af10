package com.alveren.standardwealth.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 正德(ZX)赠险的选择弹窗
 */
public class PopWindowUtils {

	private static PopupWindow popWin3;

	/**
	 * 在 anchor 下方列出可领取的险种编号(与 ZX_ZhengDeInfoAty 查询领取情况时的编号相同)；
	 * 点选后关闭弹窗并发出 "ZX_ZhengDeInfoAty.PopWin.sure" 广播，"index" 为所选编号
	 */
	public static void showPopWindow(final Activity activity, View anchor) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		for (final String code : new String[] { "408", "403", "404" }) {
			Button button = new Button(activity);
			button.setText(code);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissPopWin3();
					Intent intent = new Intent("ZX_ZhengDeInfoAty.PopWin.sure");
					intent.putExtra("index", code);
					activity.sendBroadcast(intent);
				}
			});
			layout.addView(button);
		}
		popWin3 = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popWin3.setBackgroundDrawable(new BitmapDrawable(activity.getResources()));
		popWin3.showAsDropDown(anchor);
	}

	/**
	 * 关闭正在显示的弹窗
	 */
	public static void dismissPopWin3() {
		if (popWin3 != null) {
			popWin3.dismiss();
			popWin3 = null;
		}
	}
}
