package com.alveren.standardwealth.a06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.CustomerAuthAty;
import com.alveren.standardwealth.activity.DialogActivity5;
import com.alveren.standardwealth.activity.DialogPersonAddKehuAct;
import com.alveren.standardwealth.activity.NewContactsAty;
import com.alveren.standardwealth.common.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The "+" pop-up of 好友管理: 好友升级 (CustomerAuthAty, DialogActivity5) and 添加客户 (AddKeHuAct). */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAndAddTest {

	/** Opens 好友管理, its "+" and the pop-up's entry. */
	static Activity fromPopup(int entry) throws Exception {
		Activity list = FriendsTest.open();
		list.findViewById(R.id.shezhitv).performClick();
		A06.clickPopup(entry);
		return AppDriver.next(list, 5000);
	}

	@Test
	public void tickedFriendsAreUpgradedToStoreKeepers() throws Exception {
		JSONObject k = A06.keeper();
		JSONObject c1 = A06.customer(k, "张三"), c2 = A06.customer(k, "李四");
		A06.customer(k, "王五");
		FriendsTest.invited(k, "13312345611", "未注册者");
		Activity a = fromPopup(R.id.txt2);
		assertTrue(a instanceof CustomerAuthAty);
		ListView l = (ListView) a.findViewById(R.id.listview);
		assertTrue(AppDriver.waitFor(() -> l.getAdapter().getCount() == 5, 10000));
		assertTrue(A06.shows(a, "好友升级"));

		a.findViewById(R.id.sure).performClick();
		assertEquals("请选择好友", ShadowToast.getTextOfLatestToast());
		((CheckBox) A06.row(l, 1)).performClick();
		((CheckBox) A06.row(l, 2)).performClick();
		assertTrue(A06.shows(a, "共2人"));
		a.findViewById(R.id.sure).performClick();
		Activity dialog = AppDriver.next(a, 5000);
		assertTrue(dialog instanceof DialogActivity5);
		List<String> ids = dialog.getIntent().getStringArrayListExtra("list");
		assertEquals(2, ids.size());
		dialog.findViewById(R.id.sure).performClick();
		assertTrue(AppDriver.waitFor(() -> "升级成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertTrue(a.isFinishing());
		assertNotNull(A06.backend().find("empowers", "uid", c1.getString("uid")));
		assertNotNull(A06.backend().find("empowers", "uid", c2.getString("uid")));
		assertEquals(k.getString("uid"), A06.backend().find("empowers", "uid", c2.getString("uid")).getString("pid"));
	}

	@Test
	public void addCustomerOpensContactsAndFaceToFaceAndSharesTheInvitation() throws Exception {
		JSONObject k = A06.keeper();
		Activity a = fromPopup(R.id.txt1);
		assertTrue(A06.shows(a, "添加客户"));
		a.findViewById(R.id.linear1).performClick();
		assertEquals(NewContactsAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.linear2).performClick();
		assertEquals(DialogPersonAddKehuAct.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		String link = "http://wx.portal-demo.example/accredit?redirectUri=skipRegister?pid=" + k.getString("uid");
		List<String> shared = ShareUtils.mController.shared;
		a.findViewById(R.id.linear3).performClick();
		assertEquals("WEIXIN: 示例平台注册\n亲，快快加入到我的门店吧！让我们一起人脉变钱脉，资源齐分享！点击下方链接快速注册。\n" + link,
				shared.get(shared.size() - 1));
		a.findViewById(R.id.linear4).performClick();
		assertTrue(shared.get(shared.size() - 1).startsWith("QQ: 示例平台注册\n亲，快快加入到我的门店吧！"));
		assertTrue(shared.get(shared.size() - 1).endsWith(link));
	}
}
