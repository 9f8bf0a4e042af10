/*
 * Request envelope carrying an operateType String and a Commission4RequestBean, which holds only a
 * commission_id, on top of RequestCommonHead; neither field is validated or defaulted.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class Commission4Request extends RequestCommonHead {
    private String operateType;
    private Commission4RequestBean requestObject;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public Commission4RequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(Commission4RequestBean requestObject) {
        this.requestObject = requestObject;
    }
}
