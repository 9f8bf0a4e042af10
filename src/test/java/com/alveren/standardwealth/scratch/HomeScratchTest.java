package com.alveren.standardwealth.scratch;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.MainNewActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScratchTest {
	@Test
	public void home() throws Exception {
		AppDriver.server();
		AppDriver.login("13800000002", "123456");
		MainNewActivity m = AppDriver.start(MainNewActivity.class, new Intent());
		ListView lv = (ListView) m.findViewById(R.id.listView_PrductList);
		AppDriver.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0, 8000);
		System.out.println("TEXTS " + AppDriver.texts(m));
		java.util.List<java.util.List<String>> rows = AppDriver.rows(lv);
		for (int i = 0; i < rows.size(); i++) System.out.println("ROW " + i + " " + rows.get(i));
		for (int i = 0; i < rows.size(); i++) {
			try {
				lv.performItemClick(null, i, i);
				Activity n = AppDriver.next(m, 3000);
				System.out.println("CLICK " + i + " -> " + (n == null ? null : n.getClass().getSimpleName() + " " + AppDriver.texts(n)));
			} catch (Throwable t) {
				System.out.println("CLICK " + i + " FAIL " + t);
			}
		}
	}
}
