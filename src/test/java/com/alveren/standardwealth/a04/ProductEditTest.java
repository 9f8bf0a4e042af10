package com.alveren.standardwealth.a04;

import static com.alveren.standardwealth.a04.Keeper.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AddBaoXianAct;
import com.alveren.standardwealth.activity.AddQiTaAct;
import com.alveren.standardwealth.activity.AddTouZiAct;
import com.alveren.standardwealth.activity.BaoXianProductManagerAty;
import com.alveren.standardwealth.activity.ChangeBaoXianAct;
import com.alveren.standardwealth.activity.ChangeQiTaAct;
import com.alveren.standardwealth.activity.ChangeTouZiAct;
import com.alveren.standardwealth.activity.NewProductManagerAty;
import com.alveren.standardwealth.activity.QiTaProductManagerAty;

import stubserver.StubServer;

/** Adding, changing and deleting applied products from the lists' "+" menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class ProductEditTest {

	StubServer server;
	String id = Long.toString(System.nanoTime() % 1000000);

	@Before
	public void setUp() throws Exception {
		server = login();
	}

	JSONObject held(String name) {
		return server.backend.find("products", "productName", name);
	}

	/** 新增 investment: a blank field or a spinner on "请选择" is refused; 提交 sends it, closes, the list shows it. */
	@Test
	public void addInvestment() throws Exception {
		ActivityController<NewProductManagerAty> c = show(NewProductManagerAty.class);
		Activity add = go(c, R.id.txt1);
		assertTrue(add instanceof AddTouZiAct);
		click(add, R.id.btn2);
		assertTrue(toast("请输入产品名称"));
		type(add, R.id.edit_name, "新信托" + id);
		type(add, R.id.edit_jianc, "新信托");
		type(add, R.id.edit_jig, "华润信托");
		type(add, R.id.edit_qix, "24");
		add.findViewById(R.id.edit_riq).performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		type(add, R.id.edit_guim, "30000000");
		type(add, R.id.edit_qid, "1000000");
		type(add, R.id.edit_jies, "城投");
		type(add, R.id.edit_dianp, "稳");
		pick(add, R.id.spinner2, 1);
		click(add, R.id.btn2);
		assertTrue(toast("请选择产品类型"));
		for (int s : new int[] { R.id.spinner1, R.id.spinner3, R.id.spinner4, R.id.spinner5 })
			pick(add, s, 2);
		click(add, R.id.btn2);
		assertTrue(toast("提交成功"));
		back(c, add);
		assertTrue(shows(c.get(), "新信托" + id));
		assertTrue(AppDriver.texts(c.get()).containsAll(List.of("资管计划", "待审核")));
		JSONObject p = held("新信托" + id);
		assertEquals("24", p.getString("productTimelimit"));
		assertTrue(p.getString("productPromotionstartdate").matches("\\d{4}-\\d+-\\d+"));
		assertEquals(List.of("I1", "CNY", "2", "2"), List.of(p.getString("productInvestmenttype"), p.getString("moneyType"),
				p.getString("productInvest"), p.getString("productReceiptallocationtype")));
	}

	/** 新增 insurance: a blank feature is refused; 保存草稿 sends state 1 with the spinners' codes. */
	@Test
	public void addInsurance() throws Exception {
		ActivityController<BaoXianProductManagerAty> c = show(BaoXianProductManagerAty.class);
		Activity add = go(c, R.id.txt1);
		assertTrue(add instanceof AddBaoXianAct);
		int[] ids = { R.id.edit_name, R.id.edit_jianc, R.id.edit_jig, R.id.edit_mud, R.id.edit_qix, R.id.edit_fangs,
				R.id.edit_renq, R.id.edit_zer, R.id.edit_dianp };
		String[] values = { "新寿险" + id, "新寿险", "国寿", "养老", "120", "趸缴", "老人", "全残", "好" };
		for (int i = 0; i < ids.length; i++)
			type(add, ids[i], values[i]);
		for (int s : new int[] { R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4 })
			pick(add, s, 1);
		click(add, R.id.btn1);
		assertTrue(toast("请输入产品特色"));
		type(add, R.id.edit_tes, "长期");
		click(add, R.id.btn1);
		assertTrue(toast("保存成功"));
		assertTrue(add.isFinishing());
		JSONObject p = held("新寿险" + id);
		assertEquals(List.of("1", "120", "全残", "寿险", "低风险"), List.of(p.getString("productState"),
				p.getString("insurancePeriod"), p.getString("insuredLiability"), p.getString("productInsuTypeDesc"),
				p.getString("recomfirstDesc")));
	}

	/** 新增 other product: without a commission method it is refused; 提交 sends state 2, the remark may stay blank. */
	@Test
	public void addOther() throws Exception {
		ActivityController<QiTaProductManagerAty> c = show(QiTaProductManagerAty.class);
		Activity add = go(c, R.id.txt1);
		assertTrue(add instanceof AddQiTaAct);
		int[] ids = { R.id.edit_name, R.id.edit_jianc, R.id.edit_jig, R.id.edit_leix, R.id.edit_jiag, R.id.edit_jianj,
				R.id.edit_tes, R.id.edit_dianp };
		String[] values = { "新藏品" + id, "新藏品", "画廊", "字画", "500", "名家", "真迹", "可" };
		for (int i = 0; i < ids.length; i++)
			type(add, ids[i], values[i]);
		pick(add, R.id.spinner1, 0);
		click(add, R.id.btn2);
		assertTrue(toast("请选择佣金计算方式"));
		pick(add, R.id.spinner1, 2);
		click(add, R.id.btn2);
		assertTrue(toast("提交成功"));
		back(c, add);
		assertTrue(shows(c.get(), "新藏品" + id));
		JSONObject p = held("新藏品" + id);
		assertEquals(List.of("2", "500", "", "按固定金额"), List.of(p.getString("productState"), p.getString("productPrice"),
				p.getString("remark"), p.getString("productCommissionfunctionDesc")));
	}

	/** 修改 needs one ticked unapproved row; the form holds the product, refuses a blank field and saves the change. */
	@Test
	public void changeInvestment() throws Exception {
		invest("改" + id, "1");
		invest("批" + id, "2");
		approve(server, "批" + id);
		ActivityController<NewProductManagerAty> c = show(NewProductManagerAty.class);
		Activity list = c.get();
		assertTrue(shows(list, "批" + id));
		menu(list, R.id.txt2);
		assertTrue(toast("请选择需要修改的一条数据"));
		tick(list, "改" + id);
		tick(list, "批" + id);
		menu(list, R.id.txt2);
		assertTrue(toast("每次只能修改一条数据"));
		tick(list, "改" + id);
		menu(list, R.id.txt2);
		assertTrue(toast("未通过审核的才能修改或者删除"));
		tick(list, "批" + id);
		tick(list, "改" + id);
		Activity ch = go(c, R.id.txt2);
		assertTrue(ch instanceof ChangeTouZiAct);
		assertEquals(held("改" + id).getString("sid"), ch.getIntent().getStringExtra("productId"));
		AppDriver.waitFor(() -> text(ch, R.id.edit_name).length() > 0 && code(ch, R.id.spinner5).length() > 0, 10000);
		assertEquals(List.of("中信信托", "12", "2024-3-5"), List.of(text(ch, R.id.edit_jig), text(ch, R.id.edit_qix),
				text(ch, R.id.edit_riq)));
		assertEquals(List.of("I1", "CNY", "2", "1", "2"), List.of(code(ch, R.id.spinner1), code(ch, R.id.spinner2),
				code(ch, R.id.spinner3), code(ch, R.id.spinner4), code(ch, R.id.spinner5)));
		type(ch, R.id.edit_qix, "");
		click(ch, R.id.btn1);
		assertTrue(toast("请输入产品期限"));
		assertFalse(AppDriver.waitFor(ch::isFinishing, 3000));
		type(ch, R.id.edit_name, "改后" + id);
		type(ch, R.id.edit_qix, "18");
		click(ch, R.id.btn1);
		assertTrue(toast("保存成功"));
		back(c, ch);
		assertTrue(shows(c.get(), "改后" + id));
		JSONObject p = held("改后" + id);
		assertEquals(List.of("18", "I1", "1"), List.of(p.getString("productTimelimit"),
				p.getString("productInvestmenttype"), p.getString("productInvestmentstate")));
	}

	/** 修改 insurance and other products: each form holds its product and 提交/保存 stores the change. */
	@Test
	public void changeInsuranceAndOther() throws Exception {
		insurance("险" + id, "1");
		other("藏" + id, "2");
		ActivityController<BaoXianProductManagerAty> bx = show(BaoXianProductManagerAty.class);
		assertTrue(shows(bx.get(), "险" + id));
		tick(bx.get(), "险" + id);
		Activity ch = go(bx, R.id.txt2);
		assertTrue(ch instanceof ChangeBaoXianAct);
		AppDriver.waitFor(() -> text(ch, R.id.edit_tes).length() > 0 && code(ch, R.id.spinner4).length() > 0, 10000);
		assertEquals(List.of("2", "1", "2", "3"), List.of(code(ch, R.id.spinner1), code(ch, R.id.spinner2),
				code(ch, R.id.spinner3), code(ch, R.id.spinner4)));
		type(ch, R.id.edit_tes, "保额更高");
		click(ch, R.id.btn2);
		assertTrue(toast("提交成功"));
		JSONObject p = held("险" + id);
		assertEquals(List.of("保额更高", "2", "重疾险"), List.of(p.getString("productFeature"), p.getString("productState"),
				p.getString("productInsuTypeDesc")));
		ActivityController<QiTaProductManagerAty> qt = show(QiTaProductManagerAty.class);
		assertTrue(shows(qt.get(), "藏" + id));
		tick(qt.get(), "藏" + id);
		Activity ch2 = go(qt, R.id.txt2);
		assertTrue(ch2 instanceof ChangeQiTaAct);
		AppDriver.waitFor(() -> text(ch2, R.id.edit_jiag).length() > 0 && code(ch2, R.id.spinner1).length() > 0, 10000);
		assertEquals("88", text(ch2, R.id.edit_jiag));
		type(ch2, R.id.edit_leix, "古董");
		click(ch2, R.id.btn1);
		assertTrue(toast("保存成功"));
		p = held("藏" + id);
		assertEquals(List.of("古董", "88", "2", "1"), List.of(p.getString("productOtherType"), p.getString("productPrice"),
				p.getString("productCommissionfunction"), p.getString("productState")));
	}

	/** 删除 needs ticked rows, all unapproved; then the ids go to the server and the list reloads without them. */
	@Test
	public void deleteTicked() throws Exception {
		other("删一" + id, "1");
		other("删二" + id, "2");
		other("留" + id, "2");
		approve(server, "留" + id);
		ActivityController<QiTaProductManagerAty> c = show(QiTaProductManagerAty.class);
		Activity list = c.get();
		assertTrue(shows(list, "留" + id));
		menu(list, R.id.txt3);
		assertTrue(toast("请选择需要修改的一条数据"));
		tick(list, "删一" + id);
		tick(list, "留" + id);
		menu(list, R.id.txt3);
		assertTrue(toast("未通过审核的才能修改或者删除"));
		tick(list, "留" + id);
		tick(list, "删二" + id);
		menu(list, R.id.txt3);
		assertTrue(toast("删除成功"));
		assertTrue(AppDriver.waitFor(() -> row(list, "删一" + id) == null && row(list, "删二" + id) == null, 10000));
		assertNotNull(row(list, "留" + id));
		assertNull(held("删一" + id));
		assertNull(held("删二" + id));
	}
}
