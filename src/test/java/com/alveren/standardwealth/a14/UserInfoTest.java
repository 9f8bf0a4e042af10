package com.alveren.standardwealth.a14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.AppDriver;
import com.alveren.standardwealth.QuestionnaireActivity;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.BankManagerAty;
import com.alveren.standardwealth.activity.ChangeMyInfoAct;
import com.alveren.standardwealth.activity.DialogActivity4;
import com.alveren.standardwealth.activity.UserInfoAty;
import com.alveren.standardwealth.activity.WebViewAty;

import stubserver.Backend;

/** 基本资料 (UserInfoAty, the Mine tab's profile row: no extras) and what its rows open. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

	private static UserInfoAty profile(JSONObject u) {
		A14.login(u);
		UserInfoAty a = A14.start(UserInfoAty.class);
		AppDriver.waitFor(() -> A14.text(a, R.id.nametv).length() > 0 && A14.text(a, R.id.risk_grade).length() > 0, 8000);
		return a;
	}

	@Test
	public void verifiedCustomerSeesHisDetailsAndChangesAContact() throws Exception {
		Backend b = A14.backend();
		JSONObject u = A14.user("3", "王小明");
		u.put("realname_auth", "1");
		u.put("idNo", "110101199001011234");
		u.put("qq", "10001");
		u.put("email", "wang@mail.example");
		u.put("qLevel", "3");
		u.put("qLevelDesc", "稳健型");
		JSONObject keeper = b.users.get("13800000001");
		u.put("imageUrl", b.find("stores", "store_id", keeper.getString("storeId")).getString("store_image"));
		JSONObject card = new JSONObject();
		card.put("uid", u.getString("uid"));
		card.put("bankCard", "6222021234567890123");
		card.put("bankDesc", "工商银行");
		card.put("branch", "北京分行");
		b.table("bankCards").add(card);
		UserInfoAty a = profile(u);
		String[] shown = { "王小明", "1101**********1234", "工商银行", "北京分行", "6222***********0123", "10001",
				"wang@mail.example", "稳健型", keeper.getString("names"), "示例店主的金融门店", "13800000001", "北京市 北京市" };
		int[] ids = { R.id.nametv, R.id.idtv, R.id.khhtv, R.id.fhtv, R.id.yhtv, R.id.qqtv, R.id.emailtv, R.id.risk_grade,
				R.id.dztv, R.id.dptv, R.id.djtv, R.id.dzszdtv };
		for (int i = 0; i < ids.length; i++)
			assertEquals(shown[i], A14.text(a, ids[i]));
		assertEquals(View.GONE, a.findViewById(R.id.rl_xieyi).getVisibility());
		// the avatar: the stored photo (8 px square) from getUserPhoto
		assertTrue(AppDriver.waitFor(() -> ((BitmapDrawable) ((ImageView) a.findViewById(R.id.touxiangiv)).getDrawable())
				.getBitmap().getWidth() == 8, 8000));
		a.findViewById(R.id.erweimarl).performClick();
		A14.assertOpens(a, DialogActivity4.class);
		// a contact detail: its row opens ChangeMyInfoAct with the shown value; back, the profile shows the change
		a.findViewById(R.id.qqrl).performClick();
		Intent in = A14.started(a);
		assertEquals("QQ 10001", in.getStringExtra("key") + " " + in.getStringExtra("value"));
		ChangeMyInfoAct c = A14.start(ChangeMyInfoAct.class, in);
		A14.type(c, R.id.edit1, "20002");
		c.findViewById(R.id.txt_right).performClick();
		assertTrue(A14.toast("修改成功！"));
		assertTrue(c.isFinishing());
		assertEquals("20002 wang@mail.example", u.getString("qq") + " " + u.getString("email"));
		A14.resume(a);
		assertTrue(AppDriver.waitFor(() -> "20002".equals(A14.text(a, R.id.qqtv)), 8000));
	}

	/** Without real-name check, bank card or risk test, the rows ask for them and open their screens. */
	@Test
	public void missingDetailsLeadToTheirScreens() throws Exception {
		UserInfoAty a = profile(A14.user("3", "新客户"));
		for (int id : new int[] { R.id.nametv, R.id.idtv, R.id.khhtv })
			assertEquals("尚未实名认证，立即认证", A14.text(a, id));
		assertEquals("尚未进行风险测评", A14.text(a, R.id.risk_grade));
		a.findViewById(R.id.nametv).performClick();
		A14.assertOpens(a, BankManagerAty.class);
		a.findViewById(R.id.risk_grade).performClick();
		A14.assertOpens(a, QuestionnaireActivity.class);
		JSONObject v = A14.user("3", "实名客户");
		v.put("realname_auth", "1");
		UserInfoAty b = profile(v);
		assertEquals("尚未绑卡，立即绑定", A14.text(b, R.id.yhtv));
		b.findViewById(R.id.yhtv).performClick();
		A14.assertOpens(b, BankManagerAty.class);
	}

	/** A store keeper's partner agreement: viewed as a web page, downloaded, then opened. */
	@Test
	public void storeKeeperViewsAndDownloadsThePartnerAgreement() throws Exception {
		JSONObject k = A14.user("1", "协议店主");
		UserInfoAty a = profile(k);
		assertEquals(View.VISIBLE, a.findViewById(R.id.rl_xieyi).getVisibility());
		assertEquals("协议店主", A14.text(a, R.id.dztv));
		a.findViewById(R.id.huoban_look).performClick();
		Intent web = A14.started(a);
		assertEquals(WebViewAty.class.getName() + " http://wx.portal.example/openshopxieyi?uid=" + k.getString("uid") + "&pid="
				+ k.getString("uid"), web.getComponent().getClassName() + " " + web.getStringExtra("url"));
		assertEquals("下载", A14.text(a, R.id.huoban_download));
		a.findViewById(R.id.huoban_download).performClick();
		assertTrue(A14.toast("下载完成，请点击打开"));
		assertEquals("打开", A14.text(a, R.id.huoban_download));
		a.findViewById(R.id.huoban_download).performClick();
		Intent open = A14.started(a);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		File doc = new File(open.getData().getPath());
		assertTrue(doc.getName().endsWith("伙伴协议.docx") && doc.length() > 0);
	}
}
