/*
 * Turns the first LinearLayout child of this HorizontalScrollView into a strip of tappable
 * ImageViews, and auto-rotates the strip when it holds more than AUTOSCROLLNUM children. After
 * inflation, handler2 polls until children exist, wires tap listeners from each view's tag, and
 * calls init for long strips. init starts an executor whose changeTask posts ticks to handler,
 * which slides the strip and moves one child to the end. Touches stop and restart the executor,
 * and detaching stops it for good.
 */
package com.alveren.standardwealth.custlistview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.alveren.standardwealth.activity.VideoViewActivity;
import com.alveren.standardwealth.activity.ZoomImageViewAty;
import com.alveren.standardwealth.bean.Att1;
import com.alveren.standardwealth.bean.FixArrayList;
import com.alveren.standardwealth.bean.ImgBean;
import com.alveren.standardwealth.common.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FixHorizontalScrollView extends HorizontalScrollView {

	/**
	 * Children in their original order, filled once by handler2; handler picks from it modulo its
	 * size.
	 */
	private List<ImageView> views2 = new ArrayList<ImageView>();
	private LinearLayout layout;
	private ScheduledExecutorService scheduledExecutorService;
	private Context context;
	private final int AUTOSCROLLNUM = 3; // 自动滚动的imageview个数
	private int index = 0;
	/**
	 * Stays zero until handler2 reads the layout, so every AUTOSCROLLNUM check elsewhere is false
	 * until then.
	 */
	private int childCount;
	private OverScroller scroller;
	/**
	 * Written on the UI thread and read by changeTask on the executor thread.
	 */
	private boolean isDetachedFromWindow;
	private Att1 att;   //点击图片跳转时用

	public FixHorizontalScrollView(Context context) {
		super(context);
		this.context = context;
		scroller = new OverScroller(context);
	}

	public FixHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		scroller = new OverScroller(context);
	}

	public FixHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		scroller = new OverScroller(context);
	}

	private void smoothBy(int dx) {
		// Animates from x 0 by dx over duration ms; invalidate makes computeScroll run.
		scroller.startScroll(0, 0, dx, 0, duration);
		invalidate();
	}

	private int duration = 1500;

	@Override
	public void computeScroll() {
		// While the scroller is active, each frame applies its position and asks for another draw.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			invalidate();
		}
		super.computeScroll();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		layout = (LinearLayout) getChildAt(0);
		childCount = layout.getChildCount();

		// Forcing zero means one message always goes to handler2, so children are read later
		// rather than during inflation.
		childCount = 0;
		if (childCount == 0) {
			handler2.obtainMessage().sendToTarget();
		}
	}

	/**
	 * With no children yet, the else branch reposts this handler, so it retries on every pass
	 * until children appear or detach clears the queue.
	 */
	private Handler handler2 = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			layout = (LinearLayout) getChildAt(0);
			childCount = layout.getChildCount();
			if (childCount > AUTOSCROLLNUM) {
				if (childCount > 0) {
					for (int i = 0; i < childCount; i++) {
						final ImageView view = (ImageView) layout.getChildAt(i);
						view.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// An "image" tag sends every image path from att plus the tag text
								// before its first 'i' as the index, e.g. "2image" gives "2".
								// Nothing happens while att is null.
								if (view.getTag().toString().contains("image")) {
									if (att != null) {
										FixArrayList urls = new FixArrayList();
										for(int i = 0 ;i < att.getImgs().size();i++) {
											urls.add(((ImgBean) att.getImgs().get(i)).getImgpath());
										}
										if(urls != null && urls.size() > 0) {
											Intent intent = new Intent(context, ZoomImageViewAty.class);
											intent.putStringArrayListExtra("urls", urls);
											String tag = view.getTag().toString();
											intent.putExtra("index", tag.substring(0,tag.indexOf("i")));
											context.startActivity(intent);
										}
									}
								}else if(view.getTag().toString().contains("vedio")){
									// A "vedio" tag drops its last five characters to get the url,
									// e.g. "a.mp4vedio" gives "a.mp4".
									Intent intent = new Intent(context,VideoViewActivity.class);
									intent.putExtra("url", view.getTag().toString().substring(0,view.getTag().toString().length() - 5));
									context.startActivity(intent);
								}
							}
						});
						views2.add(view);
					}

					init();
				}
			} else if (childCount <= AUTOSCROLLNUM && childCount > 0) {
				// Short strips get the same tap handling but no auto-scroll.
				for (int i = 0; i < childCount; i++) {
					final ImageView view = (ImageView) layout.getChildAt(i);
					view.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (view.getTag().toString().contains("image")) {
								if (att != null) {
									FixArrayList urls = new FixArrayList();
									for(int i = 0 ;i < att.getImgs().size();i++) {
										urls.add(((ImgBean) att.getImgs().get(i)).getImgpath());
									}
									if(urls != null && urls.size() > 0) {
										Intent intent = new Intent(context, ZoomImageViewAty.class);
										intent.putStringArrayListExtra("urls", urls);
										String tag = view.getTag().toString();
										intent.putExtra("index", tag.substring(0,tag.indexOf("i")));
										context.startActivity(intent);
									}
								}
							}else if(view.getTag().toString().contains("vedio")){
								Intent intent = new Intent(context,VideoViewActivity.class);
								intent.putExtra("url", view.getTag().toString().substring(0,view.getTag().toString().length() - 5));
								context.startActivity(intent);
							}
						}
					});
					views2.add(view);
				}
			} else {
				handler2.obtainMessage().sendToTarget();
			}
		}
	};

	private void init() {
		// Each call builds a new single-thread executor; the first tick comes after 5 s, then
		// every 3 s.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		//从第5秒开始每3秒执行一次changeTask
		scheduledExecutorService.scheduleAtFixedRate(new changeTask(), 5, 3,
				TimeUnit.SECONDS);
	}

	private class changeTask implements Runnable {
		public void run() {
			// The view is only touched through handler; once detached, the next tick shuts the
			// executor down.
			synchronized (this) {
				if (!isDetachedFromWindow) {
					handler.obtainMessage().sendToTarget();
				} else {
					scheduledExecutorService.shutdown();
				}
			}
		}
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (childCount > AUTOSCROLLNUM) {
				int screenWidthPX = Utility.getScreenPoint2(context).x;
				int padding = Utility.dp2pxWidthContext(context, 40);
				// Slot width: screen x minus the 40 padding, split three ways.
				int imageLayoutWidth = (screenWidthPX - padding)/AUTOSCROLLNUM;
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageLayoutWidth, LinearLayout.LayoutParams.MATCH_PARENT);

				int scrollDx = getScrollDx(context);
				smoothBy(scrollDx);

				// With 5 views, ticks move children 0, 1, 2, 3, 4, 0…, so the strip cycles through
				// its original order.
				layout.removeView(views2.get(index % views2.size()));
				layout.addView(views2.get(index % views2.size()), lp);
				index++;
				scrollTo(0, 0);
			}
		}
	};

	private int getScrollDx(Context context) {
		int screenWidthPX = Utility.getScreenPoint2(context).x;
		int padding = Utility.dp2pxWidthContext(context, 20);
		// E.g. screen x 1080 and padding 60 give (1080 − 120) / 3 = 320.
		return (screenWidthPX - padding*2)/AUTOSCROLLNUM;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		// Lifting the finger restarts auto-scroll; any other action stops the current executor.
		case MotionEvent.ACTION_UP:
			if (childCount > AUTOSCROLLNUM) {
				init();
			}
			break;
		default:
			if(childCount > AUTOSCROLLNUM) {
				scheduledExecutorService.shutdown();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Shut down only here, because init runs only for long strips and the executor exists only
		// then.
		if (childCount > AUTOSCROLLNUM) {
			scheduledExecutorService.shutdown();
		}
		isDetachedFromWindow = true;
		// Clears queued polls and ticks so neither handler touches the layout after detach.
		handler2.removeCallbacksAndMessages(null);
		handler.removeCallbacksAndMessages(null);
	}
	
	/**
	 * Image taps need this set; without it they do nothing.
	 */
	public void setAttr(Att1 att) {
		this.att = att;
	}

}
