package com.alveren.standardwealth.a09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.HuaCManageBanksAct;
import com.alveren.standardwealth.activity.HuaCPayAct;
import com.alveren.standardwealth.activity.SiMuQuanInfoAty;
import com.alveren.standardwealth.activity.SiMuQuanSubmitAct;
import com.alveren.standardwealth.activity.SiMuShopingAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;

/** Ordering shares (SiMuShopingAct) and paying for them (HuaCManageBanksAct, HuaCPayAct, SiMuQuanSubmitAct). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	/** The order page of a product, reached from the home tab's row and its page's 投资. */
	static SiMuShopingAct order(JSONObject p) throws Exception {
		SiMuQuanInfoAty page = (SiMuQuanInfoAty) AppDriver.fromHome(p.getString("product_name"));
		assertTrue(A09.shows(page, p.getString("product_name")));
		A09.click(page, R.id.btnCallFinancial);
		return (SiMuShopingAct) AppDriver.next(page, 10000);
	}

	/** The order page's 提交 with the agreement ticked, and the payment screen it opens. */
	static HuaCManageBanksAct payment(SiMuShopingAct s) throws Exception {
		((CheckBox) s.findViewById(R.id.shop_check)).setChecked(true);
		A09.click(s, R.id.submit);
		HuaCManageBanksAct banks = (HuaCManageBanksAct) AppDriver.next(s, 5000);
		ListView cards = (ListView) banks.findViewById(R.id.choosebankcard);
		assertTrue(AppDriver.waitFor(() -> cards.getAdapter() != null, 10000));
		return banks;
	}

	/** HuaCPayAct's 提交 with the trade password, and the 核对信息 screen it opens. */
	static SiMuQuanSubmitAct check(HuaCPayAct pay, String password) throws Exception {
		A09.type(pay, R.id.payedit, password);
		A09.click(pay, R.id.submit);
		return (SiMuQuanSubmitAct) AppDriver.next(pay, 5000);
	}

	@Test
	public void sharesPaidByCardGoThroughToTheServer() throws Exception {
		JSONObject acc = A09.account("100.00", "6225880112345678");
		JSONObject p = A09.product("I6", "华创稳盈L", "1000", "2", LocalDate.now().plusDays(3));
		SiMuShopingAct s = order(p);
		assertTrue(AppDriver.texts(s).containsAll(Arrays.asList("华创稳盈L", "1000 元", "剩余2份")));
		A09.click(s, R.id.jia);
		A09.click(s, R.id.jia);
		assertTrue(A09.shows(s, "2000 元"));
		A09.type(s, R.id.edit, "");
		A09.click(s, R.id.jia);
		A09.type(s, R.id.edit, "2");
		A09.click(s, R.id.submit);
		assertTrue(A09.toast("请签署认购协议！"));
		A09.click(s, R.id.rengouxieyitv);
		Intent pdf = org.robolectric.Shadows.shadowOf(s).getNextStartedActivity();
		assertEquals("http://wx.wealth.example/upload/resource/huachuangFinance/" + p.getString("product_code") + ".pdf",
				pdf.getDataString());

		HuaCManageBanksAct banks = payment(s);
		ListView cards = (ListView) banks.findViewById(R.id.choosebankcard);
		assertEquals(1, cards.getAdapter().getCount());
		A09.click(banks, R.id.submit);
		assertTrue(A09.toast("请选择支付方式！"));
		A09.click(banks, R.id.bank_usebank);
		A09.click(banks, R.id.submit);
		assertTrue(A09.toast("请选择一张银行卡！"));
		View row = cards.getChildAt(0) != null ? cards.getChildAt(0) : cards.getAdapter().getView(0, null, cards);
		cards.performItemClick(row, 0, 0);
		A09.click(banks, R.id.submit);
		SiMuQuanSubmitAct submit = check((HuaCPayAct) AppDriver.next(banks, 5000), "888888");
		assertTrue(AppDriver.texts(submit).containsAll(Arrays.asList("华创稳盈L", "2 份", "2000 元", "银行卡支付")));
		A09.click(submit, R.id.submit);
		assertTrue(A09.toast("购买成功！"));
		assertEquals("MainNewActivity", A09.next(submit));
		JSONObject t = A09.backend().find("hcTrades", "uid", acc.getString("uid"));
		assertEquals("2000.00", t.getString("balance"));
		assertEquals("0", p.getString("leaveAmount"));
		assertEquals("100.00", acc.getString("balance"));
	}

	@Test
	public void theBalanceIsUsedBeforeTheFundAndShortFundsAreRefused() throws Exception {
		JSONObject acc = A09.account("300.00", "6225880112345678");
		acc.put("hobk", "800.00");
		JSONObject p = A09.product("I6", "华创稳盈M", "1000", "5", LocalDate.now().plusDays(3));
		HuaCManageBanksAct banks = payment(order(p));
		assertTrue(AppDriver.texts(banks).containsAll(Arrays.asList("300.00 元", "800.00 元")));
		A09.click(banks, R.id.bank_useyue);
		A09.click(banks, R.id.submit);
		assertTrue(A09.toast("请选择余额或金汇活宝支付！"));
		A09.click(banks, R.id.bank_yue);
		A09.click(banks, R.id.submit);
		assertTrue(A09.toast("余额不足，请充值！"));
		A09.click(banks, R.id.bank_huobao);
		A09.click(banks, R.id.submit);
		HuaCPayAct pay = (HuaCPayAct) AppDriver.next(banks, 5000);
		assertEquals("300 元", ((android.widget.TextView) pay.findViewById(R.id.pay_money)).getText().toString());
		A09.click(pay, R.id.submit);
		assertTrue(A09.toast("请输入交易密码！"));
		SiMuQuanSubmitAct wrong = check(pay, "123456");
		assertTrue(AppDriver.texts(wrong).contains("余额和金汇活宝支付"));
		A09.click(wrong, R.id.submit);
		assertTrue(A09.toast("提示：交易密码错误"));
		SiMuQuanSubmitAct right = check(pay, "888888");
		A09.click(right, R.id.submit);
		assertTrue(A09.toast("购买成功！"));
		assertEquals("0.00", acc.getString("balance"));
		assertEquals("100.00", acc.getString("hobk"));
	}
}
