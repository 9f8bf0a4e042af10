package com.alveren.standardwealth.a11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;


import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.HengDaInfoAty;
import com.alveren.standardwealth.activity.ZX_ZhengDeInfoAty;
import com.alveren.standardwealth.activity.ZhengDeInfoAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A store keeper takes insurance products off and puts them on his store from their pages. */
@RunWith(RobolectricTestRunner.class)
public class ListingTest {

	static Activity page(Class<? extends Activity> cls, JSONObject p, String... extras) {
		A11.choose(p);
		return A11.open(cls, A11.intent(cls, extras), a -> A11.text(a, R.id.hexin_title).equals(p.getString("productName")));
	}

	/** 下架 and 上架, confirmed, change the product and close the page; 取消 changes nothing. */
	@Test
	public void takesDownAndPutsUp() throws Exception {
		A11.login(A11.keeper());
		Object[][] pages = { { ZhengDeInfoAty.class, A11.product("zdlife", "1") }, { ZX_ZhengDeInfoAty.class, A11.product("zdlife", "3") },
				{ HengDaInfoAty.class, A11.product("evergrandelife", "1") } };
		for (Object[] pg : pages) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) pg[0];
			JSONObject p = (JSONObject) pg[1];
			Activity a = page(cls, p, "product_type", "已上架商品");
			assertFalse(A11.shown(a.findViewById(R.id.lijigoumaill)));
			A11.click(a, R.id.product_datailjiabun);
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("确定下架吗?", A11.shadowMessage(d));
			d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			AppDriver.waitFor(() -> false, 0);
			assertEquals("1", p.getString("isUp"));
			A11.click(a, R.id.product_datailjiabun);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			assertTrue(A11.toast("下架成功!"));
			assertTrue(a.isFinishing());
			assertEquals("0", p.getString("isUp"));

			Activity b = page(cls, p, "product_type", "未上架商品");
			assertEquals("上架", A11.text(b, R.id.product_datailjiabun));
			A11.click(b, R.id.product_datailjiabun);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			assertTrue(A11.toast("上架成功!"));
			assertTrue(b.isFinishing());
			assertEquals("1", p.getString("isUp"));
		}
		assertFalse("sent over plain http", A11.backend().cleartext.contains("/api/getZhengDeProductInfo") || A11.backend().cleartext.contains("/api/productUpOrDown"));
	}

	/** isShowNone "yes" hides the bottom bar; a customer's page has no 上架/下架 bar. */
	@Test
	public void bottomBar() throws Exception {
		A11.login(A11.keeper());
		Activity a = page(ZhengDeInfoAty.class, A11.product("zdlife", "1"), "product_type", "已上架商品", "isShowNone", "yes");
		assertFalse(A11.shown(a.findViewById(R.id.dibufl)));
		a = page(HengDaInfoAty.class, A11.product("evergrandelife", "1"));
		assertFalse(A11.shown(a.findViewById(R.id.detail_1)));
		assertTrue(A11.shown(a.findViewById(R.id.lijigoumaill)));
	}
}
