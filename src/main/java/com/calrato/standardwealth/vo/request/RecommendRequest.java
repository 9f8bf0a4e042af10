package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.RecommendRequestParam;

public class RecommendRequest extends RequestCommonHead {

	private RecommendRequestParam requestObject;

	public RecommendRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(RecommendRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
