/*
 * Carries a product's yield and comparison figures, each as a String, so this class neither parses
 * nor checks numbers and callers must convert them.
 */
package com.calrato.standardwealth.vo.response.domain;

public class GetProductRateBySIDResponseParam {
	private String productYield;
	private String recomFirst;// 是否首推产品
	private String typeProducts;// 同类产品推荐
	private String periodProducts;// 同期产品推荐
	private String investmentDirecton;// 投资方向
	private String monetyFund;// 货币基金
	private String oneYearDeposit;// 一年期定存
	/**
	 * The field name is upper case, so its accessors are getCPI and setCPI. The setter assigns
	 * without this because its parameter is named cPI.
	 */
	private String CPI;

	public String getProductYield() {
		return productYield;
	}

	public String getRecomFirst() {
		return recomFirst;
	}

	/**
	 * Stored as a string rather than a boolean, so any text, including null, is accepted.
	 */
	public void setRecomFirst(String recomFirst) {
		this.recomFirst = recomFirst;
	}

	public void setProductYield(String productYield) {
		this.productYield = productYield;
	}

	public String getTypeProducts() {
		return typeProducts;
	}

	public void setTypeProducts(String typeProducts) {
		this.typeProducts = typeProducts;
	}

	public String getPeriodProducts() {
		return periodProducts;
	}

	public void setPeriodProducts(String periodProducts) {
		this.periodProducts = periodProducts;
	}

	public String getInvestmentDirecton() {
		return investmentDirecton;
	}

	public void setInvestmentDirecton(String investmentDirecton) {
		this.investmentDirecton = investmentDirecton;
	}

	public String getMonetyFund() {
		return monetyFund;
	}

	public void setMonetyFund(String monetyFund) {
		this.monetyFund = monetyFund;
	}

	public String getOneYearDeposit() {
		return oneYearDeposit;
	}

	public void setOneYearDeposit(String oneYearDeposit) {
		this.oneYearDeposit = oneYearDeposit;
	}

	public String getCPI() {
		return CPI;
	}

	public void setCPI(String cPI) {
		CPI = cPI;
	}

}
