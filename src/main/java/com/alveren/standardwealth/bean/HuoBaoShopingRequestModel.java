/*
 * Extends RequestCommonHead with a HuoBaoShopingRequestBean payload and its own terminalType.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HuoBaoShopingRequestModel extends RequestCommonHead {
    private String terminalType;
    private HuoBaoShopingRequestBean requestObject;

    /**
     * These overrides read and write this class's own terminalType field, so the RequestCommonHead
     * versions of both accessors are not called for this type.
     */
    @Override
    public String getTerminalType() {
        return terminalType;
    }

    @Override
    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public HuoBaoShopingRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(HuoBaoShopingRequestBean requestObject) {
        this.requestObject = requestObject;
    }
}
