package com.alveren.standardwealth.a01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.GuideAty;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.MainFirstAty;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.ShowInfoAty;
import com.alveren.standardwealth.activity.StartPageAty;
import com.alveren.standardwealth.common.MyColumnarView;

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
