/*
 * Request that adds an opt string and an updateMsgBean payload to the inherited RequestCommonHead
 * fields; nothing here ties opt to the payload or checks either for null.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.RequestCommonHead;

public class updateMsgRequestModel extends RequestCommonHead{
	
	private String opt;
	private updateMsgBean requestObject;
	
	public String getOpt() {
		return opt;
	}
	public void setOpt(String opt) {
		this.opt = opt;
	}
	public updateMsgBean getRequestObject() {
		return requestObject;
	}
	public void setRequestObject(updateMsgBean requestObject) {
		this.requestObject = requestObject;
	}

}
