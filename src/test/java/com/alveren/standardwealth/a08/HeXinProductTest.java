package com.alveren.standardwealth.a08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.ChongZhiAty;
import com.alveren.standardwealth.activity.HexinAty;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.TouBiaoListAty;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;

/** The HeXin product page: a customer invests from the home tab; the other checks open it as ProductShortDetailAty does (its SharedPreferences and extras). */
@RunWith(RobolectricTestRunner.class)
public class HeXinProductTest {

	static HexinAty page(JSONObject p, String productType, String isShowNone) {
		SharedPreferencesOper.setString(A08.c(), "sid", p.getString("sid"));
		SharedPreferencesOper.setString(A08.c(), "product_code", p.getString("product_code"));
		SharedPreferencesOper.setString(A08.c(), "textP_seflcollectscale", p.getString("productSeflcollectscale"));
		SharedPreferencesOper.setString(A08.c(), "textP_Name", p.getString("productShortname"));
		Intent in = new Intent(A08.c(), HexinAty.class);
		in.putExtra("product_type", productType);
		in.putExtra("isShowNone", isShowNone);
		in.putExtra("product_source", p.getString("productSeflcollectscale"));
		in.putExtra("recomFirst", p.getString("recomFirst"));
		in.putExtra("recomSecond", p.getString("recomSecond"));
		HexinAty a = AppDriver.start(HexinAty.class, in);
		TextView title = (TextView) a.findViewById(R.id.hexin_title);
		AppDriver.waitFor(() -> title.length() > 0, 10000);
		return a;
	}

	static void click(HexinAty a, int id) {
		a.findViewById(id).performClick();
	}

	static HexinAty invest(HexinAty a, String amount) {
		((EditText) a.findViewById(R.id.hexin_tzje)).setText(amount);
		click(a, R.id.btnAppointment);
		return a;
	}

	@Test
	public void pageShowsLoanBorrowerReviewBalanceAndAttachments() throws Exception {
		A08.funded("800");
		JSONObject p = A08.product("productShortname", "合信测试标");
		List<String> t = AppDriver.texts(page(p, null, null));
		for (String s : new String[] { "合信测试标", "5.5%", "12个月", "500000.00元", "示例商贸有限公司", "借款企业经营稳定，有足额抵押。", "￥800.00元", "借款合同.pdf", "抵押证明.pdf", "投资" })
			assertTrue(s + " in " + t, t.contains(s));
		SharedPreferencesOper.setString(A08.c(), "uid", "");
		HexinAty out = page(p, null, null);
		assertTrue(AppDriver.texts(out).contains("￥0.00元"));
		click(out, R.id.btnAppointment);
		assertEquals(LoginAty.class.getName(), A08.started(out).getComponent().getClassName());
	}

	@Test
	public void unlistedShowsUnclickableAndDisplayOnlyHidesTheBar() throws Exception {
		HexinAty a = page(A08.product("isUp", "0"), null, null);
		TextView b = (TextView) a.findViewById(R.id.btnAppointment);
		assertEquals("已下架", b.getText().toString());
		assertFalse(b.isClickable());
		HexinAty shown = page(A08.product("isUp", "1"), null, "yes");
		assertEquals(View.GONE, shown.findViewById(R.id.diburl).getVisibility());
		assertFalse(AppDriver.texts(shown).contains("投资"));
	}

	/** A customer logs in through LoginAty, picks a HeXin product on the home tab and invests: no amount, 0 and more than his balance are refused, 1500 leaves his balance. */
	@Test
	public void customerInvestsFromTheHomeTab() throws Exception {
		JSONObject acc = A08.b().find("hexinAccounts", "mobile", "13800000002");
		BigDecimal before = acc.getBigDecimal("useAmount");
		LoginAty login = AppDriver.start(LoginAty.class, new Intent());
		((EditText) login.findViewById(R.id.editYourPhoneNum)).setText("13800000002");
		((EditText) login.findViewById(R.id.editLoginPwd)).setText("123456");
		login.findViewById(R.id.btnLogin).performClick();
		assertEquals(MainNewActivity.class.getName(), A08.started(login).getComponent().getClassName());
		HexinAty a = (HexinAty) AppDriver.fromHome("合信月月盈1号");
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(a).contains("￥" + before.toPlainString() + "元"), 10000));
		invest(a, "");
		A08.toast("请输入投资金额");
		invest(a, ".");
		A08.toast("请输入投资金额");
		invest(a, "0");
		A08.toast("提示：投资金额错误");
		invest(a, before.add(BigDecimal.ONE).toPlainString());
		A08.toast("您的可用余额不足，请充值");
		Intent web = A08.started(invest(a, "1500"));
		assertEquals(WebViewAty.class.getName(), web.getComponent().getClassName());
		assertEquals("我要投资", web.getStringExtra("title"));
		String sid = A08.b().find("products", "productShortname", "合信月月盈1号").getString("sid");
		assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("transAmt=1500&loanId=L" + sid));
		assertEquals(before.subtract(new BigDecimal(1500)), acc.getBigDecimal("useAmount"));
	}

	@Test
	public void investIsRefusedUnloadedAndAfterTheEnd() throws Exception {
		A08.funded("1000");
		HexinAty unknown = AppDriver.start(HexinAty.class, new Intent(A08.c(), HexinAty.class));
		A08.toast("提示：产品不存在");
		click(unknown, R.id.btnAppointment);
		A08.toast("数据请求错误");
		HexinAty ended = page(A08.product("productPromotionenddate", "2000-01-01"), null, null);
		invest(ended, "200");
		A08.toast("项目投资日期过期了");
	}

	@Test
	public void investOrRechargeFirstRegistersAndOpensTheAccount() throws Exception {
		JSONObject u = A08.user("3");
		JSONObject p = A08.product("isUp", "1");
		Intent web = A08.started(invest(page(p, null, null), "100"));
		assertEquals("账户充值", web.getStringExtra("title"));
		JSONObject acc = A08.b().find("hexinAccounts", "uid", u.getString("uid"));
		assertEquals("1", acc.getString("isOpenAccount"));
		Intent cz = A08.started(click(page(p, null, null)));
		assertEquals(ChongZhiAty.class.getName(), cz.getComponent().getClassName());
		assertEquals("0.00", cz.getStringExtra("ky_yue"));
		JSONObject acc2 = A08.register(A08.user("3"));
		web = A08.started(click(page(p, null, null)));
		assertEquals("账户充值", web.getStringExtra("title"));
		assertTrue(web.getStringExtra("url").contains("account/open"));
		assertEquals("1", acc2.getString("isOpenAccount"));
	}

	static HexinAty click(HexinAty a) {
		click(a, R.id.btnCallFinancial);
		return a;
	}

	@Test
	public void purchaseRecordsListTheProductsInvestments() throws Exception {
		JSONObject p = A08.product("isUp", "1");
		JSONObject a1 = A08.funded("900"), a2 = A08.funded("900");
		A08.invest(a1, p, "300");
		A08.invest(a2, p, "500");
		HexinAty a = page(p, null, null);
		click(a, R.id.hexin_cxgmjlll);
		TouBiaoListAty list = (TouBiaoListAty) AppDriver.next(a, 10000);
		List<String> rows = A08.rows((ListView) list.findViewById(R.id.listview));
		assertEquals(2, rows.size());
		assertTrue(rows.get(0), rows.get(0).matches(a1.getString("extUserName") + " 300 投标成功 \\d{4}-.*"));
		assertTrue(rows.get(1), rows.get(1).startsWith(a2.getString("extUserName") + " 500 "));
		HexinAty none = page(A08.product("isUp", "1"), null, null);
		click(none, R.id.hexin_cxgmjlll);
		assertTrue(AppDriver.texts(AppDriver.next(none, 10000)).contains("尚无购买记录"));
	}

	static void confirm(HexinAty a) {
		click(a, R.id.product_datailjiabun);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void keeperUnlistsAndListsOnceConfirmed() throws Exception {
		A08.user("1");
		JSONObject p = A08.product("isUp", "1");
		HexinAty a = page(p, "已上架商品", null);
		assertTrue(AppDriver.texts(a).contains("下架"));
		confirm(a);
		A08.toast("下架成功!");
		assertTrue(a.isFinishing());
		assertEquals("0", p.getString("isUp"));
		HexinAty b = page(p, "未上架商品", null);
		confirm(b);
		A08.toast("上架成功!");
		assertTrue(b.isFinishing());
		assertEquals("1", p.getString("isUp"));
	}

	@Test
	public void aRefusedChangeSaysWhyAndStays() throws Exception {
		A08.user("1");
		JSONObject p = A08.product("isUp", "1");
		HexinAty a = page(p, "已上架商品", null);
		A08.b().table("products").remove(p);
		confirm(a);
		AppDriver.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("提示："), 10000);
		assertEquals("提示：商品不存在", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
	}
}
