package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.function.Function;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Backend.Req;

/**
 * Stand-in server endpoints of area 12: Fxb (pflife), JK (zdlife insu_type 5) and Lian (lianlife) insurance.
 * Insurance products are records of "products" (product_type_sub_code I5) that also hold the detail fields
 * the product screens read (suitableCroud, insuranceAmount, insurancePeriod, payYears, payWay, sex,
 * annuityAge/annuityWay, isGiftInsurance, texts, attachment). insuranceOperation operateType 2 answers such a
 * product, 3 its premium, 4 the options for a birth date (and period or receive age); other operate types and
 * other products go to the handler registered before. operateZhengDe 0 places an order (a policy of area 11's
 * table "policies", ChaXunBean fields plus the order's), 1 issues the payment SMS code (payCode), 2 pays; a gift
 * order is in force at once. getLianInsurance adds a Lian policy; area 11's getInsuranceList lists them all.
 * Status codes as MyBaoXiansAct names them: 1 核保通过, 4 承保成功.
 */
class Area12 {

	final Backend b;

	Area12(Backend b) {
		this.b = b;
	}

	static void register(Backend b) {
		Area12 a = new Area12(b);
		boolean seeded = false;
		for (JSONObject p : b.table("products"))
			seeded |= a.mine(p) || "lianlife".equals(p.getString("product_source"));
		if (!seeded)
			a.seed();
		Function<Req, Object> prev = b.routes.get("insuranceOperation");
		b.route("insuranceOperation", r -> {
			String op = r.json.getString("operateType");
			Object o = "2".equals(op) ? a.info(r) : "3".equals(op) ? a.premium(r) : "4".equals(op) ? a.options(r) : null;
			return o != null ? o : prev != null ? prev.apply(r) : Backend.fail("操作类型错误");
		});
		Function<Req, Object> zd = b.routes.get("operateZhengDe");
		b.route("operateZhengDe", r -> {
			Object o = a.zhengDe(r);
			return o != null ? o : zd != null ? zd.apply(r) : Backend.fail("产品不存在");
		});
		// the regions of area 11's getZDProvinceOrCity also hold the codes FxbWriteAty and JKWriteAty list themselves
		if (b.find("regions", "province_no", "110000") == null)
			for (String c : "110000=北京=110100=北京市,310000=上海=310100=上海市,320000=江苏=320100=南京市,320000=江苏=320500=苏州市,330000=浙江=330100=杭州市"
					.split(",")) {
				String[] f = c.split("=");
				b.table("regions").add(Backend.obj("province_no", f[0], "province_name", f[1], "city_no", f[2], "city_name", f[3]));
			}
		b.route("getLianProductInfo", a::lianInfo);
		b.route("getLianInsurance", a::lianGet);
	}

	/** A Fxb or JK product: the ones insuranceOperation and operateZhengDe serve here. */
	boolean mine(JSONObject p) {
		String s = p.getString("product_source");
		return "pflife".equals(s) || "zdlife".equals(s) && "5".equals(p.getString("insu_type"));
	}

	JSONObject byCode(String code) {
		for (JSONObject p : b.table("products"))
			if (code.equals(p.getString("product_code")) && (mine(p) || "lianlife".equals(p.getString("product_source"))))
				return p;
		return null;
	}

	// ---- products

	void seed() {
		JSONObject p = product("pflife", "ENTML", "赋兴保定期寿险", "0", 18, 3, 60, 3, "18-60周岁");
		p.put("insuranceAmount", names("50000", "200000"));
		p.put("insurancePeriod", periods("20:20年", "30:30年"));
		p.put("payYears", payYears("10", "20", "30"));
		p.put("payWay", JSON.parse("[{\"code\":\"12\",\"name\":\"年交\"}]"));
		p = product("pflife", "PFGIFT", "赋兴保意外险（赠险）", "1", 18, 3, 60, 3, "18-60周岁");
		p.put("insuranceAmount", names("10000"));
		p.put("insurancePeriod", periods("1:1年"));
		p.put("payYears", payYears("1"));
		p.put("payWay", JSON.parse("[{\"code\":\"0\",\"name\":\"趸交\"}]"));
		p = product("pflife", "ENDAB", "赋兴保养老年金", "0", 28, 1, 50, 3, "28天-50周岁");
		p.put("insurancePeriod", periods("105:至105岁"));
		p.put("payYears", payYears("5", "10", "20"));
		p.put("payWay", JSON.parse("[{\"code\":\"12\",\"name\":\"年交\"}]"));
		p.put("annuityAge", names("55", "60"));
		p.put("annuityWay", JSON.parse("[{\"code\":\"1\",\"name\":\"年领\"},{\"code\":\"4\",\"name\":\"月领\"}]"));
		p = product("zdlife", "ZDJK01", "正德健康无忧重疾险", "0", 28, 1, 60, 3, "28天-60周岁");
		p.put("insu_type", "5");
		p.put("insuranceAmount", names("100000", "300000"));
		p.put("insurancePeriod", periods("1:1年"));
		p.put("payYears", payYears("1"));
		p.put("payWay", JSON.parse("[{\"code\":\"0\",\"name\":\"一次交清\"}]"));
		p = product("lianlife", "LAXB01", "利安人寿交通意外险（免费领取）", "1", 18, 3, 60, 3, "18-60周岁");
		p.put("insu_type", "3");
		p.put("suitableCroud", "18-60周岁");
		p.put("insurancePeriod", "12");
		p.put("insuranceAmount", "100000");
		p.put("premium", "0");
		p.put("payWay", "免费");
		p.put("issuer", "利安人寿保险股份有限公司");
		p.put("productInsuTypeDesc", "意外险");
		p.put("insurancePurpose", "出行保障");
		p.put("bzScore", "90");
		p.put("remark", "每人限领一份");
		// the product JinHuiInfoAct shows (only the host's Intent opens it): sid 90001, product_code LAJH01, unlisted
		p = product("lianlife", "LAJH01", "利安金汇保", "0", 18, 3, 60, 3, "18-60周岁");
		p.put("sid", "90001");
		p.put("productId", "90001");
		p.put("isUp", "0");
		p.put("productInsuTypeDesc", "年金险");
		p.put("amount", "1000");
		p.put("terms", "90");
		p.put("leaveAmount", "3");
	}

	JSONObject product(String source, String code, String name, String gift, int from, int fromUnit, int to, int toUnit, String croud) {
		String sid = b.nextId();
		JSONObject p = new JSONObject(true);
		p.put("sid", sid);
		p.put("productId", sid);
		p.put("productShortname", name);
		p.put("productName", name);
		p.put("product_source", source);
		p.put("productSource", source);
		p.put("product_type_sub_code", "I5");
		p.put("product_type_sub", "保险");
		p.put("product_code", code);
		p.put("productCode", code);
		p.put("insu_type", "1");
		p.put("productStartbuy", "0");
		p.put("product_startbuy_desc", "元");
		p.put("productSeflcollectscale", "0");
		p.put("suitable_croud_desc", croud);
		p.put("isGiftInsurance", gift);
		p.put("isUp", "1");
		JSONObject c = new JSONObject(true);
		c.put("startAge", String.valueOf(from));
		c.put("startUnitCode", String.valueOf(fromUnit));
		c.put("endAge", String.valueOf(to));
		c.put("endUnitCode", String.valueOf(toUnit));
		p.put("suitableCroud", c);
		p.put("suitableCroudDesc", croud);
		p.put("sex", names("男", "女"));
		p.put("safeguard_content", JSON.parse("[{\"name\":\"身故保险金\",\"amount\":\"基本保额\"}]"));
		p.put("productFeature", name + "：投保简单，保障清晰。");
		p.put("productReview", "保费低，保障高。");
		p.put("insuredLiability", "被保险人身故或全残，按基本保额给付保险金。");
		p.put("forInstance", "投保人须如实告知被保险人健康状况。");
		p.put("productClause", "以保险合同条款为准。");
		p.put("claimsDescription", "出险后拨打客服电话报案，提交理赔材料。");
		p.put("surrenderDesc", "犹豫期后退保，退还保单现金价值。");
		p.put("attachment", JSON.parse("[{\"attachId\":\"A" + sid + "\",\"productId\":\"" + sid + "\",\"attachname\":\"" + code
				+ "保险条款.pdf\",\"attachpath\":\"http://wx.example/upload/" + code + "_clause.pdf\",\"attachType\":\"pdf\"}]"));
		return Area03.seeded(b, p);
	}

	static JSONArray names(String... names) {
		JSONArray a = new JSONArray();
		for (String n : names) {
			JSONObject o = new JSONObject(true);
			o.put("name", n);
			a.add(o);
		}
		return a;
	}

	static JSONArray periods(String... p) {
		JSONArray a = new JSONArray();
		for (String s : p) {
			JSONObject o = new JSONObject(true);
			o.put("name", s.split(":")[0]);
			o.put("code", "Y");
			o.put("code_desc", s.split(":")[1]);
			a.add(o);
		}
		return a;
	}

	static JSONArray payYears(String... years) {
		JSONArray a = new JSONArray();
		for (String y : years) {
			JSONObject o = new JSONObject(true);
			o.put("name", y);
			o.put("unit_code", "Y");
			o.put("unit_desc", "1".equals(y) ? "一次交清" : y + "年交");
			a.add(o);
		}
		return a;
	}

	/** operateType 2: a Fxb/JK product as BaoXianInfoResponse3 reads it; null for others. */
	Object info(Req r) {
		JSONObject p = b.find("products", "sid", r.s("productId"));
		if (p == null || !mine(p))
			return null;
		return Backend.ok(detail(p));
	}

	JSONObject detail(JSONObject p) {
		JSONObject o = new JSONObject(true);
		JSONObject d = new JSONObject(true);
		d.putAll(p);
		o.put("product", d);
		// a copy: one list in two places would be written as a $ref
		o.put("attachment", JSON.parse(JSON.toJSONString(p.get("attachment"))));
		o.put("isUp", p.getString("isUp") == null ? "1" : p.getString("isUp"));
		return o;
	}

	Object lianInfo(Req r) {
		JSONObject p = b.find("products", "sid", r.s("productId"));
		if (p == null || !"lianlife".equals(p.getString("product_source")))
			return Backend.fail("产品不存在");
		return Backend.ok(detail(p));
	}

	// ---- premium and options

	/** Whole years from a yyyy-MM-dd birth date to today, -1 when it is no date or in the future. */
	static int age(String birth) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		f.setLenient(false);
		try {
			Calendar c = Calendar.getInstance(), now = Calendar.getInstance();
			c.setTime(f.parse(birth));
			if (c.after(now))
				return -1;
			int a = now.get(Calendar.YEAR) - c.get(Calendar.YEAR);
			if (now.get(Calendar.DAY_OF_YEAR) < c.get(Calendar.DAY_OF_YEAR))
				a--;
			return a;
		} catch (ParseException e) {
			return -1;
		}
	}

	static boolean has(JSONObject p, String list, String field, String value) {
		JSONArray a = p.getJSONArray(list);
		if (a != null)
			for (int i = 0; i < a.size(); i++)
				if (value != null && value.equals(a.getJSONObject(i).getString(field)))
					return true;
		return false;
	}

	/** operateType 3: premium of the chosen options; per 1000 of cover a rate of 2 + age/10 (men 10% more) over 10 years, spread over the pay years. */
	Object premium(Req r) {
		JSONObject p = byCode(r.s("productCode"));
		if (p == null || !mine(p))
			return null;
		int age = age(r.s("age"));
		if (age < 0)
			return Backend.fail("请选择出生日期");
		if (!"1".equals(r.s("sex")) && !"0".equals(r.s("sex")))
			return Backend.fail("请选择性别");
		JSONObject py = r.obj.getJSONObject("payYear");
		String years = py == null ? "" : py.getString("name");
		if (!has(p, "payYears", "name", years))
			return Backend.fail("请选择交费年期");
		if (!has(p, "payWay", "code", r.s("payWay")))
			return Backend.fail("请选择交费方式");
		BigDecimal money;
		double rate = (2 + age / 10.0) * ("1".equals(r.s("sex")) ? 1.1 : 1.0);
		if (p.get("annuityAge") != null) {
			if (!has(p, "annuityAge", "name", r.s("receiveAge")))
				return Backend.fail("请选择领取年龄");
			try {
				money = new BigDecimal(r.s("insuranceMoney"));
			} catch (NumberFormatException e) {
				money = BigDecimal.ZERO;
			}
			if (money.compareTo(new BigDecimal(1000)) < 0 || money.compareTo(new BigDecimal(200000)) > 0
					|| money.remainder(new BigDecimal(100)).signum() != 0)
				return Backend.fail("1000≤保额，以100递增");
			rate = rate * 66 / Integer.parseInt(r.s("receiveAge"));
		} else {
			if (!has(p, "insuranceAmount", "name", r.s("insuranceMoney")))
				return Backend.fail("请选择保险金额");
			money = new BigDecimal(r.s("insuranceMoney"));
		}
		BigDecimal premium = money.multiply(BigDecimal.valueOf(rate * 10)).divide(new BigDecimal(1000L * Integer.parseInt(years)), 2,
				RoundingMode.HALF_UP);
		JSONObject pr = new JSONObject(true);
		pr.put("insurancePremium", premium.toPlainString());
		JSONObject o = new JSONObject(true);
		o.put("premium", pr);
		return Backend.ok(o);
	}

	/** operateType 4: options for a birth date: pay years that end by 65 (ENTML: within the period; annuity: before the receive age). */
	Object options(Req r) {
		JSONObject p = r.s("productSid").isEmpty() ? byCode(r.s("productCode")) : b.find("products", "sid", r.s("productSid"));
		if (p == null || !mine(p))
			return null;
		int age = age(r.s("age"));
		if (age < 0)
			return Backend.fail("请选择出生日期");
		int limit = 65;
		if (!r.s("insurancePeriod").isEmpty())
			limit = age + Integer.parseInt(r.s("insurancePeriod"));
		if (!r.s("receiveAge").isEmpty())
			limit = Integer.parseInt(r.s("receiveAge"));
		JSONArray years = new JSONArray();
		for (Object o : p.getJSONArray("payYears"))
			if (age + Integer.parseInt(((JSONObject) o).getString("name")) <= Math.max(limit, age + 1))
				years.add(o);
		JSONObject d = new JSONObject(true);
		d.put("payYearList", years);
		d.put("insurancePeriodList", p.get("insurancePeriod"));
		if (p.get("insuranceAmount") instanceof JSONArray)
			d.put("insuranceAmountList", p.get("insuranceAmount"));
		if (p.get("annuityAge") != null) {
			JSONArray ages = new JSONArray();
			for (Object o : p.getJSONArray("annuityAge"))
				if (Integer.parseInt(((JSONObject) o).getString("name")) > age)
					ages.add(o);
			d.put("receiveList", ages);
		}
		JSONObject o = new JSONObject(true);
		o.put("datas", d);
		return Backend.ok(o);
	}

	// ---- orders

	static String today(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** operateZhengDe 0, 1 and 2 for Fxb and JK products; null for another product, order or operation (area 11 surrenders). */
	Object zhengDe(Req r) {
		String op = r.json.getString("operateType");
		JSONObject order = b.find("policies", "orderId", r.s("orderId"));
		if (!"0".equals(op)) {
			if (order == null || !order.getBooleanValue("zhengDe") || !"1".equals(op) && !"2".equals(op))
				return null;
			if (!order.getString("userId").equals(r.s("userId")))
				return Backend.fail("订单不存在");
			if (r.s("bankCode").isEmpty() || r.s("cardCode").isEmpty())
				return Backend.fail("请填写缴费账户");
			if ("4".equals(order.getString("status")))
				return Backend.fail("该订单已承保");
			if ("1".equals(op)) {
				String code = String.valueOf(100000 + (int) (Math.random() * 900000));
				order.put("payCode", code);
				order.put("bankCode", r.s("bankCode"));
				order.put("cardCode", r.s("cardCode"));
				JSONObject o = new JSONObject(true);
				o.put("validateCode", code);
				return Backend.ok(o);
			}
			if (order.getString("payCode") == null || !order.getString("payCode").equals(r.s("validateCode")))
				return Backend.fail("验证码错误");
			if (!order.getString("cardCode").equals(r.s("cardCode")) || !r.s("proposalNo").equals(order.getString("proposalNo")))
				return Backend.fail("订单信息不符");
			if (new BigDecimal(r.s("totalPremium")).compareTo(new BigDecimal(order.getString("totalPremium"))) != 0)
				return Backend.fail("保费不符");
			inForce(order);
			return Backend.ok(ids(order));
		}
		JSONObject p = byCode(r.s("productCode"));
		if (p == null || !mine(p))
			return null;
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		if (r.s("holderName").isEmpty() || r.s("holderCardNo").isEmpty())
			return Backend.fail("请填写投保人信息");
		boolean gift = "1".equals(r.s("isGiftInsurance"));
		if (gift != "1".equals(p.getString("isGiftInsurance")))
			return Backend.fail("赠险信息不符");
		BigDecimal premium;
		try {
			premium = new BigDecimal(r.s("totalPremium"));
		} catch (NumberFormatException e) {
			return Backend.fail("保费错误");
		}
		if (gift ? premium.signum() != 0 : premium.signum() <= 0)
			return Backend.fail("保费错误");
		JSONObject o = new JSONObject(true);
		o.put("id", b.nextId());
		o.put("orderId", "ZD" + o.getString("id"));
		o.put("proposalNo", "T" + o.getString("id"));
		o.put("policyNo", "");
		o.put("userId", r.s("userId"));
		o.put("pid", pid(u));
		o.put("productCode", p.getString("product_code"));
		o.put("productName", p.getString("productName"));
		o.put("productSource", p.getString("product_source"));
		o.put("productType", p.getString("insu_type"));
		o.put("holderName", r.s("holderName"));
		o.put("status", "1");
		o.put("submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		o.put("effectDate", "");
		o.put("isVisit", "0");
		o.put("visitStatus", "");
		o.put("effect", "有效");
		o.put("insuredType", r.s("holderCardType"));
		o.put("policyValue", "0");
		o.put("zhengDe", true);
		for (String k : new String[] { "holderCardType", "holderCardNo", "holderSex", "holderBirthday", "holderMobile", "holderEmail",
				"holderAddress", "totalPremium", "amount", "insPeriod", "chargeYear", "chargeYearFlag", "coverageYearFlag", "getYear", "planFreq",
				"isGiftInsurance", "insuredRelation", "insuredName", "insuredCardNo", "insuredSex", "insuredBirthday", "insuredMobile",
				"insuredResidentCity", "holderResidentProvince", "holderResidentCity", "holderZip" })
			o.put(k, r.s(k));
		if ("pflife".equals(p.getString("product_source")))
			o.put("holderCardType", Area11.policyCardType(r.s("holderCardType")));
		if (gift)
			inForce(o);
		b.table("policies").add(o);
		return Backend.ok(ids(o));
	}

	/** The keeper whose customers' policies a policy is listed with: the user's, a keeper's own uid. */
	static String pid(JSONObject u) {
		String pid = u.getString("pid");
		return pid == null || pid.isEmpty() ? u.getString("uid") : pid;
	}

	void inForce(JSONObject o) {
		o.put("status", "4");
		o.put("policyNo", "P" + o.getString("id"));
		o.put("effectDate", today(1));
		o.put("policyValue", o.getString("totalPremium"));
	}

	static JSONObject ids(JSONObject order) {
		JSONObject o = new JSONObject(true);
		o.put("orderId", order.getString("orderId"));
		o.put("proposalNo", order.getString("proposalNo"));
		return o;
	}

	// ---- Lian

	JSONObject lianPolicy(String uid, String code) {
		for (JSONObject o : b.table("policies"))
			if (uid.equals(o.getString("userId")) && code.equals(o.getString("productCode")) && "lianlife".equals(o.getString("productSource")))
				return o;
		return null;
	}

	Object lianGet(Req r) {
		JSONObject p = byCode(r.s("productCode"));
		if (p == null || !"lianlife".equals(p.getString("product_source")))
			return Backend.fail("产品不存在");
		JSONObject u = b.userOf(r, "userId");
		if (u == null)
			return Backend.fail("用户不存在");
		if (lianPolicy(r.s("userId"), r.s("productCode")) != null)
			return Backend.fail("您已经领取过了");
		if (r.s("holderName").isEmpty() || r.s("holderCardNo").length() != 15 && r.s("holderCardNo").length() != 18)
			return Backend.fail("请填写被保人信息");
		if (!"1".equals(r.s("applyNum")))
			return Backend.fail("每人限领一份");
		if (r.s("effectDate").compareTo(today(1)) < 0 || r.s("effectDate").length() != 10)
			return Backend.fail("最早生效日期是明天");
		JSONObject o = new JSONObject(true);
		o.put("id", b.nextId());
		o.put("orderId", "LA" + o.getString("id"));
		o.put("policyNo", "P" + o.getString("id"));
		o.put("userId", r.s("userId"));
		o.put("pid", pid(u));
		o.put("productCode", p.getString("product_code"));
		o.put("productName", p.getString("productName"));
		o.put("productSource", "lianlife");
		o.put("productType", p.getString("insu_type"));
		o.put("holderName", r.s("holderName"));
		o.put("status", "4");
		o.put("submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		o.put("effectDate", r.s("effectDate"));
		o.put("isVisit", "0");
		for (String k : new String[] { "holderCardNo", "holderBirthday", "holderMobile", "premium", "amount", "insPeriod" })
			o.put(k, r.s(k));
		o.put("holderSex", Area11.policySex(r.s("holderSex")));
		o.put("holderCardType", Area11.policyCardType(r.s("holderCardType")));
		b.table("policies").add(o);
		return Backend.ok(null);
	}
}
