package com.alveren.standardwealth.a01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.activity.LoadingAty;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.ShowInfoAty;
import com.alveren.standardwealth.activity.StartPageAty;
import com.alveren.standardwealth.service.UpdateService;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private LoadingAty loading;

	/** LoadingAty shows the app's version and, with a newer one on the server, its update dialog. */
	private AlertDialog updateDialog(String version) throws Exception {
		StubServer s = AppDriver.server();
		s.backend.appVersion = version;
		try {
			loading = AppDriver.start(LoadingAty.class, new Intent());
			assertTrue(AppDriver.texts(loading).contains("V1.0.0"));
			AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 8000);
			return ShadowAlertDialog.getLatestAlertDialog();
		} finally {
			s.backend.appVersion = "1.0.0";
		}
	}

	@Test
	public void newerVersionOffersUpdateThatDownloadsTheApk() throws Exception {
		AlertDialog d = updateDialog("1.1.0");
		assertEquals("当前版本：V1.0.0,发现版本：V1.1.0,是否更新", shadowOf(d).getMessage().toString());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		A01.idle();
		Intent service = shadowOf(loading).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		UpdateService u = Robolectric.buildService(UpdateService.class, service).create().get();
		u.onStartCommand(service, 0, 1);
		File apk = new File(u.getCacheDir(), "standardwealth.apk");
		assertTrue(AppDriver.waitFor(() -> apk.length() > 0, 8000));
	}

	@Test
	public void notNowGoesOnToTheFirstRunPages() throws Exception {
		updateDialog("1.0.1").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(AppDriver.next(loading, 8000) instanceof StartPageAty);
	}

	@Test
	public void savedLoginOpensTheMainScreenOnlyWithTheRightPassword() throws Exception {
		// a keeper's pid is his own uid, a customer's his keeper's: a customer registered without a store has none
		AppDriver.server().backend.user("13800000031", "123456", "3", "无店客户");
		A01.savedLogin("13800000002", "123456");
		assertTrue(AppDriver.next(AppDriver.start(LoadingAty.class, new Intent()), 8000) instanceof MainNewActivity);
		for (String keeper : new String[] { "13800000001", "13800000003" }) {
			A01.savedLogin(keeper, "123456");
			A01.clearStarted();
			assertTrue(keeper, AppDriver.next(AppDriver.start(LoadingAty.class, new Intent()), 8000) instanceof MainNewActivity);
		}
		A01.savedLogin("13800000031", "123456");
		A01.clearStarted();
		assertTrue(AppDriver.next(AppDriver.start(LoadingAty.class, new Intent()), 8000) instanceof ShowInfoAty);
		A01.savedLogin("13800000002", "654321");
		A01.clearStarted();
		assertTrue(AppDriver.next(AppDriver.start(LoadingAty.class, new Intent()), 8000) instanceof StartPageAty);
	}
}
