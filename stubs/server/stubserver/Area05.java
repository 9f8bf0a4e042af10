package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import com.alibaba.fastjson.JSONObject;

import stubserver.Backend.Req;

/**
 * Stand-in server endpoints of area 05: Store pages, campaigns, notices, recommendations, visits, sharing.
 * A keeper's pid in these requests is his uid (the number his customers' pid holds); a partner is a
 * keeper whose pid is the recommending keeper's uid. Tables: "stores" (area 02's, plus certificate,
 * store_desc, appointment_num, popular_rate, store_image), "photos" (photoPath, data: base64 bytes),
 * "campaigns" (campaignId, store_id, campaignName, campaignDesc, beginDate, endDate), "notices"
 * (noticeId, store_id, title, noticeContent, noticeDate), "visits" (pid: the keeper whose customer
 * visited, userName, trueName, addTime, content), "invitations" and "accounts" as areas 02 and 06 keep them.
 */
class Area05 {

	static void register(Backend b) {
		seed(b);
		b.route("getUserPhoto", r -> {
			JSONObject p = b.find("photos", "photoPath", r.query.get("photoPath"));
			return p == null ? Backend.fail("图片不存在") : Base64.getDecoder().decode(p.getString("data"));
		});
		b.route("storeCampaignList", r -> b.find("stores", "store_id", r.s("store_id")) == null
				? Backend.fail("门店不存在")
				: Backend.ok(Backend.list("campaignList", of(b, "campaigns", "store_id", r.s("store_id")))));
		b.route("storeCampaignInfo", r -> info(b, "campaigns", "campaignId", r.s("campaignId"), r.s("store_id"), "活动不存在"));
		b.route("storeNoticeList", r -> b.find("stores", "store_id", r.s("store_id")) == null
				? Backend.fail("门店不存在")
				: Backend.ok(Backend.list("noticeList", of(b, "notices", "store_id", r.s("store_id")))));
		b.route("storeNoticeInfo", r -> info(b, "notices", "noticeId", r.s("noticeId"), r.s("store_id"), "公告不存在"));
		b.route("getRecommendStore", r -> recommended(b, r));
		b.route("visitRecord", r -> visits(b, r));
		b.route("getRegisterInfo", r -> registered(b, r));
	}

	/** The first store's page (a photo, two campaigns, two notices, two visits of the seeded customer); a store for the first keeper when none is there. */
	static void seed(Backend b) {
		if (b.table("stores").isEmpty()) {
			JSONObject k = b.users.get("13800000001");
			JSONObject s = new JSONObject(true);
			s.put("store_id", b.nextId());
			s.put("store_name", nameOf(k) + "的金融门店");
			s.put("store_owner", nameOf(k));
			s.put("mobile", k.getString("mobile"));
			s.put("pid", k.getString("uid"));
			s.put("store_level", "1");
			s.put("history_amount", "0");
			b.table("stores").add(s);
			k.put("storeId", s.getString("store_id"));
			b.users.get("13800000002").put("storeId", s.getString("store_id"));
		}
		JSONObject s = b.table("stores").get(0);
		if (s.containsKey("store_desc"))
			return;
		s.put("certificate", "基金从业资格证");
		s.put("store_desc", "专注稳健理财，一对一服务。");
		s.put("appointment_num", "0");
		s.put("popular_rate", "100");
		s.put("store_image", "store" + s.getString("store_id") + ".png");
		photo(b, s.getString("store_image"));
		String[][] c = { { "开业理财节", "新客专享加息", "2024-01-01", "2024-01-31" },
				{ "周年庆", "预约即送好礼", "2024-06-01", "2024-06-30" } };
		for (String[] x : c) {
			JSONObject o = new JSONObject(true);
			o.put("campaignId", b.nextId());
			o.put("store_id", s.getString("store_id"));
			o.put("campaignName", x[0]);
			o.put("campaignDesc", x[1]);
			o.put("beginDate", x[2]);
			o.put("endDate", x[3]);
			b.table("campaigns").add(o);
		}
		String[][] n = { { "营业时间调整", "周六照常营业。", "2024-02-01" }, { "新品上架", "稳健型产品已上架。", "2024-03-01" } };
		for (String[] x : n) {
			JSONObject o = new JSONObject(true);
			o.put("noticeId", b.nextId());
			o.put("store_id", s.getString("store_id"));
			o.put("title", x[0]);
			o.put("noticeContent", x[1]);
			o.put("noticeDate", x[2]);
			b.table("notices").add(o);
		}
		JSONObject c3 = b.users.get("13800000002");
		for (String day : new String[] { "2024-03-02 10:00:00", "2024-03-05 15:30:00" }) {
			JSONObject v = new JSONObject(true);
			v.put("pid", s.getString("pid"));
			v.put("userName", c3.getString("mobile"));
			v.put("trueName", nameOf(c3));
			v.put("addTime", day);
			v.put("content", "用户访问了稳健理财产品");
			b.table("visits").add(v);
		}
	}

	/** Stores a small PNG under the path. */
	static void photo(Backend b, String path) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
			JSONObject p = new JSONObject(true);
			p.put("photoPath", path);
			p.put("data", Base64.getEncoder().encodeToString(out.toByteArray()));
			b.table("photos").add(p);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static String nameOf(JSONObject u) {
		String n = u.getString("names");
		return n == null || n.isEmpty() ? u.getString("realName") : n;
	}

	static List<JSONObject> of(Backend b, String table, String field, String value) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject o : b.table(table))
			if (value.equals(o.getString(field)))
				out.add(o);
		return out;
	}

	/** One campaign or notice of the store. */
	static Object info(Backend b, String table, String idField, String id, String storeId, String missing) {
		JSONObject o = b.find(table, idField, id);
		return o == null || !storeId.equals(o.getString("store_id")) ? Backend.fail(missing) : Backend.ok(o);
	}

	static JSONObject byUid(Backend b, String uid) {
		for (JSONObject u : b.users.values())
			if (!uid.isEmpty() && uid.equals(u.getString("uid")))
				return u;
		return null;
	}

	static int count(Backend b, String table, String field, String value) {
		return of(b, table, field, value).size();
	}

	/** Registered customers (userType 3) whose pid is the keeper's uid. */
	static List<JSONObject> customers(Backend b, String uid) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject u : b.users.values())
			if ("3".equals(u.getString("userType")) && uid.equals(u.getString("pid")))
				out.add(u);
		return out;
	}

	static int page(Req r, String field, int dflt) {
		String v = r.s(field);
		return v.matches("\\d+") && Integer.parseInt(v) > 0 ? Integer.parseInt(v) : dflt;
	}

	/** The keepers the user recommended, a page of pageNum: each with his customers, registrations and visits. */
	static Object recommended(Backend b, Req r) {
		JSONObject me = byUid(b, r.s("userId"));
		if (me == null)
			return Backend.fail("用户不存在");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject k : b.users.values()) {
			String uid = k.getString("uid");
			if ("3".equals(k.getString("userType")) || uid.equals(me.getString("uid")) || !me.getString("uid").equals(k.getString("pid")))
				continue;
			JSONObject s = b.find("stores", "pid", uid);
			int reg = customers(b, uid).size(), invited = 0;
			for (JSONObject inv : of(b, "invitations", "pid", uid))
				if (!b.users.containsKey(inv.getString("mobile")))
					invited++;
			JSONObject o = new JSONObject(true);
			o.put("psnname", nameOf(k));
			o.put("telephone", k.getString("mobile"));
			o.put("storeRegisterTime", k.getString("addTime"));
			o.put("amount", s == null ? "0" : s.getString("history_amount"));
			o.put("cust_count", String.valueOf(reg + invited));
			o.put("reg_cust_count", String.valueOf(reg));
			o.put("exploreProductsForComm", String.valueOf(count(b, "visits", "pid", uid)));
			rows.add(o);
		}
		int size = page(r, "pageNum", 10), cur = page(r, "currentPage", 1);
		int from = Math.min((cur - 1) * size, rows.size());
		JSONObject o = Backend.list("storeInfo", rows.subList(from, Math.min(from + size, rows.size())));
		o.put("totalCount", String.valueOf(rows.size()));
		o.put("totalPages", String.valueOf((rows.size() + size - 1) / size));
		return Backend.ok(o);
	}

	/** The visits of the keeper's customers, newest first, a page of pageNum; a failure when there are none. */
	static Object visits(Backend b, Req r) {
		if (byUid(b, r.s("pid")) == null)
			return Backend.fail("门店不存在");
		List<JSONObject> rows = of(b, "visits", "pid", r.s("pid"));
		if (rows.isEmpty())
			return Backend.fail("暂无访问记录");
		rows.sort((x, y) -> y.getString("addTime").compareTo(x.getString("addTime")));
		int size = page(r, "pageNum", 10), cur = page(r, "currentPage", 1);
		int from = Math.min((cur - 1) * size, rows.size());
		JSONObject o = Backend.list("data", rows.subList(from, Math.min(from + size, rows.size())));
		o.put("totalPage", String.valueOf((rows.size() + size - 1) / size));
		return Backend.ok(o);
	}

	/** The keeper's registered customers: a row for each account (insum, remainsum, resName), one when none. */
	static Object registered(Backend b, Req r) {
		if (byUid(b, r.s("pid")) == null)
			return Backend.fail("门店不存在");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject u : customers(b, r.s("pid"))) {
			List<JSONObject> accounts = new ArrayList<JSONObject>();
			for (JSONObject a : b.table("accounts"))
				if (u.getString("uid").equals(a.getString("uid")) || u.getString("mobile").equals(a.getString("mobile")))
					accounts.add(a);
			if (accounts.isEmpty())
				accounts.add(new JSONObject());
			for (JSONObject a : accounts) {
				JSONObject o = new JSONObject(true);
				o.put("custName", nameOf(u) == null ? "" : nameOf(u));
				o.put("mobile", u.getString("mobile"));
				o.put("insum", a.getString("insum"));
				o.put("remainsum", a.getString("remainsum"));
				o.put("addtime", u.getString("addTime"));
				o.put("resName", a.containsKey("resName") ? a.getString("resName") : "");
				rows.add(o);
			}
		}
		return Backend.ok(Backend.list("registList", rows));
	}
}
