package com.alveren.standardwealth.a05;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.CheckBox;

import java.util.List;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.MineShareActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我要分享: 开店 and 注册 open the accredit page for the keeper's pid, whose share icon shares that link. */
@RunWith(RobolectricTestRunner.class)
public class MineShareTest {

	private static String shares(MineShareActivity a, int button, boolean hide, String page) throws Exception {
		((CheckBox) a.findViewById(R.id.cb_onclic)).setChecked(hide);
		a.findViewById(button).performClick();
		Activity w = AppDriver.next(a, 5000);
		String pid = SharedPreferencesOper.getString(a, "pid");
		String query = "accredit?hid=" + (hide ? 1 : 0) + "&redirectUri=" + page + "?pid=" + pid;
		assertEquals("http://wx.wealth-app.example/" + query,
				shadowOf((WebView) w.findViewById(R.id.help_webview)).getLastLoadedUrl());
		w.findViewById(R.id.shezhitv).performClick();
		List<String> shared = ShareUtils.mController.shared;
		assertTrue(shared.get(shared.size() - 1).endsWith("http://wx.shareportal.example/" + query));
		return AppDriver.texts(w).get(0);
	}

	@Test
	public void openStoreAndRegisterPagesShareTheirLinks() throws Exception {
		A05.login(A05.keeper("13912340003"));
		MineShareActivity a = AppDriver.open(MineShareActivity.class, x -> true);
		assertEquals("我要分享", AppDriver.texts(a).get(0));
		assertEquals("邀请伙伴", shares(a, R.id.ll_laidian, true, "ShopPublicity"));
		assertEquals("邀请好友", shares(a, R.id.ll_zhuce, false, "RigestPublicity"));
	}
}
