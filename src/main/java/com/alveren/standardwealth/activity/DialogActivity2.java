package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import com.alveren.standardwealth.R;

/**
 * @Title:首次进入提示详情, 由DialogActivity1点击提示内容打开, 盖在它上面; 触碰屏幕后关闭, 回到DialogActivity1。
 */
public class DialogActivity2 extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_dialog2);
	}

	/**
	 * touchevent 触碰屏幕后 关闭当前activity
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return super.onTouchEvent(event);
	}
}
