package com.alveren.standardwealth.custlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.bean.productCategoryResponseBean;

import java.util.List;

/**
 * 横向滑动的分类菜单：每个分类一个文字，点中的变色并回调其下标
 */
public class HorizontalMenu extends HorizontalScrollView {

	private LinearLayout layout;
	private textIndexListener indexListener;
	private boolean isClick;

	public HorizontalMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		layout = new LinearLayout(context);
		addView(layout);
	}

	/** 文字是否可点 */
	public void settTextViewisClick(boolean isClick) {
		this.isClick = isClick;
	}

	public void setIndexListener(textIndexListener indexListener) {
		this.indexListener = indexListener;
	}

	/** 按分类生成菜单 */
	public void setMenuCount(List<productCategoryResponseBean> beans) {
		layout.removeAllViews();
		int padding = (int) (15 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < beans.size(); i++) {
			final int index = i;
			TextView text = new TextView(getContext());
			text.setText(beans.get(i).getCategoryName());
			text.setGravity(Gravity.CENTER);
			text.setPadding(padding, padding / 2, padding, padding / 2);
			text.setTextColor(Color.rgb(106, 105, 105));
			if (isClick) {
				text.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						for (int j = 0; j < layout.getChildCount(); j++) {
							((TextView) layout.getChildAt(j)).setTextColor(j == index ? Color.rgb(255, 99, 0) : Color.rgb(106, 105, 105));
						}
						if (indexListener != null) {
							indexListener.showIndex(index);
						}
					}
				});
			}
			layout.addView(text);
		}
	}

	public interface textIndexListener {
		void showIndex(int index);
	}
}
