package com.alveren.standardwealth.a04;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BaoXianProductManagerAty;
import com.alveren.standardwealth.activity.NewProductManagerAty;
import com.alveren.standardwealth.activity.ProductManageAty;
import com.alveren.standardwealth.activity.QiTaProductManagerAty;
import com.alveren.standardwealth.activity.ShoperAty;

/** 产品管理 (ProductManageAty): its six rows and what they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class ProductMenuTest {

	@Test
	public void rowsOpenGoodsAndAppliedProductLists() throws Exception {
		Keeper.login();
		Keeper.invest("菜单" + System.nanoTime() % 1000000, "1");
		Activity m = AppDriver.start(ProductManageAty.class, new Intent(RuntimeEnvironment.getApplication(), ProductManageAty.class));
		assertEquals("产品管理", Keeper.text(m, R.id.tv_title));
		int[] rows = { R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6 };
		Class<?>[] opens = { ShoperAty.class, ShoperAty.class, ShoperAty.class, NewProductManagerAty.class,
				BaoXianProductManagerAty.class, QiTaProductManagerAty.class };
		String[] titles = { "已上架商品", "未上架商品", "下线产品", null, null, null };
		String[] upstore = { "", "0", null, null, null, null };
		for (int i = 0; i < rows.length; i++) {
			m.findViewById(rows[i]).performClick();
			Intent in = shadowOf(m).getNextStartedActivity();
			assertEquals(opens[i].getName(), in.getComponent().getClassName());
			assertEquals(titles[i], in.getStringExtra("title"));
			assertEquals(upstore[i], in.getStringExtra("upstore"));
			assertEquals(i == 2 ? "yes" : null, in.getStringExtra("isUnderLineProduct"));
		}
		m.findViewById(R.id.rl4).performClick();
		Activity list = AppDriver.next(m, 5000);
		assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains("已保存"), 10000));
	}
}
