/*
 * Wraps one CustomerListResponseParam behind the common response head; the field holds exactly
 * what the setter was given, including null, and the getter returns it unchanged.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.CustomerListResponseParam;

public class CustomerListResponse extends ResponseCommonHead {
    private CustomerListResponseParam responseObject;

    public CustomerListResponseParam getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(CustomerListResponseParam responseObject) {
        this.responseObject = responseObject;
    }
}
