package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

import stubserver.Backend.Req;

/**
 * Stand-in server endpoints of area 14: Mine tab, profile, settings, about.
 * Tables: "dailyMoods" (addTime yyyy-MM-dd, content: the day's mood; one for the start day is
 * seeded when empty). Read: "empowers" (uid: a customer authorised to open a store), "bankCards"
 * (uid, bankCard, bankDesc, branch), "stores", "cities". Writes on the user: qq, email, address,
 * linkName, linkMobile (updatePersonalInfo), username and imageUrl (updateUserInfo; the avatar's
 * base64 bytes go to table "photos" under photoPath "head/<uid>.png", which getUserPhoto serves).
 */
class Area14 {

	static final String[] CONTACT = { "qq", "email", "address", "linkName", "linkMobile" };

	static void register(Backend b) {
		if (b.table("dailyMoods").isEmpty()) {
			JSONObject m = new JSONObject(true);
			m.put("addTime", LocalDate.now().toString());
			m.put("content", "心若向阳，无谓悲伤");
			b.table("dailyMoods").add(m);
		}
		b.route("getDailyMood", r -> {
			if (!r.s("addTime").matches("\\d{4}-\\d{2}-\\d{2}"))
				return Backend.fail("日期格式错误");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject m : b.table("dailyMoods"))
				if (r.s("addTime").equals(m.getString("addTime")))
					out.add(m);
			return Backend.ok(Backend.list("dailyMoods", out));
		});
		b.route("queryEmpower", r -> {
			JSONObject u = b.userOf(r, "userId");
			if (u == null)
				return Backend.fail("用户不存在");
			JSONObject o = new JSONObject();
			o.put("status", b.find("empowers", "uid", u.getString("uid")) != null ? "1" : "0");
			return Backend.ok(o);
		});
		b.route("queryPersonalInfo", r -> personalInfo(b, r));
		b.route("updatePersonalInfo", r -> {
			JSONObject u = b.userOf(r, "userId");
			if (u == null)
				return Backend.fail("用户不存在");
			if (!r.s("email").isEmpty() && !r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
				return Backend.fail("邮箱格式不正确");
			for (String k : CONTACT)
				u.put(k, r.s(k));
			return Backend.ok(null);
		});
		b.route("updateUserInfo", r -> updateUserInfo(b, r));
		b.route("upload/resource/basicInformation/doc/xiyi.docx",
				r -> "伙伴协议\n门店合作伙伴协议正文".getBytes(StandardCharsets.UTF_8));
	}

	/** The user's real-name details, first bank card, contact fields and his store keeper's store. */
	static Object personalInfo(Backend b, Req r) {
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		JSONObject o = new JSONObject(true);
		o.put("realnameAuth", u.getString("realname_auth"));
		o.put("name", u.getString("realName"));
		o.put("idNo", str(u.getString("idNo")));
		JSONObject card = b.find("bankCards", "uid", u.getString("uid"));
		o.put("account", card == null ? "" : card.getString("bankCard"));
		o.put("bank", card == null ? "" : card.getString("bankDesc"));
		o.put("branch", card == null ? "" : card.getString("branch"));
		for (String k : CONTACT)
			o.put(k, str(u.getString(k)));
		JSONObject k = Area02.keeperOf(b, u);
		JSONObject s = k == null ? null : b.find("stores", "store_id", k.getString("storeId"));
		JSONObject c = s == null ? null : b.find("cities", "cityId", s.getString("areaId"));
		o.put("psnName", k == null ? "" : k.getString("names"));
		o.put("storeName", s == null ? "" : s.getString("store_name"));
		o.put("psnMobile", k == null ? "" : k.getString("mobile"));
		o.put("psnProvName", c == null ? "" : c.getString("provinceName"));
		o.put("psnCityName", c == null ? "" : c.getString("cityName"));
		return Backend.ok(o);
	}

	/** A new user name (unused by others) and/or a new avatar (base64 image bytes). */
	static Object updateUserInfo(Backend b, Req r) {
		JSONObject u = b.userOf(r, "uid");
		String name = r.s("username"), image = r.s("image");
		if (u == null)
			return Backend.fail("用户不存在");
		if (name.isEmpty() && image.isEmpty())
			return Backend.fail("没有要修改的内容");
		JSONObject other = b.userNamed(name);
		if (other != null && other != u)
			return Backend.fail("用户名已存在");
		try {
			Base64.getDecoder().decode(image);
		} catch (IllegalArgumentException e) {
			return Backend.fail("图片格式错误");
		}
		if (!name.isEmpty())
			u.put("username", name);
		if (!image.isEmpty()) {
			String path = "head/" + u.getString("uid") + ".png";
			b.table("photos").remove(b.find("photos", "photoPath", path));
			JSONObject p = new JSONObject(true);
			p.put("photoPath", path);
			p.put("data", image);
			b.table("photos").add(p);
			u.put("imageUrl", path);
		}
		JSONObject o = new JSONObject(true);
		o.put("uid", u.getString("uid"));
		o.put("image", str(u.getString("imageUrl")));
		o.put("username", u.getString("username"));
		return Backend.ok(o);
	}

	static String str(String s) {
		return s == null ? "" : s;
	}
}
