package com.alveren.standardwealth.a13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.MessageSetUpAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Message settings: MessageSetUpAty (started here by the host's Intent; in the app InfosListAct's 设置
 * and MessageCenterAty's rl3 open it) and MessageAppointmentAty.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingsTest {

	static boolean on(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.toggle_yes;
	}

	static Activity open(int row) throws Exception {
		Activity s = AppDriver.start(MessageSetUpAty.class, new Intent(RuntimeEnvironment.getApplication(), MessageSetUpAty.class));
		s.findViewById(row).performClick();
		return AppDriver.next(s, 5000);
	}

	/** 交易: the stored flags show as toggles; each tap flips one and saves all four. */
	@Test
	public void tradeTogglesShowAndEachTapIsSaved() throws Exception {
		JSONObject u = A13.user("3");
		JSONObject s = new JSONObject(true);
		s.put("userId", u.getString("uid"));
		s.put("msgType", "MSG_PUSH_TRADE_ATTR");
		s.put("msgTypeDesc", "交易");
		s.put("mrec", "1");
		s.put("erec", "0");
		s.put("brec", "1");
		s.put("wrec", "0");
		A13.backend().table("messageSettings").add(s);
		A13.login(u);
		Activity a = open(R.id.rl1);
		assertEquals("交易类消息设置", AppDriver.texts(a).get(0));
		assertTrue(AppDriver.waitFor(() -> on(a, R.id.toggletv1), 10000));
		assertTrue(!on(a, R.id.toggletv2) && on(a, R.id.toggletv3) && !on(a, R.id.toggletv4));

		a.findViewById(R.id.toggletv4).performClick();
		assertTrue(AppDriver.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
		ShadowToast.reset();
		a.findViewById(R.id.toggletv1).performClick();
		assertTrue(AppDriver.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertEquals("[0, 0, 1, 1]", java.util.List.of(s.get("mrec"), s.get("erec"), s.get("brec"), s.get("wrec")).toString());
	}

	/** Logged out, the server refuses the settings. */
	@Test
	public void loggedOutIsRefused() throws Exception {
		A13.backend();
		Activity a = open(R.id.rl4);
		assertEquals("系统类消息设置", AppDriver.texts(a).get(0));
		assertTrue(AppDriver.waitFor(() -> "提示：请先登录".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertTrue(!on(a, R.id.toggletv1));
	}
}
