/*
 * Response holder that extends ResponseCommonHead with an OrderResponse payload under
 * responseObject. The field is null until setResponseObject assigns it.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class OrderResponseModel extends ResponseCommonHead {
    private OrderResponse responseObject;

    public OrderResponse getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(OrderResponse responseObject) {
        this.responseObject = responseObject;
    }
}
