/*
 * Response class holding one FinancialResponseParam on top of the shared head fields; it only
 * stores and returns that reference, which is null by default.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.FinancialResponseParam;

public class FinancialResponse extends ResponseCommonHead{
    private FinancialResponseParam responseObject;

    public FinancialResponseParam getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(FinancialResponseParam responseObject) {
        this.responseObject = responseObject;
    }
}
