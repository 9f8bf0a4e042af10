package com.alveren.standardwealth.a15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.activity.YongjinAty;
import com.alveren.standardwealth.activity.YongjinMingXiDetailAty;

/** 我的奖励 (YongjinAty, the keeper's Mine menu rl7): slips (radio1), opening an account from them, details (radio2). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CommissionTest {

	static ActivityController<YongjinAty> start(JSONObject keeper) {
		A15.login(keeper);
		return Robolectric.buildActivity(YongjinAty.class, new Intent()).setup();
	}

	/** A month's slip (commission, total, paid amount and date, 已发放) and this month's unpaid one with no date; a return reloads. */
	@Test
	public void slipsShowMonthsAndReloadOnReturn() throws Exception {
		JSONObject[] u = A15.keeperWithCustomers(2);
		A15.trade(u[1], "稳盈1号", "10000.00", "2015-01-05");
		A15.trade(u[2], "稳盈2号", "5000.00", "2015-01-20");
		A15.trade(u[1], "稳盈3号", "2000.00", LocalDate.now().toString());
		ActivityController<YongjinAty> c = start(u[0]);
		A15.waitShows(c.get(), "我的奖励", "150.00", "2015-02-10", "已发放", "20.00", "未发放");
		A15.trade(u[2], "稳盈4号", "30000.00", "2015-06-01");
		c.pause().resume();
		A15.waitShows(c.get(), "300.00", "2015-07-10", "150.00");
	}

	/** No slips: the empty panel; an opened account: no account strip. */
	@Test
	public void emptyPanelAndNoStripOnceOpened() throws Exception {
		YongjinAty none = start(A15.keeperWithCustomers(0)[0]).get();
		assertTrue(AppDriver.waitFor(() -> none.findViewById(R.id.noresult).isShown(), 8000));
		JSONObject[] u = A15.keeperWithCustomers(1);
		u[0].put("isOpenAccount", "1");
		A15.trade(u[1], "稳盈1号", "10000.00", "2015-03-05");
		YongjinAty a = start(u[0]).get();
		A15.waitShows(a, "100.00");
		assertFalse(A15.shows(a, "立即开户"));
		assertFalse(a.findViewById(R.id.noresult).isShown());
	}

	/** With no account yet every slip shows the strip; its 立即开户 opens the account page for this user. */
	@Test
	public void openAccountFromSlip() throws Exception {
		JSONObject[] u = A15.keeperWithCustomers(1);
		A15.trade(u[1], "稳盈1号", "10000.00", "2015-03-05");
		A15.trade(u[1], "稳盈2号", "10000.00", "2015-04-05");
		YongjinAty a = start(u[0]).get();
		A15.waitShows(a, "100.00", "2015-04-10", "2015-05-10");
		assertEquals(2, AppDriver.texts(a).stream().filter("立即开户"::equals).count());
		A15.clickText(a, "立即开户");
		Intent[] i = new Intent[1];
		assertTrue(AppDriver.waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null, 8000));
		assertEquals(WebViewAty.class.getName(), i[0].getComponent().getClassName());
		assertEquals("标准财富开户", i[0].getStringExtra("title"));
		assertTrue(i[0].getStringExtra("url").contains("userId=" + u[0].getString("uid")));
	}

	/** radio2: the keeper's commissions, newest first; a row opens its grant (customer, product, trade, grant, date). */
	@Test
	public void detailsNewestFirstAndGrant() throws Exception {
		JSONObject[] u = A15.keeperWithCustomers(2);
		A15.trade(u[1], "稳盈1号", "10000.00", "2015-01-05");
		A15.trade(u[2], "梧桐1号", "4000.00", "2015-04-08");
		YongjinAty a = start(u[0]).get();
		a.findViewById(R.id.radio2).performClick();
		A15.waitShows(a, "梧桐1号", "40.00", "2015-04-08", u[2].getString("realName"), "稳盈1号", "100.00");
		List<String> t = AppDriver.texts(a);
		assertTrue(t.indexOf("梧桐1号") < t.indexOf("稳盈1号"));
		View details = ((ViewGroup) a.findViewById(R.id.framelayout)).getChildAt(1);
		A15.clickRow((ListView) details.findViewById(R.id.listview), "梧桐1号");
		android.app.Activity d = AppDriver.next(a, 5000);
		assertTrue(d instanceof YongjinMingXiDetailAty);
		A15.waitShows(d, u[2].getString("realName"), "梧桐1号", "4000.00", "40.00", "2015-05-10");
	}
}
