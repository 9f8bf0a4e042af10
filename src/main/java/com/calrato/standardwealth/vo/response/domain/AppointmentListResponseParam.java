package com.calrato.standardwealth.vo.response.domain;

import com.calrato.standardwealth.vo.request.domain.second.Appointment;
import java.util.List;

public class AppointmentListResponseParam {

	private List<Appointment> appointmentList;

	public List<Appointment> getAppointmentList() {
		return appointmentList;
	}

	public void setAppointmentList(List<Appointment> appointmentList) {
		this.appointmentList = appointmentList;
	}

}
