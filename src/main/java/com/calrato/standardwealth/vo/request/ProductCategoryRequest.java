package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.ProductCategoryRequestParam;

public class ProductCategoryRequest extends RequestCommonHead {

	private ProductCategoryRequestParam requestObject;

	public ProductCategoryRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ProductCategoryRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
