package com.alveren.standardwealth.custlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向融资进度条：progress为百分数(0-100)
 */
public class HorizontalProgresView extends View {

	private float progress;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF rect = new RectF();

	public HorizontalProgresView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = getHeight() / 2f;
		rect.set(0, 0, getWidth(), getHeight());
		paint.setColor(Color.rgb(230, 230, 230));
		canvas.drawRoundRect(rect, r, r, paint);
		rect.right = getWidth() * Math.min(Math.max(progress, 0f), 100f) / 100f;
		paint.setColor(Color.rgb(255, 99, 0));
		canvas.drawRoundRect(rect, r, r, paint);
	}
}
