package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.StoreCampaignListRequestParam;

public class StoreCampaignListRequest extends RequestCommonHead {

	private StoreCampaignListRequestParam requestObject;

	public StoreCampaignListRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(StoreCampaignListRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
