package com.alveren.standardwealth.a09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.QuestionnaireActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.a01.QuestionnaireTest;
import com.alveren.standardwealth.activity.GongMuJiJinInfoAty;
import com.alveren.standardwealth.activity.SiMuQuanInfoAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;

/** The HuaChuang product page (SiMuQuanInfoAty) and the public fund page (GongMuJiJinInfoAty): a customer reaches them from the home tab; the other checks open them by Intent as ShoperAty opens them. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

	/** The page of a product as ShoperAty opens it: its preferences, then the title and source as extras. */
	static <T extends Activity> T page(Class<T> cls, JSONObject p, String title) {
		for (String[] k : new String[][] { { "product_code", "product_code" }, { "sid", "sid" }, { "product_source", "product_source" },
				{ "recomFirst", "recomFirst" }, { "recomSecond", "recomSecond" }, { "textP_Name", "product_name" } })
			SharedPreferencesOper.setString(A09.app(), k[0], p.getString(k[1]));
		return A09.open(cls, "product_type", title, "product_source", "hczq");
	}

	/** Whole days left until the product's subscription ends at 15:00. */
	static long days(JSONObject p) {
		return java.time.Duration.between(java.time.LocalDateTime.now(), LocalDate.parse(p.getString("endDate")).atTime(15, 0)).toDays();
	}

	static String tv(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void anyoneSeesTheProductWithItsCountdown() {
		A09.logout();
		JSONObject p = A09.product("I6", "华创稳盈F", "1000", "50", LocalDate.now().plusDays(3));
		SiMuQuanInfoAty a = page(SiMuQuanInfoAty.class, p, "华创");
		assertTrue(A09.shows(a, "华创稳盈F"));
		assertTrue(AppDriver.texts(a).containsAll(Arrays.asList("7.5%", "0 元", "0.00 元", "募集中", "华创稳盈F认购协议.pdf")));
		assertTrue(tv(a, R.id.touzizhuangtaitv).startsWith(days(p) + "天"));
		A09.click(a, R.id.linear3);
		assertTrue(A09.shows(a, "华创稳盈F的产品详情"));
		A09.click(a, R.id.btnCallFinancial);
		assertEquals("LoginAty", A09.next(a));

		p.put("isUp", "0");
		SiMuQuanInfoAty down = page(SiMuQuanInfoAty.class, p, "华创");
		assertTrue(AppDriver.waitFor(() -> "已下架".equals(tv(down, R.id.btnCallFinancial)), 10000));
		SiMuQuanInfoAty none = A09.open(SiMuQuanInfoAty.class, "isShowNone", "yes");
		assertEquals(View.GONE, none.findViewById(R.id.diburl).getVisibility());
	}

	@Test
	public void investingNeedsAnOpenAccountACardAndAnOpenSubscription() throws Exception {
		JSONObject u = A09.customer("1");
		JSONObject p = A09.product("I6", "华创稳盈G", "1000", "50", LocalDate.now().plusDays(3));
		SiMuQuanInfoAty a = (SiMuQuanInfoAty) AppDriver.fromHome("华创稳盈G");
		assertTrue(A09.shows(a, "华创稳盈G"));
		assertTrue(AppDriver.texts(a).containsAll(Arrays.asList(p.getString("terms") + "天", "1000元")));
		A09.click(a, R.id.btnCallFinancial);
		assertEquals("HuaChuangKaiHuAct", A09.next(a));
		A09.click(a, R.id.btn1);
		assertEquals("HuaChuangKaiHuAct", A09.next(a));

		JSONObject acc = A09.account("2000.00");
		SiMuQuanInfoAty b = (SiMuQuanInfoAty) AppDriver.fromHome("华创稳盈G");
		assertTrue(A09.shows(b, "2000.00 元"));
		A09.click(b, R.id.btnCallFinancial);
		assertTrue(A09.toast("你还未绑定银行卡！"));
		assertEquals("HuaCAddBankAct", A09.next(b));

		A09.backend().table("hcCards").add(cardOf(acc));
		A09.click(b, R.id.btnCallFinancial);
		Intent shop = waitNext(b);
		assertEquals("SiMuShopingAct", shop.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
		assertEquals("1000", shop.getStringExtra("productprice"));
		assertEquals("50", shop.getStringExtra("productleave"));
		assertEquals("2000.00", shop.getStringExtra("productyue"));
		A09.click(b, R.id.btn1);
		assertEquals("HuaChuangChongZhiAct", waitNext(b).getComponent().getShortClassName().replaceFirst(".*\\.", ""));

		p.put("endDate", LocalDate.now().minusDays(1).toString());
		SiMuQuanInfoAty ended = (SiMuQuanInfoAty) AppDriver.fromHome("华创稳盈G");
		assertTrue(A09.shows(ended, "投标已结束"));
		A09.click(ended, R.id.btnCallFinancial);
		assertTrue(A09.toast("投标已结束,请重新选择一款产品！"));
		assertFalse("sent over plain http", A09.backend().cleartext.contains("/api/getHuaChuangInfo") || A09.backend().cleartext.contains("/api/getCustomerInfo"));
	}

	static JSONObject cardOf(JSONObject acc) {
		JSONObject c = new JSONObject(true);
		c.putAll(A09.backend().find("hcCards", "uid", A09.backend().users.get("13800000002").getString("uid")));
		c.put("uid", acc.getString("uid"));
		c.put("bankAccount", "6225880100001111");
		return c;
	}

	static Intent waitNext(Activity a) {
		Intent[] in = new Intent[1];
		AppDriver.waitFor(() -> (in[0] = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity()) != null, 10000);
		return in[0];
	}

	@Test
	public void institutionsNeitherInvestNorTopUp() throws Exception {
		A09.customer("2");
		A09.product("I6", "华创稳盈H", "1000", "50", LocalDate.now().plusDays(3));
		SiMuQuanInfoAty a = (SiMuQuanInfoAty) AppDriver.fromHome("华创稳盈H");
		assertTrue(A09.shows(a, "华创稳盈H"));
		A09.click(a, R.id.btnCallFinancial);
		assertTrue(A09.toast("机构客户暂不支持投资!"));
		A09.click(a, R.id.btn1);
		assertTrue(A09.toast("机构客户暂不支持充值!"));

		SharedPreferencesOper.setString(A09.app(), "sid", "999999");
		SiMuQuanInfoAty bad = A09.open(SiMuQuanInfoAty.class);
		assertTrue(A09.toast("提示：产品不存在"));
	}

	@Test
	public void aPublicFundAsksForTheRiskTestThenConfirmsAHigherRisk() throws Exception {
		JSONObject acc = A09.account("500.00");
		A09.backend().table("hcCards").add(cardOf(acc));
		JSONObject p = A09.product("I7", "华创货币基金J", "100", "100", LocalDate.now().plusDays(2));
		p.put("recomFirst", "风险高");
		p.remove("attachment"); // a fund with no attachments
		GongMuJiJinInfoAty a = (GongMuJiJinInfoAty) AppDriver.fromHome("华创货币基金J");
		SharedPreferencesOper.setString(A09.app(), "istest", "0");
		assertTrue(A09.shows(a, "华创货币基金J"));
		assertTrue(AppDriver.texts(a).containsAll(Arrays.asList("3 倍", "500.00 元")));
		assertTrue(tv(a, R.id.touzizhuangtaitv).startsWith(days(p) + "天"));
		A09.click(a, R.id.btnCallFinancial);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.bt_ok).performClick();
		QuestionnaireActivity q = (QuestionnaireActivity) AppDriver.next(a, 2000);
		assertEquals("感谢您的配合，您的风险等级为保守型!|", QuestionnaireTest.answer(q, 3, 14));
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
		assertTrue(q.isFinishing());

		A09.click(a, R.id.btnCallFinancial);
		Dialog c = ShadowDialog.getLatestDialog();
		assertEquals("您的风险等级为保守型，风险承受能力与风险高风险等级不匹配，是否确认购买!",
				((TextView) c.findViewById(R.id.alert_msg)).getText().toString());
		c.findViewById(R.id.bt_ok).performClick();
		assertEquals("SiMuShopingAct", waitNext(a).getComponent().getShortClassName().replaceFirst(".*\\.", ""));
		A09.click(a, R.id.btn1);
		assertEquals("JinHuiGoMaitAct", waitNext(a).getComponent().getShortClassName().replaceFirst(".*\\.", ""));
		// the top-up button, tapped before the product's reply, waits for it
		AppDriver.repliesTogether(() -> {
			GongMuJiJinInfoAty early = page(GongMuJiJinInfoAty.class, p, null);
			early.findViewById(R.id.btn1).performClick();
			assertEquals(null, org.robolectric.Shadows.shadowOf(early).getNextStartedActivity());
		});
		assertFalse("sent over plain http", A09.backend().cleartext.contains("/api/getHCProductInfo"));
	}

	@Test
	public void aStoreKeeperUnlistsAndListsTheProduct() {
		A09.customer("1");
		JSONObject p = A09.product("I6", "华创稳盈K", "1000", "50", LocalDate.now().plusDays(3));
		SiMuQuanInfoAty a = page(SiMuQuanInfoAty.class, p, "已上架商品");
		assertTrue(A09.shows(a, "华创稳盈K"));
		A09.click(a, R.id.product_datailjiabun);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定下架吗?", String.valueOf(org.robolectric.Shadows.shadowOf(d).getMessage()));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(A09.toast("下架成功!"));
		assertTrue(a.isFinishing());
		assertEquals("0", p.getString("isUp"));

		GongMuJiJinInfoAty g = page(GongMuJiJinInfoAty.class, p, "未上架商品");
		assertTrue(A09.shows(g, "华创稳盈K"));
		A09.backend().table("products").remove(p);
		A09.click(g, R.id.product_datailjiabun);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(A09.toast("提示：商品不存在"));
		assertFalse(g.isFinishing());
	}
}
