package com.alveren.standardwealth.a10;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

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
		u.put("addTime", java.time.LocalDate.now().toString());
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

	/** Starts the activity as the host starts a declared one, with the extras given, then waits for the condition. */
	static <T extends Activity> T open(Class<T> cls, Predicate<T> ready, String... extras) {
		Intent in = new Intent(app(), cls);
		for (int i = 0; i < extras.length; i += 2)
			in.putExtra(extras[i], extras[i + 1]);
		T a = AppDriver.start(cls, in);
		assertTrue(AppDriver.waitFor(() -> ready.test(a), 10000));
		return a;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The data rows of a list (headers and footers left out), each as the texts it shows. */
	static List<List<String>> rows(ListView list) {
		Adapter ad = list.getAdapter() instanceof HeaderViewListAdapter
				? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()
				: list.getAdapter();
		List<List<String>> out = new ArrayList<List<String>>();
		for (int i = 0; ad != null && i < ad.getCount(); i++) {
			List<String> t = new ArrayList<String>();
			texts(ad.getView(i, null, list), t);
			out.add(t);
		}
		return out;
	}

	private static void texts(View v, List<String> out) {
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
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
