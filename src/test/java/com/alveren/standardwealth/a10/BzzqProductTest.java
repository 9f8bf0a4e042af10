package com.alveren.standardwealth.a10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.QuestionnaireActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BiaoCaiInfoAty;
import com.alveren.standardwealth.activity.BiaoCaiRecordListAty;
import com.alveren.standardwealth.activity.BiaoZChongZhiAct;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.NewBiaoCaiBuyStep;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.activity.XinKeInfoAct;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.dialog.MyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A bzzq product's page (BiaoCaiInfoAty), its purchase (NewBiaoCaiBuyStep), the account opening, the trial product (XinKeInfoAct), listing. */
@RunWith(RobolectricTestRunner.class)
public class BzzqProductTest {

	/** Opens the product's page as ShoperAty does: the product's sid and name saved, the list's title as product_type. */
	static <T extends Activity> ActivityController<T> page(Class<T> cls, JSONObject p, String productType, String isShowNone) {
		SharedPreferencesOper.setString(A10.app(), "sid", p.getString("sid"));
		SharedPreferencesOper.setString(A10.app(), "textP_Name", p.getString("productShortname"));
		Intent in = new Intent(A10.app(), cls);
		in.putExtra("product_type", productType);
		in.putExtra("isShowNone", isShowNone);
		ActivityController<T> c = Robolectric.buildActivity(cls, in).setup();
		assertTrue(AppDriver.waitFor(() -> A10.text(c.get(), R.id.hexin_title).length() > 0, 10000));
		return c;
	}

	/** The page as the customer reaches it: the home tab's row that shows the product's name. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T home(String name) throws Exception {
		T a = (T) AppDriver.fromHome(name);
		assertTrue(AppDriver.waitFor(() -> A10.text(a, R.id.hexin_title).length() > 0, 10000));
		return a;
	}

	static BiaoCaiInfoAty info(JSONObject p) {
		return page(BiaoCaiInfoAty.class, p, null, null).get();
	}

	static void positive() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.waitFor(() -> false, 0);
	}

	/** The page shows the product, balance, progress and remainder; reloaded on return it shows 已满标. */
	@Test
	public void productShowsItsFiguresAndReloadsOnReturn() throws Exception {
		JSONObject p = A10.product("1", "10000");
		JSONObject u = A10.customer("1", "800.00");
		A10.add("bzzqInvestments", "uid", u.getString("uid"), "productCode", p.getString("product_code"), "amount", "2500.00", "time", "2024-01-01 10:00:00");
		A10.project(p).put("raised", "2500.00");
		A10.project(p).getJSONArray("attachment").add(JSONObject.parseObject("{\"attachname\":\"合同.pdf\",\"attachpath\":\"http://wx.wealthstore.example/files/a.pdf\"}"));
		A10.login(u, "3");
		ActivityController<BiaoCaiInfoAty> c = page(BiaoCaiInfoAty.class, p, null, null);
		List<String> t = AppDriver.texts(c.get());
		assertTrue(t.toString(), t.containsAll(List.of(p.getString("productShortname"), "9.6", "10000元", "12个月", "到期还本付息", "100元",
				"800.00元", "25.00%", "1人", "7500.00元", "购买记录")));
		assertTrue(((TextView) c.get().findViewById(R.id.linear3_s).findViewById(R.id.wutongatt_name)).getText().toString().equals("合同.pdf"));
		// the server has no such file (404): the download failed
		c.get().findViewById(R.id.linear3_s).findViewById(R.id.wutongatt_download).performClick();
		assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("下载失败！"), 10000));
		assertFalse(ShadowToast.showedToast("下载完成，请点击打开"));

		A10.project(p).put("raised", "10000.00");
		// leaving runs the base onStop, so the application hears of the stop
		List<Activity> stopped = new java.util.ArrayList<>();
		((Application) A10.app()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityStopped(Activity a) { stopped.add(a); }
			public void onActivityCreated(Activity a, Bundle b) {}
			public void onActivityStarted(Activity a) {}
			public void onActivityResumed(Activity a) {}
			public void onActivityPaused(Activity a) {}
			public void onActivitySaveInstanceState(Activity a, Bundle b) {}
			public void onActivityDestroyed(Activity a) {}
		});
		c.pause().stop();
		assertEquals(List.of(c.get()), stopped);
		c.restart().start().resume();
		assertTrue(AppDriver.waitFor(() -> A10.text(c.get(), R.id.btnCallFinancial).equals("已满标"), 10000));
		assertFalse(c.get().findViewById(R.id.btnCallFinancial).isClickable());
		assertTrue(AppDriver.texts(c.get()).contains("100.00%"));

		p.put("isUp", "0");
		BiaoCaiInfoAty off = info(p);
		assertEquals("已满标", A10.text(off, R.id.btnCallFinancial));
		A10.project(p).put("raised", "0");
		assertEquals("已下架", A10.text(info(p), R.id.btnCallFinancial));
	}

	/** From the home tab, 立即购买 opens NewBiaoCaiBuyStep; a shortfall offers the recharge, a right amount pays from the balance. */
	@Test
	public void buyPaysFromTheBalance() throws Exception {
		JSONObject p = A10.backend().find("products", "productShortname", "标准月月盈1号");
		BigDecimal raised = new BigDecimal(A10.project(p).getString("raised"));
		JSONObject u = A10.customer("1", "2000.00");
		A10.login(u, "3");
		BiaoCaiInfoAty a = home("标准月月盈1号");
		a.findViewById(R.id.btnCallFinancial).performClick();
		NewBiaoCaiBuyStep s = AppDriver.start(NewBiaoCaiBuyStep.class, A10.started(a));
		String left = new BigDecimal("100000").subtract(raised).setScale(2).toPlainString();
		assertTrue(AppDriver.texts(s).containsAll(List.of("标准月月盈1号", "融资余额:" + left + "元", "2000.00", "9.5", "12")));
		EditText amount = (EditText) s.findViewById(R.id.edit1);
		amount.setText("3000");
		assertEquals("余额不足，需充值1000.00元", A10.text(s, R.id.submit));
		s.findViewById(R.id.submit).performClick();
		Intent in = A10.started(s);
		assertEquals(BiaoZChongZhiAct.class.getName(), in.getComponent().getClassName());
		assertEquals("1000.00", in.getStringExtra("buChong"));

		amount.setText("500");
		assertEquals("确认购买", A10.text(s, R.id.submit));
		assertEquals("47.50", A10.text(s, R.id.tv3));
		s.findViewById(R.id.submit).performClick();
		in = A10.startedWithin(s);
		assertEquals(WebViewAty.class.getName(), in.getComponent().getClassName());
		assertTrue(in.getStringExtra("url").contains("transAmt=500.00"));
		assertEquals("1500.00", A10.account(u).getString("avlBal"));
		assertEquals(raised.add(new BigDecimal(500)).setScale(2).toPlainString(), A10.project(p).getString("raised"));
	}

	/** The amount is refused when empty, above the remainder, below the start (0 too) or off the step. */
	@Test
	public void buyChecksTheAmount() throws Exception {
		JSONObject p = A10.product("1", "1000");
		A10.login(A10.customer("1", "5000.00"), "3");
		BiaoCaiInfoAty a = info(p);
		a.findViewById(R.id.btnCallFinancial).performClick();
		NewBiaoCaiBuyStep s = AppDriver.start(NewBiaoCaiBuyStep.class, A10.started(a));
		String[][] cases = { { "", "请输入购买金额" }, { "1500", "该产品融资余额是1000.00元！" }, { "50", "购买金额不能小于投资起点" }, { "0", "购买金额不能小于投资起点" },
				{ "150", "请按递增金额递增！" } };
		for (String[] c : cases) {
			((EditText) s.findViewById(R.id.edit1)).setText(c[0]);
			s.findViewById(R.id.submit).performClick();
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
		}
		AppDriver.waitFor(() -> false, 500);
		assertEquals(null, A10.started(s));
		assertEquals("0", A10.project(p).getString("raised"));
	}

	/** Before buying: login, the risk test, a risk mismatch to confirm, own and full products, an account under review. */
	@Test
	public void buyIsRefusedOrAsked() throws Exception {
		JSONObject p = A10.product("1", "1000");
		SharedPreferencesOper.setString(A10.app(), "userType", "");
		BiaoCaiInfoAty a = info(p);
		a.findViewById(R.id.btnCallFinancial).performClick();
		assertEquals(LoginAty.class.getName(), A10.started(a).getComponent().getClassName());

		JSONObject u = A10.customer("1", "5000.00");
		A10.login(u, "3");
		SharedPreferencesOper.setString(A10.app(), "istest", "0");
		a = info(p);
		a.findViewById(R.id.btnCallFinancial).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
		assertEquals(QuestionnaireActivity.class.getName(), A10.started(a).getComponent().getClassName());

		A10.login(u, "5");
		p.put("recomFirst", "风险高");
		// buy and the record button, tapped before the product's reply, wait for it
		AppDriver.repliesTogether(() -> {
			BiaoCaiInfoAty early = Robolectric.buildActivity(BiaoCaiInfoAty.class, new Intent(A10.app(), BiaoCaiInfoAty.class)).setup().get();
			early.findViewById(R.id.btnCallFinancial).performClick();
			early.findViewById(R.id.shoprecordbtn).performClick();
			assertEquals(null, A10.started(early));
		});
		a = info(p);
		a.findViewById(R.id.btnCallFinancial).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("您的风险等级为保守型，风险承受能力与风险高风险等级不匹配，是否确认购买!", ((TextView) d.findViewById(R.id.alert_msg)).getText().toString());
		d.findViewById(R.id.bt_ok).performClick();
		assertEquals(NewBiaoCaiBuyStep.class.getName(), A10.started(a).getComponent().getClassName());

		A10.login(u, "4");
		A10.project(p).put("borrowerUid", u.getString("uid"));
		info(p).findViewById(R.id.btnCallFinancial).performClick();
		assertEquals("不能购买自己的理财产品", ShadowToast.getTextOfLatestToast());
		A10.project(p).put("borrowerUid", "");
		A10.project(p).put("raised", "1000.00");
		info(p).findViewById(R.id.btnCallFinancial).performClick();
		assertEquals("本产品已融资完毕", ShadowToast.getTextOfLatestToast());
		A10.project(p).put("raised", "0");
		A10.account(u).put("status", "2");
		a = info(p);
		a.findViewById(R.id.btnCallFinancial).performClick();
		assertEquals("开户正在审核中”，不能购买", ShadowToast.getTextOfLatestToast());
		assertEquals(null, A10.started(a));
	}

	/** A new customer who logs in from the home tab's row has his risk test fetched: 购买 offers the questionnaire. */
	@Test
	public void afterALoginFromAHomeRowBuyOffersTheRiskTest() throws Exception {
		JSONObject p = A10.product("1", "1000");
		JSONObject u = A10.customer("1", "5000.00");
		BiaoCaiInfoAty a = (BiaoCaiInfoAty) AppDriver.loginFromHome(p.getString("productShortname"), u.getString("mobile"), "123456");
		assertTrue(AppDriver.waitFor(() -> "0".equals(SharedPreferencesOper.getString(a, "istest")) && A10.text(a, R.id.hexin_title).length() > 0, 10000));
		a.findViewById(R.id.btnCallFinancial).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
		assertEquals(QuestionnaireActivity.class.getName(), A10.started(a).getComponent().getClassName());
	}

	/** Without an account 立即购买 offers 汇付天下; 确定 applies for the account (under review) and opens its page in WebViewAty. */
	@Test
	public void openTheAccount() throws Exception {
		JSONObject p = A10.product("1", "1000");
		JSONObject u = A10.customer("", "");
		A10.login(u, "3");
		BiaoCaiInfoAty a = info(p);
		a.findViewById(R.id.btnCallFinancial).performClick();
		assertEquals("恒远金服帐户使用第三方支付平台“汇付天下”来保障您的帐户安全",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		positive();
		Intent in = A10.startedWithin(a);
		assertEquals(WebViewAty.class.getName(), in.getComponent().getClassName());
		assertTrue(in.getBooleanExtra("iskaiHu", false));
		assertEquals("https://bzzq.chinapnr.example/userRegister?userId=" + u.getString("uid"), in.getStringExtra("url"));
		assertEquals("2", A10.account(u).getString("status"));
	}

	/** The trial product, from the home tab, shows its dates; 领取 claims it once for a user registered within them, else MyDialog. */
	@Test
	public void claimTheTrialProduct() throws Exception {
		JSONObject u = A10.customer("1", "0.00");
		A10.login(u, "3");
		XinKeInfoAct x = home("新客体验标");
		assertTrue(AppDriver.texts(x).containsAll(List.of(LocalDate.now().minusMonths(1).toString(), LocalDate.now().plusMonths(1).toString(), "100元")));
		x.findViewById(R.id.btnCallFinancial).performClick();
		assertTrue(AppDriver.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(x.findViewById(R.id.btnCallFinancial).isClickable());
		assertFalse(home("新客体验标").findViewById(R.id.btnCallFinancial).isClickable());
		assertEquals(1, A10.backend().table("bzzqInvestments").stream().filter(i -> u.getString("uid").equals(i.getString("uid"))).count());

		x.findViewById(R.id.shoprecordbtn).performClick();
		assertEquals(BiaoCaiRecordListAty.class.getName(), A10.started(x).getComponent().getClassName());

		JSONObject old = A10.customer("1", "0.00");
		old.put("addTime", LocalDate.now().minusMonths(3).toString());
		A10.login(old, "3");
		x = home("新客体验标");
		x.findViewById(R.id.btnCallFinancial).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof MyDialog && d.isShowing());
		assertEquals("抱歉，您不符合活动规则，无法领取该产品", ((TextView) d.findViewById(R.id.txt)).getText().toString());
	}

	/** A keeper unlists a listed product from its page and lists an unlisted trial product; isShowNone hides the bar. */
	@Test
	public void listAndUnlist() throws Exception {
		JSONObject k = A10.backend().user("13900001234", "123456", "1", "店主乙");
		A10.login(k, "3");
		JSONObject p = A10.product("1", "1000");
		BiaoCaiInfoAty a = page(BiaoCaiInfoAty.class, p, "已上架商品", null).get();
		assertEquals("下架", A10.text(a, R.id.product_datailjiabun));
		a.findViewById(R.id.product_datailjiabun).performClick();
		assertEquals("确定下架吗?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		positive();
		assertTrue(AppDriver.waitFor(() -> "下架成功!".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertTrue(a.isFinishing());
		assertEquals("0", p.getString("isUp"));

		JSONObject t = A10.product("3", "1000");
		t.put("isUp", "0");
		XinKeInfoAct x = page(XinKeInfoAct.class, t, "未上架商品", null).get();
		x.findViewById(R.id.product_datailjiabun).performClick();
		positive();
		assertTrue(AppDriver.waitFor(() -> "上架成功!".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertEquals("1", t.getString("isUp"));

		assertEquals(View.GONE, page(BiaoCaiInfoAty.class, p, "已上架商品", "yes").get().findViewById(R.id.dibufl).getVisibility());
	}
}
