package com.alveren.standardwealth.a05;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.MineshareShowActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AboutStoreAty;
import com.alveren.standardwealth.activity.CustomerAuthComfirmAty;
import com.alveren.standardwealth.activity.ShopIntroductionAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The store's page: AboutStoreAty, IntroductionFragment, ShopIntroductionAty; the pledge page. */
@RunWith(RobolectricTestRunner.class)
public class StorePageTest {

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A customer sees his store's owner, figures and photo; 联系伙伴 asks, then dials the store's mobile. */
	@Test
	public void aboutStoreShowsTheStoreAndDialsIt() throws Exception {
		JSONObject k = A05.keeper("13912345678");
		A05.store(k).put("store_image", A05.backend().table("photos").get(0).getString("photoPath"));
		A05.login(A05.customer(k, "顾客甲"));
		AboutStoreAty a = AppDriver.open(AboutStoreAty.class, x -> text(x, R.id.butCall).length() > 0);
		List<String> t = AppDriver.texts(a);
		assertTrue(t.toString(), t.containsAll(List.of("店铺简介", A05.store(k).getString("store_owner"), "120", "8", "96",
				"联系伙伴(13912345678)")));
		// the photo may already be in place when the page is up: the layout's placeholder must go
		assertTrue(AppDriver.waitFor(() -> shadowOf(((ImageView) a.findViewById(R.id.touxiangiv)).getDrawable())
				.getCreatedFromResId() != R.drawable.ic_launcher, 20000));

		a.findViewById(R.id.butCall).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定联系伙伴吗?", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.waitFor(() -> false, 0);
		Intent call = A05.started(a);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13912345678", call.getDataString());
	}

	/** A store mobile that is no mobile number is not dialled; an unknown store is reported. */
	@Test
	public void aboutStoreChecksTheMobileAndTheStore() throws Exception {
		JSONObject k = A05.keeper("0755-1234");
		A05.login(k);
		AboutStoreAty a = AppDriver.open(AboutStoreAty.class, x -> text(x, R.id.butCall).length() > 0);
		a.findViewById(R.id.butCall).performClick();
		assertEquals("电话号码格式有误", ShadowToast.getTextOfLatestToast());
		assertNull(A05.started(a));

		A05.backend().table("stores").remove(A05.store(k));
		AppDriver.open(AboutStoreAty.class, x -> ShadowToast.getTextOfLatestToast().startsWith("提示："));
		assertEquals("提示：门店不存在", ShadowToast.getTextOfLatestToast());
	}

	/** The menu's 店铺简介: name, owner, 万, 份, %, certificate and description; 联系理财师 dials the store. */
	@Test
	public void introductionFragmentShowsTheStore() throws Exception {
		JSONObject k = A05.keeper("13912340000");
		A05.login(A05.customer(k, "顾客乙"));
		FragmentActivity a = A05.page(R.id.introduction_layout);
		Button call = (Button) a.findViewById(R.id.butCall);
		assertTrue(AppDriver.waitFor(() -> call.getText().toString().startsWith("联系理财师("), 10000));
		JSONObject s = A05.store(k);
		assertEquals("店铺简介", text(a, R.id.textTitle));
		assertTrue(AppDriver.texts(a).containsAll(List.of(s.getString("store_name"), s.getString("store_owner"),
				"120万", "8份", "96%", s.getString("certificate"), s.getString("store_desc"), "联系理财师(13912340000)")));
		call.performClick();
		assertEquals("tel:13912340000", A05.started(a).getDataString());

		s.put("mobile", "12345");
		FragmentActivity b = A05.page(R.id.introduction_layout);
		Button call2 = (Button) b.findViewById(R.id.butCall);
		assertTrue(AppDriver.waitFor(() -> call2.getText().toString().startsWith("联系理财师("), 10000));
		call2.performClick();
		assertEquals("电话号码格式有误", ShadowToast.getTextOfLatestToast());
		assertNull(A05.started(b));
	}

	/** 店铺简介 opens for stores without page fields: the seeded keeper 13800000003's and one a customer opens in the app. */
	@Test
	public void introductionOpensForEveryStore() throws Exception {
		A05.login(A05.backend().users.get("13800000003"));
		FragmentActivity k = A05.page(R.id.introduction_layout);
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(k).contains("联系理财师(13800000003)"), 10000));
		JSONObject c = A05.customer(A05.backend().users.get("13800000001"), "顾客丙");
		A05.login(c);
		CustomerAuthComfirmAty a = AppDriver.start(CustomerAuthComfirmAty.class, new Intent());
		((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
		a.findViewById(R.id.sure).performClick();
		assertTrue(AppDriver.waitFor(a::isFinishing, 10000));
		FragmentActivity b = A05.page(R.id.introduction_layout);
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(b).containsAll(List.of("顾客丙的金融门店", "联系理财师(" + c.getString("mobile") + ")")), 10000));
	}

	/** ShopIntroductionAty shows the stored store with its certificate and dials the store. */
	@Test
	public void shopIntroductionShowsAndDialsTheStore() throws Exception {
		JSONObject k = A05.keeper("13912341111");
		A05.login(k);
		ShopIntroductionAty a = AppDriver.open(ShopIntroductionAty.class, x -> text(x, R.id.textIntroduc).length() > 0);
		JSONObject s = A05.store(k);
		assertEquals(s.getString("store_name"), text(a, R.id.textIntroduc));
		assertEquals(s.getString("certificate"), text(a, R.id.textQuali_Certi));
		assertEquals(s.getString("store_desc"), text(a, R.id.textContent));
		a.findViewById(R.id.butCall).performClick();
		assertEquals("tel:13912341111", A05.started(a).getDataString());
	}

	@Test
	public void pledgePageShowsThePledge() {
		MineshareShowActivity a = AppDriver.open(MineshareShowActivity.class, x -> true);
		List<String> t = AppDriver.texts(a);
		assertEquals("合格投资者承诺函", t.get(0));
		assertTrue(t.get(1).startsWith("本人承诺"));
	}
}
