/*
 * Holds one store's profile for a response, keyed by pid and store_id, with owner, certificate,
 * contact number, level, address, image, description and counters, each as a plain string.
 */
package com.calrato.standardwealth.vo.response.domain;

public class StoreInfoResponseParam {

	/**
	 * pid sits beside store_id as a separate value, and nothing here links or checks the two.
	 */
	private String pid;
	private String store_id;
	private String store_name;
	/**
	 * Field names use underscores, so the accessors read getStore_ower, getMobile_number and so
	 * on; renaming a field means renaming its accessor pair too.
	 */
	private String store_ower;
	private String certificate;
	private String mobile_number;
	private String store_level;
	private String store_address;
	/**
	 * Amounts, counts and rates such as history_amount, appointment_num and popular_rate are
	 * strings, so no numeric range or format is enforced.
	 */
	private String history_amount;
	private String store_image;
	private String store_desc;
	private String appointment_num;
	private String popular_rate;

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public String getStore_ower() {
		return store_ower;
	}

	public void setStore_ower(String store_ower) {
		this.store_ower = store_ower;
	}

	public String getStore_level() {
		return store_level;
	}

	public void setStore_level(String store_level) {
		this.store_level = store_level;
	}

	public String getStore_address() {
		return store_address;
	}

	public void setStore_address(String store_address) {
		this.store_address = store_address;
	}

	public String getHistory_amount() {
		return history_amount;
	}

	public void setHistory_amount(String history_amount) {
		this.history_amount = history_amount;
	}

	public String getStore_image() {
		return store_image;
	}

	public void setStore_image(String store_image) {
		this.store_image = store_image;
	}

	public String getStore_desc() {
		return store_desc;
	}

	public void setStore_desc(String store_desc) {
		this.store_desc = store_desc;
	}

	public String getAppointment_num() {
		return appointment_num;
	}

	public void setAppointment_num(String appointment_num) {
		this.appointment_num = appointment_num;
	}

	public String getPopular_rate() {
		return popular_rate;
	}

	public void setPopular_rate(String popular_rate) {
		this.popular_rate = popular_rate;
	}

	/**
	 * The pid, certificate and mobile_number accessors come after the rest, but their order has no
	 * effect on behavior.
	 */
	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getCertificate() {
		return certificate;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public String getMobile_number() {
		return mobile_number;
	}

	public void setMobile_number(String mobile_number) {
		this.mobile_number = mobile_number;
	}

}
