package com.alveren.standardwealth.a03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.OrderAty;
import com.alveren.standardwealth.activity.OrderDatailAty;

/** Appointments list (OrderAty): a store keeper's by pid, a customer's by custId. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	@Test
	public void keeperListsStoreAppointmentsAndOpensOneMarkedRead() throws Exception {
		JSONObject p1 = A03.product("I0", "1"), p2 = A03.product("I1", "1");
		A03.appoint(A03.CUSTOMER, p1, "150");
		A03.appoint(A03.CUSTOMER, p2, "60");
		A03.login(A03.KEEPER);
		OrderAty a = AppDriver.start(OrderAty.class, new Intent());
		ListView list = a.findViewById(R.id.orderlistview);
		AppDriver.waitFor(() -> AppDriver.texts(a).contains(p1.getString("product_shortname")), 5000);
		assertTrue(AppDriver.texts(a).containsAll(java.util.Arrays.asList("示例客户", p2.getString("product_shortname"), "未审核")));
		list.performItemClick(null, 1, 1);
		Activity d = AppDriver.next(a, 5000);
		assertTrue(d instanceof OrderDatailAty);
		assertTrue(AppDriver.texts(d).contains(p2.getString("product_shortname")));
		JSONObject appointment = A03.backend().find("appointments", "productShortName", p2.getString("product_shortname"));
		AppDriver.waitFor(() -> "1".equals(appointment.getString("isRead")), 5000);
		assertEquals("60", appointment.getString("appointShare"));
	}

	@Test
	public void customerWithoutAppointmentsSeesNoRecords() throws Exception {
		A03.backend().user("13800000033", "123456", "3", "新客户").put("pid", A03.backend().users.get(A03.KEEPER).getString("uid"));
		A03.login("13800000033");
		OrderAty a = AppDriver.start(OrderAty.class, new Intent());
		assertTrue(AppDriver.waitFor(() -> "提示：您暂无记录".equals(ShadowToast.getTextOfLatestToast()), 5000));
	}
}
