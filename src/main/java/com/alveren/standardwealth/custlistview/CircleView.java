package com.alveren.standardwealth.custlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：中间显示给定的进度文字，圆弧按其数值(百分数)画
 */
public class CircleView extends View {

	private String showText = "0";
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF oval = new RectF();

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setShowText(String showText) {
		this.showText = showText;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float stroke = getWidth() / 15f;
		float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.rgb(230, 230, 230));
		canvas.drawCircle(cx, cy, r, paint);
		oval.set(cx - r, cy - r, cx + r, cy + r);
		paint.setColor(Color.rgb(255, 99, 0));
		canvas.drawArc(oval, -90, 360 * Float.valueOf(showText) / 100f, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(r / 2);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(showText + "%", cx, cy + r / 6, paint);
	}
}
