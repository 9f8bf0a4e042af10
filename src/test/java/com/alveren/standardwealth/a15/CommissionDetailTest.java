package com.alveren.standardwealth.a15;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.activity.YongjinMingXiDetailAty;

/** YongjinMingXiDetailAty, opened as YongjinMingxiFragment opens it, for a commission the server doesn't know. */
@RunWith(RobolectricTestRunner.class)
public class CommissionDetailTest {

	@Test
	public void unknownCommissionHasNoRecords() throws Exception {
		A15.login(A15.keeperWithCustomers(0)[0]);
		ShadowToast.reset();
		AppDriver.start(YongjinMingXiDetailAty.class, new Intent().putExtra("commission_id", "no-such-id"));
		AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 8000);
		assertEquals("提示：您暂无购买记录！", ShadowToast.getTextOfLatestToast());
	}
}
