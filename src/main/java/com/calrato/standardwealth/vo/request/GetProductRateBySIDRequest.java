package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.GetProductRateBySIDRequestParam;

public class GetProductRateBySIDRequest extends RequestCommonHead {

	private GetProductRateBySIDRequestParam requestObject;

	public GetProductRateBySIDRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(GetProductRateBySIDRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
