package com.alveren.standardwealth.a12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BaoXianAty;
import com.alveren.standardwealth.activity.FxbBaoXianAty;
import com.alveren.standardwealth.activity.FxbBaoXianAty2;
import com.alveren.standardwealth.activity.JkBaoXianAty;
import com.alveren.standardwealth.activity.MyBaoXianListAct;
import com.alveren.standardwealth.activity.MyBaoXiansAct;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShareUtils;

/** The product pages as ShoperAty opens them: reading, sharing, listing/unlisting, the annuity trial; the policy search. */
@RunWith(RobolectricTestRunner.class)
public class ProductPagesTest {

	@Test
	public void anyoneReadsTheTabsAttachmentsAndSharesTheLink() throws Exception {
		SharedPreferencesOper.setString(A12.c(), "userType", "");
		JSONObject p = A12.product("ENTML");
		FxbBaoXianAty s = A12.open(FxbBaoXianAty.class, p, null);
		AppDriver.waitFor(() -> AppDriver.texts(s).contains("赋兴保定期寿险"), 10000);
		assertTrue(AppDriver.texts(s).contains("身故保险金基本保额"));
		A12.click(s, R.id.text8);
		assertTrue(AppDriver.texts(s).contains("ENTML保险条款.pdf"));
		A12.click(s, R.id.shezhitv);
		String shared = ShareUtils.mController.shared.get(ShareUtils.mController.shared.size() - 1);
		assertTrue(shared, shared.endsWith("productDetial?id=" + p.getString("sid") + "&ower=&mobile_number=&product_type_sub=I5"));
		A12.click(s, R.id.btnCallFinancial);
		assertTrue(A12.started(s).getComponent().getClassName().endsWith("LoginAty"));
		JkBaoXianAty jk = A12.open(JkBaoXianAty.class, A12.product("ZDJK01"), null);
		AppDriver.waitFor(() -> AppDriver.texts(jk).contains("正德健康无忧重疾险"), 10000);
		BaoXianAty lian = A12.open(BaoXianAty.class, A12.product("LAXB01"), null);
		AppDriver.waitFor(() -> AppDriver.texts(lian).contains("利安人寿交通意外险（免费领取）"), 10000);
		A12.click(lian, R.id.tese_linear1);
		assertTrue(AppDriver.texts(lian).contains("利安人寿交通意外险（免费领取）：投保简单，保障清晰。"));
		A12.click(lian, R.id.btnCallFinancial);
		A12.toast("您还未登陆，请登陆");
	}

	@Test
	public void keeperUnlistsAndListsAndTheUnlistedPageSaysSo() throws Exception {
		A12.user("1");
		JSONObject p = A12.product("LAXB01");
		BaoXianAty s = A12.open(BaoXianAty.class, p, "已上架商品");
		AppDriver.waitFor(() -> AppDriver.texts(s).contains("下架"), 10000);
		A12.click(s, R.id.product_datailjiabun);
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		A12.toast("下架成功!");
		assertEquals("0", p.getString("isUp"));
		BaoXianAty seen = A12.open(BaoXianAty.class, p, null);
		AppDriver.waitFor(() -> AppDriver.texts(seen).contains("已下架"), 10000);
		assertTrue(!A12.v(seen, R.id.btnCallFinancial).isClickable());
		FxbBaoXianAty up = A12.open(FxbBaoXianAty.class, A12.product("PFGIFT"), "未上架商品");
		A12.click(up, R.id.product_datailjiabun);
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		A12.toast("上架成功!");
		Intent in = new Intent(A12.c(), JkBaoXianAty.class);
		in.putExtra("product_type", "未上架商品");
		in.putExtra("isShowNone", "yes");
		JkBaoXianAty none = AppDriver.start(JkBaoXianAty.class, in);
		assertEquals(View.GONE, A12.v(none, R.id.diburl).getVisibility());
	}

	@Test
	public void annuityTakesAnAmountInStepsOf100AndCarriesTheReceiveAge() throws Exception {
		A12.user("3");
		FxbBaoXianAty2 s = (FxbBaoXianAty2) AppDriver.fromHome("赋兴保养老年金");
		AppDriver.waitFor(() -> AppDriver.texts(s).contains("赋兴保养老年金"), 10000);
		A12.type(s, R.id.edit1, "1050");
		A12.toast("1000≤保额，以100递增");
		String birth = A12.date(40, 3);
		A12.click(s, R.id.zhongzhi_edit);
		A12.wheelDate(birth);
		A12.pick(A12.v(s, R.id.spinner1), "55");
		AppDriver.waitFor(() -> A12.position(A12.v(s, R.id.spinner4), "20年交") < 0 && A12.position(A12.v(s, R.id.spinner4), "10年交") > 0, 10000);
		A12.pick(A12.v(s, R.id.spinner4), "10年交");
		A12.click(s, R.id.jigourb2);
		A12.type(s, R.id.edit1, "10000");
		TextView fee = A12.v(s, R.id.feiyong);
		AppDriver.waitFor(() -> fee.length() > 0, 10000);
		assertEquals("¥ 79.20", fee.getText().toString());
		A12.click(s, R.id.btnCallFinancial);
		Intent in = A12.started(s);
		assertEquals("55 1 10000 79.20", in.getStringExtra("getYear") + " " + in.getStringExtra("planFreq") + " " + in.getStringExtra("amount") + " "
				+ in.getStringExtra("premium"));
	}

	@Test
	public void policySearchListsBySourceInPagesOfTen() throws Exception {
		JSONObject u = A12.user("3");
		for (int i = 0; i < 12; i++) {
			JSONObject o = new JSONObject(true);
			o.put("id", A12.b().nextId());
			o.put("userId", u.getString("uid"));
			o.put("productName", i < 11 ? "利安人寿交通意外险" : "赋兴保意外险");
			o.put("productSource", i < 11 ? "lianlife" : "pflife");
			o.put("productCode", "LAXB01");
			o.put("holderName", "陈六");
			o.put("status", "4");
			o.put("submitTime", A12.date(0, 0) + " 10:00:00");
			A12.b().table("policies").add(o);
		}
		MyBaoXiansAct s = AppDriver.start(MyBaoXiansAct.class, new Intent());
		A12.pick(A12.v(s, R.id.spinner1), "利安人寿");
		A12.click(s, R.id.submit);
		MyBaoXianListAct l = AppDriver.start(MyBaoXianListAct.class, A12.started(s));
		ListView lv = A12.v(l, R.id.accountlistview);
		AppDriver.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 10, 10000);
		assertEquals(10 + 2, lv.getAdapter().getCount());
		l.onLoadMore();
		AppDriver.waitFor(() -> lv.getAdapter().getCount() == 11 + 2, 10000);
		l.onLoadMore();
		A12.toast("当前是最后一页了！");
	}
}
