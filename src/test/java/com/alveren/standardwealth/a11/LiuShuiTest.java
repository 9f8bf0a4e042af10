package com.alveren.standardwealth.a11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.LiuShuiAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 交易流水 (LiuShuiAct, started by the host's Intent) and its PopLiuShui filter. */
@RunWith(RobolectricTestRunner.class)
public class LiuShuiTest {

	/** The filter's source and status reload the flow from page 1; a start after the end is refused. */
	@Test
	public void filtersTheFlow() throws Exception {
		JSONObject u = A11.login(A11.customer(A11.keeper()));
		String lian = A11.policy(u, "productSource", "lianlife").getString("orderId");
		String unpaid = A11.policy(u, "status", "1").getString("orderId");
		String paid = A11.policy(u).getString("orderId");
		LiuShuiAct a = A11.open(LiuShuiAct.class, A11.intent(LiuShuiAct.class), x -> PolicyListTest.adapter(x).getCount() > 0);
		assertEquals(List.of(paid, unpaid, lian), PolicyListTest.orders(a));

		A11.click(a, R.id.btn_submit);
		View pop = A11.shadowApp().getLatestPopupWindow().getContentView();
		((Spinner) pop.findViewById(R.id.spinner1)).setSelection(3);
		((Spinner) pop.findViewById(R.id.spinner2)).setSelection(4);
		((TextView) pop.findViewById(R.id.qishi_edit)).setText("2030-1-2");
		((TextView) pop.findViewById(R.id.zhongzhi_edit)).setText("2030-1-1");
		pop.findViewById(R.id.submit).performClick();
		assertEquals("开始时间要小于结束时间", ShadowToast.getTextOfLatestToast());
		((TextView) pop.findViewById(R.id.qishi_edit)).setText("2030-1-1");
		pop.findViewById(R.id.submit).performClick();
		assertTrue(AppDriver.waitFor(() -> PolicyListTest.orders(a).equals(List.of(paid)), 10000));
	}
}
