package com.alveren.standardwealth.bean;

public class WuTongInfoBean {
	private String money;
	private String income;
	private String total_chicang;
	private String yesterday_income;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getTotal_chicang() {
		return total_chicang;
	}

	public void setTotal_chicang(String total_chicang) {
		this.total_chicang = total_chicang;
	}

	public String getYesterday_income() {
		return yesterday_income;
	}

	public void setYesterday_income(String yesterday_income) {
		this.yesterday_income = yesterday_income;
	}
}
