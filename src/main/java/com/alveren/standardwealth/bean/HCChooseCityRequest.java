/*
 * Request envelope that, besides the RequestCommonHead fields, carries queryType and source
 * strings at envelope level and an HCChooseCityRequestBean body holding province_no.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class HCChooseCityRequest extends RequestCommonHead{
	
	/**
	 * Plain strings with no checks; null means the value was never set.
	 */
	private String queryType;
	private String source;
	private HCChooseCityRequestBean requestObject;
	public String getQueryType() {
		return queryType;
	}
	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}
	public HCChooseCityRequestBean getRequestObject() {
		return requestObject;
	}
	public void setRequestObject(HCChooseCityRequestBean requestObject) {
		this.requestObject = requestObject;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}

	
	
	
	
	
}
