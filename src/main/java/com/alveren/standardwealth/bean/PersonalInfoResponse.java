/*
 * Response envelope that places a PersonalInfoResponseBean under responseObject, next to the
 * fields inherited from the common response head.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class PersonalInfoResponse extends ResponseCommonHead{
    private PersonalInfoResponseBean responseObject;

    public PersonalInfoResponseBean getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(PersonalInfoResponseBean responseObject) {
        this.responseObject = responseObject;
    }
}
