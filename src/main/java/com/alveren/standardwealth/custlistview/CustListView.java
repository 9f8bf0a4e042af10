package com.alveren.standardwealth.custlistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 只有下拉刷新的XListView，调用者通过state读写刷新状态：2 正在刷新，3 完成。
 */
public class CustListView extends XListView {

	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	public int state = DONE;

	public CustListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setIsHideHead(false);
	}

	/**
	 * 按state显示头部：正在刷新时显示，完成时收起
	 */
	@Override
	public void changeHeaderViewByState() {
		if (state == REFRESHING) {
			super.changeHeaderViewByState();
		} else {
			onLoadFinish();
		}
	}

	public void setonRefreshListener(final OnRefreshListener refreshListener) {
		setXListViewListener(new IXListViewListener() {
			@Override
			public void onRefresh() {
				state = REFRESHING;
				refreshListener.onRefresh();
			}

			@Override
			public void onLoadMore() {
			}
		});
	}

	public void onRefreshComplete() {
		state = DONE;
		changeHeaderViewByState();
	}

	public interface OnRefreshListener {
		public void onRefresh();
	}
}
