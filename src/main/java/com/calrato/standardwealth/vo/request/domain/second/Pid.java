/*
 * Pairs a pid with a product_type_sub_code as two String fields whose setters store values
 * unchanged, with nothing linking or checking the pair.
 */
package com.calrato.standardwealth.vo.request.domain.second;

public class Pid {
    private String pid;
    private String product_type_sub_code;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProduct_type_sub_code() {
        return product_type_sub_code;
    }

    public void setProduct_type_sub_code(String product_type_sub_code) {
        this.product_type_sub_code = product_type_sub_code;
    }
}
