package com.alveren.standardwealth.a14;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.CheckMobileAty;
import com.alveren.standardwealth.activity.ModifiedMobileAty;
import com.alveren.standardwealth.activity.ModifiedPasswordAty;
import com.alveren.standardwealth.activity.ModifiedUseNameAty;
import com.alveren.standardwealth.activity.Modify_PictureAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import stubserver.Backend;

/**
 * Changing the password (ModifiedPasswordAty, opened by AccountInfo), the mobile (CheckMobileAty →
 * ModifiedMobileAty), the user name (ModifiedUseNameAty) and the avatar (Modify_PictureAty); the last
 * two are opened by nothing, so the host's Intent starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountChangesTest {

	private static void save(Activity a, int id, String... fields) {
		int[] ids = { R.id.old_password, R.id.confirm_new_PW, R.id.confirm_again_PW };
		for (int i = 0; i < fields.length; i++)
			A14.type(a, ids[i], fields[i]);
		a.findViewById(id).performClick();
	}

	@Test
	public void passwordChangeChecksItsFieldsThenServesLaterLogins() throws Exception {
		JSONObject u = A14.user("3", "改密客户");
		A14.login(u);
		ModifiedPasswordAty a = A14.start(ModifiedPasswordAty.class);
		String[][] refused = { { "", "", "", "旧密码不能为空" }, { "123456", "", "", "新密码不能为空" },
				{ "123456", "654321", "", "请再次输入密码" }, { "123456", "654321", "654320", "两次密码输入不一致，请重新输入" },
				{ "111111", "654321", "654321", "提示：原密码错误" } };
		for (String[] r : refused) {
			save(a, R.id.save_PW, r[0], r[1], r[2]);
			assertTrue(r[3], A14.toast(r[3]));
		}
		assertEquals("123456", u.getString("password"));
		save(a, R.id.save_PW, "123456", "654321", "654321");
		assertTrue(A14.toast("密码修改成功!"));
		assertTrue(a.isFinishing());
		assertEquals("654321", SharedPreferencesOper.getLoginData(a).getPassword());
		assertEquals("1", A14.loginAnswer(u.getString("mobile"), "654321").getResultCode());
	}

	@Test
	public void mobileChangeNeedsTheCodeSentToTheNewMobile() throws Exception {
		Backend b = A14.backend();
		JSONObject u = A14.user("3", "换号客户");
		String old = u.getString("mobile"), nu = "1391498" + old.substring(7);
		A14.login(u);
		CheckMobileAty c = A14.start(CheckMobileAty.class);
		c.findViewById(R.id.butSendVerificationCode).performClick();
		AppDriver.waitFor(() -> b.smsCodes.containsKey(old), 8000);
		A14.type(c, R.id.editVerificationCode, b.smsCodes.get(old));
		c.findViewById(R.id.butNext).performClick();
		ModifiedMobileAty m = (ModifiedMobileAty) A14.next(c);
		assertEquals(old, A14.text(m, R.id.textOldMobile));
		A14.type(m, R.id.editNewMobile, nu);
		m.findViewById(R.id.butSendVerificationCode).performClick();
		AppDriver.waitFor(() -> b.smsCodes.containsKey(nu), 8000);
		AppDriver.waitFor(() -> false, 1000); // the app reads the answer's code
		String code = b.smsCodes.get(nu);
		A14.type(m, R.id.editVerificationCode, code.equals("000000") ? "111111" : "000000");
		m.findViewById(R.id.butModified).performClick();
		assertTrue(A14.toast("验证码错误"));
		assertSame(u, b.users.get(old));
		A14.type(m, R.id.editNewMobile, "1391499" + old.substring(7)); // a number the code wasn't sent to
		A14.type(m, R.id.editVerificationCode, code);
		org.robolectric.shadows.ShadowToast.reset();
		m.findViewById(R.id.butModified).performClick();
		assertTrue(A14.toast("验证码错误"));
		A14.type(m, R.id.editNewMobile, nu);
		m.findViewById(R.id.butModified).performClick();
		assertTrue(A14.toast("电话号码修改成功!"));
		assertTrue(m.isFinishing());
		assertSame(u, b.users.get(nu));
		assertEquals("1", A14.loginAnswer(nu, "123456").getResultCode());
	}

	@Test
	public void userNameMustBeGivenAndFree() throws Exception {
		JSONObject u = A14.user("1", "改名店主");
		A14.login(u);
		ModifiedUseNameAty a = A14.start(ModifiedUseNameAty.class);
		a.findViewById(R.id.butModified).performClick();
		assertTrue(A14.toast("新用户名不能为空"));
		A14.type(a, R.id.editNewUseName, "13800000001");
		a.findViewById(R.id.butModified).performClick();
		assertTrue(A14.toast("提示：用户名已存在"));
		String name = "dian" + u.getString("mobile");
		A14.type(a, R.id.editNewUseName, name);
		a.findViewById(R.id.butModified).performClick();
		assertTrue(A14.toast("用户名修改成功!"));
		assertTrue(a.isFinishing());
		assertEquals(u.getString("uid"), A14.loginAnswer(name, "123456").getResponseObject().getUid());
	}

	/** The picked image goes to the server as the user's avatar, which getUserPhoto then serves. */
	@Test
	public void pickedAvatarIsStoredForTheUser() throws Exception {
		JSONObject u = A14.user("3", "换头像客户");
		A14.login(u);
		Modify_PictureAty a = A14.start(Modify_PictureAty.class);
		assertTrue(AppDriver.texts(a).contains("更改头像"));
		a.findViewById(R.id.touxiangiv).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		byte[] image = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4 };
		Uri uri = Uri.parse("content://media/external/images/media/14");
		shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		String path = "head/" + u.getString("uid") + ".png";
		assertTrue(AppDriver.waitFor(() -> path.equals(u.getString("imageUrl")), 8000));
		try (InputStream in = new URL("http://wx.portal.example/api/getUserPhoto?photoPath=" + path).openStream()) {
			assertArrayEquals(image, in.readAllBytes());
		}
	}
}
