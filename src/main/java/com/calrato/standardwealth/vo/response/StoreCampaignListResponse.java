/*
 * Extends the common response head with one StoreCampaignListResponseParam; the setter keeps the
 * caller's reference, so later edits to that object are visible through getResponseObject.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.StoreCampaignListResponseParam;

public class StoreCampaignListResponse extends ResponseCommonHead {
    private StoreCampaignListResponseParam responseObject;

    public StoreCampaignListResponseParam getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(StoreCampaignListResponseParam responseObject) {
        this.responseObject = responseObject;
    }
}
