package com.alveren.standardwealth.a11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BaoDanInfoAct;
import com.alveren.standardwealth.activity.HengDaInfoAty;
import com.alveren.standardwealth.activity.HengdaHeDuiAty;
import com.alveren.standardwealth.activity.HengdaWriteAty;
import com.alveren.standardwealth.activity.HengdaZhiFuAty;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.ZX_ZhengDeInfoAty;
import com.alveren.standardwealth.activity.ZX_ZhengDeWrite;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The free short-term insurance (ZX_ZhengDeInfoAty, PopWindowUtils, ZX_ZhengDeWrite) and buying a Hengda insurance. */
@RunWith(RobolectricTestRunner.class)
public class GiftAndHengdaTest {

	static ZX_ZhengDeInfoAty gift() throws Exception {
		JSONObject p = A11.product("zdlife", "3");
		A11.choose(p);
		return A11.open(ZX_ZhengDeInfoAty.class, A11.intent(ZX_ZhengDeInfoAty.class, "source", "zdlife", "insu_type", "3"),
				a -> A11.text(a, R.id.hexin_title).equals(p.getString("productName")));
	}

	/** 领取 offers the gifts; the chosen one is claimed with the SMS code; a second 领取 is refused; 我的保单 shows the policy. */
	@Test
	public void claimsTheGiftOnce() throws Exception {
		JSONObject u = A11.login(A11.customer(A11.keeper()));
		ZX_ZhengDeInfoAty a = A11.fromHome(ZX_ZhengDeInfoAty.class, A11.product("zdlife", "3"));
		A11.click(a, R.id.btnCallFinancial);
		assertTrue(AppDriver.waitFor(() -> A11.shadowApp().getLatestPopupWindow() != null
				&& A11.shadowApp().getLatestPopupWindow().isShowing(), 10000));
		ViewGroup codes = (ViewGroup) A11.shadowApp().getLatestPopupWindow().getContentView();
		assertEquals("403", ((TextView) codes.getChildAt(1)).getText().toString());
		codes.getChildAt(1).performClick();
		Intent in = A11.startedOf(a, ZX_ZhengDeWrite.class);
		assertEquals(List.of("403", "403", "zdlife", "1年"), List.of(in.getStringExtra("productCode"), in.getStringExtra("skuCode"),
				in.getStringExtra("source"), in.getStringExtra("insPeriod")));

		ZX_ZhengDeWrite w = A11.open(ZX_ZhengDeWrite.class, in, x -> true);
		A11.type(w, R.id.name_edit, "李四");
		A11.type(w, R.id.shenfenz_edit, A11.ID);
		A11.type(w, R.id.email_edit, "ls@example.com");
		A11.type(w, R.id.phone_edit, "13912345679");
		A11.click(w, R.id.sendyanzhengma);
		assertTrue(A11.toast("短信已成功发送，请注意查收"));
		String code = A11.backend().smsCodes.get("13912345679");
		A11.type(w, R.id.yanzhengma_edit, "000000".equals(code) ? "111111" : "000000");
		((CheckBox) w.findViewById(R.id.checkbox)).setChecked(true);
		A11.click(w, R.id.submit);
		assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
		A11.type(w, R.id.phone_edit, "13912345670"); // the right code, but not the number it was sent to
		A11.type(w, R.id.yanzhengma_edit, code);
		ShadowToast.reset();
		A11.click(w, R.id.submit);
		assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
		A11.type(w, R.id.phone_edit, "13912345679");
		A11.click(w, R.id.submit);
		A11.startedOf(w, MainNewActivity.class);
		assertEquals("您本次保单领取成功！", ShadowToast.getTextOfLatestToast());
		JSONObject policy = A11.backend().find("policies", "userId", u.getString("uid"));
		assertEquals(List.of(u.getString("uid"), "403", "4", "3"), List.of(policy.getString("userId"), policy.getString("productCode"),
				policy.getString("status"), policy.getString("productType")));

		a = A11.fromHome(ZX_ZhengDeInfoAty.class, A11.product("zdlife", "3"));
		A11.click(a, R.id.btnCallFinancial);
		assertTrue(A11.toast("您已经领取过了"));
		assertNull(A11.started(a));

		// 我的保单: the gift opens BaoDanInfoAct with the holder's card type and sex as the form had them
		BaoDanInfoAct d = A11.open(BaoDanInfoAct.class, PolicyListTest.row(PolicyListTest.open(), policy),
				x -> A11.text(x, R.id.txt2).equals(policy.getString("policyNo")));
		assertEquals(List.of("李四", "身份证", A11.ID, "男"), List.of(A11.text(d, R.id.txt4), A11.text(d, R.id.txt6), A11.text(d, R.id.txt7), A11.text(d, R.id.txt9)));
	}

	/** Nobody logged in is sent to LoginAty from the gift's and Hengda's pages. */
	@Test
	public void loginFirst() throws Exception {
		SharedPreferencesOper.setString(A11.app(), "userType", "");
		ZX_ZhengDeInfoAty a = gift();
		A11.click(a, R.id.btnCallFinancial);
		A11.startedOf(a, LoginAty.class);
		HengDaInfoAty h = hengda();
		A11.click(h, R.id.btnCallFinancial);
		A11.startedOf(h, LoginAty.class);
	}

	/** The last CheckBox of this id in the view tree. */
	static CheckBox statement(View v) {
		CheckBox last = v.getId() == R.id.checkbox ? (CheckBox) v : null;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				CheckBox c = statement(((ViewGroup) v).getChildAt(i));
				last = c != null ? c : last;
			}
		return last;
	}

	static HengDaInfoAty hengda() throws Exception {
		JSONObject p = A11.product("evergrandelife", "1");
		A11.choose(p);
		return A11.open(HengDaInfoAty.class, A11.intent(HengDaInfoAty.class), a -> A11.text(a, R.id.hexin_title).equals(p.getString("productName")));
	}

	/** At most 199 shares; the holder as in ZhengDeWrite; the health answers and the statement lead to the order and HengdaZhiFuAty. */
	@Test
	public void buysHengda() throws Exception {
		JSONObject u = A11.login(A11.customer(A11.keeper()));
		HengDaInfoAty a = A11.fromHome(HengDaInfoAty.class, A11.product("evergrandelife", "1"));
		assertTrue(AppDriver.texts(a).containsAll(List.of("500 元／份", "单次低于20万，支持多次购买", "恒大人寿", "10年")));
		A11.type(a, R.id.edit, "250");
		assertEquals("最多购买199份", ShadowToast.getTextOfLatestToast());
		assertEquals("199", A11.text(a, R.id.edit));
		A11.type(a, R.id.edit, "2");
		A11.click(a, R.id.btnCallFinancial);
		Intent in = A11.startedOf(a, HengdaWriteAty.class);
		assertEquals("1000.00 元", in.getStringExtra("buymoney"));
		HengdaWriteAty w = A11.open(HengdaWriteAty.class, in, x -> ((Spinner) x.findViewById(R.id.choosecity)).getCount() > 0);
		ZhengDeBuyTest.holder(w, A11.ID_YOUNG);
		A11.click(w, R.id.submit);
		assertEquals("对不起，投保年龄不符合标准", ShadowToast.getTextOfLatestToast());
		ZhengDeBuyTest.holder(w, A11.ID);
		A11.click(w, R.id.submit);

		HengdaHeDuiAty h = A11.open(HengdaHeDuiAty.class, A11.startedOf(w, HengdaHeDuiAty.class), x -> true);
		assertTrue(AppDriver.texts(h).containsAll(List.of("保险名称：" + A11.product("evergrandelife", "1").getString("productName"),
				"保险期间：10年", "交费方式：趸缴", "交费年限：一次交清", "保障金额：1000.00 元")));
		A11.click(h, R.id.submit);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(A11.shadowMessage(d).startsWith("您不满足投保条件！"));
		d.dismiss();
		for (int id : new int[] { R.id.radio1, R.id.radio2, R.id.radio3 })
			h.findViewById(id).performClick();
		A11.click(h, R.id.submit);
		assertEquals("请同意以上告知和声明", ShadowToast.getTextOfLatestToast());
		// the statement's box follows the health block's own box, which has the same id
		statement(h.getWindow().getDecorView()).setChecked(true);
		A11.click(h, R.id.submit);
		Intent pay = A11.startedOf(h, HengdaZhiFuAty.class);
		JSONObject order = A11.backend().find("policies", "orderId", pay.getStringExtra("orderId"));
		assertEquals(List.of(u.getString("uid"), "evergrandelife", "2", "1000.00", "1"), List.of(order.getString("userId"),
				order.getString("productSource"), order.getString("applyNum"), order.getString("totalPremium"), order.getString("status")));
		assertEquals(order.getString("proposalNo"), pay.getStringExtra("proposalNo"));
	}
}
