package com.alveren.standardwealth.a03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.OrderDatailAty;
import com.alveren.standardwealth.bean.Appointment;

/** Reviewing or changing an appointment (OrderDatailAty), opened as OrderAty opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderReviewTest {

	private Intent opened;

	private OrderDatailAty open(String mobile) throws Exception {
		JSONObject p = A03.product("I0", "1");
		A03.appoint(A03.CUSTOMER, p, "200");
		A03.login(mobile);
		JSONObject a = A03.backend().find("appointments", "productShortName", p.getString("product_shortname"));
		opened = new Intent();
		opened.putExtra("appointment", JSON.parseObject(a.toJSONString(), Appointment.class));
		return AppDriver.start(OrderDatailAty.class, opened);
	}

	/** None of the four review buttons is on the screen. */
	private static boolean buttonsGone(OrderDatailAty d) {
		for (int id : new int[] { R.id.orderdetail_pass, R.id.orderdetail_nopass, R.id.orderdetail_wpass, R.id.orderdetail_update })
			if (d.findViewById(id).isShown())
				return false;
		return true;
	}

	private JSONObject saved(OrderDatailAty d) throws Exception {
		String name = ((android.widget.TextView) d.findViewById(R.id.orderdetailcontent)).getText().toString();
		return A03.backend().find("appointments", "productShortName", name);
	}

	@Test
	public void keeperPassesWithOpinion() throws Exception {
		OrderDatailAty d = open(A03.KEEPER);
		((EditText) d.findViewById(R.id.edit_yijian)).setText("资料齐全");
		d.findViewById(R.id.orderdetail_pass).performClick();
		assertTrue(AppDriver.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals(View.GONE, d.findViewById(R.id.isPassRl).getVisibility());
		assertTrue(buttonsGone(d));
		assertEquals("1", saved(d).getString("appointState"));
		assertEquals("资料齐全", saved(d).getString("advise"));
	}

	@Test
	public void customerChangesThenCancelsAndADoneOneIsRefused() throws Exception {
		OrderDatailAty d = open(A03.CUSTOMER);
		((EditText) d.findViewById(R.id.orderdetailmoney)).setText("300");
		d.findViewById(R.id.orderdetail_update).performClick();
		assertTrue(AppDriver.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals("300", saved(d).getString("appointShare"));
		ShadowToast.reset();
		A03.text(d.getWindow().getDecorView(), "作废").performClick();
		assertTrue(AppDriver.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals("3", saved(d).getString("appointState"));
		assertTrue(buttonsGone(d));
		// opened again from a list that still holds it pending
		OrderDatailAty stale = AppDriver.start(OrderDatailAty.class, opened);
		stale.findViewById(R.id.orderdetail_update).performClick();
		assertTrue(AppDriver.waitFor(() -> "提示：该预约已处理".equals(ShadowToast.getTextOfLatestToast()), 5000));
	}
}
