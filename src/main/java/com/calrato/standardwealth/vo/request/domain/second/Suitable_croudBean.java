/*
 * Carries an age range as two ends, each an age plus a unit code and a unit description, all
 * stored as Strings with plain accessors.
 */
package com.calrato.standardwealth.vo.request.domain.second;

public class Suitable_croudBean {
	private String startAge ;
	private String startUnitCode ;
	private String startUnitDesc ;
	/**
	 * Nothing here compares the two ends or checks that both use the same unit, so a start of "18"
	 * with an end of "5" is kept as given.
	 */
	private String endAge;
	private String endUnitCode;
	private String endUnitDesc ;
	public String getStartAge() {
		return startAge;
	}
	public void setStartAge(String startAge) {
		this.startAge = startAge;
	}
	public String getStartUnitCode() {
		return startUnitCode;
	}
	public void setStartUnitCode(String startUnitCode) {
		this.startUnitCode = startUnitCode;
	}
	public String getStartUnitDesc() {
		return startUnitDesc;
	}
	public void setStartUnitDesc(String startUnitDesc) {
		this.startUnitDesc = startUnitDesc;
	}
	public String getEndAge() {
		return endAge;
	}
	public void setEndAge(String endAge) {
		this.endAge = endAge;
	}
	public String getEndUnitCode() {
		return endUnitCode;
	}
	public void setEndUnitCode(String endUnitCode) {
		this.endUnitCode = endUnitCode;
	}
	public String getEndUnitDesc() {
		return endUnitDesc;
	}
	public void setEndUnitDesc(String endUnitDesc) {
		this.endUnitDesc = endUnitDesc;
	}

	
}
