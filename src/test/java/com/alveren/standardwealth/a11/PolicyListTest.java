package com.alveren.standardwealth.a11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BaoDanInfoAct;
import com.alveren.standardwealth.activity.HengdaWenJuanAty;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.MyBaoDanAct;
import com.alveren.standardwealth.activity.ZhengDeInfoAct;
import com.alveren.standardwealth.activity.ZhengDeWenJuanAty;
import com.alveren.standardwealth.item.MyBaoDanListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的保单: MyBaoDanAct pages and filters the policies; its rows (MyBaoDanListItem) open what each policy allows. */
@RunWith(RobolectricTestRunner.class)
public class PolicyListTest {

	static Adapter adapter(android.app.Activity a) {
		ListView l = (ListView) a.findViewById(R.id.accountlistview);
		return ((HeaderViewListAdapter) l.getAdapter()).getWrappedAdapter();
	}

	/** The order numbers the list shows, in its order. */
	static List<String> orders(android.app.Activity a) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < adapter(a).getCount(); i++)
			out.add(((TextView) adapter(a).getView(i, null, null).findViewById(R.id.txt1)).getText().toString());
		return out;
	}

	public static MyBaoDanAct open() {
		return A11.open(MyBaoDanAct.class, A11.intent(MyBaoDanAct.class), a -> adapter(a).getCount() > 0);
	}

	/** Clicks the list's footer, 查看更多. */
	static void more(android.app.Activity a) {
		ListView l = (ListView) a.findViewById(R.id.accountlistview);
		ViewGroup footer = (ViewGroup) l.getAdapter().getView(l.getAdapter().getCount() - 1, null, l);
		assertEquals("查看更多", ((TextView) footer.getChildAt(0)).getText().toString());
		footer.getChildAt(0).performClick();
		AppDriver.waitFor(() -> false, 0);
	}

	/** A customer's finger on 我的保单, dragged onto the 账户 tab, opens his policies. */
	@Test
	public void aFingerOnMyPoliciesInTheAccountTabOpensThem() throws Exception {
		String order = A11.policy(A11.login(A11.customer(A11.keeper()))).getString("orderId");
		MainNewActivity m = AppDriver.start(MainNewActivity.class, new Intent());
		AppDriver.touch(m.findViewById(R.id.fourstr2));
		View row = m.findViewById(R.id.linear4);
		AppDriver.dragTo(m.findViewById(R.id.framelayout), row);
		AppDriver.touch(row);
		MyBaoDanAct a = (MyBaoDanAct) AppDriver.next(m, 5000);
		assertTrue(AppDriver.waitFor(() -> orders(a).contains(order), 8000));
	}

	/** Ten a page, newest first; 查看更多 adds the rest; a keeper also sees his customers'; 查询 filters from page 1. */
	@Test
	public void pagesAndFilters() throws Exception {
		JSONObject k = A11.keeper(), c = A11.customer(k);
		List<String> mine = new ArrayList<String>();
		for (int i = 0; i < 12; i++)
			mine.add(0, A11.policy(c, "productName", i < 2 ? "正德健康医疗保险" : "正德稳盈年金保险", "submitTime", "2030-01-0" + (i < 6 ? 1 : 3) + " 10:00:00")
					.getString("orderId"));
		String other = A11.policy(A11.customer(k)).getString("orderId");
		A11.login(c);
		MyBaoDanAct a = open();
		assertEquals(mine.subList(0, 10), orders(a));
		more(a);
		assertTrue(AppDriver.waitFor(() -> orders(a).size() == 12, 10000));
		assertEquals(mine, orders(a));

		A11.click(a, R.id.txt_right);
		assertTrue(A11.shown(a.findViewById(R.id.headlayout)));
		A11.type(a, R.id.name_edit, "医疗");
		((Spinner) a.findViewById(R.id.spinner1)).setSelection(3);
		A11.click(a, R.id.submit);
		assertTrue(AppDriver.waitFor(() -> orders(a).equals(mine.subList(10, 12)), 10000));
		A11.click(a, R.id.txt_right);
		A11.type(a, R.id.name_edit, "");
		A11.type(a, R.id.qishi_edit, "2030-1-3");
		A11.type(a, R.id.zhongzhi_edit, "2030-1-2");
		A11.click(a, R.id.submit);
		assertEquals("开始时间要小于结束时间", ShadowToast.getTextOfLatestToast());
		A11.type(a, R.id.zhongzhi_edit, "2030-1-3");
		A11.click(a, R.id.submit);
		assertTrue(AppDriver.waitFor(() -> orders(a).equals(mine.subList(0, 6)), 10000));

		A11.login(k);
		MyBaoDanAct b = open();
		more(b);
		assertTrue(AppDriver.waitFor(() -> orders(b).size() == 13, 10000));
		assertEquals(other, orders(b).get(0));
	}

	/** "setisVisitZero" marks the order visited in the list; "ZhengDeTuiBao1.close" reloads it. */
	@Test
	public void broadcasts() throws Exception {
		JSONObject c = A11.login(A11.customer(A11.keeper()));
		JSONObject p = A11.policy(c, "isVisit", "0");
		MyBaoDanAct a = open();
		A11.app().sendBroadcast(new Intent("setisVisitZero").putExtra("orderId", p.getString("orderId")));
		AppDriver.waitFor(() -> false, 0);
		adapter(a).getView(0, null, null).findViewById(R.id.linear).performClick();
		assertEquals("退保", A11.startedOf(a, ZhengDeInfoAct.class).getStringExtra("state"));
		String added = A11.policy(c).getString("orderId");
		A11.app().sendBroadcast(new Intent("ZhengDeTuiBao1.close"));
		assertTrue(AppDriver.waitFor(() -> orders(a).equals(List.of(added, p.getString("orderId"))), 10000));
	}

	/** Clicks the row of this order and returns what it starts. */
	public static Intent row(MyBaoDanAct a, JSONObject p) {
		for (int i = 0; i < adapter(a).getCount(); i++) {
			MyBaoDanListItem v = (MyBaoDanListItem) adapter(a).getView(i, null, (ViewGroup) a.findViewById(R.id.accountlistview));
			if (p.getString("orderId").equals(((TextView) v.findViewById(R.id.txt1)).getText().toString())) {
				v.findViewById(R.id.linear).performClick();
				AppDriver.waitFor(() -> false, 0);
				return A11.started(a);
			}
		}
		throw new AssertionError(p.getString("orderId"));
	}

	static void is(Intent in, Class<?> cls, String state) {
		assertEquals(cls.getName(), in.getComponent().getClassName());
		assertEquals(state, in.getStringExtra("state"));
	}

	/** Gifts and partners' policies open their detail; another's is only viewed; status decides pay, view or surrender. */
	@Test
	public void rowsOpenWhatThePolicyAllows() throws Exception {
		JSONObject k = A11.keeper(), c = A11.customer(k);
		JSONObject gift = A11.policy(k, "productType", "3"), lian = A11.policy(k, "productSource", "lianlife", "status", "1"),
				others = A11.policy(c, "status", "1"), failed = A11.policy(k, "status", "2"), unpaid = A11.policy(k, "status", "1"),
				visited = A11.policy(k), paidHengda = A11.policy(k, "productSource", "evergrandelife", "status", "13"),
				zd = A11.policy(k, "isVisit", "0"), hd = A11.policy(k, "isVisit", "0", "productSource", "evergrandelife");
		A11.login(k);
		MyBaoDanAct a = open();
		more(a);
		assertTrue(AppDriver.waitFor(() -> orders(a).size() == 9, 10000));
		is(row(a, gift), BaoDanInfoAct.class, "4");
		is(row(a, lian), BaoDanInfoAct.class, "1");
		is(row(a, others), ZhengDeInfoAct.class, "查看");
		is(row(a, failed), ZhengDeInfoAct.class, "查看");
		Intent in = row(a, unpaid);
		is(in, ZhengDeInfoAct.class, "支付");
		assertEquals(unpaid.getString("id"), in.getStringExtra("productId"));
		is(row(a, visited), ZhengDeInfoAct.class, "退保");
		in = row(a, paidHengda);
		is(in, BaoDanInfoAct.class, "13");
		assertEquals(List.of(k.getString("uid"), "张三"), List.of(in.getStringExtra("userId"), in.getStringExtra("userName")));

		assertEquals(null, row(a, zd));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您的保单未进行回访操作，请问是否立刻回访？", A11.shadowMessage(d));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		in = A11.startedOf(a, ZhengDeWenJuanAty.class);
		assertEquals(List.of(zd.getString("policyNo"), "ZD101", "张三"), List.of(in.getStringExtra("PolicyNo"), in.getStringExtra("ProductCode"),
				in.getStringExtra("holderName")));
		row(a, hd);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		A11.startedOf(a, HengdaWenJuanAty.class);
		row(a, zd);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		is(A11.startedOf(a, ZhengDeInfoAct.class), ZhengDeInfoAct.class, "退保");
	}
}
