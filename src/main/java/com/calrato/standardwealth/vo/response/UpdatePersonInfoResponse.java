/*
 * Wraps an UpdatePersonInfoResponseParam beneath the shared response head; the field keeps exactly
 * the reference passed in, so callers see later changes made to that object.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.UpdatePersonInfoResponseParam;

public class UpdatePersonInfoResponse extends ResponseCommonHead {

	private UpdatePersonInfoResponseParam responseObject;

	public UpdatePersonInfoResponseParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(UpdatePersonInfoResponseParam responseObject) {
		this.responseObject = responseObject;
	}
}
