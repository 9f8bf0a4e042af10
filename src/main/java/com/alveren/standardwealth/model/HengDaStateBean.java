package com.alveren.standardwealth.model;

public class HengDaStateBean {
}
