/*
 * Describes one attachment tied to a product by productId, giving its path, name, attachment type
 * and source type as Strings behind plain accessors.
 */
package com.calrato.standardwealth.vo.request.domain.second;

public class attachBean {
	private String attachId ;
	private String productId ;
	private String attachpath;
	private String attachname ;
	/**
	 * Both type fields are free-text codes, and nothing here restricts them to a fixed set, so any
	 * value passed to a setter is stored.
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
