package com.alveren.standardwealth.a14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.MineShareActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.About;
import com.alveren.standardwealth.activity.AboutStoreAty;
import com.alveren.standardwealth.activity.AccessRecordAty;
import com.alveren.standardwealth.activity.AccountInfo;
import com.alveren.standardwealth.activity.CustomerAuthComfirmAty;
import com.alveren.standardwealth.activity.InfosListAct;
import com.alveren.standardwealth.activity.KaiDianAct;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.MyRecommendAct;
import com.alveren.standardwealth.activity.NewCustomerManagerAty;
import com.alveren.standardwealth.activity.ProductManageAty;
import com.alveren.standardwealth.activity.TransactionRecordAty;
import com.alveren.standardwealth.activity.UserInfoAty;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.activity.YongjinAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;

/** The Mine tab of MainNewActivity (NewMineFragment over the MineFragment_*Helper of the login). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

	private static final String WEB = "http://wx.portal.example/", WEB2 = "http://wx.wealth-portal.example/",
			WEB3 = "http://wx.finportal.example/";

	/** The Mine tab of a new main screen, the screens it opened on the way forgotten. */
	static View mine(MainNewActivity[] main) throws Exception {
		return mine(main, "");
	}

	/** The same, once the main screen has stored this unread count. */
	static View mine(MainNewActivity[] main, String unread) throws Exception {
		A14.backend();
		main[0] = A14.start(MainNewActivity.class, new Intent());
		AppDriver.waitFor(() -> unread.equals(SharedPreferencesOper.getString(A14.app(), "noReadCount")), 8000);
		main[0].findViewById(R.id.fivell).performClick();
		AppDriver.waitFor(() -> false, 300);
		A14.clearStarted();
		return main[0].getSupportFragmentManager().findFragmentById(R.id.fragmentlayout).getView();
	}

	/** Each row (id, or id|title|url for a web page) opens its screen. */
	static void rowsOpen(MainNewActivity m, View tab, Object... rows) {
		for (int i = 0; i < rows.length; i += 2) {
			String[] r = ((String) rows[i]).split("\\|");
			tab.findViewById(m.getResources().getIdentifier(r[0], "id", m.getPackageName())).performClick();
			Intent in = A14.started(m);
			assertEquals(r[0], ((Class<?>) rows[i + 1]).getName(), in.getComponent().getClassName());
			if (r.length > 1)
				assertEquals(r[0], r[1] + " " + r[2], in.getStringExtra("title") + " " + in.getStringExtra("url"));
		}
	}

	@Test
	public void loggedOutRowsAskForLogin() throws Exception {
		SharedPreferencesOper.setString(A14.app(), "userType", "");
		MainNewActivity[] m = new MainNewActivity[1];
		View tab = mine(m);
		rowsOpen(m[0], tab, "logintv", LoginAty.class, "gerenrl", LoginAty.class, "shezhitv", LoginAty.class,
				"rl1", LoginAty.class, "rl3", LoginAty.class, "rl4", LoginAty.class, "rl2", InfosListAct.class,
				"rl5|帮助中心|" + WEB + "fortuneBusinessSchool?type=7&action=appHelp", WebViewAty.class,
				"r20|帮助中心|" + WEB + "fortuneBusinessSchool?type=7&action=appHelp&code=2", WebViewAty.class,
				"r21|信息披露|" + WEB + "MyInfo?&code=2", WebViewAty.class, "rl9", About.class);
	}

	/** A customer's header: names, unread count following MESSAGE_CHANGENUM, opened account, today's mood. */
	@Test
	public void customerHeaderAndMenu() throws Exception {
		JSONObject u = A14.user("3", "我的客户");
		u.put("isOpenAccount", "1");
		JSONObject mood = new JSONObject();
		mood.put("addTime", LocalDate.now().toString());
		mood.put("content", "今天也要好好理财");
		A14.backend().table("dailyMoods").add(0, mood);
		for (int i = 0; i < 3; i++) {
			JSONObject msg = new JSONObject();
			msg.put("userId", u.getString("uid"));
			msg.put("isRead", "0");
			msg.put("msgType", "MSG_PUSH_SYS_ATTR");
			A14.backend().table("messages").add(msg);
		}
		A14.login(u);
		MainNewActivity[] m = new MainNewActivity[1];
		View tab = mine(m, "3");
		TextView count = (TextView) tab.findViewById(R.id.msgnotv);
		assertEquals("我的客户 3", A14.text(tab, R.id.usernametv) + " " + count.getText());
		assertEquals(R.drawable.kaitong_rz2, shadowOf(tab.findViewById(R.id.kaitong_img).getBackground()).getCreatedFromResId());
		assertTrue(AppDriver.waitFor(() -> "今天也要好好理财".equals(A14.text(tab, R.id.txt_mood)), 8000));
		m[0].sendBroadcast(new Intent("MESSAGE_CHANGENUM").putExtra("num", 5));
		assertTrue(AppDriver.waitFor(() -> "5".equals(count.getText().toString()), 3000));
		m[0].sendBroadcast(new Intent("MESSAGE_CHANGENUM").putExtra("num", 0));
		assertTrue(AppDriver.waitFor(() -> count.getVisibility() == View.INVISIBLE, 3000));
		rowsOpen(m[0], tab, "rl2", InfosListAct.class, "rl3", AboutStoreAty.class, "rl4", KaiDianAct.class,
				"rl5|财富商学院|" + WEB2 + "fortuneBusinessSchool?type=1&subType=1&code=2", WebViewAty.class,
				"sure", CustomerAuthComfirmAty.class, "shezhitv", AccountInfo.class, "gerenrl", UserInfoAty.class,
				"r21|信息披露|" + WEB2 + "MyInfo?&code=2", WebViewAty.class,
				"r20|帮助中心|" + WEB2 + "fortuneBusinessSchool?type=7&action=appHelp&code=2", WebViewAty.class,
				"rl9", About.class);
	}

	/** A store keeper without a stored name is shown by his mobile; his rows open the store's screens. */
	@Test
	public void storeKeeperHeaderAndMenu() throws Exception {
		JSONObject k = A14.user("1", "");
		A14.login(k);
		MainNewActivity[] m = new MainNewActivity[1];
		View tab = mine(m);
		assertEquals(k.getString("mobile"), A14.text(tab, R.id.usernametv));
		rowsOpen(m[0], tab, "rl13", MineShareActivity.class,
				"r25||" + WEB3 + "train?type=10&subType=1&code=2", WebViewAty.class, "rl2", InfosListAct.class,
				"rl3", MyRecommendAct.class, "rl4", ProductManageAty.class, "rl5", NewCustomerManagerAty.class,
				"rl6", TransactionRecordAty.class, "rl7", YongjinAty.class,
				"rl8|财富商学院|" + WEB3 + "fortuneBusinessSchool?type=1&subType=1&code=2", WebViewAty.class,
				"rl11", AccessRecordAty.class, "shezhitv", AccountInfo.class, "gerenrl", UserInfoAty.class,
				"r21|信息披露|" + WEB3 + "MyInfo?&code=2", WebViewAty.class,
				"r20|帮助中心|" + WEB3 + "fortuneBusinessSchool?type=7&action=appHelp&code=2", WebViewAty.class,
				"rl9", About.class);
	}

	/** A keeper drags the tab up to 访问记录, low on it, and his finger on the row opens his visitors' record. */
	@Test
	public void aFingerOnALowRowOpensItsScreen() throws Exception {
		A14.login(A14.user("1", "店主"));
		MainNewActivity m = A14.start(MainNewActivity.class, new Intent());
		AppDriver.touch(m.findViewById(R.id.fivestr2));
		View tab = m.getSupportFragmentManager().findFragmentById(R.id.fragmentlayout).getView(), row = tab.findViewById(R.id.rl11);
		AppDriver.dragTo(tab, row);
		assertEquals("访问记录", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
		A14.clearStarted();
		AppDriver.touch(row);
		assertTrue(AppDriver.next(m, 5000) instanceof AccessRecordAty);
	}
}
