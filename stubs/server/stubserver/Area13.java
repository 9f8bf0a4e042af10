package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server endpoints of area 13: Messages and message settings.
 * Table "messages": msgId, userId (the recipient's uid; "" for notices to visitors who are not logged in),
 * msgType (MSG_PUSH_TRADE_ATTR/NEW_ATTR/SERVE_ATTR/SYS_ATTR), title, msgContent (HTML), sendTime,
 * isRead "0"/"1", linkType ("1"/"2" link to a help page). The system notices are its MSG_PUSH_SYS_ATTR ones.
 * Table "messageSettings": userId, msgType, msgTypeDesc and the four flags mrec, erec, brec, wrec.
 */
class Area13 {

	static final String[] TYPES = { "MSG_PUSH_TRADE_ATTR", "MSG_PUSH_NEW_ATTR", "MSG_PUSH_SERVE_ATTR", "MSG_PUSH_SYS_ATTR" };
	static final String[] DESCS = { "交易", "资讯", "服务", "系统" };

	static void register(Backend b) {
		b.route("queryMessageList", r -> queryMessageList(b, r));
		b.route("updateMessage", r -> updateMessage(b, r));
		b.route("queryMessageInfo", r -> queryMessageInfo(b, r));
		b.route("messageSetting", r -> messageSetting(b, r));
		b.route("getMessageInfoList", r -> getMessageInfoList(b, r));
		b.route("readMessage", r -> readMessage(b, r));
		if (b.find("messages", "seed", "a13") == null) {
			add(b, "", TYPES[3], "欢迎使用", "<p>登录后可查看全部消息</p>", "0");
			for (String mobile : new String[] { "13800000001", "13800000002" }) {
				String uid = b.users.get(mobile).getString("uid");
				add(b, uid, TYPES[0], "交易提醒", "<p>您的预约已<b>确认</b></p>", "0");
				add(b, uid, TYPES[1], "本周理财资讯", "<p>市场回顾</p>", "0");
				add(b, uid, TYPES[2], "服务通知", "<p>理财师将与您联系</p>", "1");
				add(b, uid, TYPES[3], "系统升级", "<p>系统将于周日升级</p>", "0").put("linkType", "1");
			}
		}
	}

	/** Adds a message (marked as seeded by this area) for the user of uid. */
	static JSONObject add(Backend b, String uid, String type, String title, String content, String isRead) {
		JSONObject m = new JSONObject(true);
		m.put("msgId", b.nextId());
		m.put("userId", uid);
		m.put("msgType", type);
		m.put("title", title);
		m.put("msgContent", content);
		m.put("sendTime", "2024-05-0" + (b.table("messages").size() % 9 + 1) + " 10:00");
		m.put("isRead", isRead);
		m.put("linkType", "");
		m.put("seed", "a13");
		b.table("messages").add(m);
		return m;
	}

	/** The user of this uid, or null; a blank uid (not logged in) is the visitor, "". */
	static JSONObject user(Backend b, String uid) {
		for (JSONObject u : b.users.values())
			if (uid.equals(u.getString("uid")))
				return u;
		return null;
	}

	/** The user's messages (a visitor's for uid ""), newest first, of this type unless it is "". */
	static List<JSONObject> messages(Backend b, String uid, String type) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject m : b.table("messages"))
			if (uid.equals(m.getString("userId")) && (type.isEmpty() || type.equals(m.getString("msgType"))))
				out.add(0, m);
		return out;
	}

	/** Page no (from 1) of size items: {totalPages, key: [...]}. */
	static JSONObject page(List<JSONObject> all, String no, String size, String key) {
		int n = Math.max(1, Integer.parseInt(size)), p = Math.max(1, Integer.parseInt(no));
		JSONObject o = new JSONObject(true);
		o.put("totalPages", String.valueOf((all.size() + n - 1) / n));
		o.put(key, new JSONArray(new ArrayList<Object>(all.subList(Math.min(all.size(), (p - 1) * n), Math.min(all.size(), p * n)))));
		return o;
	}

	static Object queryMessageList(Backend b, Backend.Req r) {
		String uid = r.s("userId");
		if (!uid.isEmpty() && user(b, uid) == null)
			return Backend.fail("用户不存在");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject m : messages(b, uid, r.s("msgType"))) {
			JSONObject v = new JSONObject(true);
			v.putAll(m);
			v.remove("userId");
			rows.add(v);
		}
		return Backend.ok(page(rows, r.json.getString("pageNo"), r.json.getString("pageSize"), "data"));
	}

	/** opt "0" deletes the user's messages msgIds ("12,15,"), opt "1" marks them read. */
	static Object updateMessage(Backend b, Backend.Req r) {
		String uid = r.s("userId"), opt = r.json.getString("opt");
		if (user(b, uid) == null)
			return Backend.fail("用户不存在");
		List<JSONObject> picked = new ArrayList<JSONObject>();
		for (String id : r.s("msgIds").split(",")) {
			if (id.trim().isEmpty())
				continue;
			JSONObject m = b.find("messages", "msgId", id.trim());
			if (m == null || !uid.equals(m.getString("userId")))
				return Backend.fail("消息不存在");
			picked.add(m);
		}
		if (picked.isEmpty())
			return Backend.fail("请勾选消息");
		if ("0".equals(opt))
			b.table("messages").removeAll(picked);
		else if ("1".equals(opt))
			for (JSONObject m : picked)
				m.put("isRead", "1");
		else
			return Backend.fail("操作类型错误");
		return Backend.ok(null);
	}

	/** One message of the user (a visitor's for uid ""); a user's is read from then on. */
	static Object queryMessageInfo(Backend b, Backend.Req r) {
		String uid = r.s("userId");
		JSONObject m = b.find("messages", "msgId", r.s("msgId"));
		if (m == null || !uid.equals(m.getString("userId")))
			return Backend.fail("消息不存在");
		if (!uid.isEmpty())
			m.put("isRead", "1");
		JSONObject v = new JSONObject(true);
		v.putAll(m);
		v.remove("userId");
		v.putIfAbsent("linkType", "");
		JSONObject o = new JSONObject(true);
		o.put("data", v);
		return Backend.ok(o);
	}

	/** The user's four settings, made on first use: everything on, the fourth only for 交易. */
	static List<JSONObject> settings(Backend b, String uid) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject s : b.table("messageSettings"))
			if (uid.equals(s.getString("userId")))
				out.add(s);
		boolean none = out.isEmpty();
		for (int i = 0; none && i < TYPES.length; i++) {
			JSONObject s = new JSONObject(true);
			s.put("userId", uid);
			s.put("msgType", TYPES[i]);
			s.put("msgTypeDesc", DESCS[i]);
			for (String f : new String[] { "mrec", "erec", "brec" })
				s.put(f, "1");
			s.put("wrec", i == 0 ? "1" : "0");
			b.table("messageSettings").add(s);
			out.add(s);
		}
		return out;
	}

	/** opt "0" answers the settings; opt "1" saves the sent ones (requestObject.data) first. */
	static Object messageSetting(Backend b, Backend.Req r) {
		String uid = r.json.getString("userId");
		if (uid == null || uid.trim().isEmpty())
			return Backend.fail("请先登录");
		if (user(b, uid.trim()) == null)
			return Backend.fail("用户不存在");
		List<JSONObject> mine = settings(b, uid.trim());
		if ("1".equals(r.json.getString("opt"))) {
			JSONArray data = r.obj.getJSONArray("data");
			if (data == null || data.isEmpty())
				return Backend.fail("没有要保存的设置");
			for (int i = 0; i < data.size(); i++) {
				JSONObject d = data.getJSONObject(i), s = null;
				for (JSONObject x : mine)
					if (x.getString("msgType").equals(d.getString("msgType")))
						s = x;
				if (s == null)
					return Backend.fail("消息类型错误");
				for (String f : new String[] { "mrec", "erec", "brec", "wrec" })
					if (d.containsKey(f) && (!f.equals("wrec") || TYPES[0].equals(s.getString("msgType"))))
						s.put(f, "1".equals(d.getString(f)) ? "1" : "0");
			}
		}
		JSONObject o = new JSONObject(true);
		o.put("settings", new JSONArray(new ArrayList<Object>(mine)));
		return Backend.ok(o);
	}

	/** The user's system notices (id: uid), in SystemInfoBean's fields. */
	static Object getMessageInfoList(Backend b, Backend.Req r) {
		String uid = r.s("id");
		if (!uid.isEmpty() && user(b, uid) == null)
			return Backend.fail("用户不存在");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject m : messages(b, uid, TYPES[3])) {
			JSONObject v = new JSONObject(true);
			v.put("ID", m.getString("msgId"));
			v.put("TITLE", m.getString("title"));
			v.put("CONTENT", m.getString("msgContent"));
			v.put("READSTATUS", m.getString("isRead"));
			v.put("SENDTIME", m.getString("sendTime"));
			rows.add(v);
		}
		return Backend.ok(page(rows, r.json.getString("currentPage"), r.json.getString("pageNum"), "messages"));
	}

	/** Marks the user's notice id read. */
	static Object readMessage(Backend b, Backend.Req r) {
		JSONObject m = b.find("messages", "msgId", r.s("id"));
		if (m == null || !r.s("userId").equals(m.getString("userId")))
			return Backend.fail("消息不存在");
		m.put("isRead", "1");
		return Backend.ok(null);
	}
}
