package com.alveren.standardwealth.a11;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.function.Predicate;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

/** Area 11 test helpers: users logged in as LoginAty logs in, products opened as their lists open them, policies. */
class A11 {

	static final String ID = "440301199003071230", ID_YOUNG = "440301201003071230";
	private static int next = 20000000;

	static Backend backend() throws Exception {
		return AppDriver.server().backend;
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A new store keeper (pid: his own uid). */
	static JSONObject keeper() throws Exception {
		JSONObject k = backend().user("136" + next++, "123456", "1", "店主" + next);
		k.put("pid", k.getString("uid"));
		return k;
	}

	/** A new customer of the keeper. */
	static JSONObject customer(JSONObject keeper) throws Exception {
		JSONObject c = backend().user("139" + next++, "123456", "3", "客户" + next);
		c.put("pid", keeper.getString("uid"));
		return c;
	}

	/** The server's login answer, saved as LoginAty saves it. */
	static JSONObject login(JSONObject user) {
		AppDriver.login(user.getString("mobile"), "123456");
		return user;
	}

	/** The seeded insurance product of this source and insu_type. */
	static JSONObject product(String source, String insuType) throws Exception {
		for (JSONObject p : backend().table("products"))
			if (source.equals(p.getString("product_source")) && insuType.equals(p.getString("insu_type")))
				return p;
		throw new AssertionError("no product " + source);
	}

	/** What ShoperAty / ProductShortDetailAty save before opening an insurance product's page. */
	static void choose(JSONObject p) {
		SharedPreferencesOper.setString(app(), "sid", p.getString("sid"));
		SharedPreferencesOper.setString(app(), "product_code", p.getString("product_code"));
		SharedPreferencesOper.setString(app(), "product_source", p.getString("product_source"));
		SharedPreferencesOper.setString(app(), "productName", p.getString("product_shortname"));
		SharedPreferencesOper.setString(app(), "productType", p.getString("insu_type"));
		SharedPreferencesOper.setString(app(), "textP_timelimit", p.getString("insurancePeriodDesc"));
	}

	/** A policy of the user, as operateZhengDe leaves it, with these fields changed. */
	static JSONObject policy(JSONObject user, Object... fields) throws Exception {
		String id = backend().nextId();
		JSONObject p = new JSONObject(true);
		String[] kv = { "id", id, "orderId", "ZD" + id, "proposalNo", "TB" + id, "policyNo", "BD" + id, "effectDate", "2030-01-02",
				"productCode", "ZD101", "productName", "正德稳盈年金保险", "productSource", "zdlife", "productType", "1", "status", "4",
				"submitTime", "2030-01-01 10:00:00", "userId", user.getString("uid"), "pid", user.getString("pid"), "isVisit", "1",
				"visitStatus", "", "bankCode", "0102", "cardCode", "6222020200001234567", "effect", "有效", "insPeriod", "5年",
				"totalPremium", "3000.00", "amount", "1000", "premium", "1000", "applyNum", "3", "holderName", "张三",
				"holderCardType", "1", "holderCardNo", ID, "holderBirthday", "1990-03-07", "holderSex", "0",
				"holderMobile", "13912345678", "holderEmail", "zs@example.com", "holderResidentProvince", "44",
				"holderResidentCity", "4403", "holderAddress", "深圳市南山区科技园", "holderZip", "518000", "insuredName", "张三",
				"insuredType", "1", "insuredCardNo", ID, "insuredBirthday", "1990-03-07", "insuredSex", "0",
				"insuredMobile", "13912345678", "policyValue", "3000.00" };
		for (int i = 0; i < kv.length; i += 2)
			p.put(kv[i], kv[i + 1]);
		for (int i = 0; i < fields.length; i += 2)
			p.put((String) fields[i], fields[i + 1]);
		backend().table("policies").add(p);
		return p;
	}

	/** The product's page as the logged-in customer reaches it: its row on the home tab, clicked; once it shows the product. */
	static <T extends Activity> T fromHome(Class<T> cls, JSONObject p) throws Exception {
		T a = cls.cast(AppDriver.fromHome(p.getString("product_shortname")));
		assertTrue(AppDriver.waitFor(() -> text(a, R.id.hexin_title).equals(p.getString("productName")), 10000));
		return a;
	}

	static <T extends Activity> T open(Class<T> cls, Intent in, Predicate<T> ready) {
		T a = AppDriver.start(cls, in);
		assertTrue(AppDriver.waitFor(() -> ready.test(a), 10000));
		return a;
	}

	static Intent intent(Class<?> cls, String... extras) {
		Intent in = new Intent(app(), cls);
		for (int i = 0; i < extras.length; i += 2)
			in.putExtra(extras[i], extras[i + 1]);
		return in;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		AppDriver.waitFor(() -> false, 0);
	}

	/** Waits for a toast with this text. */
	static boolean toast(String text) {
		return AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
	}

	static org.robolectric.shadows.ShadowApplication shadowApp() {
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	static String shadowMessage(android.app.AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	static boolean shown(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	/** The intent the activity started last (not built), or null. */
	static Intent started(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** Waits for the activity to start one of this class, and returns its intent. */
	static Intent startedOf(Activity a, Class<?> cls) {
		Intent[] found = new Intent[1];
		AppDriver.waitFor(() -> (found[0] = started(a)) != null, 10000);
		assertTrue(String.valueOf(found[0]), found[0] != null && cls.getName().equals(found[0].getComponent().getClassName()));
		return found[0];
	}
}
