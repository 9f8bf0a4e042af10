/*
 * Builds and immediately shows an AlertDialog, swaps its window content for a layout chosen by
 * DialogType, and hands the window and one or two caller TextViews to a DialogDataChangeListener.
 * The listener fills the content in onDataInit. The ok and cancel buttons report back through
 * onPositiveButton or onNegativeButton and then close the dialog. Inside init the steps run in a
 * fixed order: show, size, set content, let the listener initialise, then wire the buttons, store
 * the views and look up the title.
 */
package com.alveren.standardwealth.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.standardwealth.R;

public class SimpleDialog {
	public AlertDialog mCreateChooseDialog;
	private Context mContext;
	private DialogDataChangeListener mWheelViewDataChangeListener;
	private TextView mShowTextView, mInfluencedTextView;
	public DialogType mDialogType;

	// 单独出现一个TextView
	public SimpleDialog(Context context, DialogType type,
			TextView showTextView,
			DialogDataChangeListener wheelViewDataChangeListener) {
		// The single-view form passes null as the influenced view, so the listener receives null
		// for it in onDataInit and onPositiveButton.
		this(context, type, showTextView, null, wheelViewDataChangeListener);
	}

	public SimpleDialog(Context context, DialogType type,
			TextView showTextView, TextView influencedTextView,
			DialogDataChangeListener wheelViewDataChangeListener) {
		init(context, type, showTextView, influencedTextView,
				wheelViewDataChangeListener);
	}

	private void init(Context context, DialogType type, TextView showTextView,
			TextView influencedTextView,
			DialogDataChangeListener wheelViewDataChangeListener) {
		mContext = context;
		mWheelViewDataChangeListener = wheelViewDataChangeListener;
		mCreateChooseDialog = new AlertDialog.Builder(context).create();
		mCreateChooseDialog.setCanceledOnTouchOutside(true);
		// The dialog is shown before its window is sized and given content; the cast below
		// requires the context to be an Activity.
		mCreateChooseDialog.show();
		// 获取对话框当前的参数值，改变对话框的宽度
		WindowManager windowManager = ((Activity) context).getWindowManager();
		@SuppressWarnings("deprecation")
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = mCreateChooseDialog.getWindow()
				.getAttributes();
		// Width is the display width minus 42 pixels, so a 1080-pixel display gives a 1038-pixel
		// dialog.
		lp.width = (int) (display.getWidth() - 42); // 设置宽度
		mCreateChooseDialog.getWindow().setAttributes(lp);
		Window window = mCreateChooseDialog.getWindow();
		// Only KEY_VALUE maps to a layout here; every other type leaves layoutId at -1.
		int layoutId = getLayoutId(type);
		window.setContentView(layoutId);
		// Runs after setContentView so the listener can find views in the chosen layout, but
		// before the buttons are wired and before the shown views are stored in fields.
		wheelViewDataChangeListener.onDataInit(window, showTextView,
				influencedTextView);
		initButton(window);
		initShowView(showTextView, influencedTextView);
		initTitle(window);
	}

	/**
	 * Looked up last in init, so setTitle works on any constructed instance whose layout contains
	 * R.id.tv_title.
	 */
	private TextView tv_title;

	private void initTitle(Window window) {
		tv_title = (TextView) window.findViewById(R.id.tv_title);
	}

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	private void initButton(Window window) {
		Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
		Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
		ClickListener clickListener = new ClickListener();
		btn_ok.setOnClickListener(clickListener);
		btn_cancel.setOnClickListener(clickListener);
	}

	private void initShowView(TextView showTextView,
			TextView influencedTextView) {
		mShowTextView = showTextView;
		mInfluencedTextView = influencedTextView;
	}

	private int getLayoutId(DialogType dateType) {
		int layoutId = -1;
		switch (dateType) {
		case KEY_VALUE:
			layoutId = R.layout.wheelview_key_value_data_set;
			break;
		default:
			break;
		}

		return layoutId;
	}

	/**
	 * Both buttons share this listener; after the matching callback it always dismisses the
	 * dialog, so either button closes it.
	 */
	class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.btn_ok:
				mWheelViewDataChangeListener.onPositiveButton(mShowTextView,
						mInfluencedTextView);
				break;
			case R.id.btn_cancel:
				mWheelViewDataChangeListener.onNegativeButton();
				break;
			}
			mCreateChooseDialog.dismiss();
		}
	}

	/**
	 * 改变值的接口
	 */
	public interface DialogDataChangeListener {
		/**
		 * 点中确定按钮之后
		 */
		void onPositiveButton(TextView mShowTextView,
				TextView mInfluencedTextView);

		/**
		 * 点中取消按钮之后
		 */
		void onNegativeButton();

		/**
		 * 对话框初始化之后
		 */
		void onDataInit(Window window, TextView mShowTextView,
				TextView mInfluencedTextView);
	}

	// 日期边界值的类型
	public enum DialogType {
		YEAR_TERM(0), SCHOOLING_AMOUNT(1), SHOW_COURSE(2), YEAR_MONTH_DAY_WEEK(
				3), BEFORETIME(4), WEEKTYPE_WEEK_HOUR_LENGTH(5), YEAR_MONTH_DAY_TIME(
				6), YEAR_MONTH_UNTIL_TODAY(7), KEY_VALUE(8);
		/**
		 * Holds the number given to each constant, which here matches its declaration position
		 * from 0 to 8.
		 */
		final int nativeInt;

		DialogType(int ni) {
			nativeInt = ni;
		}
	}
}
