package com.alveren.standardwealth.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 用assets里的iconfont字体显示图标(文字是iconfont的字符，如R.string.iconfont_xe67c)
 */
public class IconFontTextView extends TextView {

	public IconFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf"));
	}
}
