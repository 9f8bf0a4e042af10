package com.alveren.standardwealth.a08;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;

import stubserver.Backend;

/** Area 08 test helpers: requests as the app sends them, logging in as LoginAty does, screens as their callers open them. */
class A08 {
	static final String API = "https://wx.wealth-store.example/api/";

	static Backend b() throws Exception {
		return AppDriver.server().backend;
	}

	static Context c() {
		return RuntimeEnvironment.application;
	}

	/** A new user of the type, logged in: the login answer saved as LoginAty saves it. */
	static JSONObject user(String userType) throws Exception {
		String mobile = "139" + (10000000 + b().users.size());
		JSONObject u = b().user(mobile, "123456", userType, "用户" + mobile.substring(7));
		AppDriver.login(mobile, "123456");
		return u;
	}

	/** registerInHeXin as HexinAty sends it; the account it made. */
	static JSONObject register(JSONObject u) throws Exception {
		AppDriver.call(API + "registerInHeXin?param={\"requestObject\":{\"userId\":\"" + u.getString("uid") + "\",\"phone\":\"" + u.getString("mobile") + "\"}}");
		return b().find("hexinAccounts", "uid", u.getString("uid"));
	}

	/** heXinAccount as the account screens send it. */
	static String op(JSONObject a, int op, String amount) {
		return AppDriver.call(API + "heXinAccount?param={\"operateType\":\"" + op + "\",\"requestObject\":{\"userId\":\"" + a.getString("extUserId")
				+ "\",\"userName\":\"" + a.getString("extUserName") + "\",\"transAmt\":\"" + amount + "\"}}");
	}

	/** A new user's account, opened and recharged with the amount. */
	static JSONObject funded(String amount) throws Exception {
		JSONObject a = register(user("3"));
		op(a, 0, "");
		op(a, 2, amount);
		return a;
	}

	static String invest(JSONObject a, JSONObject p, String amount) {
		return AppDriver.call(API + "investInHeXin?param={\"requestObject\":{\"userId\":\"" + a.getString("extUserId") + "\",\"userName\":\""
				+ a.getString("extUserName") + "\",\"sid\":\"" + p.getString("product_code") + "\",\"transAmt\":\"" + amount + "\"}}");
	}

	/** A new HeXin product like the first one in the products table, with one field set. */
	static JSONObject product(String field, String value) throws Exception {
		JSONObject p = new JSONObject(true);
		for (JSONObject o : b().table("products"))
			if ("hexin99".equals(o.getString("product_source"))) {
				p.putAll(o);
				break;
			}
		String sid = b().nextId();
		p.put("sid", sid);
		p.put("product_code", "HX" + sid);
		p.put(field, value);
		b().table("products").add(p);
		return p;
	}

	/** The screen started as AccountAty's hexin99 row starts AcountHeXinInfoAct (and that its buttons pass on). */
	static <T extends Activity> T open(Class<T> cls, JSONObject a) {
		Intent in = new Intent(c(), cls);
		in.putExtra("WtId", a.getString("extUserId"));
		in.putExtra("WtName", a.getString("extUserName"));
		in.putExtra("phone", a.getString("mobile"));
		return AppDriver.start(cls, in);
	}

	/** The activity that a started next, or null. */
	static Intent started(Activity a) {
		Intent[] f = new Intent[1];
		AppDriver.waitFor(() -> (f[0] = shadowOf(a).getNextStartedActivity()) != null, 10000);
		return f[0];
	}

	static void toast(String text) {
		AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	/** Each row of the list, its texts joined by spaces, once the list has an adapter. */
	static List<String> rows(ListView lv) {
		AppDriver.waitFor(() -> lv.getAdapter() != null, 10000);
		List<String> out = new ArrayList<String>();
		for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++)
			out.add(text(lv.getAdapter().getView(i, null, lv)).trim());
		return out;
	}

	static String text(View v) {
		String s = v instanceof TextView && ((TextView) v).length() > 0 ? ((TextView) v).getText() + " " : "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			s += text(((ViewGroup) v).getChildAt(i));
		return s;
	}
}
