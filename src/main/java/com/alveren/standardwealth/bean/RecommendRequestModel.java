package com.alveren.standardwealth.bean;

/**
 * Unlike the other request models, this one does not extend RequestCommonHead. It carries only
 * terminalType and the payload, with no head fields.
 */
public class RecommendRequestModel {
    private RecommendRequest requestObject;
	private String terminalType;

	public RecommendRequest getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(RecommendRequest requestObject) {
        this.requestObject = requestObject;
    }

	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

}
