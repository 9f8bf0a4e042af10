package com.alveren.standardwealth.a15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.FinancingManageAty;
import com.alveren.standardwealth.activity.RongZiInfoAct;
import com.alveren.standardwealth.activity.RongZiInfoEdit1Act;
import com.alveren.standardwealth.activity.RongZiInfoEditAct;

/** Financing list (FinancingManageAty), review (RongZiInfoAct), edits and withdrawal (RongZiInfoEditAct, RongZiInfoEdit1Act). */
@RunWith(RobolectricTestRunner.class)
public class FinancingTest {

	static FinancingManageAty list(JSONObject u, String... shown) {
		A15.login(u);
		FinancingManageAty a = AppDriver.start(FinancingManageAty.class, new Intent());
		A15.waitShows(a, shown);
		return a;
	}

	/** The application's screen, opened from its row of the list. */
	static Activity open(FinancingManageAty a, String project) throws Exception {
		A15.clickRow((ListView) a.findViewById(R.id.list_financing_manage), project);
		Activity info = AppDriver.next(a, 5000);
		assertTrue(info instanceof RongZiInfoAct);
		return info;
	}

	/** The keeper sees his customers' applications, passes one with advice and refuses another; the list reloads. */
	@Test
	public void keeperReviewsApplications() throws Exception {
		JSONObject[] u = A15.keeperWithCustomers(2);
		JSONObject fish = A15.apply(u[1], "鱼塘扩建", "50000.00", "6"), shop = A15.apply(u[2], "门店装修", "20000.00", "3");
		FinancingManageAty a = list(u[0], "鱼塘扩建", "门店装修", "待审核", "审核中", "50000.00", u[1].getString("realName"));
		Activity info = open(a, "鱼塘扩建");
		A15.waitShows(info, u[1].getString("mobile"), "50000.00元", "6个月");
		A15.type(info, R.id.edit, "资料齐全");
		info.findViewById(R.id.submit).performClick();
		assertTrue(AppDriver.waitFor(info::isFinishing, 8000));
		assertEquals("2", fish.getString("projectState"));
		assertEquals("资料齐全", fish.getString("auditAdvise"));
		A15.waitShows(a, "审核通过", "不可操作");
		open(a, "门店装修").findViewById(R.id.cancel).performClick();
		A15.waitShows(a, "审核未通过");
		assertEquals("3", shop.getString("projectState"));
	}

	/** A customer sees only his own applications, may not review them, edits one and withdraws another. */
	@Test
	public void customerEditsAndWithdraws() throws Exception {
		JSONObject[] u = A15.keeperWithCustomers(2);
		JSONObject car = A15.apply(u[1], "购车", "30000.00", "12"), stock = A15.apply(u[1], "进货", "9000.00", "2");
		A15.apply(u[2], "别人的项目", "1000.00", "1");
		FinancingManageAty a = list(u[1], "购车", "进货");
		assertFalse(A15.shows(a, "别人的项目"));
		Activity info = open(a, "购车");
		assertFalse(info.findViewById(R.id.submit).isShown());
		info.findViewById(R.id.btn_submit).performClick();
		Activity edit = AppDriver.next(info, 5000);
		assertTrue(edit instanceof RongZiInfoEditAct);
		A15.type(edit, R.id.linear0_txt1, "购二手车");
		A15.type(edit, R.id.linear0_txt4, "15000.00");
		assertEquals("修改成功", A15.clickForToast(edit.findViewById(R.id.submit)));
		assertTrue(edit.isFinishing());
		assertEquals("购二手车", car.getString("projectName"));
		assertEquals("15000.00", car.getString("creditAmount"));
		Activity info2 = open(a, "进货");
		info2.findViewById(R.id.btn_submit).performClick();
		assertEquals("撤销成功", A15.clickForToast(AppDriver.next(info2, 5000).findViewById(R.id.cancel)));
		assertEquals("4", stock.getString("projectState"));
	}

	/** The keeper's edit screen sends the fields as he changed them. */
	@Test
	public void keeperEditsApplication() throws Exception {
		JSONObject[] u = A15.keeperWithCustomers(1);
		JSONObject l = A15.apply(u[1], "大棚", "8000.00", "4");
		Activity info = open(list(u[0], "大棚"), "大棚");
		info.findViewById(R.id.btn_submit).performClick();
		Activity edit = AppDriver.next(info, 5000);
		assertTrue(edit instanceof RongZiInfoEdit1Act);
		A15.type(edit, R.id.linear0_txt5, "9");
		A15.type(edit, R.id.linear0_txt6, "扩建两个大棚");
		assertEquals("修改成功", A15.clickForToast(edit.findViewById(R.id.linear_bottom1).findViewById(R.id.submit1)));
		assertEquals("9", l.getString("creditTimelimit"));
		assertEquals("扩建两个大棚", l.getString("creditDes"));
	}
	/** The extras RongZiInfoAct puts for its edit screens. */
	static Intent extras(JSONObject l) {
		Intent in = new Intent();
		in.putExtra("ProjectId", l.getString("id"));
		for (String k : new String[] { "ProjectName", "RealName", "CreditAmount", "CreditTimelimit", "CreditDes" })
			in.putExtra(k, l.getString(k.substring(0, 1).toLowerCase() + k.substring(1)));
		return in;
	}

	/** A wrong amount or term is refused; a withdrawn application can't be edited or withdrawn again. */
	@Test
	public void editRefusesWrongFieldsAndHandledApplication() throws Exception {
		JSONObject[] u = A15.keeperWithCustomers(1);
		JSONObject l = A15.apply(u[1], "养殖", "6000.00", "5");
		A15.login(u[1]);
		Activity edit = AppDriver.start(RongZiInfoEditAct.class, extras(l));
		A15.type(edit, R.id.linear0_txt4, "六千");
		assertEquals("提示：贷款金额格式错误", A15.clickForToast(edit.findViewById(R.id.submit)));
		A15.type(edit, R.id.linear0_txt4, "6000.00");
		A15.type(edit, R.id.linear0_txt5, "13");
		assertEquals("提示：贷款期限须为1至12个月", A15.clickForToast(edit.findViewById(R.id.submit)));
		assertEquals("5", l.getString("creditTimelimit"));
		assertEquals("撤销成功", A15.clickForToast(edit.findViewById(R.id.cancel)));
		Activity again = AppDriver.start(RongZiInfoEditAct.class, extras(l));
		assertEquals("提示：该申请已处理，不能再操作", A15.clickForToast(again.findViewById(R.id.cancel)));
		assertEquals("提示：该申请已处理，不能再操作", A15.clickForToast(again.findViewById(R.id.submit)));
	}

	/** When the customer withdraws while the keeper reads it, the review is refused and the screen stays. */
	@Test
	public void reviewOfWithdrawnApplicationIsRefused() throws Exception {
		JSONObject[] u = A15.keeperWithCustomers(1);
		JSONObject l = A15.apply(u[1], "农机", "7000.00", "6");
		Activity info = open(list(u[0], "农机"), "农机");
		AppDriver.call("http://api.example/api/concelLoan?param={\"requestObject\":{\"projectId\":\"" + l.getString("id") + "\"}}");
		assertEquals("提示：该申请已处理，不能再操作", A15.clickForToast(info.findViewById(R.id.submit)));
		assertFalse(info.isFinishing());
		assertEquals("4", l.getString("projectState"));
	}

	/** A failed load (user unknown to the server) is told, and pull-to-refresh still loads the list afterwards. */
	@Test
	public void failedLoadStillRefreshes() throws Exception {
		JSONObject[] u = A15.keeperWithCustomers(1);
		A15.apply(u[1], "茶园", "3000.00", "3");
		A15.login(u[0]);
		A15.be().users.remove(u[0].getString("mobile"));
		org.robolectric.shadows.ShadowToast.reset();
		FinancingManageAty a = AppDriver.start(FinancingManageAty.class, new Intent());
		AppDriver.waitFor(() -> "提示：用户不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 8000);
		assertEquals("提示：用户不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		A15.be().users.put(u[0].getString("mobile"), u[0]);
		a.onRefresh();
		A15.waitShows(a, "茶园");
	}
}
