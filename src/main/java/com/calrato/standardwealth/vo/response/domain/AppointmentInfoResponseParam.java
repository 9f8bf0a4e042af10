package com.calrato.standardwealth.vo.response.domain;

public class AppointmentInfoResponseParam {

}
