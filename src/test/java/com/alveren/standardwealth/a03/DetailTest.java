package com.alveren.standardwealth.a03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.QuestionnaireActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.DialogActivity1;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.ProductAppointmentAty;
import com.alveren.standardwealth.activity.ProductDetailedActivity;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShareUtils;

/** Product detail (ProductDetailedActivity, opened as a product row opens it) and appointing the product. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	/** The detail of the product as ProductFragment's row opens it (TaskInfo.sid and the saved sid and name). */
	static ProductDetailedActivity detail(JSONObject p, Intent i) {
		TaskInfo.sid = p.getString("sid");
		SharedPreferencesOper.setString(A03.ctx(), "sid", TaskInfo.sid);
		SharedPreferencesOper.setString(A03.ctx(), "productName", p.getString("product_shortname"));
		ProductDetailedActivity a = AppDriver.start(ProductDetailedActivity.class, i);
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(a).contains(p.getString("product_shortname")), 5000));
		return a;
	}

	@Test
	public void loggedOutVisitorSeesDetailNoticeShareAndCall() throws Exception {
		JSONObject p = A03.product("I0", "1");
		ProductDetailedActivity a = detail(p, new Intent());
		assertEquals(DialogActivity1.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(AppDriver.texts(a).containsAll(java.util.Arrays.asList("8.0~9.0%", "12个月", "100", "风险中", "产品介绍", "认购金额(万元)", "100(含)-300(不含)", "24个月", "9.0%")));
		assertEquals(2, ((android.widget.AdapterView<?>) a.findViewById(R.id.ParaListView)).getAdapter().getCount());
		a.findViewById(R.id.fujianxinxill).performClick();
		assertTrue(AppDriver.texts(a).contains(p.getJSONArray("attachment").getJSONObject(0).getString("attachname")));
		a.findViewById(R.id.shezhitv).performClick();
		String shared = ShareUtils.mController.shared.get(ShareUtils.mController.shared.size() - 1);
		assertTrue(shared, shared.contains("productInfo?id=" + p.getString("sid")) && shared.contains("预期收益率:8.0~9.0%"));
		a.findViewById(R.id.btnCallFinancial).performClick();
		assertEquals("tel:4001234567", shadowOf(a).getNextStartedActivity().getDataString());
		a.findViewById(R.id.btnAppointment).performClick();
		assertEquals(LoginAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void floatingProductShowsHistoricalYieldAndDelistedOneCannotBeAppointed() throws Exception {
		A03.login(A03.CUSTOMER);
		JSONObject p = A03.product("I2", "1");
		p.put("isUp", "0");
		ProductDetailedActivity a = detail(p, new Intent().putExtra("product_receipts_type", "3"));
		assertTrue(AppDriver.texts(a).containsAll(java.util.Arrays.asList("历史收益率", "7.2%", "已下架")));
	}

	@Test
	public void untestedCustomerIsSentToTheQuestionnaire() throws Exception {
		A03.login(A03.CUSTOMER);
		SharedPreferencesOper.setString(A03.ctx(), "istest", "0");
		ProductDetailedActivity a = detail(A03.product("I1", "1"), new Intent());
		a.findViewById(R.id.btnAppointment).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
		assertEquals(QuestionnaireActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void customerConfirmsRiskMismatchAndAppoints() throws Exception {
		A03.login(A03.CUSTOMER);
		SharedPreferencesOper.setString(A03.ctx(), "istest", "1");
		SharedPreferencesOper.setString(A03.ctx(), "istestinfo", "5");
		JSONObject p = A03.product("I0", "1");
		ProductDetailedActivity a = (ProductDetailedActivity) AppDriver.fromHome(p.getString("product_shortname"));
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(a).contains(p.getString("product_shortname")), 5000));
		AppDriver.waitFor(() -> false, 500);
		assertEquals("预约", ((TextView) a.findViewById(R.id.btnAppointment)).getText().toString());
		a.findViewById(R.id.btnAppointment).performClick();
		Dialog risk = ShadowDialog.getLatestDialog();
		assertEquals("您的风险等级为保守型，风险承受能力与风险中风险等级不匹配，是否确认购买!", ((TextView) risk.findViewById(R.id.alert_msg)).getText().toString());
		risk.findViewById(R.id.bt_ok).performClick();
		Activity f = AppDriver.next(a, 2000);
		assertTrue(f instanceof ProductAppointmentAty);
		EditText money = f.findViewById(R.id.editReserveMoney);
		money.setText("50");
		f.findViewById(R.id.btnCommit).performClick();
		assertEquals("不能小于起购价", ShadowToast.getTextOfLatestToast());
		money.setText("150");
		((TextView) f.findViewById(R.id.textChooseDate)).setText("2000-01-01");
		f.findViewById(R.id.btnCommit).performClick();
		assertEquals("请选择正确的预定签约日期", ShadowToast.getTextOfLatestToast());
		((TextView) f.findViewById(R.id.textChooseDate)).setText(java.time.LocalDate.now().plusDays(5).toString());
		f.findViewById(R.id.btnCommit).performClick();
		assertEquals("请同意产品风险提示书", ShadowToast.getTextOfLatestToast());
		((android.widget.CheckBox) f.findViewById(R.id.res_checkbox)).setChecked(true);
		f.findViewById(R.id.cpfxtsstv).performClick();
		assertEquals("https://wx.wealth-service.example/api/productRiskInstruction", shadowOf(f).getNextStartedActivity().getStringExtra("url"));
		f.findViewById(R.id.btnCommit).performClick();
		assertTrue(OtherTest.succeeded(f));
		JSONObject saved = A03.backend().find("appointments", "sid", p.getString("sid"));
		assertEquals("150", saved.getString("appointShare"));
		assertEquals(A03.backend().users.get(A03.CUSTOMER).getString("custId"), saved.getString("custId"));
	}

	@Test
	public void keeperListsAnUnlistedProductFromItsDetail() throws Exception {
		A03.login(A03.KEEPER);
		JSONObject p = A03.product("I0", "0");
		ProductDetailedActivity a = detail(p, new Intent().putExtra("product_type", "未上架商品").putExtra("sid", p.getString("sid")));
		Button b = a.findViewById(R.id.product_datailjiabun);
		assertEquals("上架", b.getText().toString());
		b.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppDriver.waitFor(() -> "上架成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertTrue(a.isFinishing());
		assertEquals("1", p.getString("isUp"));
	}
}
