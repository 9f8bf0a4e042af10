/*
 * Pairs the response header fields inherited from ResponseCommonHead with one payload object,
 * which callers set and read back unchanged.
 */
package com.calrato.standardwealth.vo.response;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;
import com.calrato.standardwealth.vo.response.domain.VerifyMobileServletResponseParam;

public class VerifyMobileServletResponse extends ResponseCommonHead{
	/**
	 * Stays null until setResponseObject is called.
	 */
	private VerifyMobileServletResponseParam responseObject;

	public VerifyMobileServletResponseParam getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(
			VerifyMobileServletResponseParam responseObject) {
		this.responseObject = responseObject;
	}
	
}
