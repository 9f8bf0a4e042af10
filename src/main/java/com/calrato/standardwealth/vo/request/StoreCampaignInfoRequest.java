package com.calrato.standardwealth.vo.request;

import com.calrato.standardwealth.vo.father.RequestCommonHead;
import com.calrato.standardwealth.vo.request.domain.StoreCampaignInfoRequestParam;

public class StoreCampaignInfoRequest extends RequestCommonHead {

	private StoreCampaignInfoRequestParam requestObject;

	public StoreCampaignInfoRequestParam getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(StoreCampaignInfoRequestParam requestObject) {
		this.requestObject = requestObject;
	}

}
