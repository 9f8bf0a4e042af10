/*
 * Holds a single product detail record as mutable String, List and object properties exposed
 * through plain getters and setters, with no constructor, logic or validation.
 * BaoXianInfoResponseModel4 carries one instance as its product, and that model is the
 * responseObject of BaoXianInfoResponse3. No field has an initializer, so every getter returns
 * null until its setter runs. Each setter stores its argument as given, so lists and nested beans
 * are shared by reference with whoever set them.
 */
package com.alveren.standardwealth.model;

import com.alveren.standardwealth.bean.WTResponseAttchmentBean;
import com.calrato.standardwealth.vo.request.domain.second.Suitable_croudBean;

import java.util.List;

public class BaoXianInfoBean3 {
    /**
     * The element type here is WTResponseAttchmentBean, while the attachment lists in
     * BaoXianInfoResponseModel2 and BaoXianInfoResponseModel4 hold AttachmentBean, so moving
     * entries between them needs a conversion.
     */
    private List<WTResponseAttchmentBean> attachment;//附件
    private String sid;//主键ID
    private String productName;//产品名称
    private String applyPid;
    private String productState;//产品状态
    private String salesOrg;//发行机构
    private String issuer;//发行机构名称
    private String productInsuType;//险种
    private String productShortname;//产品简称
    private String productFeature;//产品特点
    /**
     * Its element type matches insurancePeriodList in BaoXianInfoResponseModel4Bean, but nothing
     * links the two. InsurancePeriodDesc and insurancePeriodUnit are also set separately, so a
     * caller that changes this list must update them itself if they are meant to agree.
     */
    private List<InsurancePeriodBean> insurancePeriod;//保障期限
    /**
     * The field name starts with a capital letter, unlike its neighbours. The accessors still
     * expose it as the property insurancePeriodDesc, but anything that reads fields directly sees
     * the capitalised name.
     */
    private String InsurancePeriodDesc;//保障期限描述信息
    private String recomfirst;//推荐理由1
    private String recomsecond;//推荐理由2
    private String productReview;//产品精评
    private String productCommissionfunction;//提佣政策
    private String insurancePurpose;//投保目的
    private String suitableCroudDesc;//投保范围
    /**
     * Typed as Suitable_croudBean from another package, while suitableCroudDesc keeps a separate
     * text form. Each has its own setter and neither is derived from the other.
     */
    private Suitable_croudBean suitableCroud;
    /**
     * Same pattern as the insurance period: a structured list plus a free-text payWayDesc, each
     * set on its own.
     */
    private List<PayWayBean> payWay;//交费方式
    private String payWayDesc;//交费方式描述
    private String insuredLiability;//保险责任
    private String forInstance;//理赔案例
    private String claimsDescription;//理赔描述
    /**
     * Kept as a String, like premium and minBenefitRate, so no numeric parsing, rounding or range
     * check happens here. A value such as "12.5" is stored and returned exactly as given, and
     * callers must parse it themselves.
     */
    private String commissionRate;//提佣比例
    private String remark;//备注
    private String coverimgpath;//封面图片
    private String covervideopath;//主图视频
    private String highlight;//亮点
    /**
     * This flag, like authStatus and isGiftInsurance, is a String rather than a boolean. Its
     * allowed values come only from whoever fills it, and a null read means it was never set.
     */
    private String isappointment;//是否预约
    private String authStatus;//是否可看
    private String productInsuTypeDesc;//险种类型
    private String insurancePeriodUnit;//保障期限单位
    /**
     * sex and insuranceAmount both hold NameBean elements, the same type used for
     * insuranceAmountList and receiveList in BaoXianInfoResponseModel4Bean, so only the field
     * tells which list an entry belongs to.
     */
    private List<NameBean> sex;//保障对象
    private String rateSource;//利率来源
    private String productSource;//产品来源
    /**
     * productSource and productSourceDesc carry the same label but are independent fields; setting
     * one leaves the other untouched.
     */
    private String productSourceDesc;//产品来源
    private List<NameBean> insuranceAmount;//保险金额
    /**
     * Uses PayYearsBean, the element type of payYearList in BaoXianInfoResponseModel4Bean.
     */
    private List<PayYearsBean> payYears;//交费年期
    private String productCode;//产品编码
    private String productId;//产品主键id
    // 产品说明
    private String surrenderDesc;//退保
    private String productClause;//产品条款
    private String isGiftInsurance;//是否赠险
    //产品重磅参数说明
    private String historyProfit;//往期收益
    private String productStartbuy;//限购起购描述
    /**
     * A String here, whereas BaoXianInfoResponseModel4 also carries a premium of type
     * BaoXianInfoResponseModel3 beside this bean. Both can be set at once, and nothing in these
     * classes keeps them equal.
     */
    private String premium;//预计保费
    private String minBenefitRate;//收益率

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getApplyPid() {
        return applyPid;
    }

    public void setApplyPid(String applyPid) {
        this.applyPid = applyPid;
    }

    public String getProductState() {
        return productState;
    }

    public void setProductState(String productState) {
        this.productState = productState;
    }

    public String getSalesOrg() {
        return salesOrg;
    }

    public void setSalesOrg(String salesOrg) {
        this.salesOrg = salesOrg;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getProductInsuType() {
        return productInsuType;
    }

    public void setProductInsuType(String productInsuType) {
        this.productInsuType = productInsuType;
    }

    public String getProductShortname() {
        return productShortname;
    }

    public void setProductShortname(String productShortname) {
        this.productShortname = productShortname;
    }

    public String getProductFeature() {
        return productFeature;
    }

    public void setProductFeature(String productFeature) {
        this.productFeature = productFeature;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this bean; the same holds for every List getter in the class.
     */
    public List<InsurancePeriodBean> getInsurancePeriod() {
        return insurancePeriod;
    }

    /**
     * Stores the reference without copying or null checks. Passing null clears the value, and
     * later changes to the caller's list show through getInsurancePeriod.
     */
    public void setInsurancePeriod(List<InsurancePeriodBean> insurancePeriod) {
        this.insurancePeriod = insurancePeriod;
    }

    public String getInsurancePeriodDesc() {
        return InsurancePeriodDesc;
    }

    /**
     * Assigns without this because the parameter differs from the field only in the case of its
     * first letter, so there is no shadowing.
     */
    public void setInsurancePeriodDesc(String insurancePeriodDesc) {
        InsurancePeriodDesc = insurancePeriodDesc;
    }

    public String getRecomfirst() {
        return recomfirst;
    }

    public void setRecomfirst(String recomfirst) {
        this.recomfirst = recomfirst;
    }

    public String getRecomsecond() {
        return recomsecond;
    }

    public void setRecomsecond(String recomsecond) {
        this.recomsecond = recomsecond;
    }

    public String getProductReview() {
        return productReview;
    }

    public void setProductReview(String productReview) {
        this.productReview = productReview;
    }

    public String getProductCommissionfunction() {
        return productCommissionfunction;
    }

    public void setProductCommissionfunction(String productCommissionfunction) {
        this.productCommissionfunction = productCommissionfunction;
    }

    public String getInsurancePurpose() {
        return insurancePurpose;
    }

    public void setInsurancePurpose(String insurancePurpose) {
        this.insurancePurpose = insurancePurpose;
    }

    public String getSuitableCroudDesc() {
        return suitableCroudDesc;
    }

    public void setSuitableCroudDesc(String suitableCroudDesc) {
        this.suitableCroudDesc = suitableCroudDesc;
    }

    public List<PayWayBean> getPayWay() {
        return payWay;
    }

    public void setPayWay(List<PayWayBean> payWay) {
        this.payWay = payWay;
    }

    public String getPayWayDesc() {
        return payWayDesc;
    }

    public void setPayWayDesc(String payWayDesc) {
        this.payWayDesc = payWayDesc;
    }

    public String getInsuredLiability() {
        return insuredLiability;
    }

    public void setInsuredLiability(String insuredLiability) {
        this.insuredLiability = insuredLiability;
    }

    public String getForInstance() {
        return forInstance;
    }

    public void setForInstance(String forInstance) {
        this.forInstance = forInstance;
    }

    public String getClaimsDescription() {
        return claimsDescription;
    }

    public void setClaimsDescription(String claimsDescription) {
        this.claimsDescription = claimsDescription;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getIsappointment() {
        return isappointment;
    }

    public void setIsappointment(String isappointment) {
        this.isappointment = isappointment;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getInsurancePeriodUnit() {
        return insurancePeriodUnit;
    }

    public void setInsurancePeriodUnit(String insurancePeriodUnit) {
        this.insurancePeriodUnit = insurancePeriodUnit;
    }

    public List<NameBean> getSex() {
        return sex;
    }

    public void setSex(List<NameBean> sex) {
        this.sex = sex;
    }

    public String getRateSource() {
        return rateSource;
    }

    public void setRateSource(String rateSource) {
        this.rateSource = rateSource;
    }

    public String getProductSource() {
        return productSource;
    }

    public void setProductSource(String productSource) {
        this.productSource = productSource;
    }

    public String getProductSourceDesc() {
        return productSourceDesc;
    }

    public void setProductSourceDesc(String productSourceDesc) {
        this.productSourceDesc = productSourceDesc;
    }

    public List<NameBean> getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(List<NameBean> insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public List<PayYearsBean> getPayYears() {
        return payYears;
    }

    public void setPayYears(List<PayYearsBean> payYears) {
        this.payYears = payYears;
    }

    /**
     * Hands back the same nested Suitable_croudBean instance that was set, not a copy.
     */
    public Suitable_croudBean getSuitableCroud() {
        return suitableCroud;
    }

    public void setSuitableCroud(Suitable_croudBean suitableCroud) {
        this.suitableCroud = suitableCroud;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Returns the WTResponseAttchmentBean list by reference; it is null until setAttachment is
     * called.
     */
    public List<WTResponseAttchmentBean> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<WTResponseAttchmentBean> attachment) {
        this.attachment = attachment;
    }

    public String getSurrenderDesc() {
        return surrenderDesc;
    }

    public void setSurrenderDesc(String surrenderDesc) {
        this.surrenderDesc = surrenderDesc;
    }

    public String getProductClause() {
        return productClause;
    }

    public void setProductClause(String productClause) {
        this.productClause = productClause;
    }

    public String getIsGiftInsurance() {
        return isGiftInsurance;
    }

    public void setIsGiftInsurance(String isGiftInsurance) {
        this.isGiftInsurance = isGiftInsurance;
    }

    public String getProductStartbuy() {
        return productStartbuy;
    }

    public void setProductStartbuy(String productStartbuy) {
        this.productStartbuy = productStartbuy;
    }

    public String getHistoryProfit() {
        return historyProfit;
    }

    public void setHistoryProfit(String historyProfit) {
        this.historyProfit = historyProfit;
    }

    public String getProductInsuTypeDesc() {
        return productInsuTypeDesc;
    }

    public void setProductInsuTypeDesc(String productInsuTypeDesc) {
        this.productInsuTypeDesc = productInsuTypeDesc;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getMinBenefitRate() {
        return minBenefitRate;
    }

    /**
     * Stores the rate as text with no conversion, so a caller comparing rates must parse both
     * values first.
     */
    public void setMinBenefitRate(String minBenefitRate) {
        this.minBenefitRate = minBenefitRate;
    }
}
