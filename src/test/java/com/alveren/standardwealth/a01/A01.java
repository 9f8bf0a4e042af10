package com.alveren.standardwealth.a01;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.tools.Endcode;

/** Area 01 test helpers: a login saved as LoginAty saves it, dialogs, toasts. */
class A01 {

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The "mobile"/"passwordS" keys LoginAty keeps for LoadingAty's next start. */
	static void savedLogin(String mobile, String password) {
		SharedPreferencesOper.setString(app(), "mobile", mobile);
		SharedPreferencesOper.setString(app(), "passwordS", Endcode.encode(password));
	}

	/** Logged in by the app's own code: the server's login answer, parsed and saved as LoginAty does. */
	static void login(String mobile, String password) throws Exception {
		AppDriver.login(mobile, password);
	}

	static void idle() {
		AppDriver.waitFor(() -> true, 0);
	}

	/** Forgets the activities started so far (Robolectric keeps one queue for the whole app). */
	static void clearStarted() {
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
			;
	}

	static Dialog dialog() {
		AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null, 8000);
		return ShadowDialog.getLatestDialog();
	}

	static boolean toast(String text) {
		return AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000);
	}

	/** Waits, letting frames pass (list rows are laid out in a frame), until the screen shows the text. */
	static boolean shows(Activity a, String text) {
		return AppDriver.waitFor(() -> {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			return AppDriver.texts(a).contains(text);
		}, 8000);
	}

	static String texts(View v) {
		StringBuilder b = new StringBuilder();
		if (v instanceof TextView)
			b.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	static Class<?> started(Activity a) {
		android.content.Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent() == null ? Object.class : classOf(i);
	}

	private static Class<?> classOf(android.content.Intent i) {
		try {
			return Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	static <T> T last(List<T> l) {
		return l.isEmpty() ? null : l.get(l.size() - 1);
	}
}
