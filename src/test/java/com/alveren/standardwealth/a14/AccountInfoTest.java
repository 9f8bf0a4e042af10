package com.alveren.standardwealth.a14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.About;
import com.alveren.standardwealth.activity.AccountInfo;
import com.alveren.standardwealth.activity.LoadingAty;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.ModifiedPasswordAty;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;

/** 设置 (AccountInfo) from the start: LoadingAty, the main screen's Mine tab, its settings icon. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {

	@Test
	public void settingsShowTheUserAndLogOut() throws Exception {
		JSONObject u = A14.user("3", "设置客户");
		A14.login(u);
		SharedPreferencesOper.setString(A14.app(), "store_name", "门店");
		SharedPreferencesOper.setString(A14.app(), "istestinfo", "1");
		MainNewActivity m = (MainNewActivity) A14.next(A14.start(LoadingAty.class, new Intent()));
		m.findViewById(R.id.fivell).performClick();
		AppDriver.waitFor(() -> false, 300);
		A14.clearStarted();
		m.findViewById(R.id.shezhitv).performClick();
		AccountInfo a = (AccountInfo) A14.next(m);
		assertEquals("设置 设置客户 V1.0.0", A14.text(a, R.id.tv_title) + " " + A14.text(a, R.id.tv_name) + " "
				+ A14.text(a, R.id.current_version));
		a.findViewById(R.id.li_help_center).performClick();
		Intent help = A14.started(a);
		assertEquals(WebViewAty.class.getName() + " 帮助中心 http://203.0.113.38/fortuneBusinessSchool?type=7&action=appHelp",
				help.getComponent().getClassName() + " " + help.getStringExtra("title") + " " + help.getStringExtra("url"));
		a.findViewById(R.id.li_about_caifuyun).performClick();
		A14.assertOpens(a, About.class);
		a.findViewById(R.id.li_change_password).performClick();
		A14.assertOpens(a, ModifiedPasswordAty.class);
		a.findViewById(R.id.li_exit).performClick();
		AlertDialog d = A14.dialog("您是否退出当前账号");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		A14.assertOpens(a, LoginAty.class);
		assertTrue(a.isFinishing() && m.isFinishing());
		for (String k : new String[] { "uid", "userType", "names", "store_name", "istestinfo" })
			assertEquals(k, "", SharedPreferencesOper.getString(a, k));
	}
}
