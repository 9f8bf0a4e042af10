package com.alveren.standardwealth.a05;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The menu's 店铺活动 and 店铺公告: the store's list, and a row's detail. */
@RunWith(RobolectricTestRunner.class)
public class CampaignNoticeTest {

	private static ListView list(FragmentActivity a) {
		return (ListView) a.findViewById(R.id.listActivityOrAnnouncement);
	}

	private static String title(FragmentActivity a) {
		return ((TextView) a.findViewById(R.id.textTitle)).getText().toString();
	}

	/** Opens the row's detail screen and waits for the texts. */
	private static Activity open(FragmentActivity a, int row, String shows) throws Exception {
		ListView l = list(a);
		l.performItemClick(null, row, row);
		Activity d = AppDriver.next(a, 5000);
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(d).contains(shows), 10000));
		return d;
	}

	@Test
	public void campaignsListTheStoresAndOpenTheRowsDetail() throws Exception {
		JSONObject k = A05.keeper("13912342222");
		String sid = k.getString("storeId");
		A05.add("campaigns", "campaignId", "c" + sid, "store_id", sid, "campaignName", "春季理财节", "campaignDesc", "加息",
				"beginDate", "2024-03-01", "endDate", "2024-03-31");
		A05.add("campaigns", "campaignId", "d" + sid, "store_id", sid, "campaignName", "夏季理财节", "campaignDesc", "送礼",
				"beginDate", "2024-06-01", "endDate", "2024-06-30");
		A05.login(A05.customer(k, "顾客丙"));
		FragmentActivity a = A05.page(R.id.activity_layout);
		assertTrue(AppDriver.waitFor(() -> A05.count(list(a)) == 2, 10000));
		assertEquals("店铺活动", title(a));
		assertEquals(List.of("夏季理财节", "送礼", "2024-06-01~2024-06-30"), AppDriver.rows(list(a)).get(1));

		Activity d = open(a, 1, "夏季理财节");
		assertEquals(List.of("店铺活动详细", "夏季理财节", "2024-06-01", "送礼", "2024-06-30"), AppDriver.texts(d));
	}

	@Test
	public void noticesListTheStoresAndOpenTheRowsDetail() throws Exception {
		JSONObject k = A05.keeper("13912343333");
		String sid = k.getString("storeId");
		A05.add("notices", "noticeId", "n" + sid, "store_id", sid, "title", "放假通知", "noticeContent", "国庆休息",
				"noticeDate", "2024-09-30");
		A05.add("notices", "noticeId", "m" + sid, "store_id", sid, "title", "新品预告", "noticeContent", "下周上线",
				"noticeDate", "2024-10-08");
		A05.login(k);
		FragmentActivity a = A05.page(R.id.announcement_layout);
		assertTrue(AppDriver.waitFor(() -> A05.count(list(a)) == 2, 10000));
		assertEquals("店铺公告", title(a));
		assertEquals(List.of("放假通知", "国庆休息", "2024-09-30"), AppDriver.rows(list(a)).get(0));

		Activity d = open(a, 0, "放假通知");
		assertEquals(List.of("店铺公告详细", "放假通知", "2024-09-30", "国庆休息"), AppDriver.texts(d));
	}

	/** A campaign or notice gone from the store by the time its row is opened is reported. */
	@Test
	public void aRowGoneFromTheStoreIsReported() throws Exception {
		JSONObject k = A05.keeper("13912344444");
		String sid = k.getString("storeId");
		JSONObject c = A05.add("campaigns", "campaignId", "c" + sid, "store_id", sid, "campaignName", "秋季理财节",
				"campaignDesc", "加息", "beginDate", "2024-09-01", "endDate", "2024-09-30");
		JSONObject n = A05.add("notices", "noticeId", "n" + sid, "store_id", sid, "title", "通知", "noticeContent", "内容",
				"noticeDate", "2024-09-30");
		A05.login(k);
		FragmentActivity a = A05.page(R.id.activity_layout);
		assertTrue(AppDriver.waitFor(() -> A05.count(list(a)) == 1, 10000));
		A05.backend().table("campaigns").remove(c);
		open(a, 0, "店铺活动详细");
		assertTrue(AppDriver.waitFor(() -> "提示：活动不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));

		FragmentActivity b = A05.page(R.id.announcement_layout);
		assertTrue(AppDriver.waitFor(() -> A05.count(list(b)) == 1, 10000));
		A05.backend().table("notices").remove(n);
		open(b, 0, "店铺公告详细");
		assertTrue(AppDriver.waitFor(() -> "提示：公告不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
	}
}
