/*
 * Describes one attachment through six string fields: its id, the productId it belongs to, a path,
 * a name, an attachment type and a source type. Each getter returns only what its setter stored,
 * and no field is parsed or validated.
 */
package com.alveren.standardwealth.bean;

public class WTResponseAttchmentBean {
	private String attachId;
	/**
	 * The productId links an attachment to a product by value alone, and this class never checks
	 * that the product exists.
	 */
	private String productId;
	private String attachpath;
	private String attachname;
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
