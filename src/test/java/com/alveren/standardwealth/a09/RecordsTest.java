package com.alveren.standardwealth.a09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.HuaCJiaoYiAct;
import com.alveren.standardwealth.activity.HuaChuangProductsAct;
import com.alveren.standardwealth.activity.SiMuShopingListAct;
import com.alveren.standardwealth.activity.ZaiTuAct;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.time.LocalDate;
import java.util.Arrays;

/** Trades (HuaCJiaoYiAct), funds in transit (ZaiTuAct), holdings (HuaChuangProductsAct) and purchase records (SiMuShopingListAct). */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	static ListView list(android.app.Activity a) {
		return (ListView) a.findViewById(R.id.listview);
	}

	static void pickDate(android.app.Activity a, int field, LocalDate d) {
		A09.click(a, field);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
		org.robolectric.Shadows.shadowOf(dialog).getOnDateSetListenerCallback().onDateSet(dialog.getDatePicker(), d.getYear(),
				d.getMonthValue() - 1, d.getDayOfMonth());
		dialog.dismiss();
	}

	@Test
	public void purchasesAreInTransitUntilTheEndThenHeld() {
		JSONObject acc = A09.account("10000.00");
		JSONObject open = A09.product("I6", "华创稳盈A", "1000", "10", LocalDate.now().plusDays(5));
		JSONObject ended = A09.product("I6", "华创季季丰B", "500", "10", LocalDate.now().plusDays(5));
		A09.buy(acc, open, "3000");
		A09.buy(acc, ended, "1000");
		assertTrue(A09.buy(acc, open, "8000").contains("剩余份额不足"));
		ended.put("endDate", LocalDate.now().minusDays(1).toString());
		String today = LocalDate.now().toString();

		ZaiTuAct z = A09.open(ZaiTuAct.class);
		assertTrue(AppDriver.waitFor(() -> A09.rows(list(z)).size() == 1, 10000));
		assertEquals(Arrays.asList("华创稳盈A 认购 3000.00元 " + today), A09.rows(list(z)));

		HuaChuangProductsAct h = A09.open(HuaChuangProductsAct.class);
		assertTrue(AppDriver.waitFor(() -> A09.rows(list(h)).size() == 1, 10000));
		String close = LocalDate.now().minusDays(1).plusDays(Long.parseLong(ended.getString("terms"))).toString();
		// 1000 元 at the product's 7.5% for its 90 days
		assertEquals(Arrays.asList("华创季季丰B 1000.00 2 18.49 " + close), A09.rows(list(h)));
		assertEquals("7", open.getString("leaveAmount"));
	}

	@Test
	public void nothingInTransitOrHeldShowsNoRecords() {
		A09.account("0.00");
		A09.open(ZaiTuAct.class);
		assertTrue(A09.toast("暂无记录"));
		org.robolectric.shadows.ShadowToast.reset();
		A09.open(HuaChuangProductsAct.class);
		assertTrue(A09.toast("暂无记录"));
	}

	@Test
	public void tradesArePickedByDates() {
		JSONObject acc = A09.account("5000.00");
		JSONObject p = A09.product("I6", "华创稳盈C", "1000", "10", LocalDate.now().plusDays(5));
		A09.buy(acc, p, "2000");
		A09.buy(acc, p, "1000");
		JSONObject old = new JSONObject(true);
		old.putAll(A09.backend().find("hcTrades", "uid", acc.getString("uid")));
		old.put("currDate", "20240110");
		old.put("codesimpleName", "旧产品");
		A09.backend().table("hcTrades").add(old);

		HuaCJiaoYiAct a = A09.open(HuaCJiaoYiAct.class);
		assertEquals(LocalDate.now().minusMonths(1).toString(), ((TextView) a.findViewById(R.id.txt1)).getText().toString());
		String today = LocalDate.now().toString();
		assertTrue(AppDriver.waitFor(() -> A09.rows(list(a)).size() == 2, 10000));
		assertEquals(Arrays.asList("华创稳盈C " + today + " 认购 确认中 1 2000.00 元", "华创稳盈C " + today + " 认购 确认中 2 3000.00 元"),
				A09.rows(list(a)));

		pickDate(a, R.id.txt1, LocalDate.of(2024, 1, 1));
		pickDate(a, R.id.txt2, LocalDate.of(2024, 1, 31));
		assertEquals("2024-01-31", ((TextView) a.findViewById(R.id.txt2)).getText().toString());
		A09.click(a, R.id.btn1);
		assertTrue(AppDriver.waitFor(() -> A09.rows(list(a)).size() == 1, 10000));
		assertTrue(A09.rows(list(a)).get(0).startsWith("旧产品 2024-01-10 认购 确认中"));

		pickDate(a, R.id.txt2, LocalDate.of(2024, 1, 5));
		A09.click(a, R.id.btn1);
		assertTrue(A09.toast("暂无记录"));
		assertTrue(A09.rows(list(a)).isEmpty());
	}

	@Test
	public void aProductsPurchaseRecordsAreListed() {
		JSONObject acc = A09.account("5000.00");
		JSONObject p = A09.product("I6", "华创稳盈D", "1000", "10", LocalDate.now().plusDays(5));
		SharedPreferencesOper.setString(A09.app(), "product_code", p.getString("product_code"));
		SharedPreferencesOper.setString(A09.app(), "product_source", "hczq");
		A09.open(SiMuShopingListAct.class);
		assertTrue(A09.toast("暂无购买纪录!"));
		A09.buy(acc, p, "1000");
		A09.buy(acc, p, "2000");
		SiMuShopingListAct a = A09.open(SiMuShopingListAct.class);
		String m = acc.getString("mobile");
		String who = m.substring(0, 3) + "****" + m.substring(7), today = LocalDate.now().toString();
		assertTrue(AppDriver.waitFor(() -> A09.rows(list(a)).size() == 2, 10000));
		assertEquals(Arrays.asList(today + " 2000.00 元 " + who, today + " 1000.00 元 " + who), A09.rows(list(a)));
	}
}
