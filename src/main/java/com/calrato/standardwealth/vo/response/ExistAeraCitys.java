/*
 * Extends the common response head with a list of ProvincesParam entries as its payload.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.ProvincesParam;

import java.util.ArrayList;

public class ExistAeraCitys extends ResponseCommonHead{
    private ArrayList<ProvincesParam> responseObject;

    public ArrayList<ProvincesParam> getResponseObject() {
        return responseObject;
    }

    /**
     * Assigns the caller's list itself rather than a copy, so later additions to that list appear
     * in this response.
     */
    public void setResponseObject(ArrayList<ProvincesParam> paramArrayList) {
        this.responseObject = paramArrayList;
    }
}
