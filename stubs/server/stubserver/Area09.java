package stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import stubserver.Backend.Req;

/**
 * Stand-in server endpoints of area 09: HuaChuang account, private and public funds, JinHui.
 * Tables written here: "hcAccounts" (uid, mobile, clientName, idNo, customerType, password: the trade
 * password, balance: the 证联 balance, hobk: the 金汇活宝 shares, zlrtVipFlag), "hcCards" (uid, bankName,
 * bankNo, bankAccount, bankType "2", mainFlag, payWay, upperLimitOut, provinceNo, cityNo), "hcTrades"
 * (uid, productId: a product's sid, codesimpleName, businessFlag 20 认购 / 222 金汇宝充值 / 224 金汇宝提现,
 * currDate yyyyMMdd, currTime, balance, shares, cBalance: the 证联 balance after it, payType), and the
 * summary row of the account in "accounts" (uid, mobile, resCode hczq, resName, insum, remainsum).
 * A purchase is in transit (确认中) until its product's endDate 15:00, then held (确认成功).
 * Recharges and withdrawals of the 证联 balance go to area 07's "rechargeRecords" / "withdrawRecords".
 * Read: "hcIncomes" (uid, initDate yyyyMMdd, incomeBalance, incomeType, codesimpleName), "hcBanks",
 * "hcCities", and the HuaChuang products in "products" (product_source hczq; I6 private, I7 public funds).
 */
class Area09 {

	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
	static final Random RANDOM = new Random();
	final Backend b;

	Area09(Backend b) {
		this.b = b;
	}

	static void register(Backend b) {
		Area09 a = new Area09(b);
		a.seed();
		b.route("openAccountInHC", a::open);
		b.route("getHCBalance", r -> a.withAccount(r, a::balance));
		b.route("getCustomerInfo", r -> a.withAccount(r, a::customer));
		b.route("getBandCard", r -> a.withAccount(r, acc -> Backend.ok(Backend.list("cardList", a.cards(acc)))));
		b.route("balanceRecharge", r -> a.withAccount(r, acc -> a.recharge(r, acc)));
		b.route("balanceWithdrapCash", r -> a.withAccount(r, acc -> a.withdraw(r, acc)));
		b.route("resetPassword", r -> a.withAccount(r, acc -> a.setPassword(acc, r.s("password"))));
		b.route("updateTradePass", r -> a.withAccount(r, acc -> !acc.getString("password").equals(r.s("password"))
				? Backend.fail("原交易密码错误") : a.setPassword(acc, r.s("newPassword"))));
		b.route("getCardList", r -> Backend.ok(Backend.list("cardList", b.table("hcBanks"))));
		b.route("getHCProvincesOrCitys", a::regions);
		b.route("hcSendCode", r -> a.withAccount(r, acc -> a.sendCode(r, acc)));
		b.route("bindCard", r -> a.withAccount(r, acc -> a.bind(r, acc)));
		b.route("cancleCard", r -> a.withAccount(r, acc -> a.card(r, acc, false)));
		b.route("setCard", r -> a.withAccount(r, acc -> a.card(r, acc, true)));
		b.route("queryTradeRecord", r -> a.withAccount(r, acc -> a.trades(r, acc, false)));
		b.route("uncomeBalances", r -> a.withAccount(r, acc -> a.trades(r, acc, true)));
		b.route("getHCProductList", r -> a.withAccount(r, acc -> Backend.ok(Backend.list("products", a.holdings(acc)))));
		b.route("queryIncomeDetail", r -> a.withAccount(r, a::incomes));
		b.route("huoBaoRecharge", r -> a.withAccount(r, acc -> a.huoBao(r, acc, true)));
		b.route("huoBaoWithdrapCash", r -> a.withAccount(r, acc -> a.huoBao(r, acc, false)));
		b.route("getHuaChuangInfo", a::product);
		b.route("getHCProductInfo", a::product);
		b.route("productBuy", r -> a.withAccount(r, acc -> a.buy(r, acc)));
		b.route("getProductTrade", a::productTrades);
	}

	static String money(BigDecimal v) {
		return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	static BigDecimal num(String s) {
		return s == null || !s.matches("\\d+(\\.\\d+)?") ? BigDecimal.ZERO : new BigDecimal(s);
	}

	/** Banks, regions, the HuaChuang products and an account for the seeded customer. */
	void seed() {
		if (b.table("hcBanks").isEmpty())
			for (String[] k : new String[][] { { "0102", "中国工商银行" }, { "0105", "中国建设银行" }, { "0308", "招商银行" } })
				b.table("hcBanks").add(Backend.obj("codeId", k[0], "codeDesc", k[1]));
		if (b.table("hcCities").isEmpty())
			for (String[] c : new String[][] { { "11", "北京市", "1100", "北京市" }, { "44", "广东省", "4401", "广州市" },
					{ "44", "广东省", "4403", "深圳市" } })
				b.table("hcCities").add(Backend.obj("province_no", c[0], "province_name", c[1], "city_no", c[2], "city_name", c[3]));
		if (b.find("products", "product_source", "hczq") == null) {
			LocalDate today = LocalDate.now();
			hcProduct("I6", "华创稳盈1号", "1000", "90", "100", today.plusDays(30), "7.5", "风险低");
			hcProduct("I6", "华创季季丰", "5000", "180", "20", today.minusDays(10), "8.2", "风险中");
			hcProduct("I7", "华创货币基金", "100", "30", "1000", today.plusDays(60), "4.2", "风险高");
		}
		JSONObject cust = b.users.get("13800000002");
		if (b.table("hcAccounts").isEmpty() && cust != null) {
			JSONObject acc = newAccount(cust, cust.getString("realName"), "110101199001011237", "1", "123456");
			acc.put("balance", "5000.00");
			acc.put("hobk", "1000.00");
			summary(acc, new BigDecimal("5000"));
			b.table("hcCards").add(Backend.obj("uid", acc.getString("uid"), "bankName", "招商银行", "bankNo", "0308", "bankAccount",
					"6225880112345678", "bankType", "2", "mainFlag", "1", "payWay", "a", "upperLimitOut", "50000",
					"provinceNo", "11", "cityNo", "1100"));
			b.table("hcIncomes").add(Backend.obj("uid", acc.getString("uid"), "initDate", DAY.format(LocalDate.now().minusDays(1)),
					"incomeBalance", "0.12", "incomeType", "A0", "codesimpleName", "金汇活宝"));
		}
	}

	/** A HuaChuang product: a copy of the first product's fields (as area 03 keeps them) with its own on top; its yield is "hcRate",
	 * as "rate" is the rate list every product record keeps; its term (days) and share price are also its list row's term and start amount. */
	void hcProduct(String type, String name, String amount, String terms, String leave, LocalDate end, String rate,
			String risk) {
		JSONObject p = new JSONObject(true);
		if (!b.table("products").isEmpty())
			p.putAll(JSON.parseObject(JSON.toJSONString(b.table("products").get(0))));
		String sid = b.nextId();
		p.putAll(Backend.obj("sid", sid, "product_code", "HC" + sid, "product_name", name, "product_shortname", name, "productName", name,
				"product_type_sub_code", type, "product_type_sub", risk, "product_source", "hczq", "isUp", "1", "isOffline", "0",
				"recomFirst", risk, "recomSecond", "收益稳健", "min_customers_revenuesrate", rate, "max_customers_revenuesrate", rate,
				"product_timelimit", terms, "product_timelimit_desc", "天", "product_startbuy", amount, "product_startbuy_desc", "元",
				"productId", sid, "amount", amount, "terms", terms, "leaveAmount", leave, "endDate", end.toString(), "hcRate", rate,
				"bankRate", "3", "status", "募集中", "productReview", name + "的产品评述", "productDetails", name + "的产品详情",
				"productTip", "理财有风险，投资需谨慎", "incomePayment", "到期一次还本付息", "productSourceDesc", "华创证券",
				"attachment", JSON.parseArray("[{attachname:'" + name + "认购协议.pdf',attachpath:'http://wealth.example/files/HC"
						+ sid + ".pdf'}]")));
		b.table("products").add(p);
	}

	JSONObject newAccount(JSONObject u, String name, String idNo, String type, String password) {
		JSONObject acc = Backend.obj("uid", u.getString("uid"), "mobile", u.getString("mobile"), "clientName", name, "idNo", idNo,
				"customerType", type, "password", password, "balance", "0.00", "hobk", "0.00", "zlrtVipFlag", "0");
		b.table("hcAccounts").add(acc);
		b.table("accounts").add(Backend.obj("uid", u.getString("uid"), "mobile", u.getString("mobile"), "resCode", "hczq", "resName",
				"华创证券", "extUserId", u.getString("uid"), "extUserName", name, "isOpenAccount", "1", "insum", "0.00",
				"remainsum", "0.00"));
		return acc;
	}

	/** Keeps the account's row in "accounts" in step: total recharged and the 证联 balance. */
	void summary(JSONObject acc, BigDecimal recharged) {
		for (JSONObject s : b.table("accounts"))
			if (acc.getString("uid").equals(s.getString("uid")) && "hczq".equals(s.getString("resCode"))) {
				s.put("insum", money(num(s.getString("insum")).add(recharged)));
				s.put("remainsum", acc.getString("balance"));
			}
	}

	Object withAccount(Req r, Function<JSONObject, Object> h) {
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		JSONObject acc = b.find("hcAccounts", "uid", u.getString("uid"));
		return acc == null ? Backend.fail("您尚未开通华创账户") : h.apply(acc);
	}

	Object open(Req r) {
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		if (b.find("hcAccounts", "uid", u.getString("uid")) != null)
			return Backend.fail("您已开通华创账户");
		if (r.s("password").isEmpty())
			return Backend.fail("交易密码不能为空");
		if ("1".equals(r.s("customerType")) && (r.s("clientName").isEmpty() || !r.s("idNo").matches("\\d{15}|\\d{17}[\\dXx]")))
			return Backend.fail("请填写正确的姓名和身份证号");
		String name = r.s("clientName").isEmpty() ? u.getString("realName") : r.s("clientName");
		newAccount(u, name, r.s("idNo"), r.s("customerType"), r.s("password"));
		return Backend.ok(Backend.obj("forwardParams", ""));
	}

	List<JSONObject> mine(String table, JSONObject acc) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject o : b.table(table))
			if (acc.getString("uid").equals(o.getString("uid")))
				out.add(o);
		return out;
	}

	List<JSONObject> cards(JSONObject acc) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject c : mine("hcCards", acc))
			out.add(Backend.obj("bankName", c.getString("bankName"), "card", Backend.obj("bankAccount", c.getString("bankAccount"), "bankNo",
					c.getString("bankNo"), "bankType", c.getString("bankType"), "mainFlag", c.getString("mainFlag"), "payWay",
					c.getString("payWay"), "upperLimitOut", c.getString("upperLimitOut"))));
		return out;
	}

	JSONObject cardOf(JSONObject acc, String bankNo, String bankAccount) {
		for (JSONObject c : mine("hcCards", acc))
			if (c.getString("bankAccount").equals(bankAccount) && c.getString("bankNo").equals(bankNo))
				return c;
		return null;
	}

	/** A purchase still in transit: its product's subscription ends after now. */
	boolean inTransit(JSONObject t) {
		JSONObject p = b.find("products", "sid", t.getString("productId"));
		return "20".equals(t.getString("businessFlag")) && p != null
				&& LocalDateTime.now().isBefore(LocalDate.parse(p.getString("endDate")).atTime(15, 0));
	}

	BigDecimal sum(List<JSONObject> rows, String field) {
		BigDecimal s = BigDecimal.ZERO;
		for (JSONObject o : rows)
			s = s.add(num(o.getString(field)));
		return s;
	}

	Object balance(JSONObject acc) {
		List<JSONObject> transit = new ArrayList<JSONObject>();
		for (JSONObject t : mine("hcTrades", acc))
			if (inTransit(t))
				transit.add(t);
		String income = money(sum(mine("hcIncomes", acc), "incomeBalance"));
		String hobk = acc.getString("hobk");
		return Backend.ok(Backend.obj("codeName", "金汇活宝", "fundCode", "JH0001", "enaBalance", "0.00", "incomeBalance", income,
				"uncomeBalance", money(sum(transit, "balance")), "chicangmoney", money(sum(holdings(acc), "currentBalance")),
				"balanceInfo", Backend.obj("transAmt", acc.getString("balance")),
				"huoBaoInfo", Backend.obj("currentShare", hobk, "backShare", "0.00", "frozenShare", "0.00", "enableShare", hobk,
						"enableBalance", hobk, "incomeBalance", income, "uncomeBalance", "0.00", "unsettledBalance", "0.00")));
	}

	Object customer(JSONObject acc) {
		boolean card = !mine("hcCards", acc).isEmpty();
		return Backend.ok(Backend.obj("clientStatus", card ? "0" : "4", "zlrtVipFlag", acc.getString("zlrtVipFlag"), "isOpenAccount", "1",
				"balance", acc.getString("balance"), "hobk", acc.getString("hobk")));
	}

	Object setPassword(JSONObject acc, String password) {
		if (password.isEmpty())
			return Backend.fail("交易密码不能为空");
		acc.put("password", password);
		return Backend.ok(null);
	}

	/** The amount if it is a positive number of yuan with at most two decimals, else null. */
	static BigDecimal amount(String s) {
		return s.matches("\\d+(\\.\\d{1,2})?") && new BigDecimal(s).signum() > 0 ? new BigDecimal(s) : null;
	}

	static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	Object recharge(Req r, JSONObject acc) {
		JSONObject card = cardOf(acc, r.s("bankCode"), r.s("cardNo"));
		BigDecimal amt = amount(r.s("transAmt"));
		if (card == null)
			return Backend.fail("请选择银行卡");
		if (amt == null)
			return Backend.fail("充值金额不正确");
		if (amt.compareTo(num(card.getString("upperLimitOut"))) > 0)
			return Backend.fail("超过该卡单笔限额" + card.getString("upperLimitOut") + "元");
		if (!acc.getString("password").equals(r.s("password")))
			return Backend.fail("交易密码错误");
		acc.put("balance", money(num(acc.getString("balance")).add(amt)));
		summary(acc, amt);
		b.table("rechargeRecords").add(Backend.obj("uid", acc.getString("uid"), "orderDate", now(), "transAmt", money(amt), "status", "01",
				"detail", card.getString("bankName") + "  尾号" + card.getString("bankAccount").substring(card.getString("bankAccount").length() - 4)));
		return Backend.ok(null);
	}

	Object withdraw(Req r, JSONObject acc) {
		JSONObject card = cardOf(acc, r.s("bankNo"), r.s("bankAccount"));
		BigDecimal amt = amount(r.s("balance"));
		boolean quick = "1".equals(r.s("withdrawType"));
		if (card == null)
			return Backend.fail("请选择银行卡");
		if (!quick && !"2".equals(r.s("withdrawType")))
			return Backend.fail("请选择提现方式");
		if (amt == null)
			return Backend.fail("提现金额不正确");
		if (amt.compareTo(new BigDecimal(quick ? 50000 : 3000000)) > 0)
			return Backend.fail("超过单笔限额" + (quick ? "5万" : "300万"));
		int today = 0;
		for (JSONObject w : mine("withdrawRecords", acc))
			if (w.getString("orderDate").startsWith(LocalDate.now().toString()) && r.s("withdrawType").equals(w.getString("withdrawType")))
				today++;
		if (today >= (quick ? 5 : 10))
			return Backend.fail("今日提现次数已满");
		if (!acc.getString("password").equals(r.s("password")))
			return Backend.fail("交易密码错误");
		if (amt.compareTo(num(acc.getString("balance"))) > 0)
			return Backend.fail("证联余额不足");
		acc.put("balance", money(num(acc.getString("balance")).subtract(amt)));
		summary(acc, BigDecimal.ZERO);
		b.table("withdrawRecords").add(Backend.obj("uid", acc.getString("uid"), "orderDate", now(), "transAmt", money(amt), "status",
				quick ? "01" : "00", "withdrawType", r.s("withdrawType"), "detail", card.getString("bankName")));
		return Backend.ok(null);
	}

	Object regions(Req r) {
		boolean provinces = "1".equals(r.json.getString("queryType"));
		List<JSONObject> out = new ArrayList<JSONObject>();
		List<String> seen = new ArrayList<String>();
		for (JSONObject c : b.table("hcCities"))
			if (provinces && !seen.contains(c.getString("province_no"))) {
				seen.add(c.getString("province_no"));
				out.add(Backend.obj("province_no", c.getString("province_no"), "province_name", c.getString("province_name")));
			} else if (!provinces && c.getString("province_no").equals(r.s("province_no")))
				out.add(Backend.obj("city_no", c.getString("city_no"), "city_name", c.getString("city_name")));
		if (!provinces && out.isEmpty())
			return Backend.fail("省份不存在");
		return Backend.ok(Backend.obj(provinces ? "provinces" : "citys", out));
	}

	Object sendCode(Req r, JSONObject acc) {
		if (!acc.getString("mobile").equals(r.s("mobile")))
			return Backend.fail("手机号与开户手机号不一致");
		if (b.find("hcBanks", "codeId", r.s("bankNo")) == null || r.s("bankAccount").isEmpty())
			return Backend.fail("请填写银行卡信息");
		b.smsCodes.put(r.s("mobile"), String.format("%06d", RANDOM.nextInt(1000000)));
		return Backend.ok(null);
	}

	Object bind(Req r, JSONObject acc) {
		JSONObject bank = b.find("hcBanks", "codeId", r.s("bankNo"));
		JSONObject city = b.find("hcCities", "city_no", r.s("cityNo"));
		if (bank == null || city == null || !city.getString("province_no").equals(r.s("provinceNo")))
			return Backend.fail("请选择开户银行和所在地");
		if (!r.s("bankAccount").matches("\\d{12,19}"))
			return Backend.fail("银行卡号不正确");
		if (!"2".equals(acc.getString("customerType"))
				&& (r.s("code").isEmpty() || !r.s("code").equals(b.smsCodes.get(acc.getString("mobile")))))
			return Backend.fail("验证码错误");
		if (!acc.getString("password").equals(r.s("password")))
			return Backend.fail("交易密码错误");
		for (JSONObject c : mine("hcCards", acc))
			if (c.getString("bankAccount").equals(r.s("bankAccount")))
				return Backend.fail("该银行卡已绑定");
		b.smsCodes.remove(acc.getString("mobile"));
		b.table("hcCards").add(Backend.obj("uid", acc.getString("uid"), "bankName", bank.getString("codeDesc"), "bankNo", r.s("bankNo"),
				"bankAccount", r.s("bankAccount"), "bankType", "2", "mainFlag", mine("hcCards", acc).isEmpty() ? "1" : "0",
				"payWay", "a", "upperLimitOut", "50000", "provinceNo", r.s("provinceNo"), "cityNo", r.s("cityNo")));
		return Backend.ok(Backend.obj("forwardParams", ""));
	}

	/** Deletes a card, or makes it the default one. */
	Object card(Req r, JSONObject acc, boolean makeMain) {
		JSONObject card = cardOf(acc, r.s("bankNo"), r.s("bankAccount"));
		if (card == null)
			return Backend.fail("银行卡不存在");
		if (!acc.getString("password").equals(r.s("password")))
			return Backend.fail("交易密码错误");
		if ("1".equals(card.getString("mainFlag")))
			return Backend.fail(makeMain ? "该卡已是默认卡" : "默认卡不能删除");
		if (makeMain)
			for (JSONObject c : mine("hcCards", acc))
				c.put("mainFlag", c == card ? "1" : "0");
		else
			b.table("hcCards").remove(card);
		return Backend.ok(null);
	}

	static LocalDate day(String s) {
		String[] p = s.split("-");
		return p.length == 3 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])) : null;
	}

	/** One page of the account's trades, newest first: all between the dates, or those in transit. */
	Object trades(Req r, JSONObject acc, boolean transit) {
		LocalDate from = r.s("startDate").isEmpty() ? null : day(r.s("startDate"));
		LocalDate to = r.s("endDate").isEmpty() ? null : day(r.s("endDate"));
		if (from != null && to != null && from.isAfter(to))
			return Backend.fail("开始日期不能晚于结束日期");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject t : mine("hcTrades", acc)) {
			LocalDate d = LocalDate.parse(t.getString("currDate"), DAY);
			if (transit ? inTransit(t) : (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) {
				JSONObject o = new JSONObject(true);
				o.putAll(t);
				o.put("mEntrustStatus", inTransit(t) ? "2" : "8");
				rows.add(0, o);
			}
		}
		int size = Math.max(1, num(r.s("pageSize")).intValue()), page = Math.max(1, num(r.s("currentPage")).intValue());
		List<JSONObject> part = rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size()));
		return Backend.ok(Backend.obj("totalPages", String.valueOf((rows.size() + size - 1) / size), transit ? "uncomebalanceList" : "trades",
				new ArrayList<JSONObject>(part)));
	}

	/** The products the account holds: purchases whose subscription has ended, one row a product. */
	List<JSONObject> holdings(JSONObject acc) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject t : mine("hcTrades", acc)) {
			JSONObject p = b.find("products", "sid", t.getString("productId"));
			if (!"20".equals(t.getString("businessFlag")) || p == null || inTransit(t))
				continue;
			JSONObject h = null;
			for (JSONObject o : out)
				if (p.getString("product_name").equals(o.getString("codesimpleName")))
					h = o;
			if (h == null)
				out.add(h = Backend.obj("codesimpleName", p.getString("product_name"), "currentBalance", "0.00", "backShare", "0",
						"enableShare", "0", "incomeBalance", "0.00", "incomeRatio", p.getString("hcRate"), "closeDay",
						LocalDate.parse(p.getString("endDate")).plusDays(Long.parseLong(p.getString("terms"))).toString()));
			BigDecimal amt = num(t.getString("balance"));
			h.put("currentBalance", money(num(h.getString("currentBalance")).add(amt)));
			h.put("enableShare", num(h.getString("enableShare")).add(num(t.getString("shares"))).toPlainString());
			h.put("backShare", h.getString("enableShare"));
			h.put("incomeBalance", money(num(h.getString("incomeBalance")).add(amt.multiply(num(p.getString("hcRate")))
					.multiply(num(p.getString("terms"))).divide(new BigDecimal(36500), 2, BigDecimal.ROUND_HALF_UP))));
		}
		return out;
	}

	Object incomes(JSONObject acc) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject i : mine("hcIncomes", acc))
			rows.add(0, Backend.obj("initDate", i.getString("initDate"), "incomeBalance", i.getString("incomeBalance"), "incomeUnit", "",
					"mfundYearRate", "", "incomeType", i.getString("incomeType"), "codesimpleName", i.getString("codesimpleName")));
		return Backend.ok(Backend.list("details", rows));
	}

	JSONObject trade(JSONObject acc, String productId, String name, String flag, BigDecimal amt, String shares, String payType) {
		LocalDateTime t = LocalDateTime.now();
		JSONObject o = Backend.obj("uid", acc.getString("uid"), "productId", productId, "codesimpleName", name, "businessFlag", flag,
				"currDate", DAY.format(t), "currTime", t.format(DateTimeFormatter.ofPattern("HHmmss")), "balance", money(amt),
				"shares", shares, "cBalance", acc.getString("balance"), "payType", payType);
		b.table("hcTrades").add(o);
		return o;
	}

	/** Buys 金汇活宝 from a card or the 证联 balance (no card given), or sells it back to a card. */
	Object huoBao(Req r, JSONObject acc, boolean buy) {
		BigDecimal amt = amount(r.s("balance"));
		JSONObject card = cardOf(acc, r.s("bankNo"), r.s("bankAccount"));
		if (card == null && (!buy || !r.s("bankAccount").isEmpty()))
			return Backend.fail("请选择银行卡");
		if (amt == null)
			return Backend.fail(buy ? "购买金额不正确" : "提现金额不正确");
		if (!acc.getString("password").equals(r.s("password")))
			return Backend.fail("交易密码错误");
		BigDecimal hobk = num(acc.getString("hobk")), balance = num(acc.getString("balance"));
		if (!buy && amt.compareTo(hobk) > 0)
			return Backend.fail("金汇活宝余额不足");
		if (buy && card == null) {
			if (amt.compareTo(balance) > 0)
				return Backend.fail("证联余额不足");
			acc.put("balance", money(balance.subtract(amt)));
			summary(acc, BigDecimal.ZERO);
		}
		acc.put("hobk", money(buy ? hobk.add(amt) : hobk.subtract(amt)));
		trade(acc, "", "金汇活宝", buy ? "222" : "224", amt, money(amt), card == null ? "2" : "1");
		return Backend.ok(null);
	}

	Object product(Req r) {
		JSONObject p = b.find("products", "sid", r.s("productId"));
		if (p == null || !"hczq".equals(p.getString("product_source")))
			return Backend.fail("产品不存在");
		JSONObject o = new JSONObject(true);
		for (String k : new String[] { "productId", "productName", "amount", "terms", "leaveAmount", "endDate", "rate", "bankRate",
				"status", "productReview", "productDetails", "productTip", "incomePayment", "productSourceDesc", "recomFirst", "isUp",
				"attachment" })
			o.put(k, p.get("rate".equals(k) ? "hcRate" : k));
		JSONObject u = b.userOf(r, "userId");
		JSONObject acc = u == null ? null : b.find("hcAccounts", "uid", u.getString("uid"));
		o.put("userInfo", acc == null ? Backend.obj("isOpenAccount", "0", "balance", "", "hobk", "0.00")
				: ((JSONObject) customer(acc)).getJSONObject("responseObject"));
		return Backend.ok(o);
	}

	/** payType 0: the whole amount from a card, or from the 证联 balance; 4: from 金汇活宝; 5: balance, then 金汇活宝. */
	Object buy(Req r, JSONObject acc) {
		JSONObject p = b.find("products", "sid", r.s("productId"));
		if (p == null || !"hczq".equals(p.getString("product_source")))
			return Backend.fail("产品不存在");
		if (!"1".equals(p.getString("isUp")) || !LocalDateTime.now().isBefore(LocalDate.parse(p.getString("endDate")).atTime(15, 0)))
			return Backend.fail("该产品已停止认购");
		String type = r.s("payType");
		JSONObject card = cardOf(acc, r.s("bankNo"), r.s("bankAccount"));
		BigDecimal fromBalance = BigDecimal.ZERO, fromHuoBao = BigDecimal.ZERO, total;
		if ("0".equals(type) && card != null)
			total = num(r.s("bankBalance"));
		else if ("0".equals(type) || "5".equals(type))
			total = (fromBalance = num(r.s("bankBalance"))).add(fromHuoBao = num(r.s("balance")));
		else if ("4".equals(type))
			total = fromHuoBao = num(r.s("balance"));
		else
			return Backend.fail("请选择支付方式");
		BigDecimal price = num(p.getString("amount"));
		if (total.signum() <= 0 || total.remainder(price).signum() != 0)
			return Backend.fail("请选择购买份数");
		BigDecimal shares = total.divide(price);
		if (shares.compareTo(num(p.getString("leaveAmount"))) > 0)
			return Backend.fail("剩余份额不足");
		if (!acc.getString("password").equals(r.s("password")))
			return Backend.fail("交易密码错误");
		if (fromBalance.compareTo(num(acc.getString("balance"))) > 0 || fromHuoBao.compareTo(num(acc.getString("hobk"))) > 0)
			return Backend.fail("余额不足，请充值！");
		acc.put("balance", money(num(acc.getString("balance")).subtract(fromBalance)));
		acc.put("hobk", money(num(acc.getString("hobk")).subtract(fromHuoBao)));
		summary(acc, BigDecimal.ZERO);
		p.put("leaveAmount", num(p.getString("leaveAmount")).subtract(shares).toPlainString());
		trade(acc, p.getString("sid"), p.getString("product_name"), "20", total, shares.toPlainString(), type);
		new Area07(b).record(b.userOf(r, "userId"), p.getString("product_name"), "hczq", "华创证券", p.getString("hcRate"), money(total),
				LocalDate.now().toString(), LocalDate.parse(p.getString("endDate")).plusDays(Long.parseLong(p.getString("terms"))).toString());
		return Backend.ok(Backend.obj("forwardParams", ""));
	}

	Object productTrades(Req r) {
		JSONObject p = b.find("products", "product_code", r.s("productId"));
		if (p == null)
			return Backend.fail("产品不存在");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject t : b.table("hcTrades"))
			if (p.getString("sid").equals(t.getString("productId"))) {
				String m = b.find("hcAccounts", "uid", t.getString("uid")).getString("mobile");
				rows.add(0, Backend.obj("addTime", LocalDate.parse(t.getString("currDate"), DAY).toString(), "amount", t.getString("balance"),
						"userName", m.substring(0, 3) + "****" + m.substring(7)));
			}
		int size = Math.max(1, num(r.json.getString("pageNum")).intValue());
		int page = Math.max(1, num(r.json.getString("currentPage")).intValue());
		return Backend.ok(Backend.obj("totalPages", String.valueOf((rows.size() + size - 1) / size), "ordersList",
				new ArrayList<JSONObject>(rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size())))));
	}

}
