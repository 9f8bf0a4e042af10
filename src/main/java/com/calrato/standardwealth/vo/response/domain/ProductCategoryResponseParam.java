/*
 * Wraps one list of ProductCategoryInfo entries. The setter keeps the caller's list itself, so
 * later edits to it show through the getter.
 */
package com.calrato.standardwealth.vo.response.domain;

import com.calrato.standardwealth.vo.request.domain.second.ProductCategoryInfo;

import java.util.List;

public class ProductCategoryResponseParam {

	private List<ProductCategoryInfo> productCategoryList;

	public List<ProductCategoryInfo> getProductCategoryList() {
		return productCategoryList;
	}

	public void setProductCategoryList(
			List<ProductCategoryInfo> productCategoryList) {
		this.productCategoryList = productCategoryList;
	}

}
