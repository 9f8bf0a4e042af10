/*
 * Describes one payment period as three Strings, a name plus a unit code and a unit description,
 * nested as payYear in InsuranceOperationRequest3Bean.
 */
package com.alveren.standardwealth.model;

public class PayYearsBean {
    private String name;//缴费期 年
    /**
     * The snake-case field names carry through to getUnit_code and getUnit_desc.
     */
    private String unit_code; //单位编码
    private String unit_desc; //单位描述

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit_code() {
        return unit_code;
    }

    public void setUnit_code(String unit_code) {
        this.unit_code = unit_code;
    }

    public String getUnit_desc() {
        return unit_desc;
    }

    public void setUnit_desc(String unit_desc) {
        this.unit_desc = unit_desc;
    }
}
