/*
 * Query parameters for Commission5Request, keyed by shopkeeper_pid and userId, with paging and
 * sorting but none of the customer, product or date filters of Commission2RequestBean. All six
 * fields are unvalidated Strings that start null.
 */
package com.alveren.standardwealth.model;

public class Commission5RequestBean {
    private String shopkeeper_pid;//shopkeeper id
    /**
     * userId is camelCase while its neighbours use underscores, so anything that maps field names
     * directly produces mixed key styles.
     */
    private String userId;
    /**
     * Paging values are text, so no check on zero or negative page numbers happens here.
     */
    private String current_page;//查询第几页
    private String page_size;//每页多少条
    private String order_by;//排序字段
    private String order_by_type;//排序方式


    public String getShopkeeper_pid() {
        return shopkeeper_pid;
    }

    public void setShopkeeper_pid(String shopkeeper_pid) {
        this.shopkeeper_pid = shopkeeper_pid;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public String getOrder_by_type() {
        return order_by_type;
    }

    public void setOrder_by_type(String order_by_type) {
        this.order_by_type = order_by_type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
