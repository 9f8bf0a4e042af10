package com.alveren.standardwealth.a12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.a11.PolicyListTest;
import com.alveren.standardwealth.activity.BaoDanInfoAct;
import com.alveren.standardwealth.bean.ZhengDeInfo;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.wheelviews.WheelView;
import com.calrato.standardwealth.vo.response.domain.Safeguard_contentBean;

import stubserver.Backend;

/** Area 12 test helpers: logging in as LoginAty does, products opened as ShoperAty opens them, forms filled as a user fills them. */
class A12 {
	static Backend b() throws Exception {
		return AppDriver.server().backend;
	}

	static Context c() {
		return RuntimeEnvironment.application;
	}

	/** A new user of the type (1 store keeper, 3 customer), logged in: the login answer saved as LoginAty saves it. */
	static JSONObject user(String userType) throws Exception {
		String mobile = "137" + (10000000 + b().users.size());
		JSONObject u = b().user(mobile, "123456", userType, "用户" + mobile.substring(7));
		u.put("pid", "1".equals(userType) ? u.getString("uid") : b().users.get("13800000001").getString("uid"));
		AppDriver.login(mobile, "123456");
		return u;
	}

	/** The seeded product of the code. */
	static JSONObject product(String code) throws Exception {
		return b().find("products", "product_code", code);
	}

	/** A product screen started as ShoperAty starts it for the product (product_type: its keeper's list, or null). */
	static <T extends Activity> T open(Class<T> cls, JSONObject p, String productType) {
		SharedPreferencesOper.setString(c(), "product_code", p.getString("product_code"));
		SharedPreferencesOper.setString(c(), "product_source", p.getString("product_source"));
		SharedPreferencesOper.setString(c(), "productName", p.getString("productShortname"));
		SharedPreferencesOper.setString(c(), "textP_Name", p.getString("productShortname"));
		SharedPreferencesOper.setString(c(), "sid", p.getString("sid"));
		Intent in = new Intent(c(), cls);
		in.putExtra("safeguard_content", (Serializable) JSON.parseArray(p.getString("safeguard_content"), Safeguard_contentBean.class));
		in.putExtra("product_type", productType);
		return AppDriver.start(cls, in);
	}

	static String date(int yearsAgo, int daysAgo) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -yearsAgo);
		c.add(Calendar.DATE, -daysAgo);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** An 18-digit ID (Shanghai) of the birth date (yyyy-MM-dd) and sex, with its check character. */
	static String id(String birth, boolean man) {
		String s = "310101" + birth.replace("-", "") + (man ? "123" : "124");
		int[] w = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++)
			sum += (s.charAt(i) - '0') * w[i];
		return s + "10X98765432".charAt(sum % 11);
	}

	static <T extends View> T v(Activity a, int id) {
		return a.findViewById(id);
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
		AppDriver.waitFor(() -> false, 50);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		AppDriver.waitFor(() -> false, 50);
	}

	/** Picks the spinner's item shown with the text, as a tap in its list does. */
	static void pick(Spinner s, String text) {
		AppDriver.waitFor(() -> position(s, text) >= 0, 10000);
		int i = position(s, text);
		s.setSelection(i);
		AppDriver.waitFor(() -> false, 300);
	}

	static int position(Spinner s, String text) {
		for (int i = 0; s.getAdapter() != null && i < s.getAdapter().getCount(); i++)
			if (text.equals(String.valueOf(s.getAdapter().getItem(i))))
				return i;
		return -1;
	}

	/** Picks the date (yyyy-MM-dd) in the open DatePickWheelDialog and confirms it. */
	static void wheelDate(String date) {
		Dialog d = ShadowDialog.getLatestDialog();
		ViewGroup wheels = (ViewGroup) ((ViewGroup) ((ViewGroup) d.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0))
				.getChildAt(1);
		String[] ymd = date.split("-");
		((WheelView) wheels.getChildAt(0)).setCurrentItem(Integer.parseInt(ymd[0]) - 1900);
		((WheelView) wheels.getChildAt(1)).setCurrentItem(Integer.parseInt(ymd[1]) - 1);
		((WheelView) wheels.getChildAt(2)).setCurrentItem(Integer.parseInt(ymd[2]) - 1);
		ViewGroup buttons = (ViewGroup) ((ViewGroup) wheels.getParent()).getChildAt(2);
		buttons.getChildAt(1).performClick();
		AppDriver.waitFor(() -> false, 100);
	}

	static void toast(String text) {
		AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	/** Waits for an alert dialog with the message and presses its button. */
	static void dialog(String message) {
		AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& ShadowDialog.getLatestDialog().isShowing()
				&& message.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())), 10000);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(message, String.valueOf(shadowOf(d).getMessage()));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.waitFor(() -> false, 100);
	}

	/** The activity a started next (its intent), or null. */
	static Intent started(Activity a) {
		Intent[] f = new Intent[1];
		AppDriver.waitFor(() -> (f[0] = shadowOf(a).getNextStartedActivity()) != null, 10000);
		return f[0];
	}

	/** The form of the write screens: holder name, ID, e-mail, address, postcode. */
	static void holder(Activity a, String name, String id) {
		type(a, com.alveren.standardwealth.R.id.name_edit, name);
		type(a, com.alveren.standardwealth.R.id.shenfenz_edit, id);
		type(a, com.alveren.standardwealth.R.id.email_edit, "buyer@example.com");
		type(a, com.alveren.standardwealth.R.id.address_edit, "上海市黄浦区南京东路一号");
		type(a, com.alveren.standardwealth.R.id.bianma_edit, "200001");
	}

	/** The screen's own checkbox of the id: the last one, after those of an added questionnaire. */
	static View last(View v, int id) {
		View found = v.getId() == id ? v : null;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = last(((ViewGroup) v).getChildAt(i), id);
			found = f != null ? f : found;
		}
		return found;
	}

	/** Pays the order on FxbZhiFuAty/JKZhiFuAty: bank, account, the SMS code (a wrong one first); back to MainNewActivity. */
	static void pay(Activity z, JSONObject order, String account) {
		pick(v(z, R.id.choosebank), "中国工商银行");
		type(z, R.id.zhanghao_txt, account);
		click(z, R.id.xiaoyanma_btn);
		toast("发送成功！");
		((CheckBox) v(z, R.id.checkbox)).setChecked(true);
		type(z, R.id.xiaoyanma_txt, "000000");
		click(z, R.id.submit);
		toast("请输入正确的验证码");
		type(z, R.id.xiaoyanma_txt, order.getString("payCode"));
		click(z, R.id.submit);
		dialog("承保成功，请前往“账户-保单记录”查看！");
		assertTrue(started(z).getComponent().getClassName().endsWith("MainNewActivity"));
		assertEquals("4", order.getString("status"));
	}

	/** The order's policy as 我的保单 (MyBaoDanAct) opens it from its row: BaoDanInfoAct, once it shows the policy. */
	static BaoDanInfoAct policy(JSONObject order) {
		BaoDanInfoAct d = AppDriver.start(BaoDanInfoAct.class, PolicyListTest.row(PolicyListTest.open(), order));
		assertTrue(AppDriver.waitFor(() -> order.getString("policyNo").equals(((TextView) d.findViewById(R.id.txt2)).getText().toString()), 10000));
		return d;
	}

	static ZhengDeInfo info(Intent in) {
		return (ZhengDeInfo) in.getSerializableExtra("zhengDeInfo");
	}
}
