/*
 * Carries one record's detail as flat string fields in groups: order and product data, holder
 * data, bank data, insured data, income figures and visit state, each with a plain getter and
 * setter. It is Serializable so it can travel inside BaoDanInfoResponse, which is Serializable
 * too. Nothing here validates, converts or derives a value, so each field reads back exactly as it
 * was set, or null if it never was.
 */
package com.alveren.standardwealth.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or renaming members changes it, and copies serialized before such a change no longer
 * deserialize.
 */
public class BaoDanInfoResponseModel  implements Serializable{

	// 订单Id
	private String orderId;
	// 产品来源
	private String productSource;
	// 产品名称
	private String productName;
	// 保单号
	private String policyNo;
	// 生效日期
	private String effectDate;
	// 保险期间
	private String insPeriod;
	// 保费
	private String totalPremium;
	// 保额
	private String amount;
	// 保单价值
	private String policyValue;

	/**
	 * Kept as raw text; no code here maps its values to meanings, and it is independent of effect
	 * and visitStatus, which hold their own strings.
	 */
	private String status;

	// 投保单号
	private String proposalNo;
	// 投保人姓名
	private String holderName;
	// 投保人证件类型
	private String holderCardType;
	// 投保人证件号
	private String holderCardNo;
	// 投保人出生日期
	private String holderBirthday;
	// 投保人性别
	private String holderSex;
	// 投保人手机号
	private String holderMobile;
	// 投保人邮箱
	private String holderEmail;
	// 投保人户籍省
	private String holderResidentProvince;
	// 投保人户籍地市
	private String holderResidentCity;
	// 投保人地址
	private String holderAddress;
	// 投保人地址邮编
	private String holderZip;

	/**
	 * Raw text like the rest; its accessors sit near the end of the class beside platformcode
	 * rather than with the bank fields.
	 */
	private String channelcode;
	// 银行代码
	private String bankCode;
	// 银行账号
	private String cardCode;

	// 是否生效
	private String effect;

	// 和投保人的关系
	private String insuredRelation;
	// 被保人姓名
	private String insuredName;
	// 被保人证件类型
	private String insuredType;
	// 被保人证件号
	private String insuredCardNo;
	// 被保人出生日期
	private String insuredBirthday;
	// 被保人性别
	private String insuredSex;
	// 被保人手机号
	private String insuredMobile;
	// 被保人地址
	private String insuredAddress;
	// 被保人地址邮编
	private String insuredZip;

	// 累计收益
	private String accumulatedIncome;

	// 账户收益
	private String accountIncome;

	// 被保人省
	private String insuredprovince;

	// 被保人市
	private String insuredcity;

	// 平台编号
	private String platformcode;

	// 回访状态
	private String visitStatus;

	// 是否回访
	private String isVisit;

	/**
	 * Holder getters come first as one block and the matching setters follow after setEffectDate,
	 * so changing a holder field means editing two places apart.
	 */
	public String getHolderAddress() {
		return holderAddress;
	}

	public String getHolderResidentCity() {
		return holderResidentCity;
	}

	public String getHolderResidentProvince() {
		return holderResidentProvince;
	}

	public String getHolderEmail() {
		return holderEmail;
	}

	public String getHolderMobile() {
		return holderMobile;
	}

	public String getHolderSex() {
		return holderSex;
	}

	public String getHolderBirthday() {
		return holderBirthday;
	}

	public String getHolderCardNo() {
		return holderCardNo;
	}

	public String getHolderCardType() {
		return holderCardType;
	}

	public String getHolderName() {
		return holderName;
	}

	public String getProposalNo() {
		return proposalNo;
	}

	/**
	 * Bank code and card code pass through untouched; no masking or formatting is applied when
	 * cardCode is read back.
	 */
	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}


	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}



	
	public String getEffect() {
		return effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getProductSource() {
		return productSource;
	}

	public void setProductSource(String productSource) {
		this.productSource = productSource;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	/**
	 * effectDate is a string, so its format is whatever the source supplied; no date parsing or
	 * range check happens here.
	 */
	public String getEffectDate() {
		return effectDate;
	}

	public void setEffectDate(String effectDate) {
		this.effectDate = effectDate;
	}

	public void setProposalNo(String proposalNo) {
		this.proposalNo = proposalNo;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public void setHolderCardType(String holderCardType) {
		this.holderCardType = holderCardType;
	}

	public void setHolderCardNo(String holderCardNo) {
		this.holderCardNo = holderCardNo;
	}

	public void setHolderBirthday(String holderBirthday) {
		this.holderBirthday = holderBirthday;
	}

	public void setHolderSex(String holderSex) {
		this.holderSex = holderSex;
	}

	public void setHolderMobile(String holderMobile) {
		this.holderMobile = holderMobile;
	}

	public void setHolderEmail(String holderEmail) {
		this.holderEmail = holderEmail;
	}

	public void setHolderResidentProvince(String holderResidentProvince) {
		this.holderResidentProvince = holderResidentProvince;
	}

	public void setHolderResidentCity(String holderResidentCity) {
		this.holderResidentCity = holderResidentCity;
	}

	public void setHolderAddress(String holderAddress) {
		this.holderAddress = holderAddress;
	}

	public void setHolderZip(String holderZip) {
		this.holderZip = holderZip;
	}

	/**
	 * getHolderZip sits after its setter, unlike the other holder fields, whose getters are
	 * grouped above.
	 */
	public String getHolderZip() {
		return holderZip;
	}

	public String getIsVisit() {
		return isVisit;
	}

	public void setIsVisit(String isVisit) {
		this.isVisit = isVisit;
	}

	/**
	 * Its setter is much further down, after setInsuredcity; isVisit and visitStatus are separate
	 * fields, and setting one leaves the other unchanged.
	 */
	public String getVisitStatus() {
		return visitStatus;
	}

	public String getInsuredRelation() {
		return insuredRelation;
	}

	public void setInsuredRelation(String insuredRelation) {
		this.insuredRelation = insuredRelation;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getInsuredType() {
		return insuredType;
	}

	public void setInsuredType(String insuredType) {
		this.insuredType = insuredType;
	}

	public String getInsuredCardNo() {
		return insuredCardNo;
	}

	public void setInsuredCardNo(String insuredCardNo) {
		this.insuredCardNo = insuredCardNo;
	}

	public String getInsuredBirthday() {
		return insuredBirthday;
	}

	public void setInsuredBirthday(String insuredBirthday) {
		this.insuredBirthday = insuredBirthday;
	}

	public String getInsuredSex() {
		return insuredSex;
	}

	public void setInsuredSex(String insuredSex) {
		this.insuredSex = insuredSex;
	}

	public String getInsuredMobile() {
		return insuredMobile;
	}

	public void setInsuredMobile(String insuredMobile) {
		this.insuredMobile = insuredMobile;
	}

	public String getInsuredAddress() {
		return insuredAddress;
	}

	public void setInsuredAddress(String insuredAddress) {
		this.insuredAddress = insuredAddress;
	}

	public String getInsuredZip() {
		return insuredZip;
	}

	public void setInsuredZip(String insuredZip) {
		this.insuredZip = insuredZip;
	}

	/**
	 * Income figures are strings, so summing or comparing them needs parsing by the caller; a
	 * value such as "1,000.00" comes back exactly as stored.
	 */
	public String getAccountIncome() {
		return accountIncome;
	}

	public void setAccountIncome(String accountIncome) {
		this.accountIncome = accountIncome;
	}

	public String getAccumulatedIncome() {
		return accumulatedIncome;
	}

	public void setAccumulatedIncome(String accumulatedIncome) {
		this.accumulatedIncome = accumulatedIncome;
	}

	/**
	 * platformcode and channelcode are independent strings; setting one never fills in the other.
	 */
	public String getPlatformcode() {
		return platformcode;
	}

	public void setPlatformcode(String platformcode) {
		this.platformcode = platformcode;
	}

	public String getChannelcode() {
		return channelcode;
	}

	public void setChannelcode(String channelcode) {
		this.channelcode = channelcode;
	}

	/**
	 * Insured province and city use all-lowercase names, unlike holderResidentProvince and
	 * holderResidentCity; the accessors keep those exact spellings.
	 */
	public String getInsuredprovince() {
		return insuredprovince;
	}

	public void setInsuredprovince(String insuredprovince) {
		this.insuredprovince = insuredprovince;
	}

	public String getInsuredcity() {
		return insuredcity;
	}

	public void setInsuredcity(String insuredcity) {
		this.insuredcity = insuredcity;
	}

	public void setVisitStatus(String visitStatus) {
		this.visitStatus = visitStatus;
	}

	/**
	 * Premium, amount, insPeriod and policyValue are all text; any arithmetic, such as comparing
	 * premium with amount, needs parsing first.
	 */
	public String getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getInsPeriod() {
		return insPeriod;
	}

	public void setInsPeriod(String insPeriod) {
		this.insPeriod = insPeriod;
	}

	public String getPolicyValue() {
		return policyValue;
	}

	public void setPolicyValue(String policyValue) {
		this.policyValue = policyValue;
	}

	/**
	 * Returns the last value set, whatever effect or visitStatus hold; no status is implied by the
	 * other fields.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
