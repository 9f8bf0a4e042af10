package com.alveren.standardwealth.a03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.OtherAppointmentAty;
import com.alveren.standardwealth.activity.OtherAty;
import com.alveren.standardwealth.activity.OtherBaoxianAppointmentAty;
import com.alveren.standardwealth.activity.OtherBaoxianAty;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.activity.ZoomImageViewAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShareUtils;

/** Other-investment and insurance details, reached from a product row's summary or the home tab, and appointing or buying them. */
@RunWith(RobolectricTestRunner.class)
public class OtherTest {

	/** Product list (category tapped) → the product's row → its summary → 查看详情. */
	private static Activity open(String category, JSONObject p) throws Exception {
		SharedPreferencesOper.setString(A03.ctx(), "istest", "1");
		SharedPreferencesOper.setString(A03.ctx(), "istestinfo", "5");
		com.alveren.standardwealth.activity.ShoperAty list = ShoperTest.shoper(null, "", null, "全部");
		A03.text(list.findViewById(R.id.horziview_new_sc), category).performClick();
		AppDriver.waitFor(() -> AppDriver.texts(list).contains(p.getString("product_shortname")) || false, 3000);
		ListView lv = list.findViewById(R.id.listProduct);
		View r = null;
		for (int n = 0; r == null; n++)
			try {
				r = ShoperTest.row(list, p.getString("product_shortname"));
			} catch (AssertionError e) {
				// the category holds more than a page (other areas' products too): the next page, as scrolling loads it
				if (n == 3)
					throw e;
				int had = lv.getAdapter().getCount();
				list.onLoadMore();
				AppDriver.waitFor(() -> lv.getAdapter().getCount() > had, 3000);
			}
		((ListView) list.findViewById(R.id.listProduct)).performItemClick(r, (Integer) r.getTag(R.id.listProduct), 0);
		Activity summary = AppDriver.next(list, 2000);
		summary.findViewById(R.id.btn_prductinfo).performClick();
		Activity d = AppDriver.next(summary, 2000);
		AppDriver.waitFor(() -> AppDriver.texts(d).contains(p.getString("product_shortname")), 5000);
		return d;
	}

	/** The product's page as the customer reaches it: the home tab's row that shows its name. */
	private static Activity home(String name) throws Exception {
		Activity d = AppDriver.fromHome(name);
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(d).contains(name), 5000));
		return d;
	}

	private static void commit(Activity f, String toast) {
		f.findViewById(R.id.btnCommit).performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	/** "预约成功" shows, and its 确定 closes the form. */
	static boolean succeeded(Activity f) {
		boolean shown = AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "预约成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 5000);
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
		return shown && AppDriver.waitFor(f::isFinishing, 2000);
	}

	@Test
	public void otherInvestmentDetailAndItsAppointment() throws Exception {
		A03.login(A03.CUSTOMER);
		JSONObject p = A03.product("I4", "1");
		Activity d = open("其它", p);
		assertTrue(d instanceof OtherAty);
		assertTrue(AppDriver.texts(d).containsAll(java.util.Arrays.asList("产品类型：艺术品", "产品价格：20万元/份", "推荐理由：稀缺标的, 流动性好", "某某艺术品交易中心")));
		d.findViewById(R.id.contact).performClick();
		assertEquals("tel:4000000000", shadowOf(d).getNextStartedActivity().getDataString());
		d.findViewById(R.id.shezhitv).performClick();
		assertTrue(ShareUtils.mController.shared.get(ShareUtils.mController.shared.size() - 1).contains("productDetial?id=" + p.getString("sid")));
		d.findViewById(R.id.btnCallFinancial).performClick();
		Dialog risk = ShadowDialog.getLatestDialog();
		assertEquals("您的风险等级为保守型，风险承受能力与风险中风险等级不匹配，是否确认购买!", ((TextView) risk.findViewById(R.id.alert_msg)).getText().toString());
		risk.findViewById(R.id.bt_ok).performClick();
		Activity f = AppDriver.next(d, 2000);
		assertTrue(f instanceof OtherAppointmentAty);
		assertEquals(AppDriver.texts(f).toString(), "20万元", ((TextView) f.findViewById(R.id.textStartBuy)).getText().toString());
		EditText money = f.findViewById(R.id.editReserveMoney);
		money.setText("05");
		commit(f, "预约金额输入有误");
		money.setText(".");
		commit(f, "预约金额输入有误");
		money.setText("0");
		commit(f, "预约金额不能是0万元");
		money.setText("10");
		commit(f, "不能小于起购价");
		money.setText("30");
		// the box starts ticked; untick it and the form is refused
		CheckBox box = f.findViewById(R.id.res_checkbox);
		assertTrue(box.isChecked());
		box.performClick();
		commit(f, "请同意产品风险提示书");
		box.performClick();
		f.findViewById(R.id.btnCommit).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast(), succeeded(f));
		JSONObject saved = A03.backend().find("appointments", "sid", p.getString("sid"));
		assertEquals("30", saved.getString("appointShare"));
		assertEquals(((Spinner) f.findViewById(R.id.spinnerChooseMonth)).getSelectedItem(), saved.getString("productTimelimit"));
	}

	@Test
	public void insuranceIsBoughtOnThePartnerPageOrAppointed() throws Exception {
		A03.login(A03.CUSTOMER);
		Activity d = home("安康重疾险");
		assertTrue(d instanceof OtherBaoxianAty);
		assertTrue(AppDriver.texts(d).containsAll(java.util.Arrays.asList("安康保险", "年缴", "20年", "18-60周岁", "购    买")));
		d.findViewById(R.id.btnCallFinancial).performClick();
		Intent page = null;
		for (long end = System.currentTimeMillis() + 5000; page == null && System.currentTimeMillis() < end; AppDriver.waitFor(() -> false, 50))
			page = shadowOf(d).getNextStartedActivity();
		assertEquals(WebViewAty.class.getName(), page.getComponent().getClassName());
		assertEquals("http://wealth.example/insurance/buy?userId=" + A03.backend().users.get(A03.CUSTOMER).getString("uid"), page.getStringExtra("url"));
		Activity o = home("太平养老年金");
		assertEquals("预约", ((TextView) o.findViewById(R.id.btnCallFinancial)).getText().toString());
		o.findViewById(R.id.btnCallFinancial).performClick();
		Activity f = AppDriver.next(o, 2000);
		assertTrue(f instanceof OtherBaoxianAppointmentAty);
		assertEquals("太平养老年金", ((TextView) f.findViewById(R.id.textTitle)).getText().toString());
		((EditText) f.findViewById(R.id.editReserveMoney)).setText("2");
		f.findViewById(R.id.res_checkbox).performClick(); // unticks it
		commit(f, "请同意产品风险提示书");
		f.findViewById(R.id.res_checkbox).performClick();
		f.findViewById(R.id.btnCommit).performClick();
		assertTrue(succeeded(f));
		JSONObject saved = A03.backend().find("appointments", "sid", A03.backend().find("products", "product_shortname", "太平养老年金").getString("sid"));
		assertEquals("20", saved.getString("productTimelimit"));
	}

	/** An insurance product with three pictures of its 投保责任: they show in a strip below 投保责任, and a touch on the third opens the zoom screen at it. */
	@Test
	public void threePicturesOpenTheZoomScreenAtTheOneTouched() throws Exception {
		A03.login(A03.CUSTOMER);
		JSONObject p = A03.product("I5", "1");
		p.put("imgsAndVideos", JSON.parseObject("{att3:{imgs:[{imgpath:'http://wealth.example/files/1.jpg'},"
				+ "{imgpath:'http://wealth.example/files/2.jpg'},{imgpath:'http://wealth.example/files/3.jpg'}],vedios:[]}}"));
		Activity d = AppDriver.fromHome(p.getString("product_shortname"));
		assertTrue(AppDriver.waitFor(() -> d.findViewById(R.id.three_ll) != null, 5000));
		ViewGroup strip = d.findViewById(R.id.three_ll);
		assertEquals(3, strip.getChildCount());
		AppDriver.drag(d.findViewById(R.id.scrollview), 260);
		AppDriver.touch(strip.getChildAt(2));
		Intent zoom = shadowOf(d).getNextStartedActivity();
		assertEquals(ZoomImageViewAty.class.getName(), zoom.getComponent().getClassName());
		assertEquals("2", zoom.getStringExtra("index"));
		assertEquals(Arrays.asList("http://wealth.example/files/1.jpg", "http://wealth.example/files/2.jpg", "http://wealth.example/files/3.jpg"),
				zoom.getStringArrayListExtra("urls"));
	}
}
