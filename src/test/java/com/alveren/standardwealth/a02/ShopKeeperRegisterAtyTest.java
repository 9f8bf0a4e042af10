package com.alveren.standardwealth.a02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.ShopKeeperRegisterAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;

/** Registering as a store keeper (ShopKeeperRegisterAty): checks, SMS code, city, shortcutOpenStore, login. */
@RunWith(RobolectricTestRunner.class)
public class ShopKeeperRegisterAtyTest {

	private ShopKeeperRegisterAty form(String name, String mobile) throws Exception {
		A02.backend();
		ShopKeeperRegisterAty a = A02.start(ShopKeeperRegisterAty.class, new Intent());
		A02.type(a, R.id.et1, name);
		A02.leave(a, R.id.et1);
		A02.type(a, R.id.et2, "abc123");
		A02.type(a, R.id.et3, "abc123");
		A02.type(a, R.id.et4, mobile);
		return a;
	}

	@Test
	public void storeKeeperWithStoreInShenzhenLogsIn() throws Exception {
		ShopKeeperRegisterAty a = form("shop08", "13900000308");
		A02.click(a, R.id.sendyanzhengma);
		A02.type(a, R.id.et5, A02.smsCode("13900000308"));
		Spinner province = a.findViewById(R.id.newregist_provice), city = a.findViewById(R.id.newregist_shi);
		assertTrue(AppDriver.waitFor(() -> province.getCount() == 4, 8000));
		province.setSelection(2);
		assertTrue(AppDriver.waitFor(() -> city.getCount() == 2, 8000));
		city.setSelection(1);
		AppDriver.waitFor(() -> false, 500);
		((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
		A02.click(a, R.id.button);
		assertEquals(".activity.MainNewActivity", A02.nextName(a));
		assertEquals("1", SharedPreferencesOper.getString(a, "userType"));
		JSONObject store = A02.backend().find("stores", "store_id", SharedPreferencesOper.getString(a, "storeId"));
		assertEquals("302", store.getString("areaId"));
		assertEquals("shop08", store.getString("store_owner"));
	}

	/** A user name or a mobile that the server already holds is marked at its field. */
	@Test
	public void takenNameAndUsedMobileAreMarked() throws Exception {
		A02.customer("13900000309").put("username", "taken09");
		ShopKeeperRegisterAty a = form("taken09", "13800000002");
		assertTrue(AppDriver.waitFor(() -> "用户名已存在".equals(A02.text(a, R.id.err1)), 8000));
		assertTrue(AppDriver.waitFor(() -> "该手机号已注册".equals(A02.text(a, R.id.err4)), 8000));
		assertTrue(A02.toastIs("提示：该手机号已经被注册"));
	}
}
