package com.calrato.standardwealth.vo.father;

/**
 * 请求公共头
 */
public class RequestCommonHead {

	private String terminalType;

	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

}
