/*
 * Wraps a StoreCampaignInfoResponseParam payload in responseObject under the inherited head
 * fields; nothing is copied or checked, so the getter returns whatever object, or null, was last
 * set.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.StoreCampaignInfoResponseParam;

public class StoreCampaignInfoResponse extends ResponseCommonHead{
    private StoreCampaignInfoResponseParam responseObject;

    public StoreCampaignInfoResponseParam getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(StoreCampaignInfoResponseParam responseObject) {
        this.responseObject = responseObject;
    }
}
