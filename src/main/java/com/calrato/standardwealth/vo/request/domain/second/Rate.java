/*
 * Holds one entry of ProductInfo's rate list as plain Strings: a rate, a start and end
 * subscription amount, an investment time limit and ybcRatio. Every setter stores its argument as
 * given, and unset fields read back as null.
 */
package com.calrato.standardwealth.vo.request.domain.second;

public class Rate {
    private String customers_revenuesrate;
    /**
     * Start and end amounts are independent Strings with no ordering check: setting start to
     * "500000" and end to "100000" stores both unchanged.
     */
    private String subscriptionamountend;
    private String subscriptionamountstart;
    private String investment_timelimit;
    private String ybcRatio;

    public String getCustomers_revenuesrate() {
        return customers_revenuesrate;
    }

    public void setCustomers_revenuesrate(String customers_revenuesrate) {
        this.customers_revenuesrate = customers_revenuesrate;
    }



    public String getInvestment_timelimit() {
        return investment_timelimit;
    }

    public void setInvestment_timelimit(String investment_timelimit) {
        this.investment_timelimit = investment_timelimit;
    }

    public String getSubscriptionamountend() {
        return subscriptionamountend;
    }

    public void setSubscriptionamountend(String subscriptionamountend) {
        this.subscriptionamountend = subscriptionamountend;
    }

    public String getSubscriptionamountstart() {
        return subscriptionamountstart;
    }

    public void setSubscriptionamountstart(String subscriptionamountstart) {
        this.subscriptionamountstart = subscriptionamountstart;
    }

    public String getYbcRatio() {
        return ybcRatio;
    }

    public void setYbcRatio(String ybcRatio) {
        this.ybcRatio = ybcRatio;
    }
}
