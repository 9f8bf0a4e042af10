/*
 * Returns a list of GetDicByColumnCodeResponseBean entries under data, alongside header fields
 * inherited from ResponseCommonHead; a list that is not set reads as null.
 */
package com.alveren.standardwealth.model;

import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.util.List;

public class GetDicByColumnCodeResponse extends ResponseCommonHead {
    private List<GetDicByColumnCodeResponseBean> data;

    public List<GetDicByColumnCodeResponseBean> getData() {
        return data;
    }

    public void setData(List<GetDicByColumnCodeResponseBean> data) {
        this.data = data;
    }
}
