/*
 * Carries an order request body with user and source ids, product and pricing terms, a holder
 * group and an insured group of personal details. Every field is a String with a plain getter and
 * setter. Dates, amounts, sex codes and card numbers keep whatever text the caller sets, with no
 * format, range or null check. Nothing links the two person groups, so insured fields are never
 * filled from holder fields.
 */
package com.alveren.standardwealth.bean;

public class ZhengDeOrderIdRequestBean {
	/**
	 * These two fields identify who places the request and where it comes from, and both hold free
	 * text.
	 */
	private String userId;
	private String source;
	private String productCode;

	/**
	 * Pricing fields are strings, so "1000" and "1,000.00" are both stored as given, and
	 * totalPremium is not computed from premium and applyNum here.
	 */
	private String productName;
	private String totalPremium;
	private String applyNum;
	private String skuCode;
	private String insPeriod;
	private String amount;
	private String premium;
	/**
	 * Holder details. Birthday, card type and sex keep the caller's own encoding, because no
	 * parsing or mapping happens in this class.
	 */
	private String holderName;
	private String holderEmail;
	private String holderCardType;
	private String holderCardNo;
	private String holderBirthday;
	private String holderSex;
	private String holderMobile;
	private String holderResidentProvince;
	private String holderResidentCity;
	private String holderAddress;
	private String holderZip;
	/**
	 * The term flags sit beside their values as separate strings, and nothing here checks that a
	 * flag matches chargeYear.
	 */
	private String productType;
	private String chargeYear;
	private String chargeYearFlag;
	private String coverageYearFlag;
	
	/**
	 * A field named getYear gets the accessor getGetYear, and the JavaBean property name derived
	 * from that accessor is getYear.
	 */
	private String getYear;
	private String planFreq;
	/**
	 * Stored as text rather than a boolean, so the accessor is getIsGiftInsurance and a null value
	 * is kept as is.
	 */
	private String isGiftInsurance;
	/**
	 * The insured group begins here and continues after the blank line. Its fields are independent
	 * of the holder fields above, with no copying or defaulting between the two groups.
	 */
	private String insuredRelation;
	private String insuredName;

	private String insuredType;
	private String insuredBirthday;
	private String insuredSex;
	private String insuredMobile;
	private String insuredAddress;
	private String insuredZip;
	private String insuredCardNo;
	/**
	 * Insured residence is held only as a city string, while the holder group also has a province
	 * field.
	 */
	private String insuredResidentCity;
	
	
	/**
	 * Accessors follow JavaBean naming for each field. Renaming a field without renaming its
	 * getter and setter changes the property name that bean-based tools see.
	 */
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getTotalPremium() {
		return totalPremium;
	}
	public void setTotalPremium(String totalPremium) {
		this.totalPremium = totalPremium;
	}
	public String getApplyNum() {
		return applyNum;
	}
	public void setApplyNum(String applyNum) {
		this.applyNum = applyNum;
	}
	public String getSkuCode() {
		return skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
	public String getInsPeriod() {
		return insPeriod;
	}
	public void setInsPeriod(String insPeriod) {
		this.insPeriod = insPeriod;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getPremium() {
		return premium;
	}
	public void setPremium(String premium) {
		this.premium = premium;
	}
	public String getHolderName() {
		return holderName;
	}
	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}
	public String getHolderEmail() {
		return holderEmail;
	}
	public void setHolderEmail(String holderEmail) {
		this.holderEmail = holderEmail;
	}
	public String getHolderCardType() {
		return holderCardType;
	}
	public void setHolderCardType(String holderCardType) {
		this.holderCardType = holderCardType;
	}
	/**
	 * Returned exactly as set, spaces and letters included, because the getter only returns the
	 * field.
	 */
	public String getHolderCardNo() {
		return holderCardNo;
	}
	public void setHolderCardNo(String holderCardNo) {
		this.holderCardNo = holderCardNo;
	}
	public String getHolderBirthday() {
		return holderBirthday;
	}
	public void setHolderBirthday(String holderBirthday) {
		this.holderBirthday = holderBirthday;
	}
	public String getHolderSex() {
		return holderSex;
	}
	public void setHolderSex(String holderSex) {
		this.holderSex = holderSex;
	}
	public String getHolderMobile() {
		return holderMobile;
	}
	public void setHolderMobile(String holderMobile) {
		this.holderMobile = holderMobile;
	}
	public String getHolderResidentProvince() {
		return holderResidentProvince;
	}
	public void setHolderResidentProvince(String holderResidentProvince) {
		this.holderResidentProvince = holderResidentProvince;
	}
	public String getHolderResidentCity() {
		return holderResidentCity;
	}
	public void setHolderResidentCity(String holderResidentCity) {
		this.holderResidentCity = holderResidentCity;
	}
	public String getHolderAddress() {
		return holderAddress;
	}
	public void setHolderAddress(String holderAddress) {
		this.holderAddress = holderAddress;
	}
	public String getHolderZip() {
		return holderZip;
	}
	public void setHolderZip(String holderZip) {
		this.holderZip = holderZip;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public String getChargeYear() {
		return chargeYear;
	}
	public void setChargeYear(String chargeYear) {
		this.chargeYear = chargeYear;
	}
	public String getChargeYearFlag() {
		return chargeYearFlag;
	}
	public void setChargeYearFlag(String chargeYearFlag) {
		this.chargeYearFlag = chargeYearFlag;
	}
	public String getCoverageYearFlag() {
		return coverageYearFlag;
	}
	public void setCoverageYearFlag(String coverageYearFlag) {
		this.coverageYearFlag = coverageYearFlag;
	}
	/**
	 * Despite its prefix this is an ordinary getter for the getYear field, and it performs no date
	 * or year calculation.
	 */
	public String getGetYear() {
		return getYear;
	}
	public void setGetYear(String getYear) {
		this.getYear = getYear;
	}
	public String getPlanFreq() {
		return planFreq;
	}
	public void setPlanFreq(String planFreq) {
		this.planFreq = planFreq;
	}
	public String getIsGiftInsurance() {
		return isGiftInsurance;
	}
	public void setIsGiftInsurance(String isGiftInsurance) {
		this.isGiftInsurance = isGiftInsurance;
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
	 * Like the holder card number, this value comes back exactly as it was set.
	 */
	public String getInsuredCardNo() {
		return insuredCardNo;
	}
	public void setInsuredCardNo(String insuredCardNo) {
		this.insuredCardNo = insuredCardNo;
	}
	public String getInsuredResidentCity() {
		return insuredResidentCity;
	}
	public void setInsuredResidentCity(String insuredResidentCity) {
		this.insuredResidentCity = insuredResidentCity;
	}

}
