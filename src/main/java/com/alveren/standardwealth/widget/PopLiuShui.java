/*
 * Shows a full-screen filter popup with an account spinner, a status spinner and start and end
 * date fields, anchored to a target view in one of several animated placements. The date fields
 * are filled through DatePickerDialogs. The submit button copies the four selections into fields,
 * checks that the start date is not after the end date, then sends a broadcast with action
 * "PopLiuShui.LiuShuiAct" and closes. The getters return the values captured by the last submit
 * tap, and the dismiss listener resets the click view's selected state.
 */
package com.alveren.standardwealth.widget;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.Spinner;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.MySpinnerAdapter;
import com.alveren.standardwealth.common.ShowMessage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PopLiuShui {
	private Context context;// 上下文对象
	private View target;// 附着控件
	private PopupWindow pop;
	/**
	 * Marked selected by showDownLeftToRight and cleared whenever the popup is dismissed.
	 */
	private View click;
	private View view;
	private View bottomView;
	private Spinner spinner1;// 账户
	private Spinner spinner2;// 交易类型
	private Button submit;
	/**
	 * Overwritten on every submit tap, even one that date validation then stops; the setters can
	 * also overwrite them.
	 */
	private String zhanghu = "", leixing = ""; // 来源--账户和状态
	private String startQueryDate = "", endQueryDate = ""; // 起始查询的开始和结束时间
	private TextView qishi_edit; // 起始时间
	private TextView zhongzhi_edit; // 结束时间
	private MySpinnerAdapter adapater1;
	private MySpinnerAdapter adapater2;
	/** 选择时间 */
	private Calendar mycalendar;
	/**
	 * Fixed at construction, so every date picker opens on the day the popup was created, not the
	 * day it is opened.
	 */
	private Date mydate;
	private int nowYear;
	private int year;
	private int month;
	private int day;
	/**
	 * Last date text built by either picker's 完成 button; both date fields write through it.
	 */
	private String dateTime = "";

	public PopLiuShui(Context c, View t, View cl) {
		context = c;
		target = t;
		click = cl;
		view = LayoutInflater.from(context).inflate(R.layout.pop_liushui, null);
		spinner1 = (Spinner) view.findViewById(R.id.spinner1);
		spinner2 = (Spinner) view.findViewById(R.id.spinner2);
		qishi_edit = (TextView) view.findViewById(R.id.qishi_edit);
		zhongzhi_edit = (TextView) view.findViewById(R.id.zhongzhi_edit);
		submit = (Button) view.findViewById(R.id.submit);
		bottomView = view.findViewById(R.id.bottomView);
		// Fills the screen and is focusable, so touches and key presses go to the popup while it
		// shows.
		pop = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		pop.setBackgroundDrawable(new BitmapDrawable(c.getResources()));// 有了这个background属性，点击弹窗外才能实现消失。否则不会消失
		/** 获取当前的时间作为初始值, 选择时间 */
		mycalendar = Calendar.getInstance(Locale.CHINA);
		mydate = new Date();
		/** 账户 */
		String[] strs1 = new String[] { "不限", "珠江人寿", "利安人寿", "正德人寿", };
		adapater1 = new MySpinnerAdapter(context, R.layout.my_spinner_item,
				strs1);
		spinner1.setPrompt("请选择来源");
		adapater1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(adapater1);
		/** 状态 */
		String[] strs2 = new String[] { "不限", "核保通过", "核保失败", "支付处理中",
				"承保成功", "承保失败", "退保成功", "交易处理中", "退保处理中", };
		spinner2.setPrompt("请选择状态");
		adapater2 = new MySpinnerAdapter(context, R.layout.my_spinner_item,
				strs2);
		adapater2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(adapater2);

		submit.setOnClickListener(new OnClickListener() {

			@SuppressLint("SimpleDateFormat")
			@Override
			public void onClick(View arg0) {
				// Each spinner starts on its first entry, 不限, so a selected item is present even
				// if the user never opens it.
				zhanghu = spinner1.getSelectedItem().toString();
				leixing = spinner2.getSelectedItem().toString();
				startQueryDate = qishi_edit.getText().toString();
				endQueryDate = zhongzhi_edit.getText().toString();

				// Dates are checked only when both fields are filled; if one or both are empty,
				// the broadcast is still sent.
				if (!TextUtils.isEmpty(startQueryDate)
						&& !TextUtils.isEmpty(endQueryDate)) {
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					Date dt1 = null;// 起始日期
					Date dt2 = null;// 终止日期
					try {
						// Field text has no zero padding, for example month index 2 and day 5 give
						// "-3-5" after the year; parsing with yyyy-MM-dd still accepts one-digit
						// month and day fields.
						dt1 = df.parse(startQueryDate);
						dt2 = df.parse(endQueryDate);
					} catch (ParseException e) {
						e.printStackTrace();
						// A parse failure leaves the popup open and sends no broadcast.
						return;
					}
					// Equal dates pass; only a start strictly later than the end shows the toast
					// and keeps the popup open.
					if (dt1.getTime() > dt2.getTime()) {
						ShowMessage.displayToast(context, "开始时间要小于结束时间");
						return;
					}
				}
				// The broadcast carries no extras; the chosen values are available through the
				// getters.
				Intent in = new Intent();
				in.setAction("PopLiuShui.LiuShuiAct");
				c.sendBroadcast(in);
				dismiss();
			}
		});

		bottomView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		/** 选起始时间 */
		qishi_edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 拿到Calendar获得的日历对象
				mycalendar.setTime(mydate);
				nowYear = mycalendar.get(Calendar.YEAR);
				year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
				month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
				day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天

				// Datelistener has an empty body; the date is instead read from the picker inside
				// the replaced positive button.
				final DatePickerDialog dpd1 = new DatePickerDialog(context,
						Datelistener, year, month, day);
				// 给他设置一个button按钮,-1为确认
				dpd1.setButton(Dialog.BUTTON_POSITIVE, "完成",
						new DialogInterface.OnClickListener() {
							@SuppressLint("NewApi")
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								DatePicker datePicker = dpd1.getDatePicker();
								int year = datePicker.getYear();
								int month = datePicker.getMonth();
								int day = datePicker.getDayOfMonth();
								dateTime = year + "-" + (month + 1) + "-" + day;
								qishi_edit.setText(dateTime);
							}
						});
				// 取消按钮
				dpd1.setButton(Dialog.BUTTON_NEGATIVE, "取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								qishi_edit.setText("");
							}
						});
				dpd1.show();
			}
		});
		/** 选终止时间 */
		zhongzhi_edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 拿到Calendar获得的日历对象
				mycalendar.setTime(mydate);
				nowYear = mycalendar.get(Calendar.YEAR);
				year = mycalendar.get(Calendar.YEAR); // 获取Calendar对象中的年
				month = mycalendar.get(Calendar.MONTH);// 获取Calendar对象中的月
				day = mycalendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天

				final DatePickerDialog dpd2 = new DatePickerDialog(context,
						Datelistener, year, month, day);
				// 给他设置一个button按钮,-1为确认
				dpd2.setButton(Dialog.BUTTON_POSITIVE, "完成",
						new DialogInterface.OnClickListener() {
							@SuppressLint("NewApi")
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								DatePicker datePicker = dpd2.getDatePicker();
								int year = datePicker.getYear();
								int month = datePicker.getMonth();
								int day = datePicker.getDayOfMonth();
								dateTime = year + "-" + (month + 1) + "-" + day;
								zhongzhi_edit.setText(dateTime);
							}
						});
				// 取消按钮
				dpd2.setButton(Dialog.BUTTON_NEGATIVE, "取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								zhongzhi_edit.setText("");
							}
						});
				dpd2.show();
			}
		});

		// Runs on every dismissal: after a valid submit, on a bottomView tap, an outside tap or
		// the back key.
		pop.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				click.setSelected(false);
			}
		});
	}

	/** 选择时间 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		/**
		 * params：view：该事件关联的组件 params：myyear：当前选中的年 params：monthOfYear：当前选中的月
		 * params：dayOfMonth：当前选中的日
		 */
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
		}
	};

	public String getZhanghu() {
		return zhanghu;
	}

	public void setZhanghu(String zhanghu) {
		this.zhanghu = zhanghu;
	}

	public String getLeixing() {
		return leixing;
	}

	public void setLeixing(String leixing) {
		this.leixing = leixing;
	}

	public String getStartQueryDate() {
		return startQueryDate;
	}

	public void setStartQueryDate(String startQueryDate) {
		this.startQueryDate = startQueryDate;
	}

	public String getEndQueryDate() {
		return endQueryDate;
	}

	public void setEndQueryDate(String endQueryDate) {
		this.endQueryDate = endQueryDate;
	}

	public void dismiss() {
		if (pop != null) {
			pop.dismiss();
		}
	}

	/**
	 * Only this placement marks click as selected; the dismiss listener clears it for all
	 * placements.
	 */
	public void showDownLeftToRight() {
		pop.setAnimationStyle(R.style.LeftToRight);
		pop.showAsDropDown(target);
		click.setSelected(true);
	}

	public void showDownRightToLeft() {
		pop.setAnimationStyle(R.style.RightToLeft);
		pop.showAsDropDown(target);
	}

	public void showDownUpToDown() {
		pop.setAnimationStyle(R.style.UpToDown);
		pop.showAsDropDown(target);
	}

	/**
	 * Measures the content unconstrained and places it directly above target: with target at y=800
	 * and a measured height of 300, the popup's top lands at y=500.
	 */
	public void showUpLeftToRight() {
		pop.setAnimationStyle(R.style.LeftToRight);
		int[] location = new int[2];
		target.getLocationOnScreen(location);
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		pop.showAtLocation(target, Gravity.NO_GRAVITY, location[0],
				location[1] - view.getMeasuredHeight());
	}

	/**
	 * Placed at the bottom centre of the target's window with an upward animation.
	 */
	public void showBotom() {
		pop.setAnimationStyle(R.style.DownToUp);
		pop.showAtLocation(target, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Placed at the bottom-left of the target's window with a left-to-right animation.
	 */
	public void showAllLeftToRight() {
		pop.setAnimationStyle(R.style.LeftToRight);
		pop.showAtLocation(target, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

	}

}
