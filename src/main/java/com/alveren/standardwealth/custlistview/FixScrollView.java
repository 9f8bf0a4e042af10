package com.alveren.standardwealth.custlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时把纵向滚动距离告诉监听者(页面据此显示底部按钮等)
 */
public class FixScrollView extends ScrollView {

	private showScrollY mShowScrollY;

	public FixScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollY(showScrollY l) {
		mShowScrollY = l;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mShowScrollY != null) {
			mShowScrollY.getScrollY(t);
		}
	}

	public interface showScrollY {
		void getScrollY(int scrollY);
	}
}
