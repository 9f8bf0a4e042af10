/*
 * Unlike every other request class shown here, this one extends nothing, so it carries only
 * terminalType and its ChooseShopRequestBean payload, without the RequestCommonHead fields.
 */
package com.alveren.standardwealth.bean;

public class ChooseShopRequest {
	private String terminalType;
	private ChooseShopRequestBean requestObject;

	public ChooseShopRequestBean getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(ChooseShopRequestBean requestObject) {
		this.requestObject = requestObject;
	}
	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

}
