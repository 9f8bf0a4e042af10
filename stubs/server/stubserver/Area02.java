package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Backend.Req;

/**
 * Stand-in server endpoints of area 02: Login, registration, passwords, opening a store.
 * Users are b.users (login is Backend.login). A store keeper has userType "1" (person) or "2"
 * (institution), the storeId of his store and pid = his own uid (a customer's pid is his keeper's uid);
 * a customer ("3") has pid = his keeper's uid and that keeper's storeId. Tables: "stores" (store_id,
 * store_name, store_owner, mobile, pid = owner's uid, areaId = city), "cities" (the serviced cities),
 * "invitations" (mobile, pid: a keeper who invited that mobile). Registering needs an SMS code issued
 * to the mobile (b.smsCodes); where the app sends the code it must match.
 */
class Area02 {

	private static final Random RANDOM = new Random();

	static void register(Backend b) {
		seed(b);
		b.route("sendSmsMessage", r -> sendSms(b, r));
		b.route("validSmsMessage", r -> codeOk(b, r.s("mobile"), r.s("code")) ? Backend.ok(new JSONObject())
				: Backend.fail("验证码错误"));
		b.route("verifyMobile", r -> verifyMobile(b, r));
		b.route("verifyUserName", r -> {
			JSONObject o = new JSONObject();
			o.put("isExist", b.userNamed(r.s("userName")) != null ? "1" : "0");
			return Backend.ok(o);
		});
		b.route("queryInfoByMobile", r -> queryInfo(b, r));
		b.route("signup", r -> signup(b, r));
		b.route("shortcutOpenStore", r -> shortcutOpenStore(b, r));
		b.route("openStore", r -> openStore(b, r));
		b.route("updateMobilePwd", r -> updateMobilePwd(b, r));
		b.route("getExistAeraCity", r -> cities(b));
		b.route("storeList", r -> storeList(b, r));
		b.route("storeInfo", r -> storeInfo(b, r));
	}

	/** Four cities, a store for the seeded keeper and a second keeper with his store. */
	static void seed(Backend b) {
		if (b.table("cities").isEmpty()) {
			String[][] cities = { { "1", "北京市", "101", "北京市" }, { "3", "广东省", "301", "广州市" },
					{ "3", "广东省", "302", "深圳市" }, { "5", "浙江省", "501", "杭州市" } };
			for (String[] c : cities) {
				JSONObject o = new JSONObject(true);
				o.put("provinceId", c[0]);
				o.put("provinceName", c[1]);
				o.put("cityId", c[2]);
				o.put("cityName", c[3]);
				b.table("cities").add(o);
			}
		}
		JSONObject k1 = b.users.get("13800000001");
		if (k1 == null || b.users.containsKey("13800000003"))
			return;
		store(b, k1, "101");
		b.users.get("13800000002").put("storeId", k1.getString("storeId"));
		JSONObject k2 = b.user("13800000003", "123456", "1", "示例店主二");
		k2.put("pid", k2.getString("uid"));
		store(b, k2, "301");
	}

	static JSONObject store(Backend b, JSONObject keeper, String areaId) {
		JSONObject s = new JSONObject(true);
		s.put("store_id", b.nextId());
		s.put("store_name", keeper.getString("names") + "的金融门店");
		s.put("store_owner", keeper.getString("names"));
		s.put("mobile", keeper.getString("mobile"));
		s.put("pid", keeper.getString("uid"));
		s.put("areaId", areaId);
		s.put("store_level", "1");
		s.put("history_amount", "0");
		b.table("stores").add(s);
		keeper.put("storeId", s.getString("store_id"));
		return s;
	}

	static JSONObject byUid(Backend b, String uid) {
		for (JSONObject u : b.users.values())
			if (u.getString("uid").equals(uid))
				return u;
		return null;
	}

	static boolean isKeeper(JSONObject u) {
		return "1".equals(u.getString("userType")) || "2".equals(u.getString("userType"));
	}

	/** The keeper a user belongs to: himself when a keeper, else the keeper his pid names. */
	static JSONObject keeperOf(Backend b, JSONObject u) {
		return u == null ? null : isKeeper(u) ? u : byUid(b, u.getString("pid"));
	}

	static String areaOf(Backend b, JSONObject keeper) {
		JSONObject s = keeper == null ? null : b.find("stores", "store_id", keeper.getString("storeId"));
		return s == null ? "" : s.getString("areaId");
	}

	static boolean codeOk(Backend b, String mobile, String code) {
		return !code.isEmpty() && code.equals(b.smsCodes.get(mobile));
	}

	/** Why a new user can't be made with this mobile and password, or null. */
	static String newUserError(Backend b, String mobile, String password) {
		if (!mobile.matches("1[3-9]\\d{9}"))
			return "手机号码格式不正确";
		if (b.users.containsKey(mobile))
			return "该手机号已经被注册";
		if (password.length() < 6)
			return "密码不能小于6位";
		if (!b.smsCodes.containsKey(mobile))
			return "请先获取验证码";
		return null;
	}

	static Object sendSms(Backend b, Req r) {
		String mobile = r.s("mobile");
		if (!mobile.matches("1[3-9]\\d{9}"))
			return Backend.fail("手机号码格式不正确");
		if ("2".equals(r.s("type")) && !b.users.containsKey(mobile))
			return Backend.fail("该手机号未注册");
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		b.smsCodes.put(mobile, code);
		JSONObject o = new JSONObject();
		o.put("code", code);
		return Backend.ok(o);
	}

	/** An unused mobile passes, with the keepers who invited it to choose from. */
	static Object verifyMobile(Backend b, Req r) {
		String mobile = r.s("mobile");
		if (!mobile.matches("1[3-9]\\d{9}"))
			return Backend.fail("手机号码格式不正确");
		if (b.users.containsKey(mobile))
			return Backend.fail("该手机号已经被注册");
		List<JSONObject> pids = new ArrayList<JSONObject>();
		for (JSONObject inv : b.table("invitations")) {
			JSONObject k = mobile.equals(inv.getString("mobile")) ? byUid(b, inv.getString("pid")) : null;
			if (k == null)
				continue;
			JSONObject s = b.find("stores", "store_id", k.getString("storeId"));
			JSONObject p = new JSONObject(true);
			p.put("pid", k.getString("uid"));
			p.put("userId", k.getString("uid"));
			p.put("mobile", k.getString("mobile"));
			p.put("psnname", k.getString("names"));
			p.put("storeName", s == null ? "" : s.getString("store_name"));
			p.put("areaid", areaOf(b, k));
			pids.add(p);
		}
		return Backend.ok(Backend.list("pids", pids));
	}

	static Object queryInfo(Backend b, Req r) {
		JSONObject u = b.users.get(r.s("mobile"));
		if (u == null)
			return Backend.fail("推荐人不存在");
		JSONObject k = keeperOf(b, u);
		JSONObject o = new JSONObject(true);
		o.put("trueName", u.getString("names"));
		o.put("userId", u.getString("uid"));
		o.put("pid", k == null ? "" : k.getString("uid"));
		o.put("areaId", areaOf(b, k));
		return Backend.ok(o);
	}

	static Object signup(Backend b, Req r) {
		String mobile = r.s("mobile"), name = r.s("userName"), code = r.s("code"), pid = r.s("invitationCode");
		String error = newUserError(b, mobile, r.s("password"));
		if (error != null)
			return Backend.fail(error);
		if (!code.isEmpty() && !codeOk(b, mobile, code))
			return Backend.fail("验证码错误");
		if (!name.isEmpty() && b.userNamed(name) != null)
			return Backend.fail("用户名已存在");
		JSONObject k = byUid(b, pid);
		if (!pid.isEmpty() && (k == null || !isKeeper(k)))
			return Backend.fail("所选门店不存在");
		JSONObject u = b.user(mobile, r.s("password"), "3", mobile);
		if (!name.isEmpty())
			u.put("username", name);
		u.put("custType", r.s("customerType"));
		u.put("pid", pid);
		u.put("storeId", k == null ? "" : k.getString("storeId"));
		b.smsCodes.remove(mobile);
		JSONObject o = new JSONObject();
		o.put("uid", u.getString("uid"));
		return Backend.ok(o);
	}

	/** A new store keeper with his store in one step. */
	static Object shortcutOpenStore(Backend b, Req r) {
		String mobile = r.s("mobile"), name = r.s("userName"), rm = r.s("recomendMobile");
		String error = newUserError(b, mobile, r.s("password"));
		if (error != null)
			return Backend.fail(error);
		if (name.isEmpty() || b.userNamed(name) != null)
			return Backend.fail("用户名已存在");
		JSONObject rec = b.users.get(rm);
		if (!rm.isEmpty() && rec == null)
			return Backend.fail("推荐人不存在");
		if (b.find("cities", "cityId", r.s("areaId")) == null)
			return Backend.fail("请选择所在地");
		JSONObject u = b.user(mobile, r.s("password"), "2".equals(r.s("custType")) ? "2" : "1", name);
		u.put("username", name);
		u.put("pid", u.getString("uid"));
		store(b, u, r.s("areaId"));
		b.smsCodes.remove(mobile);
		return Backend.ok(null);
	}

	/** A customer opens his store; without a city it goes where his recommender's or keeper's store is. */
	static Object openStore(Backend b, Req r) {
		JSONObject u = byUid(b, r.s("userId"));
		String rm = r.s("recomendMobile");
		if (u == null)
			return Backend.fail("用户不存在");
		if (isKeeper(u))
			return Backend.fail("您已经开店");
		JSONObject rec = b.users.get(rm);
		if (!rm.isEmpty() && rec == null)
			return Backend.fail("推荐人不存在");
		JSONObject k = rec != null ? keeperOf(b, rec) : keeperOf(b, u);
		String area = r.s("areaId").isEmpty() ? areaOf(b, k) : r.s("areaId");
		if (b.find("cities", "cityId", area) == null)
			return Backend.fail("请选择所在地");
		u.put("userType", "1");
		u.put("pid", u.getString("uid"));
		store(b, u, area);
		return Backend.ok(null);
	}

	/**
	 * afterInfo: the mobile beforeInfo changes to it (a code sent to the new one); type "2": the
	 * password of a mobile that was sent a code; else the password of uid, given the old one.
	 */
	static Object updateMobilePwd(Backend b, Req r) {
		String before = r.s("beforeInfo"), after = r.s("afterInfo");
		if (!after.isEmpty()) {
			JSONObject u = b.users.get(before);
			if (u == null)
				return Backend.fail("用户不存在");
			if (b.users.containsKey(after) || !after.matches("1[3-9]\\d{9}"))
				return Backend.fail("该手机号不可用");
			if (b.smsCodes.remove(after) == null)
				return Backend.fail("请先获取验证码");
			b.users.remove(before);
			if (before.equals(u.getString("username")))
				u.put("username", after);
			u.put("mobile", after);
			b.users.put(after, u);
			return Backend.ok(null);
		}
		boolean sms = "2".equals(r.s("type"));
		JSONObject u = sms ? b.users.get(r.s("mobile")) : byUid(b, r.s("uid"));
		if (u == null)
			return Backend.fail("用户不存在");
		if (sms && b.smsCodes.remove(u.getString("mobile")) == null)
			return Backend.fail("请先获取验证码");
		if (!sms && !u.getString("password").equals(r.s("oldpsw")))
			return Backend.fail("原密码错误");
		if (r.s("newpsw").length() < 6)
			return Backend.fail("密码不能小于6位");
		u.put("password", r.s("newpsw"));
		return Backend.ok(null);
	}

	/** The serviced cities by province. */
	static Object cities(Backend b) {
		Map<String, JSONObject> provinces = new LinkedHashMap<String, JSONObject>();
		for (JSONObject c : b.table("cities")) {
			JSONObject p = provinces.computeIfAbsent(c.getString("provinceId"), id -> {
				JSONObject o = new JSONObject(true);
				o.put("provinceId", id);
				o.put("provinceName", c.getString("provinceName"));
				o.put("cityList", new JSONArray());
				return o;
			});
			JSONObject city = new JSONObject(true);
			city.put("cityId", c.getString("cityId"));
			city.put("cityName", c.getString("cityName"));
			p.getJSONArray("cityList").add(city);
		}
		return Backend.ok(Backend.list("data", new ArrayList<JSONObject>(provinces.values())));
	}

	/** The stores of a city (all when none is given) whose name or owner holds storeName, a page of pageNum. */
	static Object storeList(Backend b, Req r) {
		String area = r.s("areaId"), key = r.s("storeName");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject s : b.table("stores"))
			if ((area.isEmpty() || area.equals(s.getString("areaId")))
					&& (s.getString("store_name").contains(key) || s.getString("store_owner").contains(key)))
				found.add(s);
		int size = r.s("pageNum").isEmpty() ? Math.max(1, found.size()) : Integer.parseInt(r.s("pageNum"));
		int page = r.s("currentPage").isEmpty() ? 1 : Integer.parseInt(r.s("currentPage"));
		int from = Math.min((page - 1) * size, found.size());
		JSONObject o = Backend.list("storeList", found.subList(from, Math.min(from + size, found.size())));
		o.put("totalPages", String.valueOf((found.size() + size - 1) / size));
		return Backend.ok(o);
	}

	/** The store as its pages read it; the page fields of area 05 are "" or "0" where the store has none. */
	static Object storeInfo(Backend b, Req r) {
		if (r.s("storeId").isEmpty()) // signed up without a recommender: no store, which the app reads as success
			return Backend.ok(null);
		JSONObject s = b.find("stores", "store_id", r.s("storeId"));
		if (s == null)
			return Backend.fail("门店不存在");
		JSONObject o = new JSONObject(true);
		o.putAll(s);
		o.put("store_ower", s.getString("store_owner"));
		o.put("mobile_number", s.getString("mobile"));
		for (String k : new String[] { "certificate", "store_desc", "store_image" })
			o.putIfAbsent(k, "");
		for (String k : new String[] { "history_amount", "appointment_num", "popular_rate" })
			o.putIfAbsent(k, "0");
		return Backend.ok(o);
	}
}
