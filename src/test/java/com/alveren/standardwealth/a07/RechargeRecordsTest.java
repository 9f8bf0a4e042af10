package com.alveren.standardwealth.a07;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.HuaCMingXiListsAct;
import com.alveren.standardwealth.activity.ZhengLianAct;

/** ItemFragment's tabs in HuaCMingXiListsAct (交易明细), as the 证联 page (ZhengLianAct) opens it: recharge and withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordsTest {

	static void record(String table, String uid, String amount, String status) throws Exception {
		JSONObject o = new JSONObject();
		o.put("uid", uid);
		o.put("orderDate", "2015-01-0" + (A07.be().table(table).size() + 1));
		o.put("transAmt", amount);
		o.put("status", status);
		o.put("detail", "银行卡");
		A07.be().table(table).add(o);
	}

	/** Each tab lists the user's records with their type and state, and not the other kind. */
	@Test
	public void tabsListTheirRecords() throws Exception {
		A07.login("13800000002", "123456");
		String uid = A07.be().users.get("13800000002").getString("uid");
		record("rechargeRecords", uid, "500.00", "01");
		record("rechargeRecords", uid, "300.00", "00");
		record("withdrawRecords", uid, "200.00", "01");
		Activity z = AppDriver.start(ZhengLianAct.class, new Intent().putExtra("keyong", "0.00"));
		z.findViewById(R.id.linear5).performClick();
		HuaCMingXiListsAct a = (HuaCMingXiListsAct) AppDriver.next(z, 2000);
		assertTrue(AppDriver.waitFor(() -> A07.shows(a, "500.00元") && A07.shows(a, "充值成功") && A07.shows(a, "处理中"), 8000));
		((RadioButton) a.findViewById(R.id.radio2)).setChecked(true);
		assertTrue(AppDriver.waitFor(() -> A07.shows(a, "200.00元") && A07.shows(a, "提现成功") && !A07.shows(a, "500.00元"), 8000));
	}
}
