package com.alveren.standardwealth.a08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AcountHeXinInfoAct;
import com.alveren.standardwealth.activity.ChongZhiAty;
import com.alveren.standardwealth.activity.QuXianAct;
import com.alveren.standardwealth.activity.WebViewAty;

/** The HeXin account screen, opened as AccountAty's hexin99 row opens it, and its recharge and withdrawal forms. */
@RunWith(RobolectricTestRunner.class)
public class HeXinAccountTest {

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static ActivityController<AcountHeXinInfoAct> account(JSONObject acc) {
		Intent in = new Intent(A08.c(), AcountHeXinInfoAct.class);
		in.putExtra("WtId", acc.getString("extUserId"));
		in.putExtra("WtName", acc.getString("extUserName"));
		in.putExtra("phone", acc.getString("mobile"));
		ActivityController<AcountHeXinInfoAct> c = Robolectric.buildActivity(AcountHeXinInfoAct.class, in).setup();
		AppDriver.waitFor(() -> text(c.get(), R.id.btn_kaihu).length() > 0, 10000);
		return c;
	}

	static void reloaded(ActivityController<AcountHeXinInfoAct> c) {
		((TextView) c.get().findViewById(R.id.btn_kaihu)).setText("");
		c.pause().stop().restart().start().resume();
		AppDriver.waitFor(() -> text(c.get(), R.id.btn_kaihu).length() > 0, 10000);
	}

	static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		return A08.started(a);
	}

	static Activity form(Intent in, String amount) {
		Class<? extends Activity> cls = in.getComponent().getClassName().endsWith("QuXianAct") ? QuXianAct.class : ChongZhiAty.class;
		Activity f = AppDriver.start(cls, in);
		AppDriver.waitFor(() -> text(f, R.id.ky_txt).length() > 0, 10000);
		((EditText) f.findViewById(R.id.cz_txt)).setText(amount);
		return f;
	}

	@Test
	public void accountShowsBalancesAndReloadsOnReturn() throws Exception {
		JSONObject acc = A08.funded("1200");
		ActivityController<AcountHeXinInfoAct> c = account(acc);
		AcountHeXinInfoAct a = c.get();
		assertEquals("1200.00", text(a, R.id.txt1));
		assertEquals("0.00", text(a, R.id.txt3));
		assertEquals("开户（已开户）", text(a, R.id.btn_kaihu));
		assertEquals("绑卡（0）张", text(a, R.id.btn_bangka));
		A08.op(acc, 2, "300");
		reloaded(c);
		assertEquals("1500.00", text(a, R.id.txt1));
	}

	@Test
	public void openAccountThenBindCardWhileOthersNeedAnOpenAccount() throws Exception {
		JSONObject acc = A08.register(A08.user("3"));
		ActivityController<AcountHeXinInfoAct> c = account(acc);
		AcountHeXinInfoAct a = c.get();
		assertEquals("开户（未开户）", text(a, R.id.btn_kaihu));
		for (int id : new int[] { R.id.btn_bangka, R.id.btn_chongzhi, R.id.btn_quxian }) {
			a.findViewById(id).performClick();
			A08.toast("请先开户");
		}
		Intent web = click(a, R.id.btn_kaihu);
		assertEquals(WebViewAty.class.getName(), web.getComponent().getClassName());
		assertEquals("开   户", web.getStringExtra("title"));
		assertEquals("1", acc.getString("isOpenAccount"));
		reloaded(c);
		assertEquals("开户（已开户）", text(a, R.id.btn_kaihu));
		assertEquals("绑   卡", click(a, R.id.btn_bangka).getStringExtra("title"));
		reloaded(c);
		assertEquals("绑卡（1）张", text(a, R.id.btn_bangka));
		assertFalse("sent over plain http", A08.b().cleartext.contains("/api/getHeXinAccountInfo") || A08.b().cleartext.contains("/api/heXinAccount"));
	}

	@Test
	public void rechargeTakesAPositiveAmountAndOpensThePage() throws Exception {
		JSONObject acc = A08.funded("100");
		Intent in = click(account(acc).get(), R.id.btn_chongzhi);
		assertEquals("100.00", in.getStringExtra("ky_yue"));
		Activity f = form(in, "0");
		assertEquals("100.00元", text(f, R.id.ky_txt));
		f.findViewById(R.id.btn_chongzhi).performClick();
		A08.toast("请输入正确的金额");
		((EditText) f.findViewById(R.id.cz_txt)).setText("250");
		f.findViewById(R.id.btn_chongzhi).performClick();
		Intent web = A08.started(f);
		assertEquals("账户充值", web.getStringExtra("title"));
		assertTrue(f.isFinishing());
		assertEquals("350.00", acc.getBigDecimal("useAmount").toPlainString());
		Intent list = new Intent(A08.c(), ChongZhiAty.class).putExtra("heXinUserId", acc.getString("extUserId"))
				.putExtra("heXinUserName", acc.getString("extUserName")).putExtra("ky_yue", "").putExtra("dj_jine", "");
		assertEquals("350.00", text(form(list, ""), R.id.ky_txt));
	}

	@Test
	public void withdrawRefusesZeroAndAboveTheBalanceAndTakesItAll() throws Exception {
		JSONObject acc = A08.funded("500");
		Intent in = new Intent(A08.c(), QuXianAct.class).putExtra("heXinUserId", acc.getString("extUserId"))
				.putExtra("heXinUserName", acc.getString("extUserName")).putExtra("ky_yue", "").putExtra("dj_jine", "");
		Activity f = form(in, "0");
		assertEquals("500.00", text(f, R.id.ky_txt));
		f.findViewById(R.id.btn_chongzhi).performClick();
		A08.toast("请输入正确的金额");
		((EditText) f.findViewById(R.id.cz_txt)).setText("500.01");
		f.findViewById(R.id.btn_chongzhi).performClick();
		A08.toast("可用余额不足！");
		((EditText) f.findViewById(R.id.cz_txt)).setText("500");
		f.findViewById(R.id.btn_chongzhi).performClick();
		Intent web = A08.started(f);
		assertEquals("账户取现", web.getStringExtra("title"));
		assertTrue(f.isFinishing());
		assertEquals("0.00", acc.getBigDecimal("useAmount").toPlainString());
	}
}
