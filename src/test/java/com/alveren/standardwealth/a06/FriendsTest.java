package com.alveren.standardwealth.a06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.CustomerInfoAty;
import com.alveren.standardwealth.activity.NewCustomerManagerAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** 好友管理 (NewCustomerManagerAty) and a customer's 客户信息 (CustomerInfoAty). */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

	static NewCustomerManagerAty open() {
		return AppDriver.start(NewCustomerManagerAty.class,
				new Intent(RuntimeEnvironment.getApplication(), NewCustomerManagerAty.class));
	}

	static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.list_financing_manage);
	}

	/** The names the list holds, header and footer left out. */
	static List<String> names(ListView l) {
		List<String> out = new ArrayList<String>();
		for (int i = 1; i < l.getAdapter().getCount() - 1; i++)
			out.add(((TextView) A06.row(l, i).findViewById(R.id.txt1)).getText().toString());
		return out;
	}

	static void invited(JSONObject keeper, String mobile, String name) throws Exception {
		JSONObject i = new JSONObject();
		i.put("pid", keeper.getString("uid"));
		i.put("mobile", mobile);
		i.put("custName", name);
		i.put("date", java.time.LocalDate.now().toString());
		A06.backend().table("invitations").add(i);
	}

	@Test
	public void friendsPageByTenAndRightTabShowsTheLastThreeDays() throws Exception {
		JSONObject k = A06.keeper();
		for (int i = 0; i < 10; i++)
			A06.customer(k, "好友" + i);
		A06.customer(k, "老友").put("addTime", "2020-01-02 10:00:00");
		invited(k, "13312345601", "新朋友");
		NewCustomerManagerAty a = open();
		ListView l = list(a);
		assertTrue(AppDriver.waitFor(() -> names(l).size() == 10, 10000));
		A06.more(l);
		assertTrue(AppDriver.waitFor(() -> names(l).size() == 12, 10000));

		a.findViewById(R.id.rel_right).performClick();
		assertTrue(AppDriver.waitFor(() -> names(l).size() == 10, 10000));
		A06.more(l);
		assertTrue(AppDriver.waitFor(() -> names(l).size() == 11, 10000));
		assertFalse(names(l).contains("老友"));
		assertTrue(names(l).contains("新朋友"));
		assertFalse("sent over plain http", A06.backend().cleartext.contains("/api/getCustInfoListByPID"));
	}

	@Test
	public void middleTabFiltersByRegistrationAndLeftTabSearchesByName() throws Exception {
		JSONObject k = A06.keeper();
		A06.customer(k, "张三");
		A06.customer(k, "李四");
		invited(k, "13312345602", "");
		NewCustomerManagerAty a = open();
		ListView l = list(a);
		assertTrue(AppDriver.waitFor(() -> names(l).size() == 3, 10000));

		a.findViewById(R.id.rel_mid).performClick();
		A06.clickPopup(R.id.text3);
		assertTrue(AppDriver.waitFor(() -> names(l).equals(java.util.Arrays.asList("13312345602")), 10000));
		assertEquals("未注册", ((TextView) a.findViewById(R.id.txt_mid)).getText().toString());
		a.findViewById(R.id.rel_mid).performClick();
		A06.clickPopup(R.id.text2);
		assertTrue(AppDriver.waitFor(() -> names(l).size() == 2 && names(l).contains("张三"), 10000));

		a.findViewById(R.id.txt_left).performClick();
		((EditText) a.findViewById(R.id.edit_search)).setText("李");
		a.findViewById(R.id.btn_cancel).performClick();
		assertTrue(AppDriver.waitFor(() -> names(l).equals(java.util.Arrays.asList("李四")), 10000));
		((EditText) a.findViewById(R.id.edit_search)).setText("王五");
		a.findViewById(R.id.btn_cancel).performClick();
		assertTrue(AppDriver.waitFor(() -> "提示：没有符合条件的客户".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
		assertTrue(names(l).isEmpty());
	}

	@Test
	public void aRowIsMarkedReadAndShowsTheCustomersAccounts() throws Exception {
		JSONObject k = A06.keeper();
		JSONObject c = A06.customer(k, "王五");
		for (String[] acc : new String[][] { { "bzzq", "1000", "200" }, { "hczq", "500", "450" } }) {
			JSONObject o = new JSONObject();
			o.put("uid", c.getString("uid"));
			o.put("resCode", acc[0]);
			o.put("insum", acc[1]);
			o.put("remainsum", acc[2]);
			A06.backend().table("accounts").add(o);
		}
		NewCustomerManagerAty a = open();
		ListView l = list(a);
		assertTrue(AppDriver.waitFor(() -> names(l).size() == 1, 10000));
		A06.click(l, 1);
		Activity info = AppDriver.next(a, 5000);
		assertTrue(info instanceof CustomerInfoAty);
		assertTrue(AppDriver.waitFor(() -> A06.shows(info, "用户余额：450元"), 10000));
		List<String> t = AppDriver.texts(info);
		assertTrue(t.containsAll(java.util.Arrays.asList("客户信息", "王五", c.getString("mobile"), "已注册", "总充值：1000元",
				"用户余额：200元", "总充值：500元")));
		assertNotNull(A06.backend().find("customerReads", "mobile", c.getString("mobile")));
	}

	@Test
	public void anUnregisteredCustomerIsInvitedBySms() throws Exception {
		JSONObject k = A06.keeper();
		invited(k, "13312345603", "赵六");
		NewCustomerManagerAty a = open();
		ListView l = list(a);
		assertTrue(AppDriver.waitFor(() -> names(l).size() == 1, 10000));
		A06.click(l, 1);
		Activity info = AppDriver.next(a, 5000);
		assertTrue(AppDriver.texts(info).containsAll(java.util.Arrays.asList("赵六", "13312345603", "未注册")));
		info.findViewById(R.id.yaoqing).performClick();
		assertEquals("确定向13312345603发送邀请短信吗?", A06.confirm());
		ShadowActivity.IntentForResult sms = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(100, sms.requestCode);
		assertEquals("smsto:13312345603", sms.intent.getDataString());
		assertTrue(sms.intent.getStringExtra("sms_body").endsWith("skipRegister?pid=" + k.getString("uid")));
	}
}
