package com.alveren.standardwealth.a14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.ChangeMyInfoAct;
import com.alveren.standardwealth.activity.DialogActivity4;
import com.alveren.standardwealth.bean.PersonalInfoResponse;
import com.alveren.standardwealth.bean.QueryPersonalInfoRequest;
import com.alveren.standardwealth.bean.UserIdModel2;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.http.HttpUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/** The screens UserInfoAty opens: ChangeMyInfoAct (its rules) and the QR card DialogActivity4. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCardTest {

	/** ChangeMyInfoAct as UserInfoAty's E-mail row opens it: an empty or malformed address is refused. */
	@Test
	public void contactDetailMustBeGivenAndWellFormed() throws Exception {
		JSONObject u = A14.user("3", "资料客户");
		u.put("email", "old@mail.example");
		A14.login(u);
		QueryPersonalInfoRequest q = new QueryPersonalInfoRequest();
		UserIdModel2 id = new UserIdModel2();
		id.setUserId(u.getString("uid"));
		q.setRequestObject(id);
		PersonalInfoResponse info = JsonUtil.readValue(HttpUtil.doWrapedHttp(A14.app(),
				"http://wx.portal.example/api/queryPersonalInfo?param=" + JsonUtil.getJson(q)), PersonalInfoResponse.class);
		Intent in = new Intent(A14.app(), ChangeMyInfoAct.class).putExtra("key", "E-mail")
				.putExtra("value", "old@mail.example").putExtra("bean", info.getResponseObject());
		ChangeMyInfoAct a = A14.start(ChangeMyInfoAct.class, in);
		assertEquals("old@mail.example", A14.text(a, R.id.edit1));
		A14.type(a, R.id.edit1, "");
		a.findViewById(R.id.txt_right).performClick();
		assertTrue(A14.toast("邮箱不能为空"));
		A14.type(a, R.id.edit1, "mail.example");
		a.findViewById(R.id.txt_right).performClick();
		assertTrue(A14.toast("提示：邮箱格式不正确"));
		assertEquals("old@mail.example", u.getString("email"));
	}

	@Test
	public void qrCardCarriesTheUsersPidAndGreetsHim() throws Exception {
		JSONObject u = A14.user("1", "二维码店主");
		A14.login(u);
		DialogActivity4 d = A14.start(DialogActivity4.class);
		assertEquals("二维码店主,您好！", A14.text(d, R.id.name));
		Bitmap qr = ((BitmapDrawable) ((ImageView) d.findViewById(R.id.imageView)).getDrawable()).getBitmap();
		int[] px = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
		assertEquals("http://wx.wealth.example/accredit?redirectUri=skipRegister?pid=" + u.getString("uid"), text);
		long t = SystemClock.uptimeMillis();
		d.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(d.isFinishing());
	}
}
