package com.alveren.standardwealth.a02;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.response.LoginResponse;

import stubserver.Backend;

/** Area 02's test helpers: the server, screens kept with their controllers, typing, logging in. */
public class A02 {

	private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

	public static Backend backend() throws Exception {
		return AppDriver.server().backend;
	}

	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		controllers.put(c.get(), c);
		return c.get();
	}

	/** The next screen the given one opens, or null. */
	@SuppressWarnings("unchecked")
	public static Activity next(Activity from) throws Exception {
		Intent[] found = new Intent[1];
		AppDriver.waitFor(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null, 8000);
		if (found[0] == null)
			return null;
		return start((Class<? extends Activity>) Class.forName(found[0].getComponent().getClassName()), found[0]);
	}

	/** The class name of the next screen the given one opens, without building it. */
	public static String nextName(Activity from) {
		Intent[] found = new Intent[1];
		AppDriver.waitFor(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null, 8000);
		return found[0] == null ? null : found[0].getComponent().getShortClassName();
	}

	/** The screen that opened a dialog screen for a result gets what the dialog set. */
	public static void returnResult(Activity from, Activity dialog) {
		shadowOf(from).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		AppDriver.waitFor(() -> false, 300);
	}

	/** The user is back on the screen after another one closed. */
	public static void resume(Activity a) {
		controllers.get(a).pause().resume();
	}

	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
		AppDriver.waitFor(() -> false, 300);
	}

	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Moves the focus off a field, as tapping the next one does. */
	public static void leave(Activity a, int id) {
		View v = a.findViewById(id);
		v.getOnFocusChangeListener().onFocusChange(v, false);
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	public static boolean toastIs(String text) {
		return AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000);
	}

	/** Waits until the server has sent the mobile an SMS code and gives it, as the user reads it. */
	public static String smsCode(String mobile) throws Exception {
		Backend b = backend();
		AppDriver.waitFor(() -> b.smsCodes.containsKey(mobile), 8000);
		AppDriver.waitFor(() -> false, 1000); // the app reads the server's answer too
		return b.smsCodes.get(mobile);
	}

	/** A customer of the seeded store keeper 13800000001 that the server holds. */
	public static JSONObject customer(String mobile) throws Exception {
		Backend b = backend();
		JSONObject keeper = b.users.get("13800000001");
		JSONObject u = b.user(mobile, "123456", "3", "客户" + mobile.substring(7));
		u.put("pid", keeper.getString("uid"));
		u.put("storeId", keeper.getString("storeId"));
		return u;
	}

	/** Both seeded store keepers invite the mobile (as a keeper's invitation leaves it on the server). */
	public static void invited(String mobile) throws Exception {
		for (String keeper : new String[] { "13800000001", "13800000003" }) {
			JSONObject inv = new JSONObject();
			inv.put("mobile", mobile);
			inv.put("pid", backend().users.get(keeper).getString("uid"));
			backend().table("invitations").add(inv);
		}
	}

	/** Taps a row of a list as the user sees it. */
	public static void tapRow(android.widget.ListView list, int position) {
		list.measure(1080, 1920);
		list.layout(0, 0, 1080, 1920);
		list.performItemClick(list.getChildAt(position), position, position);
	}

	/** The server's answer to the app's login request. */
	public static LoginResponse login(Activity a, String mobile, String password) {
		return AppDriver.loginAnswer(mobile, password);
	}

	/** Logs in as LoginAty saves a login: the server's answer, the mobile and the encoded password. */
	public static void logIn(Context c, String mobile, String password) {
		AppDriver.login(mobile, password);
	}

	/** One request through the app's HttpRequestAsynTask (GET with one argument, POST with two). */
	public static String call(Activity a, String... args) {
		String[] got = new String[1];
		new HttpRequestAsynTask(a) {
			protected void doPostExecute(String result) {
				got[0] = result;
			}
		}.execute(args);
		AppDriver.waitFor(() -> got[0] != null, 8000);
		return got[0];
	}
}
