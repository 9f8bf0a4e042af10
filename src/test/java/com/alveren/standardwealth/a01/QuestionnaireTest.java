package com.alveren.standardwealth.a01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.QuestionnaireActivity;
import com.alveren.standardwealth.R;

import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

	private static final int[] GROUPS = { R.id.rg1, R.id.rg2, R.id.rg3, R.id.rg4, R.id.rg5, R.id.rg6, R.id.rg7, R.id.rg8,
			R.id.rg9, R.id.rg10, R.id.rg11, R.id.rg12, R.id.rg13, R.id.rg14 };

	/** Answers the questions (the option at index answer, A..E) and submits; returns the dialog it shows. */
	public static String answer(QuestionnaireActivity q, int answer, int questions) {
		for (int i = 0; i < questions; i++)
			((RadioButton) ((RadioGroup) q.findViewById(GROUPS[i])).getChildAt(answer)).setChecked(true);
		int before = ShadowDialog.getShownDialogs().size();
		q.findViewById(R.id.submit).performClick();
		// the request's progress dialog shows first: wait for the message dialog
		AppDriver.waitFor(() -> ShadowDialog.getShownDialogs().size() > before
				&& ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg) != null, 8000);
		return A01.texts(ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg));
	}

	@Test
	public void answeredQuestionnaireGivesTheRiskLevelOfItsScore() throws Exception {
		Backend b = AppDriver.server().backend;
		b.user("13800000021", "123456", "3", "测评客户");
		A01.login("13800000021", "123456");
		QuestionnaireActivity q = AppDriver.start(QuestionnaireActivity.class, new Intent());
		assertEquals("请您完成所有题目!|", answer(q, 1, 13));
		assertEquals("感谢您的配合，您的风险等级为成长型!|", answer(q, 1, 14));
		assertEquals("70", b.users.get("13800000021").getString("score"));
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.bt_ok).performClick();
		assertTrue(A01.toast("保存成功！"));
		assertTrue(q.isFinishing());
		QuestionnaireActivity again = AppDriver.start(QuestionnaireActivity.class, new Intent());
		assertEquals("感谢您的配合，您的风险等级为保守型!|", answer(again, 3, 14));
		assertEquals("14", b.users.get("13800000021").getString("score"));
		assertEquals("5", b.users.get("13800000021").getString("qLevel"));
	}
}
