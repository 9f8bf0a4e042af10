package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.ProductLogRequestParam;

public class ProductLogRequest extends RequestCommonHead {

	private ProductLogRequestParam requestObject;

	public ProductLogRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ProductLogRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
