package com.alveren.standardwealth.http;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.alveren.standardwealth.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestAsynTaskTest {

	/** Neither GET (one argument) nor POST (two): no request, "0", and the toast that says so. */
	@Test
	public void wrongArgumentCountAnswersZeroWithToast() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		final String[] got = new String[1];
		new HttpRequestAsynTask(a) {
			protected void doPostExecute(String result) {
				got[0] = result;
			}
		}.execute("http://app.example/api/login", "{}", "extra");
		AppDriver.waitFor(() -> got[0] != null, 5000);
		assertEquals("0", got[0]);
		assertEquals("参数不正确！\nget请求时传一个参数,post请求时传两个个参数。", ShadowToast.getTextOfLatestToast());
	}
}
