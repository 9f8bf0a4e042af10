package com.alveren.standardwealth.a03;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.ChooseFinancialPlannerAty;
import com.alveren.standardwealth.activity.FinancialPlannerInfoAty;
import com.alveren.standardwealth.activity.Unbind_AppoinmentAty;

/** Choosing a financial planner as far as the first commit's screens go (Unbind_AppoinmentAty by the host's Intent). */
@RunWith(RobolectricTestRunner.class)
public class PlannerTest {

	@Test
	public void unboundProductLeadsToPlannersAndAPlannerPageAsksTheServer() throws Exception {
		A03.backend();
		Unbind_AppoinmentAty u = AppDriver.start(Unbind_AppoinmentAty.class, new Intent());
		u.findViewById(R.id.btnChoosePlanner).performClick();
		Activity choose = AppDriver.next(u, 2000);
		assertTrue(choose instanceof ChooseFinancialPlannerAty);
		ListView list = choose.findViewById(R.id.listFinancialPlanners);
		assertTrue(AppDriver.texts(choose).contains("item0") && list.getAdapter().getCount() == 5);
		list.performItemClick(null, 2, 2);
		Activity info = AppDriver.next(choose, 2000);
		assertTrue(info instanceof FinancialPlannerInfoAty);
		// the first commit sends financial with pid "": no such planner
		assertTrue(AppDriver.waitFor(() -> "提示：理财师不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
		u.findViewById(R.id.btnCancle).performClick();
		assertTrue(u.isFinishing());
	}
}
