package com.alveren.standardwealth.custlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 月历：第一行是星期，下面6行×7列是日期(含上月末、下月初)。
 * curDate是当前显示月份中的一天，selectDay是点中日期的"几号"(不补0)，
 * setData给出有账单的日子(键为几号)，在这些日子下面画一个点。
 */
public class CalendarView extends View {

	private static final String[] weekText = { "日", "一", "二", "三", "四", "五", "六" };
	public Date curDate; // 当前显示的月份
	public String selectDay;
	private Date downDate; // 点中的日期
	private Date selectedStartDate, selectedEndDate;
	private boolean isSelectMore;
	private Date[] dates = new Date[42];
	private Map<String, String> data = new HashMap<String, String>();
	private OnItemClickListener onItemClickListener;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCalendarData(new Date());
	}

	public void setSelectMore(boolean isSelectMore) {
		this.isSelectMore = isSelectMore;
	}

	public boolean isSelectMore() {
		return isSelectMore;
	}

	/** 显示该日期所在的月份，并选中该日期 */
	public void setCalendarData(Date date) {
		curDate = date;
		downDate = date;
		selectDay = String.valueOf(get(date, Calendar.DAY_OF_MONTH));
		invalidate();
	}

	/** 有账单的日子，键为几号 */
	public void setData(Map<String, String> data) {
		this.data = data;
		invalidate();
	}

	/** 形如"2015-3" */
	public String getYearAndmonth() {
		return get(curDate, Calendar.YEAR) + "-" + (get(curDate, Calendar.MONTH) + 1);
	}

	public String clickLeftMonth() {
		return addMonth(-1);
	}

	public String clickRightMonth() {
		return addMonth(1);
	}

	private String addMonth(int amount) {
		Calendar c = Calendar.getInstance();
		c.setTime(curDate);
		c.add(Calendar.MONTH, amount);
		curDate = c.getTime();
		invalidate();
		return getYearAndmonth();
	}

	private int get(Date date, int field) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(field);
	}

	/** 算出42个格子的日期：从本月1号所在那一周的星期日开始 */
	private void calculateDate() {
		Calendar c = Calendar.getInstance();
		c.setTime(curDate);
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_WEEK));
		for (int i = 0; i < dates.length; i++) {
			dates[i] = c.getTime();
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	private boolean isSameDay(Date d1, Date d2) {
		return d1 != null && d2 != null && get(d1, Calendar.YEAR) == get(d2, Calendar.YEAR)
				&& get(d1, Calendar.DAY_OF_YEAR) == get(d2, Calendar.DAY_OF_YEAR);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		calculateDate();
		float cellW = getWidth() / 7f, cellH = getHeight() / 7f;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(cellH * 0.4f);
		paint.setColor(Color.rgb(153, 153, 153));
		for (int i = 0; i < 7; i++) {
			canvas.drawText(weekText[i], cellW * (i + 0.5f), cellH * 0.65f, paint);
		}
		int month = get(curDate, Calendar.MONTH);
		for (int i = 0; i < dates.length; i++) {
			float cx = cellW * (i % 7 + 0.5f), cy = cellH * (i / 7 + 1.5f);
			boolean thisMonth = get(dates[i], Calendar.MONTH) == month;
			String day = String.valueOf(get(dates[i], Calendar.DAY_OF_MONTH));
			if (isSameDay(dates[i], downDate)) {
				paint.setColor(Color.rgb(255, 99, 0));
				canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, paint);
				paint.setColor(Color.WHITE);
			} else {
				paint.setColor(thisMonth ? Color.rgb(51, 51, 51) : Color.rgb(204, 204, 204));
			}
			canvas.drawText(day, cx, cy + cellH * 0.15f, paint);
			if (thisMonth && data.containsKey(day)) {
				paint.setColor(Color.rgb(255, 99, 0));
				canvas.drawCircle(cx, cy + cellH * 0.32f, cellH * 0.05f, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int col = (int) (event.getX() / (getWidth() / 7f));
			int row = (int) (event.getY() / (getHeight() / 7f)) - 1;
			if (row >= 0 && row < 6 && col >= 0 && col < 7) {
				calculateDate();
				downDate = dates[row * 7 + col];
				selectDay = String.valueOf(get(downDate, Calendar.DAY_OF_MONTH));
				// 多选时第一次点为开始日期，第二次点为结束日期
				if (isSelectMore && selectedStartDate != null && selectedEndDate == null) {
					if (downDate.before(selectedStartDate)) {
						selectedEndDate = selectedStartDate;
						selectedStartDate = downDate;
					} else {
						selectedEndDate = downDate;
					}
				} else {
					selectedStartDate = downDate;
					selectedEndDate = isSelectMore ? null : downDate;
				}
				invalidate();
				if (onItemClickListener != null && selectedEndDate != null) {
					onItemClickListener.OnItemClick(selectedStartDate, selectedEndDate, downDate);
				}
			}
		}
		return true;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void OnItemClick(Date selectedStartDate, Date selectedEndDate, Date downDate);
	}
}
