package com.alveren.standardwealth.custlistview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 显示大图的ViewPager：当前图片放大时把触摸留给图片拖动，不翻页
 */
public class ImageShowViewPager extends ViewPager {

	public TouchImageView mCurrentView; // 由adapter的setPrimaryItem设置

	public ImageShowViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mCurrentView != null && mCurrentView.saveScale > 1f) {
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
