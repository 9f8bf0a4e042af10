package com.alveren.standardwealth.a08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.HXJiaoYiListAct;
import com.alveren.standardwealth.activity.HxRongZiListAct;
import com.alveren.standardwealth.activity.HxTouZiListAct;

/** The HeXin account's lists, opened as AcountHeXinInfoAct's 投资, 融资 and 交易 open them. */
@RunWith(RobolectricTestRunner.class)
public class HeXinListsTest {

	/** An account recharged 5000 that invested 1000 and 2000 in two products. */
	static JSONObject[] investor() throws Exception {
		JSONObject a = A08.funded("5000");
		JSONObject p1 = A08.product("productShortname", "合信一号"), p2 = A08.product("productShortname", "合信二号");
		A08.invest(a, p1, "1000");
		A08.invest(a, p2, "2000");
		return new JSONObject[] { a, p1, p2 };
	}

	@Test
	public void recentInvestmentsListEachInvestment() throws Exception {
		HxTouZiListAct s = A08.open(HxTouZiListAct.class, investor()[0]);
		List<String> rows = A08.rows((ListView) s.findViewById(R.id.accountlistview));
		assertEquals(2, rows.size());
		assertTrue(rows.get(0), rows.get(0).matches("合信一号 1000 \\S+% 12个月 投标成功 \\d{4}-.*"));
		assertTrue(rows.get(1), rows.get(1).startsWith("合信二号 2000 "));
	}

	@Test
	public void recentFinancingListsTheAccountsLoans() throws Exception {
		JSONObject[] i = investor();
		for (JSONObject l : A08.b().table("hexinLoans"))
			if (l.getString("productSid").equals(i[1].getString("sid")) || l.getString("productSid").equals(i[2].getString("sid")))
				l.put("borrower", i[0].getString("extUserId"));
		HxRongZiListAct s = A08.open(HxRongZiListAct.class, i[0]);
		List<String> rows = A08.rows((ListView) s.findViewById(R.id.accountlistview));
		assertEquals(2, rows.size());
		assertTrue(rows.get(1), rows.get(1).matches("合信二号 \\d+\\.00元 \\S+% 12个月 投标中 \\d{4}-.*"));
	}

	@Test
	public void transactionsListRechargeAndInvestments() throws Exception {
		HXJiaoYiListAct s = A08.open(HXJiaoYiListAct.class, investor()[0]);
		List<String> rows = A08.rows((ListView) s.findViewById(R.id.accountlistview));
		assertEquals(3, rows.size());
		assertTrue(rows.get(0), rows.get(0).matches("充值 5000 \\d{4}-.*"));
		assertTrue(rows.get(2), rows.get(2).startsWith("投资 2000 "));
		assertTrue(AppDriver.texts(s).indexOf("没有交易记录") < 0);
	}

	@Test
	public void emptyListsSayNoneAndAnUnknownAccountIsRefused() throws Exception {
		JSONObject a = A08.register(A08.user("3"));
		A08.open(HxTouZiListAct.class, a);
		A08.toast("近期没有投资");
		A08.open(HxRongZiListAct.class, a);
		A08.toast("近期没有融资");
		HXJiaoYiListAct s = A08.open(HXJiaoYiListAct.class, a);
		AppDriver.waitFor(() -> AppDriver.texts(s).contains("没有交易记录"), 10000);
		assertTrue(AppDriver.texts(s).contains("没有交易记录"));
		JSONObject x = (JSONObject) a.clone();
		x.put("extUserId", "nobody");
		A08.open(HxTouZiListAct.class, x);
		A08.toast("提示：合信账户不存在");
	}
}
