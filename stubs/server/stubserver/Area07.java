package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Backend.Req;

/**
 * Stand-in server endpoints of area 07: My account, WuTong account, bills, transaction records, bank cards.
 * Tables written here: "wealthAccounts" (uid, leftAmount, ybcMoney, allowanceAmount, yestodayYqsy, status:
 * "1" hides the amounts), "wutongAccounts" (uid, mobile, resCode 91wutong, extUserId, extUserName,
 * isOpenAccount, money, income, total_chicang, yesterday_income), "wutongTrades" and "wutongAssets"
 * (by extUserId; an asset's state 1 转让中, 2 已转让, 3 计息中, 4 已兑付), "wutongLoans" (the loan of a 91wutong product of
 * "products", by its sid and product_code: loan fields, investors), "tradeRecords" (one investment: uid and custId of the
 * investor, pid = his store keeper's uid, product fields, tradeAmount, effectDate and productEnddate as
 * yyyy-MM-dd, commission paid to the keeper on effectDate; also added by the investments areas 08-10 accept), "bankCards" (uid, bankCardId, card fields),
 * "dictionaries" (columnCode, codeId, codeDesc, ghtRpCode), "rechargeRecords" and "withdrawRecords" (uid,
 * orderDate, transAmt, status 00/01, detail).
 * getMyAccountInfo lists the user's standard-wealth (bzzq) account from his isOpenAccount, then every
 * partner account row (uid, mobile, resCode, resName, extUserId, extUserName, isOpenAccount) of the
 * tables in PARTNER_TABLES. The partner's web pages (recharge, withdraw, cards, invest) are handed out as urls.
 */
class Area07 {

	static final String WT_PAGE = "https://www.91wutong.example/";
	static final String[] PARTNER_TABLES = { "wutongAccounts", "hexinAccounts", "huachuangAccounts", "accounts" };
	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
	final Backend b;

	Area07(Backend b) {
		this.b = b;
	}

	static void register(Backend b) {
		Area07 a = new Area07(b);
		b.route("getAccount", a::account);
		b.route("updIsShowAccount", a::showAccount);
		b.route("getMyAccountInfo", a::myAccounts);
		b.route("getWuTongAccountInfo", a::wutongInfo);
		b.route("wuTongAccount", a::wutongPage);
		b.route("getWuTongTrade", a::wutongTrades);
		b.route("getWuTongCapitalInfo", a::wutongAssets);
		b.route("getWuTongProductInfo", a::wutongProduct);
		b.route("registerInWuTong", a::wutongRegister);
		b.route("investInWuTong", a::wutongInvest);
		b.route("getMyAccountDetail", a::bill);
		b.route("getTradeRecord", a::tradeRecords);
		b.route("getDicByColumnCode", a::dictionary);
		b.route("bankCardManager", a::bankCards);
		b.route("send_AuthCode.htm", a::authCode);
		b.route("verityBankCard.htm", a::bindCard);
		b.route("queryRechargeRecord", r -> a.moneyRecords(r, "rechargeRecords"));
		b.route("withdrapCashRecord", r -> a.moneyRecords(r, "withdrawRecords"));
		a.seed();
	}

	void seed() {
		if (b.table("dictionaries").isEmpty()) {
			String[][] banks = { { "ICBC", "中国工商银行", "102" }, { "ABC", "中国农业银行", "103" }, { "BOC", "中国银行", "104" },
					{ "CCB", "中国建设银行", "105" }, { "CMB", "招商银行", "308" } };
			for (String[] k : banks)
				dic("GATE_BANK_ID", k[0], k[1], k[2]);
			dic("PRODUCT_SHOW_STATE", "10", "持有中", "");
			dic("PRODUCT_SHOW_STATE", "11", "已到期", "");
		}
		JSONObject keeper = b.users.get("13800000001"), cust = b.users.get("13800000002");
		if (b.table("wealthAccounts").isEmpty() && keeper != null && cust != null) {
			wealth(keeper, "0.00", "300.00", "50.00", "0.00");
			wealth(cust, "5000.00", "0.00", "0.00", "1.37");
		}
		if (b.table("wutongLoans").isEmpty()) {
			loan("梧桐月享1号", "8.5", "90", "100", "2099-12-31");
			loan("梧桐季盈2号", "9.2", "180", "1000", "2099-12-31");
			JSONObject i = new JSONObject(true);
			i.put("username", "138****0002");
			i.put("money", "2000.00");
			i.put("date", "2015-01-20");
			b.table("wutongLoans").get(0).getJSONArray("list").add(i);
		}
		if (b.table("wutongAccounts").isEmpty() && cust != null) {
			JSONObject w = newWutong(cust);
			w.put("money", "2000.00");
			w.put("income", "35.60");
			w.put("yesterday_income", "0.52");
			String id = w.getString("extUserId");
			asset(id, "3", "梧桐月享1号", "8.5", "1000.00", "20.96", "1");
			asset(id, "4", "梧桐季盈2号", "9.2", "500.00", "14.64", "1");
			trade(id, "梧桐月享1号", "投资", "8.5", "1000.00");
		}
		if (b.table("tradeRecords").isEmpty() && keeper != null && cust != null) {
			record(cust, "标准财富稳盈1号", "bzzq", "标准财富", "6.5", "10000.00", "2015-01-05", "2015-07-05");
			record(cust, "梧桐月享1号", "91wutong", "梧桐理财", "8.5", "2000.00", "2015-01-20", "2099-12-31");
		}
	}

	void dic(String column, String id, String desc, String rp) {
		JSONObject d = new JSONObject(true);
		d.put("columnCode", column);
		d.put("codeId", id);
		d.put("codeDesc", desc);
		d.put("ghtRpCode", rp);
		b.table("dictionaries").add(d);
	}

	JSONObject wealth(JSONObject u, String left, String commission, String allowance, String yesterday) {
		JSONObject w = new JSONObject(true);
		w.put("uid", u.getString("uid"));
		w.put("leftAmount", left);
		w.put("ybcMoney", "0.00");
		w.put("totalCommissionAmount", commission);
		w.put("allowanceAmount", allowance);
		w.put("yestodayYqsy", yesterday);
		w.put("status", "0");
		b.table("wealthAccounts").add(w);
		return w;
	}

	void loan(String title, String rate, String days, String start, String end) {
		JSONObject l = new JSONObject(true);
		String sid = b.nextId();
		l.put("sid", sid);
		l.put("product_code", "WT" + sid);
		l.put("product_source", "91wutong");
		l.put("title", title);
		l.put("interest", rate);
		l.put("days", days);
		l.put("qidian", start);
		l.put("endtime", end);
		l.put("method", "到期还本付息");
		l.put("preferential", "新用户首投加息0.5%");
		l.put("incr_money", "100");
		l.put("sum", "500000");
		l.put("zijinyongtu", "用于企业短期资金周转");
		l.put("tedian", "优质企业借款，第三方担保，到期一次性还本付息，资金安全有保障。");
		l.put("introduce", "借款方为经营多年的商贸企业。");
		l.put("danbao", "由担保公司提供连带责任担保");
		l.put("diya", "");
		for (int i = 1; i <= 3; i++)
			l.put("url" + i, WT_PAGE + "agreement" + i + "?sid=" + sid);
		l.put("productReview", "收益稳定，期限适中。");
		JSONArray att = new JSONArray();
		JSONObject o = new JSONObject(true);
		o.put("attachId", b.nextId());
		o.put("productId", sid);
		o.put("attachpath", WT_PAGE + "files/" + sid + "/借款合同.pdf");
		o.put("attachname", "借款合同.pdf");
		att.add(o);
		l.put("attachment", att);
		l.put("list", new JSONArray());
		b.table("wutongLoans").add(l);
		Area03.seeded(b, Backend.obj("sid", sid, "product_code", "WT" + sid, "product_shortname", title, "product_source", "91wutong",
				"product_type_sub_code", "I6", "product_type_sub", "互联网金融", "min_customers_revenuesrate", rate, "max_customers_revenuesrate",
				rate, "product_timelimit", days, "product_timelimit_desc", "天", "product_startbuy", start, "product_startbuy_desc", "元",
				"product_promotionenddate", end, "recomFirst", "风险低"));
	}

	JSONObject newWutong(JSONObject u) {
		JSONObject w = new JSONObject(true);
		w.put("uid", u.getString("uid"));
		w.put("mobile", u.getString("mobile"));
		w.put("resCode", "91wutong");
		w.put("resName", "梧桐理财");
		w.put("extUserId", "wt" + u.getString("uid"));
		w.put("extUserName", u.getString("realName"));
		w.put("isOpenAccount", "1");
		for (String k : new String[] { "money", "income", "total_chicang", "yesterday_income" })
			w.put(k, "0.00");
		b.table("wutongAccounts").add(w);
		return w;
	}

	void asset(String extUserId, String state, String title, String rate, String money, String income, String num) {
		JSONObject a = new JSONObject(true);
		a.put("extUserId", extUserId);
		a.put("state", state);
		a.put("title", title);
		a.put("rate", rate);
		a.put("money", money);
		a.put("income", income);
		a.put("total_num", num);
		b.table("wutongAssets").add(a);
		JSONObject w = b.find("wutongAccounts", "extUserId", extUserId);
		if ("3".equals(state))
			w.put("total_chicang", num(w.getString("total_chicang")).add(num(money)).toPlainString());
	}

	void trade(String extUserId, String title, String type, String rate, String money) {
		JSONObject w = b.find("wutongAccounts", "extUserId", extUserId);
		JSONObject t = new JSONObject(true);
		t.put("extUserId", extUserId);
		t.put("title", title);
		t.put("type", type);
		t.put("rate", rate);
		t.put("money", money);
		t.put("total_money", w.getString("money"));
		t.put("total", "成功");
		t.put("time", LocalDate.now().toString());
		b.table("wutongTrades").add(t);
	}

	/** An investment of a user; his keeper (pid) gets 1% commission on its effect date. */
	JSONObject record(JSONObject u, String product, String source, String sourceDesc, String rate, String amount,
			String effect, String end) {
		JSONObject t = new JSONObject(true);
		t.put("tid", b.nextId());
		t.put("uid", u.getString("uid"));
		t.put("custId", u.containsKey("custId") ? u.getString("custId") : u.getString("uid"));
		t.put("custName", u.getString("realName"));
		t.put("cellphone", u.getString("mobile"));
		t.put("pid", u.getString("pid"));
		t.put("productId", b.nextId());
		t.put("productName", product);
		t.put("productSource", source);
		t.put("productSourcedesc", sourceDesc);
		t.put("productRate", rate);
		t.put("tradeAmount", amount);
		t.put("effectDate", effect);
		t.put("productStartdate", effect);
		t.put("productEnddate", end);
		t.put("commission", num(amount).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString());
		b.table("tradeRecords").add(t);
		return t;
	}

	static BigDecimal num(String s) {
		try {
			return new BigDecimal(s.trim());
		} catch (RuntimeException e) {
			return BigDecimal.ZERO;
		}
	}

	static String money(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** yyyy-M-d or yyyy-MM-dd, or null. */
	static LocalDate day(String s) {
		try {
			return LocalDate.parse(s.trim(), DAY);
		} catch (RuntimeException e) {
			return null;
		}
	}

	static BigDecimal interest(JSONObject t) {
		long days = ChronoUnit.DAYS.between(day(t.getString("effectDate")), day(t.getString("productEnddate")));
		return num(t.getString("tradeAmount")).multiply(num(t.getString("productRate"))).multiply(new BigDecimal(days))
				.divide(new BigDecimal(36500), 2, RoundingMode.HALF_UP);
	}

	JSONObject user(String uid) {
		for (JSONObject u : b.users.values())
			if (!uid.isEmpty() && uid.equals(u.getString("uid")))
				return u;
		return null;
	}

	boolean keeper(JSONObject u) {
		return "1".equals(u.getString("userType")) || "2".equals(u.getString("userType"));
	}

	JSONObject wealthOf(JSONObject u) {
		JSONObject w = b.find("wealthAccounts", "uid", u.getString("uid"));
		return w != null ? w : wealth(u, "0.00", "0.00", "0.00", "0.00");
	}

	Object account(Req r) {
		JSONObject u = user(r.s("userId"));
		if (u == null)
			return Backend.fail("用户不存在");
		JSONObject w = wealthOf(u);
		BigDecimal held = BigDecimal.ZERO, earned = BigDecimal.ZERO;
		LocalDate today = LocalDate.now();
		for (JSONObject t : b.table("tradeRecords"))
			if (u.getString("uid").equals(t.getString("uid"))) {
				if (day(t.getString("productEnddate")).isAfter(today))
					held = held.add(num(t.getString("tradeAmount")));
				else
					earned = earned.add(interest(t));
			}
		JSONObject o = new JSONObject(true);
		o.put("amount", money(num(w.getString("leftAmount")).add(held)));
		for (String k : new String[] { "leftAmount", "status", "ybcMoney", "allowanceAmount", "totalCommissionAmount", "yestodayYqsy" })
			o.put(k, w.getString(k));
		o.put("totalYqsy", money(earned));
		return Backend.ok(o);
	}

	Object showAccount(Req r) {
		JSONObject u = user(r.s("userId"));
		if (u == null)
			return Backend.fail("用户不存在");
		if (!"0".equals(r.s("status")) && !"1".equals(r.s("status")))
			return Backend.fail("状态错误");
		wealthOf(u).put("status", r.s("status"));
		return Backend.ok(null);
	}

	Object myAccounts(Req r) {
		JSONObject u = user(r.s("user_id"));
		if (u == null)
			return Backend.fail("用户不存在");
		List<JSONObject> out = new ArrayList<JSONObject>();
		JSONObject bz = new JSONObject(true);
		bz.put("extUserId", u.getString("uid"));
		bz.put("extUserName", u.getString("realName"));
		bz.put("isOpenAccount", u.getString("isOpenAccount"));
		bz.put("mobile", u.getString("mobile"));
		bz.put("resCode", "bzzq");
		bz.put("resName", "标准财富");
		out.add(bz);
		for (String table : PARTNER_TABLES)
			for (JSONObject a : b.table(table))
				if (u.getString("uid").equals(a.getString("uid")) && a.getString("resCode") != null) {
					JSONObject o = new JSONObject(true);
					for (String k : new String[] { "extUserId", "extUserName", "isOpenAccount", "mobile", "resCode", "resName" })
						o.put(k, a.getString(k) != null ? a.getString(k) : "");
					out.add(o);
				}
		return Backend.ok(Backend.list("extUserlist", out));
	}

	Object wutongInfo(Req r) {
		JSONObject w = b.find("wutongAccounts", "extUserId", r.s("userId"));
		if (w == null)
			return Backend.fail("梧桐账户不存在");
		JSONObject o = new JSONObject(true);
		for (String k : new String[] { "money", "income", "total_chicang", "yesterday_income" })
			o.put(k, w.getString(k));
		List<JSONObject> one = new ArrayList<JSONObject>();
		one.add(o);
		return Backend.ok(Backend.list("user", one));
	}

	/** zid 0 recharge, 1 withdraw, 2 bank cards: the WuTong page for the account of the mobile. */
	Object wutongPage(Req r) {
		JSONObject w = b.find("wutongAccounts", "mobile", r.s("mobile"));
		if (w == null)
			return Backend.fail("梧桐账户不存在");
		String[] pages = { "recharge", "withdraw", "bankcard" };
		int zid = "0".equals(r.s("zid")) ? 0 : "1".equals(r.s("zid")) ? 1 : "2".equals(r.s("zid")) ? 2 : -1;
		if (zid < 0)
			return Backend.fail("操作类型错误");
		JSONObject o = new JSONObject(true);
		o.put("url", WT_PAGE + pages[zid] + "?userId=" + w.getString("extUserId"));
		return Backend.ok(o);
	}

	Object wutongTrades(Req r) {
		if (b.find("wutongAccounts", "extUserId", r.s("userId")) == null)
			return Backend.fail("梧桐账户不存在");
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject t : b.table("wutongTrades"))
			if (r.s("userId").equals(t.getString("extUserId")))
				out.add(t);
		return Backend.ok(Backend.list("tradelist", out));
	}

	Object wutongAssets(Req r) {
		if (b.find("wutongAccounts", "extUserId", r.s("userId")) == null)
			return Backend.fail("梧桐账户不存在");
		JSONObject o = new JSONObject(true);
		for (int s = 1; s <= 4; s++) {
			JSONArray l = new JSONArray();
			for (JSONObject a : b.table("wutongAssets"))
				if (r.s("userId").equals(a.getString("extUserId")) && String.valueOf(s).equals(a.getString("state")))
					l.add(a);
			o.put("zichan" + s, l);
		}
		List<JSONObject> one = new ArrayList<JSONObject>();
		one.add(o);
		return Backend.ok(Backend.list("user", one));
	}

	JSONObject loanOf(Req r) {
		JSONObject l = b.find("wutongLoans", "sid", r.s("productId"));
		return l != null ? l : b.find("wutongLoans", "product_code", r.s("sid"));
	}

	Object wutongProduct(Req r) {
		JSONObject l = loanOf(r);
		if (l == null)
			return Backend.fail("产品不存在");
		JSONObject u = user(r.s("userId"));
		if (u == null && !r.s("userId").isEmpty())
			return Backend.fail("用户不存在");
		BigDecimal sum = num(l.getString("sum")), in = BigDecimal.ZERO;
		for (Object i : l.getJSONArray("list"))
			in = in.add(num(((JSONObject) i).getString("money")));
		JSONObject loan = new JSONObject(true);
		loan.putAll(l);
		loan.remove("attachment");
		loan.put("bidnum", String.valueOf(l.getJSONArray("list").size()));
		loan.put("progress", in.multiply(new BigDecimal(100)).divide(sum, 0, RoundingMode.DOWN).toPlainString());
		List<JSONObject> loans = new ArrayList<JSONObject>();
		loans.add(loan);
		JSONObject w = u == null ? null : b.find("wutongAccounts", "uid", u.getString("uid"));
		JSONObject ui = new JSONObject(true);
		ui.put("isRegister", w != null ? "1" : "0");
		ui.put("money", w != null ? w.getString("money") : "0.00");
		JSONObject o = Backend.list("loans", loans);
		o.put("productReview", l.getString("productReview"));
		o.put("attachment", l.get("attachment"));
		o.put("userInfo", ui);
		return Backend.ok(o);
	}

	Object wutongRegister(Req r) {
		JSONObject u = user(r.s("userId"));
		if (u == null)
			return Backend.fail("用户不存在");
		if (!u.getString("mobile").equals(r.s("mobile")))
			return Backend.fail("手机号与用户不符");
		if (b.find("wutongAccounts", "uid", u.getString("uid")) != null)
			return Backend.fail("已注册梧桐账户");
		newWutong(u);
		return Backend.ok(new JSONObject());
	}

	Object wutongInvest(Req r) {
		JSONObject w = b.find("wutongAccounts", "mobile", r.s("mobile"));
		if (w == null)
			return Backend.fail("梧桐账户不存在");
		JSONObject l = b.find("wutongLoans", "product_code", r.s("sid"));
		if (l == null)
			return Backend.fail("产品不存在");
		if (day(l.getString("endtime")).isBefore(LocalDate.now()))
			return Backend.fail("项目投资日期已过");
		JSONObject o = new JSONObject(true);
		o.put("url", WT_PAGE + "invest?userId=" + w.getString("extUserId") + "&sid=" + l.getString("sid"));
		return Backend.ok(o);
	}

	/**
	 * The user's investments (type 1 on the effect date), their repayments (type 2 on the end date) and, for a
	 * store keeper, the commissions of his customers' investments (type 3 on the effect date). operateType 1:
	 * month totals from startDate to endDate (yyyy-MM); 2: the days of startDate's month; 3: startDate's day.
	 */
	Object bill(Req r) {
		JSONObject u = user(r.s("userId"));
		if (u == null)
			return Backend.fail("用户不存在");
		String op = r.json.getString("operateType");
		String uid = u.getString("uid");
		boolean keeper = keeper(u);
		JSONObject o = new JSONObject(true);
		if ("1".equals(op)) {
			String from = r.s("startDate"), to = r.s("endDate");
			if (from.length() != 7 || to.length() != 7 || from.compareTo(to) > 0)
				return Backend.fail("日期错误");
			Map<String, BigDecimal> trades = new LinkedHashMap<String, BigDecimal>(), due = new LinkedHashMap<String, BigDecimal>(),
					paid = new LinkedHashMap<String, BigDecimal>();
			for (JSONObject t : b.table("tradeRecords")) {
				String in = month(t.getString("effectDate")), out = month(t.getString("productEnddate"));
				if (uid.equals(t.getString("uid"))) {
					addTo(trades, in, from, to, num(t.getString("tradeAmount")));
					addTo(due, out, from, to, num(t.getString("tradeAmount")).add(interest(t)));
				}
				if (keeper && uid.equals(t.getString("pid")))
					addTo(paid, in, from, to, num(t.getString("commission")));
			}
			o.put("tradeList", months(trades, "trade_amount", "transmey_date"));
			o.put("amountList", months(due, "estimated_earnings_amount", "add_time"));
			o.put("payList", months(paid, "grant_money", "add_time"));
			return Backend.ok(o);
		}
		LocalDate d = day(r.s("startDate"));
		if (d == null || !"2".equals(op) && !"3".equals(op))
			return Backend.fail(d == null ? "日期错误" : "操作类型错误");
		JSONArray marks = new JSONArray(), bought = new JSONArray(), repaid = new JSONArray();
		BigDecimal tradeSum = BigDecimal.ZERO, dueSum = BigDecimal.ZERO, paidSum = BigDecimal.ZERO;
		for (JSONObject t : b.table("tradeRecords")) {
			LocalDate in = day(t.getString("effectDate")), out = day(t.getString("productEnddate"));
			boolean mine = uid.equals(t.getString("uid")), fromCustomer = keeper && uid.equals(t.getString("pid"));
			if ("2".equals(op)) {
				if (mine && in.withDayOfMonth(1).equals(d.withDayOfMonth(1)))
					marks.add(mark(in, "1"));
				if (mine && out.withDayOfMonth(1).equals(d.withDayOfMonth(1)))
					marks.add(mark(out, "2"));
				if (fromCustomer && in.withDayOfMonth(1).equals(d.withDayOfMonth(1)))
					marks.add(mark(in, "3"));
				continue;
			}
			if (mine && in.equals(d)) {
				JSONObject x = new JSONObject(true);
				x.put("product_name", t.getString("productName"));
				x.put("product_rate", t.getString("productRate"));
				x.put("trade_amount", t.getString("tradeAmount"));
				bought.add(x);
				tradeSum = tradeSum.add(num(t.getString("tradeAmount")));
			}
			if (mine && out.equals(d)) {
				JSONObject x = new JSONObject(true);
				x.put("projectname", t.getString("productName"));
				x.put("annualized_rate", t.getString("productRate"));
				x.put("corpus", t.getString("tradeAmount"));
				x.put("interest", money(interest(t)));
				repaid.add(x);
				dueSum = dueSum.add(num(t.getString("tradeAmount"))).add(interest(t));
			}
			if (fromCustomer && in.equals(d))
				paidSum = paidSum.add(num(t.getString("commission")));
		}
		o.put("trades", marks);
		o.put("tradeList2", bought);
		o.put("amountList2", repaid);
		o.put("tradeMount", money(tradeSum));
		o.put("earningsAmount", money(dueSum));
		o.put("hasactualCost", money(paidSum));
		return Backend.ok(o);
	}

	static String month(String date) {
		return day(date).toString().substring(0, 7);
	}

	static void addTo(Map<String, BigDecimal> m, String month, String from, String to, BigDecimal v) {
		if (month.compareTo(from) >= 0 && month.compareTo(to) <= 0)
			m.put(month, m.containsKey(month) ? m.get(month).add(v) : v);
	}

	static JSONArray months(Map<String, BigDecimal> m, String amountKey, String dateKey) {
		JSONArray a = new JSONArray();
		for (Map.Entry<String, BigDecimal> e : m.entrySet()) {
			JSONObject x = new JSONObject(true);
			x.put(amountKey, money(e.getValue()));
			x.put(dateKey, e.getKey());
			a.add(x);
		}
		return a;
	}

	static JSONObject mark(LocalDate d, String type) {
		JSONObject x = new JSONObject(true);
		x.put("transmey_date", d.toString());
		x.put("type", type);
		return x;
	}

	/**
	 * Investment records of the customers in custIds ('id','id') or of the keeper's customers (pid, or a keeper's
	 * pid sent in custIds), filtered by productState (10 持有中, 11 已到期), names and effect dates; paged, newest
	 * first, grouped by month.
	 */
	Object tradeRecords(Req r) {
		String ids = r.s("custIds").replace("'", ""), pid = r.s("pid");
		if (ids.isEmpty() && pid.isEmpty())
			return Backend.fail("请求参数错误");
		LocalDate from = r.s("effectDateStart").isEmpty() ? null : day(r.s("effectDateStart"));
		LocalDate to = r.s("effectDateEnd").isEmpty() ? null : day(r.s("effectDateEnd"));
		LocalDate today = LocalDate.now();
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject t : b.table("tradeRecords")) {
			boolean his = pid.isEmpty() ? (("," + ids + ",").contains("," + t.getString("custId") + ",")
					|| ("," + ids + ",").contains("," + t.getString("pid") + ","))
					: pid.equals(t.getString("pid"));
			LocalDate in = day(t.getString("effectDate"));
			String state = day(t.getString("productEnddate")).isAfter(today) ? "10" : "11";
			if (!his || !r.s("productState").isEmpty() && !r.s("productState").equals(state)
					|| !t.getString("productName").contains(r.s("productName")) || !t.getString("custName").contains(r.s("custName"))
					|| from != null && in.isBefore(from) || to != null && in.isAfter(to))
				continue;
			JSONObject x = new JSONObject(true);
			x.putAll(t);
			x.remove("uid");
			x.remove("commission");
			x.put("productState", state);
			x.put("productStateDesc", "10".equals(state) ? "持有中" : "已到期");
			found.add(x);
		}
		found.sort((x, y) -> y.getString("effectDate").compareTo(x.getString("effectDate")));
		int size = Math.max(1, (int) num(r.s("pageSize")).longValue()), page = Math.max(1, (int) num(r.s("currentPage")).longValue());
		List<JSONObject> groups = new ArrayList<JSONObject>();
		for (JSONObject t : found.subList(Math.min((page - 1) * size, found.size()), Math.min(page * size, found.size()))) {
			String m = month(t.getString("effectDate"));
			JSONObject g = groups.isEmpty() ? null : groups.get(groups.size() - 1);
			if (g == null || !m.equals(g.getString("month"))) {
				g = new JSONObject(true);
				g.put("month", m);
				g.put("trade", new JSONArray());
				groups.add(g);
			}
			g.getJSONArray("trade").add(t);
		}
		JSONObject o = Backend.list("data", groups);
		o.put("totalPages", String.valueOf((found.size() + size - 1) / size));
		return Backend.ok(o);
	}

	Object dictionary(Req r) {
		String code = r.s("ColumnCode").isEmpty() ? r.s("columnCode") : r.s("ColumnCode");
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject d : b.table("dictionaries"))
			if (code.equals(d.getString("columnCode"))) {
				JSONObject x = new JSONObject(true);
				x.putAll(d);
				x.remove("columnCode");
				out.add(x);
			}
		if (out.isEmpty())
			return Backend.fail("字典不存在");
		return Backend.ok(Backend.list("data", out));
	}

	/** operateType 1: the user's cards; 2: remove the card bankCardId. */
	Object bankCards(Req r) {
		String op = r.json.getString("operateType");
		if ("2".equals(op)) {
			JSONObject c = b.find("bankCards", "bankCardId", r.s("bankCardId"));
			if (c == null)
				return Backend.fail("银行卡不存在");
			b.table("bankCards").remove(c);
			JSONObject u = user(c.getString("uid"));
			if (u != null && b.find("bankCards", "uid", c.getString("uid")) == null)
				u.put("isornobangka", "0");
			return Backend.ok(Backend.list("banksList", new ArrayList<JSONObject>()));
		}
		if (!"1".equals(op))
			return Backend.fail("操作类型错误");
		JSONObject u = user(r.s("userId"));
		if (u == null)
			return Backend.fail("用户不存在");
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject c : b.table("bankCards"))
			if (u.getString("uid").equals(c.getString("uid"))) {
				JSONObject x = new JSONObject(true);
				for (String k : new String[] { "bankDesc", "bankCard", "bankCardId", "bankCode" })
					x.put(k, c.getString(k));
				out.add(x);
			}
		return Backend.ok(Backend.list("banksList", out));
	}

	static JSONObject answer(String key, String value, String msg) {
		JSONObject o = new JSONObject(true);
		o.put(key, value);
		o.put("msg", msg);
		return o;
	}

	/** type 0 sends a code to the mobile, type 1 checks authCode against it. */
	Object authCode(Req r) {
		String mobile = r.s("mobile");
		if (mobile.isEmpty())
			return answer("isSuccess", "1", "手机号不能为空");
		if ("0".equals(r.s("type"))) {
			b.smsCodes.put(mobile, String.format("%06d", new Random().nextInt(1000000)));
			return answer("isSuccess", "0", "发送成功");
		}
		if (!"1".equals(r.s("type")))
			return answer("isSuccess", "1", "类型错误");
		if (r.s("authCode").isEmpty() || !r.s("authCode").equals(b.smsCodes.get(mobile)))
			return answer("isSuccess", "1", "验证码错误");
		return answer("isSuccess", "0", "验证成功");
	}

	static boolean luhn(String card) {
		int sum = 0;
		for (int i = 0; i < card.length(); i++) {
			int d = card.charAt(card.length() - 1 - i) - '0';
			sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
		}
		return sum % 10 == 0;
	}

	/** isucee "2" bound; "0" the card number is wrong; "1" any other refusal. */
	Object bindCard(Req r) {
		JSONObject u = user(r.s("userId"));
		if (u == null)
			return answer("isucee", "1", "用户不存在");
		String card = r.s("bankCard");
		if (!card.matches("[0-9]{16,19}") || !luhn(card))
			return answer("isucee", "0", "银行卡号有误");
		JSONObject bank = null;
		for (JSONObject d : b.table("dictionaries"))
			if ("GATE_BANK_ID".equals(d.getString("columnCode")) && d.getString("codeId").equals(r.s("bankCode")))
				bank = d;
		if (bank == null)
			return answer("isucee", "1", "请选择开户银行");
		if (r.s("userName").isEmpty() || r.s("idNumber").isEmpty() || r.s("branch").isEmpty())
			return answer("isucee", "1", "开户信息不完整");
		for (JSONObject c : b.table("bankCards"))
			if (card.equals(c.getString("bankCard")))
				return answer("isucee", "1", "该银行卡已绑定");
		JSONObject c = new JSONObject(true);
		c.put("uid", u.getString("uid"));
		c.put("bankCardId", b.nextId());
		c.put("bankCard", card);
		c.put("bankCode", bank.getString("codeId"));
		c.put("bankDesc", bank.getString("codeDesc"));
		c.put("bankId", r.s("bankId"));
		c.put("branch", r.s("branch"));
		c.put("userName", r.s("userName"));
		c.put("idNumber", r.s("idNumber"));
		c.put("mobile", r.s("mobile"));
		b.table("bankCards").add(c);
		u.put("isornobangka", "1");
		return answer("isucee", "2", "绑卡成功");
	}

	Object moneyRecords(Req r, String table) {
		JSONObject u = user(r.s("userId"));
		if (u == null)
			return Backend.fail("用户不存在");
		List<JSONObject> mine = new ArrayList<JSONObject>();
		for (JSONObject m : b.table(table))
			if (u.getString("uid").equals(m.getString("uid")))
				mine.add(m);
		mine.sort((x, y) -> y.getString("orderDate").compareTo(x.getString("orderDate")));
		int size = Math.max(1, (int) num(r.s("pageSize")).longValue()), page = Math.max(1, (int) num(r.s("currentPage")).longValue());
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject m : mine.subList(Math.min((page - 1) * size, mine.size()), Math.min(page * size, mine.size()))) {
			JSONObject rec = new JSONObject(true);
			for (String k : new String[] { "orderDate", "status", "transAmt" })
				rec.put(k, m.getString(k));
			JSONObject x = new JSONObject(true);
			x.put("detail", m.getString("detail"));
			x.put("record", rec);
			out.add(x);
		}
		return Backend.ok(Backend.list("rechargeRecords".equals(table) ? "rechargeRecords" : "records", out));
	}
}
