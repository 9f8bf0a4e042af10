package com.alveren.standardwealth.bean;

import java.util.List;

public class ProductRequestModel {
	private String operateType;
	private String storeId;
	private List<ProductBean> productIds;

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public List<ProductBean> getProductIds() {
		return productIds;
	}

	public void setProductIds(List<ProductBean> productIds) {
		this.productIds = productIds;
	}
}
