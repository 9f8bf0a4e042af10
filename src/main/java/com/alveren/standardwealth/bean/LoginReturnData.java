package com.alveren.standardwealth.bean;

/**
 * 登录接口数据
 */
public class LoginReturnData {
	
}
