package com.calrato.standardwealth.vo.request.domain;

public class StoreCampaignInfoRequestParam {

	private String store_id;
	private String campaignId;

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getCampaignId() {
		return campaignId;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

}
