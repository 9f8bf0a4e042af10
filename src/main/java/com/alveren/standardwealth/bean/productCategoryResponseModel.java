/*
 * Holds the product category list carried inside productCategoryResponse; the setter stores the
 * list reference and the getter returns it, so callers share one list, which may be null.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class productCategoryResponseModel {
	
	private List<productCategoryResponseBean> productCategoryList;

	public List<productCategoryResponseBean> getProductCategoryList() {
	    return productCategoryList;
	}

	
	public void setProductCategoryList(
		List<productCategoryResponseBean> productCategoryList) {
	    this.productCategoryList = productCategoryList;
	}

}
