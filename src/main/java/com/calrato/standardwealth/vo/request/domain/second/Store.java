/*
 * Holds one store record as plain String fields behind matching getters and setters, with no
 * validation or derived values, so every field stays null until its setter runs. The accessor
 * names keep the field spelling. Under JavaBeans naming, getStore_id yields the property store_id,
 * so each property name equals its field name.
 */
package com.calrato.standardwealth.vo.request.domain.second;

public class Store {
    private String mobile;
    private String store_id;
    private String store_name;
    private String store_owner;
    private String store_level;
    private String store_address;
    /**
     * Kept as a String like every other field, so a caller that needs a number must parse it; a
     * value such as "1200.50" is stored and returned exactly as given, with no rounding or format
     * check.
     */
    private String history_amount;
    private String store_image;
    private String store_path;
    private String pid;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStore_path() {
        return store_path;
    }

    public void setStore_path(String store_path) {
        this.store_path = store_path;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_owner() {
        return store_owner;
    }

    public void setStore_owner(String store_owner) {
        this.store_owner = store_owner;
    }

    public String getStore_level() {
        return store_level;
    }

    public void setStore_level(String store_level) {
        this.store_level = store_level;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getHistory_amount() {
        return history_amount;
    }

    public void setHistory_amount(String history_amount) {
        this.history_amount = history_amount;
    }

    public String getStore_image() {
        return store_image;
    }

    public void setStore_image(String store_image) {
        this.store_image = store_image;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
