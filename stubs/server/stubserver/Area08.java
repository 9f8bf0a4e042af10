package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Backend.Req;

/**
 * Stand-in server endpoints of area 08: HeXin products and account.
 * Tables: hexinAccounts (one per app user, by uid; extUserId/extUserName are the HeXin ids),
 * hexinLoans (the loan behind each hexin99 product of "products", by productSid),
 * hexinInvestments and hexinTrades. The partner's web pages (account, card, recharge, withdraw,
 * invest) are taken as completed when their url is handed out.
 */
class Area08 {

	static final String PAGE = "https://www.hexin99.example/";
	final Backend b;

	Area08(Backend b) {
		this.b = b;
	}

	static void register(Backend b) {
		Area08 a = new Area08(b);
		b.route("getHeXinProductInfo", a::productInfo);
		b.route("registerInHeXin", a::registerIn);
		b.route("investInHeXin", a::invest);
		b.route("heXinAccount", a::account);
		b.route("getHeXinAccountInfo", a::accountInfo);
		b.route("getHeXinInvest", a::investList);
		b.route("getHeXinFinancing", a::financingList);
		b.route("getHeXinTrade", a::tradeList);
		if (b.find("products", "product_source", "hexin99") == null) {
			a.seedProduct("合信月月盈1号", "5.5", "2099-12-31");
			a.seedProduct("合信季季享2号", "7.2", "2099-12-31");
		}
		JSONObject c = b.users.get("13800000002");
		if (c != null && b.find("hexinAccounts", "uid", c.getString("uid")) == null) {
			JSONObject acc = a.newAccount(c);
			acc.put("isOpenAccount", "1");
			acc.put("bindCard", 1);
			acc.put("useAmount", new BigDecimal("50000.00"));
		}
	}

	void seedProduct(String name, String rate, String end) {
		String sid = b.nextId();
		JSONObject p = new JSONObject(true);
		p.put("sid", sid);
		p.put("productShortname", name);
		p.put("product_source", "hexin99");
		p.put("product_type_sub_code", "I6");
		p.put("product_type_sub", "互联网金融");
		p.put("product_code", "HX" + sid);
		p.put("productSeflcollectscale", "50");
		p.put("minCustomersRevenuesrate", rate);
		p.put("maxCustomersRevenuesrate", rate);
		p.put("product_timelimit", "12");
		p.put("productStartbuy", "100");
		p.put("product_startbuy_desc", "元");
		p.put("productPromotionenddate", end);
		p.put("recomFirst", "低风险");
		p.put("recomSecond", "稳健");
		p.put("isUp", "1");
		Area03.seeded(b, p);
	}

	/** The loan of a hexin99 product, made from the product's fields on first use. */
	JSONObject loanOf(JSONObject p) {
		JSONObject l = b.find("hexinLoans", "productSid", p.getString("sid"));
		if (l != null)
			return l;
		l = new JSONObject(true);
		l.put("productSid", p.getString("sid"));
		l.put("loanId", "L" + p.getString("sid"));
		l.put("loanName", p.getString("productShortname"));
		l.put("loanRates", or(p.getString("maxCustomersRevenuesrate"), "0"));
		l.put("timeLimit", or(p.getString("product_timelimit"), "12"));
		BigDecimal scale = num(or(p.getString("productSeflcollectscale"), "100"));
		l.put("loanAmount", (scale == null || scale.signum() <= 0 ? new BigDecimal(100) : scale).multiply(new BigDecimal(10000)).setScale(2));
		l.put("repaymentMode", "按月付息，到期还本");
		l.put("maxTender", "200");
		l.put("minInvestMoney", or(p.getString("productStartbuy"), "100"));
		l.put("desc", p.getString("productShortname") + "，借款用于企业经营周转。");
		l.put("endDate", p.getString("productPromotionenddate"));
		l.put("loanTime", now());
		l.put("borrower", "");
		// the borrower: the products table holds none, so each loan gets this stand-in company
		JSONObject sp = new JSONObject(true);
		sp.put("office", "示例商贸有限公司");
		sp.put("province", "浙江省");
		sp.put("city", "杭州市");
		sp.put("area", "西湖区");
		sp.put("officeType", "有限责任公司");
		sp.put("officeDomain", "批发零售");
		sp.put("workYears", "8年");
		sp.put("workPhone", "0571-80000000");
		sp.put("assets", "年营业额3000万元");
		l.put("specialParams", sp);
		l.put("productReview", "借款企业经营稳定，有足额抵押。");
		JSONArray att = new JSONArray();
		for (String f : new String[] { "借款合同.pdf", "抵押证明.pdf" }) {
			JSONObject o = new JSONObject(true);
			o.put("attachId", b.nextId());
			o.put("productId", p.getString("sid"));
			o.put("attachname", f);
			o.put("attachpath", PAGE + "files/" + p.getString("sid") + "/" + f);
			att.add(o);
		}
		l.put("attachment", att);
		b.table("hexinLoans").add(l);
		return l;
	}

	JSONObject newAccount(JSONObject u) {
		JSONObject a = new JSONObject(true);
		a.put("uid", u.getString("uid"));
		a.put("mobile", u.getString("mobile"));
		a.put("resCode", "hexin99");
		a.put("resName", "合信");
		a.put("extUserId", "hx" + u.getString("uid"));
		a.put("extUserName", u.getString("mobile"));
		a.put("isOpenAccount", "0");
		a.put("bindCard", 0);
		for (String k : new String[] { "useAmount", "coolAmount", "investAmount", "totalEarn", "incomeWaitin", "accountWaitin" })
			a.put(k, new BigDecimal("0.00"));
		b.table("hexinAccounts").add(a);
		return a;
	}

	static BigDecimal num(String s) {
		try {
			return new BigDecimal(s.trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	static String or(String v, String d) {
		return v == null || v.trim().isEmpty() ? d : v.trim();
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static boolean ended(JSONObject loan) {
		String end = loan.getString("endDate");
		return end != null && !end.isEmpty() && end.compareTo(now().substring(0, 10)) < 0;
	}

	BigDecimal invested(JSONObject loan) {
		BigDecimal s = BigDecimal.ZERO;
		for (JSONObject i : b.table("hexinInvestments"))
			if (loan.getString("loanId").equals(i.getString("loanId")))
				s = s.add(i.getBigDecimal("amount"));
		return s;
	}

	String status(JSONObject loan) {
		if (ended(loan))
			return "已结束";
		return invested(loan).compareTo(loan.getBigDecimal("loanAmount")) >= 0 ? "已满标" : "投标中";
	}

	/** The HeXin account a request names by userId (extUserId) and userName, or null. */
	JSONObject accountOf(Req r) {
		JSONObject a = b.find("hexinAccounts", "extUserId", r.s("userId"));
		return a != null && a.getString("extUserName").equals(r.s("userName")) ? a : null;
	}

	void add(JSONObject a, String key, BigDecimal v) {
		a.put(key, a.getBigDecimal(key).add(v));
	}

	void trade(JSONObject a, String type, BigDecimal amount) {
		JSONObject t = new JSONObject(true);
		t.put("extUserId", a.getString("extUserId"));
		t.put("operateType", type);
		t.put("amount", amount.toPlainString());
		t.put("createTime", now());
		b.table("hexinTrades").add(t);
	}

	Object productInfo(Req r) {
		JSONObject p = b.find("products", "sid", r.s("productId"));
		if (p == null)
			p = b.find("products", "product_code", r.s("sid"));
		if (p == null || !"hexin99".equals(p.getString("product_source")))
			return Backend.fail("产品不存在");
		JSONObject u = b.userOf(r, "userId");
		if (u == null && !r.s("userId").isEmpty())
			return Backend.fail("用户不存在");
		JSONObject loan = loanOf(p);
		BigDecimal amount = loan.getBigDecimal("loanAmount"), in = invested(loan);
		JSONObject d = new JSONObject(true);
		for (String k : new String[] { "loanId", "loanName", "loanRates", "timeLimit", "loanAmount", "repaymentMode", "maxTender", "minInvestMoney", "desc" })
			d.put(k, loan.getString(k));
		JSONArray tenders = new JSONArray();
		for (JSONObject i : b.table("hexinInvestments"))
			if (loan.getString("loanId").equals(i.getString("loanId"))) {
				JSONObject t = new JSONObject(true);
				t.put("userName", i.getString("userName"));
				t.put("amount", i.getString("amount"));
				t.put("investStatus", "投标成功");
				t.put("investTime", i.getString("investTime"));
				tenders.add(t);
			}
		d.put("investNum", String.valueOf(tenders.size()));
		d.put("loanGapAmount", amount.subtract(in).toPlainString());
		d.put("loanProgress", in.multiply(new BigDecimal(100)).divide(amount, 0, BigDecimal.ROUND_DOWN).toPlainString());
		d.put("loanStatus", status(loan));
		d.put("endTime", ended(loan) ? "已结束" : loan.getString("endDate"));
		JSONObject a = u == null ? null : b.find("hexinAccounts", "uid", u.getString("uid"));
		JSONObject ui = new JSONObject(true);
		ui.put("extUserId", a != null ? a.getString("extUserId") : u != null ? "hx" + u.getString("uid") : "");
		ui.put("extUserName", a != null ? a.getString("extUserName") : u != null ? u.getString("mobile") : "");
		ui.put("isRegister", a != null ? "1" : "0");
		ui.put("isOpenAccount", a != null ? a.getString("isOpenAccount") : "0");
		ui.put("money", a != null ? a.getBigDecimal("useAmount").toPlainString() : "0.00");
		ui.put("coolAmount", a != null ? a.getBigDecimal("coolAmount").toPlainString() : "0.00");
		ui.put("totalAmount", a != null ? a.getBigDecimal("useAmount").add(a.getBigDecimal("coolAmount")).toPlainString() : "0.00");
		JSONObject o = new JSONObject(true);
		o.put("loanDetailInfo", d);
		o.put("loanPersonInfo", new JSONObject());
		o.put("specialParams", loan.get("specialParams"));
		o.put("userInfo", ui);
		o.put("attachment", loan.get("attachment"));
		o.put("investTenderList", tenders);
		o.put("productReview", loan.getString("productReview"));
		o.put("isUp", "0".equals(p.getString("isUp")) ? "0" : "1");
		return Backend.ok(o);
	}

	Object registerIn(Req r) {
		JSONObject u = b.userOf(r, "userId");
		if (u == null || r.s("userId").isEmpty())
			return Backend.fail("用户不存在");
		if (!u.getString("mobile").equals(r.s("phone")))
			return Backend.fail("手机号与用户不符");
		if (b.find("hexinAccounts", "uid", u.getString("uid")) != null)
			return Backend.fail("已注册合信账户");
		newAccount(u);
		return Backend.ok(new JSONObject());
	}

	static JSONObject url(String page, JSONObject a, BigDecimal amount) {
		JSONObject o = new JSONObject(true);
		o.put("url", PAGE + page + "?userId=" + a.getString("extUserId") + (amount == null ? "" : "&transAmt=" + amount.toPlainString()));
		return o;
	}

	Object invest(Req r) {
		JSONObject a = accountOf(r);
		if (a == null)
			return Backend.fail("合信账户不存在");
		if (!"1".equals(a.getString("isOpenAccount")))
			return Backend.fail("请先开户");
		JSONObject p = b.find("products", "product_code", r.s("sid"));
		if (p == null || !"hexin99".equals(p.getString("product_source")))
			return Backend.fail("产品不存在");
		JSONObject loan = loanOf(p);
		BigDecimal amt = num(r.s("transAmt"));
		if (ended(loan))
			return Backend.fail("项目投资日期已过");
		if (amt == null || amt.signum() <= 0)
			return Backend.fail("投资金额错误");
		BigDecimal min = num(loan.getString("minInvestMoney")), rate = num(loan.getString("loanRates")), months = num(loan.getString("timeLimit"));
		if (min != null && amt.compareTo(min) < 0)
			return Backend.fail("投资金额不能低于" + loan.getString("minInvestMoney") + "元");
		if (amt.compareTo(loan.getBigDecimal("loanAmount").subtract(invested(loan))) > 0)
			return Backend.fail("投资金额超过剩余可投金额");
		if (amt.compareTo(a.getBigDecimal("useAmount")) > 0)
			return Backend.fail("可用余额不足");
		add(a, "useAmount", amt.negate());
		add(a, "investAmount", amt);
		add(a, "accountWaitin", amt);
		if (rate != null && months != null)
			add(a, "incomeWaitin", amt.multiply(rate).multiply(months).divide(new BigDecimal(1200), 2, BigDecimal.ROUND_HALF_UP));
		JSONObject i = new JSONObject(true);
		i.put("loanId", loan.getString("loanId"));
		i.put("extUserId", a.getString("extUserId"));
		i.put("userName", a.getString("extUserName"));
		i.put("amount", amt.toPlainString());
		i.put("investTime", now());
		b.table("hexinInvestments").add(i);
		trade(a, "投资", amt);
		new Area07(b).record(b.users.get(a.getString("mobile")), loan.getString("loanName"), "hexin99", "合信", loan.getString("loanRates"),
				Area07.money(amt), LocalDate.now().toString(), LocalDate.now().plusMonths(months == null ? 12 : months.longValue()).toString());
		JSONObject o = url("invest", a, amt);
		o.put("url", o.getString("url") + "&loanId=" + loan.getString("loanId"));
		return Backend.ok(o);
	}

	/** operateType 0 open the account, 1 bind a card, 2 recharge transAmt, 3 withdraw transAmt. */
	Object account(Req r) {
		JSONObject a = accountOf(r);
		if (a == null)
			return Backend.fail("合信账户不存在");
		String op = r.json.getString("operateType");
		boolean open = "1".equals(a.getString("isOpenAccount"));
		if ("0".equals(op)) {
			if (open)
				return Backend.fail("账户已开户");
			a.put("isOpenAccount", "1");
			return Backend.ok(url("account/open", a, null));
		}
		if (!"1".equals(op) && !"2".equals(op) && !"3".equals(op))
			return Backend.fail("操作类型错误");
		if (!open)
			return Backend.fail("请先开户");
		if ("1".equals(op)) {
			a.put("bindCard", a.getIntValue("bindCard") + 1);
			return Backend.ok(url("card/bind", a, null));
		}
		BigDecimal amt = num(r.s("transAmt"));
		if (amt == null || amt.signum() <= 0)
			return Backend.fail("请输入正确的金额");
		if ("3".equals(op) && amt.compareTo(a.getBigDecimal("useAmount")) > 0)
			return Backend.fail("可用余额不足");
		add(a, "useAmount", "2".equals(op) ? amt : amt.negate());
		trade(a, "2".equals(op) ? "充值" : "取现", amt);
		return Backend.ok(url("2".equals(op) ? "recharge" : "withdraw", a, amt));
	}

	Object accountInfo(Req r) {
		JSONObject a = accountOf(r);
		if (a == null)
			return Backend.fail("合信账户不存在");
		JSONObject o = new JSONObject(true);
		JSONObject u = b.users.get(a.getString("mobile"));
		o.put("realName", u == null ? "" : u.getString("realName"));
		o.put("userName", a.getString("extUserName"));
		o.put("userId", a.getString("extUserId"));
		for (String k : new String[] { "useAmount", "coolAmount", "investAmount", "totalEarn", "incomeWaitin", "accountWaitin" })
			o.put(k, a.getBigDecimal(k).toPlainString());
		o.put("totalAmount", a.getBigDecimal("useAmount").add(a.getBigDecimal("coolAmount")).add(a.getBigDecimal("accountWaitin")).toPlainString());
		o.put("openAccount", "1".equals(a.getString("isOpenAccount")) ? "已开户" : "未开户");
		o.put("bindCard", a.getString("bindCard"));
		return Backend.ok(o);
	}

	Object investList(Req r) {
		JSONObject a = accountOf(r);
		if (a == null)
			return Backend.fail("合信账户不存在");
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject i : b.table("hexinInvestments"))
			if (a.getString("extUserId").equals(i.getString("extUserId"))) {
				JSONObject loan = b.find("hexinLoans", "loanId", i.getString("loanId"));
				JSONObject o = new JSONObject(true);
				o.put("loanId", i.getString("loanId"));
				o.put("investName", loan.getString("loanName"));
				o.put("investAmount", i.getString("amount"));
				o.put("rates", loan.getString("loanRates"));
				o.put("timeLimit", loan.getString("timeLimit") + "个月");
				o.put("investStatus", "1");
				o.put("investTime", i.getString("investTime"));
				out.add(o);
			}
		return Backend.ok(Backend.list("investTenderList", out));
	}

	Object financingList(Req r) {
		JSONObject a = accountOf(r);
		if (a == null)
			return Backend.fail("合信账户不存在");
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject l : b.table("hexinLoans"))
			if (a.getString("extUserId").equals(l.getString("borrower"))) {
				JSONObject o = new JSONObject(true);
				o.put("loanName", l.getString("loanName"));
				o.put("loanAmount", l.getString("loanAmount"));
				o.put("rates", l.getString("loanRates"));
				o.put("timeLimit", l.getString("timeLimit") + "个月");
				o.put("loanStatus", status(l));
				o.put("loanTime", l.getString("loanTime"));
				out.add(o);
			}
		return Backend.ok(Backend.list("loanTenderList", out));
	}

	Object tradeList(Req r) {
		JSONObject a = accountOf(r);
		if (a == null)
			return Backend.fail("合信账户不存在");
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject t : b.table("hexinTrades"))
			if (a.getString("extUserId").equals(t.getString("extUserId")))
				out.add(t);
		return Backend.ok(Backend.list("transactionRecordList", out));
	}

}
