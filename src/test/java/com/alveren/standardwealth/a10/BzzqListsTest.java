package com.alveren.standardwealth.a10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import java.time.LocalDate;
import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BiaoCaiRecordListAty;
import com.alveren.standardwealth.activity.BiaoZJiaoYiAct;
import com.alveren.standardwealth.activity.BiaoZShouYiListAct;
import com.alveren.standardwealth.activity.BiaoZTouZhiInfoAct;
import com.alveren.standardwealth.activity.BiaoZTouZhiListAct;
import com.alveren.standardwealth.activity.DateSelectAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Purchase records, transactions with their period, investments, an investment's detail and its earnings. */
@RunWith(RobolectricTestRunner.class)
public class BzzqListsTest {

	private static String day(int daysAgo) {
		return LocalDate.now().minusDays(daysAgo).toString();
	}

	private static List<List<String>> rows(Activity a, int id) {
		return AppDriver.rows((ListView) a.findViewById(id));
	}

	/** 购买记录 lists each purchase of the product: buyer as first***last, amount and time; none: the notice. */
	@Test
	public void purchaseRecordsShowMaskedBuyers() throws Exception {
		JSONObject p = A10.product("1", "10000");
		JSONObject u1 = A10.customer("1", "0.00"), u2 = A10.customer("1", "0.00");
		A10.add("bzzqInvestments", "uid", u1.getString("uid"), "productCode", p.getString("product_code"), "amount", "300.00", "time", day(2) + " 10:00:00");
		A10.add("bzzqInvestments", "uid", u2.getString("uid"), "productCode", p.getString("product_code"), "amount", "500.00", "time", day(1) + " 11:00:00");
		String n1 = u1.getString("realName"), n2 = u2.getString("realName");
		BiaoCaiRecordListAty a = AppDriver.open(BiaoCaiRecordListAty.class, x -> rows(x, R.id.list_access_record).size() == 2,
				"productCode", p.getString("product_code"));
		assertEquals(List.of(List.of(n2.charAt(0) + "***" + n2.charAt(n2.length() - 1), "500.00", day(1) + " 11:00:00"),
				List.of(n1.charAt(0) + "***" + n1.charAt(n1.length() - 1), "300.00", day(2) + " 10:00:00")), rows(a, R.id.list_access_record));

		AppDriver.open(BiaoCaiRecordListAty.class, x -> "提示：您暂无购买记录！".equals(ShadowToast.getTextOfLatestToast()),
				"productCode", A10.product("1", "10000").getString("product_code"));
	}

	/** 交易记录 shows last month's recharges and withdrawals; a period picked in DateSelectAct lists that period's. */
	@Test
	public void transactionsOfThePickedPeriod() throws Exception {
		JSONObject u = A10.customer("1", "100.00");
		A10.add("bzzqTrades", "uid", u.getString("uid"), "type", "1", "transAmt", "200.00", "addTime", day(3) + " 09:00:00", "status", "1");
		A10.add("bzzqTrades", "uid", u.getString("uid"), "type", "2", "transAmt", "100.00", "addTime", day(60) + " 09:00:00", "status", "1");
		A10.login(u, "3");
		BiaoZJiaoYiAct a = AppDriver.open(BiaoZJiaoYiAct.class, x -> rows(x, R.id.listview).size() == 1);
		assertEquals("查询日期：" + LocalDate.now().minusMonths(1) + "-" + day(0), A10.text(a, R.id.date));
		assertEquals(List.of("充值", "200.00", day(3) + " 09:00:00", "成功"), rows(a, R.id.listview).get(0));

		a.findViewById(R.id.btn_submit).performClick();
		Intent in = A10.started(a);
		DateSelectAct d = AppDriver.start(DateSelectAct.class, in);
		d.findViewById(R.id.next).performClick();
		assertEquals("请选择开始和结束日期", ShadowToast.getTextOfLatestToast());
		pick(d, R.id.linear2, LocalDate.now().minusDays(70));
		pick(d, R.id.linear3, LocalDate.now().minusDays(50));
		d.findViewById(R.id.next).performClick();
		assertEquals("开始日期：" + day(70), A10.text(d, R.id.txt2));
		assertTrue(d.isFinishing());
		shadowOf(a).receiveResult(in, Activity.RESULT_OK, shadowOf(d).getResultIntent());
		assertTrue(AppDriver.waitFor(() -> rows(a, R.id.listview).size() == 1 && rows(a, R.id.listview).get(0).contains("提现"), 10000));
		assertEquals("查询日期：" + day(70) + "-" + day(50), A10.text(a, R.id.date));
		assertEquals(List.of("提现", "100.00", day(60) + " 09:00:00", "成功"), rows(a, R.id.listview).get(0));

		A10.login(A10.customer("1", "0.00"), "3");
		AppDriver.open(BiaoZJiaoYiAct.class, x -> "暂无记录".equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void pick(DateSelectAct d, int row, LocalDate date) {
		d.findViewById(row).performClick();
		DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
		p.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.waitFor(() -> false, 0);
	}

	/** 近期投资 lists investments under their month; a row opens its detail, whose 收益管理 lists the earnings. */
	@Test
	public void investmentsOpenTheirDetailAndEarnings() throws Exception {
		JSONObject p = A10.product("1", "10000");
		JSONObject u = A10.customer("1", "0.00");
		String t = day(0) + " 10:30:00";
		A10.add("bzzqInvestments", "uid", u.getString("uid"), "productCode", p.getString("product_code"), "amount", "1000.00", "time", t);
		A10.project(p).put("raised", "1000.00");
		A10.login(u, "3");
		BiaoZTouZhiListAct a = AppDriver.open(BiaoZTouZhiListAct.class, x -> rows(x, R.id.listview).size() == 2);
		List<String> row = rows(a, R.id.listview).get(1);
		assertTrue(row.toString(), row.containsAll(List.of(t.substring(8, 10) + "日", "交易时间:" + day(0), "到期时间：" + LocalDate.now().plusMonths(12),
				"成功", "项目名称：" + p.getString("productShortname"), "产品状态：上线")));

		ListView list = (ListView) a.findViewById(R.id.listview);
		android.view.View item = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(1, null, list);
		item.findViewById(R.id.rel).performClick();
		BiaoZTouZhiInfoAct info = AppDriver.start(BiaoZTouZhiInfoAct.class, A10.started(a));
		assertTrue(AppDriver.texts(info).containsAll(List.of("产品编号：" + p.getString("product_code"), "投资金额：1000.00", "购买状态：成功",
				"产品状态：上线", "投资时间：" + t)));
		info.findViewById(R.id.linear1).performClick();
		BiaoZShouYiListAct e = AppDriver.start(BiaoZShouYiListAct.class, A10.started(info));
		assertTrue(AppDriver.waitFor(() -> rows(e, R.id.listview).size() == 1, 10000));
		assertEquals(List.of("预计收益金额：\t96.00", "实际收益金额：\t0.00", "预计收益日期：\t" + LocalDate.now().plusMonths(12), "实际收益日期：\t",
				"应还本金：\t1000.00", "利息：\t96.00", "罚息收益：\t0.00", "收益状态：\t未收益"), rows(e, R.id.listview).get(0));

		AppDriver.open(BiaoZShouYiListAct.class, x -> "暂无记录".equals(ShadowToast.getTextOfLatestToast()),
				"productCode", A10.product("1", "10000").getString("product_code"));
		A10.login(A10.customer("1", "0.00"), "3");
		AppDriver.open(BiaoZTouZhiListAct.class, x -> "暂无记录".equals(ShadowToast.getTextOfLatestToast()));
	}
}
