package com.alveren.standardwealth.bean;

import java.util.List;

public class OrderResponse {
	private List<Appointment> appointmentList;
	private String totalPages;

	public List<Appointment> getAppointmentList() {
		return appointmentList;
	}

	public void setAppointmentList(List<Appointment> appointmentList) {
		this.appointmentList = appointmentList;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}
}
