/*
 * Holds a transmey_date value and a type, both as unparsed strings that are null until set.
 */
package com.alveren.standardwealth.bean;

public class TradesBean {
	private String transmey_date;
	private String type;
	public String getTransmey_date() {
		return transmey_date;
	}
	public void setTransmey_date(String transmey_date) {
		this.transmey_date = transmey_date;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
