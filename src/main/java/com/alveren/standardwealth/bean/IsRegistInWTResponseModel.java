/*
 * Holds a list of IsRegistInWTResponseBean entries, exposed through its accessors under the
 * property name extUserlist.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class IsRegistInWTResponseModel {
	/**
	 * The field name starts with a capital letter, but bean introspection goes by the accessors,
	 * so the property is extUserlist. A mapper that reads fields directly sees ExtUserlist
	 * instead.
	 */
	private List<IsRegistInWTResponseBean> ExtUserlist;

	/**
	 * Returns the stored list itself, so changes a caller makes to it change this model. It is
	 * null until set.
	 */
	public List<IsRegistInWTResponseBean> getExtUserlist() {
		return ExtUserlist;
	}

	public void setExtUserlist(List<IsRegistInWTResponseBean> extUserlist) {
		// No "this." is needed because the parameter differs from the field in the case of its
		// first letter.
		ExtUserlist = extUserlist;
	}

}
