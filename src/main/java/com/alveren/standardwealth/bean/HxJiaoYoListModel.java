/*
 * Holds a response's transaction record list. The setter keeps the given list reference, and the
 * getter returns it, or null if it was never set.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class HxJiaoYoListModel {
    private List<HxJiaoYoListBean> transactionRecordList;

    public List<HxJiaoYoListBean> getTransactionRecordList() {
        return transactionRecordList;
    }

    public void setTransactionRecordList(List<HxJiaoYoListBean> transactionRecordList) {
        this.transactionRecordList = transactionRecordList;
    }
}
