package com.alveren.standardwealth.bean;

public class MyRecommentBean {
	private String psnname;
	private String telephone;
	private String storeRegisterTime;
	private String amount;
	private String cust_count;
	private String reg_cust_count;
	private String exploreProductsForComm;

	public String getPsnname() {
		return psnname;
	}

	public void setPsnname(String psnname) {
		this.psnname = psnname;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getStoreRegisterTime() {
		return storeRegisterTime;
	}

	public void setStoreRegisterTime(String storeRegisterTime) {
		this.storeRegisterTime = storeRegisterTime;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCust_count() {
		return cust_count;
	}

	public void setCust_count(String cust_count) {
		this.cust_count = cust_count;
	}

	public String getReg_cust_count() {
		return reg_cust_count;
	}

	public void setReg_cust_count(String reg_cust_count) {
		this.reg_cust_count = reg_cust_count;
	}

	public String getExploreProductsForComm() {
		return exploreProductsForComm;
	}

	public void setExploreProductsForComm(String exploreProductsForComm) {
		this.exploreProductsForComm = exploreProductsForComm;
	}
}
