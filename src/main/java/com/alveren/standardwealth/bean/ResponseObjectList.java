/*
 * Extends RecommendResponseParam with a list of website image beans.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.response.domain.RecommendResponseParam;

import java.util.List;

public class ResponseObjectList extends RecommendResponseParam {
	private List<WebsiteImgsListBean> WebsiteImgsList;

	public List<WebsiteImgsListBean> getWebsiteImgsList() {
		return WebsiteImgsList;
	}

	/**
	 * The field name starts with a capital letter and differs from the parameter name, so the
	 * assignment needs no "this" prefix.
	 */
	public void setWebsiteImgsList(List<WebsiteImgsListBean> websiteImgsList) {
		WebsiteImgsList = websiteImgsList;
	}

}
