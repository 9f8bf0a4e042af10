/*
 * Adds a ProductSaledListServletResponseParam payload to the response head, but under the property
 * name requestObject, so readers must call getRequestObject rather than getResponseObject.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.ProductSaledListServletResponseParam;

public class ProductSaledListServletResponse extends ResponseCommonHead {

	private ProductSaledListServletResponseParam requestObject;

	public ProductSaledListServletResponseParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ProductSaledListServletResponseParam requestObject) {
		this.requestObject = requestObject;
	}

}
