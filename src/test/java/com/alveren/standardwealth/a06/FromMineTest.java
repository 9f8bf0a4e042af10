package com.alveren.standardwealth.a06;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.InviteAty;
import com.alveren.standardwealth.activity.MineAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A store keeper's 邀请 in MineFragment's grid (5th item, position 4) opens InviteAty.
 */
@RunWith(RobolectricTestRunner.class)
public class FromMineTest {

	@Test
	public void keepersInviteEntryOpensInviteMember() throws Exception {
		A06.keeper();
		MineAty host = AppDriver.open(MineAty.class, a -> a.findViewById(R.id.my_management_grid) != null);
		GridView grid = (GridView) host.findViewById(R.id.my_management_grid);
		grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
		Activity next = AppDriver.next(host, 5000);
		assertTrue(next instanceof InviteAty);
		assertTrue(A06.shows(next, "邀请会员"));
	}
}
