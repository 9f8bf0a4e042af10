/*
 * Request envelope that sends a ProductInfoRequestBean body, under requestObject, together with
 * the fields of the common request head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class ProductInfoRequestModel extends RequestCommonHead {
    private ProductInfoRequestBean requestObject;

    public ProductInfoRequestBean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(ProductInfoRequestBean requestObject) {
        this.requestObject = requestObject;
    }


}
