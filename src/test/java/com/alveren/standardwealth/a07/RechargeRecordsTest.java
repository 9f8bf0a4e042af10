package com.alveren.standardwealth.a07;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.fragment.ItemFragment;

/** ItemFragment, which no screen hosts yet: a recharge-record and a withdrawal-record tab. */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordsTest {

	static FragmentActivity tab(String arg) {
		FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ItemFragment f = new ItemFragment();
		Bundle b = new Bundle();
		b.putString("arg", arg);
		f.setArguments(b);
		a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
		return a;
	}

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
		FragmentActivity r = tab("充值记录");
		assertTrue(AppDriver.waitFor(() -> A07.shows(r, "500.00元") && A07.shows(r, "充值成功") && A07.shows(r, "处理中"), 8000));
		FragmentActivity w = tab("提现记录");
		assertTrue(AppDriver.waitFor(() -> A07.shows(w, "200.00元") && A07.shows(w, "提现成功"), 8000));
		assertTrue(!A07.shows(w, "500.00元"));
	}
}
