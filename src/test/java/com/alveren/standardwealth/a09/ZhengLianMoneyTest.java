package com.alveren.standardwealth.a09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.HuaChuangChongZhiAct;
import com.alveren.standardwealth.activity.HuaChuangTiXianAct;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.common.F;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

/** 证联 recharge (HuaChuangChongZhiAct) and withdrawal (HuaChuangTiXianAct). */
@RunWith(RobolectricTestRunner.class)
public class ZhengLianMoneyTest {

	static void pick(android.app.Activity a, int index) {
		((RadioButton) ((RadioGroup) a.findViewById(R.id.group1)).getChildAt(index)).setChecked(true);
	}

	static boolean broadcast(android.app.Activity a) {
		return Shadows.shadowOf(a.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "HuaChuangAcountAct".equals(i.getAction()));
	}

	@Test
	public void rechargeWithTheSecondCardAddsToTheBalance() {
		JSONObject acc = A09.account("1000.00", "6225880112345678", "6222020200112233");
		HuaChuangChongZhiAct a = A09.open(HuaChuangChongZhiAct.class, "keyong", "1000.00");
		TextView balance = (TextView) a.findViewById(R.id.txt1);
		assertTrue(AppDriver.waitFor(() -> "1000.0".equals(balance.getText().toString()), 10000));
		assertTrue(AppDriver.waitFor(() -> A09.radios(a, R.id.group1).size() == 2, 10000));
		assertEquals(Arrays.asList("招商银行  尾号5678", "中国工商银行  尾号2233"), A09.radios(a, R.id.group1));
		pick(a, 1);
		A09.type(a, R.id.edit1, "500");
		A09.type(a, R.id.edit2, "888888");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("充值成功"));
		assertTrue(a.isFinishing());
		assertEquals("1500.00", acc.getString("balance"));
		assertEquals("1500.0", F.zhengLianYuE);
		assertTrue(broadcast(a));
		JSONObject rec = A09.backend().find("rechargeRecords", "uid", acc.getString("uid"));
		assertEquals("500.00", rec.getString("transAmt"));
		assertEquals("中国工商银行  尾号2233", rec.getString("detail"));
	}

	@Test
	public void rechargeNeedsAmountAndTheRightPasswordWithinTheCardsLimit() {
		JSONObject acc = A09.account("0.00", "6225880112345678");
		HuaChuangChongZhiAct a = A09.open(HuaChuangChongZhiAct.class);
		assertTrue(AppDriver.waitFor(() -> A09.radios(a, R.id.group1).size() == 1, 10000));
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("请输入购买金额"));
		A09.type(a, R.id.edit1, "100");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("请输入交易密码"));
		A09.type(a, R.id.edit2, "123123");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("提示：交易密码错误"));
		A09.type(a, R.id.edit1, "60000");
		A09.type(a, R.id.edit2, "888888");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("提示：超过该卡单笔限额50000元"));
		assertFalse(a.isFinishing());
		assertEquals("0.00", acc.getString("balance"));
	}

	/** From the start's 账户 tab: 提现, its 华创 row, with no 证联 balance kept yet. */
	@Test
	public void anOrdinaryWithdrawalTakesFromTheBalance() throws Exception {
		JSONObject acc = A09.account("800.00", "6225880112345678");
		Activity m = Robolectric.buildActivity(MainNewActivity.class, new Intent()).setup().get();
		m.findViewById(R.id.fourll).performClick();
		assertTrue(AppDriver.waitFor(() -> m.findViewById(R.id.tixian_btn) != null, 8000));
		m.findViewById(R.id.tixian_btn).performClick();
		Activity list = AppDriver.next(m, 5000);
		View row = list.findViewById(R.id.huachuang_linear);
		assertTrue(AppDriver.waitFor(() -> row.getVisibility() == View.VISIBLE, 8000));
		row.performClick();
		HuaChuangTiXianAct a = (HuaChuangTiXianAct) AppDriver.next(list, 5000);
		assertTrue(A09.shows(a, "800.0"));
		assertTrue(AppDriver.waitFor(() -> A09.radios(a, R.id.group1).size() == 1, 10000));
		((RadioButton) a.findViewById(R.id.rbt2)).setChecked(true);
		A09.type(a, R.id.edit1, "300");
		A09.type(a, R.id.edit2, "888888");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("提现成功"));
		assertTrue(a.isFinishing());
		assertEquals("500.00", acc.getString("balance"));
		assertEquals("500.0", F.zhengLianYuE);
		assertFalse("sent over plain http", A09.backend().cleartext.contains("/api/balanceWithdrapCash"));
		assertTrue(broadcast(a));
		row.performClick();
		assertTrue(A09.shows(AppDriver.next(list, 5000), "500.0"));
		JSONObject w = A09.backend().find("withdrawRecords", "uid", acc.getString("uid"));
		assertEquals("2", w.getString("withdrawType"));
		assertEquals("00", w.getString("status"));
	}

	@Test
	public void withdrawalsAreRefusedBeyondTheBalanceOrTheQuickLimit() {
		JSONObject acc = A09.account("80000.00", "6225880112345678");
		F.zhengLianYuE = "80000.0";
		HuaChuangTiXianAct a = A09.open(HuaChuangTiXianAct.class);
		assertTrue(AppDriver.waitFor(() -> A09.radios(a, R.id.group1).size() == 1, 10000));
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("请输入提现金额"));
		A09.type(a, R.id.edit1, "60000");
		A09.type(a, R.id.edit2, "888888");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("提示：超过单笔限额5万"));
		((RadioButton) a.findViewById(R.id.rbt2)).setChecked(true);
		A09.type(a, R.id.edit1, "90000");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("提示：证联余额不足"));
		assertEquals("80000.00", acc.getString("balance"));
	}
}
