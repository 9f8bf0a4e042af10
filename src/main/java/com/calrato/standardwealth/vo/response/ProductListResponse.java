/*
 * Extends the common head with one ProduceListResponseParam payload in responseObject; the
 * accessors store and return the same reference without checks.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.ProduceListResponseParam;

public class ProductListResponse extends ResponseCommonHead {

	private ProduceListResponseParam responseObject;

	public ProduceListResponseParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ProduceListResponseParam responseParam) {
		this.responseObject = responseParam;
	}

}
