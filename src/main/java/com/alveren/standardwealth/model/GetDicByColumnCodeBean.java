/*
 * Holds the single column code sent as the payload of GetDicByColumnCodeRequest.
 */
package com.alveren.standardwealth.model;

public class GetDicByColumnCodeBean {
    private String ColumnCode;

    public String getColumnCode() {
        return ColumnCode;
    }

    public void setColumnCode(String columnCode) {
        ColumnCode = columnCode;
    }
}
