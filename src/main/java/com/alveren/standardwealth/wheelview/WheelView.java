package com.alveren.standardwealth.wheelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与wheelviews包的滚轮相同(条目由WheelViewAdapter给出)
 */
public class WheelView extends com.alveren.standardwealth.wheelviews.WheelView {

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
