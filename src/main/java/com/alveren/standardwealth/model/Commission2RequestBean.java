/*
 * Parameters for a paged, sortable query filtered by shopkeeper, customer, product name and a
 * trade-date range, carried as requestObject of Commission2Request. Every field, including the
 * paging numbers and dates, is a String with no default or check, so all parsing and validation
 * happen outside this class.
 */
package com.alveren.standardwealth.model;

public class Commission2RequestBean {

    private String shopkeeper_pid;//店主id
    private String cust_name;//客户名称
    private String product_name;//保险名称
    /**
     * Page number and size travel as text; nothing here rejects zero, negatives or non-numeric
     * values, so a receiver must parse them.
     */
    private String current_page;//查询第几页
    private String page_size;//每页多少条
    /**
     * Start and end dates are independent strings with no format check, and nothing requires the
     * start to come before the end.
     */
    private String trade_date_start;//交易开始日期
    private String trade_date_end;//交易结束日期
    /**
     * The sort field and direction are free strings; Commission3Bean and Commission5RequestBean
     * carry the same pair.
     */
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

    public String getTrade_date_start() {
        return trade_date_start;
    }

    public void setTrade_date_start(String trade_date_start) {
        this.trade_date_start = trade_date_start;
    }

    public String getTrade_date_end() {
        return trade_date_end;
    }

    public void setTrade_date_end(String trade_date_end) {
        this.trade_date_end = trade_date_end;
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
}
