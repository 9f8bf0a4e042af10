/*
 * Extends the shared response head with one payload, an AppUpdateResponseParam kept in
 * responseObject by reference, which stays null until setResponseObject runs.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.AppUpdateResponseParam;

public class AppUpdateResponse extends ResponseCommonHead {

	private AppUpdateResponseParam responseObject;

	public AppUpdateResponseParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(AppUpdateResponseParam responseObject) {
		this.responseObject = responseObject;
	}

}
