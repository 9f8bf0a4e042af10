package com.alveren.standardwealth.a12;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BaoDanInfoAct;
import com.alveren.standardwealth.activity.FxbBaoXianAty;
import com.alveren.standardwealth.activity.FxbHeDuiAty;
import com.alveren.standardwealth.activity.FxbWriteAty;
import com.alveren.standardwealth.activity.FxbZhiFuAty;

/** Buying a Fxb (pflife) insurance: the home tab's row → product → trial → 填写订单 → 核对保单 → 在线支付, then the policy in 我的保单. */
@RunWith(RobolectricTestRunner.class)
public class FxbBuyTest {

	@Test
	public void buyEntmlFromTrialToPolicy() throws Exception {
		JSONObject u = A12.user("3");
		FxbBaoXianAty s = (FxbBaoXianAty) AppDriver.fromHome("赋兴保定期寿险");
		TextView fee = A12.v(s, R.id.feiyong);
		AppDriver.waitFor(() -> AppDriver.texts(s).contains("赋兴保定期寿险"), 10000);
		A12.click(s, R.id.zhongzhi_edit);
		A12.wheelDate(A12.date(70, 0));
		A12.toast("输入的出生日期不在承保范围内");
		String birth = A12.date(30, 10);
		A12.click(s, R.id.zhongzhi_edit);
		A12.wheelDate(birth);
		Spinner period = A12.v(s, R.id.spinner3), years = A12.v(s, R.id.spinner4);
		AppDriver.waitFor(() -> A12.position(years, "30") > 0, 10000);
		A12.pick(period, "20年");
		AppDriver.waitFor(() -> A12.position(years, "30") < 0 && A12.position(years, "20") > 0, 10000);
		A12.pick(years, "20");
		A12.pick(A12.v(s, R.id.spinner2), "50000");
		A12.pick(A12.v(s, R.id.spinner5), "年交");
		AppDriver.waitFor(() -> fee.getText().length() > 0, 10000);
		assertEquals("¥ 137.50", fee.getText().toString());
		A12.click(s, R.id.btnCallFinancial);
		A12.toast("最低保费为660元，请重新选择！");
		A12.pick(A12.v(s, R.id.spinner2), "200000");
		AppDriver.waitFor(() -> "¥ 550.00".equals(fee.getText().toString()), 10000);
		A12.pick(years, "10");
		AppDriver.waitFor(() -> "¥ 1100.00".equals(fee.getText().toString()), 10000);
		A12.click(s, R.id.btnCallFinancial);
		Intent in = A12.started(s);
		assertEquals("1100.00", in.getStringExtra("premium"));

		FxbWriteAty w = AppDriver.start(FxbWriteAty.class, in);
		A12.pick(A12.v(w, R.id.chooseprovice), "上海");
		A12.pick(A12.v(w, R.id.choosecity), "上海市");
		A12.holder(w, "张三", A12.id(A12.date(31, 10), true));
		A12.toast("身份证生日与试算生日不符，请返回试算页面修改！");
		A12.type(w, R.id.shenfenz_edit, A12.id(birth, true));
		A12.click(w, R.id.submit);
		in = A12.started(w);
		assertEquals("张三", A12.info(in).getName());

		FxbHeDuiAty h = AppDriver.start(FxbHeDuiAty.class, in);
		A12.click(h, R.id.submit);
		A12.dialog("您不满足投保条件！请确认所有健康告知健康告知提醒内容!");
		ViewGroup answers = (ViewGroup) ((ViewGroup) A12.v(h, R.id.gaozhill)).getChildAt(0);
		((CheckBox) answers.findViewById(R.id.checkbox)).setChecked(true);
		A12.click(h, R.id.submit);
		A12.toast("请同意以上告知和声明");
		((CheckBox) A12.last(h.getWindow().getDecorView(), R.id.checkbox)).setChecked(true);
		A12.click(h, R.id.submit);
		in = A12.started(h);
		JSONObject order = A12.b().find("policies", "orderId", in.getStringExtra("orderId"));
		assertEquals("1", order.getString("status"));
		assertEquals("1100.00", order.getString("totalPremium"));

		FxbZhiFuAty z = AppDriver.start(FxbZhiFuAty.class, in);
		A12.pay(z, order, "6222020200112233445");
		assertEquals(u.getString("uid"), order.getString("userId"));

		// 我的保单: the policy opens with its holder
		BaoDanInfoAct d = A12.policy(order);
		assertEquals("张三 身份证 男", A12.<TextView> v(d, R.id.txt4).getText() + " " + A12.<TextView> v(d, R.id.txt6).getText() + " " + A12.<TextView> v(d, R.id.txt9).getText());
	}
}
