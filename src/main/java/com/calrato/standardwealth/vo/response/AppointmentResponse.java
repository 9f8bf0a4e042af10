/*
 * Response wrapper that inherits the common head and carries one AppointmentResponseParam in
 * responseObject, with no copying, defaults or checks on set or get.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.AppointmentResponseParam;

public class AppointmentResponse extends ResponseCommonHead{
    private AppointmentResponseParam responseObject;

    public AppointmentResponseParam getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(AppointmentResponseParam responseObject) {
        this.responseObject = responseObject;
    }
}
