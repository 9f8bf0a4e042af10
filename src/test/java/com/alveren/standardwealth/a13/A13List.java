package com.alveren.standardwealth.a13;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.InfosListAct;
import com.alveren.standardwealth.common.SharedPreferencesOper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** InfosListAct as the Mine tab's 我的消息 opens it (no extras), and what its rows show. */
class A13List {

	/** Started, then waits for at least this many rows. */
	static ActivityController<InfosListAct> open(int rows) {
		ActivityController<InfosListAct> c = Robolectric
				.buildActivity(InfosListAct.class, new Intent(RuntimeEnvironment.getApplication(), InfosListAct.class)).setup();
		AppDriver.waitFor(() -> A13.rows(list(c)).size() >= rows, 10000);
		return c;
	}

	static ListView list(ActivityController<InfosListAct> c) {
		return (ListView) c.get().findViewById(R.id.list_financing_manage);
	}

	static List<View> rows(ActivityController<InfosListAct> c) {
		return A13.rows(list(c));
	}

	static boolean grey(View row) {
		return ((TextView) row.findViewById(R.id.txt1)).getCurrentTextColor() == Color.parseColor("#b3b3b3");
	}

	static void count(String n) {
		SharedPreferencesOper.setString(RuntimeEnvironment.getApplication(), "noReadCount", n);
	}

	static String count() {
		return SharedPreferencesOper.getString(RuntimeEnvironment.getApplication(), "noReadCount");
	}

	/** The "num" of the last MESSAGE_CHANGENUM broadcast (-1 when it carries none). */
	static int sentNum() {
		List<Intent> b = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		for (int i = b.size() - 1; i >= 0; i--)
			if ("MESSAGE_CHANGENUM".equals(b.get(i).getAction()))
				return b.get(i).getIntExtra("num", -1);
		return -2;
	}
}
