package com.alveren.standardwealth.a02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.CheckMobileAty;
import com.alveren.standardwealth.activity.ForgotPasswordAty;

/** Forgotten password (ForgotPasswordAty) and checking a mobile (CheckMobileAty). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

	private ForgotPasswordAty forgot(String mobile) throws Exception {
		A02.backend();
		ForgotPasswordAty a = A02.start(ForgotPasswordAty.class, new Intent());
		A02.type(a, R.id.editYourPhoneNum, mobile);
		A02.click(a, R.id.btnSendVerificationCode);
		return a;
	}

	/** The SMS code and a new password: login then takes the new password and not the old. */
	@Test
	public void forgottenPasswordIsReplaced() throws Exception {
		A02.customer("13900000201");
		ForgotPasswordAty a = forgot("13900000201");
		A02.type(a, R.id.editVerificationCode, A02.smsCode("13900000201"));
		A02.type(a, R.id.editLoginPwd, "654321");
		A02.type(a, R.id.editComfirePwd, "654321");
		A02.click(a, R.id.btnCommit);
		assertTrue(A02.toastIs("密码修改成功!"));
		assertTrue(a.isFinishing());
		assertEquals("1", A02.login(a, "13900000201", "654321").getResultCode());
		assertEquals("密码错误", A02.login(a, "13900000201", "123456").getErrorMessage());
	}

	/** A wrong code is refused before any change; a mobile the server doesn't hold gets no code. */
	@Test
	public void wrongCodeAndUnknownMobileAreRefused() throws Exception {
		A02.customer("13900000202");
		ForgotPasswordAty a = forgot("13900000202");
		A02.smsCode("13900000202");
		A02.type(a, R.id.editVerificationCode, "000000x");
		A02.type(a, R.id.editLoginPwd, "654321");
		A02.type(a, R.id.editComfirePwd, "654321");
		A02.click(a, R.id.btnCommit);
		assertTrue(A02.toastIs("验证码不正确"));
		assertEquals("123456", A02.backend().users.get("13900000202").getString("password"));
		// the right code, with another customer's mobile typed in after it was sent
		A02.customer("13900000204");
		A02.type(a, R.id.editYourPhoneNum, "13900000204");
		A02.type(a, R.id.editVerificationCode, A02.backend().smsCodes.get("13900000202"));
		ShadowToast.reset();
		A02.click(a, R.id.btnCommit);
		assertTrue(A02.toastIs("验证码不正确"));
		assertEquals("123456", A02.backend().users.get("13900000204").getString("password"));
		forgot("13900000299");
		assertTrue(A02.toastIs("提示：该手机号未注册"));
	}

	/** The logged-in user's mobile gets a code; the right one leads on to ModifiedMobileAty, a wrong one not. */
	@Test
	public void checkMobileBySmsCode() throws Exception {
		A02.customer("13900000203");
		A02.logIn(RuntimeEnvironment.getApplication(), "13900000203", "123456");
		CheckMobileAty a = A02.start(CheckMobileAty.class, new Intent());
		assertEquals("13900000203", A02.text(a, R.id.textOldMobile));
		A02.click(a, R.id.butSendVerificationCode);
		String code = A02.smsCode("13900000203");
		A02.type(a, R.id.editVerificationCode, code.equals("000000") ? "111111" : "000000");
		A02.click(a, R.id.butNext);
		assertTrue(A02.toastIs("提示：验证码错误"));
		assertNull(A02.nextName(a));
		A02.type(a, R.id.editVerificationCode, code);
		A02.click(a, R.id.butNext);
		assertEquals(".activity.ModifiedMobileAty", A02.nextName(a));
	}
}
