package com.alveren.standardwealth.a03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.DialogActivity1;
import com.alveren.standardwealth.activity.DialogActivity2;
import com.alveren.standardwealth.activity.DialogActivity3;
import com.alveren.standardwealth.common.SharedPreferencesOper;

/** The first-visit notice (DialogActivity1, its body's DialogActivity2) and the partner account guide (DialogActivity3). */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	private static MotionEvent touch() {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
	}

	@Test
	public void noticeOkSavesSeenAndCancelLeavesWithResult() throws Exception {
		DialogActivity1 d = AppDriver.start(DialogActivity1.class, new Intent().putExtra("from", "ProductDetailedActivity"));
		d.findViewById(R.id.linear).performClick();
		Activity body = AppDriver.next(d, 2000);
		assertTrue(body instanceof DialogActivity2);
		body.onTouchEvent(touch());
		assertTrue(body.isFinishing());
		d.findViewById(R.id.button_ok).performClick();
		assertEquals("No", SharedPreferencesOper.getString(d, "isFirst"));
		assertTrue(d.isFinishing());
		DialogActivity1 again = AppDriver.start(DialogActivity1.class, new Intent());
		again.findViewById(R.id.button_cancle).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
		assertEquals("xxxx", shadowOf(again).getResultIntent().getStringExtra("what"));
	}

	@Test
	public void guideShowsTheRechargeStepAndAnyTouchClosesIt() throws Exception {
		DialogActivity3 g = AppDriver.start(DialogActivity3.class, new Intent().putExtra("isChongzhi", true));
		assertEquals(R.drawable.biap2, shadowOf(((android.widget.ImageView) g.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
		g.onTouchEvent(touch());
		assertTrue(g.isFinishing());
	}
}
