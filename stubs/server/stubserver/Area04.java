package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Backend.Req;

/**
 * Stand-in server endpoints of area 04: Shopkeeper's product management.
 * A store keeper applies for investment (investOperation), insurance (insuranceOperation) and other
 * (otherOperation) products: records of the shared table "products" holding the fields of the app's
 * add forms, sid, applyPid (the pid the app sends), product_type_sub_code (the chosen investment type,
 * "I5" insurance, "I4" other), the description of each coded field (field + "Desc") and operatorTime.
 * operateType 0 adds one (with a productId: changes it), 1 deletes the comma-joined ids, 2 lists a pid's
 * products newest first in pages (with a productId: answers that product). State 1 saved, 2 submitted;
 * the back office sets 3 (approved), after which the keeper can no longer change or delete it.
 * getPullData answers code lists from table "codes" (codeType, codeId, codeDesc), each led by "请选择".
 */
class Area04 {

	/** One kind of applied product: its state field, sub code (null: the chosen type), coded fields (field, type, refusal). */
	static class Kind {
		final String stateField, sub;
		final String[][] coded;

		Kind(String stateField, String sub, String[][] coded) {
			this.stateField = stateField;
			this.sub = sub;
			this.coded = coded;
		}

		boolean owns(JSONObject p) {
			String s = p.getString("product_type_sub_code");
			return sub != null ? sub.equals(s) : s != null && !"I4".equals(s) && !"I5".equals(s);
		}
	}

	static final Kind INVEST = new Kind("productInvestmentstate", null, new String[][] {
			{ "productInvestmenttype", "PRODUCT_INVESTMENTTYPE_SUB", "请选择产品类型" },
			{ "moneyType", "moneyType", "请选择理财币种" }, { "productInvest", "PRODUCT_INVEST", "请选择产品投向" },
			{ "productReceiptstype", "PRODUCT_RECEIPTSTYPE", "请选择收益类型" },
			{ "productReceiptallocationtype", "PRODUCT_RECEIPTALLOCATIONTYPE", "请选收益分配方式" } });
	static final Kind INSURANCE = new Kind("productState", "I5", new String[][] {
			{ "productInsuType", "PRODUCT_INSU_TYPE", "请选择产品保险类型" },
			{ "productCommissionfunction", "PRODUCT_COMMISSIONFUNCTION", "请选择佣金计算方式" },
			{ "recomfirst", "RECOM_FIRST", "请选择风险等级" }, { "recomsecond", "RECOM_SECOND", "请选择收益等级" } });
	static final Kind OTHER = new Kind("productState", "I4", new String[][] {
			{ "productCommissionfunction", "PRODUCT_COMMISSIONFUNCTION", "请选择佣金计算方式" } });

	static void register(Backend b) {
		if (b.table("codes").isEmpty()) {
			String[][] codes = { { "PRODUCT_INVESTMENTTYPE_SUB", "I0", "信托" }, { "PRODUCT_INVESTMENTTYPE_SUB", "I1", "资管计划" },
					{ "PRODUCT_INVESTMENTTYPE_SUB", "I2", "私募债" }, { "PRODUCT_INVESTMENTTYPE_SUB", "I3", "有限合伙" },
					{ "moneyType", "CNY", "人民币" }, { "moneyType", "USD", "美元" },
					{ "PRODUCT_INVEST", "1", "房地产" }, { "PRODUCT_INVEST", "2", "工商企业" }, { "PRODUCT_INVEST", "3", "基础设施" },
					{ "PRODUCT_RECEIPTSTYPE", "1", "固定收益" }, { "PRODUCT_RECEIPTSTYPE", "2", "浮动收益" },
					{ "PRODUCT_RECEIPTALLOCATIONTYPE", "1", "按季付息" }, { "PRODUCT_RECEIPTALLOCATIONTYPE", "2", "到期还本付息" },
					{ "PRODUCT_INSU_TYPE", "1", "寿险" }, { "PRODUCT_INSU_TYPE", "2", "重疾险" }, { "PRODUCT_INSU_TYPE", "3", "意外险" },
					{ "PRODUCT_COMMISSIONFUNCTION", "1", "按保费比例" }, { "PRODUCT_COMMISSIONFUNCTION", "2", "按固定金额" },
					{ "RECOM_FIRST", "1", "低风险" }, { "RECOM_FIRST", "2", "中风险" }, { "RECOM_FIRST", "3", "高风险" },
					{ "RECOM_SECOND", "1", "低收益" }, { "RECOM_SECOND", "2", "中收益" }, { "RECOM_SECOND", "3", "高收益" } };
			for (String[] c : codes) {
				JSONObject o = new JSONObject(true);
				o.put("codeType", c[0]);
				o.put("codeId", c[1]);
				o.put("codeDesc", c[2]);
				b.table("codes").add(o);
			}
		}
		b.route("getPullData", r -> pullData(b, r));
		b.route("investOperation", r -> operate(b, INVEST, r));
		b.route("insuranceOperation", r -> operate(b, INSURANCE, r));
		b.route("otherOperation", r -> operate(b, OTHER, r));
	}

	static Object pullData(Backend b, Req r) {
		JSONObject o = new JSONObject(true);
		for (String type : r.s("codes").split(",")) {
			JSONArray list = new JSONArray();
			JSONObject none = new JSONObject(true);
			none.put("codeId", "");
			none.put("codeDesc", "请选择");
			list.add(none);
			for (JSONObject c : b.table("codes"))
				if (type.equals(c.getString("codeType")))
					list.add(c);
			if (list.size() == 1)
				return Backend.fail("没有下拉数据：" + type);
			o.put(type, list);
		}
		return Backend.ok(o);
	}

	/** The description of a code, or null when the code is not one of its type. */
	static String desc(Backend b, String type, String id) {
		for (JSONObject c : b.table("codes"))
			if (type.equals(c.getString("codeType")) && c.getString("codeId").equals(id))
				return c.getString("codeDesc");
		return null;
	}

	static JSONObject find(Backend b, Kind k, String sid) {
		JSONObject p = b.find("products", "sid", sid);
		return p != null && k.owns(p) ? p : null;
	}

	static boolean editable(Kind k, JSONObject p) {
		String s = p.getString(k.stateField);
		return "1".equals(s) || "2".equals(s);
	}

	static Object operate(Backend b, Kind k, Req r) {
		String type = r.json.getString("operateType");
		if ("2".equals(type))
			return r.s("productId").isEmpty() ? list(b, k, r) : detail(b, k, r);
		if ("0".equals(type))
			return save(b, k, r.obj.getJSONObject("product"));
		if (!"1".equals(type))
			return Backend.fail("操作类型错误");
		if (r.s("ids").isEmpty())
			return Backend.fail("请选择需要删除的产品");
		List<JSONObject> gone = new ArrayList<JSONObject>();
		for (String id : r.s("ids").split(",")) {
			JSONObject p = find(b, k, id.trim());
			if (p == null)
				return Backend.fail("产品不存在");
			if (!editable(k, p))
				return Backend.fail("未通过审核的才能修改或者删除");
			gone.add(p);
		}
		b.table("products").removeAll(gone);
		return Backend.ok(null);
	}

	static Object detail(Backend b, Kind k, Req r) {
		JSONObject p = find(b, k, r.s("productId"));
		if (p == null)
			return Backend.fail("产品不存在");
		JSONObject o = new JSONObject(true);
		o.put("product", p);
		return Backend.ok(o);
	}

	static Object list(Backend b, Kind k, Req r) {
		String pid = r.s("pid");
		if (!pid.isEmpty() && b.userOf(r, "pid") == null)
			return Backend.fail("用户不存在");
		int page, size;
		try {
			page = Integer.parseInt(r.s("currentPage"));
			size = Integer.parseInt(r.s("pageSize"));
		} catch (NumberFormatException e) {
			return Backend.fail("分页参数错误");
		}
		if (page < 1 || size < 1)
			return Backend.fail("分页参数错误");
		List<JSONObject> mine = new ArrayList<JSONObject>();
		for (JSONObject p : b.table("products"))
			if (k.owns(p) && pid.equals(p.getString("applyPid")))
				mine.add(0, p);
		Comparator<JSONObject> byTime = Comparator.comparing(p -> p.getString("operatorTime"));
		mine.sort("desc".equals(r.s("orderByType")) ? byTime.reversed() : byTime);
		JSONObject o = Backend.list("data", mine.subList(Math.min(mine.size(), (page - 1) * size),
				Math.min(mine.size(), page * size)));
		o.put("totalPages", String.valueOf((mine.size() + size - 1) / size));
		return Backend.ok(o);
	}

	/** Adds the product, or changes the one its productId names while it is still unapproved. */
	static Object save(Backend b, Kind k, JSONObject in) {
		if (in == null || in.getString("productName") == null || in.getString("productName").trim().isEmpty())
			return Backend.fail("请输入产品名称");
		String state = in.getString(k.stateField);
		if (!"1".equals(state) && !"2".equals(state))
			return Backend.fail("产品状态错误");
		for (String[] c : k.coded) {
			String d = desc(b, c[1], in.getString(c[0]));
			if (d == null)
				return Backend.fail(c[2]);
			in.put(c[0] + "Desc", d);
		}
		String id = in.getString("productId");
		JSONObject p;
		if (id == null || id.isEmpty()) {
			p = new JSONObject(true);
			p.put("sid", b.nextId());
			b.table("products").add(p);
		} else {
			p = find(b, k, id);
			if (p == null)
				return Backend.fail("产品不存在");
			if (!editable(k, p))
				return Backend.fail("未通过审核的才能修改或者删除");
			if (!String.valueOf(p.getString("applyPid")).equals(in.getString("applyPid")))
				return Backend.fail("无权修改该产品");
		}
		in.remove("productId");
		p.putAll(in);
		p.put(k.stateField + "Desc", "1".equals(state) ? "已保存" : "待审核");
		p.put("product_type_sub_code", k.sub != null ? k.sub : in.getString("productInvestmenttype"));
		p.put("operatorTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
		return Backend.ok(null);
	}
}
