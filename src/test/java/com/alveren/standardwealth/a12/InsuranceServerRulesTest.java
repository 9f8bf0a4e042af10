package com.alveren.standardwealth.a12;

import com.alveren.standardwealth.AppDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The rules the insurance screens rest on, sent as they send them through the app's HttpRequestAsynTask.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceServerRulesTest {
	static final String API = "https://wx.wealth-store.example/api/";

	static JSONObject send(String endpoint, String operateType, String fields) {
		return JSON.parseObject(AppDriver.call(API + endpoint, "{\"operateType\":\"" + operateType + "\",\"requestObject\":{" + fields + "}}"));
	}

	static String trial(String code, String money, String receiveAge) {
		return send("insuranceOperation", "3", "\"productCode\":\"" + code + "\",\"sex\":\"1\",\"age\":\"" + A12.date(30, 1)
				+ "\",\"payYear\":{\"name\":\"10\"},\"payWay\":\"12\",\"insuranceMoney\":\"" + money + "\",\"receiveAge\":\"" + receiveAge + "\"")
				.getString("errorMessage");
	}

	@Test
	public void premiumNeedsOfferedOptionsAndAnAnnuityAmountInStepsOf100() throws Exception {
		A12.b();
		assertEquals("请选择保险金额", trial("ENTML", "60000", ""));
		assertEquals("1000≤保额，以100递增", trial("ENDAB", "1050", "60"));
		assertEquals("请选择领取年龄", trial("ENDAB", "1000", "70"));
		assertEquals("", trial("ENDAB", "1000", "60"));
	}

	@Test
	public void paymentNeedsTheIssuedCodeOnceAndTheKeeperSeesHisCustomersPolicy() throws Exception {
		JSONObject keeper = A12.user("1"), u = A12.user("3");
		u.put("pid", keeper.getString("uid"));
		String uid = "\"userId\":\"" + u.getString("uid") + "\"";
		JSONObject o = send("operateZhengDe", "0", uid + ",\"source\":\"pflife\",\"productCode\":\"ENTML\",\"totalPremium\":\"1100.00\","
				+ "\"holderName\":\"张三\",\"holderCardNo\":\"" + A12.id(A12.date(30, 1), true) + "\",\"isGiftInsurance\":\"0\"").getJSONObject("responseObject");
		String order = uid + ",\"orderId\":\"" + o.getString("orderId") + "\",\"proposalNo\":\"" + o.getString("proposalNo")
				+ "\",\"bankCode\":\"001\",\"cardCode\":\"6222020200112233445\",\"totalPremium\":\"1100.00\"";
		String code = send("operateZhengDe", "1", order).getJSONObject("responseObject").getString("validateCode");
		assertEquals("验证码错误", send("operateZhengDe", "2", order + ",\"validateCode\":\"x" + code + "\"").getString("errorMessage"));
		assertEquals("1", send("operateZhengDe", "2", order + ",\"validateCode\":\"" + code + "\"").getString("resultCode"));
		assertEquals("该订单已承保", send("operateZhengDe", "2", order + ",\"validateCode\":\"" + code + "\"").getString("errorMessage"));
		String list = "\"userType\":\"1\",\"pid\":\"" + keeper.getString("uid") + "\",\"productSource\":\"pflife\",\"status\":\"4\"";
		assertTrue(AppDriver.call(API + "getInsuranceList", "{\"currentPage\":\"1\",\"pageNum\":\"10\",\"requestObject\":{\"userId\":\""
				+ keeper.getString("uid") + "\"," + list + "}}").contains(o.getString("orderId")));
		JSONObject other = A12.user("3");
		assertTrue(!AppDriver.call(API + "getInsuranceList", "{\"currentPage\":\"1\",\"pageNum\":\"10\",\"requestObject\":{\"userId\":\""
				+ other.getString("uid") + "\",\"userType\":\"3\"}}").contains(o.getString("orderId")));
	}
}
