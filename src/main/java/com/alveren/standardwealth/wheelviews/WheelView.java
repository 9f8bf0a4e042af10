package com.alveren.standardwealth.wheelviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：显示VISIBLE_ITEMS个条目，中间一项为当前项，上下拖动换项，松手时对齐到最近的条目
 */
public class WheelView extends View {

	/** 可见条目数 */
	private static final int VISIBLE_ITEMS = 5;
	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private boolean isCyclic = false;
	private int itemHeight;
	private int scrollingOffset; // 拖动未满一项的偏移(像素)
	private float lastTouchedY;
	// 条目画在这个布局里，再整体画到画布上
	private LinearLayout itemsLayout;
	private Paint linePaint = new Paint();
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context) {
		super(context);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		requestLayout();
		invalidate();
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = viewAdapter.getItemsCount();
		if (isCyclic && count > 0) {
			index = (index % count + count) % count;
		} else {
			index = Math.max(0, Math.min(index, count - 1));
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
		}
		invalidate();
	}

	/** 把当前项上下各VISIBLE_ITEMS/2+1个条目放进itemsLayout，并按宽度量好 */
	private void buildItems(int width) {
		View[] old = new View[itemsLayout.getChildCount()];
		for (int i = 0; i < old.length; i++) {
			old[i] = itemsLayout.getChildAt(i);
		}
		itemsLayout.removeAllViews();
		int half = VISIBLE_ITEMS / 2 + 1;
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		for (int i = -half; i <= half; i++) {
			View convertView = i + half < old.length ? old[i + half] : null;
			int index = currentItem + i;
			if (isCyclic && count > 0) {
				index = (index % count + count) % count;
			}
			View item;
			if (count > 0 && index >= 0 && index < count) {
				item = viewAdapter.getItem(index, convertView, itemsLayout);
			} else if (viewAdapter != null) {
				item = viewAdapter.getEmptyItem(convertView, itemsLayout);
			} else {
				return;
			}
			itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
		itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		buildItems(width);
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec
				.getSize(heightMeasureSpec) : itemHeight * VISIBLE_ITEMS;
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		buildItems(getWidth());
		if (itemHeight == 0) {
			return;
		}
		int top = (getHeight() - itemHeight) / 2;
		canvas.save();
		// 第一个子条目在当前项上面VISIBLE_ITEMS/2+1项处
		canvas.translate(0, top - (VISIBLE_ITEMS / 2 + 1) * itemHeight + scrollingOffset);
		itemsLayout.draw(canvas);
		canvas.restore();
		// 中间当前项的上下两条线
		linePaint.setColor(Color.rgb(204, 204, 204));
		canvas.drawLine(0, top, getWidth(), top, linePaint);
		canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (viewAdapter == null || itemHeight == 0) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchedY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			scrollingOffset += (int) (event.getY() - lastTouchedY);
			lastTouchedY = event.getY();
			doScroll(scrollingOffset / itemHeight);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 松手时对齐到最近的条目
			doScroll(Math.round((float) scrollingOffset / itemHeight));
			scrollingOffset = 0;
			invalidate();
			break;
		}
		return true;
	}

	/** 向下拖动steps项即当前项往前移steps项 */
	private void doScroll(int steps) {
		int count = viewAdapter.getItemsCount();
		int newItem = currentItem - steps;
		if (!isCyclic) {
			newItem = Math.max(0, Math.min(newItem, count - 1));
		}
		int moved = currentItem - newItem;
		scrollingOffset -= moved * itemHeight;
		if (!isCyclic && ((newItem == 0 && scrollingOffset > 0) || (newItem == count - 1 && scrollingOffset < 0))) {
			scrollingOffset = 0; // 到头了
		}
		setCurrentItem(newItem);
	}
}
