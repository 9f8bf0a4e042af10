package com.alveren.standardwealth.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.wheelviews.ArrayWheelAdapter;
import com.alveren.standardwealth.wheelviews.OnWheelChangedListener;

import java.util.Calendar;

/**
 * 用年、月、日三个滚轮选日期的对话框，初始为今天；通过Builder创建，确定后由getSetCalendar取选中的日期
 */
public class DatePickWheelDialog extends Dialog {

	private static final int START_YEAR = 1900;
	private WheelView yearWheel, monthWheel, dayWheel;

	private DatePickWheelDialog(Context context) {
		super(context);
	}

	/** 选中的日期 */
	public Calendar getSetCalendar() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(START_YEAR + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1);
		return c;
	}

	/** 按当前年月换成该月的天数 */
	private void updateDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(START_YEAR + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
		int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		int day = Math.min(dayWheel.getCurrentItem(), max - 1);
		dayWheel.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), numbers(1, max, "日")));
		dayWheel.setCurrentItem(day);
	}

	private static String[] numbers(int from, int to, String unit) {
		String[] items = new String[to - from + 1];
		for (int i = 0; i < items.length; i++) {
			items[i] = (from + i) + unit;
		}
		return items;
	}

	public static class Builder {
		private Context context;
		private String title, positiveText, negativeText;
		private View.OnClickListener positiveListener, negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setPositiveButton(String text, View.OnClickListener listener) {
			positiveText = text;
			positiveListener = listener;
			return this;
		}

		/** listener为null时点击只关闭对话框 */
		public Builder setNegativeButton(String text, View.OnClickListener listener) {
			negativeText = text;
			negativeListener = listener;
			return this;
		}

		public DatePickWheelDialog create() {
			final DatePickWheelDialog dialog = new DatePickWheelDialog(context);
			LinearLayout root = new LinearLayout(context);
			root.setOrientation(LinearLayout.VERTICAL);
			root.setBackgroundColor(Color.WHITE);

			TextView titleView = new TextView(context);
			titleView.setText(title);
			titleView.setGravity(Gravity.CENTER);
			titleView.setPadding(0, 20, 0, 20);
			root.addView(titleView);

			Calendar now = Calendar.getInstance();
			LinearLayout wheels = new LinearLayout(context);
			dialog.yearWheel = addWheel(wheels, numbers(START_YEAR, now.get(Calendar.YEAR) + 10, "年"));
			dialog.monthWheel = addWheel(wheels, numbers(1, 12, "月"));
			dialog.dayWheel = addWheel(wheels, numbers(1, 31, "日"));
			dialog.yearWheel.setCurrentItem(now.get(Calendar.YEAR) - START_YEAR);
			dialog.monthWheel.setCurrentItem(now.get(Calendar.MONTH));
			dialog.dayWheel.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
			dialog.updateDays();
			OnWheelChangedListener listener = new OnWheelChangedListener() {
				@Override
				public void onChanged(com.alveren.standardwealth.wheelviews.WheelView wheel, int oldValue, int newValue) {
					dialog.updateDays();
				}
			};
			dialog.yearWheel.addChangingListener(listener);
			dialog.monthWheel.addChangingListener(listener);
			root.addView(wheels);

			LinearLayout buttons = new LinearLayout(context);
			Button negative = new Button(context);
			negative.setText(negativeText);
			negative.setOnClickListener(negativeListener != null ? negativeListener : new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			Button positive = new Button(context);
			positive.setText(positiveText);
			positive.setOnClickListener(positiveListener);
			buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			root.addView(buttons);

			dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
			dialog.setContentView(root);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			return dialog;
		}

		private WheelView addWheel(LinearLayout wheels, String[] items) {
			WheelView wheel = new WheelView(context);
			wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, items));
			wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			return wheel;
		}
	}
}
