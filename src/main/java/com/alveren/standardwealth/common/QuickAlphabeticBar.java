package com.alveren.standardwealth.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alveren.standardwealth.R;

import java.util.HashMap;

/**
 * 联系人列表右侧的字母索引条：按住某个字母时列表跳到以该字母开头的第一项，
 * 并在页面的fast_position文字上显示该字母
 */
public class QuickAlphabeticBar extends View {

	private static final String[] letters = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private TextView mDialogText;
	private ListView mList;
	private HashMap<String, Integer> alphaIndexer; // 字母 -> 列表中的位置
	private float mHight;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public QuickAlphabeticBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Activity ctx) {
		mDialogText = (TextView) ctx.findViewById(R.id.fast_position);
		mDialogText.setVisibility(View.INVISIBLE);
	}

	public void setListView(ListView mList) {
		this.mList = mList;
	}

	public void setHight(float mHight) {
		this.mHight = mHight;
	}

	/** 由列表的adapter给出每个字母第一次出现的位置 */
	public void setAlphaIndexer(HashMap<String, Integer> alphaIndexer) {
		this.alphaIndexer = alphaIndexer;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int idx = (int) (event.getY() / mHight * letters.length);
		if (idx < 0) {
			idx = 0;
		} else if (idx >= letters.length) {
			idx = letters.length - 1;
		}
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			mDialogText.setVisibility(View.INVISIBLE);
		} else {
			mDialogText.setVisibility(View.VISIBLE);
			mDialogText.setText(letters[idx]);
			if (alphaIndexer != null && alphaIndexer.containsKey(letters[idx])) {
				mList.setSelection(alphaIndexer.get(letters[idx]));
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float singleHeight = getHeight() / (float) letters.length;
		paint.setColor(Color.rgb(106, 105, 105));
		paint.setTextSize(singleHeight * 0.7f);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < letters.length; i++) {
			canvas.drawText(letters[i], getWidth() / 2f, singleHeight * (i + 0.8f), paint);
		}
	}
}
