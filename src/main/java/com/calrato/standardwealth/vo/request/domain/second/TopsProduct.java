/*
 * Holds a summary of one product as thirteen String fields, each with a plain getter and setter,
 * and no computed or validated value. Every field starts null and keeps whatever text is set, so
 * dates, rates, amounts and flags all reach consumers unparsed.
 */
package com.calrato.standardwealth.vo.request.domain.second;

public class TopsProduct {
    private String sid;
    private String product_shortname;
    private String product_image;
    /**
     * The minimum and maximum rates are independent strings, and no check keeps the minimum at or
     * below the maximum, so "8.5" and "6.0" are both accepted as set.
     */
    private String min_customers_revenuesrate;
    private String max_customers_revenuesrate;
    private String product_timelimit;
    private String product_seflcollectscale;
    /**
     * Stored as text, so any reader must parse this amount before doing arithmetic or comparisons
     * with it.
     */
    private String can_appoint_amount;
    /**
     * A String rather than a boolean, so whatever flag text the sender uses is kept verbatim;
     * under JavaBeans naming the accessor pair exposes it as the property isappointment.
     */
    private String isappointment;
    private String product_state;
    /**
     * The start and end promotion dates are plain strings, with no format check and no check that
     * the start comes before the end.
     */
    private String product_promotionstartdate;
    private String product_promotionenddate;
    /**
     * Like the other fields, this is kept as raw text with no numeric conversion, so callers
     * handle any parsing or defaulting.
     */
    private String product_startbuy;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getProduct_shortname() {
        return product_shortname;
    }

    public void setProduct_shortname(String product_shortname) {
        this.product_shortname = product_shortname;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getMin_customers_revenuesrate() {
        return min_customers_revenuesrate;
    }

    public void setMin_customers_revenuesrate(String min_customers_revenuesrate) {
        this.min_customers_revenuesrate = min_customers_revenuesrate;
    }

    public String getMax_customers_revenuesrate() {
        return max_customers_revenuesrate;
    }

    public void setMax_customers_revenuesrate(String max_customers_revenuesrate) {
        this.max_customers_revenuesrate = max_customers_revenuesrate;
    }

    public String getProduct_timelimit() {
        return product_timelimit;
    }

    public void setProduct_timelimit(String product_timelimit) {
        this.product_timelimit = product_timelimit;
    }

    public String getProduct_seflcollectscale() {
        return product_seflcollectscale;
    }

    public void setProduct_seflcollectscale(String product_seflcollectscale) {
        this.product_seflcollectscale = product_seflcollectscale;
    }

    public String getCan_appoint_amount() {
        return can_appoint_amount;
    }

    public void setCan_appoint_amount(String can_appoint_amount) {
        this.can_appoint_amount = can_appoint_amount;
    }

    public String getIsappointment() {
        return isappointment;
    }

    public void setIsappointment(String isappointment) {
        this.isappointment = isappointment;
    }

    public String getProduct_state() {
        return product_state;
    }

    public void setProduct_state(String product_state) {
        this.product_state = product_state;
    }

    public String getProduct_promotionstartdate() {
        return product_promotionstartdate;
    }

    public void setProduct_promotionstartdate(String product_promotionstartdate) {
        this.product_promotionstartdate = product_promotionstartdate;
    }

    public String getProduct_promotionenddate() {
        return product_promotionenddate;
    }

    public void setProduct_promotionenddate(String product_promotionenddate) {
        this.product_promotionenddate = product_promotionenddate;
    }

    public String getProduct_startbuy() {
        return product_startbuy;
    }

    public void setProduct_startbuy(String product_startbuy) {
        this.product_startbuy = product_startbuy;
    }
}
