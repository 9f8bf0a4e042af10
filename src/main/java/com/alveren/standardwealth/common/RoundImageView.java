package com.alveren.standardwealth.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同CircleImageView：圆形显示的图片
 */
public class RoundImageView extends CircleImageView {

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
