/*
 * Extends the common response head with one BatchInviteUserResponseParam payload;
 * setResponseObject keeps the passed reference, so later changes to that object show through the
 * getter.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.BatchInviteUserResponseParam;

public class BatchInviteUserResponse extends ResponseCommonHead {

	private BatchInviteUserResponseParam responseObject;

	public BatchInviteUserResponseParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(BatchInviteUserResponseParam responseObject) {
		this.responseObject = responseObject;
	}

}
