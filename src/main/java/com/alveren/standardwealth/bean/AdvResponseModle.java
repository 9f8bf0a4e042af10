/*
 * Response envelope that carries, besides the inherited ResponseCommonHead fields, a
 * ResponseObjectList payload plus a separate downLoadUrl string kept at the top level rather than
 * inside the payload.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class AdvResponseModle extends ResponseCommonHead {
	// 下载地址
	private String downLoadUrl;
	// 返回数据模型
	private ResponseObjectList responseObject;

	public String getDownLoadUrl() {
		return downLoadUrl;
	}

	public void setDownLoadUrl(String downLoadUrl) {
		this.downLoadUrl = downLoadUrl;
	}

	public ResponseObjectList getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(ResponseObjectList responseObject) {
		this.responseObject = responseObject;
	}
}
