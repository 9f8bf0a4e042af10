package com.alveren.standardwealth.a12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.a11.PolicyListTest;
import com.alveren.standardwealth.activity.JKHeDuiAty;
import com.alveren.standardwealth.activity.JKWriteAty;
import com.alveren.standardwealth.activity.JKZhiFuAty;
import com.alveren.standardwealth.activity.JkBaoXianAty;
import com.alveren.standardwealth.activity.MyBaoDanAct;
import com.alveren.standardwealth.activity.ZhengDeInfoAct;
import com.alveren.standardwealth.activity.ZhengDeTuiBao;
import com.alveren.standardwealth.activity.ZhengDeTuiBao1;

/** Buying a JK (zdlife insu_type 5) health insurance and claiming a JK gift: product → trial → 填写订单 → 核对保单 (→ 在线支付), then the policy in 我的保单 and its 退保. */
@RunWith(RobolectricTestRunner.class)
public class JkBuyTest {

	/** The product page, once it shows the name, with its trial for a man born on the date, showing the fee. */
	static JkBaoXianAty trial(JkBaoXianAty s, String name, String birth, String fee) {
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(s).contains(name), 10000));
		A12.click(s, R.id.zhongzhi_edit);
		A12.wheelDate(birth);
		A12.pick(A12.v(s, R.id.spinner2), "300000");
		A12.pick(A12.v(s, R.id.spinner3), "1年");
		A12.pick(A12.v(s, R.id.spinner4), "一次交清");
		A12.pick(A12.v(s, R.id.spinner5), "一次交清");
		TextView shown = A12.v(s, R.id.feiyong);
		assertTrue(AppDriver.waitFor(() -> fee.equals(shown.getText().toString()), 10000));
		return s;
	}

	/** The order form the page's button opens, filled for the man himself (本人) and submitted. */
	static JKWriteAty order(JkBaoXianAty s, String birth) {
		A12.click(s, R.id.btnCallFinancial);
		JKWriteAty w = AppDriver.start(JKWriteAty.class, A12.started(s));
		A12.pick(A12.v(w, R.id.search), "本人");
		A12.pick(A12.v(w, R.id.spinnper5), "上海");
		A12.pick(A12.v(w, R.id.chooseprovice), "上海");
		A12.type(w, R.id.bank_huobao, "孙七");
		A12.type(w, R.id.bank_huobaoIv, A12.id(birth, true));
		A12.holder(w, "孙七", A12.id(birth, true));
		A12.click(w, R.id.submit);
		return w;
	}

	/** A new customer's JK policy: the home tab's row → trial → 填写订单 → 核对保单 → 在线支付; the order, in force. */
	static JSONObject bought() throws Exception {
		JSONObject u = A12.user("3");
		JkBaoXianAty page = (JkBaoXianAty) AppDriver.fromHome("正德健康无忧重疾险");
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(page).contains("正德健康无忧重疾险"), 10000));
		A12.click(page, R.id.btnCallFinancial);
		A12.toast("请选择");
		String birth = A12.date(30, 20);
		JKWriteAty w = order(trial(page, "正德健康无忧重疾险", birth, "¥ 16500.00"), birth);
		JKHeDuiAty h = AppDriver.start(JKHeDuiAty.class, A12.started(w));
		InsuranceFormsTest.confirm(h);
		Intent in = A12.started(h);
		JSONObject order = A12.b().find("policies", "orderId", in.getStringExtra("orderId"));
		assertEquals("孙七 1 16500.00 1", order.getString("insuredName") + " " + order.getString("insuredSex") + " "
				+ order.getString("totalPremium") + " " + order.getString("status"));

		JKZhiFuAty z = AppDriver.start(JKZhiFuAty.class, in);
		A12.pay(z, order, "6222020200112233446");
		assertEquals(u.getString("uid"), order.getString("userId"));
		return order;
	}

	/** The policy as 我的保单 opens its row, not yet visited: 暂不 → ZhengDeInfoAct, once it shows the policy. */
	static ZhengDeInfoAct detail(JSONObject order) {
		MyBaoDanAct list = PolicyListTest.open();
		PolicyListTest.row(list, order);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ZhengDeInfoAct d = AppDriver.start(ZhengDeInfoAct.class, A12.started(list));
		assertTrue(AppDriver.waitFor(() -> order.getString("policyNo").equals(A12.<TextView> v(d, R.id.linear0_txt1).getText().toString()), 10000));
		return d;
	}

	@Test
	public void buyJkFromTrialToPolicy() throws Exception {
		ZhengDeInfoAct d = detail(bought());
		assertEquals("孙七 孙七 身份证", A12.<TextView> v(d, R.id.linear0_txt5).getText() + " " + A12.<TextView> v(d, R.id.linear1_txt1).getText() + " "
				+ A12.<TextView> v(d, R.id.linear1_txt4).getText());
		// the holder's province and city codes, then his address, and his post code
		assertEquals("310000310100上海市黄浦区南京东路一号 200001", A12.<TextView> v(d, R.id.linear0_txt9).getText() + " "
				+ A12.<TextView> v(d, R.id.linear0_txt11).getText());
	}

	/** 退保 from the detail: the quote, the SMS code, then the policy is being surrendered. */
	@Test
	public void surrendersTheJkPolicy() throws Exception {
		JSONObject order = bought();
		ZhengDeInfoAct d = detail(order);
		A12.click(d, R.id.submit);
		ZhengDeTuiBao t = AppDriver.start(ZhengDeTuiBao.class, A12.started(d));
		assertTrue(AppDriver.waitFor(() -> "16500.00元".equals(A12.<TextView> v(t, R.id.linear2_txt3).getText().toString()), 10000));
		A12.click(t, R.id.submit);
		ZhengDeTuiBao1 t1 = AppDriver.start(ZhengDeTuiBao1.class, A12.started(t));
		A12.click(t1, R.id.btn_xiaoyanma);
		assertTrue(AppDriver.waitFor(() -> order.getString("refundCode") != null, 10000));
		A12.type(t1, R.id.linear2_edit1, order.getString("refundCode"));
		A12.click(t1, R.id.submit);
		A12.toast("处理中");
		assertEquals("11 16500.00", order.getString("status") + " " + order.getString("refundMoney"));
	}

	@Test
	public void jkGiftIsInForceAfterTheHealthCheckAndClosesTheForm() throws Exception {
		A12.user("3");
		JSONObject p = JSON.parseObject(A12.product("ZDJK01").toJSONString());
		p.put("sid", A12.b().nextId());
		p.put("product_code", "ZDJKGIFT");
		p.put("productName", "正德健康无忧重疾险（赠险）");
		p.put("isGiftInsurance", "1");
		A12.b().table("products").add(p);
		String birth = A12.date(35, 2);
		JkBaoXianAty s = trial(A12.open(JkBaoXianAty.class, p, null), p.getString("productName"), birth, "¥ 0");
		assertTrue(AppDriver.texts(s).contains("免费领取"));
		JKWriteAty w = order(s, birth);
		JKHeDuiAty h = AppDriver.start(JKHeDuiAty.class, A12.started(w));
		InsuranceFormsTest.confirm(h);
		A12.dialog("承保成功，请前往“账户-保单记录”查看！");
		assertTrue(h.isFinishing() && w.isFinishing() && s.isFinishing());
		JSONObject policy = A12.b().find("policies", "holderCardNo", A12.id(birth, true));
		assertEquals("4 0", policy.getString("status") + " " + policy.getString("totalPremium"));
	}
}
