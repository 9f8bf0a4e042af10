package com.calrato.standardwealth.vo.request.domain.second;

public class ProduceId {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
