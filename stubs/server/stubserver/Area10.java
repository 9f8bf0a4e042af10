package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Backend.Req;

/**
 * Stand-in server endpoints of area 10: BiaoZhun (bzzq) products and account.
 * bzzq products are records of "products" with product_source "bzzq" (product_code is what the app
 * sends back; product_sale_type "3" is the trial product). Tables: bzzqProjects (the loan behind a
 * product, by productSid: caAmount, rate, months, productStartbuy, incrementAmount, collect dates,
 * raised, borrowerUid, the borrower company and texts), bzzqAccounts (uid, status 1 open / 2 under
 * review, avlBal, ffzBal), bzzqCards (uid, bank, account), bzzqInvestments (uid, productCode, amount,
 * time, trial) and bzzqTrades (uid, type 1 recharge / 2 withdrawal, transAmt, addTime, status 1).
 * The partner's (汇付天下) pages are taken as completed when their url is handed out, but for the
 * registration (openBzzqAccount): the account and the user's isOpenAccount are then "2", under review.
 */
public class Area10 {

	static final String PAGE = "https://bzzq.chinapnr.example/";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	final Backend b;

	Area10(Backend b) {
		this.b = b;
	}

	static void register(Backend b) {
		Area10 a = new Area10(b);
		b.route("getBzzqProductInfo", a::productInfo);
		b.route("investmentBzzq", a::invest);
		b.route("getBzzqRecordsList", a::records);
		b.route("queryBzzqAccount", a::account);
		b.route("queryBzzqCards", a::cards);
		b.route("bindBzzqCards", a::bindCard);
		b.route("bzzqAccountRecharge", a::recharge);
		b.route("withdrawBzzq", a::withdraw);
		b.route("getBzzqTradingList", a::trades);
		b.route("getBzzqInvestmentList", a::investments);
		b.route("getBzzqEarningsList", a::earnings);
		// every area's account opening (汇付天下 registration)
		b.route("openBzzqAccount", a::openAccount);
		if (b.find("products", "product_source", "bzzq") == null) {
			a.product("标准月月盈1号", "1", "100000", "9.5", "12");
			a.product("新客体验标", "3", "1000000", "12", "1");
		}
		JSONObject c = b.users.get("13800000002");
		if (c != null && b.find("bzzqAccounts", "uid", c.getString("uid")) == null) {
			a.accountOf(c).put("status", "1");
			c.put("isOpenAccount", "1");
		}
	}

	/** A bzzq product of "products" (isUp 1) and its loan, collecting from a month ago for two months. */
	public static JSONObject product(Backend b, String name, String saleType, String caAmount, String rate, String months) {
		return new Area10(b).product(name, saleType, caAmount, rate, months);
	}

	JSONObject product(String name, String saleType, String caAmount, String rate, String months) {
		String sid = b.nextId();
		JSONObject p = new JSONObject(true);
		p.put("sid", sid);
		p.put("productShortname", name);
		p.put("product_source", "bzzq");
		p.put("product_type_sub_code", "I6");
		p.put("product_type_sub", "互联网金融");
		p.put("product_code", "BZ" + sid);
		p.put("product_sale_type", saleType);
		p.put("minCustomersRevenuesrate", rate);
		p.put("maxCustomersRevenuesrate", rate);
		p.put("product_timelimit", months);
		p.put("productStartbuy", "100");
		p.put("product_startbuy_desc", "元");
		p.put("recomFirst", "风险低");
		p.put("isUp", "1");
		Area03.seeded(b, p);
		JSONObject l = new JSONObject(true);
		l.put("productSid", sid);
		l.put("caAmount", caAmount);
		l.put("rate", rate);
		l.put("months", months);
		l.put("productStartbuy", "100");
		l.put("incrementAmount", "100");
		l.put("collectStartDate", LocalDate.now().minusMonths(1).toString());
		l.put("collectEndDate", LocalDate.now().plusMonths(1).toString());
		l.put("raised", "0");
		l.put("borrowerUid", "");
		l.put("pType", "1");
		l.put("repaymentDesc", "到期还本付息");
		l.put("creditdes", "足额抵押");
		l.put("productReview", name + "：期限" + months + "个月，年化" + rate + "%");
		JSONObject org = new JSONObject(true);
		org.put("comName", "标准融资租赁有限公司");
		org.put("comNature", "有限责任公司");
		org.put("primaryBiz", "融资租赁");
		org.put("runAge", "8年");
		org.put("mobile", "0755-12345678");
		org.put("regFund", "5000万元");
		org.put("contactAddress", "深圳市福田区");
		org.put("companyRemark", "专注于中小企业融资");
		l.put("org", org);
		l.put("attachment", new JSONArray());
		b.table("bzzqProjects").add(l);
		return p;
	}

	static BigDecimal num(Object v) {
		return new BigDecimal(v == null || v.toString().isEmpty() ? "0" : v.toString());
	}

	static String money(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	JSONObject accountOf(JSONObject u) {
		JSONObject a = b.find("bzzqAccounts", "uid", u.getString("uid"));
		if (a == null) {
			a = new JSONObject(true);
			a.put("uid", u.getString("uid"));
			a.put("status", "0");
			a.put("avlBal", "0.00");
			a.put("ffzBal", "0.00");
			b.table("bzzqAccounts").add(a);
		}
		return a;
	}

	/** The user's open account, or null. */
	JSONObject openAccount(JSONObject u) {
		JSONObject a = u == null ? null : b.find("bzzqAccounts", "uid", u.getString("uid"));
		return a != null && "1".equals(a.getString("status")) ? a : null;
	}

	JSONObject bzzq(String field, String value) {
		JSONObject p = b.find("products", field, value);
		return p != null && "bzzq".equals(p.getString("product_source")) ? p : null;
	}

	JSONObject project(JSONObject p) {
		return b.find("bzzqProjects", "productSid", p.getString("sid"));
	}

	List<JSONObject> investmentsOf(String uid, String productCode) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject i : b.table("bzzqInvestments"))
			if ((uid == null || uid.equals(i.getString("uid"))) && (productCode == null || productCode.equals(i.getString("productCode"))))
				out.add(0, i);
		return out;
	}

	/** The page of rows asked for (currentPage, pageNum) with totalPages, under key. */
	static JSONObject page(Req r, String key, List<JSONObject> rows) {
		int size = r.s("pageNum").isEmpty() ? Math.max(rows.size(), 1) : Integer.parseInt(r.s("pageNum"));
		int n = r.s("currentPage").isEmpty() ? 1 : Integer.parseInt(r.s("currentPage"));
		JSONObject o = Backend.list(key, rows.subList(Math.min((n - 1) * size, rows.size()), Math.min(n * size, rows.size())));
		o.put("totalPages", String.valueOf((rows.size() + size - 1) / size));
		return o;
	}

	/** Whether the date (yyyy-MM-dd...) lies from..to (each may be empty). */
	static boolean within(String from, String to, String date) {
		String d = date.length() > 10 ? date.substring(0, 10) : date;
		return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
	}

	static boolean within(Req r, String date) {
		return within(r.s("startDate"), r.s("endDate"), date);
	}

	static JSONObject url(String page) {
		JSONObject o = new JSONObject(true);
		o.put("url", PAGE + page);
		return o;
	}

	Object productInfo(Req r) {
		JSONObject p = bzzq("sid", r.s("sid"));
		if (p == null)
			return Backend.fail("产品不存在");
		JSONObject l = project(p), u = b.userOf(r, "userId");
		JSONObject acc = u == null ? null : b.find("bzzqAccounts", "uid", u.getString("uid"));
		BigDecimal amount = num(l.get("caAmount")), raised = num(l.get("raised")), rate = num(l.get("rate"));
		JSONObject ca = new JSONObject(true);
		ca.put("caAmount", l.getString("caAmount"));
		ca.put("caAnnualizedRate", l.getString("rate"));
		ca.put("timeLimitUnitDesc", l.getString("months") + "个月");
		for (String k : new String[] { "repaymentDesc", "productStartbuy", "incrementAmount", "collectStartDate", "collectEndDate", "assetName", "creditdes" })
			ca.put(k, l.getString(k));
		ca.put("productEndbuy", l.getString("caAmount"));
		JSONObject o = new JSONObject(true);
		o.put("productName", p.getString("productShortname"));
		o.put("productCode", p.getString("product_code"));
		o.put("isUp", p.getString("isUp"));
		o.put("recomFirst", p.getString("recomFirst"));
		o.put("isCrmCaProject", ca);
		o.put("isCrmOrgInfo", l.getJSONObject("org"));
		o.put("progress", raised.multiply(new BigDecimal(100)).divide(amount, 2, RoundingMode.DOWN).toPlainString());
		o.put("sumMoney", money(amount.subtract(raised)));
		Set<String> buyers = new LinkedHashSet<String>();
		for (JSONObject i : investmentsOf(null, p.getString("product_code")))
			buyers.add(i.getString("uid"));
		o.put("size", String.valueOf(buyers.size()));
		o.put("avlBal", acc == null ? "0.00" : acc.getString("avlBal"));
		o.put("isOpenAccount", acc == null ? "0" : acc.getString("status"));
		o.put("isSelf", u != null && u.getString("uid").equals(l.getString("borrowerUid")) ? "1" : "2");
		o.put("isGet", u != null && !investmentsOf(u.getString("uid"), p.getString("product_code")).isEmpty()
				&& "3".equals(p.getString("product_sale_type")) ? "1" : "0");
		// expected return of one yuan over the term
		o.put("profit", rate.multiply(num(l.get("months"))).divide(new BigDecimal(1200), 6, RoundingMode.DOWN).toPlainString());
		for (String k : new String[] { "pType", "assetType", "assetTypeDesc", "productReview", "fundUse", "riskControl", "relatedParty",
				"sourceRepayment", "issuer", "assets", "purpose" })
			o.put(k, l.getString(k));
		o.put("attachment", l.getJSONArray("attachment"));
		return Backend.ok(o);
	}

	Object openAccount(Req r) {
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		JSONObject a = accountOf(u);
		if ("1".equals(a.getString("status")) || "1".equals(u.getString("isOpenAccount")))
			return Backend.fail("您已开通标准财富账户");
		if ("2".equals(a.getString("status")) || "2".equals(u.getString("isOpenAccount")))
			return Backend.fail("开户正在审核中");
		a.put("status", "2");
		u.put("isOpenAccount", "2");
		return Backend.ok(url("userRegister?userId=" + u.getString("uid")));
	}

	Object invest(Req r) {
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		JSONObject acc = openAccount(u), p = bzzq("product_code", r.s("productCode"));
		if (acc == null)
			return Backend.fail("您尚未开通标准财富账户");
		if (p == null)
			return Backend.fail("产品不存在");
		if (!"1".equals(p.getString("isUp")))
			return Backend.fail("该产品已下架");
		JSONObject l = project(p);
		if (u.getString("uid").equals(l.getString("borrowerUid")))
			return Backend.fail("不能购买自己的理财产品");
		BigDecimal amt;
		try {
			amt = new BigDecimal(r.s("transAmt"));
		} catch (NumberFormatException e) {
			return Backend.fail("购买金额有误");
		}
		BigDecimal start = num(l.get("productStartbuy")), step = num(l.get("incrementAmount"));
		BigDecimal left = num(l.get("caAmount")).subtract(num(l.get("raised")));
		boolean trial = amt.signum() == 0 && "3".equals(p.getString("product_sale_type"));
		if (trial) {
			String reg = u.getString("addTime");
			if (!investmentsOf(u.getString("uid"), p.getString("product_code")).isEmpty())
				return Backend.fail("您已领取过该产品");
			if (reg.isEmpty() || !within(l.getString("collectStartDate"), l.getString("collectEndDate"), reg))
				return Backend.fail("抱歉，您不符合活动规则，无法领取该产品");
			amt = start;
		} else if (amt.signum() <= 0)
			return Backend.fail("购买金额有误");
		else if (amt.compareTo(left) > 0)
			return Backend.fail("该产品融资余额是" + money(left) + "元");
		else if (left.compareTo(start) < 0 ? amt.compareTo(left) != 0 : amt.compareTo(start) < 0)
			return Backend.fail("购买金额不能小于投资起点");
		else if (left.compareTo(start) >= 0 && step.signum() > 0 && amt.subtract(start).remainder(step).signum() != 0)
			return Backend.fail("请按递增金额递增");
		else if (amt.compareTo(num(acc.get("avlBal"))) > 0)
			return Backend.fail("可用余额不足");
		else {
			acc.put("avlBal", money(num(acc.get("avlBal")).subtract(amt)));
			l.put("raised", money(num(l.get("raised")).add(amt)));
			new Area07(b).record(u, p.getString("productShortname"), "bzzq", "标准财富", l.getString("rate"), money(amt), LocalDate.now().toString(),
					LocalDate.now().plusMonths(num(l.get("months")).longValue()).toString());
		}
		JSONObject i = new JSONObject(true);
		i.put("uid", u.getString("uid"));
		i.put("productCode", p.getString("product_code"));
		i.put("amount", money(amt));
		i.put("time", LocalDateTime.now().format(TIME));
		i.put("trial", trial ? "1" : "0");
		b.table("bzzqInvestments").add(i);
		return Backend.ok(url("initiativeTender?productCode=" + p.getString("product_code") + "&transAmt=" + money(amt)));
	}

	Object records(Req r) {
		if (bzzq("product_code", r.s("productCode")) == null)
			return Backend.fail("产品不存在");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject i : investmentsOf(null, r.s("productCode"))) {
			String name = "";
			for (JSONObject x : b.users.values())
				if (x.getString("uid").equals(i.getString("uid")))
					name = x.getString(x.getString("realName") == null || x.getString("realName").isEmpty() ? "mobile" : "realName");
			JSONObject row = new JSONObject(true);
			row.put("userName", name);
			row.put("tradeAmt", i.getString("amount"));
			row.put("tradAddtime", i.getString("time"));
			rows.add(row);
		}
		return Backend.ok(page(r, "tradeList", rows));
	}

	Object account(Req r) {
		JSONObject u = b.userOf(r, "userId"), a = openAccount(u);
		if (u == null)
			return Backend.fail("用户不存在");
		if (a == null)
			return Backend.fail("您尚未开通标准财富账户");
		BigDecimal invested = BigDecimal.ZERO, interest = BigDecimal.ZERO;
		for (JSONObject i : investmentsOf(u.getString("uid"), null))
			if (!"1".equals(i.getString("trial"))) {
				invested = invested.add(num(i.get("amount")));
				interest = interest.add(interest(i));
			}
		JSONObject o = new JSONObject(true);
		o.put("avlBal", a.getString("avlBal"));
		o.put("ffzBal", a.getString("ffzBal"));
		o.put("tradeAmount", money(invested));
		o.put("promitAmount", money(interest));
		o.put("repayAmount", money(invested));
		o.put("actualAmount", "0.00");
		o.put("amount", money(num(a.get("avlBal")).add(num(a.get("ffzBal"))).add(invested)));
		o.put("forgetAmount", a.getString("ffzBal"));
		return Backend.ok(o);
	}

	/** The interest an investment earns over its product's term. */
	BigDecimal interest(JSONObject i) {
		JSONObject l = project(bzzq("product_code", i.getString("productCode")));
		return num(i.get("amount")).multiply(num(l.get("rate"))).multiply(num(l.get("months"))).divide(new BigDecimal(1200), 2, RoundingMode.DOWN);
	}

	Object cards(Req r) {
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject c : b.table("bzzqCards"))
			if (u.getString("uid").equals(c.getString("uid"))) {
				JSONObject row = new JSONObject(true);
				row.put("bank", c.getString("bank"));
				row.put("account", c.getString("account"));
				rows.add(row);
			}
		return Backend.ok(Backend.list("account", rows));
	}

	Object bindCard(Req r) {
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		if (openAccount(u) == null)
			return Backend.fail("您尚未开通标准财富账户");
		JSONObject c = new JSONObject(true);
		c.put("uid", u.getString("uid"));
		c.put("bank", "招商银行");
		c.put("account", "6225 **** **** " + (1000 + Integer.parseInt(b.nextId()) % 9000));
		b.table("bzzqCards").add(c);
		return Backend.ok(url("userBindCard?userId=" + u.getString("uid")));
	}

	Object recharge(Req r) {
		return move(r, "1");
	}

	Object withdraw(Req r) {
		return move(r, "2");
	}

	/** A recharge (1) or withdrawal (2) of transAmt: changes the balance and adds the trade. */
	Object move(Req r, String type) {
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		JSONObject a = openAccount(u);
		if (a == null)
			return Backend.fail("您尚未开通标准财富账户");
		BigDecimal amt;
		try {
			amt = new BigDecimal(r.s("transAmt"));
		} catch (NumberFormatException e) {
			return Backend.fail("金额有误");
		}
		if (amt.signum() <= 0)
			return Backend.fail("金额需大于0元");
		if ("2".equals(type) && amt.compareTo(num(a.get("avlBal"))) > 0)
			return Backend.fail("可用余额不足");
		a.put("avlBal", money("1".equals(type) ? num(a.get("avlBal")).add(amt) : num(a.get("avlBal")).subtract(amt)));
		JSONObject t = new JSONObject(true);
		t.put("uid", u.getString("uid"));
		t.put("type", type);
		t.put("transAmt", money(amt));
		t.put("addTime", LocalDateTime.now().format(TIME));
		t.put("status", "1");
		b.table("bzzqTrades").add(t);
		return Backend.ok(url(("1".equals(type) ? "netSave" : "cash") + "?userId=" + u.getString("uid") + "&transAmt=" + money(amt)));
	}

	Object trades(Req r) {
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject t : b.table("bzzqTrades"))
			if (u.getString("uid").equals(t.getString("uid")) && within(r, t.getString("addTime"))) {
				JSONObject row = new JSONObject(true);
				for (String k : new String[] { "type", "transAmt", "addTime", "status" })
					row.put(k, t.getString(k));
				rows.add(0, row);
			}
		return Backend.ok(page(r, "data", rows));
	}

	Object investments(Req r) {
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject i : investmentsOf(u.getString("uid"), null))
			if (within(r, i.getString("time"))) {
				JSONObject p = bzzq("product_code", i.getString("productCode")), l = project(p);
				BigDecimal left = num(l.get("caAmount")).subtract(num(l.get("raised")));
				JSONObject row = new JSONObject(true);
				row.put("addtimes", i.getString("time").substring(0, 10));
				row.put("endDate", LocalDate.parse(i.getString("time").substring(0, 10)).plusMonths(num(l.get("months")).longValue()).toString());
				row.put("productId", p.getString("product_code"));
				row.put("productName", p.getString("productShortname"));
				row.put("productStatus", "1");
				row.put("productTotalMoney", i.getString("amount"));
				row.put("status", left.signum() > 0 ? "9" : "5");
				row.put("tradAddtimes", i.getString("time"));
				rows.add(row);
			}
		JSONObject o = page(r, "data", rows);
		// the page's investments under their months (1..12)
		JSONArray months = new JSONArray();
		for (Object x : o.getJSONArray("data")) {
			JSONObject row = (JSONObject) x;
			String m = String.valueOf(Integer.parseInt(row.getString("addtimes").substring(5, 7)));
			JSONObject last = months.isEmpty() ? null : months.getJSONObject(months.size() - 1);
			if (last == null || !m.equals(last.getString("month"))) {
				last = new JSONObject(true);
				last.put("month", m);
				last.put("trade", new JSONArray());
				months.add(last);
			}
			last.getJSONArray("trade").add(row);
		}
		o.put("data", months);
		return Backend.ok(o);
	}

	Object earnings(Req r) {
		JSONObject u = b.userOf(r, "userId"), p = bzzq("product_code", r.s("productCode"));
		if (u == null)
			return Backend.fail("用户不存在");
		if (p == null)
			return Backend.fail("产品不存在");
		JSONObject l = project(p);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject i : investmentsOf(u.getString("uid"), p.getString("product_code"))) {
			String due = LocalDate.parse(i.getString("time").substring(0, 10)).plusMonths(num(l.get("months")).longValue()).toString();
			if (!within(r, due))
				continue;
			JSONObject row = new JSONObject(true);
			row.put("projectName", p.getString("productShortname"));
			row.put("estimatedEarningsAmount", money(interest(i)));
			row.put("actualEarningsAmount", "0.00");
			row.put("estimatedEarningsTime", due);
			row.put("actualEarningsTime", "");
			row.put("corpus", i.getString("amount"));
			row.put("interest", money(interest(i)));
			row.put("penaltyIncome", "0.00");
			row.put("status", "0");
			rows.add(row);
		}
		return Backend.ok(Backend.list("data", rows));
	}
}
