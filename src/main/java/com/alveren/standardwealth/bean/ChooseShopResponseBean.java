package com.alveren.standardwealth.bean;

public class ChooseShopResponseBean {

	private String mobile;
	private String pid;
	private String store_name;
	private String store_owner;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public String getStore_owner() {
		return store_owner;
	}

	public void setStore_owner(String store_owner) {
		this.store_owner = store_owner;
	}

}
