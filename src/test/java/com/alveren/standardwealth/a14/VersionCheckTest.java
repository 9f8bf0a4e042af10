package com.alveren.standardwealth.a14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AccountInfo;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.Settings;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.service.UpdateService;

import stubserver.Backend;

/** appUpdate with "V"+versionName from the Mine tab's 版本更新, AccountInfo's and Settings'. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

	@Test
	public void sameVersionNeedsNoUpdate() throws Exception {
		A14.login(A14.user("1", "版本店主"));
		MainNewActivity[] m = new MainNewActivity[1];
		MineTabTest.mine(m).findViewById(R.id.rl10).performClick();
		AlertDialog d = A14.dialog("无需更新");
		assertEquals("当前版本：V1.0.0\n已是最新版本，无需更新", A14.message(d));
		Settings s = A14.start(Settings.class);
		s.findViewById(R.id.updateBtn).performClick();
		assertEquals("当前版本：V1.0.0\n已是最新版本，无需更新", A14.message(A14.dialog(d, "无需更新")));
		assertFalse("sent over plain http", A14.backend().cleartext.contains("/api/appUpdate"));
	}

	@Test
	public void newerVersionIsOfferedAndDownloadedOnRequest() throws Exception {
		Backend b = A14.backend();
		b.appVersion = "2.0.0";
		try {
			SharedPreferencesOper.setString(A14.app(), "userType", "");
			MainNewActivity[] m = new MainNewActivity[1];
			View tab = MineTabTest.mine(m);
			tab.findViewById(R.id.rl10).performClick();
			AlertDialog d = A14.dialog("发现版本");
			assertEquals("当前版本：V1.0.0,发现版本：V2.0.0,是否更新", A14.message(d));
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Intent[] svc = new Intent[1];
			AppDriver.waitFor(() -> (svc[0] = shadowOf(m[0]).getNextStartedService()) != null, 3000);
			assertEquals(UpdateService.class.getName() + " http://app.example/api/download/standardwealth.apk",
					svc[0].getComponent().getClassName() + " " + svc[0].getStringExtra("apkUrl"));
			AccountInfo a = A14.start(AccountInfo.class);
			a.findViewById(R.id.li_update).performClick();
			d = A14.dialog(d, "发现版本");
			d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			AppDriver.waitFor(() -> false, 500);
			assertNull(shadowOf(a).getNextStartedService());
		} finally {
			b.appVersion = "1.0.0";
		}
	}
}
