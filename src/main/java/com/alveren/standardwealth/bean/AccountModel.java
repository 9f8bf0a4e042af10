/*
 * Wraps a single list of AccountBean entries; the getter returns the stored list itself, or null
 * if never set.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class AccountModel {

	private List<AccountBean> ExtUserlist;

	public List<AccountBean> getExtUserlist() {
		return ExtUserlist;
	}

	public void setExtUserlist(List<AccountBean> extUserlist) {
		ExtUserlist = extUserlist;
	}

}
