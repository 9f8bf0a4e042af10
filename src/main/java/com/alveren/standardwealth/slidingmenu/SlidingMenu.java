package com.alveren.standardwealth.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：第一个子View是菜单(在下层)，第二个是内容(在上层)；
 * 打开菜单时内容右移露出菜单，再次切换时移回
 */
public class SlidingMenu extends FrameLayout {

	private boolean isMenuShowing;

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 菜单与内容之间切换 */
	public void toggle() {
		isMenuShowing = !isMenuShowing;
		getChildAt(1).setTranslationX(isMenuShowing ? getWidth() * 0.8f : 0);
	}
}
