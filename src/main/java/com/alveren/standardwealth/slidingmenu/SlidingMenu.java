package com.alveren.standardwealth.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：第一个子View是菜单(在下层)，第二个是内容(在上层)；
 * 打开菜单时内容右移露出菜单，再次切换时移回；向右滑打开菜单，向左滑收起
 */
public class SlidingMenu extends FrameLayout {

	private boolean isMenuShowing;

	/** 本次触摸是横向滑动：由菜单接管，子View收到取消 */
	private boolean isDragging;

	private final GestureDetector gestureDetector = new GestureDetector(getContext(),
			new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onDown(MotionEvent e) {
					isDragging = false;
					return true;
				}

				@Override
				public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
					isDragging |= Math.abs(distanceX) > Math.abs(distanceY);
					return isDragging;
				}

				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
					if (isDragging && velocityX > 0 != isMenuShowing)
						toggle();
					return true;
				}
			});

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 菜单与内容之间切换 */
	public void toggle() {
		isMenuShowing = !isMenuShowing;
		slide();
	}

	private void slide() {
		getChildAt(1).setTranslationX(isMenuShowing ? getWidth() * 0.8f : 0);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		slide();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		gestureDetector.onTouchEvent(ev);
		return isDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		gestureDetector.onTouchEvent(ev);
		return true;
	}
}
