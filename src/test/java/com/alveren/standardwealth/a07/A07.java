package com.alveren.standardwealth.a07;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.alveren.standardwealth.AppDriver;

import stubserver.Backend;

/** Test helpers of area 07: logging in as LoginAty does, clicks, dialogs, toasts. */
public class A07 {

	public static Backend be() {
		try {
			return AppDriver.server().backend;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** A new user (password 123456) of the seeded keeper, so a test's changes reach no other test. */
	public static com.alibaba.fastjson.JSONObject newUser(String mobile, String userType) {
		com.alibaba.fastjson.JSONObject u = be().user(mobile, "123456", userType, "新用户" + mobile.substring(7));
		u.put("pid", be().users.get("13800000001").getString("uid"));
		return u;
	}

	/** Logs in with the server's login answer, saved as LoginAty saves it. */
	public static void login(String mobile, String password) throws Exception {
		be();
		AppDriver.login(mobile, password);
	}

	/** Clicks the view, then lets requests and the looper run until the condition holds. */
	public static boolean click(View v, java.util.function.BooleanSupplier until) {
		v.performClick();
		return AppDriver.waitFor(until, 8000);
	}

	public static boolean shows(Activity a, String text) {
		return AppDriver.texts(a).contains(text);
	}

	/** Clicks the first shown TextView with this text. */
	public static void clickText(Activity a, String text) {
		find(a.getWindow().getDecorView(), text).performClick();
	}

	public static View find(View v, String text) {
		if (v.getVisibility() != View.VISIBLE)
			return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		return null;
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Presses the positive (or negative) button of the dialog shown last. */
	public static void answer(boolean yes) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
	}

	public static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** The intent the activity starts next, waiting for it. */
	public static Intent started(Activity a) {
		Intent[] i = new Intent[1];
		AppDriver.waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null, 8000);
		return i[0];
	}
}
