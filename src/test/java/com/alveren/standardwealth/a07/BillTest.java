package com.alveren.standardwealth.a07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.TransactionRecordAty_;
import com.alveren.standardwealth.activity.ZhangDanAty;
import com.alveren.standardwealth.custlistview.CalendarView;

/** The calendar bill (ZhangDanAty, as Fragment1's 账单管理 opens it), its help and the monthly bill. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

	/** The bill as it opens, the replies to its two requests (the month's marks, the day's records) back together. */
	static Activity bill(String mobile) throws Exception {
		A07.login(mobile, "123456");
		Activity[] a = new Activity[1];
		AppDriver.repliesTogether(() -> a[0] = AppDriver.start(ZhangDanAty.class, new Intent()));
		AppDriver.waitFor(() -> a[0].findViewById(R.id.nodata).getVisibility() == View.VISIBLE, 8000);
		return a[0];
	}

	/** Taps the calendar cell of the shown month that shows the given day (weeks start on Sunday). */
	static boolean tapDay(Activity a, int day, java.util.function.BooleanSupplier until) {
		CalendarView c = (CalendarView) a.findViewById(R.id.calendar);
		String[] ym = c.getYearAndmonth().split("-");
		int cell = day - 1 + LocalDate.of(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]), 1).getDayOfWeek().getValue() % 7;
		float x = c.getWidth() / 7f * (cell % 7 + 0.5f), y = c.getHeight() / 7f * (cell / 7 + 1.5f);
		long t = SystemClock.uptimeMillis();
		c.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		return AppDriver.waitFor(until, 8000);
	}

	/** Pages the bill (>>) from 2015-01 to this month. */
	static Activity thisMonth(Activity a) {
		LocalDate t = LocalDate.now();
		while (!text(a, R.id.calendarCenter).equals(t.getYear() + "年" + t.getMonthValue() + "月"))
			a.findViewById(R.id.calendarRight).performClick();
		return a;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A customer's day: his investment of that day with the day's total; an empty day shows 暂无数据. */
	@Test
	public void dayShowsItsInvestments() throws Exception {
		Activity a = bill("13800000002");
		assertEquals("2015年1月", text(a, R.id.calendarCenter));
		assertTrue(tapDay(a, 5, () -> A07.shows(a, "标准财富稳盈1号")));
		assertEquals("当日投资总额(元)：10000.00元", text(a, R.id.text4));
		assertEquals(View.GONE, a.findViewById(R.id.text1).getVisibility());
		assertTrue(tapDay(a, 6, () -> a.findViewById(R.id.nodata).getVisibility() == View.VISIBLE));
		assertTrue(!A07.shows(a, "标准财富稳盈1号"));
	}

	/** The keeper's day with a customer's investment shows his commission, in the opening month and after >> and <<. */
	@Test
	public void monthsChangeAndKeeperSeesCommission() throws Exception {
		Activity a = bill("13800000001");
		assertTrue(tapDay(a, 20, () -> a.findViewById(R.id.text1).getVisibility() == View.VISIBLE));
		assertEquals("实发佣金(元)：20.00元", text(a, R.id.text1));
		a.findViewById(R.id.calendarRight).performClick();
		assertEquals("2015年2月", text(a, R.id.calendarCenter));
		a.findViewById(R.id.calendarLeft).performClick();
		AppDriver.waitFor(() -> false, 1500); // the month's markers come back first
		assertTrue(tapDay(a, 20, () -> a.findViewById(R.id.text1).getVisibility() == View.VISIBLE));
		assertEquals("实发佣金(元)：20.00元", text(a, R.id.text1));
		// the greyed cell after January's 31st (1 February) pages on with February's markers: no commission on its 20th
		assertTrue(tapDay(a, 32, () -> text(a, R.id.calendarCenter).equals("2015年2月")));
		AppDriver.waitFor(() -> false, 1500);
		assertFalse(tapDay(a, 20, () -> a.findViewById(R.id.text1).getVisibility() == View.VISIBLE));
	}

	/** A customer's HeXin investment of 1800 from the home tab: on today in his bill and 交易记录, its commission on his keeper's today. */
	@Test
	public void purchaseReachesBillRecordsAndCommission() throws Exception {
		A07.login("13800000002", "123456");
		Activity h = AppDriver.fromHome("合信月月盈1号");
		assertTrue(AppDriver.waitFor(() -> A07.shows(h, "￥50000.00元"), 10000));
		((EditText) h.findViewById(R.id.hexin_tzje)).setText("1800");
		h.findViewById(R.id.btnAppointment).performClick();
		assertNotNull(A07.started(h));
		int today = LocalDate.now().getDayOfMonth();
		Activity a = thisMonth(bill("13800000002"));
		assertTrue(tapDay(a, today, () -> A07.shows(a, "合信月月盈1号")));
		assertEquals("当日投资总额(元)：1800.00元", text(a, R.id.text4));
		Activity r = AppDriver.start(TransactionRecordAty_.class, new Intent());
		assertTrue(AppDriver.waitFor(() -> A07.shows(r, "合信月月盈1号"), 8000));
		Activity k = thisMonth(bill("13800000001"));
		assertTrue(tapDay(k, today, () -> k.findViewById(R.id.text1).getVisibility() == View.VISIBLE));
		assertEquals("实发佣金(元)：18.00元", text(k, R.id.text1));
	}

	/** The help icon opens DialogActivity6, whose store-keeper part a customer does not see. */
	@Test
	public void helpHidesKeeperPartForCustomer() throws Exception {
		Activity a = bill("13800000002");
		a.findViewById(R.id.help).performClick();
		Activity h = AppDriver.next(a, 5000);
		assertEquals(View.GONE, h.findViewById(R.id.shopershow).getVisibility());
		Activity k = bill("13800000001");
		k.findViewById(R.id.help).performClick();
		assertEquals(View.VISIBLE, AppDriver.next(k, 5000).findViewById(R.id.shopershow).getVisibility());
	}

	/** 月账单 lists six months ending at the shown one, newest first; 查看更多 loads six earlier ones. */
	@Test
	public void monthlyBillPagesBackSixMonths() throws Exception {
		Activity a = bill("13800000001");
		a.findViewById(R.id.txt_right).performClick();
		Activity m = AppDriver.next(a, 5000);
		android.widget.ListView l = (android.widget.ListView) m.findViewById(R.id.listview);
		AppDriver.waitFor(() -> l.getAdapter().getCount() > 2, 8000);
		assertEquals(6 + 2, l.getAdapter().getCount());
		assertTrue(A07.shows(m, "实发佣金(元)：120.00"));
		assertTrue(A07.shows(m, "2015"));
		((android.view.ViewGroup) l.getAdapter().getView(7, null, l)).getChildAt(0).performClick(); // 查看更多
		AppDriver.waitFor(() -> l.getAdapter().getCount() > 8, 8000);
		assertEquals(12 + 2, l.getAdapter().getCount());
	}
}
