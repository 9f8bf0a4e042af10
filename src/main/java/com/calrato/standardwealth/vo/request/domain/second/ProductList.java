/*
 * Holds one product's summary as a mutable bean of Strings and Lists, each field with a plain
 * getter and setter and no logic between them. It overlaps ProductInfo in content but uses
 * different names and types: many fields are camelCase here, such as productShortname and
 * minCustomersRevenuesrate, where ProductInfo uses underscores, and its rate list holds
 * ProductRateBean instead of Rate. Moving data between the two therefore takes an explicit
 * field-by-field mapping. Rates, amounts, dates and flags are all text with no parsing or checks,
 * list setters keep the caller's list reference, and any field never set reads back as null.
 */
package com.calrato.standardwealth.vo.request.domain.second;

import com.calrato.standardwealth.vo.response.domain.ProductOctRate;
import com.calrato.standardwealth.vo.response.domain.ProductRateBean;
import com.calrato.standardwealth.vo.response.domain.Safeguard_contentBean;

import java.util.List;

/**
 * 说明：产品的信息类
 */

public class ProductList {
    /**
     * Stored as passed, with no format or null check.
     */
    private String sid;
    /**
     * Paired with productTimelimitDesc, which is declared much further down; the two are set
     * independently and neither is derived from the other.
     */
    private String productTimelimit;//产品投资期限


    private String product_startbuy_desc;
    /**
     * Its element type is imported from the response domain package, unlike ProductInfo, whose
     * rate list holds this package's Rate. octRate further down is a separate list and is not
     * filled from this one.
     */
    private List<ProductRateBean> rate;
    private String productType;
    /**
     * A score kept as text. Nothing here parses it, so ranking products by it numerically needs
     * the caller to convert it and to handle null or non-numeric values.
     */
    private String product_score;
    private String recomFirst;
    private String recomSecond;
    private String productShortname;//产品简称
    /**
     * Image has no import, so it resolves to a class in this package. The list passed to setImage
     * is stored as is and returned unchanged by getImage.
     */
    private List<Image> image;
    private String verimgpath;//竖图链接
    private String covervideopath;//视频路径
    private String productStartbuy;
    /**
     * Min and max rates are unrelated Strings; setting min to "7" and max to "5" stores both
     * unchanged.
     */
    private String minCustomersRevenuesrate;//年化预期收益率
    private String maxCustomersRevenuesrate;  //最大年化预期收益率
    /**
     * Any string or null is accepted, so a check such as "1".equals(getIsOffline()) is false for
     * null as well as for "0".
     */
    private String isOffline;//是否线下产品0否1是

    public String getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(String isOffline) {
        this.isOffline = isOffline;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getProduct_score() {
        return product_score;
    }

    public void setProduct_score(String product_score) {
        this.product_score = product_score;
    }

    public String getProductShortname() {
        return productShortname;
    }

    public void setProductShortname(String productShortname) {
        this.productShortname = productShortname;
    }
    public String getMinCustomersRevenuesrate() {
        return minCustomersRevenuesrate;
    }
    public void setMinCustomersRevenuesrate(String minCustomersRevenuesrate) {
        this.minCustomersRevenuesrate = minCustomersRevenuesrate;
    }

    public String getMaxCustomersRevenuesrate() {
        return maxCustomersRevenuesrate;
    }

    public void setMaxCustomersRevenuesrate(String maxCustomersRevenuesrate) {
        this.maxCustomersRevenuesrate = maxCustomersRevenuesrate;
    }

    public String getProductSeflcollectscale() {
        return productSeflcollectscale;
    }

    public void setProductSeflcollectscale(String productSeflcollectscale) {
        this.productSeflcollectscale = productSeflcollectscale;
    }

    /**
     * Declared between accessors instead of at the top. As with canAppointAmount, isappointment,
     * productState and the promotion dates, its position in the class body does not change how it
     * behaves.
     */
    private String productSeflcollectscale;//产品目标规模

    public String getCanAppointAmount() {
        return canAppointAmount;
    }

    public void setCanAppointAmount(String canAppointAmount) {
        this.canAppointAmount = canAppointAmount;
    }

    private String canAppointAmount;//可投规模

    public String getIsappointment() {
        return isappointment;
    }

    public void setIsappointment(String isappointment) {
        this.isappointment = isappointment;
    }

    private String isappointment;

    public String getProductState() {
        return productState;
    }

    public void setProductState(String productState) {
        this.productState = productState;
    }

    private String productState;//产品状态

    public String getProductPromotionstartdate() {
        return productPromotionstartdate;
    }

    public void setProductPromotionstartdate(String productPromotionstartdate) {
        this.productPromotionstartdate = productPromotionstartdate;
    }

    public String getProductPromotionenddate() {
        return productPromotionenddate;
    }

    public void setProductPromotionenddate(String productPromotionenddate) {
        this.productPromotionenddate = productPromotionenddate;
    }

    /**
     * Start and end are separate Strings with no parsing or ordering check, so an end earlier than
     * the start is stored as given.
     */
    private String productPromotionstartdate;  //产品推广起始日期
    private String productPromotionenddate;  //产品推广终止日期

    public String getVerimgpath() {
        return verimgpath;
    }

    public void setVerimgpath(String verimgpath) {
        this.verimgpath = verimgpath;
    }

    public String getCovervideopath() {
        return covervideopath;
    }

    public void setCovervideopath(String covervideopath) {
        this.covervideopath = covervideopath;
    }
    public String getProductStartbuy() {
        return productStartbuy;
    }
    public void setProductStartbuy(String productStartbuy) {
        this.productStartbuy = productStartbuy;
    }
    public List<Image> getImage() {
        return image;
    }
    public void setImage(List<Image> image) {
        this.image = image;
    }
    /**
     * Both fields carry the same note but are distinct: product_type_sub and product_type_sub_code
     * each have their own setter, and setting one leaves the other untouched.
     */
    private String product_type_sub;//二级产品类型
    private String product_type_sub_code;//二级产品类型

    public String getProduct_type_sub() {
        return product_type_sub;
    }

    public void setProduct_type_sub(String product_type_sub) {
        this.product_type_sub = product_type_sub;
    }

    public String getProduct_type_sub_code() {
        return product_type_sub_code;
    }

    public void setProduct_type_sub_code(String product_type_sub_code) {
        this.product_type_sub_code = product_type_sub_code;
    }

    public String getProduct_source() {
        return product_source;
    }

    /**
     * The parameter name differs from the field, so the bare assignment reaches the field; a
     * parameter named product_source would shadow it. The setters for product_code,
     * product_sale_type, insurance_purpose, pay_way, insu_type and insu_type_desc rely on the same
     * pattern.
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

    private String product_source;//产品来源
    private String product_code;//产品代码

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

    public String getSaleorg() {

        return saleorg;
    }

    public void setSaleorg(String saleorg) {
        this.saleorg = saleorg;
    }

    private String saleorg;//销售机构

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

    public String getProduct_manager_name() {
        return product_manager_name;
    }

    public void setProduct_manager_name(String product_manager_name) {
        this.product_manager_name = product_manager_name;
    }

    public String getProduct_manager_mobile() {
        return product_manager_mobile;
    }

    public void setProduct_manager_mobile(String product_manager_mobile) {
        this.product_manager_mobile = product_manager_mobile;
    }

    public String getProduct_manager_email() {
        return product_manager_email;
    }

    public void setProduct_manager_email(String product_manager_email) {
        this.product_manager_email = product_manager_email;
    }

    private String product_sale_type;//销售方式
    private String insurance_purpose;//保险目的
    private String pay_way;//缴费方式 期限
    private String insu_type;//保险类型 编码
    private String insu_type_desc;//保险类型 描述
    private String product_receipts_type;//产品收益分配方式

    /**
     * Name, mobile and email are stored as given; no format check is applied to the mobile number
     * or the email address.
     */
    private String product_manager_name;//项目管理人全称
    private String product_manager_mobile;//项目管理人手机

    private String product_manager_email;//项目管理人邮箱

    public String getProductMatch() {
        return productMatch;
    }

    public void setProductMatch(String productMatch) {
        this.productMatch = productMatch;
    }

    /**
     * Held as a String; nothing here checks that the address is well formed or reachable, and
     * product_commission_fun below is handled the same way.
     */
    private String productMatch;//产品说明书地址

    public String getProduct_commission_fun() {
        return product_commission_fun;
    }

    public void setProduct_commission_fun(String product_commission_fun) {
        this.product_commission_fun = product_commission_fun;
    }

    private String product_commission_fun;//费用说明书地址

    public List<ProductRateBean> getRate() {

        return rate;
    }

    public void setRate(List<ProductRateBean> rate) {
        this.rate = rate;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProduct_startbuy_desc() {
        return product_startbuy_desc;
    }

    public void setProduct_startbuy_desc(String product_startbuy_desc) {
        this.product_startbuy_desc = product_startbuy_desc;
    }

    public String getProductTimelimitDesc() {
        return productTimelimitDesc;
    }

    public void setProductTimelimitDesc(String productTimelimitDesc) {
        this.productTimelimitDesc = productTimelimitDesc;
    }

    private String productTimelimitDesc;//产品投资期限描述

    public List<ProductOctRate> getOctRate() {
        return octRate;
    }

    public void setOctRate(List<ProductOctRate> octRate) {
        this.octRate = octRate;
    }

    /**
     * Its own list, distinct from rate; setOctRate replaces only this reference and keeps the
     * caller's list, not a copy.
     */
    private List<ProductOctRate> octRate;//投资人年化收益率

    /**
     * Uses the same element type as ProductInfo's safeguard_content, so that list can be passed
     * across directly, although it would then be shared between the two objects.
     */
    private List<Safeguard_contentBean> safeguard_content;    //保障措施

    public List<Safeguard_contentBean> getSafeguard_content() {
        return safeguard_content;
    }

    public void setSafeguard_content(List<Safeguard_contentBean> safeguard_content) {
        this.safeguard_content = safeguard_content;
    }


    public String getSuitable_croud_desc() {
        return suitable_croud_desc;
    }

    public void setSuitable_croud_desc(String suitable_croud_desc) {
        this.suitable_croud_desc = suitable_croud_desc;
    }

    public String getSuitable_croud() {
        return suitable_croud;
    }

    public void setSuitable_croud(String suitable_croud) {
        this.suitable_croud = suitable_croud;
    }

    private String suitable_croud_desc;
    private String suitable_croud;


    public String getProductTimelimit() {
        return productTimelimit;
    }

    public void setProductTimelimit(String productTimelimit) {
        this.productTimelimit = productTimelimit;
    }

    public String getHistoricallyReturned() {
        return historicallyReturned;
    }

    public void setHistoricallyReturned(String historicallyReturned) {
        this.historicallyReturned = historicallyReturned;
    }

    /**
     * Only the camelCase historicallyReturned exists here, while ProductInfo also has
     * historically_returned, so a mapping from that class must choose which of its two fields to
     * copy.
     */
    private String historicallyReturned;//历史收益率
}
