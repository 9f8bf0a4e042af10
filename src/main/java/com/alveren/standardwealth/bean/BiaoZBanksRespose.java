/*
 * Response envelope that adds a BiaoZBanksModel payload to ResponseCommonHead; that model wraps a
 * list of account entries. The payload is null until it is set.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class BiaoZBanksRespose extends ResponseCommonHead {
    private BiaoZBanksModel responseObject;

    public BiaoZBanksModel getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(BiaoZBanksModel responseObject) {
        this.responseObject = responseObject;
    }
}
