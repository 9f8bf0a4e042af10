/*
 * Query parameters carried as requestObject of Commission3Request. It has the same shopkeeper,
 * customer, product, paging and sorting fields as Commission2RequestBean, but a single grant-date
 * start in place of the trade-date range. All fields are Strings that start null and are not
 * parsed or validated here.
 */
package com.alveren.standardwealth.model;

public class Commission3Bean {
    private String shopkeeper_pid;//店主id
    private String cust_name;//客户名称
    private String product_name;//保险名称
    /**
     * Page number and size are strings, so values like "0" or "-1" pass through unchanged.
     */
    private String current_page;//查询第几页
    private String page_size;//每页多少条
    /**
     * Only a start date exists, with no matching end field in this bean.
     */
    private String pect_grant_date_start;//发放开始日期
    private String order_by;//排序字段
    private String order_by_type;//排序方式

    public String getShopkeeper_pid() {
        return shopkeeper_pid;
    }

    public void setShopkeeper_pid(String shopkeeper_pid) {
        this.shopkeeper_pid = shopkeeper_pid;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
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

    public String getPect_grant_date_start() {
        return pect_grant_date_start;
    }

    public void setPect_grant_date_start(String pect_grant_date_start) {
        this.pect_grant_date_start = pect_grant_date_start;
    }
}
