package com.alveren.standardwealth.a01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.GuideAty;
import com.alveren.standardwealth.activity.HexinAty;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.MainFirstAty;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.ShowInfoAty;
import com.alveren.standardwealth.activity.StartPageAty;
import com.alveren.standardwealth.adapter.AdapterForProductList3;
import com.alveren.standardwealth.adapter.AdapterForProductList4;
import com.alveren.standardwealth.common.MyColumnarView;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	@Test
	public void firstRunPagesLeadToMainWhichShowsItsGuideOnce() throws Exception {
		AppDriver.server();
		StartPageAty s = AppDriver.start(StartPageAty.class, new Intent());
		ViewPager pages = (ViewPager) s.findViewById(R.id.viewPager);
		pages.setCurrentItem(3);
		A01.idle();
		for (int i = 0; i < pages.getChildCount(); i++)
			if (pages.getChildAt(i).findViewById(R.id.butStart_exper).getVisibility() == android.view.View.VISIBLE)
				pages.getChildAt(i).findViewById(R.id.butStart_exper).performClick();
		MainNewActivity m = (MainNewActivity) AppDriver.next(s, 2000);
		GuideAty g = (GuideAty) AppDriver.next(m, 2000);
		assertEquals(R.drawable.fristguide, g.getIntent().getIntExtra("resId", 0));
		g.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(g.isFinishing());
		A01.clearStarted();
		assertNull(A01.started(AppDriver.start(MainNewActivity.class, new Intent())));
	}

	@Test
	public void homeBannerTurns() throws Exception {
		AppDriver.server();
		MainFirstAty m = AppDriver.start(MainFirstAty.class, new Intent());
		ViewPager vp = (ViewPager) m.findViewById(R.id.vp);
		vp.setCurrentItem(2);
		assertEquals(R.drawable.dot_focused, shadowOf(m.findViewById(R.id.v_dot2).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.dot_normal, shadowOf(m.findViewById(R.id.v_dot0).getBackground()).getCreatedFromResId());
	}

	/** The home tab of MainNewActivity, once its product list has come. */
	private static ListView homeList(MainNewActivity m, Class<?> adapter) {
		ListView list = (ListView) m.findViewById(R.id.listView_PrductList);
		assertTrue(AppDriver.waitFor(() -> adapter.isInstance(list.getAdapter()) && list.getAdapter().getCount() > 0, 8000));
		return list;
	}

	/** The list's row that shows the name, brought onto the screen by a finger drawing the list up. */
	private static View shownRow(ListView list, String name) {
		for (int drags = 0; drags < 40; drags++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			for (int i = 0; i < list.getChildCount(); i++)
				if (A01.texts(list.getChildAt(i)).contains(name + "|") && list.getChildAt(i).getGlobalVisibleRect(new Rect()))
					return list.getChildAt(i);
			AppDriver.drag(list, 100);
		}
		throw new AssertionError(name + " not brought onto the screen");
	}

	/** A customer's home tab: his store's notices, its first product with the rate chart, its listed products; a row opens the product's own page. */
	@Test
	public void homeTabShowsTheStoreAndARowOpensItsProductsPage() throws Exception {
		Backend b = AppDriver.server().backend;
		AppDriver.login("13800000002", "123456");
		MainNewActivity m = AppDriver.start(MainNewActivity.class, new Intent());
		ListView list = homeList(m, AdapterForProductList3.class);
		List<JSONObject> listed = new ArrayList<>();
		for (JSONObject p : b.table("products"))
			if ("1".equals(p.getString("isUp")) && !"1".equals(p.getString("isOffline")))
				listed.add(p);
		assertEquals(listed.size(), list.getAdapter().getCount());
		assertEquals(listed.get(0).getString("product_shortname"), A01.texts(m.findViewById(R.id.textP_Name)).replace("|", ""));
		assertTrue(A01.texts(m.findViewById(R.id.textTip)).contains(b.table("notices").get(0).getString("title")));
		MyColumnarView chart = (MyColumnarView) m.findViewById(R.id.myColumnarView);
		assertTrue(AppDriver.waitFor(() -> chart.getShowDatas() != null && chart.getShowDatas().size() == 7, 8000));
		assertEquals(android.view.View.GONE, m.findViewById(R.id.btnGoLogin).getVisibility());
		JSONObject hexin = b.find("products", "productShortname", "合信月月盈1号");
		A01.clearStarted();
		AppDriver.touch(shownRow(list, "合信月月盈1号"));
		HexinAty h = (HexinAty) AppDriver.next(m, 5000);
		assertEquals(hexin.getString("sid"), SharedPreferencesOper.getString(h, "sid"));
		assertTrue(A01.shows(h, "合信月月盈1号"));
	}

	/** Logged out, a row asks for the login, then opens that product; a product no longer listed by then is refused. */
	@Test
	public void loggedOutARowLogsInThenOpensTheProduct() throws Exception {
		Backend b = AppDriver.server().backend;
		MainNewActivity m = AppDriver.start(MainNewActivity.class, new Intent());
		ListView list = homeList(m, AdapterForProductList4.class);
		assertEquals(android.view.View.VISIBLE, m.findViewById(R.id.btnGoLogin).getVisibility());
		List<List<String>> rows = AppDriver.rows(list);
		String[] names = { "合信季季享2号", "合信月月盈1号" };
		JSONObject unlisted = b.find("products", "productShortname", names[0]);
		unlisted.put("isUp", "0");
		try {
			for (String name : names) {
				int i = AppDriver.indexOf(rows, name);
				A01.clearStarted();
				list.performItemClick(null, i, i);
				LoginAty login = (LoginAty) AppDriver.next(m, 2000);
				assertEquals(i, login.getIntent().getIntExtra("index", -1));
				((android.widget.TextView) login.findViewById(R.id.editYourPhoneNum)).setText("13800000002");
				((android.widget.TextView) login.findViewById(R.id.editLoginPwd)).setText("123456");
				login.findViewById(R.id.btnLogin).performClick();
				if (name == names[0]) {
					assertTrue(AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
							&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("该产品已下架"), 8000));
					continue;
				}
				HexinAty h = (HexinAty) AppDriver.next(m, 8000);
				assertEquals(b.find("products", "productShortname", name).getString("sid"), SharedPreferencesOper.getString(h, "sid"));
				assertTrue(login.isFinishing());
			}
		} finally {
			unlisted.put("isUp", "1");
		}
	}

	private static JSONObject product(Backend b, String name, String rate, String type) {
		JSONObject p = new JSONObject();
		p.put("sid", b.nextId());
		p.put("product_shortname", name);
		p.put("min_customers_revenuesrate", rate);
		p.put("max_customers_revenuesrate", rate);
		p.put("product_type_sub_code", type);
		p.put("product_timelimit_desc", "12");
		p.put("isUp", "1");
		for (String k : new String[] { "recomFirst", "recomSecond", "recomThird" })
			p.put(k, name + k);
		return p;
	}

	@Test
	@Config(qualifiers = "h1000dp")
	public void showInfoListsRecommendedProductsWithRatesAndNotices() throws Exception {
		Backend b = AppDriver.server().backend;
		List<JSONObject> added = new ArrayList<>();
		added.add(product(b, "首页信托一号", "8.0", "I0"));
		added.add(product(b, "首页资管二号", "6.0", "I0"));
		JSONObject off = product(b, "首页下架产品", "5.0", "I0");
		off.put("isUp", "0");
		added.add(off);
		JSONObject notice = new JSONObject();
		notice.put("title", "首页公告");
		b.table("products").addAll(0, added);
		b.table("notices").add(notice);
		try {
			ShowInfoAty a = AppDriver.start(ShowInfoAty.class, new Intent());
			assertTrue(A01.shows(a, "首页资管二号"));
			List<String> t = AppDriver.texts(a);
			assertTrue(t.contains("首页信托一号") && t.contains("首页信托一号recomFirst") && !t.contains("首页下架产品"));
			assertTrue(A01.texts(a.findViewById(R.id.textTip)).contains("首页公告"));
			MyColumnarView chart = (MyColumnarView) a.findViewById(R.id.myColumnarView);
			assertTrue(AppDriver.waitFor(() -> chart.getShowDatas() != null && chart.getShowDatas().size() == 7, 8000));
			assertEquals(8.0f, chart.getShowDatas().get(0), 0.001);
			ListView list = (ListView) a.findViewById(R.id.listView_PrductList);
			A01.clearStarted();
			list.performItemClick(null, 1, 1);
			assertEquals(LoginAty.class, A01.started(a));
			a.findViewById(R.id.btnGoLogin).performClick();
			assertEquals(MainNewActivity.class, A01.started(a));
		} finally {
			b.table("products").removeAll(added);
			b.table("notices").remove(notice);
		}
	}
}
