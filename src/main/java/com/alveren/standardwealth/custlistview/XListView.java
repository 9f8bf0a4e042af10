package com.alveren.standardwealth.custlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的ListView。
 * 头部(下拉刷新)是第一个header，所以条目点击的position比数据下标大1。
 * 尾部(查看更多)在setPullLoadEnable(true)时显示，点击或滑到底部时加载更多。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	private static final float OFFSET_RADIO = 1.8f; // 下拉阻力
	private IXListViewListener mListViewListener;
	private OnScrollListener mScrollListener; // 调用者自己的滚动监听
	private TextView mHeaderText, mFooterText;
	private int mHeaderReadyHeight; // 超过这个高度松开即刷新
	private boolean mEnablePullRefresh = true;
	private boolean mEnablePullLoad;
	private boolean mIsHideHead;
	private boolean mPullRefreshing;
	private boolean mPullLoading;
	private float mLastY = -1;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		super.setOnScrollListener(this);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		mHeaderReadyHeight = padding * 6;

		LinearLayout header = new LinearLayout(context);
		mHeaderText = new TextView(context);
		mHeaderText.setGravity(Gravity.CENTER);
		header.addView(mHeaderText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header, null, false);

		LinearLayout footer = new LinearLayout(context);
		mFooterText = new TextView(context);
		mFooterText.setGravity(Gravity.CENTER);
		mFooterText.setPadding(0, padding, 0, padding);
		mFooterText.setText("查看更多");
		mFooterText.setVisibility(View.GONE);
		mFooterText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		footer.addView(mFooterText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		addFooterView(footer, null, false);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/**
	 * true时changeHeaderViewByState只进入刷新状态，不显示头部
	 */
	public void setIsHideHead(boolean isHideHead) {
		mIsHideHead = isHideHead;
	}

	/**
	 * 进入刷新状态(调用者随后自己去取数据，取完调用onLoadFinish)
	 */
	public void changeHeaderViewByState() {
		mPullRefreshing = true;
		if (!mIsHideHead) {
			mHeaderText.setText("正在刷新...");
			setHeaderHeight(mHeaderReadyHeight);
		}
	}

	/**
	 * 刷新或加载更多完成，头部收起，尾部复原
	 */
	public void onLoadFinish() {
		mPullRefreshing = false;
		mPullLoading = false;
		setHeaderHeight(0);
		mFooterText.setText("查看更多");
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderText.getLayoutParams();
		lp.height = height < 0 ? 0 : height;
		mHeaderText.setLayoutParams(lp);
	}

	private void startLoadMore() {
		if (mEnablePullLoad && !mPullLoading && !mPullRefreshing && mListViewListener != null) {
			mPullLoading = true;
			mFooterText.setText("正在加载...");
			mListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			int height = mHeaderText.getLayoutParams().height;
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (height > 0 || deltaY > 0)) {
				height += (int) (deltaY / OFFSET_RADIO);
				mHeaderText.setText(height > mHeaderReadyHeight ? "松开刷新数据" : "下拉刷新");
				setHeaderHeight(height);
				setSelection(0);
			}
			break;
		default:
			mLastY = -1;
			if (!mPullRefreshing && mHeaderText.getLayoutParams().height > 0) {
				if (mEnablePullRefresh && mHeaderText.getLayoutParams().height > mHeaderReadyHeight
						&& mListViewListener != null) {
					mPullRefreshing = true;
					mHeaderText.setText("正在刷新...");
					setHeaderHeight(mHeaderReadyHeight);
					mListViewListener.onRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滑到底部停下时加载更多
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	/**
	 * 下拉刷新和加载更多的回调
	 */
	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}
}
