package com.alveren.standardwealth.a03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.ProductListForRateActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.ProductDetailedActivity;
import com.alveren.standardwealth.activity.ProductShortDetailAty;
import com.alveren.standardwealth.activity.ShoperAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;

/** The store keeper's product lists (ShoperAty as ProductManageAty opens them), listing and delisting, award ratios. */
@RunWith(RobolectricTestRunner.class)
public class ShoperTest {

	/** ShoperAty as ProductManageAty opens it, sorted by rate, highest first (the rate head tapped once). */
	static ShoperAty shoper(String title, String upstore, String underline, String first) throws Exception {
		Intent i = new Intent().putExtra("title", title).putExtra("upstore", upstore).putExtra("isUnderLineProduct", underline);
		ShoperAty a = AppDriver.start(ShoperAty.class, i);
		AppDriver.waitFor(() -> AppDriver.texts(a).contains("全部") && AppDriver.texts(a).stream().anyMatch(t -> t.startsWith("起购金额:")), 5000);
		a.findViewById(R.id.lineProduct_rb1).performClick();
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(a).contains(first), 5000));
		return a;
	}

	/** A new product whose rate is above every other, so the rate sort puts it first. */
	static JSONObject top(String type, String isUp) throws Exception {
		double max = 0;
		for (JSONObject q : A03.backend().table("products"))
			max = Math.max(max, q.getDoubleValue("max_customers_revenuesrate")); // 0 when missing (other areas' records) or empty
		JSONObject p = A03.product(type, isUp);
		p.put("max_customers_revenuesrate", String.valueOf((int) max + 1));
		return p;
	}

	private static void confirm(Activity a, String toast) {
		a.findViewById(R.id.txt_right).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppDriver.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 5000));
	}

	/** The list's row for the product name, as its adapter makes it, and its position. */
	static View row(Activity a, String name) {
		ListView list = a.findViewById(R.id.listProduct);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) instanceof java.util.Map && name.equals(((java.util.Map<?, ?>) list.getAdapter().getItem(i)).get("textP_Name"))) {
				View v = list.getAdapter().getView(i, null, list);
				v.setTag(R.id.listProduct, i);
				return v;
			}
		throw new AssertionError(name + " not listed");
	}

	/** The list's row on the screen that shows the name. */
	private static View shown(ListView list, String name) {
		View[] row = new View[1];
		assertTrue(name + " not on the screen", AppDriver.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			for (int i = 0; i < list.getChildCount(); i++) {
				TextView t = list.getChildAt(i).findViewById(R.id.textP_Name);
				if (t != null && name.equals(t.getText().toString()))
					row[0] = list.getChildAt(i);
			}
			return row[0] != null;
		}, 5000));
		return row[0];
	}

	@Test
	public void keeperDelistsTickedProductsAndListsOneAgain() throws Exception {
		A03.login(A03.KEEPER);
		JSONObject p1 = top("I0", "1"), p2 = top("I0", "1");
		ShoperAty a = shoper("已上架商品", "", null, p2.getString("product_shortname"));
		assertTrue(AppDriver.texts(a).containsAll(java.util.Arrays.asList("投资期限:12个月", "起购金额:100万")));
		row(a, p1.getString("product_shortname")).findViewById(R.id.checkbox).performClick();
		row(a, p2.getString("product_shortname")).findViewById(R.id.checkbox).performClick();
		confirm(a, "下架成功!");
		assertEquals("0", p1.getString("isUp"));
		assertEquals("0", p2.getString("isUp"));
		assertTrue(AppDriver.waitFor(() -> !AppDriver.texts(a).contains(p1.getString("product_shortname")), 5000));
		ShoperAty down = shoper("未上架商品", "0", null, p2.getString("product_shortname"));
		row(down, p2.getString("product_shortname")).findViewById(R.id.checkbox).performClick();
		confirm(down, "上架成功!");
		assertEquals("1", p2.getString("isUp"));
		assertEquals("0", p1.getString("isUp"));
		assertFalse("sent over plain http", A03.backend().cleartext.contains("/api/productList") || A03.backend().cleartext.contains("/api/productUpOrDown"));
	}

	@Test
	public void categoryPagingAndOfflineList() throws Exception {
		A03.login(A03.KEEPER);
		ShoperAty a = shoper("已上架商品", "", null, "全部");
		A03.text(a.findViewById(R.id.horziview_new_sc), "保险").performClick();
		AppDriver.waitFor(() -> AppDriver.texts(a).contains("安康重疾险"), 5000);
		assertFalse(AppDriver.texts(a).contains("鑫盛1号集合信托"));
		a.onLoadMore();
		assertEquals("当前是最后一页了！", ShadowToast.getTextOfLatestToast());
		ShoperAty off = shoper("下线产品", null, "yes", "已下线信托");
		assertEquals(View.GONE, off.findViewById(R.id.txt_right).getVisibility());
	}

	@Test
	public void rowShowsItsHighestAwardRatioAndTheRatioList() throws Exception {
		A03.login(A03.KEEPER);
		SharedPreferencesOper.setString(A03.ctx(), "openbrowse", "0");
		JSONObject p = top("I0", "1");
		ShoperAty a = shoper("已上架商品", "", null, p.getString("product_shortname"));
		View ratio = row(a, p.getString("product_shortname")).findViewById(R.id.text7);
		assertEquals("3.50%", ((android.widget.TextView) ratio).getText().toString().trim());
		ratio.performClick();
		Activity r = AppDriver.next(a, 2000);
		assertTrue(r instanceof ProductListForRateActivity);
		assertTrue(AppDriver.texts(r).containsAll(java.util.Arrays.asList("最高奖励比例", "100≤x<300", "12个月", "2.00%", "3.50%")));
	}

	@Test
	public void rowOpensTheSummaryAndItsDetailByType() throws Exception {
		A03.login(A03.KEEPER);
		JSONObject p = top("I0", "1");
		ShoperAty a = shoper("已上架商品", "", null, p.getString("product_shortname"));
		AppDriver.touch(shown(a.findViewById(R.id.listProduct), p.getString("product_shortname")).findViewById(R.id.textP_Name));
		Activity s = AppDriver.next(a, 2000);
		assertTrue(s instanceof ProductShortDetailAty);
		assertTrue(AppDriver.texts(s).containsAll(java.util.Arrays.asList(p.getString("product_shortname"), "8.0%~" + p.getString("max_customers_revenuesrate") + "%", "100万", "12个月", "信托", "风险中", "王经理", "2.00%")));
		s.findViewById(R.id.btn_prductinfo).performClick();
		Activity d = AppDriver.next(s, 2000);
		assertTrue(d instanceof ProductDetailedActivity);
		assertTrue(s.isFinishing());

		// the products other areas seed (HeXin, WuTong, bzzq, ZhengDe, Hengda, Fxb, JK, Lian): their rows with the term, the summary, the page
		String[][] seeded = { { "互联网金融", "合信月月盈1号", "投资期限:12个月", "HexinAty" }, { "互联网金融", "梧桐月享1号", "投资期限:90天", "WutongAty" },
				{ "互联网金融", "标准月月盈1号", "投资期限:12个月", "BiaoCaiInfoAty" }, { "保险", "正德稳盈年金保险", "保险期限:5年", "ZhengDeInfoAty" },
				{ "保险", "正德综合意外险(赠送)", "保险期限:1年", "ZX_ZhengDeInfoAty" }, { "保险", "恒大恒久健康两全保险", "保险期限:10年", "HengDaInfoAty" },
				{ "保险", "赋兴保定期寿险", "起购金额:0元", "FxbBaoXianAty" }, { "保险", "赋兴保意外险（赠险）", "起购金额:0元", "FxbBaoXianAty" },
				{ "保险", "赋兴保养老年金", "起购金额:0元", "FxbBaoXianAty2" }, { "保险", "正德健康无忧重疾险", "起购金额:0元", "JkBaoXianAty" },
				{ "保险", "利安人寿交通意外险（免费领取）", "起购金额:0元", "BaoXianAty" } };
		for (String[] t : seeded) {
			A03.text(a.findViewById(R.id.horziview_new_sc), t[0]).performClick();
			ListView list = a.findViewById(R.id.listProduct);
			assertTrue(t[1], AppDriver.waitFor(() -> AppDriver.rows(list).stream().anyMatch(x -> x.contains(t[1]) && x.contains(t[2])), 5000));
			View row = row(a, t[1]);
			list.performItemClick(row, (Integer) row.getTag(R.id.listProduct), 0);
			Activity sum = AppDriver.next(a, 2000);
			assertTrue(AppDriver.texts(sum).contains(t[1]));
			sum.findViewById(R.id.btn_prductinfo).performClick();
			assertEquals(t[1], "com.alveren.standardwealth.activity." + t[3], shadowOf(sum).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
