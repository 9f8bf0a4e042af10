/*
 * Wraps one list of BiaoZBanksBean under account. The list is stored by reference and may be null.
 */
package com.alveren.standardwealth.bean;

import java.util.List;

public class BiaoZBanksModel {

    private List<BiaoZBanksBean> account;

    public List<BiaoZBanksBean> getAccount() {
        return account;
    }

    public void setAccount(List<BiaoZBanksBean> account) {
        this.account = account;
    }
}
