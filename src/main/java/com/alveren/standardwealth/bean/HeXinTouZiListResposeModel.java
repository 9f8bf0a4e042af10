/*
 * Wraps investTenderList, a list of HeXinTouZiListResposeBean records, as the body of
 * HeXinTouZiListRespose; it stays null until set.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class HeXinTouZiListResposeModel {

	private List<HeXinTouZiListResposeBean> investTenderList;

	public List<HeXinTouZiListResposeBean> getInvestTenderList() {
		return investTenderList;
	}

	public void setInvestTenderList(List<HeXinTouZiListResposeBean> investTenderList) {
		this.investTenderList = investTenderList;
	}

	
	
}
