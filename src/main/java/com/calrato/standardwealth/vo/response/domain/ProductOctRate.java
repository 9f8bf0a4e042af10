/*
 * Describes one rate tier of a product with award, term, amount range, commission and ratio
 * values, all held as strings without parsing or validation.
 */
package com.calrato.standardwealth.vo.response.domain;

import java.io.Serializable;

public class ProductOctRate implements Serializable {
	/**
	 * Fixed at 1L, so Java serialization matches old and new forms by field name rather than
	 * rejecting them when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
	private String awardYearDesc;
	private String awardYear;
	private String investmentTimelimit;
	private String awardRatio;
	/**
	 * Nothing here checks that the start amount does not exceed the end amount, since both are
	 * free text.
	 */
	private String ocAmountend;
	private String ocAmountstart;
	private String ocCommissionrate;
	private String ybcRatio;

	public String getAwardYearDesc() {
		return awardYearDesc;
	}

	public void setAwardYearDesc(String awardYearDesc) {
		this.awardYearDesc = awardYearDesc;
	}

	public String getAwardYear() {
		return awardYear;
	}

	public void setAwardYear(String awardYear) {
		this.awardYear = awardYear;
	}

	public String getInvestmentTimelimit() {
		return investmentTimelimit;
	}

	public void setInvestmentTimelimit(String investmentTimelimit) {
		this.investmentTimelimit = investmentTimelimit;
	}

	public String getAwardRatio() {
		return awardRatio;
	}

	public void setAwardRatio(String awardRatio) {
		this.awardRatio = awardRatio;
	}

	public String getOcAmountend() {
		return ocAmountend;
	}

	public void setOcAmountend(String ocAmountend) {
		this.ocAmountend = ocAmountend;
	}

	public String getOcAmountstart() {
		return ocAmountstart;
	}

	public void setOcAmountstart(String ocAmountstart) {
		this.ocAmountstart = ocAmountstart;
	}

	public String getOcCommissionrate() {
		return ocCommissionrate;
	}

	public void setOcCommissionrate(String ocCommissionrate) {
		this.ocCommissionrate = ocCommissionrate;
	}

	public String getYbcRatio() {
		return ybcRatio;
	}

	public void setYbcRatio(String ybcRatio) {
		this.ybcRatio = ybcRatio;
	}

	/**
	 * Returns the constant through a static method, so it is not an instance property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getInvestmentTimelimitDesc() {
		return investmentTimelimitDesc;
	}

	public void setInvestmentTimelimitDesc(String investmentTimelimitDesc) {
		this.investmentTimelimitDesc = investmentTimelimitDesc;
	}

	/**
	 * Declared after the accessors, which Java allows; like the others, it is null until set.
	 */
	private String investmentTimelimitDesc;

}
