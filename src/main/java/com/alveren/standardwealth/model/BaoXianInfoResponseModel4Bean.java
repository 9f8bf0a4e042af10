/*
 * Groups four option lists and serves as the datas member of both BaoXianInfoResponseModel2 and
 * BaoXianInfoResponseModel4. Each list starts null and is stored and returned by reference, with
 * no copying or checks. Its element types match the payYears, insurancePeriod and insuranceAmount
 * lists in BaoXianInfoBean3.
 */
package com.alveren.standardwealth.model;

import java.util.List;

public class BaoXianInfoResponseModel4Bean {
    private List<PayYearsBean> payYearList;//交费期限
    private List<InsurancePeriodBean> insurancePeriodList;//保险期限
    /**
     * insuranceAmountList and receiveList share the NameBean element type, so only the field
     * distinguishes their entries.
     */
    private List<NameBean> insuranceAmountList;//保险金额
    private List<NameBean> receiveList;//领取方式

    public List<NameBean> getReceiveList() {
        return receiveList;
    }

    public void setReceiveList(List<NameBean> receiveList) {
        this.receiveList = receiveList;
    }

    public List<PayYearsBean> getPayYearList() {
        return payYearList;
    }

    public void setPayYearList(List<PayYearsBean> payYearList) {
        this.payYearList = payYearList;
    }

    public List<NameBean> getInsuranceAmountList() {
        return insuranceAmountList;
    }

    public void setInsuranceAmountList(List<NameBean> insuranceAmountList) {
        this.insuranceAmountList = insuranceAmountList;
    }

    public List<InsurancePeriodBean> getInsurancePeriodList() {
        return insurancePeriodList;
    }

    public void setInsurancePeriodList(List<InsurancePeriodBean> insurancePeriodList) {
        this.insurancePeriodList = insurancePeriodList;
    }
}
