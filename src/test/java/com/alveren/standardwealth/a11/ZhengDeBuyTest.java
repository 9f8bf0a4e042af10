package com.alveren.standardwealth.a11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.activity.ZhengDeHeDui;
import com.alveren.standardwealth.activity.ZhengDeInfoAty;
import com.alveren.standardwealth.activity.ZhengDeWrite;
import com.alveren.standardwealth.activity.ZhengDeZhiFu;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A ZhengDe product's page and its purchase: ZhengDeInfoAty, ZhengDeWrite, ZhengDeHeDui, ZhengDeZhiFu. */
@RunWith(RobolectricTestRunner.class)
public class ZhengDeBuyTest {

	static ZhengDeInfoAty page(JSONObject p) {
		A11.choose(p);
		return A11.open(ZhengDeInfoAty.class, A11.intent(ZhengDeInfoAty.class),
				a -> A11.text(a, R.id.hexin_title).equals(p.getString("productName")));
	}

	/** The page shows the product, its price rule, sections and attachments, saves the pay way, and reloads on return. */
	@Test
	public void showsTheProductAndReloadsOnReturn() throws Exception {
		JSONObject p = A11.product("zdlife", "1");
		A11.choose(p);
		ActivityController<ZhengDeInfoAty> c = Robolectric.buildActivity(ZhengDeInfoAty.class, A11.intent(ZhengDeInfoAty.class)).setup();
		ZhengDeInfoAty a = c.get();
		assertTrue(AppDriver.waitFor(() -> A11.text(a, R.id.hexin_title).equals(p.getString("productName")), 10000));
		List<String> t = AppDriver.texts(a);
		assertTrue(t.toString(), t.containsAll(List.of("1000 元", "每份1000 元,最多买1000份", "正德人寿", "趸缴", "5年", "年金险",
				"最低保证年化结算利率2.5%", p.getString("productName") + "的产品特色")));
		A11.click(a, R.id.linear6);
		assertTrue(AppDriver.texts(a).contains(p.getString("productName") + "条款.pdf"));
		assertEquals("趸缴", SharedPreferencesOper.getString(A11.app(), "payWay"));

		p.put("issuer", "正德人寿保险股份有限公司");
		c.pause().resume();
		assertTrue(AppDriver.waitFor(() -> A11.text(a, R.id.bankRatetv).equals("正德人寿保险股份有限公司"), 10000));
		p.put("issuer", "正德人寿");
	}

	/** An unlisted product can't be bought; nobody logged in is sent to LoginAty; 1500 shares become 1000. */
	@Test
	public void unlistedProductLoginAndShareLimit() throws Exception {
		JSONObject p = A11.product("zdlife", "1");
		p.put("isUp", "0");
		ZhengDeInfoAty a = page(p);
		p.put("isUp", "1");
		Button buy = (Button) a.findViewById(R.id.btnCallFinancial);
		assertEquals("已下架", buy.getText().toString());
		assertFalse(buy.isClickable());

		SharedPreferencesOper.setString(A11.app(), "userType", "");
		a = page(p);
		A11.type(a, R.id.edit, "1500");
		assertEquals("1000", A11.text(a, R.id.edit));
		A11.click(a, R.id.btnCallFinancial);
		A11.startedOf(a, LoginAty.class);
	}

	/** ZhengDeWrite as ZhengDeInfoAty, reached from the home tab, opens it for 3 shares, with provinces and cities loaded;
	 *  as the page opens, a finger on + makes the count 2 and one on - brings it back to 1; with the count cleared, + makes it 1. */
	static ZhengDeWrite write(JSONObject p) throws Exception {
		ZhengDeInfoAty a = A11.fromHome(ZhengDeInfoAty.class, p);
		View page = a.findViewById(R.id.scrollview), jia = a.findViewById(R.id.jia), jian = a.findViewById(R.id.jian);
		AppDriver.dragTo(page, jian);
		AppDriver.touch(jia);
		assertEquals("2", A11.text(a, R.id.edit));
		AppDriver.touch(jian);
		assertEquals("1", A11.text(a, R.id.edit));
		A11.type(a, R.id.edit, "");
		AppDriver.touch(jia);
		assertEquals("1", A11.text(a, R.id.edit));
		A11.type(a, R.id.edit, "3");
		A11.click(a, R.id.btnCallFinancial);
		Intent in = A11.startedOf(a, ZhengDeWrite.class);
		assertEquals("3000.0 元", in.getStringExtra("buymoney"));
		return A11.open(ZhengDeWrite.class, in, w -> ((Spinner) w.findViewById(R.id.choosecity)).getCount() > 0);
	}

	static void holder(android.app.Activity w, String id) {
		A11.type(w, R.id.name_edit, "张三");
		A11.type(w, R.id.shenfenz_edit, id);
		A11.type(w, R.id.phone_edit, "13912345678");
		A11.type(w, R.id.email_edit, "zs@example.com");
		A11.type(w, R.id.address_edit, "南山区科技园一路");
		A11.type(w, R.id.bianma_edit, "518000");
	}

	/** 3 shares: holder, order, bank, SMS code and payment; the server then holds the paid policy. */
	@Test
	public void buysThreeShares() throws Exception {
		JSONObject u = A11.login(A11.customer(A11.keeper()));
		JSONObject p = A11.product("zdlife", "1");
		ZhengDeWrite w = write(p);
		assertEquals("北京市", ((Spinner) w.findViewById(R.id.chooseprovice)).getSelectedItem());
		holder(w, A11.ID);
		assertEquals("1990-03-07", A11.text(w, R.id.birthday_edit));
		A11.click(w, R.id.submit);
		ZhengDeHeDui h = A11.open(ZhengDeHeDui.class, A11.startedOf(w, ZhengDeHeDui.class), x -> true);
		assertTrue(AppDriver.texts(h).containsAll(List.of("张三", "男", A11.ID, "3000.0 元")));
		A11.click(h, R.id.submit);
		assertEquals("请同意以上告知和声明", ShadowToast.getTextOfLatestToast());
		((CheckBox) h.findViewById(R.id.checkbox)).setChecked(true);
		A11.click(h, R.id.submit);
		Intent in = A11.startedOf(h, ZhengDeZhiFu.class);
		JSONObject order = A11.backend().find("policies", "orderId", in.getStringExtra("orderId"));
		assertEquals(List.of(u.getString("uid"), "1", "3", "3000.00", "11", "1101", "北京市北京市南山区科技园一路"), List.of(order.getString("userId"),
				order.getString("status"), order.getString("applyNum"), order.getString("totalPremium"),
				order.getString("holderResidentProvince"), order.getString("holderResidentCity"),
				((com.alveren.standardwealth.bean.ZhengDeInfo) in.getSerializableExtra("zhengDeInfo")).getAddress()));

		ZhengDeZhiFu z = A11.open(ZhengDeZhiFu.class, in, x -> true);
		((Spinner) z.findViewById(R.id.choosebank)).setSelection(2);
		AppDriver.waitFor(() -> false, 0);
		A11.type(z, R.id.zhanghao_txt, "6222020200001234567");
		A11.click(z, R.id.xiaoyanma_btn);
		assertTrue(A11.toast("验证码发送成功,请注意查收！"));
		A11.type(z, R.id.xiaoyanma_txt, "000000".equals(order.getString("payCode")) ? "111111" : "000000");
		A11.click(z, R.id.submit);
		assertEquals("验证码不正确，请核对", ShadowToast.getTextOfLatestToast());
		A11.type(z, R.id.xiaoyanma_txt, order.getString("payCode"));
		((CheckBox) z.findViewById(R.id.checkbox)).setChecked(true);
		A11.click(z, R.id.submit);
		A11.startedOf(z, MainNewActivity.class);
		assertEquals(List.of("4", "0102", "6222020200001234567"), List.of(order.getString("status"), order.getString("bankCode"),
				order.getString("cardCode")));
	}

	/** A letter among the ID's region digits is refused with a message; a Beijing holder (region 11…) is taken. */
	@Test
	public void refusesALetterInTheIdAndTakesABeijingHolder() throws Exception {
		A11.login(A11.customer(A11.keeper()));
		ZhengDeWrite w = write(A11.product("zdlife", "1"));
		holder(w, "4403A1199003071230");
		A11.click(w, R.id.submit);
		assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
		holder(w, "110101199003071233");
		A11.click(w, R.id.submit);
		A11.startedOf(w, ZhengDeHeDui.class);
	}

	/** The holder must be 18 to 65; the notice links open their pages; a refused payment says why. */
	@Test
	public void ageNoticesAndRefusedPayment() throws Exception {
		A11.login(A11.customer(A11.keeper()));
		ZhengDeWrite w = write(A11.product("zdlife", "1"));
		holder(w, A11.ID_YOUNG);
		A11.click(w, R.id.submit);
		assertEquals("对不起，投保年龄不符合标准", ShadowToast.getTextOfLatestToast());
		holder(w, A11.ID);
		A11.click(w, R.id.submit);
		ZhengDeHeDui h = A11.open(ZhengDeHeDui.class, A11.startedOf(w, ZhengDeHeDui.class), x -> true);
		A11.click(h, R.id.jkggtv);
		assertEquals("http://service.example/zdlifeHealth?source=zdlife", A11.startedOf(h, WebViewAty.class).getStringExtra("url"));
		A11.click(h, R.id.zysmtv);
		assertEquals("http://service.example/announce?source=zdlife&productCode=ZD101",
				A11.startedOf(h, WebViewAty.class).getStringExtra("url"));

		((CheckBox) h.findViewById(R.id.checkbox)).setChecked(true);
		A11.click(h, R.id.submit);
		Intent in = A11.startedOf(h, ZhengDeZhiFu.class);
		ZhengDeZhiFu z = A11.open(ZhengDeZhiFu.class, in, x -> true);
		A11.type(z, R.id.zhanghao_txt, "6222020200001234567");
		A11.click(z, R.id.xiaoyanma_btn);
		assertTrue(A11.toast("验证码发送成功,请注意查收！"));
		JSONObject order = A11.backend().find("policies", "orderId", in.getStringExtra("orderId"));
		A11.type(z, R.id.xiaoyanma_txt, order.getString("payCode"));
		((CheckBox) z.findViewById(R.id.checkbox)).setChecked(true);
		order.put("status", "2");
		A11.click(z, R.id.submit);
		assertTrue(A11.toast("购买失败！订单当前不能支付"));
	}
}
