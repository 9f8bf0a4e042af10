/*
 * Carries the commission summary and its record lists for one response, nested as the
 * responseObject of CommissionResponse. The summary amounts and counts are Strings, so totals
 * arrive already formatted and are not recalculated from the lists. Four lists hold different row
 * shapes: CommissionData2Bean records, CommissionData3Bean rows awaiting grant,
 * CommissionData4Bean granted rows and CommissionData5Bean statement lines. A response need not
 * fill every list, and any list that is not set stays null rather than empty.
 */
package com.alveren.standardwealth.model;

import java.util.List;

/**
 * 我的页面 佣金评价
 */
public class CommissionResponseModel {

    /**
     * None of the summary amounts are checked against each other, so granted plus not-granted need
     * not equal the total here.
     */
    private String totalCommissionAmount;// 总佣金数
    private String notGrantCommissionAmount;// 未发放佣金数
    /**
     * Set independently of notGrantCommissionAmount; no code here derives one from the other.
     */
    private String grantedCommissionAmount;

    private String curentMonthCommissionAmount;// 当月佣金数
    private String totalTradeAmount;//总交易金额

    private String curentTradeAmount;// 当月交易金额

    private String settlementTradeAmount; // 已结算交易金额

    private String notSettlementTradeAmount; // 未结算交易金额
    /**
     * The paging counts are Strings and must be parsed before any arithmetic; totalPages is not
     * derived from totalCount here.
     */
    private String totalCount;
    private String totalPages;
    /**
     * Each list is stored by reference as given, because the setter keeps the caller's list rather
     * than a copy. Later changes to that list therefore show through the getter.
     */
    private List<CommissionData2Bean> commissionDetails;//佣金记录
    private List<CommissionData3Bean > giveCommissionDetails; //待发放佣金
    private List<CommissionData4Bean> giveDetails; //已发放佣金
    /**
     * Named data, the same name GetDicByColumnCodeResponse uses for its list, though the element
     * types differ.
     */
    private List<CommissionData5Bean> data;//佣金对账单
    /**
     * A flag kept as a String; the accepted values are not defined here, and an unset flag reads
     * as null.
     */
    private String isOpenAccount;

    public String getTotalCommissionAmount() {
        return totalCommissionAmount;
    }

    public void setTotalCommissionAmount(String totalCommissionAmount) {
        this.totalCommissionAmount = totalCommissionAmount;
    }

    public String getNotGrantCommissionAmount() {
        return notGrantCommissionAmount;
    }

    public void setNotGrantCommissionAmount(String notGrantCommissionAmount) {
        this.notGrantCommissionAmount = notGrantCommissionAmount;
    }

    public String getGrantedCommissionAmount() {
        return grantedCommissionAmount;
    }

    public void setGrantedCommissionAmount(String grantedCommissionAmount) {
        this.grantedCommissionAmount = grantedCommissionAmount;
    }

    public String getCurentMonthCommissionAmount() {
        return curentMonthCommissionAmount;
    }

    public void setCurentMonthCommissionAmount(String curentMonthCommissionAmount) {
        this.curentMonthCommissionAmount = curentMonthCommissionAmount;
    }

    public String getTotalTradeAmount() {
        return totalTradeAmount;
    }

    public void setTotalTradeAmount(String totalTradeAmount) {
        this.totalTradeAmount = totalTradeAmount;
    }

    public String getCurentTradeAmount() {
        return curentTradeAmount;
    }

    public void setCurentTradeAmount(String curentTradeAmount) {
        this.curentTradeAmount = curentTradeAmount;
    }

    public String getSettlementTradeAmount() {
        return settlementTradeAmount;
    }

    public void setSettlementTradeAmount(String settlementTradeAmount) {
        this.settlementTradeAmount = settlementTradeAmount;
    }

    public String getNotSettlementTradeAmount() {
        return notSettlementTradeAmount;
    }

    public void setNotSettlementTradeAmount(String notSettlementTradeAmount) {
        this.notSettlementTradeAmount = notSettlementTradeAmount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public List<CommissionData2Bean> getCommissionDetails() {
        return commissionDetails;
    }

    public void setCommissionDetails(List<CommissionData2Bean> commissionDetails) {
        this.commissionDetails = commissionDetails;
    }

    public List<CommissionData3Bean> getGiveCommissionDetails() {
        return giveCommissionDetails;
    }

    public void setGiveCommissionDetails(List<CommissionData3Bean> giveCommissionDetails) {
        this.giveCommissionDetails = giveCommissionDetails;
    }

    public List<CommissionData4Bean> getGiveDetails() {
        return giveDetails;
    }

    public void setGiveDetails(List<CommissionData4Bean> giveDetails) {
        this.giveDetails = giveDetails;
    }

    public List<CommissionData5Bean> getData() {
        return data;
    }

    public void setData(List<CommissionData5Bean> data) {
        this.data = data;
    }

    public String getIsOpenAccount() {
        return isOpenAccount;
    }

    public void setIsOpenAccount(String isOpenAccount) {
        this.isOpenAccount = isOpenAccount;
    }
}
