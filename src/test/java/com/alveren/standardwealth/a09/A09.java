package com.alveren.standardwealth.a09;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Backend;

/** Area 09 test helpers: customers with a HuaChuang account, logged in as LoginAty logs in. */
class A09 {

	private static int next = 20000000;

	static Backend backend() {
		try {
			return AppDriver.server().backend;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A new customer logged in on the device, as a freshly started app has him (no balances kept yet). */
	static JSONObject customer(String custType) {
		JSONObject u = backend().user("135" + next++, "123456", "3", "客户" + next);
		u.put("custType", custType);
		login(u.getString("mobile"), "123456");
		F.zhengLianYuE = "";
		F.JinHuiYuE = "";
		return u;
	}

	/** A customer with an open HuaChuang account (trade password 888888), its 证联 balance and cards. */
	static JSONObject account(String balance, String... cardNumbers) {
		JSONObject u = customer("1");
		JSONObject acc = new JSONObject(true);
		acc.put("uid", u.getString("uid"));
		acc.put("mobile", u.getString("mobile"));
		acc.put("customerType", "1");
		acc.put("password", "888888");
		acc.put("balance", balance);
		acc.put("hobk", "0.00");
		acc.put("zlrtVipFlag", "0");
		backend().table("hcAccounts").add(acc);
		backend().table("accounts").add(Backend.obj("uid", u.getString("uid"), "mobile", u.getString("mobile"), "resCode", "hczq",
				"resName", "华创证券", "isOpenAccount", "1", "insum", "0.00", "remainsum", balance));
		for (int i = 0; i < cardNumbers.length; i++) {
			JSONObject c = new JSONObject(true);
			c.put("uid", u.getString("uid"));
			c.put("bankName", i == 0 ? "招商银行" : "中国工商银行");
			c.put("bankNo", i == 0 ? "0308" : "0102");
			c.put("bankAccount", cardNumbers[i]);
			c.put("bankType", "2");
			c.put("mainFlag", i == 0 ? "1" : "0");
			c.put("payWay", "a");
			c.put("upperLimitOut", "50000");
			backend().table("hcCards").add(c);
		}
		return acc;
	}

	/** Nobody logged in: the login data cleared as logging out clears it. */
	static void logout() {
		SharedPreferencesOper.saveLoginDataTo(app(), new com.calrato.standardwealth.vo.response.domain.LoginResponseParam());
		F.zhengLianYuE = "";
		F.JinHuiYuE = "";
	}

	static void login(String mobile, String password) {
		AppDriver.login(mobile, password);
	}

	/** Starts a screen as the host starts a declared activity, with extras as name/value pairs. */
	static <T extends Activity> T open(Class<T> cls, String... extras) {
		Intent in = new Intent(app(), cls);
		for (int i = 0; i < extras.length; i += 2)
			in.putExtra(extras[i], extras[i + 1]);
		return AppDriver.start(cls, in);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Waits for the toast with this text. */
	static boolean toast(String text) {
		return AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
	}

	static boolean shows(Activity a, String text) {
		return AppDriver.waitFor(() -> AppDriver.texts(a).contains(text), 10000);
	}

	/** The texts of a radio group's buttons. */
	static List<String> radios(Activity a, int group) {
		List<String> out = new ArrayList<String>();
		RadioGroup g = (RadioGroup) a.findViewById(group);
		for (int i = 0; i < g.getChildCount(); i++)
			out.add(((RadioButton) g.getChildAt(i)).getText().toString());
		return out;
	}

	static void click(Activity a, int id) {
		View v = a.findViewById(id);
		v.performClick();
	}

	static String next(Activity a) {
		Intent in = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
		return in == null ? null : in.getComponent().getShortClassName().replaceFirst(".*\\.", "");
	}

	/** A HuaChuang product of the given type with its price, shares left and subscription end. */
	static JSONObject product(String type, String name, String price, String leave, java.time.LocalDate end) {
		JSONObject p = new JSONObject(true);
		p.putAll(com.alibaba.fastjson.JSON.parseObject(backend().find("products", "product_source", "hczq").toJSONString()));
		String sid = backend().nextId();
		p.put("sid", sid);
		p.put("productId", sid);
		p.put("product_code", "HC" + sid);
		p.put("product_type_sub_code", type);
		p.put("product_name", name);
		p.put("product_shortname", name);
		p.put("productName", name);
		p.put("amount", price);
		p.put("product_startbuy", price);
		p.put("leaveAmount", leave);
		p.put("endDate", end.toString());
		p.put("productDetails", name + "的产品详情");
		p.put("attachment", com.alibaba.fastjson.JSON.parseArray("[{attachname:'" + name + "认购协议.pdf',attachpath:'http://wealth.example/files/HC" + sid + ".pdf'}]"));
		backend().table("products").add(p);
		return p;
	}

	/** The customer's purchase, sent to productBuy as SiMuQuanSubmitAct sends it (payType 0 from the balance). */
	static String buy(JSONObject acc, JSONObject product, String amount) {
		JSONObject o = new JSONObject();
		o.put("userId", acc.getString("uid"));
		o.put("productId", product.getString("sid"));
		o.put("payType", "0");
		o.put("bankBalance", amount);
		o.put("password", acc.getString("password"));
		JSONObject req = new JSONObject();
		req.put("terminalType", "3");
		req.put("requestObject", o);
		final String[] got = new String[1];
		new HttpRequestAsynTask(app()) {
			protected void doPostExecute(String result) {
				got[0] = result;
			}
		}.execute("https://app-server.example/api/productBuy", req.toJSONString());
		assertTrue(AppDriver.waitFor(() -> got[0] != null, 10000));
		return got[0];
	}

	/** The texts of each row of a list, header and footer left out. */
	static List<String> rows(android.widget.ListView l) {
		List<String> out = new ArrayList<String>();
		android.widget.ListAdapter ad = l.getAdapter();
		if (ad instanceof android.widget.HeaderViewListAdapter)
			ad = ((android.widget.HeaderViewListAdapter) ad).getWrappedAdapter();
		for (int i = 0; ad != null && i < ad.getCount(); i++) {
			List<String> t = new ArrayList<String>();
			collect(ad.getView(i, null, l), t);
			out.add(String.join(" ", t));
		}
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v instanceof android.widget.TextView)
			out.add(((android.widget.TextView) v).getText().toString());
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
				collect(((android.view.ViewGroup) v).getChildAt(i), out);
	}
}
