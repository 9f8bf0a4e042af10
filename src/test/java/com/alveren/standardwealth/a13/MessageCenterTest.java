package com.alveren.standardwealth.a13;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.InfosListAct;
import com.alveren.standardwealth.activity.MessageCenterAty;
import com.alveren.standardwealth.activity.MessageSetUpAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 我的账户 (MessageCenterAty, opened by nothing: the host's Intent): the unread badge and its two rows. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

	@Test
	public void badgeAndRows() throws Exception {
		A13.login(A13.user("3"));
		A13List.count("3");
		Activity a = AppDriver.start(MessageCenterAty.class, new Intent(RuntimeEnvironment.getApplication(), MessageCenterAty.class));
		assertEquals(List.of("我的账户", "3", "我的消息", "消息设置"), AppDriver.texts(a));
		a.findViewById(R.id.rl1).performClick();
		assertEquals(InfosListAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.rl3).performClick();
		assertEquals(MessageSetUpAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
