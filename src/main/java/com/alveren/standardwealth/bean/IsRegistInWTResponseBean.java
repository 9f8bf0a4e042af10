package com.alveren.standardwealth.bean;

public class IsRegistInWTResponseBean {

}
