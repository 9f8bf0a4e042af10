package com.alveren.standardwealth.bean;

public class IsExistBean {

	private String isExist;

	public String getIsExist() {
		return isExist;
	}

	public void setIsExist(String isExist) {
		this.isExist = isExist;
	}

}
