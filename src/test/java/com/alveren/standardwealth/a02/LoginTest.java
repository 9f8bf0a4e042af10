package com.alveren.standardwealth.a02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.tools.Endcode;

/** Logging in (LoginAty): checked with the server, saved, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private LoginAty login(String mobile, String password) throws Exception {
		A02.backend();
		LoginAty a = A02.start(LoginAty.class, new Intent());
		A02.type(a, R.id.editYourPhoneNum, mobile);
		A02.type(a, R.id.editLoginPwd, password);
		A02.click(a, R.id.btnLogin);
		return a;
	}

	/** A customer and a store keeper: the login, user type and store are saved, then MainNewActivity. */
	@Test
	public void customerAndStoreKeeperReachTheMainScreen() throws Exception {
		String[][] users = { { "13900000301", "3" }, { "13800000003", "1" } };
		A02.customer("13900000301");
		for (String[] u : users) {
			LoginAty a = login(u[0], "123456");
			assertEquals(".activity.MainNewActivity", A02.nextName(a));
			assertEquals(u[1], SharedPreferencesOper.getString(a, "userType"));
			assertEquals(A02.backend().users.get(u[0]).getString("storeId"), SharedPreferencesOper.getString(a, "storeId"));
			assertEquals("123456", Endcode.decode(SharedPreferencesOper.getString(a, "passwordS")));
		}
		assertFalse("the password went over plain http", A02.backend().cleartext.contains("/api/login"));
	}

	/** A wrong password shows the server's message; an empty field is refused before any request. */
	@Test
	public void wrongPasswordAndEmptyFieldAreRefused() throws Exception {
		LoginAty a = login("13800000003", "1234567");
		assertTrue(A02.toastIs("提示：密码错误"));
		assertNull(A02.nextName(a));
		a = login("13800000003", "");
		assertTrue(A02.toastIs("密码为空"));
		assertNull(A02.nextName(a));
	}
}
