package stubserver;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import stubserver.Backend.Req;

/**
 * Stand-in server endpoints of area 11: ZhengDe (zdlife) and Hengda (evergrandelife) insurance, policies.
 * Insurance products are records of table "products" (sid, product_code, product_source, insu_type, and the
 * fields ZhengDeInfoAty reads: productName, productStartbuy, issuer...). Table "policies" holds every order:
 * id, orderId, proposalNo, policyNo, the product, the buyer (userId, pid: his keeper's uid, a keeper's own),
 * the holder, premium and value, status (1 核保通过 waiting for payment, 13 支付成功 waiting for Hengda's
 * underwriting, 4 承保成功, 11 退保处理中), isVisit / visitStatus, bank and card, and the codes sent for paying
 * (payCode) and surrendering (refundCode). Table "regions": province_no, province_name, city_no, city_name.
 * operateZhengDe: 0 order, 1 payment code, 2 pay, 4 surrender quote, 5 surrender, 6 surrender code,
 * 7 return visit, 8 claim a gift, 10 Hengda underwriting.
 */
class Area11 {

	/** The gift products a user may claim once (ZX_ZhengDeInfoAty asks for these codes). */
	static final List<String> GIFTS = Arrays.asList("408", "403", "404");
	private static final Random RANDOM = new Random();

	static void register(Backend b) {
		if (b.find("products", "product_source", "zdlife") == null)
			seed(b);
		b.route("getZDProvinceOrCity", r -> regions(b, r));
		b.route("isGetLianInsurance", r -> {
			if (b.userOf(r, "userId") == null)
				return Backend.fail("用户不存在");
			return Backend.ok(Backend.obj("isExist", claimed(b, r.s("userId"), r.s("productSource"), Arrays.asList(r.s("productCode").split(","))) ? "1" : "0"));
		});
		b.route("operateZhengDe", r -> operate(b, r));
		b.route("getInsuranceList", r -> list(b, r));
		b.route("getInsuranceInfo", r -> {
			JSONObject p = b.find("policies", "id", r.s("id"));
			return p == null ? Backend.fail("保单不存在") : Backend.ok(view(p));
		});
	}

	static String op(Req r) {
		String o = r.json.getString("operateType");
		return o != null ? o : r.s("operateType");
	}

	static String code() {
		return String.format("%06d", RANDOM.nextInt(1000000));
	}

	static BigDecimal money(String s) {
		try {
			return new BigDecimal(s.replace("元", "").trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** A policy as the app reads it: all but the codes sent to the holder. */
	static JSONObject view(JSONObject p) {
		JSONObject v = new JSONObject(true);
		v.putAll(p);
		v.remove("payCode");
		v.remove("refundCode");
		return v;
	}

	static boolean claimed(Backend b, String userId, String source, List<String> codes) {
		for (JSONObject p : b.table("policies"))
			if (userId.equals(p.getString("userId")) && source.equals(p.getString("productSource")) && codes.contains(p.getString("productCode")))
				return true;
		return false;
	}

	/** queryType "1": the provinces; "2": the cities of province_no. */
	static Object regions(Backend b, Req r) {
		String type = r.json.getString("queryType"), no = r.s("province_no");
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject c : b.table("regions")) {
			if ("1".equals(type) && out.stream().noneMatch(x -> x.getString("province_no").equals(c.getString("province_no"))))
				out.add(Backend.obj("province_no", c.getString("province_no"), "province_name", c.getString("province_name")));
			else if ("2".equals(type) && no.equals(c.getString("province_no")))
				out.add(Backend.obj("city_no", c.getString("city_no"), "city_name", c.getString("city_name")));
		}
		if ("2".equals(type) && out.isEmpty())
			return Backend.fail("请选择省份");
		if (!"1".equals(type) && !"2".equals(type))
			return Backend.fail("查询类型错误");
		return Backend.ok(Backend.list("1".equals(type) ? "provinces" : "citys", out));
	}

	static Object operate(Backend b, Req r) {
		String o = op(r);
		JSONObject u = b.userOf(r, "userId");
		if ("0".equals(o) || "8".equals(o))
			return u == null ? Backend.fail("用户不存在") : "0".equals(o) ? order(b, r, u) : claim(b, r, u);
		JSONObject p = b.find("policies", "orderId", r.s("orderId"));
		if (p == null)
			return Backend.fail("订单不存在");
		String status = p.getString("status");
		switch (o) {
		case "1":
			if (!status.matches("1|5"))
				return Backend.fail("订单当前不能支付");
			if (r.s("bankCode").isEmpty())
				return Backend.fail("请选择银行");
			if (!r.s("cardCode").matches("\\d{12,19}"))
				return Backend.fail("缴费账户账号有误");
			p.putAll(Backend.obj("payCode", code(), "bankCode", r.s("bankCode"), "cardCode", r.s("cardCode")));
			return Backend.ok(Backend.obj("validateCode", p.getString("payCode")));
		case "2":
			if (!status.matches("1|5"))
				return Backend.fail("订单当前不能支付");
			if (r.s("validateCode").isEmpty() || !r.s("validateCode").equals(p.getString("payCode")))
				return Backend.fail("验证码不正确");
			if (!r.s("cardCode").matches("\\d{12,19}") || r.s("bankCode").isEmpty())
				return Backend.fail("缴费账户账号有误");
			p.remove("payCode");
			p.putAll(Backend.obj("bankCode", r.s("bankCode"), "cardCode", r.s("cardCode"), "policyNo", "BD" + p.getString("id"),
					"effectDate", LocalDate.now().plusDays(1).toString(), "policyValue", p.getString("totalPremium"),
					"status", "evergrandelife".equals(p.getString("productSource")) ? "13" : "4"));
			return Backend.ok(Backend.obj("proposalNo", p.getString("proposalNo"), "orderId", p.getString("orderId")));
		case "4":
		case "5":
			if (!"4".equals(status))
				return Backend.fail("保单当前不能退保");
			BigDecimal value = money(p.getString("policyValue"));
			// 犹豫期(生效后15日)内全额退还，之后收取1%手续费
			BigDecimal fee = LocalDate.parse(p.getString("effectDate")).plusDays(15).isBefore(LocalDate.now())
					? value.multiply(new BigDecimal("0.01")).setScale(2, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
			String available = value.subtract(fee).setScale(2).toPlainString();
			if ("4".equals(o))
				return Backend.ok(Backend.obj("orderId", p.getString("orderId"), "policyValue", value.setScale(2).toPlainString(),
						"withdrawMoney", value.setScale(2).toPlainString(), "availableMoney", available, "isCancelPolicy", "是"));
			if (!"evergrandelife".equals(p.getString("productSource"))
					&& (r.s("validateCode").isEmpty() || !r.s("validateCode").equals(p.getString("refundCode"))))
				return Backend.fail("验证码不正确");
			p.remove("refundCode");
			p.putAll(Backend.obj("status", "11", "refundMoney", available));
			return Backend.ok(null);
		case "6":
			if (!"4".equals(status))
				return Backend.fail("保单当前不能退保");
			if (!r.s("holderMobile").equals(p.getString("holderMobile")))
				return Backend.fail("手机号与投保人不符");
			p.put("refundCode", code());
			return Backend.ok(Backend.obj("validateCode", p.getString("refundCode")));
		case "7":
			if (u == null || !u.getString("uid").equals(p.getString("userId")))
				return Backend.fail("只有投保人可以回访");
			if (!"4".equals(status))
				return Backend.fail("保单当前不能回访");
			boolean yes = true;
			for (int i = 1; i <= 5; i++)
				yes &= "1".equals(r.s("answer" + i));
			p.putAll(Backend.obj("isVisit", "1", "visitStatus", yes ? "0" : "1"));
			return Backend.ok(null);
		case "10":
			if (!"13".equals(status) || !"evergrandelife".equals(p.getString("productSource")))
				return Backend.fail("保单当前不能承保");
			p.put("status", "4");
			return Backend.ok(view(p));
		}
		return Backend.fail("操作类型错误");
	}

	/** A new policy of the user for the request's holder and product: the fields both kinds of order share. */
	static JSONObject policy(Backend b, Req r, JSONObject u, JSONObject product) {
		String id = b.nextId();
		JSONObject p = Backend.obj("id", id, "orderId", "ZD" + id, "proposalNo", "TB" + id, "policyNo", "", "effectDate", "",
				"productCode", r.s("productCode"), "productName", product.getString("productName"),
				"productSource", product.getString("product_source"), "productType", r.s("productType"), "status", "1",
				"submitTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
				"userId", u.getString("uid"), "pid", u.getString("pid") == null || u.getString("pid").isEmpty() ? u.getString("uid") : u.getString("pid"),
				"isVisit", "0", "visitStatus", "", "bankCode", "", "cardCode", "", "effect", "有效");
		for (String f : new String[] { "insPeriod", "totalPremium", "amount", "premium", "applyNum", "holderName", "holderCardType",
				"holderCardNo", "holderBirthday", "holderSex", "holderMobile", "holderEmail", "holderResidentProvince",
				"holderResidentCity", "holderAddress", "holderZip" })
			p.put(f, r.s(f));
		String sex = "zdlife".equals(product.getString("product_source")) ? policySex(r.s("holderSex")) : r.s("holderSex");
		p.put("holderSex", sex);
		p.putAll(Backend.obj("insuredName", r.s("holderName"), "insuredType", r.s("holderCardType"), "insuredCardNo", r.s("holderCardNo"),
				"insuredBirthday", r.s("holderBirthday"), "insuredSex", sex, "insuredMobile", r.s("holderMobile"),
				"policyValue", "0"));
		return p;
	}

	/** The card type as BaoDanInfoAct reads it ("1" 身份证) from the forms of the policies it shows (ZhengDe gift, Fxb, Lian: "0"). */
	static String policyCardType(String formType) {
		return "0".equals(formType) ? "1" : formType;
	}

	/** The sex as the policy screens read it ("1" 男, "0" 女) from the ZhengDe and Lian order forms' ("0" 男, "1" 女). */
	static String policySex(String formSex) {
		return "0".equals(formSex) ? "1" : "1".equals(formSex) ? "0" : formSex;
	}

	/** Why the holder can't be insured, or null: name and card, 18 to 65 years by the birthday. */
	static String holderError(Req r) {
		if (r.s("holderName").length() < 2 || !r.s("holderCardNo").matches("\\d{17}[\\dXx]"))
			return "投保人信息有误";
		try {
			int age = LocalDate.now().getYear() - LocalDate.parse(r.s("holderBirthday")).getYear();
			return age < 18 || age > 65 ? "对不起，投保年龄不符合标准" : null;
		} catch (RuntimeException e) {
			return "投保人出生日期有误";
		}
	}

	/** operateType 0: the order of 1..1000 shares (Hengda 1..199) of a listed product at its price. */
	static Object order(Backend b, Req r, JSONObject u) {
		JSONObject product = null;
		for (JSONObject p : b.table("products"))
			if (r.s("productCode").equals(p.getString("product_code")) && r.s("source").equals(p.getString("product_source")))
				product = p;
		if (product == null)
			return Backend.fail("产品不存在");
		if (!"1".equals(product.getString("isUp")))
			return Backend.fail("产品已下架");
		int max = "evergrandelife".equals(r.s("source")) ? 199 : 1000;
		int n = r.s("applyNum").matches("\\d{1,4}") ? Integer.parseInt(r.s("applyNum")) : 0;
		if (n < 1 || n > max)
			return Backend.fail("购买份数应为1到" + max + "份");
		BigDecimal total = money(r.s("totalPremium")), price = money(product.getString("productStartbuy"));
		if (total == null || total.compareTo(price.multiply(new BigDecimal(n))) != 0)
			return Backend.fail("保费有误");
		String err = holderError(r);
		if (err != null)
			return Backend.fail(err);
		JSONObject p = policy(b, r, u, product);
		p.put("totalPremium", total.setScale(2).toPlainString());
		b.table("policies").add(p);
		return Backend.ok(Backend.obj("proposalNo", p.getString("proposalNo"), "orderId", p.getString("orderId")));
	}

	/** operateType 8: a gift policy, once per user, for the code sent to the holder's mobile. */
	static Object claim(Backend b, Req r, JSONObject u) {
		JSONObject product = null;
		for (JSONObject p : b.table("products"))
			if ("3".equals(p.getString("insu_type")) && r.s("source").equals(p.getString("product_source")))
				product = p;
		if (product == null || !GIFTS.contains(r.s("productCode")))
			return Backend.fail("产品不存在");
		if (claimed(b, u.getString("uid"), r.s("source"), GIFTS))
			return Backend.fail("您已经领取过了");
		if (r.s("validateCode").isEmpty() || !r.s("validateCode").equals(b.smsCodes.get(r.s("holderMobile"))))
			return Backend.fail("请输入正确的验证码");
		String err = holderError(r);
		if (err != null)
			return Backend.fail(err);
		b.smsCodes.remove(r.s("holderMobile"));
		JSONObject p = policy(b, r, u, product);
		p.putAll(Backend.obj("status", "4", "policyNo", "BD" + p.getString("id"), "effectDate", LocalDate.now().plusDays(1).toString()));
		if ("zdlife".equals(r.s("source")))
			p.put("holderCardType", policyCardType(r.s("holderCardType")));
		b.table("policies").add(p);
		return Backend.ok(null);
	}

	static Date day(String s) {
		try {
			return s.isEmpty() ? null : new SimpleDateFormat("yyyy-MM-dd").parse(s);
		} catch (ParseException e) {
			return null;
		}
	}

	/** The user's policies (a keeper's: also his customers'), newest first, filtered, one page. */
	static Object list(Backend b, Req r) {
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		Date from = day(r.s("startQueryDate")), to = day(r.s("endQueryDate"));
		if (from != null && to != null && from.after(to))
			return Backend.fail("开始时间要小于结束时间");
		boolean keeper = !"3".equals(u.getString("userType"));
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject p : b.table("policies")) {
			Date d = day(p.getString("submitTime").substring(0, 10));
			if ((u.getString("uid").equals(p.getString("userId")) || keeper && !r.s("pid").isEmpty() && r.s("pid").equals(p.getString("pid")))
					&& (r.s("productSource").isEmpty() || r.s("productSource").equals(p.getString("productSource")))
					&& (r.s("status").isEmpty() || r.s("status").equals(p.getString("status")))
					&& p.getString("productName").contains(r.s("productName")) && p.getString("holderName").contains(r.s("holderName"))
					&& (from == null || !d.before(from)) && (to == null || !d.after(to)))
				rows.add(0, view(p));
		}
		String size = r.json.getString("pageNum"), page = r.json.getString("currentPage");
		int n = size == null || !size.matches("\\d+") || size.equals("0") ? Math.max(rows.size(), 1) : Integer.parseInt(size);
		int c = page == null || !page.matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(page));
		JSONObject o = Backend.list("orders", rows.subList(Math.min(rows.size(), (c - 1) * n), Math.min(rows.size(), c * n)));
		o.put("totalPages", String.valueOf((rows.size() + n - 1) / n));
		return Backend.ok(o);
	}

	static void seed(Backend b) {
		String[][] ps = {
				// name, code, source, insu_type, price, period, type
				{ "正德稳盈年金保险", "ZD101", "zdlife", "1", "1000", "5年", "年金险" },
				{ "正德综合意外险(赠送)", "408", "zdlife", "3", "0", "1年", "意外险" },
				{ "恒大恒久健康两全保险", "HD201", "evergrandelife", "1", "500", "10年", "两全险" } };
		for (String[] s : ps) {
			String sid = b.nextId();
			JSONObject p = Backend.obj("sid", sid, "productId", sid, "product_code", s[1], "productCode", s[1], "product_shortname", s[0],
					"product_name", s[0], "productName", s[0], "product_type_sub_code", "I5", "product_source", s[2], "productSource", s[2],
					"insu_type", s[3], "productInsuType", s[1], "isUp", "1", "isOffline", "0", "product_startbuy", s[4], "productStartbuy", s[4],
					"product_startbuy_desc", "元", "product_timelimit", s[5].replace("年", ""), "product_timelimit_desc", "年", "insurancePeriodDesc", s[5],
					"productInsuTypeDesc", s[6], "issuer", "zdlife".equals(s[2]) ? "正德人寿" : "恒大人寿",
					"payWayDesc", "趸缴", "suitableCroudDesc", "18-65周岁", "historyProfit", "4.5%", "minBenefitRate", "2.5",
					"premium", s[4], "insuranceAmount", JSON.parseArray("[{name:'" + s[4] + "'}]"),
					"productFeature", s[0] + "的产品特色", "insuredLiability", "身故或全残保险金", "remark", "投保前请阅读保险条款",
					"attachment", JSON.parseArray("[{attachname:'" + s[0] + "条款.pdf',attachpath:'http://wealth.example/files/" + s[1] + ".pdf'}]"));
			// 赠险详情(ZX_ZhengDeInfoAty)读文字的保险期间，其余详情读列表
			if ("3".equals(s[3]))
				p.put("insurancePeriod", s[5]);
			if ("evergrandelife".equals(s[2]))
				p.put("payYears", JSON.parseArray("[{name:'1',unit_code:'0',unit_desc:'一次交清'}]"));
			Area03.seeded(b, p);
		}
		if (b.table("regions").isEmpty())
			for (String c : "11=北京市=1101=北京市,44=广东省=4401=广州市,44=广东省=4403=深圳市,31=上海市=3101=上海市".split(",")) {
				String[] f = c.split("=");
				b.table("regions").add(Backend.obj("province_no", f[0], "province_name", f[1], "city_no", f[2], "city_name", f[3]));
			}
	}
}
