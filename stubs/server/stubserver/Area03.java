package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Backend.Req;

/**
 * Stand-in server endpoints of area 03: Products, detail pages, appointments, orders.
 * Products live in table "products" (one record per product, fields named as the app's product
 * classes read them: ProductInfo, ProductList through fastjson's smart match, OtherDetailResponseBean,
 * BaoXianInfoBean); "isUp" "1" is listed in the store, "0" unlisted, "isOffline" "1" off line.
 * A product's "imgsAndVideos" (its sections' pictures and videos, ImgsAndVideosBean) goes with its getZhengDeProductInfo.
 * Appointments live in table "appointments" (fields of both Appointment classes).
 */
class Area03 {

	static void register(Backend b) {
		if (b.table("products").isEmpty())
			seed(b);
		if (b.table("productCategories").isEmpty())
			for (String c : "=全部,I6=互联网金融,I5=保险,I7=公募基金,I8=阳光私募,I0=信托,I1=资管计划,I2=私募债,I3=有限合伙,I4=其它".split(","))
				b.table("productCategories").add(Backend.obj("categoryCode", c.split("=")[0], "categoryName", c.split("=")[1]));
		b.route("productList", r -> products(b, r, false));
		b.route("getUnderLineProduct", r -> products(b, r, true));
		b.route("productUpOrDown", r -> upOrDown(b, r));
		b.route("productInfo", r -> {
			JSONObject p = b.find("products", "sid", r.s("sid"));
			return p == null ? Backend.fail("产品不存在") : Backend.ok(p);
		});
		b.route("productVisitLog", r -> {
			if (b.find("products", "sid", r.s("productid")) == null)
				return Backend.fail("产品不存在");
			b.table("productVisits").add(Backend.obj("userId", r.s("userId"), "productid", r.s("productid"), "content", r.s("content")));
			return Backend.ok(null);
		});
		b.route("appointment", r -> appoint(b, r));
		b.route("appointmentList", r -> appointments(b, r));
		b.route("appointmentInfo", r -> {
			JSONObject a = b.find("appointments", "oid", r.s("id"));
			if (a == null)
				return Backend.fail("预约不存在");
			a.put("isRead", "1");
			return Backend.ok(a);
		});
		b.route("saveTradeInfo", r -> saveTrade(b, r));
		b.route("getZhengDeProductInfo", r -> {
			JSONObject p = b.find("products", "sid", r.s("productId"));
			if (p == null)
				return Backend.fail("产品不存在");
			return Backend.ok(Backend.obj("product", p, "attachment", JSON.parseArray(JSON.toJSONString(p.get("attachment"))), "imgsAndVideos", JSON.parseObject(JSON.toJSONString(p.getOrDefault("imgsAndVideos", new JSONObject()))), "isUp", p.get("isUp")));
		});
		// the purchase page of an insurance product sold through its partner (its productMobileUrl)
		b.route("insuranceBuy", r -> {
			JSONObject u = b.userOf(r, "userId");
			if (u == null)
				return Backend.fail("用户不存在");
			JSONObject o = Backend.ok(null);
			o.put("url", "http://wealth.example/insurance/buy?userId=" + u.getString("uid"));
			return o;
		});
		b.route("financial", r -> {
			JSONObject u = b.userOf(r, "pid");
			return u == null || r.s("pid").isEmpty() ? Backend.fail("理财师不存在") : Backend.ok(Backend.view(u));
		});
	}

	static String op(Req r) {
		String o = r.json.getString("operateType");
		return o != null ? o : r.s("operateType");
	}

	static double num(Object v) {
		try {
			return Double.parseDouble(String.valueOf(v).replace("%", "").replace("万", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** One page of the store's products (listed, unlisted by upstore "0", or off line), filtered and sorted. */
	static Object products(Backend b, Req r, boolean offline) {
		if (!r.s("pid").isEmpty() && b.userOf(r, "pid") == null)
			return Backend.fail("门店不存在");
		String up = "0".equals(r.s("upstore")) ? "0" : "1", cat = r.s("product_type_sub_code");
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject p : b.table("products"))
			if ((offline ? "1".equals(p.getString("isOffline")) : !"1".equals(p.getString("isOffline")) && up.equals(p.getString("isUp")))
					&& (cat.isEmpty() || cat.equals(p.getString("product_type_sub_code")))) {
				JSONObject row = new JSONObject(true);
				row.putAll(p);
				row.remove("product_timelimit_desc");
				row.put("productTimelimitDesc", p.getString("product_timelimit") + p.getString("product_timelimit_desc"));
				rows.add(row);
			}
		String by = r.s("orderBy");
		if (!r.s("orderType").isEmpty() && !by.isEmpty()) {
			String key = by.equals("bz_score") ? "product_seflcollectscale" : by;
			rows.sort(Comparator.comparingDouble(p -> num(p.get(key))));
			if ("DESC".equals(r.s("orderType")))
				java.util.Collections.reverse(rows);
		}
		int size = r.s("pageNum").isEmpty() ? Math.max(rows.size(), 1) : Integer.parseInt(r.s("pageNum"));
		int page = r.s("currentPage").isEmpty() ? 1 : Integer.parseInt(r.s("currentPage"));
		JSONObject o = Backend.list("productList", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
		o.put("totalPages", String.valueOf((rows.size() + size - 1) / size));
		return Backend.ok(o);
	}

	static Object upOrDown(Backend b, Req r) {
		String o = op(r);
		JSONArray ids = r.obj.getJSONArray("productIds");
		if (!"1".equals(o) && !"2".equals(o))
			return Backend.fail("操作类型错误");
		if (ids == null || ids.isEmpty())
			return Backend.fail("请选择商品");
		List<JSONObject> ps = new ArrayList<>();
		for (int i = 0; i < ids.size(); i++) {
			JSONObject p = b.find("products", "sid", ids.getJSONObject(i).getString("productId"));
			if (p == null)
				return Backend.fail("商品不存在");
			ps.add(p);
		}
		for (JSONObject p : ps)
			p.put("isUp", "1".equals(o) ? "1" : "0");
		return Backend.ok(null);
	}

	static Object appoint(Backend b, Req r) {
		JSONObject u = b.userOf(r, "uid");
		JSONObject p = b.find("products", "sid", r.s("sid"));
		if (u == null)
			return Backend.fail("用户不存在");
		if (p == null)
			return Backend.fail("产品不存在");
		if (!r.s("amount").matches("\\d+(\\.\\d+)?") || num(r.s("amount")) <= 0)
			return Backend.fail("预约金额输入有误");
		if (num(r.s("amount")) < num(p.get("product_startbuy")))
			return Backend.fail("预约金额不能小于起购金额");
		String term = r.s("producttimelimit").isEmpty() ? r.s("productTimelimit") : r.s("producttimelimit");
		if (term.isEmpty())
			return Backend.fail("请选择投资期限");
		try {
			if (LocalDate.parse(r.s("signingDate")).isBefore(LocalDate.now()))
				return Backend.fail("签约日期不能早于今天");
		} catch (RuntimeException e) {
			return Backend.fail("签约日期有误");
		}
		String pid = u.getString("pid") == null || u.getString("pid").isEmpty() ? u.getString("uid") : u.getString("pid");
		JSONObject keeper = b.users.values().stream().filter(k -> pid.equals(k.getString("uid"))).findFirst().orElse(u);
		String id = b.nextId();
		b.table("appointments").add(Backend.obj("oid", id, "orderNumber", "YY" + id, "sid", p.getString("sid"), "pid", pid,
				"custId", u.getString("custId") == null ? "" : u.getString("custId"), "custName", u.getString("realName"),
				"mobile", u.getString("mobile"), "financialMobile", keeper.getString("mobile"),
				"productShortName", p.getString("product_shortname"), "productTimelimit", term,
				"productTimelimitDesc", term.matches("\\d+") ? term + p.getString("product_timelimit_desc") : term,
				"appointShare", r.s("amount"), "appointDate", r.s("signingDate"), "applyDate", LocalDate.now().toString(),
				"appointState", "0", "isRead", "0", "advise", ""));
		return Backend.ok(Backend.obj("oid", id));
	}

	/** A store keeper's appointments by pid (operateType 3) or a customer's by custId (2), newest first, paged. */
	static Object appointments(Backend b, Req r) {
		String o = op(r), id = r.s("id");
		String key = "3".equals(o) ? "pid" : "2".equals(o) ? "custId" : null;
		if (key == null || id.isEmpty())
			return Backend.fail("查询条件有误");
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject a : b.table("appointments"))
			if (id.equals(a.getString(key)))
				rows.add(0, a);
		if (rows.isEmpty())
			return Backend.fail("暂无预约记录");
		int size = r.s("pageNum").isEmpty() ? rows.size() : Integer.parseInt(r.s("pageNum"));
		int page = r.s("currentPage").isEmpty() ? 1 : Integer.parseInt(r.s("currentPage"));
		JSONObject out = Backend.list("appointmentList", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
		out.put("totalPages", String.valueOf((rows.size() + size - 1) / size));
		return Backend.ok(out);
	}

	/** Reviews (operateType 2: status 1 pass, 2 refuse, 3 cancel) or edits (1: amount and date) a pending appointment. */
	static Object saveTrade(Backend b, Req r) {
		JSONObject a = b.find("appointments", "oid", r.s("id"));
		if (a == null)
			return Backend.fail("预约不存在");
		if (!"0".equals(a.getString("appointState")))
			return Backend.fail("该预约已处理");
		if ("2".equals(op(r)) && r.s("status").matches("[123]")) {
			a.put("appointState", r.s("status"));
			a.put("advise", r.s("advise"));
		} else if ("1".equals(op(r)) && r.s("appointShare").matches("\\d+(\\.\\d+)?") && num(r.s("appointShare")) > 0
				&& r.s("appointDate").matches("\\d{4}-\\d{2}-\\d{2}")) {
			a.put("appointShare", r.s("appointShare"));
			a.put("appointDate", r.s("appointDate"));
		} else
			return Backend.fail("提交信息有误");
		return Backend.ok(null);
	}

	static void seed(Backend b) {
		b.table("marketRates").add(Backend.obj("monetyFund", "2.50", "oneYearDeposit", "1.75", "CPI", "2.00"));
		String rate = "[{subscriptionamountstart:'100',subscriptionamountend:'300',investment_timelimit:'12',customers_revenuesrate:'8.0',awardRatio:'0.02'},"
				+ "{subscriptionamountstart:'300',subscriptionamountend:'',investment_timelimit:'24',customers_revenuesrate:'9.0',awardRatio:'0.025'}]";
		String oct = "[{ocAmountstart:'100',ocAmountend:'300',investmentTimelimit:'12',investmentTimelimitDesc:'个月',awardRatio:'0.02',awardYearDesc:'第1年'},"
				+ "{ocAmountstart:'300',ocAmountend:'',investmentTimelimit:'24',investmentTimelimitDesc:'个月',awardRatio:'0.035',awardYearDesc:'第2年'}]";
		b.table("products").add(product(b.nextId(), "鑫盛1号集合信托", "I0", "", "8.0", "9.0", "100", "12", "风险中", "1", rate, oct));
		b.table("products").add(product(b.nextId(), "稳健资管计划", "I1", "", "6.5", "6.5", "50", "6", "风险低", "1",
				"[{subscriptionamountstart:'50',subscriptionamountend:'',investment_timelimit:'6',customers_revenuesrate:'6.5',awardRatio:'0.01'}]",
				"[{ocAmountstart:'50',ocAmountend:'',investmentTimelimit:'6',investmentTimelimitDesc:'个月',awardRatio:'0.01',awardYearDesc:'第1年'}]"));
		JSONObject floating = product(b.nextId(), "浮动收益私募债", "I2", "", "", "", "100", "12", "风险高", "0", rate, oct);
		floating.put("product_receipts_type", "3");
		floating.put("historically_returned", "7.2");
		b.table("products").add(floating);
		JSONObject other = product(b.nextId(), "艺术品收益权", "I4", "", "", "", "20", "12", "风险中", "1", rate, "[]");
		other.putAll(Backend.obj("salesOrg", "某某艺术品交易中心", "saleorg", "某某艺术品交易中心", "productPrice", "20万元/份", "productOtherType", "艺术品",
				"recomThird", "稀缺标的, 流动性好", "productFeature", "历年拍卖价稳步上涨", "remark", "按份认购"));
		b.table("products").add(other);
		String[] sources = { "baoxdd", "taiping" };
		for (int i = 0; i < 2; i++) {
			JSONObject ins = product(b.nextId(), i == 0 ? "安康重疾险" : "太平养老年金", "I5", sources[i], "", "", "1", "20", "风险低", "1", "[]", oct);
			ins.putAll(Backend.obj("insu_type", "1", "insu_type_desc", "重疾险", "suitable_croud_desc", "18-60周岁", "productName", ins.get("product_shortname"),
					"issuer", i == 0 ? "安康保险" : "太平人寿", "payWay", "1", "payWayDesc", "年缴", "insurancePeriod", "20", "insurancePeriodDesc", "20年",
					"suitableCroudDesc", "18-60周岁", "productInsuTypeDesc", "重疾险", "insuredLiability", "重大疾病保险金", "productSource", sources[i],
					"productMobileUrl", "http://wealth.example/api/insuranceBuy"));
			b.table("products").add(ins);
		}
		JSONObject off = product(b.nextId(), "已下线信托", "I0", "", "7.0", "7.5", "100", "24", "风险中", "0", rate, oct);
		off.put("isOffline", "1");
		b.table("products").add(off);
	}

	/**
	 * Adds a product another area seeds: its own fields, and those of area 03's products (product()) that it lacks, since
	 * ShoperAty's rows and ProductShortDetailAty read them all. fastjson matches a name whatever its case and underscores, so
	 * a field it has under either spelling is kept. Its term goes in product_timelimit, which the lists show (products()).
	 */
	static JSONObject seeded(Backend b, JSONObject own) {
		Map<String, Object> has = new HashMap<>();
		for (String k : own.keySet())
			has.put(k.replace("_", "").toLowerCase(), own.get(k));
		JSONObject all = product(own.getString("sid"), String.valueOf(has.get("productshortname")), "", "", "", "", "",
				String.valueOf(has.getOrDefault("producttimelimit", "")), "", "1", "[]", "[]");
		for (String k : all.keySet())
			if (!has.containsKey(k.replace("_", "").toLowerCase()))
				own.put(k, all.get(k));
		b.table("products").add(own);
		return own;
	}

	static JSONObject product(String sid, String name, String type, String source, String min, String max, String startbuy,
			String term, String risk, String isUp, String rate, String oct) {
		return Backend.obj("sid", sid, "product_code", "P" + sid, "product_shortname", name, "product_name", name, "product_type_sub_code", type,
				"product_type_sub", risk, "product_source", source, "min_customers_revenuesrate", min, "max_customers_revenuesrate", max,
				"historically_returned", "", "historicallyReturned", "", "product_receipts_type", "1", "product_receiptstype", "固定收益",
				"product_startbuy", startbuy, "product_startbuy_desc", "万", "product_timelimit", term, "product_timelimit_desc", term.isEmpty() ? "" : "个月",
				"product_seflcollectscale", String.valueOf(70 + Integer.parseInt(sid) % 30), "can_appoint_amount", "5000万",
				"product_state", "1", "product_promotionstartdate", "2024-01-01", "product_promotionenddate", "2030-12-31",
				"product_invest", "基础设施", "money_type", "按年付息", "product_receiptallocationtype_desc", "到期还本",
				"recomFirst", risk, "recomSecond", "收益稳健", "recomThird", "", "saleorg", "", "product_sale_type", "1",
				"insu_type", "", "insu_type_desc", "", "suitable_croud_desc", "", "product_manager_name", "王经理",
				"product_manager_mobile", "13900000000", "product_manager_email", "wang@wealth.example", "productMatch", "稳健型",
				"product_commission_fun", "1", "productType", "", "isUp", isUp, "isOffline", "0",
				"rate", JSON.parseArray(rate), "octRate", JSON.parseArray(oct),
				"productintroduction", name + "的产品介绍", "product_review", "", "repaymentres", "项目现金流",
				"financingcompanyintroduction", "", "projectintroduction", "", "productDangerMethod", "足额抵押",
				"managercompanyintroduction", "", "otherremark", "", "vedio", new JSONArray(),
				"attachment", JSON.parseArray("[{attachname:'" + name + "说明书.pdf',attachpath:'http://wealth.example/files/P" + sid + ".pdf'}]"),
				"openDate", "每月1日", "closeDate", "每月5日");
	}
}
