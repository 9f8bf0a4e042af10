package com.alveren.standardwealth.a13;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;

import stubserver.Backend;

/** Area 13 test helpers: users of their own, their messages, logged in as LoginAty logs in. */
class A13 {

	private static int next = 1000;

	static Backend backend() {
		try {
			return AppDriver.server().backend;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** A new user of this type ("1" keeper, "3" customer), password 123456, not logged in. */
	static JSONObject user(String userType) throws Exception {
		JSONObject u = backend().user("1991300" + next++, "123456", userType, "用户" + next);
		u.put("pid", "1".equals(userType) ? u.getString("uid") : backend().users.get("13800000001").getString("uid"));
		return u;
	}

	/** A message to the user (null: to visitors) as the back office sends it; returns its msgId. */
	static String msg(JSONObject u, String type, String title, String isRead, String linkType) throws Exception {
		JSONObject m = new JSONObject(true);
		m.put("msgId", backend().nextId());
		m.put("userId", u == null ? "" : u.getString("uid"));
		m.put("msgType", "MSG_PUSH_" + type + "_ATTR");
		m.put("title", title);
		m.put("msgContent", "<p>" + title + "内容</p>");
		m.put("sendTime", "2024-06-0" + (next++ % 9 + 1) + " 09:30");
		m.put("isRead", isRead);
		m.put("linkType", linkType);
		backend().table("messages").add(m);
		return m.getString("msgId");
	}

	static JSONObject stored(String msgId) {
		return backend().find("messages", "msgId", msgId);
	}

	/** The server's login answer, saved as LoginAty saves it. */
	static void login(JSONObject user) {
		AppDriver.login(user.getString("mobile"), "123456");
	}

	/** The list's data rows (header and footer left out), as the adapter makes them. */
	static List<View> rows(ListView list) {
		Adapter ad = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		List<View> out = new ArrayList<View>();
		for (int i = 0; i < ad.getCount(); i++)
			out.add(ad.getView(i, null, list));
		return out;
	}

	/** The texts a row shows. */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString().trim());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** The list's 查看更多 footer. */
	static View more(ListView l) {
		return ((ViewGroup) l.getAdapter().getView(l.getAdapter().getCount() - 1, null, l)).getChildAt(0);
	}
}
