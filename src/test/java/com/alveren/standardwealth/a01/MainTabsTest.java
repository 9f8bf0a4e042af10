package com.alveren.standardwealth.a01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.QuestionnaireActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.fragment.AccountFragment;
import com.alveren.standardwealth.fragment.FinancialFragment;
import com.alveren.standardwealth.fragment.FristFragment;
import com.alveren.standardwealth.fragment.NewMineFragment;
import com.alveren.standardwealth.fragment.TeHuiGouFragment;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

	private static Fragment tab(MainNewActivity m, int id) {
		m.findViewById(id).performClick();
		A01.idle();
		return m.getSupportFragmentManager().findFragmentById(R.id.fragmentlayout);
	}

	@Test
	public void aFingerOnTheLabelOpensItsTab() throws Exception {
		AppDriver.server();
		MainNewActivity m = AppDriver.start(MainNewActivity.class, new Intent());
		A01.idle();
		AppDriver.touch(m.findViewById(R.id.twostr2));
		assertTrue(m.getSupportFragmentManager().findFragmentById(R.id.fragmentlayout) instanceof FinancialFragment);
	}

	@Test
	public void eachTabShowsItsPageAndAccountAsksForLoginWhenLoggedOut() throws Exception {
		AppDriver.server();
		MainNewActivity m = AppDriver.start(MainNewActivity.class, new Intent());
		assertTrue(m.getSupportFragmentManager().findFragmentById(R.id.fragmentlayout) instanceof FristFragment);
		assertTrue(tab(m, R.id.twoll) instanceof FinancialFragment);
		assertTrue(tab(m, R.id.threell) instanceof TeHuiGouFragment);
		A01.clearStarted();
		assertTrue(tab(m, R.id.fourll) instanceof AccountFragment);
		Intent login = shadowOf(m).getNextStartedActivity();
		assertEquals(LoginAty.class.getName(), login.getComponent().getClassName());
		assertEquals("AccountFragment", login.getStringExtra("from"));
		Fragment mine = tab(m, R.id.fivell);
		assertTrue(mine instanceof NewMineFragment);
		assertTrue(A01.texts(mine.getView()).contains("登录|"));
		// logged in, "Fragment.Reload" and the tab show the customer's own page
		A01.login("13800000002", "123456");
		m.sendBroadcast(new Intent("Fragment.Reload"));
		String page = A01.texts(tab(m, R.id.fivell).getView());
		assertTrue(page.contains("13800000002|") || page.contains("示例客户|"));
		// the financial tab lists the store's products, the screen laid out between the list's reply and its sort
		Fragment[] shop = new Fragment[1];
		AppDriver.repliesTogether(() -> shop[0] = tab(m, R.id.twoll));
		ListView list = shop[0].getView().findViewById(R.id.listProduct);
		int had = list.getAdapter().getCount();
		while (list.getAdapter().getCount() == had && !shadowOf(Looper.getMainLooper()).isIdle())
			shadowOf(Looper.getMainLooper()).runOneTask();
		list.layout(0, 0, list.getWidth(), 800); // a phone's height (the stand-in layout gives the list none)
		A01.idle();
		assertFalse(AppDriver.rows(list).isEmpty());
	}

	@Test
	public void homeAndFinancialTabsShowTheUnreadCount() throws Exception {
		Backend b = AppDriver.server().backend;
		JSONObject u = b.user("13800000011", "123456", "3", "红点客户");
		for (String[] m : new String[][] { { "0", "MSG_PUSH_SYS_ATTR" }, { "0", "MSG_PUSH_TRADE_ATTR" }, { "1", "MSG_PUSH_SYS_ATTR" } }) {
			JSONObject msg = new JSONObject();
			msg.put("userId", u.getString("uid"));
			msg.put("isRead", m[0]);
			msg.put("msgType", m[1]);
			b.table("messages").add(msg);
		}
		A01.login("13800000011", "123456");
		MainNewActivity m = AppDriver.start(MainNewActivity.class, new Intent());
		TextView dot = (TextView) m.findViewById(R.id.xiaoxin);
		assertTrue(AppDriver.waitFor(() -> dot.getVisibility() == View.VISIBLE && "2".equals(dot.getText().toString()), 8000));
		// the financial tab as opened from a private-fund purchase
		SharedPreferencesOper.setString(m, "noReadCount", "");
		MainNewActivity f = AppDriver.start(MainNewActivity.class, new Intent().putExtra("fromSimu", "fromSimu"));
		TextView fdot = (TextView) f.findViewById(R.id.xiaoxin);
		assertTrue(AppDriver.waitFor(() -> fdot.getVisibility() == View.VISIBLE
				&& "2".equals(SharedPreferencesOper.getString(f, "noReadCount")), 8000));
		assertEquals("2", fdot.getText().toString());
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		AppDriver.server();
		MainNewActivity m = AppDriver.start(MainNewActivity.class, new Intent());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出程序？", shadowOf(d).getMessage().toString());
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(A01.toast("您取消了退出系统！！"));
		assertFalse(m.isFinishing());
	}

	/** A user asked to become a partner, logging in: the partner dialog, the questionnaire prompt, the store check. */
	private MainNewActivity invited(Backend b, String mobile) throws Exception {
		JSONObject keeper = b.users.get("13800000001");
		JSONObject u = b.user(mobile, "123456", "3", "受邀客户");
		u.put("pid", keeper.getString("uid"));
		u.put("openStatus", "1");
		u.put("parentName", keeper.getString("realName"));
		A01.login(mobile, "123456");
		MainNewActivity.isfromlogin = true;
		return AppDriver.start(MainNewActivity.class, new Intent());
	}

	private static Dialog shown(int id) {
		AppDriver.waitFor(() -> false, 1500);
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && d.findViewById(id) != null)
				return d;
		return null;
	}

	@Test
	public void invitedUserWhoAgreesBecomesStoreKeeper() throws Exception {
		Backend b = AppDriver.server().backend;
		JSONObject e = new JSONObject();
		e.put("uid", b.users.get("13800000001").getString("uid"));
		b.table("empowers").add(e);
		MainNewActivity m = invited(b, "13800000012");
		Dialog d = shown(R.id.cb_choose);
		assertTrue(A01.texts(d.findViewById(R.id.alert_msg)).contains("您是否愿意成为示例店主的伙伴?"));
		assertEquals("1", SharedPreferencesOper.getString(m, "isopeneyesshop"));
		b.table("empowers").remove(e);
		d.findViewById(R.id.bt_ok).performClick();
		assertTrue(A01.toast("请勾选同意《伙伴协议》！"));
		((CheckBox) d.findViewById(R.id.cb_choose)).setChecked(true);
		A01.clearStarted();
		d.findViewById(R.id.bt_ok).performClick();
		assertTrue(A01.toast("您已成为店主，请重新登陆!"));
		assertFalse("sent over plain http", b.cleartext.contains("/userOpenShop.htm"));
		assertEquals("1", b.users.get("13800000012").getString("userType"));
		assertEquals(LoginAty.class, A01.started(m));
		// the questionnaire not taken yet: its prompt leads to it
		Dialog q = shown(R.id.alert_msg);
		q.findViewById(R.id.bt_ok).performClick();
		assertEquals(QuestionnaireActivity.class, A01.started(m));
	}

	@Test
	public void declinedInvitationCannotBeAcceptedLater() throws Exception {
		Backend b = AppDriver.server().backend;
		invited(b, "13800000013");
		shown(R.id.cb_choose).findViewById(R.id.bt_no).performClick();
		assertTrue(A01.toast("操作成功！"));
		assertEquals("3", b.users.get("13800000013").getString("userType"));
		MainNewActivity.isfromlogin = true;
		AppDriver.start(MainNewActivity.class, new Intent());
		Dialog d = shown(R.id.cb_choose);
		((CheckBox) d.findViewById(R.id.cb_choose)).setChecked(true);
		d.findViewById(R.id.bt_ok).performClick();
		assertTrue(A01.toast("提示：您没有待处理的开店邀请"));
		assertEquals("0", SharedPreferencesOper.getString(A01.app(), "isopeneyesshop"));
	}
}
