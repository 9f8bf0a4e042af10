package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Backend.Req;

/**
 * Stand-in server endpoints of area 01: Start and main tabs.
 * Reads the shared tables "products" (isUp "1" listed, isOffline "1" off line), "productCategories",
 * "marketRates" (monetyFund, oneYearDeposit, CPI), "notices" (title), "empowers" (uid: a keeper
 * authorised to open his store) and "messages" (userId, isRead "0" unread, msgType
 * "MSG_PUSH_SYS_ATTR" a system message, else a wealth one). Keeps on the user: score, qLevel (the
 * risk questionnaire) and openStatus ("1" while asked to become a partner).
 */
class Area01 {

	/** Risk levels by the highest score each takes, as the app's qLevel codes read them. */
	static final String[][] LEVELS = { { "20", "5", "保守型" }, { "40", "3", "稳健型" }, { "60", "2", "平衡型" },
			{ "80", "1", "成长型" }, { "100", "4", "进取型" } };

	static void register(Backend b) {
		b.route("download/standardwealth.apk", r -> "standardwealth " + b.appVersion);
		// the store's (pid's) listed products, or of productIdList only those listed (LoginAty: is it in his store)
		b.route("recommend", r -> {
			if (!r.s("pid").isEmpty() && b.userOf(r, "pid") == null)
				return Backend.fail("门店不存在");
			JSONArray ids = r.obj.getJSONArray("productIdList");
			List<String> sids = new ArrayList<>();
			for (int i = 0; ids != null && i < ids.size(); i++)
				sids.add(ids.getJSONObject(i).getString("productId"));
			List<JSONObject> list = new ArrayList<>();
			for (JSONObject p : b.table("products"))
				if ("1".equals(p.getString("isUp")) && !"1".equals(p.getString("isOffline"))
						&& (ids == null || sids.contains(p.getString("sid"))))
					list.add(p);
			StringBuilder content = new StringBuilder();
			for (JSONObject n : b.table("notices"))
				content.append(n.getString("title")).append("    ");
			JSONObject o = Backend.list("productList", list);
			o.put("content", content.toString().trim());
			return Backend.ok(o);
		});
		b.route("getProductRateBySID", r -> rates(b, r));
		b.route("getProductCategory", r -> !r.s("pid").isEmpty() && b.userOf(r, "pid") == null ? Backend.fail("门店不存在")
				: Backend.ok(Backend.list("productCategoryList", b.table("productCategories"))));
		b.route("userOpenShop.htm", r -> openShop(b, r));
		b.route("bzzq/isShouQuanChild.htm", r -> {
			JSONObject o = Backend.ok(null);
			o.put("flag", !r.s("pid").isEmpty() && b.find("empowers", "uid", r.s("pid")) != null ? "1" : "0");
			return o;
		});
		b.route("questionnaireOperate.htm", r -> questionnaire(b, r));
		b.route("getUnReadMsgCount", r -> {
			JSONObject u = b.userOf(r, "userId");
			if (u == null)
				return Backend.fail("用户不存在");
			int sys = 0, fin = 0;
			for (JSONObject m : b.table("messages"))
				if (u.getString("uid").equals(m.getString("userId")) && "0".equals(m.getString("isRead"))) {
					if ("MSG_PUSH_SYS_ATTR".equals(m.getString("msgType")))
						sys++;
					else
						fin++;
				}
			JSONObject o = new JSONObject();
			o.put("sysCount", sys + "");
			o.put("finCount", fin + "");
			return Backend.ok(o);
		});
	}

	/** The product's yield beside the average yields of products of its type, term and investment, and the market's. */
	static Object rates(Backend b, Req r) {
		JSONObject p = b.find("products", "sid", r.s("sid"));
		if (p == null)
			return Backend.fail("产品不存在");
		JSONObject o = new JSONObject(true);
		o.put("productYield", p.getString("max_customers_revenuesrate"));
		o.put("recomFirst", p.getString("recomFirst"));
		String[] keys = { "product_type_sub_code", "product_timelimit", "product_invest" };
		String[] out = { "typeProducts", "periodProducts", "investmentDirecton" };
		for (int k = 0; k < keys.length; k++) {
			double sum = 0;
			int n = 0;
			for (JSONObject q : b.table("products"))
				if (String.valueOf(q.get(keys[k])).equals(String.valueOf(p.get(keys[k])))) {
					sum += num(q.getString("max_customers_revenuesrate"));
					n++;
				}
			o.put(out[k], String.format("%.2f", sum / n));
		}
		if (!b.table("marketRates").isEmpty())
			o.putAll(b.table("marketRates").get(0));
		return Backend.ok(o);
	}

	static double num(String s) {
		try {
			return Double.parseDouble(s);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** Answers the invitation to become a partner: "1" makes the user a store keeper with his own store. */
	static Object openShop(Backend b, Req r) {
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		if (!"1".equals(u.getString("openStatus")))
			return Backend.fail("您没有待处理的开店邀请");
		u.put("openStatus", "0");
		if ("1".equals(r.s("openStatus"))) {
			JSONObject s = new JSONObject(true);
			s.put("store_id", b.nextId());
			s.put("store_name", u.getString("realName") + "的金融门店");
			s.put("store_owner", u.getString("realName"));
			s.put("mobile", u.getString("mobile"));
			s.put("pid", u.getString("uid"));
			b.table("stores").add(s);
			u.put("userType", "1");
			u.put("storeId", s.getString("store_id"));
		}
		return Backend.ok(null);
	}

	/** opt "0": whether the user has taken the questionnaire and his level; opt "1": keeps his score. */
	static Object questionnaire(Backend b, Req r) {
		JSONObject u = b.userOf(r, "userId");
		boolean save = "1".equals(r.json.getString("opt"));
		String score = r.s("score");
		JSONObject a = new JSONObject(true);
		if (u == null || save && !(score.matches("\\d{1,3}") && Integer.parseInt(score) <= 100)) {
			a.put("isSuccess", "0");
			a.put("message", u == null ? "用户不存在" : "测评分数有误");
			return a;
		}
		for (String[] l : LEVELS)
			if (save && Integer.parseInt(score) <= Integer.parseInt(l[0])) {
				u.put("score", score);
				u.put("qLevel", l[1]);
				u.put("qLevelDesc", l[2]);
				break;
			}
		JSONObject o = new JSONObject(true);
		o.put("isQ", u.containsKey("qLevel") ? "1" : "0");
		o.put("qLevel", u.getString("qLevel"));
		o.put("qLevelDesc", u.getString("qLevelDesc"));
		a.put("isSuccess", "1");
		a.put("responseObject", o);
		return a;
	}
}
