/*
 * Pairs a detail string with a CommonResponseBeanSon record object; both are plain fields, set and
 * read by reference without checks.
 */
package com.alveren.standardwealth.bean;

public class CommonResponseBean{
	private String detail;
	private CommonResponseBeanSon record;

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public CommonResponseBeanSon getRecord() {
		return record;
	}

	public void setRecord(CommonResponseBeanSon record) {
		this.record = record;
	}

}
