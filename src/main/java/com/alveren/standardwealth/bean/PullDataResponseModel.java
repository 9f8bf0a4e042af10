/*
 * Groups the lookup lists returned by a data pull: nine List<TypeBeanlists> properties, one per
 * category, including investment term, receipt type, allocation type, currency, insurance type,
 * commission grade and the two recommendation levels. Each list is a plain property, held by
 * reference. Any list the response does not fill stays null, so callers must check before
 * iterating.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class PullDataResponseModel {


    private List<TypeBeanlists> PRODUCT_INVESTMENTTYPE_SUB;

    public List<TypeBeanlists> getPRODUCT_INVESTMENTTYPE_SUB() {
        return PRODUCT_INVESTMENTTYPE_SUB;
    }

    /**
     * The setters that assign without this. work only because the parameter name differs from the
     * field in case. If the parameter is renamed to match the field exactly, the line assigns the
     * parameter to itself and the field never changes.
     */
    public void setPRODUCT_INVESTMENTTYPE_SUB(
            List<TypeBeanlists> pRODUCT_INVESTMENTTYPE_SUB) {
        PRODUCT_INVESTMENTTYPE_SUB = pRODUCT_INVESTMENTTYPE_SUB;
    }

    private List<TypeBeanlists> PRODUCT_INVEST;// 投资期限
    private List<TypeBeanlists> PRODUCT_RECEIPTSTYPE;// 到账方式
    private List<TypeBeanlists> PRODUCT_RECEIPTALLOCATIONTYPE;// 分配类型
    private List<TypeBeanlists> moneyType;// 币种

    public List<TypeBeanlists> getPRODUCT_INVEST() {
        return PRODUCT_INVEST;
    }

    public void setPRODUCT_INVEST(List<TypeBeanlists> pRODUCT_INVEST) {
        PRODUCT_INVEST = pRODUCT_INVEST;
    }

    public List<TypeBeanlists> getPRODUCT_RECEIPTSTYPE() {
        return PRODUCT_RECEIPTSTYPE;
    }

    public void setPRODUCT_RECEIPTSTYPE(List<TypeBeanlists> pRODUCT_RECEIPTSTYPE) {
        PRODUCT_RECEIPTSTYPE = pRODUCT_RECEIPTSTYPE;
    }

    public List<TypeBeanlists> getPRODUCT_RECEIPTALLOCATIONTYPE() {
        return PRODUCT_RECEIPTALLOCATIONTYPE;
    }

    public void setPRODUCT_RECEIPTALLOCATIONTYPE(
            List<TypeBeanlists> pRODUCT_RECEIPTALLOCATIONTYPE) {
        PRODUCT_RECEIPTALLOCATIONTYPE = pRODUCT_RECEIPTALLOCATIONTYPE;
    }

    public List<TypeBeanlists> getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(List<TypeBeanlists> moneyType) {
        this.moneyType = moneyType;
    }

    private List<TypeBeanlists> PRODUCT_INSU_TYPE;
    private List<TypeBeanlists> PRODUCT_COMMISSIONFUNCTION;
    private List<TypeBeanlists> RECOM_FIRST;//推荐级别
    private List<TypeBeanlists> RECOM_SECOND;// 收益级别(同上)

    public List<TypeBeanlists> getPRODUCT_INSU_TYPE() {
        return PRODUCT_INSU_TYPE;
    }

    public void setPRODUCT_INSU_TYPE(List<TypeBeanlists> pRODUCT_INSU_TYPE) {
        PRODUCT_INSU_TYPE = pRODUCT_INSU_TYPE;
    }

    public List<TypeBeanlists> getPRODUCT_COMMISSIONFUNCTION() {
        return PRODUCT_COMMISSIONFUNCTION;
    }

    public void setPRODUCT_COMMISSIONFUNCTION(
            List<TypeBeanlists> pRODUCT_COMMISSIONFUNCTION) {
        PRODUCT_COMMISSIONFUNCTION = pRODUCT_COMMISSIONFUNCTION;
    }

    public List<TypeBeanlists> getRECOM_FIRST() {
        return RECOM_FIRST;
    }

    public void setRECOM_FIRST(List<TypeBeanlists> rECOM_FIRST) {
        RECOM_FIRST = rECOM_FIRST;
    }

    public List<TypeBeanlists> getRECOM_SECOND() {
        return RECOM_SECOND;
    }

    public void setRECOM_SECOND(List<TypeBeanlists> rECOM_SECOND) {
        RECOM_SECOND = rECOM_SECOND;
    }


}
