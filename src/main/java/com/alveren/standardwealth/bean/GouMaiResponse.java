/*
 * Adds nothing to ResponseCommonHead, so it carries only the inherited head fields.
 */
package com.alveren.standardwealth.bean;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

public class GouMaiResponse extends ResponseCommonHead {
	
}
