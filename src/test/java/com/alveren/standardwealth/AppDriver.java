package com.alveren.standardwealth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.slidingmenu.SlidingMenuAty;
import com.alveren.standardwealth.tools.Endcode;
import com.calrato.standardwealth.vo.request.LoginRequest;
import com.calrato.standardwealth.vo.request.domain.LoginRequestParam;
import com.calrato.standardwealth.vo.response.LoginResponse;

import stubserver.StubServer;

/** Drives the app as a phone would: the stand-in server, then activities as they are started. */
public class AppDriver {

	public static StubServer server() throws Exception {
		return StubServer.start();
	}

	/** Lets the main looper, AsyncTasks and timers run until the condition holds or the time is up. */
	public static boolean waitFor(BooleanSupplier done, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return true;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return done.getAsBoolean();
	}

	/**
	 * Runs the action with the app's requests held back, then lets them all reach the server: every
	 * reply is back and waits on the main looper, none handled yet, in the order of the requests.
	 */
	public static void repliesTogether(Runnable action) {
		PausedExecutorService held = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(held);
		try {
			action.run();
		} finally {
			ShadowPausedAsyncTask.overrideExecutor(null);
		}
		held.runAll();
	}

	/** A finger's touch on the view: down and up at the middle of the part of it that shows in its window. */
	public static void touch(View v) {
		drag(v, 0);
	}

	/** The page dragged up until the view shows on the screen (at most 20 drags). */
	public static void dragTo(View page, View v) {
		for (int i = 0; i < 20 && !v.getGlobalVisibleRect(new Rect()); i++)
			drag(page, 200);
	}

	/** A finger put on the middle of the view and drawn up by dy pixels (down, slow moves, a pause, up), as a page is scrolled. */
	public static void drag(View v, int dy) {
		Rect r = new Rect();
		assertTrue("not on the screen: " + v, v.isShown() && v.getGlobalVisibleRect(r));
		View window = v.getRootView();
		float x = r.exactCenterX(), y = r.exactCenterY();
		long t = 0;
		window.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10 && dy != 0; i++)
			window.dispatchTouchEvent(MotionEvent.obtain(0, t += 100, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
		if (dy != 0) // held still before it is lifted, so the page stops where it is and does not fling
			window.dispatchTouchEvent(MotionEvent.obtain(0, t += 300, MotionEvent.ACTION_MOVE, x, y - dy, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, t + 100, MotionEvent.ACTION_UP, x, y - dy, 0));
		// the time a touched view shows pressed: a list clicks its row only after it
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
	}

	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent);
		return c.setup().get();
	}

	/** Starts the activity as the host starts a declared one, with the extras given, then waits for the condition. */
	public static <T extends Activity> T open(Class<T> cls, Predicate<T> ready, String... extras) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), cls);
		for (int i = 0; i < extras.length; i += 2)
			in.putExtra(extras[i], extras[i + 1]);
		T a = start(cls, in);
		assertTrue(waitFor(() -> ready.test(a), 10000));
		return a;
	}

	/** The next activity that the given one starts, built and shown, or null when none comes in time. */
	@SuppressWarnings("unchecked")
	public static Activity next(Activity from, long millis) throws Exception {
		Intent[] found = new Intent[1];
		waitFor(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null, millis);
		if (found[0] == null)
			return null;
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(found[0].getComponent().getClassName());
		return start(cls, found[0]);
	}

	/** A request through the app's HttpRequestAsynTask (GET, or POST with a body); the answer. */
	public static String call(String... args) {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		String[] got = new String[1];
		new HttpRequestAsynTask(a) {
			protected void doPostExecute(String result) {
				got[0] = result;
			}
		}.execute(args);
		waitFor(() -> got[0] != null, 10000);
		return got[0];
	}

	/** A finger drawn sideways across the view. */
	public static void swipe(View v, float dx) {
		long t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** Swipes SlidingMenuAty's menu open if it is closed, then clicks a row (a row's id, or 7 on for the categories); the page the content then shows. */
	public static Fragment menuRow(SlidingMenuAty a, int row) {
		if (a.findViewById(R.id.slidingmenu_content).getTranslationX() == 0)
			swipe(a.findViewById(R.id.slidingmenu), 200);
		a.findViewById(R.id.slidingmenu_menu).findViewById(row).performClick();
		waitFor(() -> false, 0);
		return a.getSupportFragmentManager().findFragmentById(R.id.slidingmenu_content);
	}

	/** The home tab (MainNewActivity's first page) as the saved login sees it: the row showing the name, clicked; the page it opens. */
	public static Activity fromHome(String name) throws Exception {
		return next(homeRow(name), 5000);
	}

	/** Logged out, the home tab's row that shows the name, then LoginAty's login typed in; the page the home tab opens after it. */
	public static Activity loginFromHome(String name, String mobile, String password) throws Exception {
		MainNewActivity m = homeRow(name);
		Activity login = next(m, 5000);
		((TextView) login.findViewById(R.id.editYourPhoneNum)).setText(mobile);
		((TextView) login.findViewById(R.id.editLoginPwd)).setText(password);
		login.findViewById(R.id.btnLogin).performClick();
		return next(m, 8000);
	}

	private static MainNewActivity homeRow(String name) {
		MainNewActivity m = start(MainNewActivity.class, new Intent());
		ListView list = (ListView) m.findViewById(R.id.listView_PrductList);
		int[] row = { -1 };
		assertTrue(waitFor(() -> list.getAdapter() != null && (row[0] = indexOf(rows(list), name)) >= 0, 10000));
		while (shadowOf(m).getNextStartedActivity() != null)
			;
		list.performItemClick(null, row[0], row[0]);
		return m;
	}

	/** The first row that shows the text, or -1. */
	public static int indexOf(List<List<String>> rows, String text) {
		for (int i = 0; i < rows.size(); i++)
			if (rows.get(i).contains(text))
				return i;
		return -1;
	}

	/** The server's answer to LoginAty's login request. */
	public static LoginResponse loginAnswer(String name, String password) {
		LoginRequest request = new LoginRequest();
		request.setTerminalType("3");
		LoginRequestParam param = new LoginRequestParam();
		param.setUsername(name);
		param.setPassword(password);
		request.setRequestObject(param);
		return JsonUtil.readValue(call("https://wx.appserver.example/api/login", JsonUtil.getJson(request)), LoginResponse.class);
	}

	/** Logged in as LoginAty saves a login: the mobile, the encoded password and the server's answer. */
	public static void login(String mobile, String password) {
		Context c = RuntimeEnvironment.getApplication();
		SharedPreferencesOper.setString(c, "mobile", mobile);
		SharedPreferencesOper.setString(c, "passwordS", Endcode.encode(password));
		SharedPreferencesOper.saveLoginDataTo(c, loginAnswer(mobile, password).getResponseObject());
	}

	/** The data rows of a list (headers and footers left out), each as the texts it shows. */
	public static List<List<String>> rows(ListView list) {
		Adapter ad = list.getAdapter() instanceof HeaderViewListAdapter
				? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()
				: list.getAdapter();
		List<List<String>> out = new ArrayList<List<String>>();
		for (int i = 0; ad != null && i < ad.getCount(); i++) {
			List<String> t = new ArrayList<String>();
			rowTexts(ad.getView(i, null, list), t);
			out.add(t);
		}
		return out;
	}

	private static void rowTexts(View v, List<String> out) {
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				rowTexts(((ViewGroup) v).getChildAt(i), out);
	}

	/** The texts a person sees on the screen. */
	public static List<String> texts(Activity a) {
		List<String> out = new ArrayList<String>();
		collect(a.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.toString().trim().length() > 0)
				out.add(t.toString().trim());
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}
}
