package com.alveren.standardwealth.a09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.HuaChuangKaiHuAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 华创开户 (HuaChuangKaiHuAct), started as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountTest {

	static HuaChuangKaiHuAct fill(String name, String id, String pw1, String pw2) {
		HuaChuangKaiHuAct a = A09.open(HuaChuangKaiHuAct.class);
		A09.type(a, R.id.edit1, name);
		A09.type(a, R.id.edit3, id);
		A09.type(a, R.id.edit4, pw1);
		A09.type(a, R.id.edit5, pw2);
		A09.click(a, R.id.submit);
		return a;
	}

	@Test
	public void aPersonOpensAnAccountWithNameIdAndTradePassword() {
		JSONObject u = A09.customer("1");
		HuaChuangKaiHuAct a = fill("张三", "110101199001011237", "666666", "666666");
		assertTrue(A09.toast("华创开户成功!"));
		assertTrue(a.isFinishing());
		JSONObject acc = A09.backend().find("hcAccounts", "uid", u.getString("uid"));
		assertEquals("张三", acc.getString("clientName"));
		assertEquals("666666", acc.getString("password"));
		assertEquals("hczq", A09.backend().find("accounts", "uid", u.getString("uid")).getString("resCode"));

		fill("张三", "110101199001011237", "666666", "666666");
		assertTrue(A09.toast("提示您已开通华创账户"));
	}

	@Test
	public void wrongIdOrUnequalPasswordsAreRefused() {
		JSONObject u = A09.customer("1");
		HuaChuangKaiHuAct a = fill("李四", "12345", "666666", "666666");
		assertTrue(A09.toast("请输入正确的身份证号！"));
		A09.type(a, R.id.edit3, "11010119900101123X");
		A09.type(a, R.id.edit5, "666667");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("两次密码输入不一致！"));
		assertFalse(a.isFinishing());
		assertNull(A09.backend().find("hcAccounts", "uid", u.getString("uid")));
	}

	@Test
	public void anInstitutionTypesOnlyThePassword() {
		JSONObject u = A09.customer("2");
		HuaChuangKaiHuAct a = A09.open(HuaChuangKaiHuAct.class);
		assertEquals(View.GONE, a.findViewById(R.id.edit1).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.edit3).getVisibility());
		A09.type(a, R.id.edit4, "555555");
		A09.type(a, R.id.edit5, "555555");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("华创开户成功!"));
		assertEquals("2", A09.backend().find("hcAccounts", "uid", u.getString("uid")).getString("customerType"));
	}
}
