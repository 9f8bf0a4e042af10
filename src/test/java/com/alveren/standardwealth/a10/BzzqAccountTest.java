package com.alveren.standardwealth.a10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BiaoCaiBuyStep1Aty;
import com.alveren.standardwealth.activity.BiaoCaiBuyStep2Aty;
import com.alveren.standardwealth.activity.BiaoCaiBuySussAty;
import com.alveren.standardwealth.activity.BiaoZBankManageAct;
import com.alveren.standardwealth.activity.BiaoZChongZhiAct;
import com.alveren.standardwealth.activity.BiaoZJiaoYiAct;
import com.alveren.standardwealth.activity.BiaoZTiXianAct;
import com.alveren.standardwealth.activity.BiaoZTouZhiListAct;
import com.alveren.standardwealth.activity.BiaoZhunAcountAct;
import com.alveren.standardwealth.activity.HuiFuTishiAty;
import com.alveren.standardwealth.activity.WebViewAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The bzzq account: balances and rows, bank cards, recharge, withdrawal and the two-step purchase. */
@RunWith(RobolectricTestRunner.class)
public class BzzqAccountTest {

	private static String target(Intent in) {
		return in.getComponent().getClassName();
	}

	/** The account shows its balances, reloads them on return, and its rows and buttons open their screens. */
	@Test
	public void accountShowsBalancesAndOpensItsScreens() throws Exception {
		JSONObject u = A10.customer("1", "800.00");
		JSONObject p = A10.product("1", "10000");
		A10.add("bzzqInvestments", "uid", u.getString("uid"), "productCode", p.getString("product_code"), "amount", "1000.00", "time", "2024-01-01 10:00:00");
		A10.login(u, "3");
		ActivityController<BiaoZhunAcountAct> c = Robolectric.buildActivity(BiaoZhunAcountAct.class).setup();
		BiaoZhunAcountAct a = c.get();
		assertTrue(AppDriver.waitFor(() -> A10.text(a, R.id.txt1).equals("800.00"), 10000));
		assertEquals(List.of("1000.00", "0.00", "96.00", "1800.00", "1000.00"),
				List.of(A10.text(a, R.id.txt2), A10.text(a, R.id.txt3), A10.text(a, R.id.txt4), A10.text(a, R.id.txt5), A10.text(a, R.id.txt6)));
		A10.account(u).put("avlBal", "650.00");
		c.pause().resume();
		assertTrue(AppDriver.waitFor(() -> A10.text(a, R.id.txt1).equals("650.00"), 10000));
		assertFalse("sent over plain http", A10.backend().cleartext.contains("/api/queryBzzqAccount"));

		Object[][] opens = { { R.id.linear1, BiaoZTouZhiListAct.class }, { R.id.linear3, BiaoZJiaoYiAct.class },
				{ R.id.linear4, BiaoZBankManageAct.class }, { R.id.tixian_btn, HuiFuTishiAty.class }, { R.id.chongzhi_btn, BiaoZChongZhiAct.class } };
		for (Object[] o : opens) {
			a.findViewById((Integer) o[0]).performClick();
			assertEquals(((Class<?>) o[1]).getName(), target(A10.started(a)));
		}
		a.findViewById(R.id.chongzhi_btn).performClick();
		assertEquals("650.00", A10.started(a).getStringExtra("keyong"));

		A10.login(A10.customer("", ""), "3");
		AppDriver.open(BiaoZhunAcountAct.class, x -> "提示：您尚未开通标准财富账户".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** No card: the notice; the add row binds one through its page and the list shows it on return. */
	@Test
	public void bankCards() throws Exception {
		JSONObject u = A10.customer("1", "0.00");
		A10.login(u, "3");
		ActivityController<BiaoZBankManageAct> c = Robolectric.buildActivity(BiaoZBankManageAct.class).setup();
		BiaoZBankManageAct a = c.get();
		assertTrue(AppDriver.waitFor(() -> "尚未绑定银行卡".equals(ShadowToast.getTextOfLatestToast()), 10000));
		a.findViewById(R.id.add).performClick();
		Intent in = A10.startedWithin(a);
		assertEquals(WebViewAty.class.getName(), target(in));
		assertEquals("https://bzzq.chinapnr.example/userBindCard?userId=" + u.getString("uid"), in.getStringExtra("url"));
		c.pause().resume();
		ListView list = (ListView) a.findViewById(R.id.listview);
		JSONObject card = A10.backend().find("bzzqCards", "uid", u.getString("uid"));
		assertTrue(AppDriver.waitFor(() -> AppDriver.rows(list).equals(List.of(List.of("招商银行", card.getString("account")))), 10000));
		// back again: the card stays listed while it is queried anew, and is listed once
		AppDriver.repliesTogether(() -> {
			c.pause().resume();
			assertEquals(List.of(List.of("招商银行", card.getString("account"))), AppDriver.rows(list));
		});
		AppDriver.waitFor(() -> false, 0);
		assertEquals(List.of(List.of("招商银行", card.getString("account"))), AppDriver.rows(list));
	}

	/** Recharge shows the balances, refuses an empty or small amount, then opens the page and adds the amount. */
	@Test
	public void recharge() throws Exception {
		JSONObject u = A10.customer("1", "800.00");
		A10.login(u, "3");
		BiaoZChongZhiAct a = AppDriver.open(BiaoZChongZhiAct.class, x -> A10.text(x, R.id.dj_txt).equals("0.00元"), "keyong", "800.00", "buChong", "150.00");
		assertEquals("800.00元", A10.text(a, R.id.ky_txt));
		assertEquals("150.00", A10.text(a, R.id.cz_txt));
		EditText amount = (EditText) a.findViewById(R.id.cz_txt);
		amount.setText("");
		a.findViewById(R.id.btn_chongzhi).performClick();
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		amount.setText("99");
		a.findViewById(R.id.btn_chongzhi).performClick();
		assertEquals("最少充值金额为100", ShadowToast.getTextOfLatestToast());
		amount.setText("300");
		a.findViewById(R.id.btn_chongzhi).performClick();
		Intent in = A10.startedWithin(a);
		assertEquals(WebViewAty.class.getName(), target(in));
		assertTrue(in.getStringExtra("url").endsWith("transAmt=300.00"));
		assertTrue(a.isFinishing());
		assertEquals("1100.00", A10.account(u).getString("avlBal"));
		assertEquals("1", A10.backend().find("bzzqTrades", "uid", u.getString("uid")).getString("type"));
	}

	/** Withdrawal: at least 9 yuan, a balance of 9 or less only as a whole, nothing from an empty balance. */
	@Test
	public void withdraw() throws Exception {
		JSONObject u = A10.customer("1", "50.00");
		A10.login(u, "3");
		BiaoZTiXianAct a = AppDriver.open(BiaoZTiXianAct.class, x -> A10.text(x, R.id.ky_txt).equals("50.00元"));
		EditText amount = (EditText) a.findViewById(R.id.cz_txt);
		a.findViewById(R.id.btn_chongzhi).performClick();
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		amount.setText("5");
		a.findViewById(R.id.btn_chongzhi).performClick();
		assertEquals("最低提现金额为9元", ShadowToast.getTextOfLatestToast());
		amount.setText("20");
		a.findViewById(R.id.btn_chongzhi).performClick();
		assertEquals(WebViewAty.class.getName(), target(A10.startedWithin(a)));
		assertEquals("30.00", A10.account(u).getString("avlBal"));

		A10.account(u).put("avlBal", "6.00");
		a = AppDriver.open(BiaoZTiXianAct.class, x -> A10.text(x, R.id.cz_txt).equals("6.00"));
		((EditText) a.findViewById(R.id.cz_txt)).setText("3");
		a.findViewById(R.id.btn_chongzhi).performClick();
		assertEquals("提现金额是6.00元，需一次性完成提现", ShadowToast.getTextOfLatestToast());
		A10.account(u).put("avlBal", "0.00");
		a = AppDriver.open(BiaoZTiXianAct.class, x -> A10.text(x, R.id.ky_txt).equals("0.00元"));
		((EditText) a.findViewById(R.id.cz_txt)).setText("1");
		a.findViewById(R.id.btn_chongzhi).performClick();
		assertEquals("提现金额需大于0元", ShadowToast.getTextOfLatestToast());
		assertEquals(null, A10.started(a));
	}

	/** Step 1 checks the amount (short balance: offers the recharge), step 2 buys; the success page closes on back. */
	@Test
	public void twoStepPurchase() throws Exception {
		JSONObject p = A10.product("1", "1000");
		JSONObject u = A10.customer("1", "1000.00");
		A10.login(u, "3");
		BiaoCaiBuyStep1Aty s1 = AppDriver.open(BiaoCaiBuyStep1Aty.class, x -> true, "productName", p.getString("productShortname"),
				"productStartbuy", "100元", "dizeng", "100元", "avlbal", "1000.00", "productCode", p.getString("product_code"), "sumMoney", "1000.00");
		EditText amount = (EditText) s1.findViewById(R.id.goumaiet);
		amount.setText("150");
		s1.findViewById(R.id.submit).performClick();
		assertEquals("请按递增金额递增！", ShadowToast.getTextOfLatestToast());
		amount.setText("5000");
		s1.findViewById(R.id.submit).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("余额不足,去充值吗", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.waitFor(() -> false, 0);
		assertEquals(BiaoZChongZhiAct.class.getName(), target(A10.started(s1)));

		amount.setText("400");
		s1.findViewById(R.id.submit).performClick();
		BiaoCaiBuyStep2Aty s2 = AppDriver.start(BiaoCaiBuyStep2Aty.class, A10.started(s1));
		assertTrue(AppDriver.texts(s2).containsAll(List.of("400元", "1000.00元", p.getString("productShortname"))));
		s2.findViewById(R.id.submit).performClick();
		assertEquals(WebViewAty.class.getName(), target(A10.startedWithin(s2)));
		assertEquals("600.00", A10.account(u).getString("avlBal"));

		BiaoCaiBuySussAty done = AppDriver.open(BiaoCaiBuySussAty.class, x -> true);
		done.findViewById(R.id.btn_back).performClick();
		assertTrue(done.isFinishing());
	}
}
