package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The stand-in server's state and endpoints. Requests come as the app's request classes
 * ({"terminalType":..,"requestObject":{..}}) in ?param= or in the body; answers are the app's
 * response classes: resultCode "1" with a responseObject, or another resultCode with errorMessage.
 * Every answer is computed from the state below and the request.
 */
public class Backend {

	static class NotFound extends RuntimeException {
	}

	/** One request: its route, query fields and the requestObject of its JSON (empty when none). */
	public static class Req {
		public final String route;
		public final Map<String, String> query;
		public final JSONObject json;
		public final JSONObject obj;

		Req(String route, Map<String, String> query, JSONObject json) {
			this.route = route;
			this.query = query;
			this.json = json;
			JSONObject o = json.getJSONObject("requestObject");
			this.obj = o != null ? o : json;
		}

		public String s(String key) {
			String v = obj.getString(key);
			return v == null ? "" : v.trim();
		}
	}

	final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();

	/** Users by mobile: each a JSON object of the fields login answers with, and its password. */
	public final Map<String, JSONObject> users = new LinkedHashMap<>();
	/** The newest app version and where it is served. */
	public String appVersion = "1.0.0";
	public String minVersion = "1.0.0";
	public String forceUpdate = "0";
	/** SMS codes issued, by mobile. */
	public final Map<String, String> smsCodes = new LinkedHashMap<>();
	/** The paths of the requests that came over plain http, not https. */
	public final Set<String> cleartext = ConcurrentHashMap.newKeySet();
	/** Every other record, by table name (stores, products, accounts, records...), shared by the areas. */
	private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
	private int nextId = 100;

	public Backend() {
		JSONObject keeper = user("13800000001", "123456", "1", "示例店主");
		keeper.put("pid", keeper.getString("uid"));
		JSONObject customer = user("13800000002", "123456", "3", "示例客户");
		customer.put("pid", keeper.getString("uid"));
		route("appUpdate", this::appUpdate);
		route("login", this::login);
		Area01.register(this);
		Area02.register(this);
		Area03.register(this);
		Area04.register(this);
		Area05.register(this);
		Area06.register(this);
		Area07.register(this);
		Area08.register(this);
		Area09.register(this);
		Area10.register(this);
		Area11.register(this);
		Area12.register(this);
		Area13.register(this);
		Area14.register(this);
		Area15.register(this);
	}

	/** The records of one table; made empty on first use. */
	public List<JSONObject> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<JSONObject>());
	}

	/** The first record of a table whose field holds the value, or null. */
	public JSONObject find(String table, String field, String value) {
		for (JSONObject o : table(table))
			if (value != null && value.equals(o.getString(field)))
				return o;
		return null;
	}

	/** The user a request names by mobile, uid or username, or null. */
	public JSONObject userOf(Req r, String field) {
		String v = r.s(field);
		for (JSONObject u : users.values())
			if (v.equals(u.getString("mobile")) || v.equals(u.getString("uid")))
				return u;
		return null;
	}

	public void route(String name, Function<Req, Object> handler) {
		routes.put(name, handler);
	}

	public synchronized String nextId() {
		return String.valueOf(nextId++);
	}

	/** Adds a user that login then accepts, registered today (addTime). */
	public JSONObject user(String mobile, String password, String userType, String name) {
		JSONObject u = new JSONObject(true);
		u.put("uid", nextId());
		u.put("mobile", mobile);
		u.put("username", mobile);
		u.put("password", password);
		u.put("userType", userType);
		u.put("realName", name);
		u.put("names", name);
		u.put("storeId", "");
		u.put("realname_auth", "0");
		u.put("isornobangka", "0");
		u.put("isOpenAccount", "0");
		u.put("pid", "");
		u.put("custId", "C" + u.getString("uid"));
		u.put("addTime", LocalDate.now().toString());
		users.put(mobile, u);
		return u;
	}

	public static JSONObject ok(Object responseObject) {
		JSONObject r = new JSONObject(true);
		r.put("resultCode", "1");
		r.put("errorMessage", "");
		if (responseObject != null)
			r.put("responseObject", responseObject);
		return r;
	}

	public static JSONObject fail(String message) {
		JSONObject r = new JSONObject(true);
		r.put("resultCode", "0");
		r.put("errorMessage", message);
		return r;
	}

	/** A JSON object of the keys and values in turn, in that order. */
	public static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2)
			o.put((String) kv[i], kv[i + 1]);
		return o;
	}

	public static JSONObject list(String key, List<?> items) {
		JSONObject o = new JSONObject(true);
		o.put(key, new JSONArray(new ArrayList<Object>(items)));
		return o;
	}

	/** A user's fields as the app reads them: all but the password. */
	public static JSONObject view(JSONObject user) {
		JSONObject v = new JSONObject(true);
		v.putAll(user);
		v.remove("password");
		return v;
	}

	/** The answer: JSON text, or the bytes of an image (byte[]). */
	synchronized Object handle(String method, String target, String body) {
		int q = target.indexOf('?');
		String path = q < 0 ? target : target.substring(0, q);
		String route = path.replaceFirst("^https?://[^/]+", "").replaceFirst("^/+", "").replaceFirst("^api/", "");
		Map<String, String> query = StubServer.query(q < 0 ? null : target.substring(q + 1));
		Function<Req, Object> h = routes.get(route);
		if (h == null)
			throw new NotFound();
		String text = query.containsKey("param") && !query.get("param").isEmpty() ? query.get("param") : body;
		JSONObject json;
		try {
			json = text == null || text.trim().isEmpty() ? new JSONObject() : JSON.parseObject(text);
		} catch (RuntimeException e) {
			return fail("请求格式错误").toJSONString();
		}
		Object answer = h.apply(new Req(route, query, json));
		return answer instanceof String || answer instanceof byte[] ? answer : JSON.toJSONString(answer);
	}

	/** The newest version when the app's ("V1.0.0") is older, else the app's own; its apk is served at appUrl. */
	Object appUpdate(Req r) {
		String sent = r.s("version").replaceFirst("^[Vv]", "");
		if (!sent.matches("\\d+(\\.\\d+)*"))
			return fail("版本号有误");
		boolean newer = compareVersions(appVersion, sent) > 0;
		JSONObject o = new JSONObject(true);
		o.put("appVersion", "V" + (newer ? appVersion : sent));
		o.put("minVersion", "V" + minVersion);
		o.put("forceUpdate", forceUpdate);
		o.put("appUrl", newer ? "http://app.example/api/download/standardwealth.apk" : "");
		return ok(o);
	}

	/** The user with this mobile or user name, or null. */
	public JSONObject userNamed(String name) {
		for (JSONObject u : users.values())
			if (!name.isEmpty() && (name.equals(u.getString("mobile")) || name.equals(u.getString("username"))))
				return u;
		return null;
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
			if (d != 0)
				return d;
		}
		return 0;
	}

	Object login(Req r) {
		JSONObject u = userNamed(r.s("username"));
		if (u == null)
			return fail("用户不存在");
		if (!u.getString("password").equals(r.s("password")))
			return fail("密码错误");
		return ok(view(u));
	}
}
