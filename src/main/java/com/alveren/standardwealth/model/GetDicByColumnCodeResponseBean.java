package com.alveren.standardwealth.model;

public class GetDicByColumnCodeResponseBean {
	private String codeDesc;
	private String codeId;
	private String ghtRpCode;

	public String getCodeDesc() {
		return codeDesc;
	}

	public void setCodeDesc(String codeDesc) {
		this.codeDesc = codeDesc;
	}

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public String getGhtRpCode() {
		return ghtRpCode;
	}

	public void setGhtRpCode(String ghtRpCode) {
		this.ghtRpCode = ghtRpCode;
	}
}
