/*
 * Wraps one estimated-premium String with no parsing; BaoXianInfoResponseModel2 and
 * BaoXianInfoResponseModel4 both use it as their premium member.
 */
package com.alveren.standardwealth.model;

public class BaoXianInfoResponseModel3 {
    private String insurancePremium;//预计保费

    public String getInsurancePremium() {
        return insurancePremium;
    }

    public void setInsurancePremium(String insurancePremium) {
        this.insurancePremium = insurancePremium;
    }
}
