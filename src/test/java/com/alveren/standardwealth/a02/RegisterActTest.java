package com.alveren.standardwealth.a02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.HexinAty;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;

/** Registering as a customer (RegisterAct, opened from LoginAty). */
@RunWith(RobolectricTestRunner.class)
public class RegisterActTest {

	private Activity register() throws Exception {
		A02.backend();
		LoginAty login = A02.start(LoginAty.class, new Intent());
		A02.click(login, R.id.zctv);
		return A02.next(login);
	}

	/** The SMS code sent to the mobile, and the password abc123 typed twice. */
	private static void codeAndPassword(Activity a, String mobile) throws Exception {
		A02.click(a, R.id.btn1);
		A02.type(a, R.id.et5, A02.smsCode(mobile));
		A02.type(a, R.id.et2, "abc123");
		A02.leave(a, R.id.et2);
		A02.type(a, R.id.et3, "abc123");
		A02.leave(a, R.id.et3);
	}

	/**
	 * From the home tab's row of a product, logged out: LoginAty's 注册. An invited mobile chooses one of its two
	 * store keepers in DialogActivity; signup, login, then that product's page.
	 */
	@Test
	public void invitedCustomerChoosesAStoreKeeperAndRegisters() throws Exception {
		A02.invited("13900000305");
		LoginAty login = (LoginAty) AppDriver.fromHome("合信季季享2号");
		A02.click(login, R.id.zctv);
		Activity a = A02.next(login);
		A02.type(a, R.id.et4, "13900000305");
		Activity dialog = A02.next(a);
		ListView list = dialog.findViewById(R.id.listview);
		assertEquals(2, list.getCount());
		list.performItemClick(null, 1, 1);
		A02.returnResult(a, dialog);
		assertEquals("您的推荐人是示例店主二,13800000003", A02.text(a, R.id.ts6));
		codeAndPassword(a, "13900000305");
		A02.click(a, R.id.btn2);
		Intent[] page = new Intent[1];
		assertTrue(AppDriver.waitFor(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
				&& page[0].getComponent().getClassName().equals(HexinAty.class.getName()), 8000));
		assertEquals(A02.backend().find("products", "productShortname", "合信季季享2号").getString("sid"), SharedPreferencesOper.getString(a, "sid"));
		String keeper = A02.backend().users.get("13800000003").getString("uid");
		assertEquals(keeper, A02.backend().users.get("13900000305").getString("pid"));
		assertEquals("示例店主二的金融门店", SharedPreferencesOper.getString(a, "store_name"));
		assertEquals("3", SharedPreferencesOper.getString(a, "userType"));
	}

	/** The recommender is optional: left empty, signup and login lead to the main screen. */
	@Test
	public void registersWithoutARecommender() throws Exception {
		Activity a = register();
		A02.type(a, R.id.et4, "13900000306");
		codeAndPassword(a, "13900000306");
		View btn2 = a.findViewById(R.id.btn2);
		AppDriver.dragTo((View) btn2.getParent().getParent(), btn2);
		AppDriver.touch(btn2);
		assertTrue(A02.next(a) instanceof MainNewActivity);
		assertEquals("", A02.backend().users.get("13900000306").getString("storeId"));
	}

	/** A recommender found by mobile; a used mobile and a wrong SMS code are refused and nobody is stored. */
	@Test
	public void recommenderUsedMobileAndWrongCode() throws Exception {
		Activity a = register();
		A02.type(a, R.id.et4, "13800000001");
		assertTrue(AppDriver.waitFor(() -> "该手机号已经被注册".equals(A02.text(a, R.id.ts4)), 8000));
		A02.type(a, R.id.et4, "13900000302");
		A02.type(a, R.id.et6, "13800000001");
		assertTrue(AppDriver.waitFor(() -> "您的推荐人是示例店主,13800000001".equals(A02.text(a, R.id.ts6)), 8000));
		A02.click(a, R.id.btn1);
		A02.type(a, R.id.et5, A02.smsCode("13900000302").equals("123456") ? "654321" : "123456");
		A02.type(a, R.id.et2, "abc123");
		A02.type(a, R.id.et3, "abc123");
		A02.click(a, R.id.btn2);
		assertEquals("请输入正确的验证码", A02.text(a, R.id.ts5));
		AppDriver.waitFor(() -> false, 1000);
		assertFalse(A02.backend().users.containsKey("13900000302"));
	}
}
