/*
 * Request wrapper for recommendations. Unlike the other request models in this package, it does
 * not extend the common request head. It carries only a RecommendRequestParam body and a
 * terminalType string.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.request.domain.RecommendRequestParam;

public class RecommendRequestModel {
    private RecommendRequestParam requestObject;
	/**
	 * This class does not extend RequestCommonHead, so this field is its own terminal type,
	 * declared here and unrelated to the head's accessors.
	 */
	private String terminalType;

	public RecommendRequestParam getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(RecommendRequestParam requestObject) {
        this.requestObject = requestObject;
    }

	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

}
