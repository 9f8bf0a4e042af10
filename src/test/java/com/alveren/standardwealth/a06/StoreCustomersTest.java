package com.alveren.standardwealth.a06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.CustomerAty;
import com.alveren.standardwealth.activity.CustomerDetailAty;
import com.alveren.standardwealth.activity.CustomerManagementDetail;
import com.alveren.standardwealth.activity.CustomerManagerAty;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The store's customers: CustomerManagerAty (CustomerManagerFragment) and CustomerAty. */
@RunWith(RobolectricTestRunner.class)
public class StoreCustomersTest {

	static int rows(ListView l) {
		return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
	}

	static String name(ListView l, int row) {
		return ((TextView) A06.row(l, row).findViewById(R.id.textName)).getText().toString();
	}

	@Test
	public void fragmentListsSearchesAndDialsACustomer() throws Exception {
		JSONObject k = A06.keeper();
		JSONObject c = A06.customer(k, "张三");
		A06.customer(k, "李四");
		FriendsTest.invited(k, "13312345651", "");
		SharedPreferencesOper.setString(host(), "store_name", "示例门店");
		CustomerManagerAty host = AppDriver.open(CustomerManagerAty.class, a -> a.findViewById(R.id.listCustomers) != null);
		ListView l = (ListView) host.findViewById(R.id.listCustomers);
		assertTrue(AppDriver.waitFor(() -> rows(l) == 3, 10000));
		assertEquals("13312345651", name(l, 2));
		assertEquals("示例门店", ((TextView) host.findViewById(R.id.textTitle)).getText().toString());

		((EditText) host.findViewById(R.id.editSearchCustomer)).setText("张");
		ListView shown = (ListView) host.findViewById(R.id.listCustomers);
		assertEquals(1, rows(shown));
		A06.click(shown, 0);
		Activity detail = AppDriver.next(host, 5000);
		assertTrue(detail instanceof CustomerManagementDetail);
		assertTrue(AppDriver.texts(detail).containsAll(java.util.Arrays.asList("张三", c.getString("mobile"))));
		detail.findViewById(R.id.dial).performClick();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + c.getString("mobile"), call.getDataString());

		TaskInfo.customerPhone = "010-1234";
		Activity bad = AppDriver.start(CustomerManagementDetail.class, new Intent(host, CustomerManagementDetail.class));
		bad.findViewById(R.id.dial).performClick();
		assertEquals("无效的电话号码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void customerListMarksRegisteredReadAndCallsFromTheDetail() throws Exception {
		JSONObject k = A06.keeper();
		JSONObject c = A06.customer(k, "王五");
		FriendsTest.invited(k, "13312345652", "钱六");
		CustomerAty a = AppDriver.start(CustomerAty.class, new Intent(host(), CustomerAty.class));
		ListView l = (ListView) a.findViewById(R.id.orderlistview);
		assertTrue(AppDriver.waitFor(() -> rows(l) == 2, 10000));
		assertEquals("钱六", name(l, 1));

		A06.click(l, 1);
		assertTrue(AppDriver.next(a, 5000) instanceof CustomerDetailAty);
		A06.click(l, 0);
		Activity detail = AppDriver.next(a, 5000);
		assertTrue(AppDriver.texts(detail).containsAll(java.util.Arrays.asList("王五", c.getString("mobile"))));
		assertTrue(AppDriver.waitFor(() -> A06.backend().find("customerReads", "mobile", c.getString("mobile")) != null, 10000));
		assertNull(A06.backend().find("customerReads", "mobile", "13312345652"));

		detail.findViewById(R.id.customerdetailcontact).performClick();
		assertEquals("确定联系他吗?", A06.confirm());
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + c.getString("mobile"), call.getDataString());
	}

	static android.content.Context host() {
		return org.robolectric.RuntimeEnvironment.getApplication();
	}
}
