package com.alveren.standardwealth.a09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.HuaCAddBankAct;
import com.alveren.standardwealth.activity.HuaCManageBankAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** 银行卡管理 (HuaCManageBankAct) and 添加银行卡 (HuaCAddBankAct). */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

	static List<String> cards(String uid) {
		List<String> out = new java.util.ArrayList<String>();
		for (JSONObject c : A09.backend().table("hcCards"))
			if (uid.equals(c.getString("uid")))
				out.add(c.getString("bankAccount") + c.getString("mainFlag"));
		return out;
	}

	@Test
	public void theOtherCardIsMadeDefaultThenDeleted() {
		JSONObject acc = A09.account("0.00", "6225880112345678", "6222020200112233", "6222020200114455");
		HuaCManageBankAct a = A09.open(HuaCManageBankAct.class);
		assertTrue(AppDriver.waitFor(() -> A09.radios(a, R.id.group1).size() == 3, 10000));
		assertEquals(Arrays.asList("招商银行 尾号5678 (默认卡)", "中国工商银行 尾号2233 ", "中国工商银行 尾号4455 "),
				A09.radios(a, R.id.group1));
		assertEquals(View.GONE, a.findViewById(R.id.addcardtv).getVisibility());
		A09.type(a, R.id.edit1, "888888");
		A09.click(a, R.id.btn1);
		assertTrue(A09.toast("默认卡不能删除"));

		((RadioButton) ((RadioGroup) a.findViewById(R.id.group1)).getChildAt(1)).setChecked(true);
		assertTrue(A09.shows(a, "证联融通"));
		assertTrue(A09.shows(a, "50000元"));
		A09.click(a, R.id.btn2);
		assertTrue(A09.toast("设置默认卡成功"));
		assertTrue(AppDriver.waitFor(() -> A09.radios(a, R.id.group1).contains("中国工商银行 尾号2233 (默认卡)"), 10000));
		assertEquals(Arrays.asList("62258801123456780", "62220202001122331", "62220202001144550"), cards(acc.getString("uid")));

		((RadioButton) ((RadioGroup) a.findViewById(R.id.group1)).getChildAt(0)).setChecked(true);
		A09.type(a, R.id.edit1, "000000");
		A09.click(a, R.id.btn1);
		assertTrue(A09.toast("提示：交易密码错误"));
		A09.type(a, R.id.edit1, "888888");
		A09.click(a, R.id.btn1);
		assertTrue(A09.toast("删除成功"));
		assertTrue(AppDriver.waitFor(() -> A09.radios(a, R.id.group1).size() == 2, 10000));
		assertEquals(Arrays.asList("62220202001122331", "62220202001144550"), cards(acc.getString("uid")));
		assertFalse("sent over plain http", A09.backend().cleartext.contains("/api/setCard") || A09.backend().cleartext.contains("/api/cancleCard"));
	}

	@Test
	public void aVipAddsACardWithTheCodeSentByHcSendCode() {
		JSONObject acc = A09.account("0.00", "6225880112345678");
		acc.put("zlrtVipFlag", "1");
		HuaCManageBankAct m = A09.open(HuaCManageBankAct.class);
		assertTrue(AppDriver.waitFor(() -> A09.radios(m, R.id.group1).size() == 1, 10000));
		assertTrue(AppDriver.waitFor(() -> m.findViewById(R.id.addcardtv).getVisibility() == View.VISIBLE, 10000));
		A09.click(m, R.id.addcardtv);
		Intent in = org.robolectric.Shadows.shadowOf(m).getNextStartedActivity();
		assertTrue(in.getBooleanExtra("hasBandCard", false));
		HuaCAddBankAct a = AppDriver.start(HuaCAddBankAct.class, in);
		Spinner bank = (Spinner) a.findViewById(R.id.spinner1), province = (Spinner) a.findViewById(R.id.spinner2),
				city = (Spinner) a.findViewById(R.id.spinner3);
		assertTrue(AppDriver.waitFor(() -> bank.getCount() == 3 && province.getCount() == 2 && city.getCount() == 1, 10000));
		AppDriver.waitFor(() -> false, 300);
		bank.setSelection(2);
		province.setSelection(1);
		assertTrue(AppDriver.waitFor(() -> city.getCount() == 2, 10000));
		AppDriver.waitFor(() -> false, 300);
		city.setSelection(1);
		AppDriver.waitFor(() -> false, 300);
		A09.type(a, R.id.edit1, "6217000012345678");
		A09.type(a, R.id.edit2, "888888");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("请输入验证码"));
		A09.click(a, R.id.sendyanzhengma);
		assertTrue(A09.toast("验证码发送成功，请等待！"));
		A09.type(a, R.id.yanzhengma, "99999x");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("提示验证码错误"));
		A09.type(a, R.id.yanzhengma, A09.backend().smsCodes.get(acc.getString("mobile")));
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("绑定银行卡成功！"));
		assertTrue(a.isFinishing());
		JSONObject card = A09.backend().find("hcCards", "bankAccount", "6217000012345678");
		assertEquals("招商银行", card.getString("bankName"));
		assertEquals("4403", card.getString("cityNo"));
		assertEquals("0", card.getString("mainFlag"));
		assertFalse("sent over plain http", A09.backend().cleartext.contains("/api/bindCard"));
	}
}
