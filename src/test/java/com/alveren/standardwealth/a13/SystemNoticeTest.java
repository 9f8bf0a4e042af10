package com.alveren.standardwealth.a13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.JinRongAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** System notices: JinRongAty (JinRongFragment) and InfoDetalAct. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeTest {

	static ActivityController<JinRongAty> host() {
		return Robolectric.buildActivity(JinRongAty.class, new Intent(RuntimeEnvironment.getApplication(), JinRongAty.class)).setup();
	}

	static boolean unread(View row) {
		return row.findViewById(R.id.img).getVisibility() == View.VISIBLE;
	}

	/** The user's system notices only; a row opens its detail, which reports it read, and shows read on return. */
	@Test
	public void noticesListOpenAndShowReadOnReturn() throws Exception {
		JSONObject u = A13.user("3");
		String id = A13.msg(u, "SYS", "停机维护", "0", "");
		A13.msg(u, "SYS", "新版上线", "1", "");
		A13.msg(u, "TRADE", "交易提醒", "0", "");
		A13.msg(null, "SYS", "访客公告", "0", "");
		A13.login(u);
		ActivityController<JinRongAty> c = host();
		ListView l = (ListView) c.get().findViewById(R.id.listview);
		assertTrue(AppDriver.waitFor(() -> A13.rows(l).size() == 2, 10000));
		List<View> rows = A13.rows(l);
		assertEquals("新版上线", A13.texts(rows.get(0)).get(0));
		assertTrue(unread(rows.get(1)) && !unread(rows.get(0)));

		l.performItemClick(null, 2, 2);
		Activity d = AppDriver.next(c.get(), 5000);
		assertEquals(List.of("系统消息", "停机维护", "停机维护内容", A13.stored(id).getString("sendTime")), AppDriver.texts(d));
		assertTrue(AppDriver.waitFor(() -> "1".equals(A13.stored(id).getString("isRead")), 10000));
		c.pause().stop().restart().start().resume();
		assertTrue(!unread(A13.rows(l).get(1)));
	}

	/** None: 暂无记录, and pulling down still works; ten a page, 查看更多 brings the rest. */
	@Test
	public void noneThenPulledAndPaged() throws Exception {
		JSONObject u = A13.user("1");
		A13.login(u);
		ActivityController<JinRongAty> c = host();
		assertTrue(AppDriver.waitFor(() -> "暂无记录".equals(ShadowToast.getTextOfLatestToast()), 10000));
		for (int i = 0; i < 12; i++)
			A13.msg(u, "SYS", "公告" + i, "0", "");
		ListView l = (ListView) c.get().findViewById(R.id.listview);
		l.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		l.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 600, 0));
		l.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 600, 0));
		assertTrue(AppDriver.waitFor(() -> A13.rows(l).size() == 10, 10000));
		A13.more(l).performClick();
		assertTrue(AppDriver.waitFor(() -> A13.rows(l).size() == 12, 10000));
		assertEquals("公告0", A13.texts(A13.rows(l).get(11)).get(0));
	}
}
