/*
 * Holds a single commission_id String for Commission4Request; it is null until set.
 */
package com.alveren.standardwealth.model;

public class Commission4RequestBean {
    private String commission_id;

    public String getCommission_id() {
        return commission_id;
    }

    public void setCommission_id(String commission_id) {
        this.commission_id = commission_id;
    }
}
