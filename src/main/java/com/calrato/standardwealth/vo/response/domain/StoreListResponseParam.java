package com.calrato.standardwealth.vo.response.domain;

import com.calrato.standardwealth.vo.request.domain.second.Store;
import java.util.List;

public class StoreListResponseParam {

	private List<Store> storeList;

	public List<Store> getStoreList() {
		return storeList;
	}

	public void setStoreList(List<Store> storeList) {
		this.storeList = storeList;
	}

}
