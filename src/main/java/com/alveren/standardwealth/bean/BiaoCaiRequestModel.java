/*
 * Request envelope that carries a BiaoZhunRequestBean payload together with its own terminalType
 * field.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class BiaoCaiRequestModel extends RequestCommonHead {

    private String terminalType;

    /**
     * Overrides the inherited accessor to read this class's own field, so it returns whatever the
     * overriding setter stored. Neither method calls the superclass implementation.
     */
    @Override
    public String getTerminalType() {
        return terminalType;
    }

    @Override
    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    private BiaoZhunRequestBean requestObject;

    public BiaoZhunRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(BiaoZhunRequestBean requestObject) {
        this.requestObject = requestObject;
    }
}
