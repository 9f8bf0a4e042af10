/*
 * Builds the menu of icon-and-label entries for the personal management screen. The constructor
 * picks parallel icon and label arrays by login status, and getView binds entry pos from both
 * arrays by the same index. Each bind attaches a fresh slide-up translation, so recycled rows
 * animate again, and rows at positions 1, 4, 7, … get a shorter one.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.standardwealth.R;

public class LauncherAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private int[] icons;
	private String[] texts;
	private int duration = 1000;
	/**
	 * Base duration in milliseconds of the slide-up played by each row; getView shortens it by 100
	 * for some positions.
	 */
	private int minAnimTime = 250;// 每个item跳出的时间
	private Animation slide_top_to_bottom;
	private Animation slide_bottom_to_top;
	private String logging_Status;

	/**
	 * Only the statuses "0", "1" and "2" fill icons and texts, which getCount and getView read;
	 * they yield 4, 10 and 7 entries, and each icons array has the same length as its texts array.
	 */
	public LauncherAdapter(Context context, String logging_Status) {
		this.mInflater = LayoutInflater.from(context);
		slide_top_to_bottom = AnimationUtils.loadAnimation(context,
				R.anim.slide_top_to_bottom);
		slide_bottom_to_top = AnimationUtils.loadAnimation(context,
				R.anim.slide_bottom_to_top);
		this.logging_Status=logging_Status;
		// equals is called on the argument, so the status must not be null.
		if (logging_Status.equals("1")) {

			icons = new int[] { R.drawable.mine_icon_14,
					R.drawable.mine_icon_05, R.drawable.mine_icon_06,
					R.drawable.mine_icon_13, R.drawable.mine_icon_08,
					R.drawable.mine_icon_12, R.drawable.mine_icon_16,
					R.drawable.mine_icon_17, R.drawable.mine_icon_18,
					R.drawable.mine_icon_19 };

			texts = new String[] { "融资管理", "投资记录", "访问记录", "客户账户", "邀请", "店铺简介",
					"财富商学院", "我的保单", "下线产品", "我的推荐" };

		} else if (logging_Status.equals("2")) {
			icons = new int[] { R.drawable.mine_icon_14,
					R.drawable.mine_icon_05, R.drawable.mine_icon_02,
					R.drawable.mine_icon_15, R.drawable.mine_icon_12,
					R.drawable.mine_icon_16, R.drawable.mine_icon_17, };
			texts = new String[] { "融资管理", "投资记录", "预约管理", "账户总览", "店铺简介",
					"财富商学院", "我的保单" };

		} else if (logging_Status.equals("0")) {

			texts = new String[] { "融资管理", "投资记录", "店铺简介", "财富商学院" };
			icons = new int[] { R.drawable.mine_icon_14,
					R.drawable.mine_icon_05, R.drawable.mine_icon_12,
					R.drawable.mine_icon_16 };
		}

	}

	@Override
	public int getCount() {
		// The entry count comes from icons, which therefore must be at least as long as texts for
		// every index getView uses.
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		// Entries are addressed only by position, so no item object is returned.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		ViewHelper helper = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.my_management_item_one,
					null);

			helper = new ViewHelper();
			helper.mImage = (ImageView) convertView
					.findViewById(R.id.tab_launcher_item);
			helper.mText = (TextView) convertView
					.findViewById(R.id.tab_launcher_itemtext);
			convertView.setTag(helper);
			if (pos % 2 == 0) {
				slide_bottom_to_top.setDuration(duration);
			} else {
				slide_top_to_bottom.setDuration(duration);
			}
		} else {
			helper = (ViewHelper) convertView.getTag();
		}

		helper.mImage.setImageResource(icons[pos]);
		helper.mText.setText(texts[pos]);
		// pos % 3 == 1 picks positions 1, 4, 7, …: those rows slide for 250 − 100 = 150 ms, all
		// others for 250 ms.
		if (pos % 3 == 1) {
			convertView.setAnimation(TranAnimMenus(minAnimTime - 100));
		} else {
			convertView.setAnimation(TranAnimMenus(minAnimTime));
		}

		return convertView;
	}

	/**
	 * The row starts eight of its own heights
	 * below its place and slides up to it. Fill-after keeps it at the end position.
	 */
	private TranslateAnimation TranAnimMenus(int durationTime) {
		TranslateAnimation localTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 8.0F, Animation.RELATIVE_TO_SELF, 0.0F);
		localTranslateAnimation.setDuration(durationTime);
		localTranslateAnimation
				.setInterpolator(new AccelerateDecelerateInterpolator());
		localTranslateAnimation.setFillAfter(true);
		return localTranslateAnimation;
	}

	private class ViewHelper {
		TextView mText;
		ImageView mImage;

	}
}
