package com.alveren.standardwealth.a05;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AccessRecordAty;
import com.alveren.standardwealth.activity.MyRecommendAct;
import com.alveren.standardwealth.activity.RegistrationRecordsAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A store keeper's lists: partners he recommended, visits to his store, his customers' accounts. */
@RunWith(RobolectricTestRunner.class)
public class KeeperListsTest {

	private static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	/** The list's 查看更多 footer. */
	private static View more(ListView l) {
		ListAdapter ad = l.getAdapter();
		return ((ViewGroup) ad.getView(ad.getCount() - 1, null, l)).getChildAt(0);
	}

	/** A keeper recommended by k, with a store of that amount. */
	private static JSONObject partner(JSONObject k, String amount) throws Exception {
		JSONObject p = A05.keeper("13900000000");
		p.put("pid", k.getString("uid"));
		p.put("addTime", "2024-04-01");
		A05.store(p).put("history_amount", amount);
		return p;
	}

	@Test
	public void partnersListAndOpenTheirInfo() throws Exception {
		JSONObject k = A05.keeper("13912345555");
		partner(k, "300");
		JSONObject p = partner(k, "500");
		A05.customer(p, "顾客丁");
		A05.add("invitations", "mobile", "13600000001", "pid", p.getString("uid"));
		A05.add("visits", "pid", p.getString("uid"), "userName", "x", "trueName", "x", "addTime", "2024-05-01", "content", "看");
		A05.login(k);
		MyRecommendAct a = AppDriver.open(MyRecommendAct.class, x -> A05.count(list(x, R.id.listview)) == 2);
		assertEquals("伙伴管理", AppDriver.texts(a).get(0));
		assertEquals(List.of("伙伴：" + A05.nameOf(p), "手机：" + p.getString("mobile")), AppDriver.rows(list(a, R.id.listview)).get(1));

		list(a, R.id.listview).performItemClick(null, 2, 2);
		Activity d = AppDriver.next(a, 5000);
		assertEquals(List.of("伙伴信息", A05.nameOf(p), p.getString("mobile"), "2024-04-01", "500元", "2个", "1个", "1个"),
				AppDriver.texts(d));
	}

	/** Pulling down shows a partner added since; 查看更多 shows the next page, then says it was the last. */
	@Test
	public void partnersRefreshAndLoadMore() throws Exception {
		JSONObject k = A05.keeper("13912346666");
		for (int i = 0; i < 10; i++)
			partner(k, "1");
		A05.login(k);
		MyRecommendAct a = AppDriver.open(MyRecommendAct.class, x -> A05.count(list(x, R.id.listview)) == 10);
		ListView l = list(a, R.id.listview);
		partner(k, "2");
		partner(k, "3");
		l.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		l.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 600, 0));
		l.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 600, 0));
		assertTrue(AppDriver.waitFor(() -> more(l).getVisibility() == View.VISIBLE, 10000));
		more(l).performClick();
		assertTrue(AppDriver.waitFor(() -> A05.count(l) == 12, 10000));
		more(l).performClick();
		assertEquals("当前是最后一页了！", ShadowToast.getTextOfLatestToast());
		assertEquals(12, A05.count(l));
	}

	@Test
	public void noPartnersSaysNoRecords() throws Exception {
		A05.login(A05.keeper("13912347777"));
		AppDriver.open(MyRecommendAct.class, x -> "暂无记录".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Visits to the keeper's store, newest first; 查看更多 brings the eleventh. */
	@Test
	public void visitsListPagedOnPullUp() throws Exception {
		JSONObject k = A05.keeper("13912348888");
		for (int i = 10; i < 21; i++)
			A05.add("visits", "pid", k.getString("uid"), "userName", "137000000" + i, "trueName", "访客" + i, "addTime",
					"2024-05-" + i + " 09:00:00", "content", "用户访问了产品" + i);
		A05.login(k);
		AccessRecordAty a = AppDriver.open(AccessRecordAty.class, x -> A05.count(list(x, R.id.list_access_record)) == 10);
		ListView l = list(a, R.id.list_access_record);
		assertEquals("好友足迹", AppDriver.texts(a).get(0));
		assertEquals(List.of("2024-05-20 09:00:00", "用户访问了产品20", "访客20", "13700000020"), AppDriver.rows(l).get(0));
		more(l).performClick();
		assertTrue(AppDriver.waitFor(() -> A05.count(l) == 11, 10000));
		assertEquals("访客10", AppDriver.rows(l).get(10).get(2));
	}

	@Test
	public void noVisitsIsReported() throws Exception {
		A05.login(A05.keeper("13912349999"));
		AppDriver.open(AccessRecordAty.class, x -> "提示：您的店铺下暂无客户访问记录！".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Each customer with name (mobile when none), recharge and balance in 元 (0元 when none), date and source. */
	@Test
	public void customerAccountsList() throws Exception {
		JSONObject k = A05.keeper("13912340001");
		JSONObject c1 = A05.customer(k, "王五");
		c1.put("addTime", "2024-05-01");
		A05.add("accounts", "uid", c1.getString("uid"), "resName", "恒信理财", "insum", "5000", "remainsum", "3000");
		JSONObject c2 = A05.customer(k, "");
		c2.put("names", "");
		c2.put("addTime", "2024-05-02");
		A05.login(k);
		RegistrationRecordsAty a = AppDriver.open(RegistrationRecordsAty.class,
				x -> A05.count(list(x, R.id.list_registration_records)) == 2);
		List<List<String>> rows = AppDriver.rows(list(a, R.id.list_registration_records));
		assertEquals(List.of("王五", c1.getString("mobile"), "5000元", "3000元", "2024-05-01", "恒信理财"), rows.get(0));
		assertEquals(List.of(c2.getString("mobile"), c2.getString("mobile"), "0元", "0元", "2024-05-02"), rows.get(1));
	}

	/** A keeper whose pid names no store keeper gets the server's message. */
	@Test
	public void customerAccountsOfNoStoreAreReported() throws Exception {
		JSONObject k = A05.keeper("13912340002");
		k.put("pid", "");
		A05.login(k);
		AppDriver.open(RegistrationRecordsAty.class, x -> "提示：门店不存在".equals(ShadowToast.getTextOfLatestToast()));
	}
}
