/*
 * Holds the loanTenderList of HxRongZiListBean entries; the list reference passes through the
 * accessors uncopied.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class HxRongZiListModel {
    private List<HxRongZiListBean> loanTenderList;

    public List<HxRongZiListBean> getLoanTenderList() {
        return loanTenderList;
    }

    public void setLoanTenderList(List<HxRongZiListBean> loanTenderList) {
        this.loanTenderList = loanTenderList;
    }
}
