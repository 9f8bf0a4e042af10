package com.alveren.standardwealth.bean;

public class DataBean {

	private String addtimes;
	private String endDate;
	private String productId;
	private String productName;
	private String productStatus;
	private String productTotalMoney;
	private String status;
	private String tradAddtimes;

	public String getAddtimes() {
		return addtimes;
	}

	public void setAddtimes(String addtimes) {
		this.addtimes = addtimes;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductStatus() {
		return productStatus;
	}

	public void setProductStatus(String productStatus) {
		this.productStatus = productStatus;
	}

	public String getProductTotalMoney() {
		return productTotalMoney;
	}

	public void setProductTotalMoney(String productTotalMoney) {
		this.productTotalMoney = productTotalMoney;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTradAddtimes() {
		return tradAddtimes;
	}

	public void setTradAddtimes(String tradAddtimes) {
		this.tradAddtimes = tradAddtimes;
	}

}
