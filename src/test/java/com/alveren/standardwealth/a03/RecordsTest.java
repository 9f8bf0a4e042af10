package com.alveren.standardwealth.a03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AppointmentRecordInfoAty;
import com.alveren.standardwealth.activity.AppointmentRecords;

/** A customer's appointment records (AppointmentRecords, started by the host's Intent) and one record. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	private AppointmentRecords records(String mobile, String name) throws Exception {
		if (!A03.backend().users.containsKey(mobile))
			A03.backend().user(mobile, "123456", "3", name).put("pid", A03.backend().users.get(A03.KEEPER).getString("uid"));
		A03.login(mobile);
		JSONObject p1 = A03.product("I0", "1"), p2 = A03.product("I1", "1");
		A03.appoint(mobile, p1, "120");
		A03.appoint(mobile, p2, "80");
		AppointmentRecords a = AppDriver.start(AppointmentRecords.class, new Intent());
		AppDriver.waitFor(() -> AppDriver.texts(a).contains(p1.getString("product_shortname")), 5000);
		assertTrue(AppDriver.texts(a).containsAll(java.util.Arrays.asList(name, p2.getString("product_shortname"))));
		return a;
	}

	@Test
	public void customerFiltersByMobileAndCallsFromARecord() throws Exception {
		AppointmentRecords a = records("13800000041", "李四");
		ListView list = a.findViewById(R.id.listProduct);
		((EditText) a.findViewById(R.id.product_rb1_EditText)).setText("1380000004");
		assertEquals(2, list.getAdapter().getCount());
		((EditText) a.findViewById(R.id.product_rb1_EditText)).setText("139");
		assertEquals(0, list.getAdapter().getCount());
		((EditText) a.findViewById(R.id.product_rb1_EditText)).setText("");
		list.performItemClick(null, 0, 0);
		Activity info = AppDriver.next(a, 5000);
		assertTrue(info instanceof AppointmentRecordInfoAty);
		assertTrue(AppDriver.texts(info).containsAll(java.util.Arrays.asList("李四", "80万元", "12个月", "13800000041")));
		info.findViewById(R.id.btnCall).performClick();
		Intent call = shadowOf(info).getNextStartedActivity();
		assertEquals("tel:13800000041", call.getDataString());
	}

	@Test
	public void aRecordWithAnInvalidNumberIsNotDialled() throws Exception {
		AppointmentRecords a = records("10086", "座机客户");
		((ListView) a.findViewById(R.id.listProduct)).performItemClick(null, 0, 0);
		Activity info = AppDriver.next(a, 5000);
		info.findViewById(R.id.btnCall).performClick();
		assertEquals("无效的电话号码", ShadowToast.getTextOfLatestToast());
		assertFalse(shadowOf(info).getNextStartedActivity() != null);
	}
}
