/*
 * Holds a pid, a putaway value and a list of ProductIdBean entries, all passed through without
 * checks.
 */
package com.alveren.standardwealth.model;

import java.util.List;

public class RecommendRequest2Bean {
    private String pid;
    private String putaway;
    /**
     * The list is stored by reference, so changes to the caller's list after setProductIdList show
     * through getProductIdList.
     */
    private List<ProductIdBean> productIdList;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPutaway() {
        return putaway;
    }

    public void setPutaway(String putaway) {
        this.putaway = putaway;
    }

    public List<ProductIdBean> getProductIdList() {
        return productIdList;
    }

    public void setProductIdList(List<ProductIdBean> productIdList) {
        this.productIdList = productIdList;
    }
}
