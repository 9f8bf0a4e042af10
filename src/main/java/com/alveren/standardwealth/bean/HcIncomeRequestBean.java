package com.alveren.standardwealth.bean;

/** The same paged, dated request of a user as HcCommonRequestBean, under the name its screen uses. */
public class HcIncomeRequestBean extends HcCommonRequestBean {
}
