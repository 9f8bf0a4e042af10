/*
 * Holds the single forwardParams string that HCBuyResponse carries as its body.
 */
package com.alveren.standardwealth.bean;

public class HCBuyResponseBean {

	private String forwardParams;//购买，成功转回H5页面的跟前缀转回去

	public String getForwardParams() {
		return forwardParams;
	}

	public void setForwardParams(String forwardParams) {
		this.forwardParams = forwardParams;
	}
	
	
	
}
