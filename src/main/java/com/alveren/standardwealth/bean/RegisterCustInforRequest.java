/*
 * Extends the common request head with one RegisterCustInfoBean payload; the getter and setter
 * pass that reference through unchanged, with no copy and no null check.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

/**
 * @describe: 注册获取客户信息封装信息实体类。
 */
public class RegisterCustInforRequest extends RequestCommonHead{
	
	private RegisterCustInfoBean requestObject;

	public RegisterCustInfoBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(RegisterCustInfoBean requestObject) {
		this.requestObject = requestObject;
	}
	
	
}
