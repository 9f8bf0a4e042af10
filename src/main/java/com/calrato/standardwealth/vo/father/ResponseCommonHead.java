package com.calrato.standardwealth.vo.father;

/**
 * 响应公共头
 */
public class ResponseCommonHead {

	private String resultCode;
	private String errorMessage;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

}
