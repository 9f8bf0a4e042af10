/*
 * Holds the full detail of one product as a mutable bean of Strings and Lists, each field reached
 * through a plain getter and setter with no logic between them. Dates, rates, amounts and yes/no
 * flags are all kept as text, so any parsing, comparison or range check is left to whoever reads
 * them. Lists of images, videos, attachments, rates and safeguard entries are stored by reference
 * exactly as passed. No constructor is declared and no call order is required: a caller fills
 * fields through setters in any order, and any field that was never set reads back as null.
 */
package com.calrato.standardwealth.vo.request.domain.second;

import com.calrato.standardwealth.vo.response.domain.Safeguard_contentBean;

import java.util.List;

/**
 * 通过sid查询产品返回信息类
 */
public class ProductInfo {
    /**
     * Stored exactly as passed to setSid, with no trimming, format check or null check; an empty
     * string and null are both kept as they come.
     */
    private String sid;
    private String product_name;
    private String product_shortname;
    private String product_image;
    /**
     * Kept apart from product_receiptstype further down. The two fields have separate accessors,
     * so writing through setProduct_receipts_type leaves getProduct_receiptstype unchanged, and
     * code filling this object must set each on its own.
     */
    private String product_receipts_type;//收益分配方式
    /**
     * Both promotion dates are plain Strings, so nothing parses them or checks that the start
     * comes before the end; a start later than the end is stored unchanged.
     */
    private String product_promotionstartdate;
    private String product_promotionenddate;  //产品推广终止日期
    /**
     * The rate bounds are two unrelated Strings and nothing compares them. Setting min to "8.0"
     * and max to "6.5" stores both as given, and any numeric use needs the caller to parse them
     * and to handle null or non-numeric text.
     */
    private String min_customers_revenuesrate;  //最小年化预期收益率
    private String max_customers_revenuesrate;  //最大年化预期收益率
    /**
     * Because the flag is a String rather than a boolean, setIsOffline accepts any text or null. A
     * test such as "1".equals(getIsOffline()) treats null, "0" and any other value alike as not
     * matching.
     */
    private String isOffline;//是否线下产品 1是 0否
    /**
     * Like isOffline, held as text, and the setter stores whatever value it is given.
     */
    private String isUp;
    /**
     * The three recommendation reasons are separate fields rather than a list, so each has its own
     * getter and setter and any one may be null while the others are set.
     */
    private String recomFirst; //推荐理由1
    private String recomSecond; //推荐理由2
    private String recomThird; //推荐理由3
    private String isappointment;
    /**
     * Target scale and can_appoint_amount are independent Strings; nothing here checks that one
     * stays within the other or that either is numeric.
     */
    private String product_seflcollectscale;//产品目标规模
    private String saleorg;//销售机构
    private String can_appoint_amount;//可投规模
    private String product_code;
    private String product_source;//产品来源
    private String product_sale_type;//销售方式
    private String insurance_purpose;//保险目的
    private String pay_way;//缴费方式 期限
    /**
     * Code and description are stored separately and nothing keeps them in step: setting insu_type
     * alone leaves insu_type_desc as it was, null if never set. The same holds for
     * product_type_sub, product_startbuy, product_timelimit, suitable_croud and
     * product_receiptallocationtype with their _desc fields.
     */
    private String insu_type;//保险类型 编码
    private String insu_type_desc;//保险类型 描述
    private String product_review;//产品简评
    private String projectintroduction;//项目介绍
    private String productintroduction;//产品介绍
    private String product_type_sub;//二级产品类型
    private String product_type_sub_desc;//二级产品类型描述
    private String money_type;
    private String product_conutdays;//收益天数
    private String product_invest;//投资标的
    private String product_startbuy;//起购金额
    private String product_startbuy_desc;//起购金额描述
    /**
     * Separate from investment_timelimit on the next line and from product_timelimit_desc; all
     * three are written through their own setters and none is derived from another.
     */
    private String product_timelimit;//投资期限
    private String investment_timelimit;//投资期限（保险）
    private String underwritingmode;//承保方式
    private String repaymentres;//还款方式
    private String mortgageintroduction;//抵押及质押方式
    private String product_state;//产品状态
    private String product_receiptstype;//产品收益类型
    private String otherremark;//其他说明
    /**
     * setImage keeps the caller's list itself, not a copy, and getImage hands that same list back,
     * so adding to or clearing it through either reference changes what this object holds. vedio,
     * attachment, orderList, safeguard_content and rate behave the same way, and each is null
     * until set.
     */
    private List<ProductImage> image;//图片
    private String coverimgpath;//封面图片链接
    private String covervideopath;//封面视频链接
    /**
     * Each ProductVideo entry carries a type, its description and a path, all as Strings.
     */
    private List<ProductVideo> vedio;//视频
    private String financingcompanyintroduction;//融资公司介绍
    private String managercompanyintroduction;//管理公司介绍
    private String productDangerMethod;
    /**
     * attachBean has no import, so it resolves to a class in this same package, as ProductImage,
     * ProductVideo and Rate do.
     */
    private List<attachBean> attachment;
    /**
     * A list of plain Strings; the reference passed to setOrderList is stored as is, and null or
     * an empty list is accepted.
     */
    private List<String> orderList;
    private String productType;//产品类型
    /**
     * historically_returned and historicallyReturned are two distinct fields with separate
     * accessor pairs. A value set through one is not visible through the other, so code reading
     * this object must use the same pair that filled it.
     */
    private String historically_returned; //往期收益
    private String historicallyReturned;//历史收益率
    /**
     * Open and close dates are plain Strings, so no parsing or ordering check applies to them.
     */
    private String openDate;//产品开放日期
    private String closeDate;//产品关闭日期
    /**
     * Its element type comes from the response domain package, the only project import in this
     * class; the other list element types resolve within this package.
     */
    private List<Safeguard_contentBean> safeguard_content;    //保障措施
    /**
     * Each Rate entry holds its own rate, start and end amount, and time limit as Strings; nothing
     * checks the order of entries or whether their amount ranges overlap.
     */
    private List<Rate> rate;//收益率区间
    private String suitable_croud;//适合人群
    private String suitable_croud_desc;//适合人群描述
    private String product_receiptallocationtype;
    private String product_receiptallocationtype_desc;

    public String getProduct_timelimit() {
        return product_timelimit;
    }

    public String getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(String isOffline) {
        this.isOffline = isOffline;
    }

    public void setProduct_timelimit(String product_timelimit) {
        this.product_timelimit = product_timelimit;
    }

    public String getProduct_startbuy_desc() {
        return product_startbuy_desc;
    }

    public void setProduct_startbuy_desc(String product_startbuy_desc) {
        this.product_startbuy_desc = product_startbuy_desc;
    }

    /**
     * Reads product_timelimit_desc, which is declared below these accessors. Java lets instance
     * methods use a field declared later in the class body, so its position has no effect.
     */
    public String getProduct_timelimit_desc() {
        return product_timelimit_desc;
    }

    public void setProduct_timelimit_desc(String product_timelimit_desc) {
        this.product_timelimit_desc = product_timelimit_desc;
    }

    /**
     * Declared among the accessors rather than with the other fields, but it is ordinary instance
     * state, null until setProduct_timelimit_desc is called.
     */
    private String product_timelimit_desc;//投资期限描述

    public String getIsUp() {
        return isUp;
    }

    public void setIsUp(String isUp) {
        this.isUp = isUp;
    }

    public String getRecomFirst() {
        return recomFirst;
    }

    public void setRecomFirst(String recomFirst) {
        this.recomFirst = recomFirst;
    }

    public String getRecomSecond() {
        return recomSecond;
    }

    public void setRecomSecond(String recomSecond) {
        this.recomSecond = recomSecond;
    }

    public String getRecomThird() {
        return recomThird;
    }

    public void setRecomThird(String recomThird) {
        this.recomThird = recomThird;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getProduct_shortname() {
        return product_shortname;
    }

    public void setProduct_shortname(String product_shortname) {
        this.product_shortname = product_shortname;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getMin_customers_revenuesrate() {
        return min_customers_revenuesrate;
    }

    public void setMin_customers_revenuesrate(String min_customers_revenuesrate) {
        this.min_customers_revenuesrate = min_customers_revenuesrate;
    }

    public String getMax_customers_revenuesrate() {
        return max_customers_revenuesrate;
    }

    public void setMax_customers_revenuesrate(String max_customers_revenuesrate) {
        this.max_customers_revenuesrate = max_customers_revenuesrate;
    }

    public String getProduct_seflcollectscale() {
        return product_seflcollectscale;
    }

    public void setProduct_seflcollectscale(String product_seflcollectscale) {
        this.product_seflcollectscale = product_seflcollectscale;
    }

    public String getCan_appoint_amount() {
        return can_appoint_amount;
    }

    public void setCan_appoint_amount(String can_appoint_amount) {
        this.can_appoint_amount = can_appoint_amount;
    }

    public String getIsappointment() {
        return isappointment;
    }

    public void setIsappointment(String isappointment) {
        this.isappointment = isappointment;
    }

    public String getProduct_state() {
        return product_state;
    }

    public void setProduct_state(String product_state) {
        this.product_state = product_state;
    }

    public String getProduct_promotionstartdate() {
        return product_promotionstartdate;
    }

    public void setProduct_promotionstartdate(String product_promotionstartdate) {
        this.product_promotionstartdate = product_promotionstartdate;
    }

    public String getProduct_promotionenddate() {
        return product_promotionenddate;
    }

    public void setProduct_promotionenddate(String product_promotionenddate) {
        this.product_promotionenddate = product_promotionenddate;
    }

    public String getCoverimgpath() {
        return coverimgpath;
    }

    public void setCoverimgpath(String coverimgpath) {
        this.coverimgpath = coverimgpath;
    }

    public String getCovervideopath() {
        return covervideopath;
    }

    public void setCovervideopath(String covervideopath) {
        this.covervideopath = covervideopath;
    }

    public String getFinancingcompanyintroduction() {
        return financingcompanyintroduction;
    }

    public void setFinancingcompanyintroduction(String financingcompanyintroduction) {
        this.financingcompanyintroduction = financingcompanyintroduction;
    }

    public List<ProductImage> getImage() {
        return image;
    }

    public void setImage(List<ProductImage> image) {
        this.image = image;
    }

    public String getManagercompanyintroduction() {
        return managercompanyintroduction;
    }

    public void setManagercompanyintroduction(String managercompanyintroduction) {
        this.managercompanyintroduction = managercompanyintroduction;
    }

    public List<ProductVideo> getVedio() {
        return vedio;
    }

    public void setVedio(List<ProductVideo> vedio) {
        this.vedio = vedio;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getMortgageintroduction() {
        return mortgageintroduction;
    }

    public void setMortgageintroduction(String mortgageintroduction) {
        this.mortgageintroduction = mortgageintroduction;
    }

    public List<String> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<String> orderList) {
        this.orderList = orderList;
    }

    public String getOtherremark() {
        return otherremark;
    }

    public void setOtherremark(String otherremark) {
        this.otherremark = otherremark;
    }

    public String getProduct_conutdays() {
        return product_conutdays;
    }

    public void setProduct_conutdays(String product_conutdays) {
        this.product_conutdays = product_conutdays;
    }

    public String getProduct_invest() {
        return product_invest;
    }

    public void setProduct_invest(String product_invest) {
        this.product_invest = product_invest;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_receiptstype() {
        return product_receiptstype;
    }

    public void setProduct_receiptstype(String product_receiptstype) {
        this.product_receiptstype = product_receiptstype;
    }

    public String getProduct_review() {
        return product_review;
    }

    public void setProduct_review(String product_review) {
        this.product_review = product_review;
    }

    public String getProduct_startbuy() {
        return product_startbuy;
    }

    public void setProduct_startbuy(String product_startbuy) {
        this.product_startbuy = product_startbuy;
    }

    public String getProduct_type_sub() {
        return product_type_sub;
    }

    public void setProduct_type_sub(String product_type_sub) {
        this.product_type_sub = product_type_sub;
    }

    public String getProductintroduction() {
        return productintroduction;
    }

    public void setProductintroduction(String productintroduction) {
        this.productintroduction = productintroduction;
    }

    public String getProjectintroduction() {
        return projectintroduction;
    }

    public void setProjectintroduction(String projectintroduction) {
        this.projectintroduction = projectintroduction;
    }

    public List<Rate> getRate() {
        return rate;
    }

    /**
     * Replaces the whole list reference; passing null clears it, and an empty list is stored as an
     * empty list.
     */
    public void setRate(List<Rate> rate) {
        this.rate = rate;
    }

    public String getRepaymentres() {
        return repaymentres;
    }

    public void setRepaymentres(String repaymentres) {
        this.repaymentres = repaymentres;
    }

    public String getUnderwritingmode() {
        return underwritingmode;
    }

    public void setUnderwritingmode(String underwritingmode) {
        this.underwritingmode = underwritingmode;
    }

    public String getProduct_receiptallocationtype() {
        return product_receiptallocationtype;
    }

    public void setProduct_receiptallocationtype(String product_receiptallocationtype) {
        this.product_receiptallocationtype = product_receiptallocationtype;
    }

    public String getProduct_receiptallocationtype_desc() {
        return product_receiptallocationtype_desc;
    }

    public void setProduct_receiptallocationtype_desc(String product_receiptallocationtype_desc) {
        this.product_receiptallocationtype_desc = product_receiptallocationtype_desc;
    }

    public String getInvestment_timelimit() {
        return investment_timelimit;
    }

    public void setInvestment_timelimit(String investment_timelimit) {
        this.investment_timelimit = investment_timelimit;
    }

    public String getProduct_type_sub_desc() {
        return product_type_sub_desc;
    }

    public void setProduct_type_sub_desc(String product_type_sub_desc) {
        this.product_type_sub_desc = product_type_sub_desc;
    }

    public String getProduct_source() {
        return product_source;
    }

    /**
     * The parameter name differs from the field, so the bare assignment writes the field. Renaming
     * the parameter to product_source would make it shadow the field, and the assignment would no
     * longer reach it. setProduct_code, setProduct_sale_type, setInsurance_purpose, setPay_way,
     * setInsu_type and setInsu_type_desc follow the same pattern.
     */
    public void setProduct_source(String productSource) {
        product_source = productSource;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String productCode) {
        product_code = productCode;
    }

    public String getSaleorg() {
        return saleorg;
    }

    public void setSaleorg(String saleorg) {
        this.saleorg = saleorg;
    }

    public String getProduct_sale_type() {
        return product_sale_type;
    }

    public void setProduct_sale_type(String productSaleType) {
        product_sale_type = productSaleType;
    }

    public String getInsurance_purpose() {
        return insurance_purpose;
    }

    public void setInsurance_purpose(String insurancePurpose) {
        insurance_purpose = insurancePurpose;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String payWay) {
        pay_way = payWay;
    }

    public String getInsu_type() {
        return insu_type;
    }

    public void setInsu_type(String insuType) {
        insu_type = insuType;
    }

    public String getInsu_type_desc() {
        return insu_type_desc;
    }

    public void setInsu_type_desc(String insuTypeDesc) {
        insu_type_desc = insuTypeDesc;
    }

    public String getProduct_receipts_type() {
        return product_receipts_type;
    }

    public void setProduct_receipts_type(String product_receipts_type) {
        this.product_receipts_type = product_receipts_type;
    }

    public String getHistorically_returned() {
        return historically_returned;
    }

    public void setHistorically_returned(String historically_returned) {
        this.historically_returned = historically_returned;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public String getProductDangerMethod() {
        return productDangerMethod;
    }

    public void setProductDangerMethod(String productDangerMethod) {
        this.productDangerMethod = productDangerMethod;
    }

    public List<attachBean> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<attachBean> attachment) {
        this.attachment = attachment;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * The getter and setter for safeguard_content are split around the suitable_croud_desc
     * accessors, but they still read and write the same field.
     */
    public List<Safeguard_contentBean> getSafeguard_content() {
        return safeguard_content;
    }

    public String getSuitable_croud_desc() {
        return suitable_croud_desc;
    }

    public void setSuitable_croud_desc(String suitable_croud_desc) {
        this.suitable_croud_desc = suitable_croud_desc;
    }

    public void setSafeguard_content(List<Safeguard_contentBean> safeguard_content) {
        this.safeguard_content = safeguard_content;
    }

    public String getSuitable_croud() {
        return suitable_croud;
    }

    public void setSuitable_croud(String suitable_croud) {
        this.suitable_croud = suitable_croud;
    }

    /**
     * Accessors for historicallyReturned, separate from getHistorically_returned and
     * setHistorically_returned above; each pair touches only its own field.
     */
    public String getHistoricallyReturned() {
        return historicallyReturned;
    }

    public void setHistoricallyReturned(String historicallyReturned) {
        this.historicallyReturned = historicallyReturned;
    }

}
