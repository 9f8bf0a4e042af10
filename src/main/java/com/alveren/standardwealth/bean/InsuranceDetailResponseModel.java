/*
 * Wraps the single InsuranceDetailResponseBean of a detail response in its product field, which is
 * null until set.
 */
package com.alveren.standardwealth.bean;

public class InsuranceDetailResponseModel {
    private InsuranceDetailResponseBean product;

    public InsuranceDetailResponseBean getProduct() {
        return product;
    }

    public void setProduct(InsuranceDetailResponseBean product) {
        this.product = product;
    }
}
