package com.alveren.standardwealth.bean;

import java.io.Serializable;

public class Appointment implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appointDate;
	private String appointShare;
	private String appointState;
	private String custId;
	private String custName;
	private String financialMobile;
	private String mobile;
	private String oid;
	private String productShortName;
	private String productTimelimitDesc;

	public String getAppointDate() {
		return appointDate;
	}

	public void setAppointDate(String appointDate) {
		this.appointDate = appointDate;
	}

	public String getAppointShare() {
		return appointShare;
	}

	public void setAppointShare(String appointShare) {
		this.appointShare = appointShare;
	}

	public String getAppointState() {
		return appointState;
	}

	public void setAppointState(String appointState) {
		this.appointState = appointState;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getFinancialMobile() {
		return financialMobile;
	}

	public void setFinancialMobile(String financialMobile) {
		this.financialMobile = financialMobile;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getProductShortName() {
		return productShortName;
	}

	public void setProductShortName(String productShortName) {
		this.productShortName = productShortName;
	}

	public String getProductTimelimitDesc() {
		return productTimelimitDesc;
	}

	public void setProductTimelimitDesc(String productTimelimitDesc) {
		this.productTimelimitDesc = productTimelimitDesc;
	}

}
