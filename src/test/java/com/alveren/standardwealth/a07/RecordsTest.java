package com.alveren.standardwealth.a07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.TransactionRecordAty;
import com.alveren.standardwealth.activity.TransactionRecordAty_;


/** Investment records: TransactionRecordAty_ (Fragment1's 交易记录), TransactionRecordAty (MineFragment's 投资管理), their search. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	/** Logs in the seeded customer, whose login answer carries his custId. */
	static void customer() throws Exception {
		A07.login("13800000002", "123456");
	}

	/** The tabs page getTradeRecord by state: held (10, first), all, matured (11). */
	@Test
	public void customerTabsFilterByState() throws Exception {
		customer();
		Activity a = AppDriver.start(TransactionRecordAty_.class, new Intent());
		assertTrue(AppDriver.waitFor(() -> A07.shows(a, "梧桐月享1号"), 8000));
		assertFalse(A07.shows(a, "标准财富稳盈1号"));
		assertTrue(A07.click(a.findViewById(R.id.text1), () -> A07.shows(a, "标准财富稳盈1号") && A07.shows(a, "梧桐月享1号")));
		assertTrue(A07.click(a.findViewById(R.id.text3), () -> A07.shows(a, "标准财富稳盈1号") && !A07.shows(a, "梧桐月享1号")));
	}

	/** A store keeper sends his pid: his customers' records show, with the customer's name. */
	@Test
	public void keeperSeesHisCustomersRecords() throws Exception {
		A07.login("13800000001", "123456");
		Activity a = AppDriver.start(TransactionRecordAty.class, new Intent());
		assertTrue(AppDriver.waitFor(() -> A07.shows(a, "梧桐月享1号"), 8000));
		assertTrue(A07.shows(a, "示例客户"));
		assertTrue(A07.shows(a, "投资管理"));
	}

	/** 查询 opens the form; it refuses no condition and a start after the end, then shows the matches. */
	@Test
	public void searchChecksConditionsThenShowsMatches() throws Exception {
		customer();
		Activity a = AppDriver.start(TransactionRecordAty_.class, new Intent());
		a.findViewById(R.id.txt_right).performClick();
		Activity f = AppDriver.next(a, 5000);
		AppDriver.waitFor(() -> ((android.widget.Spinner) f.findViewById(R.id.spinner3)).getAdapter() != null, 8000);
		f.findViewById(R.id.text3).performClick();
		assertEquals("请输入查询条件", A07.toast());
		((TextView) f.findViewById(R.id.text1)).setText("2015-2-1");
		((TextView) f.findViewById(R.id.text2)).setText("2015-1-1");
		f.findViewById(R.id.text3).performClick();
		assertEquals("开始日期不能大于结束日期", A07.toast());
		((TextView) f.findViewById(R.id.text2)).setText("结束日期");
		((TextView) f.findViewById(R.id.text1)).setText("2015-1-10");
		((EditText) f.findViewById(R.id.edit2)).setText("梧桐");
		f.findViewById(R.id.text3).performClick();
		Activity r = AppDriver.next(f, 5000);
		assertTrue(AppDriver.waitFor(() -> A07.shows(r, "梧桐月享1号"), 8000));
		assertTrue(A07.shows(r, "查询结果"));
		assertFalse(A07.shows(r, "标准财富稳盈1号"));
	}
}
