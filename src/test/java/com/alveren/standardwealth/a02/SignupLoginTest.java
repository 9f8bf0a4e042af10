package com.alveren.standardwealth.a02;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.alveren.standardwealth.bean.MessageRequestBean;
import com.alveren.standardwealth.bean.MessageRequestModel;
import com.alveren.standardwealth.bean.ZhuCeRequestBean;
import com.alveren.standardwealth.bean.ZhuCeRequestModel;
import com.alveren.standardwealth.bean.ZhuCeResponse;
import com.alveren.standardwealth.common.JsonUtil;

/** signup and login through the app's own requests (RegisterAct's): the rules the registrations rest on. */
@RunWith(RobolectricTestRunner.class)
public class SignupLoginTest {

	private static String signup(Activity a, String mobile, String code, String pid) {
		ZhuCeRequestModel request = new ZhuCeRequestModel();
		request.setTerminalType("3");
		ZhuCeRequestBean bean = new ZhuCeRequestBean();
		bean.setUserName(mobile);
		bean.setMobile(mobile);
		bean.setPassword("abc123");
		bean.setCode(code);
		bean.setInvitationCode(pid);
		request.setRequestObject(bean);
		ZhuCeResponse r = JsonUtil.readValue(A02.call(a, "http://wx.portal-demo.example/api/signup", JsonUtil.getJson(request)),
				ZhuCeResponse.class);
		return "1".equals(r.getResultCode()) ? "uid " + r.getResponseObject().getUid() : r.getErrorMessage();
	}

	@Test
	public void signupNeedsTheSmsCodeThenLoginTakesTheUser() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		String keeper = A02.backend().users.get("13800000001").getString("uid");
		assertEquals("用户不存在", A02.login(a, "13900000101", "abc123").getErrorMessage());
		assertEquals("请先获取验证码", signup(a, "13900000101", "", keeper));
		MessageRequestModel sms = new MessageRequestModel();
		MessageRequestBean bean = new MessageRequestBean();
		bean.setMobile("13900000101");
		bean.setType("1");
		sms.setRequestObject(bean);
		A02.call(a, "http://wx.portal-demo.example/api/sendSmsMessage", JsonUtil.getJson(sms));
		String code = A02.smsCode("13900000101");
		assertEquals("验证码错误", signup(a, "13900000101", code + "9", keeper));
		assertEquals("所选门店不存在", signup(a, "13900000101", code, "nobody"));
		String uid = signup(a, "13900000101", code, keeper);
		assertEquals("uid " + A02.backend().users.get("13900000101").getString("uid"), uid);
		assertEquals("该手机号已经被注册", signup(a, "13900000101", code, keeper));
		assertEquals("密码错误", A02.login(a, "13900000101", "abc1234").getErrorMessage());
		assertEquals(keeper, A02.login(a, "13900000101", "abc123").getResponseObject().getPid());
		assertEquals("3", A02.login(a, "13900000101", "abc123").getResponseObject().getUserType());
	}
}
