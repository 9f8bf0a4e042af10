package com.alveren.standardwealth.a01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.JPushBroadCastReceiver;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.Settings;
import com.alveren.standardwealth.activity.VideoViewActivity;
import com.alveren.standardwealth.activity.WealthSchoolAty;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.fragment.HelpFragment;
import com.alveren.standardwealth.fragment.ProductFragment;
import com.alveren.standardwealth.slidingmenu.SlidingMenuAty;

import cn.jpush.android.api.JPushInterface;
import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	private static String url(View web) {
		return shadowOf((WebView) web).getLastLoadedUrl();
	}

	@Test
	public void leftMenuListsCategoriesAndSwitchesPages() throws Exception {
		Backend b = AppDriver.server().backend;
		JSONObject[] cats = new JSONObject[2];
		for (int i = 0; i < 2; i++) {
			cats[i] = new JSONObject();
			cats[i].put("categoryId", "c" + i);
			cats[i].put("categoryCode", "I" + i);
			cats[i].put("categoryName", i == 0 ? "左栏信托" : "左栏资管");
			b.table("productCategories").add(cats[i]);
		}
		try {
			SlidingMenuAty host = AppDriver.open(SlidingMenuAty.class, a -> A01.texts(a.findViewById(R.id.slidingmenu_menu)).contains("左栏资管|"));
			assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.slidingmenu_content) instanceof ProductFragment);
			View content = host.findViewById(R.id.slidingmenu_content);
			// the product list first, with the menu closed; a swipe shows it, a row slides it away
			assertEquals(0, content.getTranslationX(), 0);
			AppDriver.swipe(host.findViewById(R.id.slidingmenu), 200);
			assertTrue(content.getTranslationX() > 0);
			// rows are numbered from 7 in the server's order, after the categories other areas seed
			assertTrue(AppDriver.menuRow(host, 7 + b.table("productCategories").indexOf(cats[1])) instanceof ProductFragment);
			assertEquals(0, content.getTranslationX(), 0);
			assertEquals("I1", TaskInfo.categoryCode);
			assertEquals("I1", SharedPreferencesOper.getString(host, "categoryCode"));
			assertEquals("http://203.0.113.38/fortuneBusinessSchool?action=ok&type=1&subType=1",
					url(AppDriver.menuRow(host, R.id.Wealth_school_layout).getView().findViewById(R.id.Wealthschool_web)));
			assertEquals("", TaskInfo.categoryCode);
			assertTrue(AppDriver.menuRow(host, R.id.Wealth_help_layout) instanceof HelpFragment);
			A01.clearStarted();
			AppDriver.menuRow(host, R.id.product_setting_layout);
			assertEquals(Settings.class, A01.started(host));
			// a store the server doesn't know
			SharedPreferencesOper.setString(host, "pid", "no-such-store");
			AppDriver.open(SlidingMenuAty.class, a -> true);
			assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("错误提示：门店不存在"), 8000));
		} finally {
			for (JSONObject c : cats)
				b.table("productCategories").remove(c);
		}
	}

	@Test
	public void teHuiGouOpensItsProductPageWithTitleAndShare() throws Exception {
		AppDriver.server();
		MainNewActivity m = AppDriver.start(MainNewActivity.class, new Intent());
		m.findViewById(R.id.threell).performClick();
		A01.idle();
		A01.clearStarted();
		m.findViewById(R.id.tehuigou1).performClick();
		WebViewAty w = (WebViewAty) AppDriver.next(m, 2000);
		assertTrue(AppDriver.texts(w).contains("产品详情"));
		assertTrue(url(w.findViewById(R.id.help_webview)).startsWith("http://wx.wealthapp.example/pdt/8aab85825414c253015429566a395798?pid="));
		// a link of the page's own site opens here; another site's goes to the browser, away from the page's js interface
		WebView web = (WebView) w.findViewById(R.id.help_webview);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://wx.wealthapp.example/pdt/other");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/page");
		assertEquals("http://wx.wealthapp.example/pdt/other", url(web));
		assertEquals("https://elsewhere.example/page", shadowOf(w).getNextStartedActivity().getDataString());
		w.findViewById(R.id.shezhitv).performClick();
		assertTrue(A01.last(ShareUtils.mController.shared).startsWith("panel: 同方全球【康健一生】终生重大疾病保险"));
		w.findViewById(R.id.btn_back).performClick();
		assertTrue(w.isFinishing());
		// a page without its address
		AppDriver.start(WebViewAty.class, new Intent().putExtra("title", "帮助"));
		assertTrue(A01.toast("网页找不到。"));
	}

	@Test
	public void wealthSchoolAndVideoLoadTheirAddresses() throws Exception {
		WealthSchoolAty s = AppDriver.start(WealthSchoolAty.class, new Intent());
		assertEquals("http://203.0.113.38/fortuneBusinessSchool?action=ok&type=1&subType=1", url(s.findViewById(R.id.Wealthschool_web)));
		VideoViewActivity v = AppDriver.start(VideoViewActivity.class, new Intent().putExtra("url", "http://video.example/a.mp4"));
		VideoView vv = (VideoView) v.findViewById(R.id.vv_player);
		assertEquals("http://video.example/a.mp4", shadowOf(vv).getVideoURIString());
		assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(vv).getCurrentVideoState());
	}

	@Test
	public void openedPushNotificationOpensMainWithItsData() throws Exception {
		AppDriver.server();
		Bundle extras = new Bundle();
		extras.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新产品上线");
		A01.clearStarted();
		new JPushBroadCastReceiver().onReceive(A01.app(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtras(extras));
		Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainNewActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("新产品上线", i.getBundleExtra("data").getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
		assertTrue(AppDriver.start(MainNewActivity.class, i).findViewById(R.id.fragmentlayout) != null);
	}
}
