package com.alveren.standardwealth.a04;

import static com.alveren.standardwealth.a04.Keeper.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BaoXianProductManagerAty;
import com.alveren.standardwealth.activity.NewProductManagerAty;
import com.alveren.standardwealth.activity.ProductManagerDetial1Aty;
import com.alveren.standardwealth.activity.ProductManagerDetial2Aty;
import com.alveren.standardwealth.activity.ProductManagerDetialAty;
import com.alveren.standardwealth.activity.QiTaProductManagerAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import stubserver.StubServer;

/** The keeper's lists of applied products and their read-only detail pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class ProductListTest {

	StubServer server;
	String id = Long.toString(System.nanoTime() % 1000000);

	@Before
	public void setUp() throws Exception {
		server = login();
	}

	/** Investment products newest first with type and state; a row shows that product's fields. */
	@Test
	public void investmentListAndDetail() throws Exception {
		invest("甲" + id, "1");
		invest("乙" + id, "2");
		Activity list = show(NewProductManagerAty.class).get();
		assertTrue(shows(list, "乙" + id));
		List<String> t = AppDriver.texts(list);
		int i = t.indexOf("乙" + id);
		assertEquals(List.of("乙" + id, "资管计划", "待审核", "选择", "甲" + id, "资管计划", "已保存"), t.subList(i, i + 7));
		Activity d = open(list, "甲" + id);
		assertTrue(d instanceof ProductManagerDetialAty);
		AppDriver.waitFor(() -> AppDriver.texts(d).contains("12个月"), 10000);
		assertEquals(List.of("产品详情", "甲" + id, "甲" + id, "中信信托", "12个月", "2024-3-5", "5000000元", "1000000元", "稳健",
				"推荐", "资管计划", "人民币", "工商企业", "固定收益", "到期还本付息"), AppDriver.texts(d));
	}

	/** Insurance and other products: each list shows its own, and a row opens its own detail page. */
	@Test
	public void insuranceAndOtherListsAndDetails() throws Exception {
		insurance("丙" + id, "2");
		other("丁" + id, "1");
		Activity bx = show(BaoXianProductManagerAty.class).get();
		assertTrue(shows(bx, "丙" + id));
		assertNull(row(bx, "丁" + id));
		Activity d1 = open(bx, "丙" + id);
		assertTrue(d1 instanceof ProductManagerDetial1Aty);
		AppDriver.waitFor(() -> AppDriver.texts(d1).contains("240个月"), 10000);
		assertEquals(List.of("产品详情", "丙" + id, "丙" + id, "平安人寿", "240个月", "养老", "年缴", "中年", "保额高", "身故保障", "推荐",
				"重疾险", "按保费比例", "中风险", "高收益"), AppDriver.texts(d1));
		Activity qt = show(QiTaProductManagerAty.class).get();
		assertTrue(shows(qt, "丁" + id));
		assertTrue(AppDriver.texts(qt).containsAll(List.of("艺术品", "已保存")));
		Activity d2 = open(qt, "丁" + id);
		assertTrue(d2 instanceof ProductManagerDetial2Aty);
		AppDriver.waitFor(() -> AppDriver.texts(d2).contains("88元"), 10000);
		assertEquals(List.of("产品详情", "丁" + id, "丁" + id, "艺术馆", "艺术品", "88元", "收藏", "限量", "稀有", "推荐", "按固定金额"),
				AppDriver.texts(d2));
	}

	/** Pages of ten: "查看更多" adds the next page; a failed reload (unknown pid) empties the list. */
	@Test
	public void pagesAndFailureEmptiesList() throws Exception {
		for (int k = 0; k <= 10; k++)
			insurance("页" + k + "-" + id, "1");
		BaoXianProductManagerAty list = show(BaoXianProductManagerAty.class).get();
		assertTrue(shows(list, "页1-" + id));
		assertNull(row(list, "页0-" + id));
		ListView lv = (ListView) list.findViewById(R.id.list_financing_manage);
		View more = ((ViewGroup) lv.getAdapter().getView(lv.getCount() - 1, null, lv)).getChildAt(0);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		assertTrue(shows(list, "页0-" + id));
		assertNotNull(row(list, "页10-" + id));
		SharedPreferencesOper.setString(list, "pid", "nobody");
		list.onRefresh();
		assertTrue(toast("提示：用户不存在"));
		AppDriver.waitFor(() -> lv.getCount() == 2, 5000);
		assertEquals(2, lv.getCount());
	}
}
