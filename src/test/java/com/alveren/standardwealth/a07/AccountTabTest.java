package com.alveren.standardwealth.a07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AccountAty;
import com.alveren.standardwealth.activity.AcountInfoAct;
import com.alveren.standardwealth.activity.BiaoZhunAcountAct;
import com.alveren.standardwealth.activity.ChongListZhiAct;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.WebViewAty;

/** The account tab of MainNewActivity (AccountFragment with Fragment1 and Fragment3) and AccountAty. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {

	static ActivityController<MainNewActivity> main;

	static Activity accountTab(String mobile) throws Exception {
		A07.login(mobile, "123456");
		main = Robolectric.buildActivity(MainNewActivity.class, new Intent()).setup();
		Activity m = main.get();
		m.findViewById(R.id.fourll).performClick();
		AppDriver.waitFor(() -> !"".equals(text(m, R.id.txt1)), 8000);
		return m;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String wealth(String mobile, String key) {
		return A07.be().find("wealthAccounts", "uid", A07.be().users.get(mobile).getString("uid")).getString(key);
	}

	/** getAccount fills the amounts (balance plus held investments as total); a keeper sees kehutips, not the balance. */
	@Test
	public void summaryShowsTheAccountsAmounts() throws Exception {
		Activity m = accountTab("13800000002");
		assertEquals("7000.00", text(m, R.id.txt1));
		assertEquals("账户余额(元):5000.00", text(m, R.id.txt2));
		assertEquals("1.37", text(m, R.id.txt22));
		assertEquals("322.33", text(m, R.id.txt3));
		assertEquals(View.GONE, m.findViewById(R.id.kehutips).getVisibility());
		Activity k = accountTab("13800000001");
		assertEquals("300.00", text(k, R.id.txt4));
		assertEquals("50.00", text(k, R.id.txt5));
		assertEquals(View.INVISIBLE, k.findViewById(R.id.txt2).getVisibility());
		assertEquals(View.VISIBLE, k.findViewById(R.id.kehutips).getVisibility());
		assertFalse("sent over plain http", A07.be().cleartext.contains("/api/getAccount"));
	}

	/**
	 * The eye hides the six amounts and shows them again with getAccount's values; the next getAccount keeps the choice.
	 * The tab is first opened logged out: the login typed into LoginAty opens a new main screen, and the eye there is the only one that acts.
	 */
	@Test
	public void eyeHidesAndShowsAmounts() throws Exception {
		com.alibaba.fastjson.JSONObject w = new com.alibaba.fastjson.JSONObject();
		w.put("uid", A07.newUser("13800000711", "1").getString("uid"));
		for (String[] kv : new String[][] { { "leftAmount", "10.00" }, { "ybcMoney", "0.00" }, { "totalCommissionAmount", "300.00" },
				{ "allowanceAmount", "50.00" }, { "yestodayYqsy", "2.50" }, { "status", "0" } })
			w.put(kv[0], kv[1]);
		A07.be().table("wealthAccounts").add(w);
		Activity out = AppDriver.start(MainNewActivity.class, new Intent());
		while (shadowOf(out).getNextStartedActivity() != null)
			; // its first-visit guide
		out.findViewById(R.id.fourll).performClick();
		Activity login = AppDriver.next(out, 8000);
		assertTrue(login instanceof LoginAty);
		((TextView) login.findViewById(R.id.editYourPhoneNum)).setText("13800000711");
		((TextView) login.findViewById(R.id.editLoginPwd)).setText("123456");
		login.findViewById(R.id.btnLogin).performClick();
		Activity m = AppDriver.next(login, 8000);
		assertTrue(m instanceof MainNewActivity);
		m.findViewById(R.id.fourll).performClick();
		assertTrue(AppDriver.waitFor(() -> !"".equals(text(m, R.id.txt1)), 8000));
		ImageView eye = (ImageView) m.findViewById(R.id.eyes);
		assertEquals(R.drawable.eye_open, shadowOf(eye.getDrawable()).getCreatedFromResId());
		assertTrue(A07.click(eye, () -> "****".equals(text(m, R.id.txt1))));
		assertEquals("1", wealth("13800000711", "status"));
		assertEquals(R.drawable.eye_close, shadowOf(eye.getDrawable()).getCreatedFromResId());
		assertTrue(A07.click(eye, () -> !"****".equals(text(m, R.id.txt1))));
		assertEquals("0", wealth("13800000711", "status"));
		assertEquals("300.00", text(m, R.id.txt4));
		assertEquals("50.00", text(m, R.id.txt5));
		assertEquals("2.50", text(m, R.id.txt22));
		A07.click(eye, () -> "1".equals(wealth("13800000711", "status")));
		Activity again = accountTab("13800000711");
		assertTrue(AppDriver.waitFor(() -> "****".equals(text(again, R.id.txt4)), 8000));
	}

	/** 充值 opens ChongListZhiAct; back on the tab the amounts reload. Logged out, the tab opens LoginAty first. */
	@Test
	public void rechargeOpensListAndAmountsReload() throws Exception {
		A07.newUser("13800000712", "3");
		Activity m = accountTab("13800000712");
		m.findViewById(R.id.chongzhi_btn).performClick();
		assertEquals(ChongListZhiAct.class.getName(), A07.started(m).getComponent().getClassName());
		A07.be().find("wealthAccounts", "uid", A07.be().users.get("13800000712").getString("uid")).put("leftAmount", "100.00");
		main.pause().resume();
		assertTrue(AppDriver.waitFor(() -> "账户余额(元):100.00".equals(text(m, R.id.txt2)), 8000));
		m.findViewById(R.id.linear2).performClick();
		assertEquals("com.alveren.standardwealth.activity.ZhangDanAty", A07.started(m).getComponent().getClassName());
		com.alveren.standardwealth.common.SharedPreferencesOper.setString(m, "userType", "");
		m.findViewById(R.id.fourll).performClick();
		Intent login = A07.started(m);
		assertEquals(LoginAty.class.getName(), login.getComponent().getClassName());
		assertEquals("AccountFragment", login.getStringExtra("from"));
	}

	/**
	 * The second tab lists the linked accounts (area 10's open 标准财富 account, WuTong, and areas 08 and 09's HeXin and HuaChuang);
	 * the 标准财富 row opens BiaoZhunAcountAct, a WuTong row AcountInfoAct with its ids.
	 */
	@Test
	public void linkedAccountsOpenTheirScreens() throws Exception {
		Activity m = accountTab("13800000002");
		m.findViewById(R.id.radio2).performClick();
		assertTrue(AppDriver.waitFor(() -> m.findViewById(R.id.accountlistview) != null
				&& ((ListView) m.findViewById(R.id.accountlistview)).getCount() == 4, 8000));
		ListView l = (ListView) m.findViewById(R.id.accountlistview);
		assertEquals("标准财富", ((com.alveren.standardwealth.bean.AccountBean) l.getItemAtPosition(0)).getResName());
		l.performItemClick(null, 0, 0);
		assertEquals(BiaoZhunAcountAct.class.getName(), A07.started(m).getComponent().getClassName());
		assertEquals("梧桐理财", ((com.alveren.standardwealth.bean.AccountBean) l.getItemAtPosition(1)).getResName());
		l.performItemClick(null, 1, 1);
		Intent i = A07.started(m);
		assertEquals(AcountInfoAct.class.getName(), i.getComponent().getClassName());
		assertEquals("wt" + A07.be().users.get("13800000002").getString("uid"), i.getStringExtra("WtId"));
		assertEquals("13800000002", i.getStringExtra("phone"));
	}

	/** 立刻开户 sends openBzzqAccount and opens its page; the account then reads 申请开户中 and is not clickable. */
	@Test
	public void openStandardAccount() throws Exception {
		A07.newUser("13800000713", "3");
		A07.login("13800000713", "123456");
		Activity a = AppDriver.start(AccountAty.class, new Intent());
		assertTrue(AppDriver.waitFor(() -> A07.shows(a, "立刻开户"), 8000));
		A07.clickText(a, "立刻开户");
		Intent w = A07.started(a);
		assertEquals(WebViewAty.class.getName(), w.getComponent().getClassName());
		assertEquals("标准财富开户", w.getStringExtra("title"));
		assertTrue(w.getStringExtra("url").startsWith("https://bzzq.chinapnr.example/userRegister?userId="));
		assertEquals("2", A07.be().users.get("13800000713").getString("isOpenAccount"));
		Activity b = AppDriver.start(AccountAty.class, new Intent());
		assertTrue(AppDriver.waitFor(() -> A07.shows(b, "申请开户中"), 8000));
		assertFalse(A07.find(b.getWindow().getDecorView(), "申请开户中").isClickable());
		assertTrue(A07.shows(b, "我的账户"));
	}
}
