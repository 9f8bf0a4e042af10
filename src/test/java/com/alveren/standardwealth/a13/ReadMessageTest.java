package com.alveren.standardwealth.a13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.InfosListAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A row's tap greys it and opens 消息详情, which lowers the unread count; a link opens 详情. */
@RunWith(RobolectricTestRunner.class)
public class ReadMessageTest {

	static Activity tap(String count, JSONObject u) throws Exception {
		A13.login(u);
		A13List.count(count);
		ActivityController<InfosListAct> c = A13List.open(1);
		A13List.rows(c).get(0).findViewById(R.id.linear).performClick();
		assertTrue(A13List.grey(A13List.rows(c).get(0)));
		return AppDriver.next(c.get(), 5000);
	}

	@Test
	public void tapOpensDetail() throws Exception {
		JSONObject u = A13.user("1");
		String id = A13.msg(u, "TRADE", "成交确认", "0", "1");
		Activity d = tap("3", u);
		String time = A13.stored(id).getString("sendTime");
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(d).contains(time), 10000));
		assertEquals(List.of("消息详情", "交易", "成交确认", "成交确认内容", time, "网页"), AppDriver.texts(d));
		assertEquals("1", A13.stored(id).get("isRead"));
		assertEquals("2", A13List.count());
		assertEquals(2, A13List.sentNum());

		d.findViewById(R.id.msg_web).performClick();
		Intent web = shadowOf(d).getNextStartedActivity();
		assertEquals("详情", web.getStringExtra("title"));
		assertTrue(web.getStringExtra("url").endsWith("type=7&subType=1"));
	}

	/** With no count stored, opening an unread one stores none (not "-1"). */
	@Test
	public void noCountStaysUnset() throws Exception {
		JSONObject u = A13.user("3");
		A13.msg(u, "NEW", "周报", "0", "");
		Activity d = tap("", u);
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(d).contains("周报"), 10000));
		assertEquals("", A13List.count());
	}
}
