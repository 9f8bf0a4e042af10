package com.alveren.standardwealth.a07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AddBankAty;
import com.alveren.standardwealth.activity.BankManagerAty;

/** Bank cards: BankManagerAty (as Fragment1's 银行卡管理 opens it) and AddBankAty. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

	static final String CARD = "6222021234567890128";

	static void fill(Activity a, String name, String id, String card) {
		Spinner bank = (Spinner) a.findViewById(R.id.search);
		AppDriver.waitFor(() -> bank.getAdapter() != null, 8000);
		((EditText) a.findViewById(R.id.name)).setText(name);
		((EditText) a.findViewById(R.id.id_card)).setText(id);
		bank.setSelection(1);
		((EditText) a.findViewById(R.id.kaihu)).setText("西湖支行");
		((EditText) a.findViewById(R.id.nodata)).setText(card);
		AppDriver.waitFor(() -> false, 100);
	}

	/** No card: the add button opens AddBankAty; a bound card then shows masked, and deleting it brings the button back. */
	@Test
	public void addShowAndDeleteCard() throws Exception {
		A07.login("13800000002", "123456");
		Activity m = AppDriver.start(BankManagerAty.class, new Intent());
		assertTrue(AppDriver.waitFor(() -> m.findViewById(R.id.addcardtv).getVisibility() == View.VISIBLE, 8000));
		m.findViewById(R.id.addcardtv).performClick();
		Activity a = AppDriver.next(m, 5000);
		fill(a, "张三", "110101199003077571", CARD);
		A07.click(a.findViewById(R.id.btn1), () -> A07.be().smsCodes.containsKey("13800000002"));
		((EditText) a.findViewById(R.id.auth_code)).setText(A07.be().smsCodes.get("13800000002"));
		assertTrue(A07.click(a.findViewById(R.id.submit), a::isFinishing));
		assertEquals("绑卡成功！", A07.toast());
		assertEquals("1", A07.be().users.get("13800000002").getString("isornobangka"));
		assertFalse("sent over plain http", A07.be().cleartext.contains("/verityBankCard.htm"));
		Activity m2 = AppDriver.start(BankManagerAty.class, new Intent());
		assertTrue(AppDriver.waitFor(() -> A07.shows(m2, "6222***********0128"), 8000));
		assertTrue(A07.shows(m2, "中国工商银行"));
		m2.findViewById(R.id.cancel).performClick();
		assertEquals("确认删除银行卡\n" + CARD, A07.dialogMessage());
		A07.answer(true);
		assertTrue(AppDriver.waitFor(() -> "银行卡删除成功！".equals(A07.toast()), 8000));
		assertEquals(View.VISIBLE, m2.findViewById(R.id.addcardtv).getVisibility());
		assertTrue(A07.be().table("bankCards").isEmpty());
	}

	/** Submit refuses an empty name, a bad ID number, a wrong code and a bad card number. */
	@Test
	public void submitRefusesBadFields() throws Exception {
		A07.login("13800000002", "123456");
		Activity a = AppDriver.start(AddBankAty.class, new Intent());
		fill(a, "", "110101199003077571", CARD);
		a.findViewById(R.id.submit).performClick();
		assertEquals("请输入开户人姓名", A07.toast());
		((EditText) a.findViewById(R.id.name)).setText("张三");
		((EditText) a.findViewById(R.id.id_card)).setText("11010119900307757");
		a.findViewById(R.id.submit).performClick();
		assertEquals("身份证号码长度应该为15位或18位。", A07.toast());
		((EditText) a.findViewById(R.id.id_card)).setText("110101199003077571");
		((EditText) a.findViewById(R.id.auth_code)).setText("000000");
		assertTrue(A07.click(a.findViewById(R.id.submit), () -> "提示：验证码错误".equals(A07.toast())));
		A07.be().smsCodes.remove("13800000002"); // so the wait below is for this code, not one sent before
		A07.click(a.findViewById(R.id.btn1), () -> A07.be().smsCodes.containsKey("13800000002"));
		((EditText) a.findViewById(R.id.auth_code)).setText(A07.be().smsCodes.get("13800000002"));
		((EditText) a.findViewById(R.id.nodata)).setText("6222021234567890");
		assertTrue(A07.click(a.findViewById(R.id.submit), () -> "提示：银行卡号有误".equals(A07.toast())));
		assertEquals(View.VISIBLE, a.findViewById(R.id.error_forcard).getVisibility());
		assertTrue(A07.be().table("bankCards").isEmpty());
	}
}
