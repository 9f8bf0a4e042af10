package com.calrato.standardwealth.vo.request.domain;

public class UpdateUserInfoRequestParam {

	private String uid;
	private String image;
	private String username;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
