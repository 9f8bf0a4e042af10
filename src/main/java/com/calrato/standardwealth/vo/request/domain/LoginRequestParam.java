package com.calrato.standardwealth.vo.request.domain;

public class LoginRequestParam {

	private String username;
	private String password;
	private String terminalId;
	private String bbxEmpowerFlag;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public String getBbxEmpowerFlag() {
		return bbxEmpowerFlag;
	}

	public void setBbxEmpowerFlag(String bbxEmpowerFlag) {
		this.bbxEmpowerFlag = bbxEmpowerFlag;
	}

}
