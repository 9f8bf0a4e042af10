package com.alveren.standardwealth.a11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BaoDanInfoAct;
import com.alveren.standardwealth.activity.HengdaTuiBao1;
import com.alveren.standardwealth.activity.HengdaWenJuanAty;
import com.alveren.standardwealth.activity.HengdaZhiFuAty;
import com.alveren.standardwealth.activity.MainNewActivity;
import com.alveren.standardwealth.activity.MyBaoDanAct;
import com.alveren.standardwealth.activity.ZhengDeInfoAct;
import com.alveren.standardwealth.activity.ZhengDeTuiBao;
import com.alveren.standardwealth.activity.ZhengDeTuiBao1;
import com.alveren.standardwealth.activity.ZhengDeWenJuanAty;
import com.alveren.standardwealth.activity.ZhengDeZhiFu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** One policy: ZhengDeInfoAct (查看, 支付, 退保), payment, return visit, surrender, BaoDanInfoAct's underwriting. */
@RunWith(RobolectricTestRunner.class)
public class PolicyDetailTest {

	static ZhengDeInfoAct info(JSONObject p, String state) {
		return A11.open(ZhengDeInfoAct.class, A11.intent(ZhengDeInfoAct.class, "state", state, "orderId", p.getString("orderId"),
				"productId", p.getString("id"), "ProductCode", p.getString("productCode"), "source", p.getString("productSource")),
				a -> A11.text(a, R.id.linear0_txt1).equals(p.getString("policyNo")));
	}

	/** 查看 shows policy, holder, visit, product, premium and value, without the bottom button; an unknown policy is reported. */
	@Test
	public void showsThePolicy() throws Exception {
		JSONObject p = A11.policy(A11.login(A11.customer(A11.keeper())), "visitStatus", "0", "policyValue", "3012.50");
		ZhengDeInfoAct a = info(p, "查看");
		assertFalse(A11.shown(a.findViewById(R.id.linear_bottom)));
		List<String> t = new ArrayList<String>();
		for (int id : new int[] { R.id.title, R.id.linear0_txt4, R.id.linear0_txt5, R.id.linear0_txt9, R.id.linear0_txt12,
				R.id.linear0_txt13, R.id.linear3_txt2, R.id.linear3_txt4, R.id.linear4_txt1 })
			t.add(A11.text(a, id));
		assertEquals(List.of("正德稳盈年金保险", "有效", "张三", "444403深圳市南山区科技园", "是", "回访成功", "正德稳盈年金保险条款", "3000.00元", "3012.50元"), t);

		A11.open(ZhengDeInfoAct.class, A11.intent(ZhengDeInfoAct.class, "state", "查看", "productId", "nope"),
				x -> "提示：保单不存在".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A finger drags the policy up to its value, touches 退保/领取 in the bar below it, then the surrender's 提交, and its code page opens. */
	@Test
	public void surrendersByTouch() throws Exception {
		ZhengDeInfoAct a = info(A11.policy(A11.login(A11.customer(A11.keeper()))), "退保");
		AppDriver.drag(a.findViewById(R.id.scrollview), 2000);
		assertTrue(a.findViewById(R.id.linear4_txt1).getGlobalVisibleRect(new Rect()));
		AppDriver.touch(a.findViewById(R.id.submit));
		ZhengDeTuiBao t = (ZhengDeTuiBao) AppDriver.next(a, 5000);
		assertTrue(AppDriver.waitFor(() -> A11.text(t, R.id.linear2_txt3).length() > 0, 10000));
		AppDriver.drag(t.findViewById(android.R.id.content), 2000);
		AppDriver.touch(t.findViewById(R.id.submit));
		assertTrue(AppDriver.next(t, 5000) instanceof ZhengDeTuiBao1);
	}

	/** 支付 opens the payment with the saved bank and card and pays the order; Hengda's goes to HengdaZhiFuAty and waits for underwriting. */
	@Test
	public void paysAnUnpaidPolicy() throws Exception {
		JSONObject u = A11.login(A11.customer(A11.keeper()));
		String[] sources = { "zdlife", "evergrandelife" };
		String[] after = { "4", "13" };
		for (int i = 0; i < 2; i++) {
			JSONObject p = A11.policy(u, "status", "1", "productSource", sources[i], "bankCode", "0308", "cardCode", "6225880100001234");
			ZhengDeInfoAct a = info(p, "支付");
			assertEquals("支付", A11.text(a, R.id.submit));
			A11.click(a, R.id.submit);
			Class<? extends ZhengDeZhiFu> cls = i == 0 ? ZhengDeZhiFu.class : HengdaZhiFuAty.class;
			Intent in = A11.startedOf(a, cls);
			ZhengDeZhiFu z = A11.open(cls, in, x -> true);
			if (i == 0) {
				assertEquals("招商银行", ((Spinner) z.findViewById(R.id.choosebank)).getSelectedItem());
				assertEquals("6225880100001234", A11.text(z, R.id.zhanghao_txt));
			} else {
				((Spinner) z.findViewById(R.id.choosebank)).setSelection(7);
				AppDriver.waitFor(() -> false, 0);
				A11.type(z, R.id.zhanghao_txt, "6225880100001234");
			}
			assertEquals("3000.00元", A11.text(z, R.id.jiaofeijinetv));
			ShadowToast.reset();
			A11.click(z, R.id.xiaoyanma_btn);
			assertTrue(A11.toast("验证码发送成功,请注意查收！"));
			A11.type(z, R.id.xiaoyanma_txt, p.getString("payCode"));
			((CheckBox) z.findViewById(R.id.checkbox)).setChecked(true);
			A11.click(z, R.id.submit);
			A11.startedOf(z, MainNewActivity.class);
			assertEquals(after[i], p.getString("status"));
		}
	}

	/** BaoDanInfoAct shows the paid Hengda policy and underwrites it once. */
	@Test
	public void underwritesHengda() throws Exception {
		JSONObject u = A11.login(A11.customer(A11.keeper()));
		JSONObject p = A11.policy(u, "status", "13", "productSource", "evergrandelife", "productName", "恒大恒久健康两全保险");
		Intent in = A11.intent(BaoDanInfoAct.class, "state", "13", "orderId", p.getString("orderId"), "productId", p.getString("id"),
				"source", "evergrandelife", "userId", u.getString("uid"), "userName", "张三");
		BaoDanInfoAct a = A11.open(BaoDanInfoAct.class, in, x -> A11.text(x, R.id.txt2).equals(p.getString("policyNo")));
		assertTrue(AppDriver.texts(a).containsAll(List.of("恒大恒久健康两全保险", "张三", "身份证", A11.ID, "1990-03-07", "女", "5年", "1000元")));
		A11.click(a, R.id.submit);
		assertTrue(AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "承保成功!".equals(A11.shadowMessage(ShadowAlertDialog.getLatestAlertDialog())), 10000));
		assertEquals("4", p.getString("status"));
		A11.click(a, R.id.submit);
		assertTrue(A11.toast("提示：保单当前不能承保"));
	}

	/** The holder opens the clause, product and tips PDFs and submits the visit; the list hears of it; a surrendered policy can't be visited. */
	@Test
	public void returnVisit() throws Exception {
		JSONObject u = A11.login(A11.customer(A11.keeper()));
		for (String source : new String[] { "zdlife", "evergrandelife" }) {
			JSONObject p = A11.policy(u, "isVisit", "0", "productSource", source);
			Class<? extends android.app.Activity> cls = "zdlife".equals(source) ? ZhengDeWenJuanAty.class : HengdaWenJuanAty.class;
			android.app.Activity w = A11.open(cls, A11.intent(cls, "state", "退保", "orderId", p.getString("orderId"), "productId", p.getString("id"),
					"ProductCode", "ZD101", "source", source, "ProductName", "正德稳盈年金保险", "PolicyNo", p.getString("policyNo"),
					"holderName", "张三"), x -> true);
			assertTrue(A11.text(w, R.id.wenjuantitletv).contains("保单号为" + p.getString("policyNo")));
			A11.click(w, R.id.tishitv);
			Intent pdf = A11.started(w);
			assertEquals(Intent.ACTION_VIEW, pdf.getAction());
			assertTrue(pdf.getDataString(), pdf.getDataString().endsWith("/upload/resource/insure/" + source + "_ZD101_insurancetips.pdf"));
			A11.click(w, R.id.submit);
			assertEquals("退保", A11.startedOf(w, ZhengDeInfoAct.class).getStringExtra("state"));
			assertEquals(List.of("1", "0"), List.of(p.getString("isVisit"), p.getString("visitStatus")));
			List<String> sent = new ArrayList<String>();
			for (Intent b : A11.shadowApp().getBroadcastIntents())
				sent.add(b.getAction() + ":" + b.getStringExtra("orderId"));
			assertTrue(sent.toString(), sent.contains("setisVisitZero:" + p.getString("orderId")));
			assertEquals("evergrandelife".equals(source), sent.contains("ZhengDeTuiBao1.close:null"));
		}
		JSONObject gone = A11.policy(u, "isVisit", "0", "status", "11");
		android.app.Activity w = A11.open(ZhengDeWenJuanAty.class, A11.intent(ZhengDeWenJuanAty.class, "orderId", gone.getString("orderId"),
				"source", "zdlife"), x -> true);
		A11.click(w, R.id.submit);
		assertTrue(A11.toast("提示：保单当前不能回访"));
	}

	/** 退保 quotes fee and refund, then surrenders with the SMS code (ZhengDe) or the dialog (Hengda); both then show 我的保单. */
	@Test
	public void surrenders() throws Exception {
		JSONObject u = A11.login(A11.customer(A11.keeper()));
		JSONObject p = A11.policy(u, "effectDate", "2020-01-01");
		ZhengDeInfoAct a = info(p, "退保");
		assertEquals("退保/领取", A11.text(a, R.id.submit));
		A11.click(a, R.id.submit);
		ZhengDeTuiBao t = A11.open(ZhengDeTuiBao.class, A11.startedOf(a, ZhengDeTuiBao.class), x -> A11.text(x, R.id.linear2_txt3).length() > 0);
		assertEquals(List.of("30.0元", "2970.00元"), List.of(A11.text(t, R.id.linear2_txt2), A11.text(t, R.id.linear2_txt3)));
		A11.click(t, R.id.submit);
		Intent in = A11.startedOf(t, ZhengDeTuiBao1.class);
		assertEquals("30.0", in.getStringExtra("shouXuFei"));
		ZhengDeTuiBao1 t1 = A11.open(ZhengDeTuiBao1.class, in, x -> true);
		assertTrue(A11.text(t1, R.id.shuoming).startsWith("声明：本次退保将收取30.0元手续费"));
		A11.click(t1, R.id.btn_xiaoyanma);
		assertTrue(AppDriver.waitFor(() -> p.getString("refundCode") != null, 10000));
		AppDriver.waitFor(() -> false, 500); // the answer reaches the screen
		A11.type(t1, R.id.linear2_edit1, "000000".equals(p.getString("refundCode")) ? "111111" : "000000");
		A11.click(t1, R.id.submit);
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
		A11.type(t1, R.id.linear2_edit1, p.getString("refundCode"));
		A11.click(t1, R.id.submit);
		A11.startedOf(t1, MyBaoDanAct.class);
		assertEquals("处理中", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("11", "2970.00"), List.of(p.getString("status"), p.getString("refundMoney")));

		JSONObject h = A11.policy(u, "productSource", "evergrandelife");
		a = info(h, "退保");
		A11.click(a, R.id.submit);
		t = A11.open(ZhengDeTuiBao.class, A11.startedOf(a, ZhengDeTuiBao.class), x -> A11.text(x, R.id.linear2_txt3).length() > 0);
		assertEquals("3000.00元", A11.text(t, R.id.linear2_txt3));
		A11.click(t, R.id.submit);
		HengdaTuiBao1 h1 = A11.open(HengdaTuiBao1.class, A11.startedOf(t, HengdaTuiBao1.class), x -> true);
		A11.click(h1, R.id.submit);
		assertTrue(AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& A11.shadowMessage(ShadowAlertDialog.getLatestAlertDialog()).startsWith("您本次申请的退保已提交！"), 10000));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		A11.startedOf(h1, MyBaoDanAct.class);
		assertEquals("11", h.getString("status"));

		a = info(p, "退保");
		A11.click(a, R.id.submit);
		A11.open(ZhengDeTuiBao.class, A11.startedOf(a, ZhengDeTuiBao.class), x -> "提示：保单当前不能退保".equals(ShadowToast.getTextOfLatestToast()));
	}
}
