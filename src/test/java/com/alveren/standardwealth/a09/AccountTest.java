package com.alveren.standardwealth.a09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.HuaChuangAcountAct;
import com.alveren.standardwealth.activity.HuaChuangChongZhiAct;
import com.alveren.standardwealth.activity.JinHuiAct;
import com.alveren.standardwealth.activity.ZhengLianAct;
import com.alveren.standardwealth.common.F;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;

/** 金汇金融账户 (HuaChuangAcountAct, as AccountAty's hczq row opens it), 证联余额 (ZhengLianAct) and its 交易明细. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	static HuaChuangAcountAct account(JSONObject acc) {
		return A09.open(HuaChuangAcountAct.class, "WtName", "客户", "WtId", acc.getString("uid"), "phone", acc.getString("mobile"));
	}

	static String next(Activity a, int row) {
		A09.click(a, row);
		return A09.next(a);
	}

	@Test
	public void theAccountShowsItsFiguresAndOpensItsRows() throws Exception {
		JSONObject acc = A09.account("1000.00", "6225880112345678");
		acc.put("hobk", "300.00");
		JSONObject p = A09.product("I6", "华创稳盈E", "500", "10", LocalDate.now().plusDays(5));
		A09.buy(acc, p, "500");
		HuaChuangAcountAct a = account(acc);
		// 500 in transit, 500 left on the 证联 balance, 300 in 金汇活宝
		assertTrue(A09.shows(a, "1300.0"));
		assertTrue(AppDriver.texts(a).containsAll(Arrays.asList("500.0", "0.0")));
		assertEquals("500.0", F.zhengLianYuE);
		assertEquals("300.0", F.JinHuiYuE);
		assertEquals("HuaCJiaoYiAct", next(a, R.id.rel1));
		assertEquals("ZaiTuAct", next(a, R.id.rel2));
		assertEquals("HuaChuangProductsAct", next(a, R.id.linear2));
		A09.click(a, R.id.linear1);
		Intent j = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(JinHuiAct.class.getName(), j.getComponent().getClassName());
		assertEquals("300.00", j.getStringExtra("chiyou"));
		assertEquals("JH0001", j.getStringExtra("fundCode"));

		A09.click(a, R.id.rel3);
		ZhengLianAct z = (ZhengLianAct) AppDriver.next(a, 5000);
		assertEquals("500.00", z.getIntent().getStringExtra("keyong"));
		assertEquals("HuaChuangTiXianAct", next(z, R.id.linear2));
		assertEquals("HuaCChangeMiMaAct", next(z, R.id.linear3));
		assertEquals("HuaCManageBankAct", next(z, R.id.linear4));
		assertEquals("HuaCMingXiListsAct", next(z, R.id.linear5));
		A09.click(z, R.id.linear1);
		HuaChuangChongZhiAct c = (HuaChuangChongZhiAct) AppDriver.next(z, 5000);
		assertTrue(AppDriver.waitFor(() -> A09.radios(c, R.id.group1).size() == 1, 10000));
		A09.type(c, R.id.edit1, "250");
		A09.type(c, R.id.edit2, "888888");
		A09.click(c, R.id.submit);
		assertTrue(A09.toast("充值成功"));
		// the account page reloads on the broadcast
		assertTrue(A09.shows(a, "1550.0"));
		assertTrue(A09.shows(a, "750.0"));
	}

	@Test
	public void withoutAnAccountTheServerSaysSo() {
		A09.customer("1");
		A09.open(HuaChuangAcountAct.class);
		assertTrue(A09.toast("提示：您尚未开通华创账户"));
	}
}
