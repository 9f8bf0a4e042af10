package com.alveren.standardwealth.a13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.InfosListAct;
import com.alveren.standardwealth.activity.LoginAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 信息列表: the user's messages five a page, by tab; logged out only the system tab. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

	@Test
	public void pagedUnreadDarkAndByTab() throws Exception {
		JSONObject u = A13.user("1");
		for (int i = 0; i < 4; i++)
			A13.msg(u, "TRADE", "交易" + i, i % 2 == 0 ? "0" : "1", "");
		A13.msg(u, "NEW", "资讯", "0", "");
		A13.msg(u, "SERVE", "服务", "1", "");
		A13.msg(u, "SYS", "系统", "1", "");
		A13.login(u);
		ActivityController<InfosListAct> c = A13List.open(5);
		List<View> rows = A13List.rows(c);
		assertEquals("系统", A13.texts(rows.get(0)).get(0));
		assertEquals("系统内容", A13.texts(rows.get(0)).get(2));
		assertTrue(A13List.grey(rows.get(0)) && !A13List.grey(rows.get(2)));
		assertTrue(AppDriver.texts(c.get()).contains("删除"));
		A13.more(A13List.list(c)).performClick();
		assertTrue(AppDriver.waitFor(() -> A13List.rows(c).size() == 7, 10000));

		c.get().findViewById(R.id.rbt2).performClick();
		assertTrue(AppDriver.waitFor(() -> A13List.rows(c).size() == 4, 10000));
		assertEquals("交易3", A13.texts(A13List.rows(c).get(0)).get(0));
	}

	/** Logged out: the system tab without the bar; another tab asks to log in, and back logged in it loads. */
	@Test
	public void loggedOutSystemTabThenLogin() throws Exception {
		A13.msg(null, "SYS", "访客须知", "0", "");
		ActivityController<InfosListAct> c = A13List.open(1);
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(c.get()).contains("访客须知"), 10000));
		assertTrue(((RadioButton) c.get().findViewById(R.id.rbt5)).isChecked());
		assertTrue(!AppDriver.texts(c.get()).contains("删除"));

		c.get().findViewById(R.id.rbt2).performClick();
		Intent login = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(LoginAty.class.getName(), login.getComponent().getClassName());
		assertEquals("InfosListAct", login.getStringExtra("from"));
		JSONObject u = A13.user("3");
		A13.msg(u, "TRADE", "成交通知", "0", "");
		A13.msg(u, "NEW", "资讯", "0", "");
		A13.login(u);
		c.pause().stop().restart().start().resume();
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(c.get()).contains("成交通知"), 10000));
		assertEquals(1, A13List.rows(c).size());
		assertTrue(AppDriver.texts(c.get()).contains("删除"));
	}
}
