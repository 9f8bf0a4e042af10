/*
 * Plain holder for one attachment's string fields, each with a getter and setter and no
 * validation.
 */
package com.alveren.standardwealth.bean;

public class AttachmentBean {
	/**
	 * 主键id
	 */
	private String attachId;

	/**
	 * 关联产品编号
	 */
	private String productId;

	/**
	 * 附件路径
	 */
	private String attachpath;

	/**
	 * 附件名
	 */
	private String attachname;

	/**
	 * 附件种类
	 */
	private String attachType;

	/**
	 * Every accessor stores and returns values unchanged; none checks for null or empty input, so
	 * an unset field simply reads back as null, including the path and type.
	 */
	public String getAttachId() {
		return attachId;
	}

	public void setAttachId(String attachId) {
		this.attachId = attachId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getAttachpath() {
		return attachpath;
	}

	public void setAttachpath(String attachpath) {
		this.attachpath = attachpath;
	}

	public String getAttachname() {
		return attachname;
	}

	public void setAttachname(String attachname) {
		this.attachname = attachname;
	}

	public String getAttachType() {
		return attachType;
	}

	public void setAttachType(String attachType) {
		this.attachType = attachType;
	}

}
