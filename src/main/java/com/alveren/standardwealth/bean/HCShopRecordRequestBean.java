/*
 * Holds productSource and productId as plain strings; the setters do no checking, so null or empty
 * values pass through unchanged.
 */
package com.alveren.standardwealth.bean;

public class HCShopRecordRequestBean {

	private String productSource;// 定期宝  1 之新产品  2 ，证券    5 or 空
	private String productId;
	public String getProductSource() {
		return productSource;
	}
	public void setProductSource(String productSource) {
		this.productSource = productSource;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	
	
	
}
