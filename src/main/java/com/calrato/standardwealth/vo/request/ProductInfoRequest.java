package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.ProductInfoRequestParam;

public class ProductInfoRequest extends RequestCommonHead {

	private ProductInfoRequestParam requestObject;

	public ProductInfoRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ProductInfoRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
