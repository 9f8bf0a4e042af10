/*
 * Request body for a data pull with a single codes string. No splitting, trimming or checking of
 * its contents happens here.
 */
package com.alveren.standardwealth.bean;

public class PullDataRequestBean {
    private String codes;


    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }
}
