/*
 * Groups TransactionResponseBean trades under a month label; the month is plain text, and nothing
 * here checks that each trade falls within it.
 */
package com.alveren.standardwealth.model;

import com.alveren.standardwealth.bean.TransactionResponseBean;

import java.util.List;

public class TransactionResponseModel2 {

    private String month;
    private List<TransactionResponseBean> trade;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<TransactionResponseBean> getTrade() {
        return trade;
    }

    public void setTrade(List<TransactionResponseBean> trade) {
        this.trade = trade;
    }
}
