package com.alveren.standardwealth.a14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.calrato.standardwealth.vo.response.LoginResponse;

import stubserver.Backend;

/** Area 14 test helpers: users, a login saved as LoginAty saves it, screens with their controllers. */
public class A14 {

	private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
	private static int next = 1000;

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static Backend backend() throws Exception {
		return AppDriver.server().backend;
	}

	/** A new user of this type ("1" keeper with his own store, "3" customer of the seeded keeper). */
	static JSONObject user(String type, String name) throws Exception {
		Backend b = backend();
		JSONObject u = b.user("1391400" + next++, "123456", type, name);
		JSONObject keeper = "3".equals(type) ? b.users.get("13800000001") : u;
		if (!"3".equals(type)) {
			JSONObject s = new JSONObject(true);
			s.put("store_id", b.nextId());
			s.put("store_name", name + "的金融门店");
			s.put("store_owner", name);
			s.put("mobile", u.getString("mobile"));
			s.put("pid", u.getString("uid"));
			s.put("areaId", "301");
			b.table("stores").add(s);
			u.put("storeId", s.getString("store_id"));
		}
		u.put("pid", keeper.getString("uid"));
		if ("3".equals(type))
			u.put("storeId", keeper.getString("storeId"));
		return u;
	}

	/** The server's login answer for the user, or its failure. */
	static LoginResponse loginAnswer(String name, String password) {
		return AppDriver.loginAnswer(name, password);
	}

	/** Logged in as LoginAty logs in: the answer saved, with the "mobile"/"passwordS" keys. */
	static void login(JSONObject user) {
		AppDriver.login(user.getString("mobile"), "123456");
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		controllers.put(c.get(), c);
		return c.get();
	}

	static <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent(app(), cls));
	}

	/** The intent of the next screen the given one opens (not built), or null. */
	static Intent started(Activity from) {
		Intent[] found = new Intent[1];
		AppDriver.waitFor(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null, 8000);
		return found[0];
	}

	/** The next screen the given one opens, built and shown. */
	@SuppressWarnings("unchecked")
	static Activity next(Activity from) throws Exception {
		Intent i = started(from);
		assertNotNull(i);
		return start((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i);
	}

	static void assertOpens(Activity from, Class<?> cls) {
		Intent i = started(from);
		assertEquals(cls.getName(), i == null ? null : i.getComponent().getClassName());
	}

	/** The user comes back to the screen after another one closed. */
	static void resume(Activity a) {
		controllers.get(a).pause().resume();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(android.view.View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Forgets the screens started so far (one queue for the whole app). */
	static void clearStarted() {
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
			;
	}

	static boolean toast(String text) {
		return AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000);
	}

	/** The latest dialog once it shows the message. */
	static AlertDialog dialog(String message) {
		return dialog(null, message);
	}

	/** The latest dialog shown after the given one, once it shows the message. */
	static AlertDialog dialog(AlertDialog after, String message) {
		AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != after
				&& message(ShadowAlertDialog.getLatestAlertDialog()).contains(message), 8000);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(d);
		return d;
	}

	static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}
}
