package com.alveren.standardwealth.a15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.FinancingManageAty;
import com.alveren.standardwealth.activity.LoanAty;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.wheelviews.WheelView;

/** 贷款申请: LoanAty (LoanFragment). */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {

	static LoanAty host() {
		return AppDriver.open(LoanAty.class, a -> true);
	}

	/** Types into the fields as a person moves through them; month 0 leaves the term unchosen. */
	static void fill(Activity a, String project, String name, String mobile, String amount, int month, String des) {
		int[] ids = { R.id.userproductname, R.id.usernamess, R.id.user_mobile, R.id.user_how, R.id.et_context };
		String[] texts = { project, name, mobile, amount, des };
		for (int i = 0; i < ids.length; i++) {
			a.findViewById(ids[i]).requestFocus();
			A15.type(a, ids[i], texts[i]);
		}
		a.findViewById(R.id.userproductname).requestFocus();
		if (month > 0) {
			a.findViewById(R.id.loan_date).performClick();
			((WheelView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.wheel_view_wv)).setCurrentItem(month - 1);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			AppDriver.waitFor(() -> true, 0);
		}
	}

	/** A customer applies: a whole amount gets ".00", the term is sent in months; the list of applications opens. */
	@Test
	public void applyOpensFinancingList() throws Exception {
		JSONObject c = A15.keeperWithCustomers(1)[1];
		A15.login(c);
		LoanAty a = host();
		fill(a, "果园", "张三", "13912345678", "500", 6, "买树苗");
		assertEquals("500.00", ((TextView) a.findViewById(R.id.user_how)).getText().toString());
		assertEquals("6个月", ((TextView) a.findViewById(R.id.ed_loan)).getText().toString());
		assertEquals("申请成功！！", A15.clickForToast(a.findViewById(R.id.btn_commit)));
		JSONObject l = A15.be().find("loanApplications", "projectName", "果园");
		assertEquals(c.getString("uid"), l.getString("shopUserid"));
		assertEquals("500.00", l.getString("creditAmount"));
		assertEquals("6", l.getString("creditTimelimit"));
		assertEquals("3", l.getString("userType"));
		Activity list = AppDriver.next(a, 5000);
		assertTrue(list instanceof FinancingManageAty);
		A15.waitShows(list, "果园", "500.00", "6", "张三", "待审核");
	}

	/** The first missing or wrong field is refused, the server refuses a zero amount, and a guest is sent to log in. */
	@Test
	public void refusesFieldsAndSendsGuestsToLogin() throws Exception {
		A15.login(A15.keeperWithCustomers(0)[0]);
		LoanAty a = host();
		assertEquals("请输入项目名称", A15.clickForToast(a.findViewById(R.id.btn_commit)));
		fill(a, "渔船", "李四", "12912345678", "800", 3, "修船");
		assertEquals("您输入的手机号码不符合格式", A15.clickForToast(a.findViewById(R.id.btn_commit)));
		fill(a, "渔船", "李四", "13912345678", "800", 0, "");
		assertEquals("请输入贷款描述", A15.clickForToast(a.findViewById(R.id.btn_commit)));
		fill(a, "渔船", "李四", "13912345678", "0", 0, "修船");
		assertEquals("提示：贷款金额须大于0", A15.clickForToast(a.findViewById(R.id.btn_commit)));
		assertNull(A15.be().find("loanApplications", "projectName", "渔船"));
		SharedPreferencesOper.setString(RuntimeEnvironment.getApplication(), "userType", "");
		a.findViewById(R.id.btn_commit).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(LoginAty.class.getName(), i.getComponent().getClassName());
	}
}
