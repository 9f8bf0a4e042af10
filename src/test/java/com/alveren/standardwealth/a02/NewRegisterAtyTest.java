package com.alveren.standardwealth.a02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.NewRegisterAty;

/** Registering through NewRegisterAty's own form: the inviting stores, SMS code, verifyMobile, signup, login. */
@RunWith(RobolectricTestRunner.class)
public class NewRegisterAtyTest {

	private NewRegisterAty form(String name, String mobile) throws Exception {
		A02.backend();
		NewRegisterAty a = A02.start(NewRegisterAty.class, new Intent());
		A02.type(a, R.id.newregist_username, name);
		A02.type(a, R.id.newregist_phone, mobile);
		A02.type(a, R.id.newregist_psw, "abc123");
		A02.type(a, R.id.newregist_corpsw, "abc123");
		return a;
	}

	/** The second of two inviting stores is chosen; the user logs in by his new name afterwards too. */
	@Test
	public void chosenStoreThenSignupAndLogin() throws Exception {
		A02.invited("13900000306");
		NewRegisterAty a = form("zhang06", "13900000306");
		ListView list = a.findViewById(R.id.newregist_listview);
		assertTrue(AppDriver.waitFor(() -> list.getCount() == 2, 8000));
		A02.tapRow(list, 1);
		A02.click(a, R.id.yanzhengmaBtn);
		A02.type(a, R.id.yanzhengmaet, A02.smsCode("13900000306"));
		A02.click(a, R.id.newregistbtn);
		assertEquals(".activity.MainNewActivity", A02.nextName(a));
		assertEquals(A02.backend().users.get("13800000003").getString("uid"),
				A02.backend().users.get("13900000306").getString("pid"));
		assertEquals("1", A02.login(a, "zhang06", "abc123").getResultCode());
	}

	/** A name not starting with a letter is cleared; a used mobile and a wrong code are refused. */
	@Test
	public void badNameUsedMobileAndWrongCode() throws Exception {
		NewRegisterAty a = form("9zhang", "13800000002");
		assertEquals("", A02.text(a, R.id.newregist_username));
		assertTrue(A02.toastIs("提示：该手机号已经被注册"));
		A02.invited("13900000307");
		a = form("zhang07", "13900000307");
		ListView list = a.findViewById(R.id.newregist_listview);
		assertTrue(AppDriver.waitFor(() -> list.getCount() == 2, 8000));
		A02.tapRow(list, 0);
		A02.click(a, R.id.yanzhengmaBtn);
		A02.type(a, R.id.yanzhengmaet, A02.smsCode("13900000307").equals("123456") ? "654321" : "123456");
		A02.click(a, R.id.newregistbtn);
		assertTrue(A02.toastIs("验证码不正确"));
		assertNull(A02.nextName(a));
	}
}
