package com.alveren.standardwealth.a12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BaoDanInfoAct;
import com.alveren.standardwealth.activity.BaoXianAty;
import com.alveren.standardwealth.activity.FxbBaoXianAty;
import com.alveren.standardwealth.activity.FxbHeDuiAty;
import com.alveren.standardwealth.activity.FxbWriteAty;
import com.alveren.standardwealth.activity.JKHeDuiAty;
import com.alveren.standardwealth.activity.JKWriteAty;
import com.alveren.standardwealth.activity.WriteBaoXianInfoAty;

/**
 * The order forms and health checks (the Fxb gift from the home tab's row on; the others started with the extras their
 * product screens put, as FxbBuyTest and JkBuyTest reach them), and the Lian claim form as BaoXianAty, reached from the home tab, starts it, then its policy.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceFormsTest {

	/** The extras FxbBaoXianAty/JkBaoXianAty put for the product, a premium and the trial's birth date (men). */
	static Intent order(Class<? extends Activity> cls, String code, String premium, String birth, String sex) throws Exception {
		JSONObject p = A12.product(code);
		Intent in = new Intent(A12.c(), cls);
		in.putExtra("premium", premium);
		in.putExtra("productName", p.getString("productName"));
		in.putExtra("productCode", code);
		in.putExtra("productSource", p.getString("product_source"));
		in.putExtra("productId", p.getString("sid"));
		in.putExtra("amount", p.getJSONArray("insuranceAmount").getJSONObject(0).getString("name"));
		in.putExtra("insPeriod", "1");
		in.putExtra("applyNum", "1");
		in.putExtra("birthday", birth);
		in.putExtra("sexCode", sex);
		in.putExtra("isGiftInsurance", p.getString("isGiftInsurance"));
		in.putExtra("chargeYear", "1");
		in.putExtra("chargeYearFlag", "Y");
		in.putExtra("coverageYearFlag", "Y");
		in.putExtra("age", 30);
		return in;
	}

	/** Ticks the screen's health questions as all "否" and its agreement, then submits. */
	static void confirm(Activity h) {
		A12.click(h, R.id.submit);
		A12.dialog("您不满足投保条件！请确认所有健康告知健康告知提醒内容!");
		((CheckBox) ((ViewGroup) A12.v(h, R.id.gaozhill)).getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
		((CheckBox) A12.last(h.getWindow().getDecorView(), R.id.checkbox)).setChecked(true);
		A12.click(h, R.id.submit);
	}

	@Test
	public void giftClaimIsInForceWithoutPayment() throws Exception {
		JSONObject u = A12.user("3");
		FxbWriteAty old = AppDriver.start(FxbWriteAty.class, order(FxbWriteAty.class, "PFGIFT", "0", A12.date(70, 3), "1"));
		A12.holder(old, "李四", A12.id(A12.date(70, 3), true));
		A12.click(old, R.id.submit);
		A12.toast("对不起，投保年龄不符合标准");

		String birth = A12.date(40, 3);
		FxbBaoXianAty s = (FxbBaoXianAty) AppDriver.fromHome("赋兴保意外险（赠险）");
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(s).containsAll(List.of("免费领取", "¥ 0")), 10000));
		A12.click(s, R.id.btnCallFinancial);
		A12.toast("请选择");
		A12.click(s, R.id.zhongzhi_edit);
		A12.wheelDate(birth);
		A12.pick(A12.v(s, R.id.spinner2), "10000"); // the options come again for the birth date
		A12.click(s, R.id.btnCallFinancial);
		Intent in = A12.started(s);
		assertEquals("0 ¥ 0", in.getStringExtra("premium") + " " + ((TextView) A12.v(s, R.id.feiyong)).getText());
		FxbWriteAty w = AppDriver.start(FxbWriteAty.class, in);
		A12.pick(A12.v(w, R.id.chooseprovice), "北京");
		A12.pick(A12.v(w, R.id.choosecity), "北京市");
		A12.holder(w, "李四", A12.id(birth, true));
		A12.click(w, R.id.submit);
		FxbHeDuiAty h = AppDriver.start(FxbHeDuiAty.class, A12.started(w));
		confirm(h);
		A12.dialog("承保成功，请前往“账户-保单记录”查看！");
		assertTrue(h.isFinishing() && w.isFinishing() && s.isFinishing());
		JSONObject policy = A12.b().find("policies", "holderCardNo", A12.id(birth, true));
		assertEquals("4", policy.getString("status"));
		assertEquals("0", policy.getString("totalPremium"));
		assertEquals(u.getString("uid"), policy.getString("userId"));
	}

	@Test
	public void jkOrderCarriesTheInsuredAndRefusesSameSexSpouses() throws Exception {
		A12.user("3");
		String birth = A12.date(30, 20), holder = A12.date(32, 5);
		JKWriteAty w = AppDriver.start(JKWriteAty.class, order(JKWriteAty.class, "ZDJK01", "320.00", birth, "0"));
		A12.pick(A12.v(w, R.id.search), "配偶\t");
		A12.pick(A12.v(w, R.id.spinnper5), "上海");
		A12.pick(A12.v(w, R.id.chooseprovice), "上海");
		A12.type(w, R.id.bank_huobao, "王芳");
		A12.type(w, R.id.bank_huobaoIv, A12.id(birth, true));
		A12.toast("输入的被保人性别与测算页面不一致");
		A12.type(w, R.id.bank_huobaoIv, A12.id(birth, false));
		A12.holder(w, "赵五", A12.id(holder, false));
		A12.type(w, R.id.phone_edit, "13912345678");
		A12.click(w, R.id.submit);
		A12.toast("错误提示：投保人与被保人关系为配偶，需互为异性。");
		A12.type(w, R.id.shenfenz_edit, A12.id(holder, true));
		A12.click(w, R.id.submit);
		JKHeDuiAty h = AppDriver.start(JKHeDuiAty.class, A12.started(w));
		confirm(h);
		Intent pay = A12.started(h);
		assertTrue(pay.getComponent().getClassName().endsWith("JKZhiFuAty"));
		JSONObject order = A12.b().find("policies", "orderId", pay.getStringExtra("orderId"));
		assertEquals("王芳 0 1 320.00 1", order.getString("insuredName") + " " + order.getString("insuredSex") + " "
				+ order.getString("holderSex") + " " + order.getString("totalPremium") + " " + order.getString("status"));
	}

	@Test
	public void lianClaimTakesA15DigitIdAnEffectiveDateFromTomorrowAndOnlyOnce() throws Exception {
		A12.user("3");
		BaoXianAty page = (BaoXianAty) AppDriver.fromHome("利安人寿交通意外险（免费领取）");
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(page).contains("利安人寿交通意外险（免费领取）"), 10000));
		A12.click(page, R.id.btnCallFinancial);
		Intent in = A12.started(page);
		WriteBaoXianInfoAty w = AppDriver.start(WriteBaoXianInfoAty.class, in);
		A12.type(w, R.id.name_edit, "陈六");
		A12.type(w, R.id.shenfenz_edit, "310101850612123");
		assertEquals("1985-06-12", A12.<android.widget.TextView> v(w, R.id.birthday_edit).getText().toString());
		A12.click(w, R.id.man);
		A12.type(w, R.id.phone_edit, "13912345670");
		A12.type(w, R.id.data_edit, A12.date(0, 0));
		A12.click(w, R.id.submit);
		A12.toast("最早生效日期是明天");
		A12.type(w, R.id.data_edit, A12.date(0, -1));
		A12.click(w, R.id.submit);
		A12.toast("领取成功");
		assertTrue(A12.started(w).getComponent().getClassName().endsWith("MyBaoXiansAct"));
		// 我的保单: the policy opens with its holder as the form had him
		BaoDanInfoAct d = A12.policy(A12.b().find("policies", "holderCardNo", "310101850612123"));
		assertEquals("陈六 身份证 男", A12.<TextView> v(d, R.id.txt4).getText() + " " + A12.<TextView> v(d, R.id.txt6).getText() + " " + A12.<TextView> v(d, R.id.txt9).getText());
		A12.click(page, R.id.btnCallFinancial);
		A12.toast("您已经领取过了");
		WriteBaoXianInfoAty again = AppDriver.start(WriteBaoXianInfoAty.class, in);
		A12.type(again, R.id.name_edit, "陈六");
		A12.type(again, R.id.shenfenz_edit, "310101850612123");
		A12.type(again, R.id.phone_edit, "13912345670");
		A12.click(again, R.id.submit);
		A12.toast("提示：您已经领取过了");
	}
}
