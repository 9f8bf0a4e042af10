package com.alveren.standardwealth.a05;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.slidingmenu.SlidingMenuAty;

import stubserver.Backend;

/** Area 05 test helpers: keepers with stores and customers, logged in as LoginAty logs in. */
class A05 {

	private static int next = 10000000;

	static Backend backend() throws Exception {
		return AppDriver.server().backend;
	}

	/** A new store keeper (pid: his own uid) with a store of these page fields, not logged in. */
	static JSONObject keeper(String storeMobile) throws Exception {
		JSONObject k = backend().user("135" + next++, "123456", "1", "店主" + next);
		k.put("pid", k.getString("uid"));
		JSONObject s = new JSONObject(true);
		s.put("store_id", backend().nextId());
		s.put("store_name", "门店" + next);
		s.put("store_owner", "店主" + next);
		s.put("mobile", storeMobile);
		s.put("pid", k.getString("uid"));
		s.put("history_amount", "120");
		s.put("appointment_num", "8");
		s.put("popular_rate", "96");
		s.put("certificate", "证书" + next);
		s.put("store_desc", "简介" + next);
		backend().table("stores").add(s);
		k.put("storeId", s.getString("store_id"));
		return k;
	}

	static String nameOf(JSONObject u) {
		String n = u.getString("names");
		return n == null || n.isEmpty() ? u.getString("realName") : n;
	}

	static JSONObject store(JSONObject keeper) throws Exception {
		return backend().find("stores", "store_id", keeper.getString("storeId"));
	}

	/** A customer of the keeper (his pid and storeId). */
	static JSONObject customer(JSONObject keeper, String name) throws Exception {
		JSONObject c = backend().user("137" + next++, "123456", "3", name);
		c.put("pid", keeper.getString("uid"));
		c.put("storeId", keeper.getString("storeId"));
		return c;
	}

	/** Adds a record of these fields to the table. */
	static JSONObject add(String table, Object... fields) throws Exception {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < fields.length; i += 2)
			o.put((String) fields[i], fields[i + 1]);
		backend().table(table).add(o);
		return o;
	}

	/** The server's login answer, saved as LoginAty saves it. */
	static void login(JSONObject user) {
		AppDriver.login(user.getString("mobile"), "123456");
	}

	/** SlidingMenuAty started by its Intent, the menu's row clicked: the screen showing that row's page. */
	static SlidingMenuAty page(int row) {
		SlidingMenuAty a = AppDriver.open(SlidingMenuAty.class, x -> true);
		AppDriver.menuRow(a, row);
		return a;
	}

	static int count(ListView list) {
		return AppDriver.rows(list).size();
	}

	/** The intent the activity started last (not built as an activity), or null. */
	static Intent started(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}
}
