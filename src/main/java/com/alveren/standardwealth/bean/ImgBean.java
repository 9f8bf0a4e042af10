package com.alveren.standardwealth.bean;

public class ImgBean {

	private String imgpath;

	public String getImgpath() {
		return imgpath;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}

}
