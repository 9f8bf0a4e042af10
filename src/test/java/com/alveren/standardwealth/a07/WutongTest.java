package com.alveren.standardwealth.a07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AcountInfoAct;
import com.alveren.standardwealth.activity.ChongListZhiAct;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.TiXianListAct;
import com.alveren.standardwealth.activity.WutongAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;

/** The WuTong account (AcountInfoAct and its lists), recharge/withdraw lists and the WuTong product page. */
@RunWith(RobolectricTestRunner.class)
public class WutongTest {

	static final String CUST = "13800000002";

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** AcountInfoAct as Fragment3 opens it: the amounts, 银行卡's page, and the trade and asset lists. */
	@Test
	public void accountShowsAmountsAndLists() throws Exception {
		A07.login(CUST, "123456");
		String id = "wt" + A07.be().users.get(CUST).getString("uid");
		Activity a = AppDriver.start(AcountInfoAct.class, new Intent().putExtra("WtName", "示例客户").putExtra("WtId", id).putExtra("phone", CUST));
		assertTrue(AppDriver.waitFor(() -> "2000.00".equals(text(a, R.id.txt1)), 8000));
		assertEquals("35.60", text(a, R.id.txt2));
		assertEquals("1000.00", text(a, R.id.txt3));
		assertEquals("0.52", text(a, R.id.txt4));
		A07.clickText(a, "银行卡");
		Intent w = A07.started(a);
		assertEquals("银行卡管理", w.getStringExtra("title"));
		assertEquals("https://www.91wutong.example/bankcard?userId=" + id, w.getStringExtra("url"));
		a.findViewById(R.id.btn_jiaoyi).performClick();
		Activity t = AppDriver.next(a, 5000);
		assertTrue(AppDriver.waitFor(() -> A07.shows(t, "梧桐月享1号") && A07.shows(t, "交易明细"), 8000));
		a.findViewById(R.id.btn_zichan).performClick();
		Activity z = AppDriver.next(a, 5000);
		assertTrue(AppDriver.waitFor(() -> A07.shows(z, "计息中") && A07.shows(z, "已兑付"), 8000));
		assertFalse("sent over plain http", A07.be().cleartext.contains("/api/getWuTongAccountInfo"));
	}

	/** The row that shows the platform's name, as a person taps it. */
	static View row(Activity a, String name) {
		View label = A07.find(a.getWindow().getDecorView(), name);
		assertTrue(label.getHeight() > 0);
		return (View) label.getParent();
	}

	/** 充值 and 提现 show the linked platforms by name; WuTong's row opens its recharge or withdraw page. */
	@Test
	public void rechargeAndWithdrawListsOpenWutongPages() throws Exception {
		A07.login(CUST, "123456");
		Activity c = AppDriver.start(ChongListZhiAct.class, new Intent());
		assertTrue(AppDriver.waitFor(() -> c.findViewById(R.id.wutong_linear).getVisibility() == View.VISIBLE, 8000));
		assertTrue(AppDriver.texts(c).containsAll(java.util.Arrays.asList("标准财富", "合信", "华创证券", "梧桐理财")));
		row(c, "梧桐理财").performClick();
		assertTrue(A07.started(c).getStringExtra("url").startsWith("https://www.91wutong.example/recharge"));
		Activity t = AppDriver.start(TiXianListAct.class, new Intent());
		assertTrue(AppDriver.waitFor(() -> t.findViewById(R.id.wutong_linear).getVisibility() == View.VISIBLE, 8000));
		assertTrue(AppDriver.texts(t).containsAll(java.util.Arrays.asList("合信", "华创证券", "梧桐理财")));
		row(t, "梧桐理财").performClick();
		assertTrue(A07.started(t).getStringExtra("url").startsWith("https://www.91wutong.example/withdraw"));
		assertFalse("sent over plain http", A07.be().cleartext.contains("/api/getMyAccountInfo") || A07.be().cleartext.contains("/api/wuTongAccount"));
	}

	/** The page of a 91wutong product, as ProductShortDetailAty leaves its codes and opens it. */
	static Activity product(int n, String type, String showNone) {
		JSONObject l = A07.be().table("wutongLoans").get(n);
		android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
		SharedPreferencesOper.setString(ctx, "product_code", l.getString("product_code"));
		SharedPreferencesOper.setString(ctx, "wutong_sid", l.getString("sid"));
		Activity a = AppDriver.start(WutongAty.class, new Intent().putExtra("product_type", type).putExtra("isShowNone", showNone));
		AppDriver.waitFor(() -> !"".equals(text(a, R.id.wutong_title)), 8000);
		return a;
	}

	/** The loan, its agreements and investors; logged out, 充值 opens LoginAty; isShowNone "yes" hides the bar. */
	@Test
	public void productPageShowsLoan() throws Exception {
		SharedPreferencesOper.setString(org.robolectric.RuntimeEnvironment.getApplication(), "userType", "");
		Activity a = product(0, "", "");
		assertEquals("梧桐月享1号", text(a, R.id.wutong_title));
		assertEquals("90 天", text(a, R.id.wutong_tdate));
		assertEquals("1 人", text(a, R.id.wutong_ctnum));
		a.findViewById(R.id.wutong_grdkht).performClick();
		assertEquals("个人借款合同", A07.started(a).getStringExtra("title"));
		a.findViewById(R.id.touzilistll).performClick();
		Activity i = AppDriver.next(a, 5000);
		assertTrue(AppDriver.waitFor(() -> A07.shows(i, "138****0002"), 5000));
		a.findViewById(R.id.wutong_btnCallFinancial).performClick();
		assertEquals(LoginAty.class.getName(), A07.started(a).getComponent().getClassName());
		Activity b = product(1, "", "yes");
		assertEquals(View.GONE, b.findViewById(R.id.dibufl).getVisibility());
		b.findViewById(R.id.touzilistll).performClick();
		AppDriver.next(b, 5000);
		assertEquals("无数据", A07.toast());
	}

	/** A new customer picks a WuTong product on the home tab: 充值 registers him with WuTong first, then opens 梧桐充值; 投资 opens 梧桐投资 for that product; a failed registration says so. */
	@Test
	public void rechargeAndInvestRegisterFirst() throws Exception {
		JSONObject u = A07.newUser("13800000721", "3");
		A07.login("13800000721", "123456");
		Activity a = AppDriver.fromHome("梧桐月享1号");
		assertTrue(AppDriver.waitFor(() -> "梧桐月享1号".equals(text(a, R.id.wutong_title)), 8000));
		assertEquals("充值", text(a, R.id.wutong_btnCallFinancial));
		assertTrue(A07.click(a.findViewById(R.id.wutong_btnCallFinancial), () -> A07.be().find("wutongAccounts", "uid", u.getString("uid")) != null));
		AppDriver.waitFor(() -> false, 300);
		assertEquals("是否离开财富云,前往梧桐理财?", A07.dialogMessage());
		A07.answer(true);
		Intent c = A07.started(a);
		assertEquals("梧桐充值", c.getStringExtra("title"));
		a.findViewById(R.id.wutong_btnAppointment).performClick();
		A07.answer(true);
		Intent t = A07.started(a);
		assertEquals("梧桐投资", t.getStringExtra("title"));
		JSONObject w = A07.be().find("wutongAccounts", "uid", u.getString("uid"));
		assertEquals("https://www.91wutong.example/invest?userId=" + w.getString("extUserId") + "&sid=" + A07.be().table("wutongLoans").get(0).getString("sid"),
				t.getStringExtra("url"));
		A07.newUser("13800000722", "3");
		A07.login("13800000722", "123456");
		Activity b = product(0, "", "");
		A07.login("13800000721", "123456");
		assertTrue(A07.click(b.findViewById(R.id.wutong_btnCallFinancial), () -> "梧桐开户异常，请稍后再试!".equals(A07.toast())));
	}

	/** A store keeper takes a listed product down and puts an unlisted one up. */
	@Test
	public void keeperListsAndUnlists() throws Exception {
		A07.login("13800000001", "123456");
		JSONObject p = A07.be().find("products", "sid", A07.be().table("wutongLoans").get(1).getString("sid"));
		Activity a = product(1, "已上架商品", "");
		assertEquals("下架", text(a, R.id.product_datailjiabun));
		a.findViewById(R.id.product_datailjiabun).performClick();
		assertEquals("确定下架吗?", A07.dialogMessage());
		A07.answer(true);
		assertTrue(AppDriver.waitFor(a::isFinishing, 8000));
		assertEquals("下架成功!", A07.toast());
		assertEquals("0", p.getString("isUp"));
		Activity b = product(1, "未上架商品", "");
		b.findViewById(R.id.product_datailjiabun).performClick();
		A07.answer(true);
		assertTrue(AppDriver.waitFor(b::isFinishing, 8000));
		assertEquals("上架成功!", A07.toast());
		assertEquals("1", p.getString("isUp"));
	}
}
