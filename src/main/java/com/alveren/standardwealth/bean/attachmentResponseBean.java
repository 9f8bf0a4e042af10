/*
 * Carries one attachment record as strings: its ID, the owning product's ID, a path, a name, a
 * type and a source type, each with a plain getter and setter.
 */
package com.alveren.standardwealth.bean;

public class attachmentResponseBean {
	private String attachId; // 附件ID

	private String productId; // 产品ID

	/**
	 * attachpath and attachname are stored separately as given; the class never joins them or
	 * checks that a path exists.
	 */
	private String attachpath;

	private String attachname;

	/**
	 * attachType and sourceType are free text, so no set of allowed values is enforced here.
	 */
	private String attachType;

	private String sourceType;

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

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	
	

}
