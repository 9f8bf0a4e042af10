package com.alveren.standardwealth.a03;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.common.JsonUtil;
import com.calrato.standardwealth.vo.request.AppointmentRequest;
import com.calrato.standardwealth.vo.request.domain.AppointmentRequestParam;
import com.calrato.standardwealth.vo.response.LoginResponse;

import stubserver.Backend;

/** Area 03 test helpers: the stand-in server's state, a login as LoginAty makes it, requests as the screens send them. */
class A03 {
	static final String KEEPER = "13800000001", CUSTOMER = "13800000002";

	static Backend backend() throws Exception {
		return AppDriver.server().backend;
	}

	static Context ctx() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Logs in as LoginAty does: its login request, the answer parsed into LoginResponse and saved with
	 * the mobile and the encoded password. The stand-in users lack a keeper's own pid and a customer's
	 * custId, so the keeper's pid is its uid (the store its customers name) and a customer gets a custId.
	 */
	static JSONObject login(String mobile) throws Exception {
		JSONObject u = backend().users.get(mobile);
		if (u.getString("pid").isEmpty())
			u.put("pid", u.getString("uid"));
		u.putIfAbsent("custId", "C" + u.getString("uid"));
		AppDriver.login(mobile, u.getString("password"));
		return u;
	}

	/** A new product copied from the first one of the type, so a test changes only its own. */
	static JSONObject product(String type, String isUp) throws Exception {
		for (JSONObject p : backend().table("products"))
			if (type.equals(p.getString("product_type_sub_code")) && !"1".equals(p.getString("isOffline"))) {
				JSONObject c = JSON.parseObject(p.toJSONString(), Feature.OrderedField);
				String sid = backend().nextId();
				c.put("sid", sid);
				c.put("product_shortname", p.getString("product_shortname") + sid);
				c.put("isUp", isUp);
				backend().table("products").add(c);
				return c;
			}
		throw new AssertionError("no product of type " + type);
	}

	/** An appointment as ProductAppointmentAty posts it, for the user of the mobile. */
	static void appoint(String mobile, JSONObject product, String amount) throws Exception {
		JSONObject u = backend().users.get(mobile);
		u.putIfAbsent("custId", "C" + u.getString("uid"));
		AppointmentRequest request = new AppointmentRequest();
		request.setTerminalType("3");
		AppointmentRequestParam p = new AppointmentRequestParam();
		p.setUid(u.getString("uid"));
		p.setMobile(mobile);
		p.setPid("3".equals(u.getString("userType")) ? "" : u.getString("pid"));
		p.setCustId("3".equals(u.getString("userType")) ? u.getString("custId") : "");
		p.setSid(product.getString("sid"));
		p.setProductTimelimit("12");
		p.setProducttimelimit("12");
		p.setAmount(amount);
		p.setSigningDate(LocalDate.now().plusDays(3).toString());
		request.setRequestObject(p);
		AppDriver.call("https://wx.wealth-service.example/api/appointment", JsonUtil.getJson(request));
	}

	/** The first view under the root whose text is the given one. */
	static View text(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = text(((ViewGroup) root).getChildAt(i), text);
				if (v != null)
					return v;
			}
		return null;
	}
}
