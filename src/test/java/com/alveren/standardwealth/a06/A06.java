package com.alveren.standardwealth.a06;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Backend;

/** Area 06 test helpers: a store keeper with customers, logged in as LoginAty logs in. */
class A06 {

	private static int next = 10000000;

	static Backend backend() {
		try {
			return AppDriver.server().backend;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** A new store keeper (pid: own uid), logged in on the device. */
	static JSONObject keeper() throws Exception {
		JSONObject k = backend().user("139" + next++, "123456", "1", "店主" + next);
		k.put("pid", k.getString("uid"));
		login(k.getString("mobile"), "123456");
		return k;
	}

	static JSONObject customer(JSONObject keeper, String name) throws Exception {
		JSONObject c = backend().user("137" + next++, "123456", "3", name);
		c.put("pid", keeper.getString("uid"));
		return c;
	}

	/** The server's login answer, saved as LoginAty saves it. */
	static void login(String mobile, String password) {
		AppDriver.login(mobile, password);
	}

	/** The row view a list shows at an adapter position. */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Clicks an XListView's 查看更多. */
	static void more(ListView list) {
		((android.view.ViewGroup) row(list, list.getAdapter().getCount() - 1)).getChildAt(0).performClick();
	}

	static void click(ListView list, int position) {
		list.performItemClick(row(list, position), position, position);
	}

	/** Presses 确定 on the newest dialog and returns its message. */
	static String confirm() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		String message = String.valueOf(org.robolectric.Shadows.shadowOf(d).getMessage());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.waitFor(() -> false, 50);
		return message;
	}

	static boolean shows(Activity a, String text) {
		return AppDriver.texts(a).contains(text);
	}

	/** Clicks an entry of the pop-up shown last. */
	static void clickPopup(int id) {
		org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(id).performClick();
	}

	/** Clicks the shown view whose text is the given one. */
	static void clickText(Activity a, String text) {
		java.util.ArrayList<View> found = new java.util.ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		assertTrue(text, found.size() > 0);
		found.get(0).performClick();
	}
}
