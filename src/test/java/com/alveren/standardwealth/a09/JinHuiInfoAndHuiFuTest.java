package com.alveren.standardwealth.a09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.HuiFuTishiAty;
import com.alveren.standardwealth.activity.JinHuiInfoAct;
import com.alveren.standardwealth.activity.SiMuShopingAct;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The product detail JinHuiInfoAct (started as the host starts it) and the HuiFu withdrawal guide (HuiFuTishiAty). */
@RunWith(RobolectricTestRunner.class)
public class JinHuiInfoAndHuiFuTest {

	@Test
	public void theDetailShowsNameTypeAndAttachmentsAndOpensRecordsAndOrder() throws Exception {
		A09.customer("1");
		// the seeded product, by the preferences the README names for the host's Intent
		SharedPreferencesOper.setString(A09.app(), "sid", "90001");
		SharedPreferencesOper.setString(A09.app(), "product_code", "LAJH01");
		JinHuiInfoAct a = A09.open(JinHuiInfoAct.class);
		assertTrue(A09.shows(a, "利安金汇保"));
		assertTrue(AppDriver.texts(a).containsAll(Arrays.asList("年金险", "LAJH01保险条款.pdf")));
		A09.click(a, R.id.linear6);
		assertEquals(View.VISIBLE, a.findViewById(R.id.linear6_s).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.linear1_s).getVisibility());
		assertEquals("SiMuShopingListAct", next(a, R.id.linear));
		A09.click(a, R.id.btnCallFinancial);
		SiMuShopingAct s = (SiMuShopingAct) AppDriver.next(a, 5000);
		assertTrue(AppDriver.texts(s).containsAll(Arrays.asList("利安金汇保", "1000 元", "90 天", "剩余3份")));
		A09.click(s, R.id.jia);
		assertTrue(A09.shows(s, "2000 元"));
		A09.click(s, R.id.jian);
		assertTrue(A09.shows(s, "1000 元"));
	}

	static String next(android.app.Activity a, int id) {
		A09.click(a, id);
		return A09.next(a);
	}

	@Test
	public void theGuideShowsTheHuiFuUserAndOpensItsPage() {
		JSONObject u = A09.customer("1");
		HuiFuTishiAty a = A09.open(HuiFuTishiAty.class);
		assertTrue(A09.shows(a, "bzcf_" + u.getString("mobile")));
		A09.click(a, R.id.submit);
		Intent web = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(WebViewAty.class.getName(), web.getComponent().getClassName());
		assertEquals("https://c.chinapnr.com/p2puser/", web.getStringExtra("url"));
	}
}
