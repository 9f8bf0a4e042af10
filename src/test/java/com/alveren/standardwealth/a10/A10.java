package com.alveren.standardwealth.a10;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import org.robolectric.RuntimeEnvironment;

import stubserver.Area10;
import stubserver.Backend;

/** Area 10 test helpers: bzzq products, customers with bzzq accounts, logged in as LoginAty logs in. */
class A10 {

	private static int next = 20000000;

	static Backend backend() throws Exception {
		return AppDriver.server().backend;
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A bzzq product (start 100, step 100, collecting from a month ago for two months). */
	static JSONObject product(String saleType, String caAmount) throws Exception {
		return Area10.product(backend(), "标产" + next++, saleType, caAmount, "9.6", "12");
	}

	static JSONObject project(JSONObject product) throws Exception {
		return backend().find("bzzqProjects", "productSid", product.getString("sid"));
	}

	/** A customer registered today with a bzzq account in this status ("" none) holding this balance. */
	static JSONObject customer(String status, String avlBal) throws Exception {
		JSONObject u = backend().user("136" + next++, "123456", "3", "客户" + next);
		if (!status.isEmpty())
			add("bzzqAccounts", "uid", u.getString("uid"), "status", status, "avlBal", avlBal, "ffzBal", "0.00");
		return u;
	}

	static JSONObject account(JSONObject user) throws Exception {
		return backend().find("bzzqAccounts", "uid", user.getString("uid"));
	}

	static JSONObject add(String table, Object... fields) throws Exception {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < fields.length; i += 2)
			o.put((String) fields[i], fields[i + 1]);
		backend().table(table).add(o);
		return o;
	}

	/** The server's login answer saved as LoginAty saves it; the risk test as MainNewActivity saves it (istest 1, level). */
	static void login(JSONObject user, String riskLevel) {
		AppDriver.login(user.getString("mobile"), "123456");
		SharedPreferencesOper.setString(app(), "istest", "1");
		SharedPreferencesOper.setString(app(), "istestinfo", riskLevel);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The intent the activity started last (not built as an activity), or null. */
	static Intent started(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** Waits for the activity to start another and returns that intent. */
	static Intent startedWithin(Activity a) {
		Intent[] in = new Intent[1];
		AppDriver.waitFor(() -> (in[0] = started(a)) != null, 10000);
		return in[0];
	}
}
