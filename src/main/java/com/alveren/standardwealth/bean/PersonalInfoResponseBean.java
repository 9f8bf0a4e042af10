package com.alveren.standardwealth.bean;

import java.io.Serializable;

public class PersonalInfoResponseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String realnameAuth;
	private String name;
	private String idNo;
	private String account;
	private String bank;
	private String branch;
	private String qq;
	private String email;
	private String address;
	private String linkName;
	private String linkMobile;
	private String psnName;
	private String storeName;
	private String psnMobile;
	private String psnProvName;
	private String psnCityName;
	/** 修改资料时所改用户的编号 */
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRealnameAuth() {
		return realnameAuth;
	}

	public void setRealnameAuth(String realnameAuth) {
		this.realnameAuth = realnameAuth;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLinkName() {
		return linkName;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public String getLinkMobile() {
		return linkMobile;
	}

	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}

	public String getPsnName() {
		return psnName;
	}

	public void setPsnName(String psnName) {
		this.psnName = psnName;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getPsnMobile() {
		return psnMobile;
	}

	public void setPsnMobile(String psnMobile) {
		this.psnMobile = psnMobile;
	}

	public String getPsnProvName() {
		return psnProvName;
	}

	public void setPsnProvName(String psnProvName) {
		this.psnProvName = psnProvName;
	}

	public String getPsnCityName() {
		return psnCityName;
	}

	public void setPsnCityName(String psnCityName) {
		this.psnCityName = psnCityName;
	}
}
