package com.alveren.standardwealth.a02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.CustomerAuthComfirmAty;
import com.alveren.standardwealth.activity.KaiDianAct;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.tools.Endcode;

/** A logged-in customer opens a store (KaiDianAct) or confirms a store's authorisation (CustomerAuthComfirmAty). */
@RunWith(RobolectricTestRunner.class)
public class OpenStoreTest {

	private KaiDianAct kaiDian(String mobile, String recommender) throws Exception {
		A02.customer(mobile);
		A02.logIn(RuntimeEnvironment.getApplication(), mobile, "123456");
		KaiDianAct a = A02.start(KaiDianAct.class, new Intent());
		Spinner province = a.findViewById(R.id.newregist_provice), city = a.findViewById(R.id.newregist_shi);
		assertTrue(AppDriver.waitFor(() -> province.getCount() == 4, 8000));
		province.setSelection(2);
		assertTrue(AppDriver.waitFor(() -> city.getCount() == 2, 8000));
		city.setSelection(1);
		A02.type(a, R.id.edit, recommender);
		A02.click(a, R.id.button);
		return a;
	}

	/** The store is opened in the chosen city and the user logs in again as its keeper. */
	@Test
	public void customerOpensAStoreInTheChosenCity() throws Exception {
		KaiDianAct a = kaiDian("13900000310", "13800000003");
		assertEquals(".activity.MainNewActivity", A02.nextName(a));
		assertEquals("1", SharedPreferencesOper.getString(a, "userType"));
		assertEquals("302", A02.backend().find("stores", "store_id", SharedPreferencesOper.getString(a, "storeId")).getString("areaId"));
		assertEquals(A02.backend().users.get("13900000310").getString("uid"), SharedPreferencesOper.getString(a, "pid"));
	}

	/** An unknown recommender is refused and the customer stays a customer. */
	@Test
	public void unknownRecommenderIsRefused() throws Exception {
		kaiDian("13900000312", "13900000399");
		assertTrue(A02.toastIs("提示：推荐人不存在"));
		assertEquals("3", A02.backend().users.get("13900000312").getString("userType"));
	}

	/** Without the agreement ticked nothing happens; then openStore, login and the new store's data. */
	@Test
	public void authorisationConfirmedOpensTheStore() throws Exception {
		A02.customer("13900000311");
		A02.logIn(RuntimeEnvironment.getApplication(), "13900000311", "123456");
		CustomerAuthComfirmAty a = A02.start(CustomerAuthComfirmAty.class, new Intent());
		A02.click(a, R.id.sure);
		assertTrue(A02.toastIs("请勾选同意协议"));
		((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
		A02.click(a, R.id.sure);
		assertTrue(A02.toastIs("开店成功"));
		assertTrue(a.isFinishing());
		assertEquals("1", SharedPreferencesOper.getString(a, "userType"));
		assertEquals("客户0311的金融门店", SharedPreferencesOper.getString(a, "store_name"));
		assertEquals("101", A02.backend().find("stores", "store_id", SharedPreferencesOper.getString(a, "storeId")).getString("areaId"));
		assertEquals("123456", Endcode.decode(SharedPreferencesOper.getString(a, "passwordS")));
	}
}
