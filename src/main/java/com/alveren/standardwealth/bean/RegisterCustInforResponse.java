/*
 * Carries a list of RegisterCustInforResponseBean entries under the common response head; the list
 * is stored and returned exactly as given, so a null list stays null.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.util.List;

public class RegisterCustInforResponse extends ResponseCommonHead{
	
	private List<RegisterCustInforResponseBean> registList;
	
	
	public List<RegisterCustInforResponseBean> getRegistList() {
		return registList;
	}


	public void setRegistList(List<RegisterCustInforResponseBean> registList) {
		this.registList = registList;
	}
	
	
}
