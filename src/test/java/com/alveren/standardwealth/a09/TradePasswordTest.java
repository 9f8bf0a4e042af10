package com.alveren.standardwealth.a09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.HuaCChangeMiMaAct;
import com.alveren.standardwealth.activity.HuaChuangForgetPswAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Resetting (HuaChuangForgetPswAct) and changing (HuaCChangeMiMaAct) the trade password. */
@RunWith(RobolectricTestRunner.class)
public class TradePasswordTest {

	@Test
	public void theCodeSentBySmsResetsThePassword() {
		JSONObject acc = A09.account("0.00");
		HuaChuangForgetPswAct a = A09.open(HuaChuangForgetPswAct.class);
		Button get = (Button) a.findViewById(R.id.btn1);
		get.performClick();
		String mobile = acc.getString("mobile");
		assertTrue(AppDriver.waitFor(() -> A09.backend().smsCodes.containsKey(mobile), 10000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(get.getText().toString().endsWith("秒后可以再次请求"));
		assertTrue(!get.isClickable());
		A09.type(a, R.id.edit1, "246810");
		A09.type(a, R.id.edit2, "246810");
		A09.type(a, R.id.edit3, "000000".equals(A09.backend().smsCodes.get(mobile)) ? "111111" : "000000");
		A09.click(a, R.id.btn2);
		assertTrue(A09.toast("效验码不正确"));
		A09.type(a, R.id.edit3, A09.backend().smsCodes.get(mobile));
		A09.click(a, R.id.btn2);
		assertTrue(A09.toast("重置密码成功"));
		assertTrue(a.isFinishing());
		assertEquals("246810", acc.getString("password"));
		assertFalse("sent over plain http", A09.backend().cleartext.contains("/api/resetPassword"));
	}

	@Test
	public void theNewPasswordMustBeTypedTwiceAndDifferFromTheOld() {
		JSONObject acc = A09.account("0.00");
		HuaCChangeMiMaAct a = A09.open(HuaCChangeMiMaAct.class);
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("请输入旧密码"));
		A09.type(a, R.id.edit1, "888888");
		A09.type(a, R.id.edit2, "135790");
		A09.type(a, R.id.edit3, "135791");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("两次输入新密码不一致"));
		A09.type(a, R.id.edit2, "888888");
		A09.type(a, R.id.edit3, "888888");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("旧密码不能与新密码一致"));
		A09.type(a, R.id.edit1, "111111");
		A09.type(a, R.id.edit2, "135790");
		A09.type(a, R.id.edit3, "135790");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("提示：原交易密码错误"));
		A09.type(a, R.id.edit1, "888888");
		A09.click(a, R.id.submit);
		assertTrue(A09.toast("修改密码成功"));
		assertEquals("135790", acc.getString("password"));
		assertFalse("sent over plain http", A09.backend().cleartext.contains("/api/updateTradePass"));
	}
}
