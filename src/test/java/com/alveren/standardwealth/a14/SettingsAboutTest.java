package com.alveren.standardwealth.a14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.About;
import com.alveren.standardwealth.activity.Settings;
import com.alveren.standardwealth.service.UpdateService;

import stubserver.Backend;

/** Settings (设置, started by the host's Intent: its opener MainLeftFragment has no host) and About. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {

	@Test
	public void aboutShowsTheVersionAndOpensSitePhoneAndMail() throws Exception {
		Settings s = A14.start(Settings.class);
		s.findViewById(R.id.aboutBtn).performClick();
		About a = (About) A14.next(s);
		assertTrue(AppDriver.texts(a).contains("关于财富云"));
		assertEquals("版本: V1.0.0", A14.text(a, R.id.text_banben));
		a.findViewById(R.id.com).performClick();
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://www.portal.example", web.getAction() + " " + web.getDataString());
		a.findViewById(R.id.tel).performClick();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL + " tel:4001234567", call.getAction() + " " + call.getDataString());
		a.findViewById(R.id.button_email).performClick();
		Intent mail = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO + " mailto:service@portal.example", mail.getAction() + " " + mail.getDataString());
	}

	/** A forced update offers only the download (暂不更新 leaves the app, which a test can't take). */
	@Test
	public void forcedUpdateStartsTheDownload() throws Exception {
		Backend b = A14.backend();
		b.appVersion = "2.0.0";
		b.forceUpdate = "1";
		try {
			Settings s = A14.start(Settings.class);
			s.findViewById(R.id.updateBtn).performClick();
			AlertDialog d = A14.dialog("不可用,必须更新至");
			assertTrue(A14.message(d).startsWith("当前版本：V1.0.0"));
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Intent[] started = new Intent[1];
			AppDriver.waitFor(() -> (started[0] = shadowOf(s).getNextStartedService()) != null, 3000);
			Intent svc = started[0];
			assertEquals(UpdateService.class.getName(), svc.getComponent().getClassName());
			assertEquals("http://app.example/api/download/standardwealth.apk", svc.getStringExtra("apkUrl"));
		} finally {
			b.appVersion = "1.0.0";
			b.forceUpdate = "0";
		}
	}
}
