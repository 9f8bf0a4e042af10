/*
 * Carries the holdings list; products is public, and its accessors store and return that same list
 * reference uncopied.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class HuaCProductsResponseModel {
    public List<HuaCProductsResponseBean> products;

    public List<HuaCProductsResponseBean> getProducts() {
        return products;
    }

    public void setProducts(List<HuaCProductsResponseBean> products) {
        this.products = products;
    }
}
