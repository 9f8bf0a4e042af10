package com.alveren.standardwealth.a13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.InfosListAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 删除 and 标记已读 on the ticked rows; the stored unread count falls by the unread ones. */
@RunWith(RobolectricTestRunner.class)
public class DeleteMarkTest {

	String a, b, c;

	ActivityController<InfosListAct> three(String count) throws Exception {
		JSONObject u = A13.user("3");
		a = A13.msg(u, "TRADE", "甲", "0", "");
		b = A13.msg(u, "NEW", "乙", "1", "");
		c = A13.msg(u, "SERVE", "丙", "0", "");
		A13.login(u);
		A13List.count(count);
		return A13List.open(3);
	}

	static void tick(ActivityController<InfosListAct> x, int... rows) {
		for (int r : rows)
			A13List.rows(x).get(r).findViewById(R.id.checkbox).performClick();
	}

	static boolean toast(String t) {
		return AppDriver.waitFor(() -> t.equals(ShadowToast.getTextOfLatestToast()), 10000);
	}

	@Test
	public void deleteTicked() throws Exception {
		ActivityController<InfosListAct> x = three("5");
		tick(x, 1, 2);
		x.get().findViewById(R.id.btn1).performClick();
		assertTrue(toast("删除成功"));
		assertTrue(AppDriver.waitFor(() -> A13List.rows(x).size() == 1, 10000));
		assertNull(A13.stored(a));
		assertNull(A13.stored(b));
		assertEquals("4", A13List.count());
		assertEquals(4, A13List.sentNum());
	}

	/** Only ticked unread rows are sent; a "99+" count falls by them. */
	@Test
	public void markTickedRead() throws Exception {
		ActivityController<InfosListAct> x = three("99+");
		tick(x, 1);
		x.get().findViewById(R.id.btn2).performClick();
		assertTrue(toast("请勾选未读消息"));
		tick(x, 0, 2);
		x.get().findViewById(R.id.btn2).performClick();
		assertTrue(toast("标记已读成功"));
		assertTrue(AppDriver.waitFor(() -> A13List.grey(A13List.rows(x).get(2)), 10000));
		assertEquals(List.of("1", "1", "1"), List.of(A13.stored(a).get("isRead"), A13.stored(b).get("isRead"), A13.stored(c).get("isRead")));
		assertEquals("97", A13List.count());
	}

	/** Nothing ticked: the server refuses, the rows stay, and an unstored count stays unstored. */
	@Test
	public void deleteNothingTicked() throws Exception {
		ActivityController<InfosListAct> x = three("");
		x.get().findViewById(R.id.btn1).performClick();
		assertTrue(toast("提示：请勾选消息"));
		assertEquals(3, A13List.rows(x).size());
		tick(x, 0);
		x.get().findViewById(R.id.btn1).performClick();
		assertTrue(toast("删除成功"));
		assertEquals("", A13List.count());
	}
}
