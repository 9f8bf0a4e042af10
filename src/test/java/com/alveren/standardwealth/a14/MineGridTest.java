package com.alveren.standardwealth.a14;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AboutStoreAty;
import com.alveren.standardwealth.activity.AccessRecordAty;
import com.alveren.standardwealth.activity.AccountAty;
import com.alveren.standardwealth.activity.AccountInfo;
import com.alveren.standardwealth.activity.FinancingManageAty;
import com.alveren.standardwealth.activity.InviteAty;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.activity.MineAty;
import com.alveren.standardwealth.activity.MyBaoDanAct;
import com.alveren.standardwealth.activity.MyRecommendAct;
import com.alveren.standardwealth.activity.OrderAty;
import com.alveren.standardwealth.activity.RegistrationRecordsAty;
import com.alveren.standardwealth.activity.ShoperAty;
import com.alveren.standardwealth.activity.TransactionRecordAty;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;

/** MineAty's grid (MineFragment). */
@RunWith(RobolectricTestRunner.class)
public class MineGridTest {

	private static MineAty host;

	/** The grid for this userType, its cells' labels, each cell opening its screen. */
	private static GridView grid(String userType, Class<?> settings) {
		SharedPreferencesOper.setString(A14.app(), "userType", userType);
		host = AppDriver.open(MineAty.class, a -> true);
		host.findViewById(R.id.shezhitv).performClick();
		assertEquals(settings.getName(), A14.started(host).getComponent().getClassName());
		return (GridView) host.findViewById(R.id.my_management_grid);
	}

	private static List<String> labels(GridView g) {
		ListAdapter ad = g.getAdapter();
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < ad.getCount(); i++)
			out.add(((TextView) ad.getView(i, null, g).findViewById(R.id.tab_launcher_itemtext)).getText().toString());
		return out;
	}

	private static void opens(GridView g, Class<?>... screens) {
		for (int i = 0; i < screens.length; i++) {
			g.performItemClick(null, i, i);
			assertEquals("cell " + i, screens[i].getName(), A14.started(host).getComponent().getClassName());
		}
	}

	@Test
	public void loggedOutCellsAskForLogin() {
		GridView g = grid("", LoginAty.class);
		assertEquals("[融资管理, 投资记录, 店铺简介, 财富商学院]", labels(g).toString());
		opens(g, LoginAty.class, LoginAty.class, LoginAty.class, LoginAty.class);
	}

	@Test
	public void storeKeeperGetsTenCells() {
		GridView g = grid("1", AccountInfo.class);
		assertEquals("[融资管理, 投资记录, 访问记录, 客户账户, 邀请, 店铺简介, 财富商学院, 我的保单, 下线产品, 我的推荐]", labels(g).toString());
		opens(g, FinancingManageAty.class, TransactionRecordAty.class, AccessRecordAty.class, RegistrationRecordsAty.class,
				InviteAty.class, AboutStoreAty.class, WebViewAty.class, MyBaoDanAct.class, ShoperAty.class, MyRecommendAct.class);
		g.performItemClick(null, 8, 8);
		Intent off = A14.started(host);
		assertEquals("yes 下线产品", off.getStringExtra("isUnderLineProduct") + " " + off.getStringExtra("title"));
	}

	@Test
	public void customerGetsSevenCells() {
		GridView g = grid("3", AccountInfo.class);
		assertEquals("[融资管理, 投资记录, 预约管理, 账户总览, 店铺简介, 财富商学院, 我的保单]", labels(g).toString());
		opens(g, FinancingManageAty.class, TransactionRecordAty.class, OrderAty.class, AccountAty.class,
				AboutStoreAty.class, WebViewAty.class, MyBaoDanAct.class);
		g.performItemClick(null, 5, 5);
		Intent web = A14.started(host);
		assertEquals("财富商学院 http://203.0.113.10/fortuneBusinessSchool?action=ok&type=1&subType=1",
				web.getStringExtra("title") + " " + web.getStringExtra("url"));
	}
}
