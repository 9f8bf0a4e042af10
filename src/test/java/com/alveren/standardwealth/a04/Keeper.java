package com.alveren.standardwealth.a04;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.TypeBeanlists;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.http.HttpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The seeded store keeper logged in as LoginAty does it (the server's login answer saved with
 * saveLoginDataTo, plus "mobile"/"passwordS"), and what he does on the area's screens.
 */
public class Keeper {

	static StubServer login() throws Exception {
		StubServer s = AppDriver.server();
		AppDriver.login("13800000001", "123456");
		return s;
	}

	/** Applies for a product through the area's endpoint (operateType 0), as the add forms send it. */
	static void apply(String route, String state, String... fields) {
		JSONObject product = new JSONObject();
		product.put("applyPid", SharedPreferencesOper.getString(RuntimeEnvironment.getApplication(), "pid"));
		product.put("investOperation".equals(route) ? "productInvestmentstate" : "productState", state);
		for (int i = 0; i < fields.length; i += 2)
			product.put(fields[i], fields[i + 1]);
		JSONObject req = new JSONObject();
		req.put("operateType", "0");
		req.put("requestObject", new JSONObject());
		req.getJSONObject("requestObject").put("product", product);
		String answer = HttpUtil.doWrapedHttp(RuntimeEnvironment.getApplication(), "http://app.example/api/" + route,
				req.toJSONString());
		if (!"1".equals(JSONObject.parseObject(answer).getString("resultCode")))
			throw new IllegalStateException(answer);
	}

	static void invest(String name, String state) {
		apply("investOperation", state, "productName", name, "productShortname", name, "issuer", "中信信托",
				"productTimelimit", "12", "productPromotionstartdate", "2024-3-5", "productScale", "5000000",
				"productStartbuy", "1000000", "productIntroduction", "稳健", "productReview", "推荐",
				"productInvestmenttype", "I1", "moneyType", "CNY", "productInvest", "2", "productReceiptstype", "1",
				"productReceiptallocationtype", "2");
	}

	static void insurance(String name, String state) {
		apply("insuranceOperation", state, "productName", name, "productShortname", name, "issuer", "平安人寿",
				"insurancePurpose", "养老", "insurancePeriod", "240", "payWay", "年缴", "suitableCroud", "中年",
				"productFeature", "保额高", "insuredLiability", "身故保障", "productReview", "推荐", "productInsuType", "2",
				"productCommissionfunction", "1", "recomfirst", "2", "recomsecond", "3");
	}

	static void other(String name, String state) {
		apply("otherOperation", state, "productName", name, "productShortname", name, "salesOrg", "艺术馆",
				"productOtherType", "艺术品", "productPrice", "88", "productIntroduction", "收藏", "productFeature", "稀有",
				"productReview", "推荐", "remark", "限量", "productCommissionfunction", "2");
	}

	/** The back office approves the product (state 3), after which the keeper may no longer change it. */
	static void approve(StubServer s, String name) {
		JSONObject p = s.backend.find("products", "productName", name);
		String state = p.containsKey("productInvestmentstate") ? "productInvestmentstate" : "productState";
		p.put(state, "3");
		p.put(state + "Desc", "审核通过");
	}

	static <T extends Activity> ActivityController<T> show(Class<T> cls) {
		return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup();
	}

	/** The list row that shows the product's name, or null. */
	static View row(Activity a, String name) {
		ListView lv = (ListView) a.findViewById(R.id.list_financing_manage);
		for (int i = 0; i < lv.getChildCount(); i++) {
			TextView t = (TextView) lv.getChildAt(i).findViewById(R.id.txt1);
			if (t != null && name.equals(t.getText().toString()))
				return lv.getChildAt(i);
		}
		return null;
	}

	static boolean shows(Activity a, String name) {
		return AppDriver.waitFor(() -> row(a, name) != null, 10000);
	}

	static void tick(Activity a, String name) {
		AppDriver.touch(row(a, name).findViewById(R.id.checkbox));
	}

	/** A finger on the row's name: the page the list opens. */
	static Activity open(Activity a, String name) throws Exception {
		AppDriver.touch(row(a, name).findViewById(R.id.txt1));
		return AppDriver.next(a, 5000);
	}

	/** The list's "+" and then one of its menu's rows: txt1 新增, txt2 修改, txt3 删除. */
	static void menu(Activity a, int item) {
		ShadowToast.reset();
		a.findViewById(R.id.shezhitv).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** The menu row on the list held by c; the screen it opens is shown and the list stopped meanwhile. */
	static Activity go(ActivityController<?> c, int item) throws Exception {
		menu(c.get(), item);
		Activity next = AppDriver.next(c.get(), 5000);
		c.pause().stop();
		return next;
	}

	/** Back on the list from a screen that closed. */
	static void back(ActivityController<?> c, Activity closed) {
		assertTrue(closed.isFinishing());
		c.restart().resume();
	}

	static void click(Activity a, int id) {
		ShadowToast.reset();
		a.findViewById(id).performClick();
	}

	static boolean toast(String text) {
		return AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Waits for the spinner's code list, then picks the entry at the position ("请选择" is 0). */
	static void pick(Activity a, int id, int position) {
		Spinner s = (Spinner) a.findViewById(id);
		AppDriver.waitFor(() -> s.getAdapter() != null, 10000);
		s.setSelection(position);
	}

	static String code(Activity a, int id) {
		return ((TypeBeanlists) ((Spinner) a.findViewById(id)).getSelectedItem()).getCodeId();
	}
}
