package com.alveren.standardwealth;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.activity.LoadingAty;

/**
 * The program's start (README): the stand-in server, then the app under Robolectric from its
 * Application and LoadingAty, printing each screen it reaches. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		AppDriver.server();
		Activity screen = AppDriver.start(LoadingAty.class, new Intent());
		for (int i = 0; screen != null && i < 5; i++) {
			System.out.println("== " + screen.getClass().getSimpleName() + ": " + AppDriver.texts(screen));
			screen = AppDriver.next(screen, 8000);
		}
	}
}
