package com.alveren.standardwealth.bean;

public class ShopCutStoreRequestBean {
	private String custType;
	private String userName;
	private String password;
	private String mobile;
	private String recomendMobile;
	private String areaId;

	public String getCustType() {
		return custType;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getRecomendMobile() {
		return recomendMobile;
	}

	public void setRecomendMobile(String recomendMobile) {
		this.recomendMobile = recomendMobile;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
}
