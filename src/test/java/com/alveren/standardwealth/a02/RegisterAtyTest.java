package com.alveren.standardwealth.a02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.RegisterAty;

/** Registering through a city and a store: RegisterAty, RegisterNextAty, ChooseCityAty, ChooseShopAty. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAtyTest {

	private RegisterAty register(String mobile) throws Exception {
		A02.backend();
		RegisterAty a = A02.start(RegisterAty.class, new Intent());
		A02.type(a, R.id.editYourPhoneNum, mobile);
		A02.click(a, R.id.btnSendVerificationCode);
		A02.type(a, R.id.editLoginPwd, "abc123");
		return a;
	}

	/** Guangzhou's one store is chosen; signup, then login, then the main screen. */
	@Test
	public void cityAndStoreChosenThenRegistered() throws Exception {
		RegisterAty a = register("13900000303");
		A02.type(a, R.id.editVerificationCode, A02.smsCode("13900000303"));
		A02.click(a, R.id.btnCommit);
		Activity next = A02.next(a);
		A02.click(next, R.id.textcity);
		Activity city = A02.next(next);
		GridView grid = city.findViewById(R.id.gridCitys);
		assertTrue(AppDriver.waitFor(() -> grid.getCount() == 3, 8000));
		grid.performItemClick(null, 1, 1);
		grid.performItemClick(null, 0, 0);
		A02.click(city, R.id.btn_confirm);
		A02.resume(next);
		assertEquals("广东省-广州市", A02.text(next, R.id.textcity));
		A02.click(next, R.id.editInputStore);
		Activity shop = A02.next(next);
		ListView list = shop.findViewById(R.id.listshops);
		assertTrue(AppDriver.waitFor(() -> list.getCount() == 1, 8000));
		list.performItemClick(null, 0, 0);
		A02.resume(next);
		assertEquals("示例店主二的金融门店", A02.text(next, R.id.editInputStore));
		A02.click(next, R.id.btnCommit);
		assertEquals(".activity.MainNewActivity", A02.nextName(next));
		assertEquals(A02.backend().users.get("13800000003").getString("uid"),
				A02.backend().users.get("13900000303").getString("pid"));
	}

	/** A wrong SMS code and a mobile already registered don't get on to the next screen. */
	@Test
	public void wrongCodeAndUsedMobileAreRefused() throws Exception {
		RegisterAty a = register("13900000304");
		A02.type(a, R.id.editVerificationCode, A02.smsCode("13900000304").equals("123456") ? "654321" : "123456");
		A02.click(a, R.id.btnCommit);
		assertTrue(A02.toastIs("验证码不正确"));
		a = register("13800000002");
		A02.type(a, R.id.editVerificationCode, A02.smsCode("13800000002"));
		A02.click(a, R.id.btnCommit);
		assertTrue(A02.toastIs("提示：该手机号已经被注册"));
		assertNull(A02.nextName(a));
	}
}
