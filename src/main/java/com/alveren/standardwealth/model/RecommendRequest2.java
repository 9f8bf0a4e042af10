/*
 * Pairs a RecommendRequest2Bean payload with header fields inherited from RequestCommonHead; the
 * payload stays null until it is set.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class RecommendRequest2 extends RequestCommonHead{

    private RecommendRequest2Bean requestObject;

    public RecommendRequest2Bean getRequestObject() {
        return requestObject;
    }

    public void setRequestObject(RecommendRequest2Bean requestObject) {
        this.requestObject = requestObject;
    }
}
