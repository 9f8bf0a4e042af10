package com.alveren.standardwealth.a06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.DialogPersonAddKehuAct;
import com.alveren.standardwealth.activity.InviteAty;
import com.alveren.standardwealth.activity.NewContactsAty;
import com.alveren.standardwealth.activity.PreInvite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Inviting: the phone's contacts (NewContactsAty), 邀请会员 (InviteAty), 邀请 (PreInvite), face to face. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

	static <T extends Activity> T open(Class<T> cls) {
		return AppDriver.start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	static String text(ListView l, int row, int id) {
		return ((TextView) A06.row(l, row).findViewById(id)).getText().toString();
	}

	/** Confirms the SMS dialog, checks the SMS screen started for result 100 and comes back from it. */
	static void sendSms(Activity a, String mobile) {
		assertEquals("确定向" + mobile + "发送邀请短信吗?", A06.confirm());
		ShadowActivity.IntentForResult sms = shadowOf(a).getNextStartedActivityForResult();
		assertEquals("smsto:" + mobile, sms.intent.getDataString());
		assertEquals(100, sms.requestCode);
		shadowOf(a).receiveResult(sms.intent, Activity.RESULT_CANCELED, null);
	}

	static JSONObject invitation(JSONObject keeper, String mobile) {
		for (JSONObject i : A06.backend().table("invitations"))
			if (mobile.equals(i.getString("mobile")) && keeper.getString("uid").equals(i.getString("pid")))
				return i;
		return null;
	}

	@Test
	public void contactsAreListedMarkedAndInvited() throws Exception {
		JSONObject k = A06.keeper();
		JSONObject member = A06.customer(k, "张三");
		FakeContacts.install(new String[] { "张三", member.getString("mobile"), "ZHANG SAN" },
				new String[] { "李四", "+86 133-1234-5621", "LI SI" }, new String[] { "物业", "010-12345678", "WU YE" });
		NewContactsAty a = open(NewContactsAty.class);
		assertTrue(A06.shows(a, "手机通讯录导入"));
		ListView l = (ListView) a.findViewById(R.id.list);
		assertTrue(AppDriver.waitFor(() -> l.getAdapter() != null && "已注册".equals(text(l, 0, R.id.contacts_invite)), 10000));
		assertEquals(2, l.getAdapter().getCount());
		assertEquals("13312345621", text(l, 1, R.id.contacts_number));
		assertEquals("邀请", text(l, 1, R.id.contacts_invite));

		((EditText) a.findViewById(R.id.edit)).setText("李");
		assertEquals(1, l.getAdapter().getCount());
		A06.row(l, 0).findViewById(R.id.contacts_invite).performClick();
		sendSms(a, "13312345621");
		assertTrue(AppDriver.waitFor(() -> invitation(k, "13312345621") != null, 10000));
		assertEquals("李四", invitation(k, "13312345621").getString("custName"));
	}

	@Test
	public void inviteMemberChecksTheNumberAndRecordsTheInvitation() throws Exception {
		JSONObject k = A06.keeper();
		InviteAty a = open(InviteAty.class);
		assertTrue(A06.shows(a, "邀请会员"));
		EditText number = (EditText) a.findViewById(R.id.ed_invite);
		for (String wrong : new String[] { "", "1331234" }) {
			number.setText(wrong);
			a.findViewById(R.id.tv_invite).performClick();
			assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		}
		number.setText("13312345631");
		a.findViewById(R.id.tv_invite).performClick();
		sendSms(a, "13312345631");
		assertTrue(AppDriver.waitFor(() -> "上传联系人数据成功!".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertNotNull(invitation(k, "13312345631"));
		assertFalse("sent over plain http", A06.backend().cleartext.contains("/api/batchInviteUser"));
		a.findViewById(R.id.ll_address_book).performClick();
		assertEquals(NewContactsAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aCustomersSmsInvitationIsNotRecorded() throws Exception {
		JSONObject k = A06.keeper();
		JSONObject c = A06.customer(k, "客户");
		A06.login(c.getString("mobile"), "123456");
		InviteAty a = open(InviteAty.class);
		((EditText) a.findViewById(R.id.ed_invite)).setText("13312345632");
		a.findViewById(R.id.tv_invite).performClick();
		sendSms(a, "13312345632");
		AppDriver.waitFor(() -> false, 1000);
		assertNull(A06.backend().find("invitations", "mobile", "13312345632"));
	}

	@Test
	public void preInviteChecksTheNumberOrOpensTheContacts() throws Exception {
		A06.keeper();
		PreInvite a = open(PreInvite.class);
		assertTrue(A06.shows(a, "邀请"));
		EditText number = (EditText) a.findViewById(R.id.type_number);
		for (String wrong : new String[] { "", "abc" }) {
			number.setText(wrong);
			a.findViewById(R.id.manual_invite_button).performClick();
			assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		}
		number.setText(" 13312345633 ");
		a.findViewById(R.id.manual_invite_button).performClick();
		sendSms(a, "13312345633");
		a.findViewById(R.id.get_Contacts).performClick();
		assertEquals(NewContactsAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void faceToFaceChecksNameAndMobileThenInvites() throws Exception {
		JSONObject k = A06.keeper();
		DialogPersonAddKehuAct a = open(DialogPersonAddKehuAct.class);
		EditText name = (EditText) a.findViewById(R.id.edit1), mobile = (EditText) a.findViewById(R.id.edit2);
		String[][] wrong = { { "", "", "请输入姓名" }, { "孙七", "", "请输入手机号码" }, { "孙七", "1331234564", "手机号长度不对" } };
		for (String[] w : wrong) {
			name.setText(w[0]);
			mobile.setText(w[1]);
			a.findViewById(R.id.btn).performClick();
			assertEquals(w[2], ShadowToast.getTextOfLatestToast());
		}
		mobile.setText("13312345641");
		a.findViewById(R.id.btn).performClick();
		assertTrue(AppDriver.waitFor(a::isFinishing, 10000));
		assertEquals("孙七", invitation(k, "13312345641").getString("custName"));
		Intent sms = shadowOf(a).getNextStartedActivity();
		assertEquals("smsto:13312345641", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").endsWith("skipRegister?pid=" + k.getString("uid")));

		DialogPersonAddKehuAct b = open(DialogPersonAddKehuAct.class);
		((EditText) b.findViewById(R.id.edit1)).setText("周八");
		((EditText) b.findViewById(R.id.edit2)).setText("12345678901");
		b.findViewById(R.id.btn).performClick();
		assertTrue(AppDriver.waitFor(b::isFinishing, 10000));
		assertEquals("提示：手机号格式不正确：12345678901", ShadowToast.getTextOfLatestToast());
		assertNull(invitation(k, "12345678901"));
	}
}
