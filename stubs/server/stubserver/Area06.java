package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server endpoints of area 06: Customers, authorisation, invitations, contacts.
 * A store keeper's pid is the uid of the keeper; the keeper's customers are the users whose pid
 * is that uid (registered) and the mobiles the keeper invited that belong to no user yet
 * (table "invitations": pid, mobile, custName, date). Tables written here: "invitations",
 * "customerReads" (mobile, pid), "empowers" (uid, mobile, pid: friends allowed to open a store).
 * Read: "accounts" (uid or mobile, resCode, resName, insum, remainsum), one per partner account.
 */
class Area06 {

	static void register(Backend b) {
		b.route("getCustInfoListByPID", r -> {
			String pid = r.s("pid");
			if (keeper(b, pid) == null)
				return Backend.fail("门店不存在");
			String status = r.s("status"), name = r.s("userName"), from = r.s("startDate"), to = r.s("endDate");
			List<JSONObject> all = customers(b, pid);
			List<JSONObject> found = new ArrayList<JSONObject>();
			int reg = 0;
			for (JSONObject c : all) {
				boolean registered = !c.getString("regDate").isEmpty();
				if (registered)
					reg++;
				String date = registered ? c.getString("regDate") : c.getString("date");
				if (("1".equals(status) && !registered) || ("0".equals(status) && registered)
						|| !(c.getString("custName").contains(name) || c.getString("mobile").contains(name))
						|| (!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0))
					continue;
				JSONObject row = new JSONObject(true);
				row.put("mobile", c.getString("mobile"));
				row.put("custName", c.getString("custName"));
				row.put("regDate", c.getString("regDate"));
				found.add(row);
			}
			if (found.isEmpty())
				return Backend.fail("没有符合条件的客户");
			int size = r.s("pageNum").isEmpty() ? found.size() : Integer.parseInt(r.s("pageNum"));
			int page = r.s("currentPage").isEmpty() ? 1 : Integer.parseInt(r.s("currentPage"));
			int pages = (found.size() + size - 1) / size;
			JSONObject o = Backend.list("customerList",
					found.subList(Math.min((page - 1) * size, found.size()), Math.min(page * size, found.size())));
			o.put("totalCount", String.valueOf(found.size()));
			o.put("totalPages", String.valueOf(pages));
			o.put("totalCusount", String.valueOf(all.size()));
			o.put("totalRegCount", String.valueOf(reg));
			return Backend.ok(o);
		});
		b.route("updateUserRead", r -> {
			String mobile = r.s("mobile");
			if (b.users.get(mobile) == null && b.find("invitations", "mobile", mobile) == null)
				return Backend.fail("用户不存在");
			if (b.find("customerReads", "mobile", mobile) == null) {
				JSONObject read = new JSONObject(true);
				read.put("mobile", mobile);
				b.table("customerReads").add(read);
			}
			return Backend.ok(null);
		});
		b.route("getRegisterCustInfo", r -> {
			JSONArray mobiles = r.obj.getJSONArray("mobileList");
			if (mobiles == null || mobiles.isEmpty())
				return Backend.fail("手机号不能为空");
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (int i = 0; i < mobiles.size(); i++) {
				JSONObject u = b.users.get(mobiles.getJSONObject(i).getString("mobile"));
				if (u == null)
					continue;
				for (JSONObject a : b.table("accounts")) {
					if (!u.getString("uid").equals(a.getString("uid")) && !u.getString("mobile").equals(a.getString("mobile")))
						continue;
					JSONObject row = new JSONObject(true);
					row.put("custName", a.getString(a.containsKey("resName") ? "resName" : "resCode"));
					row.put("insum", a.getString("insum"));
					row.put("remainsum", a.getString("remainsum"));
					row.put("resCode", a.getString("resCode"));
					rows.add(row);
				}
			}
			return Backend.ok(Backend.list("registList", rows));
		});
		b.route("batchValidate", r -> {
			if (keeper(b, r.s("pid")) == null)
				return Backend.fail("门店不存在");
			if (r.s("mobiles").isEmpty())
				return Backend.fail("手机号不能为空");
			List<String> registered = new ArrayList<String>();
			for (String m : r.s("mobiles").split(","))
				if (b.users.containsKey(m.trim()))
					registered.add(m.trim());
			return Backend.ok(Backend.list("mobileList", registered));
		});
		b.route("batchInviteUser", r -> {
			String pid = r.s("pid");
			JSONArray list = r.obj.getJSONArray("userList");
			if (keeper(b, pid) == null)
				return Backend.fail("门店不存在");
			if (list == null || list.isEmpty())
				return Backend.fail("请选择要邀请的联系人");
			for (int i = 0; i < list.size(); i++)
				if (!String.valueOf(list.getJSONObject(i).getString("mobile")).matches("^1[3-9]\\d{9}$"))
					return Backend.fail("手机号格式不正确：" + list.getJSONObject(i).getString("mobile"));
			List<JSONObject> activated = new ArrayList<JSONObject>(), inactive = new ArrayList<JSONObject>();
			for (int i = 0; i < list.size(); i++) {
				JSONObject in = list.getJSONObject(i);
				String mobile = in.getString("mobile");
				JSONObject user = new JSONObject(true);
				user.put("mobile", mobile);
				user.put("username", in.getString("username"));
				if (b.users.containsKey(mobile)) {
					activated.add(user);
					continue;
				}
				JSONObject inv = null;
				for (JSONObject o : b.table("invitations"))
					if (pid.equals(o.getString("pid")) && mobile.equals(o.getString("mobile")))
						inv = o;
				if (inv == null) {
					inv = new JSONObject(true);
					inv.put("pid", pid);
					inv.put("mobile", mobile);
					b.table("invitations").add(inv);
				}
				String name = in.getString("username");
				inv.put("custName", name == null || name.equals(mobile) ? "" : name);
				inv.put("date", LocalDate.now().toString());
				inactive.add(new JSONObject());
			}
			JSONObject o = Backend.list("activatedUserList", activated);
			o.put("inactiveUserList", inactive);
			o.put("pid", pid);
			return Backend.ok(o);
		});
		b.route("empowerOpenStore", r -> {
			String pid = r.s("pid");
			if (keeper(b, pid) == null)
				return Backend.fail("门店不存在");
			if (r.s("custId").isEmpty())
				return Backend.fail("请选择好友");
			List<JSONObject> friends = new ArrayList<JSONObject>();
			for (String id : r.s("custId").split(",")) {
				JSONObject u = null;
				for (JSONObject x : b.users.values())
					if (id.trim().equals(x.getString("mobile")) || id.trim().equals(x.getString("uid")))
						u = x;
				if (u == null || !pid.equals(u.getString("pid")) || pid.equals(u.getString("uid")))
					return Backend.fail(id + "不是您的好友");
				friends.add(u);
			}
			for (JSONObject u : friends) {
				if (b.find("empowers", "uid", u.getString("uid")) != null)
					continue;
				JSONObject e = new JSONObject(true);
				e.put("uid", u.getString("uid"));
				e.put("mobile", u.getString("mobile"));
				e.put("pid", pid);
				b.table("empowers").add(e);
			}
			return Backend.ok(null);
		});
	}

	/** The store keeper whose uid is the pid, or null. */
	static JSONObject keeper(Backend b, String pid) {
		for (JSONObject u : b.users.values())
			if (!pid.isEmpty() && pid.equals(u.getString("uid")))
				return u;
		return null;
	}

	/**
	 * The keeper's customers, registered first (regDate: the day of the user's addTime), then the invited mobiles of no user (regDate "", date: the invitation's).
	 */
	static List<JSONObject> customers(Backend b, String pid) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject u : b.users.values()) {
			if (!pid.equals(u.getString("pid")) || pid.equals(u.getString("uid")))
				continue;
			JSONObject c = new JSONObject(true);
			c.put("mobile", u.getString("mobile"));
			c.put("custName", u.getString("realName") == null ? "" : u.getString("realName"));
			c.put("regDate", u.getString("addTime").substring(0, 10));
			out.add(c);
		}
		for (JSONObject i : b.table("invitations"))
			if (pid.equals(i.getString("pid")) && !b.users.containsKey(i.getString("mobile"))) {
				JSONObject c = new JSONObject(true);
				c.putAll(i);
				c.put("regDate", "");
				out.add(c);
			}
		return out;
	}
}
