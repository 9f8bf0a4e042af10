package com.alveren.standardwealth.a09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.GongMuJiJinInfoAty;
import com.alveren.standardwealth.activity.JinHuiAct;
import com.alveren.standardwealth.activity.JinHuiGoMaitAct;
import com.alveren.standardwealth.activity.JinHuiShouYiListAct;
import com.alveren.standardwealth.activity.JinHuiTiXiantAct;
import com.alveren.standardwealth.common.F;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;

/** 金汇活宝 (JinHuiAct), buying (JinHuiGoMaitAct), withdrawing (JinHuiTiXiantAct) and its income (JinHuiShouYiListAct). */
@RunWith(RobolectricTestRunner.class)
public class JinHuiTest {

	/** JinHuiAct with the figures HuaChuangAcountAct passes, the kept balances as it keeps them. */
	static JinHuiAct jinHui(JSONObject acc) {
		F.zhengLianYuE = F.getDoubleNumber(acc.getString("balance"));
		F.JinHuiYuE = F.getDoubleNumber(acc.getString("hobk"));
		return A09.open(JinHuiAct.class, "name", "金汇活宝", "fundCode", "JH0001", "keyong", acc.getString("hobk"), "chiyou",
				acc.getString("hobk"), "weifu", "0.00", "leiji", "1.5");
	}

	@Test
	public void buyingFromACardAndFromTheBalanceAddsToTheFund() throws Exception {
		JSONObject acc = A09.account("1000.00", "6225880112345678");
		acc.put("hobk", "200.00");
		JinHuiAct j = jinHui(acc);
		assertTrue(AppDriver.texts(j).containsAll(Arrays.asList("金汇活宝", "200.0", "200.00", "0.0", "1.5")));
		A09.click(j, R.id.linear1);
		JinHuiGoMaitAct a = (JinHuiGoMaitAct) AppDriver.next(j, 5000);
		assertEquals("JH0001", a.getIntent().getStringExtra("fundCode"));
		assertTrue(AppDriver.waitFor(() -> A09.radios(a, R.id.group1).equals(Arrays.asList("招商银行  尾号5678")), 10000));
		assertTrue(AppDriver.texts(a).containsAll(Arrays.asList("200.0", "1000.0")));
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("请输入购买金额"));
		A09.type(a, R.id.edit1, "300");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("请输入交易密码"));
		A09.type(a, R.id.edit2, "888888");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("购买成功"));
		assertTrue(a.isFinishing());
		assertEquals("500.00", acc.getString("hobk"));
		assertEquals("1000.00", acc.getString("balance"));
		assertEquals("500.0", F.JinHuiYuE);

		// a fresh start (no balances kept), then a fund's page from the home tab: 充值 opens the same screen
		F.zhengLianYuE = "";
		F.JinHuiYuE = "";
		A09.product("I7", "华创货币基金H", "100", "100", LocalDate.now().plusDays(2));
		GongMuJiJinInfoAty g = (GongMuJiJinInfoAty) AppDriver.fromHome("华创货币基金H");
		assertTrue(A09.shows(g, "华创货币基金H"));
		A09.click(g, R.id.btn1);
		JinHuiGoMaitAct b = (JinHuiGoMaitAct) AppDriver.next(g, 5000);
		assertTrue(AppDriver.texts(b).containsAll(Arrays.asList("500.00", "1000.00")));
		A09.click(b, R.id.linear2);
		A09.type(b, R.id.edit1, "1200");
		A09.type(b, R.id.edit2, "888888");
		A09.click(b, R.id.submit);
		assertTrue(A09.toast("提示：证联余额不足"));
		A09.type(b, R.id.edit1, "400");
		A09.click(b, R.id.submit);
		assertTrue(A09.toast("购买成功"));
		assertEquals("900.00", acc.getString("hobk"));
		assertEquals("600.00", acc.getString("balance"));
		assertEquals("900.0", F.JinHuiYuE);
	}

	@Test
	public void withdrawingTakesFromTheFundUpToItsBalance() throws Exception {
		JSONObject acc = A09.account("0.00", "6225880112345678");
		acc.put("hobk", "500.00");
		JinHuiAct j = jinHui(acc);
		A09.click(j, R.id.linear2);
		JinHuiTiXiantAct a = (JinHuiTiXiantAct) AppDriver.next(j, 5000);
		assertTrue(AppDriver.waitFor(() -> A09.radios(a, R.id.group1).size() == 1, 10000));
		assertTrue(A09.shows(a, "500.0"));
		A09.type(a, R.id.edit1, "600");
		A09.type(a, R.id.edit2, "888888");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("提示：金汇活宝余额不足"));
		A09.type(a, R.id.edit1, "150");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("提现成功"));
		assertTrue(a.isFinishing());
		assertEquals("350.00", acc.getString("hobk"));
		assertEquals("350.0", F.JinHuiYuE);
		assertFalse("sent over plain http", A09.backend().cleartext.contains("/api/huoBaoWithdrapCash"));
	}

	@Test
	public void incomeListsDateAmountAndType() throws Exception {
		JSONObject acc = A09.account("0.00");
		JinHuiAct j = jinHui(acc);
		A09.click(j, R.id.linear3);
		JinHuiShouYiListAct empty = (JinHuiShouYiListAct) AppDriver.next(j, 5000);
		assertTrue(A09.toast("暂无记录"));
		for (String[] i : new String[][] { { "20240102", "1.25", "A0" }, { "20240103", "2.50", "C0" } }) {
			JSONObject o = new JSONObject();
			o.put("uid", acc.getString("uid"));
			o.put("initDate", i[0]);
			o.put("incomeBalance", i[1]);
			o.put("incomeType", i[2]);
			o.put("codesimpleName", "金汇活宝");
			A09.backend().table("hcIncomes").add(o);
		}
		JinHuiShouYiListAct a = A09.open(JinHuiShouYiListAct.class);
		ListView l = (ListView) a.findViewById(R.id.listview);
		assertTrue(AppDriver.waitFor(() -> A09.rows(l).size() == 2, 10000));
		assertEquals(Arrays.asList("2024-01-03 2.50元 项目投资收益", "2024-01-02 1.25元 基金分红"), A09.rows(l));
	}
}
