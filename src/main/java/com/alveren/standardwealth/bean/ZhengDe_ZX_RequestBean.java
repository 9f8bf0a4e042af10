/*
 * Holds one request's user, product, premium and policy-holder details as plain strings, with a
 * getter and setter for each field and no other logic. Nothing is checked or converted here:
 * totalPremium, amount, premium and holderBirthday all stay as text, and any field never set reads
 * back as null. Callers fill the object through the setters and read it back through the getters,
 * in any order, since no field depends on another.
 */
package com.alveren.standardwealth.bean;

public class ZhengDe_ZX_RequestBean {

	private String userId;

	private String userName;

	private String source;

	private String productCode;

	private String productName;

	/**
	 * Kept as text beside premium and applyNum, and the class never relates them, so a total that
	 * disagrees with the other two is stored as given.
	 */
	private String totalPremium;
	
	private String applyNum;
	
	private String skuCode;
	
	/**
	 * insPeriod is a free string, so no unit or range is enforced when it is set.
	 */
	private String insPeriod;
	
	private String amount;
	
	private String premium;
	
	/**
	 * The holder fields from here to holderZip describe one person; each setter stores its value
	 * as given, with no trimming and no format check on email, card number, birthday, mobile or
	 * zip.
	 */
	private String holderName;
	
	private String holderEmail;
	
	/**
	 * holderCardType and holderCardNo are set separately, so nothing here makes sure they are
	 * filled together or fit each other.
	 */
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
	 * Stored like any other field; nothing in this class compares it with anything.
	 */
	private String validateCode;
	
	private String productType;

	/**
	 * Each accessor below is a direct field read or write, so passing null to a setter clears that
	 * field and the matching getter then returns null.
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	
	
	
	
	
	

}
