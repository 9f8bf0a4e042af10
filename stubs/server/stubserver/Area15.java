package stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

import stubserver.Backend.Req;

/**
 * Stand-in server endpoints of area 15: Commission, loans, financing.
 * Commissions are read from area 07's "tradeRecords" (an investment of a customer; his keeper, pid, earns its
 * commission): getCommission operateType 2 lists a keeper's commissions, 4 the grant of one, 5 his monthly slips
 * (paid on the 10th of the next month). Table written here: "loanApplications" (id, shopUserid = applicant's uid,
 * pid = his keeper's uid, userType, realName, mobile, projectName, creditAmount, creditTimelimit in months,
 * creditDes, projectState 1 待审核 / 2 审核通过 / 3 审核未通过 / 4 已撤销, projectStateDesc, auditAdvise, inputTime).
 */
class Area15 {

	static final String[] STATES = { "", "待审核", "审核通过", "审核未通过", "已撤销" };
	final Backend b;

	Area15(Backend b) {
		this.b = b;
	}

	static void register(Backend b) {
		Area15 a = new Area15(b);
		b.route("getCommission", a::commission);
		b.route("provideLoan", a::provideLoan);
		b.route("financingList", a::financingList);
		b.route("custFinancingAuditing", a::audit);
		b.route("provideUpdate", a::update);
		b.route("concelLoan", a::cancel);
	}

	Object commission(Req r) {
		String op = r.json.getString("operateType");
		if ("4".equals(op)) {
			JSONObject t = b.find("tradeRecords", "tid", r.s("commission_id"));
			if (t == null)
				return Backend.fail("佣金记录不存在");
			JSONObject g = new JSONObject(true);
			g.put("id", t.getString("tid"));
			g.put("custName", t.getString("custName"));
			g.put("productName", t.getString("productName"));
			g.put("productId", t.getString("productId"));
			g.put("tradeMoney", t.getString("tradeAmount"));
			g.put("grantMoney", t.getString("commission"));
			g.put("estimateGrantDate", payDay(t.getString("effectDate")).toString());
			g.put("grantStatusDesc", payDay(t.getString("effectDate")).isAfter(LocalDate.now()) ? "未发放" : "已发放");
			List<JSONObject> one = new ArrayList<JSONObject>();
			one.add(g);
			return Backend.ok(Backend.list("giveDetails", one));
		}
		JSONObject keeper = b.userOf(r, "shopkeeper_pid");
		if (keeper == null || "5".equals(op) && b.userOf(r, "userId") == null)
			return Backend.fail("用户不存在");
		List<JSONObject> his = new ArrayList<JSONObject>();
		for (JSONObject t : b.table("tradeRecords"))
			if (keeper.getString("uid").equals(t.getString("pid")))
				his.add(t);
		his.sort((x, y) -> y.getString("effectDate").compareTo(x.getString("effectDate")));
		List<JSONObject> rows = new ArrayList<JSONObject>();
		if ("2".equals(op)) {
			for (JSONObject t : his) {
				JSONObject c = new JSONObject(true);
				c.put("id", t.getString("tid"));
				c.put("userName", t.getString("custName"));
				c.put("storeKeeperName", keeper.getString("realName"));
				c.put("productName", t.getString("productName"));
				c.put("productId", t.getString("productId"));
				c.put("tradeMoney", t.getString("tradeAmount"));
				c.put("tradeDate", t.getString("effectDate"));
				c.put("commission", t.getString("commission"));
				rows.add(c);
			}
		} else if ("5".equals(op)) {
			Map<LocalDate, BigDecimal> months = new LinkedHashMap<LocalDate, BigDecimal>();
			for (JSONObject t : his)
				months.merge(payDay(t.getString("effectDate")), new BigDecimal(t.getString("commission")), BigDecimal::add);
			for (Map.Entry<LocalDate, BigDecimal> m : months.entrySet()) {
				JSONObject s = new JSONObject(true);
				boolean paid = !m.getKey().isAfter(LocalDate.now());
				s.put("expectTime", m.getKey().toString());
				s.put("beforeTaxCommission", m.getValue().setScale(2).toPlainString());
				s.put("beforeTaxAllowance", "0.00");
				s.put("total", m.getValue().setScale(2).toPlainString());
				s.put("actualCost", paid ? m.getValue().setScale(2).toPlainString() : "0.00");
				if (paid)
					s.put("actualTime", m.getKey() + " 10:00:00");
				s.put("grantStatusDesc", paid ? "已发放" : "未发放");
				rows.add(s);
			}
		} else
			return Backend.fail("操作类型错误");
		JSONObject o = page(rows, "5".equals(op) ? "data" : "commissionDetails", r.s("current_page"), r.s("page_size"));
		if ("5".equals(op))
			o.put("isOpenAccount", b.userOf(r, "userId").getString("isOpenAccount"));
		return Backend.ok(o);
	}

	/** Commissions of a month are paid on the 10th of the next. */
	static LocalDate payDay(String effectDate) {
		return LocalDate.parse(effectDate.substring(0, 10)).withDayOfMonth(10).plusMonths(1);
	}

	static JSONObject page(List<JSONObject> rows, String key, String current, String size) {
		int n = Math.max(1, num(size)), p = Math.max(1, num(current));
		JSONObject o = Backend.list(key, rows.subList(Math.min((p - 1) * n, rows.size()), Math.min(p * n, rows.size())));
		o.put("totalCount", String.valueOf(rows.size()));
		o.put("totalPages", String.valueOf((rows.size() + n - 1) / n));
		return o;
	}

	static int num(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The refusal of a project name, amount, term or description that is missing or wrong, else null. */
	static String checkFields(Req r) {
		if (r.s("projectName").isEmpty())
			return "请输入项目名称";
		try {
			if (new BigDecimal(r.s("creditAmount")).signum() <= 0)
				return "贷款金额须大于0";
		} catch (NumberFormatException e) {
			return "贷款金额格式错误";
		}
		if (num(r.s("creditTimelimit")) < 1 || num(r.s("creditTimelimit")) > 12)
			return "贷款期限须为1至12个月";
		return r.s("creditDes").isEmpty() ? "请输入贷款描述" : null;
	}

	Object provideLoan(Req r) {
		JSONObject u = b.userOf(r, "shopUserid");
		if (u == null)
			return Backend.fail("用户不存在");
		if (r.s("realName").isEmpty())
			return Backend.fail("请输入您的姓名");
		if (!r.s("mobile").matches("1[3458]\\d{9}"))
			return Backend.fail("手机号码不符合格式");
		String wrong = checkFields(r);
		if (wrong != null)
			return Backend.fail(wrong);
		JSONObject l = new JSONObject(true);
		l.put("id", b.nextId());
		l.put("shopUserid", u.getString("uid"));
		l.put("pid", u.getString("pid"));
		for (String k : new String[] { "userType", "realName", "mobile", "projectName", "creditAmount", "creditTimelimit", "creditDes" })
			l.put(k, r.s(k));
		state(l, "1");
		l.put("auditAdvise", "");
		l.put("inputTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
		b.table("loanApplications").add(0, l);
		return Backend.ok(r.obj);
	}

	static void state(JSONObject l, String state) {
		l.put("projectState", state);
		l.put("projectStateDesc", STATES[Integer.parseInt(state)]);
	}

	/** One application with its fields also as "loan"; a list row or the answer about productId. */
	static JSONObject view(JSONObject l) {
		JSONObject v = new JSONObject(true);
		v.putAll(l);
		v.put("loan", new JSONObject(l));
		return v;
	}

	/** With productId: that application's loan and mobile. Else the user's (type "1": his customers' and his own) applications. */
	Object financingList(Req r) {
		if (!r.s("productId").isEmpty()) {
			JSONObject l = b.find("loanApplications", "id", r.s("productId"));
			return l == null ? Backend.fail("融资项目不存在") : Backend.ok(view(l));
		}
		JSONObject u = b.userOf(r, "shopUserId");
		if (u == null)
			return Backend.fail("用户不存在");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject l : b.table("loanApplications"))
			if (u.getString("uid").equals(l.getString("1".equals(r.s("type")) ? "pid" : "shopUserid")))
				rows.add(view(l));
		return Backend.ok(page(rows, "data", r.s("currentPage"), r.s("pageSize")));
	}

	/** A pending application (state 1) only; the null answer names what is wrong. */
	JSONObject pending(Req r) {
		JSONObject l = b.find("loanApplications", "id", r.s("projectId"));
		return l != null && "1".equals(l.getString("projectState")) ? l : null;
	}

	Object refusal(Req r) {
		return Backend.fail(b.find("loanApplications", "id", r.s("projectId")) == null ? "融资项目不存在" : "该申请已处理，不能再操作");
	}

	/** The applicant's keeper reviews it: auditState 2 passes it, 3 refuses it. */
	Object audit(Req r) {
		JSONObject l = pending(r);
		if (l == null)
			return refusal(r);
		if (!"2".equals(r.s("auditState")) && !"3".equals(r.s("auditState")))
			return Backend.fail("审核状态错误");
		state(l, r.s("auditState"));
		l.put("auditAdvise", r.s("auditAdvise"));
		return Backend.ok(null);
	}

	/** The applicant or his keeper changes project name, amount, term and description. */
	Object update(Req r) {
		JSONObject l = pending(r);
		if (l == null)
			return refusal(r);
		if (!r.s("shopUserid").equals(l.getString("shopUserid")) && !r.s("shopUserid").equals(l.getString("pid")))
			return Backend.fail("无权修改该申请");
		String wrong = checkFields(r);
		if (wrong != null)
			return Backend.fail(wrong);
		for (String k : new String[] { "projectName", "creditAmount", "creditTimelimit", "creditDes" })
			l.put(k, r.s(k));
		return Backend.ok(null);
	}

	Object cancel(Req r) {
		JSONObject l = pending(r);
		if (l == null)
			return refusal(r);
		state(l, "4");
		return Backend.ok(null);
	}
}
