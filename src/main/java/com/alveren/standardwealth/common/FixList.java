package com.alveren.standardwealth.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同FixListView：按全部条目撑开的ListView
 */
public class FixList extends FixListView {

	public FixList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
