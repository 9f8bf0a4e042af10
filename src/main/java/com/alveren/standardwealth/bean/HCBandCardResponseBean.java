/*
 * Carries one string, forwardParams, as the result body wrapped by HCBandCardResponseBeanResponse.
 */
package com.alveren.standardwealth.bean;

public class HCBandCardResponseBean {

	private String forwardParams;//绑定银行卡，成功转回H5页面的跟前缀转回去

	public String getForwardParams() {
		return forwardParams;
	}

	public void setForwardParams(String forwardParams) {
		this.forwardParams = forwardParams;
	}
	
	
	
}
