/*
 * Extends the common response head with one UpdateMobilePwdResponseParam payload, stored by
 * reference without checks; getResponseObject returns null until it is set.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.UpdateMobilePwdResponseParam;

public class UpdateMobilePwdResponse extends ResponseCommonHead {

	private UpdateMobilePwdResponseParam responseObject;

	public UpdateMobilePwdResponseParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(UpdateMobilePwdResponseParam responseObject) {
		this.responseObject = responseObject;
	}

}
