package com.calrato.standardwealth.vo.request.domain.second;

import com.alveren.standardwealth.bean.CustomerBean;

public class Customer extends CustomerBean {

	private String sex;

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

}
