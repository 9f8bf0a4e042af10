/*
 * Describes one product entry in a sale listing: its identity and name, promotion dates, purchase
 * and appointment amounts, a yield range, a term and its images. Every value is a String and the
 * class does no conversion, so dates and amounts arrive in whatever text form the caller set.
 */
package com.calrato.standardwealth.vo.response.domain;

import com.calrato.standardwealth.vo.request.domain.second.Image;

import java.util.List;

public class ProductSaledListServletResponseParam {
	private String productState;// 产品状态
	private String sid;// 产品ID
	private String productPromotionstartdate;// 推广开始时间
	private String productPromotionenddate;// 推广结束时间
	private String productStartbuy;// 起购金额
	private String verimgpath;// 认证图片
	/**
	 * Nothing here ties this figure to productSeflcollectscale, so any relation between remaining
	 * and booked amounts must be kept by whoever fills the object.
	 */
	private String canAppointAmount;// 可预约剩余金额
	/**
	 * Held as text rather than a boolean, so any string or null is accepted.
	 */
	private String isappointment;// 是否可预约
	/**
	 * The min and max values are set separately, and nothing checks that min does not exceed max.
	 */
	private String minCustomersRevenuesrate;// 预期年化收益率-min
	private String maxCustomersRevenuesrate;// 预期年化收益率-max
	private String productTimelimit;// 投资期限
	private String productSeflcollectscale;// 已预约金额
	private String productShortname;// 产品名称

	/**
	 * A list of Image objects from the request domain package. The setter stores the caller's list
	 * itself, so no copy is taken.
	 */
	private List<Image> image;// 图片

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getProductShortname() {
		return productShortname;
	}

	public void setProductShortname(String productShortname) {
		this.productShortname = productShortname;
	}

	public String getMinCustomersRevenuesrate() {
		return minCustomersRevenuesrate;
	}

	public void setMinCustomersRevenuesrate(String minCustomersRevenuesrate) {
		this.minCustomersRevenuesrate = minCustomersRevenuesrate;
	}

	public String getMaxCustomersRevenuesrate() {
		return maxCustomersRevenuesrate;
	}

	public void setMaxCustomersRevenuesrate(String maxCustomersRevenuesrate) {
		this.maxCustomersRevenuesrate = maxCustomersRevenuesrate;
	}

	public String getProductTimelimit() {
		return productTimelimit;
	}

	public void setProductTimelimit(String productTimelimit) {
		this.productTimelimit = productTimelimit;
	}

	public String getProductSeflcollectscale() {
		return productSeflcollectscale;
	}

	public void setProductSeflcollectscale(String productSeflcollectscale) {
		this.productSeflcollectscale = productSeflcollectscale;
	}

	public String getCanAppointAmount() {
		return canAppointAmount;
	}

	public void setCanAppointAmount(String canAppointAmount) {
		this.canAppointAmount = canAppointAmount;
	}

	public String getIsappointment() {
		return isappointment;
	}

	public void setIsappointment(String isappointment) {
		this.isappointment = isappointment;
	}

	public String getProductState() {
		return productState;
	}

	public void setProductState(String productState) {
		this.productState = productState;
	}

	public String getProductPromotionstartdate() {
		return productPromotionstartdate;
	}

	/**
	 * Takes the date as an unparsed string, so its format is not checked here.
	 */
	public void setProductPromotionstartdate(
			String productPromotionstartdate) {
		this.productPromotionstartdate = productPromotionstartdate;
	}

	public String getProductPromotionenddate() {
		return productPromotionenddate;
	}

	public void setProductPromotionenddate(String productPromotionenddate) {
		this.productPromotionenddate = productPromotionenddate;
	}

	public String getProductStartbuy() {
		return productStartbuy;
	}

	public void setProductStartbuy(String productStartbuy) {
		this.productStartbuy = productStartbuy;
	}

	public String getVerimgpath() {
		return verimgpath;
	}

	public void setVerimgpath(String verimgpath) {
		this.verimgpath = verimgpath;
	}

	public List<Image> getImage() {
		return image;
	}

	public void setImage(List<Image> image) {
		this.image = image;
	}

}
