package com.alveren.standardwealth.a15;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.bean.LoanRequest;
import com.alveren.standardwealth.bean.LoanResponseParam;
import com.alveren.standardwealth.common.JsonUtil;

import stubserver.Backend;

/** Area 15 test helpers: its own users and records on the stand-in server, a login as LoginAty saves it, requests as the app sends them. */
class A15 {
	static int next = 0;

	static Backend be() {
		try {
			return AppDriver.server().backend;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** A new store keeper (pid = his uid), with new customers of his (pid = his uid), password 123456. */
	static JSONObject[] keeperWithCustomers(int customers) {
		JSONObject[] u = new JSONObject[customers + 1];
		for (int i = 0; i <= customers; i++) {
			u[i] = be().user(String.format("1591500%04d", ++next), "123456", i == 0 ? "1" : "3", (i == 0 ? "店主" : "客户") + next);
			u[i].put("pid", u[0].getString("uid"));
		}
		return u;
	}

	static void login(JSONObject u) {
		AppDriver.login(u.getString("mobile"), "123456");
	}

	/** A loan application of the user, sent as LoanFragment sends it; its record on the server. */
	static JSONObject apply(JSONObject u, String project, String amount, String months) {
		LoanResponseParam p = new LoanResponseParam();
		p.setShopUserid(u.getString("uid"));
		p.setUserType(u.getString("userType"));
		p.setRealName(u.getString("realName"));
		p.setMobile(u.getString("mobile"));
		p.setProjectName(project);
		p.setCreditAmount(amount);
		p.setCreditTimelimit(months);
		p.setCreditDes(project + "周转");
		LoanRequest r = new LoanRequest();
		r.setRequestObject(p);
		AppDriver.call("https://loan.example/api/provideLoan", JsonUtil.getJson(r));
		return be().find("loanApplications", "projectName", project);
	}

	/** An investment of the customer (as area 07 records one); his keeper's commission is 1% of it. */
	static JSONObject trade(JSONObject c, String product, String amount, String day) {
		JSONObject t = new JSONObject(true);
		t.put("tid", be().nextId());
		t.put("uid", c.getString("uid"));
		t.put("custId", c.getString("custId"));
		t.put("custName", c.getString("realName"));
		t.put("cellphone", c.getString("mobile"));
		t.put("pid", c.getString("pid"));
		t.put("productId", be().nextId());
		t.put("productName", product);
		t.put("productSource", "bzzq");
		t.put("productSourcedesc", "标准财富");
		t.put("productRate", "6.5");
		t.put("tradeAmount", amount);
		t.put("effectDate", day);
		t.put("productStartdate", day);
		t.put("productEnddate", "2099-12-31");
		t.put("commission", new java.math.BigDecimal(amount).movePointLeft(2).setScale(2).toPlainString());
		be().table("tradeRecords").add(t);
		return t;
	}

	static boolean shows(Activity a, String... texts) {
		return AppDriver.texts(a).containsAll(java.util.Arrays.asList(texts));
	}

	static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.isShown())
			out.add(((TextView) v).getText().toString().trim());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	static void waitShows(Activity a, String... texts) {
		assertTrue(AppDriver.texts(a).toString(), AppDriver.waitFor(() -> shows(a, texts), 8000));
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Clicks the view and waits for the toast. */
	static String clickForToast(View v) {
		ShadowToast.reset();
		v.performClick();
		AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 8000);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Clicks the first shown view with this text. */
	static void clickText(Activity a, String text) {
		find(a.getWindow().getDecorView(), text).performClick();
	}

	static View find(View v, String text) {
		if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString().trim()))
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (find(((ViewGroup) v).getChildAt(i), text) != null)
				return find(((ViewGroup) v).getChildAt(i), text);
		return null;
	}

	/** Clicks the list row (past the list's header) that shows the text. */
	static void clickRow(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++)
			if (texts(list.getChildAt(i)).contains(text)) {
				int pos = list.getFirstVisiblePosition() + i;
				list.performItemClick(list.getChildAt(i), pos, list.getItemIdAtPosition(pos));
				return;
			}
		throw new AssertionError("no row " + text);
	}
}
