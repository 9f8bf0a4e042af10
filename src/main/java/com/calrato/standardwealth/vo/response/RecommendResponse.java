/*
 * Response wrapper holding one RecommendResponseParam beneath the shared head; setting stores the
 * reference as given, and getting returns it, or null if it was never set.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.RecommendResponseParam;

public class RecommendResponse extends ResponseCommonHead {
    private RecommendResponseParam responseObject;

    public RecommendResponseParam getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(RecommendResponseParam responseObject) {
        this.responseObject = responseObject;
    }
}
