/*
 * Holds a path, a name and a type string for one entry named by the class; all three are null
 * until set and go unchecked.
 */
package com.alveren.standardwealth.bean;

public class VediosBean {
	private String vediopath;
	private String vedioname;
	private String vedioType;
	public String getVediopath() {
		return vediopath;
	}
	public void setVediopath(String vediopath) {
		this.vediopath = vediopath;
	}
	public String getVedioname() {
		return vedioname;
	}
	public void setVedioname(String vedioname) {
		this.vedioname = vedioname;
	}
	public String getVedioType() {
		return vedioType;
	}
	public void setVedioType(String vedioType) {
		this.vedioType = vedioType;
	}
	
}
