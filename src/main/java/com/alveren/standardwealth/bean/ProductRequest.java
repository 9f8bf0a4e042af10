/*
 * Request envelope for product calls. It holds a ProductRequestModel body in requestObject, on top
 * of the common request head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ProductRequest  extends RequestCommonHead{
    private ProductRequestModel requestObject;

    private String terminalType;

	/**
	 * These overrides keep terminalType in this class's own field and never call the inherited
	 * versions. The head's implementation is therefore bypassed for this request type.
	 */
	@Override
	public String getTerminalType() {
		return terminalType;
	}

	@Override
	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
    }

    public ProductRequestModel getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(ProductRequestModel requestObject) {
        this.requestObject = requestObject;
    }

}
