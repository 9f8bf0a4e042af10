package com.alveren.standardwealth.tools;

import android.content.Context;
import android.util.AttributeSet;

import com.alveren.standardwealth.common.FixListView;

/**
 * 同FixListView：按全部条目撑开的ListView
 */
public class MyListView extends FixListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
