package com.alveren.standardwealth.a03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.ProductDetailedActivity;
import com.alveren.standardwealth.activity.ProductSetAty;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.fragment.ProductFragment;
import com.alveren.standardwealth.slidingmenu.SlidingMenuAty;

/** The store's product list (ProductFragment, SlidingMenuAty's product page) and the product settings page (ProductSetAty). */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

	/** The names the list shows, in its order. */
	static List<String> names(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) instanceof Map)
				out.add((String) ((Map<?, ?>) list.getAdapter().getItem(i)).get("textP_Name"));
		return out;
	}

	static JSONObject product(String rate, String startbuy) throws Exception {
		JSONObject p = A03.product("I1", "1");
		p.put("max_customers_revenuesrate", rate);
		p.put("product_startbuy", startbuy);
		return p;
	}

	@Test
	public void customerBrowsesCategorySortsSearchesRefreshesAndOpensAProduct() throws Exception {
		// a finger on the screen: the list's setSelection(0) then shows its pull-down header
		android.app.ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(true);
		A03.login(A03.CUSTOMER);
		JSONObject top = product("99", "1"), big = product("98", "99999"), off = A03.product("I1", "0");
		String store = A03.backend().find("stores", "store_id", A03.backend().users.get(A03.CUSTOMER).getString("storeId")).getString("store_name");
		// the menu screen opens on the product list, titled with the store the server names
		SlidingMenuAty menu = AppDriver.open(SlidingMenuAty.class, a -> a.findViewById(R.id.slidingmenu_menu).findViewById(7) != null
				&& store.equals(((TextView) a.findViewById(R.id.textTitle)).getText().toString()));
		int row = 7;
		while (!"I1".equals(A03.backend().table("productCategories").get(row - 7).getString("categoryCode")))
			row++;
		Fragment page = AppDriver.menuRow(menu, row);
		assertTrue(page instanceof ProductFragment);
		View v = page.getView();
		ListView list = v.findViewById(R.id.listProduct);
		// the store's name is kept by then
		assertEquals(store + "的门店", ((TextView) v.findViewById(R.id.textTitle)).getText().toString());
		assertTrue(AppDriver.waitFor(() -> names(list).contains(big.getString("product_shortname")), 8000));
		assertTrue(!names(list).contains(off.getString("product_shortname")));
		for (JSONObject p : A03.backend().table("products"))
			if (!"I1".equals(p.getString("product_type_sub_code")))
				assertTrue(!names(list).contains(p.getString("product_shortname")));
		// the rate head: highest rate first, then lowest; the amount head: largest start amount first
		v.findViewById(R.id.lineProduct_rb1).performClick();
		AppDriver.waitFor(() -> false, 0);
		assertEquals(top.getString("product_shortname"), names(list).get(0));
		assertEquals(big.getString("product_shortname"), names(list).get(1));
		View first = list.getAdapter().getView(1, null, list);
		assertEquals(top.getString("min_customers_revenuesrate") + "~99", ((TextView) first.findViewById(R.id.textP_rev)).getText().toString());
		assertEquals("1", ((TextView) first.findViewById(R.id.textP_appoint_amount)).getText().toString());
		v.findViewById(R.id.lineProduct_rb1).performClick();
		AppDriver.waitFor(() -> false, 0);
		assertEquals(top.getString("product_shortname"), names(list).get(names(list).size() - 1));
		v.findViewById(R.id.lineProduct_rb2).performClick();
		AppDriver.waitFor(() -> false, 0);
		assertEquals(big.getString("product_shortname"), names(list).get(0));
		// pulling down shows a product listed since
		JSONObject added = product("5", "10");
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 600, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 600, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the list reloads 200 ms after the pull
		assertTrue(AppDriver.waitFor(() -> names(list).contains(added.getString("product_shortname")), 8000));
		assertEquals(big.getString("product_shortname"), names(list).get(0));
		// a search keeps the matching names, and a row opens that product's detail
		((EditText) v.findViewById(R.id.editSearchText)).setText(top.getString("product_shortname"));
		assertEquals(List.of(top.getString("product_shortname")), names(list));
		list.performItemClick(null, 1, 1);
		Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
		assertEquals(ProductDetailedActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(top.getString("sid"), TaskInfo.sid);
	}

	@Test
	public void storeTheServerDoesNotKnowListsNothing() throws Exception {
		A03.login(A03.CUSTOMER);
		SharedPreferencesOper.setString(A03.ctx(), "pid", "no-such-store");
		SlidingMenuAty menu = AppDriver.open(SlidingMenuAty.class, a -> true);
		Fragment page = AppDriver.menuRow(menu, R.id.product_layout);
		assertTrue(AppDriver.waitFor(() -> "提示：门店不存在".equals(ShadowToast.getTextOfLatestToast()), 8000));
		ListView list = page.getView().findViewById(R.id.listProduct);
		assertEquals(List.of(), names(list));
	}

	@Test
	public void productSettingsListsPlaceholdersWithoutSearchBar() throws Exception {
		ProductSetAty host = AppDriver.open(ProductSetAty.class, a -> true);
		ListView list = host.findViewById(R.id.listProduct);
		assertEquals("产品设置", ((TextView) host.findViewById(R.id.textTitle)).getText().toString());
		assertEquals(List.of("产品0", "产品1", "产品2", "产品3", "产品4"), names(list));
		assertTrue(!host.findViewById(R.id.editSearchText).isShown());
		list.performItemClick(null, 2, 2);
		assertEquals(ProductDetailedActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
	}
}
